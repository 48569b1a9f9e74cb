/*
 * Takes a CurpValidationResult as a one-argument Kotlin function, logs it through Timber with a
 * format string built at runtime, and then routes it by result code. A success goes to the
 * callback, while an error or a user cancellation goes to the listener. The welcome's module
 * disposables are cleared on an error, on a cancellation and on a final successful attempt. The
 * companion holds mutable static state shared by every instance: a byte table, a key and counters
 * that each call updates. decodeChars builds text by passing each character through methods looked
 * up by reflection and cached in CipherLoader.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.util.Consumer
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Extends Lambda with arity 1 and implements Function1, so an instance can be passed wherever a
 * (CurpValidationResult) -> Unit is expected.
 */
internal class CurpValidationHandler(
    private val callback: Consumer<CurpValidationResult>,
    private val welcome: IncodeWelcome,
    private val listener: BaseListener
) : Lambda<Unit>(1), Function1<CurpValidationResult, Unit> {
    companion object {
        /**
         * decodeString reads successive bytes from this table; a null table takes the other start
         * path there.
         */
        private var encodedData: ByteArray? = byteArrayOf()
        private var encodedSeed = 19
        private var lastIndex = 0
        private var callIndex = 1
        private var counterA = 0
        private var counterB = 1
        /**
         * decodeChars XORs this with a constant to form the seed for DecodeState.prepare, and
         * passes it unchanged as the third argument of each per-character reflective call.
         */
        private var keyLong = -2290649993066403136L

        // Builds a string from the encoded byte table, one byte per character.
        private fun decodeString(i: Int, s: Short, i1: Int): String {
            var k = i1 * 4 + 114
            val bs = encodedData
            var index = s * 3 + 4
            val len = 1 - i * 3
            val arr = ByteArray(len)
            var pos: Int
            if (bs == null) {
                val next = index + 1
                pos = 0
                k = -index + k
                index = next
            } else {
                pos = 0
            }
            // Each later byte is the previous value minus the next table byte, so the output is a
            // running difference over the table.
            while (true) {
                arr[pos] = k.toByte()
                if (++pos == len) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // len.
                    return String(arr, Charsets.ISO_8859_1)
                }
                val b = bs!![index]
                index++
                k = -b + k
            }
        }

        // Decodes the given characters through reflectively loaded helpers and stores the result in os[0].
        private fun decodeChars(s: String?, i: Int, os: Array<Any?>) {
            val chars: CharArray?
            if (s != null) {
                val i1 = callIndex + 91
                lastIndex = i1 % 128
                val i2 = i1 % 2
                chars = s.toCharArray()
            } else {
                chars = null
            }
            val state = DecodeState()
            // The first four chars of the prepared array act as a repeating mask and are left out
            // of the returned string.
            val decoded = DecodeState.prepare(keyLong xor 0xfe685000cebaf12cUL.toLong(), chars, i)
            state.index = 4
            while (true) {
                val index = state.index
                if (index >= decoded.size) {
                    break
                }
                // offset is the position in the output, four less than the position in the
                // prepared array.
                val i1 = index - 4
                state.offset = i1
                // Each char is XORed with one of the four leading chars, chosen by index % 4.
                val l = (decoded[index].code xor decoded[index % 4].code).toLong()
                val l1 = i1.toLong()
                val l2 = keyLong
                val charValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = l2
                    args[1] = l1
                    args[0] = l
                    val cache = CipherLoader.methodCache
                    // On a cache miss, the class is loaded and its method is looked up, then
                    // stored under the same key for later calls.
                    var method = cache.get(1991269357)
                    if (method == null) {
                        val c = View.resolveSizeAndState(0, 0, 0).toChar()
                        val i2 = MotionEvent.axisFromString("") + 1572
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        // The three loadClass arguments come from platform calls; the
                        // zoom-controls timeout is reduced to its sign (-1, 0 or 1) before 77 is
                        // added.
                        val loaded = CipherLoader.loadClass(
                            c, i2,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 77
                        ) as Class<*>
                        val b1 = 0.toByte()
                        val b2 = b1
                        val name = decodeString(b1.toInt(), b2.toShort(), b2.toInt())
                        val longType = Long::class.javaPrimitiveType
                        method = loaded.getMethod(name, longType, longType, longType)
                        cache.put(1991269357, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause of a reflection failure, so the caller sees the invoked
                    // method's own exception instead of the wrapper.
                    throw e.cause ?: e
                }
                // Writes the char back in place, so the final string sees the transformed value.
                decoded[index] = charValue
                try {
                    // The loop never changes state.index itself, so progress depends on this call
                    // updating it through the passed state.
                    val args = arrayOf<Any?>(state, state)
                    val cache = CipherLoader.methodCache
                    var method = cache.get(593258491)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (CipherLoader.loadClass(
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                            Color.red(0) + 3690,
                            62 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(593258491, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i2 = callIndex + 17
                lastIndex = i2 % 128
                val i3 = i2 % 2
            }
            // Skips the four leading mask chars.
            os[0] = String(decoded, 4, decoded.size - 4)
        }
    }

    /**
     * Handles the result of the CURP validation: a success is forwarded to the callback,
     * an error or a cancellation is reported to the listener, and the module flow ends
     * on errors, cancellations or the final attempt.
     *
     * @param result can either be an error, a success or a user cancelled result.
     */
    private fun handleResult(result: CurpValidationResult) {
        val i = counterA + 125
        counterB = i % 128
        val i1 = i % 2
        // The parity of the shared counter picks a logging path. In the other path, the decode
        // argument is 1 minus the sign of the maximum volume, which is 0 when that volume is
        // positive.
        if (i1 == 0) {
            AudioTrack.getMaxVolume()
            val os = arrayOfNulls<Any>(1)
            decodeChars("", 0, os)
            val message = (os[0] as String).intern()
            val args = arrayOfNulls<Any>(0)
            args[1] = result
            Timber.d(message, *args)
        } else {
            val maxVolume = AudioTrack.getMaxVolume()
            val i2 = 1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val os = arrayOfNulls<Any>(1)
            decodeChars("", i2, os)
            Timber.d((os[0] as String).intern(), result)
        }
        // Result codes other than these three are ignored: nothing reaches the callback or the
        // listener, and nothing is cleared.
        when (result.resultCode) {
            ResultCode.SUCCESS -> {
                callback.accept(result)
                // A non-final success leaves the module's subscriptions running.
                if (result.isFinalAttempt) {
                    welcome.moduleCompositeDisposable.clear()
                }
            }
            ResultCode.ERROR -> {
                listener.onError(welcome.getResultError(result))
                welcome.moduleCompositeDisposable.clear()
            }
            ResultCode.USER_CANCELLED -> {
                listener.onUserCancelled()
                welcome.moduleCompositeDisposable.clear()
            }
            else -> {
            }
        }
    }

    /**
     * Updates the shared counters before and after delegating; handleResult reads them to choose
     * its logging path.
     */
    override fun invoke(result: CurpValidationResult) {
        val i = counterB + 119
        counterA = i % 128
        val i1 = i % 2
        handleResult(result)
        val i2 = counterB + 41
        counterA = i2 % 128
        val i3 = i2 % 2
    }
}
