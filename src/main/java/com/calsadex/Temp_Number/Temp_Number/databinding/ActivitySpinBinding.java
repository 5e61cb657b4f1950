/*
 * Holds the views of the activity_spin layout in typed final fields, so callers look them up only
 * once. Both inflate methods build the view tree and then pass it to bind, and a caller that
 * already has an inflated root can call bind directly. bind looks up each required child by id in
 * a fixed order. It builds the binding only when all eight children are found. Otherwise it
 * reports the first missing id by resource name in a NullPointerException. getRoot returns the top
 * ConstraintLayout, for use as the screen's content view.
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
 * Every field is assigned once in the constructor and refers to a view inside the same inflated
 * tree.
 */
public final class ActivitySpinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView bottomStars;

  @NonNull
  public final ImageView spinBottomImage;

  @NonNull
  public final ImageView spinRound;

  @NonNull
  public final ImageView spinWheel;

  @NonNull
  public final ImageView upperStars;

  @NonNull
  public final AppCompatButton watchBtn;

  @NonNull
  public final ImageView wheelStand;

  public ActivitySpinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ImageView bottomStars, @NonNull ImageView spinBottomImage,
      @NonNull ImageView spinRound, @NonNull ImageView spinWheel, @NonNull ImageView upperStars,
      @NonNull AppCompatButton watchBtn, @NonNull ImageView wheelStand) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomStars = bottomStars;
    this.spinBottomImage = spinBottomImage;
    this.spinRound = spinRound;
    this.spinWheel = spinWheel;
    this.upperStars = upperStars;
    this.watchBtn = watchBtn;
    this.wheelStand = wheelStand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false still lets the inflater create layout params for the
    // root that suit that parent, and the branch below decides whether to add it.
    View root = inflater.inflate(R.layout.activity_spin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpinBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a failed lookup breaks out before the return, so id still holds the id of the
    // view that was not found.
    missingId: {
      id = R.id.backBtn;
      // The result type comes from the variable being assigned. A view with this id but a
      // different class fails with a ClassCastException instead of returning null.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomStars;
      ImageView bottomStars = ViewBindings.findChildViewById(rootView, id);
      if (bottomStars == null) {
        break missingId;
      }

      id = R.id.spinBottomImage;
      ImageView spinBottomImage = ViewBindings.findChildViewById(rootView, id);
      if (spinBottomImage == null) {
        break missingId;
      }

      id = R.id.spinRound;
      ImageView spinRound = ViewBindings.findChildViewById(rootView, id);
      if (spinRound == null) {
        break missingId;
      }

      id = R.id.spinWheel;
      ImageView spinWheel = ViewBindings.findChildViewById(rootView, id);
      if (spinWheel == null) {
        break missingId;
      }

      id = R.id.upperStars;
      ImageView upperStars = ViewBindings.findChildViewById(rootView, id);
      if (upperStars == null) {
        break missingId;
      }

      id = R.id.watchBtn;
      AppCompatButton watchBtn = ViewBindings.findChildViewById(rootView, id);
      if (watchBtn == null) {
        break missingId;
      }

      id = R.id.wheel_stand;
      ImageView wheelStand = ViewBindings.findChildViewById(rootView, id);
      if (wheelStand == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, and any other root class throws here.
      return new ActivitySpinBinding((ConstraintLayout) rootView, backBtn, bottomStars,
          spinBottomImage, spinRound, spinWheel, upperStars, watchBtn, wheelStand);
    }
    // For example, if spinRound is absent, id still equals R.id.spinRound and the message ends
    // with a name of the form package:id/spinRound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
