/*
 * Keeps one string value in SharedPreferences and reads it back, under preference keys that
 * decodeChars builds at runtime from numeric arguments. store turns a non-empty input into an
 * encrypted byte array with SecurityUtils and saves its Arrays.toString text. load reverses this
 * by splitting the stored text into bytes and decrypting them. save writes a raw string under a
 * key that is not passed through encodeKey, and loadValue reads a raw key through dispatch and
 * readPref. setPreferences must run before any of these calls, because each one reads the lateinit
 * prefs field; the counter fields are shared, updated state that every method reduces modulo 128.
 */
package com.telrofen.welcome_sdk.data.local

import android.content.SharedPreferences
import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.utils.SecurityUtils
import java.lang.reflect.Method
import java.util.Arrays
import timber.log.Timber

object OnboardingLocalDataSource {

    private val initMarker: Int = 251
    /**
     * Set once by setupSeed and passed as the second int argument to the reflectively resolved
     * character method in decodeChars.
     */
    private var valueSeed: Int = 0

    /**
     * Byte source for decodeString. init0 replaces it with an empty array before any decoding
     * runs.
     */
    private var scrambleTable: ByteArray? = null
    /**
     * counterA and counterB are updated only inside decodeChars, while indexA and indexB are
     * updated by the other methods. Each update is a sum taken modulo 128, so the values stay
     * within 0..127.
     */
    private var counterA: Int = 0
    private var counterB: Int = 1
    private var indexA: Int = 0
    private var indexB: Int = 1


    /**
     * Reads a fresh value on each access through dispatch, which ignores its selector arguments
     * and returns what readPref finds.
     */
    @JvmStatic val loadValue: String?
        get() {
            return dispatch(arrayOf<Any?>(), 1077506240, -1077506240, System.currentTimeMillis().toInt()) as String?
        }

