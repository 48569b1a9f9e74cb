/*
 * Binds an IncodeWelcome instance as a one-argument function reference, so that a ResponseConsent
 * passed to invoke reaches setBiometricConsentContent on that instance. At construction,
 * decodeChars produces the name and signature that FunctionReferenceImpl receives. It runs pairs
 * of chars through 16 rounds, and each half-round step is a method found by reflection and kept in
 * CipherRuntime.methodCache. decodeString supplies that method's name. The round constants sit in
 * mutable companion fields, so every instance shares them.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that hands a fetched biometric consent to [IncodeWelcome.setBiometricConsentContent].
 */
internal class BiometricConsentCallback(welcome: Any?) : FunctionReferenceImpl(
    1, welcome, IncodeWelcome::class.java,
    (arrayOfNulls<Any>(1).also { decodeChars("", 26 - (KeyEvent.getMaxKeyCode() shr 16), it) }[0] as String).intern(),
    (arrayOfNulls<Any>(1).also { decodeChars("", android.os.Process.getGidForName("") + 88, it) }[0] as String).intern(),
    0
), (ResponseConsent) -> Any? {
    //region Cipher
    companion object {
        /**
         * decodeString subtracts these bytes from its running key, one for each output char after
         * the first, so a one-char result never reads this array.
         */
        private var cachedObfuscatedRuntimeCharSequences: ByteArray? = ByteArray(0)
        private var mask: Int = 161
        /**
         * secondRoundKey and firstRoundKey are each XORed with the same 64-bit constant, and only
         * the low 16 bits are kept as a char before entering the round mix. The matching RoundArg
         * chars go to the reflected round method unchanged.
         */
        private var secondRoundKey: Char = '\ub9f1'
        private var secondRoundArg: Char = '\u65dd'
        private var firstRoundKey: Char = '\u5376'
        private var firstRoundArg: Char = '\uf27c'

        /**
         * Builds a string of byte-sized chars. The first char is a key derived from index, and
         * each later char is the previous key minus the next source byte, truncated to a byte.
         * With seed, bytesMask and index all 0, textLength is 1 and position is 4, so the loop
         * returns after the first store.
         */
        private fun decodeString(seed: Int, bytesMask: Short, index: Int): String {
            // A positive bytesMask gives a negative length, and ByteArray then throws
            // NegativeArraySizeException.
            val textLength = 1 - bytesMask * 3
            var position = 4 - seed * 3
            var key = index * 4 + 106
            val source = cachedObfuscatedRuntimeCharSequences
            val byteCharArr = ByteArray(textLength)
            if (source == null) {
                key -= position
                position++
            }
            var i = 0
            while (true) {
                byteCharArr[i++] = key.toByte()
                if (i == textLength) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(textLength) { (byteCharArr[it].toInt() and 0xff).toChar() })
                }
                key -= source!![position++]
            }
        }

        /**
         * Decodes text two chars at a time and writes the first length chars of the result into
         * stackArray[0], the slot that callers read back and cast to String.
         */
        private fun decodeChars(text: String, length: Int, stackArray: Array<Any?>) {
            val chars = text.toCharArray()
            val holder = IndexHolder()
            val decoded = CharArray(chars.size)
            holder.index = 0
            val pair = CharArray(2)
            while (holder.index < chars.size) {
                val position = holder.index
                // sum starts at 58224 and drops by 40503 after each round, so each of the 16
                // rounds mixes in a different value. The two halves of a pair are updated in turn,
                // and each update uses the other half's freshly computed value.
                var sum = 58224
                pair[0] = chars[position]
                pair[1] = chars[position + 1]
                // Each pair of chars goes through 16 rounds
                for (round in 0 until 16) {
                    val second = pair[1]
                    val first = pair[0]
                    val mixed = (first.code + sum) xor
                        ((first.code shl 4) + (firstRoundKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shifted = first.code ushr 5
                    val roundArg = firstRoundArg
                    val result: Char
                    try {
                        // The round method is looked up by reflection only while the cache slot
                        // 69171044 is empty. Both half-rounds use this slot, so whichever runs
                        // first fills it for the other and for later calls.
                        var method = CipherRuntime.methodCache[69171044]
                        if (method == null) {
                            val classKey = (10527 - Color.red(0)).toChar()
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val cls = CipherRuntime.loadClass(
                                classKey,
                                elapsedCpuTime.compareTo(0L) + 3156,
                                37 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(
                                decodeString(zero.toInt(), zero.toShort(), zero.toInt()),
                                intType, intType, intType, intType
                            )
                            CipherRuntime.methodCache[69171044] = method
                        }
                        result = (method as Method).invoke(null, second.code, mixed, shifted, roundArg.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps the callee's exception in InvocationTargetException;
                        // rethrowing the cause lets callers see the original exception.
                        throw e.cause ?: e
                    }
                    pair[1] = result
                    val other = pair[0]
                    val mixedBack = (result.code + sum) xor
                        ((result.code shl 4) + (secondRoundKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedBack = result.code ushr 5
                    val roundArgBack = secondRoundArg
                    val resultBack: Char
                    try {
                        var method = CipherRuntime.methodCache[69171044]
                        if (method == null) {
                            val cls = CipherRuntime.loadClass(
                                (View.MeasureSpec.getSize(0) + 10527).toChar(),
                                3157 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                TextUtils.indexOf("", '0', 0) + 39
                            ) as Class<*>
                            val zero: Byte = 0
                            val intType = Int::class.javaPrimitiveType
                            method = cls.getMethod(
                                decodeString(zero.toInt(), zero.toShort(), zero.toInt()),
                                intType, intType, intType, intType
                            )
                            CipherRuntime.methodCache[69171044] = method
                        }
                        resultBack = (method as Method).invoke(null, other.code, mixedBack, shiftedBack, roundArgBack.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    pair[0] = resultBack
                    sum -= 40503
                }
                val index = holder.index
                decoded[index] = pair[0]
                decoded[index + 1] = pair[1]
                // No other line in this loop changes holder.index, so the loop moves forward and
                // ends only through this reflected call, which receives holder as both arguments.
                try {
                    var method = CipherRuntime.methodCache[1422982868]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val classKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
                        val classIndex = 71 - (android.os.Process.myTid() shr 22)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (CipherRuntime.loadClass(classKey, classIndex, 79 - uptimeMillis.compareTo(0L)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        CipherRuntime.methodCache[1422982868] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed text.length or the
            // String constructor throws.
            stackArray[0] = String(decoded, 0, length)
        }
    }
    //endregion

    override fun invoke(p1: ResponseConsent) = setConsent(p1)

    // receiver is the welcome object bound in the constructor; anything that is not an
    // IncodeWelcome makes the cast throw.
    private fun setConsent(consent: ResponseConsent) {
        (receiver as IncodeWelcome).setBiometricConsentContent(consent)
    }
}
