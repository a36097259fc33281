/*
 * Caches the views of one news-feed row, each found once by id when the row is created: an image,
 * text for name, description and time, and a share layout.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;

class MyViewHolder extends RecyclerView.ViewHolder {
    ImageView imageView;
    TextView name,des,time;
    LinearLayout share;


    public MyViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView_newsfeed);
        name= itemView.findViewById(R.id.name_newsfeed);
        des=itemView.findViewById(R.id.des_newsfeed);
        share=itemView.findViewById(R.id.sharetv_newsfeed);
        time=itemView.findViewById(R.id.time_newsfeed);
    }
}
