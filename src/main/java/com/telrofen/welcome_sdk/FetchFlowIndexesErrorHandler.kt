/*
 * Handles a failed flow-index fetch the same way: invoke builds a log message with decode, logs
 * the throwable through Timber, then forwards it to the optional listener. decode asks
 * CipherState.prepare for a char array whose first four entries act as a key block. It rewrites
 * each later entry through a reflected static method, fed with the entry xored against a key-block
 * char, its position and the seed. The result is the text after the first four chars.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewConfiguration
import kotlin.jvm.internal.Lambda
import timber.log.Timber
import java.lang.reflect.Method

internal class FetchFlowIndexesErrorHandler(private val listener: IncodeWelcome.FetchFlowIndexesListener?) :
    Lambda<Unit>(1), (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        // The sign of the converted value (-1, 0 or 1) becomes decode's offset; for an input of 0
        // this is 0.
        val sign = if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1
        val result = arrayOfNulls<Any>(1)
        decode("", sign, result)
        Timber.e(throwable, (result[0] as String).intern())
        listener?.onError(throwable)
    }

    companion object {
        private var nameBytes: ByteArray? = byteArrayOf()
        /**
         * The seed is xored with a constant before prepare, but the raw value is what the
         * reflected method receives.
         */
        private var seed = 4594457483297790212L

        // Builds a method name for a reflective lookup from the name table.
        private fun methodName(lengthFactor: Byte, startFactor: Byte, base: Int): String {
            val source = nameBytes
            var value = base * 2 + 114
            // The output length is 1 - 4*lengthFactor and reading starts at 4 - 3*startFactor. The
            // call with all zeros yields one byte derived from base, with no table reads.
            var position = 4 - startFactor * 3
            val length = 1 - lengthFactor * 4
            val out = ByteArray(length)
            var index: Int
            if (source == null) {
                index = 0
                value = length + position++
            } else {
                index = 0
            }
            while (true) {
                out[index] = value.toByte()
                if (++index == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val next = source!![position]
                position++
                value = next + value
            }
        }

        // Decodes an obfuscated string and stores it in result[0].
        private fun decode(text: String?, offset: Int, result: Array<Any?>) {
            val chars = text?.toCharArray()
            val state = CipherState()
            val decoded = CipherState.prepare(seed xor 0xfe685000cebaf12cUL.toLong(), chars, offset)
            // Starting at 4 skips the key block that the loop xors against.
            state.index = 4
            while (true) {
                val index = state.index
                if (index >= decoded.size) {
                    break
                }
                val position = index - 4
                // state.offset holds the position relative to the key block, so index 4 is
                // position 0.
                state.offset = position
                // Entries cycle through the key block: index 5 is xored with decoded[1], and index
                // 8 with decoded[0].
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val positionValue = position.toLong()
                val currentSeed = seed
                val cache = ReflectionCache.methodCache
                decoded[index] = try {
                    var method = cache[1991269357]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            1571 - Color.green(0),
                            78 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        val first: Byte = 0
                        val second = first
                        val name = methodName(first, second, second.toInt())
                        val types = arrayOfNulls<Class<*>>(3)
                        val longType = Long::class.javaPrimitiveType
                        types[0] = longType
                        types[1] = longType
                        types[2] = longType
                        method = cls.getMethod(name, *types)
                        cache[1991269357] = method
                    }
                    (method as Method).invoke(null, mixed, positionValue, currentSeed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop does not advance state.index itself; progress depends on this reflected
                // call with the CipherState as both arguments.
                try {
                    var method = cache[593258491]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            TextUtils.indexOf("", '0') + 3691,
                            62 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key-block chars are dropped from the message.
            result[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
