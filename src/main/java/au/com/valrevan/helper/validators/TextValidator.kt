package au.com.valrevan.helper.validators

/**
 * Advanced text validator that provides priority-based validation:
 * - not blank
 * - pattern supplied by the subclass
 * - max length
 */
abstract class TextValidator : AdvancedStringValidator() {

    abstract val pattern: Regex

    abstract val errorMessage: String

    abstract val maxLength: Int

    /**
     * These abstract properties are read when the lazy rule list is first built, so subclass
     * getters run on a fully constructed object. The last message embeds maxLength.
     */
    override fun createRules(): List<RuleItem> {
        return listOf(
            getNotBlankRule("This field cannot be blank"),
            getValidFormatRule(
                pattern,
                errorMessage
            ),
            getMaxLengthRule(
                maxLength,
                "Please enter a maximum of $maxLength characters"
            )
        )
    }
}
