/*
 * Gives typed access to the views of the activity_register layout: the root ConstraintLayout and
 * eleven required children. These include three TextInputLayout and TextInputEditText pairs used
 * for name, password and password confirmation. inflate builds the view tree from the layout
 * resource and passes its root to bind. bind finds each child by ID and passes them to the
 * constructor. If any child is missing, bind throws instead of returning.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calsadex.Temp_Number.Temp_Number.R;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Capitalised field names such as ConfirmPasswordText and NameText mirror their IDs exactly,
   * R.id.ConfirmPasswordText and R.id.NameText.
   */
  @NonNull
  public final TextInputEditText ConfirmPasswordText;

  @NonNull
  public final TextInputLayout ConfirmPasswordTextField;

  @NonNull
  public final TextInputEditText NameText;

  @NonNull
  public final LinearLayout animView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final ImageView imageAnimation;

  /**
   * name is a plain TextView. It is a different view from NameText (a TextInputEditText) and
   * nameTextField (a TextInputLayout), each with its own ID.
   */
  @NonNull
  public final TextView name;

  @NonNull
  public final TextInputLayout nameTextField;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final TextInputLayout passwordTextField;

  @NonNull
  public final AppCompatButton signUpBtn;

  /**
   * Three TextInputEditText and three TextInputLayout arguments sit side by side, so reordering
   * same-typed arguments compiles silently but swaps views; the order must match bind's call.
   */
  public ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText ConfirmPasswordText,
      @NonNull TextInputLayout ConfirmPasswordTextField, @NonNull TextInputEditText NameText,
      @NonNull LinearLayout animView, @NonNull LinearLayout bottomLayout,
      @NonNull ImageView imageAnimation, @NonNull TextView name,
      @NonNull TextInputLayout nameTextField, @NonNull TextInputEditText passwordText,
      @NonNull TextInputLayout passwordTextField, @NonNull AppCompatButton signUpBtn) {
    this.rootView = rootView;
    this.ConfirmPasswordText = ConfirmPasswordText;
    this.ConfirmPasswordTextField = ConfirmPasswordTextField;
    this.NameText = NameText;
    this.animView = animView;
    this.bottomLayout = bottomLayout;
    this.imageAnimation = imageAnimation;
    this.name = name;
    this.nameTextField = nameTextField;
    this.passwordText = passwordText;
    this.passwordTextField = passwordTextField;
    this.signUpBtn = signUpBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root has no parent and its layout_
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step so that inflate returns this layout's root instead of
    // parent; parent, if given, still supplies the LayoutParams.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing aborts with its ID.
    int id;
    // A break from any check skips the constructor call and reaches the throw with id naming the
    // failed lookup. For example, if passwordText is missing, eight lookups pass, the ninth
    // breaks, and the message reports R.id.passwordText.
    missingId: {
      id = R.id.ConfirmPasswordText;
      // The lookup searches rootView's children and their descendants, not rootView itself. A view
      // found under this ID but of another type throws ClassCastException at this assignment
      // instead of returning null.
      TextInputEditText ConfirmPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmPasswordText == null) {
        break missingId;
      }

      id = R.id.ConfirmPasswordTextField;
      TextInputLayout ConfirmPasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmPasswordTextField == null) {
        break missingId;
      }

      id = R.id.NameText;
      TextInputEditText NameText = ViewBindings.findChildViewById(rootView, id);
      if (NameText == null) {
        break missingId;
      }

      id = R.id.animView;
      LinearLayout animView = ViewBindings.findChildViewById(rootView, id);
      if (animView == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.imageAnimation;
      ImageView imageAnimation = ViewBindings.findChildViewById(rootView, id);
      if (imageAnimation == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameTextField;
      TextInputLayout nameTextField = ViewBindings.findChildViewById(rootView, id);
      if (nameTextField == null) {
        break missingId;
      }

      id = R.id.passwordText;
      TextInputEditText passwordText = ViewBindings.findChildViewById(rootView, id);
      if (passwordText == null) {
        break missingId;
      }

      id = R.id.passwordTextField;
      TextInputLayout passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      id = R.id.signUpBtn;
      AppCompatButton signUpBtn = ViewBindings.findChildViewById(rootView, id);
      if (signUpBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, ConfirmPasswordText,
          ConfirmPasswordTextField, NameText, animView, bottomLayout, imageAnimation, name,
          nameTextField, passwordText, passwordTextField, signUpBtn);
    }
    // getResourceName turns the integer ID into the package:id/entry form used in the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
