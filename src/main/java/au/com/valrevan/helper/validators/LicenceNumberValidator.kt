package au.com.valrevan.helper.validators

/**
 * Advanced validator for licence numbers that must:
 * - be not blank
 * - be exactly 7 characters
 * - contain digits only
 */
class LicenceNumberValidator : AdvancedStringValidator() {
    override fun createRules(): List<RuleItem> {
        // All three rules have priority 0, so this list order is the order of reported errors,
        // with blank first.
        return listOf(
            getNotBlankRule(),
            getValidFormatRule(
                Regex("^\\d+$"),
                "Please enter numbers only"
            ),
            getExactLengthRule(
                7,
                "Licence number must be 7 characters"
            )
        )
    }

    companion object
}
