// Stand-in for the Google Mobile Ads SDK class of the same name: only the members this project
// calls. No ad service is contacted and no ad ever fills.
package com.google.android.gms.ads;

/**
 * An ad request. It carries nothing, since no request is ever sent.
 */
public final class AdRequest {
    /**
     * The error code every load in these stand-ins ends with: the request went through but no ad
     * was available.
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
