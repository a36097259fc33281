/*
 * Drives the main screen's navigation drawer and checks the intents its items and header link
 * start, or the dialogs they show. setUp builds a resumed MainActivity for each test. select
 * passes a menu item straight to the activity's listener, drains the main looper and pops the next
 * started intent. The rate and header checks each change the shadow package manager midway, so
 * their assertions depend on the order they run in.
 */
package com.zalsator.drugsinfo.pharmapedia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The drawer's store, share and policy items, and the header's page link.
 * Its Favourites item is opened by FavouritesTest, which goes on through the screen it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /**
     * Web store page: the rate item's fallback target and a link the share text must contain.
     */
    private static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.morsoltech.drugsinfo.pharmapedia.pharma";
    private MainActivity activity;
    private NavigationView drawer;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.navigationview);
    }

    private Intent select(int item) {
        activity.onNavigationItemSelected(drawer.getMenu().findItem(item));
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the item started nothing, which the dialog test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void storeAndShareItemsOpenTheStoreOrTheChooser() {
        Intent moreApps = select(R.id.nav_moreApps);
        assertEquals(Intent.ACTION_VIEW, moreApps.getAction());
        assertTrue(moreApps.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));

        // Activity checks are off, so the market intent counts as started even though no app is
        // registered for it.
        assertEquals("market://details?id=com.morsoltech.drugsinfo.pharmapedia.pharma", select(R.id.nav_rate).getDataString());
        // A browser is registered only for the web page, so once checks are on the market intent
        // finds no handler and the web intent can start.
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        // With checks on, starting an intent no activity resolves throws, and the activity then
        // opens the web page instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertEquals(STORE_PAGE, select(R.id.nav_rate).getDataString());
        // Switched back off so the share chooser can start without a registered handler.
        shadowOf(activity.getApplication()).checkActivities(false);

        Intent chooser = select(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_using), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE_PAGE));
    }

    @Test
    public void policyAndDisclaimerDialogsHoldTheOrientationUntilOk() {
        // Both items show a fragment under the same tag, so one lookup serves each pass.
        for (int item : new int[] {R.id.nav_privacy, R.id.nav_disclaimer}) {
            // A dialog starts no activity, so no intent is queued.
            assertEquals(null, select(item));
            DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacy_policy");
            Dialog dialog = shown.getDialog();
            assertTrue(dialog.isShowing());
            // While the dialog shows, the activity is held in portrait.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());

            dialog.findViewById(R.id.link_tv).performClick();
            assertEquals("https://privacy-policy.example/home", shadowOf(activity).getNextStartedActivity().getDataString());

            ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
            // Idles so work posted by the OK button has run before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            // OK returns the orientation to user, so the second pass starts from the same state.
            assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, activity.getRequestedOrientation());
        }
    }

    @Test
    public void headerLinkOpensTheFacebookAppWhenInstalledElseTheWebPage() {
        // No package is installed yet, so the header opens the web page.
        drawer.getHeaderView(0).findViewById(R.id.header_link).performClick();
        assertEquals("https://www.facebook.com/ExamplePharmacyPage", shadowOf(activity).getNextStartedActivity().getDataString());

        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        drawer.getHeaderView(0).findViewById(R.id.header_link).performClick();
        assertEquals("fb://facewebmodal/f?href=" + MainActivity.FACEBOOK_URL, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
