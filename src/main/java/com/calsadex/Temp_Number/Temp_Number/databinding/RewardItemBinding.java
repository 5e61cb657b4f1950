/*
 * Wraps the reward_item layout, whose root is a CardView, in a holder for that root and six
 * children: an icon, four text views and an inner ConstraintLayout. inflate creates the tree and
 * calls bind. bind finds each child by ID in a fixed order and returns the holder, or throws
 * naming the first ID it could not resolve. Callers fill the name, status, time and accepted texts
 * and the icon through the final fields.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class RewardItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView acceptedTxt;

  /**
   * cardView is a ConstraintLayout child found by ID, and is a different view from the CardView
   * root that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView timeTxt;

  public RewardItemBinding(@NonNull CardView rootView, @NonNull TextView acceptedTxt,
      @NonNull ConstraintLayout cardView, @NonNull ImageView iconImage, @NonNull TextView nameTxt,
      @NonNull TextView statusTxt, @NonNull TextView timeTxt) {
    this.rootView = rootView;
    this.acceptedTxt = acceptedTxt;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.nameTxt = nameTxt;
    this.statusTxt = statusTxt;
    this.timeTxt = timeTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params stay unresolved and the view is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the CardView root layout params for that
    // parent while still returning the inflated view. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.reward_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves the first missing ID in it. For
      // example, with both nameTxt and timeTxt absent, the error names nameTxt.
      id = R.id.acceptedTxt;
      TextView acceptedTxt = ViewBindings.findChildViewById(rootView, id);
      if (acceptedTxt == null) {
        break missingId;
      }

      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      // Unlike the dialog holders, this one casts the root to CardView, so bind must be given the
      // CardView at the top of reward_item.
      return new RewardItemBinding((CardView) rootView, acceptedTxt, cardView, iconImage, nameTxt,
          statusTxt, timeTxt);
    }
    // getResourceName expands the missing ID into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
