/*
 * Lists the recovery steps and maps each one to a title string from resources. getTitle covers all
 * seven steps, while getUnlockMacTitle handles only the first three and throws
 * IllegalStateException for any other.
 */
package au.com.valrevan.recover.model

import android.content.res.Resources
import au.com.valrevan.authenticator.R.string as StringIds

enum class RecoverStep {
    ENTER_MAC,
    ENTER_PHONE_NUMBER,
    ENTER_SMS,
    ENTER_NEW_PASSWORD,
    ENTER_NAME,
    ENTER_DATE_OF_BIRTH,
    ENTER_EMAIL;

    /**
     * The when has no else branch, so adding a constant won't compile until it gets a title here.
     */
    fun getTitle(resources: Resources): String = when (this) {
        ENTER_MAC -> resources.getString(StringIds.password_title_enter_mac)
        ENTER_PHONE_NUMBER -> resources.getString(StringIds.password_title_enter_phone_number)
        ENTER_SMS -> resources.getString(StringIds.password_title_enter_sms_code)
        ENTER_NEW_PASSWORD -> resources.getString(StringIds.password_title_enter_new_password)
        // A format string filled with the login_hint_mechanism text, as is the unlock title for
        // ENTER_MAC.
        ENTER_NAME -> resources.getString(StringIds.recover_mac_title_name, resources.getString(StringIds.login_hint_mechanism))
        ENTER_DATE_OF_BIRTH -> resources.getString(StringIds.recover_mac_title_dob)
        ENTER_EMAIL -> resources.getString(StringIds.recover_mac_title_email)
    }

    fun getUnlockMacTitle(resources: Resources): String = when (this) {
        ENTER_MAC -> resources.getString(StringIds.unlock_mac_title_enter_mac, resources.getString(StringIds.login_hint_mechanism))
        ENTER_PHONE_NUMBER -> resources.getString(StringIds.unlock_mac_title_enter_phone_number)
        ENTER_SMS -> resources.getString(StringIds.unlock_mac_title_enter_sms_code)
        else -> throw IllegalStateException("State unknown $this")
    }
}
