/*
 * Opens the News feed tab of the main screen against a local MockWebServer and checks the list,
 * the loading shimmer, the offline message and sharing. Each test starts the server through
 * FeedServer before building the activity and shuts it down afterwards. The download runs off the
 * main thread, so await polls a condition, sleeping and draining the main looper between tries,
 * and feed opens the tab and waits until rows are laid out. sharedIntent checks what both share
 * paths have in common: a chooser wrapping a send intent aimed at the com.whatsapp package.
 */
package com.zalsator.drugsinfo.pharmapedia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalsator.drugsinfo.pharmapedia.FeedServer;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;
import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.NewsFeedFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import okhttp3.mockwebserver.MockWebServer;

/**
 * The News feed tab lists the stand-in server's posts newest first and shares them.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    /**
     * Its request count shows whether the tab went to the network.
     */
    private MockWebServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = FeedServer.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void openNewsTab() {
        ((BottomNavigationView) activity.findViewById(R.id.bottomNavigation)).setSelectedItemId(R.id.navigation_newsfeed);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main thread until the condition holds, for at most ten seconds of network time. */
    private void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 200 tries of 50 ms give the ten-second limit; the final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private RecyclerView feed() throws InterruptedException {
        openNewsTab();
        RecyclerView list = activity.findViewById(R.id.newsFeed_recyclerView);
        // Both parts must hold: an adapter set and at least one row laid out.
        await(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private View row(RecyclerView list, int position) {
        // Scrolling first binds the row, so a holder exists even for positions below the visible
        // area.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String title(View row) {
        return ((TextView) row.findViewById(R.id.name_newsfeed)).getText().toString();
    }

    private Intent sharedIntent() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("com.whatsapp", shared.getPackage());
        return shared;
    }

    @Test
    public void listsThePostsNewestFirstOnceDownloaded() throws Exception {
        RecyclerView list = feed();

        // Four posts; row 0 holds the newest and row 3 the oldest, and the shimmer is hidden once
        // they are in.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Storage reminder", title(row(list, 0)));
        assertEquals("Price list updated", title(row(list, 3)));
        assertEquals(View.GONE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
    }

    @Test
    public void offlineShowsTheSnackbar() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the app see the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        openNewsTab();

        // Searches the whole window's view tree, since the message shows outside the list.
        assertTrue(hasText(activity.getWindow().getDecorView(), "Please Check your Internet Connection"));
        // Offline, no request reaches the server.
        assertEquals(0, server.getRequestCount());
    }

    private boolean hasText(View view, String text) {
        // Depth-first search that stops at the first TextView whose text matches exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void sharesATextPostToWhatsAppOnlyWhenItIsInstalled() throws Exception {
        View row = row(feed(), 1);
        assertEquals("Dosage cards", title(row));

        // Without WhatsApp installed, the click only shows a toast and starts nothing.
        row.findViewById(R.id.sharetv_newsfeed).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // A package with this name is enough for the installed check to pass.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(activity.getPackageManager()).installPackage(whatsApp);
        row.findViewById(R.id.sharetv_newsfeed).performClick();
        Intent shared = sharedIntent();
        assertEquals("text/plain", shared.getType());
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dosage cards"));
    }

    @Test
    public void sharesAPostImageThroughTheFileProvider() throws Exception {
        View row = row(feed(), 2);
        assertEquals("New combination brand", title(row));
        ImageView image = row.findViewById(R.id.imageView_newsfeed);
        // The image loads asynchronously; it is shared as an image only once the view holds a
        // BitmapDrawable.
        await(() -> image.getDrawable() instanceof BitmapDrawable);

        row.findViewById(R.id.sharetv_newsfeed).performClick();
        Intent shared = sharedIntent();
        Uri stream = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("image/png", shared.getType());
        assertEquals("com.morsoltech.drugsinfo.pharmapedia.pharma.provider", stream.getAuthority());
        // The bitmap is written to images/image.png in the cache directory and offered through the
        // app's provider authority.
        assertTrue(new File(activity.getCacheDir(), "images/image.png").length() > 0);

        // Before its image has loaded, the post is shared as text.
        image.setImageDrawable(null);
        // With no drawable the text path runs, and since WhatsApp is not installed in this test it
        // reports the missing app.
        row.findViewById(R.id.sharetv_newsfeed).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFeedTheServerDoesNotHaveLeavesTheShimmerShowing() throws Exception {
        // Points the fragment's static URL at a path the server has no response for.
        NewsFeedFragment.NEWS_FEED_URL = server.url("/missing/").toString();
        openNewsTab();
        // Waits for the request, then gives the failed response time to arrive and be handled
        // before checking.
        await(() -> server.getRequestCount() > 0);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // When the download fails, no adapter is set and the shimmer stays visible.
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.newsFeed_recyclerView)).getAdapter());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shimmer_view_container).getVisibility());
    }
}
