/*
 * Shows available brand packs as expandable rows, each with a form, formula, packing, trade price
 * and retail price. The constructor removes, in place, each entry whose trimmed dumb key repeats
 * an earlier one. The formula map passed in, keyed by that trimmed key, supplies each row's
 * formula text. Whether a row is open or closed is held only in its views: binding sets it from
 * the position, and taps on the row or the up arrow change it until the holder is bound again.
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AvailableBrandAdapter extends RecyclerView.Adapter<AvailableBrand_ViewHolder>{

    private ArrayList<BrandDrugModel> brandDrugs;
    /**
     * Maps a trimmed dumb key to its formula strings; only the last string of each list is shown.
     */
    private HashMap<String , List<String>> b_mgs;
    private Context context;

    public AvailableBrandAdapter(Context context , ArrayList<BrandDrugModel> branddrugs , ArrayList<DrugModel> drugModels,
                                 HashMap<String, List<String>> b_mgs) {
        this.context = context;
        this.brandDrugs = branddrugs;
        this.b_mgs=b_mgs;
        // Drop entries whose dumb key is already covered by an earlier entry
        if(brandDrugs.size()>0){
            for(int i=0;i<brandDrugs.size();i++){
                for(int j=i+1;j<brandDrugs.size();j++){
                    // Keys are compared trimmed, as they were grouped. List order decides which
                    // entry survives.
                    if(brandDrugs.get(i).getDumb().trim().equals(brandDrugs.get(j).getDumb().trim())) {
                        brandDrugs.remove(j);
                        // Steps back so the entry shifted into index j is compared too; for keys
                        // X, X, X this leaves one X.
                        j--;
                    }
                }
            }
        }
    }

    @Override
    public AvailableBrand_ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.available_brand_singlelist, parent, false);
        AvailableBrand_ViewHolder vh = new AvailableBrand_ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final AvailableBrand_ViewHolder holder, int position) {
        String formula="";
        // Row 0 is forced open. Other rows start closed, whatever their recycled holder last had.
        if(position==0) {
            holder.detail_layout.setVisibility(View.VISIBLE);
            holder.down.setVisibility(View.GONE);
            holder.up.setVisibility(View.VISIBLE);
        } else {
            holder.detail_layout.setVisibility(View.GONE);
            holder.down.setVisibility(View.VISIBLE);
            holder.up.setVisibility(View.GONE);
        }

        // Known abbreviations are spelled out, for example "Caps" becomes "Capsule"; any other
        // form, such as "Gel", is shown unchanged. Matching is exact and case-sensitive.
        String form=brandDrugs.get(position).getForm();
        if (form.equals("Tabs")){
            form = "Tablets";
        }else if (form.equals("Inf"))
        {
            form = "Interferons";
        }else if (form.equals("Caps"))
        {
            form = "Capsule";
        }else if (form.equals("Inj"))
        {
            form = "Injection";
        }else if (form.equals("Soln"))
        {
            form = "Solution";
        }else if (form.equals("Oint"))
        {
            form = "Ointement";
        }else if (form.equals("Susp"))
        {
            form = "Suspension";
        }
        holder.form_textView.setText(form);
        setScaleAnimation(holder.itemView);

        try {
            // The key is trimmed before lookup, and the last entry of the list is shown. A missing
            // key leaves formula as an empty string.
            List<String> formulas = b_mgs.get(brandDrugs.get(position).getDumb().trim());
            if(formulas!=null) {
                formula = formulas.get(formulas.size() - 1);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        holder.formula_textView.setText(formula);
        // toString needs a non-null packing value.
        holder.packing_textView.setText(brandDrugs.get(position).getPacking().toString());
        // Prices are shown as stored, only prefixed with "Rs ".
        holder.tradePrice_textView.setText("Rs "+brandDrugs.get(position).getTradePrice());
        holder.retailPrice_textView.setText("Rs "+brandDrugs.get(position).getRetailPrice());
        // The OR keeps the view's other paint flags and adds strike-through to the retail price.
        holder.retailPrice_textView.setPaintFlags(holder.retailPrice_textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Tapping anywhere on the row opens its details; tapping again while it is open changes
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.down.setVisibility(View.GONE);
                holder.up.setVisibility(View.VISIBLE);
                holder.detail_layout.setVisibility(View.VISIBLE);
            }
        });
        // Only the up arrow closes the row.
        holder.up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.up.setVisibility(View.GONE);
                holder.down.setVisibility(View.VISIBLE);
                holder.detail_layout.setVisibility(View.GONE);
            }
        });
    }

    private void setScaleAnimation(View view) {
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        // Rows grow from the centre over one second, twice as long as in the other adapters here.
        anim.setDuration(1000);
        view.startAnimation(anim);
    }
    @Override
    public int getItemCount() {
        return brandDrugs.size();
    }
}
