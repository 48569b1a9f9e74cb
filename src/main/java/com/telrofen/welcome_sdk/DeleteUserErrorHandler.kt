/*
 * Maps a failure from the delete-user request to an IncodeWelcome.DeleteUserError and reports it
 * to an optional listener. invoke hands the throwable to handleError, which builds a log message
 * through decodeChars, logs the throwable with Timber, then picks UNAUTHORIZED_TOKEN for an HTTP
 * 401 or 403 and SERVER_ERROR for everything else. decodeChars reads a character table and key
 * from the companion and maps them through static methods found by reflection. It caches those
 * Method objects in ReflectionCache.methods under fixed int keys, so each is looked up once. The
 * companion's counters are shared by every instance and updated on most calls.
 */
package com.telrofen.welcome_sdk

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import retrofit2.HttpException
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Implementing (Throwable) -> Unit lets an instance be passed directly as an error callback; with
 * a null listener a failure is only logged.
 */
internal class DeleteUserErrorHandler(private val listener: IncodeWelcome.DeleteUserListener?) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        // Counter updates stay within 0..127 because of % 128; with callCounterA at its initial 1,
        // this gives 16.
        callCounterB = (callCounterA + 15) % 128
        this.handleError(error)
        callCounterB = (callCounterA + 99) % 128
    }

    private fun handleError(error: Throwable) {
        callCounterB = (callCounterA + 99) % 128
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // The nested comparison is a sign function, so shift is 92, 91 or 90 for a negative, zero
        // or positive packed position.
        val shift = (91 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toByte()
        val threadTime = SystemClock.currentThreadTimeMillis()
        // Likewise length is 18, 19 or 20 for a thread time below, equal to or above -1.
        val length = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 19
        val message = arrayOfNulls<Any>(1)
        // decodeChars returns nothing and hands its string back through slot 0 of message, which
        // it assigns on every normal return.
        decodeChars(shift, length, "", message)
        Timber.e(error, (message[0] as String).intern())
        // SERVER_ERROR is the fallback for non-HTTP failures and for any HTTP status other than
        // 401 or 403; a 500 stays SERVER_ERROR while a 401 becomes UNAUTHORIZED_TOKEN.
        var deleteUserError = IncodeWelcome.DeleteUserError.SERVER_ERROR
        if (error is HttpException) {
            callCounterB = (callCounterA + 33) % 128
            if (error.code() == 403 || error.code() == 401) {
                deleteUserError = IncodeWelcome.DeleteUserError.UNAUTHORIZED_TOKEN
            }
        }
        // Without a listener nothing is reported beyond the log entry.
        if (listener != null) {
            callCounterB = (callCounterA + 123) % 128
            listener.onError(deleteUserError)
            val next = callCounterB + 83
            callCounterA = next % 128
            if (next % 2 == 0) {
                97 / 0
            }
        }
    }

    companion object {
        /**
         * Builds a string of 1 - 3 * b1 bytes: the first byte is i + 113 truncated to eight bits,
         * and each later byte is the previous one minus the next byte of encodedBytes, read from
         * index 4 - 4 * b2 onward because position is incremented before every read. With b1 of 0
         * the loop returns right after storing the first byte, so encodedBytes is never indexed.
         */
        private fun decodeString(b1: Byte, b2: Byte, i: Int): String {
            var value = i + 113
            var position = 3 - b2 * 4
            val scale = b1 * 3
            val source = encodedBytes
            val result = ByteArray(1 - scale)
            val last = 0 - scale
            var index: Int
            if (source == null) {
                val start = position
                index = 0
                value = last + -start
            } else {
                index = 0
            }
            while (true) {
                position++
                result[index] = value.toByte()
                if (index == last) {
                    // each byte becomes the char with the same low eight bits and a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                val next = source!![position]
                index++
                value += -next
            }
        }
        /**
         * Byte source read by decodeString; its value comes from the companion init block.
         */
        private var encodedBytes: ByteArray? = null
        private var decodeCounterA = 0
        private var decodeCounterB = 0
        private var callCounterA = 0
        private var callCounterB = 0

        /**
         * encodedChars is the table whose characters are mapped before lookup, and charKey is
         * mapped the same way to give the table's row width.
         */
        private var encodedChars: CharArray? = null
        private var charKey: Char = '0'

        /**
         * init runs after the property initializers above, so these assignments are the values in
         * effect, with callCounterA starting at 1 and callCounterB at 0.
         */
        init {
            encodedBytes = byteArrayOf()
            decodeCounterA = 0
            decodeCounterB = 1
            callCounterB = 0
            callCounterA = 1
            encodedChars = charArrayOf()
            charKey = '\u3d25'
        }

        // Decodes s pair by pair through a reflectively mapped character table and stores the result in objArr[0].
        private fun decodeChars(b1: Byte, i: Int, s: String?, objArr: Array<Any?>) {
            decodeCounterB = (decodeCounterA + 91) % 128
            val cArr: CharArray? = s?.toCharArray()
            val state = CharPairState()
            val source = encodedChars
            // Each character of encodedChars is passed through a static Char-returning method
            // found by reflection; the mapped copy becomes table, the grid read below by row *
            // width + column.
            var table: CharArray? = source
            if (source != null) {
                val length = source.size
                val mapped = CharArray(length)
                decodeCounterB = (decodeCounterA + 105) % 128
                for (i5 in 0 until length) {
                    val mappedChar: Char
                    try {
                        val cache = ReflectionCache.methods
                        // The Method is cached under -908312303 on the first miss, so later
                        // characters and later calls skip the class load and getMethod.
                        var method = cache[-908312303]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val type = ReflectionCache.loadClass(
                                KeyEvent.keyCodeFromString("").toChar(),
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 868,
                                79 - TextUtils.indexOf("", "")
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(decodeString(zero, zero, zero.toInt()), Int::class.javaPrimitiveType)
                            cache[-908312303] = method
                        }
                        mappedChar = (method as Method).invoke(null, source[i5].code) as Char
                    } catch (t: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method, so the cause
                        // is rethrown to surface the original failure; t itself is rethrown when
                        // there is no cause.
                        throw t.cause ?: t
                    }
                    mapped[i5] = mappedChar
                }
                table = mapped
            }
            val width: Char
            try {
                val cache = ReflectionCache.methods
                // Shares the cache key with the table mapping above, so the Method stored there is
                // reused and charKey goes through the same mapping.
                var method = cache[-908312303]
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val type = ReflectionCache.loadClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                        869 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        80 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                    ) as Class<*>
                    val zero: Byte = 0
                    method = type.getMethod(decodeString(zero, zero, zero.toInt()), Int::class.javaPrimitiveType)
                    cache[-908312303] = method
                }
                // width is the row length of table; every table index below is row * width +
                // column.
                width = (method as Method).invoke(null, charKey.code) as Char
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val cArr3 = CharArray(i)
            val pairEnd: Int
            // With an odd length the last character has no partner and is only shifted down by b1;
            // for i of 19, pairEnd is 18 and index 18 is handled here.
            if (i % 2 != 0) {
                decodeCounterB = (decodeCounterA + 121) % 128
                pairEnd = i - 1
                cArr3[pairEnd] = (cArr!![pairEnd].code - b1).toChar()
            } else {
                pairEnd = i
            }
            if (pairEnd > 1) {
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= pairEnd) {
                        break
                    }
                    // The parity of selector picks the partner: when it is odd both chars come
                    // from the same index, which always leads into the equal-pair branch below.
                    val selector = decodeCounterB + 17
                    decodeCounterA = selector % 128
                    state.firstChar = cArr!![index]
                    state.secondChar = if (selector % 2 != 0) cArr[index] else cArr[index + 1]
                    // Equal chars bypass the table and are each shifted down by b1.
                    if (state.firstChar == state.secondChar) {
                        cArr3[index] = (state.firstChar.code - b1).toChar()
                        cArr3[index + 1] = (state.secondChar.code - b1).toChar()
                    } else {
                        val cache = ReflectionCache.methods
                        val columnMatch: Int
                        try {
                            // The returned int is compared with state.secondColumn; state is
                            // passed by reference, and the row and column fields read after the
                            // call come from it.
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            var method = cache[543386533]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (Drawable.resolveOpacity(0, 0) + 63047).toChar(),
                                    (KeyEvent.getMaxKeyCode() shr 16) + 3195,
                                    64 - (ViewConfiguration.getTapTimeout() shr 16)
                                ) as Class<*>
                                val zero: Byte = 0
                                val intType = Int::class.javaPrimitiveType
                                val objectType = Any::class.java
                                method = type.getMethod(
                                    decodeString(zero, zero, (zero.toInt() or 8).toByte().toInt()),
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType
                                )
                                cache[543386533] = method
                            }
                            columnMatch = (method as Method).invoke(null, *args) as Int
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        val secondColumn = state.secondColumn
                        // On a match the first output char comes from a second reflective lookup
                        // and the second from table at secondRow * width + secondColumn; with
                        // width 5, row 2 and column 3 that is index 13.
                        if (columnMatch == secondColumn) {
                            decodeCounterA = (decodeCounterB + 71) % 128
                            val firstIndex: Int
                            try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = cache[-1493086979]
                                if (method == null) {
                                    val type = ReflectionCache.loadClass(
                                        (23722 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                                        KeyEvent.getDeadChar(0, 0) + 3346,
                                        36 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val intType = Int::class.javaPrimitiveType
                                    val objectType = Any::class.java
                                    method = type.getMethod(
                                        decodeString(zero, zero, (-encodedBytes!![3]).toByte().toInt()),
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    cache[-1493086979] = method
                                }
                                firstIndex = (method as Method).invoke(null, *args) as Int
                            } catch (t: Throwable) {
                                throw t.cause ?: t
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            val position = state.index
                            cArr3[position] = table!![firstIndex]
                            cArr3[position + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // Same row: each column moves one step left with wraparound, and
                                // adding width before % keeps the operand non-negative, so column
                                // 0 with width 5 becomes (0 + 5 - 1) % 5 = 4 rather than -1.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width.code - 1) % width.code
                                val shiftedSecondColumn = state.secondColumn
                                val position = state.index
                                cArr3[position] = table!![firstRow * width.code + firstColumn]
                                cArr3[position + 1] = table[secondRow * width.code + shiftedSecondColumn]
                            } else {
                                val secondIndex = secondRow * width.code + state.firstColumn
                                val position = state.index
                                cArr3[position] = table!![firstRow * width.code + secondColumn]
                                cArr3[position + 1] = table[secondIndex]
                            }
                        }
                    }
                    // Each pair consumes two input positions, and the loop stops once index
                    // reaches pairEnd, which is always even.
                    state.index += 2
                }
            }
            var i12 = 0
            while (i12 < i) {
                decodeCounterA = (decodeCounterB + 33) % 128
                // As a last step every character, including the odd tail, is XORed with the same
                // mask; XOR with a fixed value is its own inverse.
                cArr3[i12] = (0x359a xor (cArr3[i12]).code).toChar()
                i12++
            }
            objArr[0] = String(cArr3)
        }
    }
}
