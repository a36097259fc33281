/*
 * Holds the views of one row in a delivery list: a delete icon, four text fields for a medicine's
 * name, type, packing and formula, and an editable quantity field.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;

class DeliverViewHolder extends RecyclerView.ViewHolder {

    ImageView deleteitem;
    TextView med_name,med_type,med_mg,med_formula;
    EditText quantity;


    /**
     * Looks up each child once, when the row is created, so binding code can reuse these fields
     * instead of searching the row on every scroll.
     */
    DeliverViewHolder(@NonNull View itemView) {
        super(itemView);
        deleteitem = itemView.findViewById(R.id.deleteItem);
        med_name = itemView.findViewById(R.id.Name_medicine);
        med_type = itemView.findViewById(R.id.type_medicine);
        quantity = itemView.findViewById(R.id.edittext);
        med_mg = itemView.findViewById(R.id.packing_medicine);
        med_formula = itemView.findViewById(R.id.formulamedicine);

    }
}
