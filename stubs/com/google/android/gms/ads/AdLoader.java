// Stand-in for the Google Mobile Ads SDK class of the same name: only the members this project
// calls. No ad service is contacted and no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads native ads. Every load ends in the ad listener's onAdFailedToLoad with no fill, and the
 * loader reports not loading by the time that callback runs.
 */
public class AdLoader {
    private final AdListener adListener;

    private AdLoader(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        load();
    }

    /**
     * Asks for up to maxNumberOfAds ads; the one request ends in a single no-fill callback.
     */
    public void loadAds(AdRequest adRequest, int maxNumberOfAds) {
        load();
    }

    /**
     * Always false: a load ends before its callback runs, so none is in progress when a caller
     * asks.
     */
    public boolean isLoading() {
        return false;
    }

    private void load() {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    public static class Builder {
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * Kept for the call shape only: with no fill, the listener is never called.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adListener);
        }
    }
}
