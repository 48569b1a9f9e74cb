package au.com.valrevan.helper.validators

/**
 * Only digits are allowed.
 * A field that is empty will result in an error.
 * Accept 8 to 9 digits.
 */
class LicenceNumberDigits8To9Validator : AdvancedStringValidator() {
    /**
     * Only digits, 8 or 9 long: "12345678" passes and "1234567" fails. Both length rules share one
     * message.
     */
    override fun createRules() = listOf(
        // Required field.
        getNotBlankRule(),
        getValidFormatRule(Regex("^\\d+$"), "Please enter numbers only"),
        getMaxLengthRule(9, "Licence number must be between 8 to 9 characters"),
        getMinLengthRule(8, "Licence number must be between 8 to 9 characters")
    )

    companion object
}
