/*
 * Shows the premium-purchase celebration from a view-binding layout inside a DialogFragment.
 * onCreateView inflates the layout, makes the dialog window transparent with no title bar, and
 * wires the close icon to dismiss.
 */
package com.calsadex.Temp_Number.Temp_Number.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calsadex.Temp_Number.Temp_Number.databinding.PremiumDialogBinding;

/**
 * Celebrates a premium purchase the backend accepted. The close icon only dismisses.
 */
public class PremiumDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base call's result is not used; the view returned is the inflated binding root.
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment adds the returned view itself.
        PremiumDialogBinding binding = PremiumDialogBinding.inflate(inflater, container, false);

        // Transparent background and no title bar
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        binding.closeBtn.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }
}
