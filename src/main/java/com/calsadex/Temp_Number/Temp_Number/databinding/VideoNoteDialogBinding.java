/*
 * Binds the video note dialog, which combines an ad banner, a close icon, a description and a
 * confirm button, into one typed object. inflate builds the tree and delegates to bind. bind looks
 * up each of the four children by ID and returns the binding, or throws naming the first one not
 * found. The adView field is as required as the rest, so a layout without it cannot be bound.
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

/**
 * Video Note Dialog
 */

public final class VideoNoteDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Banner ad view from the Google Mobile Ads library. Binding only finds it; loading an ad into
   * it is left to the caller.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView desText;

  @NonNull
  public final AppCompatButton yesBtn;

  public VideoNoteDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AdView adView,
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
  public static VideoNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies a null parent and no attaching, the usual form when the view becomes a dialog's
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent if one is given, but attaching waits for the check below.
    View root = inflater.inflate(R.layout.video_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNoteDialogBinding bind(@NonNull View rootView) {
    int id;
    // adView is searched first, so a layout missing the ad view fails before closeBtn, desText or
    // yesBtn are checked.
    missingId: {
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

      return new VideoNoteDialogBinding((ConstraintLayout) rootView, adView, closeBtn, desText,
          yesBtn);
    }
    // id still holds the failing lookup's ID when control reaches here, since each step writes id
    // before it searches.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
