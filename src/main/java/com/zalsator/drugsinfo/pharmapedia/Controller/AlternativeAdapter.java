/*
 * Lists brand drugs in a RecyclerView, each row showing a name, a form and a company. The
 * constructor first merges entries with equal names inside the given list, so the caller's list
 * shrinks too. Each bind queries DatabaseHelper for the row's company by brand id. A tap stores
 * the chosen brand and company in static Recents fields and then opens DetailsActivity with type
 * "brand".
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.Models.CompanyModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.DetailsActivity;
import com.zalsator.drugsinfo.pharmapedia.utils.Recents;

import java.util.ArrayList;

public class AlternativeAdapter extends RecyclerView.Adapter<AlterNative_ViewHolder> {

    private ArrayList<BrandDrugModel> brandDrugs;
    private Context context;
    private DatabaseHelper db;
    /**
     * Overwritten on every bind, so it holds only the company of the last row bound; click
     * handlers must use their own copy.
     */
    private CompanyModel company;


    public AlternativeAdapter(ArrayList<BrandDrugModel> brandDrugs, Context context) {
        this.brandDrugs = brandDrugs;
        this.context = context;
        db = new DatabaseHelper(context);
        checkDuplicates();
    }

    // Merges entries with the same name, joining their forms into one comma-separated list
    private void checkDuplicates(){
        try {
            if (brandDrugs.size() > 0) {
                for (int i = 0; i < brandDrugs.size(); i++) {
                    for (int j = i + 1; j < brandDrugs.size(); j++) {
                        // Example: names A/Tabs, A/Caps, A/Tabs give one A entry with form
                        // "Tabs,Caps". The third entry adds nothing because its form is already
                        // contained in the joined string.
                        if (brandDrugs.get(i).getName().equals(brandDrugs.get(j).getName())) {
                            if(!brandDrugs.get(i).getForm().contains(brandDrugs.get(j).getForm())) {
                                brandDrugs.get(i).setForm(brandDrugs.get(i).getForm() + "," + brandDrugs.get(j).getForm());
                            }
                            // j-- rechecks the index that the removal shifted the next entry into.
                            brandDrugs.remove(j);
                            j--;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public AlterNative_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.generic_brand_single_item, parent, false);
        AlterNative_ViewHolder mh = new AlterNative_ViewHolder(view);


        return mh;
    }

    @Override
    public void onBindViewHolder(AlterNative_ViewHolder holder, final int position) {

        holder.Name.setText(brandDrugs.get(position).getName());
        company = db.getCompany(brandDrugs.get(position).getbId());
        // A fixed copy for this row's click listener, since the company field changes with later
        // binds.
        final CompanyModel itemCompany = company;
        holder.Type.setText(brandDrugs.get(position).getForm());
        holder.Company.setText(company.getName());

        setScaleAnimation(holder.itemView);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the type travels as an intent extra; the brand and company are passed
                // through Recents statics.
                Recents.BRAND_MODEL_SELECTED = new BrandModel(brandDrugs.get(position).getbId() ,
                        brandDrugs.get(position).getName(),itemCompany.getId());
                Recents.COMPANY_MODEL = itemCompany;
                Intent intent = new Intent(context ,DetailsActivity.class);
                intent.putExtra("Type","brand");
                context.startActivity(intent);
            }
        });
    }

    private void setScaleAnimation(View view) {
        // Grows the row from zero to full size about its centre over half a second, on every bind,
        // including rebinds while scrolling.
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(500);
        view.startAnimation(anim);
    }

    @Override
    public int getItemCount() {
        return brandDrugs.size();
    }

}
