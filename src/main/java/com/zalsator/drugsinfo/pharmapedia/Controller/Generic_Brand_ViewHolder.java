/*
 * Caches a brand row's three text views for name, company and form type, found once by id so
 * Generic_BrandAdapter can fill them on each bind.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;

class Generic_Brand_ViewHolder extends RecyclerView.ViewHolder {

    public TextView name;
    public TextView company, type;

    public Generic_Brand_ViewHolder(@NonNull View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.name_textView);
        company = itemView.findViewById(R.id.company_textView);
        type = itemView.findViewById(R.id.type_textView);
    }
}
