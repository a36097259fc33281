/*
 * Caches the views of one available-brand row so AvailableBrandAdapter can fill and toggle them
 * without repeated lookups.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;

class AvailableBrand_ViewHolder extends RecyclerView.ViewHolder {


    TextView tradePrice_textView;
    TextView retailPrice_textView;
    TextView formula_textView;
    TextView form_textView;
    TextView packing_textView;
    /**
     * Shown when the row is open; the adapter keeps its visibility in step with the up and down
     * arrows.
     */
    LinearLayout detail_layout;
    /**
     * Up is visible only while the row is open, and down only while it is closed.
     */
    ImageView up, down;
    RelativeLayout rootLayout;


    /**
     * Each id must exist in the inflated row layout, or its field is null and the adapter's first
     * use of it throws.
     */
    public AvailableBrand_ViewHolder(View itemView) {
        super(itemView);

        form_textView = itemView.findViewById(R.id.formTextView);
        formula_textView = itemView.findViewById(R.id.formulaTextView);
        packing_textView = itemView.findViewById(R.id.packingTextView);
        tradePrice_textView = itemView.findViewById(R.id.tradePriceTextView);
        retailPrice_textView = itemView.findViewById(R.id.retailPriceTextView);
        detail_layout = itemView.findViewById(R.id.detail_linear_layout);
        up = itemView.findViewById(R.id.up_ImageView);
        down = itemView.findViewById(R.id.down_ImageView);
        rootLayout = itemView.findViewById(R.id.root_relativeLayout);
    }
}
