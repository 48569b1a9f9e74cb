/*
 * Binds a FaceMatchContract.View's setupInitialState to a given receiver as a one-argument Kotlin
 * function reference, so it can be passed wherever a Function1 is expected. The untyped invoke
 * casts its argument to FaceMatchContract.ViewState and forwards it to the typed invoke, which
 * calls the receiver. The reference's name and signature strings come from decryptArg, which runs
 * KeyedCharCipher and two helper methods resolved by reflection and cached in
 * MethodRegistry.methodCache. Every call updates the shared counters flagA and flagB and checks
 * their parity.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.MethodRegistry
import com.telrofen.welcome_sdk.KeyedCharCipher
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature arguments are computed by decryptArg in the super-constructor call, after
 * the companion init has already set key and encodedData.
 */
internal class FaceMatchPresenterSetupInitialViewState2(target: Any?) : FunctionReferenceImpl(
    1,
    target,
    FaceMatchContract.View::class.java,
    decryptArg(ExpandableListView.getPackedPositionGroup(0L)),
    decryptArg(View.MeasureSpec.getSize(0)),
    0
), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // On a first call, flagA is 0, so counter is 69 and flagB becomes 69. The typed invoke
        // then leaves flagA at 68, so endCounter is 193 and flagB is 65. Because 193 is odd, Unit
        // is returned.
        val counter = flagA + 69
        flagB = counter % 128
        val parity = counter % 2
        invoke(value as FaceMatchContract.ViewState)
        val endCounter = flagA + 125
        flagB = endCounter % 128
        if (endCounter % 2 == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    fun invoke(state: FaceMatchContract.ViewState) {
        val counter = flagA + 113
        flagB = counter % 128
        val parity = counter % 2
        (receiver as FaceMatchContract.View).setupInitialState(state)
        // On a first call, counter is 113, so flagB becomes 113 and endCounter is 196. flagA
        // becomes 68, and because only an odd endCounter throws, the call returns normally.
        val endCounter = flagB + 83
        flagA = endCounter % 128
        if (endCounter % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        private var encodedData: ByteArray? = null
        private var encodedSeed = 0
        private var lastIndex = 0
        private var callIndex = 0
        private var flagA = 0
        private var flagB = 0
        /**
         * decryptString XORs this with a constant before KeyedCharCipher.prepare, and it passes
         * the value unchanged as the third argument of the reflected per-character method.
         */
        private var key = 0L

        init {
            initEncoded()
            lastIndex = 0
            callIndex = 1
            flagA = 0
            flagB = 1
            key = -1192837263850935834L
        }

        /**
         * Builds a string one byte at a time. The first byte is 2 * valueSeed + 114, each later
         * byte subtracts the next encodedData entry from the running value, and the length is 1 -
         * 3 * lengthSeed. With all seeds zero, as at its one call site, the array has one slot and
         * the loop returns before reading encodedData.
         */
        private fun decodeMethodName(lengthSeed: Byte, valueSeed: Byte, offsetSeed: Byte): String {
            var value = valueSeed * 2 + 114
            val scaledLength = lengthSeed * 3
            var offset = 3 - offsetSeed * 4
            val source = encodedData
            val result = ByteArray(1 - scaledLength)
            val lastPosition = 0 - scaledLength
            var position = 0
            if (source == null) {
                value = -value + offset
            }
            while (true) {
                result[position] = value.toByte()
                offset++
                if (position == lastPosition) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val delta = source!![offset]
                position++
                value = -delta + value
            }
        }

        // Decodes the given input and stores the resulting string in output[0]
        private fun decryptString(input: String?, seed: Int, output: Array<Any?>) {
            // lastIndex is assigned only in the companion init, so counter is 37 and callIndex
            // becomes 37. Because 37 is odd, decoding goes on.
            val counter = lastIndex + 37
            callIndex = counter % 128
            if (counter % 2 == 0) {
                throw NullPointerException()
            }
            val chars = input?.toCharArray()
            val state = KeyedCharCipher()
            val decoded = KeyedCharCipher.prepare(key xor -0x197afff31450ed4L, chars, seed)
            // The first four decoded chars act as a repeating mask, so output starts at index 4.
            // The mask for position p is decoded[p % 4]; for p = 9, that is decoded[1].
            state.index = 4
            while (true) {
                val position = state.index
                if (position >= decoded.size) {
                    break
                }
                val loopCounter = lastIndex + 93
                callIndex = loopCounter % 128
                val loopParity = loopCounter % 2
                val relative = position - 4
                state.offset = relative
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val relativeLong = relative.toLong()
                val currentKey = key
                val cache = MethodRegistry.methodCache
                // The (long, long, long) method is looked up on first use and stored under a fixed
                // key, so later characters and later calls skip loadClass and getMethod.
                val charValue = try {
                    var method = cache[1991269357]
                    if (method == null) {
                        val metaChar = KeyEvent.normalizeMetaState(0).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val lookupClass = MethodRegistry.loadClass(
                            metaChar,
                            1571 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            KeyEvent.keyCodeFromString("") + 78
                        ) as Class<*>
                        val zero: Byte = 0
                        val methodName = decodeMethodName(zero, zero, zero)
                        val longType = Long::class.javaPrimitiveType
                        method = lookupClass.getMethod(methodName, longType, longType, longType)
                        cache[1991269357] = method
                    }
                    (method as Method).invoke(null, mixed, relativeLong, currentKey) as Char
                } catch (e: Throwable) {
                    // Rethrowing the cause of the reflection wrapper surfaces the helper's own
                    // exception to the caller.
                    throw e.cause ?: e
                }
                decoded[position] = charValue
                // Nothing else in this loop advances state.index, so the loop ends only because
                // this reflected call, given the state twice, moves it forward.
                try {
                    var method = cache[593258491]
                    if (method == null) {
                        method = (MethodRegistry.loadClass(
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            3690 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                            62 - TextUtils.getOffsetAfter("", 0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Drops the four mask chars, so the result has decoded.size - 4 characters.
            val result = String(decoded, 4, decoded.size - 4)
            val endCounter = lastIndex + 123
            callIndex = endCounter % 128
            if (endCounter % 2 == 0) {
                throw NullPointerException()
            }
            output[0] = result
        }

        private fun decryptArg(seed: Int): String {
            val output = arrayOfNulls<Any>(1)
            decryptString("", seed, output)
            return (output[0] as String).intern()
        }

        private fun initEncoded() {
            encodedData = byteArrayOf()
            encodedSeed = 96
        }
    }
}
