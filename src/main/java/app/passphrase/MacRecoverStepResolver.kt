/*
 * Maps MacData to the first recovery step that still needs input. It returns the name step until a
 * non-blank, validated name exists, then the date of birth step until day, month and year are all
 * non-blank and the date is validated, and otherwise the email step.
 */
package app.passphrase

import au.com.valrevan.recover.model.MacData
import au.com.valrevan.recover.model.RecoverStep

object MacRecoverStepResolver {
    fun resolve(macData: MacData): RecoverStep {
        return resolveStep(macData)
    }

    private fun resolveStep(macData: MacData): RecoverStep {
        val name = macData.name
        return if (name.isNullOrBlank() || !macData.hasValidatedName) {
            RecoverStep.ENTER_NAME
        } else {
            val dobDay = macData.dobDay
            if (dobDay.isNullOrBlank()) {
                RecoverStep.ENTER_DATE_OF_BIRTH
            } else {
                val dobMonth = macData.dobMonth
                if (dobMonth.isNullOrBlank()) {
                    RecoverStep.ENTER_DATE_OF_BIRTH
                } else {
                    val dobYear = macData.dobYear
                    if (dobYear.isNullOrBlank() || !macData.hasValidatedDob) {
                        RecoverStep.ENTER_DATE_OF_BIRTH
                    } else {
                        // Both branches return ENTER_EMAIL, so the email value does not change the
                        // result; a validated name and date of birth with a null email still give
                        // ENTER_EMAIL.
                        val email = macData.email
                        if (email.isNullOrBlank()) {
                            RecoverStep.ENTER_EMAIL
                        } else {
                            RecoverStep.ENTER_EMAIL
                        }
                    }
                }
            }
        }
    }
}
