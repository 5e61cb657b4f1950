/*
 * Wraps the bot_answer_view layout: a ConstraintLayout root holding another ConstraintLayout and a
 * TypeWriterView from the com.nitish typewriterview library. The inflate overloads create the view
 * tree and call bind. bind looks up both children by ID and builds the instance only when both
 * exist; otherwise it throws naming the missing ID.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nitish.typewriterview.TypeWriterView;
import com.calsadex.Temp_Number.Temp_Number.R;

public final class BotAnswerViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout llReceiverChat;

  @NonNull
  public final TypeWriterView msgTxtView;

  public BotAnswerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llReceiverChat, @NonNull TypeWriterView msgTxtView) {
    this.rootView = rootView;
    this.llReceiverChat = llReceiverChat;
    this.msgTxtView = msgTxtView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params. Attaching is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bot_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotAnswerViewBinding bind(@NonNull View rootView) {
    int id;
    // The ID is stored before each lookup so that the error after the block names the view that
    // failed. llReceiverChat is checked first, so when both views are missing only its name
    // appears.
    missingId: {
      id = R.id.llReceiverChat;
      ConstraintLayout llReceiverChat = ViewBindings.findChildViewById(rootView, id);
      if (llReceiverChat == null) {
        break missingId;
      }

      id = R.id.msgTxtView;
      TypeWriterView msgTxtView = ViewBindings.findChildViewById(rootView, id);
      if (msgTxtView == null) {
        break missingId;
      }

      return new BotAnswerViewBinding((ConstraintLayout) rootView, llReceiverChat, msgTxtView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
