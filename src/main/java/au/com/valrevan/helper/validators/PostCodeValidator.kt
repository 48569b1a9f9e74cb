package au.com.valrevan.helper.validators

/**
 * Advanced validator for post codes that must:
 * - not be blank
 * - be exactly 4 characters long
 * - contain digits only
 */
class PostCodeValidator : AdvancedStringValidator() {

    companion object

    private val postCodePattern = Regex("([0-9]*)")

    override fun createRules(): List<RuleItem> {
        // Min and max of 4 together require exactly 4 characters, but input that is too short and
        // input that is too long get different messages.
        return listOf(
            getNotBlankRule(),
            getMinLengthRule(
                4,
                "Please enter a minimum of 4 characters"
            ),
            getMaxLengthRule(
                4,
                "Please enter a maximum of 4 characters"
            ),
            getValidFormatRule(
                postCodePattern,
                "Please enter a valid Australian post code"
            )
        )
    }
}
