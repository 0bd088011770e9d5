package app.api;

import j.M;

public class ApiHolder {
    /**
     * No initializer here, so it stays null until assigned.
     */
    public static M retrofit;
}
