/*
 * Lists the distinct drugs a brand contains. setBrandId reads the brand's links from
 * DatabaseHelper, fetches the drugs for each linked drug id, and keeps them in first-seen order
 * with repeated codes dropped. onCreateView hands that list to an IncludeDrugAdapter in a vertical
 * RecyclerView. setBrandId has to run before the view is created for anything to appear.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Controller.IncludeDrugAdapter;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;

import java.util.ArrayList;

public class IncludeDrugsFragment extends Fragment {

    private ArrayList<DrugModel> drugModels;

    /**
     * Starts a fresh list on each call; for example, if two links both return a drug with code A,
     * A is added once, at the place it was first seen.
     */
    public void setBrandId(Context mContext, String brand_id) {

        try {
            drugModels = new ArrayList<>();
            // Codes already added, checked before each add to drop repeats.
            ArrayList<String> ids = new ArrayList<>();
            DatabaseHelper db = new DatabaseHelper(mContext);
            ArrayList<BrandDrugModel> models = db.getBrandDrugModels(brand_id);
            for (BrandDrugModel model : models) {
                ArrayList<DrugModel> mModel = db.getDrugs(model.getdId());
                for (DrugModel model1 : mModel) {
                    // Each code is listed once.
                    if (!ids.contains(model1.getCode())) {
                        drugModels.add(model1);
                        ids.add(model1.getCode());
                    }
                }
            }
        } catch (Exception ex) {
            // After an exception, drugModels keeps the drugs gathered before the failure.
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_include_drugs, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.include_drug_RecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // drugModels is null when setBrandId never ran, and the RecyclerView is then left without
        // an adapter and shows nothing.
        if (drugModels!=null) {
            IncludeDrugAdapter includeDrugAdapter = new IncludeDrugAdapter(getContext(), drugModels);
            recyclerView.setAdapter(includeDrugAdapter);
        }

        return view;
    }
}
