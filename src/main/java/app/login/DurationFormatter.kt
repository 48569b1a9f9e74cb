/*
 * Formats a second count for display: under a minute as seconds, otherwise as whole minutes plus
 * one.
 */
package app.login

import au.com.valrevan.utils.pluralSuffix

object DurationFormatter  {
    fun format(seconds: Long): String{
        return formatDuration(seconds)
    }

    private fun formatDuration(seconds: Long): String {
        return if (seconds in 0..59) {
            "$seconds second${seconds.pluralSuffix()}"
        } else {
            // For example, 90 seconds gives 2 minutes, and 60 seconds also gives 2.
            with (seconds / 60 + 1) {
                "$this minute${pluralSuffix()}"
            }
        }
    }
}
