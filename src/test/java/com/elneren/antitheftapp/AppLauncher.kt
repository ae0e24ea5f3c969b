package com.elneren.antitheftapp

import android.graphics.Bitmap
import android.graphics.Canvas
import com.elneren.antitheftapp.ui.activities.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app's launcher activity under Robolectric and writes a PNG of its window. Not a test:
 * run it with the README's start command.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        // setup runs create, start and resume, so the window is laid out and has a size before
        // drawing.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val view = activity.window.decorView
        // The class's NATIVE graphics mode is what lets draw fill this bitmap with real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path comes from the screen.file system property, or falls back to target/screen.png
        // under the working directory.
        val file = File(System.getProperty("screen.file", "target/screen.png")).absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen written to $file")
    }
}
