/*
 * Builds a drug order from the brand list and shares it as plain text. setViews shows every brand
 * from the database in an OrderAdapter, filtered live from the search box, and shows the chosen
 * items in a second list backed by the static listModel. The order adapter calls respond so that
 * the second list refreshes. The send button turns listModel into a message ending in a store link
 * for this package and opens a share chooser. The next onResume after a share loads an
 * interstitial ad.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.zalsator.drugsinfo.pharmapedia.Controller.OrderAdapter;
import com.zalsator.drugsinfo.pharmapedia.Controller.OrderDeliver_Adapter;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.Models.FinalOrderModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.MainActivity;
import com.zalsator.drugsinfo.pharmapedia.utils.LoadAds;

import java.util.ArrayList;

public class OrdersFragment extends Fragment implements OrderAdapter.FragmentCommunication {
    public static final String TAG = "Orders";
    /**
     * Static, so the order outlives this fragment instance; it is the same list object that
     * OrderDeliver_Adapter displays.
     */
    public static ArrayList<FinalOrderModel> listModel = new ArrayList<>();
    private OrderAdapter adapter;
    private OrderDeliver_Adapter orderDeliver_adapter;
    /**
     * Set when the share chooser opens and cleared by the next onResume, which runs when the user
     * comes back from sharing.
     */
    private boolean share = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orders, container, false);
        SearchView searchView = view.findViewById(R.id.searchbar);

        // Filters both on submit and on every change to the text, so the list narrows as the user
        // types.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                adapter.onFilter(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.onFilter(newText);
                return true;
            }
        });
        // Runs after the search listener is set but before the user can type, so the adapter the
        // listener uses exists by then.
        setViews(view);
        return view;
    }

    private void setViews(View view) {

        Button btn = view.findViewById(R.id.sendBtn);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewOrder);
        DatabaseHelper db = new DatabaseHelper(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        //Get complete brand list from the database
        ArrayList<BrandModel> brandModel = db.getAllBrands();
        // The brand adapter is created only when the query returns a list; the order list below is
        // always set up.
        if (brandModel != null) {
            adapter = new OrderAdapter(brandModel, getContext(), this);
            recyclerView.setAdapter(adapter);
        }
        RecyclerView finalOrderRecycler = view.findViewById(R.id.recyclerViewFinalOrder);
        finalOrderRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        finalOrderRecycler.setHasFixedSize(true);
        orderDeliver_adapter = new OrderDeliver_Adapter(getContext(), listModel);
        finalOrderRecycler.setAdapter(orderDeliver_adapter);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringBuilder stringBuilder = new StringBuilder();
                Log.d("tag:", "list" + listModel);
                // Each item becomes quantity, type, name and packing on one line, then its mgs
                // value in parentheses, then a blank line.
                for (int i = 0; i < listModel.size(); i++) {
                    stringBuilder.append(listModel.get(i).getoQty()+"  " +
                            listModel.get(i).getoType()+"  " +
                            listModel.get(i).getoName()+"  " +
                            listModel.get(i).getoPacking()+"  \n(" +
                            listModel.get(i).getoMgs()+")\n \n");
                }
                // The store link for this app's package id goes after the last item, so an empty
                // order shares only the link.
                String message=stringBuilder+"https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
                shareToFriends(message);
            }
        });

    }
    private void shareToFriends(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_using)));
        share=true;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Only a return from sharing loads the ad, and clearing the flag keeps it from loading
        // again on a later resume.
        if (share) {
            LoadAds.getInstance(getActivity()).loadIntersticial();
            // The listener goes on MainActivity's static interstitial so that closing it requests
            // the next ad.
            MainActivity.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    MainActivity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            share = false;
        }
    }

    @Override
    public void respond() {
        //Refreshes the final order list
        orderDeliver_adapter.notifyDataSetChanged();
    }
}
