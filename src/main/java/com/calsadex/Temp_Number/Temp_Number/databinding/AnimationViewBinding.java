/*
 * Wraps the animation_view layout, whose LinearLayout root is the only view held. Either inflate
 * overload creates the view and passes it to bind, which checks it for null, casts it and stores
 * it for getRoot.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class AnimationViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public AnimationViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnimationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.animation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnimationViewBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so a null rootView throws with the message rootView. A
    // non-LinearLayout root fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new AnimationViewBinding((LinearLayout) rootView);
  }
}
