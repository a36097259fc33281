/*
 * Shows a disclaimer in an AlertDialog with a pre-checked circle check box, a text link that opens
 * a web page, and an OK button that closes it. onCreate freezes the screen orientation to the
 * current one, and onCreateDialog builds the dialog. onStart replaces the OK button's click
 * handler once the button exists, and onDismiss hands orientation back to the user setting.
 */
package com.zalsator.drugsinfo.pharmapedia.ui.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsator.drugsinfo.pharmapedia.R;
import com.uniquestudio.library.CircleCheckBox;

public class Disclaimer extends androidx.fragment.app.DialogFragment {
    Button Yes ;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, getActivity().getApplicationInfo().theme);
        // lock the current orientation while the dialog is shown
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else{

            // Any orientation other than portrait, including undefined, is treated as landscape.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        }

    }

    /**
     * Stores the title under the key "title" in the arguments bundle.
     */
    public   static Disclaimer newInstance(String title) {
        Disclaimer frag = new Disclaimer();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The empty listener only makes the builder add a positive button; its behavior is set in
        // onStart.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        View view = getActivity().getLayoutInflater().inflate(R.layout.disclaimer, null);
        TextView link_tv = view.findViewById(R.id.link_tv);

        CircleCheckBox circleCheckBox = view.findViewById(R.id.circle_check_box);
        circleCheckBox.setChecked(true);


        link_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // ACTION_VIEW with a web address lets the system pick an app to open it;
                // startActivity throws ActivityNotFoundException if none can.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://privacy-policy.example/home"));
                startActivity(i);

            }
        });



        builder.setView(view);

        return builder.create();
    }
    @Override
    public void onDismiss(final DialogInterface dialog) {

        super.onDismiss(dialog);

        // Restores the user's orientation preference that onCreate overrode.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

    }


    @Override
    public void onStart() {
        super.onStart();
        // super.onStart shows the dialog, and the AlertDialog's buttons exist only after that, so
        // getButton is called here rather than in onCreateDialog.
        AlertDialog dialog = (AlertDialog) getDialog();
        Yes = dialog.getButton(Dialog.BUTTON_POSITIVE);

        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Dialog dialog = getDialog();
                dialog.dismiss();
            }
        });
    }


}
