/*
 * Wraps the dialog shown when no spin is left, giving typed access to its image and single confirm
 * button. inflate produces the view tree and forwards its root to bind. bind resolves
 * spinZeroImage then yesBtn and returns the binding, or throws with the resource name of whichever
 * is missing first.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

/**
 * Dialog for declaring No Spin Left
 */

public final class SpinZeroDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView spinZeroImage;

  /**
   * The dialog's only button; unlike the spin success dialog, this layout has no noBtn to look up.
   */
  @NonNull
  public final AppCompatButton yesBtn;

  public SpinZeroDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView spinZeroImage, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.spinZeroImage = spinZeroImage;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinZeroDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinZeroDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and calling addView separately keeps the returned root identical
    // whether or not it was attached.
    View root = inflater.inflate(R.layout.spin_zero_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinZeroDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so the error path after the block reports exactly the
    // child that failed.
    missingId: {
      id = R.id.spinZeroImage;
      ImageView spinZeroImage = ViewBindings.findChildViewById(rootView, id);
      if (spinZeroImage == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Casts the root only now; the dialog layout must have a ConstraintLayout at its top.
      return new SpinZeroDialogBinding((ConstraintLayout) rootView, spinZeroImage, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException marks the layout as lacking a required view, separate from a wrong
    // root type, which surfaces as ClassCastException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
