/*
 * Acts as a no-argument function that returns a new LicenceNumberDigitsMax9Validator each time it
 * is invoked.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.LicenceNumberDigitsMax9Validator

object LicenceNumberDigitsMax9ValidatorFactory : () -> LicenceNumberDigitsMax9Validator {
    override fun invoke() = LicenceNumberDigitsMax9Validator()
}
