/*
 * Application subclass whose onCreate does nothing beyond calling the platform's own.
 */
package brarevo.clashofclans.cocmap.baselayout.links.ui.attack_mapper_page;

import android.app.Application;

public class PhotoApp extends Application {

    private static final String TAG = PhotoApp.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
