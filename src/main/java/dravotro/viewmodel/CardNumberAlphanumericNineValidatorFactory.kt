/*
 * Acts as a no-argument function that returns a new CardNumberAlphanumericNineValidator each time
 * it is invoked.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.CardNumberAlphanumericNineValidator

object CardNumberAlphanumericNineValidatorFactory : () -> CardNumberAlphanumericNineValidator {
    override fun invoke() = CardNumberAlphanumericNineValidator()
}
