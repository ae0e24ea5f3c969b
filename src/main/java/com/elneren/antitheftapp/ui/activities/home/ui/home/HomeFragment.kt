/*
 * Runs the home screen that arms and disarms the anti-theft SensorService and sets up intruder
 * detection. Four trigger switches (motion, pocket removal, charger, wired headset) write their
 * state through Preference. The start button validates the switches, runs a four-second countdown
 * and then starts the service. STOP, or unchecking the switch whose trigger matches the global
 * ALARM_TYPE, stops the service and clears every trigger. The isStarted flag ties the layout to
 * the service and is rebuilt from the running-services list when the view is created and on every
 * resume. The intruder switch checks the mail settings held by Intruder, asks for camera and
 * location permissions, needs GPS when location reporting is on, and needs device-admin rights
 * before it locks the screen after a countdown; when admin consent must be requested, onResume
 * finishes the setup.
 */
package com.elneren.antitheftapp.ui.activities.home.ui.home

import android.Manifest
import android.animation.ValueAnimator
import android.app.ActivityManager
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.SensorManager
import android.location.LocationManager
import android.media.AudioManager
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.databinding.FragmentHomeBinding
import com.elneren.antitheftapp.service.AdminReceiver
import com.elneren.antitheftapp.service.SensorService
import com.elneren.antitheftapp.ui.activities.custom_alarm.CustomAlarmActivity
import com.elneren.antitheftapp.ui.activities.setting.SettingActivity
import com.elneren.antitheftapp.ui.dialogs.intruder_dialog.IntruderDialog
import com.elneren.antitheftapp.utils.constants.ALARM_RUNNING
import com.elneren.antitheftapp.utils.constants.ALARM_TYPE
import com.elneren.antitheftapp.utils.constants.CHARGER
import com.elneren.antitheftapp.utils.constants.HANDSFREE
import com.elneren.antitheftapp.utils.constants.MOTION
import com.elneren.antitheftapp.utils.constants.POCKET
import com.elneren.antitheftapp.utils.constants.SECOND
import com.elneren.antitheftapp.utils.constants.START
import com.elneren.antitheftapp.utils.constants.STOP
import com.elneren.antitheftapp.utils.preference.Intruder
import com.elneren.antitheftapp.utils.preference.Preference

class HomeFragment : Fragment() {
    private lateinit var binding: FragmentHomeBinding
    /**
     * True while protection is counting down or running. It is set by initSecuritySetup before the
     * service exists and cleared by stopService and resetSecurityLayout; the switch listeners stop
     * the service only while it is true.
     */
    private var isStarted = false
    private lateinit var mSensorManager: SensorManager

    /**
     * Admin receiver component passed to DevicePolicyManager. Both are filled in initView and
     * dereferenced with !! afterwards, so initView must run before anything that uses them.
     */
    private var deviceAdmin: ComponentName? = null
     private var devicePolicyManager: DevicePolicyManager? = null
    /**
     * Admin state read once in initView and not refreshed after consent, which is why onResume
     * queries devicePolicyManager directly instead.
     */
    private var adminActivate = false
     val ACTIVATION_REQUEST = 100

    /**
     * Set when the admin-consent screen is launched; onResume uses it to finish enabling the
     * intruder feature once admin is granted, then clears it.
     */
    var permissionRequested = false
    /**
     * Kept so onDestroyView can cancel the endless pulse.
     */
    private var startBtnAnimator: ValueAnimator? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before the listeners below, because they use deviceAdmin,
        // devicePolicyManager and the intruder switch state it sets.
        initView()
        animateStartBtn()

