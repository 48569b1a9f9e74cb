package au.com.valrevan.helper.validators

/**
 * Advanced name validator that provides priority-based validation:
 * - not blank
 * - min length - max length
 * - valid characters pattern
 *
 * @param requireLeadingLetter If true, includes leading letter validation.
 *                            If false, excludes leading letter validation.
 */
class FirstNameValidator(requireLeadingLetter: Boolean = true) : NameValidator(requireLeadingLetter) {
    
    /**
     * The getter builds a new rule on each read. It is read once, when the rule list is built.
     */
    override val leadingLetterRule: RuleItem
        get() = getValidFormatRule(
            leadingLetterPattern,
            "First name must begin with a letter"
        )

    /**
     * The range is 1 to 25 characters when a leading letter is required, and 2 to 15 otherwise.
     */
    override val minLength: Int
        get() = if (requireLeadingLetter) 1 else 2
    
    override val maxLength: Int
        get() = if (requireLeadingLetter) 25 else 15
}
