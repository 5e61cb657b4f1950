/*
 * Wraps the views of the inflated favorites layout in final, non-null fields. inflate() builds the
 * tree and passes its root to bind(). bind() checks five child ids in a fixed order and either
 * returns a binding holding them all or throws, naming the first id that is missing. getRoot()
 * gives back the ConstraintLayout root for the host to display.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

/**
 * Binding for fragment_fav: the search row, the info icon, the empty-list message and the list
 * of favorite numbers.
 */
public final class FragmentFavBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView infoView;

  @NonNull
  public final RecyclerView numbersRecyclerView;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final EditText searchText;

  public FragmentFavBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorMsg,
      @NonNull ImageView infoView, @NonNull RecyclerView numbersRecyclerView,
      @NonNull ImageButton searchBtn, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.infoView = infoView;
    this.numbersRecyclerView = numbersRecyclerView;
    this.searchBtn = searchBtn;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_fav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first null ends the search, so with both searchBtn and search_text missing, only
      // searchBtn is reported, because it is checked first.
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.infoView;
      ImageView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.numbers_recycler_view;
      RecyclerView numbersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (numbersRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The root itself is never looked up, only cast, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new FragmentFavBinding((ConstraintLayout) rootView, errorMsg, infoView,
          numbersRecyclerView, searchBtn, searchText);
    }
    // id still holds the lookup that broke out; getResourceName turns it into the readable name
    // used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
