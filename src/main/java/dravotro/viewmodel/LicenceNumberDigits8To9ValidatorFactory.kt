/*
 * Acts as a no-argument function that returns a new LicenceNumberDigits8To9Validator each time it
 * is invoked.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.LicenceNumberDigits8To9Validator

object LicenceNumberDigits8To9ValidatorFactory : () -> LicenceNumberDigits8To9Validator {
    override fun invoke() = LicenceNumberDigits8To9Validator()
}
