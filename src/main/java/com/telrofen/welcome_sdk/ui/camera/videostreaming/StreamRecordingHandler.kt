/*
 * Logs whether a ResponseSuccess reported success, with a message prefix that is decoded at run
 * time rather than stored as plain text. The object acts as a one-argument function: invoke(Any?)
 * casts its argument and passes it to invoke(ResponseSuccess?), which calls decrypt for the prefix
 * and writes the line through Timber. decrypt finds helper methods by reflection, naming them with
 * decodeName and keeping each Method in ReflectionCache.methodCache under a fixed integer key, so
 * each lookup runs only on its first use. The init block sets the key table, key char and offsets
 * before any call. The counter fields stay in 0..127, advance on each call, and their parity picks
 * between branches at a few points.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Implementing Function1 lets this object be passed wherever an (Any?) -> Any callback is
 * expected. Because it is an object, every field below is process-wide and shared by all callers.
 */
internal object StreamRecordingHandler : Function1<Any?, Any> {

    /**
     * Offsets that decodeName subtracts one at a time to build each character. Set once by
     * initDecodeBytes.
     */
    private var decodeBytes: ByteArray? = null
    private var decodeSeed: Int = 0
    /**
     * Mapped through the reflected char method in decrypt. The code of the result is the row width
     * of the key table.
     */
    private var keyChar: Char = '\u0000'
    /**
     * Key table. decrypt maps each entry into a copy and indexes that copy by row * width +
     * column; this array itself is never changed.
     */
    private var keyChars: CharArray? = null
    /**
     * Step counters kept in 0..127 by the % 128 on every update; decrypt advances them at each
     * stage.
     */
    private var counterA: Int = 0
    private var counterB: Int = 0
    /**
     * Counters kept in 0..127 and advanced by both invoke overloads.
     */
    private var invokeCounter: Int = 0
    private var invokeCounterNext: Int = 0

    /**
     * Runs once, on first access to the object, so the offsets and key exist before decodeName or
     * decrypt can be reached.
     */
    init {
        initDecodeBytes()
        counterA = 0
        counterB = 1
        invokeCounter = 0
        invokeCounterNext = 1
        initKey()
        // Starting from 0, this leaves invokeCounterNext at (0 + 111) % 128 = 111.
        val next = invokeCounter + 111
        invokeCounterNext = next % 128
    }

    // Builds a reflected method name from the offsets stored in decodeBytes.
    private fun decodeName(s: Short, i: Int, count: Int): String {
        val bytes = decodeBytes
        // The output holds count * 4 + 1 bytes. The first byte is the start value, and each later
        // byte is the previous value minus the next offset. For example, with i = 0 and offsets 3
        // then 5, the bytes run 113, 110, 105.
        val length = count * 4
        var value = i + 113
        // s picks where reading in decodeBytes begins: s = 0 starts at index 4, and s = 1 starts
        // at index 2.
        var index = 4 - s * 2
        val out = ByteArray(length + 1)
        var pos: Int
        // With no offsets set, reading starts one further on and the start value is negated
        // against length.
        if (bytes == null) {
            index++
            value = -value + length
            pos = 0
        } else {
            pos = 0
        }
        while (true) {
            out[pos] = value.toByte()
            // The check runs after each write, so exactly length + 1 bytes are filled. With count
            // 0 the result is a one-character string built from i + 113.
            if (pos == length) {
                // Each byte becomes one char with a zero high byte.
                return String(CharArray(out.size) { (out[it].toInt() and 0xFF).toChar() })
            }
            pos++
            val b = bytes!![index]
            index++
            value = -b + value
        }
    }

