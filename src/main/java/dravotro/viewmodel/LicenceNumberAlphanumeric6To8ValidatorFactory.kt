/*
 * Acts as a no-argument function that returns a new LicenceNumberAlphanumeric6To8Validator each
 * time it is invoked.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.LicenceNumberAlphanumeric6To8Validator

object LicenceNumberAlphanumeric6To8ValidatorFactory : () -> LicenceNumberAlphanumeric6To8Validator {
    override fun invoke() = LicenceNumberAlphanumeric6To8Validator()
}
