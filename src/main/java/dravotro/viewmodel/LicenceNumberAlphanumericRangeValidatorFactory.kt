/*
 * Acts as a no-argument function that returns a new LicenceNumberAlphanumericRangeValidator each
 * time it is invoked.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.LicenceNumberAlphanumericRangeValidator

object LicenceNumberAlphanumericRangeValidatorFactory : () -> LicenceNumberAlphanumericRangeValidator {
    override fun invoke() = LicenceNumberAlphanumericRangeValidator()
}
