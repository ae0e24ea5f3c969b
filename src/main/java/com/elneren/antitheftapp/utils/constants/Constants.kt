/*
 * Shared values for the rest of the app: notification channel names and IDs, string tags for alarm
 * levels, modes and start/stop or save/edit actions, mail account and SMTP settings, and mutable
 * top-level state (the current alarm type, a running flag, a default motion value, one shared
 * MediaPlayer and one pending MailModel).
 */
package com.elneren.antitheftapp.utils.constants

import android.media.MediaPlayer
import com.elneren.antitheftapp.utils.email.MailModel

var ALARM_TYPE = ""
var ALARM_RUNNING = false
/**
 * Declared as var, so it can be changed at runtime.
 */
var DEFAULT_MOTION_VALUE = 1.0

const val CHANNEL_ID = "THEFT_APP_CHANNEL"
const val MAIL_CHANNEL_ID = "MAIL_CHANNEL"
const val NOTIFICATION_ID = 100
const val NOTIFICATION_ID_MAIL = 200
const val DEFAULT_PIN_VALUE = -1

const val LOW = "Low"
const val MEDIUM = "Medium"
const val HIGH = "High"
const val START = "START"
const val STOP = "STOP"

const val SAVE = "SAVE"
const val EDIT = "EDIT"

const val SECOND = 1000

const val CHARGER = "CHARGER"

const val HANDSFREE = "HANDSFREE"
const val POCKET = "POCKET"

const val MOTION = "MOTION"
const val INTRUDER = "INTRUDER"

const val Notification_NAME = "Anti Theft App"
const val Notification_Description = "App is running to avoid stolen your device"
const val Notification_NAME_MAIL = "Sending Mail"
const val Notification_Desc_Mail = "Send Intruder Image via EMAIL"
const val MAIL_Notification_NAME = "MAIL INTRUDER"

const val SUPPORT_MAIL = "support@mail.example"
const val SUPPORT_APP_PASS = "YOUR_APP_PASSWORD"

/**
 * The SMTP server intruder mails go through: Gmail's (STARTTLS on 587) unless the smtp.host /
 * smtp.port system properties or a test point it elsewhere, e.g. at a local stand-in.
 */
var SMTP_HOST: String = System.getProperty("smtp.host") ?: "smtp.gmail.com"
/**
 * A port property that is not a number makes toInt throw NumberFormatException.
 */
var SMTP_PORT: Int = System.getProperty("smtp.port")?.toInt() ?: 587

/**
 * Stays null until some code assigns a player.
 */
var player: MediaPlayer? = null

var mailModel: MailModel? = null
