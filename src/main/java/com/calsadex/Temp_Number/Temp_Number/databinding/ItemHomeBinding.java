/*
 * Binds a list-item layout that holds an image, a name text, a CardView and a plain View. inflate
 * builds R.layout.item_home, and bind finds the four required children by id in order. bind throws
 * NullPointerException naming the first child that is absent. The root must be a ConstraintLayout
 * for the final cast to succeed.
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

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final CardView mainView;

  @NonNull
  public final TextView nameTxt;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup, and callers get only
   * View methods from it.
   */
  @NonNull
  public final View newView;

  public ItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull CardView mainView, @NonNull TextView nameTxt, @NonNull View newView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mainView = mainView;
    this.nameTxt = nameTxt;
    this.newView = newView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters; any attaching is done below so that bind receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainView;
      CardView mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      // This is the last lookup, so it is named in the error only when the three before it were
      // found.
      id = R.id.newView;
      View newView = ViewBindings.findChildViewById(rootView, id);
      if (newView == null) {
        break missingId;
      }

      return new ItemHomeBinding((ConstraintLayout) rootView, imageView, mainView, nameTxt, newView
          );
    }
    // For example, with mainView missing but imageView present, id holds R.id.mainView and the
    // message ends with id/mainView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
