/*
 * Exposes the spin success dialog's two buttons as typed fields. Callers inflate the layout or
 * pass an existing root to bind, which finds noBtn then yesBtn and builds the binding. If either
 * is absent, bind throws a NullPointerException naming the resource, so a returned binding never
 * holds a null button.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

/**
 * Spin Success Dialog
 */

public final class SpinSuccessDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton noBtn;

  /**
   * Fields hold only the child views, not click listeners, so callers wire behavior onto noBtn and
   * yesBtn after binding.
   */
  @NonNull
  public final AppCompatButton yesBtn;

  public SpinSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton noBtn, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below so that inflate can still return a binding when no
    // parent is given.
    View root = inflater.inflate(R.layout.spin_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // noBtn is checked first, so a layout missing both buttons reports noBtn, not yesBtn.
    missingId: {
      id = R.id.noBtn;
      AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Both lookups succeeded, so the only remaining failure is a ClassCastException if the root
      // is not a ConstraintLayout.
      return new SpinSuccessDialogBinding((ConstraintLayout) rootView, noBtn, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
