/*
 * Wraps the retry_coin_dialog layout in a holder for its ConstraintLayout root plus the noBtn and
 * yesBtn buttons. Both inflate overloads end in bind, which looks up each button by ID and returns
 * a filled holder, or throws naming the first ID that is missing.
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

public final class RetryCoinDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final AppCompatButton yesBtn;

  public RetryCoinDialogBinding(@NonNull ConstraintLayout rootView,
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
  public static RetryCoinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's XML layout params go unresolved and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetryCoinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false applies that parent's layout params to the root but
    // returns the inflated view, and attaching is then done by hand. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.retry_coin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetryCoinDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is noBtn, then yesBtn. Since id is set before each lookup, a break leaves the
      // missing button's ID in it.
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

      // The root given to bind must be a ConstraintLayout for this cast to succeed.
      return new RetryCoinDialogBinding((ConstraintLayout) rootView, noBtn, yesBtn);
    }
    // The error text carries the resource name of whichever ID was left unresolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
