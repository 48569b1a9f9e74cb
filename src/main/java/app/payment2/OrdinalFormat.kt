package app.payment2

/**
 * The English ordinal of a count: 1st, 2nd, 3rd, 4th, ..., 11th, 12th, 13th, 21st.
 */
fun formatOrdinal(number: Int): String {
    val suffix = if (number % 100 in 11..13) "th" else when (number % 10) {
        1 -> "st"
        2 -> "nd"
        3 -> "rd"
        else -> "th"
    }
    return "$number$suffix"
}
