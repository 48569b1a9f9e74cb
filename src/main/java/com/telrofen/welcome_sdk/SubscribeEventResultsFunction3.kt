/*
 * Forwards each InterviewEventResult to the wrapper's onEvent after logging it at debug level,
 * using a message that decode builds at call time. Control runs invoke, then handleEvent, then
 * decode, then Timber.d, then wrapper.onEvent. The companion holds the counters that each call
 * updates modulo 128, the nameBytes array that buildName reads, and a decodeKey that masks every
 * per-character value. Decode works character by character through methods found by reflection on
 * first use and cached in ClassResolver.methodCache under fixed integer ids. Any failure inside
 * those calls ends decode by rethrowing the underlying cause.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.results.InterviewEventResult
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Acts as a one-argument Kotlin function value, so it can be passed wherever an
 * (InterviewEventResult) -> Unit is expected; wrapper is the only receiver of the forwarded
 * results.
 */
internal class SubscribeEventResultsFunction3(private var wrapper: OnboardingListenerWrapper) :
    Lambda<Unit>(1), (InterviewEventResult) -> Unit {

    /**
     * Logging happens before forwarding, so an exception thrown by decode or Timber means
     * wrapper.onEvent is never called for that result.
     */
    private fun handleEvent(result: InterviewEventResult) {
        val i = callToggle + 111
        callCounter = i % 128
        // Android process ids stay below 2^22, so the shift yields 0 and the key is 5209 in
        // practice.
        val key = 5209 - (Process.myPid() shr 22)
        val out = arrayOfNulls<Any>(1)
        decode("", key, out)
        // The decoded text is the format string, and result is its single format argument.
        Timber.d((out[0] as String).intern(), result)
        wrapper.onEvent(result)
        val i3 = callToggle + 5
        callCounter = i3 % 128
    }

    /**
     * Entry point of the function type; it only updates the shared counters around handleEvent.
     */
    override fun invoke(p1: InterviewEventResult) {
        val i = callCounter + 95
        callToggle = i % 128
        handleEvent(p1)
        val i2 = callToggle + 99
        callCounter = i2 % 128
    }

    companion object {
        /**
         * Read only by buildName; whether it is null or not decides how buildName picks its first
         * byte.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        /**
         * Companion initializers run in textual order, so this fills nameBytes and nameSeed after
         * their defaults are set and before the counters below are initialized.
         */
        init {
            initNameBytes()
        }

        private var decodeCounter = 0
        private var decodeToggle = 1
        private var callCounter = 0
        private var callToggle = 1
        /**
         * Never reassigned here, so the XOR mask applied at each character is the same for every
         * call.
         */
        private var decodeKey = 8743747656706229013L

        // Builds a method name from the stored name bytes.
        private fun buildName(start: Short, count: Short, base: Byte): String {
            val bytes = nameBytes
            var value = base * 4 + 122
            val size = count * 2 + 1
            var index = 4 - start * 3
            val out = ByteArray(size)
            var pos: Int
            // With no array present, the first byte comes from size plus the start index instead
            // of from base.
            if (bytes == null) {
                val previous = index
                index++
                pos = 0
                value = size + previous
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                // Each byte becomes one char under ISO-8859-1, so the string length equals size.
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = bytes!![index]
                index++
                pos = next
                value += b
            }
        }

        // Decodes an obfuscated string into out[0].
        private fun decode(text: String?, key: Int, out: Array<Any?>) {
            // Counter bookkeeping only; the values written here feed the parity test in the second
            // pass.
            var i = decodeCounter
            val i1 = i + 71
            decodeToggle = i1 % 128
            val chars: CharArray?
            if (text != null) {
                i += 45
                decodeToggle = i % 128
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val state = CharCipherState()
            state.key = key.toChar()
            val length = chars!!.size
            // Holds one masked Long per input character until the second pass turns them into
            // chars.
            val mixed = LongArray(length)
            state.index = 0
            // Set in each catch just before breaking out, then rethrown after the loops.
            lateinit var error: Throwable
            // state.index is reset but never advanced in this method, so progress through the
            // characters depends on the reflected calls that receive state.
            outer@ while (true) {
                val i3 = state.index
                // Once every character has been mixed, a second pass converts the stored Longs and
                // writes the result.
                if (i3 >= chars.size) {
                    val result = CharArray(length)
                    state.index = 0
                    while (true) {
                        val i4 = state.index
                        if (i4 >= chars.size) {
                            // The only normal exit; the caller reads the decoded string from
                            // out[0].
                            out[0] = String(result)
                            return
                        }
                        val i5 = decodeCounter + 47
                        decodeToggle = i5 % 128
                        // On an even sum this branch stores the char and makes the reflected call,
                        // then throws NullPointerException, which is not caught inside decode.
                        if (i5 % 2 == 0) {
                            // Only the low 16 bits of the Long survive the conversion to Char.
                            result[i4] = mixed[i4].toInt().toChar()
                            try {
                                val args = arrayOf<Any?>(state, state)
                                val cache = ClassResolver.methodCache
                                // The first call resolves the method through ClassResolver and
                                // stores it, and later calls reuse the cached Method.
                                var method = cache[1807630302]
                                if (method == null) {
                                    method = (ClassResolver.loadClass(TextUtils.indexOf("", "").toChar(),
                                        369 - Color.green(0), TextUtils.indexOf("", '0', 0) + 76) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java)
                                    cache[1807630302] = method
                                }
                                (method as Method).invoke(null, *args)
                            } catch (e1: Throwable) {
                                // Leaves both loops at once so that the shared rethrow code at the
                                // end runs.
                                error = e1
                                break@outer
                            }
                            throw NullPointerException()
                        }
                        result[i4] = mixed[i4].toInt().toChar()
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cache = ClassResolver.methodCache
                            var method = cache[1807630302]
                            if (method == null) {
                                method = (ClassResolver.loadClass(Color.blue(0).toChar(),
                                    368 - TextUtils.indexOf("", '0'),
                                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 75) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                cache[1807630302] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e1: Throwable) {
                            error = e1
                            break@outer
                        }
                    }
                }
                val i4 = decodeToggle + 37
                decodeCounter = i4 % 128
                val c = chars[i3]
                lateinit var cache: MutableMap<Any?, Any?>
                // Passes the character code and the state to the reflected method and takes its
                // Long result as the mixed value for this position.
                val value = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    cache = ClassResolver.methodCache
                    var method = cache[-1776818412]
                    if (method == null) {
                        val length1 = PointF.length(0.0f, 0.0f)
                        val resolved = ClassResolver.loadClass(
                            (37800 - (if (length1 > 0.0f) 1 else if (length1 == 0.0f) 0 else -1)).toChar(),
                            669 - ((Process.getThreadPriority(0) + 20) shr 6),
                            74 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        // Both arguments are zero, so buildName returns a single byte and does not
                        // touch nameBytes.
                        method = resolved.getMethod(buildName(b1.toShort(), b2.toShort(), b2),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-1776818412] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e1: Throwable) {
                    error = e1
                    break
                }
                // The two constants are combined first, so each value is XORed with one fixed
                // 64-bit mask.
                mixed[i3] = value xor (decodeKey xor 0x5b061f33ee7c233bL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    // Reuses the map fetched in the try above; cache is always assigned before
                    // this point, because any failure before the assignment has already left the
                    // loop.
                    var method = cache[1807630302]
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (ClassResolver.loadClass(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 370,
                            75 - Color.alpha(0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1807630302] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e1: Throwable) {
                    error = e1
                    break
                }
            }
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause surfaces the original error to the caller.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Called from the companion init; nameBytes ends up non-null and empty.
         */
        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 172
        }
    }
}
