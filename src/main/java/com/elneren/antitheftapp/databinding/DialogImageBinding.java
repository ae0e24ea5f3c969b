/*
 * Binds the dialog_image layout: a FrameLayout root holding two ImageViews, ivBack and zoomView.
 * inflate creates the tree and passes it to bind, which finds ivBack and then zoomView. bind
 * builds the instance only if both are present and otherwise throws with the missing id's name.
 */
package com.elneren.antitheftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.antitheftapp.R;

public final class DialogImageBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout. bind casts the passed view to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView zoomView;

  /**
   * ivBack and zoomView share a type, so their argument order is checked by nothing but the call
   * in bind.
   */
  private DialogImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView zoomView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.zoomView = zoomView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params, and the root is attached by hand below;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the lookup in progress, so a break reports ivBack if it is absent, and zoomView
    // only when ivBack was found.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.zoomView;
      ImageView zoomView = ViewBindings.findChildViewById(rootView, id);
      if (zoomView == null) {
        break missingId;
      }

      return new DialogImageBinding((FrameLayout) rootView, ivBack, zoomView);
    }
    // Builds the NullPointerException text from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
