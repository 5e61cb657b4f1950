/*
 * Holds references to seventeen required child views of the activity_chat layout, plus its
 * ConstraintLayout root. inflate creates the layout without attaching it, optionally adds it to a
 * parent, and then hands the root to bind. bind searches for each child by ID in a fixed order and
 * either builds the binding or throws an exception naming the first missing ID. The fields, the
 * constructor parameters and the lookups follow the same order, so adding a view means updating
 * all three together.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final ConstraintLayout bottomViewDetail;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView dateTxt;

  /**
   * One of three separate RecyclerViews in this layout, alongside messageRecyclerView and
   * popUpRecyclerView; each has its own field, so any adapter has to be set on the intended one.
   */
  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final TextView headerTxt;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final ImageView mainIcon;

  @NonNull
  public final TextView mainTxt;

  @NonNull
  public final ImageButton messageBtn;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final EditText messageText;

  @NonNull
  public final ConstraintLayout messageView;

  @NonNull
  public final ImageView moreBtn;

  @NonNull
  public final RecyclerView popUpRecyclerView;

  @NonNull
  public final TextView titleTextView;

  /**
   * All eighteen parameters are positional, and several share a type: four ImageViews, four
   * ConstraintLayouts including the root, four TextViews and three RecyclerViews. Swapping two
   * arguments of the same type still compiles but binds the wrong view.
   */
  public ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout bottomView, @NonNull ConstraintLayout bottomViewDetail,
      @NonNull ImageView closeBtn, @NonNull TextView dateTxt,
      @NonNull RecyclerView faqRecyclerView, @NonNull TextView headerTxt,
      @NonNull LinearLayout llMsg, @NonNull ImageView mainIcon, @NonNull TextView mainTxt,
      @NonNull ImageButton messageBtn, @NonNull RecyclerView messageRecyclerView,
      @NonNull EditText messageText, @NonNull ConstraintLayout messageView,
      @NonNull ImageView moreBtn, @NonNull RecyclerView popUpRecyclerView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomView = bottomView;
    this.bottomViewDetail = bottomViewDetail;
    this.closeBtn = closeBtn;
    this.dateTxt = dateTxt;
    this.faqRecyclerView = faqRecyclerView;
    this.headerTxt = headerTxt;
    this.llMsg = llMsg;
    this.mainIcon = mainIcon;
    this.mainTxt = mainTxt;
    this.messageBtn = messageBtn;
    this.messageRecyclerView = messageRecyclerView;
    this.messageText = messageText;
    this.messageView = messageView;
    this.moreBtn = moreBtn;
    this.popUpRecyclerView = popUpRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; addView attaches the view afterwards, so when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step assigns id before its lookup and breaks on the first null, so the code after the
    // block always knows which view was missing.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottomViewDetail;
      ConstraintLayout bottomViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewDetail == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      // The resource ID uses underscores while the field uses camel case, so an error message
      // would show faq_recycler_view, not faqRecyclerView; the same holds for header_txt,
      // main_icon, main_txt and message_recycler_view.
      id = R.id.faq_recycler_view;
      RecyclerView faqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_txt;
      TextView headerTxt = ViewBindings.findChildViewById(rootView, id);
      if (headerTxt == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.main_icon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      id = R.id.main_txt;
      TextView mainTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainTxt == null) {
        break missingId;
      }

      id = R.id.messageBtn;
      ImageButton messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.message_recycler_view;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.messageText;
      EditText messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.messageView;
      ConstraintLayout messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      ImageView moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      // This ID mixes underscores with camel case and maps to the field popUpRecyclerView.
      id = R.id.pop_up_recyclerView;
      RecyclerView popUpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popUpRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The argument order mirrors the lookup order above; the root is cast only after all
      // seventeen views have been found.
      return new ActivityChatBinding((ConstraintLayout) rootView, backBtn, bottomView,
          bottomViewDetail, closeBtn, dateTxt, faqRecyclerView, headerTxt, llMsg, mainIcon, mainTxt,
          messageBtn, messageRecyclerView, messageText, messageView, moreBtn, popUpRecyclerView,
          titleTextView);
    }
    // Reached only through a break, with id still holding the ID of the first view that was not
    // found. For example, if backBtn exists but bottomView is absent, the message names
    // bottomView's resource and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
