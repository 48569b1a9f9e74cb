/*
 * Plays short vibration patterns on the given Vibrator to signal success or failure. The first
 * pulse fires at once on the caller's thread, and later pulses are scheduled with RxJava timers on
 * the computation scheduler, so the method returns before the pattern ends.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.RequiresApi
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class HapticFeedbackUtils {
    companion object {
        // Two short pulses on success, three on failure.
        @JvmStatic
        @RequiresApi(Build.VERSION_CODES.O)
        fun executeHapticFeedback(vibrator: Vibrator, isSuccess: Boolean) {
            // Each pulse is a 10 ms one-shot at the device's default amplitude, and this lambda is
            // reused for every pulse.
            val vibratePattern = {
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        10L,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            }
            if (isSuccess) {
                vibratePattern.invoke().also {
                    // The second pulse starts 150 ms after the first, and the empty error handler
                    // ignores any failure.
                    Observable
                        .timer(
                            150L,
                            TimeUnit.MILLISECONDS
                        )
                        .subscribe(
                            { vibratePattern.invoke() },
                            { }
                        )
                }
            } else {
                vibratePattern.invoke().also {
                    // Pulses follow at 110 ms and, after another 110 ms delay, at 220 ms. The
                    // timer's single value only passes through both map steps.
                    Observable
                        .timer(
                            110L,
                            TimeUnit.MILLISECONDS
                        )
                        .map { vibratePattern.invoke(); it
                        }
                        .delay(110, TimeUnit.MILLISECONDS)
                        .map { vibratePattern.invoke(); it
                        }
                        .subscribe(
                            { }, { }
                        )
                }
            }
        }
    }
}
