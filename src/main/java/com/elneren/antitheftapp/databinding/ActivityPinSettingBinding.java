/*
 * Wraps the inflated activity_pin_setting view tree so callers reach its card, image, text field,
 * switch and image button through typed fields instead of repeated id lookups. Either inflate
 * overload builds the tree and passes it to bind. bind resolves the five child ids in a fixed
 * order and builds an instance only when all of them are found; otherwise it throws and no binding
 * exists. The fields are final, so they stay tied to the one tree that getRoot returns.
 */
package com.elneren.antitheftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elneren.antitheftapp.R;

public final class ActivityPinSettingBinding implements ViewBinding {
  /**
   * Only getRoot exposes this view. bind casts the passed view to LinearLayout, so a layout whose
   * top element is some other type fails with a ClassCastException instead of binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView changePinCodeLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText password;

  @NonNull
  public final SwitchCompat stopAlarmSwitch;

  @NonNull
  public final ImageButton toggleBtn;

  /**
   * Private, so bind is the only path to an instance, and every field is non-null once the
   * constructor runs.
   */
  private ActivityPinSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView changePinCodeLayout, @NonNull ImageView ivBack,
      @NonNull EditText password, @NonNull SwitchCompat stopAlarmSwitch,
      @NonNull ImageButton toggleBtn) {
    this.rootView = rootView;
    this.changePinCodeLayout = changePinCodeLayout;
    this.ivBack = ivBack;
    this.password = password;
    this.stopAlarmSwitch = stopAlarmSwitch;
    this.toggleBtn = toggleBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is never
   * attached.
   */
  @NonNull
  public static ActivityPinSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout params that suit that container, while
    // passing false keeps the returned view as the layout's own root; attaching is then done by
    // hand below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pin_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first view not
    // found. For example, if changePinCodeLayout is present but ivBack is absent, the message
    // names ivBack and the later three ids are never checked.
    missingId: {
      id = R.id.changePinCodeLayout;
      MaterialCardView changePinCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePinCodeLayout == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.stopAlarmSwitch;
      SwitchCompat stopAlarmSwitch = ViewBindings.findChildViewById(rootView, id);
      if (stopAlarmSwitch == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      ImageButton toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      return new ActivityPinSettingBinding((LinearLayout) rootView, changePinCodeLayout, ivBack,
          password, stopAlarmSwitch, toggleBtn);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
