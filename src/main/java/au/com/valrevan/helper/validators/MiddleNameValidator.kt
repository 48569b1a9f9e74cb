package au.com.valrevan.helper.validators

/**
 * Advanced middle name validator that provides priority-based validation:
 * - not blank
 * - min length - max length
 * - valid characters pattern
 *
 * @param requireLeadingLetter If true, includes leading letter validation.
 *                            If false, excludes leading letter validation.
 */
class MiddleNameValidator(requireLeadingLetter: Boolean = true) : NameValidator(requireLeadingLetter) {

    override val leadingLetterRule: RuleItem
        get() = getValidFormatRule(
            leadingLetterPattern,
            "Middle name must begin with a letter"
        )

    /**
     * The minimum stays 1 in both modes, unlike first and last names. Only the maximum follows
     * requireLeadingLetter: 25 or 15.
     */
    override val minLength: Int
        get() = 1

    override val maxLength: Int
        get() = if (requireLeadingLetter) 25 else 15
}
