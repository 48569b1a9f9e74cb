package dravotro.viewmodel

import au.com.valrevan.helper.validators.FirstNameValidator

object OptionalFirstNameValidatorFactory : () -> FirstNameValidator {
    /**
     * Same validator type as FirstNameValidatorFactory, but with requireLeadingLetter set false.
     */
    override fun invoke() = FirstNameValidator(requireLeadingLetter = false)
}
