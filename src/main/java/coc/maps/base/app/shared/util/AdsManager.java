/*
 * Application-wide holder of one interstitial ad. preload creates the ad object on its first call
 * and requests a load whenever no ad is ready. The ad's listener records each outcome in adStatus.
 */
package coc.maps.base.app.shared.util;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds the one interstitial ad. Screens show it only once it has loaded.
 */
public class AdsManager {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static AdsManager instance;

    public InterstitialAd mInterstitialAd;
    /** How many detail screens open between two interstitials. */
    public int countLimit = 3;
    /** The state of the last load, for the log. */
    public String adStatus = "not requested";

    private final Context context;

    private AdsManager(Context context) {
        this.context = context;
    }

    public static AdsManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton holds no activity.
            instance = new AdsManager(context.getApplicationContext());
        }
        return instance;
    }

    /** Starts loading the interstitial unless one is already loaded. */
    public void preload() {
        if (mInterstitialAd == null) {
            mInterstitialAd = new InterstitialAd(context);
            // The ad unit id is set once, when the object is first created.
            mInterstitialAd.setAdUnitId("ca-app-pub-xxxxxxxxxxxxxxxx/xxxxxxxxxx");
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adStatus = "loaded";
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    adStatus = "failed to load: " + errorCode;
                }
            });
        }
        // An ad that is already loaded is kept; any other state starts a new request.
        if (!mInterstitialAd.isLoaded()) {
            adStatus = "loading";
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
