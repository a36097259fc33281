/*
 * Downloads a news feed through Retrofit with Gson and shows it in a RecyclerView, with up to two
 * native ads placed among the items. onCreateView starts the feed download and the ad load only
 * while a network is connected, and otherwise shows a Snackbar. Both requests finish
 * asynchronously in either order and share the data list. Whichever side finishes while the ad
 * loader is no longer loading calls insertAdsInMenuItems. A shimmer placeholder runs while the
 * fragment is resumed, until the feed arrives and the placeholder is hidden.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.zalsator.drugsinfo.pharmapedia.Controller.AdapterNews;
import com.zalsator.drugsinfo.pharmapedia.Models.NewsFeedModel;
import com.zalsator.drugsinfo.pharmapedia.Models.NewsFeedObject;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.RetrofitPackage.JsonApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class NewsFeedFragment extends Fragment {
    /**
     * Base URL of the feed server; a run can point it at another server before the tab opens.
     */
    public static String NEWS_FEED_URL = "https://newsfeed.example/";

    /**
     * Mixed list of NewsFeedModel items and UnifiedNativeAd objects, passed by reference to
     * AdapterNews.
     */
    private ArrayList<Object> data;
    private RecyclerView recyclerView;
    private ArrayList<NewsFeedModel> modelArrayList;
    private AdapterNews adapter;
    /**
     * Ads collect here as they arrive, and insertAdsInMenuItems places at most the first two.
     */
    private List<UnifiedNativeAd> mNativeAds;
    private AdLoader adLoader;
    private ShimmerFrameLayout mShimmerViewContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_newsfeed, container, false);
        mShimmerViewContainer = view.findViewById(R.id.shimmer_view_container);
        data = new ArrayList<>();
        recyclerView = view.findViewById(R.id.newsFeed_recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        // Without a network neither request is made, so the shimmer keeps running over an empty
        // list.
        if (isNetworkAvailable()) {
            DownloadData();
            loadNativeAds();
        }
        else
            Snackbar.make(getActivity().findViewById(android.R.id.content), "Please Check your Internet Connection", Snackbar.LENGTH_LONG).show();
        return view;
    }
    private void DownloadData() {
        // Builds a new Retrofit client on each call from the current NEWS_FEED_URL, which Retrofit
        // requires to end in a slash.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(NEWS_FEED_URL)
                .addConverterFactory(GsonConverterFactory.create()).build();
        JsonApi jsonApi = retrofit.create(JsonApi.class);
        Call<NewsFeedObject> call = jsonApi.getNewsFeed();
        call.enqueue(new Callback<NewsFeedObject>() {
            @Override
            public void onResponse(Call<NewsFeedObject> call, Response<NewsFeedObject> response) {
                // A response without a body, such as an error status, is only logged, like a failure.
                if (response.body() == null) {
                    Log.e("tag", "data:" + response.code());
                    return;
                }
                modelArrayList = response.body().getNewsfeed();
                // Reverses the order the server sent before the items are shown.
                Collections.reverse(modelArrayList);
                // The adapter shares this same data list. Ads are placed into it by
                // insertAdsInMenuItems, here when the loader has already finished, else later.
                data.addAll(modelArrayList);
                if (adLoader != null && !adLoader.isLoading()) {
                    insertAdsInMenuItems();
                }
                // The adapter is created after any ad insertion, so it starts with the final list.
                adapter = new AdapterNews(getContext(), data);
                recyclerView.setAdapter(adapter);
                // The placeholder is hidden only on a response with a body, so after a failure or
                // an empty body it keeps showing.
                mShimmerViewContainer.stopShimmer();
                mShimmerViewContainer.setVisibility(View.GONE);
            }
            @Override
            public void onFailure(Call<NewsFeedObject> call, Throwable t) {
                // A failure is only logged, with no retry and no message to the user.
                Log.e("tag", "data:"+t.getLocalizedMessage());
            }
        });
    }
    //Google native Ads
    private void loadNativeAds(){
        // Reset on each load, so only ads from this request are placed.
        mNativeAds = new ArrayList<>();
        String NativeAdID= getContext().getResources().getString(R.string.nativeExpressId);
        AdLoader.Builder builder = new AdLoader.Builder(getActivity(), NativeAdID);
        adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Each ad is added as it arrives, and insertion waits until the loader
                        // reports it has stopped loading.
                        mNativeAds.add(unifiedNativeAd);
                        if (!adLoader.isLoading()) {
                            insertAdsInMenuItems();
                        }
                    }
                }).withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("MainActivityNativeAds" , "The previous native ad failed to load. Attempting to"
                                + " load another.");
                        // On failure the ads that did load are still placed once loading has
                        // stopped.
                        if (!adLoader.isLoading())
                        {
                            insertAdsInMenuItems();
                        }
                    }
                }).build();
        // Requests two native ads with a single load call.
        adLoader.loadAds(new AdRequest.Builder().build(), 2);
    }

    /**
     * Works only on items already in data. If the ads finish before the feed, listSize is 0 and no
     * ad is placed until the feed arrives.
     */
    private void insertAdsInMenuItems() {
        // The size is taken before any insertion, so the loop only covers positions that existed
        // at the start. Example: with 7 items, ads go in at index 3 and then at index 6 of the
        // grown list, giving items 0 to 2, an ad, items 3 and 4, an ad, then items 5 and 6. A list
        // of 3 or fewer items gets no ad.
        int listSize = data.size();
        if (mNativeAds.size() <= 0) {
            return;
        }

        int adInterval =3;

        int nativeAdIndex = 0;

        // Put at most two loaded ads at every third position
        for (int i = 1; i<listSize; i++)
        {
            // nativeAdIndex caps the count at two even when more ads were collected.
            if (i % adInterval == 0 && nativeAdIndex < 2 && nativeAdIndex < mNativeAds.size()) {
                UnifiedNativeAd nativeAd = mNativeAds.get(nativeAdIndex);
                data.add(i, nativeAd);
                nativeAdIndex++;
            }
        }
        // The adapter is null until the feed has been shown, and in that case DownloadData creates
        // it after insertion.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Counts as available only when an active network exists and is connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the shimmer on every resume; once the feed has loaded the container is gone, so
        // this is not seen.
        mShimmerViewContainer.startShimmer();
    }

    @Override
    public void onPause() {
        mShimmerViewContainer.stopShimmer();
        super.onPause();
    }
}
