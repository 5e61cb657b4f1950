/*
 * Shows a dialog with a title, a description and one button that closes it, in a window with a
 * transparent background and no title bar. The constructor sets the two texts. onSaveInstanceState
 * writes them to the saved state, and onCreate reads them back when the fragment manager rebuilds
 * the dialog through the no-argument constructor. Because of that round trip, the rebuilt copy
 * shows the same texts when onCreateView fills the two text views.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calsadex.Temp_Number.Temp_Number.R;

public class SuccessDialog extends DialogFragment {

    public String description;
    public String title;
    public SuccessDialog(String title,String description) {
        this.description = description;
        this.title = title;
    }

    /** The fragment manager's, for the copy that it rebuilds; onCreate gives it back its texts. */
    public SuccessDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a rebuilt dialog gets a non-null bundle, and a fresh one keeps the texts from its
        // constructor. A key missing from the bundle leaves its field null.
        if (savedInstanceState != null) {
            title = savedInstanceState.getString("title");
            description = savedInstanceState.getString("description");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("title", title);
        outState.putString("description", description);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.succes_dialog, container, false);

        // Transparent background and no title bar
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature must run before the dialog window gets its content, so it is called
            // here while the view is still being built rather than after it is returned.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Get the confirm button
        Button deactivateButton = rootView.findViewById(R.id.yesBtn);

        TextView titleView = rootView.findViewById(R.id.titleText);
        TextView descView = rootView.findViewById(R.id.desText);

        descView.setText(description);
        titleView.setText(title);

        // Set click listener for the button
        deactivateButton.setOnClickListener(v -> {
            dismiss(); // Close the dialog
        });

        return rootView;
    }
}
