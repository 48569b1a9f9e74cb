/*
 * Returns the last three characters of a string, or the whole string when shorter.
 */
package app.widget

object MobileNumbers {
    fun lastThreeDigits(mobileNumber: String): String {
        val length = mobileNumber.length
        val tokenLength = 3

        return if (length >= tokenLength) {
            // For example "12345" gives "345".
            mobileNumber.substring(length - tokenLength, length)

        } else {
            mobileNumber

        }
    }
}
