package au.com.valrevan.helper.validators

/**
 * only digits and English alphabets are allowed.
 * A field that is empty will result in an error.
 * Accept only 9 characters.
 */
class CardNumberAlphanumericNineValidator : AdvancedStringValidator() {
    /**
     * Only letters and digits, exactly 9 long: "AB1234567" passes, while "AB12345678" fails the
     * length rule.
     */
    override fun createRules() = listOf(
        // Required field.
        getNotBlankRule("Please enter your driver's licence card number"),
        getValidFormatRule(Regex("^[\\dA-Za-z]+$"), "Please enter a valid card number"),
        getExactLengthRule(9, "Card number must be 9 characters")
    )

    companion object
}
