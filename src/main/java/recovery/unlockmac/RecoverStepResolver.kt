/*
 * Maps the shared PasswordData to a recovery step, checking the MAC, the phone number and the SMS
 * code in that order.
 */
package recovery.unlockmac

import au.com.valrevan.recover.model.PasswordData
import au.com.valrevan.recover.model.RecoverStep

class RecoverStepResolver {

    companion object {

        // Returns the first step whose required data is still missing.
        fun stepFor(data: PasswordData): RecoverStep {

            return when {
                // The MAC step holds until Next has been clicked, even when a MAC is filled in.
                // The phone step needs both a number and a generated OTP token, and the SMS step
                // needs both a code and a validated token.
                data.mac.isNullOrBlank() ||
                    !data.hasClickedNextOnMacScreen -> RecoverStep.ENTER_MAC

                data.phoneNumber.isNullOrBlank() ||
                    data.generatedOtpToken.isNullOrBlank() -> RecoverStep.ENTER_PHONE_NUMBER

                data.smsCode.isNullOrBlank() ||
                    data.validateOtpToken.isNullOrBlank() -> RecoverStep.ENTER_SMS

                else -> RecoverStep.ENTER_NEW_PASSWORD
            }
        }
    }
}
