/*
 * Shows the brand drugs linked to one drug id as a vertical list. setBrandDrugID queries the
 * database and builds the Generic_BrandAdapter right away with the caller's context. onCreateView
 * only attaches that ready adapter, so the setter must run before the view is created.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Controller.Generic_BrandAdapter;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;

import java.util.ArrayList;

public class BrandFragmnet extends Fragment {
/**
 * Null until setBrandDrugID runs; setting a null adapter leaves the RecyclerView empty.
 */
private Generic_BrandAdapter adapter;
    public void setBrandDrugID(Context context, String drugID) {
        DatabaseHelper helper = new DatabaseHelper(context);
        ArrayList<BrandDrugModel> brandDrugs = helper.getBrandDrugModelByDrugId(drugID);
        adapter = new Generic_BrandAdapter(brandDrugs,context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_brand,container,false);
        final RecyclerView recyclerView = view.findViewById(R.id.generic_brand_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        return view;

    }
}
