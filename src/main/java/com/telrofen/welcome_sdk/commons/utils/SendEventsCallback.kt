/*
 * Writes a debug log line after an event upload: when called with a ResponseSuccess, the callback
 * joins a decoded prefix, the event list it holds, a decoded suffix and the success flag, then
 * passes the result to Timber. decodeString in the companion rebuilds each text fragment one
 * character at a time from masked tables. It also calls static helper methods that it finds by
 * reflection and caches in ReflectionCache. The counters and tables in the companion are shared by
 * every instance.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Implements the function type so it can be passed wherever a (ResponseSuccess) -> Unit is
 * expected; events is read only when the log line is built.
 */
internal class SendEventsCallback(
        private var events: List<InterviewEvent>
) : (ResponseSuccess) -> Unit {
    override fun invoke(p1: ResponseSuccess) {
        // The modulo keeps invokeParity within 0..127; the counter updates around the call do not
        // change what gets logged.
        invokeParity = (invokeCounter + 71) % 128
        logEvents(p1)
        invokeParity = (invokeCounter + 81) % 128
    }

    /**
     * The logged text is prefix + events.toString() + suffix + isSuccess, and each fragment is
     * interned before it is appended.
     */
    private fun logEvents(success: ResponseSuccess) {
        val list = events
        val isSuccess = success.isSuccess
        // 36 is only the starting capacity; the builder grows if the printed list is longer.
        val builder = StringBuilder(36)

        // Each signed comparison reduces a platform value to -1, 0 or 1, so the key moves at most
        // one away from its literal.
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val prefixKey = 1591149341 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        // TextUtils.indexOf over an empty range finds nothing and returns -1, which makes the
        // shift -59.
        val prefixShift = (-60 - TextUtils.indexOf("", '0', 0, 0)).toShort()
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val prefixOffset = 824333870 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        // shr 16 drops the low bits of the timeout, so for any timeout under 65536 ms the length
        // key is exactly -69.
        val prefixLengthKey = -69 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val prefixMask = KeyEvent.keyCodeFromString("").toByte()
        builder.append(decodeString(prefixKey, prefixShift, prefixOffset, prefixLengthKey, prefixMask).intern()).append(list)

        // A packed value of 0L encodes a group position, so getPackedPositionChild returns -1 and
        // the key becomes 1591149305.
        val suffixKey = 1591149304 - ExpandableListView.getPackedPositionChild(0L)
        val suffixShift = (KeyEvent.keyCodeFromString("") + 3).toShort()
        val suffixOffset = 824333876 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val suffixLengthKey = TextUtils.getCapsMode("", 0, 0) - 70
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // currentThreadTimeMillis is never negative, so the comparison gives 1 and the mask is 0,
        // which makes the XOR step in decodeString leave suffix characters unchanged.
        val suffixMask = (1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)).toByte()
        builder.append(decodeString(suffixKey, suffixShift, suffixOffset, suffixLengthKey, suffixMask).intern()).append(isSuccess)

        // Logged at debug level; Timber outputs it only to trees that have been planted.
        Timber.d(builder.toString())
        invokeParity = (invokeCounter + 19) % 128
    }

    companion object {
        // Mask applied to every entry of the encoded tables.
        private const val XOR_MASK = -5988994278668965967L
        private const val METHOD_NAME_BASE = 128
        /**
         * This array is empty but not null, so methodName takes its else branch.
         */
        private val methodNameData: ByteArray? = byteArrayOf()
        /**
         * Read only here; the code paths that use it assert it is not null.
         */
        private var encodedShorts: ShortArray? = null
        private var decodeParity = 0
        private var decodeCounter = 1
        private var invokeCounter = 0
        private var invokeParity = 1
        /**
         * The salts are stored masked. Each one is passed raw to a reflected helper, and indexSalt
         * and lengthSalt are also unmasked inline with XOR_MASK wherever they feed arithmetic.
         */
        private var indexSalt = -1932833182
        private var lengthSalt = 1108797436
        private var builderSalt = -482469226
        /**
         * The array is declared non-null, so every null check on it below picks the byte path over
         * the short path.
         */
        private var encodedBytes: ByteArray? = byteArrayOf()

        // Builds the name of a reflectively resolved helper method.
        private fun methodName(first: Byte, second: Byte, third: Byte): String {
            // When second is 0 the result holds one byte and last is 0, so the loop stores value
            // once and returns before data is indexed. Every call here passes 0, 0 and a third
            // argument of 0 or 1, which gives a one-character name with code third * 4 + 97.
            var value = third * 4 + 97
            val data = methodNameData
            val doubled = second * 2
            var dataIndex = 3 - first * 2
            // The result length is 1 - 2 * second, so only a negative second produces a longer
            // name.
            val result = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            if (data == null) {
                index = 0
                value = last + value
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to the character with the same code, 0..255.
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                dataIndex++
                value += data!![dataIndex]
            }
        }

        // Rebuilds an obfuscated string from the encoded tables, resolving helper methods reflectively.
        private fun decodeString(builderKey: Int, shift: Short, offset: Int, lengthKey: Int, mask: Byte): String {
            // DecoderState carries index, position, current and previous between the reflected
            // call and the loop, and a new instance for each call keeps calls independent.
            val state = DecoderState()
            val builder = StringBuilder()
            var length: Int = try {
                // The helper is resolved once and cached under a fixed key, and the index lookup
                // further down uses the same key, so whichever site runs first fills the cache.
                var method = ReflectionCache.methodCache[-1004482497]
                if (method == null) {
                    val ownerChar = (View.combineMeasuredStates(0, 0) + 10527).toChar()
                    val ownerSize = View.MeasureSpec.getSize(0) + 3157
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val owner = ReflectionCache.loadClass(ownerChar, ownerSize,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 37) as Class<*>
                    method = owner.getMethod(methodName(0, 0, 1), Int::class.java, Int::class.java)
                    ReflectionCache.methodCache[-1004482497] = method
                }
                (method as Method).invoke(null, lengthKey, lengthSalt) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in InvocationTargetException, and
                // rethrowing the cause exposes the original exception.
                throw e.cause ?: e
            }

            val fromBytes: Boolean
            // When the length helper returns -1, the length must be read from a table instead.
            if (length == -1) {
                decodeParity = (decodeCounter + 65) % 128
                fromBytes = true
            } else {
                fromBytes = false
            }
            if (fromBytes) {
                decodeParity = (decodeCounter + 97) % 128
                var bytes = encodedBytes
                if (bytes != null) {
                    decodeParity = (decodeCounter + 121) % 128
                    // Each entry goes through a reflected int-to-byte helper into a new array, and
                    // encodedBytes itself is not changed.
                    val decoded = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        decoded[index] = try {
                            var method = ReflectionCache.methodCache[-1821163606]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val minVolume = AudioTrack.getMinVolume()
                                val owner = ReflectionCache.loadClass(
                                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 10526).toChar(),
                                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3157,
                                        (KeyEvent.getMaxKeyCode() shr 16) + 38) as Class<*>
                                method = owner.getMethod(methodName(0, 0, 0), Int::class.java)
                                ReflectionCache.methodCache[-1821163606] = method
                            }
                            (method as Method).invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    decodeParity = (decodeCounter + 67) % 128
                    val source = encodedBytes
                    val sourceIndex = try {
                        var method = ReflectionCache.methodCache[-1004482497]
                        if (method == null) {
                            val ownerChar = (10527 - TextUtils.getOffsetAfter("", 0)).toChar()
                            val ownerSize = 3157 - View.getDefaultSize(0, 0)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val owner = ReflectionCache.loadClass(ownerChar, ownerSize,
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 37) as Class<*>
                            method = owner.getMethod(methodName(0, 0, 1), Int::class.java, Int::class.java)
                            ReflectionCache.methodCache[-1004482497] = method
                        }
                        (method as Method).invoke(null, offset, indexSalt) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table entry and lengthSalt are unmasked, added and cut down to a byte,
                    // so the length falls in -128..127; a result of zero or less yields an empty
                    // string.
                    length = ((source!![sourceIndex].toLong() xor XOR_MASK).toInt().toByte()
                            + (lengthSalt.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                    decodeParity = (decodeCounter + 79) % 128
                } else {
                    // The short path works the same way but cuts down to a short, so the length
                    // falls in -32768..32767.
                    length = ((encodedShorts!![offset + (indexSalt.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK).toInt().toShort()
                            + (lengthSalt.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }

            if (length > 0) {
                // Reading goes backwards from start. For example, offset 10, length 4 and an
                // unmasked indexSalt of 0 give start 12, or 13 on the byte path; if the reflected
                // call leaves index unchanged, the loop then reads 13, 12 and 11 for the last
                // three characters.
                val start = offset + length - 2 + (indexSalt.toLong() xor XOR_MASK).toInt()
                val extra: Int
                if (fromBytes) {
                    decodeParity = (decodeCounter + 55) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.index = start + extra
                // The helper receives state, builderKey, builderSalt and builder, and the first
                // character is whatever state.current holds after it returns.
                val appendTarget = try {
                    var method = ReflectionCache.methodCache[-1853122196]
                    if (method == null) {
                        val owner = ReflectionCache.loadClass((Color.argb(0, 0, 0, 0) + 17297).toChar(),
                                222 - TextUtils.indexOf("", "", 0, 0),
                                75 - (ViewConfiguration.getEdgeSlop() shr 16)) as Class<*>
                        method = owner.getMethod("", Any::class.java, Int::class.java, Int::class.java, Any::class.java)
                        ReflectionCache.methodCache[-1853122196] = method
                    }
                    (method as Method).invoke(null, state, builderKey, builderSalt, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appendTarget as StringBuilder).append(state.current)
                // previous is the starting point of the running sum that produces each later
                // character.
                state.previous = state.current

                // This builds an unmasked copy whose presence decides which table the loop reads.
                // The parity of decodeParity + 73 picks between a remainder and an XOR for each
                // entry, and decodeCounter stores that step modulo 128.
                var bytes = encodedBytes
                if (bytes != null) {
                    decodeParity = (decodeCounter + 113) % 128
                    val decoded = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        val step = decodeParity + 73
                        decodeCounter = step % 128
                        if (step % 2 == 0) {
                            decoded[index] = (bytes[index].toLong() % XOR_MASK).toInt().toByte()
                            continue
                        }
                        decoded[index] = (bytes[index].toLong() xor XOR_MASK).toInt().toByte()
                        index++
                    }
                    bytes = decoded
                }
                val useBytes: Boolean
                if (bytes != null) {
                    decodeCounter = (decodeParity + 39) % 128
                    useBytes = true
                } else {
                    useBytes = false
                }

                state.position = 1
                while (state.position < length) {
                    if (useBytes) {
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Each character is a delta added to the one before it. For example,
                        // previous 100, (value + shift) cut to 5 and mask 0 give 105; cutting to a
                        // byte first keeps the delta within -128..127 before the XOR.
                        state.current = state.previous + ((value + shift).toByte().toInt() xor mask.toInt())
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = state.previous + ((value + shift).toShort().toInt() xor mask.toInt())
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // The result is empty when the length was zero or negative.
            return builder.toString()
        }
    }
}
