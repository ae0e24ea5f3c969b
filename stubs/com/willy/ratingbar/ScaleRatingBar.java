/*
 * Stand-in for the com.willy.ratingbar library (ScaleRatingBar), which no package registry
 * reachable from this build serves. It keeps only what this app uses: five stars, getRating and
 * setRating, and tap-to-rate. It reads no custom XML attributes.
 */
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ScaleRatingBar extends LinearLayout {
  private static final int NUM_STARS = 5;

  private final ImageView[] stars = new ImageView[NUM_STARS];
  private float rating;

  public ScaleRatingBar(Context context) {
    this(context, null);
  }

  public ScaleRatingBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    for (int i = 0; i < NUM_STARS; i++) {
      final int value = i + 1;
      ImageView star = new ImageView(context);
      star.setClickable(true);
      // Tapping the i-th star (0-based) sets the rating to i + 1.
      star.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          setRating(value);
        }
      });
      stars[i] = star;
      addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
    updateStars();
  }

  public float getRating() {
    return rating;
  }

  /** Clamps to 0..5 and redraws; only whole stars are shown. */
  public void setRating(float rating) {
    this.rating = Math.max(0f, Math.min(rating, (float) NUM_STARS));
    updateStars();
  }

  private void updateStars() {
    for (int i = 0; i < NUM_STARS; i++) {
      stars[i].setImageResource(i + 1 <= rating
          ? android.R.drawable.btn_star_big_on
          : android.R.drawable.btn_star_big_off);
    }
  }
}
