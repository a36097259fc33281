/*
 * Shows six text sections of one drug as panels that fold and unfold: overview, indications,
 * contraindications, side effects, warnings and high risk. setDrugModel stores the drug before the
 * view is built. onCreateView then finds all views and wires clicks, copies the drug's six strings
 * into fields, and writes them into the text views, in that order. onClick toggles a section by
 * swapping its up and down arrow images and hiding or showing its text. One shared listener serves
 * every section.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalsator.drugsinfo.pharmapedia.Models.DrugModel;
import com.zalsator.drugsinfo.pharmapedia.R;

public class DetailsFragment extends Fragment implements View.OnClickListener {
    /**
     * Arrow images by section number: 1 overview, 2 indications, 3 contraindications, 4 side
     * effects, 5 warnings, 6 high risk. The same numbering holds for the layouts in
     * InitializeViews.
     */
    private ImageView up1,up2,up3,up4,up5,up6,down1,down2,down3,down4,down5,down6;
    private TextView overView_textView, indication_textView, contradicition_textView,sideEffect_textView,warning_TextView,highRisk_TextView ;
    /**
     * Start as empty strings, so with no drug model set each section is given empty text.
     */
    private String warning = "" ,risk = "", overview= "", effects="", contraiIndications = "",indicatinos="";
    private DrugModel drugModel ;

    /**
     * Must be called before onCreateView, the only place the model is read.
     */
    public void setDrugModel(DrugModel drugModel) {
        this.drugModel = drugModel;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details, container, false);
        // Views are found first because SettingData writes into the text views that
        // InitializeViews assigns; swapping these calls would dereference null fields.
        InitializeViews(view);
        GettingDataFromDB();
        SettingData();
        return view;
    }

    private void SettingData() {

       overView_textView.setText(overview);
       indication_textView.setText(indicatinos);
       contradicition_textView.setText(contraiIndications);
       sideEffect_textView.setText(effects);
       warning_TextView.setText(warning);
       highRisk_TextView.setText(risk);
    }

    private void GettingDataFromDB() {
        // The if guards only the try block; with a null model the fields keep their empty
        // defaults.
        if (this.drugModel!=null)
        try {
            overview = drugModel.getOverview();
            indicatinos = drugModel.getIndicatinos();
            contraiIndications = drugModel.getContraiIndications();
            effects = drugModel.getEffects();
            warning  = drugModel.getWarning();
            risk  = drugModel.getRisk();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void InitializeViews(View view) {
        up1 = view.findViewById(R.id.ImageView_up_1);
        down1 = view.findViewById(R.id.ImageView_down_1);
        up2 = view.findViewById(R.id.ImageView_up_2);
        down2 = view.findViewById(R.id.ImageView_down_2);
        up3 = view.findViewById(R.id.ImageView_up_3);
        down3 = view.findViewById(R.id.ImageView_down_3);
        up4 = view.findViewById(R.id.ImageView_up_4);
        down4 = view.findViewById(R.id.ImageView_down_4);
        up5 = view.findViewById(R.id.ImageView_up_5);
        down5 = view.findViewById(R.id.ImageView_down_5);
        up6 = view.findViewById(R.id.ImageView_up_6);
        down6 = view.findViewById(R.id.ImageView_down_6);

        overView_textView = view.findViewById(R.id.OverView);
        indication_textView = view.findViewById(R.id.Indications);
        contradicition_textView = view.findViewById(R.id.Contraindications);
        sideEffect_textView = view.findViewById(R.id.SideEffects);
        warning_TextView = view.findViewById(R.id.Warnings);
        highRisk_TextView = view.findViewById(R.id.HighRisk);

        RelativeLayout layout1, layout2, layout3, layout4, layout5, layout6;

        layout1 = view.findViewById(R.id.OverView_layout);
        layout2 = view.findViewById(R.id.Indications_layout);
        layout3 = view.findViewById(R.id.Contraindications_layout);
        layout4 = view.findViewById(R.id.SideEffects_layout);
        layout5 = view.findViewById(R.id.Warnings_layout);
        layout6 = view.findViewById(R.id.HighRisk_layout);

        // Only the up arrows and the six header layouts get this fragment as listener; the down
        // arrows have no listener of their own.
        up1.setOnClickListener(this);
        up2.setOnClickListener(this);
        up3.setOnClickListener(this);
        up4.setOnClickListener(this);
        up5.setOnClickListener(this);
        up6.setOnClickListener(this);

        // DetailsFragment.this is the same object as this here; it routes header clicks into the
        // shared onClick.
        layout1.setOnClickListener(DetailsFragment.this);
        layout2.setOnClickListener(DetailsFragment.this);
        layout3.setOnClickListener(DetailsFragment.this);
        layout4.setOnClickListener(DetailsFragment.this);
        layout5.setOnClickListener(DetailsFragment.this);
        layout6.setOnClickListener(DetailsFragment.this);

    }

    @Override
    public void onClick(View v) {
        // Each up-arrow case collapses a section: hide up, show down, hide text. Each layout case
        // expands it: show up, hide down, show text. Clicking the header of an open section just
        // re-applies the open state.
        switch (v.getId()) {
            case R.id.ImageView_up_1:
                up1.setVisibility(View.GONE);
                down1.setVisibility(View.VISIBLE);
                overView_textView.setVisibility(View.GONE);
                break;
            case R.id.ImageView_up_2:
                up2.setVisibility(View.GONE);
                down2.setVisibility(View.VISIBLE);
                indication_textView.setVisibility(View.GONE);


                break;
            case R.id.ImageView_up_3:

                up3.setVisibility(View.GONE);
                down3.setVisibility(View.VISIBLE);
                contradicition_textView.setVisibility(View.GONE);
                break;
            case R.id.ImageView_up_4:
                up4.setVisibility(View.GONE);
                down4.setVisibility(View.VISIBLE);
                sideEffect_textView.setVisibility(View.GONE);
                break;
            case R.id.ImageView_up_5:

                up5.setVisibility(View.GONE);
                down5.setVisibility(View.VISIBLE);
                warning_TextView.setVisibility(View.GONE);
                break;
            case R.id.ImageView_up_6:
                up6.setVisibility(View.GONE);
                down6.setVisibility(View.VISIBLE);
                highRisk_TextView.setVisibility(View.GONE);
                break;


            // Header clicks open their section again. For example, clicking OverView_layout after
            // collapsing section 1 restores up1 and the overview text.
            case R.id.OverView_layout:
                up1.setVisibility(View.VISIBLE);
                down1.setVisibility(View.GONE);

                overView_textView.setVisibility(View.VISIBLE);
                break;
            case R.id.Indications_layout:
                up2.setVisibility(View.VISIBLE);
                down2.setVisibility(View.GONE);

                indication_textView.setVisibility(View.VISIBLE);
                break;
            case R.id.Contraindications_layout:

                up3.setVisibility(View.VISIBLE);
                down3.setVisibility(View.GONE);
                contradicition_textView.setVisibility(View.VISIBLE);

                break;
            case R.id.SideEffects_layout:
                up4.setVisibility(View.VISIBLE);
                down4.setVisibility(View.GONE);

                sideEffect_textView.setVisibility(View.VISIBLE);
                break;
            case R.id.Warnings_layout:

                up5.setVisibility(View.VISIBLE);
                down5.setVisibility(View.GONE);

                warning_TextView.setVisibility(View.VISIBLE);
                break;
            case R.id.HighRisk_layout:
                up6.setVisibility(View.VISIBLE);
                down6.setVisibility(View.GONE);
                highRisk_TextView.setVisibility(View.VISIBLE);
                // Any other view id changes nothing.
                break;
        }

    }
}
