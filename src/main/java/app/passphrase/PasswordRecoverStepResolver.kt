/*
 * Maps PasswordData to the step still needing input: the MAC step while mac is blank, the phone
 * number step while the phone is blank or the user is not authorised, and otherwise the new
 * password step.
 */
package app.passphrase

import au.com.valrevan.recover.model.PasswordData
import au.com.valrevan.recover.model.RecoverStep

object PasswordRecoverStepResolver {
    fun resolve(passwordData: PasswordData): RecoverStep {
        return resolveStep(passwordData)
    }

    private fun resolveStep(passwordData: PasswordData): RecoverStep {
        val mac = passwordData.mac
        if (mac.isNullOrBlank()) {
            return RecoverStep.ENTER_MAC
        }
        val phoneNumber = passwordData.phoneNumber
        return if (phoneNumber.isNullOrBlank()) {
            RecoverStep.ENTER_PHONE_NUMBER
        } else {
            if (passwordData.userAuthorised) {
                RecoverStep.ENTER_NEW_PASSWORD
            } else {
                RecoverStep.ENTER_PHONE_NUMBER
            }
        }
    }
}
