package com.calsadex.Temp_Number.Temp_Number.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.listener.DefaultListener;

/**
 * Confirmation dialog: the confirm button dismisses and then calls the listener passed to the
 * constructor. The cancel button only dismisses.
 */
public class SpinSuccessDialog extends DialogFragment {
    public DefaultListener listener;
    public SpinSuccessDialog(DefaultListener listener) {
        this.listener = listener;
    }

    /**
     * The fragment manager's: the copy that it rebuilds after the activity is recreated has no
     * listener, so onCreate closes it at once.
     */
    public SpinSuccessDialog() {
        this(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the DialogFragment attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.spin_success_dialog, container, false);

        // Transparent background and no title bar
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Title removal must be requested before the dialog content is set, so it is done here
            // while the view is still being built.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Get the confirm and cancel buttons
        Button deactivateButton = rootView.findViewById(R.id.yesBtn);
        Button cancelButton = rootView.findViewById(R.id.noBtn);


        // Set click listeners for the buttons
        cancelButton.setOnClickListener(v -> {
            // Handle Cancel button click
            dismiss(); // Close the dialog
        });

        deactivateButton.setOnClickListener(v -> {
            // Handle confirm button click
            dismiss(); // Close the dialog
            // Runs after dismiss(), so the callback fires while the dialog is already closing.
            // Only confirm reaches this line.
            listener.defaultCallback();
        });

        return rootView;
    }
}
