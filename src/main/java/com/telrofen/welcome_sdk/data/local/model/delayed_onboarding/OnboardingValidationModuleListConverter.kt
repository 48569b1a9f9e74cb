/*
 * Turns a list of OnboardingValidationModule values into one delimited string of names and back.
 * Both entry points take the delimiter from decodeChars and read and update shared counters that
 * pick their branch, so behavior depends on earlier calls. decodeChars fetches its per-character
 * helper methods through ReflectionLoader and keeps them in ReflectionLoader.methodCache under
 * fixed keys.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.OnboardingValidationModule
import com.telrofen.welcome_sdk.ReflectionLoader
import java.lang.reflect.Method

object OnboardingValidationModuleListConverter {
    private const val encodedOffset: Int = 57
    /**
     * Byte source for decodeString; entries after the start are subtracted from the running value.
     */
    private var encodedBytes: ByteArray? = ByteArray(0)
    // Counters driving the obfuscated control flow.
    private var flowB: Int = 1
    private var flowA: Int = 0
    private var stateB: Int = 1
    private var stateA: Int = 0
    private var seed: Long = 3303304642317217900L

    /**
     * Returns 1 - 4 * first bytes as chars: the first is 122 - 2 * third, and each later one
     * subtracts the next encodedBytes entry, from 4 - 2 * second onward. With first 0 it returns
     * after one write and reads no entry.
     */
    @JvmStatic
    private fun decodeString(first: Byte, second: Byte, third: Int): String {
        var current = 122 - third * 2
        val bytes = encodedBytes
        var index = 3 - second * 2
        val size = 1 - first * 4
        val buffer = ByteArray(size)
        var written = 0
        if (bytes == null) {
            current = size - index
        }
        while (true) {
            index++
            buffer[written] = current.toByte()
            if (++written == size) {
                // Each byte becomes one char with a zero high byte.
                return String(buffer, Charsets.ISO_8859_1)
            }
            current += -bytes!![index]
        }
    }

    /**
     * Blank input gives an empty list; otherwise each piece goes through valueOf. From the initial
     * stateB of 1, step is 96, even, so stateA becomes 96; on the blank path next is 169, odd, so
     * stateB ends at 41 and the empty list is returned.
     */
    @JvmStatic
    fun toOnboardingValidationModuleList(jsonList: String): List<OnboardingValidationModule> {
        val step = stateB + 95
        stateA = step % 128
        if (step % 2 != 0) {
            jsonList.isBlank()
            throw NullPointerException()
        }
        if (!jsonList.isBlank()) {
            val decoded = arrayOfNulls<Any>(1)
            // Key is 13441 plus a shifted platform value; it matches the joining key whenever both
            // added terms are 0.
            decodeChars("", (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 13441, decoded)
            val delimiter = (decoded[0] as String).intern()
            return jsonList.split(delimiter).map {
                OnboardingValidationModule.valueOf(it)
            }
        }
        val modules = emptyList<OnboardingValidationModule>()
        val next = stateA + 73
        stateB = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return modules
    }

    /**
     * From the initial stateA of 0, step is 123, odd, so the names are joined with the decoded
     * separator. An empty list joins to an empty string, which the reader treats as blank and
     * turns back into an empty list.
     */
    @JvmStatic
    fun fromOnboardingValidationModuleList(moduleList: List<OnboardingValidationModule>): String {
        val step = stateA + 123
        stateB = step % 128
        val joined: String
        if (step % 2 == 0) {
            val decoded = arrayOfNulls<Any>(1)
            // The text decoded here is interned but not used in the output.
            decodeChars("", 23914 shl View.combineMeasuredStates(1, 0), decoded)
            (decoded[0] as String).intern()
            // Default separator and element toString, wrapped in "null".
            joined = moduleList.joinToString(prefix = "null", postfix = "null")
        } else {
            val decoded = arrayOfNulls<Any>(1)
            decodeChars("", View.combineMeasuredStates(0, 0) + 13441, decoded)
            // Writes each element's name, the text passed to valueOf when read back.
            joined = moduleList.joinToString(separator = (decoded[0] as String).intern()) {
                it.name
            }
        }
        return joined
    }

    // Rebuilds an obfuscated string from text into result[0].
    @JvmStatic
    private fun decodeChars(text: String?, key: Int, result: Array<Any?>) {
        // Method.invoke wraps target exceptions; the catch rethrows the cause, or the throwable
        // itself if it has none.
        try {
            val chars: CharArray?
            if (text != null) {
                // From the initial flowA of 0 this step is 61, odd, so flowB becomes 61 and no
                // exception is thrown.
                val entryStep = flowA + 61
                flowB = entryStep % 128
                if (entryStep % 2 == 0) {
                    text.toCharArray()
                    throw NullPointerException()
                }
                chars = text.toCharArray()
            } else {
                chars = null
            }
            val input = chars!!
            // CipherState carries the key and cursor into both reflected methods; within the loops
            // only the advance call moves state.index, so each loop ends once it reaches
            // input.size.
            val state = CipherState()
            state.key = key.toChar()
            val length = input.size
            val decoded = LongArray(length)
            state.index = 0
            val setupStep = flowB + 3
            flowA = setupStep % 128
            while (true) {
                val position = state.index
                if (position >= input.size) {
                    break
                }
                val current = input[position]
                val methodCache = ReflectionLoader.methodCache
                // Fixed cache key: the class load and lookup run only on the first miss;
                // decodeString supplies the method name.
                var charMethod = methodCache.get(-1776818412)
                if (charMethod == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val first = 0.toByte()
                    val second = first
                    charMethod = (ReflectionLoader.loadClass(
                        (37799 - TextUtils.indexOf("", '0', 0)).toChar(),
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 668,
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 74
                    ) as Class<*>).getMethod(
                        decodeString(first, second, second.toInt()),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache.put(-1776818412, charMethod)
                }
                val mixed = (charMethod as Method).invoke(null, current.code, state, state) as Long
                // The reflected result is XORed with seed and a fixed mask before storing.
                decoded[position] = mixed xor (seed xor 0x5b061f33ee7c233bL)
                var advanceMethod = methodCache.get(1807630302)
                if (advanceMethod == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    advanceMethod = (ReflectionLoader.loadClass(
                        View.combineMeasuredStates(0, 0).toChar(),
                        370 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        TextUtils.getOffsetAfter("", 0) + 75
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    methodCache.put(1807630302, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, state, state)
            }
            // Second pass keeps the low 16 bits of each long as a char; the array becomes
            // result[0].
            val output = CharArray(length)
            state.index = 0
            while (true) {
                val position = state.index
                if (position >= input.size) {
                    result[0] = String(output)
                    return
                }
                output[position] = decoded[position].toInt().toChar()
                val methodCache = ReflectionLoader.methodCache
                var advanceMethod = methodCache.get(1807630302)
                if (advanceMethod == null) {
                    advanceMethod = (ReflectionLoader.loadClass(
                        (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                        369 - Color.alpha(0),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 75
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    methodCache.put(1807630302, advanceMethod)
                }
                (advanceMethod as Method).invoke(null, state, state)
            }
        } catch (v0: Throwable) {
            throw v0.cause ?: v0
        }
    }
}
