/*
 * Lists the drug entries of one brand code under an optional company-name card, grouped by each
 * entry's trimmed getDumb value. setBrandCode loads the brand entries from the database and, for
 * each entry, one matching drug into a second list. onCreateView walks both lists by the same
 * index and builds a map from each trimmed getDumb key to a growing list of "name : mg" strings.
 * It then passes both lists and the map to an AvailableBrandAdapter, so setBrandCode must be
 * called before the view is created.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Controller.AvailableBrandAdapter;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AvailableFragment extends Fragment  {
    /**
     * brandDrugs and drugModels are read in step: index i of one is paired with index i of the
     * other in onCreateView.
     */
    private ArrayList<BrandDrugModel> brandDrugs;
    private ArrayList<DrugModel>drugModels;
    private String companyName;

    public void setBrandCode(Context context, String brandCode, String companyName) {
       // A new list on every call, so drugs from an earlier brand code do not remain.
       drugModels = new ArrayList<>();

        try {
            // With a null context nothing is loaded, brandDrugs keeps its previous value and
            // companyName is not stored.
            if (context!=null) {
                DatabaseHelper helper = new DatabaseHelper(context);
                brandDrugs = helper.getBrandDrugModels(brandCode);
                this.companyName = companyName;
                for (BrandDrugModel brandDrugModel : brandDrugs) {
                    // Each brand entry's getdId is looked up separately, so this runs one drug
                    // query per entry.
                    ArrayList<DrugModel> models = helper.getDrugs(brandDrugModel.getdId());
                    for (DrugModel model : models) {
                       // keep only the first drug that has a non-empty code, one per brand entry
                       if(!"".contains(model.getCode())) {
                        drugModels.add(model);
                        break;
                       }

                    }
                }
            }
        } catch (Exception e) {
            // A failure stops the loop and leaves drugModels holding only the drugs gathered so
            // far. For example, "".contains(null) throws NullPointerException on a null code.
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_available, container,false);
        CardView cardView = view.findViewById(R.id.card1);
        TextView companyName_tv = view.findViewById(R.id.companyName_tv);
       // Without a company name the card keeps the visibility set in the layout.
       if (companyName!=null) {
              cardView.setVisibility(View.VISIBLE);
              companyName_tv.setText(companyName);
       }
       HashMap<String, List<String>> hashMap  =new HashMap<>();

        Log.d("MGSDATA", "notContains: before");
        final RecyclerView recyclerView = view.findViewById(R.id.available_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        try {
        String mg = "";
            // If brandDrugs is null, the size() call throws, the catch below logs it and no
            // adapter is set, so the list stays empty.
            for (int i = 0; i< brandDrugs.size(); i++) {
                Log.d("MGSDATA", "notContains: in Loop " );
                               if (!hashMap.containsKey(brandDrugs.get(i).getDumb().trim())) {
                                   // First entry for a key starts its list with one string. For
                                   // example, name "X" and mg "10" give "X : 10".
                                   mg = drugModels.get(i).getName() + " : " + brandDrugs.get(i).getMg();
                                   ArrayList<String > list = new ArrayList<>();
                                   list.add(mg);
                                   hashMap.put(brandDrugs.get(i).getDumb().trim(),list);
                                   Log.d("MGSDATA", "notContains: "  );

                               } else {
                                   // Builds on the last string of this key. Take two entries with
                                   // key "A": the first stores "X : 10", and the second adds
                                   // "X : 10 , Y : 20" as a second item.
                                   List<String> list = hashMap.get(brandDrugs.get(i).getDumb().trim());
                                   mg = list.get(list.size() - 1) + " , " + drugModels.get(i).getName() + " : " + brandDrugs.get(i).getMg();
                                   list.add(mg);
                                   Log.d("MGSDATA", "Contains: "  );

                               }

            }

            // Reached only when the whole loop finished without throwing.
            recyclerView.setAdapter(new AvailableBrandAdapter(getContext(),brandDrugs,drugModels,hashMap));

            }
        catch (Exception ex){
            ex.printStackTrace();
            Log.d("MGSDATA", "Fail: "  + ex);


        }

        return view;
    }




    @Override
    public void onDetach() {
        super.onDetach();

    }

}
