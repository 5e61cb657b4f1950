/*
 * Gives typed access to the views of the activity_referral_friends layout, from the root
 * ConstraintLayout down to twenty-seven required children. These children include an AdView from
 * Google Mobile Ads, a RecyclerView and several cards, buttons and images. inflate turns the
 * layout resource into a view tree and passes its root to bind. bind resolves each child by ID in
 * a fixed order and builds the binding through the constructor. Any missing child stops bind with
 * an exception, so it never returns a partly filled binding.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityReferralFriendsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout adLayout;

  /**
   * Declared as the Google Mobile Ads AdView, so the view with ID adView must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final CardView cardNew;

  @NonNull
  public final TextView howWorkView;

  /**
   * Bound to R.id.inviteBack as a ConstraintLayout. It is a different view from inviteBack1, which
   * is bound to R.id.invite_back as a LinearLayout, and both IDs must be present.
   */
  @NonNull
  public final ConstraintLayout inviteBack;

  @NonNull
  public final LinearLayout inviteBack1;

  @NonNull
  public final CardView inviteBtn;

  @NonNull
  public final TextView inviteTxt;

  @NonNull
  public final LinearLayout inviteView;

  @NonNull
  public final TextView invitedTxt;

  @NonNull
  public final LinearLayout mainBack;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final ImageView mainImage2;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout qrBorder;

  @NonNull
  public final ImageView qrCodeImageView;

  @NonNull
  public final ConstraintLayout refView;

  @NonNull
  public final CardView referralBtn;

  @NonNull
  public final TextView referralTxt;

  @NonNull
  public final RecyclerView refferalRecyclerView;

  @NonNull
  public final TextView rewardCoinTxt;

  @NonNull
  public final AppCompatButton shareLinkBtn;

  /**
   * subView1 and subview2 differ in capitalisation as well as digit, each matching its ID exactly
   * as spelled.
   */
  @NonNull
  public final ConstraintLayout subView1;

  @NonNull
  public final ConstraintLayout subview2;

  @NonNull
  public final TextView topic;

  /**
   * Arguments are positional, and many share a type: seven TextViews, six LinearLayouts, four
   * ImageViews and three CardViews. Swapping two arguments of the same type still compiles but
   * binds the wrong view, so the order must match bind's call.
   */
  public ActivityReferralFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout adLayout, @NonNull AdView adView, @NonNull ImageView backBtn,
      @NonNull LinearLayout bottomView, @NonNull CardView cardNew, @NonNull TextView howWorkView,
      @NonNull ConstraintLayout inviteBack, @NonNull LinearLayout inviteBack1,
      @NonNull CardView inviteBtn, @NonNull TextView inviteTxt, @NonNull LinearLayout inviteView,
      @NonNull TextView invitedTxt, @NonNull LinearLayout mainBack, @NonNull ImageView mainImage,
      @NonNull ImageView mainImage2, @NonNull TextView nameText, @NonNull LinearLayout qrBorder,
      @NonNull ImageView qrCodeImageView, @NonNull ConstraintLayout refView,
      @NonNull CardView referralBtn, @NonNull TextView referralTxt,
      @NonNull RecyclerView refferalRecyclerView, @NonNull TextView rewardCoinTxt,
      @NonNull AppCompatButton shareLinkBtn, @NonNull ConstraintLayout subView1,
      @NonNull ConstraintLayout subview2, @NonNull TextView topic) {
    this.rootView = rootView;
    this.adLayout = adLayout;
    this.adView = adView;
    this.backBtn = backBtn;
    this.bottomView = bottomView;
    this.cardNew = cardNew;
    this.howWorkView = howWorkView;
    this.inviteBack = inviteBack;
    this.inviteBack1 = inviteBack1;
    this.inviteBtn = inviteBtn;
    this.inviteTxt = inviteTxt;
    this.inviteView = inviteView;
    this.invitedTxt = invitedTxt;
    this.mainBack = mainBack;
    this.mainImage = mainImage;
    this.mainImage2 = mainImage2;
    this.nameText = nameText;
    this.qrBorder = qrBorder;
    this.qrCodeImageView = qrCodeImageView;
    this.refView = refView;
    this.referralBtn = referralBtn;
    this.referralTxt = referralTxt;
    this.refferalRecyclerView = refferalRecyclerView;
    this.rewardCoinTxt = rewardCoinTxt;
    this.shareLinkBtn = shareLinkBtn;
    this.subView1 = subView1;
    this.subview2 = subview2;
    this.topic = topic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is not attached, and the root's layout_
    // attributes have no container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns this layout's root rather than parent, which bind
    // needs in order to cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_referral_friends, parent, false);
    if (attachToParent) {
      // A null parent is safe only when attachToParent is false; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralFriendsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing aborts with its ID.
    int id;
    // Every failed check jumps past the return to the throw below, leaving id set to the lookup
    // that failed. For example, if only topic is absent, all twenty-six earlier lookups succeed
    // and the message names R.id.topic. When several views are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.adLayout;
      // findChildViewById looks through rootView's children and their descendants, never rootView
      // itself, and returns null for a non-ViewGroup root.
      LinearLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.adView;
      // The generic result is cast to AdView at this assignment, so a view of another class with
      // this ID fails here with ClassCastException rather than returning null.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      // Snake-case IDs such as bottom_view appear under camel-case field names, here bottomView,
      // while the error message keeps the ID's own spelling.
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.card_new;
      CardView cardNew = ViewBindings.findChildViewById(rootView, id);
      if (cardNew == null) {
        break missingId;
      }

      id = R.id.how_work_view;
      TextView howWorkView = ViewBindings.findChildViewById(rootView, id);
      if (howWorkView == null) {
        break missingId;
      }

      id = R.id.inviteBack;
      ConstraintLayout inviteBack = ViewBindings.findChildViewById(rootView, id);
      if (inviteBack == null) {
        break missingId;
      }

      // This is the second inviteBack lookup: R.id.invite_back, stored as inviteBack1, is a
      // separate ID from R.id.inviteBack above.
      id = R.id.invite_back;
      LinearLayout inviteBack1 = ViewBindings.findChildViewById(rootView, id);
      if (inviteBack1 == null) {
        break missingId;
      }

      id = R.id.inviteBtn;
      CardView inviteBtn = ViewBindings.findChildViewById(rootView, id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.inviteTxt;
      TextView inviteTxt = ViewBindings.findChildViewById(rootView, id);
      if (inviteTxt == null) {
        break missingId;
      }

      id = R.id.invite_view;
      LinearLayout inviteView = ViewBindings.findChildViewById(rootView, id);
      if (inviteView == null) {
        break missingId;
      }

      id = R.id.invited_txt;
      TextView invitedTxt = ViewBindings.findChildViewById(rootView, id);
      if (invitedTxt == null) {
        break missingId;
      }

      id = R.id.mainBack;
      LinearLayout mainBack = ViewBindings.findChildViewById(rootView, id);
      if (mainBack == null) {
        break missingId;
      }

      id = R.id.mainImage;
      ImageView mainImage = ViewBindings.findChildViewById(rootView, id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.mainImage2;
      ImageView mainImage2 = ViewBindings.findChildViewById(rootView, id);
      if (mainImage2 == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.qr_border;
      LinearLayout qrBorder = ViewBindings.findChildViewById(rootView, id);
      if (qrBorder == null) {
        break missingId;
      }

      id = R.id.qrCodeImageView;
      ImageView qrCodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImageView == null) {
        break missingId;
      }

      id = R.id.refView;
      ConstraintLayout refView = ViewBindings.findChildViewById(rootView, id);
      if (refView == null) {
        break missingId;
      }

      id = R.id.referralBtn;
      CardView referralBtn = ViewBindings.findChildViewById(rootView, id);
      if (referralBtn == null) {
        break missingId;
      }

      id = R.id.referralTxt;
      TextView referralTxt = ViewBindings.findChildViewById(rootView, id);
      if (referralTxt == null) {
        break missingId;
      }

      id = R.id.refferalRecyclerView;
      RecyclerView refferalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (refferalRecyclerView == null) {
        break missingId;
      }

      id = R.id.reward_coin_txt;
      TextView rewardCoinTxt = ViewBindings.findChildViewById(rootView, id);
      if (rewardCoinTxt == null) {
        break missingId;
      }

      id = R.id.shareLinkBtn;
      AppCompatButton shareLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareLinkBtn == null) {
        break missingId;
      }

      id = R.id.subView1;
      ConstraintLayout subView1 = ViewBindings.findChildViewById(rootView, id);
      if (subView1 == null) {
        break missingId;
      }

      id = R.id.subview2;
      ConstraintLayout subview2 = ViewBindings.findChildViewById(rootView, id);
      if (subview2 == null) {
        break missingId;
      }

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; bind on any other root type
      // throws ClassCastException after all lookups have passed.
      return new ActivityReferralFriendsBinding((ConstraintLayout) rootView, adLayout, adView,
          backBtn, bottomView, cardNew, howWorkView, inviteBack, inviteBack1, inviteBtn, inviteTxt,
          inviteView, invitedTxt, mainBack, mainImage, mainImage2, nameText, qrBorder, qrCodeImageView,
          refView, referralBtn, referralTxt, refferalRecyclerView, rewardCoinTxt, shareLinkBtn,
          subView1, subview2, topic);
    }
    // Reached only through a break. getResourceName gives the package:id/entry form, so the text
    // reads like "Missing required view with ID: package:id/topic".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
