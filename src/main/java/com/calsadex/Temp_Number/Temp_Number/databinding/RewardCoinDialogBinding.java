/*
 * Wraps the reward_coin_dialog layout in a holder that keeps the ConstraintLayout root, an ad
 * banner view, a close image, title and description texts, and a yes button. inflate creates the
 * tree and passes it to bind. bind looks up the five children by ID in a fixed order and builds
 * the holder only when all of them are found. Otherwise it throws an exception naming the first ID
 * that is missing.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.calsadex.Temp_Number.Temp_Number.R;

/**
 * The AdView field is the Google Mobile Ads banner found in the layout. The holder only stores the
 * reference and does nothing to load it.
 */
public final class RewardCoinDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton yesBtn;

  public RewardCoinDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageView closeBtn, @NonNull TextView desText, @NonNull TextView titleText,
      @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.closeBtn = closeBtn;
    this.desText = desText;
    this.titleText = titleText;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardCoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not resolved against a container, and the
    // view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the root gets matching layout params,
    // yet the new view is what gets returned. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.reward_coin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardCoinDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // adView is looked up first, so if it and later views are all absent, the error reports
      // adView. Each id assignment comes before its lookup so that a break leaves the failing ID
      // in id.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.desText;
      TextView desText = ViewBindings.findChildViewById(rootView, id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // The view given to bind must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RewardCoinDialogBinding((ConstraintLayout) rootView, adView, closeBtn, desText,
          titleText, yesBtn);
    }
    // getResourceName gives the full name of the missing ID, in the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
