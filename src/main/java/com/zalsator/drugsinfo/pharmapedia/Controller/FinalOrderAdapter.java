/*
 * Gives a RecyclerView one final_single_item row for each entry in a FinalOrderModel list, and
 * wraps each row in a FinalOrderViewHolder.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Models.FinalOrderModel;
import com.zalsator.drugsinfo.pharmapedia.R;

import java.util.ArrayList;

public class FinalOrderAdapter extends RecyclerView.Adapter<FinalOrderViewHolder> {
    Context context;
    private ArrayList<FinalOrderModel> finalOrderModelArrayList;
    /**
     * Keeps the caller's list by reference, so getItemCount reflects later changes to it once the
     * RecyclerView is told to refresh.
     */
    public FinalOrderAdapter(Context context, ArrayList<FinalOrderModel> finalOrderModelArrayList) {
        this.context=context;
        this.finalOrderModelArrayList = finalOrderModelArrayList;

    }
    @NonNull
    @Override
    public FinalOrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout parameters
        // and leaves adding the view to RecyclerView.
        View v = LayoutInflater.from(context).inflate(R.layout.final_single_item, parent, false);
        return new FinalOrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull FinalOrderViewHolder holder, final int i) {
    }

    @Override
    public int getItemCount() {
        return finalOrderModelArrayList.size();
    }
}
