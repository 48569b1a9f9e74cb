/*
 * Acts as a no-argument function that builds a new FirstNameValidator on every call.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.FirstNameValidator

object FirstNameValidatorFactory : () -> FirstNameValidator {
    override fun invoke() = FirstNameValidator()
}
