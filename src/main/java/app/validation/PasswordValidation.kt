package app.validation

/**
 * Whether a password meets the bank's password rules.
 */
interface PasswordValidation {
    fun isValid(password: String): Boolean
}
