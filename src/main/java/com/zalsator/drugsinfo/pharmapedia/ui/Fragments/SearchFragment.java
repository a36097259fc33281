/*
 * Shows drug data from a DatabaseHelper in a vertical RecyclerView, with two buttons switching
 * between a brand list and a generic list. The SearchView's text is sent to the filter of
 * whichever adapter the active mode uses, and brand_enable records that mode. Each button click
 * reloads its list from the database and replaces the adapter. setViews must run before anything
 * else, because it creates the database helper and the RecyclerView that every later step uses.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Controller.BrandAdapter;
import com.zalsator.drugsinfo.pharmapedia.Controller.GenericAdapter;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;

import java.io.IOException;
import java.util.ArrayList;

public class SearchFragment extends Fragment {

    /**
     * Built on launch and again on each brand click; it is the query target while brand_enable is
     * true.
     */
    private BrandAdapter brandAdapter;
    /**
     * Only exists after the generic button is first clicked, since the generic list is not loaded
     * on launch.
     */
    private GenericAdapter genericAdapter;
    private ArrayList<BrandModel> brandModelArrayList;
    private ArrayList<DrugModel> drugModelArrayList;
    private DatabaseHelper databaseHelper;
    private SearchView searchView;
    private Button brands_Btn, generic_Btn;
    private RecyclerView recyclerView;
    /**
     * brand_enable starts true to match the brand list shown on launch, and the two button
     * listeners are the only places that change it.
     */
    private boolean brandSearching = false, brand_enable = true;

    public SearchFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_search, container, false);
        // Must come first: it assigns databaseHelper, recyclerView and searchView, which the code
        // below dereferences.
        setViews(view);

        //..........................................  To Show Brands on Launch.........................................//
        if((brandModelArrayList = databaseHelper.getAllBrands())!= null) {
            brandAdapter = new BrandAdapter(getContext(), getFragmentManager(), brandModelArrayList);
            recyclerView.setAdapter(brandAdapter);
            // Drops focus from the search field so the screen opens without it being active for
            // typing.
            searchView.clearFocus();
        }

        //.........................................  search brand or generic listener...................................//
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Submit and text change go through the same routing, so both modes filter on
                // every keystroke as well as on submit.
                if(brand_enable) {
                    brandAdapter.onFilter(newText, brandSearching,false);
                }else
                    genericAdapter.onFilter(newText, false);
                // After a submit only, focus is removed so the field stops being active for
                // further input.
                searchView.clearFocus();
                // Returning true tells SearchView the submit was handled, so it skips its own
                // default submit action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if(brand_enable) {
                    brandAdapter.onFilter(newText, brandSearching,false);
                }else
                    genericAdapter.onFilter(newText,false);
                return true;
            }
        });

        //......................................... Brand Button listener to select brands ................................//
        brands_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brand_enable = true;
                searchView.setQueryHint("Search Brands");
                generic_Btn.setBackgroundResource(R.drawable.generic_unselect_btn_bg);
                generic_Btn.setTextColor(getResources().getColor(R.color.Unselected_btn_Text_color));
                brands_Btn.setBackgroundResource(R.drawable.brand_selected_btn_bg);
                brands_Btn.setTextColor(getResources().getColor(R.color.selected_btn_Text_color));

                    // A fresh list and adapter are built on every click, so any earlier filter
                    // result is discarded even though the text typed in the SearchView is left in
                    // place.
                    brandModelArrayList = databaseHelper.getAllBrands();
                    if(brandModelArrayList !=null) {
                        brandAdapter = new BrandAdapter(getContext(), getFragmentManager(), brandModelArrayList);
                        recyclerView.setAdapter(brandAdapter);
                    }
            }
        });

        //.............................................   Generic Button listener to select generics  ...................//
        generic_Btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                brand_enable = false;
                searchView.setQueryHint("Search Generics");
                generic_Btn.setBackgroundResource(R.drawable.generic_selected_btn_bg);
                generic_Btn.setTextColor(getResources().getColor(R.color.selected_btn_Text_color));
                brands_Btn.setBackgroundResource(R.drawable.brand_unselect_btn_bg);
                brands_Btn.setTextColor(getResources().getColor(R.color.Unselected_btn_Text_color));

                    // Generics come from getDrugData and are reloaded on each click, in the same
                    // way as the brand list.
                    drugModelArrayList = databaseHelper.getDrugData();
                    if (drugModelArrayList != null) {
                        genericAdapter = new GenericAdapter(getContext(), getFragmentManager(), drugModelArrayList);
                        recyclerView.setAdapter(genericAdapter);
                    }
            }
        });

        return view;
    }

    private void setViews(View view) { //............................. find layout view by ID ........................//
        brands_Btn = view.findViewById(R.id.brands_btn);
        generic_Btn = view.findViewById(R.id.generic_btn);
        searchView = view.findViewById(R.id.search_medicines);
        // The helper is tied to the host activity. An IOException from createDatabase is only
        // printed, so the view is still built and the later queries run anyway.
        databaseHelper = new DatabaseHelper(getActivity());
        try {
            databaseHelper.createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
        recyclerView = view.findViewById(R.id.RecyclerViewSerchResult);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(),
                RecyclerView.VERTICAL, false);
        // A vertical, non-reversed layout lists results top to bottom.
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // The navigation icon casts the host activity to MainActivity to open its drawer, so
        // hosting this fragment in any other activity throws ClassCastException on tap.
        ImageView open = view.findViewById(R.id.navigation);
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).openDrawer();
            }
        });

    }

}
