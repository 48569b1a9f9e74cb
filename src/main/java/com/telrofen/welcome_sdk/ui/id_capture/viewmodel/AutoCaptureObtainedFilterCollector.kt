/*
 * Filters a stream of document analysis events so that only capture-candidate events reach the
 * wrapped downstream collector. Its companion holds a string decode routine of the same shape as
 * the emitter's. Characters are shifted, transformed by a reflectively resolved method keyed by
 * flagTwo, rotated, and reversed if asked. Resolved methods go into ReflectionLookup.methodCache.
 * The companion's counters are mutable statics shared by all instances.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionLookup
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Method

/**
 * downstream receives the filtered events, and AutoCaptureObtainedFilterFlow builds a fresh
 * instance of this collector for each collection.
 */
class AutoCaptureObtainedFilterCollector<T>(
    private val downstream: FlowCollector<DocumentAnalysisEvent>
) :
    FlowCollector<DocumentAnalysisEvent> {

    /**
     * emit updates flagOne from stateCounter first. Events of any other subtype are dropped, not
     * buffered, and emit suspends until downstream has handled a forwarded event.
     */
    override suspend fun emit(value: DocumentAnalysisEvent) {
        val counter = stateCounter + 5
        flagOne = counter % 128
        if (value is DocumentAnalysisEvent.CaptureCandidateGenerated) downstream.emit(value)
    }

    companion object {
        /**
         * decodeName reads this table, subtracting each entry from the running byte value instead
         * of adding it as the emitter's version does.
         */
        @JvmStatic
        private var ENCODED_BYTES: ByteArray? = byteArrayOf()

        @JvmStatic
        private var DECODE_SEED = 43

        @JvmStatic
        private var callCounterA: Int = 0

        @JvmStatic
        private var callCounterB: Int = 1

        @JvmStatic
        private var stateCounter = 0

        @JvmStatic
        private var flagOne = 1

        /**
         * decode passes this as the int key to its per-character reflective transform.
         */
        @JvmStatic
        private var flagTwo = 375702623

        // Builds a reflective method name from the encoded byte table.
        @JvmStatic
        private fun decodeName(count: Byte, start: Short, base: Int): String {
            // position is incremented before each read, so with start 0 the first entry read is at
            // index 4. size follows the same 1 - count*4 rule, and count 0 yields one byte.
            var position = 3 - start * 2
            var value = base * 2 + 109
            val size = 1 - count * 4
            val table = ENCODED_BYTES
            val bytes = ByteArray(size)
            var index = 0
            // A null table only resets the starting value. With size 1, the loop returns before
            // the table is dereferenced.
            if (table == null) {
                value = -size + position
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                val entry = table!![position]
                index = next
                value = -entry + value
            }
        }

        // Decodes an obfuscated string; the per-char transform and the index advance are resolved reflectively.
        @JvmStatic
        private fun decode(reverse: Boolean, length: Int, encoded: String?, offset: Int, rotation: Int, out: Array<Any?>) {
            // The counter updates here and below keep values in 0..127 and do not affect the
            // decoded output.
            val counter = callCounterA + 93
            callCounterB = counter % 128
            val source = encoded?.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            val stateCount = callCounterB + 51
            callCounterA = stateCount % 128
            // Nothing here advances state.index, so the loop relies on the second reflective
            // method to end.
            while (state.index < length) {
                val index = state.index
                state.current = source!![index]
                // For example, offset 5 and 'A' (65) give 'F' (70) before the reflective transform
                // replaces it.
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                val key = flagTwo
                val cache = ReflectionLookup.methodCache
                try {
                    // The cache keys match the emitter's, so whichever class resolves a method
                    // first stores it and the other reuses that entry.
                    var method = cache[534455569]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionLookup.resolveClass(
                            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 15948).toChar(),
                            uptimeMillis.compareTo(0L) + 1920,
                            TextUtils.lastIndexOf("", '0', 0) + 79
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[534455569] = method
                    }
                    result[index] = (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause reports the target method's own exception instead of
                    // the reflection wrapper.
                    throw e.cause ?: e
                }
                try {
                    var method = cache[707133035]
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionLookup.resolveClass(
                            (uptimeMillis.compareTo(0L) + 57790).toChar(),
                            2453 - ExpandableListView.getPackedPositionChild(0L),
                            91 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                        cache[707133035] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This left rotation turns "wxyz" into "xyzw" for rotation 1. rotation must not exceed
            // length, or arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
                val rotateCount = callCounterA + 37
                callCounterB = rotateCount % 128
            }
            // The rotated chars are copied back to front, so "xyzw" becomes "wzyx". Each step
            // depends on the reflective call to move state.index.
            if (reverse) {
                val reverseCount = callCounterA + 11
                callCounterB = reverseCount % 128
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val stepCount = callCounterA + 111
                    callCounterB = stepCount % 128
                    val index = state.index
                    reversed[index] = result[length - index - 1]
                    try {
                        val cache = ReflectionLookup.methodCache
                        var method = cache[707133035]
                        if (method == null) {
                            val owner = ReflectionLookup.resolveClass(
                                (57790 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                TextUtils.getTrimmedLength("") + 2454,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 91
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 1), Any::class.java, Any::class.java)
                            cache[707133035] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The decoded string goes to the caller through out[0].
            out[0] = String(result)
        }
    }
}
