package au.com.valrevan.helper.validators

import app.payment2.matchesRegex
import app.validation.StringValidator

/**
 * Advanced string validator that provides priority-based validation with multiple rules.
 * All failed rules can be retrieved, sorted by priority.
 */
abstract class AdvancedStringValidator : StringValidator {
    
    /**
     * A named check with its message. Rules with equal priority keep their createRules order,
     * because the sort in validate is stable.
     */
    data class RuleItem(
        val ruleName: String,
        val validator: StringValidator,
        val error: String,
        val priority: Int = 0
    )
    
    /**
     * Built on first use rather than during construction, so subclass properties read by
     * createRules are initialised by then. It is built once, and later changes to those properties
     * are not picked up.
     */
    private val rules: List<RuleItem> by lazy {
        createRules()
    }
    
    /**
     * Create the list of validation rules. Override this method to define your validation rules.
     * Rules should be created using the helper methods provided below.
     */
    protected abstract fun createRules(): List<RuleItem>
    
    // Helper methods for creating rules
    
    /**
     * Creates a rule for when the field must not be blank (for required fields)
     */
    fun getNotBlankRule(
        error: String = "This field cannot be blank",
        priority: Int = 0,
        ruleName: String = "rule_not_blank"
    ): RuleItem {
        val validator = object : StringValidator {
            override fun isValid(value: String): Boolean = !value.isBlank()
        }
        
        return RuleItem(
            ruleName = ruleName,
            validator = validator,
            error = error,
            priority = priority
        )
    }
    
    /**
     * Creates a rule for minimum length validation
     */
    fun getMinLengthRule(
        length: Int,
        error: String,
        priority: Int = 0,
        ruleName: String = "rule_min_length"
    ): RuleItem {
        val validator = object : StringValidator {
            // Length counts UTF-16 chars, so a character outside the Basic Multilingual Plane
            // counts as two.
            override fun isValid(value: String): Boolean = value.length >= length
        }
        return RuleItem(
            ruleName = ruleName,
            validator = validator,
            error = error,
            priority = priority
        )
    }
    
    /**
     * Creates a rule for maximum length validation
     */
    fun getMaxLengthRule(
        length: Int,
        error: String,
        priority: Int = 0,
        ruleName: String = "rule_max_length"
    ): RuleItem {
        val validator = object : StringValidator {
            override fun isValid(value: String): Boolean = value.length <= length
        }
        return RuleItem(
            ruleName = ruleName,
            validator = validator,
            error = error,
            priority = priority
        )
    }
    
    /**
     * Creates a rule for exact length validation
     */
    fun getExactLengthRule(
        length: Int,
        error: String,
        priority: Int = 0,
        ruleName: String = "rule_same_length"
    ): RuleItem {
        val validator = object : StringValidator {
            override fun isValid(value: String): Boolean = value.length == length
        }
        
        return RuleItem(
            ruleName = ruleName,
            validator = validator,
            error = error,
            priority = priority
        )
    }
    
    /**
     * Creates a rule for regex pattern validation
     */
    fun getValidFormatRule(
        regex: Regex,
        error: String,
        priority: Int = 0,
        ruleName: String = "rule_valid_format"
    ): RuleItem {
        val validator = object : StringValidator {
            override fun isValid(value: String): Boolean = value.matchesRegex(regex)
        }
        
        return RuleItem(
            ruleName = ruleName,
            validator = validator,
            error = error,
            priority = priority
        )
    }
    
    /**
     * Creates a rule that passes only when the given regex check fails for the value
     */
    fun getForbiddenCharsRule(
        regex: Regex,
        error: String,
        priority: Int = 0,
        ruleName: String = "rule_forbidden_chars"
    ): RuleItem {
        val validator = object : StringValidator {
            // Inverted: the rule fails when regex.containsMatchIn returns true for the value, so the pattern
            // must describe disallowed content.
            override fun isValid(value: String): Boolean = !regex.containsMatchIn(value)
        }
        
        return RuleItem(
            ruleName = ruleName,
            validator = validator,
            error = error,
            priority = priority
        )
    }
    
    /**
     * Valid only when no rule fails, so an empty rule list accepts any string.
     */
    override fun isValid(value: String): Boolean {
        return validate(value).isEmpty()
    }
    
    /**
     * Get all rules that failed for the given value, sorted by priority (highest first)
     */
    fun validate(value: String): List<RuleItem> {
        // Every rule is evaluated, not only up to the first failure, so callers can show every
        // message. The result is empty when the value passes.
        return rules
            .filter { !it.validator.isValid(value) }
            .sortedByDescending { it.priority }
    }
    
    companion object
}
