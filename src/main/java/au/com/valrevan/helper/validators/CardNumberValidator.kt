package au.com.valrevan.helper.validators

/**
 * Advanced validator for card numbers that must:
 * - be not blank
 * - be exactly 10 characters
 * - contain letters and/or numbers
 */
class CardNumberValidator : AdvancedStringValidator() {
    override fun createRules(): List<RuleItem> {
        // All priorities default to 0, so errors come back in this order: blank, then format, then
        // length. Only the blank message is customised.
        return listOf(
            getNotBlankRule("Please enter your driver's licence card number"),
            getValidFormatRule(
                Regex("^[\\dA-Za-z]+$"),
                "Please enter a valid card number"
            ),
            getExactLengthRule(
                10,
                "Card number must be 10 characters"
            )
        )
    }

    companion object
}
