/*
 * Hosts the app's main screen: a navigation drawer, a bottom navigation bar bound to the
 * navigation graph and opened on the search destination, and ad slots. onCreate initialises Mobile
 * Ads, loads an adaptive banner, and creates and loads the interstitial kept in the static
 * mInterstitialAd, which DetailsActivity shows and reloads together with the static inter flag.
 * Drawer items open the saved favourites screen, run the store and share actions through Utills,
 * or show the privacy and disclaimer dialogs. Back closes an open drawer before leaving, and the
 * Facebook link picks a URL form based on the installed Facebook app.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.Disclaimer;
import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.PrivacyPolicy;
import com.zalsator.drugsinfo.pharmapedia.utils.LoadAds;
import com.zalsator.drugsinfo.pharmapedia.utils.NativeAdsHelper;
import com.zalsator.drugsinfo.pharmapedia.utils.Utills;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    DrawerLayout drawer;
    private Utills utills;
    /**
     * Web page address and page id for the link forms built in getFacebookPageURL.
     */
    public static String FACEBOOK_URL = "https://www.facebook.com/ExamplePharmacyPage";
    public static String FACEBOOK_PAGE_ID = "ExamplePharmacyPage";
    /**
     * True when the class loads; DetailsActivity requests the interstitial on back only while it
     * is true and then clears it.
     */
    public static boolean inter = true;
    /**
     * Static so other activities can show and reload the same ad; it is null until onCreate runs
     * here, and each onCreate replaces it with a new instance.
     */
    public static InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        //Drawer
        drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.navigationview);
        navigationView.setNavigationItemSelectedListener(MainActivity.this);

        // bottom navigation
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottomNavigation);
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(bottomNavigationView, navController);
        // Selecting the search item makes NavigationUI navigate there, so search is the first
        // destination shown.
        bottomNavigationView.setSelectedItemId(R.id.navigation_search);

        utills = new Utills(this);
        // The completion callback is empty; the banner and interstitial loads below are issued
        // without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        FrameLayout adaptiveBanner = findViewById(R.id.adaptiveLayout);
        LoadAds.getInstance(this).loadAdaptiveBanner(this,adaptiveBanner);
        // Loaded at once so an ad can be ready by the time DetailsActivity asks for it.
        mInterstitialAd = new InterstitialAd(this);
        String interstitialResource = getResources().getString(R.string.interstitialId);
        mInterstitialAd.setAdUnitId(interstitialResource);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Hides the soft keyboard each time the drawer opens so it does not cover the
                // menu.
                LoadAds.getInstance(MainActivity.this).hideKeyboard(MainActivity.this);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        drawer.closeDrawers();
        int id = item.getItemId();
        // Favourites is checked in its own if, apart from the chain below; an item has one id, so
        // at most one branch runs. SavedData treats any key other than "favourite" as recents.
        if (id == R.id.nav_favourites) {
            Intent intent = new Intent(MainActivity.this, SavedData.class);
            intent.putExtra("key", "favourite");
            startActivity(intent);
        }
        if (id == R.id.nav_moreApps) {
            utills.moreApps();

        } else if (id == R.id.nav_rate) {
            utills.rateApp();
        } else if (id == R.id.nav_share) {
            utills.shareApp();
        } else if (id == R.id.nav_privacy) {
            FragmentManager manager = getSupportFragmentManager();
            PrivacyPolicy privacyPolicy = PrivacyPolicy.newInstance("www.google.com");
            privacyPolicy.show(manager, "privacy_policy");
        } else if (id == R.id.nav_disclaimer) {
            FragmentManager manager = getSupportFragmentManager();
            Disclaimer disclaimer = Disclaimer.newInstance("www.google.com");
            disclaimer.show(manager, "privacy_policy");
        }

        // Returning true marks the picked item as selected in the drawer.
        return true;
    }

    /**
     * Opens from the start edge, the same edge onBackPressed checks and closes.
     */
    public void openDrawer() {

        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Builds a three-button exit dialog with a small native ad: yes opens the store listing, no
     * finishes the activity, and cancel only closes the dialog.
     */
    private void exitDialog() {
        final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_DeviceDefault_Dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.exit_dialog);
        Button btn_yes = dialog.findViewById(R.id.btn_yes);
        LinearLayout loadingView = dialog.findViewById(R.id.loading_view);
        FrameLayout cardView = dialog.findViewById(R.id.native_card);
        NativeAdsHelper.getInstance(this).loadNativeSmall(this, cardView, loadingView);
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //for rating
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The store listing address is formed from this app's own package name.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
                dialog.cancel();
            }
        });

        Button btn_no = dialog.findViewById(R.id.btn_no);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();
            }
        });

        Button btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Takes a View so it matches the signature an android:onClick attribute in a layout needs.
     */
    public void linkClick(View v){
        Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
        facebookIntent.setData(Uri.parse(getFacebookPageURL(this)));
        startActivity(facebookIntent);
    }

    /**
     * A NameNotFoundException means the Facebook app is not installed, and the plain web URL is
     * returned instead.
     */
    public String getFacebookPageURL(Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            // Example: an installed app with version code 3002850 or higher gets the facewebmodal
            // form wrapping the web URL; any lower code gets the page-id form.
            if (versionCode >= 3002850) { //newer versions of fb app
                return "fb://facewebmodal/f?href=" + FACEBOOK_URL;
            } else {
                return "fb://page/" + FACEBOOK_PAGE_ID; //older versions of fb app
            }
        } catch (PackageManager.NameNotFoundException e) {
            return FACEBOOK_URL; //normal web url
        }
    }

}
