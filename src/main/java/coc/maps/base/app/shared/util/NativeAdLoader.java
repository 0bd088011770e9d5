/*
 * Requests a fixed number of native ads in one call and collects them as they arrive. Each arrival
 * is appended to ads, and its index is reported to the listener.
 */
package coc.maps.base.app.shared.util;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;

import brarevo.clashofclans.cocmap.baselayout.links.MyApplication;

/**
 * Asks for a number of native ads and tells the listener the position in ads of each one that
 * arrives.
 */
public class NativeAdLoader {

    public interface OnAdLoadedListener {
        void onAdLoaded(int position);
    }

    /**
     * Kept in arrival order, so the position passed to the listener indexes this list; the third
     * ad to arrive is at 2.
     */
    public final ArrayList<UnifiedNativeAd> ads = new ArrayList<>();

    private final int count;
    private OnAdLoadedListener listener;

    public NativeAdLoader(int count, OnAdLoadedListener listener) {
        this.count = count;
        this.listener = listener;
    }

    public void setListener(OnAdLoadedListener listener) {
        this.listener = listener;
    }

    public void load(String adUnitId) {
        AdLoader adLoader = new AdLoader.Builder(MyApplication.getAppContext(), adUnitId)
                .forUnifiedNativeAd(ad -> {
                    ads.add(ad);
                    // With no listener set, ads still accumulate, and a listener set later is not
                    // told about ads already held.
                    if (listener != null) {
                        listener.onAdLoaded(ads.size() - 1);
                    }
                })
                .build();
        adLoader.loadAds(new AdRequest.Builder().build(), count);
    }
}
