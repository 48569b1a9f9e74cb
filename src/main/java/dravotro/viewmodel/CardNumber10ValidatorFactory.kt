/*
 * Acts as a no-argument function that builds a new CardNumber10Validator on every call.
 */
package dravotro.viewmodel

import au.com.valrevan.helper.validators.CardNumber10Validator

object CardNumber10ValidatorFactory : () -> CardNumber10Validator {
    override fun invoke() = CardNumber10Validator()
}
