package au.com.valrevan.helper.validators

/**
 * only digits and English alphabets are allowed.
 * A field that is empty will result in an error.
 * Accept only 10 characters.
 */
class CardNumberAlphanumeric10Validator : AdvancedStringValidator() {
    /**
     * Only letters and digits, exactly 10 long: "AB12345678" passes. Any space or symbol fails the
     * format rule.
     */
    override fun createRules() = listOf(
        // Required field.
        getNotBlankRule("Please enter your driver's licence card number"),
        getValidFormatRule(Regex("^[\\dA-Za-z]+$"), "Please enter a valid card number"),
        getExactLengthRule(10, "Card number must be 10 characters")
    )

    companion object
}
