/*
 * Inflates the activity_payment_complete layout and binds its root ConstraintLayout and six
 * children to final fields; one of those children is a LottieAnimationView from the Lottie
 * library. Both inflate overloads end in bind, which resolves each id in turn and passes the views
 * to the constructor, throwing if any view is absent.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityPaymentCompleteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView expireDateView;

  @NonNull
  public final LinearLayout mainBtn;

  @NonNull
  public final TextView mainBtnTxt;

  @NonNull
  public final TextView orderNumberView;

  @NonNull
  public final TextView phoneNumberView;

  public ActivityPaymentCompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull TextView expireDateView,
      @NonNull LinearLayout mainBtn, @NonNull TextView mainBtnTxt,
      @NonNull TextView orderNumberView, @NonNull TextView phoneNumberView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.expireDateView = expireDateView;
    this.mainBtn = mainBtn;
    this.mainBtnTxt = mainBtnTxt;
    this.orderNumberView = orderNumberView;
    this.phoneNumberView = phoneNumberView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added to parent below, and only when
    // attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentCompleteBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // Lookups run from animationView to phoneNumberView and stop at the first absent id. A child
      // that has a matching id but a different class throws ClassCastException at its assignment
      // instead.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.expireDateView;
      TextView expireDateView = ViewBindings.findChildViewById(rootView, id);
      if (expireDateView == null) {
        break missingId;
      }

      id = R.id.mainBtn;
      LinearLayout mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.mainBtnTxt;
      TextView mainBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnTxt == null) {
        break missingId;
      }

      id = R.id.orderNumberView;
      TextView orderNumberView = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberView == null) {
        break missingId;
      }

      id = R.id.phoneNumberView;
      TextView phoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberView == null) {
        break missingId;
      }

      // The root is cast without a check, so bind needs a ConstraintLayout root even when all six
      // children are found.
      return new ActivityPaymentCompleteBinding((ConstraintLayout) rootView, animationView,
          expireDateView, mainBtn, mainBtnTxt, orderNumberView, phoneNumberView);
    }
    // Turns the last id tried into its full resource name. For instance, if only orderNumberView
    // is absent, four lookups succeed first and the message names orderNumberView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
