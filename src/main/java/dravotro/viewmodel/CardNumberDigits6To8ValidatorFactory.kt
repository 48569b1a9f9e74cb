/*
 * Acts as a no-argument function that returns a new CardNumberDigits6To8Validator on each call.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.CardNumberDigits6To8Validator

object CardNumberDigits6To8ValidatorFactory : () -> CardNumberDigits6To8Validator {
    override fun invoke() = CardNumberDigits6To8Validator()
}
