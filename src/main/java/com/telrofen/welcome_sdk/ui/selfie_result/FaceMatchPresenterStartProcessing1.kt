/*
 * Turns an error from the face-match flow into a successful Single carrying a FaceMatchResult with
 * ResultCode.ERROR, after logging the Throwable through Timber. The shared INSTANCE is the
 * function value; its untyped invoke casts to Throwable and delegates to the typed one. The log
 * message comes from decryptBuffer. It maps the keyChars table through one reflected helper and
 * derives a transform key from keyValue through another. It then decodes one of three inputs,
 * chosen by the flags that initKeys sets. Reflected methods are resolved through
 * MethodRegistry.loadClass on first use and kept in MethodRegistry.methodCache.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.MethodRegistry
import com.telrofen.welcome_sdk.TableCharCipher
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Single
import io.reactivex.SingleSource
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal class FaceMatchPresenterStartProcessing1 : Lambda<SingleSource<out FaceMatchResult>>(1),
    Function1<Any?, SingleSource<out FaceMatchResult>> {

    override fun invoke(value: Any?): SingleSource<out FaceMatchResult> {
        // After the companion init, flagB is 17, so counter is 18 and flagA becomes 18. flagB is
        // assigned only in that init, so this sum stays the same on every call.
        val counter = flagB + 1
        flagA = counter % 128
        val parity = counter % 2
        val result = invoke(value as Throwable)
        val endCounter = flagB + 65
        flagA = endCounter % 128
        val endParity = endCounter % 2
        return result
    }

    fun invoke(e: Throwable): SingleSource<out FaceMatchResult> {
        // Color.green(0) is 0, so seed is 127, which decryptBuffer combines with each input value
        // before indexing the character table.
        val seed = Color.green(0) + 127
        val output = arrayOfNulls<Any>(1)
        decryptBuffer("", null, null, seed, output)
        Timber.e(e, (output[0] as String).intern())
        // Single.just emits the error result as a success, so subscribers get a FaceMatchResult
        // instead of an onError signal.
        val result = Single.just(FaceMatchResult(ResultCode.ERROR, e))
        // With flagB fixed at 17, counter is 50 and flagA becomes 50. The even value skips the
        // ArithmeticException.
        val counter = flagB + 33
        flagA = counter % 128
        if (counter % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return result
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var seedCount = 0
        /**
         * This is the character table indexed by each input value combined with offset.
         * decryptBuffer remaps every entry through a reflected Int-to-Char method into a local
         * copy, leaving this field unchanged.
         */
        private var keyChars: CharArray? = null
        /**
         * useKeyChars and reversed pick the decode path. useKeyChars selects the byte input;
         * otherwise, reversed selects charInput, and both flags false selects indexInput.
         */
        private var useKeyChars = false
        private var reversed = false
        /**
         * This is passed through a reflected Int-to-Int method to get transformKey, which each
         * output path then applies to every table character.
         */
        private var keyValue = 0
        private var flowCounterA = 0
        private var flowCounterB = 0
        private var flagA = 0
        private var flagB = 0

        /**
         * This instance is created in the companion init after initKeys, so the decoder settings
         * are in place before it can be used.
         */
        @JvmField
        val INSTANCE: FaceMatchPresenterStartProcessing1

        /**
         * The fields are declared above this block, so their defaults are written first and then
         * replaced here. Declaring them below with initializers would reset these values after
         * init.
         */
        init {
            initEncoded()
            flowCounterA = 0
            flowCounterB = 1
            flagA = 0
            flagB = 1
            initKeys()
            INSTANCE = FaceMatchPresenterStartProcessing1()
            val counter = flagA + 17
            flagB = counter % 128
            val parity = counter % 2
        }

        /**
         * The first byte is 104 - 2 * valueSeed, later bytes subtract successive encodedBytes
         * entries starting at index start + 5, and the length is 1 - 4 * lengthSeed. Every call
         * here passes lengthSeed 0, so the result is one character and encodedBytes is not read.
         * The two call patterns pass valueSeed 0 or 1, so their values differ by 2.
         */
        private fun decodeMethodName2(start: Int, valueSeed: Int, lengthSeed: Byte): String {
            var value = 104 - valueSeed * 2
            val source = encodedBytes
            var offset = start + 4
            val scaledLength = lengthSeed * 4
            val result = ByteArray(1 - scaledLength)
            val lastPosition = 0 - scaledLength
            var position = 0
            if (source == null) {
                value += -lastPosition
            }
            while (true) {
                result[position] = value.toByte()
                offset++
                if (position == lastPosition) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                position++
                value += -source!![offset]
            }
        }

        // Decodes one of the given inputs and stores the resulting string in output[0]
        private fun decryptBuffer(input: String?, charInput: String?, indexInput: IntArray?, offset: Int, output: Array<Any?>) {
            // Both optional inputs are converted up front, but only the selected path dereferences
            // its own input with !!. A null input on that path throws NullPointerException.
            val chars = charInput?.toCharArray()
            val bytes = input?.toByteArray(Charsets.ISO_8859_1)
            val state = TableCharCipher()
            var table = keyChars
            // The table is remapped into a fresh array on each call, and an empty table yields an
            // empty mapping.
            if (table != null) {
                val counter = flowCounterB + 5
                flowCounterA = counter % 128
                val parity = counter % 2
                val length = table.size
                val mapped = CharArray(length)
                for (position in 0 until length) {
                    val loopCounter = flowCounterA + 109
                    flowCounterB = loopCounter % 128
                    val loopParity = loopCounter % 2
                    val c = table[position]
                    val charValue = try {
                        val cache = MethodRegistry.methodCache
                        // Resolved on first use and cached under a fixed key, so later table
                        // entries reuse the same Method.
                        var method = cache[1031906840]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (MethodRegistry.loadClass(
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar(),
                                (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1) + 70,
                                78 - Color.green(0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[1031906840] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the reflection wrapper so callers see the helper's own
                        // exception.
                        throw e.cause ?: e
                    }
                    mapped[position] = charValue
                }
                table = mapped
            }
            val keyArgument = keyValue
            val transformKey = try {
                val cache = MethodRegistry.methodCache
                var method = cache[-1746523774]
                if (method == null) {
                    val defaultSize = View.getDefaultSize(0, 0).toChar()
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val lookupClass = MethodRegistry.loadClass(
                        defaultSize,
                        3019 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 45
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    // The method name comes from decodeMethodName2 with start -1, valueSeed 0 and
                    // lengthSeed 0.
                    method = lookupClass.getMethod(decodeMethodName2(first.toInt(), second.toInt(), second), Int::class.javaPrimitiveType)
                    cache[-1746523774] = method
                }
                (method as Method).invoke(null, keyArgument) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // initKeys sets useKeyChars to true, so as configured this byte path runs.
            if (useKeyChars) {
                val byteCount = bytes!!.size
                state.length = byteCount
                val result = CharArray(byteCount)
                state.index = 0
                while (true) {
                    // The loop rereads state.index each round but does not increment it here;
                    // progress depends on the reflected (state, state) call after each character.
                    val position = state.index
                    var length = state.length
                    if (position >= length) {
                        output[0] = String(result)
                        return
                    }
                    // On a first call with non-empty input, the table step sets flowCounterA to 1
                    // + 5 = 6, so counter is 27. Because 27 is odd, the else branch runs.
                    val counter = flowCounterA + 21
                    flowCounterB = counter % 128
                    if (counter % 2 == 0) {
                        result[position] = (table!![bytes[length shr position] + offset].code shr transformKey).toChar()
                        try {
                            val cache = MethodRegistry.methodCache
                            // All four helper sites use cache key -1236962569, so whichever branch
                            // runs first resolves the method and the others reuse it. Their
                            // loadClass arguments are evaluated only on that first miss.
                            var method = cache[-1236962569]
                            if (method == null) {
                                val lookupClass = MethodRegistry.loadClass(
                                    Color.blue(0).toChar(),
                                    1812 - View.resolveSizeAndState(0, 0, 0),
                                    33 - TextUtils.indexOf("", '0')
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (-first).toByte()
                                method = lookupClass.getMethod(decodeMethodName2(first.toInt(), second.toInt(), (second - 1).toByte()), Any::class.java, Any::class.java)
                                cache[-1236962569] = method
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        // Decrementing the local copy of length makes the read bytes[length - 1 -
                        // position], so output runs from the last input byte backwards. With three
                        // bytes, position 0 reads bytes[2]. Bytes from toByteArray are signed, so
                        // a byte of -1 with offset 127 indexes table[126].
                        length--
                        result[position] = (table!![bytes[length - position] + offset].code - transformKey).toChar()
                        try {
                            val cache = MethodRegistry.methodCache
                            var method = cache[-1236962569]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val complexToFloat1 = TypedValue.complexToFloat(0)
                                val lookupClass = MethodRegistry.loadClass(
                                    ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                                    1812 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                    (if (complexToFloat1 > 0.0f) 1 else if (complexToFloat1 == 0.0f) 0 else -1) + 34
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (-first).toByte()
                                method = lookupClass.getMethod(decodeMethodName2(first.toInt(), second.toInt(), (second - 1).toByte()), Any::class.java, Any::class.java)
                                cache[-1236962569] = method
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            } else {
                // With both flags false, the indexInput array is decoded instead. This loop
                // advances state.index itself rather than through a reflected call.
                if (!reversed) {
                    val count = indexInput!!.size
                    state.length = count
                    val result = CharArray(count)
                    state.index = 0
                    while (true) {
                        var position = state.index
                        var length = state.length
                        if (position >= length) {
                            break
                        }
                        val counter = flowCounterA + 97
                        flowCounterB = counter % 128
                        if (counter % 2 == 0) {
                            result[position] = (table!![indexInput[length - position] + offset].code % transformKey).toChar()
                            position = position shl 1
                        } else {
                            // As in the byte path, position 0 reads the last index, but here
                            // offset is subtracted from each value before the table lookup.
                            length--
                            result[position] = (table!![indexInput[length - position] - offset].code - transformKey).toChar()
                            position++
                        }
                        state.index = position
                    }
                    output[0] = String(result)
                    return
                }
                // This charInput path is taken when reversed is true and useKeyChars is false. It
                // reads characters from the end and subtracts offset from each code.
                val count = chars!!.size
                state.length = count
                val result = CharArray(count)
                state.index = 0
                val counter = flowCounterB + 101
                flowCounterA = counter % 128
                val parity = counter % 2
                while (true) {
                    val position = state.index
                    var length = state.length
                    if (position >= length) {
                        output[0] = String(result)
                        return
                    }
                    val loopCounter = flowCounterA + 37
                    flowCounterB = loopCounter % 128
                    if (loopCounter % 2 == 0) {
                        result[position] = (table!![chars[length shl position].code / offset].code * transformKey).toChar()
                        try {
                            val cache = MethodRegistry.methodCache
                            var method = cache[-1236962569]
                            if (method == null) {
                                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val lookupClass = MethodRegistry.loadClass(
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                    1811 - KeyEvent.getModifierMetaStateMask().toByte(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 34
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (-first).toByte()
                                method = lookupClass.getMethod(decodeMethodName2(first.toInt(), second.toInt(), (second - 1).toByte()), Any::class.java, Any::class.java)
                                cache[-1236962569] = method
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        length--
                        result[position] = (table!![chars[length - position].code - offset].code - transformKey).toChar()
                        try {
                            val cache = MethodRegistry.methodCache
                            var method = cache[-1236962569]
                            if (method == null) {
                                val lookupClass = MethodRegistry.loadClass(
                                    View.combineMeasuredStates(0, 0).toChar(),
                                    1811 - ImageFormat.getBitsPerPixel(0),
                                    TextUtils.getOffsetBefore("", 0) + 34
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (-first).toByte()
                                method = lookupClass.getMethod(decodeMethodName2(first.toInt(), second.toInt(), (second - 1).toByte()), Any::class.java, Any::class.java)
                                cache[-1236962569] = method
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
            }
        }

        /**
         * Sets the table, key and flags that decide how decryptBuffer decodes, so it must run
         * before INSTANCE is used.
         */
        private fun initKeys() {
            keyChars = charArrayOf()
            keyValue = -1633322843
            reversed = true
            useKeyChars = true
        }

        /**
         * encodedBytes is the source that decodeMethodName2 reads for names longer than one
         * character.
         */
        private fun initEncoded() {
            encodedBytes = byteArrayOf()
            seedCount = 12
        }
    }
}
