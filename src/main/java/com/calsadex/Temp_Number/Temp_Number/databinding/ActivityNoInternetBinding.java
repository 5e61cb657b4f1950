/*
 * Holds typed references to the views of the activity_no_internet layout. Both inflate overloads
 * build the view tree and end in bind, which looks up the back button, main button and top text
 * under the root by resource id and hands them to the constructor. Every instance built this way
 * therefore has all three views present; if one is missing, bind throws instead of returning.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityNoInternetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final AppCompatButton mainBtn;

  @NonNull
  public final TextView topText;

  public ActivityNoInternetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull AppCompatButton mainBtn, @NonNull TextView topText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.mainBtn = mainBtn;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater give the root parent's layout params without
    // attaching it; attaching happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoInternetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.mainBtn;
      AppCompatButton mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new ActivityNoInternetBinding((ConstraintLayout) rootView, backBtn, mainBtn, topText);
    }
    // Only the first missing id is reported: if mainBtn and topText were both absent, id still
    // holds R.id.mainBtn, so the message names that entry, in the form package:id/mainBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
