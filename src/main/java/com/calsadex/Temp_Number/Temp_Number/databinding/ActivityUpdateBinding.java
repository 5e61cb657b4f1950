/*
 * Binds the activity_update layout: a root ConstraintLayout and four children, two images, a
 * button and a text view. The inflate methods both create the tree and call bind. bind finds each
 * child by id and throws a NullPointerException naming the first id that is absent.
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

public final class ActivityUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bell;

  @NonNull
  public final ImageView main;

  @NonNull
  public final AppCompatButton updateBtn;

  @NonNull
  public final TextView versionNumber;

  /**
   * bell and main are both ImageView, so their order in the arguments decides which field gets
   * which view.
   */
  public ActivityUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bell,
      @NonNull ImageView main, @NonNull AppCompatButton updateBtn,
      @NonNull TextView versionNumber) {
    this.rootView = rootView;
    this.bell = bell;
    this.main = main;
    this.updateBtn = updateBtn;
    this.versionNumber = versionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only affects the root's layout params here, and adding the root is left to the
    // branch below.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to the failing view, and the
    // exception below names it.
    missingId: {
      id = R.id.bell;
      ImageView bell = ViewBindings.findChildViewById(rootView, id);
      if (bell == null) {
        break missingId;
      }

      id = R.id.main;
      ImageView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      AppCompatButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.versionNumber;
      TextView versionNumber = ViewBindings.findChildViewById(rootView, id);
      if (versionNumber == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new ActivityUpdateBinding((ConstraintLayout) rootView, bell, main, updateBtn,
          versionNumber);
    }
    // A missing versionNumber, for example, produces a message ending in a name of the form
    // package:id/versionNumber.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
