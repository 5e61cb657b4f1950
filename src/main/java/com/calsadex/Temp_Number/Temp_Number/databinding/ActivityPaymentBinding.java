/*
 * Inflates the activity_payment layout and exposes its root ConstraintLayout and 29 of its child
 * views as final fields, each found by resource id. Both inflate overloads end in bind, which
 * looks each id up in a fixed order and passes the results to the constructor. A caller that
 * already has the inflated view can call bind directly. After construction the object holds only
 * these references and does no further lookups. A layout that lacks any of the ids makes bind
 * throw instead of returning a partial binding.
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

public final class ActivityPaymentBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind fills it by casting the view it was given, so that view must
   * itself be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ConstraintLayout beginnerView;

  @NonNull
  public final ImageView cloudImage;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView expandTxt;

  @NonNull
  public final ImageView flagImageView;

  @NonNull
  public final ConstraintLayout goldView;

  /**
   * icon1 to icon4 are looked up as CardView. If the tag of any of these views in the layout
   * changes class, bind fails at the assignment unless these fields change with it.
   */
  @NonNull
  public final CardView icon1;

  @NonNull
  public final CardView icon2;

  @NonNull
  public final CardView icon3;

  @NonNull
  public final CardView icon4;

  @NonNull
  public final LinearLayout importantView;

  @NonNull
  public final LinearLayout mainBtn;

  @NonNull
  public final TextView mainBtnTxt;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final ConstraintLayout platinumView;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView price3;

  @NonNull
  public final TextView price4;

  @NonNull
  public final TextView privacyView;

  @NonNull
  public final ConstraintLayout silverView;

  @NonNull
  public final TextView termView;

  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  @NonNull
  public final ImageView tick4;

  @NonNull
  public final TextView typeTxt;

  @NonNull
  public final TextView voiceTxt;

  public ActivityPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull ConstraintLayout beginnerView, @NonNull ImageView cloudImage,
      @NonNull ImageView expandIcon, @NonNull TextView expandTxt, @NonNull ImageView flagImageView,
      @NonNull ConstraintLayout goldView, @NonNull CardView icon1, @NonNull CardView icon2,
      @NonNull CardView icon3, @NonNull CardView icon4, @NonNull LinearLayout importantView,
      @NonNull LinearLayout mainBtn, @NonNull TextView mainBtnTxt, @NonNull TextView numberTxt,
      @NonNull ConstraintLayout platinumView, @NonNull TextView price1, @NonNull TextView price2,
      @NonNull TextView price3, @NonNull TextView price4, @NonNull TextView privacyView,
      @NonNull ConstraintLayout silverView, @NonNull TextView termView, @NonNull ImageView tick1,
      @NonNull ImageView tick2, @NonNull ImageView tick3, @NonNull ImageView tick4,
      @NonNull TextView typeTxt, @NonNull TextView voiceTxt) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.beginnerView = beginnerView;
    this.cloudImage = cloudImage;
    this.expandIcon = expandIcon;
    this.expandTxt = expandTxt;
    this.flagImageView = flagImageView;
    this.goldView = goldView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.importantView = importantView;
    this.mainBtn = mainBtn;
    this.mainBtnTxt = mainBtnTxt;
    this.numberTxt = numberTxt;
    this.platinumView = platinumView;
    this.price1 = price1;
    this.price2 = price2;
    this.price3 = price3;
    this.price4 = price4;
    this.privacyView = privacyView;
    this.silverView = silverView;
    this.termView = termView;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.tick4 = tick4;
    this.typeTxt = typeTxt;
    this.voiceTxt = voiceTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance that was stored as rootView. This is the view a ViewBinding user
    // attaches or displays.
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent. The inflated root is attached nowhere, and root layout attributes
    // that need a parent do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping the attach flag false lets the inflater build layout params for
    // the root from that parent without adding the root to it. The add happens below only on
    // request, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach. If an id is missing, bind still throws even though the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names the missing view.
    int id;
    missingId: {
      // Ids are checked in a fixed order, the same order as the constructor parameters after
      // rootView. Only the first missing id is reported, so a layout lacking both tick1 and
      // voiceTxt fails naming tick1.
      id = R.id.backBtn;
      // findChildViewById has a generic return type, so the assignment performs a cast. A view
      // with this id but of another class throws ClassCastException here, not the missing-view
      // error below.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.beginnerView;
      ConstraintLayout beginnerView = ViewBindings.findChildViewById(rootView, id);
      if (beginnerView == null) {
        break missingId;
      }

      id = R.id.cloudImage;
      ImageView cloudImage = ViewBindings.findChildViewById(rootView, id);
      if (cloudImage == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.expandTxt;
      TextView expandTxt = ViewBindings.findChildViewById(rootView, id);
      if (expandTxt == null) {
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

      id = R.id.icon4;
      CardView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.importantView;
      LinearLayout importantView = ViewBindings.findChildViewById(rootView, id);
      if (importantView == null) {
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

      id = R.id.price4;
      TextView price4 = ViewBindings.findChildViewById(rootView, id);
      if (price4 == null) {
        break missingId;
      }

      id = R.id.privacyView;
      TextView privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }

      id = R.id.silverView;
      ConstraintLayout silverView = ViewBindings.findChildViewById(rootView, id);
      if (silverView == null) {
        break missingId;
      }

      id = R.id.termView;
      TextView termView = ViewBindings.findChildViewById(rootView, id);
      if (termView == null) {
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

      id = R.id.tick4;
      ImageView tick4 = ViewBindings.findChildViewById(rootView, id);
      if (tick4 == null) {
        break missingId;
      }

      // This lookup uses the id type_txt, while the field and parameter are named typeTxt. Every
      // other id in this method matches its field name exactly.
      id = R.id.type_txt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      id = R.id.voiceTxt;
      TextView voiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (voiceTxt == null) {
        break missingId;
      }

      // Reached only when all 29 lookups have returned views. The cast of rootView is unchecked,
      // so a root of any other class throws ClassCastException here.
      return new ActivityPaymentBinding((ConstraintLayout) rootView, backBtn, beginnerView,
          cloudImage, expandIcon, expandTxt, flagImageView, goldView, icon1, icon2, icon3, icon4,
          importantView, mainBtn, mainBtnTxt, numberTxt, platinumView, price1, price2, price3,
          price4, privacyView, silverView, termView, tick1, tick2, tick3, tick4, typeTxt, voiceTxt);
    }
    // Reached only through a break, with id holding the lookup that failed. getResourceName turns
    // it into its full package:type/name form. For example, a layout missing only tick3 passes 25
    // lookups first, and the message then names R.id.tick3 in that form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is thrown rather than returned as null, which keeps bind's @NonNull result
    // true. Nothing is cached, so each later bind call on the same view repeats every lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
