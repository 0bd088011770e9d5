package com.google.android.gms.ads.formats;

// A plain stand-in for the Google Mobile Ads service, which is not part of this build: no ad ever
// comes.

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The slot for an ad's main image or video; lays out like a FrameLayout. */
public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
