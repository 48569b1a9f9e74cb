package au.com.valrevan.helper.validators

/**
 * Only digits are allowed.
 * A field that is empty will result in an error.
 * Accept only 10 digits.
 */
class CardNumber10Validator : AdvancedStringValidator() {
    /**
     * Only digits, exactly 10 long: "0123456789" passes, while "012345678" and "01234A6789" fail.
     */
    override fun createRules() = listOf(
        // Required field.
        getNotBlankRule("Please enter your driver's licence card number"),
        getValidFormatRule(Regex("^\\d+$"), "Please enter numbers only"),
        // accept only exactly 10 digits
        getExactLengthRule(10, "Card number must be 10 characters")
    )

    companion object
}
