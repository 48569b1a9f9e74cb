/*
 * Handles a failed flow fetch: invoke builds a log message with the companion's decode routine,
 * logs the throwable with it through Timber, then passes the throwable to the optional listener.
 * decode first remaps the alphabet table and turns the key field into a subtracted value, each
 * through a static method found by reflection and cached in ReflectionCache.methodCache under a
 * fixed integer key. It then fills the message one character at a time, reading its input from the
 * end backwards. A CipherState carries the loop index and length between steps, and methodName
 * supplies the names for two of the reflective lookups.
 */
package com.telrofen.welcome_sdk

import android.graphics.ImageFormat
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import kotlin.jvm.internal.Lambda
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Acts as a (Throwable) -> Unit callback; when listener is null only the log line is written.
 */
internal class FetchFlowErrorHandler(private val listener: IncodeWelcome.FetchFlowListener?) :
    Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val result = arrayOfNulls<Any>(1)
        // The offset comes from an Android call rather than a literal: packed position 0 is a
        // group position, for which getPackedPositionChild returns -1, so 127 is passed.
        decode("", null, null, ExpandableListView.getPackedPositionChild(0L) + 128, result)
        // Every return path of decode stores a String in result[0], so the cast holds unless
        // decode throws, in which case the exception propagates.
        Timber.e(throwable, (result[0] as String).intern())
        // The listener is told only after logging succeeds, so an exception from decode means
        // onError is never reached.
        listener?.onError(throwable)
    }

    companion object {
        /**
         * The companion fields are process-wide mutable state that every decode and methodName
         * call reads.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var alphabet: CharArray? = charArrayOf()
        private var key = -1633322795
        /**
         * Together with useByteInput, this selects the decode branch: bytes when useByteInput is
         * true, otherwise the codes array when this is false, otherwise the chars.
         */
        private var useCharInput = true
        private var useByteInput = true

        // Builds a method name for a reflective lookup from the name table.
        private fun methodName(base: Short, lengthFactor: Short, start: Int): String {
            // The output holds 1 - 2*lengthFactor bytes and the last index is -2*lengthFactor.
            // With lengthFactor 0 there is one byte and last is 0, so the byte derived from base
            // is returned without reading nameBytes.
            val doubled = lengthFactor * 2
            var value = base * 2 + 102
            var position = start + 4
            val source = nameBytes
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (source == null) {
                // Without a table, value is shifted by -last before the first byte is written.
                value += -last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                // position moves forward before each read, so the first byte read from nameBytes
                // is at start + 5.
                position++
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += -source!![position]
            }
        }

        // Decodes an obfuscated string and stores it in result[0].
        private fun decode(text: String?, charText: String?, codes: IntArray?, offset: Int, result: Array<Any?>) {
            // A null input stays null; only the array used by the selected branch is dereferenced,
            // through !!.
            val chars = charText?.toCharArray()
            val bytes = text?.toByteArray(Charsets.ISO_8859_1)
            val state = CipherState()
            var table = alphabet
            // Each entry in a non-null alphabet is replaced by the char the reflected int-taking
            // method returns for its code. The method is looked up only once per process and then
            // served from the cache.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val c = table[index]
                    val charValue = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[1031906840]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                71 - View.combineMeasuredStates(0, 0),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 78
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[1031906840] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // This unwraps the reflection wrapper so callers see the underlying
                        // exception; if there is no cause, the original throwable is rethrown.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            // keyValue is subtracted from every output character in all three branches.
            val seed = key
            val keyValue = try {
                val cache = ReflectionCache.methodCache
                var method = cache[-1746523774]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        (ViewConfiguration.getLongPressTimeout() shr 16) + 3019,
                        android.os.Process.getGidForName("") + 46
                    ) as Class<*>
                    val first: Byte = 1
                    val second = (first - 1).toByte()
                    method = cls.getMethod(
                        methodName(first.toShort(), second.toShort(), (second - 1).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    cache[-1746523774] = method
                }
                (method as Method).invoke(null, seed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output is read back to front: with length 3, out[0] uses bytes[2]. The signed byte
            // plus offset must be a valid index into the table.
            if (useByteInput) {
                state.length = bytes!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var end = state.length
                    if (index >= end) {
                        result[0] = String(out)
                        return
                    }
                    end--
                    out[index] = (table!![bytes[end - index] + offset].code - keyValue).toChar()
                    // The loop never changes state.index itself, so it advances only through this
                    // reflected call, which gets the same CipherState as both arguments.
                    try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1236962569]
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val uptime = SystemClock.uptimeMillis()
                            // The class-lookup arguments are computed from runtime clock values
                            // only on the first lookup; after that, the cached Method is reused.
                            val cls = ReflectionCache.loadClass(
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                1813 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                                34 - (ViewConfiguration.getTouchSlop() shr 8)
                            ) as Class<*>
                            val first: Byte = 0
                            val second = first
                            method = cls.getMethod(
                                methodName(first.toShort(), second.toShort(), (second - 1).toByte().toInt()),
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The codes branch subtracts offset instead of adding it, and unlike the other two
            // branches it advances state.index itself.
            if (!useCharInput) {
                state.length = codes!!.size
                val out = CharArray(state.length)
                state.index = 0
                while (true) {
                    var index = state.index
                    var end = state.length
                    if (index >= end) {
                        break
                    }
                    end--
                    out[index] = (table!![codes[end - index] - offset].code - keyValue).toChar()
                    index++
                    state.index = index
                }
                result[0] = String(out)
                return
            }
            state.length = chars!!.size
            val out = CharArray(state.length)
            state.index = 0
            while (true) {
                val index = state.index
                var end = state.length
                if (index >= end) {
                    result[0] = String(out)
                    return
                }
                end--
                out[index] = (table!![chars[end - index].code - offset].code - keyValue).toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1236962569]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            1812 - ExpandableListView.getPackedPositionType(0L),
                            33 - ImageFormat.getBitsPerPixel(0)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        method = cls.getMethod(
                            methodName(first.toShort(), second.toShort(), (second - 1).toByte().toInt()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1236962569] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
