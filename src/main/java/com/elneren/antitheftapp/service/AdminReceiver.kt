package com.elneren.antitheftapp.service

import android.app.admin.DeviceAdminReceiver

/**
 * Device-admin receiver that HomeFragment activates so it can call lockNow(); DialogUninstall
 * removes it again before the app is uninstalled.
 */
class AdminReceiver : DeviceAdminReceiver()
