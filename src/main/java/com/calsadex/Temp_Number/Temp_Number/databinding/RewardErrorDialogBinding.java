/*
 * Wraps the reward_error_dialog layout in a holder for its ConstraintLayout root, an ad banner, a
 * close image, a description text and a yes button. inflate builds the tree and calls bind. bind
 * resolves the four children by ID and returns the holder, or throws for the first ID not found.
 * Unlike the reward coin dialog holder, it has no title text field.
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

import com.google.android.gms.ads.AdView;
import com.calsadex.Temp_Number.Temp_Number.R;

public final class RewardErrorDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView desText;

  @NonNull
  public final AppCompatButton yesBtn;

  /**
   * bind reaches this constructor only after all four lookups return non-null views.
   */
  public RewardErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
      @NonNull ImageView closeBtn, @NonNull TextView desText, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.adView = adView;
    this.closeBtn = closeBtn;
    this.desText = desText;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RewardErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is returned detached and its root layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RewardErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent while attach is false lets the root take that parent's layout params
    // but still returns the inflated view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.reward_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RewardErrorDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go adView, closeBtn, desText, then yesBtn. id is set before each one, so after a
      // break it holds the earliest missing ID.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.desText;
      TextView desText = ViewBindings.findChildViewById(rootView, id);
      if (desText == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // This cast requires the root passed to bind to be a ConstraintLayout.
      return new RewardErrorDialogBinding((ConstraintLayout) rootView, adView, closeBtn, desText,
          yesBtn);
    }
    // The resource name of the unresolved ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
