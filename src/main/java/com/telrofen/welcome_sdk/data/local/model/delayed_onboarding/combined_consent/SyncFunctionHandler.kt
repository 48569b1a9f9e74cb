/*
 * Turns a consent-signing response into a CombinedConsentResult. A successful response gives
 * SUCCESS with a true flag. Any other response gives ERROR with an IncodeGenericError whose
 * message is built by decode. decode makes two passes over the input characters, sharing one
 * CipherState. Each character step calls helper methods loaded by reflection and cached in
 * ReflectiveLoader.methodCache, so each method is looked up only once per process.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.combined_consent

import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectiveLoader
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode

import io.reactivex.Single
import io.reactivex.SingleSource

import java.lang.reflect.Method

internal class SyncFunctionHandler : Function1<ResponseSuccess, SingleSource<out CombinedConsentResult>> {
    override fun invoke(response: ResponseSuccess): SingleSource<out CombinedConsentResult> {
        if (response.isSuccess()) {
            return Single.just(CombinedConsentResult(ResultCode.SUCCESS, null, true))
        } else {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The key depends only on the sign of the uptime. Uptime is normally positive after
            // boot, which gives 6522 - 1 = 6521.
            val key = 6522 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val out = arrayOfNulls<Any>(1)
            decode("", key, out)
            // decode always fills out[0] with a String or throws, so the cast succeeds once decode
            // returns.
            val message = (out[0] as String).intern()
            return Single.just(CombinedConsentResult(ResultCode.ERROR, IncodeGenericError(message)))
        }
    }

    companion object {
        private val nameBytes: ByteArray? = byteArrayOf()
        private val cipherKey = -6141708222856604149L

        /**
         * One stateless instance, shared by every CombinedConsentSynchronizer through flatMap.
         */
        internal val instance = SyncFunctionHandler()

        // Builds a method name from the nameBytes table.
        private fun decodeName(base: Byte, offset: Short, length: Short): String {
            // Writes length * 3 + 1 bytes. The first byte comes from offset, and each later byte
            // subtracts the next nameBytes entry from a running value. With all-zero arguments, as
            // at the call below, last is 0, so the loop returns after one byte and never reads
            // nameBytes.
            var value = offset * 3 + 122
            var position = 4 - base * 3
            val source = nameBytes
            val last = length * 3
            val bytes = ByteArray(last + 1)
            var index = -1
            if (source == null) {
                value += -last
                position++
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value += -source!![position]
                position++
            }
        }

        // Decodes an obfuscated string into out[0] using reflectively loaded helpers.
        private fun decode(text: String, key: Int, out: Array<Any?>) {
            // Each character passes through the reflective transform, which gets the shared state
            // twice, and is then XORed with a fixed mask. The second pass turns the stored codes
            // back into characters.
            val chars = text.toCharArray()
            val state = CipherState()
            state.key = key.toChar()
            val length = chars.size
            val codes = LongArray(length)
            state.index = 0
            try {
                // The loop never increments state.index itself. It ends only because the advance
                // method invoked at the bottom moves the index forward.
                while (state.index < chars.size) {
                    val i = state.index
                    val methodCache = ReflectiveLoader.methodCache
                    // Check the cache first. On a miss, load the class, resolve the method and
                    // store it, so later characters skip reflection.
                    var transform = methodCache[-1776818412]
                    if (transform == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val type = ReflectiveLoader.loadClass(
                            ((ViewConfiguration.getTapTimeout() shr 16) + 37800).toChar(),
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 669,
                            74 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val seed: Byte = 0
                        transform = type.getMethod(
                            decodeName(seed, seed.toShort(), seed.toShort()),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        methodCache[-1776818412] = transform
                    }
                    val transformed = (transform as Method).invoke(null, chars[i].code, state, state) as Long
                    // The two constants are combined on every character to form the XOR mask
                    // applied to the transformed value.
                    codes[i] = transformed xor (cipherKey xor 0x5b061f33ee7c233bL)
                    var advance = methodCache[1807630302]
                    if (advance == null) {
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        advance = (ReflectiveLoader.loadClass(
                            TextUtils.indexOf("", "", 0).toChar(),
                            TextUtils.indexOf("", '0') + 370,
                            75 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[1807630302] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                val result = CharArray(length)
                // Resets the shared index so the second pass walks the same positions from the
                // start.
                state.index = 0
                while (state.index < chars.size) {
                    val i = state.index
                    // toInt().toChar() keeps only the low 16 bits of each code.
                    result[i] = codes[i].toInt().toChar()
                    val methodCache = ReflectiveLoader.methodCache
                    var advance = methodCache[1807630302]
                    if (advance == null) {
                        advance = (ReflectiveLoader.loadClass(
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            369 - (ViewConfiguration.getTapTimeout() shr 16),
                            View.combineMeasuredStates(0, 0) + 75
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[1807630302] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                }
                out[0] = String(result)
            } catch (e: Throwable) {
                // Method.invoke wraps failures in InvocationTargetException. Rethrowing the cause
                // surfaces the helper's own exception, and the throwable itself is used when there
                // is no cause.
                throw e.cause ?: e
            }
        }
    }
}
