// Stand-in for the Google Mobile Ads SDK class of the same name: only the members this project
// calls. No ad service is contacted and no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad. It never loads, so show() never shows anything.
 */
public final class InterstitialAd {
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Ends at once in the listener's onAdFailedToLoad with no fill.
     */
    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        }
    }

    /**
     * Always false, since no ad ever fills.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Does nothing while no ad has loaded, which is always.
     */
    public void show() {
    }
}
