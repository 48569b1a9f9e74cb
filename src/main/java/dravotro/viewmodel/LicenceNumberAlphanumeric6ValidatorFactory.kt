/*
 * Acts as a no-argument function that returns a new LicenceNumberAlphanumeric6Validator each time
 * it is invoked.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.LicenceNumberAlphanumeric6Validator

object LicenceNumberAlphanumeric6ValidatorFactory : () -> LicenceNumberAlphanumeric6Validator {
    override fun invoke() = LicenceNumberAlphanumeric6Validator()
}
