/*
 * Acts as a no-argument function that returns a new CardNumberAlphanumeric8Validator each time it
 * is invoked.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.CardNumberAlphanumeric8Validator

object CardNumberAlphanumeric8ValidatorFactory : () -> CardNumberAlphanumeric8Validator {
    override fun invoke() = CardNumberAlphanumeric8Validator()
}
