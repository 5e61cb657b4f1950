package com.calsadex.Temp_Number.Temp_Number.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The wait shown while an interstitial ad loads: a spinner and "Loading ad..." on a white card.
 * It belongs to the activity it was made with, which getActivity() returns. Back does not close
 * it; the ad manager calls show() and dismiss().
 */
public class AdLoadingDialog extends Dialog {
    private final Activity activity;

    public AdLoadingDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);

        int padding = dp(24);
        LinearLayout card = new LinearLayout(activity);
        card.setOrientation(LinearLayout.HORIZONTAL);
        card.setGravity(Gravity.CENTER_VERTICAL);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(16));
        card.setBackground(background);

        ProgressBar progressBar = new ProgressBar(activity);
        card.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));

        TextView message = new TextView(activity);
        message.setText("Loading ad...");
        message.setTextColor(Color.parseColor("#1A1A1A"));
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams messageParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        messageParams.setMarginStart(dp(16));
        card.addView(message, messageParams);

        setContentView(card);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * A closing activity has no window left to show in, so nothing is shown then.
     */
    @Override
    public void show() {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        super.show();
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }
}
