package au.com.valrevan.helper.validators

/**
 * Only digits are allowed.
 * A field that is empty will result in an error.
 * Accept up to 9 digits.
 */
class LicenceNumberDigitsMax9Validator : AdvancedStringValidator() {
    /**
     * There is no minimum length, so any non-blank run of 1 to 9 digits passes, e.g. "7".
     */
    override fun createRules() = listOf(
        // Required field.
        getNotBlankRule(),
        getValidFormatRule(Regex("^\\d+$"), "Please enter numbers only"),
        getMaxLengthRule(9, "Please enter a maximum of 9 characters")
    )

    companion object
}
