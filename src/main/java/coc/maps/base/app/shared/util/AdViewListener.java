/*
 * Banner ad listener bound to one container. Only load success and load failure are handled; other
 * ad events leave the container as it is.
 */
package coc.maps.base.app.shared.util;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;

/**
 * Shows the banner's container when an ad loads and hides it when none does.
 */
public class AdViewListener extends AdListener {
    private final FrameLayout container;

    public AdViewListener(FrameLayout container) {
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        container.setVisibility(View.GONE);
    }
}
