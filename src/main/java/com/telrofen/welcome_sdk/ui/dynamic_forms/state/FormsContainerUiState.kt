/*
 * Holds the UI state of a dynamic form container (its question list, optional title and flags for
 * last page, loading and validity) and gives it a custom toString. That toString joins each field
 * value after a label made by decode. decode runs an encoded string through CharDecryptor.prepare,
 * then rewrites it char by char with two methods looked up by reflection through ReflectionLoader
 * and cached by integer key. methodName rebuilds the name of the first of those methods from a
 * byte table.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharDecryptor
import com.telrofen.welcome_sdk.ReflectionLoader
import java.lang.reflect.Method

@Suppress("all")
data class FormsContainerUiState(
    val questions: List<FormsInputUiState>,
    val title: String? = null,
    val isLast: Boolean = false,
    val isLoading: Boolean = false,
    val isFormValid: Boolean = false,
) {

    override fun toString(): String {
        // Labels come from decode in the same order as the fields, and each shift argument is
        // computed from a platform call rather than written as a literal.
        val builder = StringBuilder(123)
        builder.append(decode("", 1 - View.combineMeasuredStates(0, 0)).intern()).append(questions)
        builder.append(decode("", (ViewConfiguration.getTapTimeout() shr 16) + 1).intern()).append(title)
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // Maps the friction to its sign, -1, 0 or 1, which becomes the shift for this label.
        val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
        builder.append(decode("", frictionSign).intern()).append(isLast)
        builder.append(decode("", 1 - (Process.myPid() shr 22)).intern()).append(isLoading)
        builder.append(decode("", (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1).intern()).append(isFormValid)
        builder.append(decode("", KeyEvent.keyCodeFromString("") + 1).intern())
        return builder.toString()
    }

    companion object {
        /**
         * Mixed with a second constant before prepare, and also passed unchanged as the third
         * argument of every per-char call.
         */
        private val cipherKey: Long = -2725656302048157733L
        private val methodNameData: ByteArray = byteArrayOf()

        /**
         * Builds the name of the reflectively resolved cipher method from [methodNameData].
         */
        private fun methodName(seed: Int, offsetSeed: Short, lengthSeed: Byte): String {
            // Reads the table forward from this start, and each step subtracts the next byte from
            // the running value, so every output byte depends on all earlier ones.
            var position = 4 - offsetSeed * 3
            // last is the final index, so the result holds last + 1 bytes.
            val last = lengthSeed * 3
            val data = methodNameData
            var value = 114 - seed * 3
            val result = ByteArray(last + 1)
            var count = -1
            while (true) {
                count++
                result[count] = value.toByte()
                // Returns right after writing index last, before any further table byte is read.
                if (count == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val next = data[position]
                position++
                value = -next.toInt() + value
            }
        }

        /**
         * Decrypts an encoded string; the first four chars of the decrypted buffer are a header.
         */
        private fun decode(encoded: String, shift: Int): String {
            val chars = encoded.toCharArray()
            val state = CharDecryptor()
            val result = CharDecryptor.prepare(cipherKey xor 0xfe685000cebaf12cuL.toLong(), chars, shift)
            // Chars 0 to 3 are the header that keys the rest, so the loop starts at 4 and never
            // rewrites the header.
            state.index = 4
            while (true) {
                val position = state.index
                if (position >= result.size) {
                    break
                }
                state.offset = position - 4
                // Each char is XORed with the header char at position mod 4 before the per-char
                // call; for example, position 9 uses header char 1.
                val mixed = (result[position].code xor result[position % 4].code).toLong()
                val offset = (position - 4).toLong()
                try {
                    val methodCache = ReflectionLoader.methodCache
                    // Looks the per-char method up once and then reuses it from the cache, and
                    // only a missing entry triggers loading and storing.
                    var charMethod = methodCache.get(1991269357)
                    if (charMethod == null) {
                        val cipherClass = ReflectionLoader.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 1571,
                            AndroidCharacter.getMirror('0').code + 30
                        ) as Class<*>
                        val nameSeed = (methodNameData[3] + 1).toByte()
                        charMethod = cipherClass.getMethod(
                            methodName(nameSeed.toInt(), nameSeed.toShort(), nameSeed),
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE,
                            java.lang.Long.TYPE
                        )
                        methodCache.put(1991269357, charMethod)
                    }
                    // The call gets the mixed value, the char's index past the header and the raw
                    // key, and its returned Char replaces the buffer entry in place.
                    result[position] = (charMethod as Method).invoke(null, mixed, offset, cipherKey) as Char

                    // The step method receives state twice, and the loop relies on it to advance
                    // state.index; otherwise position never changes and the loop does not end.
                    var stepMethod = methodCache.get(593258491)
                    if (stepMethod == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val classSeed = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                        val classOffset = 3690 - TextUtils.getTrimmedLength("")
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val classLength = 62 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        stepMethod = (ReflectionLoader.loadClass(classSeed, classOffset, classLength) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        methodCache.put(593258491, stepMethod)
                    }
                    // Advances the decryption state to the next char.
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Reflection wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when present.
                    throw e.cause ?: e
                }
            }
            // Leaves the four header chars out of the returned text.
            return String(result, 4, result.size - 4)
        }
    }
}
