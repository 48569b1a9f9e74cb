/*
 * Acts as a no-argument function that returns a new LicenceNumberRangeValidator on each call.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.LicenceNumberRangeValidator

object LicenceNumberRangeValidatorFactory : () -> LicenceNumberRangeValidator {
    override fun invoke() = LicenceNumberRangeValidator()
}
