package com.elneren.antitheftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elneren.antitheftapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * View binding for the fragment_home layout. Its root must be a ScrollView, and each public field
 * is a required child view found by its ID.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SwitchCompat handFreeSwitch;

  @NonNull
  public final MaterialCardView intruderLayout;

  @NonNull
  public final SwitchCompat intruderSwitch;

  @NonNull
  public final ImageView lockImage;

  @NonNull
  public final MaterialCardView settingLayout;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final SwitchCompat switchCharger;

  @NonNull
  public final SwitchCompat switchMotion;

  @NonNull
  public final SwitchCompat switchPocketRemoval;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvMessage;

  private FragmentHomeBinding(@NonNull ScrollView rootView, @NonNull SwitchCompat handFreeSwitch,
      @NonNull MaterialCardView intruderLayout, @NonNull SwitchCompat intruderSwitch,
      @NonNull ImageView lockImage, @NonNull MaterialCardView settingLayout,
      @NonNull MaterialButton startBtn, @NonNull SwitchCompat switchCharger,
      @NonNull SwitchCompat switchMotion, @NonNull SwitchCompat switchPocketRemoval,
      @NonNull TextView tvCounter, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.handFreeSwitch = handFreeSwitch;
    this.intruderLayout = intruderLayout;
    this.intruderSwitch = intruderSwitch;
    this.lockImage = lockImage;
    this.settingLayout = settingLayout;
    this.startBtn = startBtn;
    this.switchCharger = switchCharger;
    this.switchMotion = switchMotion;
    this.switchPocketRemoval = switchPocketRemoval;
    this.tvCounter = tvCounter;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params that the XML sets on the root are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and the view is attached by hand below. This
    // way bind always gets the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id keeps the last ID looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup breaks out of this labelled block at the first missing view. The binding is
    // returned only when all eleven views are found.
    missingId: {
      id = R.id.handFreeSwitch;
      SwitchCompat handFreeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (handFreeSwitch == null) {
        break missingId;
      }

      id = R.id.intruderLayout;
      MaterialCardView intruderLayout = ViewBindings.findChildViewById(rootView, id);
      if (intruderLayout == null) {
        break missingId;
      }

      id = R.id.intruderSwitch;
      SwitchCompat intruderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (intruderSwitch == null) {
        break missingId;
      }

      id = R.id.lockImage;
      ImageView lockImage = ViewBindings.findChildViewById(rootView, id);
      if (lockImage == null) {
        break missingId;
      }

      id = R.id.settingLayout;
      MaterialCardView settingLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.startBtn;
      MaterialButton startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.switchCharger;
      SwitchCompat switchCharger = ViewBindings.findChildViewById(rootView, id);
      if (switchCharger == null) {
        break missingId;
      }

      id = R.id.switchMotion;
      SwitchCompat switchMotion = ViewBindings.findChildViewById(rootView, id);
      if (switchMotion == null) {
        break missingId;
      }

      id = R.id.switchPocketRemoval;
      SwitchCompat switchPocketRemoval = ViewBindings.findChildViewById(rootView, id);
      if (switchPocketRemoval == null) {
        break missingId;
      }

      id = R.id.tvCounter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; any other root fails with a
      // ClassCastException.
      return new FragmentHomeBinding((ScrollView) rootView, handFreeSwitch, intruderLayout,
          intruderSwitch, lockImage, settingLayout, startBtn, switchCharger, switchMotion,
          switchPocketRemoval, tvCounter, tvMessage);
    }
    // getResourceName gives the full "package:id/name" form, which makes the message easy to
    // trace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException and never as a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
