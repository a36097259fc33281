/*
 * Shows a drug's dosage text in three collapsible cards, one each for adult, neonatal and
 * paediatric use. setCode loads the three lists of dose rows for a drug code from DatabaseHelper.
 * onCreateView binds the views and then calls setData, which turns each list into labelled text
 * and hides the card of any group that has no rows. onClick opens or closes a section's text and
 * swaps its up and down arrow icons. setCode must run before the view is created, because setData
 * reads the lists it fills.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.zalsator.drugsinfo.pharmapedia.Models.AdultModel;
import com.zalsator.drugsinfo.pharmapedia.Models.NeonatalModel;
import com.zalsator.drugsinfo.pharmapedia.Models.PaedriaticModel;
import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;

import java.util.ArrayList;

/**
 * Serves as its own click listener, and onClick tells the sources apart by view id.
 */
public class DosageFragment extends Fragment implements View.OnClickListener {

    /**
     * Dose rows for each age group as returned by the database; they stay null until setCode runs.
     */
    private ArrayList<AdultModel> adultModel;
    private ArrayList<NeonatalModel> neonatalModel;
    private ArrayList<PaedriaticModel> paedriaticModel;
    /**
     * Hold the formatted dose text, and onClick shows or hides them to open or close each section.
     */
    private TextView adult, neontntal, paedriatic;
    /**
     * Wrap a whole section, and setData hides one when its group produced no text.
     */
    private CardView adult_c, neontntal_c, paedriatic_c;
    /**
     * One up and one down arrow per section, numbered 1 for adult, 2 for neonatal and 3 for
     * paediatric; onClick makes one of each pair visible and the other gone.
     */
    private ImageView up_ImageView1, up_ImageView2, up_ImageView3,
            down_ImageView1, down_ImageView2, down_ImageView3;

    /**
     * Opens a new DatabaseHelper on each call and replaces all three lists with the rows for this
     * code, so the last call before onCreateView decides what is shown.
     */
    public void setCode(String code, Context mContext) {
        DatabaseHelper db = new DatabaseHelper(mContext);
        adultModel = db.getAdultDrug(code);
        neonatalModel = db.getNeonatalDrug(code);
        paedriaticModel = db.getPaedriaticDrug(code);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dosage, container, false);
        adult = view.findViewById(R.id.adultTextView);
        neontntal = view.findViewById(R.id.nenoatalTextView);
        paedriatic = view.findViewById(R.id.paedriticTextView);

        adult_c = view.findViewById(R.id.adultc);
        neontntal_c = view.findViewById(R.id.nenoatalc);
        paedriatic_c = view.findViewById(R.id.paedriticc);

        up_ImageView1 = view.findViewById(R.id.up1);
        up_ImageView2 = view.findViewById(R.id.up2);
        up_ImageView3 = view.findViewById(R.id.up3);

        down_ImageView1 = view.findViewById(R.id.down1);
        down_ImageView2 = view.findViewById(R.id.down2);
        down_ImageView3 = view.findViewById(R.id.down3);


        // The header layouts stay local because after setup only onClick needs them, and it
        // identifies them by id.
        RelativeLayout adultRelLayout = view.findViewById(R.id.adult_layout);
        RelativeLayout neonatalRelLayout = view.findViewById(R.id.nenoatal_layout);
        RelativeLayout peadritaicRelLayout = view.findViewById(R.id.paedritic_layout);
        // Runs only after every text view and card above is bound, because setData writes to them.
        setData();

