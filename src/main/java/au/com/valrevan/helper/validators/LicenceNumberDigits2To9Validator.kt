package au.com.valrevan.helper.validators

/**
 * Only digits are allowed.
 * A field that is empty will result in an error.
 * Accept 2 to 9 digits.
 */
class LicenceNumberDigits2To9Validator : AdvancedStringValidator() {
    /**
     * Only digits, 2 to 9 long: "12" passes, while "1" and "1234567890" fail. Both length rules
     * share one message.
     */
    override fun createRules() = listOf(
        // Required field.
        getNotBlankRule(),
        getValidFormatRule(Regex("^\\d+$"), "Please enter numbers only"),
        getMaxLengthRule(9, "Licence number must be between 2 to 9 characters"),
        getMinLengthRule(2, "Licence number must be between 2 to 9 characters")
    )

    companion object
}
