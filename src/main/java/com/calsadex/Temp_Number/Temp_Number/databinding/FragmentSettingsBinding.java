/*
 * Holds direct references to the settings screen's views so callers need no repeated lookups.
 * inflate builds R.layout.fragment_settings and hands the root to bind, which fetches ten required
 * children by id in a fixed order. bind throws NullPointerException on the first child that is
 * absent. The finished object exposes each view as a final field and returns the ConstraintLayout
 * root from getRoot. The layout's top element must be a ConstraintLayout, or the cast in bind
 * throws ClassCastException.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Top element of the inflated layout and the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomSet;

  @NonNull
  public final LinearLayout deleteCard;

  @NonNull
  public final LinearLayout followCard;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final LinearLayout notificationCard;

  @NonNull
  public final LinearLayout privacyCard;

  @NonNull
  public final LinearLayout rateCard;

  @NonNull
  public final LinearLayout referCard;

  @NonNull
  public final LinearLayout termsCard;

  @NonNull
  public final TextView usernameTxt;

  /**
   * Stores the views as given without checking them; only bind guarantees each one was found, so a
   * direct caller must supply non-null views itself.
   */
  public FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomSet, @NonNull LinearLayout deleteCard,
      @NonNull LinearLayout followCard, @NonNull TextView nameTxt,
      @NonNull LinearLayout notificationCard, @NonNull LinearLayout privacyCard,
      @NonNull LinearLayout rateCard, @NonNull LinearLayout referCard,
      @NonNull LinearLayout termsCard, @NonNull TextView usernameTxt) {
    this.rootView = rootView;
    this.bottomSet = bottomSet;
    this.deleteCard = deleteCard;
    this.followCard = followCard;
    this.nameTxt = nameTxt;
    this.notificationCard = notificationCard;
    this.privacyCard = privacyCard;
    this.rateCard = rateCard;
    this.referCard = referCard;
    this.termsCard = termsCard;
    this.usernameTxt = usernameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters; attaching
    // is done below instead, which keeps the returned view the layout's own root rather than the
    // parent, and bind needs that root.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent only the first, starting with
      // bottomSet, is named in the error.
      id = R.id.bottomSet;
      LinearLayout bottomSet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSet == null) {
        break missingId;
      }

      id = R.id.delete_card;
      LinearLayout deleteCard = ViewBindings.findChildViewById(rootView, id);
      if (deleteCard == null) {
        break missingId;
      }

      id = R.id.follow_card;
      LinearLayout followCard = ViewBindings.findChildViewById(rootView, id);
      if (followCard == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.notification_card;
      LinearLayout notificationCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard == null) {
        break missingId;
      }

      id = R.id.privacy_card;
      LinearLayout privacyCard = ViewBindings.findChildViewById(rootView, id);
      if (privacyCard == null) {
        break missingId;
      }

      id = R.id.rate_card;
      LinearLayout rateCard = ViewBindings.findChildViewById(rootView, id);
      if (rateCard == null) {
        break missingId;
      }

      id = R.id.refer_card;
      LinearLayout referCard = ViewBindings.findChildViewById(rootView, id);
      if (referCard == null) {
        break missingId;
      }

      id = R.id.terms_card;
      LinearLayout termsCard = ViewBindings.findChildViewById(rootView, id);
      if (termsCard == null) {
        break missingId;
      }

      id = R.id.usernameTxt;
      TextView usernameTxt = ViewBindings.findChildViewById(rootView, id);
      if (usernameTxt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, bottomSet, deleteCard,
          followCard, nameTxt, notificationCard, privacyCard, rateCard, referCard, termsCard,
          usernameTxt);
    }
    // getResourceName turns the int kept in id into a readable resource name; for example, if
    // delete_card is the first view missing, the message ends with id/delete_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
