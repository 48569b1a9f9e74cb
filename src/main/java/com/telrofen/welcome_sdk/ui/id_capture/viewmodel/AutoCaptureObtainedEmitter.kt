/*
 * Logs one capture candidate and passes the emitted value to the view model's capture result
 * holder. Each emit builds its log prefix with the companion's decode routine. That routine shifts
 * each source character and passes it, with a stored key, through a method resolved by reflection.
 * It then rotates the result and can also reverse it. Resolved methods are kept in
 * ReflectionLookup.methodCache under fixed integer keys, so later calls skip the lookup. The
 * companion's counters and byte table are mutable statics shared by every instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionLookup
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import java.lang.reflect.Method

/**
 * The candidate given at construction is used only in the log line, and the view model's capture
 * result holder receives each emitted value.
 */
internal class AutoCaptureObtainedEmitter constructor(
    private val candidate: DocumentAnalysisEvent.CaptureCandidateGenerated,
    private val viewModel: IdCaptureViewModel
) :
    FlowCollector<DocumentAnalysisEvent.CaptureCandidateGenerated> {

    /**
     * The log line names the constructor's candidate, but the holder update gets the emitted
     * argument, so the two differ whenever a different candidate is emitted.
     */
    override suspend fun emit(generated: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        val generated1 = candidate
        val builder = StringBuilder(61)
        // length, offset and rotation are built from ViewConfiguration static values shifted right
        // and added to constants. decode uses them as the output length, the per-character shift
        // and the rotation amount.
        val length = 45 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 121
        val rotation = (ViewConfiguration.getLongPressTimeout() shr 16) + 14
        // decode hands back its string through this one-slot array, and the cast below expects
        // slot 0 to hold a String.
        val out = arrayOfNulls<Any>(1)
        decode(
            false, length,
            "",
            offset, rotation, out
        )
        Timber.d(builder.append((out[0] as String).intern()).append(generated1).toString())
        // The holder decides whether this result is kept, because the emitter applies no condition
        // of its own.
        viewModel.captureResultHolder.updateAutoCaptureResultConditionally(generated)
    }

    companion object {
        /**
         * decodeName reads this table as successive increments to a running byte value, and a null
         * table changes the starting position and value.
         */
        @JvmStatic
        private var ENCODED_BYTES: ByteArray? = byteArrayOf()

        @JvmStatic
        private var DECODE_SEED = 81

        /**
         * decode updates callCounterA and callCounterB in turn and keeps each in 0..127 with
         * modulo 128, and decode's output never depends on them.
         */
        @JvmStatic
        private var callCounterA: Int = 0

        @JvmStatic
        private var callCounterB: Int = 1

        /**
         * decode passes this as the second int argument to the per-character method it resolves by
         * reflection.
         */
        @JvmStatic
        private var valuesCounter = 375702712

        // Builds a reflective method name from the encoded byte table.
        @JvmStatic
        private fun decodeName(count: Int, start: Short, base: Short): String {
            // size is 1 - count*4, so count 0 gives a one-byte name. The loop then returns after
            // writing only the starting value and never reads the table.
            val first = start * 3 + 4
            var value = 111 - base * 2
            val size = 1 - count * 4
            val table = ENCODED_BYTES
            val bytes = ByteArray(size)
            var index = 0
            var position: Int
            if (table == null) {
                position = first + 1
                value = size + first
            } else {
                position = first
            }
            // The loop writes the running value as a byte, then adds the next table entry to it.
            // Once size bytes are written, it returns them as an ISO-8859-1 string, one char per
            // byte.
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = table!![position]
                position++
                value += next
            }
        }

        // Decodes an obfuscated string; the per-char transform and the index advance are resolved reflectively.
        @JvmStatic
        private fun decode(reverse: Boolean, length: Int, encoded: String?, offset: Int, rotation: Int, out: Array<Any?>) {
            val source = if (encoded != null) {
                val counter = callCounterA + 75
                callCounterB = counter % 128
                encoded.toCharArray()
            } else {
                null
            }
            // DecodeState carries the current index and char into the reflective calls. Nothing
            // here increments state.index, so the loop ends only if the second reflective method
            // advances it.
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val counter = callCounterB + 7
                callCounterA = counter % 128
                val index = state.index
                state.current = source!![index]
                // For example, offset 3 and source char 'a' (97) give 'd' (100), which is stored
                // and then replaced by the reflective transform's result.
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                val key = valuesCounter
                val cache = ReflectionLookup.methodCache
                try {
                    // On a cache miss, the owner class is resolved from three computed values and
                    // its method taking two ints is looked up. The method is then cached so later
                    // characters and later calls reuse it.
                    var method = cache[534455569]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionLookup.resolveClass(
                            (TextUtils.lastIndexOf("", '0', 0) + 15949).toChar(),
                            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 1920,
                            78 - TextUtils.indexOf("", "")
                        ) as Class<*>
                        method = owner.getMethod(
                            decodeName(0, 0, 1),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[534455569] = method
                    }
                    result[index] = (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the target in InvocationTargetException, so
                    // rethrowing the cause gives callers the original exception.
                    throw e.cause ?: e
                }
                try {
                    var method = cache[707133035]
                    if (method == null) {
                        val owner = ReflectionLookup.resolveClass(
                            (ImageFormat.getBitsPerPixel(0) + 57792).toChar(),
                            2454 - View.combineMeasuredStates(0, 0),
                            91 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[707133035] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // This rotates the result left by rotation places: length 5 and rotation 2 turn
            // "abcde" into "cdeab". A rotation above length makes arraycopy throw.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal runs after rotation, so "cdeab" becomes "baedc". It again relies on the
            // reflective call to advance state.index.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                val counter = callCounterB + 77
                callCounterA = counter % 128
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = result[length - index - 1]
                    try {
                        val cache = ReflectionLookup.methodCache
                        var method = cache[707133035]
                        if (method == null) {
                            val owner = ReflectionLookup.resolveClass(
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 57791).toChar(),
                                KeyEvent.normalizeMetaState(0) + 2454,
                                TextUtils.indexOf("", "") + 91
                            ) as Class<*>
                            method = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[707133035] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            // The result is published through the caller's array rather than returned.
            out[0] = String(result)
        }
    }
}
