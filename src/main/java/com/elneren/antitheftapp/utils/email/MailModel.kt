/*
 * Immutable value holding one outgoing mail's address, subject, body and attachment path; every
 * field defaults to an empty string.
 */
package com.elneren.antitheftapp.utils.email

data class MailModel(
    val email: String = "",
    val subject: String = "",
    val message: String = "",
    val filePath: String="",
)
