package com.google.android.gms.ads;

// A plain stand-in for the Google Mobile Ads service, which is not part of this build: no ad ever
// comes.

/** Told how a load ended. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
