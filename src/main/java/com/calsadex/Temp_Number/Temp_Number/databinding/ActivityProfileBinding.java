/*
 * Gives typed access to the views of the activity_profile layout. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind finds each of the nine required
 * children by ID and hands them all to the constructor, together with the root. A layout that
 * lacks any of those children makes bind throw instead of returning a binding.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * This is the layout's top view; bind casts it to ConstraintLayout, so a layout with a different
   * root type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTxt;

  @NonNull
  public final TextView coinsTxt;

  @NonNull
  public final TextView countryNewText;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final TextView emailText;

  @NonNull
  public final AppCompatButton logoutBtn;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView nameTxt;

  @NonNull
  public final TextView productsTxt;

  /**
   * Stores the views as given, without checking them; bind calls it only after every lookup has
   * returned non-null.
   */
  public ActivityProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTxt, @NonNull TextView coinsTxt,
      @NonNull TextView countryNewText, @NonNull TextView countryText,
      @NonNull TextView emailText, @NonNull AppCompatButton logoutBtn,
      @NonNull TextView nameText, @NonNull TextView nameTxt, @NonNull TextView productsTxt) {
    this.rootView = rootView;
    this.addressTxt = addressTxt;
    this.coinsTxt = coinsTxt;
    this.countryNewText = countryNewText;
    this.countryText = countryText;
    this.emailText = emailText;
    this.logoutBtn = logoutBtn;
    this.nameText = nameText;
    this.nameTxt = nameTxt;
    this.productsTxt = productsTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); with no parent, LayoutInflater ignores the root's
    // layout_ attributes from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the inflater returns the layout's own root rather than
    // parent; a non-null parent still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // parent is dereferenced only here, so null is allowed unless attachToParent is true, which
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing aborts with its ID.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the return and reaches the
    // throw while id still holds the ID being sought; for example, if only coinsTxt is absent,
    // addressTxt passes and the break happens with id = R.id.coinsTxt.
    missingId: {
      id = R.id.addressTxt;
      // findChildViewById searches rootView's children and their descendants, not rootView itself,
      // and returns null when rootView is not a ViewGroup.
      TextView addressTxt = ViewBindings.findChildViewById(rootView, id);
      if (addressTxt == null) {
        break missingId;
      }

      id = R.id.coinsTxt;
      TextView coinsTxt = ViewBindings.findChildViewById(rootView, id);
      if (coinsTxt == null) {
        break missingId;
      }

      id = R.id.countryNewText;
      TextView countryNewText = ViewBindings.findChildViewById(rootView, id);
      if (countryNewText == null) {
        break missingId;
      }

      id = R.id.countryText;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.emailText;
      TextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.logoutBtn;
      AppCompatButton logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.nameTxt;
      TextView nameTxt = ViewBindings.findChildViewById(rootView, id);
      if (nameTxt == null) {
        break missingId;
      }

      id = R.id.productsTxt;
      TextView productsTxt = ViewBindings.findChildViewById(rootView, id);
      if (productsTxt == null) {
        break missingId;
      }

      return new ActivityProfileBinding((ConstraintLayout) rootView, addressTxt, coinsTxt,
          countryNewText, countryText, emailText, logoutBtn, nameText, nameTxt, productsTxt);
    }
    // getResourceName yields the qualified form package:id/entry, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
