/*
 * Caches the views of one final-order row, found once by id when FinalOrderAdapter creates the
 * row: text for type, quantity and formula, plus a delete image.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;

class FinalOrderViewHolder extends RecyclerView.ViewHolder {

    TextView type;
    TextView quantity;
    TextView formula;
    ImageView delete;
    public FinalOrderViewHolder(@NonNull View itemView) {
        super(itemView);
        type = itemView.findViewById(R.id.type);
        quantity= itemView.findViewById(R.id.textView);
        formula = itemView.findViewById(R.id.formula);
        delete = itemView.findViewById(R.id.imageView);

    }
}
