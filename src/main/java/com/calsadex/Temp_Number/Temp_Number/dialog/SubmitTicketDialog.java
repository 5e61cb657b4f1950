package com.calsadex.Temp_Number.Temp_Number.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.listener.RefreshListener;

/**
 * Ticket confirmation dialog. Only the confirm button reaches the listener, and only through
 * callback(). The close icon and cancel button both just dismiss.
 */
public class SubmitTicketDialog extends DialogFragment {
    public final RefreshListener listener;
    public SubmitTicketDialog(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * The fragment manager's: the copy that it rebuilds after the activity is recreated has no
     * listener, so onCreate closes it at once.
     */
    public SubmitTicketDialog() {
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
        View rootView = inflater.inflate(R.layout.submit_ticket_dialog, container, false);

        // Transparent background and no title bar
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Get the confirm, cancel and close buttons
        Button deactivateButton = rootView.findViewById(R.id.yesBtn);
        Button cancelButton = rootView.findViewById(R.id.noBtn);
        ImageView closeBtn = rootView.findViewById(R.id.closeBtn);

        // The close icon behaves the same as the cancel button.
        closeBtn.setOnClickListener(v -> dismiss());
        // Set click listeners for the buttons
        deactivateButton.setOnClickListener(v -> {
            dismiss(); // Close the dialog
            // Called after dismiss(), so the listener runs with the dialog already closing.
            // callBackData is never called from here.
            listener.callback();

        });

        cancelButton.setOnClickListener(v -> {
            // Handle Cancel button click
            dismiss(); // Close the dialog
        });

        return rootView;
    }
}
