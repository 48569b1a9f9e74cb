package address

import java.util.Locale

/**
 * Capitalises the first letter of every word; words are separated by whitespace, '.' or '\''.
 */
fun toTitleCase(data: String?): String? {
    if (data == null) {
        return null
    }
    var skipNextLetter = false
    // The whole string is lowercased first, so "McDONALD" becomes "Mcdonald". Digits do not start
    // a word, so "3rd ave" becomes "3Rd Ave".
    val sArray = data.lowercase(Locale.getDefault()).toCharArray()
    for (i in sArray.indices) {
        if (!skipNextLetter && Character.isLetter(sArray[i])) {
            sArray[i] = sArray[i].uppercaseChar()
            skipNextLetter = true
        } else if (Character.isWhitespace(sArray[i]) || sArray[i] == '.' || sArray[i] == '\'') {
            skipNextLetter = false
        }
    }
    return String(sArray)
}
