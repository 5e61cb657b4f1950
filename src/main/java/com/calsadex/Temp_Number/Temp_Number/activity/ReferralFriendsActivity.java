/*
 * Shows the user's referral link as shareable text and a QR code, plus how many people they
 * referred and what they earned. On create it builds the views, reads the saved token from shared
 * preferences and asks a presenter for the link and the referral status while a loading indicator
 * is shown. The presenter answers through displayReferralData and displayReferralList, which fill
 * in the link, QR image, counters and list. Two tab labels switch between an invite panel and a
 * referral panel by flipping view visibility and label fonts. On each start, premium users have
 * the ad strip hidden.
 */
package com.calsadex.Temp_Number.Temp_Number.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.adapter.RewardAdapter;
import com.calsadex.Temp_Number.Temp_Number.contractor.ReferralLinkPresenterContractor;
import com.calsadex.Temp_Number.Temp_Number.dialog.AdLoadingDialog;
import com.calsadex.Temp_Number.Temp_Number.model.ReferralDataResponse;
import com.calsadex.Temp_Number.Temp_Number.model.ReferralResponse;
import com.calsadex.Temp_Number.Temp_Number.presenter.ReferralLinkPresenter;
import com.calsadex.Temp_Number.Temp_Number.utils.LoadingHelper;

public class ReferralFriendsActivity extends Activity implements ReferralLinkPresenterContractor.View {

    public TextView referralTxt, inviteTxt;
    public InterstitialAd mInterstitialAd;
    public AdLoadingDialog adLoadingDialog;

    /**
     * Assigned in setupInviteAndReferralButtons during onCreate; displayReferralList depends on it
     * already being set.
     */
    public RecyclerView refferalRecyclerView;

    public LoadingHelper loadingHelper;

