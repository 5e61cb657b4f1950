/*
 * Binds a list-item layout that shows a flag image, a number text, and active and expire texts,
 * with a nested ConstraintLayout. inflate builds R.layout.item_country_pop, and bind resolves four
 * children by id and also takes the root itself. bind throws NullPointerException for the first
 * missing child. rootView and mainView1 refer to the same root object, so a change made through
 * either field affects one view.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ItemCountryPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activeTxt;

  @NonNull
  public final TextView expireTxt;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final ConstraintLayout mainView;

  /**
   * Not looked up by id: bind assigns the root view here, so this is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout mainView1;

  @NonNull
  public final TextView numberTxt;

  public ItemCountryPopBinding(@NonNull ConstraintLayout rootView, @NonNull TextView activeTxt,
      @NonNull TextView expireTxt, @NonNull ImageView flagImage,
      @NonNull ConstraintLayout mainView, @NonNull ConstraintLayout mainView1,
      @NonNull TextView numberTxt) {
    this.rootView = rootView;
    this.activeTxt = activeTxt;
    this.expireTxt = expireTxt;
    this.flagImage = flagImage;
    this.mainView = mainView;
    this.mainView1 = mainView1;
    this.numberTxt = numberTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attaching, when asked, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.item_country_pop, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryPopBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.activeTxt;
      TextView activeTxt = ViewBindings.findChildViewById(rootView, id);
      if (activeTxt == null) {
        break missingId;
      }

      id = R.id.expireTxt;
      TextView expireTxt = ViewBindings.findChildViewById(rootView, id);
      if (expireTxt == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      // main_view is found by searching below the root, so it is a child layout distinct from
      // mainView1.
      id = R.id.main_view;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, so this field can never cause the
      // missing-view error; the cast runs before the numberTxt lookup, so a root that is not a
      // ConstraintLayout throws ClassCastException even when numberTxt is also missing.
      ConstraintLayout mainView1 = (ConstraintLayout) rootView;

      id = R.id.numberTxt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      return new ItemCountryPopBinding((ConstraintLayout) rootView, activeTxt, expireTxt, flagImage,
          mainView, mainView1, numberTxt);
    }
    // For example, if only numberTxt is absent, id still holds R.id.numberTxt and the message ends
    // with id/numberTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
