/*
 * Holds typed references to the twenty-two child views of one inflated number_item_view layout,
 * alongside its ConstraintLayout root. The inflate overloads build the tree and pass it to bind.
 * bind looks up each child by id in a fixed order and then calls the constructor. If any lookup
 * fails, bind throws instead of returning a partial binding, so every field is non-null once a
 * binding exists. The view types are mixed: buttons, cards, images, text views, linear layouts and
 * a nested ConstraintLayout. Each field's declared type must match the view the layout actually
 * places under that id.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsadex.Temp_Number.Temp_Number.R;

public final class NumberItemViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton activeIcon;

  @NonNull
  public final CardView aiIcon;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView codeTxt;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final LinearLayout expireIcon;

  @NonNull
  public final TextView expireTxt;

  @NonNull
  public final LinearLayout fbIcon;

  @NonNull
  public final ImageView flagImage;

  @NonNull
  public final CardView gmailIcon;

  @NonNull
  public final CardView googleIcon;

  @NonNull
  public final LinearLayout imoIcon;

  @NonNull
  public final AppCompatButton inactiveIcon;

  /**
   * A ConstraintLayout found under the root through R.id.main_view. It is a separate view nested
   * inside rootView, not the root itself.
   */
  @NonNull
  public final ConstraintLayout mainView;

  @NonNull
  public final AppCompatButton newIcon;

  @NonNull
  public final TextView numberTxt;

  @NonNull
  public final AppCompatButton renewIcon;

  @NonNull
  public final AppCompatButton specialIcon;

  @NonNull
  public final LinearLayout telegramIcon;

  @NonNull
  public final TextView timeTxt;

  @NonNull
  public final LinearLayout whatsappIcon;

  /**
   * bind looks this view up as R.id.youtubeIocn, spelled exactly like the field, so the layout id
   * and this name must change together.
   */
  @NonNull
  public final CardView youtubeIocn;

  public NumberItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton activeIcon, @NonNull CardView aiIcon, @NonNull ImageView arrowIcon,
      @NonNull TextView codeTxt, @NonNull ImageView deleteBtn, @NonNull LinearLayout expireIcon,
      @NonNull TextView expireTxt, @NonNull LinearLayout fbIcon, @NonNull ImageView flagImage,
      @NonNull CardView gmailIcon, @NonNull CardView googleIcon, @NonNull LinearLayout imoIcon,
      @NonNull AppCompatButton inactiveIcon, @NonNull ConstraintLayout mainView,
      @NonNull AppCompatButton newIcon, @NonNull TextView numberTxt,
      @NonNull AppCompatButton renewIcon, @NonNull AppCompatButton specialIcon,
      @NonNull LinearLayout telegramIcon, @NonNull TextView timeTxt,
      @NonNull LinearLayout whatsappIcon, @NonNull CardView youtubeIocn) {
    this.rootView = rootView;
    this.activeIcon = activeIcon;
    this.aiIcon = aiIcon;
    this.arrowIcon = arrowIcon;
    this.codeTxt = codeTxt;
    this.deleteBtn = deleteBtn;
    this.expireIcon = expireIcon;
    this.expireTxt = expireTxt;
    this.fbIcon = fbIcon;
    this.flagImage = flagImage;
    this.gmailIcon = gmailIcon;
    this.googleIcon = googleIcon;
    this.imoIcon = imoIcon;
    this.inactiveIcon = inactiveIcon;
    this.mainView = mainView;
    this.newIcon = newIcon;
    this.numberTxt = numberTxt;
    this.renewIcon = renewIcon;
    this.specialIcon = specialIcon;
    this.telegramIcon = telegramIcon;
    this.timeTxt = timeTxt;
    this.whatsappIcon = whatsappIcon;
    this.youtubeIocn = youtubeIocn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false leaves the root without parent layout params and outside any
    // hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. The parent only shapes the root's layout
    // params, and the addView below does the attaching. Calling this with attachToParent true and
    // a null parent fails with NullPointerException.
    View root = inflater.inflate(R.layout.number_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for all twenty-two checks. id is overwritten before
    // each lookup, so after a break it names the view that was not found. For example, if every
    // view up to inactiveIcon exists but main_view does not, the error reports main_view and no
    // later id is tried.
    missingId: {
      id = R.id.activeIcon;
      // findChildViewById searches the views below rootView and infers its return type from this
      // variable. If the layout puts a different widget type under this id, the assignment fails
      // with ClassCastException rather than returning null.
      AppCompatButton activeIcon = ViewBindings.findChildViewById(rootView, id);
      if (activeIcon == null) {
        break missingId;
      }

      id = R.id.aiIcon;
      CardView aiIcon = ViewBindings.findChildViewById(rootView, id);
      if (aiIcon == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.codeTxt;
      TextView codeTxt = ViewBindings.findChildViewById(rootView, id);
      if (codeTxt == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.expireIcon;
      LinearLayout expireIcon = ViewBindings.findChildViewById(rootView, id);
      if (expireIcon == null) {
        break missingId;
      }

      id = R.id.expireTxt;
      TextView expireTxt = ViewBindings.findChildViewById(rootView, id);
      if (expireTxt == null) {
        break missingId;
      }

      id = R.id.fbIcon;
      LinearLayout fbIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.flagImage;
      ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
      if (flagImage == null) {
        break missingId;
      }

      id = R.id.gmailIcon;
      CardView gmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (gmailIcon == null) {
        break missingId;
      }

      id = R.id.googleIcon;
      CardView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      id = R.id.imoIcon;
      LinearLayout imoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imoIcon == null) {
        break missingId;
      }

      id = R.id.inactiveIcon;
      AppCompatButton inactiveIcon = ViewBindings.findChildViewById(rootView, id);
      if (inactiveIcon == null) {
        break missingId;
      }

      // The id is main_view while the field is mainView. Renaming one does not rename the other.
      id = R.id.main_view;
      ConstraintLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.newIcon;
      AppCompatButton newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.numberTxt;
      TextView numberTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberTxt == null) {
        break missingId;
      }

      id = R.id.renewIcon;
      AppCompatButton renewIcon = ViewBindings.findChildViewById(rootView, id);
      if (renewIcon == null) {
        break missingId;
      }

      id = R.id.specialIcon;
      AppCompatButton specialIcon = ViewBindings.findChildViewById(rootView, id);
      if (specialIcon == null) {
        break missingId;
      }

      id = R.id.telegramIcon;
      LinearLayout telegramIcon = ViewBindings.findChildViewById(rootView, id);
      if (telegramIcon == null) {
        break missingId;
      }

      id = R.id.timeTxt;
      TextView timeTxt = ViewBindings.findChildViewById(rootView, id);
      if (timeTxt == null) {
        break missingId;
      }

      id = R.id.whatsappIcon;
      LinearLayout whatsappIcon = ViewBindings.findChildViewById(rootView, id);
      if (whatsappIcon == null) {
        break missingId;
      }

      id = R.id.youtubeIocn;
      CardView youtubeIocn = ViewBindings.findChildViewById(rootView, id);
      if (youtubeIocn == null) {
        break missingId;
      }

      // Runs only after every lookup returns a view. Casting rootView requires the layout's root
      // element to be a ConstraintLayout, or ClassCastException follows.
      return new NumberItemViewBinding((ConstraintLayout) rootView, activeIcon, aiIcon, arrowIcon,
          codeTxt, deleteBtn, expireIcon, expireTxt, fbIcon, flagImage, gmailIcon, googleIcon,
          imoIcon, inactiveIcon, mainView, newIcon, numberTxt, renewIcon, specialIcon, telegramIcon,
          timeTxt, whatsappIcon, youtubeIocn);
    }
    // Converts the failing numeric id into its full resource name so the NullPointerException
    // message points at the exact layout id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
