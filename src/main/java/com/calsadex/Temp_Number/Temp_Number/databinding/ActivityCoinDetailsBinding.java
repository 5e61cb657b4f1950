/*
 * Binds the seven TextViews of the activity_coin_details layout to typed final fields, so callers
 * can reach them without looking each one up. Callers get an instance in one of two ways: inflate
 * builds the layout and hands its root to bind, or they call bind directly on a view tree that is
 * already inflated. bind resolves each id in a fixed order and stops at the first view it cannot
 * find. If every view is present, it wraps them with the root, which must be a ConstraintLayout.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityCoinDetailsBinding implements ViewBinding {
  /**
   * This is the same object that getRoot returns, so the fields below are all descendants of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTxt1;

  @NonNull
  public final TextView contentTxt2;

  @NonNull
  public final TextView contentTxt3;

  @NonNull
  public final TextView titleTxt1;

  @NonNull
  public final TextView titleTxt2;

  @NonNull
  public final TextView titleTxt3;

  @NonNull
  public final TextView welcomeTxt;

  /**
   * This constructor does no checks of its own; bind is the path that confirms each view exists
   * before passing it here.
   */
  public ActivityCoinDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentTxt1, @NonNull TextView contentTxt2, @NonNull TextView contentTxt3,
      @NonNull TextView titleTxt1, @NonNull TextView titleTxt2, @NonNull TextView titleTxt3,
      @NonNull TextView welcomeTxt) {
    this.rootView = rootView;
    this.contentTxt1 = contentTxt1;
    this.contentTxt2 = contentTxt2;
    this.contentTxt3 = contentTxt3;
    this.titleTxt1 = titleTxt1;
    this.titleTxt2 = titleTxt2;
    this.titleTxt3 = titleTxt3;
    this.welcomeTxt = welcomeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent. The call still returns the root rather than the parent, which is why attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.activity_coin_details, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported,
    // for example contentTxt1 before titleTxt3.
    missingId: {
      id = R.id.contentTxt1;
      TextView contentTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt1 == null) {
        break missingId;
      }

      id = R.id.contentTxt2;
      TextView contentTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt2 == null) {
        break missingId;
      }

      id = R.id.contentTxt3;
      TextView contentTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (contentTxt3 == null) {
        break missingId;
      }

      id = R.id.titleTxt1;
      TextView titleTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt1 == null) {
        break missingId;
      }

      id = R.id.titleTxt2;
      TextView titleTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt2 == null) {
        break missingId;
      }

      id = R.id.titleTxt3;
      TextView titleTxt3 = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt3 == null) {
        break missingId;
      }

      id = R.id.welcomeTxt;
      TextView welcomeTxt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTxt == null) {
        break missingId;
      }

      // This cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityCoinDetailsBinding((ConstraintLayout) rootView, contentTxt1, contentTxt2,
          contentTxt3, titleTxt1, titleTxt2, titleTxt3, welcomeTxt);
    }
    // Control reaches this line only through a break, with id holding the absent view. For a
    // missing titleTxt2, the message ends in id/titleTxt2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