        // Headers open a section and only the up arrows close it; the down arrows get no listener
        // here.
        adultRelLayout.setOnClickListener(this);
        neonatalRelLayout.setOnClickListener(this);
        peadritaicRelLayout.setOnClickListener(this);
        up_ImageView1.setOnClickListener(this);
        up_ImageView2.setOnClickListener(this);
        up_ImageView3.setOnClickListener(this);
        return view;
    }

    /**
     * Builds one text block per group, with five labelled lines for each row; for example, two
     * adult rows give ten lines in the adult text view.
     */
    private void setData() {
        try {
            StringBuilder adultString = new StringBuilder();
            StringBuilder nenontalString = new StringBuilder();
            StringBuilder paedriticString = new StringBuilder();

            for (AdultModel model : adultModel) {

                // The runs of spaces after each label line up the values in the text view, and the
                // padding differs between the three groups.
                adultString.append("Dose:              ").append(model.getDose()).append("\n").
                        append("Single Dose:   ").append(model.getSingle()).append("\n").
                        append("Frequency:     ").append(model.getFreq()).append("\n").
                        append("Route:             ").append(model.getRoute()).append("\n").
                        append("Instructions:  ").append(model.getInstruction()).append("\n");

            }

            for (NeonatalModel model : neonatalModel) {
                nenontalString.append("Dose:                  ").append(model.getDose()).append("\n").
                        append("Single Dose:       ").append(model.getSingle()).append("\n").
                        append("Frequency:         ").append(model.getFreq()).append("\n").
                        append("Route:                 ").append(model.getRoute()).append("\n").
                        append("Instructions:      ").append(model.getInstruction()).append("\n");
            }
            for (PaedriaticModel model : paedriaticModel) {
                paedriticString.append("Dose:          ").append(model.getDose()).append("\n").
                        append("Single Dose:   ").append(model.getSingle()).append("\n").
                        append("Frequency:     ").append(model.getFreq()).append("\n").
                        append("Route:         ").append(model.getRoute()).append("\n").
                        append("Instructions:  ").append(model.getInstruction()).append("\n");

            }

            // An empty builder means the list had no rows, so the whole card is hidden rather than
            // shown blank.
            if (String.valueOf(adultString).equals("")) {
                adult_c.setVisibility(View.GONE);

            } else {
                adult_c.setVisibility(View.VISIBLE);
                adult.setText(adultString.toString());
            }

            if (String.valueOf(nenontalString).equals("")) {
                neontntal_c.setVisibility(View.GONE);

            } else {

                neontntal_c.setVisibility(View.VISIBLE);
                neontntal.setText(nenontalString.toString());
            }
            if (String.valueOf(paedriticString).equals("")) {
                paedriatic_c.setVisibility(View.GONE);
            } else {
                paedriatic_c.setVisibility(View.VISIBLE);
                paedriatic.setText(paedriticString.toString());
            }
        } catch (Exception ex) {
            // Any exception, such as a null list when setCode did not run, is only printed, and
            // the remaining visibility and text steps are skipped.
            ex.printStackTrace();
        }


    }
    /**
     * Header taps always open and up-arrow taps always close; a repeated tap applies the same
     * state again instead of toggling it.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.adult_layout:
                up_ImageView1.setVisibility(View.VISIBLE);
                down_ImageView1.setVisibility(View.GONE);
                adult.setVisibility(View.VISIBLE);
                break;
            case R.id.up1:
                adult.setVisibility(View.GONE);
                up_ImageView1.setVisibility(View.GONE);
                down_ImageView1.setVisibility(View.VISIBLE);
                break;
            case R.id.nenoatal_layout:
                up_ImageView2.setVisibility(View.VISIBLE);
                down_ImageView2.setVisibility(View.GONE);
                neontntal.setVisibility(View.VISIBLE);
                break;
            case R.id.up2:
                neontntal.setVisibility(View.GONE);
                up_ImageView2.setVisibility(View.GONE);
                down_ImageView2.setVisibility(View.VISIBLE);
                break;
            case R.id.paedritic_layout:
                up_ImageView3.setVisibility(View.VISIBLE);
                down_ImageView3.setVisibility(View.GONE);
                paedriatic.setVisibility(View.VISIBLE);

                break;
            case R.id.up3:
                paedriatic.setVisibility(View.GONE);
                up_ImageView3.setVisibility(View.GONE);
                down_ImageView3.setVisibility(View.VISIBLE);
                break;
        }
    }
}
