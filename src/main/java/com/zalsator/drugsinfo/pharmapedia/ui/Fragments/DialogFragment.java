/*
 * Dialog built on the platform DialogFragment. onCreate reads a "bid" string from its arguments.
 * onCreateDialog inflates its layout, finds the RecyclerView, runs getBrandDrugModels for that
 * value and returns a new Dialog for the hosting activity.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsator.drugsinfo.pharmapedia.R;
import com.zalsator.drugsinfo.pharmapedia.SqLiteDatabase.DatabaseHelper;

public class DialogFragment extends android.app.DialogFragment {
    private static final String BID = "bid";
    RecyclerView recyclerView;


    private String mBid;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, mBid stays null and is passed as null to getBrandDrugModels.
        if (getArguments() != null) {
            mBid = getArguments().getString(BID);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_dialogfragment, null);
        recyclerView = view.findViewById(R.id.dialog_recyclerView);
        DatabaseHelper helper = new DatabaseHelper(getContext());
        helper.getBrandDrugModels(mBid);
        return new Dialog(getActivity());

    }
}
