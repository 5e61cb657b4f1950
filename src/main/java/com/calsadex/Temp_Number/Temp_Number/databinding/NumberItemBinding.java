/*
 * Holds typed references to the ten child views of one inflated number_item layout, so callers do
 * not have to look each one up again. Both inflate overloads build the view tree and pass it to
 * bind. bind finds every child by id and calls the constructor. bind can also be called directly
 * on a view that was inflated elsewhere. All fields are final and set once, so a binding stays
 * tied to the tree it was built from.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class NumberItemBinding implements ViewBinding {
  /**
   * The root of the layout, cast to ConstraintLayout in bind; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView E164Txt;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final ImageView capableCall;

  @NonNull
  public final ImageView capableLinkedin;

  @NonNull
  public final ImageView capableSms;

  @NonNull
  public final ImageView capableWhatsapp;

  @NonNull
  public final TextView countryCodeTxt;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final TextView typeTxt;

  public NumberItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView E164Txt,
      @NonNull Button buyButton, @NonNull ImageView capableCall, @NonNull ImageView capableLinkedin,
      @NonNull ImageView capableSms, @NonNull ImageView capableWhatsapp,
      @NonNull TextView countryCodeTxt, @NonNull TextView locationTxt, @NonNull TextView numberTxt,
      @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.E164Txt = E164Txt;
    this.buyButton = buyButton;
    this.capableCall = capableCall;
    this.capableLinkedin = capableLinkedin;
    this.capableSms = capableSms;
    this.capableWhatsapp = capableWhatsapp;
    this.countryCodeTxt = countryCodeTxt;
    this.locationTxt = locationTxt;
    this.numberTxt = numberTxt;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no parent-based layout params and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for it. Attaching
    // is always refused here and done by hand below. A true attachToParent with a null parent
    // therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.number_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path. id always holds the
    // last id tried, so the error names the first missing view in this order. For example, if
    // E164Txt is found but buyButton is not, id is R.id.buyButton when the block exits.
    missingId: {
      id = R.id.E164Txt;
      TextView E164Txt = ViewBindings.findChildViewById(rootView, id);
      if (E164Txt == null) {
        break missingId;
      }

      id = R.id.buyButton;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.capableCall;
      ImageView capableCall = ViewBindings.findChildViewById(rootView, id);
      if (capableCall == null) {
        break missingId;
      }

      id = R.id.capableLinkedin;
      ImageView capableLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (capableLinkedin == null) {
        break missingId;
      }

      id = R.id.capableSms;
      ImageView capableSms = ViewBindings.findChildViewById(rootView, id);
      if (capableSms == null) {
        break missingId;
      }

      id = R.id.capableWhatsapp;
      ImageView capableWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (capableWhatsapp == null) {
        break missingId;
      }

      id = R.id.countryCodeTxt;
      TextView countryCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTxt == null) {
        break missingId;
      }

      id = R.id.locationTxt;
      TextView locationTxt = ViewBindings.findChildViewById(rootView, id);
      if (locationTxt == null) {
        break missingId;
      }

      id = R.id.numberTxt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.typeTxt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if bind was
      // given a root that is not a ConstraintLayout.
      return new NumberItemBinding((ConstraintLayout) rootView, E164Txt, buyButton, capableCall,
          capableLinkedin, capableSms, capableWhatsapp, countryCodeTxt, locationTxt, numberTxt,
          typeTxt);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // ":id/buyButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