    /**
     * Set only by setPreferences. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    /**
     * init0 must run before setupSeed and any decoding, because decodeChars and decodeString read
     * scrambleTable. With indexB reset to 1, the counter is 116, so indexA becomes 116 and the odd
     * check does not throw.
     */
    init {
        init0()
        counterA = 0
        counterB = 1
        indexA = 0
        indexB = 1
        setupSeed()
        val counter = indexB + 115
        indexA = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun setupSeed() {
        valueSeed = 375702733
    }

    /**
     * Must be called before load, save, store or loadValue. Right after init, indexA is 116, so
     * the counter is 233, indexB becomes 105, and the odd sum skips the throwing branch.
     */
    @JvmStatic
    fun setPreferences(preferences: SharedPreferences) {
        val counter = indexA + 117
        indexB = counter % 128
        if (counter % 2 == 0) {
            prefs = preferences
            throw NullPointerException()
        }
        prefs = preferences
        val next = indexA + 9
        indexB = next % 128
        val parity = next % 2
    }

    @JvmStatic
    fun load(): String? {
        var result: String? = null
        try {
            // This branch only updates counters. If prefs is still unset, the access on the next
            // line throws, and the catch below logs it and returns null.
            if (!::prefs.isInitialized) {
                val counter = indexA + 99
                indexB = counter % 128
                val parity = counter % 2
            }
            val preferences = prefs
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(
                false,
                10 - (KeyEvent.getMaxKeyCode() shr 16),
                "",
                TextUtils.getTrimmedLength("") + 189,
                5 - KeyEvent.getModifierMetaStateMask().toByte(),
                keyOut,
            )
            // The decoded key is passed through SecurityUtils.encodeKey, the same way store writes
            // it, so both methods address the same stored entry.
            val stored = preferences.getString(SecurityUtils.encodeKey((keyOut[0] as String).intern()), null)
            if (stored != null) {
                // The value is stored as the text form of a byte array, e.g. "[1, 2, 3]"
                val substring =
                    stored.substring(
                        1,
                        stored.length - 1,
                    )
                val separatorOut = arrayOfNulls<Any>(1)
                decodeChars(
                    true,
                    2 - (Process.myTid() shr 22),
                    "",
                    122 - ((Process.getThreadPriority(0) + 20) shr 6),
                    View.getDefaultSize(0, 0) + 2,
                    separatorOut,
                )
                val separator = (separatorOut[0] as String).intern()
                // The text between the brackets is split on the decoded separator. Any part that
                // is not an integer in -128..127 makes toByte throw, which ends in the catch and a
                // null result.
                val bytes = substring.split(separator).map { it.toByte() }
                // Uses the same SecurityUtils.getKey() as store, so a value encrypted there can be
                // decrypted here.
                result =
                    SecurityUtils.decrypt(bytes.toByteArray(), SecurityUtils.getKey())
            }
        } catch (e: Exception) {
            Timber.e(e)
            val counter = indexA + 115
            indexB = counter % 128
            val parity = counter % 2
            return result
        }
        val counter = indexB + 27
        indexA = counter % 128
        val parity = counter % 2
        val next = indexA + 115
        indexB = next % 128
        val nextParity = next % 2
        return result
    }

    /**
     * Unlike store, save writes str unencrypted, and its key is used exactly as decodeChars
     * returns it, without encodeKey.
     */
    @JvmStatic
    fun save(str: String) {
        val counter = indexA + 47
        indexB = counter % 128
        val parity = counter % 2
        if (parity == 0) {
            throw NullPointerException()
        }
        val edit = prefs.edit()
        val keyOut = arrayOfNulls<Any>(1)
        decodeChars(
            false,
            16 - ((Process.getThreadPriority(0) + 20) shr 6),
            "",
            188 - (KeyEvent.getMaxKeyCode() shr 16),
            7 - ExpandableListView.getPackedPositionType(0L),
            keyOut,
        )
        edit.putString((keyOut[0] as String).intern(), str)
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background, so the write reports no failure.
        edit.apply()
        val next = indexB + 63
        indexA = next % 128
        val nextParity = next % 2
    }

    @JvmStatic
    fun store(str: String) {
        try {
            // An empty input is written as an empty string under the encoded key, with no
            // encryption. load then cuts one character from each end, and substring(1, -1) throws,
            // so load returns null.
            if (str.length <= 0) {
                val edit = prefs.edit()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(
                    false,
                    10 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                    "",
                    View.MeasureSpec.getSize(0) + 189,
                    View.resolveSizeAndState(0, 0, 0) + 6,
                    keyOut,
                )
                edit.putString(SecurityUtils.encodeKey((keyOut[0] as String).intern()), str)
                edit.apply()
                return
            }
        } catch (e: Exception) {
            Timber.e(e)
            return
        }
        val counter = indexA + 107
        indexB = counter % 128
        val parity = counter % 2
        val next = indexB + 25
        indexA = next % 128
        try {
            if (next % 2 == 0) {
                // SecurityUtils.dispatch is given the input and the key and is expected to return
                // encrypted bytes. Arrays.toString turns those bytes into the bracketed text that
                // load parses.
                val encrypted =
                    Arrays.toString(
                        SecurityUtils.dispatch(
                            arrayOf<Any?>(str, SecurityUtils.getKey()),
                            183774099,
                            -183774097,
                            System.currentTimeMillis().toInt(),
                        ) as ByteArray?,
                    )
                val edit = prefs.edit()
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars(
                    false,
                    TextUtils.indexOf("", '0', 0, 0) + 11,
                    "",
                    (ViewConfiguration.getTapTimeout() shr 16) + 189,
                    (ViewConfiguration.getTouchSlop() shr 8) + 6,
                    keyOut,
                )
                edit.putString(SecurityUtils.encodeKey((keyOut[0] as String).intern()), encrypted)
                edit.apply()
                return
            }
            Arrays.toString(
                SecurityUtils.dispatch(
                    arrayOf<Any?>(str, SecurityUtils.getKey()),
                    183774099,
                    -183774097,
                    System.currentTimeMillis().toInt(),
                ) as ByteArray?,
            )
            throw NullPointerException()
        } catch (e: Exception) {
            // Any failure on this path, including the thrown NullPointerException, is only logged,
            // so store never reports an error to its caller.
            Timber.e(e)
        }
    }

    /**
     * Builds a string of length 1 - third * 2. For example, third = -2 gives 5 bytes. The first
     * byte is 111 - second * 2, plus the length when scrambleTable is null. Each later byte adds
     * the table entry at the next index, starting from 4 - first * 3.
     */
    private fun decodeString(first: Byte, second: Short, third: Int): String {
        var index: Int = 3 - first * 3
        var value: Int = 111 - second * 2
        val table = scrambleTable
        val length = 1 - third * 2
        val bytes = ByteArray(length)
        var position: Int
        if (table == null) {
            value += length
            position = 0
        } else {
            position = 0
        }
        while (true) {
            index++
            bytes[position] = value.toByte()
            if (++position == length) {
                // This String constructor uses 0 as the high byte of every char, so each byte maps
                // to a char code in 0..255.
                return java.lang.String(bytes, 0).toString()
            }
            value += table!![index]
        }
    }

    /**
     * Only ever assigns an empty array.
     */
    private fun init0() {
        scrambleTable = ByteArray(0)
    }

    // Decodes an obfuscated string and places the result in out[0].
    private fun decodeChars(reverse: Boolean, length: Int, source: String?, offset: Int, rotation: Int, out: Array<Any?>) {
        val chars: CharArray?
        if (source != null) {
            val counter = counterB + 33
            counterA = counter % 128
            val parity = counter % 2
            chars = source.toCharArray()
        } else {
            chars = null
        }
        // state.index is the loop position. Nothing in this loop changes it except the
        // reflectively invoked method, so the loop ends only when that method moves the index to
        // length.
        val state = DecodeState()
        var result = CharArray(length)
        state.index = 0
        while (true) {
            val index = state.index
            if (index >= length) {
                break
            }
            val counter = counterA + 5
            counterB = counter % 128
            val parity = counter % 2
            state.current = chars!![index]
            // Each source char is shifted by offset before the transform. For example, offset 3
            // turns 'a' (97) into 'd' (100).
            val decoded = (offset + state.current.code).toChar()
            result[index] = decoded
            val seed = valueSeed
            val charValue =
                try {
                    // Both resolved methods are cached in ReflectionCache.methodCache under fixed
                    // int keys, so the class lookup and decodeString run only on the first call.
                    var method = ReflectionCache.methodCache.get(534455569)
                    if (method == null) {
                        val owner =
                            ReflectionCache.resolveClass(
                                (15947 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                1920 - Process.getGidForName(""),
                                78 - Color.red(0),
                            ) as Class<*>
                        val tableByte = scrambleTable!![1]
                        val sameByte = tableByte
                        val name = decodeString(sameByte, (sameByte + 1).toByte().toShort(), tableByte.toInt())
                        method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(534455569, method)
                    }
                    (method as Method).invoke(null, decoded.code, seed) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause, which unwraps the InvocationTargetException that
                    // Method.invoke adds, so callers see the original exception.
                    throw e.cause ?: e
                }
            result[index] = charValue
            try {
                var advance = ReflectionCache.methodCache.get(707133035)
                if (advance == null) {
                    val owner =
                        ReflectionCache.resolveClass(
                            (((Process.getThreadPriority(0) + 20) shr 6) + 57791).toChar(),
                            2454 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            Color.green(0) + 91,
                        ) as Class<*>
                    val tableByte = scrambleTable!![1]
                    val sameByte = tableByte
                    advance = owner.getMethod(decodeString(tableByte, sameByte.toShort(), sameByte.toInt()), Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(707133035, advance)
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation positions. For example, "abcde" with rotation 2 copies "ab" to
        // the end and "cde" to the front, giving "cdeab". A rotation above length would make
        // arraycopy throw.
        if (rotation > 0) {
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(
                copy,
                0,
                result,
                length - state.shift,
                state.shift,
            )
            System.arraycopy(copy, state.shift, result, 0, length - state.shift)
        }
        // The reversal runs after the rotation. For example, "cdeab" becomes "baedc".
        if (reverse) {
            val counter = counterA + 35
            counterB = counter % 128
            val parity = counter % 2
            val reversed = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    result = reversed
                    break
                }
                val step = counterB + 85
                counterA = step % 128
                val stepParity = step % 2
                reversed[index] = result[length - index - 1]
                try {
                    var advance = ReflectionCache.methodCache.get(707133035)
                    if (advance == null) {
                        val owner =
                            ReflectionCache.resolveClass(
                                (57790 - Process.getGidForName("")).toChar(),
                                TextUtils.getOffsetBefore("", 0) + 2454,
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 91,
                            ) as Class<*>
                        val tableByte = scrambleTable!![1]
                        val sameByte = tableByte
                        advance = owner.getMethod(decodeString(tableByte, sameByte.toShort(), sameByte.toInt()), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(707133035, advance)
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Callers read the result from out[0] and intern it before using it as a preference key.
        out[0] = String(result)
    }

    /**
     * Ignores args and returns the raw string stored under the decoded key, or null if the key is
     * absent. Unlike load, it has no catch, so an unset prefs makes it throw.
     */
    private fun readPref(args: Array<Any?>): Any? {
        val counter = indexB + 67
        indexA = counter % 128
        val parity = counter % 2
        if (!::prefs.isInitialized) {
            val next = indexA + 79
            indexB = next % 128
            val nextParity = next % 2
        }
        val preferences = prefs
        val keyOut = arrayOfNulls<Any>(1)
        decodeChars(
            false,
            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 16,
            "",
            188 - KeyEvent.normalizeMetaState(0),
            7 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
            keyOut,
        )
        val value = preferences.getString((keyOut[0] as String).intern(), null)
        val after = indexB + 65
        indexA = after % 128
        val afterParity = after % 2
        return value
    }

    @JvmStatic
    fun dispatch(args: Array<Any?>, selector: Int, selectorCheck: Int, timestamp: Int): Any? {
        return readPref(args)
    }
}
