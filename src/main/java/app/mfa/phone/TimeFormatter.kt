/*
 * Formats seconds as "00:ss", padding single digits, e.g. 7 becomes "00:07".
 */
package app.mfa.phone

fun format(seconds: Int): String {
    return if (seconds < 10) "00:0$seconds" else "00:$seconds"
}
