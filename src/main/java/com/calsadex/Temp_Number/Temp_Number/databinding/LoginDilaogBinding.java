/*
 * Binds a two-button dialog layout, R.layout.login_dilaog, with noBtn and yesBtn on a
 * ConstraintLayout root. inflate creates the layout and passes the root to bind. bind resolves
 * both buttons in order and throws NullPointerException naming the first one missing. The button
 * ids are the same ones used by the log-out dialog binding, but each lookup searches only below
 * the root it is given.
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

public final class LoginDilaogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final AppCompatButton yesBtn;

  public LoginDilaogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton noBtn,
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
  public static LoginDilaogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; attaching is done below, so bind gets the dialog
    // root rather than the parent.
    View root = inflater.inflate(R.layout.login_dilaog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDilaogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // noBtn is looked up before yesBtn, so it is the one named when both are absent.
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

      // The cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new LoginDilaogBinding((ConstraintLayout) rootView, noBtn, yesBtn);
    }
    // id holds the last id tried; with yesBtn missing, the message ends with id/yesBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
