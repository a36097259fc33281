/*
 * Lists saved BrandRecentModel items by name, opens DetailsActivity for a tapped item, and deletes
 * one item, or all items of a type, from both the database and the list. Before starting the
 * activity it stores the selected brand and its company, or the selected drug, in static fields of
 * Recents and passes "brand" or "drug" as the Type extra. SectionsPagerAdapter reads
 * Recents.COMPANY_MODEL when it builds brand tabs.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandRecentModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.ui.Activities.DetailsActivity;
import com.zalsator.drugsinfo.pharmapedia.utils.Recents;

import java.util.ArrayList;

public class SavedDataAdapter extends RecyclerView.Adapter<Saved_ViewHolder> {

    private Context context;
    private ArrayList<BrandRecentModel> list;
    private DatabaseHelper db;

    public SavedDataAdapter(Context context, ArrayList<BrandRecentModel> list) {
        this.context = context;
        this.list = list;
        // One helper serves every click and delete of this adapter.
        db = new DatabaseHelper(context);
    }

    @NonNull
    @Override
    public Saved_ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.save_data_single_item, parent, false);
        return new Saved_ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull Saved_ViewHolder holder, final int position) {

        holder.textView.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Items of type fav_brands open as a brand; every other type opens as a
                        // drug looked up by the same id.
                        if(list.get(position).getType().equals("fav_brands")){
                            // The brand model is built from the saved id and name only, with null
                            // as its third value.
                            Recents.BRAND_MODEL_SELECTED =new BrandModel(list.get(position).getId(),list.get(position).getName(),null);
                            Recents.COMPANY_MODEL = db.getCompany(list.get(position).getId());
                            Intent intent = new Intent(context, DetailsActivity.class);
                            intent.putExtra("Type", "brand");
                            context.startActivity(intent);
                        }else{
                            Recents.DRUG_MODEL_SELECTED  = db.getDrugByID(list.get(position).getId());
                            Intent intent = new Intent(context, DetailsActivity.class);
                            intent.putExtra("Type", "drug");
                            context.startActivity(intent);
                        }
                    }
                }
        );

        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The database row is deleted first, then the list entry at the bound position;
                // the full refresh rebinds the remaining rows with their new positions.
                db.deleteFavourite(list.get(position));
                list.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Asks for confirmation first: Ok deletes every saved row of the given type from the database
     * and empties the whole shown list, and No closes the dialog without changing anything.
     */
    public void deleteAll(final String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

// Set up the buttons
        builder.setMessage("Are you sure to delete all items");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                db.deleteAllRecentBrands(type);
                list.clear();
                notifyDataSetChanged();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();

    }

}
