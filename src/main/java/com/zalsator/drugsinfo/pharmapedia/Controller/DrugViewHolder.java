/*
 * Holds the one text view of a search-result row that shows a medicine name, found once by id so
 * GenericAdapter can set the name on each bind without searching again.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;

class DrugViewHolder extends RecyclerView.ViewHolder {

    public TextView item_name_TextView;

    public DrugViewHolder(@NonNull View itemView) {
        super(itemView);
        item_name_TextView = itemView.findViewById(R.id.medicineName_TextView);

    }
}
