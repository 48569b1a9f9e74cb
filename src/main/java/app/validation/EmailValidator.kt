package app.validation

import java.util.regex.Pattern

/**
 * Class overview:
 * Validates an email address.
 */
object EmailValidator {

    private val LOCAL_PART_PATTERN = Pattern.compile("[A-Za-z0-9\\!\\#\\$\\%\\&\\'\\*\\+\\-\\/\\=\\?\\^\\_\\`\\{\\|\\}\\~\\.]+")
    private val DOMAIN_LABEL_PATTERN = Pattern.compile("[A-Za-z0-9\\-]+")

    /**
     * Checks if a string starts with, ends with or contains a doubled occurrence of the given characters.
     *
     * @param str string to check
     * @param chars the characters to check
     */
    private fun hasMisplacedDot(str: String, chars: String) = str.startsWith(chars) || str.endsWith(chars) || str.contains(chars + chars)

    /**
     * Validates the email address: exactly one '@', a valid local part and at least two valid domain labels.
     *
     * @param email the email to validate
     */
    fun isValid(email: String): Boolean {
        val split = email.split("@")

        if (split.size != 2) return false

        val localPartsValid = LOCAL_PART_PATTERN.matcher(split[0]).matches() && !hasMisplacedDot(split[0], ".")

        if (!localPartsValid) return false

        // Empty labels from ".." or a trailing dot fail the + pattern. Labels with a leading,
        // trailing or doubled hyphen are also rejected.
        val domain = split[1].split(".")
        val domainValid = domain.size >= 2
                && domain.map { DOMAIN_LABEL_PATTERN.matcher(it).matches() && !hasMisplacedDot(it, "-") }.filter { !it }.isEmpty()

        return domainValid
    }
}
