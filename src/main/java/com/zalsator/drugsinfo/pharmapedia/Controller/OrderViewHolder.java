/*
 * Holds the single brand-name text view of one row in the order list, looked up once when the
 * holder is created.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;

class OrderViewHolder extends RecyclerView.ViewHolder {
    TextView name_medicine_textView;

    public OrderViewHolder(@NonNull View itemView) {
        super(itemView);
        name_medicine_textView = itemView.findViewById(R.id.order_textView);
    }
}
