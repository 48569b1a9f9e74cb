/*
 * Appends an English ordinal suffix: 11 gives "11th" through the 4..20 branch, and 22 gives "22nd"
 * through its last digit.
 */
package app.payment2

fun withOrdinalSuffix(time: Int): String {
    val suffix: String
    when (time) {
        1 -> suffix = "st"
        2 -> suffix = "nd"
        3 -> suffix = "rd"
        in 4..20 -> suffix = "th"
        else -> {
            val lastDigit = time % 10
            suffix = when (lastDigit) {
                1 -> "st"
                2 -> "nd"
                3 -> "rd"
                else -> "th"
            }
        }
    }
    return "$time$suffix"
}
