/*
 * Holds the name text and delete image of one saved-item row, looked up once when the holder is
 * created, for SavedDataAdapter to bind.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;

class Saved_ViewHolder extends RecyclerView.ViewHolder {
    ImageView delete;
    TextView textView;
    public Saved_ViewHolder(@NonNull View itemView) {
        super(itemView);
        textView= itemView.findViewById(R.id.name_tv);
        delete=itemView.findViewById(R.id.delete_imageview);
    }
}
