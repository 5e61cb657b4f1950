/*
 * Wraps the activity_user_validate layout so callers reach its seven child views through typed
 * final fields instead of repeated lookups. Either inflate overload creates the view tree and
 * passes it to bind, and bind can also wrap a tree that was inflated elsewhere. bind resolves
 * every child by ID and calls the constructor only after all of them are found. As a result, a
 * constructed instance never holds a null view.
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
import com.google.android.material.textfield.TextInputLayout;
import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityUserValidateBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the passed view to ConstraintLayout,
   * so a root of another type throws ClassCastException there.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText emailText;

  @NonNull
  public final TextInputLayout emailTextField;

  @NonNull
  public final LinearLayout googleBtn;

  @NonNull
  public final TextView mainBtnTxt;

  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatButton signInBtn;

  public ActivityUserValidateBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText emailText, @NonNull TextInputLayout emailTextField,
      @NonNull LinearLayout googleBtn, @NonNull TextView mainBtnTxt,
      @NonNull ConstraintLayout mainView, @NonNull TextView name,
      @NonNull AppCompatButton signInBtn) {
    this.rootView = rootView;
    this.emailText = emailText;
    this.emailTextField = emailTextField;
    this.googleBtn = googleBtn;
    this.mainBtnTxt = mainBtnTxt;
    this.mainView = mainView;
    this.name = name;
    this.signInBtn = signInBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no container to build the root's layout params from, so
   * the root's layout attributes are dropped.
   */
  @NonNull
  public static ActivityUserValidateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserValidateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false keeps the returned view as the layout's own root rather than
    // parent, which bind's cast needs. The addView below does the attaching, and it throws
    // NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_user_validate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order and stops at the first one that is not found. Only that
   * view is named in the error, even if later ones are missing too.
   */
  @NonNull
  public static ActivityUserValidateBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the view that
    // came back null.
    int id;
    // A break jumps past the return to the error path. A run with all views found returns from
    // inside the block and never reaches the code after it.
    missingId: {
      id = R.id.emailText;
      TextInputEditText emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      TextInputLayout emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.googleBtn;
      LinearLayout googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.mainBtnTxt;
      TextView mainBtnTxt = ViewBindings.findChildViewById(rootView, id);
      if (mainBtnTxt == null) {
        break missingId;
      }

      id = R.id.mainView;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.signInBtn;
      AppCompatButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      // The root cast runs only after all seven lookups succeed.
      return new ActivityUserValidateBinding((ConstraintLayout) rootView, emailText,
          emailTextField, googleBtn, mainBtnTxt, mainView, name, signInBtn);
    }
    // getResourceName gives the package:type/entry form, so a failed emailText lookup yields a
    // message ending in id/emailText. This local variable shares the label's name, which Java
    // keeps in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
