/*
 * Exception raised when biometric consent is missing. Its default message is built at construction
 * by a companion that decrypts text instead of holding a literal. The companion init fills
 * encodedData and four key characters before defaultMessage can run. decrypt walks its input two
 * characters at a time through sixteen rounds, and each half-round calls a method loaded by
 * reflection and cached in ReflectionCache.methods. A second reflected call receives the shared
 * BlockCursor, decodeString supplies reflected method names, and lastIndex and callIndex are
 * counters rewritten modulo 128 throughout.
 */
package com.telrofen.welcome_sdk.commons.exceptions

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

/**
 * Signals that biometric consent was not given.
 *
 * @see BiometricConsentNotReceived
 */
@Keep
class BiometricConsentNotGiven(
    message: String? = defaultMessage()
) : Exception(message) {

    /**
     * All shared state lives here and is set once at class load, before the constructor's default
     * argument calls defaultMessage.
     */
    companion object {
        /**
         * Byte source for decodeString; initBytes sets it and nothing later reassigns it.
         */
        private var encodedData: ByteArray? = null
        private var encodedSeed: Int = 0x0
        /**
         * lastIndex and callIndex feed each other modulo 0x80, and the parity of callIndex decides
         * how decrypt fills each block.
         */
        private var lastIndex: Int = 0x0
        private var callIndex: Int = 0x0
        private var stateA: Int = 0x0
        private var stateB: Int = 0x0
        /**
         * Round keys for decrypt: keyC and keyD feed the first half of every round, keyA and keyB
         * the second; initKeys assigns them.
         */
        private var keyA: Char = '\u0000'
        private var keyB: Char = '\u0000'
        private var keyC: Char = '\u0000'
        private var keyD: Char = '\u0000'

        init {
            // initBytes has to run before any decodeString call, since decodeString reads
            // encodedData.
            BiometricConsentNotGiven.initBytes()
            BiometricConsentNotGiven.lastIndex = 0x0
            BiometricConsentNotGiven.callIndex = 0x1
            BiometricConsentNotGiven.stateA = 0x0
            BiometricConsentNotGiven.stateB = 0x1
            BiometricConsentNotGiven.initKeys()
            // step is 1 + 0xF = 16, so stateA becomes 16.
            val step: Int = BiometricConsentNotGiven.stateB + 0xF
            BiometricConsentNotGiven.stateA = (step % 0x80)
            val parity: Int = step % 0x2
        }

        /** Builds a method name from [encodedData]. */
        private fun decodeString(sizeSeed: Byte, valueSeed: Int, offsetSeed: Int): String {
            val source: ByteArray? = BiometricConsentNotGiven.encodedData
            // value starts at valueSeed * 2 + 0x6A, reading starts after offsetSeed + 4, and the
            // output holds 1 - sizeSeed * 4 bytes; every call here passes sizeSeed 0, so size is 1
            // and the loop returns after one byte, before source is read.
            var value: Int = valueSeed * 0x2 + 0x6A
            var index: Int = offsetSeed + 0x4
            val size: Int = 0x1 - sizeSeed * 0x4
            val decoded: ByteArray = ByteArray(size)
            if (source == null) {
                value = -value + index
            }
            var position: Int = 0x0
            while (true) {
                val next: Int = position + 0x1
                decoded[position] = value.toByte()
                index++
                if (next == size) {
                    return String(decoded, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value minus the next source byte, so the text is
                // stored as running differences.
                value = -source!![index] + value
                position = next
            }
        }

        private fun defaultMessage(): String {
            // resolveSizeAndState(0, 0, 0) returns 0 for an unspecified spec of size 0, so length
            // is 108.
            val length: Int = 108 - View.resolveSizeAndState(0x0, 0x0, 0x0)
            val result: Array<Any?> = arrayOfNulls(0x1)
            decrypt("", length, result)
            // intern() returns the pooled instance, so every exception built with the default
            // shares one String.
            return (result[0x0] as String).intern()
        }

        /** Decrypts [encoded] in blocks of two characters, sixteen rounds each, and stores the first [length] characters in [result]. */
        private fun decrypt(encoded: String?, length: Int, result: Array<Any?>) {
            val input: CharArray?
            if (encoded != null) {
                // For non-null input callIndex is reseeded from lastIndex; with lastIndex still 0
                // this gives 11.
                val jVar: Int = BiometricConsentNotGiven.lastIndex + 0xB
                BiometricConsentNotGiven.callIndex = (jVar % 0x80)
                val parity: Int = jVar % 0x2
                input = encoded.toCharArray()
            } else {
                input = null
            }
            // cursor.index marks the start of the current two-character block; nothing in this
            // loop assigns it after the reset below, so the loop moves forward only through the
            // reflected call at the end of each block.
            val cursor: BlockCursor = BlockCursor()
            val output: CharArray = CharArray(input!!.size)
            cursor.index = 0x0
            val block: CharArray = CharArray(0x2)
            while (true) {
                var start: Int = cursor.index
                if (start >= input.size) {
                    break
                }
                // Parity picks the block layout: even takes two successive characters, odd repeats
                // one; with callIndex 11, jVar5 is 78, so the block reads input[start] and
                // input[start + 1].
                val jVar5: Int = BiometricConsentNotGiven.callIndex + 0x43
                BiometricConsentNotGiven.lastIndex = (jVar5 % 0x80)
                val branch: Int = jVar5 % 0x2
                var delta: Int = 0xE370
                if (branch != 0x0) {
                    block[0x0] = input[start]
                    block[0x1] = input[start]
                } else {
                    block[0x0] = input[start]
                    start++
                    block[0x1] = input[start]
                }
                var round: Int = 0x0
                while (round < 0x10) {
                    val jVar1: Int = BiometricConsentNotGiven.callIndex + 0x2B
                    BiometricConsentNotGiven.lastIndex = (jVar1 % 0x80)
                    val parity1: Int = jVar1 % 0x2
                    val right: Char = block[0x1]
                    val left: Char = block[0x0]
                    // mixed combines the left half plus delta with the left half shifted four bits
                    // plus a key taken from keyC by XOR with a fixed constant and cut to a Char;
                    // this and the left half shifted right five bits go to the reflected call with
                    // the old right half and keyD.
                    val mixed: Int = (left.code + delta) xor
                        ((left.code shl 0x4) + (BiometricConsentNotGiven.keyC.code.toLong() xor 0x269811D54874B57L).toInt().toChar().code)
                    val shifted: Int = left.code ushr 0x5
                    val roundKey: Char = BiometricConsentNotGiven.keyD
                    val newRight: Char = try {
                        val args: Array<Any?> = arrayOf(right.code, mixed, shifted, roundKey.code)
                        val cache = ReflectionCache.methods
                        // Both half-rounds share cache key 69171044, so the class and method are
                        // resolved once and reused by every later round and call.
                        var method: Any? = cache[69171044]
                        if (method == null) {
                            val owner: Class<*> = ReflectionCache.loadClass(
                                (10527 - Color.red(0x0)).toChar(),
                                3157 - (ViewConfiguration.getMaximumFlingVelocity() shr 0x10),
                                38 - (ViewConfiguration.getScrollDefaultDelay() shr 0x10)
                            ) as Class<*>
                            val zero: Byte = 0x0
                            // decodeString(0, 0, -1) yields a one-character name, matched against
                            // a public method taking four ints and invoked with a null receiver.
                            val name: String = decodeString(zero, zero.toInt(), (zero - 0x1).toByte().toInt())
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name, intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException;
                        // rethrowing the cause lets callers see the original error.
                        throw e.cause ?: e
                    }
                    block[0x1] = newRight
                    val other: Char = block[0x0]
                    // The second half-round mirrors the first, using the new right half as input
                    // and keyA and keyB as keys.
                    val mixed2: Int = (newRight.code + delta) xor
                        ((newRight.code shl 0x4) + (BiometricConsentNotGiven.keyA.code.toLong() xor 0x269811D54874B57L).toInt().toChar().code)
                    val shifted2: Int = newRight.code ushr 0x5
                    val roundKey2: Char = BiometricConsentNotGiven.keyB
                    val newLeft: Char = try {
                        val args: Array<Any?> = arrayOf(other.code, mixed2, shifted2, roundKey2.code)
                        val cache = ReflectionCache.methods
                        var method: Any? = cache[69171044]
                        if (method == null) {
                            val owner: Class<*> = ReflectionCache.loadClass(
                                (View.MeasureSpec.getSize(0x0) + 10527).toChar(),
                                AndroidCharacter.getMirror('0').code + 3109,
                                TextUtils.indexOf("", "", 0x0) + 38
                            ) as Class<*>
                            val zero: Byte = 0x0
                            val name: String = decodeString(zero, zero.toInt(), (zero - 0x1).toByte().toInt())
                            val intType = Int::class.javaPrimitiveType
                            method = owner.getMethod(name, intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0x0] = newLeft
                    // delta changes by 0x9E37 every round, so no two rounds mix alike; after the
                    // first round it is 0xE370 - 0x9E37 = 0x4539.
                    delta -= 0x9E37
                    round++
                    val jVar3: Int = BiometricConsentNotGiven.callIndex + 0x79
                    BiometricConsentNotGiven.lastIndex = (jVar3 % 0x80)
                    val parity3: Int = jVar3 % 0x2
                }
                // The finished pair is stored at the block's start position before the cursor is
                // handed on.
                val position: Int = cursor.index
                output[position] = block[0x0]
                output[position + 0x1] = block[0x1]
                try {
                    val args: Array<Any?> = arrayOf(cursor, cursor)
                    val cache = ReflectionCache.methods
                    // Cached under key 1422982868, this method takes the cursor twice; its name
                    // comes from the literal passed to getMethod, not from decodeString.
                    var method: Any? = cache[1422982868]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            Color.red(0x0) + 71,
                            78 - Color.argb(0x0, 0x0, 0x0, 0x0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1422982868] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters of output form the result.
            result[0x0] = String(output, 0x0, length)
        }

        /**
         * encodedData starts as an empty array, which decodeString uses as its byte source.
         */
        private fun initBytes() {
            val v0: ByteArray = ByteArray(0x0)
            BiometricConsentNotGiven.encodedData = v0
            BiometricConsentNotGiven.encodedSeed = 0xCB
        }

        private fun initKeys() {
            BiometricConsentNotGiven.keyA = '\u39a2'
            BiometricConsentNotGiven.keyB = '\u09b3'
            BiometricConsentNotGiven.keyC = '\u8fdd'
            BiometricConsentNotGiven.keyD = '\u0101'
        }
    }
}
