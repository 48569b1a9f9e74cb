/*
 * Converts between milliseconds and seconds; going down to seconds truncates toward zero.
 */
package au.com.valrevan.totp

import java.util.concurrent.TimeUnit

object TotpUtils {

    @JvmStatic
    fun millisToSeconds(millis: Long): Long = TimeUnit.MILLISECONDS.toSeconds(millis)

    @JvmStatic
    fun secondsToMillis(seconds: Long): Long = TimeUnit.SECONDS.toMillis(seconds)
}
