/*
 * Acts as a no-argument function that builds a new PassportNumberValidator on every call.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.PassportNumberValidator

object PassportNumberValidatorFactory : () -> PassportNumberValidator {
    override fun invoke() = PassportNumberValidator()
}
