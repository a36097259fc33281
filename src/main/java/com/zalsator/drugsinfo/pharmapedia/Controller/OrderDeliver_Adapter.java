/*
 * Shows the order rows built as FinalOrderModel objects, each with name, packing, formula, type
 * and quantity, and removes a row when its delete view is tapped. The list is the one passed to
 * the constructor, so a removal changes that same list object.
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

public class OrderDeliver_Adapter extends RecyclerView.Adapter<DeliverViewHolder> {

    Context context;
    private ArrayList<FinalOrderModel> finalOrderModelArrayList;

    public OrderDeliver_Adapter(Context context, ArrayList<FinalOrderModel> finalOrderModelArrayList){
        this.context=context;
        this.finalOrderModelArrayList=finalOrderModelArrayList;
    }

    @NonNull
    @Override
    public DeliverViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(context).inflate(R.layout.bottom_singleitem,parent,false);
        return new DeliverViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DeliverViewHolder holder, final int position) {
        // A failure while filling the texts is printed, and the delete listener below is still
        // set.
        try {
            String med_name = finalOrderModelArrayList.get(position).getoName();
            holder.med_name.setText(med_name);
            String packing = finalOrderModelArrayList.get(position).getoPacking();
            holder.med_mg.setText("Packing:"+packing);
            String med_formula = finalOrderModelArrayList.get(position).getoMgs();
            holder.med_formula.setText(med_formula);
            String med_type = finalOrderModelArrayList.get(position).getoType();
            holder.med_type.setText(med_type);
            holder.quantity.setText(finalOrderModelArrayList.get(position).getoQty());
        }catch (Exception e){
            e.printStackTrace();
        }

        holder.deleteitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time; notifyDataSetChanged rebinds
                // every row, so the remaining listeners get their new positions.
                finalOrderModelArrayList.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return finalOrderModelArrayList.size();
    }

}
