package au.com.valrevan.helper.validators

/**
 * Advanced validator for licence numbers that must:
 * - be not blank
 * - be a minimum of 1 character
 * - be a maximum of 9 characters
 * - contain digits only
 */
class LicenceNumberRangeValidator : AdvancedStringValidator() {
    override fun createRules(): List<RuleItem> {
        // Max and min share one message, so either failure reads the same. With equal priorities,
        // a max-length failure is listed before a min-length one.
        return listOf(
            getNotBlankRule(),
            getValidFormatRule(
                Regex("^\\d+$"),
                "Please enter numbers only"
            ),
            getMaxLengthRule(
                9,
                "Licence number must be between 1 to 9 characters"
            ),
            getMinLengthRule(
                1,
                "Licence number must be between 1 to 9 characters"
            )
        )
    }

    companion object
}
