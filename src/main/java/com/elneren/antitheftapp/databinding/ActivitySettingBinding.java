/*
 * Gives typed access to sixteen views of the activity_setting layout: two CardViews, three
 * MaterialCardViews, four SwitchCompats, two SeekBars, four TextViews and one ImageView, under a
 * LinearLayout root. inflate creates the tree and hands it to bind. bind looks the views up one at
 * a time, in the same order as the fields, and calls the private constructor only after every
 * lookup succeeds; the constructor stores them unchanged. A layout edit that drops or renames any
 * of these ids makes bind throw rather than return a partial binding.
 */
package com.elneren.antitheftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.elneren.antitheftapp.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as CardView while the other three cards are MaterialCardView. findChildViewById
   * returns whatever view carries the id, and assigning it to a local of this type checks the
   * cast, so the layout element must be a CardView or a subclass of it, or bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cardMotion;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final SwitchCompat flashLightSwitch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwitchCompat pinEnableSwitch;

  @NonNull
  public final MaterialCardView pincodeLayout;

  @NonNull
  public final MaterialCardView ringtoneLayout;

  /**
   * Only the view is held. Its range and current progress live in the SeekBar itself and are set
   * by the layout or by callers, not by this class.
   */
  @NonNull
  public final SeekBar seekbarMotionSens;

  @NonNull
  public final SeekBar seekbarSound;

  @NonNull
  public final TextView tvAlarmVolume;

  @NonNull
  public final TextView tvMotion;

  /**
   * The field takes its spelling from the layout id that bind looks up, R.id.tvMotionIntenstity.
   * Changing the id in the layout without changing it in bind makes bind fail.
   */
  @NonNull
  public final TextView tvMotionIntenstity;

  @NonNull
  public final TextView tvSoundVolume;

  @NonNull
  public final MaterialCardView uninstallLayout;

  @NonNull
  public final SwitchCompat vibrateSwitch;

  /**
   * Takes the root plus all sixteen views in field order. Several parameters share a type (four
   * SwitchCompats, four TextViews, three MaterialCardViews), so a reordered call still compiles
   * but silently binds the wrong views.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull CardView cardMotion, @NonNull SwitchCompat darkModeSwitch,
      @NonNull SwitchCompat flashLightSwitch, @NonNull ImageView ivBack,
      @NonNull SwitchCompat pinEnableSwitch, @NonNull MaterialCardView pincodeLayout,
      @NonNull MaterialCardView ringtoneLayout, @NonNull SeekBar seekbarMotionSens,
      @NonNull SeekBar seekbarSound, @NonNull TextView tvAlarmVolume, @NonNull TextView tvMotion,
      @NonNull TextView tvMotionIntenstity, @NonNull TextView tvSoundVolume,
      @NonNull MaterialCardView uninstallLayout, @NonNull SwitchCompat vibrateSwitch) {
    this.rootView = rootView;
    this.card = card;
    this.cardMotion = cardMotion;
    this.darkModeSwitch = darkModeSwitch;
    this.flashLightSwitch = flashLightSwitch;
    this.ivBack = ivBack;
    this.pinEnableSwitch = pinEnableSwitch;
    this.pincodeLayout = pincodeLayout;
    this.ringtoneLayout = ringtoneLayout;
    this.seekbarMotionSens = seekbarMotionSens;
    this.seekbarSound = seekbarSound;
    this.tvAlarmVolume = tvAlarmVolume;
    this.tvMotion = tvMotion;
    this.tvMotionIntenstity = tvMotionIntenstity;
    this.tvSoundVolume = tvSoundVolume;
    this.uninstallLayout = uninstallLayout;
    this.vibrateSwitch = vibrateSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for that container but return the
    // root itself; the manual addView below then does the attaching. A null parent combined with
    // attachToParent set to true reaches addView on null.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten just before each lookup, so on a break it holds the id of the first view
    // not found. For example, if every view exists except seekbarSound and tvMotion, the message
    // names seekbarSound, because seekbarSound comes first in the order; tvMotion is never
    // reached.
    missingId: {
      id = R.id.card;
      // Searches the views beneath rootView for this id. A null result means the layout lacks it,
      // and the break below sends control to the exception.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.cardMotion;
      CardView cardMotion = ViewBindings.findChildViewById(rootView, id);
      if (cardMotion == null) {
        break missingId;
      }

      id = R.id.darkModeSwitch;
      SwitchCompat darkModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (darkModeSwitch == null) {
        break missingId;
      }

      id = R.id.flashLightSwitch;
      SwitchCompat flashLightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (flashLightSwitch == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pinEnableSwitch;
      SwitchCompat pinEnableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (pinEnableSwitch == null) {
        break missingId;
      }

      id = R.id.pincodeLayout;
      MaterialCardView pincodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pincodeLayout == null) {
        break missingId;
      }

      id = R.id.ringtoneLayout;
      MaterialCardView ringtoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneLayout == null) {
        break missingId;
      }

      id = R.id.seekbarMotionSens;
      SeekBar seekbarMotionSens = ViewBindings.findChildViewById(rootView, id);
      if (seekbarMotionSens == null) {
        break missingId;
      }

      id = R.id.seekbarSound;
      SeekBar seekbarSound = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSound == null) {
        break missingId;
      }

      id = R.id.tvAlarmVolume;
      TextView tvAlarmVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmVolume == null) {
        break missingId;
      }

      id = R.id.tvMotion;
      TextView tvMotion = ViewBindings.findChildViewById(rootView, id);
      if (tvMotion == null) {
        break missingId;
      }

      id = R.id.tvMotionIntenstity;
      TextView tvMotionIntenstity = ViewBindings.findChildViewById(rootView, id);
      if (tvMotionIntenstity == null) {
        break missingId;
      }

      id = R.id.tvSoundVolume;
      TextView tvSoundVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvSoundVolume == null) {
        break missingId;
      }

      id = R.id.uninstallLayout;
      MaterialCardView uninstallLayout = ViewBindings.findChildViewById(rootView, id);
      if (uninstallLayout == null) {
        break missingId;
      }

      id = R.id.vibrateSwitch;
      SwitchCompat vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The argument order here must
      // match the constructor's parameter order exactly.
      return new ActivitySettingBinding((LinearLayout) rootView, card, cardMotion, darkModeSwitch,
          flashLightSwitch, ivBack, pinEnableSwitch, pincodeLayout, ringtoneLayout,
          seekbarMotionSens, seekbarSound, tvAlarmVolume, tvMotion, tvMotionIntenstity,
          tvSoundVolume, uninstallLayout, vibrateSwitch);
    }
    // Converts the failing id into its resource name for the exception text. The exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
