package dravotro.viewmodel

import au.com.valrevan.helper.validators.MiddleNameValidator

object OptionalMiddleNameValidatorFactory : () -> MiddleNameValidator {
    /**
     * Same validator type as MiddleNameValidatorFactory, but with requireLeadingLetter set false.
     */
    override fun invoke() = MiddleNameValidator(requireLeadingLetter = false)
}
