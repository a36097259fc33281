/*
 * Lists brand names for search and filters them by substring. brandList is what the RecyclerView
 * shows, while seachedItems keeps the full list given at construction. onFilter rebuilds brandList
 * from seachedItems and refreshes the whole list. A tap stores the brand in Recents, looks up its
 * company through DatabaseHelper and opens DetailsActivity with type "brand".
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.DetailsActivity;
import com.zalsator.drugsinfo.pharmapedia.utils.Recents;

import java.util.ArrayList;

public class BrandAdapter extends RecyclerView.Adapter<BrandViewHolder> {

    private ArrayList<BrandModel> brandList;
    /**
     * The same list object that was passed in and is never replaced, so every filter starts from
     * all brands.
     */
    private ArrayList<BrandModel> seachedItems;
    private Context context;
    /**
     * Set by each onFilter call; until the first call, rows appear without animation.
     */
    private boolean isAnimate=false;
    private DatabaseHelper databaseHelper;


    public BrandAdapter(Context context, FragmentManager fragmentManager, ArrayList<BrandModel> brandModels) {
        this.context = context;
        this.brandList = brandModels;
        seachedItems = brandModels;
        databaseHelper=new DatabaseHelper(context);
    }

    @Override
    public BrandViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.search_singleitem, parent, false);
        return new BrandViewHolder(view);
    }


    @Override
    public void onBindViewHolder(BrandViewHolder holder, final int position) {

        holder.medicineName_TextView.setText(brandList.get(position).getbName());

        if(isAnimate) {
            setScaleAnimation(holder.itemView);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context, DetailsActivity.class);
                intent.putExtra("Type","brand");
                Recents.BRAND_MODEL_SELECTED=brandList.get(position);
                String id=brandList.get(position).getbId();
                // The company is fetched on tap, not on bind, so scrolling runs no database query.
                Recents.COMPANY_MODEL=databaseHelper.getCompany(id);
                context.startActivity(intent);

            }
        });

    }


    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }

    /**
     * An empty search restores the full list. Names and strSearch are both lowercased, so "Par"
     * and "par" both match "Paracetamol".
     */
    public void onFilter(String strSearch, boolean isBo, boolean isAnimate){

        this.isAnimate=isAnimate;
        // A null strSearch throws here.
        if (strSearch.equals("")) {
            brandList = seachedItems;
        } else {
            // A new list is built, so filtering never alters the full list.
            brandList = new ArrayList<>();
            for (BrandModel model : seachedItems) {
                if (model.getbName().toLowerCase().contains(strSearch.toLowerCase())) {
                    brandList.add(model);
                }
            }
        }
        // Rebinds every row, which replays the scale animation when isAnimate is true.
        notifyDataSetChanged();
    }
}
