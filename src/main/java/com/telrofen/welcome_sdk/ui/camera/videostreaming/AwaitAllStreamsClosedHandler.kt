/*
 * Logs a failure cause through Timber, with the message text built at run time by a private
 * routine that assembles a string from a character table. That routine copies a span of the table
 * and can map each char through static methods found by reflection and kept in ReflectionCache. It
 * then rotates, reverses and shifts the span, and writes the string into a one-slot output array.
 * The counters stateA/stateB and stepA/stepB are stepped modulo 128 and shared by init, invoke and
 * that routine. The init block sets cipherBytes, seed and charTable before any invoke can read
 * them.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import timber.log.Timber

/**
 * As a Function1<Throwable, Unit> the object fits any one-argument callback that takes a
 * Throwable, and as an object every caller shares its counters and tables.
 */
internal object AwaitAllStreamsClosedHandler : Function1<Throwable, Unit> {

    override fun invoke(cause: Throwable) {
        // Each step adds a fixed offset and keeps the result in 0..127 through the modulo, as long
        // as the counters stay non-negative.
        val entry = stateB + 119
        stateA = entry % 128
        val step = stateB + 51
        stateA = step % 128
        // decrypt returns nothing directly; it fills slot 0 of this array, and the next line casts
        // that slot back to String.
        val res = arrayOfNulls<Any>(1)
        decrypt(true, "", intArrayOf(), res)
        // Passing cause as the first argument attaches its stack trace to the error entry.
        Timber.e(cause, (res[0] as String).intern())
        val exit = stateB + 99
        stateA = exit % 128
        if (exit % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val ret = stateA + 83
        stateB = ret % 128
        if (ret % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Byte key that decodeString adds, one byte at a time, into its running code.
     */
    private var cipherBytes: ByteArray? = null
    /**
     * Masked in decrypt to get the first byte argument for decodeString.
     */
    private var seed: Int = 0
    /**
     * Source chars that decrypt copies its span from, after the optional per-char mapping.
     */
    private var charTable: CharArray? = null
    private var stepA: Int = 0
    private var stepB: Int = 0
    private var stateA: Int = 0
    private var stateB: Int = 0

    /**
     * initCipher runs before the counters are set and before initCharTable, so both tables exist
     * before decrypt can run.
     */
    init {
        seed = 0
        initCipher()
        stepA = 0
        stepB = 1
        stateA = 0
        stateB = 1
        initCharTable()
        val step = stateA + 81
        stateB = step % 128
        if (step % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * The output length is 1 - 2 * sizeParam, so 0 gives one byte and -2 gives five. Byte i is a
     * running sum that starts at base + 107 and adds one key byte per step, starting at index 4 -
     * 4 * keyParam.
     */
    private fun decodeString(base: Short, sizeParam: Int, keyParam: Short): String {
        val size = 1 - sizeParam * 2
        val key = cipherBytes
        var code = base + 107
        var keyIndex = 4 - keyParam * 4
        val buf = ByteArray(size)
        var i = 0
        // With no key array, the start code grows by the length and reading starts one key byte
        // further on.
        if (key == null) {
            code += size
            keyIndex++
        }
        while (true) {
            val next = i + 1
            buf[i] = code.toByte()
            // The length check comes before the key read, so a string of n bytes reads n - 1 key
            // bytes.
            if (next == size) {
                // one char per byte, high byte zero
                return String(buf, Charsets.ISO_8859_1)
            }
            code += key!![keyIndex]
            i = next
            keyIndex++
        }
    }

    private fun initCharTable() {
        charTable = CharArray(0)
    }

    private fun initCipher() {
        cipherBytes = ByteArray(0)
        seed = 0x9f
    }

    /**
     * keys holds start, length, shift and rotation, in that order. flags holds one byte per output
     * char, and output[0] receives the result.
     */
    private fun decrypt(
        reverse: Boolean,
        flags: String?,
        keys: IntArray,
        output: Array<Any?>
    ) {
        var bytes: ByteArray? = null
        // A null flags leaves bytes null, which skips the chained per-char stage below.
        if (flags != null) {
            val step = stepB + 23
            stepA = step % 128
            if (step % 2 != 0) {
                flags.toByteArray(Charsets.ISO_8859_1)
                throw NullPointerException()
            }
            bytes = flags.toByteArray(Charsets.ISO_8859_1)
        }
        val holder = IndexHolder()
        val start = keys[0]
        val len = keys[1]
        val shift = keys[2]
        val rotation = keys[3]

        // Each table char is passed, as an int, to a static one-argument method resolved by
        // reflection. The method is stored in ReflectionCache under a fixed key and reused on
        // later lookups.
        var table = charTable
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            for (i in 0 until length) {
                val c = table[i]
                mapped[i] = try {
                    val args = arrayOf<Any?>(c.code)
                    val cache = ReflectionCache.methods
                    var method = cache.get(-1847803626)
                    if (method == null) {
                        val classKey = (17297 - TextUtils.indexOf("", "")).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionCache.resolveClass(
                            classKey,
                            223 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            75 - TextUtils.getOffsetAfter("", 0)
                        ) as Class<*>).getMethod("", Int::class.java)
                        cache.put(-1847803626, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (t: Throwable) {
                    // Throws the invoked method's own exception rather than the reflective wrapper
                    // around it, when there is one.
                    throw t.cause ?: t
                }
            }
            table = mapped
        }

        var chars = CharArray(len)
        // start + len must lie inside the table, or arraycopy throws IndexOutOfBoundsException.
        System.arraycopy(table, start, chars, 0, len)

        // per-position transform selected by the flag bytes, chained with the previous output char
        if (bytes != null) {
            val decoded = CharArray(len)
            holder.index = 0
            // The first position is chained with the zero char, since no output exists yet.
            var previous = '\u0000'
            while (true) {
                val index = holder.index
                if (index >= len) {
                    chars = decoded
                    break
                }
                // A flag byte of 1 picks one reflective method and any other value picks the
                // other. Both take the current char and the previous output char.
                if (bytes[index].toInt() == 1) {
                    val current = chars[index]
                    decoded[index] = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        val cache = ReflectionCache.methods
                        var method = cache.get(828937282)
                        if (method == null) {
                            val classKey = View.resolveSize(0, 0).toChar()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cls = ReflectionCache.resolveClass(
                                classKey,
                                3296 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                                50 - Color.blue(0)
                            ) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            val methodName = decodeString(b1.toShort(), b2.toInt(), b2.toShort())
                            method = cls.getMethod(methodName, Int::class.java, Int::class.java)
                            cache.put(828937282, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                } else {
                    val current = chars[index]
                    decoded[index] = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = previous.code
                        args[0] = current.code
                        val cache = ReflectionCache.methods
                        var method = cache.get(-624221833)
                        if (method == null) {
                            val classKey = (52956 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val cls = ReflectionCache.resolveClass(
                                classKey,
                                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2367,
                                45 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                            // With seed 0x9f this gives b1 = 0x9f and 5 = 5 and b2 = 0, so
                            // decodeString returns a one-byte name.
                            val b1 = (seed and 5).toByte()
                            val b2 = (b1 - 5).toByte()
                            val methodName = decodeString(b1.toShort(), b2.toInt(), b2.toShort())
                            method = cls.getMethod(methodName, Int::class.java, Int::class.java)
                            cache.put(-624221833, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    val step = stepA + 35
                    stepB = step % 128
                }
                // The loop body never increments holder.index itself. The index changes only
                // through the call below, which receives holder as both arguments.
                previous = decoded[holder.index]
                try {
                    val args = arrayOf<Any?>(holder, holder)
                    val cache = ReflectionCache.methods
                    var method = cache.get(718581620)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val cls = ReflectionCache.resolveClass(
                            (347 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            (Process.myTid() shr 22) + 2279,
                            89 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        // With seed 0x9f, 0x9f and 0x28 gives 8, and b2 = 0 again yields a
                        // one-byte name.
                        val b1 = (seed and 0x28).toByte()
                        val b2: Byte = 0
                        method = cls.getMethod(
                            decodeString(b1.toShort(), b2.toInt(), b2.toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(718581620, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
        }

        var index = 0
        // Left rotation by rotation places. For len 5 and rotation 2, "abcde" becomes "cdeab": the
        // first two chars move to index 3 and the other three move to the front. rotation must not
        // exceed len.
        if (rotation > 0) {
            val copy = CharArray(len)
            System.arraycopy(chars, 0, copy, 0, len)
            val split = len - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }

        // Writes chars[len - 1 - i] into slot i, so "abc" becomes "cba". holder.index is set and
        // read back on each pass.
        if (reverse) {
            val reversed = CharArray(len)
            while (true) {
                holder.index = index
                index = holder.index
                if (index >= len) {
                    break
                }
                reversed[index] = chars[len - index - 1]
                index++
            }
            chars = reversed
        }

        // A shift of zero or less leaves the chars unchanged.
        if (shift > 0) {
            val step = stepA + 37
            stepB = step % 128
            var i = 0
            while (true) {
                holder.index = i
                i = holder.index
                if (i >= len) {
                    break
                }
                val next = stepB + 79
                stepA = next % 128
                // Subtracts keys[2], the same value as shift, from every char. With shift 3, 'd'
                // becomes 'a'.
                chars[i] = chars[i] - keys[2]
                i++
            }
        }

        // The result goes into slot 0, where the caller reads and casts it.
        output[0] = String(chars)
    }
}
