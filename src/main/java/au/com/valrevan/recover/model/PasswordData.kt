/*
 * Serializable state for a password recovery flow; region starts as "AU", nextStepPassphrase
 * starts true, the other flags start false, and the rest start null.
 */
package au.com.valrevan.recover.model

import java.io.Serializable

data class PasswordData(
    val mac: String? = null,
    val phoneNumber: String? = null,
    val formattedPhoneNumber: String? = null,
    val region: String = "AU",
    val smsCode: String? = null,
    val generatedOtpToken: String? = null,
    val validateOtpToken: String? = null,
    val newPassword: String? = null,
    val hasClickedNextOnMacScreen: Boolean = false,
    val nextStepPassphrase: Boolean = true,
    val userAuthorised: Boolean = false
) : Serializable
