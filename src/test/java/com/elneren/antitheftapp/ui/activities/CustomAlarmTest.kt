/*
 * Tests CustomAlarmActivity's tone choice and the copying of a picked audio file through FileUtil.
 * The media player shadow must be given info for each raw tone before it is played. A picked file
 * comes back as an activity result whose uri has its content registered on the content resolver
 * shadow. Picker is a minimal provider that hands FileUtil a display name and an audio type, so
 * that the naming of the cached copy can be checked case by case.
 */
package com.elneren.antitheftapp.ui.activities

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns.DISPLAY_NAME
import android.view.View
import android.webkit.MimeTypeMap
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.ui.activities.custom_alarm.CustomAlarmActivity
import com.elneren.antitheftapp.utils.file_util.FileUtil
import com.elneren.antitheftapp.utils.preference.Sounds
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State.*
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CustomAlarmTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** A picker's provider: the display name is the uri's "n" parameter. */
    class Picker : ContentProvider() {
        override fun onCreate() = true
        override fun getType(u: Uri) = "audio/mpeg"
        // Ignores the projection and returns one row holding only the display name; a uri without
        // "n" gives a null name.
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(DISPLAY_NAME)).apply { addRow(arrayOf(u.getQueryParameter("n"))) }
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * Registers a 1000 ms duration for the raw tone so the player accepts it, taps the tone, and
     * returns the shadow of the activity's current player.
     */
    private fun tone(a: Activity, id: Int, raw: Int): ShadowMediaPlayer {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://${a.packageName}/$raw"), ShadowMediaPlayer.MediaInfo(1000, 0))
        a.findViewById<View>(id).performClick()
        return shadowOf((a as CustomAlarmActivity).mPlayer)
    }

    @Test fun toneIsPlayedAndStoredAndAPickedFileIsCopiedForItsAlarm() {
        val a = Robolectric.buildActivity(CustomAlarmActivity::class.java).setup().get()
        val first = tone(a, R.id.tone1, R.raw.siren)
        val second = tone(a, R.id.tone3, R.raw.siren2)
        // END is the shadow's state after release, so choosing a second tone releases the first
        // player.
        assertEquals(END, first.state); assertEquals(STARTED, second.state)
        assertEquals(R.raw.siren2, Sounds(a).getDefaultRingTone())
        val uri = Uri.parse("content://picked/1")
        // Only the stream is registered for this authority, so no provider supplies a name or type
        // and the copy keeps the bare name temp_file.
        shadowOf(a.contentResolver).registerInputStream(uri, "tone".byteInputStream())
        a.findViewById<View>(R.id.motionAlarmLayout).performClick()
        // Answers the picker request started by the motion row with the picked uri.
        shadowOf(a).run { receiveResult(nextStartedActivity, Activity.RESULT_OK, Intent().setData(uri)) }
        val copy = File(a.externalCacheDir, "temp_file")
        assertEquals("tone", copy.readText()); assertEquals(Uri.fromFile(copy).toString(), Sounds(a).getMotionAlarm())
        assertTrue(Sounds(a).isCustomRingToneEnabled())
    }

    @Test fun fileUtilKeepsTheCopyInTheCacheAndNamesIt() {
        Robolectric.setupContentProvider(Picker::class.java, "p")
        // The MimeTypeMap shadow starts empty, so audio/mpeg must be mapped to mp3 before the
        // extension can be looked up.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp3", "audio/mpeg")
        // Worked cases: a name with path parts keeps only "a.wav"; "tone" has no extension and
        // gets ".mp3" from the type; ".." falls back to "temp_file.mp3".
        for ((name, file) in listOf("..\\x/../a.wav" to "a.wav", "tone" to "tone.mp3", ".." to "temp_file.mp3")) {
            val uri = Uri.parse("content://p/1?n=" + Uri.encode(name))
            shadowOf(app.contentResolver).registerInputStream(uri, "x".byteInputStream())
            assertEquals(Uri.fromFile(File(app.externalCacheDir, file)), FileUtil(uri, app).getFilePathFromUri())
        }
    }
}
