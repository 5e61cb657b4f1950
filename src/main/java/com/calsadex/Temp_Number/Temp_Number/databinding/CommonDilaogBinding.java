/*
 * Wraps the common_dilaog layout: a ConstraintLayout root with a TextView and an AppCompatButton.
 * Inflating through either overload ends in bind, which finds both children by ID. bind returns a
 * binding only if both children are present; otherwise it throws naming the missing ID.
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

public final class CommonDilaogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final AppCompatButton yesBtn;

  public CommonDilaogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descText,
      @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.descText = descText;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDilaogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build the root's layout params from, so the
    // root's layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the root passed to bind is this layout's own view. A true
    // attachToParent with a null parent reaches addView on null and throws NullPointerException.
    View root = inflater.inflate(R.layout.common_dilaog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDilaogBinding bind(@NonNull View rootView) {
    int id;
    // descText is checked before yesBtn, so when both are missing only descText appears in the
    // error. The root cast runs only after both checks succeed.
    missingId: {
      id = R.id.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      return new CommonDilaogBinding((ConstraintLayout) rootView, descText, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
