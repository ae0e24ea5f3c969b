package com.elneren.antitheftapp.utils.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * SurfaceView that keeps the aspect ratio of the camera preview. It is measured to cover the space
 * it is given (centre-crop), so one side may overflow and be clipped by the parent.
 */
class AutoFitSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SurfaceView(context, attrs, defStyle) {

    /**
     * Long side over short side of the preview; 0 until setAspectRatio is called, and while it is
     * 0 the view simply takes the size it is offered.
     */
    private var aspectRatio = 0f

    /**
     * Sets the preview buffer size; the ratio is taken orientation-free, so (1920, 1080) and
     * (1080, 1920) give the same layout.
     */
    fun setAspectRatio(width: Int, height: Int) {
        // For example, (640, 480) and (480, 640) both give 1.333.
        aspectRatio = max(width, height).toFloat() / min(width, height).toFloat()
        // setFixedSize keeps the surface buffer at this size whatever size the view is measured
        // to; the content is scaled to the view.
        holder.setFixedSize(width, height)
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        if (aspectRatio == 0f) {
            setMeasuredDimension(width, height)
            return
        }

        // The preview's width/height as it appears in this view: wide in landscape, tall in
        // portrait.
        val targetRatio = if (width > height) aspectRatio else 1f / aspectRatio
        // Example: a 1080x1920 portrait space gives targetRatio 0.75. Since 1080 < 1440, the view
        // is measured 1440x1920, 360 px wider than the space.
        if (width < height * targetRatio) {
            // The space is narrower than the preview: fill the height and let the width overflow.
            setMeasuredDimension((height * targetRatio).roundToInt(), height)
        } else {
            // The space is wider than the preview: fill the width and let the height overflow.
            setMeasuredDimension(width, (width / targetRatio).roundToInt())
        }
    }
}
