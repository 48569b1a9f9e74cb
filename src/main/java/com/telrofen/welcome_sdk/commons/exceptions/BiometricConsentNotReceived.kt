/*
 * Exception raised when biometric consent was not received, whose default message comes from a
 * companion that decrypts text at construction. Class load runs initBytes and initKeys, which set
 * the substitution table, seedA and the two flags that choose decrypt's input. decrypt passes
 * every table entry through a reflected method, gets a shift by passing seedA to another, then
 * reads the chosen input from its end, mapping each element through the table and subtracting the
 * shift. Reflected methods are cached under fixed keys, and cursorA and cursorB are counters
 * rewritten modulo 128 whose parity picks branches.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Signals that biometric consent was not received.
 *
 * @see BiometricConsentNotGiven
 */
@Keep
class BiometricConsentNotReceived(
    message: String? = defaultMessage()
) : Exception(message) {

    /**
     * All fields are set once at class load, before the constructor's default argument calls
     * defaultMessage.
     */
    companion object {
        private var encodedData: ByteArray? = null
        private var encodedSeed: Int = 0x0
        /**
         * cursorA and cursorB feed each other modulo 0x80; the parity of cursorB picks the formula
         * in the bytes branch of decrypt.
         */
        private var cursorA: Int = 0x0
        private var cursorB: Int = 0x0
        private var stateA: Int = 0x0
        private var stateB: Int = 0x0
        /**
         * flagB selects the bytes input; when it is false, flagA selects the chars input, and
         * otherwise encodedInts is used.
         */
        private var flagA: Boolean = false
        private var flagB: Boolean = false
        /**
         * Argument of the reflected call that yields the shift subtracted from each output
         * character.
         */
        private var seedA: Int = 0x0
        /**
         * Substitution table indexed by an input value adjusted by the offset; decrypt transforms
         * each entry before use.
         */
        private var table: CharArray? = null

        init {
            BiometricConsentNotReceived.initBytes()
            BiometricConsentNotReceived.cursorA = 0x0
            BiometricConsentNotReceived.cursorB = 0x1
            BiometricConsentNotReceived.stateA = 0x0
            BiometricConsentNotReceived.stateB = 0x1
            BiometricConsentNotReceived.initKeys()
            // v4 is 1 + 0x41 = 66, so stateA becomes 66 and the parity test below is false.
            val v4: Int = BiometricConsentNotReceived.stateB + 0x41
            BiometricConsentNotReceived.stateA = (v4 % 0x80)
            if (v4 % 0x2 != 0x0) {
                val trap: Int = 69 / 0
            }
        }

        /** Builds a method name from [encodedData]. */
        private fun decodeString(valueSeed: Short, lastSeed: Byte, offsetSeed: Byte): String {
            // The start index is 4 - offsetSeed * 2, the start value is valueSeed * 2 + 0x66, and
            // the name has lastSeed * 3 + 1 bytes.
            var index: Int = 0x4 - offsetSeed * 0x2
            val source: ByteArray? = BiometricConsentNotReceived.encodedData
            var value: Int = valueSeed * 0x2 + 0x66
            val last: Int = lastSeed * 0x3
            val decoded: ByteArray = ByteArray(last + 0x1)
            val position0: Int = 0x0
            var position: Int = position0
            // Without a source the start value is taken from last and the index rather than from
            // valueSeed.
            if (source == null) {
                val previous: Int = index
                index++
                value = last + previous
            }
            while (true) {
                // Every call here passes lastSeed 0, so one byte is written and the function
                // returns before source is read; longer names add the next source byte to value at
                // each step.
                decoded[position] = value.toByte()
                val next: Int = position + 0x1
                if (position == last) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                val step: Byte = source!![index]
                index++
                position = next
                value += step
            }
        }

        private fun defaultMessage(): String {
            val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0x0)
            // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term is 0 and the offset is
            // 127.
            val length: Int = 127 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val result: Array<Any?> = arrayOfNulls(0x1)
            decrypt("", null, null, length, result)
            // intern() gives every default-message instance the same pooled String.
            return (result[0x0] as String).intern()
        }

        /**
         * Maps the encoded input, read backwards, through a substitution table and stores the
         * decoded text in [result].
         */
        private fun decrypt(
            encodedBytes: String?,
            encodedChars: String?,
            encodedInts: IntArray?,
            offset: Int,
            result: Array<Any?>
        ) {
            var bytes: ByteArray? = null
            // cursorA starts at 0, so cursorB becomes 0x5D = 93 here.
            val jVar: Int = BiometricConsentNotReceived.cursorA + 0x5D
            BiometricConsentNotReceived.cursorB = (jVar % 0x80)
            val parity: Int = jVar % 0x2
            val chars: CharArray? = encodedChars?.toCharArray()
            if (encodedBytes != null) {
                // cursorA is still 0, so jVar1 is 53, which is odd, so the else branch converts
                // the bytes and cursorB becomes 53.
                val jVar1: Int = BiometricConsentNotReceived.cursorA + 0x35
                BiometricConsentNotReceived.cursorB = (jVar1 % 0x80)
                if (jVar1 % 0x2 == 0x0) {
                    bytes = encodedBytes.toByteArray(Charsets.ISO_8859_1)
                    val trap: Int = 22 / 0
                } else {
                    // ISO_8859_1 turns each char below 256 into exactly one byte, keeping the
                    // string's positions.
                    bytes = encodedBytes.toByteArray(Charsets.ISO_8859_1)
                }
            }
            val state: DecodeCursor = DecodeCursor()
            // The stored table is never reassigned here; a transformed copy replaces only the
            // local reference, so every call starts again from the same entries.
            var currentTable: CharArray? = BiometricConsentNotReceived.table
            if (currentTable != null) {
                val size: Int = currentTable.size
                val decodedTable: CharArray = CharArray(size)
                for (i in 0 until size) {
                    val c: Char = currentTable[i]
                    val value: Char = try {
                        val args: Array<Any?> = arrayOf(c.code)
                        val cache = ReflectionCache.methods
                        // All entries share cache key 1031906840, so the class is loaded and the
                        // method resolved once across calls.
                        var method: Any? = cache[1031906840]
                        if (method == null) {
                            val key: Char = (android.os.Process.myTid() shr 22).toChar()
                            val elapsed: Long = SystemClock.elapsedRealtimeNanos()
                            method = (ReflectionCache.loadClass(
                                key,
                                (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 70,
                                78 - Color.red(0x0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[1031906840] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps InvocationTargetException so the callee's own exception
                        // propagates.
                        throw e.cause ?: e
                    }
                    decodedTable[i] = value
                }
                currentTable = decodedTable
            }
            val seed: Int = BiometricConsentNotReceived.seedA
            // shift depends only on seedA, so it is the same for every character of one call.
            val shift: Int = try {
                val args: Array<Any?> = arrayOf(seed)
                val cache = ReflectionCache.methods
                var method: Any? = cache[-1746523774]
                if (method == null) {
                    val key: Char = (-1 - TextUtils.lastIndexOf("", '0', 0x0)).toChar()
                    val minVolume: Float = AudioTrack.getMinVolume()
                    val owner: Class<*> = ReflectionCache.loadClass(
                        key,
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3019,
                        45 - (ViewConfiguration.getJumpTapTimeout() shr 0x10)
                    ) as Class<*>
                    val one: Byte = 0x1
                    val zero: Byte = (one - 0x1).toByte()
                    // decodeString(1, 0, 0) gives a one-byte name whose value is 1 * 2 + 0x66.
                    method = owner.getMethod(decodeString(one.toShort(), zero, zero), Int::class.javaPrimitiveType)
                    cache[-1746523774] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // initKeys sets flagB to true, so the bytes branch at the end is the one that runs.
            if (!BiometricConsentNotReceived.flagB) {
                if (BiometricConsentNotReceived.flagA) {
                    val jVar4: Int = BiometricConsentNotReceived.cursorA + 0x33
                    BiometricConsentNotReceived.cursorB = (jVar4 % 0x80)
                    val parity4: Int = jVar4 % 0x2
                    // Chars are read from the end: for length 3, position 0 reads chars[2] and
                    // position 2 reads chars[0].
                    state.length = chars!!.size
                    val output: CharArray = CharArray(state.length)
                    state.position = 0x0
                    while (true) {
                        val position: Int = state.position
                        var last: Int = state.length
                        if (position >= last) {
                            result[0x0] = String(output)
                            return
                        }
                        last--
                        output[position] = (currentTable!![chars[last - position].code - offset].code - shift).toChar()
                        try {
                            // Nothing else in this loop changes state.position, so the loop moves
                            // forward only through this call.
                            val args: Array<Any?> = arrayOf(state, state)
                            val cache = ReflectionCache.methods
                            var method: Any? = cache[-1236962569]
                            if (method == null) {
                                val owner: Class<*> = ReflectionCache.loadClass(
                                    TextUtils.getOffsetAfter("", 0x0).toChar(),
                                    (ViewConfiguration.getMinimumFlingVelocity() shr 0x10) + 1812,
                                    Color.argb(0x0, 0x0, 0x0, 0x0) + 34
                                ) as Class<*>
                                val zero: Byte = 0x0
                                method = owner.getMethod(decodeString(zero.toShort(), zero, zero), Any::class.java, Any::class.java)
                                cache[-1236962569] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Integer input uses the same reversed lookup but advances state.position itself
                // instead of through a reflected call.
                state.length = encodedInts!!.size
                val output: CharArray = CharArray(state.length)
                state.position = 0x0
                val jVar4: Int = BiometricConsentNotReceived.cursorB + 0x73
                BiometricConsentNotReceived.cursorA = (jVar4 % 0x80)
                val parity4: Int = jVar4 % 0x2
                while (true) {
                    var position: Int = state.position
                    var last: Int = state.length
                    if (position >= last) {
                        break
                    }
                    last--
                    output[position] = (currentTable!![encodedInts[last - position] - offset].code - shift).toChar()
                    position++
                    state.position = position
                }
                result[0x0] = String(output)
                return
            }
            // Bytes input, taken when flagB is true.
            state.length = bytes!!.size
            val output: CharArray = CharArray(state.length)
            state.position = 0x0
            while (true) {
                val position: Int = state.position
                var last: Int = state.length
                if (position >= last) {
                    result[0x0] = String(output)
                    return
                }
                // cursorB is not changed inside this loop, so every character takes the same
                // branch; with cursorB at 53, jVar5 is 64 and the even branch runs, setting
                // cursorA to 64.
                val jVar5: Int = BiometricConsentNotReceived.cursorB + 0xB
                BiometricConsentNotReceived.cursorA = (jVar5 % 0x80)
                if (jVar5 % 0x2 != 0x0) {
                    output[position] = (currentTable!![bytes[last shl 0x1 shl position] / offset].code ushr shift).toChar()
                    try {
                        val args: Array<Any?> = arrayOf(state, state)
                        val cache = ReflectionCache.methods
                        var method: Any? = cache[-1236962569]
                        if (method == null) {
                            val key: Char = View.MeasureSpec.getMode(0x0).toChar()
                            val fraction: Float = TypedValue.complexToFraction(0x0, 0.0f, 0.0f)
                            val owner: Class<*> = ReflectionCache.loadClass(
                                key,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1812,
                                (ViewConfiguration.getScrollDefaultDelay() shr 0x10) + 34
                            ) as Class<*>
                            val zero: Byte = 0x0
                            method = owner.getMethod(decodeString(zero.toShort(), zero, zero), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    last--
                    output[position] = (currentTable!![bytes[last - position] + offset].code - shift).toChar()
                    try {
                        // Moves state on through the same cached method, key -1236962569, that the
                        // chars branch uses.
                        val args: Array<Any?> = arrayOf(state, state)
                        val cache = ReflectionCache.methods
                        var method: Any? = cache[-1236962569]
                        if (method == null) {
                            val owner: Class<*> = ReflectionCache.loadClass(
                                Color.green(0x0).toChar(),
                                1812 - (KeyEvent.getMaxKeyCode() shr 0x10),
                                (KeyEvent.getMaxKeyCode() shr 0x10) + 34
                            ) as Class<*>
                            val zero: Byte = 0x0
                            method = owner.getMethod(decodeString(zero.toShort(), zero, zero), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        /**
         * encodedData starts as an empty array, which decodeString reads as its byte source.
         */
        private fun initBytes() {
            val v0: ByteArray = ByteArray(0x0)
            BiometricConsentNotReceived.encodedData = v0
            BiometricConsentNotReceived.encodedSeed = 0xDC
        }

        private fun initKeys() {
            // Empties the table, sets seedA and turns both flags on, so decrypt reads the bytes
            // input.
            BiometricConsentNotReceived.table = charArrayOf()
            BiometricConsentNotReceived.seedA = -1633322843
            BiometricConsentNotReceived.flagA = true
            BiometricConsentNotReceived.flagB = true
        }
    }
}
