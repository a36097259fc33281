/*
 * Holds the three text views of a generic-brand list row, looked up once per inflated row so
 * AlternativeAdapter can fill in the name, form and company.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;

class AlterNative_ViewHolder extends RecyclerView.ViewHolder {

    TextView Name;
    TextView Type;
    TextView Company;

    public AlterNative_ViewHolder(View itemView) {
        super(itemView);


        Name = itemView.findViewById(R.id.name_textView);
        Type = itemView.findViewById(R.id.type_textView);
        Company = itemView.findViewById(R.id.company_textView);


    }
}
