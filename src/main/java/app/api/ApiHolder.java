/*
 * Keeps one Retrofit instance in a public mutable static field that all callers share; it is null
 * until assigned.
 */
package app.api;

import retrofit2.Retrofit;

public class ApiHolder {
    public static Retrofit retrofit;
}
