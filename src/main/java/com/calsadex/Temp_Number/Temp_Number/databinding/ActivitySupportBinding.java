/*
 * Connects the activity_support layout to twenty-seven typed child fields plus its root
 * ConstraintLayout. These include three text inputs, two RecyclerViews, two CardViews and several
 * TextViews and containers. Inflation and binding follow a single path: inflate creates the tree,
 * and bind then checks every required id in a fixed order before calling the constructor. If any
 * id is missing, no binding object is created and no later ids are checked. The
 * NullPointerException names only the first absent view. The binding holds direct references to
 * views in the tree, so it should live no longer than the screen that shows them.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

/**
 * Fields are final and non-null once constructed, so code using them needs no null checks for
 * these views.
 */
public final class ActivitySupportBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final AppCompatButton createBtn;

  @NonNull
  public final TextView createdTxt;

  @NonNull
  public final EditText descText;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final TextView emptyMsgChat;

  @NonNull
  public final CardView historyBtn;

  @NonNull
  public final TextView historyTxt;

  @NonNull
  public final TextView idTxt;

  @NonNull
  public final LinearLayout llMsg;

  @NonNull
  public final ImageButton messageBtn;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final EditText messageText;

  @NonNull
  public final ConstraintLayout messageView;

  @NonNull
  public final LinearLayout openSupportTicketView;

  @NonNull
  public final TextView resolutionTxt;

  @NonNull
  public final TextView statusTxt;

  @NonNull
  public final TextView subjectTxt;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final CardView supportBtn;

  @NonNull
  public final TextView supportTxt;

  @NonNull
  public final RecyclerView ticketRecyclerView;

  @NonNull
  public final LinearLayout ticketView;

  @NonNull
  public final EditText titleText;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView updateTxt;

  /**
   * Arguments are positional, and several share a type: three EditTexts, two RecyclerViews, two
   * CardViews, three LinearLayouts and four ConstraintLayouts counting the root. Swapping two of
   * the same type still compiles but binds the wrong views, so the argument order in bind must
   * match this signature exactly.
   */
  public ActivitySupportBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout bottomView, @NonNull AppCompatButton createBtn,
      @NonNull TextView createdTxt, @NonNull EditText descText, @NonNull TextView emptyMsg,
      @NonNull TextView emptyMsgChat, @NonNull CardView historyBtn, @NonNull TextView historyTxt,
      @NonNull TextView idTxt, @NonNull LinearLayout llMsg, @NonNull ImageButton messageBtn,
      @NonNull RecyclerView messageRecyclerView, @NonNull EditText messageText,
      @NonNull ConstraintLayout messageView, @NonNull LinearLayout openSupportTicketView,
      @NonNull TextView resolutionTxt, @NonNull TextView statusTxt, @NonNull TextView subjectTxt,
      @NonNull AppCompatButton submitBtn, @NonNull CardView supportBtn,
      @NonNull TextView supportTxt, @NonNull RecyclerView ticketRecyclerView,
      @NonNull LinearLayout ticketView, @NonNull EditText titleText,
      @NonNull ConstraintLayout topView, @NonNull TextView updateTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bottomView = bottomView;
    this.createBtn = createBtn;
    this.createdTxt = createdTxt;
    this.descText = descText;
    this.emptyMsg = emptyMsg;
    this.emptyMsgChat = emptyMsgChat;
    this.historyBtn = historyBtn;
    this.historyTxt = historyTxt;
    this.idTxt = idTxt;
    this.llMsg = llMsg;
    this.messageBtn = messageBtn;
    this.messageRecyclerView = messageRecyclerView;
    this.messageText = messageText;
    this.messageView = messageView;
    this.openSupportTicketView = openSupportTicketView;
    this.resolutionTxt = resolutionTxt;
    this.statusTxt = statusTxt;
    this.subjectTxt = subjectTxt;
    this.submitBtn = submitBtn;
    this.supportBtn = supportBtn;
    this.supportTxt = supportTxt;
    this.ticketRecyclerView = ticketRecyclerView;
    this.ticketView = ticketView;
    this.titleText = titleText;
    this.topView = topView;
    this.updateTxt = updateTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment. The root's layout
    // params are then left to whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching the root itself, so the attachment happens
    // only in the branch below when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_support, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so it is already inside the parent if a required child
      // is missing and bind throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySupportBinding bind(@NonNull View rootView) {
    int id;
    // Every check below follows the same rule: set id first, then look up the view, and break out
    // on null so the code after the block can name the failing id.
    missingId: {
      id = R.id.backBtn;
      // The lookup's return type is taken from the variable on the left. The declared class of
      // each local must match the class of that view in the layout, or the assignment throws
      // ClassCastException.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bottomView;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.createBtn;
      AppCompatButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.createdTxt;
      TextView createdTxt = ViewBindings.findChildViewById(rootView, id);
      if (createdTxt == null) {
        break missingId;
      }

      id = R.id.descText;
      EditText descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.emptyMsg;
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.emptyMsgChat;
      TextView emptyMsgChat = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsgChat == null) {
        break missingId;
      }

      id = R.id.historyBtn;
      CardView historyBtn = ViewBindings.findChildViewById(rootView, id);
      if (historyBtn == null) {
        break missingId;
      }

      id = R.id.historyTxt;
      TextView historyTxt = ViewBindings.findChildViewById(rootView, id);
      if (historyTxt == null) {
        break missingId;
      }

      id = R.id.idTxt;
      TextView idTxt = ViewBindings.findChildViewById(rootView, id);
      if (idTxt == null) {
        break missingId;
      }

      id = R.id.llMsg;
      LinearLayout llMsg = ViewBindings.findChildViewById(rootView, id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.messageBtn;
      ImageButton messageBtn = ViewBindings.findChildViewById(rootView, id);
      if (messageBtn == null) {
        break missingId;
      }

      // The resource id and the field name are spelled differently: message_recycler_view is
      // stored in messageRecyclerView. The same holds for open_support_ticket_view below. When
      // renaming, change the id in the layout and in this line together.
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

      id = R.id.open_support_ticket_view;
      LinearLayout openSupportTicketView = ViewBindings.findChildViewById(rootView, id);
      if (openSupportTicketView == null) {
        break missingId;
      }

      id = R.id.resolutionTxt;
      TextView resolutionTxt = ViewBindings.findChildViewById(rootView, id);
      if (resolutionTxt == null) {
        break missingId;
      }

      id = R.id.statusTxt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      id = R.id.subjectTxt;
      TextView subjectTxt = ViewBindings.findChildViewById(rootView, id);
      if (subjectTxt == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.supportBtn;
      CardView supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      id = R.id.supportTxt;
      TextView supportTxt = ViewBindings.findChildViewById(rootView, id);
      if (supportTxt == null) {
        break missingId;
      }

      id = R.id.ticketRecyclerView;
      RecyclerView ticketRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ticketRecyclerView == null) {
        break missingId;
      }

      id = R.id.ticketView;
      LinearLayout ticketView = ViewBindings.findChildViewById(rootView, id);
      if (ticketView == null) {
        break missingId;
      }

      // Because the checks run in this order, a layout missing both descText and titleText reports
      // only descText.
      id = R.id.titleText;
      EditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // This is the last required id. Reaching the return below means all twenty-seven lookups
      // found a view.
      id = R.id.updateTxt;
      TextView updateTxt = ViewBindings.findChildViewById(rootView, id);
      if (updateTxt == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws if the layout's top element has another class.
      // The argument list follows the constructor's parameter order one for one.
      return new ActivitySupportBinding((ConstraintLayout) rootView, backBtn, bottomView, createBtn,
          createdTxt, descText, emptyMsg, emptyMsgChat, historyBtn, historyTxt, idTxt, llMsg,
          messageBtn, messageRecyclerView, messageText, messageView, openSupportTicketView,
          resolutionTxt, statusTxt, subjectTxt, submitBtn, supportBtn, supportTxt,
          ticketRecyclerView, ticketView, titleText, topView, updateTxt);
    }
    // getResourceName turns the numeric id into a readable package:type/name string. For a missing
    // updateTxt the message ends with a name of the form package:id/updateTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
