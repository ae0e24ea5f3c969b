package com.elneren.antitheftapp.intruder

import android.app.admin.DeviceAdminReceiver.ACTION_PASSWORD_FAILED
import android.app.admin.DeviceAdminReceiver.ACTION_PASSWORD_SUCCEEDED
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.SurfaceView
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.service.AdminReceiver
import com.elneren.antitheftapp.ui.activities.camera.CameraActivity
import com.elneren.antitheftapp.utils.constants.*
import com.elneren.antitheftapp.utils.preference.Intruder
import com.elneren.antitheftapp.utils.preference.Sounds
import com.icegreen.greenmail.util.GreenMail
import com.icegreen.greenmail.util.GreenMailUtil
import com.icegreen.greenmail.util.ServerSetupTest
import jakarta.mail.internet.MimeMessage
import java.util.Base64
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import java.nio.ByteBuffer

/**
 * Runs the whole intruder flow under Robolectric: the admin broadcast, the camera screen, the
 * saved photo, and a real SMTP exchange with a local GreenMail server. The three shadows supply
 * what the platform's own shadows do not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [IntruderCaughtTest.Attempts::class, IntruderCaughtTest.Shutter::class, IntruderCaughtTest.Jpeg::class])
class IntruderCaughtTest {
    /** The device's failed screen-lock count, which Robolectric's admin shadow does not keep. */
    @Implements(DevicePolicyManager::class)
    class Attempts : ShadowDevicePolicyManager() {
        /**
         * This reads the companion's failed, so each test sets the count that the receiver
         * compares with noOfAttempts.
         */
        @Implementation protected fun getCurrentFailedPasswordAttempts() = failed
    }

    /** The camera device: a still capture puts a frame on each target (the ImageReader's). */
    @Implements(className = "android.hardware.camera2.impl.CameraCaptureSessionImpl", isInAndroidSdk = false)
    class Shutter : ShadowCameraCaptureSessionImpl() {
        @Implementation override fun capture(r: CaptureRequest, c: CameraCaptureSession.CaptureCallback?, h: Handler?): Int {
            // Locking and posting a canvas queues a frame on each target surface, and that frame
            // fires the ImageReader listener.
            r.targets.forEach { it.unlockCanvasAndPost(it.lockCanvas(null)) }
            return 1
        }
    }

    /** The frame's JPEG bytes, which the camera hardware would write. */
    @Implements(className = "android.media.ImageReader\$SurfaceImage", isInAndroidSdk = false)
    class Jpeg : ShadowImageReader.ShadowSurfaceImage() {
        @field:RealObject lateinit var image: Any
        /**
         * Each image gets one plane backed by JPEG, so the fragment writes exactly these bytes to
         * the file.
         */
        @Implementation protected fun nativeCreatePlanes(n: Int, f: Int, u: Long): Any {
            val plane = Class.forName("android.media.ImageReader\$SurfaceImage\$SurfacePlane")
            // The four-argument constructor is called with the owning image, two zeros and the
            // buffer.
            val c = plane.declaredConstructors.first { it.parameterCount == 4 }.apply { isAccessible = true }
            return java.lang.reflect.Array.newInstance(plane, 1).also {
                java.lang.reflect.Array.set(it, 0, c.newInstance(image, 0, 0, ByteBuffer.wrap(JPEG)))
            }
        }
    }

    companion object {
        /**
         * Kept static so the Attempts shadow, which Robolectric creates, can read the count a test
         * sets.
         */
        var failed = 0
        val JPEG = byteArrayOf(-1, -40, -1, -32, 0, 16, 74, 70, 73, 70, 0, -1, -39)
        /**
         * The MIME base64 form that appears inside the raw mail. It is short enough to stay on one
         * line, so a plain contains check finds it.
         */
        val PHOTO: String = Base64.getMimeEncoder().encodeToString(JPEG)
        const val OWNER = "owner@intruder.test"
        /**
         * Must match the location that setUp gives the GPS provider.
         */
        const val LINK = "https://maps.google.com/?q=52.5,13.25"
    }

    private val app = RuntimeEnvironment.getApplication()
    private val intruder = Intruder(app)
    /**
     * dynamicPort lets the system pick a free port; setUp points SMTP_HOST and SMTP_PORT at it, so
     * sendMail talks to this server.
     */
    private val mail = GreenMail(ServerSetupTest.SMTP.dynamicPort())
    private val pictures get() = app.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!

    @Before fun setUp() {
        mail.start()
        // Both logins must match what sendMail presents: the owner's address with the app password
        // set below, or the support pair.
        mail.setUser(OWNER, OWNER, "own-pass")
        mail.setUser(SUPPORT_MAIL, SUPPORT_MAIL, SUPPORT_APP_PASS)
        SMTP_HOST = mail.smtp.bindTo
        SMTP_PORT = mail.smtp.port
        // mailModel and player are global, so they are reset here; otherwise one test's pending
        // mail or alarm would reach the next.
        mailModel = null
        player = null
        // Every data source gets a 1000 ms duration, so MediaPlayer.create can prepare without
        // real audio.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val cameras = shadowOf(app.getSystemService(CameraManager::class.java))
        // The back camera gets ID 0 and the front camera ID 1, so the fragment's front filter has
        // to skip the first entry.
        listOf(CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT).forEachIndexed { i, facing ->
            cameras.addCamera("$i", ShadowCameraCharacteristics.newCameraCharacteristics()
                .also { shadowOf(it).set(CameraCharacteristics.LENS_FACING, facing) })
        }
        shadowOf(app.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5; longitude = 13.25 })
        intruder.setIntruderEnabled(true)
        intruder.setUserEmail(OWNER)
        intruder.setUserAppPass("own-pass")
        intruder.isSupportMail = false
        intruder.isEmailSelfie = true
        intruder.isIntruderLocationEnabled = true
        // With noOfAttempts equal to failed, a single failed broadcast is enough to act.
        intruder.noOfAttempts = 2
        failed = 2
    }

    @After fun tearDown() = mail.stop()

    private fun broadcast(action: String) {
        app.sendBroadcast(Intent(action).setComponent(ComponentName(app, AdminReceiver::class.java)))
        // Idling the main looper runs the receiver before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The camera screen the receiver started, run until it finishes; returns it. */
    private fun shoot(): CameraActivity {
        // nextStartedActivity takes the intent off the queue, so each call sees the next start.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(CameraActivity::class.java.name, started.component!!.className)
        val activity = Robolectric.buildActivity(CameraActivity::class.java, started).setup().get()
        val finder = activity.findViewById<SurfaceView>(R.id.view_finder)
        // The fake holder never creates its surface, so the callbacks are called by hand. The idle
        // after them runs the open, the session, the capture and the image listener.
        shadowOf(finder).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(finder.holder) }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun received(n: Int): MimeMessage {
        // Mail is sent on a background thread, so this waits up to 10 s for the nth message.
        assertTrue(mail.waitForIncomingEmail(10_000, n))
        return mail.receivedMessages[n - 1]
    }

    private fun catchIntruder(): MimeMessage? {
        broadcast(ACTION_PASSWORD_FAILED)
        shoot()
        // When the fragment set no mail, nothing is awaited and null is returned.
        return mailModel?.let { received(mail.receivedMessages.size + 1) }
    }

    @Test fun wrongPasswordsTakeSelfieSoundAlarmAndMailPhotoWithLocation() {
        broadcast(ACTION_PASSWORD_FAILED)
        // The alarm starts in the receiver itself, before the camera screen runs.
        val alarm = player!!
        assertTrue(shadowOf(alarm).isReallyPlaying && alarm.isLooping)

        assertTrue(shoot().isFinishing)
        val photo = pictures.listFiles()!!.single()
        assertTrue(photo.name.endsWith(".jpg"))
        assertArrayEquals(JPEG, photo.readBytes())

        val msg = received(1)
        assertEquals(OWNER, msg.from[0].toString())
        assertEquals(OWNER, msg.allRecipients[0].toString())
        val raw = GreenMailUtil.getWholeMessage(msg)
        // The raw text must hold the location link in the body and the base64 photo in the
        // attachment.
        assertTrue(raw.contains(LINK) && raw.contains(PHOTO))

        broadcast(ACTION_PASSWORD_SUCCEEDED)
        assertNull(player)
        assertFalse(shadowOf(alarm).isReallyPlaying)
    }

    @Test fun receiverActsOnlyInIntruderModeFromTheSetAttempts() {
        // First one failure below the threshold, then intruder mode off: neither starts the camera
        // or the alarm.
        failed = 1
        broadcast(ACTION_PASSWORD_FAILED)
        failed = 5
        intruder.setIntruderEnabled(false)
        broadcast(ACTION_PASSWORD_FAILED)
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(player)

        intruder.setIntruderEnabled(true)
        intruder.isAlarmEnabled = false
        broadcast(ACTION_PASSWORD_FAILED)
        // With the alarm off, the camera screen still starts.
        assertNotNull(shadowOf(app).nextStartedActivity)
        assertNull(player)

        val tone = Uri.parse("file:///sdcard/intruder.mp3")
        Sounds(app).setIntruderAlarm(tone.toString())
        intruder.isAlarmEnabled = true
        broadcast(ACTION_PASSWORD_FAILED)
        // A saved alarm tone is played instead of the default ringtone.
        assertEquals(DataSource.toDataSource(app, tone), shadowOf(player).dataSource)
    }

    @Test fun mailComesFromTheChosenAccountWithWhatIsSwitchedOn() {
        intruder.isAlarmEnabled = false
        intruder.isSupportMail = true
        intruder.isIntruderLocationEnabled = false
        var msg = catchIntruder()!!
        assertEquals(SUPPORT_MAIL, msg.from[0].toString())
        assertEquals(OWNER, msg.allRecipients[0].toString())
        var raw = GreenMailUtil.getWholeMessage(msg)
        assertTrue(raw.contains(PHOTO) && !raw.contains(LINK))

        intruder.isSupportMail = false
        intruder.isEmailSelfie = false
        intruder.isIntruderLocationEnabled = true
        msg = catchIntruder()!!
        assertEquals(OWNER, msg.from[0].toString())
        raw = GreenMailUtil.getWholeMessage(msg)
        assertTrue(raw.contains(LINK) && !raw.contains(PHOTO))

        intruder.isIntruderLocationEnabled = false
        // With both photo and location off, the fragment leaves mailModel untouched, so it is
        // cleared here to check that nothing is sent.
        mailModel = null
        assertNull(catchIntruder())
        // A photo is saved on every catch, even when no mail goes out: three catches give three
        // files.
        assertEquals(3, pictures.listFiles()!!.size)
    }
}
