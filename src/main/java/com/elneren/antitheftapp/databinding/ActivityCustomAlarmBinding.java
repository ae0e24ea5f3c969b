/*
 * Gives typed access to the views of the activity_custom_alarm layout. inflate loads the layout
 * and passes its root to bind. bind resolves twelve views by id and returns a binding holding all
 * of them, or throws if any is absent. Each field is non-null once a binding exists.
 */
package com.elneren.antitheftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elneren.antitheftapp.R;

public final class ActivityCustomAlarmBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot and cast to LinearLayout in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView chargerAlarmLayout;

  @NonNull
  public final MaterialCardView handFreeLayout;

  @NonNull
  public final MaterialCardView intruderLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialCardView motionAlarmLayout;

  @NonNull
  public final MaterialCardView pocketLayout;

  /**
   * Looked up separately from tone1 through tone5, which are resolved by their own ids under the
   * root, not through this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton tone1;

  @NonNull
  public final RadioButton tone2;

  @NonNull
  public final RadioButton tone3;

  @NonNull
  public final RadioButton tone4;

  @NonNull
  public final RadioButton tone5;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityCustomAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView chargerAlarmLayout, @NonNull MaterialCardView handFreeLayout,
      @NonNull MaterialCardView intruderLayout, @NonNull ImageView ivBack,
      @NonNull MaterialCardView motionAlarmLayout, @NonNull MaterialCardView pocketLayout,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton tone1, @NonNull RadioButton tone2,
      @NonNull RadioButton tone3, @NonNull RadioButton tone4, @NonNull RadioButton tone5) {
    this.rootView = rootView;
    this.chargerAlarmLayout = chargerAlarmLayout;
    this.handFreeLayout = handFreeLayout;
    this.intruderLayout = intruderLayout;
    this.ivBack = ivBack;
    this.motionAlarmLayout = motionAlarmLayout;
    this.pocketLayout = pocketLayout;
    this.radioGroup = radioGroup;
    this.tone1 = tone1;
    this.tone2 = tone2;
    this.tone3 = tone3;
    this.tone4 = tone4;
    this.tone5 = tone5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root by hand, so bind gets the layout root and not the
    // parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_custom_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in field order. The first id not found is the one reported, even if later ones
      // are also missing.
      id = R.id.chargerAlarmLayout;
      MaterialCardView chargerAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (chargerAlarmLayout == null) {
        break missingId;
      }

      id = R.id.handFreeLayout;
      MaterialCardView handFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (handFreeLayout == null) {
        break missingId;
      }

      id = R.id.intruderLayout;
      MaterialCardView intruderLayout = ViewBindings.findChildViewById(rootView, id);
      if (intruderLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.motionAlarmLayout;
      MaterialCardView motionAlarmLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionAlarmLayout == null) {
        break missingId;
      }

      id = R.id.pocketLayout;
      MaterialCardView pocketLayout = ViewBindings.findChildViewById(rootView, id);
      if (pocketLayout == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tone1;
      RadioButton tone1 = ViewBindings.findChildViewById(rootView, id);
      if (tone1 == null) {
        break missingId;
      }

      id = R.id.tone2;
      RadioButton tone2 = ViewBindings.findChildViewById(rootView, id);
      if (tone2 == null) {
        break missingId;
      }

      id = R.id.tone3;
      RadioButton tone3 = ViewBindings.findChildViewById(rootView, id);
      if (tone3 == null) {
        break missingId;
      }

      id = R.id.tone4;
      RadioButton tone4 = ViewBindings.findChildViewById(rootView, id);
      if (tone4 == null) {
        break missingId;
      }

      id = R.id.tone5;
      RadioButton tone5 = ViewBindings.findChildViewById(rootView, id);
      if (tone5 == null) {
        break missingId;
      }

      // The root is cast unchecked. Another root type throws ClassCastException.
      return new ActivityCustomAlarmBinding((LinearLayout) rootView, chargerAlarmLayout,
          handFreeLayout, intruderLayout, ivBack, motionAlarmLayout, pocketLayout, radioGroup,
          tone1, tone2, tone3, tone4, tone5);
    }
    // id still holds the view that was not found when the block was left, and it is named in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
