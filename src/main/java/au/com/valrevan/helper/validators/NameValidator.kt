package au.com.valrevan.helper.validators

/**
 * Advanced name validator that provides priority-based validation:
 * - not blank
 * - leading letter (only when requireLeadingLetter is true)
 * - valid characters pattern
 * - min length - max length
 *
 * @param requireLeadingLetter If true, includes leading letter validation.
 *                            If false, excludes leading letter validation.
 */
abstract class NameValidator(protected val requireLeadingLetter: Boolean) : AdvancedStringValidator() {
    
    open val leadingLetterPattern = Regex("(^[a-zA-Z].*\$)")
    /**
     * This initialiser runs before subclass fields are set. The rules read it lazily, so an
     * override such as the one in LastNameValidator takes effect.
     */
    open val charPattern = Regex(
        if (requireLeadingLetter) "(^[a-zA-Z][A-Za-z\\-' ]*\$)" 
        else "(^[A-Za-z\\-' ]+\$)"
    )

    abstract val minLength: Int

    abstract val maxLength: Int

    abstract val leadingLetterRule: RuleItem
    
    override fun createRules(): List<RuleItem> {
        // The leading-letter rule sits ahead of the character rule, so its more specific message
        // comes first among equal priorities.
        return listOf(
            getNotBlankRule()
        ) + (
            if (requireLeadingLetter) {
                // Included only when requireLeadingLetter is true; otherwise the leadingLetterRule
                // getter is never read.
                listOf(leadingLetterRule)
            } else emptyList()
        ) + listOf(
            getValidFormatRule(
                charPattern,
                "Only letters, hyphens, spaces and apostrophes(') should be entered"
            ),
            getMinLengthRule(
                minLength,
                "Please enter a minimum of $minLength characters"
            ),
            getMaxLengthRule(
                maxLength,
                "Please enter a maximum of $maxLength characters"
            )
        )
    }
}
