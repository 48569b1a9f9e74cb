/*
 * Pairs the milliseconds remaining with the current progress as a percentage.
 */
package au.com.valrevan.repository.mfa.model

data class ClockProgress(
    val timeRemainingInMillis: Long,
    val currentPercentageProgress: Float
)
