/*
 * Binds the dialog_app_app_pass layout under a RelativeLayout root. inflate builds the tree and
 * passes it to bind, which looks up btnClose and then howGenerateBtn before calling the private
 * constructor. If either lookup fails, bind throws with that id's resource name, so a binding
 * always holds both buttons.
 */
package com.elneren.antitheftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.elneren.antitheftapp.R;

/**
 * Binding for the dialog_app_app_pass layout; only the two buttons DialogAppPassword uses are
 * bound, and bind throws on the first one missing.
 */
public final class DialogAppAppPassBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout, so callers get the concrete root type without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton howGenerateBtn;

  /**
   * Both buttons share one type, so swapping the two arguments would compile but bind each field
   * to the other button.
   */
  private DialogAppAppPassBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton howGenerateBtn) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.howGenerateBtn = howGenerateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAppAppPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppAppPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives layout params suited to that container while still
    // returning the dialog root; the root is added only when attachToParent is true and parent is
    // non-null.
    View root = inflater.inflate(R.layout.dialog_app_app_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppAppPassBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btnClose is checked first, so if both buttons are missing only btnClose is reported.
    missingId: {
      id = R.id.btnClose;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.howGenerateBtn;
      MaterialButton howGenerateBtn = ViewBindings.findChildViewById(rootView, id);
      if (howGenerateBtn == null) {
        break missingId;
      }

      // The cast fails if the layout's top element is not a RelativeLayout.
      return new DialogAppAppPassBinding((RelativeLayout) rootView, btnClose, howGenerateBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
