package au.com.valrevan.helper.validators

/**
 * Only digits are allowed.
 * A field that is empty will result in an error.
 * Accept 6 to 8 digits.
 */
class CardNumberDigits6To8Validator : AdvancedStringValidator() {
    /**
     * Only digits, 6 to 8 long: "123456" passes, while "12345" and "123456789" fail. The min and
     * max rules share one message.
     */
    override fun createRules() = listOf(
        // Required field.
        getNotBlankRule("Please enter your driver's licence card number"),
        getValidFormatRule(Regex("^\\d+$"), "Please enter numbers only"),
        getMinLengthRule(6, "Card number must be between 6 to 8 characters"),
        getMaxLengthRule(8, "Card number must be between 6 to 8 characters")
    )

    companion object
}
