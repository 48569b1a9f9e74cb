package au.com.valrevan.helper.validators

/**
 * Null when nothing failed; otherwise the highest-priority error from validate.
 */
fun List<AdvancedStringValidator.RuleItem>.firstErrorMessage(): String? {
    return this.takeIf { it.isNotEmpty() }?.firstOrNull()?.error
}
