/*
 * Binds the dialog_uninstall layout to its RelativeLayout root and 6 typed child views. inflate
 * creates the tree from R.layout.dialog_uninstall, optionally adds it to a parent and hands it to
 * bind. bind resolves the IDs in a fixed order and either returns a complete binding or throws,
 * naming the first ID it could not find.
 */
package com.elneren.antitheftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elneren.antitheftapp.R;

public final class DialogUninstallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.cancel_button, the only ID here whose spelling differs from its field name.
   */
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final CardView card;

  @NonNull
  public final MaterialButton deactivateBtn;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so a binding can only be built by bind after every view has been found.
   */
  private DialogUninstallBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull CardView card,
      @NonNull MaterialButton deactivateBtn, @NonNull ImageView image, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.card = card;
    this.deactivateBtn = deactivateBtn;
    this.image = image;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_uninstall, parent, false);
    // The view is added only after inflation has finished with attachToRoot false; parent must be
    // non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUninstallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id first, so the break that leaves this block carries the failing ID
    // to the error path below. Lookups after the first miss are skipped; for example, a missing
    // deactivateBtn means image, tvDesc and tvTitle are never searched.
    missingId: {
      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.deactivateBtn;
      MaterialButton deactivateBtn = ViewBindings.findChildViewById(rootView, id);
      if (deactivateBtn == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a RelativeLayout; any other type throws
      // ClassCastException here.
      return new DialogUninstallBinding((RelativeLayout) rootView, cancelButton, card, deactivateBtn,
          image, tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
