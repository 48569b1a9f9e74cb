/*
 * Acts as a no-argument function that returns a new CardNumberAlphanumeric9Validator each time it
 * is invoked.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.CardNumberAlphanumeric9Validator

object CardNumberAlphanumeric9ValidatorFactory : () -> CardNumberAlphanumeric9Validator {
    override fun invoke() = CardNumberAlphanumeric9Validator()
}
