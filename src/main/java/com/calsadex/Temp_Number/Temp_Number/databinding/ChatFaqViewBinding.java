/*
 * Wraps the chat_faq_view layout: a ConstraintLayout root, a CardView and a TextView. The inflate
 * overloads build the tree and call bind, which finds both children by ID. A binding is returned
 * only if both children exist.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ChatFaqViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView msgTxtView;

  public ChatFaqViewBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull TextView msgTxtView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.msgTxtView = msgTxtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFaqViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFaqViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout's own root, which bind casts.
    // addView then attaches it on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_faq_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFaqViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cardView then msgTxtView, and id is set before each one. A break therefore
    // leaves id naming the first missing view for the message below.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.msgTxtView;
      TextView msgTxtView = ViewBindings.findChildViewById(rootView, id);
      if (msgTxtView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast throws ClassCastException if the
      // passed view is not a ConstraintLayout.
      return new ChatFaqViewBinding((ConstraintLayout) rootView, cardView, msgTxtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
