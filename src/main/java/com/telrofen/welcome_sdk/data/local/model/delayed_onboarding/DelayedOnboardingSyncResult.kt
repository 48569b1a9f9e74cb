/*
 * Formats a sync result's two counts as text, interleaving them with three segments that a
 * companion helper decodes at runtime. decryptString walks the encoded chars one at a time,
 * threading a CipherState through four static helpers. It finds those helpers by reflection
 * through ClassResolver and stores them in its shared method cache, so each lookup runs once per
 * cache key. decodeMethodName builds the names those lookups use. Each decode call works on its
 * own copies of key and table and changes them as it goes.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ClassResolver
import java.lang.reflect.Method
import kotlin.math.sign

@Keep
data class DelayedOnboardingSyncResult(
    val successfulSyncCount: Int,
    val unsuccessfulSyncCount: Int
) {

    override fun toString(): String {
        // The 95 is only the builder's starting capacity; longer text makes it grow.
        return StringBuilder(95)
            .append(
                decryptString(
                    "\u0000\u0000\u0000\u0000",
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    "",
                    "",
                    Color.red(0)
                ).intern()
            )
            .append(successfulSyncCount)
            .append(
                decryptString(
                    "\u0000\u0000\u0000\u0000",
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                    "",
                    "",
                    Process.myTid() shr 22
                ).intern()
            )
            .append(unsuccessfulSyncCount)
            .append(
                decryptString(
                    "\u0000\u0000\u0000\u0000",
                    (11804 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                    "",
                    "",
                    (ViewConfiguration.getLongPressTimeout() shr 16) - 74975433
                ).intern()
            )
            .toString()
    }

    companion object {
        /**
         * KEY_MASK is xored with each of the three key values below at every decoded char, so
         * changing any of these constants changes every string decoded here.
         */
        private const val KEY_MASK = 0xc5d785653d09c4eL
        private val methodNameBytes = byteArrayOf()
        private val keyLong = 891000613457927246L
        private val keyInt = 1406180430
        private val keyChar = '\u159a'

        // Builds the name of a reflectively resolved method from the encoded byte table.
        private fun decodeMethodName(start: Int, seed: Int, count: Int): String {
            val source = methodNameBytes
            // position is incremented before each table read, so the first byte read is at index 4
            // - 2*start; with start 1 that is index 2.
            var position = 3 - start * 2
            var value = seed + 117
            // The result holds count*3+1 bytes, so a count of 2 gives 7 bytes.
            val last = count * 3
            val result = ByteArray(last + 1)
            var index = 0
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked with 0xff, so every char falls in 0..255 and is never
                    // negative.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                value += -source[position]
            }
        }

        // Decodes an obfuscated string, stepping the cipher through reflectively resolved helpers.
        private fun decryptString(table: String, seed: Char, encoded: String, key: String, offset: Int): String {
            val keyChars = key.toCharArray()
            val encodedChars = encoded.toCharArray()
            val tableChars = table.toCharArray()
            val state = CipherState()
            val keyCopy = keyChars.copyOf()
            val tableCopy = tableChars.copyOf()
            // Only the copies are altered, so the caller's strings stay unchanged.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset.toChar().code).toChar()
            val output = CharArray(encodedChars.size)
            // state.index drives the loop and is also read by the helpers invoked below.
            state.index = 0
            while (state.index < encodedChars.size) {
                try {
                    val cache = ClassResolver.methodCache

                    // A null entry means this helper has not been resolved yet. The fixed int key
                    // ties it to this call site in the shared cache.
                    var firstIndexMethod = cache[-1905834742]
                    if (firstIndexMethod == null) {
                        val resolved = ClassResolver.resolveClass(
                            (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            TextUtils.indexOf("", "", 0) + 869,
                            79 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        val base = (methodNameBytes[0] - 1).toByte()
                        val length = (base + 2).toByte()
                        firstIndexMethod = resolved.getMethod(
                            decodeMethodName(base.toInt(), length.toInt(), (length - 2).toByte().toInt()),
                            Any::class.java
                        )
                        cache[-1905834742] = firstIndexMethod
                    }
                    // The helper is static, since invoke gets a null receiver. It returns an index
                    // into the table copy.
                    val first = (firstIndexMethod as Method).invoke(null, state) as Int

                    var secondIndexMethod = cache[1808040764]
                    if (secondIndexMethod == null) {
                        val resolved = ClassResolver.resolveClass(
                            Color.alpha(0).toChar(),
                            2043 - (KeyEvent.getMaxKeyCode() shr 16),
                            KeyEvent.getModifierMetaStateMask().toByte() + 33
                        ) as Class<*>
                        val base = (methodNameBytes[0] - 1).toByte()
                        val length = base
                        secondIndexMethod = resolved.getMethod(
                            decodeMethodName(base.toInt(), length.toInt(), length.toInt()),
                            Any::class.java
                        )
                        cache[1808040764] = secondIndexMethod
                    }
                    val second = (secondIndexMethod as Method).invoke(null, state) as Int

                    // The index modulo 4 cycles through the first four key chars; at index 5 it
                    // reads keyCopy[1].
                    val scrambledFirst = keyCopy[state.index % 4].code * 32718
                    val tableCharFirst = tableCopy[first]
                    var stepMethod = cache[1278871097]
                    if (stepMethod == null) {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val otherPacked = ExpandableListView.getPackedPositionForChild(0, 0)
                        val resolved = ClassResolver.resolveClass(
                            (packed.sign + 1).toChar(),
                            otherPacked.sign + 1813,
                            34 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        val base = (methodNameBytes[0] - 1).toByte()
                        val length = (base + 3).toByte()
                        stepMethod = resolved.getMethod(
                            decodeMethodName(base.toInt(), length.toInt(), (length - 3).toByte().toInt()),
                            Any::class.java,
                            Int::class.java,
                            Int::class.java
                        )
                        cache[1278871097] = stepMethod
                    }
                    (stepMethod as Method).invoke(null, state, scrambledFirst, tableCharFirst.code)

                    val scrambledSecond = keyCopy[second].code * 32718
                    val tableCharSecond = tableCopy[first]
                    var mixMethod = cache[-1206062489]
                    if (mixMethod == null) {
                        val scale = TypedValue.complexToFloat(0)
                        val elapsed = SystemClock.elapsedRealtimeNanos()
                        val resolved = ClassResolver.resolveClass(
                            (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1).toChar(),
                            elapsed.sign + 70,
                            78 - TextUtils.indexOf("", "", 0, 0)
                        ) as Class<*>
                        mixMethod = resolved.getMethod("", Int::class.java, Int::class.java)
                        cache[-1206062489] = mixMethod
                    }
                    // This helper takes two ints and returns a Char, which replaces a table entry.
                    val replacement = (mixMethod as Method).invoke(null, scrambledSecond, tableCharSecond.code) as Char

                    // The table and key are changed in place, so each later char depends on every
                    // char decoded before it.
                    tableCopy[second] = replacement
                    keyCopy[second] = state.currentChar
                    val current = keyCopy[second]
                    val index = state.index
                    // The current key char, the encoded char and the three masked constants are
                    // xored; the low 16 bits become the output char.
                    val mixed = current.code.toLong() xor encodedChars[index].code.toLong() xor
                        (keyLong xor KEY_MASK) xor
                        (keyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                        (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                    output[index] = mixed.toInt().toChar()
                    // Advancing state.index here is what ends the loop; the helpers see the new
                    // index on the next pass.
                    state.index = index + 1
                } catch (e: Throwable) {
                    // Reflective invoke wraps a helper's exception in InvocationTargetException,
                    // so the cause is rethrown to surface the helper's own error.
                    throw e.cause ?: e
                }
            }
            return String(output)
        }
    }
}
