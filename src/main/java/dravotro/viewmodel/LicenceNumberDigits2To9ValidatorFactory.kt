/*
 * Acts as a no-argument function that returns a new LicenceNumberDigits2To9Validator each time it
 * is invoked.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.LicenceNumberDigits2To9Validator

object LicenceNumberDigits2To9ValidatorFactory : () -> LicenceNumberDigits2To9Validator {
    override fun invoke() = LicenceNumberDigits2To9Validator()
}
