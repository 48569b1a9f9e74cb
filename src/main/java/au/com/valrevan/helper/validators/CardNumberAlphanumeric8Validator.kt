package au.com.valrevan.helper.validators

/**
 * only digits and English alphabets are allowed.
 * A field that is empty will result in an error.
 * Accept only 8 characters.
 */
class CardNumberAlphanumeric8Validator : AdvancedStringValidator() {
    /**
     * Only letters and digits, exactly 8 long: "AB123456" passes, while "AB12345" fails the length
     * rule.
     */
    override fun createRules() = listOf(
        // Required field.
        getNotBlankRule("Please enter your driver's licence card number"),
        getValidFormatRule(Regex("^[\\dA-Za-z]+$"), "Please enter a valid card number"),
        getExactLengthRule(8, "Card number must be 8 characters")
    )

    companion object
}
