/*
 * Holds typed references to the views of the activity_notification_list layout, including a
 * RecyclerView, an empty-message text and several header texts. inflate builds the view tree and
 * hands its root to bind. bind looks up ten child views by resource id and calls the constructor
 * only when every one is found. Otherwise it throws with the first missing id, so callers never
 * receive a binding with a null field.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityNotificationListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView clearTxt;

  @NonNull
  public final LinearLayout detailsView;

  @NonNull
  public final TextView emptyMsg;

  @NonNull
  public final TextView markAllTxt;

  @NonNull
  public final RecyclerView notificationRecycleView;

  @NonNull
  public final TextView subTxt;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final ConstraintLayout topView;

  /**
   * bind passes these arguments by position, and six of them are TextView, so swapping two
   * TextView parameters would still compile but wire the wrong views; a reordering here must be
   * mirrored in bind.
   */
  public ActivityNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView clearTxt,
      @NonNull LinearLayout detailsView, @NonNull TextView emptyMsg, @NonNull TextView markAllTxt,
      @NonNull RecyclerView notificationRecycleView, @NonNull TextView subTxt,
      @NonNull TextView timeTxt, @NonNull TextView titleTxt, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.clearTxt = clearTxt;
    this.detailsView = detailsView;
    this.emptyMsg = emptyMsg;
    this.markAllTxt = markAllTxt;
    this.notificationRecycleView = notificationRecycleView;
    this.subTxt = subTxt;
    this.timeTxt = timeTxt;
    this.titleTxt = titleTxt;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given at construction, the top of the inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets its layout params; attaching is done by hand below,
    // and attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clearTxt;
      TextView clearTxt = ViewBindings.findChildViewById(rootView, id);
      if (clearTxt == null) {
        break missingId;
      }

      id = R.id.detailsView;
      LinearLayout detailsView = ViewBindings.findChildViewById(rootView, id);
      if (detailsView == null) {
        break missingId;
      }

      id = R.id.emptyMsg;
      TextView emptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (emptyMsg == null) {
        break missingId;
      }

      id = R.id.markAllTxt;
      TextView markAllTxt = ViewBindings.findChildViewById(rootView, id);
      if (markAllTxt == null) {
        break missingId;
      }

      // Only the id is checked; the assignment to a RecyclerView variable casts the found view,
      // which must really be a RecyclerView.
      id = R.id.notification_recycle_view;
      RecyclerView notificationRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (notificationRecycleView == null) {
        break missingId;
      }

      id = R.id.subTxt;
      TextView subTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTxt == null) {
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

      id = R.id.topView;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityNotificationListBinding((ConstraintLayout) rootView, backBtn, clearTxt,
          detailsView, emptyMsg, markAllTxt, notificationRecycleView, subTxt, timeTxt, titleTxt,
          topView);
    }
    // If titleTxt and topView were both missing, id still holds R.id.titleTxt, so only that entry,
    // in the form package:id/titleTxt, is named in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
