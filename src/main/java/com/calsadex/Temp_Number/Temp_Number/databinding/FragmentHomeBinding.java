/*
 * Wraps the views of the inflated home layout in final, non-null fields. inflate() creates the
 * tree and hands its root to bind(). bind() looks up eight children one after another and either
 * returns a binding that holds all eight or throws at the first id it cannot find. getRoot()
 * returns the ConstraintLayout root for the host to show. Because every field is marked non-null,
 * any view that may be missing from the layout would make bind() throw rather than leave a field
 * empty.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calsadex.Temp_Number.Temp_Number.R;

/**
 * Binding for fragment_home: the greeting, the notification badge, the slide pager with its
 * tab dots and the grid of tiles.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final TextView mainTitle;

  @NonNull
  public final LinearLayout notificationCountView;

  @NonNull
  public final LinearLayout notificationIcon;

  @NonNull
  public final TextView notificationTxt;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPagerMain;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull GridView gridview,
      @NonNull TextView mainTitle, @NonNull LinearLayout notificationCountView,
      @NonNull LinearLayout notificationIcon, @NonNull TextView notificationTxt,
      @NonNull TextView subTitle, @NonNull TabLayout tabLayout, @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.gridview = gridview;
    this.mainTitle = mainTitle;
    this.notificationCountView = notificationCountView;
    this.notificationIcon = notificationIcon;
    this.notificationTxt = notificationTxt;
    this.subTitle = subTitle;
    this.tabLayout = tabLayout;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach here, so adding getRoot() to the screen is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflating; a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The eight lookups run in this order and stop at the first null; with both tab_layout and
      // viewPagerMain missing, six lookups succeed and tab_layout is the one named in the
      // exception.
      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.mainTitle;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      id = R.id.notificationCountView;
      LinearLayout notificationCountView = ViewBindings.findChildViewById(rootView, id);
      if (notificationCountView == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      LinearLayout notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notificationTxt;
      TextView notificationTxt = ViewBindings.findChildViewById(rootView, id);
      if (notificationTxt == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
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

      // Only the children are checked; the root is cast, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new FragmentHomeBinding((ConstraintLayout) rootView, gridview, mainTitle,
          notificationCountView, notificationIcon, notificationTxt, subTitle, tabLayout, viewPagerMain);
    }
    // Reached only through a break, so id is the lookup that failed; its resource name completes
    // the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
