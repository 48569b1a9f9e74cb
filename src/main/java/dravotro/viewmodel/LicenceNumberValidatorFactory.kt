/*
 * Acts as a no-argument function that builds a new LicenceNumberValidator on every call.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.LicenceNumberValidator

object LicenceNumberValidatorFactory : () -> LicenceNumberValidator {
    override fun invoke() = LicenceNumberValidator()
}