    /**
     * Placeholder until displayReferralData replaces it with the server link. The share button
     * reads it at tap time, so tapping before the response arrives shares this placeholder.
     */
    public String link = "www.google.com";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral_friends);

        setupStatusBar();
        // Created before the requests go out because displayReferralData dismisses it.
        loadingHelper = new LoadingHelper(this);

        setupBackButton();

        // Same preferences file the register flow names; a missing token falls back to an empty
        // string and is still sent.
        SharedPreferences loginSharedPreferences = getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);

        // One presenter issues both requests: the link result comes back through
        // displayReferralData and the status result through displayReferralList.
        ReferralLinkPresenter presenter = new ReferralLinkPresenter(this);
        presenter.getReferralLink(loginSharedPreferences.getString("token",""));
        presenter.getReferralStatus(loginSharedPreferences.getString("token",""));

        loadingHelper.show();

        setupShareLinkButton();
        // Must run before the next call, whose click listeners are attached to the two labels
        // assigned here.
        setupTextViewsAndLayouts();
        setupInviteAndReferralButtons();
    }

    public final void setupStatusBar() {
        Window window = getWindow();
        // Clearing translucency and asking to draw bar backgrounds lets the colours set below take
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.white));
        window.setNavigationBarColor(ContextCompat.getColor(this, R.color.black));

        WindowInsetsControllerCompat windowInsetsControllerCompat = WindowCompat.getInsetsController(window, window.getDecorView());
        // Light status bar appearance means dark icons, so they stay visible on the white status
        // bar.
        windowInsetsControllerCompat.setAppearanceLightStatusBars(true);
    }

    public final void setupBackButton() {
        ImageView backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(view -> onBackPressed());
    }

    public final void setupShareLinkButton() {
        Button shareLinkBtn = findViewById(R.id.shareLinkBtn);
        shareLinkBtn.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            // Built inside the listener so the message uses whatever link holds at the moment of
            // the tap.
            String shareMessage = "You were invited to try Temp Number. Get free bonus reward when you perform an action. The bigger the action, the bigger the reward ;) Use this link: " + link;
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            sendIntent.setType("text/plain");
            // A null title gives the system's default chooser heading.
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);
        });
    }

    public final void setupTextViewsAndLayouts() {
        referralTxt = findViewById(R.id.referralTxt);
        inviteTxt = findViewById(R.id.inviteTxt);
    }

    /**
     * Wires the two tabs. Invite shows the invite card, invite panel and bottom strip and hides
     * the referral card, list and both sub-views; referral does the exact reverse, so each tab
     * leaves every one of these views in a known state.
     */
    public final void setupInviteAndReferralButtons() {
        CardView referralBtn = findViewById(R.id.referralBtn);
        CardView inviteBtn = findViewById(R.id.inviteBtn);

        ConstraintLayout refView = findViewById(R.id.refView);
        ConstraintLayout subView1 = findViewById(R.id.subView1);
        ConstraintLayout subView2 = findViewById(R.id.subview2);

        refferalRecyclerView = findViewById(R.id.refferalRecyclerView);

        LinearLayout inviteView = findViewById(R.id.invite_view);
        LinearLayout inviteBack = findViewById(R.id.invite_back);

        LinearLayout bottomView = findViewById(R.id.bottom_view);

        inviteTxt.setOnClickListener(view -> {
            referralBtn.setVisibility(View.GONE);
            inviteBtn.setVisibility(View.VISIBLE);

            refView.setVisibility(View.GONE);
            refferalRecyclerView.setVisibility(View.GONE);
            subView1.setVisibility(View.GONE);
            subView2.setVisibility(View.GONE);

            inviteView.setVisibility(View.VISIBLE);
            inviteBack.setVisibility(View.VISIBLE);

            bottomView.setVisibility(View.VISIBLE);

            // Bolds the invite label and greys out the referral label.
            setTextViews(true);
        });

        referralTxt.setOnClickListener(view -> {
            referralBtn.setVisibility(View.VISIBLE);
            inviteBtn.setVisibility(View.GONE);

            refView.setVisibility(View.VISIBLE);
            refferalRecyclerView.setVisibility(View.VISIBLE);
            subView1.setVisibility(View.VISIBLE);
            subView2.setVisibility(View.VISIBLE);

            inviteView.setVisibility(View.GONE);
            inviteBack.setVisibility(View.GONE);

            bottomView.setVisibility(View.GONE);

            setTextViews(false);
        });
    }

    /**
     * Encodes the text as a 512 by 512 QR bit matrix and copies each cell into a bitmap, black for
     * set and white for clear, which is 262,144 setPixel calls. RGB_565 suffices because no
     * transparency is needed. If encoding throws, the stack trace is printed and the image view
     * keeps its previous content.
     */
    public final void generateQR(String inputValue) {
        ImageView barcodeImage = findViewById(R.id.qrCodeImageView);
        MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
        try {
            BitMatrix bitMatrix = multiFormatWriter.encode(inputValue, BarcodeFormat.QR_CODE, 512, 512);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bmp.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            barcodeImage.setImageBitmap(bmp);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void displayReferralData(ReferralResponse response, String errorMessage) {
        // Dismissed whether or not a response came back, so the loader never stays up after this
        // callback; displayReferralList does not dismiss it.
        loadingHelper.dismiss();

        // On a null response the link keeps its previous value and no QR code is drawn.
        if (response != null){
            link = response.referralLink;
            generateQR(link);
        }
    }

    /**
     * The selected tab gets the bold font and the darker grey #757575; the other gets the medium
     * font and the lighter #D3D3D3. Both fonts are loaded on every call.
     */
    public final void setTextViews(boolean isInviteSelected) {
        Typeface boldFont = ResourcesCompat.getFont(this, R.font.tajawal_bold);
        Typeface mediumFont = ResourcesCompat.getFont(this, R.font.tajawal_medium);

        if (isInviteSelected) {
            inviteTxt.setTypeface(boldFont);
            referralTxt.setTypeface(mediumFont);

            referralTxt.setTextColor(Color.parseColor("#D3D3D3"));
            inviteTxt.setTextColor(Color.parseColor("#757575"));
        } else {
            referralTxt.setTypeface(boldFont);
            inviteTxt.setTypeface(mediumFont);
            referralTxt.setTextColor(Color.parseColor("#757575"));
            inviteTxt.setTextColor(Color.parseColor("#D3D3D3"));
        }
    }

    @Override
    public void displayReferralList(ReferralDataResponse response, String errorMessage) {
        // A null response leaves the counters and list untouched.
        if (response != null) {
            TextView invitedTxt = findViewById(R.id.invited_txt);
            TextView rewardCoinTxt = findViewById(R.id.reward_coin_txt);

            invitedTxt.setText(String.valueOf(response.data.total_people_referred));
            rewardCoinTxt.setText(String.valueOf(response.data.total_referral_earnings));

            // A new vertical layout manager and adapter are set on each call, so a repeated
            // response replaces the whole list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            refferalRecyclerView.setLayoutManager(linearLayoutManager);

            RewardAdapter rewardAdapter = new RewardAdapter(response.data.referral_list);
            refferalRecyclerView.setAdapter(rewardAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Attaches an empty full-screen callback; mInterstitialAd must already hold an ad, since this
     * method never loads one.
     */
    public final void setInterstitialAd() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, so a premium flag set elsewhere takes effect on the next return
        // to this screen. When the flag is false nothing is reset, and the views keep whatever
        // state the layout or an earlier start left them in.
        if (MainActivity.isPremium) {
            // premium users get no banner ad, so the content fills the screen
            LinearLayout linearLayout = findViewById(R.id.adLayout);
            linearLayout.setVisibility(View.GONE);

            // Replaces the container's layout params entirely with match-parent and zero margins,
            // dropping any margins or other settings it had in the layout, so the content can use
            // the space freed by the hidden ad strip.
            LinearLayout layout = findViewById(R.id.mainBack);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            // Set new margins
            int marginLeft = 0;
            int marginTop = 0;
            int marginRight = 0;
            int marginBottom = 0;
            params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
            layout.setLayoutParams(params);
        }
    }
}
