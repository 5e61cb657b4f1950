/*
 * Binds a two-button dialog layout that places a yes button and a no button on a ConstraintLayout
 * root. inflate builds R.layout.log_out_dialog and passes it to bind. bind finds noBtn and then
 * yesBtn, and throws NullPointerException naming the first one that is absent. Callers use the two
 * AppCompatButton fields and getRoot.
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

public final class LogOutDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final AppCompatButton yesBtn;

  public LogOutDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton noBtn,
      @NonNull AppCompatButton yesBtn) {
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
  public static LogOutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogOutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here, so the root returned is the dialog layout
    // itself.
    View root = inflater.inflate(R.layout.log_out_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogOutDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // noBtn is checked first, so when both buttons are missing the error names noBtn.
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

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new LogOutDialogBinding((ConstraintLayout) rootView, noBtn, yesBtn);
    }
    // For example, if only yesBtn is absent, id holds R.id.yesBtn and the message ends with
    // id/yesBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
