package strings

/**
 * The text of a party's account details ("062-000 | 12345678") for the screen reader's account
 * wording; none gives an empty text.
 */
fun parseAccountDetails(details: String?): String = details.orEmpty()
