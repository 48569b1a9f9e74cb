package au.com.valrevan.helper.validators

/**
 * only digits and English alphabets are allowed.
 * A field that is empty will result in an error.
 * Accept 6 to 8 characters.
 */
class LicenceNumberAlphanumericRangeValidator : AdvancedStringValidator() {
    /**
     * Only letters and digits, 6 to 8 long: "AB12345" passes, while "AB12" and "AB12_345" fail.
     * Both length rules use one message.
     */
    override fun createRules() = listOf(
        // Required field.
        getNotBlankRule(),
        getValidFormatRule(
            Regex("^[\\dA-Za-z]+$"),
            "Please enter a valid Australian driver's licence number"
        ),
        getMaxLengthRule(8, "Licence number must be between 6 to 8 characters"),
        getMinLengthRule(6, "Licence number must be between 6 to 8 characters")
    )

    companion object
}
