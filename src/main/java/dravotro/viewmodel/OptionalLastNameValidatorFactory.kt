package dravotro.viewmodel

import au.com.valrevan.helper.validators.LastNameValidator

object OptionalLastNameValidatorFactory : () -> LastNameValidator {
    /**
     * Same validator type as LastNameValidatorFactory, but with requireLeadingLetter set false.
     */
    override fun invoke() = LastNameValidator(requireLeadingLetter = false)
}
