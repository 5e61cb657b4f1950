/*
 * Wraps the receiver_chat_item layout in a typed holder that keeps the root ConstraintLayout and
 * six child views as final fields. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by ID and either returns a filled instance or throws, naming the first
 * ID it could not find.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

/**
 * bind calls the constructor only after all six lookups succeed, so every field it sets is
 * non-null.
 */
public final class ReceiverChatItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewMain;

  @NonNull
  public final ConstraintLayout llReceiverChat;

  @NonNull
  public final LinearLayout timeView;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final AppCompatTextView tvTime;

  public ReceiverChatItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageViewMain, @NonNull ConstraintLayout llReceiverChat,
      @NonNull LinearLayout timeView, @NonNull AppCompatTextView tvMsg,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageViewMain = imageViewMain;
    this.llReceiverChat = llReceiverChat;
    this.timeView = timeView;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the same view that bind cast to ConstraintLayout, so it is the view to place into a
    // container or list holder.
    return rootView;
  }

  @NonNull
  public static ReceiverChatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiverChatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that the XML root gets layout params for
    // that parent, while inflate still returns the new view rather than the parent. If
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.receiver_chat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiverChatItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing ID in this order.
    // For example, if tvMsg and tvTime are both absent, the error names tvMsg.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageViewMain;
      ImageView imageViewMain = ViewBindings.findChildViewById(rootView, id);
      if (imageViewMain == null) {
        break missingId;
      }

      id = R.id.llReceiverChat;
      ConstraintLayout llReceiverChat = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverChat == null) {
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

      // The view given to bind must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ReceiverChatItemBinding((ConstraintLayout) rootView, imageView, imageViewMain,
          llReceiverChat, timeView, tvMsg, tvTime);
    }
    // getResourceName returns the full name, in the form package:id/entry, so the exception
    // message points to the exact child that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
