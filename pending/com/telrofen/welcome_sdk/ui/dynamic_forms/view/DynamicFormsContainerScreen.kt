/*
 * Builds strings at runtime from a byte table and a character cipher, then hands one of them to a
 * composable helper. decodeString makes a byte string in which each byte is the running sum of the
 * table bytes read so far. decryptString shifts each character, passes it through a method loaded
 * by reflection, and advances a shared StringCipherState through a second reflective method. It
 * then rotates and reverses the result if asked. Each reflective Method is stored in
 * ReflectionCache.methodCache under a fixed key, so the lookup runs only on the first call for
 * that key.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import a1.b_2
import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import c1.c_2
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.StringCipherState
import e1.i1_2
import java.lang.reflect.Method

/**
 * Byte table read by decodeString; it is read only when the requested length is above one.
 */
private val encodedData: ByteArray? = byteArrayOf()

/**
 * Passed as the second int argument to the per-character reflective method in decryptString.
 */
private const val CHAR_KEY = 375702562

/**
 * @return The decoded string
 *
 * @param keyLength Start position in [encodedData]
 * @param offset Sets the length of the result (offset * 3 + 1)
 * @param seed Sets the first decoded value (111 - seed * 2)
 */
private fun decodeString(keyLength: Int, offset: Byte, seed: Short): String {
    val length = offset * 3 + 1
    var currentSeed = 111 - seed * 2 // Calculate the initial seed based on the provided seed
    var currentIndex = keyLength + 4 // Calculate the initial index based on the keyLength
    val data = encodedData
    val result = ByteArray(length)
    var decodeIndex = 0
    // When the table is null, the start index is added to the seed before the first byte is
    // written.
    if (data == null) {
        currentSeed = currentIndex + currentSeed
    }
    while (true) {
        // The byte is written before any table entry is read, so with offset 0 (length 1, as both
        // callers pass) the loop returns without touching the table; sums beyond a byte wrap
        // through toByte.
        result[decodeIndex] = currentSeed.toByte()
        if (++decodeIndex == length) {
            // Each byte becomes one char with a zero high byte
            return String(result, Charsets.ISO_8859_1)
        }
        // The index is advanced before it is read, so the first table byte used is at keyLength +
        // 5.
        currentIndex++
        currentSeed += data!![currentIndex] // Add the byte value at currentIndex to the current seed
    }
}

/**
 * Writes its result into out[0] and returns nothing; a null data with length above zero throws
 * NullPointerException through source!!, and a length longer than data throws on indexing.
 */
private fun decryptString(reverse: Boolean, length: Int, data: String?, charOffset: Int, rotation: Int, out: Array<Any?>) {
    val source: CharArray? = data?.toCharArray()
    val state = StringCipherState()
    var decoded = CharArray(length)
    state.index = 0
    while (state.index < length) {
        val position = state.index
        state.currentChar = source!![position]
        // Adds charOffset to the code, and toChar keeps only the low 16 bits of the sum.
        val shifted = (charOffset + state.currentChar.code).toChar()
        decoded[position] = shifted
        // Resolves (and caches) the reflective char transform
        val charValue = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = CHAR_KEY
            args[0] = shifted.code
            // On a cache miss, the class is found through ReflectionCache.loadClass from three
            // computed arguments, and the method is stored under this key for later calls.
            var method = ReflectionCache.methodCache[534455569]
            if (method == null) {
                // The nested if maps the friction to 1, 0 or -1 by its sign, and that value is
                // subtracted from the third argument.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val cls = ReflectionCache.loadClass(
                    (KeyEvent.getDeadChar(0, 0) + 15948).toChar(),
                    1920 - MotionEvent.axisFromString(""),
                    79 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                ) as Class<*>
                method = cls.getMethod(decodeString(-1, 0, 1), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                ReflectionCache.methodCache[534455569] = method
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            // Rethrows the cause of the reflective call's wrapper exception, so callers see the
            // helper's own exception.
            throw e.cause ?: e
        }
        // The helper's result replaces the shifted character that was stored a few lines above.
        decoded[position] = charValue
        // Advances the cipher state through the reflective helper
        try {
            // This key is also used in the reverse loop, so whichever loop resolves the method
            // first fills the cache for both.
            var method = ReflectionCache.methodCache[707133035]
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val cls = ReflectionCache.loadClass(
                    (57791 - Color.argb(0, 0, 0, 0)).toChar(),
                    2454 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    92 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                ) as Class<*>
                method = cls.getMethod(decodeString(-1, 0, 0), Any::class.java, Any::class.java)
                ReflectionCache.methodCache[707133035] = method
            }
            (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Rotates left by rotation places: for length 5 and rotation 2, "abcde" becomes "cdeab"; a
    // rotation above length makes arraycopy throw IndexOutOfBoundsException.
    if (rotation > 0) {
        state.rotation = rotation
        val copy = CharArray(length)
        System.arraycopy(decoded, 0, copy, 0, length)
        System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation)
        System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation)
    }
    // Nothing in this loop increments state.index, so it ends only through the reflective call on
    // state.
    if (reverse) {
        val reversed = CharArray(length)
        state.index = 0
        while (state.index < length) {
            reversed[state.index] = decoded[length - state.index - 1]
            try {
                var method = ReflectionCache.methodCache[707133035]
                if (method == null) {
                    val cls = ReflectionCache.loadClass(
                        (57790 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        2454 - (KeyEvent.getMaxKeyCode() shr 16),
                        TextUtils.indexOf("", '0', 0) + 92
                    ) as Class<*>
                    method = cls.getMethod(decodeString(-1, 0, 0), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache[707133035] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        decoded = reversed
    }
    out[0] = String(decoded)
}

/**
 * charOffset is 287 because Color.red(0) is 0; length and rotation move by the sign of
 * AudioTrack.getMaxVolume(). The decoded string is interned and passed with c_2.a's value to
 * i1_2.b.
 */
internal val containerIcon: @Composable () -> Unit = {
    val navController = c_2.a(b_2.a_2.a)
    val maxVolume = AudioTrack.getMaxVolume()
    val length = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 4
    val charOffset = Color.red(0) + 287
    val maxVolume1 = AudioTrack.getMaxVolume()
    val rotation = 6 - (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1)
    val result = arrayOfNulls<Any>(1)
    decryptString(false, length, "", charOffset, rotation, result)
    i1_2.b(navController, (result[0] as String).intern())
}
