/*
 * Binds the activity_splash layout, whose LinearLayout root must contain a MaterialButton with the
 * id nextBtn. inflate builds the tree, and bind checks for that single button before building the
 * instance, throwing if the button is missing.
 */
package com.elneren.antitheftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.antitheftapp.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton nextBtn;

  /**
   * Private, so a binding exists only after bind has found nextBtn.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton nextBtn) {
    this.rootView = rootView;
    this.nextBtn = nextBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but does not attach; attaching happens below, and
    // only when attachToParent is true, which also requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // nextBtn is the only lookup, so any failure message always names nextBtn.
    missingId: {
      id = R.id.nextBtn;
      MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // The cast to LinearLayout throws if the layout's root element is of another type.
      return new ActivitySplashBinding((LinearLayout) rootView, nextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
