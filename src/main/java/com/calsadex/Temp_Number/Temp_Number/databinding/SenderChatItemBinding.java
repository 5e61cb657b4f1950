/*
 * Holds typed references to the sender chat item's message text, time text and containers, so
 * callers skip repeated lookups. Either inflate the layout, which passes the new root to bind, or
 * call bind on a root you already have. bind returns a complete instance or throws, and every
 * field is final, so a binding always describes one view tree.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

/**
 * Sender Chat UI
 */

public final class SenderChatItemBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind passes this same object as clSender, so the two fields
   * point to one view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSender;

  @NonNull
  public final ConstraintLayout llSenderChat;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTime;

  public SenderChatItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSender, @NonNull ConstraintLayout llSenderChat,
      @NonNull LinearLayout timeView, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.clSender = clSender;
    this.llSenderChat = llSenderChat;
    this.timeView = timeView;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SenderChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets default layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SenderChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the parent to supplying layout parameters only, and attaching is done
    // just below. With attachToParent true and a null parent, the addView call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.sender_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SenderChatItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching. Breaking out of this block therefore leaves
    // id naming the first child not found: a tree lacking timeView stops at the second check with
    // id equal to R.id.timeView.
    missingId: {
      // The root doubles as clSender, so this cast runs before any lookup. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-ID error.
      ConstraintLayout clSender = (ConstraintLayout) rootView;

      id = R.id.llSenderChat;
      ConstraintLayout llSenderChat = ViewBindings.findChildViewById(rootView, id);
      if (llSenderChat == null) {
        break missingId;
      }

      id = R.id.timeView;
      LinearLayout timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new SenderChatItemBinding((ConstraintLayout) rootView, clSender, llSenderChat,
          timeView, tvMsg, tvTime);
    }
    // Turns the stored ID into its resource name for the message. An ID unknown to the resources
    // makes getResourceName throw NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
