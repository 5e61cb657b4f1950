package com.calsadex.Temp_Number.Temp_Number.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import com.calsadex.Temp_Number.Temp_Number.databinding.LoadingIconBinding;

/**
 * A wait that shows the loading animation alone over the screen, dimmed by dimAmount (0 to 1).
 * Back does not close it; the screen calls show() and dismiss().
 */
public class LoadingIconDialog extends Dialog {

    public LoadingIconDialog(Context context, float dimAmount) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LoadingIconBinding binding = LoadingIconBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCancelable(false);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(dimAmount);
        }
    }
}
