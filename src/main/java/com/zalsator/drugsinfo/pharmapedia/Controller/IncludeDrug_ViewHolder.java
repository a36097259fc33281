/*
 * Holds the single name text view of an included-drug row, found once by id when
 * IncludeDrugAdapter creates the row.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;

class IncludeDrug_ViewHolder extends RecyclerView.ViewHolder {

    TextView drugName;

    public IncludeDrug_ViewHolder(@NonNull View itemView) {
        super(itemView);
        drugName=itemView.findViewById(R.id.NametextView);
    }
}
