/*
 * Supplies a singleton error callback that, given a Throwable, writes one fixed error message to
 * Timber instead of the throwable itself. The message is produced at runtime by decryptString, a
 * per-character cipher. Each step of that cipher is a method found by reflection on a class
 * returned by MethodRegistry.loadClass. Found methods are kept in MethodRegistry.methodCache under
 * fixed integer keys, so each lookup happens once. decodeSymbol builds the reflective method
 * names, and the static tables, keys and counters must be set in the companion init before any
 * decryption runs.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Implements Function1<Throwable, Unit> with Lambda arity 1, so INSTANCE can be passed wherever a
 * one-argument error handler returning Unit is expected.
 */
internal class IncodeWelcomeHandleDeviceStats2 internal constructor() : Lambda<Unit>(1), Function1<Throwable, Unit> {
    companion object {

        /**
         * Byte table that decodeSymbol reads only when it emits more than one byte; assigned once
         * in initEncodedData.
         */
        private var encodedData: ByteArray? = null
        private var encodedSeed = 0

        /**
         * Each key is XORed with the same 64-bit constant and folded into every output character
         * of decryptString, so changing any one of them changes all decrypted text.
         */
        private var KEY_CHAR = '\u0000'
        private var KEY_LONG = 0L
        private var KEY_INT = 0

        /**
         * The cipherSlot pair is stepped only inside decryptString, and the slot pair by the other
         * methods; every update adds a fixed amount to one slot and stores the result modulo 128
         * in the other, so values stay within 0..127.
         */
        private var cipherSlotA: Int = 0
        private var cipherSlotB: Int = 0
        private var slotA: Int = 0
        private var slotB: Int = 0

        @JvmField
        val INSTANCE: IncodeWelcomeHandleDeviceStats2

        /**
         * Runs once on class load; the byte table and keys are assigned before INSTANCE exists, so
         * any decryption reached through it sees them set.
         */
        init {
            initEncodedData()
            cipherSlotA = 0
            cipherSlotB = 1
            slotA = 0
            slotB = 1
            initKeys()
            INSTANCE = IncodeWelcomeHandleDeviceStats2()
            val i = slotA + 29
            slotB = i % 128
            if (i % 2 == 0) {
                val unused = 60 / 0
            }
        }

        private fun initEncodedData() {
            encodedData = byteArrayOf()
            encodedSeed = 109
        }

        private fun initKeys() {
            KEY_LONG = 8621834989084751524L
            KEY_INT = 1406180430
            KEY_CHAR = '\u9c4e'
        }

        // Builds a method name from the encoded byte table.
        private fun decodeSymbol(offset: Int, mask: Int, adder: Int): String {
            // The output holds len + 1 bytes; every caller here passes mask 0, so len is 0 and the
            // loop writes only the first byte before returning.
            val len = mask * 4
            var keyIndex = adder * 2 + 4
            // The first byte is offset + 117, e.g. offset 2 gives 119 and offset 3 gives 120, so
            // each lookup gets a distinct one-character name.
            var num = offset + 117
            val data = encodedData
            val output = ByteArray(len + 1)
            var outputIndex: Int
            if (data == null) {
                num = -num + len
                keyIndex++
                outputIndex = 0
            } else {
                outputIndex = 0
            }
            // Each later byte subtracts the next table byte from the running value; the loop stops
            // when the index reaches len.
            while (true) {
                output[outputIndex] = num.toByte()
                if (outputIndex == len) {
                    return String(output, Charsets.ISO_8859_1)
                }
                outputIndex++
                num = -data!![keyIndex] + num
                keyIndex++
            }
        }

        private fun logDeviceStatsError() {
            // The parity of the stepped counter picks between two decryptString calls that differ
            // in the seed shift and the length argument.
            val i = slotB + 91
            slotA = i % 128
            if (i % 2 != 0) {
                val message = decryptString("", (ViewConfiguration.getFadingEdgeLength() shr 35).toChar(), "", "", -16777216 shl Color.rgb(1, 0, 0))
                Timber.e(message.intern(), *arrayOfNulls<Any>(1))
            } else {
                // Color.rgb(0, 0, 0) is -16777216 (opaque black), so the length argument here is
                // 0.
                val message = decryptString("", (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), "", "", -16777216 - Color.rgb(0, 0, 0))
                Timber.e(message.intern())
            }
            val i1 = slotA + 43
            slotB = i1 % 128
            val i2 = i1 % 2
        }

        // Decodes an obfuscated string; the cipher steps are resolved reflectively and cached.
        private fun decryptString(key: String?, seed: Char, target: String?, source: String?, length: Int): String {
            // Works on copies of source and key, so the caller's strings are not modified, and it
            // yields one output char per target char. It needs non-null source, key and target,
            // and a key of at least three chars.
            val sourceChars: CharArray?
            if (source != null) {
                val i = cipherSlotB + 97
                cipherSlotA = i % 128
                if (i % 2 != 0) {
                    sourceChars = source.toCharArray()
                    val unused = 46 / 0
                } else {
                    sourceChars = source.toCharArray()
                }
            } else {
                sourceChars = null
            }
            val key2 = target?.toCharArray()
            val k: CharArray?
            if (key != null) {
                k = key.toCharArray()
                val i = cipherSlotB + 33
                cipherSlotA = i % 128
                val i2 = i % 2
            } else {
                k = null
            }
            val state = DecryptState()
            val sourceArray = CharArray(sourceChars!!.size)
            val keyBuffer = CharArray(k!!.size)
            sourceChars.copyInto(sourceArray, 0, 0, sourceChars.size)
            k.copyInto(keyBuffer, 0, 0, k.size)
            // Before the loop, the seed is mixed into only the first source char, and the length
            // into only the third key char.
            sourceArray[0] = (sourceArray[0].code xor seed.code).toChar()
            keyBuffer[2] = keyBuffer[2] + length
            val targetLength = key2!!.size
            val result = CharArray(targetLength)
            state.index = 0
            // In each pass, two reflective calls read a source and a target position from state, a
            // third updates state from the current source and key values, and a fourth derives a
            // new key char.
            while (state.index < targetLength) {
                val i = cipherSlotB + 47
                cipherSlotA = i % 128
                val i2 = i % 2
                val cache = MethodRegistry.methodCache
                val sourceIndex: Int
                val resolvedTargetIndex: Int
                try {
                    // Cache hits skip class loading and getMethod, so the reflective cost is paid
                    // once per key for the process.
                    var resolvedKey = cache[-1905834742]
                    if (resolvedKey == null) {
                        val cls = MethodRegistry.loadClass(
                            View.getDefaultSize(0, 0).toChar(),
                            869 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 79
                        ) as Class<*>
                        val b1 = 2.toByte()
                        val b2 = (b1 - 2).toByte()
                        resolvedKey = cls.getMethod(decodeSymbol(b1.toInt(), b2.toInt(), b2.toInt()), Any::class.java)
                        cache[-1905834742] = resolvedKey
                    }
                    sourceIndex = (resolvedKey as Method).invoke(null, state) as Int
                    var resolvedTarget = cache[1808040764]
                    if (resolvedTarget == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = MethodRegistry.loadClass(
                            View.MeasureSpec.getMode(0).toChar(),
                            2043 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 31
                        ) as Class<*>
                        val b1 = 0.toByte()
                        val b2 = b1
                        resolvedTarget = cls.getMethod(decodeSymbol(b1.toInt(), b2.toInt(), b2.toInt()), Any::class.java)
                        cache[1808040764] = resolvedTarget
                    }
                    resolvedTargetIndex = (resolvedTarget as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // state.index % 4 cycles over the first four source chars; for example, index 5
                // reads sourceArray[1].
                val sourceKeyValue = sourceArray[state.index % 4].code * 32718
                val sourceTargetValue = keyBuffer[sourceIndex]
                try {
                    var method = cache[1278871097]
                    if (method == null) {
                        val cls = MethodRegistry.loadClass(
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1812,
                            Color.argb(0, 0, 0, 0) + 34
                        ) as Class<*>
                        val b1 = 3.toByte()
                        val b2 = (b1 - 3).toByte()
                        val name = decodeSymbol(b1.toInt(), b2.toInt(), b2.toInt())
                        method = cls.getMethod(name, Any::class.java, Integer.TYPE, Integer.TYPE)
                        cache[1278871097] = method
                    }
                    (method as Method).invoke(null, state, sourceKeyValue, sourceTargetValue.code)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val targetKeyValue = sourceArray[resolvedTargetIndex].code * 32718
                val keyValue = keyBuffer[sourceIndex]
                val charValue: Char
                try {
                    var method = cache[-1206062489]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cls = MethodRegistry.loadClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            71 - Color.blue(0),
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 77
                        ) as Class<*>
                        method = cls.getMethod("", Integer.TYPE, Integer.TYPE)
                        cache[-1206062489] = method
                    }
                    charValue = (method as Method).invoke(null, targetKeyValue, keyValue.code) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Writing the new key char and state.key back at the target position makes each
                // later character depend on the earlier ones.
                keyBuffer[resolvedTargetIndex] = charValue
                val stateKey = state.key
                sourceArray[resolvedTargetIndex] = stateKey
                val index = state.index
                // The output char is state.key XOR the target char XOR the three keys, each first
                // XORed with the same 64-bit mask; only the low 16 bits survive the final toChar.
                result[index] = ((stateKey.code xor key2[index].code).toLong()
                    xor (KEY_LONG xor 0xc5d785653d09c4eL)
                    xor (KEY_INT.toLong() xor 0xc5d785653d09c4eL).toInt().toLong()
                    xor (KEY_CHAR.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = index + 1
                val i3 = cipherSlotB + 55
                cipherSlotA = i3 % 128
                val i4 = i3 % 2
            }
            return String(result)
        }
    }

    /**
     * The thrown value is never read; after stepping the counter, every call logs the same
     * decrypted message through logDeviceStatsError.
     */
    override fun invoke(thrown: Throwable) {
        val i = slotA + 101
        slotB = i % 128
        val i1 = i % 2
        logDeviceStatsError()
        if (i1 == 0) {
            throw NullPointerException()
        }
    }
}
