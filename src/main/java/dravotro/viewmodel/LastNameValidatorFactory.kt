/*
 * Acts as a no-argument function that builds a new LastNameValidator on every call.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.LastNameValidator

object LastNameValidatorFactory : () -> LastNameValidator {
    override fun invoke() = LastNameValidator()
}
