/*
 * Serializable base for response models that carry an error list and a receive time, with a shared
 * millisecond clock and a cache duration.
 */
package app.payment2

import java.io.Serializable
import au.com.valrevan.helper.Error

abstract class ResponseModel : Serializable {

    var errorList: List<Error> = emptyList()

    abstract var timeReceived: Long

    companion object {
        const val CACHE_DURATION_SECONDS: Int = 600
        /**
         * 600 seconds times 1000L is 600000 ms; the Long literal keeps the product a Long.
         */
        const val CACHE_DURATION_SECONDS_MS = CACHE_DURATION_SECONDS * 1000L

        fun now(): Long {
            return System.currentTimeMillis()
        }

        // The same clock under the other names that the models call it by.
        fun currentTime(): Long = now()
        fun getCurrentTime(): Long = now()
        fun currentTimeMillis(): Long = now()
        fun defaultTimeReceived(): Long = now()
        fun timeNow(): Long = now()
        fun timeReceivedNow(): Long = now()
    }

}
