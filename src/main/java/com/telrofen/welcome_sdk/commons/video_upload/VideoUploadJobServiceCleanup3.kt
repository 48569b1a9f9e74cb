/*
 * Works as a one-argument function that takes a Throwable and logs it at error level through
 * Timber, with a message built at run time. The message comes from decryptString, which shifts
 * each input character, passes it through a method looked up by reflection and cached in
 * ThemeConfig.methodCache, then may rotate and reverse the result. The names of the reflected
 * methods come from decodeString, which reads stringTable. The init block fills the table and the
 * seed before any call, and the seed is the second argument to the per-character transform.
 */
package com.telrofen.welcome_sdk.commons.video_upload

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ThemeConfig
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.math.sign
import timber.log.Timber

/**
 * Logs an error raised while cleaning up.
 */
internal object VideoUploadJobServiceCleanup3 : Lambda<Unit>(1), (Any?) -> Unit {
    /**
     * Read by decodeString; initTable sets it to an empty array, so it is non-null once
     * construction finishes.
     */
    private var stringTable: ByteArray? = null
    private var tableOffset = 0
    private var seedValue = 0

    /**
     * Runs once when the object is first used, so the table and seed are ready before invoke can
     * reach decodeString or decryptString.
     */
    init {
        initTable()
        initSeed()
    }

    // Builds a reflective member name from the string table.
    private fun decodeString(tableIndex: Int, start: Int, length: Short): String {
        val table = stringTable
        // With length 0, scaledLength is 0, the result has one byte and lastIndex is 0, so the
        // loop stores a single byte equal to 111 minus twice start and returns without reading the
        // table; both callers here pass length 0.
        val scaledLength = length * 4
        var current = 111 - start * 2
        var position = 4 - tableIndex * 2
        val result = ByteArray(1 - scaledLength)
        val lastIndex = 0 - scaledLength
        if (table == null) {
            current = -position + lastIndex
            position++
        }
        var index = 0
        // Each pass stores the running value, then subtracts the next table byte from it; the loop
        // stops right after writing the slot at lastIndex.
        while (true) {
            result[index] = current.toByte()
            if (index == lastIndex)
                // ISO-8859-1 maps each byte to the character with the same code, 0 to 255.
                return String(result, Charsets.ISO_8859_1)
            index++
            val delta = table!![position]
            position++
            current = -delta + current
        }
    }

    private fun initSeed() {
        seedValue = 375702694
    }

    private fun logError(e: Throwable) {
        val length = 23 - TextUtils.lastIndexOf("", '0', 0)
        val offset = 160 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        val rotation = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 17
        val out = arrayOfNulls<Any>(1)
        decryptString(true, length, "", offset, rotation, out)
        // The built message is interned and logged with the throwable attached, so its stack trace
        // goes into the log.
        Timber.e(e, (out[0] as String).intern())
    }

    // Decodes an obfuscated string into out[0].
    private fun decryptString(reverse: Boolean, length: Int, encoded: String, offset: Int, rotation: Int, out: Array<Any?>) {
        val source = encoded.toCharArray()
        val state = DecodeState()
        var chars = CharArray(length)
        state.index = 0
        // Nothing in this method changes state.index inside this loop, so the loop moves forward
        // only through the reflective call made on state in each pass.
        while (state.index < length) {
            val index = state.index
            state.step = source[index].code
            val c = (offset + state.step).toChar()
            chars[index] = c
            val cache = ThemeConfig.methodCache
            // The per-character transform is resolved once through ThemeConfig.resolveClass and
            // getMethod, stored under a fixed key and reused after that; it receives the shifted
            // character code and seedValue, and its Char result replaces the shifted value.
            val charValue = try {
                var method = cache[534455569]
                if (method == null) {
                    val elapsedCpuTime = Process.getElapsedCpuTime()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val decoderClass = ThemeConfig.resolveClass(
                        (TextUtils.getTrimmedLength("") + 15948).toChar(),
                        1922 - elapsedCpuTime.sign,
                        79 - elapsedRealtime.sign
                    ) as Class<*>
                    method = decoderClass.getMethod(
                        decodeString(0, 1, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[534455569] = method
                }
                (method as Method).invoke(null, c.code, seedValue) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so the cause is
                // rethrown to surface the underlying error.
                throw e.cause ?: e
            }
            chars[index] = charValue
            try {
                // The reverse loop uses the same key, so whichever loop runs first caches the
                // method for both.
                var method = cache[707133035]
                if (method == null) {
                    val stateClass = ThemeConfig.resolveClass(
                        (TextUtils.lastIndexOf("", '0') + 57792).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 2454,
                        90 - KeyEvent.getModifierMetaStateMask().toByte()
                    ) as Class<*>
                    method = stateClass.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                    cache[707133035] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab.
        // rotation must not exceed length, or arraycopy goes out of range.
        if (rotation > 0) {
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        }
        // Reverses the rotated characters, so cdeab becomes baedc; the same reflective call on
        // state runs in each pass and is again the only thing here that moves state.index.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                reversed[index] = chars[length - index - 1]
                try {
                    val cache = ThemeConfig.methodCache
                    var method = cache[707133035]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val c = (globalActionKeyTimeout.sign + 57790).toChar()
                        val classIndex = (ViewConfiguration.getPressedStateDuration() shr 16) + 2454
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val stateClass = ThemeConfig.resolveClass(
                            c,
                            classIndex,
                            zoomControlsTimeout.sign + 90
                        ) as Class<*>
                        method = stateClass.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                        cache[707133035] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = reversed
        }
        // The result goes back through out[0], not a return value; logError reads it from there.
        out[0] = String(chars)
    }

    private fun initTable() {
        stringTable = ByteArray(0)
        tableOffset = 40
    }

    /**
     * An argument that is not a Throwable fails the cast with ClassCastException before anything
     * is logged.
     */
    override fun invoke(p1: Any?) {
        logError(p1 as Throwable)
    }
}
