package au.com.valrevan.helper.validators

/**
 * Advanced name validator that provides priority-based validation:
 * - not blank
 * - min length - max length
 * - valid characters pattern
 * - leading dot or leading letter (when requireLeadingLetter == true)
 * @param requireLeadingLetter If true, includes leading letter validation.
 *                            If false, excludes leading letter validation.
 */
class LastNameValidator(requireLeadingLetter: Boolean = true) : NameValidator(requireLeadingLetter) {

    override val leadingLetterPattern = Regex("(^[.]|[a-zA-Z].*\$)")

    /**
     * The base initialiser still runs first, but createRules reads this override because the rules
     * are built lazily.
     */
    override val charPattern = Regex(
        if (requireLeadingLetter)
            "(^[.]|[a-zA-Z][A-Za-z\\-' ]*\$)"
        else
            "(^[A-Za-z\\-' ]+\$)"
    )

    override val leadingLetterRule: RuleItem
        get() = getValidFormatRule(
            leadingLetterPattern,
            "Please enter a valid last name"
        )

    /**
     * The range is 1 to 30 when a leading letter is required and 2 to 25 otherwise, wider than the
     * first name limits.
     */
    override val minLength: Int
        get() = if (requireLeadingLetter) 1 else 2

    override val maxLength: Int
        get() = if (requireLeadingLetter) 30 else 25
}
