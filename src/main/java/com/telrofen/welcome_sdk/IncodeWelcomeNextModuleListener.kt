/*
 * Relays ID-scan callbacks from the current scan module to the onboarding listener, doing SDK-side
 * work around each one. Each callback first builds a log message with the companion's decode
 * routine and writes it through Timber. The success paths then stop recording or streaming for the
 * finished side, and the front path also stores the ID type and either starts biometric consent or
 * moves on. The error and cancel paths stop motion tracking and, when frame streaming is on,
 * disconnect both stream sessions before telling the listener. The companion's counters and tables
 * are shared by all instances and all callers.
 */
package com.telrofen.welcome_sdk

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.StreamFramesModule
import com.telrofen.welcome_sdk.listeners.IdScanListener
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.MovementDetector
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Every callback casts currentModule to IdScan, so an instance built with any other BaseModule
 * fails with ClassCastException on its first callback.
 */
internal class IncodeWelcomeNextModuleListener(
    private val welcome: IncodeWelcome,
    private val currentModule: BaseModule,
    private val onboardingListener: IncodeWelcome.OnboardingListener,
    private val context: Context,
    private val interviewId: String,
    private val onboardingConfig: FlowConfig
): IdScanListener {

    companion object {
        /**
         * Byte source read by methodName from index start*4+4 onward; each byte read is subtracted
         * from the running character value.
         */
        private var nameData: ByteArray? = byteArrayOf()
        /**
         * Only its low three bits are used: nameKey and 7 becomes methodName's first argument, and
         * that value minus one becomes the count and start.
         */
        private var nameKey = 121
        /**
         * Counter pairs: each update adds a constant to one member of the pair and stores the
         * remainder mod 128 in the other, so the values stay in 0..127.
         */
        private var decodeTick = 0
        private var decodeTock = 1
        private var callTick = 0
        private var callTock = 1
        /**
         * When non-null, each char is passed through a reflectively found method before decode
         * uses the table for lookups; starting empty, that mapping loop runs zero times.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Passed to a reflectively found method whose Int result is subtracted from every char
         * that decode produces.
         */
        private var charKey = -1633322791
        /**
         * Together with useByteInput this picks decode's input: if useByteInput is set, the source
         * bytes are used; otherwise useCharInput false selects indices, and true selects text.
         */
        private var useCharInput = true
        private var useByteInput = true

        // Builds a reflective method name from nameData.
        private fun methodName(first: Byte, count: Short, start: Byte): String {
            // The output has count*3+1 bytes. The first byte is 104 - 2*first, and each later byte
            // is the previous one minus the next nameData byte. For example, count 0 yields a
            // single-byte name and count 1 yields four bytes.
            var value = 104 - first * 2
            val last = count * 3
            var position = start * 4 + 4
            val data = nameData
            val bytes = ByteArray(last + 1)
            var index: Int
            // With no data, the start value is lowered by last and reading would begin one
            // position later.
            if (data == null) {
                value += -last
                index = 0
                position++
            } else {
                index = 0
            }
            while (true) {
                // The byte is stored before the end check, so index last is included; ISO-8859-1
                // maps each byte to exactly one char.
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                value += -data!![position]
                position++
            }
        }

        // Decodes an obfuscated string into out[0].
        private fun decode(source: String?, text: String?, indices: IntArray?, offset: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (text != null) {
                val step = decodeTock + 39
                decodeTick = step % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val bytes = if (source != null) (source as java.lang.String).getBytes("") else null
            val state = DecodeState()
            var table = charTable
            // Replaces the table with a mapped copy; the original charTable field is left
            // unchanged.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (position in 0 until length) {
                    val step = decodeTick + 97
                    decodeTock = step % 128
                    val c = table[position]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methodCache
                        var method = cache[1031906840]
                        // Cache miss: the class is loaded from three values computed by Android
                        // calls, and the found Method is stored under the same key for later
                        // calls.
                        if (method == null) {
                            val first = TextUtils.getOffsetBefore("", 0).toChar()
                            val second = MotionEvent.axisFromString("") + 72
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (ReflectionCache.loadClass(first, second,
                                    (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 78) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            cache[1031906840] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the target's exception in InvocationTargetException,
                        // so its cause is rethrown to give callers the original exception.
                        throw e.cause ?: e
                    }
                    decoded[position] = charValue
                }
                val step = decodeTock + 73
                decodeTick = step % 128
                table = decoded
            }
            val key = charKey
            val intValue: Int
            try {
                val args = arrayOf<Any?>(key)
                val cache = ReflectionCache.methodCache
                var method = cache[-1746523774]
                if (method == null) {
                    val loaded = ReflectionCache.loadClass((Process.myTid() shr 22).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 3020,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 45) as Class<*>
                    val first = 0.toByte()
                    val second = first
                    method = loaded.getMethod(methodName(first, second.toShort(), second), Int::class.javaPrimitiveType)
                    cache[-1746523774] = method
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte input: position p reads bytes[length-1-p], so the output is the input reversed.
            // For example, with 3 bytes, position 0 reads bytes[2].
            if (useByteInput) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    // state.index is not advanced in this loop, so the loop ends only because the
                    // reflective call on state moves it forward.
                    val position = state.index
                    var length = state.length
                    if (position >= length) {
                        // Reached right away when there are no bytes, which gives an empty result.
                        out[0] = String(result)
                        return
                    }
                    val step = decodeTick + 37
                    decodeTock = step % 128
                    length--
                    result[position] = (table!![bytes[length - position] + offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1236962569]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val cpuTime = Process.getElapsedCpuTime()
                            val loaded = ReflectionCache.loadClass(
                                    (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                                    1813 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1),
                                    Color.rgb(0, 0, 0) + 16777250) as Class<*>
                            val first = (nameKey and 7).toByte()
                            val second = (first - 1).toByte()
                            // With nameKey 121, first is 1 and second is 0, so the name built has
                            // count 0.
                            method = loaded.getMethod(methodName(first, second.toShort(), second), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Index input: used only when useByteInput is false and useCharInput is false; indices
            // must be non-null.
            if (!useCharInput) {
                state.length = indices!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    var position = state.index
                    var length = state.length
                    if (position >= length) {
                        break
                    }
                    val step = decodeTick + 109
                    decodeTock = step % 128
                    if (step % 2 == 0) {
                        result[position] = (table!![indices[length ushr position] shl offset].code shr intValue).toChar()
                        position /= 0
                    } else {
                        length--
                        result[position] = (table!![indices[length - position] - offset].code - intValue).toChar()
                        position++
                    }
                    // In this loop position is updated locally and written back to state.index,
                    // which is what ends the loop.
                    state.index = position
                }
                out[0] = String(result)
                return
            }
            // Char input: text must be non-null; the branch taken for each char depends on the
            // parity of decodeTock + 109.
            state.length = chars!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (true) {
                val position = state.index
                var length = state.length
                if (position >= length) {
                    val decodedText = String(result)
                    val step = decodeTock + 27
                    decodeTick = step % 128
                    if (step % 2 != 0) {
                        85 / 0
                        out[0] = decodedText
                        return
                    }
                    out[0] = decodedText
                    return
                }
                val step = decodeTock + 109
                decodeTick = step % 128
                if (step % 2 != 0) {
                    result[position] = (table!![chars[(length ushr 1) + position].code shr offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1236962569]
                        if (method == null) {
                            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val loaded = ReflectionCache.loadClass(
                                    ((if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) - 1).toChar(),
                                    (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 1811,
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 34) as Class<*>
                            val first = (nameKey and 7).toByte()
                            val second = (first - 1).toByte()
                            method = loaded.getMethod(methodName(first, second.toShort(), second), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // Reads the text from the end, like the byte branch, but subtracts offset from
                    // the char code before the table lookup.
                    length--
                    result[position] = (table!![chars[length - position].code - offset].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1236962569]
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                    ImageFormat.getBitsPerPixel(0) + 1813,
                                    34 - TextUtils.getTrimmedLength("")) as Class<*>
                            val first = (nameKey and 7).toByte()
                            val second = (first - 1).toByte()
                            method = loaded.getMethod(methodName(first, second.toShort(), second), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }
    }

    /**
     * The listener is notified before the ID type is stored and before the next step begins; both
     * next-step calls receive this listener and the front result.
     */
    override fun onIdFrontCompleted(result: IdScanResult) {
        val out = arrayOfNulls<Any>(1)
        decode("", null, null, View.MeasureSpec.makeMeasureSpec(0, 0) + 127, out)
        // The decoded text is interned and logged at debug level.
        Timber.d((out[0] as String).intern())
        // Only the front-side stream or recording is stopped here; the back side stays active for
        // the back scan.
        welcome.stopRecordingAndStreamingIfNeeded(currentModule as IdScan, StreamFramesModule.FRONT_ID)
        onboardingListener.onIdFrontCompleted(result)

        val repository: IncodeWelcomeRepository = welcome.incodeWelcomeRepository
        // Stores the scanned ID's actual type and category, not the type that was requested.
        repository.persistIdType(result.actualIdType, result.idCategory)

        // When consent is needed, the consent flow takes over instead of
        // advanceToNextStepAfterFrontIdCompleted.
        if (welcome.shouldAskForBiometricConsent()) {
            welcome.startBiometricConsent(context, interviewId, onboardingListener, onboardingConfig, currentModule as IdScan, this, result)
            val step = callTock + 73
            callTick = step % 128
            if (step % 2 != 0) {
                68 / 0
            }
        } else {
            welcome.advanceToNextStepAfterFrontIdCompleted(context, interviewId, currentModule as IdScan, this, result)
        }
    }

    /**
     * Unlike the front path, this path stores nothing and has no consent branch; it stops the
     * back-side stream, notifies, and moves to the next module.
     */
    override fun onIdBackCompleted(result: IdScanResult) {
        val step = callTick + 53
        callTock = step % 128
        val out = arrayOfNulls<Any>(1)
        decode("", null, null, 127 - (ViewConfiguration.getScrollBarSize() shr 8), out)
        Timber.d((out[0] as String).intern())
        welcome.stopRecordingAndStreamingIfNeeded(currentModule as IdScan, StreamFramesModule.BACK_ID)
        onboardingListener.onIdBackCompleted(result)
        welcome.advanceToNextModule()
        val next = callTick + 21
        callTock = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The throwable is logged at error level before cleanup, and the listener hears about the
     * error only after the cleanup is done.
     */
    override fun onError(e: Throwable) {
        val step = callTick + 103
        callTock = step % 128
        val out = arrayOfNulls<Any>(1)
        decode("", null, null, (ViewConfiguration.getScrollBarSize() shr 8) + 127, out)
        Timber.e(e, (out[0] as String).intern())
        // Motion tracking is stopped only when a detector exists; with no detector, only the
        // counters change.
        val detector: MovementDetector? = welcome.movementDetector
        if (detector != null) {
            val next = callTock + 69
            callTick = next % 128
            if (next % 2 != 0) {
                detector.stopMotionDataTracking()
                83 / 0
            } else {
                detector.stopMotionDataTracking()
            }
        } else {
            val next = callTick + 17
            callTock = next % 128
        }
        // Both FRONT_ID and BACK_ID sessions are disconnected, whichever side was being scanned.
        if ((currentModule as IdScan).isStreamFramesEnabled) {
            val next = callTick + 93
            callTock = next % 128
            welcome.disconnectOpenTokSession(StreamFramesModule.FRONT_ID)
            welcome.disconnectOpenTokSession(StreamFramesModule.BACK_ID)
        }
        onboardingListener.onError(e)
    }

    /**
     * Does the same cleanup as onError (motion tracking, then both stream sessions) before
     * forwarding the cancellation.
     */
    override fun onUserCancelled() {
        val step = callTock + 71
        callTick = step % 128
        val out = arrayOfNulls<Any>(1)
        if (step % 2 != 0) {
            decode("", null, null, 82 / (ViewConfiguration.getTouchSlop() / 75), out)
            Timber.d((out[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            decode("", null, null, 127 - (ViewConfiguration.getTouchSlop() shr 8), out)
            Timber.d((out[0] as String).intern())
        }
        // The safe call skips this step when no movement detector is set.
        welcome.movementDetector?.stopMotionDataTracking()
        if ((currentModule as IdScan).isStreamFramesEnabled) {
            val next = callTick + 103
            callTock = next % 128
            welcome.disconnectOpenTokSession(StreamFramesModule.FRONT_ID)
            welcome.disconnectOpenTokSession(StreamFramesModule.BACK_ID)
            if (next % 2 == 0) {
                throw NullPointerException()
            }
        }
        onboardingListener.onUserCancelled()
    }
}
