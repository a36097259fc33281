/*
 * A framed-less dialog that shows the privacy policy layout with a pre-checked circle checkbox and
 * a link that opens the policy page through an ACTION_VIEW intent. onCreate locks the activity to
 * its current portrait or landscape orientation, and onDismiss gives orientation back to the user
 * setting. The OK button's click listener is attached in onStart, because AlertDialog buttons
 * exist only after the dialog has been shown, and it simply dismisses the dialog.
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
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalsator.drugsinfo.pharmapedia.R;
import com.uniquestudio.library.CircleCheckBox;

public class PrivacyPolicy extends DialogFragment {
    Button Yes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame around the dialog, and it uses the application's theme.
        int style = DialogFragment.STYLE_NO_FRAME;
        int theme = getActivity().getApplicationInfo().theme;
        setStyle(style, theme);
        // Portrait stays portrait and every other reported orientation is locked to landscape
        // until dismissal.
        if(this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Stores the given title in the arguments bundle under the key title.
     */
    public static PrivacyPolicy newInstance(String title) {
        PrivacyPolicy privacyPolicy = new PrivacyPolicy();
        Bundle args = new Bundle();
        args.putString("title", title);
        privacyPolicy.setArguments(args);
        return privacyPolicy;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The empty handler here is replaced in onStart by a listener that dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // No parent is passed because the AlertDialog supplies the container through setView.
        View view = inflater.inflate(R.layout.privacy_policy, null);
        TextView tvLink= view.findViewById(R.id.link_tv);
        CircleCheckBox checkBox = view.findViewById(R.id.circle_check_box);
        checkBox.setChecked(true);
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://privacy-policy.example/home"));
                startActivity(intent);
            }
        });
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Releases the lock taken in onCreate so the activity again follows the user's rotation
        // setting.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
    }

    @Override
    public void onStart() {
        super.onStart();

        AlertDialog dialog= (AlertDialog) getDialog();
        // After super.onStart the dialog has been shown, so the positive button exists at this
        // point.
        Yes=dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        Yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });


    }
}
