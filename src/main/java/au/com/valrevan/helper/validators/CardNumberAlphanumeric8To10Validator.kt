package au.com.valrevan.helper.validators

/**
 * only digits and English alphabets are allowed.
 * A field that is empty will result in an error.
 * Accept 8 to 10 characters.
 */
class CardNumberAlphanumeric8To10Validator : AdvancedStringValidator() {
    /**
     * Only letters and digits, 8 to 10 long: "AB123456" passes, while "AB12345" and "AB12345678X"
     * fail. The min and max rules share one message.
     */
    override fun createRules() = listOf(
        // Required field.
        getNotBlankRule("Please enter your driver's licence card number"),
        getValidFormatRule(Regex("^[\\dA-Za-z]+$"), "Please enter a valid card number"),
        getMinLengthRule(8, "Card number must be between 8 to 10 characters"),
        getMaxLengthRule(10, "Card number must be between 8 to 10 characters")
    )

    companion object
}
