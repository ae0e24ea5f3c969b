package com.elneren.antitheftapp.utils.email

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.location.LocationManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.elneren.antitheftapp.R
import com.elneren.antitheftapp.utils.constants.*
import com.elneren.antitheftapp.utils.preference.Intruder
import java.util.Properties
import javax.mail.Authenticator
import javax.mail.Message
import javax.mail.PasswordAuthentication
import javax.mail.Session
import javax.mail.Transport
import javax.mail.internet.InternetAddress
import javax.mail.internet.MimeBodyPart
import javax.mail.internet.MimeMessage
import javax.mail.internet.MimeMultipart
import kotlin.concurrent.thread

/**
 * Sends the pending [mailModel] to its address on a background thread, from the support account
 * or the user's own with the app password, with the photo (selfie email on) and a map link to
 * the last known location (location on); the mail notification shows while it sends.
 */
fun sendMail(context: Context) {
    // Nothing happens when no mail is pending. The model is read once, so later changes to
    // mailModel do not affect this send.
    val model = mailModel ?: return
    val intruder = Intruder(context)
    // With support mail on, the message comes from the support account. Otherwise the owner's
    // address sends to itself with the app password.
    val from = if (intruder.isSupportMail) SUPPORT_MAIL else model.email
    val pass = if (intruder.isSupportMail) SUPPORT_APP_PASS else intruder.getUserAppPassword()
    var text = model.message
    if (intruder.isIntruderLocationEnabled) {
        // Only the last known fix is used, GPS first and then network. No fresh location is
        // requested, and with neither fix the text goes out without a link.
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        (lm.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            ?: lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
            ?.let { text += "\nhttps://maps.google.com/?q=${it.latitude},${it.longitude}" }
    }
    val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Notification channels exist from Android 8 (O). Creating one again with the same ID does not
    // make a second channel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        manager.createNotificationChannel(
            NotificationChannel(MAIL_CHANNEL_ID, Notification_NAME_MAIL, NotificationManager.IMPORTANCE_LOW)
                .apply { description = Notification_Desc_Mail })
    }
    // The notification is ongoing so it cannot be swiped away while sending. It is cancelled in
    // finally, whether the send worked or not.
    manager.notify(NOTIFICATION_ID_MAIL, NotificationCompat.Builder(context, MAIL_CHANNEL_ID)
        .setSmallIcon(R.mipmap.ic_launcher_round).setContentTitle(MAIL_Notification_NAME)
        .setContentText(Notification_Desc_Mail).setOngoing(true).build())
    // Android does not allow network access on the main thread, so SMTP runs on its own thread.
    thread {
        try {
            val props = Properties().apply {
                put("mail.smtp.host", SMTP_HOST)
                put("mail.smtp.port", SMTP_PORT.toString())
                put("mail.smtp.auth", "true")
                // The Authenticator below supplies from and pass as the SMTP login. STARTTLS
                // upgrades the plain connection before that login.
                put("mail.smtp.starttls.enable", "true")
            }
            val session = Session.getInstance(props, object : Authenticator() {
                override fun getPasswordAuthentication() = PasswordAuthentication(from, pass)
            })
            Transport.send(MimeMessage(session).apply {
                setFrom(InternetAddress(from))
                setRecipients(Message.RecipientType.TO, model.email)
                subject = model.subject
                setContent(MimeMultipart().apply {
                    addBodyPart(MimeBodyPart().apply { setText(text) })
                    // The photo is attached only when selfie email is on; with location alone, the
                    // mail is text only.
                    if (intruder.isEmailSelfie) addBodyPart(MimeBodyPart().apply { attachFile(model.filePath) })
                })
            })
        } catch (e: Exception) {
            // A failure is only logged; nothing retries the send.
            Log.e("sendMail", e.toString())
        } finally {
            manager.cancel(NOTIFICATION_ID_MAIL)
        }
    }
}
