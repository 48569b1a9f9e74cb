package au.com.valrevan.helper.validators

/**
 * Advanced validator for passport numbers that must:
 * - be not blank
 * - be 8 or 9 characters long
 * - begin with one or two letters
 * - contain 7 digits
 */
class PassportNumberValidator : AdvancedStringValidator() {
    /**
     * There is no separate length rule. The pattern alone fixes the length at 8 or 9, as in
     * A1234567 or AB1234567.
     */
    private val passportPattern = Regex("^[a-zA-Z][a-zA-Z]?\\d{7}$")
    
    override fun createRules(): List<RuleItem> {
        return listOf(
            getNotBlankRule(),
            getValidFormatRule(
                passportPattern,
                "Please enter a valid passport number"
            )
        )
    }
}
