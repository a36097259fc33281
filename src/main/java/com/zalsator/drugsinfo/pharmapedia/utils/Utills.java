package com.zalsator.drugsinfo.pharmapedia.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.zalsator.drugsinfo.pharmapedia.R;

/**
 * Store and share actions of the side drawer.
 */
public class Utills {
    /**
     * The developer id of the maker's store page. A placeholder until the real id is known.
     */
    private static final String DEVELOPER_ID = "Example+Developer";
    private static final String STORE_WEB_DETAILS = "https://play.google.com/store/apps/details?id=";

    private final Activity activity;

    public Utills(Activity activity) {
        this.activity = activity;
    }

    /**
     * Opens the maker's page in the store.
     */
    public void moreApps() {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=" + DEVELOPER_ID)));
    }

    /**
     * Opens this package's listing in the store app, or on the web when no store app takes the
     * market link.
     */
    public void rateApp() {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_WEB_DETAILS + packageName)));
        }
    }

    /**
     * Shares a line with the store link through the chooser titled share_using.
     */
    public void shareApp() {
        String appName = activity.getString(R.string.app_name);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, appName);
        intent.putExtra(Intent.EXTRA_TEXT, "Have a look at " + appName + ":\n"
                + STORE_WEB_DETAILS + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_using)));
    }
}
