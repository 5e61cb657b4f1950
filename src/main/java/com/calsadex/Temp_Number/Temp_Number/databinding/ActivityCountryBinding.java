/*
 * Binds eleven views of the activity_country layout to typed final fields: a back image, labels,
 * two RecyclerViews, a search button with its EditText, and several click cards. inflate creates
 * the layout and passes its root to bind, and bind can also be called alone on a tree that is
 * already inflated. bind resolves the ids one after another and aborts at the first missing view
 * with an exception naming its id. Only when all eleven are found does it cast the root to
 * ConstraintLayout and build the binding.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityCountryBinding implements ViewBinding {
  /**
   * This is the root returned by getRoot; every other field is looked up beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView errorLabel;

  @NonNull
  public final RecyclerView homeBottomRecyclerView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final CardView socialClickView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final CardView usaClickView;

  @NonNull
  public final LinearLayout usaView;

  /**
   * The parameter order must match the argument order in bind. Neighbouring parameters of the same
   * type, such as the two RecyclerViews or the two CardViews, could be swapped without a compile
   * error.
   */
  public ActivityCountryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backBtn,
      @NonNull TextView errorLabel, @NonNull RecyclerView homeBottomRecyclerView,
      @NonNull RecyclerView homeRecyclerView, @NonNull TextView mainTitle,
      @NonNull ImageButton searchBtn, @NonNull EditText searchText,
      @NonNull CardView socialClickView, @NonNull TextView subTitle,
      @NonNull CardView usaClickView, @NonNull LinearLayout usaView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.errorLabel = errorLabel;
    this.homeBottomRecyclerView = homeBottomRecyclerView;
    this.homeRecyclerView = homeRecyclerView;
    this.mainTitle = mainTitle;
    this.searchBtn = searchBtn;
    this.searchText = searchText;
    this.socialClickView = socialClickView;
    this.subTitle = subTitle;
    this.usaClickView = usaClickView;
    this.usaView = usaView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent without attaching lets the inflater derive layout params from it while
    // returning the new root itself. The attach then happens separately below.
    View root = inflater.inflate(R.layout.activity_country, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Only the first absent view in this order is reported; later ones are never looked up once a
    // break happens.
    missingId: {
      id = R.id.backBtn;
      // findChildViewById is generic, so the declared type here acts as a cast. If the layout
      // gives backBtn another view class, this throws ClassCastException rather than taking the
      // missing-view path.
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.errorLabel;
      TextView errorLabel = ViewBindings.findChildViewById(rootView, id);
      if (errorLabel == null) {
        break missingId;
      }

      // The resource id is snake_case while the field is camelCase. The error message uses the id
      // form, so a missing list ends in id/home_bottom_recycler_view.
      id = R.id.home_bottom_recycler_view;
      RecyclerView homeBottomRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeBottomRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_recycler_view;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_text;
      // The declared EditText type means the view with id search_text must be an EditText or a
      // subclass of it.
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.social_click_view;
      CardView socialClickView = ViewBindings.findChildViewById(rootView, id);
      if (socialClickView == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.usa_click_view;
      CardView usaClickView = ViewBindings.findChildViewById(rootView, id);
      if (usaClickView == null) {
        break missingId;
      }

      id = R.id.usa_view;
      LinearLayout usaView = ViewBindings.findChildViewById(rootView, id);
      if (usaView == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a ConstraintLayout.
      return new ActivityCountryBinding((ConstraintLayout) rootView, backBtn, errorLabel,
          homeBottomRecyclerView, homeRecyclerView, mainTitle, searchBtn, searchText, socialClickView,
          subTitle, usaClickView, usaView);
    }
    // The code gets here only by a break, and id still holds the resource id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
