/*
 * Acts as a no-argument function that builds a new MiddleNameValidator on every call.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.MiddleNameValidator

object MiddleNameValidatorFactory : () -> MiddleNameValidator {
    override fun invoke() = MiddleNameValidator()
}
