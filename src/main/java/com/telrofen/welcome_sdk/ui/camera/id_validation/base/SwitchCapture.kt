/*
 * Wraps an Event's value together with a primary key and an optional secondary key, and turns them
 * into a HashMap for a switch to manual capture, where each map key is a string built at runtime
 * by decryptChars. The companion object holds the counters stateA to stateD, which the getter and
 * toMap advance modulo 128. It also holds the key chars and byte table that decryptChars and
 * decryptString read. toMap picks one of two branches by the parity of a counter, stores key under
 * the first produced name, and adds secondaryKey under a second name only when it is non-null.
 * decryptChars reaches its per-round helper through reflection, loading the method once and
 * caching it in ReflectionCache.methods.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.media.AudioTrack
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.Event
import java.lang.reflect.Method

/**
 * Switch to manual capture, holding the event value and the parameters returned by [toMap].
 */
class SwitchCapture(event: Event,
                    private val key: String,
                    private val secondaryKey: String?) {
    /**
     * Stores the event's value at construction; the getter only moves stateD as a side effect, so
     * every read returns that same stored value.
     */
    val eventValue: String = event.value
        get() {
            val count = stateC
            val first = count + 125
            stateD = first % 128
            val value = field
            val second = count + 93
            stateD = second % 128
            return value
        }

    /**
     * Returns a map holding key under one produced name and, when present, secondaryKey under
     * another; the name lengths passed to decryptChars come from the sign of platform values.
     */
    fun toMap(): HashMap<String, Any> {
        val next = stateD + 91
        stateC = next % 128
        val map: HashMap<String, Any>
        // The parity of the advanced counter picks the branch; both branches then use the same
        // null check on secondaryKey.
        if (next % 2 != 0) {
            val pairs = emptyArray<Pair<String, Any>>()
            val maxVolume = AudioTrack.getMaxVolume()
            val length = 13 / (if (maxVolume > 1.0f) 1 else if (maxVolume == 1.0f) 0 else -1)
            val decoded = arrayOfNulls<Any>(1)
            decryptChars("", length, decoded)
            pairs[1] = (decoded[0] as String).intern() to key
            map = hashMapOf(*pairs)
            if (secondaryKey == null) {
                val after = stateC + 5
                stateD = after % 128
                return map
            }
        } else {
            val maxVolume = AudioTrack.getMaxVolume()
            // Maps the sign of the maximum volume to a length: positive gives 10, zero gives 9 and
            // negative gives 8.
            val length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 9
            val decoded = arrayOfNulls<Any>(1)
            decryptChars("", length, decoded)
            map = hashMapOf<String, Any>((decoded[0] as String).intern() to key)
            // With no secondary key the map is returned with its single entry.
            if (secondaryKey == null) {
                val after = stateC + 5
                stateD = after % 128
                return map
            }
        }
        val second = stateC + 105
        stateD = second % 128
        val decoded = arrayOfNulls<Any>(1)
        // secondaryKey is known non-null from here on, because both null cases returned above.
        if (second % 2 == 0) {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // On a positive timeout this is 4 shr 1 = 2, and on zero it is 4; on a negative
            // timeout the JVM uses only the low five bits of the shift count, so it becomes 4 shr
            // 31 = 0.
            val length = 4 shr (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            decryptChars("", length, decoded)
        } else {
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // A positive timeout gives 6, zero gives 5 and negative gives 4.
            val length = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 5
            decryptChars("", length, decoded)
        }
        // The earlier null returns let secondaryKey be smart-cast to a non-null value and stored
        // in the HashMap<String, Any>.
        map[(decoded[0] as String).intern()] = secondaryKey
        val after = stateC + 5
        stateD = after % 128
        return map
    }

    /**
     * Shared by all instances: the counters and key chars are per class, not per object.
     */
    companion object {
        private var cipherBytes: ByteArray? = byteArrayOf()
        private val cipherOffset = 203
        private var stateA = 0
        private var stateB = 1
        private var stateC = 0
        private var stateD = 1
        private var keyChar1 = '\ue702'
        private var keyChar2 = '\uac0e'
        private var keyChar3 = '\u9ea0'
        private var keyChar4 = '\u5f5e'

        // Builds a reflected method name from the cipher bytes.
        private fun decryptString(base: Byte, count: Byte, start: Int): String {
            // Builds last + 1 bytes, where last = count * 3; the first byte is 106 - base * 4, and
            // each later byte subtracts the next cipherBytes entry from the running value. With
            // all-zero arguments, last is 0, so one byte is written and the method returns before
            // it reads source.
            val last = count * 3
            var index = 4 - start * 3
            var value = 106 - base * 4
            val source = cipherBytes
            val result = ByteArray(last + 1)
            // With no table, index and value are adjusted; source is dereferenced only while
            // position is below last.
            if (source == null) {
                index++
                value += -last
            }
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = source!![index]
                position++
                index++
                value += -delta
            }
        }

        // Decodes an obfuscated string two chars at a time and stores the first `length` chars in out[0].
        private fun decryptChars(source: String, length: Int, out: Array<Any?>) {
            // Runs each two-char block through 16 rounds. Each round updates the right char from
            // the left char and keyChar3/keyChar4, then the left char from the new right char and
            // keyChar1/keyChar2, both through the same reflected helper. The block is written back
            // at state.position, and output is then cut to length chars.
            val first = stateA + 13
            stateB = first % 128
            val input = source.toCharArray()
            val state = CipherState()
            val output = CharArray(input.size)
            state.position = 0
            val block = CharArray(2)
            while (true) {
                var index = state.position
                // Nothing in this loop moves state.position apart from the reflected call made
                // after each block, so the loop ends only once that call has advanced it past the
                // input.
                if (index >= input.size) {
                    break
                }
                block[0] = input[index]
                // Reads two chars per block, so the input length is expected to be even.
                index++
                block[1] = input[index]
                // The round sum starts at 58224 and falls by 40503 each round, ending at 58224 -
                // 16 * 40503 after the last round.
                var sum = 58224
                for (round in 0 until 16) {
                    try {
                        val right = block[1]
                        val left = block[0]
                        // The long key constant is reduced to its low 16 bits by the Int and Char
                        // conversions before it is added.
                        val leftMix = (left.code + sum) xor ((left.code shl 4) +
                                (keyChar3.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                        val leftShift = left.code ushr 5
                        val rightKey = keyChar4
                        val rightArgs = arrayOf<Any?>(right.code, leftMix, leftShift, rightKey.code)
                        val methodCache = ReflectionCache.methods
                        // Both halves of a round share cache key 69171044, so after the first load
                        // the second lookup finds the method already cached.
                        var method = methodCache[69171044]
                        if (method == null) {
                            val classKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 10527).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val holder = ReflectionCache.loadClass(classKey,
                                    3158 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                    38 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>
                            val zero: Byte = 0
                            val name = decryptString(zero, zero, zero.toInt())
                            method = holder.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methodCache[69171044] = method
                        }
                        // The reflected helper takes four ints and returns the new right char.
                        val newRight = (method as Method).invoke(null, *rightArgs) as Char
                        block[1] = newRight
                        val currentLeft = block[0]
                        val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) +
                                (keyChar1.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                        val rightShift = newRight.code ushr 5
                        val leftKey = keyChar2
                        val leftArgs = arrayOf<Any?>(currentLeft.code, rightMix, rightShift, leftKey.code)
                        method = methodCache[69171044]
                        if (method == null) {
                            val holder = ReflectionCache.loadClass(
                                    (10527 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                    3157 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    38 - View.MeasureSpec.getMode(0)) as Class<*>
                            val zero: Byte = 0
                            val name = decryptString(zero, zero, zero.toInt())
                            method = holder.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methodCache[69171044] = method
                        }
                        // The left half is updated with the right char that has just changed, so
                        // the two updates in a round have to run in this order.
                        block[0] = (method as Method).invoke(null, *leftArgs) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions, so the cause is rethrown to let
                        // callers see the original error.
                        throw e.cause ?: e
                    }
                    sum -= 40503
                }
                val position = state.position
                // The finished block goes back to the same two slots it was read from.
                output[position] = block[0]
                output[position + 1] = block[1]
                try {
                    val args = arrayOf<Any?>(state, state)
                    val methodCache = ReflectionCache.methods
                    // A separate cached method, stored under 1422982868, receives the state object
                    // as both arguments after each block.
                    var method = methodCache[1422982868]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                                KeyEvent.keyCodeFromString("") + 71,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 78) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                        methodCache[1422982868] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val next = stateA + 11
                stateB = next % 128
            }
            // Only the first length chars are kept; a length larger than the input size makes the
            // String constructor throw StringIndexOutOfBoundsException.
            out[0] = String(output, 0, length)
        }
    }
}
