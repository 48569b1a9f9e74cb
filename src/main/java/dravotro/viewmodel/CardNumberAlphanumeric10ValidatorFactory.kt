/*
 * Acts as a no-argument function that returns a new CardNumberAlphanumeric10Validator each time it
 * is invoked.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.CardNumberAlphanumeric10Validator

object CardNumberAlphanumeric10ValidatorFactory : () -> CardNumberAlphanumeric10Validator {
    override fun invoke() = CardNumberAlphanumeric10Validator()
}
