/*
 * Lists saved items from one of four tables, chosen by two independent settings: the key extra
 * picks favourites ("favourite") or recents (anything else), and the brand and generic buttons
 * pick the kind. Each choice reloads the rows from DatabaseHelper into a new SavedDataAdapter and
 * shows the empty-state image when there are none. The screen opens on brands, and type tracks the
 * current kind so the delete-all menu action clears the table on screen.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Activities;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Controller.SavedDataAdapter;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandRecentModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.utils.LoadAds;

import java.util.ArrayList;

public class SavedData extends AppCompatActivity {
    Button brand,generic;
    /**
     * Starts as "brand" to match the list loaded in onCreate; only the two button listeners change
     * it.
     */
    private String type = "brand";
    /**
     * Set once from the key extra and read by every reload and by delete-all to choose between the
     * fav_ and rec_ tables.
     */
    private String item_type;
    private ImageView norecord;
    ArrayList<BrandRecentModel> recentModels;
    SavedDataAdapter adapter;
    RecyclerView recyclerView;
    DatabaseHelper db;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_data);
        brand = findViewById(R.id.button_brands);
        generic = findViewById(R.id.button_generics);
        recyclerView = findViewById(R.id.ResultRecyclerView);
        norecord = findViewById(R.id.norecord);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Tells RecyclerView its own size does not change with the adapter's contents.
        recyclerView.setHasFixedSize(true);

        db = new DatabaseHelper(this);

        // whether favourites or recents are shown
         item_type = getIntent().getExtras().getString("key");
        if(item_type.equals("favourite")){
            recentModels = db.getRecentModels("fav_brands");
            adapter = new SavedDataAdapter(SavedData.this, recentModels);
            recyclerView.setAdapter(adapter);
        }else {
            recentModels = db.getRecentModels("rec_brands");
            adapter = new SavedDataAdapter(SavedData.this, recentModels);
            recyclerView.setAdapter(adapter);
        }
        // Example: an empty fav_brands table gives an item count of 0, so the no-record image is
        // shown; any rows hide it again.
        if(adapter.getItemCount() == 0){
            norecord.setVisibility(View.VISIBLE);
        }else {
            norecord.setVisibility(View.GONE);
        }
        FrameLayout adaptivebanner = findViewById(R.id.adaptiveLayout);
        LoadAds.getInstance(this).loadAdaptiveBanner(this,adaptivebanner);

        // button listeners

        brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "brand";
                // Button styles are swapped by hand, so each listener sets background and text
                // colour on both buttons.
                generic.setBackgroundResource(R.drawable.generic_unselect_btn_bg);
                generic.setTextColor(getResources().getColor(R.color.Unselected_btn_Text_color));
                brand.setBackgroundResource(R.drawable.brand_selected_btn_bg);
                brand.setTextColor(getResources().getColor(R.color.selected_btn_Text_color));
                // The adapter is replaced, not updated, so tapping the button rebuilds the list
                // even when that kind is already shown.
                if(item_type.equals("favourite")){
                    recentModels = db.getRecentModels("fav_brands");
                    adapter = new SavedDataAdapter(SavedData.this, recentModels);
                    recyclerView.setAdapter(adapter);
                }else {
                    recentModels = db.getRecentModels("rec_brands");
                    adapter = new SavedDataAdapter(SavedData.this, recentModels);
                    recyclerView.setAdapter(adapter);
                }

                if(adapter.getItemCount() == 0){
                    norecord.setVisibility(View.VISIBLE);
                }else {
                    norecord.setVisibility(View.GONE);
                }
            }
        });

        generic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = "generic";
                generic.setBackgroundResource(R.drawable.generic_selected_btn_bg);
                generic.setTextColor(getResources().getColor(R.color.selected_btn_Text_color));
                brand.setBackgroundResource(R.drawable.brand_unselect_btn_bg);
                brand.setTextColor(getResources().getColor(R.color.Unselected_btn_Text_color));
                // The generic tables mirror the brand ones, chosen by the same
                // favourite-or-recents test.
                if(item_type.equals("favourite")) {
                    recentModels = db.getRecentModels("fav_generics");
                    adapter = new SavedDataAdapter(SavedData.this, recentModels);
                    recyclerView.setAdapter(adapter);
                }else{
                    recentModels = db.getRecentModels("rec_generics");
                    adapter = new SavedDataAdapter(SavedData.this, recentModels);
                    recyclerView.setAdapter(adapter);
                }

                if(adapter.getItemCount() == 0){
                    norecord.setVisibility(View.VISIBLE);
                }else {
                    norecord.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.delete_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Example: opened with key "favourite" and the generic button tapped last, this clears
        // fav_generics.
        if(id == R.id.action_Delete_All){
            if(item_type.equals("favourite")){
                if(type.equals("brand")){
                    adapter.deleteAll("fav_brands");
                }else {
                    adapter.deleteAll("fav_generics");
                }

            }else {
                if(type.equals("brand")){
                    adapter.deleteAll("rec_brands");
                }else {
                    adapter.deleteAll("rec_generics");
                }

            }
        }
        // Delete-all still goes on to the superclass call instead of returning true itself.
        return super.onOptionsItemSelected(item);
    }
}
