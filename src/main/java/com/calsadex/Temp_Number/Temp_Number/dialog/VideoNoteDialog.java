/*
 * Shows a note dialog in a window with a transparent background and no title bar, where the
 * confirm button and the close icon both just dismiss it. When MainActivity.isPremium is false, it
 * replaces the layout's placeholder ad view with a newly built medium-rectangle AdView and starts
 * loading an ad into it. For premium users the placeholder is hidden instead. The flag is read
 * each time the view is created.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.MainActivity;

public class VideoNoteDialog extends DialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.video_note_dialog, container, false);

        // Transparent background and no title bar
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Get the confirm and close buttons
        Button deactivateButton = rootView.findViewById(R.id.yesBtn);
        ImageView closeBtn = rootView.findViewById(R.id.closeBtn);

        deactivateButton.setOnClickListener(v -> {
            dismiss(); // Close the dialog
        });

        closeBtn.setOnClickListener(v -> {
            dismiss(); // Close the dialog
        });

        if (!MainActivity.isPremium){
            // Create and configure an AdView
            AdView newAdView = new AdView(requireContext());
            newAdView.setAdSize(AdSize.MEDIUM_RECTANGLE);
            newAdView.setAdUnitId(getString(R.string.banner_ads_large));

            AdView adView = rootView.findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();

            // Put the configured AdView in the layout slot and load it
            ViewGroup adParent = (ViewGroup) adView.getParent();
            // The new view takes the placeholder's position, id and layout params, so lookups by
            // R.id.adView and the layout's placement both find it in the same spot. The old view
            // still holds its params after it is removed, so reading them from it afterwards
            // works.
            int adIndex = adParent.indexOfChild(adView);
            adParent.removeView(adView);
            newAdView.setId(R.id.adView);
            adParent.addView(newAdView, adIndex, adView.getLayoutParams());
            newAdView.loadAd(adRequest);
        }else {
            AdView adView = rootView.findViewById(R.id.adView);
            // GONE rather than INVISIBLE, so the empty ad slot takes up no space in the dialog.
            adView.setVisibility(View.GONE);
        }
        return rootView;
    }
}
