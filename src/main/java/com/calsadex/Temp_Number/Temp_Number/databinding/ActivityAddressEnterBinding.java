/*
 * Holds typed references to the views of the activity_address_enter layout. inflate builds the
 * layout and passes its root to bind. bind looks up each required child by ID and either returns a
 * binding holding all of them or throws an exception naming the first ID it could not find. The
 * fields are final and assigned once in the constructor, so a binding keeps pointing at the same
 * views for its whole life.
 */
package com.calsadex.Temp_Number.Temp_Number.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityAddressEnterBinding implements ViewBinding {
  /**
   * The outermost view of the layout; it is the same object that bind receives, cast to
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText addressText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputEditText cityText;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final TextInputEditText zipText;

  public ActivityAddressEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText addressText, @NonNull LinearLayout bottomLayout,
      @NonNull CountryCodePicker ccp, @NonNull TextInputEditText cityText, @NonNull TextView name,
      @NonNull AppCompatButton submitBtn, @NonNull TextInputEditText zipText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.bottomLayout = bottomLayout;
    this.ccp = ccp;
    this.cityText = cityText;
    this.name = name;
    this.submitBtn = submitBtn;
    this.zipText = zipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEnterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated without being attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches the view, because attachToRoot is false; attaching is done
    // by the explicit addView below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_address_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEnterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching. On the first null result, the break leaves
    // id naming exactly that view. Lookups run in a fixed order, addressText first and zipText
    // last, so if several views are absent only the first one is reported.
    missingId: {
      id = R.id.addressText;
      TextInputEditText addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.cityText;
      TextInputEditText cityText = ViewBindings.findChildViewById(rootView, id);
      if (cityText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      AppCompatButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.zipText;
      TextInputEditText zipText = ViewBindings.findChildViewById(rootView, id);
      if (zipText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups have succeeded; a root
      // of any other type throws ClassCastException at this point.
      return new ActivityAddressEnterBinding((ConstraintLayout) rootView, addressText, bottomLayout,
          ccp, cityText, name, submitBtn, zipText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
