/*
 * Inflates the activity_premium layout and binds its root ConstraintLayout and seventeen child
 * views to final fields for callers to read. Either inflate overload leads into bind, which looks
 * up each id in a set order and builds the instance through the constructor only when all of them
 * are present. The binding keeps no state beyond these references and does no lookups after
 * construction, so a missing or mistyped view is found only once, when bind runs.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityPremiumBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. bind casts to this type without a check, so the view handed
   * to bind must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout animView;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final CardView icon;

  @NonNull
  public final ImageView imageAnimation;

  @NonNull
  public final LinearLayout mainBtn;

  @NonNull
  public final TextView mainBtnTxt;

  @NonNull
  public final ConstraintLayout paidView;

  @NonNull
  public final ConstraintLayout premiumView;

  @NonNull
  public final TextView priceTxt;

  @NonNull
  public final TextView priceTxt2;

  @NonNull
  public final TextView privacyView;

  @NonNull
  public final TextView renewTxt;

  @NonNull
  public final TextView restoreBtn;

  @NonNull
  public final TextView subCenterBtn;

  @NonNull
  public final TextView termView;

  @NonNull
  public final ImageView tick;

  public ActivityPremiumBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout animView, @NonNull TextView descLabel, @NonNull TextView descTxt,
      @NonNull CardView icon, @NonNull ImageView imageAnimation, @NonNull LinearLayout mainBtn,
      @NonNull TextView mainBtnTxt, @NonNull ConstraintLayout paidView,
      @NonNull ConstraintLayout premiumView, @NonNull TextView priceTxt,
      @NonNull TextView priceTxt2, @NonNull TextView privacyView, @NonNull TextView renewTxt,
      @NonNull TextView restoreBtn, @NonNull TextView subCenterBtn, @NonNull TextView termView,
      @NonNull ImageView tick) {
    this.rootView = rootView;
    this.animView = animView;
    this.descLabel = descLabel;
    this.descTxt = descTxt;
    this.icon = icon;
    this.imageAnimation = imageAnimation;
    this.mainBtn = mainBtn;
    this.mainBtnTxt = mainBtnTxt;
    this.paidView = paidView;
    this.premiumView = premiumView;
    this.priceTxt = priceTxt;
    this.priceTxt2 = priceTxt2;
    this.privacyView = privacyView;
    this.renewTxt = renewTxt;
    this.restoreBtn = restoreBtn;
    this.subCenterBtn = subCenterBtn;
    this.termView = termView;
    this.tick = tick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootView as the ViewBinding root, the view a caller attaches or displays.
    return rootView;
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. Nothing is attached, and root layout params that depend on a parent
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false, so the inflater only uses parent to build layout params.
    // Attaching is done by the manual addView below, so a true attachToParent with a null parent
    // fails there.
    View root = inflater.inflate(R.layout.activity_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a lookup fails, the root is left already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // Children are looked up in constructor order, animView first and tick last. The first null
      // ends the block, so when several views are missing, only the earliest is named.
      id = R.id.animView;
      // The generic return is cast on assignment. A view with this id that is not a LinearLayout
      // throws ClassCastException instead of the missing-view error.
      LinearLayout animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.icon;
      CardView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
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

      id = R.id.paidView;
      ConstraintLayout paidView = ViewBindings.findChildViewById(rootView, id);
      if (paidView == null) {
        break missingId;
      }

      id = R.id.premiumView;
      ConstraintLayout premiumView = ViewBindings.findChildViewById(rootView, id);
      if (premiumView == null) {
        break missingId;
      }

      id = R.id.priceTxt;
      TextView priceTxt = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt == null) {
        break missingId;
      }

      // priceTxt and priceTxt2 are separate ids and each must exist on its own, so a layout that
      // has only priceTxt fails at this check.
      id = R.id.priceTxt2;
      TextView priceTxt2 = ViewBindings.findChildViewById(rootView, id);
      if (priceTxt2 == null) {
        break missingId;
      }

      id = R.id.privacyView;
      TextView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.renewTxt;
      TextView renewTxt = ViewBindings.findChildViewById(rootView, id);
      if (renewTxt == null) {
        break missingId;
      }

      id = R.id.restoreBtn;
      TextView restoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (restoreBtn == null) {
        break missingId;
      }

      id = R.id.subCenterBtn;
      TextView subCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (subCenterBtn == null) {
        break missingId;
      }

      id = R.id.termView;
      TextView termView = ViewBindings.findChildViewById(rootView, id);
      if (termView == null) {
        break missingId;
      }

      id = R.id.tick;
      ImageView tick = ViewBindings.findChildViewById(rootView, id);
      if (tick == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups return views. The root cast is unchecked and throws
      // ClassCastException for a root of any other class.
      return new ActivityPremiumBinding((ConstraintLayout) rootView, animView, descLabel, descTxt,
          icon, imageAnimation, mainBtn, mainBtnTxt, paidView, premiumView, priceTxt, priceTxt2,
          privacyView, renewTxt, restoreBtn, subCenterBtn, termView, tick);
    }
    // Only a break reaches this point. For example, if restoreBtn is the only absent child,
    // thirteen lookups succeed before it, and the message carries its full package:id/restoreBtn
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child always appears as this NullPointerException and never as a null return,
    // which keeps bind's @NonNull result true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
