/*
 * Acts as a no-argument function that returns a new CardNumberAlphanumeric8To10Validator each time
 * it is invoked.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.CardNumberAlphanumeric8To10Validator

object CardNumberAlphanumeric8To10ValidatorFactory : () -> CardNumberAlphanumeric8To10Validator {
    override fun invoke() = CardNumberAlphanumeric8To10Validator()
}
