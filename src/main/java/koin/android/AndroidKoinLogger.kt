/*
 * Sends Koin log messages to logcat under one fixed tag, mapping each Koin level to the matching
 * priority; any other level is logged as an error.
 */
package koin.android

import android.util.Log
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

class AndroidKoinLogger(level: Level = Level.INFO) : Logger(level) {
    override fun display(level: Level, msg: String) {
        val tag = "[Koin]"
        when (level) {
            Level.DEBUG -> Log.d(tag, msg)
            Level.INFO -> Log.i(tag, msg)
            Level.WARNING -> Log.w(tag, msg)
            Level.ERROR -> Log.e(tag, msg)
            else -> Log.e(tag, msg)
        }
    }
}
