/*
 * Lists brand names in a RecyclerView, filters them by name, and on a tap opens a dialog where the
 * user enters quantities for that brand's drug rows and adds them to an order list. The tap
 * handler loads the brand's brand-drug rows and their drugs from DatabaseHelper, groups the rows
 * by trimmed getDumb() into formula strings in b_mgs, and passes all of these to NewDialogAdapter.
 * That adapter removes duplicate groups from the same row list and writes each typed quantity back
 * into its row object. The Add button then reads those quantities, appends one FinalOrderModel per
 * filled row to OrdersFragment.listModel and calls FragmentCommunication.respond().
 */
package com.zalsator.drugsinfo.pharmapedia.Controller;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.Models.BrandDrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.BrandModel;
import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.Models.FinalOrderModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;
import com.zalsator.drugsinfo.pharmapedia.ui.Fragments.OrdersFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderAdapter extends RecyclerView.Adapter<OrderViewHolder> {

    /**
     * Rows shown; starts as the constructor's list and is swapped by onFilter for a filtered copy.
     */
    private ArrayList<BrandModel> brandList;
    /**
     * Full list that onFilter always filters from and restores on empty text; the shown code never
     * replaces it.
     */
    private ArrayList<BrandModel> searchedList;
    private ArrayList<DrugModel> drugModels;
    private Context mContext;
    private DatabaseHelper db;
    /**
     * Refilled on each dialog opening and shared, as the same objects, with NewDialogAdapter and
     * the Add button listener.
     */
    private ArrayList<BrandDrugModel> brandDrugs;
    private HashMap<String, List<String>> b_mgs;


    /**
     * Notified once for each order row the Add button appends.
     */
    private FragmentCommunication mCommunicator;


    public OrderAdapter(ArrayList<BrandModel> brandList, Context mContext,FragmentCommunication mCommunicator) {
        this.brandList = brandList;
        this.mContext = mContext;
        // Both fields start as the same list, so the unfiltered view needs no copy.
        this.searchedList=brandList;
        this.mCommunicator = mCommunicator;
    }

    /**
     * Empty text restores the full list; otherwise only brands whose lower-cased name contains
     * the lower-cased text are kept, whatever its case. Null text throws at equals.
     */
    public void onFilter(String text) {

        if (text.equals(""))
            brandList=searchedList;
        else {
            ArrayList<BrandModel> temp = new ArrayList<>();

            for (BrandModel d : searchedList) {
                if(d.getbName().toLowerCase().contains(text.toLowerCase()))
                    temp.add(d);
            }
            brandList = temp;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.order_singleitem, parent, false);
        return new OrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final OrderViewHolder holder, final int position) {
        holder.name_medicine_textView.setText(brandList.get(position).getbName());
        // The listener keeps the position given at bind time and reads brandList at that index
        // when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(mContext, R.style.DialogSlideAnim);
                final String brandId = brandList.get(position).getbId();
                final String brand_name = brandList.get(position).getbName();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // requestWindowFeature must run before setContentView, since Android rejects
                // window features once content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialoglayout);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
                dialog.show();
                TextView textView = dialog.findViewById(R.id.med_nameTV);
                textView.setText(brand_name);

                RecyclerView dialog_recyclerView = dialog.findViewById(R.id.dialog_recyclerView);
                dialog_recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                dialog_recyclerView.setHasFixedSize(true);
                // Each tap makes a new helper and fresh brandDrugs, drugModels and b_mgs,
                // replacing the data of any earlier dialog.
                db = new DatabaseHelper(mContext);
                brandDrugs = db.getBrandDrugModels(brandId);
                drugModels = new ArrayList<>();
                String notContains = "";
                // Adds at most one drug per brand-drug row, the first of its drugs whose code is
                // not found in notContains, then stops; drugModels is later read by the same index
                // as brandDrugs.
                for (BrandDrugModel _Branddrug : brandDrugs) {
                    List<DrugModel> drug = db.getDrugs(_Branddrug.getdId());
                    for (DrugModel _drug : drug) {
                        if (!notContains.contains(_drug.getCode())) {
                            drugModels.add(_drug);
                            break;
                        }
                    }
                }
                b_mgs = new HashMap<>();
                Log.d("MGSDATA", "notContains: before");

                // Groups rows by trimmed getDumb(). The first row of a key starts its list with
                // "name : mg". A later row with the same key appends a longer string built on that
                // key's last text, e.g. "A : 500" then "A : 500 , B : 125".
                for (int i = 0; i < brandDrugs.size(); i++) {

                    Log.d("MGSDATA", "notContains: in Loop ");
                    // A failing row is logged and skipped, and the loop goes on with the next row.
                    try {


                        boolean containsKey = b_mgs.containsKey(brandDrugs.get(i).getDumb().trim());
                        if (!containsKey) {
                            notContains = drugModels.get(i).getName() + " : " + brandDrugs.get(i).getMg();
                            List<String> l = new ArrayList<>();
                            l.add(notContains);

                            b_mgs.put(brandDrugs.get(i).getDumb().trim(), l);
                            Log.d("MGSDATA", "notContains: ");
                        } else {
                            // Appends to the formula text built so far for this key
                            List<String> l = b_mgs.get(brandDrugs.get(i).getDumb().trim());
                            notContains = l.get(l.size() - 1) + " , " + drugModels.get(i).getName() + " : " + brandDrugs.get(i).getMg();
                            l.add(notContains);
                            Log.d("MGSDATA", "Contains: ");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.d("MGSDATA", "Fail: " + e);
                    }

                }

                // The dialog adapter's constructor deduplicates brandDrugs in place, so the Add
                // listener below walks the reduced list.
                dialog_recyclerView.setAdapter(new NewDialogAdapter(mContext, brandDrugs, drugModels, b_mgs,brand_name));

                Button btn = dialog.findViewById(R.id.Add_btn);
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Quantities come from the row objects, which the dialog's TextWatcher
                        // updates as the user types; rows left with an empty quantity add nothing.
                        for (int i = 0; i < brandDrugs.size(); i++) {
                            String quantity = brandDrugs.get(i).getQuantity();
                            if (!quantity.isEmpty()) {
                                String formulaName = "";
                                // If the key has no list, formulaName stays empty and the order
                                // row is still added.
                                try {
                                    List<String> temp = b_mgs.get(brandDrugs.get(i).getDumb().trim());
                                    formulaName = (temp.get(temp.size() - 1));
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                                FinalOrderModel finalOrderModel = new FinalOrderModel(brand_name, brandDrugs.get(i).getForm(),brandDrugs.get(i).getPacking(), formulaName, quantity);
                                // OrdersFragment.listModel is a static list, so the row reaches
                                // the orders screen without being passed to it.
                                OrdersFragment.listModel.add(finalOrderModel);
                                notifyDataSetChanged();

                                //Interfaces for fragment communication
                                mCommunicator.respond();
                                // Runs inside the loop after the first filled row; dismiss does
                                // not end the loop, so later filled rows are still added.
                                dialog.dismiss();
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the shown, possibly filtered list rather than searchedList.
        return brandList.size();
    }

    /**
     * Dialog list of one brand's drug rows, one per grouped key, each showing form, packing,
     * formula text and an editable quantity.
     */
    class NewDialogAdapter extends RecyclerView.Adapter<NewDialogViewHolder> {

        Context context;
        private ArrayList<BrandDrugModel> brandDrugs;
        private ArrayList<DrugModel> drugModels;
        private HashMap<String, List<String>> new_b_mgs;

        public NewDialogAdapter(Context context, ArrayList<BrandDrugModel> brandDrugs, ArrayList<DrugModel> drugModels, HashMap<String, List<String>> new_b_mgs, String brandName) {
            this.context = context;
            this.brandDrugs = brandDrugs;
            this.drugModels = drugModels;
            name=brandName;
            this.new_b_mgs = new_b_mgs;
            // Removes later rows whose trimmed getDumb() equals an earlier row's, so each grouped
            // key is shown once. This changes the caller's list, not a copy.
            if (brandDrugs.size()>0) {
                for (int i = 0; i<brandDrugs.size(); i++) {
                    for (int j = i + 1; j < brandDrugs.size(); j++) {
                        // The j-- after a removal makes the next pass compare the element that
                        // shifted into slot j, so adjacent duplicates are not skipped.
                        if (brandDrugs.get(i).getDumb().trim().equals(brandDrugs.get(j).getDumb().trim()))
                            brandDrugs.remove(j--);
                    }
                }
            }
        }

        @NonNull
        @Override
        public NewDialogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_item, parent, false);
            return new NewDialogViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull NewDialogViewHolder holder, int position) {

            String form = brandDrugs.get(position).getForm();
            // Expands known form abbreviations to full words, e.g. "Caps" becomes "Capsule"; any
            // other value is shown as stored.
            if (form.equals("Tabs"))
                form = "Tablets";
            else if (form.equals("Inf"))
                form = "Interferons";
            else if (form.equals("Caps"))
                form = "Capsule";
            else if (form.equals("Inj"))
                form = "Injection";
            else if (form.equals("Soln"))
                form = "Solution";
            else if (form.equals("Oint"))
                form = "Ointement";
            else if (form.equals("Susp"))
                form = "Suspension";
            holder.formulaType.setText(form);

            String packing = brandDrugs.get(position).getPacking();
            holder.mg_TV.setText("Packing:"+packing);
            String formulaName = "";
            try {
                // Shows the last string of the key's list, which is the longest joined formula,
                // e.g. "A : 500 , B : 125"; a missing key leaves the text empty.
                List<String> temp = new_b_mgs.get(brandDrugs.get(position).getDumb().trim());
                formulaName = (temp.get(temp.size() - 1));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            holder.formulaName.setText(formulaName);

            // Restores the stored quantity so a recycled row shows its own value; this setText
            // also fires onTextChanged, which writes the same value back.
            holder.quantity.setText(brandDrugs.get(position).getQuantity());
        }

        @Override
        public int getItemCount() {
            return brandDrugs.size();
        }

    }

    /**
     * Set by each NewDialogAdapter constructor to the brand name it was given.
     */
    String name;

    class NewDialogViewHolder extends RecyclerView.ViewHolder {

        TextView formulaName;
        TextView formulaType;
        TextView mg_TV;
        /**
         * Editable quantity whose text is copied into the row model on every change.
         */
        EditText quantity;

        public NewDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            formulaName = itemView.findViewById(R.id.formula_medicine);
            formulaType = itemView.findViewById(R.id.form_medicine);
            quantity = itemView.findViewById(R.id.dialog_editText);
            mg_TV = itemView.findViewById(R.id.mg_medicine);
            quantity.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // getAdapterPosition() is read on each change, so a recycled holder writes
                    // into the row it currently shows.
                    brandDrugs.get(getAdapterPosition()).setQuantity(quantity.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
    }


    //Interface to communicate between adapter and one of its fragments
    public interface FragmentCommunication {
        /**
         * Called by the Add button after it appends to OrdersFragment.listModel, once per filled
         * row.
         */
        void respond();
    }

}
