/*
 * Supplies a ViewPager with clickable banner pages built from SliderResponse.Image entries, with
 * each image loaded by Glide from its image_url. A tap on an entry whose type is "url" opens its
 * path with an ACTION_VIEW intent. Any other type passes the path to manageActivity, which reads
 * the saved login token from the RegisterActivity shared preferences. Without a token it shows a
 * login dialog through the FragmentManager given to the constructor. With a token it starts the
 * screen that the path names, with any extras that screen needs.
 */
package com.calsadex.Temp_Number.Temp_Number.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.calsadex.Temp_Number.Temp_Number.R;
import com.calsadex.Temp_Number.Temp_Number.activity.CountryActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.DailyCoinActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.FreeCoinActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.NumbersActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.ReferralFriendsActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.RegisterActivity;
import com.calsadex.Temp_Number.Temp_Number.activity.SpinActivity;
import com.calsadex.Temp_Number.Temp_Number.dialog.LoginDialogCompose;
import com.calsadex.Temp_Number.Temp_Number.model.SliderResponse;

import java.util.ArrayList;
import java.util.Objects;

public class ViewPagerAdapter extends PagerAdapter {

    public Context context;
    public ArrayList<SliderResponse.Image> images;
    public LayoutInflater mLayoutInflater;
    public FragmentManager fragmentManager;
    /**
     * Flag image passed to NumbersActivity for the United States entries below.
     */
    public String usaFlag = "https://flags.example/flag/US.png";

    /**
     * The FragmentManager is used only when showMessage displays the login dialog.
     */
    public ViewPagerAdapter(Context context, ArrayList<SliderResponse.Image> images, FragmentManager supportFragManager) {
        this.context = context;
        this.images = images;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragmentManager = supportFragManager;
    }
    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The object is the page view returned by instantiateItem, so identity comparison decides
        // the match.
        return view == ((LinearLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.slider_view, container, false);
        ImageView imageView = itemView.findViewById(R.id.imageViewMain);
        // A null image_url leaves the image empty, but the click handler below is still attached.
        if(imageView != null && (images.get(position).image_url != null))
            Glide.with(context)
            .load(images.get(position).image_url)
            .into(imageView);
        if (imageView != null) {
            imageView.setOnClickListener(v -> {
                // The match is exact and case-sensitive, so only "url" opens the path as a link.
                if(images.get(position).type.equals("url")) {
                   Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(images.get(position).path));
                    context.startActivity(intent);
                } else {
                    // For this branch path holds a screen key rather than a URI.
                    manageActivity(images.get(position).path);
                }
            });
        }
        Objects.requireNonNull(container).addView(itemView);
        return itemView;
    }

    public final void manageActivity(String path) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(RegisterActivity.MyPREFERENCES, Context.MODE_PRIVATE);
        // A missing token defaults to an empty string, which counts as not logged in.
        String token = sharedPreferences.getString("token", "");
        if(token.isEmpty()){
            showMessage();
        } else {
            Intent in;
            // A path matching no case starts nothing and gives no feedback.
            switch (path) {
                // Opens NumbersActivity preset to the United States with the flag field, with
                // isUSA_Special set.
                case "USSpecialActivity":
                    in = new Intent(context, NumbersActivity.class);
                    in.putExtra("Country_Name", "United States");
                    in.putExtra("CountryFlag", usaFlag);
                    in.putExtra("isUSA_Special", true);
                    context.startActivity(in);
                    break;
                // The private and public cases both open CountryActivity and differ only in the
                // isFree extra: false here, true below.
                case "PrivateNumbersActivity":
                    in = new Intent(context, CountryActivity.class);
                    in.putExtra("isFree", false);
                    context.startActivity(in);
                    break;
                case "PublicNumbersActivity":
                    in = new Intent(context, CountryActivity.class);
                    in.putExtra("isFree", true);
                    context.startActivity(in);
                    break;
                // Uses the same country and flag as the US special case, but sets isSocial
                // instead.
                case "SocialNumberActivity":
                    in = new Intent(context, NumbersActivity.class);
                    in.putExtra("CountryFlag", usaFlag);
                    in.putExtra("Country_Name", "United States");
                    in.putExtra("isSocial", true);
                    context.startActivity(in);
                    break;
                // The remaining cases start their screens with no extras.
                case "FreeCoinActivity":
                    in = new Intent(context, FreeCoinActivity.class);
                    context.startActivity(in);
                    break;
                case "DailyCheckActivity":
                    in = new Intent(context, DailyCoinActivity.class);
                    context.startActivity(in);
                    break;
                // The key is spelled "SpainWheelActivity" and must match that spelling in the
                // path.
                case "SpainWheelActivity":
                    in = new Intent(context, SpinActivity.class);
                    context.startActivity(in);
                    break;
                case "ReferralFriendsActivity":
                    in = new Intent(context, ReferralFriendsActivity.class);
                    context.startActivity(in);
                    break;
            }
        }
    }

    public final void showMessage() {
        DialogFragment loginDialog = new LoginDialogCompose();
        // Non-cancelable, so a back press or an outside tap cannot close the dialog.
        loginDialog.setCancelable(false);
        loginDialog.show(fragmentManager, "Login Dialog");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object view) {
        // Removes the page view that instantiateItem added for this position.
        container.removeView((LinearLayout) view);
    }
}
