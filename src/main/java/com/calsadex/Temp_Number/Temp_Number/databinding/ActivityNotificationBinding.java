/*
 * Holds typed references to the views of the activity_notification layout: six SwitchCompat
 * fields, six CardView fields, six ConstraintLayout fields besides the root, plus a back ImageView
 * and a top TextView. inflate builds the view tree from the layout and passes its root to bind.
 * bind finds each view by resource id, in the same order as the constructor's parameters, and
 * builds the instance only when all twenty are found. A missing view stops the lookup at once and
 * raises an exception naming that view's id, so a returned binding never holds a null field.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * Fields are final and set once in the constructor; callers can change the views themselves but
   * cannot swap which view a field points to.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final SwitchCompat coinSwitch;

  @NonNull
  public final CardView earnLay;

  @NonNull
  public final ConstraintLayout followCard;

  @NonNull
  public final CardView followLay;

  @NonNull
  public final SwitchCompat marketingSwitch;

  @NonNull
  public final SwitchCompat messageSwitch;

  @NonNull
  public final SwitchCompat normalSwitch;

  @NonNull
  public final ConstraintLayout notificationCard;

  @NonNull
  public final CardView notifyLay;

  @NonNull
  public final CardView passLay;

  @NonNull
  public final ConstraintLayout passwordCard;

  @NonNull
  public final SwitchCompat paySwitch;

  @NonNull
  public final ConstraintLayout privacyCard;

  @NonNull
  public final CardView privacyLay;

  @NonNull
  public final SwitchCompat pushSwitch;

  @NonNull
  public final ConstraintLayout rateCard;

  @NonNull
  public final CardView rateLay;

  @NonNull
  public final ConstraintLayout referCard;

  @NonNull
  public final TextView topText;

  /**
   * bind passes these arguments by position. Several share a type (six SwitchCompat, six CardView,
   * six ConstraintLayout), so swapping two of the same type would still compile and wire the wrong
   * views; any reordering here must be mirrored in the call in bind. The annotations do not stop a
   * null argument at runtime.
   */
  public ActivityNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull SwitchCompat coinSwitch, @NonNull CardView earnLay,
      @NonNull ConstraintLayout followCard, @NonNull CardView followLay,
      @NonNull SwitchCompat marketingSwitch, @NonNull SwitchCompat messageSwitch,
      @NonNull SwitchCompat normalSwitch, @NonNull ConstraintLayout notificationCard,
      @NonNull CardView notifyLay, @NonNull CardView passLay,
      @NonNull ConstraintLayout passwordCard, @NonNull SwitchCompat paySwitch,
      @NonNull ConstraintLayout privacyCard, @NonNull CardView privacyLay,
      @NonNull SwitchCompat pushSwitch, @NonNull ConstraintLayout rateCard,
      @NonNull CardView rateLay, @NonNull ConstraintLayout referCard, @NonNull TextView topText) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.coinSwitch = coinSwitch;
    this.earnLay = earnLay;
    this.followCard = followCard;
    this.followLay = followLay;
    this.marketingSwitch = marketingSwitch;
    this.messageSwitch = messageSwitch;
    this.normalSwitch = normalSwitch;
    this.notificationCard = notificationCard;
    this.notifyLay = notifyLay;
    this.passLay = passLay;
    this.passwordCard = passwordCard;
    this.paySwitch = paySwitch;
    this.privacyCard = privacyCard;
    this.privacyLay = privacyLay;
    this.pushSwitch = pushSwitch;
    this.rateCard = rateCard;
    this.rateLay = rateLay;
    this.referCard = referCard;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout given to the constructor, the top of the inflated tree,
    // which is the view to put on screen.
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater give the root parent's layout params without
    // attaching it; the next lines attach it only when attachToParent is true, and then parent
    // must be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    missingId: {
      // Lookups run in the same order as the constructor's parameters, so the reported id is
      // always the first absent view in that order.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.coinSwitch;
      SwitchCompat coinSwitch = ViewBindings.findChildViewById(rootView, id);
      if (coinSwitch == null) {
        break missingId;
      }

      id = R.id.earn_lay;
      CardView earnLay = ViewBindings.findChildViewById(rootView, id);
      if (earnLay == null) {
        break missingId;
      }

      id = R.id.follow_card;
      ConstraintLayout followCard = ViewBindings.findChildViewById(rootView, id);
      if (followCard == null) {
        break missingId;
      }

      // The R.id constant must match the id spelling used in the layout exactly, mixed case
      // included; renaming the id in the layout renames this constant and breaks this line until
      // it is updated.
      id = R.id.follow_Lay;
      CardView followLay = ViewBindings.findChildViewById(rootView, id);
      if (followLay == null) {
        break missingId;
      }

      id = R.id.marketingSwitch;
      SwitchCompat marketingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marketingSwitch == null) {
        break missingId;
      }

      id = R.id.messageSwitch;
      SwitchCompat messageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (messageSwitch == null) {
        break missingId;
      }

      id = R.id.normalSwitch;
      SwitchCompat normalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (normalSwitch == null) {
        break missingId;
      }

      id = R.id.notification_card;
      ConstraintLayout notificationCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard == null) {
        break missingId;
      }

      id = R.id.notifyLay;
      CardView notifyLay = ViewBindings.findChildViewById(rootView, id);
      if (notifyLay == null) {
        break missingId;
      }

      id = R.id.passLay;
      CardView passLay = ViewBindings.findChildViewById(rootView, id);
      if (passLay == null) {
        break missingId;
      }

      id = R.id.password_card;
      ConstraintLayout passwordCard = ViewBindings.findChildViewById(rootView, id);
      if (passwordCard == null) {
        break missingId;
      }

      id = R.id.paySwitch;
      SwitchCompat paySwitch = ViewBindings.findChildViewById(rootView, id);
      if (paySwitch == null) {
        break missingId;
      }

      id = R.id.privacy_card;
      ConstraintLayout privacyCard = ViewBindings.findChildViewById(rootView, id);
      if (privacyCard == null) {
        break missingId;
      }

      id = R.id.privacy_Lay;
      CardView privacyLay = ViewBindings.findChildViewById(rootView, id);
      if (privacyLay == null) {
        break missingId;
      }

      id = R.id.pushSwitch;
      SwitchCompat pushSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pushSwitch == null) {
        break missingId;
      }

      id = R.id.rate_card;
      ConstraintLayout rateCard = ViewBindings.findChildViewById(rootView, id);
      if (rateCard == null) {
        break missingId;
      }

      id = R.id.rate_Lay;
      CardView rateLay = ViewBindings.findChildViewById(rootView, id);
      if (rateLay == null) {
        break missingId;
      }

      id = R.id.refer_card;
      ConstraintLayout referCard = ViewBindings.findChildViewById(rootView, id);
      if (referCard == null) {
        break missingId;
      }

      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout, otherwise it throws ClassCastException.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, backBtn, coinSwitch,
          earnLay, followCard, followLay, marketingSwitch, messageSwitch, normalSwitch,
          notificationCard, notifyLay, passLay, passwordCard, paySwitch, privacyCard, privacyLay,
          pushSwitch, rateCard, rateLay, referCard, topText);
    }
    // If, for example, both paySwitch and pushSwitch were absent, the lookup stopped at paySwitch,
    // so only R.id.paySwitch's entry name, in the form package:id/paySwitch, appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
