package com.zalsator.drugsinfo.pharmapedia.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;

/**
 * Shared ad helpers: the adaptive banner, the shared interstitial and native ad binding, plus
 * hiding the soft keyboard.
 */
public class LoadAds {
    private static LoadAds instance;
    /**
     * The application context, so the single instance never holds on to an activity.
     */
    private final Context context;

    private LoadAds(Context context) {
        this.context = context;
    }

    public static synchronized LoadAds getInstance(Context context) {
        if (instance == null) {
            instance = new LoadAds(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Replaces whatever the frame holds with a banner as wide as the frame (the screen, before the
     * frame is laid out) and loads it.
     */
    public void loadAdaptiveBanner(Activity activity, FrameLayout frame) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float widthPixels = frame.getWidth();
        if (widthPixels == 0f) {
            widthPixels = metrics.widthPixels;
        }
        int adWidth = (int) (widthPixels / metrics.density);

        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.bannerId));
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth));
        frame.removeAllViews();
        frame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Hides the soft keyboard of the focused view, if any is showing.
     */
    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Shows MainActivity's interstitial when it has loaded; otherwise does nothing. Callers
     * reload it themselves once it closes.
     */
    public void loadIntersticial() {
        if (MainActivity.mInterstitialAd != null && MainActivity.mInterstitialAd.isLoaded()) {
            MainActivity.mInterstitialAd.show();
        }
    }

    /**
     * Fills each asset view registered on adView from the ad, hiding those the ad lacks, then
     * hands the ad to the view.
     */
    public void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        setText(adView.getHeadlineView(), nativeAd.getHeadline());
        setText(adView.getBodyView(), nativeAd.getBody());
        setText(adView.getCallToActionView(), nativeAd.getCallToAction());
        setText(adView.getPriceView(), nativeAd.getPrice());
        setText(adView.getStoreView(), nativeAd.getStore());
        setText(adView.getAdvertiserView(), nativeAd.getAdvertiser());

        View iconView = adView.getIconView();
        if (iconView != null) {
            NativeAd.Image icon = nativeAd.getIcon();
            if (icon == null) {
                iconView.setVisibility(View.GONE);
            } else {
                ((ImageView) iconView).setImageDrawable(icon.getDrawable());
                iconView.setVisibility(View.VISIBLE);
            }
        }

        View starsView = adView.getStarRatingView();
        if (starsView != null) {
            Double stars = nativeAd.getStarRating();
            if (stars == null) {
                starsView.setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) starsView).setRating(stars.floatValue());
                starsView.setVisibility(View.VISIBLE);
            }
        }

        // The media view is filled by the ad view itself once it has the ad.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Shows text in a registered text asset view, or hides the view when the ad has no text for
     * it. A view the layout lacks is skipped.
     */
    private static void setText(View view, String text) {
        if (view == null) {
            return;
        }
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            ((TextView) view).setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }
}
