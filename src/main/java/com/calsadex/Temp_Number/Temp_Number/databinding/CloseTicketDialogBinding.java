/*
 * Wraps the close_ticket_dialog layout, giving typed access to two TextViews and two
 * AppCompatButtons under a ConstraintLayout root. The inflate overloads create the view tree and
 * pass it to bind, and bind also accepts a tree inflated by other means. bind resolves each child
 * by ID and throws NullPointerException naming the first one it cannot find.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class CloseTicketDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desText;

  @NonNull
  public final AppCompatButton noBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatButton yesBtn;

  public CloseTicketDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desText,
      @NonNull AppCompatButton noBtn, @NonNull TextView titleText, @NonNull AppCompatButton yesBtn) {
    this.rootView = rootView;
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
  public static CloseTicketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseTicketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the returned view as the layout root rather than parent,
    // which bind's cast needs. Attaching is done by addView instead, which fails on a null parent.
    View root = inflater.inflate(R.layout.close_ticket_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseTicketDialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the four lookups, so after a break it holds the ID that
    // returned null.
    int id;
    // The check order is desText, noBtn, titleText, yesBtn. If noBtn and yesBtn were both missing,
    // the message would name noBtn only.
    missingId: {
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

      // Runs only after all four children are found. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new CloseTicketDialogBinding((ConstraintLayout) rootView, desText, noBtn, titleText,
          yesBtn);
    }
    // Resources.getResourceName yields the package:type/entry form, so a failed yesBtn lookup
    // gives a message ending in id/yesBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
