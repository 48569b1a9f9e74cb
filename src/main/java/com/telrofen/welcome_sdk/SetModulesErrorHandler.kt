/*
 * Logs each Throwable passed to it through Timber at error level, with a message string built at
 * run time by decryptChars. decryptChars runs a fixed sequence of steps: it maps key characters
 * through a reflected helper, copies a slice, rewrites each character with one of two reflected
 * helpers chained on the previous output, rotates, optionally reverses, then subtracts a shift.
 * Reflected Method objects are stored in ReflectionCache.methodCache under integer keys and reused
 * after the first successful lookup. The seqA/seqB and counterA/counterB fields are shared mutable
 * state, updated modulo 128 on each pass, and their parity selects some branches.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import timber.log.Timber

internal object SetModulesErrorHandler : (Throwable) -> Unit {

    /**
     * Byte source for decodeString, read forward from index y when a decoded name has more than
     * one character.
     */
    private var encodedBytes: ByteArray? = null
    private var seqA = 0
    private var seqB = 0
    private var counterA = 0
    private var counterB = 0
    /**
     * Character source that decryptChars maps and then slices by offset and length.
     */
    private var keyChars: CharArray? = null

    /**
     * initEncodedBytes runs before the counters are set and initKeyChars after them, so both
     * arrays exist before any decoding call.
     */
    init {
        initEncodedBytes()
        seqA = 0
        seqB = 1
        counterA = 0
        counterB = 1
        initKeyChars()
        // With counterB set to 1 just above, i is 62, so counterA becomes 62 and the odd-parity
        // throw is not taken.
        val i = counterB + 61
        counterA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Produces 1 - 2*salt bytes: the first byte is 115 - offset and each later byte is the
     * previous one minus the next encoded byte, so with salt 0 the loop stores x once, breaks at i
     * == r and reads no encoded byte.
     */
    private fun decodeString(len: Byte, offset: Short, salt: Byte): String {
        var x = 115 - offset
        var y = 4 - len * 4
        val bytes = encodedBytes
        val bx = salt * 2
        val result = ByteArray(1 - bx)
        val r = 0 - bx
        var i = -1
        // With no source bytes, y skips ahead one and x is reflected around r before the loop
        // starts.
        if (bytes == null) {
            y++
            x = -x + r
            i = -1
        }
        while (true) {
            i++
            result[i] = x.toByte()
            if (i == r) break
            val b = bytes!![y]
            y++
            x = -b + x
        }
        val resultChars = CharArray(result.size)
        for (index in result.indices) {
            // Masking with 0xff maps negative bytes to chars 128..255 instead of sign-extending
            // them.
            resultChars[index] = (result[index].toInt() and 0xff).toChar()
        }
        return String(resultChars)
    }

    override fun invoke(throwable: Throwable) {
        // The counter update happens before logging and the parity check after it, so a throw from
        // reportError leaves counterB unchanged.
        counterA = (counterB + 63) % 128
        reportError(throwable)
        val i = counterA + 107
        counterB = i % 128
        if (i % 2 == 0) throw NullPointerException()
    }

    private fun reportError(throwable: Throwable) {
        val i = counterA + 107
        counterB = i % 128
        val result = arrayOfNulls<Any>(1)
        decryptChars(true, "", intArrayOf(), result)
        // intern returns the canonical pooled instance of the decoded message.
        Timber.e(throwable, (result[0] as String).intern())
        counterA = (counterB + 71) % 128
    }

    // Decodes a string through helper methods that are resolved by reflection and cached by key.
    private fun decryptChars(param: Boolean, encryptedText: String?, order: IntArray, result: Array<Any?>) {
        // ISO_8859_1 maps each char to exactly one byte, so bytes[index] stays aligned with
        // chars[index] as a per-character flag.
        val bytes = encryptedText?.toByteArray(Charsets.ISO_8859_1)
        val helper = DecryptionCursor()
        // order is laid out as offset, length, shift and rotation count, in that order.
        val offset = order[0]
        val length = order[1]
        val shift = order[2]
        val times = order[3]
        var source = keyChars
        if (source != null) {
            seqB = (seqA + 71) % 128
            val decoded = CharArray(source.size)
            for (index in source.indices) {
                seqB = (seqA + 95) % 128
                val c = source[index]
                val decodedChar = try {
                    var method = ReflectionCache.methodCache[-1847803626]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (TextUtils.getTrimmedLength("") + 17297).toChar(),
                            222 - Color.red(0),
                            75 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache[-1847803626] = method
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the cause is
                    // rethrown to surface the helper's own exception.
                    throw e.cause ?: e
                }
                decoded[index] = decodedChar
            }
            source = decoded
        }
        var chars = CharArray(length)
        // offset + length must fit inside source, and chars then holds only that slice.
        System.arraycopy(source, offset, chars, 0, length)
        if (bytes != null) {
            val decoded = CharArray(length)
            helper.index = 0
            // prev starts at the zero char, so the first character is transformed against 0.
            var prev = '\u0000'
            while (helper.index < length) {
                val index = helper.index
                val c = chars[index]
                // A flag byte of 1 picks one two-argument helper and any other value picks a
                // second; both take the current char and the previously decoded char, so each
                // output depends on its predecessor.
                if (bytes[index].toInt() == 1) {
                    val decodedChar = try {
                        var method = ReflectionCache.methodCache[828937282]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val helperClass = ReflectionCache.loadClass(
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                View.resolveSize(0, 0) + 3296,
                                50 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
                            ) as Class<*>
                            val zero: Byte = 0
                            val name = decodeString(zero, (zero.toInt() or 8).toByte().toShort(), zero)
                            method = helperClass.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[828937282] = method
                        }
                        (method as Method).invoke(null, c.code, prev.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedChar
                } else {
                    val decodedChar = try {
                        var method = ReflectionCache.methodCache[-624221833]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val helperClass = ReflectionCache.loadClass(
                                ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 52955).toChar(),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2368,
                                45 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>
                            val zero: Byte = 0
                            val three = (zero + 3).toByte()
                            val name = decodeString(zero, three.toShort(), (three - 3).toByte())
                            method = helperClass.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[-624221833] = method
                        }
                        (method as Method).invoke(null, c.code, prev.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedChar
                }
                // Feeding the decoded char back as prev is what chains the next step to this one.
                prev = decoded[helper.index]
                try {
                    // The loop body never increments helper.index itself, so termination depends
                    // on this reflected call receiving the cursor.
                    var method = ReflectionCache.methodCache[718581620]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (346 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            2279 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            89 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        val zero: Byte = 0
                        method = helperClass.getMethod(
                            decodeString(zero, zero.toShort(), zero),
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionCache.methodCache[718581620] = method
                    }
                    // Advances the cursor.
                    (method as Method).invoke(null, helper, helper)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = decoded
        }
        if (times > 0) {
            val i = seqA + 55
            seqB = i % 128
            if (i % 2 == 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 1, copy, 1, length)
                System.arraycopy(copy, 1, chars, length * times, times)
                System.arraycopy(copy, times, chars, 1, length / times)
            } else {
                // Rotates left by times: for length 5 and times 2, split is 3, "abcde" becomes
                // "cdeab".
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - times
                System.arraycopy(copy, 0, chars, split, times)
                System.arraycopy(copy, times, chars, 0, split)
            }
        }
        // When param is true the characters are reordered into a new array of the same length.
        if (param) {
            val reversed = CharArray(length)
            helper.index = 0
            seqA = (seqB + 81) % 128
            while (helper.index < length) {
                val index = helper.index
                val i = seqB + 123
                seqA = i % 128
                if (i % 2 != 0) {
                    reversed[index] = chars[(length + index) ushr 1]
                } else {
                    // Mirrors the index, so for length 4 position 0 takes the char at 3 and
                    // position 3 takes the char at 0.
                    reversed[index] = chars[length - index - 1]
                }
                helper.index = index + 1
            }
            seqB = (seqA + 31) % 128
            chars = reversed
        }
        // Subtracts order[2] from every character code, so a shift of 3 turns 'd' into 'a'.
        if (shift > 0) {
            var index = 0
            while (true) {
                helper.index = index
                index = helper.index
                if (index >= length) break
                seqA = (seqB + 39) % 128
                chars[index] = chars[index] - order[2]
                index++
            }
        }
        // The string is returned through result[0] because the function itself returns Unit.
        result[0] = String(chars)
    }

    private fun initEncodedBytes() {
        encodedBytes = byteArrayOf()
    }

    private fun initKeyChars() {
        keyChars = charArrayOf()
    }
}