        clickListeners()
        // Runs before the switch setups, so isStarted is already true when the service is still
        // running, and each setup can re-check its switch.
        checkIfServiceStarted()
        // Each setup restores the checked state before it attaches its listener, so the restore
        // itself does not trigger the listener's checks.
        switchMotionCheckListener()
        switchPocketCheckListener()
        switchChargingListener()
        switchHandsFreeListener()
        switchIntruderListener()

    }

    private fun animateStartBtn() {
        // Scale pulses between 100% and 110% of size: one second up, then reversed back down,
        // repeating forever.
        val animator = ValueAnimator.ofFloat(1f, 1.1f)
        startBtnAnimator = animator
        animator.setDuration(1000)
        animator.addUpdateListener {
            binding.startBtn.scaleX = it.animatedValue as Float
            binding.startBtn.scaleY = it.animatedValue as Float
        }

        animator.repeatCount = ValueAnimator.INFINITE
        animator.repeatMode = ValueAnimator.REVERSE
        animator.start()
    }

    private fun initView() {
        deviceAdmin = ComponentName(requireContext(), AdminReceiver::class.java)
        mSensorManager = requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        devicePolicyManager = requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
        // Set before switchIntruderListener attaches its listener, so restoring the saved state
        // does not re-run the enable checks.
        binding.intruderSwitch.isChecked = Intruder(requireContext()).isIntruderEnabled()
        adminActivate = devicePolicyManager!!.isAdminActive(deviceAdmin!!)
        Log.e("adminActivate", adminActivate.toString())
    }

    private fun switchIntruderListener() {
        // Unchecking the switch from inside this listener re-enters it with b false, and that pass
        // stores the feature as disabled.
        binding.intruderSwitch.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                if (Intruder(requireContext()).getUserEmail() == null) {
                    showIntruderDialog()
                    binding.intruderSwitch.isChecked = false
                    // The email is missing. The wording depends on whether an app password is
                    // needed too, which it is not when isSupportMail is true or a password is
                    // already saved.
                    if (Intruder(requireContext()).isSupportMail || Intruder(requireContext()).getUserAppPassword() != null) {
                        Toast.makeText(requireContext(), "Add Email Address First", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(
                            requireContext(),
                            "Add Email and App Password First",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                } else {
                    // The email is present, so only the support-mail flag or a saved app password
                    // is still needed before the permission and admin steps.
                    if (Intruder(requireContext()).isSupportMail || Intruder(requireContext()).getUserAppPassword() != null) {
                        setUpIntruderLayout()
                    } else {
                        showIntruderDialog()
                        binding.intruderSwitch.isChecked = false
                        Toast.makeText(requireContext(), "Add App Password First", Toast.LENGTH_SHORT).show()
                    }

                }


            } else {
                Intruder(requireContext()).setIntruderEnabled(false)
            }
        }
    }

    private fun setUpIntruderLayout() {
        // At least one of selfie mail, location or alarm must be on; otherwise the switch is
        // turned back off and nothing is enabled.
        if (!Intruder(requireContext()).isEmailSelfie && !Intruder(requireContext()).isIntruderLocationEnabled && !Intruder(requireContext()).isAlarmEnabled) {
            binding.intruderSwitch.isChecked = false
            Intruder(requireContext()).setIntruderEnabled(false)
            Toast.makeText(requireContext(), "Turn on Intruder Alarm, Email or Location", Toast.LENGTH_SHORT).show()
            return
        }
        Dexter.withContext(requireActivity())
            .withPermissions(mutableListOf(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            .withListener(object : MultiplePermissionsListener {
                // The report is not read: the next step depends only on the location option, the
                // GPS state and the admin state.
                override fun onPermissionsChecked(p0: MultiplePermissionsReport?) {
                    if (Intruder(requireContext()).isIntruderLocationEnabled) {
                        if (gpsEnabled()) {
                            // Without admin rights the consent screen is shown and onResume
                            // completes the setup. With them the feature is enabled and the lock
                            // countdown starts at once.
                            if (!adminActivate){
                                activatePolicy()
                            }else{
                                Intruder(requireContext()).setIntruderEnabled(true)
                                intruderSetupLayout()
                                lockDevice()
                            }

                        } else {
                            binding.intruderSwitch.isChecked = false
                            Intruder(requireContext()).setIntruderEnabled(false)
                            Toast.makeText(requireContext(), "Enable GPS For Intruder Location", Toast.LENGTH_SHORT).show()
                            // The short delay lets the toast appear before the location settings
                            // screen covers the app.
                            Handler(Looper.getMainLooper()).postDelayed({
                                startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                            }, 800)
                        }
                    } else {
                        if (!adminActivate){
                            activatePolicy()
                        }else{
                            Intruder(requireContext()).setIntruderEnabled(true)
                            intruderSetupLayout()
                            lockDevice()
                        }
                        }

                    }

                override fun onPermissionRationaleShouldBeShown(p0: MutableList<PermissionRequest>?, p1: PermissionToken?) {
                    // Continuing lets the system permission dialog show again without an extra
                    // explanation screen.
                    p1?.continuePermissionRequest()
                }
            }).check()
    }


    private fun gpsEnabled(): Boolean {
        val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun removePolicy() {
        devicePolicyManager!!.removeActiveAdmin(deviceAdmin!!)
        adminActivate = false
    }

    private fun activatePolicy() {
        // Must be set before launching, so the onResume that follows the consent screen knows it
        // has to finish the setup.
        permissionRequested = true
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin)
        intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, "Feature Access Required for Intruder Detection")
        startActivityForResult(intent, ACTIVATION_REQUEST)
    }
    private fun switchHandsFreeListener() {
        // The switch is restored only if protection is running and a headset is still plugged in.
        if (isStarted) {
            if (Preference(requireContext()).checkIfHandsFreeEnabled() && checkIfHandsFreeConnected()) {
                binding.handFreeSwitch.isChecked = true
            }
        }

        binding.handFreeSwitch.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                if (!checkIfHandsFreeConnected()) {
                    binding.handFreeSwitch.isChecked = false
                  Toast.makeText(requireContext(), "Plug-in HandsFree First", Toast.LENGTH_SHORT).show()
                }
            }
            if (!b) {
                if (isStarted) {
                    // The service is stopped only when ALARM_TYPE names this trigger; otherwise
                    // unchecking only updates the stored flag.
                    if (ALARM_TYPE == HANDSFREE){
                        stopService()
                        resetSecurityLayout()
                    }
                }
            }
            // Saves the switch's state, not b: when the switch was just forced back off above, the
            // inner isChecked = false has already stored false, and this outer call must not
            // store true over it.
            Preference(requireContext()).setHandsFreeEnable(binding.handFreeSwitch.isChecked)
        }
    }

    private fun checkIfHandsFreeConnected(): Boolean {
        val audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Reports wired headsets only, so a Bluetooth headset will not satisfy this check.
        return audioManager.isWiredHeadsetOn
    }

    private fun switchChargingListener() {
        if (isStarted) {
            if (Preference(requireContext()).checkIfChargerEnabled() && isCharging()) {
                binding.switchCharger.isChecked = true
            }
        }
        binding.switchCharger.setOnCheckedChangeListener { compoundButton, b ->
            if (b) {
                if (!isCharging()) {
                    // Forcing the switch off re-enters the listener with b false, and that pass
                    // stores the charger trigger as disabled.
                    binding.switchCharger.isChecked = false
                    Toast.makeText(requireContext(), "Connect To charger", Toast.LENGTH_SHORT).show()
                } else {
                    Preference(requireContext()).setChargerEnable(true)
                }
            } else {
                if (!b) {
                    if (isStarted) {
                        if (ALARM_TYPE == CHARGER) {
                            stopService()
                            resetSecurityLayout()
                          }
                    }

                }
                Preference(requireContext()).setChargerEnable(false)
            }
        }
    }


    // Reads the sticky battery broadcast; charging or full counts as plugged in.
    private fun isCharging(): Boolean {
        val ifilter: IntentFilter =
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus: Intent? = requireContext().registerReceiver(null, ifilter)
        // A missing status extra gives -1, which counts as not charging.
        val status: Int = batteryStatus!!.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        return status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL

    }

    private fun switchPocketCheckListener() {
        if (isStarted) {
            if (Preference(requireContext()).checkIfProximityEnabled()) {
                binding.switchPocketRemoval.isChecked = true
            }
        }
        binding.switchPocketRemoval.setOnCheckedChangeListener { compoundButton, b ->
            Preference(requireContext()).setProximityEnabled(b)
            if (!b) {
                if (isStarted) {
                    if (ALARM_TYPE == POCKET) {
                        stopService()
                        resetSecurityLayout()
                    }
                }
            }
        }
    }

    private fun checkIfServiceStarted() {
        if (isMyServiceRunning(SensorService::class.java)) {
            isStarted = true
            setUpForStopLayout()
        }
    }

    private fun isMyServiceRunning(serviceClass: Class<*>): Boolean {
        val manager = requireContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE puts no cap on the list. On newer Android this deprecated call returns
        // only the caller's own services, which is enough because only this app's service is
        // looked up.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            // Matched by fully qualified class name.
            if (serviceClass.name == service.service.className) {
                return true
            }
        }
        return false
    }

    private fun switchMotionCheckListener() {
        if (isStarted) {
            if (Preference(requireContext()).checkIfMotionEnabled()) {
                binding.switchMotion.isChecked = true
            }
        }
        binding.switchMotion.setOnCheckedChangeListener { compoundButton, b ->
            Preference(requireContext()).setMotionEnable(b)
            if (!b) {
                if (isStarted) {
                    // As with the other triggers, only a matching ALARM_TYPE stops the service.
                    if (ALARM_TYPE == MOTION) {
                        stopService()
                        resetSecurityLayout()
                    }
                }

            }

        }
    }

    private fun stopService() {
        requireContext().stopService(
            Intent(requireContext(), SensorService::class.java)
        )
        resetAllPreference()
        ALARM_RUNNING = false
        isStarted = false
    }

    private fun resetAllPreference() {
        Preference(requireContext()).setMotionEnable(false)
        Preference(requireContext()).setHandsFreeEnable(false)
        Preference(requireContext()).setChargerEnable(false)
        Preference(requireContext()).setProximityEnabled(false)
        binding.handFreeSwitch.isChecked = false
        binding.switchCharger.isChecked = false
        binding.switchMotion.isChecked = false
        binding.switchPocketRemoval.isChecked = false
        ALARM_TYPE = ""
    }


    private fun clickListeners() {
        binding.startBtn.setOnClickListener {
            if (isStarted) {
                // The layout reset runs first and clears isStarted. When stopService then unchecks
                // the switches, their listeners skip their own stop branch.
                resetSecurityLayout()
                stopService()
            } else {
                // Validation runs before any layout change, so a failed check leaves the START
                // layout and isStarted untouched.
                if (validated()) {
                    initSecuritySetup()
                    startTimer()
                }
            }
        }
        binding.settingLayout.setOnClickListener {
            gotoSettingScreen()
        }
        binding.intruderLayout.setOnClickListener {
            showIntruderDialog()
        }
    }

    private fun validated(): Boolean {

        // At least one trigger must be chosen. The charger and headset triggers also need their
        // device connected at start time, not only when they were switched on.
        if (!binding.switchMotion.isChecked && !binding.switchPocketRemoval.isChecked && !binding.switchCharger.isChecked && !binding.handFreeSwitch.isChecked) {
            Toast.makeText(
                requireContext(),
                "Select at-least one choice",
                Toast.LENGTH_SHORT
            ).show()
            return false
        }
        if (binding.switchCharger.isChecked) {
            if (!isCharging()) {
                Toast.makeText(
                    requireContext(),
                    "Connect To Charger First",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        if (binding.handFreeSwitch.isChecked) {
            if (!checkIfHandsFreeConnected()) {
                Toast.makeText(
                    requireContext(),
                    "Connect To HandsFree First",
                    Toast.LENGTH_SHORT
                ).show()
                return false
            }
        }
        return true
    }

    private fun showIntruderDialog() {
        IntruderDialog(requireContext()).show()
    }

    private fun gotoSettingScreen() {
        startActivity(Intent(requireContext(), SettingActivity::class.java))
    }

    private fun gotoCustomScreen() {
        startActivity(Intent(requireContext(), CustomAlarmActivity::class.java))
    }

    private fun initSecuritySetup() {
        binding.lockImage.visibility = View.GONE
        binding.tvCounter.visibility = View.VISIBLE
        binding.startBtn.visibility = View.INVISIBLE
        binding.tvMessage.visibility = View.VISIBLE
        // isStarted turns true when the countdown begins, so during those seconds the switch
        // listeners already treat protection as running.
        isStarted = true

    }

    private fun startTimer() {
        // Four seconds with one-second ticks. The label shows the remaining milliseconds divided
        // by SECOND, truncated by Long division.
        object : CountDownTimer(4000, 1000) {
            override fun onTick(p0: Long) {
                val sec: Long = p0 / SECOND
                binding.tvCounter.text = sec.toString()
            }

            override fun onFinish() {
                setUpForStopLayout()
                // The layout switches to STOP before the service is started.
                startTheftService()

            }

        }.start()
    }

    private fun startTheftService() {
        // The timer can finish after the fragment has been detached, and requireContext would then
        // throw; isAdded guards against that.
        if (isAdded) {
            // From Android O the service is started as a foreground service, because background
            // service starts are restricted there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                requireContext().startForegroundService(
                    Intent(
                        requireContext(),
                        SensorService::class.java
                    )
                )
            else
                requireContext().startService(
                    Intent(
                        requireContext(),
                        SensorService::class.java
                    )
                )
        }

    }

    /**
     * Used both after the countdown and when the view opens with the service already running.
     */
    private fun setUpForStopLayout() {
        binding.tvCounter.visibility = View.GONE
        binding.lockImage.visibility = View.VISIBLE
        binding.tvMessage.visibility = View.GONE
        binding.startBtn.visibility = View.VISIBLE
        binding.startBtn.text = STOP
    }

    private fun resetSecurityLayout() {
        binding.lockImage.visibility = View.VISIBLE
        binding.tvCounter.visibility = View.GONE
        binding.startBtn.visibility = View.VISIBLE
        binding.tvMessage.visibility = View.GONE
        isStarted = false
        binding.startBtn.text = START
    }

    override fun onResume() {
        super.onResume()
        Log.e("resumed", "in")
        // Resyncs with the service, which may have stopped while the fragment was paused. If it is
        // not running, the layout and all triggers are reset.
        if (isMyServiceRunning(SensorService::class.java).not()) {
            resetSecurityLayout()
            resetAllPreference()
            isStarted = false
        } else {
            isStarted = true
        }
        // Completes the path started by activatePolicy. The intruder feature turns on and the lock
        // countdown begins only when admin was actually granted; otherwise the flag stays set and
        // is checked again on the next resume.
        if (permissionRequested){
            if (devicePolicyManager!!.isAdminActive(deviceAdmin!!)){
                binding.intruderSwitch.isChecked = true
                Intruder(requireContext()).setIntruderEnabled(true)
                permissionRequested = false
                intruderSetupLayout()
                lockDevice()
            }
        }
    }

    private fun intruderSetupLayout() {
        // Reuses the protection countdown views with a lock message; lockDevice fills in
        // tvCounter.
        binding.tvMessage.setText(requireContext().getString(R.string.going_to_lock))
        binding.lockImage.visibility = View.GONE
        binding.tvCounter.visibility = View.VISIBLE
        binding.startBtn.visibility = View.INVISIBLE
        binding.tvMessage.visibility = View.VISIBLE
    }

    private fun lockDevice() {
        // Same four-second countdown with one-second ticks as startTimer, after which the screen
        // is locked.
        object : CountDownTimer(4000, 1000) {
            override fun onTick(p0: Long) {
                val sec: Long = p0 / SECOND

                binding.tvCounter.text = sec.toString()

            }

            override fun onFinish() {
                // lockNow needs active admin rights, which every caller of lockDevice has checked
                // first.
                devicePolicyManager!!.lockNow()
                // Protection that is still running keeps its STOP layout.
                if (isStarted) setUpForStopLayout() else resetSecurityLayout()
            }

        }.start()
    }

    override fun onDestroyView() {
        // The animation repeats forever and its listener writes to binding, so it is stopped
        // together with the view.
        startBtnAnimator?.cancel()
        super.onDestroyView()
    }

}
