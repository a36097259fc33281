/*
 * Shows the details of one brand or generic drug in tabs. The Type extra picks the branch: "brand"
 * uses the brand model, anything else the drug model, both read from static selections in Recents
 * that must be set before this activity starts. On open, the item is added to the matching recents
 * table if the lookup does not find it, the action bar title is set, and a SectionsPagerAdapter is
 * built for the model. Every fourth tab change and the back press while MainActivity.inter is true
 * request MainActivity's static interstitial, whose listener reloads it after it closes.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.tabs.TabLayout;
import com.zalsator.drugsinfo.pharmapedia.Controller.SectionsPagerAdapter;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandRecentModel;
import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.utils.LoadAds;
import com.zalsator.drugsinfo.pharmapedia.utils.Recents;

public class DetailsActivity extends AppCompatActivity {
String titile;
    SectionsPagerAdapter sectionsPagerAdapter;
    /**
     * Starts as "Type" but is overwritten whenever extras exist, and getString gives null when the
     * "Type" key is absent.
     */
    private String type = "Type";
    DrugModel drugModel;
    BrandModel brandModel;
    DatabaseHelper db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Bundle bundle = getIntent().getExtras();
        db = new DatabaseHelper(this);

        if (bundle != null) {
            type = bundle.getString("Type");
        }

        brandModel = Recents.BRAND_MODEL_SELECTED;
        drugModel = Recents.DRUG_MODEL_SELECTED;


        // A null type leaves sectionsPagerAdapter null, so the pager below is given no adapter.
        if (type != null) {
            if (type.equals("brand")) {
                   // The insert runs only when the lookup for this id in rec_brands returns false,
                   // so a repeated visit is not written again.
                   if(!db.getBrandRecentModel(brandModel.getbId(),"rec_brands")){
                    db.setRecentBrand(new BrandRecentModel(brandModel.getbId(), brandModel.getbName(), "rec_brands"));
                   }
                    titile=brandModel.getbName();
                // getSupportActionBar() returns null when the theme has no action bar; the catch
                // turns that into a printed stack trace.
                try {
                    getSupportActionBar().setTitle(titile);
                }catch (Exception e){
                    e.printStackTrace();
                }
                    sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(), type, brandModel);

            } else {
                // Generics are keyed by drug code instead of an id and go through the same
                // setRecentBrand call, into rec_generics.
                if(!db.getBrandRecentModel(drugModel.getCode(),"rec_generics")){
                   db.setRecentBrand(new BrandRecentModel(drugModel.getCode(), drugModel.getName(), "rec_generics"));
               }
                titile=drugModel.getName();
                try {
                    getSupportActionBar().setTitle(titile);
                }catch (Exception e){
                    e.printStackTrace();
                }

                   sectionsPagerAdapter = new SectionsPagerAdapter(this, getSupportFragmentManager(), type, drugModel);
            }


        }
        ViewPager viewPager = findViewById(R.id.view_pager);
        TabLayout tabLayout = findViewById(R.id.tabs);
        viewPager.setAdapter(sectionsPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        FrameLayout frameLayout = findViewById(R.id.adaptiveLayout);
        LoadAds.getInstance(this).loadAdaptiveBanner(this, frameLayout);
        // A one-element array lets the anonymous listener change the counter, since captured
        // locals must be effectively final.
        final int[] count = {0};
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                count[0]++;
                // Example: selections push the count to 1, 2, 3, 4; at 4 the interstitial is
                // requested and the count resets to 0, so every fourth selection triggers it.
                if(count[0] > 3){
                    LoadAds.getInstance(DetailsActivity.this).loadIntersticial();
                    // The listener is set again each time so that closing the ad reloads the
                    // shared static instance for its next use.
                    MainActivity.mInterstitialAd.setAdListener(new AdListener(){
                        public void onAdClosed(){
                            MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    });
                    count[0] = 0;
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);

           MenuItem item = menu.findItem(R.id.action_favourite);
        // Only the model of the type being shown is checked against its favourites table.
        if ("brand".equals(type) && brandModel !=null) {
            if (db.getFavouriteBrandModel(brandModel.getbId(), "fav_brands"))
            {
                item.setIcon(getResources().getDrawable(R.drawable.favoourite_selected));
            }
        }

        if(!"brand".equals(type) && drugModel != null){
            if(db.getFavouriteBrandModel(drugModel.getCode(),"fav_generics")){
                item.setIcon(getResources().getDrawable(R.drawable.favoourite_selected));
            }
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == R.id.action_favourite) {
            // Favouriting is one-way here: each pick turns the icon to selected and writes the
            // model to fav_brands or fav_generics, with no lookup first as in onCreate.
            item.setIcon(getResources().getDrawable(R.drawable.favoourite_selected));
            if (type.equals("brand"))
            {
                db.setRecentBrand(new BrandRecentModel(brandModel.getbId(), brandModel.getbName(), "fav_brands"));
            } else
            {
                db.setRecentBrand(new BrandRecentModel(drugModel.getCode(), drugModel.getName(), "fav_generics"));
            }
            return true;
        }
        if(id == R.id.action_search){
            startActivity(new Intent(DetailsActivity.this, MainActivity.class));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // inter starts true and is cleared here, so later back presses skip the ad until it is set
        // true again.
        if(MainActivity.inter){
            LoadAds.getInstance(this).loadIntersticial();
            MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            MainActivity.inter = false;
        }

        // Runs after the ad request so the activity still finishes on every back press.
        super.onBackPressed();
    }
}
