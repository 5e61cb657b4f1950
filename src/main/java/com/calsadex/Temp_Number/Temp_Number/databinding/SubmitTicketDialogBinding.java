/*
 * Binds the submit ticket dialog: a close icon, title and description texts, and yes and no
 * buttons. inflate creates the tree and calls bind. bind checks the five children in a fixed order
 * and returns the binding only when all exist, otherwise it throws with the first missing ID.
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

/**
 * Dialog for submit ticket
 */

public final class SubmitTicketDialogBinding implements ViewBinding {
  /**
   * Root of the dialog layout; getRoot returns it, typically to be set as the dialog's content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Close control held as an ImageView, separate from the two buttons.
   */
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView desText;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton yesBtn;

  public SubmitTicketDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeBtn, @NonNull TextView desText, @NonNull AppCompatButton noBtn,
      @NonNull TextView titleText, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.desText = desText;
    this.noBtn = noBtn;
    this.titleText = titleText;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitTicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for dialogs, which have no parent container to attach to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout parameters at this step. A true attachToParent
    // with a null parent throws when addView is reached.
    View root = inflater.inflate(R.layout.submit_ticket_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitTicketDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order is closeBtn, desText, noBtn, titleText, yesBtn. If desText and yesBtn were both
    // absent, id would hold R.id.desText when the block is left.
    missingId: {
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

      id = R.id.noBtn;
      AppCompatButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      AppCompatButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Constructor arguments follow field order, not lookup order: titleText is found fourth but
      // passed fourth after noBtn, matching the declaration.
      return new SubmitTicketDialogBinding((ConstraintLayout) rootView, closeBtn, desText, noBtn,
          titleText, yesBtn);
    }
    // Builds the exception message from the resource name so the failing ID is readable rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
