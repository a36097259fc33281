/*
 * Shows the brand drugs linked to one drug id as a vertical list. A caller first passes a context
 * and id to setBrandDrugID, which queries the database and keeps the result. onCreateView later
 * hands that stored list to an AlternativeAdapter, so the setter must run before the view is
 * built.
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

import com.zalsator.drugsinfo.pharmapedia.Controller.AlternativeAdapter;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;

import java.util.ArrayList;

public class AlternativeFragment extends Fragment {

    /**
     * Filled by setBrandDrugID and read once in onCreateView; it stays null until the setter runs.
     */
    private ArrayList<BrandDrugModel> brandDrugs;

    public void setBrandDrugID(Context context, String drugID) {
        DatabaseHelper helper = new DatabaseHelper(context);
        brandDrugs = helper.getBrandDrugModelByDrugId(drugID);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alternative,container,false);
        final RecyclerView recyclerView = view.findViewById(R.id.alternativeRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new AlternativeAdapter(brandDrugs,getContext()));
        return view;

    }
}
