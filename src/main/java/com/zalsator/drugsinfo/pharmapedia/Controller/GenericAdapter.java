/*
 * Shows a list of drug names that a search text can narrow, and opens a details screen for a
 * tapped drug. The full list from the constructor stays in searchedItems, and drugList holds what
 * is shown. onFilter rebuilds drugList from searchedItems and calls notifyDataSetChanged, and each
 * bind then reads drugList. A tapped row's DrugModel reaches DetailsActivity through a static
 * Recents field, and the intent carries only a "drug" type tag.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.DetailsActivity;
import com.zalsator.drugsinfo.pharmapedia.utils.Recents;

import java.util.ArrayList;

public class GenericAdapter extends RecyclerView.Adapter<DrugViewHolder> {

    private Context context;
    private FragmentManager fragmentManager;

    private ArrayList<DrugModel> drugList;
    private ArrayList<DrugModel> searchedItems;
    /**
     * When true, each row scales in as it binds; the latest onFilter call sets it, and it stays in
     * force until the next one.
     */
    private boolean isAnimate=false;


    public GenericAdapter(Context context, FragmentManager fragmentManager, ArrayList<DrugModel> drugList) {

        this.context = context;
        this.fragmentManager = fragmentManager;
        this.drugList = drugList;
        // Both fields start as the same list, and searchedItems is never reassigned, so it always
        // keeps the complete set that filtering starts from.
        this.searchedItems = drugList;

    }

    @NonNull
    @Override
    public DrugViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(context).inflate(R.layout.search_singleitem, parent, false);

        return new DrugViewHolder(v);

    }

    @Override
    public void onBindViewHolder(@NonNull DrugViewHolder holder, final int position) {

        holder.item_name_TextView.setText(drugList.get(position).getName());
       if(isAnimate){
           setScaleAnimation(holder.itemView);
       }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent=new Intent(context,DetailsActivity.class);
                intent.putExtra("Type","drug");
                // The selection is stored before startActivity, so it is already set when the new
                // activity starts.
                Recents.DRUG_MODEL_SELECTED=drugList.get(position);
                context.startActivity(intent);

            }
        });

    }

    private void setScaleAnimation(View view) {

        // Grows the view from zero to full size in both directions around its centre (pivot at
        // half its own width and height) over 500 ms.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        view.startAnimation(anim);

    }

    @Override
    public int getItemCount() {
        return drugList.size();
    }


    public void onFilter(String query, boolean isAnimate) {

        this.isAnimate=isAnimate;
        // An empty query restores the full list, and query must not be null because equals is
        // called on it. For example, "par" on [Paracetamol, Aspirin] leaves [Paracetamol], and ""
        // brings both back.
        if(query.equals("")){
            drugList=searchedItems;

        }else{
            drugList = new ArrayList<>();

            for (DrugModel d : searchedItems) {
                // Both sides are lowercased, so "Para" and "para" both find "Paracetamol".
                if (d.getName().toLowerCase().contains(query.toLowerCase())) {
                    drugList.add(d);
                }
            }
        }
        notifyDataSetChanged();

    }

}
