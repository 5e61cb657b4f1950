/*
 * Binds the activity_suprise layout: its root ConstraintLayout, an AdView from the Google Mobile
 * Ads library, two CardViews, two buttons, two text views and two image views. The inflate methods
 * build the tree and hand it to bind. bind checks nine ids in order and either returns a filled
 * binding or throws a NullPointerException naming the first id it could not find. Callers then
 * reach the views through the public final fields, and reach the whole tree through getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.calsadex.Temp_Number.Temp_Number.R;

/**
 * The AdView is found and returned like any other child. Loading or showing an ad is left to
 * whoever uses this binding.
 */
public final class ActivitySupriseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final CardView boxView;

  @NonNull
  public final AppCompatButton closeBtn;

  @NonNull
  public final TextView errorTxt;

  @NonNull
  public final AppCompatButton openBtn;

  @NonNull
  public final CardView openView;

  @NonNull
  public final TextView topTextView;

  @NonNull
  public final ImageView videoBtn;

  public ActivitySupriseBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageView backBtn, @NonNull CardView boxView, @NonNull AppCompatButton closeBtn,
      @NonNull TextView errorTxt, @NonNull AppCompatButton openBtn, @NonNull CardView openView,
      @NonNull TextView topTextView, @NonNull ImageView videoBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.backBtn = backBtn;
    this.boxView = boxView;
    this.closeBtn = closeBtn;
    this.errorTxt = errorTxt;
    this.openBtn = openBtn;
    this.openView = openView;
    this.topTextView = topTextView;
    this.videoBtn = videoBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupriseBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here. Attaching happens in the branch below
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_suprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupriseBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the code after this block with id left set, so the exception can
    // name that view.
    missingId: {
      id = R.id.adView;
      // The AdView class must be present in the layout under this id, or the inferred cast fails
      // with ClassCastException.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // This id uses underscores but the field is boxView. Error_txt, open_view and top_text_view
      // follow the same pattern.
      id = R.id.box_view;
      CardView boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.error_txt;
      TextView errorTxt = ViewBindings.findChildViewById(rootView, id);
      if (errorTxt == null) {
        break missingId;
      }

      id = R.id.openBtn;
      AppCompatButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.open_view;
      CardView openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.top_text_view;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      id = R.id.videoBtn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and the argument order must match the constructor,
      // because closeBtn and openBtn are both AppCompatButton.
      return new ActivitySupriseBinding((ConstraintLayout) rootView, adView, backBtn, boxView,
          closeBtn, errorTxt, openBtn, openView, topTextView, videoBtn);
    }
    // For example, if box_view were absent, id would equal R.id.box_view and the message would end
    // with a name of the form package:id/box_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
