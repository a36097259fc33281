// Stand-in for the Google Mobile Ads SDK class of the same name: only the members this project
// calls. No ad service is contacted and no ad ever fills.
package com.google.android.gms.ads;

/**
 * Ad lifecycle callbacks. Every method does nothing unless overridden.
 */
public abstract class AdListener {

    /**
     * Called when a load ends without an ad; here with AdRequest.ERROR_CODE_NO_FILL.
     */
    public void onAdFailedToLoad(int errorCode) {
    }

    /**
     * Called when a shown ad is closed. Never called here, since no ad is ever shown.
     */
    public void onAdClosed() {
    }
}
