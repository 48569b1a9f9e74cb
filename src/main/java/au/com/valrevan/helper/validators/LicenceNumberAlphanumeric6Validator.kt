package au.com.valrevan.helper.validators

/**
 * only digits and English alphabets are allowed.
 * A field that is empty will result in an error.
 * Accept 6 characters.
 */
class LicenceNumberAlphanumeric6Validator : AdvancedStringValidator() {
    /**
     * Only letters and digits, exactly 6 long: "AB1234" passes, "AB123" fails on length and
     * "AB-123" fails on format.
     */
    override fun createRules() = listOf(
        // Required field.
        getNotBlankRule(),
        getValidFormatRule(
            Regex("^[\\dA-Za-z]+$"),
            "Please enter a valid Australian driver's licence number"
        ),
        getExactLengthRule(6, "Licence number must be 6 characters")
    )

    companion object
}
