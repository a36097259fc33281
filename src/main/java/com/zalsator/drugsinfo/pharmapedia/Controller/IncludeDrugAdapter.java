/*
 * Shows a list of drug names, and each row opens DetailsActivity when tapped. The list is kept by
 * reference, and rows are inflated from include_drug_singleitem. The tapped DrugModel is handed
 * over through the static Recents field, and the intent carries a "drug" type tag.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.DetailsActivity;
import com.zalsator.drugsinfo.pharmapedia.utils.Recents;

import java.util.ArrayList;

public class IncludeDrugAdapter extends RecyclerView.Adapter<IncludeDrug_ViewHolder> {

    private Context context;
    private ArrayList<DrugModel> drugModelArrayList;

    public IncludeDrugAdapter(Context context,ArrayList<DrugModel> drugModelArrayList) {
       this.context=context;
       this.drugModelArrayList=drugModelArrayList;

    }

    @NonNull
    @Override
    public IncludeDrug_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View v= LayoutInflater.from(context).inflate(R.layout.include_drug_singleitem,parent,false);
        return new IncludeDrug_ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull IncludeDrug_ViewHolder holder, final int position) {

        holder.drugName.setText(drugModelArrayList.get(position).getName());

        // The listener keeps the position given at bind time, reads that row's DrugModel when
        // tapped, and stores it in Recents before starting the activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Recents.DRUG_MODEL_SELECTED=drugModelArrayList.get(position);
                Intent intent=new Intent(context,DetailsActivity.class);
                intent.putExtra("Type","drug");
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return drugModelArrayList.size();
    }
}
