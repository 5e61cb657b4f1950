/*
 * Gives typed access to the animation view, the button container and the button text of the
 * activity_renew_succes layout. The inflate overloads build that tree and call bind, and bind can
 * also be used on a tree inflated elsewhere. Bind checks the three views in declaration order and
 * builds the binding from them and the root.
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

public final class ActivityRenewSuccesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Must be a LottieAnimationView from the Lottie library. A view with id animationView of another
   * class makes bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LinearLayout mainBtn;

  @NonNull
  public final TextView mainBtnTxt;

  public ActivityRenewSuccesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LinearLayout mainBtn,
      @NonNull TextView mainBtnTxt) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.mainBtn = mainBtn;
    this.mainBtnTxt = mainBtnTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRenewSuccesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewSuccesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is never attached inside the inflater. Attaching
    // happens only in the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_renew_succes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewSuccesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is recorded before each search so a break names the first missing view. For
      // example, with mainBtn absent, mainBtnTxt is never searched.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      // Reached only after all three searches succeed. The root must be a ConstraintLayout for
      // this cast.
      return new ActivityRenewSuccesBinding((ConstraintLayout) rootView, animationView, mainBtn,
          mainBtnTxt);
    }
    // Converts the recorded id to its resource name and throws NullPointerException carrying it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
