package com.zalsator.drugsinfo.pharmapedia.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.zalsator.drugsinfo.pharmapedia.R;

/**
 * Loads single native ads into cards, such as the one in the exit dialog.
 */
public class NativeAdsHelper {
    private static NativeAdsHelper instance;
    /**
     * The application context, so the single instance never holds on to an activity.
     */
    private final Context context;

    private NativeAdsHelper(Context context) {
        this.context = context;
    }

    public static synchronized NativeAdsHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NativeAdsHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Loads one native ad and shows it in card through ad_unified, hiding loadingView. When no ad
     * comes, both card and loadingView are hidden.
     */
    public void loadNativeSmall(final Context context, final FrameLayout card, final LinearLayout loadingView) {
        AdLoader adLoader = new AdLoader.Builder(context, this.context.getString(R.string.nativeExpressId))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        View view = LayoutInflater.from(context).inflate(R.layout.ad_unified, card, false);
                        // The holder registers the asset views the same way as in the news list.
                        UnifiedNativeAdView adView = new UnifiedNativeAdViewHolder(view).getAdView();
                        LoadAds.getInstance(context).populateNativeAdView(unifiedNativeAd, adView);
                        card.removeAllViews();
                        card.addView(view);
                        card.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        card.setVisibility(View.GONE);
                        loadingView.setVisibility(View.GONE);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
