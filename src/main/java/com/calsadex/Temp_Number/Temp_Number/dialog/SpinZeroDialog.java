/*
 * In onCreateView it inflates SpinZeroDialogBinding, styles the dialog window and wires yesBtn to
 * dismiss. No result goes back to whoever showed the dialog.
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

import com.calsadex.Temp_Number.Temp_Number.databinding.SpinZeroDialogBinding;

/**
 * Shown when a spin lands on zero coins. Its one button only dismisses.
 */
public class SpinZeroDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Passing false inflates with the container's layout parameters but leaves attaching the
        // view to the fragment.
        SpinZeroDialogBinding binding = SpinZeroDialogBinding.inflate(inflater, container, false);

        // Transparent background and no title bar
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestFeature has to run before the window receives its content view. The fragment
            // only installs the returned view after onCreateView, so this call must stay in this
            // method and not move later.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        binding.yesBtn.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }
}
