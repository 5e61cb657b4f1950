/*
 * Gives typed access to the card, icon and title of one settings row. inflate builds the layout
 * and hands its root to bind. bind looks up the three children in order and either builds the
 * binding or throws naming the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

/**
 * layout class for Settings Item Design
 */

public final class SettingsRowItemBinding implements ViewBinding {
  /**
   * The row's root, typed as LinearLayout because bind casts the root it is given to that class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView iconCard;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final TextView settingsTitle;

  public SettingsRowItemBinding(@NonNull LinearLayout rootView, @NonNull CardView iconCard,
      @NonNull ImageView settingsIcon, @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.iconCard = iconCard;
    this.settingsIcon = settingsIcon;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row unattached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. Adding to it happens afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRowItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon_card, settings_icon, then settings_title, each recording its ID first. A
    // break therefore carries the ID of the earliest missing child to the code after the block.
    missingId: {
      id = R.id.icon_card;
      CardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.settings_icon;
      ImageView settingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingsIcon == null) {
        break missingId;
      }

      id = R.id.settings_title;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a non-LinearLayout root with
      // every child present fails here with ClassCastException.
      return new SettingsRowItemBinding((LinearLayout) rootView, iconCard, settingsIcon,
          settingsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
