/*
 * Builds the settings screen. It inflates the binding, recolours the host activity's status bar,
 * fills the name and username labels from the shared preferences file named by
 * RegisterActivity.MyPREFERENCES, and gives each card an action. Most cards start another activity
 * or open the privacy or terms link from APIConstants with ACTION_VIEW. The delete card checks the
 * stored token and shows either the delete-account dialog or the login dialog; both are
 * non-cancelable and hosted by the activity's fragment manager. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.calsadex.Temp_Number.Temp_Number.activity.ui.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.FollowActivityCompose;
import com.calsadex.Temp_Number.Temp_Number.activity.NotificationActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.ReferralFriendsActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity;
import com.calsadex.Temp_Number.Temp_Number.api.constant.APIConstants;
import com.calsadex.Temp_Number.Temp_Number.databinding.FragmentSettingsBinding;
import com.calsadex.Temp_Number.Temp_Number.dialog.DeleteAccountDialogComposeWrapper;
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialogCompose;

public class SettingFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the fragment has no
     * view.
     */
    public FragmentSettingsBinding binding;

    // Email Address
    public String email = "";

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentSettingsBinding.inflate(inflater, container, false);

        View root = binding.getRoot();

        //set status bar with fragment
        Window window = requireActivity().getWindow();
// clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
// add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
// finally change the color
        window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.main_color));
        // The status bar colour and icon style are set on the activity window, not the fragment
        // view, so they apply to the whole activity each time this view is created.
        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(window, window.getDecorView());
        // False asks for light icons, which suit the main_color background set just above.
        windowInsetsController.setAppearanceLightStatusBars(false);

        // card Views
        LinearLayout notification_card = root.findViewById(R.id.notification_card);
        LinearLayout rate_card = root.findViewById(R.id.rate_card);
        LinearLayout follow_card = root.findViewById(R.id.follow_card);
        LinearLayout privacy_card = root.findViewById(R.id.privacy_card);
        LinearLayout terms_card = root.findViewById(R.id.terms_card);
        LinearLayout delete_card = root.findViewById(R.id.delete_card);
        LinearLayout refer_card = root.findViewById(R.id.refer_card);

        TextView nameTxt = root.findViewById(R.id.nameTxt);
        TextView usernameTxt = root.findViewById(R.id.usernameTxt);

        // Both labels fall back to an empty string when the key was never stored.
        SharedPreferences sharedPreferences = requireActivity().getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        nameTxt.setText(sharedPreferences.getString("name", ""));
        email = sharedPreferences.getString("username", "");
        usernameTxt.setText(email);

        // Token
        String token = requireActivity().getSharedPreferences(RegisterActivity.MyPREFERENCES,
                Context.MODE_PRIVATE).getString("token", "");


        rate_card.setOnClickListener(v -> rateApp());

        refer_card.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), ReferralFriendsActivity.class));


        });

        notification_card.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), NotificationActivity.class));

        });

        follow_card.setOnClickListener(v -> {
            startActivity(new Intent(requireActivity(), FollowActivityCompose.class));
        });

        privacy_card.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(APIConstants.PRIVACY_URL.getValue()));
            startActivity(intent);
        });

        terms_card.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(APIConstants.TERMS_URL.getValue()));
            startActivity(intent);
        });


        delete_card.setOnClickListener(v -> {
            // The token was read once, when the view was created. A login that happens while this
            // view exists is not seen here until the view is rebuilt, and an empty or missing
            // token shows the login dialog instead of the delete dialog.
            if (token.isEmpty()) {
                showMessage();
            } else {
                DialogFragment deleteDialog = new DeleteAccountDialogComposeWrapper();
                // Non-cancelable means back presses and outside taps do not dismiss it, so the
                // dialog itself must close.
                deleteDialog.setCancelable(false);
                deleteDialog.show(requireActivity().getSupportFragmentManager(), "Delete Dialog");
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept alive through this
        // fragment.
        binding = null;
    }


    /**
     * Shows the login dialog under the tag "Login Dialog" when delete is tapped without a token.
     */
    private void showMessage() {
        DialogFragment deleteDialog = new LoginDialogCompose();
        deleteDialog.setCancelable(false);
        deleteDialog.show(requireActivity().getSupportFragmentManager(), "Login Dialog");
    }


    private void rateApp() {
        // The market scheme with this app's package name targets its store listing. If no
        // installed app handles it, startActivity throws ActivityNotFoundException and a short
        // toast is shown instead.
        Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), "No app store found to open", Toast.LENGTH_SHORT).show();
        }
    }

}
