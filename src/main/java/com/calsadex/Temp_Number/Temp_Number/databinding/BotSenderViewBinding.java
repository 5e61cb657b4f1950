/*
 * Wraps the bot_sender_view layout, whose ConstraintLayout root is exposed both as rootView and as
 * clSender. The inflate overloads build the view tree and pass it to bind. bind looks up five
 * children by ID and stops at the first one missing with a NullPointerException naming it. When
 * all five are present, the constructor stores the root twice plus the five children.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nitish.typewriterview.TypeWriterView;
import com.calsadex.Temp_Number.Temp_Number.R;

public final class BotSenderViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView answerRecycleView;

  /**
   * Refers to the same object as rootView. bind fills it with the cast root rather than an ID
   * lookup, so changes made through either field reach one view.
   */
  @NonNull
  public final ConstraintLayout clSender;

  @NonNull
  public final ConstraintLayout llSenderChat;

  @NonNull
  public final TypeWriterView msgTxtView;

  @NonNull
  public final ConstraintLayout welcomeChat;

  @NonNull
  public final TypeWriterView welcomeMsgTxt;

  public BotSenderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView answerRecycleView, @NonNull ConstraintLayout clSender,
      @NonNull ConstraintLayout llSenderChat, @NonNull TypeWriterView msgTxtView,
      @NonNull ConstraintLayout welcomeChat, @NonNull TypeWriterView welcomeMsgTxt) {
    this.rootView = rootView;
    this.answerRecycleView = answerRecycleView;
    this.clSender = clSender;
    this.llSenderChat = llSenderChat;
    this.msgTxtView = msgTxtView;
    this.welcomeChat = welcomeChat;
    this.welcomeMsgTxt = welcomeMsgTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotSenderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotSenderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, supplies layout params only. Attaching happens through addView when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.bot_sender_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotSenderViewBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up so that the error path after the labeled block can name the
    // view that was not found.
    int id;
    missingId: {
      id = R.id.answerRecycleView;
      RecyclerView answerRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (answerRecycleView == null) {
        break missingId;
      }

      // This cast runs after the answerRecycleView check but before the other lookups. An absent
      // answerRecycleView is still reported first, but a non-ConstraintLayout root throws
      // ClassCastException even when later children are missing.
      ConstraintLayout clSender = (ConstraintLayout) rootView;

      id = R.id.llSenderChat;
      ConstraintLayout llSenderChat = ViewBindings.findChildViewById(rootView, id);
      if (llSenderChat == null) {
        break missingId;
      }

      id = R.id.msgTxtView;
      TypeWriterView msgTxtView = ViewBindings.findChildViewById(rootView, id);
      if (msgTxtView == null) {
        break missingId;
      }

      id = R.id.welcomeChat;
      ConstraintLayout welcomeChat = ViewBindings.findChildViewById(rootView, id);
      if (welcomeChat == null) {
        break missingId;
      }

      id = R.id.welcomeMsgTxt;
      TypeWriterView welcomeMsgTxt = ViewBindings.findChildViewById(rootView, id);
      if (welcomeMsgTxt == null) {
        break missingId;
      }

      return new BotSenderViewBinding((ConstraintLayout) rootView, answerRecycleView, clSender,
          llSenderChat, msgTxtView, welcomeChat, welcomeMsgTxt);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if the
    // welcomeChat lookup returned null, the message ends in id/welcomeChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
