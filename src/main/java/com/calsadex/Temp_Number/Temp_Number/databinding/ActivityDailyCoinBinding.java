/*
 * Binds twenty-one views of the activity_daily_coin layout to typed final fields. These include an
 * AdView, a Lottie animation view, several AppCompat buttons, a SwitchCompat, and seven image
 * views named id1 through id7. inflate builds the layout and forwards its root to bind, and bind
 * also works on a tree inflated elsewhere. bind looks up each id in a fixed sequence and throws at
 * the first one missing, naming that id. When every view is found, the root is cast to
 * ConstraintLayout and all the views are passed to the constructor in the same order.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityDailyCoinBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; it is distinct from topBack, which is a ConstraintLayout
   * nested inside it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatButton closeBtn;

  @NonNull
  public final ImageView id1;

  @NonNull
  public final ImageView id2;

  @NonNull
  public final ImageView id3;

  @NonNull
  public final ImageView id4;

  @NonNull
  public final ImageView id5;

  @NonNull
  public final ImageView id6;

  @NonNull
  public final ImageView id7;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final CardView mainBackId;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final AppCompatButton openBtn;

  @NonNull
  public final LinearLayout subView;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * This field is a ConstraintLayout found by id beneath the root, so it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout topBack;

  @NonNull
  public final TextView topViewBottom;

  @NonNull
  public final ImageView videoBtn;

  @NonNull
  public final AppCompatButton watchButton;

  /**
   * Parameter order must stay aligned with the argument list in bind. Eleven of the parameters are
   * ImageViews and three are AppCompatButtons, so a reordering among them would compile and
   * silently wire the wrong view to a field.
   */
  public ActivityDailyCoinBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull LottieAnimationView animationView, @NonNull ImageView backBtn,
      @NonNull AppCompatButton closeBtn, @NonNull ImageView id1, @NonNull ImageView id2,
      @NonNull ImageView id3, @NonNull ImageView id4, @NonNull ImageView id5, @NonNull ImageView id6,
      @NonNull ImageView id7, @NonNull ImageView imageview, @NonNull CardView mainBackId,
      @NonNull TextView messageLabel, @NonNull AppCompatButton openBtn,
      @NonNull LinearLayout subView, @NonNull SwitchCompat switchView,
      @NonNull ConstraintLayout topBack, @NonNull TextView topViewBottom,
      @NonNull ImageView videoBtn, @NonNull AppCompatButton watchButton) {
    this.rootView = rootView;
    this.adView = adView;
    this.animationView = animationView;
    this.backBtn = backBtn;
    this.closeBtn = closeBtn;
    this.id1 = id1;
    this.id2 = id2;
    this.id3 = id3;
    this.id4 = id4;
    this.id5 = id5;
    this.id6 = id6;
    this.id7 = id7;
    this.imageview = imageview;
    this.mainBackId = mainBackId;
    this.messageLabel = messageLabel;
    this.openBtn = openBtn;
    this.subView = subView;
    this.switchView = switchView;
    this.topBack = topBack;
    this.topViewBottom = topViewBottom;
    this.videoBtn = videoBtn;
    this.watchButton = watchButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets parent supply layout params, and the returned view
    // is the new root rather than parent.
    View root = inflater.inflate(R.layout.activity_daily_coin, parent, false);
    // If this is true, parent must not be null, because addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyCoinBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Each step records the id before the lookup. That way, after a break, id names exactly the
    // view that was absent, and only the first absent view in this order is reported.
    missingId: {
      id = R.id.adView;
      // The generic lookup casts to the declared type, so a view with id adView that is not an
      // AdView throws ClassCastException here instead of being reported as missing.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      AppCompatButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      // The seven ids id1 through id7 are resolved one by one, in sequence. If only id4 is absent,
      // id1 to id3 are found and the error names id/id4.
      id = R.id.id1;
      ImageView id1 = ViewBindings.findChildViewById(rootView, id);
      if (id1 == null) {
        break missingId;
      }

      id = R.id.id2;
      ImageView id2 = ViewBindings.findChildViewById(rootView, id);
      if (id2 == null) {
        break missingId;
      }

      id = R.id.id3;
      ImageView id3 = ViewBindings.findChildViewById(rootView, id);
      if (id3 == null) {
        break missingId;
      }

      id = R.id.id4;
      ImageView id4 = ViewBindings.findChildViewById(rootView, id);
      if (id4 == null) {
        break missingId;
      }

      id = R.id.id5;
      ImageView id5 = ViewBindings.findChildViewById(rootView, id);
      if (id5 == null) {
        break missingId;
      }

      id = R.id.id6;
      ImageView id6 = ViewBindings.findChildViewById(rootView, id);
      if (id6 == null) {
        break missingId;
      }

      id = R.id.id7;
      ImageView id7 = ViewBindings.findChildViewById(rootView, id);
      if (id7 == null) {
        break missingId;
      }

      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      // The resource id is main_back_id while the field is mainBackId, and the error message uses
      // the resource form.
      id = R.id.main_back_id;
      CardView mainBackId = ViewBindings.findChildViewById(rootView, id);
      if (mainBackId == null) {
        break missingId;
      }

      id = R.id.messageLabel;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.openBtn;
      AppCompatButton openBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBtn == null) {
        break missingId;
      }

      id = R.id.subView;
      LinearLayout subView = ViewBindings.findChildViewById(rootView, id);
      if (subView == null) {
        break missingId;
      }

      id = R.id.switchView;
      // The view with id switchView must be a SwitchCompat or a subclass for this assignment to
      // succeed.
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.topBack;
      // topBack shares the root's ConstraintLayout class, but it is found by id like the other
      // children.
      ConstraintLayout topBack = ViewBindings.findChildViewById(rootView, id);
      if (topBack == null) {
        break missingId;
      }

      id = R.id.topViewBottom;
      TextView topViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (topViewBottom == null) {
        break missingId;
      }

      id = R.id.videoBtn;
      ImageView videoBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoBtn == null) {
        break missingId;
      }

      id = R.id.watchButton;
      AppCompatButton watchButton = ViewBindings.findChildViewById(rootView, id);
      if (watchButton == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout. Arguments follow
      // the same order as the constructor's parameters.
      return new ActivityDailyCoinBinding((ConstraintLayout) rootView, adView, animationView,
          backBtn, closeBtn, id1, id2, id3, id4, id5, id6, id7, imageview, mainBackId, messageLabel,
          openBtn, subView, switchView, topBack, topViewBottom, videoBtn, watchButton);
    }
    // This line is reached only by a break, and getResourceName turns the numeric id back into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
