/*
 * Acts as a one-argument failure callback. invoke logs the throwable through Timber with a message
 * built at call time, then forwards the throwable to the FetchFlowsListener if one was given.
 * decodeChars builds that message: it maps each input char to a long through a reflected method,
 * XORs the long with a key derived from cipherKey, and keeps the low 16 bits as the output char.
 * Reflected methods are looked up once and kept in CipherRuntime.methodCache, the same cache the
 * consent callback uses.
 */
package com.telrofen.welcome_sdk

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Logs a failure to fetch all flows and passes it on to the listener.
 */
internal class FetchAllFlowsCallback(private var listener: IncodeWelcome.FetchFlowsListener?) : Lambda<Unit>(1), (Throwable) -> Unit {
    //region Cipher
    companion object {
        private var cachedObfuscatedRuntimeCharSequences: ByteArray? = ByteArray(0)
        private var mask: Int = 254
        /**
         * decodeChars XORs this value with a fixed constant and XORs the result into every code
         * the reflected method returns.
         */
        private var cipherKey: Long = 5435040844184847041L

        /**
         * Builds a string of byte-sized chars. The first char is a key derived from index, and
         * each later char subtracts the next source byte after position is pre-incremented. With
         * all-zero arguments textLength is 1, so source is never read.
         */
        private fun decodeString(seed: Int, bytesMask: Short, index: Byte): String {
            var key = index * 2 + 122
            var position = 3 - seed * 4
            val textLength = bytesMask * 2 + 1
            val source = cachedObfuscatedRuntimeCharSequences
            val byteCharArr = ByteArray(textLength)
            // With no source, key is replaced by textLength - key before the first store.
            if (source == null) {
                key = textLength - key
            }
            var i = 0
            while (true) {
                byteCharArr[i] = key.toByte()
                if (++i == textLength) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(textLength) { (byteCharArr[it].toInt() and 0xff).toChar() })
                }
                position++
                key -= source!![position]
            }
        }

        private fun decodeChars(text: String, initCode: Int, stackArray: Array<Any?>) {
            val charArray = text.toCharArray()
            val holder = SeededIndexHolder()
            // seed is set before any reflected call, so the per-char method receives initCode
            // through holder.
            holder.seed = initCode
            val length = charArray.size
            val codes = LongArray(length)
            holder.index = 0
            while (holder.index < charArray.size) {
                val position = holder.index
                val code = charArray[position]
                val value: Long
                try {
                    var method = CipherRuntime.methodCache[-1776818412]
                    if (method == null) {
                        val cls = CipherRuntime.loadClass(
                            (37800 - TextUtils.getOffsetAfter("", 0)).toChar(),
                            668 - TextUtils.lastIndexOf("", '0', 0, 0),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 74
                        ) as Class<*>
                        val zero: Byte = 0
                        method = cls.getMethod(
                            decodeString(zero.toInt(), zero.toShort(), zero),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        CipherRuntime.methodCache[-1776818412] = method
                    }
                    // The reflected method receives the char code plus holder twice and returns a
                    // Long; it is looked up once and cached under -1776818412.
                    value = (method as Method).invoke(null, code.code, holder, holder) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Only the low 16 bits of this long survive, because the second pass truncates it
                // with toInt().toChar().
                codes[position] = value xor (cipherKey xor 0x5b061f33ee7c233bL)
                try {
                    // holder.index changes only through this reflected call, so both passes depend
                    // on it to move forward and end; both look it up under slot 1807630302.
                    var method = CipherRuntime.methodCache[1807630302]
                    if (method == null) {
                        method = (CipherRuntime.loadClass(
                            View.resolveSize(0, 0).toChar(),
                            369 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 75
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        CipherRuntime.methodCache[1807630302] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass starts only after every code is computed. It resets holder.index to
            // 0 so that the same stepping method walks the array again.
            val decoded = CharArray(length)
            holder.index = 0
            while (holder.index < charArray.size) {
                val position = holder.index
                decoded[position] = codes[position].toInt().toChar()
                try {
                    var method = CipherRuntime.methodCache[1807630302]
                    if (method == null) {
                        method = (CipherRuntime.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 369,
                            KeyEvent.normalizeMetaState(0) + 75
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        CipherRuntime.methodCache[1807630302] = method
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            stackArray[0] = String(decoded)
        }
    }
    //endregion

    override fun invoke(p1: Throwable) = onFailure(p1)

    private fun onFailure(e: Throwable) {
        val stackArray = arrayOfNulls<Any>(1)
        // The second argument becomes holder.seed inside decodeChars; the decoded text is used as
        // the log message.
        decodeChars("", 35677 - View.resolveSizeAndState(0, 0, 0), stackArray)
        // intern() returns the pooled instance of the message, and Timber.e logs it together with
        // the throwable.
        Timber.e(e, (stackArray[0] as String).intern())

        // With a null listener the failure is only logged.
        listener?.onError(e)
    }
}
