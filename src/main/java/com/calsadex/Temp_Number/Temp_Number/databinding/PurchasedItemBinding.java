/*
 * Binds the purchased_item layout and keeps its ConstraintLayout root plus seven child views as
 * final fields. The inflate overloads create the tree, optionally add it to a parent, and defer to
 * bind. bind finds each child by id in a fixed order and either returns a fully populated binding
 * or throws for the first id it cannot find.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class PurchasedItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCodeTxt;

  /**
   * Typed here as AppCompatButton, so purchased_item must use a button under R.id.deleteBtn. A
   * different widget under that id in this layout makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton deleteBtn;

  @NonNull
  public final TextView expireTxt;

  @NonNull
  public final TextView locationTxt;

  @NonNull
  public final Button messageButton;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final TextView renewDateTxt;

  public PurchasedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryCodeTxt, @NonNull AppCompatButton deleteBtn,
      @NonNull TextView expireTxt, @NonNull TextView locationTxt, @NonNull Button messageButton,
      @NonNull TextView numberTxt, @NonNull TextView renewDateTxt) {
    this.rootView = rootView;
    this.countryCodeTxt = countryCodeTxt;
    this.deleteBtn = deleteBtn;
    this.expireTxt = expireTxt;
    this.locationTxt = locationTxt;
    this.messageButton = messageButton;
    this.numberTxt = numberTxt;
    this.renewDateTxt = renewDateTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchasedItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null and attach is false, so the root is built without parent layout params and
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build matching layout params, while false keeps it from
    // attaching. The addView below does that only when asked, and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.purchased_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchasedItemBinding bind(@NonNull View rootView) {
    int id;
    // Every missed lookup breaks here with id still set to the id just tried. For example, if
    // countryCodeTxt through locationTxt exist but messageButton does not, the error names
    // messageButton.
    missingId: {
      id = R.id.countryCodeTxt;
      TextView countryCodeTxt = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTxt == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      AppCompatButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.expireTxt;
      TextView expireTxt = ViewBindings.findChildViewById(rootView, id);
      if (expireTxt == null) {
        break missingId;
      }

      id = R.id.locationTxt;
      TextView locationTxt = ViewBindings.findChildViewById(rootView, id);
      if (locationTxt == null) {
        break missingId;
      }

      id = R.id.messageButton;
      Button messageButton = ViewBindings.findChildViewById(rootView, id);
      if (messageButton == null) {
        break missingId;
      }

      id = R.id.numberTxt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.renewDateTxt;
      TextView renewDateTxt = ViewBindings.findChildViewById(rootView, id);
      if (renewDateTxt == null) {
        break missingId;
      }

      // Built only after all seven lookups succeed. rootView must itself be a ConstraintLayout, or
      // the cast throws.
      return new PurchasedItemBinding((ConstraintLayout) rootView, countryCodeTxt, deleteBtn,
          expireTxt, locationTxt, messageButton, numberTxt, renewDateTxt);
    }
    // The numeric id is turned into its package:type/entry name so the NullPointerException states
    // which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
