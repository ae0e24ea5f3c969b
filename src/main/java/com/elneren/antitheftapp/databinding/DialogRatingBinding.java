/*
 * Binds the dialog_rating layout to typed references for its RelativeLayout root and 7 child
 * views. inflate builds the tree from R.layout.dialog_rating and passes its root to bind, which
 * looks up each ID in order and returns a binding only if all are present, otherwise throwing with
 * the name of the first missing ID.
 */
package com.elneren.antitheftapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.elneren.antitheftapp.R;
import com.willy.ratingbar.ScaleRatingBar;

/**
 * Only bind creates instances, so every field of a returned binding is non-null and fixed for the
 * life of the object.
 */
public final class DialogRatingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnRate;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final CardView card;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ShapeableImageView ivLogo;

  /**
   * Typed as ScaleRatingBar from the com.willy.ratingbar library, so the layout must declare that
   * class for the ratingBar ID or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ScaleRatingBar ratingBar;

  @NonNull
  public final TextView tvTitle;

  private DialogRatingBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnRate,
      @NonNull MaterialButton cancelBtn, @NonNull CardView card, @NonNull FrameLayout frame,
      @NonNull ShapeableImageView ivLogo, @NonNull ScaleRatingBar ratingBar,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnRate = btnRate;
    this.cancelBtn = cancelBtn;
    this.card = card;
    this.frame = frame;
    this.ivLogo = ivLogo;
    this.ratingBar = ratingBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the call returns the new root; parent, when non-null,
    // only supplies layout parameters, and the attaching done below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the ID just tried. For example, if
    // cancelBtn is absent, btnRate has already been found, yet the error names cancelBtn, and card
    // through tvTitle are never searched.
    missingId: {
      id = R.id.btnRate;
      MaterialButton btnRate = ViewBindings.findChildViewById(rootView, id);
      if (btnRate == null) {
        break missingId;
      }

      id = R.id.cancelBtn;
      MaterialButton cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      ScaleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogRatingBinding((RelativeLayout) rootView, btnRate, cancelBtn, card, frame,
          ivLogo, ratingBar, tvTitle);
    }
    // Reached only through a break; turns the numeric ID into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
