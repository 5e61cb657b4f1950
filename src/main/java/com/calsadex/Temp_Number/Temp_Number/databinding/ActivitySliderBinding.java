/*
 * Holds typed references to the activity_slider layout: a button container, two buttons, a
 * TabLayout and a ViewPager. The inflate overloads build the tree and pass it to bind. Bind finds
 * the five children in a fixed order, fails on the first missing one, and otherwise returns a
 * binding with all of them set.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivitySliderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final AppCompatButton createBtn;

  @NonNull
  public final AppCompatButton loginBtn;

  /**
   * A Material Components TabLayout bound to id tab_layout. This is the only field here whose id
   * is spelled differently.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The androidx ViewPager class, not ViewPager2. A view of another class with this id makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ViewPager viewPagerMain;

  public ActivitySliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull AppCompatButton createBtn,
      @NonNull AppCompatButton loginBtn, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.createBtn = createBtn;
    this.loginBtn = loginBtn;
    this.tabLayout = tabLayout;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent, but attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySliderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup records its id first, so a break reports the first missing view. For example,
      // if loginBtn is absent, tab_layout and viewPagerMain are never searched.
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.createBtn;
      AppCompatButton createBtn = ViewBindings.findChildViewById(rootView, id);
      if (createBtn == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      AppCompatButton loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      ViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a ConstraintLayout.
      return new ActivitySliderBinding((ConstraintLayout) rootView, btnLayout, createBtn, loginBtn,
          tabLayout, viewPagerMain);
    }
    // Resolves the failing id to its resource name and reports it through an unchecked
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
