/*
 * Binds six views of the activity_data_view layout to typed final fields: four TextViews and two
 * CardViews. inflate creates the layout and delegates to bind, which can also be called on an
 * existing tree. bind checks each id in turn and throws at the first absent view with that view's
 * resource name. When all six are present, the root is cast to ConstraintLayout and wrapped
 * together with them.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityDataViewBinding implements ViewBinding {
  /**
   * getRoot returns this object; the other fields are children found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView companyTxt;

  @NonNull
  public final CardView notificationCard;

  @NonNull
  public final CardView rateCard;

  @NonNull
  public final TextView titleTxt;

  @NonNull
  public final TextView updatedTxt;

  /**
   * The argument order in bind must match these parameters. The TextViews and the two CardViews
   * could be swapped among themselves without a compile error.
   */
  public ActivityDataViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull TextView companyTxt, @NonNull CardView notificationCard, @NonNull CardView rateCard,
      @NonNull TextView titleTxt, @NonNull TextView updatedTxt) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.companyTxt = companyTxt;
    this.notificationCard = notificationCard;
    this.rateCard = rateCard;
    this.titleTxt = titleTxt;
    this.updatedTxt = updatedTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater apply parent's layout params while still
    // returning the new root.
    View root = inflater.inflate(R.layout.activity_data_view, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.bodyText;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.companyTxt;
      TextView companyTxt = ViewBindings.findChildViewById(rootView, id);
      if (companyTxt == null) {
        break missingId;
      }

      // The id is notification_card while the field is notificationCard, and a missing card is
      // reported as id/notification_card.
      id = R.id.notification_card;
      CardView notificationCard = ViewBindings.findChildViewById(rootView, id);
      if (notificationCard == null) {
        break missingId;
      }

      id = R.id.rate_card;
      CardView rateCard = ViewBindings.findChildViewById(rootView, id);
      if (rateCard == null) {
        break missingId;
      }

      id = R.id.titleTxt;
      TextView titleTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleTxt == null) {
        break missingId;
      }

      id = R.id.updatedTxt;
      TextView updatedTxt = ViewBindings.findChildViewById(rootView, id);
      if (updatedTxt == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout, otherwise
      // ClassCastException is thrown here.
      return new ActivityDataViewBinding((ConstraintLayout) rootView, bodyText, companyTxt,
          notificationCard, rateCard, titleTxt, updatedTxt);
    }
    // Control reaches here only by a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
