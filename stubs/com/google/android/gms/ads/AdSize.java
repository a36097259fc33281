// Stand-in for the Google Mobile Ads SDK class of the same name: only the members this project
// calls. No ad service is contacted and no ad ever fills.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Size of a banner, in dp.
 */
public final class AdSize {
    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * An anchored adaptive banner of the given width. Its height is 15% of the width, kept
     * between 50 and 90 dp.
     */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        int height = Math.max(50, Math.min(90, Math.round(width * 0.15f)));
        return new AdSize(width, height);
    }
}
