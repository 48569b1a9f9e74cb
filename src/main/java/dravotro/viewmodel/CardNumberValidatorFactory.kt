/*
 * Acts as a no-argument function that builds a new CardNumberValidator on every call.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.CardNumberValidator

object CardNumberValidatorFactory : () -> CardNumberValidator {
    override fun invoke() = CardNumberValidator()
}
