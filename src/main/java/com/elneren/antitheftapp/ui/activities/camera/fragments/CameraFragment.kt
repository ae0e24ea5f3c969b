package com.elneren.antitheftapp.ui.activities.camera.fragments

import android.annotation.SuppressLint
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.media.ImageReader
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.databinding.FragmentCameraBinding
import com.elneren.antitheftapp.utils.constants.mailModel
import com.elneren.antitheftapp.utils.email.MailModel
import com.elneren.antitheftapp.utils.email.sendMail
import com.elneren.antitheftapp.utils.preference.Intruder
import java.io.File

/**
 * Shows the front camera on the view finder, takes one photo by itself, saves it as a JPEG in the
 * app's Pictures folder, hands it to the mail step when selfie email or location is on, and
 * closes the camera screen.
 */
class CameraFragment : Fragment() {
    private lateinit var binding: FragmentCameraBinding
    /**
     * Camera callbacks, the capture session and the image listener all run on the main thread
     * through this handler, so they can touch views and the fragment directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        binding = FragmentCameraBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewFinder.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The 640x480 buffer is set before openCamera, because the session below uses this
                // surface as its preview target.
                binding.viewFinder.setAspectRatio(640, 480)
                openCamera()
            }
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        val manager = requireContext().getSystemService(CameraManager::class.java)
        // Only a front-facing camera is taken; first throws if none of the listed cameras faces
        // the front.
        val id = manager.cameraIdList.first {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) ==
                    CameraCharacteristics.LENS_FACING_FRONT
        }
        manager.openCamera(id, object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) = startCapture(camera)
            override fun onDisconnected(camera: CameraDevice) = camera.close()
            // On a camera error the screen is finished, since no photo can be taken.
            override fun onError(camera: CameraDevice, error: Int) {
                camera.close()
                activity?.finish()
            }
        }, handler)
    }

    @Suppress("DEPRECATION")
    private fun startCapture(camera: CameraDevice) {
        // maxImages 1 is enough for the single still. For JPEG the whole encoded file sits in
        // plane 0.
        val reader = ImageReader.newInstance(640, 480, ImageFormat.JPEG, 1)
        val preview = binding.viewFinder.holder.surface
        reader.setOnImageAvailableListener({
            val image = it.acquireLatestImage()
            val buffer = image.planes[0].buffer
            // getExternalFilesDir is the app's own storage, so no storage permission is involved.
            // The millisecond timestamp gives each shot its own name.
            val file = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                "IMG_${System.currentTimeMillis()}.jpg")
            file.writeBytes(ByteArray(buffer.remaining()).also { bytes -> buffer.get(bytes) })
            // Image, camera and reader are released as soon as the file is written, before any
            // mailing starts.
            image.close()
            camera.close()
            reader.close()
            val intruder = Intruder(requireContext())
            // Mail goes out when either the photo or the location is on; sendMail decides what the
            // message contains.
            if (intruder.isEmailSelfie || intruder.isIntruderLocationEnabled) {
                // mailModel is the shared slot that sendMail reads, so it has to be set before the
                // call.
                mailModel = MailModel(intruder.getUserEmail()!!, getString(R.string.intruder),
                    "Someone entered a wrong screen-lock password on your phone.", file.path)
                // The application context is passed because the activity finishes right after,
                // while the mail thread keeps running.
                sendMail(requireContext().applicationContext)
            }
            requireActivity().finish()
        }, handler)
        // Both surfaces must belong to the session so that the preview and the still request can
        // each target one.
        camera.createCaptureSession(listOf(preview, reader.surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                // The repeating preview keeps the view finder live. The single still request
                // writes into the reader and fires the listener above.
                session.setRepeatingRequest(camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    .apply { addTarget(preview) }.build(), null, handler)
                session.capture(camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE)
                    .apply { addTarget(reader.surface) }.build(), null, handler)
            }
            override fun onConfigureFailed(session: CameraCaptureSession) {
                camera.close()
                activity?.finish()
            }
        }, handler)
    }
}
