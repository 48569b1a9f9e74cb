/*
 * Joins and formats pairs of strings for display, inserting " | " or commas, dashing six-digit
 * numbers and title-casing words.
 */
package app.payment2

import java.util.Locale

object StringHelper {

    // String Join
    fun joinWithPipe(string1: String?, string2: String?) =
        if (string1 == null && string2 == null) null else "$string1 | $string2"


    // Formats a six-digit number as xxx-xxx
    fun formatPostcode(postcode: String?): String? =
        if (postcode.isNullOrEmpty() || postcode.length != 6 || !postcode.all(Char::isDigit))
            postcode
        else "${postcode.substring(0, 3)}-${postcode.substring(3, 6)}"


    fun joinFormatted(string1: String?, string2: String?): String =
        formatPostcode(string1) + " | " + string2


    fun joinNonBlank(string1: String?, string2: String?): String? =
        if (string1.isNullOrBlank() && string2.isNullOrBlank()) null else
            if (string1.isNullOrBlank()) string2 else joinFormatted(string1, string2)

    /**
     * Trailing empty words are dropped and other empty words skipped, so extra spaces collapse: "
     * hello  WORLD " gives "Hello World", and null gives null.
     */
    fun toTitleCase(string: String?) = string?.split(" ")?.dropLastWhile { it.isEmpty() }
        ?.fold("") { acc, word ->
            if (acc.isEmpty()) {
                if (word.isEmpty()) "" else word.capitalizeFirst()
            } else {
                if (word.isEmpty()) acc else "$acc ${word.capitalizeFirst()}"
            }
        }


    //adds comma separator to the list
    fun joinWithComma(stringList: List<String>): String = stringList.joinToString(",")

    //adds comma separator to the list
    fun joinAllWithComma(vararg stringArray: String): String = joinWithComma(stringArray.toList())

    // Strips all periods and comma
    fun stripPunctuation(string: String?) = string?.replace(Regex("\\."), "")?.replace(Regex(","), "")

    /**
     * This private version, used by toTitleCase, also lowercases the rest of the word, unlike the
     * top-level capitalizeFirst.
     */
    private fun String.capitalizeFirst(): String = if (isEmpty()) this else substring(
        0,
        1
    ).uppercase(Locale.getDefault()) + substring(1).lowercase(Locale.getDefault())
}
