package com.google.android.gms.ads;

// A plain stand-in for the Google Mobile Ads service, which is not part of this build: no ad ever
// comes.

public class AdRequest {
    /** The code that a failed load reports: no ad was there to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
