/*
 * Binds a screen layout that combines a search field and button with a RecyclerView and an error
 * text view. inflate builds R.layout.fragment_soon_expire and passes the root to bind, which looks
 * up the four required children in order. bind throws NullPointerException naming the first child
 * that is missing. Callers then use the final fields directly, and getRoot returns the
 * ConstraintLayout root.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class FragmentSoonExpireBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final RecyclerView expireRecyclerView;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final EditText searchText;

  /**
   * Assigns the views without any checks; bind is the path that ensures none is null.
   */
  public FragmentSoonExpireBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorMsg, @NonNull RecyclerView expireRecyclerView,
      @NonNull ImageButton searchBtn, @NonNull EditText searchText) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.expireRecyclerView = expireRecyclerView;
    this.searchBtn = searchBtn;
    this.searchText = searchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoonExpireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoonExpireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters, and bind
    // still receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_soon_expire, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSoonExpireBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // error_msg is checked first, so if both it and searchBtn are absent the exception names
      // error_msg.
      id = R.id.error_msg;
      TextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.expireRecyclerView;
      RecyclerView expireRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expireRecyclerView == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentSoonExpireBinding((ConstraintLayout) rootView, errorMsg,
          expireRecyclerView, searchBtn, searchText);
    }
    // id still holds the value set just before the failing lookup; with only the edit text missing
    // it is R.id.search_text, so the message ends with id/search_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
