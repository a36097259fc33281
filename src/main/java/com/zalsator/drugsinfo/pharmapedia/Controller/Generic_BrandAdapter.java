/*
 * Lists brand drugs with their form and maker, and opens a details screen for a tapped brand. The
 * constructor first merges same-named entries, changing the given list in place. Each bind looks
 * up the row's company through a DatabaseHelper made in onCreateViewHolder, so binding relies on
 * creation having run first. On a tap, a BrandModel built from the row and its company reach
 * DetailsActivity through static Recents fields, and the intent carries a "brand" type tag.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.Models.CompanyModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.DetailsActivity;
import com.zalsator.drugsinfo.pharmapedia.utils.Recents;

import java.util.ArrayList;

public class Generic_BrandAdapter extends RecyclerView.Adapter<Generic_Brand_ViewHolder> {
    private ArrayList<BrandDrugModel> brandDrugs;
    private Context context;
    private DatabaseHelper db;
    private CompanyModel company;


    public Generic_BrandAdapter(ArrayList<BrandDrugModel> brandDrugs, Context context) {
        this.brandDrugs = brandDrugs;
        checkDuplicates();
        this.context = context;
    }

    // Merges entries with the same name into one, joining their forms.
    private void checkDuplicates() {

        if (brandDrugs.size()>0){
            for (int i=0;i<brandDrugs.size();i++){
                // Each entry is compared with every later one. On a name match, the later form is
                // appended unless the earlier form already contains it as text, and the later
                // entry is removed. For example, [A tablet, A syrup, A tablet] becomes one A with
                // form "tablet,syrup": the syrup is appended, and the second tablet is dropped.
                for (int j=i+1;j<brandDrugs.size();j++) {
                    if (brandDrugs.get(i).getName().equals(brandDrugs.get(j).getName())){

                        if (!brandDrugs.get(i).getForm().contains(brandDrugs.get(j).getForm())){
                            brandDrugs.get(i).setForm(brandDrugs.get(i).getForm()+","+brandDrugs.get(j).getForm());
                        }

                        brandDrugs.remove(j);
                        // Removal shifts the next entry into index j, so stepping back keeps that
                        // entry from being skipped.
                        j--;

                    }
                }
            }
        }

    }

    @Override
    public Generic_Brand_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.generic_brand_single_item, parent, false);
        // Replaces the constructor's context with the parent's, and the click handler uses this
        // context to start the activity.
        context = parent.getContext();
        db = new DatabaseHelper(context);
        Generic_Brand_ViewHolder vh = new Generic_Brand_ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(Generic_Brand_ViewHolder holder, final int position) {

        company = db.getCompany(brandDrugs.get(position).getbId());
        // Every bind overwrites the company field, so the click handler captures this row's
        // company in a final local instead.
        final CompanyModel rowCompany = company;

        holder.name.setText(brandDrugs.get(position).getName());
        holder.type.setText(brandDrugs.get(position).getForm());
        holder.company.setText(company.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrandModel brand = new BrandModel(brandDrugs.get(position).getbId(),brandDrugs.get(position).getName(),rowCompany.getId());
                Recents.BRAND_MODEL_SELECTED=brand;
                Recents.COMPANY_MODEL=rowCompany;
                Intent i= new Intent(context, DetailsActivity.class);
                i.putExtra("Type","brand");

                context.startActivity(i);
            }
        });

    }

    @Override
    public int getItemCount() {
        return brandDrugs.size();
    }
}
