/*
 * Validates free text through TextValidator's rules: not blank, at most 90 characters, and checked
 * against the allowed-characters pattern.
 */
package au.com.valrevan.helper.validators

open class FreeTextValidator: TextValidator() {
    override val maxLength: Int
        get() = 90
    override val errorMessage: String
        get() = "Only letters, numbers, hyphens, spaces, apostrophes('), commas (,) and forward slash should be entered"
    override val pattern: Regex
        get() = Regex("([0-9A-Za-z\\-\\s',/]+)")
}
