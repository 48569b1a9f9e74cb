package au.com.valrevan.helper.validators

/**
 * Only accept letters, hyphens, spaces and apostrophes, up to 25 characters.
 */
class NameValidator2 : TextValidator() {
    override val maxLength: Int
        get() = 25

    override val errorMessage: String
        get() = "Only letters, hyphens, spaces and apostrophes(') should be entered"

    /**
     * The allowed characters are letters, hyphens, apostrophes and spaces, as in "O'Neil-Smith".
     */
    override val pattern: Regex
        get() = Regex("([A-Za-z\\-' ]+)")
}
