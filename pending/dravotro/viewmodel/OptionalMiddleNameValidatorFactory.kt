package dravotro.viewmodel

import au.com.valrevan.helper.validators.MiddleNameValidator

object OptionalMiddleNameValidatorFactory : () -> MiddleNameValidator {
    /**
     * Same validator type as MiddleNameValidatorFactory, but with isRequired set false.
     */
    override fun invoke() = MiddleNameValidator(isRequired = false)
}
