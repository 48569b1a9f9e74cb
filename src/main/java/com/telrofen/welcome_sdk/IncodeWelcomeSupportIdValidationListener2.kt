/*
 * Error callback for the same ID validation flow. It disposes the old-API subscriptions, logs the
 * throwable with a message string built at runtime by decodeString, then forwards the throwable to
 * the listener. The companion holds the byte table and key that the decoding uses. decodeString
 * looks up two helper methods by reflection and caches them by integer id, and buildName builds
 * one helper's method name from the table.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import timber.log.Timber
import java.lang.reflect.Method
import kotlin.math.sign

internal class IncodeWelcomeSupportIdValidationListener2(
    private val welcome: IncodeWelcome,
    private val listener: IncodeWelcome.OnboardingListener
) : Function1<Throwable, Unit> {
    public override fun invoke(throwable: Throwable) {
        welcome.compositeDisposableOldIdApi.dispose()
        // This single-slot array is an out parameter, because decodeString returns its text
        // through result[0].
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", TextUtils.getCapsMode("", 0, 0), decoded)
        // listener.onError runs only after decoding and logging have finished without throwing.
        Timber.e(throwable, (decoded[0] as String).intern())
        listener.onError(throwable)
    }

    companion object {
        private val nameTable: ByteArray? = byteArrayOf()
        private val stringKey: Long = -788062309138250538L

        // Builds a method name from the byte table; each char is the low byte of the running sum
        @JvmStatic
        private fun buildName(start: Byte, length: Byte, base: Byte): String {
            // The output has last + 1 bytes, indexes 0 through last inclusive; with length 0 the
            // loop writes one byte and returns before it reads the table.
            val last = length * 2
            var value = base * 4 + 114
            val table = nameTable
            // Each character after the first adds table[position] to the running value, and
            // position moves forward by one per character.
            var position = 3 - start * 3
            val bytes = ByteArray(last + 1)
            var i = 0
            // A null table shifts the starting value by the initial position.
            if (table == null) {
                value = position + value
            }
            while (true) {
                bytes[i] = value.toByte()
                position++
                if (i == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                i++
                value = table!![position] + value
            }
        }

        // Decodes an obfuscated string literal; the per-char mixing steps are resolved through reflection
        @JvmStatic
        private fun decodeString(encoded: String?, seed: Int, result: Array<Any?>) {
            val chars = encoded?.toCharArray()
            val state = CipherState()
            val decoded = CipherState.prepare(stringKey xor 0xFE685000CEBAF12CuL.toLong(), chars, seed)
            // The first four chars of decoded serve as a repeating mixing key, so the output
            // starts at index 4.
            state.index = 4
            while (state.index < decoded.size) {
                val index = state.index
                state.offset = index - 4
                // Each char is XORed with key char index % 4, so index 6 uses decoded[2], with
                // offset 2 passed along as position.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val position = state.offset.toLong()
                try {
                    val methodCache = ReflectionCache.methodCache
                    // Methods are cached by integer id, so each reflective lookup happens once and
                    // later chars reuse the Method.
                    var mixMethod = methodCache.get(1991269357)
                    if (mixMethod == null) {
                        val mixClass = ReflectionCache.loadClass(
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1570 - Process.getGidForName(""),
                            79 - SystemClock.elapsedRealtime().sign
                        ) as Class<*>
                        val longType = java.lang.Long.TYPE
                        mixMethod = mixClass.getMethod(buildName(0, 0, 0), longType, longType, longType)
                        methodCache.put(1991269357, mixMethod)
                    }
                    decoded[index] = (mixMethod as Method).invoke(null, mixed, position, stringKey) as Char
                    var advanceMethod = methodCache.get(593258491)
                    if (advanceMethod == null) {
                        advanceMethod = (ReflectionCache.loadClass(
                            Color.green(0).toChar(),
                            (ViewConfiguration.getLongPressTimeout() shr 16) + 3690,
                            62 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache.put(593258491, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflection wraps helper failures, so the cause is rethrown to let callers
                    // see the helper's own exception.
                    throw e.cause ?: e
                }
            }
            // The four key chars are dropped from the returned string.
            result[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
