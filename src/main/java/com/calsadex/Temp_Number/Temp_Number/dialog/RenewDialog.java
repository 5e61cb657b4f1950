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

import com.calsadex.Temp_Number.Temp_Number.databinding.RenewDialogBinding;
import com.calsadex.Temp_Number.Temp_Number.listener.RenewListener;
import com.calsadex.Temp_Number.Temp_Number.model.PurchasedNumbers;

/**
 * Offers to renew a number that expires soon. Yes hands the whole number to callbackRenew, no
 * hands its phone number to callBackCancel; both close the dialog first.
 */
public class RenewDialog extends DialogFragment {
    public final PurchasedNumbers numbers;
    public final RenewListener listener;

    public RenewDialog(PurchasedNumbers numbers, RenewListener listener) {
        this.numbers = numbers;
        this.listener = listener;
    }

    /**
     * The fragment manager's: the copy that it rebuilds after the activity is recreated has no
     * listener, so onCreate closes it at once.
     */
    public RenewDialog() {
        this(null, null);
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
        RenewDialogBinding binding = RenewDialogBinding.inflate(inflater, container, false);

        // Transparent background and no title bar
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        binding.yesBtn.setOnClickListener(v -> {
            dismiss(); // Close the dialog
            listener.callbackRenew(numbers);
        });

        binding.noBtn.setOnClickListener(v -> {
            dismiss(); // Close the dialog
            listener.callBackCancel(numbers.phone_number);
        });

        return binding.getRoot();
    }
}
