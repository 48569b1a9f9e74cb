/*
 * Converts Compose FontWeight values to and from a single string for kotlinx.serialization. A
 * weight that is a whole hundred from 100 to 900 is written by its name, and any other weight is
 * written as its number. Reading accepts either form. The descriptor getter goes through dispatch
 * to a lazily built STRING primitive descriptor, whose serial name comes from decryptString. That
 * helper finds its round function and index step by reflection through MethodRegistry and keeps
 * them in MethodRegistry.methodCache.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.MethodRegistry
import androidx.compose.ui.text.font.FontWeight
import java.lang.reflect.Method
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object FontWeightSerializer : KSerializer<FontWeight> {
    /**
     * Source bytes for decodeName. When it is null, decodeName takes a separate start path, and a
     * one-character result never reads it.
     */
    private val nameBytes: ByteArray? = byteArrayOf()
    /**
     * Round keys for decryptString: key0 and key2 are XORed with a fixed long before mixing, while
     * key1 and key3 go straight to the reflected round method.
     */
    private val key0: Char = '\u698b'
    private val key1: Char = '\ueadf'
    private val key2: Char = '\u3561'
    private val key3: Char = '\u2046'

    /**
     * dispatch returns fontWeightDescriptor no matter which numbers are passed, so every read
     * gives the same instance.
     */
    override val descriptor: SerialDescriptor
        get() = dispatch(arrayOf(this), -180404774, 180404774, System.identityHashCode(this)) as SerialDescriptor

    override fun deserialize(decoder: Decoder): FontWeight {
        return deserializeFontWeight(decoder)
    }

    override fun serialize(encoder: Encoder, value: FontWeight) {
        serializeFontWeight(encoder, value)
    }

    private val fontWeightDescriptor: SerialDescriptor = run {
        val scale = TypedValue.complexToFloat(0)
        // complexToFloat(0) is 0.0, so the sign term is 0 and length is 10, the number of
        // characters kept from the decoded name.
        val length = (if (scale > 0.0F) 1 else if (scale == 0.0F) 0 else -1) + 10
        PrimitiveSerialDescriptor(decryptString("", length).intern(), PrimitiveKind.STRING)
    }

    private fun serializeFontWeight(encoder: Encoder, value: FontWeight) {
        encoder.encodeString(fontWeightName(value))
    }

    private fun deserializeFontWeight(decoder: Decoder): FontWeight {
        return parseFontWeight(decoder.decodeString())
    }

    // The weights by name, W100 to W900; a weight between them goes by its number.
    private val weightNames = listOf("Thin", "ExtraLight", "Light", "Normal", "Medium", "SemiBold", "Bold", "ExtraBold", "Black")

    /**
     * For example, 700 gives index 6, "Bold", and 450 gives "450". A whole hundred outside the
     * list, such as 1000 (index 9), makes getOrNull return null, so the number is written instead.
     */
    private fun fontWeightName(value: FontWeight): String =
        if (value.weight % 100 == 0) weightNames.getOrNull(value.weight / 100 - 1) ?: value.weight.toString()
        else value.weight.toString()

    /**
     * Names match without regard to case, so "bold" gives (6 + 1) * 100 = 700. Any other text must
     * be an integer, or toInt throws NumberFormatException.
     */
    private fun parseFontWeight(name: String): FontWeight {
        val index = weightNames.indexOfFirst { it.equals(name, ignoreCase = true) }
        return FontWeight(if (index >= 0) (index + 1) * 100 else name.toInt())
    }

    // Decodes the string two characters at a time through 16 cipher rounds; the round
    // function and the index step are methods looked up by reflection and cached.
    private fun decryptString(encoded: String, length: Int): String {
        // Each step reads chars[index + 1], so the encoded text must have an even length.
        val chars = encoded.toCharArray()
        val state = CipherState()
        val result = CharArray(chars.size)
        state.index = 0
        val block = CharArray(2)
        try {
            while (state.index < chars.size) {
                block[0] = chars[state.index]
                block[1] = chars[state.index + 1]
                // sum starts at 58224 for every pair and drops by 40503 each round, reaching 58224
                // - 16 * 40503 = -589824 with no Int overflow.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (key0.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    val methodCache = MethodRegistry.methodCache
                    // Both round lookups use key 69171044. Once the first has stored its Method,
                    // the second lookup in the same round reuses it and skips loading the class.
                    var roundMethod: Any? = methodCache[69171044]
                    if (roundMethod == null) {
                        val cipherClass = MethodRegistry.loadClass(
                            (10527 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            3157 - (ViewConfiguration.getEdgeSlop() shr 16),
                            AndroidCharacter.getMirror('0').code - 10
                        ) as Class<*>
                        val zero: Byte = 0
                        val intType = Int::class.javaPrimitiveType
                        roundMethod = cipherClass.getMethod(
                            decodeName(zero.toInt(), zero.toInt(), zero),
                            intType, intType, intType, intType
                        )
                        methodCache[69171044] = roundMethod
                    }
                    // The right half takes the method's result, and the new right half then feeds
                    // the mix for the left half.
                    val newRight = (roundMethod as Method).invoke(null, right.code, leftMix, leftShift, key1.code) as Char
                    block[1] = newRight
                    val newLeftSource = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (key2.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    var secondMethod: Any? = methodCache[69171044]
                    if (secondMethod == null) {
                        val cipherClass = MethodRegistry.loadClass(
                            (10527 - (Process.myTid() shr 22)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 3158,
                            (Process.myTid() shr 22) + 38
                        ) as Class<*>
                        val zero: Byte = 0
                        val intType = Int::class.javaPrimitiveType
                        secondMethod = cipherClass.getMethod(
                            decodeName(zero.toInt(), zero.toInt(), zero),
                            intType, intType, intType, intType
                        )
                        methodCache[69171044] = secondMethod
                    }
                    block[0] = (secondMethod as Method).invoke(null, newLeftSource.code, rightMix, rightShift, key3.code) as Char
                    sum -= 40503
                }
                val index = state.index
                result[index] = block[0]
                result[index + 1] = block[1]
                val stepCache = MethodRegistry.methodCache
                // The step method is kept under its own cache key. It is the only call inside the
                // loop that receives state, so the loop can end only if it moves state.index
                // forward.
                var stepMethod: Any? = stepCache[1422982868]
                if (stepMethod == null) {
                    stepMethod = (MethodRegistry.loadClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 71,
                        Color.green(0) + 78
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    stepCache[1422982868] = stepMethod
                }
                (stepMethod as Method).invoke(null, state, state)
            }
        } catch (e: Throwable) {
            // Method.invoke wraps a failure in InvocationTargetException. Rethrowing the cause
            // makes the underlying exception reach the caller.
            throw e.cause ?: e
        }
        // Only the first length characters of the decoded buffer become the result.
        return String(result, 0, length)
    }

    // Builds a name from nameBytes, one character per step.
    private fun decodeName(first: Int, second: Int, third: Byte): String {
        // With all arguments zero, as decryptString passes them, index is 4, value is 106 and the
        // byte array holds one entry.
        var index = first * 2 + 4
        var value = 106 - third * 3
        val doubled = second * 2
        val source = nameBytes
        // The result length is 1 - 2 * second, and last is the final position, the point where the
        // loop returns.
        val bytes = ByteArray(1 - doubled)
        val last = 0 - doubled
        var position: Int
        // When nameBytes is null, index moves one step and value is offset by -last, which is zero
        // when second is zero.
        if (source == null) {
            index++
            position = 0
            value = -last + value
        } else {
            position = 0
        }
        while (true) {
            // Each later character is the one before it minus the next source byte, read from
            // index onward.
            bytes[position] = value.toByte()
            if (position == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            position++
            val next = source!![index]
            index++
            value = -next + value
        }
    }

    // The numeric arguments are not used.
    @JvmStatic
    fun dispatch(array: Array<Any?>, dispatchId: Int, checksum: Int, baseChecksum: Int): Any? {
        // The array must hold this serializer first, or the cast throws ClassCastException.
        val serializer = array[0] as FontWeightSerializer
        return serializer.fontWeightDescriptor
    }
}
