/*
 * Application entry point that runs before any screen. It keeps the application context for static
 * callers, sets the shared Retrofit instance that other code reads through ApiHolder, and
 * initialises Realm.
 */
package brarevo.clashofclans.cocmap.baselayout.links;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.gson.GsonBuilder;

import app.api.ApiHolder;
import io.realm.Realm;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API client from the api_base_url setting (Gson reads only @Expose fields, so the
 * local favorite and like flags of MapEntry stay as stored) and opens the local store.
 */
public class MyApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so later static callers such as NativeAdLoader can use it.
        appContext = getApplicationContext();
        ApiHolder.retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.api_base_url))
                // The callbacks touch views, so they run on the main thread.
                .callbackExecutor(ContextCompat.getMainExecutor(this))
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()))
                .build();
        // Must run before Realm.getDefaultInstance, which DetailMapPresenter calls in its
        // constructor.
        Realm.init(this);
    }
}
