/*
 * Binds a ticket list-item layout made of title, description, status and time texts, a chat image
 * button and a CardView under a ConstraintLayout root. inflate builds R.layout.item_ticket and
 * passes the root to bind. bind resolves six required children in order and throws
 * NullPointerException naming the first one missing. After a successful bind every field holds a
 * found view, and getRoot returns the root.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ItemTicketBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageButton chatIcon;

  /**
   * Declared as AppCompatTextView, so the view with id descTxt must be that class or a subclass; a
   * plain TextView makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatTextView descTxt;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView titleTxt;

  public ItemTicketBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageButton chatIcon, @NonNull AppCompatTextView descTxt,
      @NonNull TextView statusTxt, @NonNull TextView timeTxt, @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chatIcon = chatIcon;
    this.descTxt = descTxt;
    this.statusTxt = statusTxt;
    this.timeTxt = timeTxt;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is separate, so the returned root is the
    // layout's own top element.
    View root = inflater.inflate(R.layout.item_ticket, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order decides which id the error names; cardView is checked first, titleTxt
      // last.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chatIcon;
      ImageButton chatIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatIcon == null) {
        break missingId;
      }

      id = R.id.descTxt;
      AppCompatTextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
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

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemTicketBinding((ConstraintLayout) rootView, cardView, chatIcon, descTxt,
          statusTxt, timeTxt, titleTxt);
    }
    // For example, if statusTxt is the first view not found, id holds R.id.statusTxt and the
    // message ends with id/statusTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
