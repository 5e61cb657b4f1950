/*
 * Holds typed references to the activity_setting layout: a back image, two text views and eight
 * LinearLayout entries under a ConstraintLayout root. Either inflate overload builds the tree and
 * hands it to bind, which can also take a tree inflated elsewhere. Bind searches for each view in
 * declaration order and stops at the first one missing. Only when all eleven are found does it
 * call the constructor, so a returned binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  /**
   * Bound to id delete_card. The seven other LinearLayout fields map the same way from snake_case
   * ids, such as refer_card to referCard. backBtn, nameTxt and usernameTxt use ids spelled like
   * their fields.
   */
  @NonNull
  public final LinearLayout deleteCard;

  @NonNull
  public final LinearLayout followCard;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final LinearLayout notificationCard;

  @NonNull
  public final LinearLayout passwordCard;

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
   * Argument order must match the final call in bind. Several parameters share the LinearLayout
   * type, so swapping two of them is not caught by the types and would put a view in the wrong
   * field.
   */
  public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull LinearLayout deleteCard, @NonNull LinearLayout followCard,
      @NonNull TextView nameTxt, @NonNull LinearLayout notificationCard,
      @NonNull LinearLayout passwordCard, @NonNull LinearLayout privacyCard,
      @NonNull LinearLayout rateCard, @NonNull LinearLayout referCard,
      @NonNull LinearLayout termsCard, @NonNull TextView usernameTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.deleteCard = deleteCard;
    this.followCard = followCard;
    this.nameTxt = nameTxt;
    this.notificationCard = notificationCard;
    this.passwordCard = passwordCard;
    this.privacyCard = privacyCard;
    this.rateCard = rateCard;
    this.referCard = referCard;
    this.termsCard = termsCard;
    this.usernameTxt = usernameTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root as a ConstraintLayout rather than the plain View declared by ViewBinding.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are dropped until the view is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The attach happens only below, and only if requested.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Requesting an attach with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Storing the id first lets the shared error path below name whichever lookup failed. For
      // example, a missing rate_card stops the search there, so refer_card, terms_card and
      // usernameTxt are not examined.
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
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

      id = R.id.password_card;
      LinearLayout passwordCard = ViewBindings.findChildViewById(rootView, id);
      if (passwordCard == null) {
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

      // The root is cast only after every child lookup succeeds, so a root of the wrong class
      // still fails with ClassCastException.
      return new ActivitySettingBinding((ConstraintLayout) rootView, backBtn, deleteCard,
          followCard, nameTxt, notificationCard, passwordCard, privacyCard, rateCard, referCard,
          termsCard, usernameTxt);
    }
    // Builds the message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
