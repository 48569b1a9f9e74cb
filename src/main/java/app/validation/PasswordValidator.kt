package app.validation

/**
 * Class overview:
 * Determines whether the input password is considered valid.
 */
class PasswordValidator : PasswordValidation {

    /**
     * Determines whether the input password is considered valid.
     * @param password the input password to validate
     */
    override fun isValid(password: String): Boolean {
        // Checks short-circuit, so length is tested first. Example: "abcdefg1" passes with eight
        // characters, seven letters, one digit and no run of four.
        return hasValidLength(password) && hasNoRepeatedRun(password) && hasAtLeastTwoLetters(password) && hasNonLetter(password)
    }

    /**
     * Determines whether the length of the input password is valid.
     * @param password the input password to validate
     * @return true if length of password is >= 8 and < 257
     */
    fun hasValidLength(password: String): Boolean {
        return password.length in 8..256
    }

    /**
     * Determines whether the input password has no repeated runs of numbers or letters.
     * @param password the input password to validate
     * @return true if the password is not empty and no character is repeated four times in a row (case-insensitive)
     */
    fun hasNoRepeatedRun(password: String): Boolean {
        // Only letters and digits count toward runs, and case is ignored: "AaAa" and "1111" fail,
        // but "!!!!" passes.
        return password.isNotEmpty() && !"([a-z\\d])\\1\\1\\1".toRegex(RegexOption.IGNORE_CASE).containsMatchIn(password)
    }

    /**
     * Determines whether the input password has at least two letters.
     * @param password the input password to validate
     * @return true if the input password has at least two letters
     */
    fun hasAtLeastTwoLetters(password: String): Boolean {
        // isLetter is Unicode-aware, so accented and non-Latin letters count.
        return password.count { it.isLetter() } > 1
    }

    /**
     * Determines whether the input password has a decimal char or symbol. i.e., not a letter.
     * @param password the input password to validate
     * @return true if the input password has a decimal char or symbol. i.e., not a letter.
     */
    fun hasNonLetter(password: String): Boolean {
        // Digits, symbols and spaces all qualify.
        return password.count { !it.isLetter() } > 0
    }
}
