package app.text

import android.content.Context
import app.res.StringIds


object DurationFormatter {
    private fun formatCount(count: Int, unit: String): String {
        // Any count other than 1 takes the plural suffix, including zero and negatives, e.g. "0
        // seconds".
        val suffix = if (count != 1) "s" else ""
        return "$count $unit$suffix"
    }

    /**
     * Formats a duration in seconds as a human-readable string.
     *
     * @param totalSeconds The total duration in seconds.
     * @return The formatted duration string.
     * - For durations of 1 or more days, returns "X days Y hours".
     * - For durations of 0 days and 1 or more hours, returns "X hours Y minutes".
     * - For durations of 0 days, 0 hours, and 1 or more minutes, returns "X minutes Y seconds".
     * - For other durations, returns "X seconds".
     */
    fun formatDuration(totalSeconds: Long): String {
        // Each unit is truncated from the total. 90061 s gives 1501 minutes, 25 hours and 1 day.
        val minutes = totalSeconds / 60
        val hours = minutes / 60
        val days = hours / 24

        // Negative totals truncate toward zero and fall to the last branch, so -90 gives "-90
        // seconds".
        return when {
            days > 0 -> {
                // Only the two largest units are shown, so 90061 s formats as "1 day 1 hour" and
                // the minute and second are dropped.
                val remainingHours = hours % 24
                "${formatCount(days.toInt(), "day")} ${formatCount(remainingHours.toInt(), "hour")}"
            }
            hours > 0 -> {
                val remainingMinutes = minutes % 60
                "${formatCount(hours.toInt(), "hour")} ${formatCount(remainingMinutes.toInt(), "minute")}"
            }
            minutes > 0 -> {
                val remainingSeconds = totalSeconds % 60
                "${formatCount(minutes.toInt(), "minute")} ${formatCount(remainingSeconds.toInt(), "second")}"
            }
            else -> formatCount(totalSeconds.toInt(), "second")
        }
    }

    fun Context.getSecondsLabel(timeLeft:Long):String?{
        // Only 30, 15 and 5 seconds produce a label. Every other value returns null.
        return if (timeLeft == 30L || timeLeft == 15L || timeLeft == 5L)this.resources?.getString(StringIds.secondsLabel, timeLeft.toInt()) else  null
    }

    /**
     * Formats a short duration in seconds as a human-readable string.
     * Returns "1 minute" to "5 minutes" for whole minutes, "5 seconds", "15 seconds" or "30 seconds",
     * or null otherwise.
     */
    fun Context.formatShortDuration(seconds: Long): String? {
        // 300 is still accepted and gives "5 minutes". Negative values pass here but fail both
        // branches below.
        if (seconds > 300) return null // Out of range (> 5 minutes)

        val remainingSeconds = (seconds % 60).toInt()
        val minutes = (seconds / 60).toInt()

        return when {
            // Mixed values such as 90 s match neither branch and return null.
            remainingSeconds == 0 && minutes in 1..5 ->
                formatCount(minutes, "minute")
            // This text is built directly rather than through formatCount, so it always ends in
            // "seconds".
            minutes == 0 && (remainingSeconds == 5 || remainingSeconds == 15 || remainingSeconds == 30) ->
                "$remainingSeconds seconds"
            else -> null
        }
    }


    fun collapseSpaces(text: CharSequence): CharSequence{
        // Blank input is returned as the same object. Other input comes back as a String.
        return if(text.isBlank()) text else{
            text.split(Regex("\\s+")).joinToString(" ").trim()
        }
    }
   fun expandTimeAbbreviations (timeAbbr: String): String {
        return timeAbbr.split(" ").map { token ->
            val value: Int? = token.dropLast(1).toIntOrNull()
            if (value != null) {
                when (token.last()) {
                    'd' -> formatCount(value, "day")
                    'h' -> formatCount(value, "hour")
                    'm' -> formatCount(value, "minute")
                    's' -> formatCount(value, "second")
                    else -> null
                }
            } else null
        }.filterNotNull().joinToString(" ")
    }

    fun formatTimeLeft(timeLeft :String): String {
        return "${expandTimeAbbreviations(timeLeft)} left"
    }

    fun formatBsbAccount(text: CharSequence):String{
        // Text with other characters, or with no pipe, is only space-normalized.
        if(!text.isAccountNumber() || '|' !in text) return text.normalizeText()
        val tokens: List<String> = text.split("|")
        // More than one pipe also falls back. Otherwise each side is normalized on its own.
        return if(tokens.size != 2)
            text.normalizeText()
        else
            "BSB ${tokens[0].normalizeText() }, Account number ${tokens[1].normalizeText()}"

    }




}
