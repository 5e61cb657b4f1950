/*
 * Holds typed references to the root and 23 child views of the activity_renew layout, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. Callers that already have an inflated tree call bind directly. Bind finds each required
 * child in a fixed order and then calls the constructor with the root and all 23 views. Every
 * field is final, so one binding always describes one inflated tree, and a new tree needs a new
 * bind call.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityRenewBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it is given to this class, so a root of any other
   * class fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout animView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final ConstraintLayout goldView;

  @NonNull
  public final CardView icon1;

  @NonNull
  public final CardView icon2;

  @NonNull
  public final CardView icon3;

  @NonNull
  public final ImageView imageAnimation;

  @NonNull
  public final LinearLayout mainBtn;

  @NonNull
  public final TextView mainBtnTxt;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final ConstraintLayout platinumView;

  /**
   * Bound to the view with id premium_view, which is spelled differently from the field.
   */
  @NonNull
  public final LinearLayout premiumView;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final ConstraintLayout silverView;

  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  /**
   * Bound to id type_txt, which is likewise spelled differently from the field.
   */
  @NonNull
  public final TextView typeTxt;

  @NonNull
  public final AppCompatButton updateBtn;

  @NonNull
  public final TextView voiceTxt;

  /**
   * Stores the references without checking them. Only bind guarantees that each argument was
   * actually found, so a direct caller must supply non-null views itself.
   */
  public ActivityRenewBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout animView,
      @NonNull ImageView backBtn, @NonNull ImageView flagImageView,
      @NonNull ConstraintLayout goldView, @NonNull CardView icon1, @NonNull CardView icon2,
      @NonNull CardView icon3, @NonNull ImageView imageAnimation, @NonNull LinearLayout mainBtn,
      @NonNull TextView mainBtnTxt, @NonNull TextView numberTxt,
      @NonNull ConstraintLayout platinumView, @NonNull LinearLayout premiumView,
      @NonNull TextView price1, @NonNull TextView price2, @NonNull TextView price3,
      @NonNull ConstraintLayout silverView, @NonNull ImageView tick1, @NonNull ImageView tick2,
      @NonNull ImageView tick3, @NonNull TextView typeTxt, @NonNull AppCompatButton updateBtn,
      @NonNull TextView voiceTxt) {
    this.rootView = rootView;
    this.animView = animView;
    this.backBtn = backBtn;
    this.flagImageView = flagImageView;
    this.goldView = goldView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.imageAnimation = imageAnimation;
    this.mainBtn = mainBtn;
    this.mainBtnTxt = mainBtnTxt;
    this.numberTxt = numberTxt;
    this.platinumView = platinumView;
    this.premiumView = premiumView;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.silverView = silverView;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.typeTxt = typeTxt;
    this.updateBtn = updateBtn;
    this.voiceTxt = voiceTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that was passed in. This narrows the View type declared by
    // ViewBinding, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityRenewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container. Use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRenewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater so layout parameters are built for it. Attaching is
    // always off here, which leaves the single attach decision to the check below.
    View root = inflater.inflate(R.layout.activity_renew, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    // The view is added before bind runs, so a failing bind still leaves it attached to the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRenewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores its id before searching, so the break reports exactly the id that failed.
      // For example, if tick2 is absent, the searches for tick3 through voiceTxt never run and the
      // message names tick2.
      id = R.id.animView;
      // The result is cast to the variable's declared class on assignment. A view with the right
      // id but a different class therefore throws ClassCastException instead of breaking out.
      LinearLayout animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.flagImageView;
      ImageView flagImageView = ViewBindings.findChildViewById(rootView, id);
      if (flagImageView == null) {
        break missingId;
      }

      id = R.id.goldView;
      ConstraintLayout goldView = ViewBindings.findChildViewById(rootView, id);
      if (goldView == null) {
        break missingId;
      }

      id = R.id.icon1;
      CardView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      CardView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      CardView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.imageAnimation;
      ImageView imageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimation == null) {
        break missingId;
      }

      id = R.id.mainBtn;
      LinearLayout mainBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainBtn == null) {
        break missingId;
      }

      id = R.id.mainBtnTxt;
      TextView mainBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnTxt == null) {
        break missingId;
      }

      id = R.id.numberTxt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.platinumView;
      ConstraintLayout platinumView = ViewBindings.findChildViewById(rootView, id);
      if (platinumView == null) {
        break missingId;
      }

      id = R.id.premium_view;
      LinearLayout premiumView = ViewBindings.findChildViewById(rootView, id);
      if (premiumView == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.price3;
      TextView price3 = ViewBindings.findChildViewById(rootView, id);
      if (price3 == null) {
        break missingId;
      }

      id = R.id.silverView;
      ConstraintLayout silverView = ViewBindings.findChildViewById(rootView, id);
      if (silverView == null) {
        break missingId;
      }

      id = R.id.tick1;
      ImageView tick1 = ViewBindings.findChildViewById(rootView, id);
      if (tick1 == null) {
        break missingId;
      }

      id = R.id.tick2;
      ImageView tick2 = ViewBindings.findChildViewById(rootView, id);
      if (tick2 == null) {
        break missingId;
      }

      id = R.id.tick3;
      ImageView tick3 = ViewBindings.findChildViewById(rootView, id);
      if (tick3 == null) {
        break missingId;
      }

      id = R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      AppCompatButton updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      id = R.id.voiceTxt;
      TextView voiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (voiceTxt == null) {
        break missingId;
      }

      // Reached only when all 23 searches succeeded. The root itself is cast only after its
      // children were found.
      return new ActivityRenewBinding((ConstraintLayout) rootView, animView, backBtn, flagImageView,
          goldView, icon1, icon2, icon3, imageAnimation, mainBtn, mainBtnTxt, numberTxt,
          platinumView, premiumView, price1, price2, price3, silverView, tick1, tick2, tick3,
          typeTxt, updateBtn, voiceTxt);
    }
    // Turns the numeric id into its full resource name for the message. This runs only after a
    // break, and the failure surfaces as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
