/*
 * Wraps the bot_receiver_view layout and exposes ten views under its ConstraintLayout root, among
 * them a RecyclerView, an ImageView, two TypeWriterViews and six layout containers. Either inflate
 * overload creates the tree and passes it to bind. bind finds the ten children by ID in a fixed
 * order and calls the constructor only after every lookup returns a view. If any lookup comes back
 * null, bind throws NullPointerException naming that ID, so callers never receive an instance with
 * a missing field.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nitish.typewriterview.TypeWriterView;
import com.calsadex.Temp_Number.Temp_Number.R;

public final class BotReceiverViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout Chat;

  @NonNull
  public final RecyclerView answerRecycleView;

  @NonNull
  public final ImageView botImageView;

  @NonNull
  public final ConstraintLayout llReceiverChat;

  @NonNull
  public final TypeWriterView msgTxtView;

  @NonNull
  public final LinearLayout topChatView;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final ConstraintLayout welcomeChat;

  @NonNull
  public final TypeWriterView welcomeMsgTxt;

  @NonNull
  public final LinearLayout welcomeNewChat;

  public BotReceiverViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Chat, @NonNull RecyclerView answerRecycleView,
      @NonNull ImageView botImageView, @NonNull ConstraintLayout llReceiverChat,
      @NonNull TypeWriterView msgTxtView, @NonNull LinearLayout topChatView,
      @NonNull LinearLayout topView, @NonNull ConstraintLayout welcomeChat,
      @NonNull TypeWriterView welcomeMsgTxt, @NonNull LinearLayout welcomeNewChat) {
    this.rootView = rootView;
    this.Chat = Chat;
    this.answerRecycleView = answerRecycleView;
    this.botImageView = botImageView;
    this.llReceiverChat = llReceiverChat;
    this.msgTxtView = msgTxtView;
    this.topChatView = topChatView;
    this.topView = topView;
    this.welcomeChat = welcomeChat;
    this.welcomeMsgTxt = welcomeMsgTxt;
    this.welcomeNewChat = welcomeNewChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BotReceiverViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // root's layout attributes are dropped. The three-argument form avoids this when the container
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BotReceiverViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so that bind receives the layout root itself. A true
    // attachToParent then adds the root with addView, which throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.bot_receiver_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BotReceiverViewBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. When a break leaves the labeled block, id still holds the
    // failing ID, which the message then resolves to a name.
    int id;
    missingId: {
      id = R.id.Chat;
      ConstraintLayout Chat = ViewBindings.findChildViewById(rootView, id);
      if (Chat == null) {
        break missingId;
      }

      id = R.id.answerRecycleView;
      RecyclerView answerRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (answerRecycleView == null) {
        break missingId;
      }

      // The layout ID here is bot_imageView while the field is botImageView, so an error at this
      // step reports the underscore form. Renaming the ID in the layout means changing this
      // lookup.
      id = R.id.bot_imageView;
      ImageView botImageView = ViewBindings.findChildViewById(rootView, id);
      if (botImageView == null) {
        break missingId;
      }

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

      id = R.id.topChatView;
      LinearLayout topChatView = ViewBindings.findChildViewById(rootView, id);
      if (topChatView == null) {
        break missingId;
      }

      id = R.id.topView;
      LinearLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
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

      id = R.id.welcomeNewChat;
      LinearLayout welcomeNewChat = ViewBindings.findChildViewById(rootView, id);
      if (welcomeNewChat == null) {
        break missingId;
      }

      // The root cast happens only here, after all ten children are found. A missing child is
      // therefore reported before a root of the wrong type would throw ClassCastException.
      return new BotReceiverViewBinding((ConstraintLayout) rootView, Chat, answerRecycleView,
          botImageView, llReceiverChat, msgTxtView, topChatView, topView, welcomeChat,
          welcomeMsgTxt, welcomeNewChat);
    }
    // Only the first missing view in lookup order is named. If topView and welcomeChat were both
    // absent, the message would mention topView alone because its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
