/*
 * Receives each result of an ID scan module and routes it. A completed scan either reports to the
 * onboarding listener or advances the flow. A front or back capture result stops or starts
 * recording and streaming, attaches device stats and notifies the listener for that side. invoke
 * is the entry point and only delegates to handleResult. Log messages come from decodeString,
 * which rebuilds text from the companion's character table using methods loaded by reflection and
 * cached in ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.commons.statsig.StatsigEvent
import com.telrofen.welcome_sdk.commons.statsig.StatsigManager
import com.telrofen.welcome_sdk.data.StreamFramesModule
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.RecordModule
import com.telrofen.welcome_sdk.modules.isSingleSided
import com.telrofen.welcome_sdk.results.ActualIdScanResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.FrontIdScanResult
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.ResultCode
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.math.sign
import timber.log.Timber

/**
 * Acts as a function from BaseResult to Unit, so it can be passed wherever a result callback is
 * expected: listener receives outcomes, welcome drives module flow and recording, and idScan
 * supplies the scan settings.
 */
internal class StartNewIdScanCallback(
    private val listener: IncodeWelcome.OnboardingListener,
    private val welcome: IncodeWelcome,
    private val idScan: IdScan
) : Function1<BaseResult, Unit> {

    override fun invoke(result: BaseResult) {
        // The counters are updated before and after handling. With flowCounterA at 0, this sets
        // flowCounterB to 55, and the modulo keeps every update within 0 to 127.
        val step = flowCounterA + 55
        flowCounterB = step % 128
        handleResult(result)
        val next = flowCounterB + 125
        flowCounterA = next % 128
    }

    private fun handleResult(result: BaseResult) {
        val step = flowCounterA + 73
        flowCounterB = step % 128
        // A completed result ends the module whatever its code, so motion data tracking is stopped
        // after every branch before returning.
        if (result is IdScanCompleted) {
            StatsigManager.logEvent(StatsigEvent.ID_SCAN_COMPLETED)
            when (result.resultCode) {
                // Cancellation is reported without a failure event; within this when, only the
                // ERROR branch logs ID_SCAN_FAILED.
                ResultCode.USER_CANCELLED -> listener.onUserCancelled()
                ResultCode.ERROR -> {
                    StatsigManager.logEvent(StatsigEvent.ID_SCAN_FAILED)
                    var error: Throwable? = result.error
                    // The listener always receives a non-null Throwable, because a missing error
                    // is replaced by a new generic error instance.
                    if (error == null) {
                        error = IncodeGenericError()
                        val next = flowCounterA + 91
                        flowCounterB = next % 128
                    }
                    listener.onError(error)
                }
                else -> {
                    StatsigManager.logEvent(StatsigEvent.ID_SCAN_SUCCEEDED)
                    welcome.advanceToNextModule()
                }
            }
            // The detector may be null, in which case this step is skipped.
            welcome.movementDetector?.stopMotionDataTracking()
            return
        }
        // BaseResult types that are neither completed nor capture results fall through both checks
        // and are ignored.
        if (result is ActualIdScanResult) {
            val idResult = result.result
            // Any capture result that is not a front result is treated as the back side.
            if (result !is FrontIdScanResult) {
                val message = arrayOfNulls<Any>(1)
                // Writes a decoded message into message[0], which is then logged; length, key and
                // offset are computed from platform calls at run time.
                decodeString(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30,
                    (15561 - Color.red(0)).toChar(),
                    31 - (Process.myTid() shr 22),
                    message
                )
                Timber.d((message[0] as String).intern())
                StatsigManager.logEvent(StatsigEvent.ID_BACK_CAPTURED)
                // A back capture ends the BACK_ID stream before stats are gathered and the
                // listener is told.
                welcome.stopRecordingAndStreamingIfNeeded(idScan, StreamFramesModule.BACK_ID)
                // Device stats are attached to the result before the listener receives it, so the
                // callback can read them.
                idResult.deviceStats = welcome.handleDeviceStats()
                listener.onIdBackCompleted(idResult)
            } else {
                val message = arrayOfNulls<Any>(1)
                val maxVolume = AudioTrack.getMaxVolume()
                decodeString(
                    32 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                    (TextUtils.getOffsetBefore("", 0) + 3821).toChar(),
                    ViewConfiguration.getKeyRepeatTimeout() shr 16,
                    message
                )
                Timber.d((message[0] as String).intern())
                StatsigManager.logEvent(StatsigEvent.ID_FRONT_CAPTURED)
                // When recording is not supported, no stream is stopped or started, and the front
                // result goes straight to stats and the listener.
                if (idScan.isRecordingSupported) {
                    var counter = flowCounterB + 23
                    flowCounterA = counter % 128
                    welcome.stopRecordingAndStreamingIfNeeded(idScan, StreamFramesModule.FRONT_ID)
                    // Back recording starts early only for two-sided documents when the scan
                    // covers both sides and the result does not skip the back capture; otherwise
                    // only the front stream is stopped.
                    if (!idResult.actualIdType.isSingleSided) {
                        counter = flowCounterB + 71
                        flowCounterA = counter % 128
                        if (idScan.scanStep == IdScan.ScanStep.BOTH) {
                            counter = flowCounterB + 9
                            flowCounterA = counter % 128
                            if (counter % 2 != 0) {
                                throw NullPointerException()
                            }
                            if (!idResult.skipBackIdCapture) {
                                welcome.startRecordingAndStreamingIfNeeded(
                                    idScan,
                                    RecordModule.ID_BACK,
                                    StreamFramesModule.BACK_ID
                                )
                                counter = flowCounterA + 29
                                flowCounterB = counter % 128
                            }
                        }
                    }
                }
                idResult.deviceStats = welcome.handleDeviceStats()
                listener.onIdFrontCompleted(idResult)
            }
        }
    }

    companion object {
        /**
         * Byte table read by decodeName, where each output byte is a running sum of table bytes.
         */
        private var encodedNameBytes: ByteArray? = byteArrayOf()
        private var decodeCounterA = 0
        private var decodeCounterB = 1
        private var flowCounterA = 0
        private var flowCounterB = 1
        /**
         * Character table that decodeString reads from, starting at its offset argument.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Passed, together with each character's index and the key argument, to the reflective key
         * method.
         */
        private var decodeKey = -3704018066347771147L

        // Builds a method name from the encoded byte table.
        private fun decodeName(seed: Short, index: Int, lengthSeed: Short): String {
            // The output length is 1 - 2 * lengthSeed, reading starts at source index index * 3 +
            // 4, and each next byte is the previous value plus the next table byte, truncated to a
            // byte. With lengthSeed 0 the array holds one byte, and the loop returns on its first
            // pass without reading the table; decodeString always calls it that way.
            var value = seed * 2 + 98
            val doubled = lengthSeed * 2
            val source = encodedNameBytes
            var position = index * 3 + 4
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i = 0
            if (source == null) {
                value = position + last
                position++
            }
            while (true) {
                bytes[i] = value.toByte()
                if (i == last) {
                    // Builds a String from the bytes, with the high byte of each char set to zero.
                    return java.lang.String(bytes, 0).toString()
                }
                i++
                val b = source!![position]
                position++
                value = b + value
            }
        }

        // Decodes a string from the encoded char table through reflectively loaded helpers.
        private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            try {
                // DecodeIndex carries the loop position so the reflective advance method can move
                // it; both loops rely on that call to finish.
                val counter = DecodeIndex()
                // The first pass turns each encoded char into a long; the second pass narrows
                // those longs to chars.
                val decoded = LongArray(length)
                counter.index = 0
                while (counter.index < length) {
                    val position = counter.index
                    val encoded = encodedChars[offset + position]
                    val cache = ReflectionCache.methodCache

                    // Each reflective method is resolved once and stored in the shared cache, so
                    // later characters and later calls reuse it.
                    var mixMethod = cache[-466585273]
                    if (mixMethod == null) {
                        mixMethod = (ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            View.MeasureSpec.getMode(0) + 369,
                            74 - MotionEvent.axisFromString("")
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache[-466585273] = mixMethod
                    }
                    val mixed = (mixMethod as Method).invoke(null, encoded.code) as Long

                    var keyMethod = cache[1534712855]
                    if (keyMethod == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val longType = Long::class.javaPrimitiveType
                        keyMethod = (ReflectionCache.loadClass(
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            Color.red(0) + 595,
                            packedPositionForChild.sign + 75
                        ) as Class<*>).getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[1534712855] = keyMethod
                    }
                    // The key step combines the transformed char with its index, decodeKey and the
                    // key argument.
                    decoded[position] = (keyMethod as Method).invoke(
                        null,
                        mixed,
                        counter.index.toLong(),
                        decodeKey,
                        key.code
                    ) as Long

                    var advanceMethod = cache[-1192969669]
                    if (advanceMethod == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val zero: Byte = 0
                        advanceMethod = (ReflectionCache.loadClass(
                            (zoomControlsTimeout.sign + 52108).toChar(),
                            3418 - TextUtils.lastIndexOf("", '0', 0, 0),
                            Process.getGidForName("") + 53
                        ) as Class<*>).getMethod(
                            decodeName(zero.toShort(), zero.toInt(), zero.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1192969669] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                }

                // The second pass rewinds the shared index to 0 and walks the same length again.
                val chars = CharArray(length)
                counter.index = 0
                var step = decodeCounterB + 125
                decodeCounterA = step % 128
                while (true) {
                    val position = counter.index
                    if (position >= length) {
                        // The result is handed back through out[0] rather than a return value, and
                        // callers cast it to String.
                        out[0] = String(chars)
                        return
                    }
                    chars[position] = decoded[position].toInt().toChar()
                    val cache = ReflectionCache.methodCache
                    var advanceMethod = cache[-1192969669]
                    if (advanceMethod == null) {
                        val zero: Byte = 0
                        advanceMethod = (ReflectionCache.loadClass(
                            (52108 - TextUtils.lastIndexOf("", '0')).toChar(),
                            3419 - (Process.myTid() shr 22),
                            TextUtils.indexOf("", "") + 52
                        ) as Class<*>).getMethod(
                            decodeName(zero.toShort(), zero.toInt(), zero.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1192969669] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, counter, counter)
                    step = decodeCounterA + 23
                    decodeCounterB = step % 128
                }
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException, so the underlying
                // cause is rethrown when present, and the throwable itself otherwise.
                throw e.cause ?: e
            }
        }
    }
}
