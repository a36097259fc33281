/*
 * Holds the name view of one search result row so BrandAdapter can set the brand name on each
 * bind.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;

class BrandViewHolder extends RecyclerView.ViewHolder {

    public TextView medicineName_TextView;
    public BrandViewHolder(View itemView) {
        super(itemView);
        medicineName_TextView = itemView.findViewById(R.id.medicineName_TextView);
    }
}
