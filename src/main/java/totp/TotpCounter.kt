package totp

/**
 * Splits time into the fixed steps of RFC 6238: the counter for a time is the number of whole
 * steps since the Unix epoch. Times are in seconds; [period] gives the step length in
 * milliseconds, the unit that the clock progress divides by.
 */
class TotpCounter(private val stepSeconds: Long) {

    init {
        require(stepSeconds > 0) { "stepSeconds must be positive" }
    }

    fun counterFor(timeSeconds: Long): Long = Math.floorDiv(timeSeconds, stepSeconds)

    /** The time, in seconds, at which the given counter value starts. */
    fun timeForCounter(counter: Long): Long = counter * stepSeconds

    fun period(): Long = stepSeconds * 1000
}
