/*
 * Holds the success dialog's title, description and confirm button as typed fields. inflate
 * creates the layout and passes its root to bind. bind finds desText, titleText and yesBtn in that
 * order, then builds the binding. If any child is absent, bind throws naming the first missing
 * one, so callers never receive a partial binding.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

/**
 * Success dialog
 */

public final class SuccesDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Text views are typed as TextView, so only TextView methods are available through these fields
   * without a cast.
   */
  @NonNull
  public final TextView desText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton yesBtn;

  public SuccesDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desText,
      @NonNull TextView titleText, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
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
  public static SuccesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root, as needed when the binding's view is passed to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation; the explicit addView below is the only place the root
    // joins parent.
    View root = inflater.inflate(R.layout.succes_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccesDialogBinding bind(@NonNull View rootView) {
    int id;
    // A missing titleText makes bind report R.id.titleText even though desText was already found,
    // since id is overwritten just before each search.
    missingId: {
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

      // Root must be a ConstraintLayout for this cast; all three children are known non-null at
      // this point.
      return new SuccesDialogBinding((ConstraintLayout) rootView, desText, titleText, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