    // Decodes character pairs through the key table, then XORs every char with a fixed mask.
    private fun decrypt(shift: Byte, length: Int, encoded: String?, out: Array<Any?>) {
        // Every counter update below takes % 128, which keeps counterA and counterB in 0..127.
        var step = counterA
        val first = step + 119
        counterB = first % 128
        val source: CharArray?
        if (encoded != null) {
            step += 43
            counterB = step % 128
            if (step % 2 == 0) {
                encoded.toCharArray()
                throw NullPointerException()
            }
            source = encoded.toCharArray()
        } else {
            source = null
        }
        // Shared with the reflected lookups for one whole decode. It holds the current pair
        // position and chars, and the code below reads its row and column fields.
        val state = CipherState()
        var table = keyChars
        // When a key table exists, each entry is mapped through the reflected char method into a
        // new array. The lookups below use that copy.
        if (table != null) {
            val size = table.size
            val decoded = CharArray(size)
            for (pos in 0 until size) {
                val c = table[pos]
                val charValue: Char = try {
                    val args = arrayOf<Any?>(c.code)
                    val cache = ReflectionCache.methodCache
                    // The first use loads the class and resolves a method that takes one int;
                    // later calls reuse the cached Method.
                    var method = cache.get(-908312303)
                    if (method == null) {
                        val classKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        val classOffset = View.combineMeasuredStates(0, 0) + 869
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        // The loadClass arguments are computed from platform values.
                        // ReflectionCache uses them to select the class, so change them only
                        // together with it.
                        val loaded = ReflectionCache.loadClass(
                            classKey, classOffset,
                            (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 78
                        ) as Class<*>
                        val b2: Byte = 0
                        val b3: Byte = b2
                        method = loaded.getMethod(decodeName(b2.toShort(), b3.toInt(), b3.toInt()), Int::class.javaPrimitiveType)
                        cache.put(-908312303, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause gives callers the original
                    // exception.
                    throw e.cause ?: e
                }
                decoded[pos] = charValue
            }
            table = decoded
        }
        val c = keyChar
        // Uses the same cached method as the table mapping. width.code is the row length behind
        // every row * width + column index and every column wrap below.
        val width: Char = try {
            val args = arrayOf<Any?>(c.code)
            val cache = ReflectionCache.methodCache
            var method = cache.get(-908312303)
            if (method == null) {
                val classKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val classOffset = (android.os.Process.getThreadPriority(0) + 20 shr 6) + 869
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val loaded = ReflectionCache.loadClass(
                    classKey, classOffset,
                    80 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                ) as Class<*>
                val b2: Byte = 0
                val b3: Byte = b2
                method = loaded.getMethod(decodeName(b2.toShort(), b3.toInt(), b3.toInt()), Int::class.javaPrimitiveType)
                cache.put(-908312303, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = CharArray(length)
        val pairLength: Int
        if (length % 2 != 0) {
            val odd = counterA + 55
            counterB = odd % 128
            if (odd % 2 == 0) {
                pairLength = length + 37
                result[pairLength] = (source!![pairLength].code ushr shift.toInt()).toChar()
            } else {
                // The last char has no partner, so it is decoded alone by subtracting shift, and
                // the pair loop stops before it. For example, length 7 gives pairLength 6 and
                // result[6] = source[6] - shift.
                pairLength = length - 1
                result[pairLength] = (source!![pairLength].code - shift).toChar()
            }
        } else {
            pairLength = length
        }
        // Pairs are read two at a time from state.index, so at least two chars are needed.
        if (pairLength > 1) {
            val loopStep = counterB + 77
            counterA = loopStep % 128
            state.index = 0
            while (true) {
                var index = state.index
                if (index >= pairLength) {
                    break
                }
                val pairStep = counterB + 13
                counterA = pairStep % 128
                val c1 = source!![index]
                state.firstChar = c1
                val c2 = source!![index + 1]
                state.secondChar = c2
                // A pair of identical chars skips the table: each char is just shifted down by
                // shift.
                if (c1 == c2) {
                    result[index] = (c1.code - shift).toChar()
                    index++
                    result[index] = (c2.code - shift).toChar()
                } else {
                    val cache = ReflectionCache.methodCache
                    // A cached 13-argument method receives the shared state and the width. Its int
                    // result is compared with state.secondColumn to choose which mapping rule
                    // applies to the pair.
                    val firstLookup: Int = try {
                        val args = arrayOfNulls<Any>(13)
                        args[12] = state
                        args[11] = width.code
                        args[10] = state
                        args[9] = state
                        args[8] = width.code
                        args[7] = state
                        args[6] = state
                        args[5] = width.code
                        args[4] = state
                        args[3] = state
                        args[2] = width.code
                        args[1] = state
                        args[0] = state
                        var method = cache.get(543386533)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val loaded = ReflectionCache.loadClass(
                                (63048 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                                (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 3195,
                                ExpandableListView.getPackedPositionChild(0L) + 65
                            ) as Class<*>
                            val b2: Byte = 0
                            val name = decodeName(b2.toShort(), (b2.toInt() or 8).toByte().toInt(), b2.toInt())
                            val types = arrayOfNulls<Class<*>>(13)
                            types[0] = Any::class.java
                            types[1] = Any::class.java
                            val intType = Int::class.javaPrimitiveType
                            types[2] = intType
                            types[3] = Any::class.java
                            types[4] = Any::class.java
                            types[5] = intType
                            types[6] = Any::class.java
                            types[7] = Any::class.java
                            types[8] = intType
                            types[9] = Any::class.java
                            types[10] = Any::class.java
                            types[11] = intType
                            types[12] = Any::class.java
                            method = loaded.getMethod(name, *types)
                            cache.put(543386533, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondColumn = state.secondColumn
                    // On a match, a second cached 11-argument method gives the table index of the
                    // first output char. The second output char is read at secondRow * width +
                    // secondColumn.
                    if (firstLookup == secondColumn) {
                        val secondLookup: Int = try {
                            val args = arrayOfNulls<Any>(11)
                            args[10] = state
                            args[9] = width.code
                            args[8] = state
                            args[7] = width.code
                            args[6] = width.code
                            args[5] = state
                            args[4] = state
                            args[3] = width.code
                            args[2] = width.code
                            args[1] = state
                            args[0] = state
                            var method = cache.get(-1493086979)
                            if (method == null) {
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val loaded = ReflectionCache.loadClass(
                                    (23723 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                                    Drawable.resolveOpacity(0, 0) + 3346,
                                    36 - (ViewConfiguration.getTapTimeout() shr 16)
                                ) as Class<*>
                                val b2: Byte = 0
                                val b3 = (b2 + 5).toByte()
                                val name = decodeName(b2.toShort(), b3.toInt(), (b3 - 5).toByte().toInt())
                                val types = arrayOfNulls<Class<*>>(11)
                                types[0] = Any::class.java
                                types[1] = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                types[2] = intType
                                types[3] = intType
                                types[4] = Any::class.java
                                types[5] = Any::class.java
                                types[6] = intType
                                types[7] = intType
                                types[8] = Any::class.java
                                types[9] = intType
                                types[10] = Any::class.java
                                method = loaded.getMethod(name, *types)
                                cache.put(-1493086979, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondPos = state.secondRow * width.code + state.secondColumn
                        val at = state.index
                        result[at] = table!![secondLookup]
                        result[at + 1] = table!![secondPos]
                    } else {
                        val firstRow = state.firstRow
                        val secondRow = state.secondRow
                        // Same row: both columns move one place left, wrapping, and the state
                        // keeps the new columns. Adding width before subtracting 1 keeps the value
                        // non-negative; with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                        if (firstRow == secondRow) {
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            val firstColumn = state.firstColumn
                            state.secondColumn = (secondColumn + width.code - 1) % width.code
                            val newSecondColumn = state.secondColumn
                            val at = state.index
                            result[at] = table!![firstRow * width.code + firstColumn]
                            result[at + 1] = table!![secondRow * width.code + newSecondColumn]
                        } else {
                            // Different rows: the columns are swapped, so the first output comes
                            // from the first row at the second column, and the second from the
                            // second row at the first column.
                            val secondPos = secondRow * width.code + state.firstColumn
                            val at = state.index
                            result[at] = table!![firstRow * width.code + secondColumn]
                            result[at + 1] = table!![secondPos]
                        }
                    }
                }
                // Moves past the pair. Because pairLength is even here, the loop ends exactly at
                // pairLength.
                state.index += 2
            }
        }
        val xorStep = counterB + 9
        counterA = xorStep % 128
        // The mask is applied after all pair decoding, to every position including the lone last
        // char of an odd length, so it must stay after the loop.
        for (pos in 0 until length) {
            result[pos] = (result[pos].code xor 0x359a).toChar()
        }
        val decodedString = String(result)
        val endStep = counterB + 125
        counterA = endStep % 128
        // The result comes back through out[0] rather than as a return value, so callers pass a
        // one-element array.
        out[0] = decodedString
    }

    /**
     * With an empty table, the mapping loop in decrypt runs zero times. keyChar is the value that
     * gets mapped to give the width.
     */
    private fun initKey() {
        keyChars = charArrayOf()
        keyChar = '\u3d25'
    }

    private fun initDecodeBytes() {
        decodeBytes = byteArrayOf()
        decodeSeed = 234
    }

    /**
     * Function1 entry point. The cast means any non-null argument that is not a ResponseSuccess
     * throws ClassCastException. The result is always Unit.
     */
    override fun invoke(response: Any?): Any {
        val first = invokeCounterNext + 61
        invokeCounter = first % 128
        invoke(response as ResponseSuccess?)
        val result = Unit
        val second = invokeCounter + 101
        invokeCounterNext = second % 128
        return result
    }

    /**
     * Writes the decoded prefix followed by isSuccess. A null response, or a null isSuccess,
     * appends the text "null".
     */
    fun invoke(success: ResponseSuccess?) {
        val first = invokeCounterNext + 95
        invokeCounter = first % 128
        val tree = Timber.Forest
        val isSuccess: Boolean?
        if (success != null) {
            val second = invokeCounter + 67
            invokeCounterNext = second % 128
            val parity = second % 2
            isSuccess = success.isSuccess
            if (parity == 0) {
                val trap = 89 / 0
            }
        } else {
            isSuccess = null
        }
        val builder = StringBuilder(35)
        // shift and length are computed rather than literal. length sets how many chars decrypt
        // writes, so it must match the text being decoded.
        val shift = (KeyEvent.getModifierMetaStateMask().toByte() + 26).toByte()
        val length = Color.rgb(0, 0, 0) + 16777235
        val out = arrayOfNulls<Any>(1)
        decrypt(shift, length, "", out)
        // intern() returns the canonical pooled copy of the decoded prefix before it is appended.
        tree.d(builder.append((out[0] as String).intern()).append(isSuccess).toString())
    }
}
