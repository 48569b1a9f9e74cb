/*
 * Supplies the composable content of a two-argument lambda singleton: the generic invoke unboxes
 * the Composer and change mask and forwards them to the typed invoke, which passes
 * IncodeLegacyTheme.Color.iconTint() and rootComposer to i1_2.b. When Compose tracing is active,
 * the trace section name is built at run time by decryptString, a pair-wise table cipher whose
 * helper methods are found by reflection and cached in MethodCache.methods under fixed integer
 * keys. decodeString builds those helper method names from the encodedData byte table. The
 * counters stateA/stateB and counterA/counterB are shared fields advanced on every call, and their
 * parity picks which branch runs next.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import a1.b_2
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.commons.theme.IncodeLegacyTheme
import e1.i1_2
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import ms.y_2

/**
 * The arity 2 passed to Lambda matches Function2, so callers can hold this object as a (Composer,
 * Int) content lambda and reach it through the untyped invoke.
 */
internal object FormsCountrySelectorScreenSingleton : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    // Initialized internal state variables
    private var decodeSeed: Int
    /**
     * The cipher table. When it is non-null, each entry is first mapped through a reflective char
     * helper, and it is indexed as row * keyCode + column.
     */
    private var keyChars: CharArray?
    private var encodedData: ByteArray?
    private var counterA: Int
    /**
     * counterA and counterB form a chained mod-128 counter that is advanced once per pair in
     * decryptString. The parity of each step decides whether a pair is read as one char twice or
     * as two neighbouring chars.
     */
    private var counterB: Int
    /**
     * The seed for keyCode. It goes through the same reflective helper as the table entries, and
     * the resulting code becomes the row width of the table.
     */
    private var keyChar: Char
    /**
     * stateA and stateB are kept in 0..127 by % 128. Each invoke writes one from the other.
     */
    private var stateA: Int
    /**
     * It is assigned twice in init, and only the later value counts.
     */
    private var stateB: Int

    /**
     * The two stateB assignments run in order, so stateB starts at (0 + 45) % 128 = 45, not 1.
     */
    init {
        decodeSeed = 176
        encodedData = byteArrayOf() // Array holding encoded data bytes
        counterA = 0
        counterB = 1
        keyChars = charArrayOf() // Array of characters used for decoding
        keyChar = '\u3d26' // Character value used in decoding
        stateA = 0
        stateB = 1
        stateB = (stateA + 45) % 128
    }

    // Builds a method name from the embedded byte table.
    private fun decodeString(lengthSeed: Byte, baseValue: Int, offsetSeed: Int): String {
        // offset skips two bytes for each offsetSeed unit, past a base of 4. size is 3 *
        // lengthSeed + 1, so lengthSeed 0 gives a one-character name.
        var offset = offsetSeed * 2 + 4
        val size = lengthSeed * 3 + 1
        val data = encodedData
        var result = 121 - baseValue
        val decodedBytes = ByteArray(size)
        // When data is null, the loop can only finish if size is 1, because every later step reads
        // data through a non-null assertion.
        if (data == null) {
            result += offset
            offset++
        }
        var index = 0
        while (true) {
            // Each step stores the running sum truncated to a byte and then adds the next table
            // byte. The output is therefore prefix sums over encodedData from offset, starting at
            // 121 - baseValue.
            decodedBytes[index] = result.toByte()
            index++
            if (index == size) {
                // ISO_8859_1 maps each byte to exactly one char in 0..255, so the string length
                // always equals size.
                return String(decodedBytes, Charsets.ISO_8859_1)
            }
            result += data!![offset]
            offset++
        }
    }

    // Decrypts a string pairwise against the key table, using reflectively loaded helper methods.
    private fun decryptString(shift: Byte, length: Int, encryptedString: String, result: Array<Any?>) {
        // The result is returned through result[0] instead of a return value. length, not the
        // input size, fixes the output length.
        val inputChars = encryptedString.toCharArray()
        // state holds the pair position plus the chars and row/column fields that the reflective
        // helpers and the pair loop share.
        val state = CipherState()
        var alphabet = keyChars

        // This remapping runs on every call, because only the local alphabet is replaced and the
        // keyChars field stays unchanged.
        if (alphabet != null) {
            val size = alphabet.size
            val decodedAlphabet = CharArray(size)
            for (index in 0 until size) {
                val alphabetChar = alphabet[index]
                val decodedChar = try {
                    val args = arrayOf<Any?>(alphabetChar.code)
                    val methods = MethodCache.methods
                    // On a cache miss, the class is loaded and the method is looked up once. Later
                    // calls reuse the cached Method under the same key.
                    var method = methods[-908312303]
                    if (method == null) {
                        val classSeed = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                        val classOffset = View.combineMeasuredStates(0, 0) + 869
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val decoderClass = MethodCache.loadClass(
                            classSeed,
                            classOffset,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 79
                        ) as Class<*>
                        val zero: Byte = 0
                        method = decoderClass.getMethod(
                            decodeString(zero, zero.toInt() or 8, zero.toInt()),
                            Int::class.javaPrimitiveType
                        )
                        // The block at the keyChar step uses the same key, so whichever block runs
                        // first fills the cache for both.
                        methods.put(-908312303, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap the helper's exception, so its cause is rethrown to
                    // surface the real error.
                    throw e.cause ?: e
                }
                decodedAlphabet[index] = decodedChar
            }
            alphabet = decodedAlphabet
        }

        val modifiedKeyChar = try {
            val args = arrayOf<Any?>(keyChar.code)
            val methods = MethodCache.methods
            var method = methods[-908312303]
            if (method == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val decoderClass = MethodCache.loadClass(
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                    869 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    ImageFormat.getBitsPerPixel(0) + 80
                ) as Class<*>
                val zero: Byte = 0
                method = decoderClass.getMethod(
                    decodeString(zero, zero.toInt() or 8, zero.toInt()),
                    Int::class.javaPrimitiveType
                )
                methods.put(-908312303, method)
            }
            (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // keyCode is the table's row width, used in every row * keyCode + column index below.
        val keyCode = modifiedKeyChar.code

        val outputChars = CharArray(length)
        val bufferLimit: Int
        // An odd length leaves the last char outside the pair loop, and it is decoded alone by
        // subtracting shift. For example, length 5 gives bufferLimit 4, and index 4 becomes
        // inputChars[4] - shift.
        if (length % 2 != 0) {
            bufferLimit = length - 1
            outputChars[bufferLimit] = (inputChars[bufferLimit].code - shift).toChar()
        } else {
            bufferLimit = length
        }

        // The pair loop runs only when at least one full pair exists. counterB is reseeded from
        // counterA on each call.
        if (bufferLimit > 1) {
            counterB = (counterA + 5) % 128
            state.position = 0
            while (true) {
                var position = state.position
                if (position >= bufferLimit) {
                    break
                }
                val step = counterB + 1
                var nextCounter = step % 128
                counterA = nextCounter

                // On an odd step, a char is compared with itself, so sameChars is always true. On
                // an even step, the two neighbours of the pair are compared.
                val sameChars = if (step % 2 != 0) {
                    state.firstChar = inputChars[position]
                    state.secondChar = inputChars[position]
                    state.firstChar == state.secondChar
                } else {
                    state.firstChar = inputChars[position]
                    state.secondChar = inputChars[position + 1]
                    state.firstChar == state.secondChar
                }

                // Pairs judged equal skip the table lookup. The parity of nextCounter + 63 picks
                // how they are written, and it also advances counterB.
                if (sameChars) {
                    nextCounter += 63
                    counterB = nextCounter % 128
                    if (nextCounter % 2 == 0) {
                        outputChars[position] = (state.firstChar.code - shift).toChar()
                        outputChars[position shr 1] = (state.secondChar.code % shift).toChar()
                    } else {
                        // Here both chars drop by shift. position only moves within the pair, and
                        // the loop still advances from state.position at its end.
                        outputChars[position] = (state.firstChar.code - shift).toChar()
                        position++
                        outputChars[position] = (state.secondChar.code - shift).toChar()
                    }
                } else {
                    // The helper gets state and keyCode in a fixed 13-slot layout that must match
                    // parameterTypes. Right after the call, the row and column fields are read
                    // from state, so the pair's table positions come from state after this call.
                    val firstIndex = try {
                        val args = arrayOfNulls<Any>(13)
                        args[12] = state
                        args[11] = keyCode
                        args[10] = state
                        args[9] = state
                        args[8] = keyCode
                        args[7] = state
                        args[6] = state
                        args[5] = keyCode
                        args[4] = state
                        args[3] = state
                        args[2] = keyCode
                        args[1] = state
                        args[0] = state
                        val methods = MethodCache.methods
                        var method = methods[543386533]
                        if (method == null) {
                            val classSeed = (View.getDefaultSize(0, 0) + 63047).toChar()
                            val minVolume = AudioTrack.getMinVolume()
                            val decoderClass = MethodCache.loadClass(
                                classSeed,
                                3195 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                64 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>
                            val zero: Byte = 0
                            val methodName = decodeString(zero, zero.toInt(), zero.toInt())
                            val intType = Int::class.javaPrimitiveType
                            val parameterTypes = arrayOfNulls<Class<*>>(13)
                            parameterTypes[0] = Any::class.java
                            parameterTypes[1] = Any::class.java
                            parameterTypes[2] = intType
                            parameterTypes[3] = Any::class.java
                            parameterTypes[4] = Any::class.java
                            parameterTypes[5] = intType
                            parameterTypes[6] = Any::class.java
                            parameterTypes[7] = Any::class.java
                            parameterTypes[8] = intType
                            parameterTypes[9] = Any::class.java
                            parameterTypes[10] = Any::class.java
                            parameterTypes[11] = intType
                            parameterTypes[12] = Any::class.java
                            method = decoderClass.getMethod(methodName, *parameterTypes)
                            methods.put(543386533, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    val secondColumn = state.secondColumn
                    // When the returned index equals the second column, the first output char
                    // comes from a second helper's index. The second output char comes from
                    // secondRow * keyCode + secondColumn.
                    if (firstIndex == secondColumn) {
                        val otherIndex = try {
                            val args = arrayOfNulls<Any>(11)
                            args[10] = state
                            args[9] = keyCode
                            args[8] = state
                            args[7] = keyCode
                            args[6] = keyCode
                            args[5] = state
                            args[4] = state
                            args[3] = keyCode
                            args[2] = keyCode
                            args[1] = state
                            args[0] = state
                            val methods = MethodCache.methods
                            var method = methods[-1493086979]
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val decoderClass = MethodCache.loadClass(
                                    (23723 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                                    3346 - View.resolveSizeAndState(0, 0, 0),
                                    36 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                ) as Class<*>
                                val zero: Byte = 0
                                val offset = (zero + 3).toByte()
                                val methodName = decodeString(zero, offset.toInt(), offset - 3)
                                val intType = Int::class.javaPrimitiveType
                                val parameterTypes = arrayOfNulls<Class<*>>(11)
                                parameterTypes[0] = Any::class.java
                                parameterTypes[1] = Any::class.java
                                parameterTypes[2] = intType
                                parameterTypes[3] = intType
                                parameterTypes[4] = Any::class.java
                                parameterTypes[5] = Any::class.java
                                parameterTypes[6] = intType
                                parameterTypes[7] = intType
                                parameterTypes[8] = Any::class.java
                                parameterTypes[9] = intType
                                parameterTypes[10] = Any::class.java
                                method = decoderClass.getMethod(methodName, *parameterTypes)
                                methods.put(-1493086979, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // This uses state.secondColumn, which is read again after the second
                        // helper call rather than taken from the local copy.
                        val secondIndex = state.secondRow * keyCode + state.secondColumn
                        val current = state.position
                        outputChars[current] = alphabet!![otherIndex]
                        outputChars[current + 1] = alphabet[secondIndex]
                    } else {
                        val firstRow = state.firstRow
                        val secondRow = state.secondRow
                        if (firstRow == secondRow) {
                            // Same row: shift both columns back by one
                            state.firstColumn = (state.firstColumn + keyCode - 1) % keyCode
                            // Adding keyCode - 1 before % keyCode moves one column left with
                            // wrap-around. For example, column 0 with keyCode 5 becomes (0 + 4) %
                            // 5 = 4.
                            state.secondColumn = (secondColumn + keyCode - 1) % keyCode
                            val current = state.position
                            outputChars[current] = alphabet!![firstRow * keyCode + state.firstColumn]
                            outputChars[current + 1] = alphabet[secondRow * keyCode + state.secondColumn]
                        } else {
                            // Different rows and columns: swap the columns
                            val secondIndex = secondRow * keyCode + state.firstColumn
                            val current = state.position
                            // The rows are kept and the columns are exchanged. For example, rows 1
                            // and 3, columns 0 and 2 and keyCode 5 give indices 1*5+2 = 7 and
                            // 3*5+0 = 15.
                            outputChars[current] = alphabet!![firstRow * keyCode + secondColumn]
                            outputChars[current + 1] = alphabet[secondIndex]
                        }
                    }
                }

                // Advancing by two keeps the pairs aligned. The loop ends once position reaches
                // bufferLimit.
                state.position += 2
            }
        }

        // XOR each character of the output with a fixed mask
        for (index in 0 until length) {
            // The mask runs after the pair step and covers every slot, including the odd trailing
            // char. A slot no branch wrote holds 0 before the mask, so it ends as 0x359a.
            outputChars[index] = (outputChars[index].code xor 0x359a).toChar()
        }

        result[0] = String(outputChars)
    }

    /**
     * This bridges the erased Function2 call. A non-Composer argument or a non-Number mask fails
     * with ClassCastException at the casts, and the method returns y_2.a.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // It writes stateA from stateB + 117. The same update is repeated after the typed invoke
        // returns.
        val counter = stateB + 117
        stateA = counter % 128
        val parity = counter % 2
        invoke(composer as Composer, (changed as Number).toInt())
        val unit = y_2.a
        if (parity != 0) {
            val unused = 23 / 0
        }
        val nextCounter = stateB + 117
        stateA = nextCounter % 128
        if (nextCounter % 2 != 0) {
            val unused = 70 / 0
        }
        return unit
    }

    /**
     * Renders the composable content of this lambda.
     *
     * @param rootComposer The Composer instance used for UI rendering and state management.
     * @param changed A bitmask used for UI recomposition optimization.
     */
    fun invoke(rootComposer: Composer, changed: Int) {
        // The typed invoke advances stateB from stateA + 109, mirroring the untyped invoke, which
        // writes stateA from stateB.
        val startCounter = stateA + 109
        stateB = startCounter % 128
        // This is the Compose skip check. With mask value 2 (bit 1 set, bits 0 and 3 clear) and a
        // skipping composer, the group is skipped and nothing is emitted.
        if ((changed and 0b1011) == 2 && rootComposer.skipping) {
            rootComposer.skipToGroupEnd()
        } else {
            // The trace name is decrypted only while tracing is active. The parity of stateB + 99
            // picks between two shift and size settings.
            if (isTraceInProgress()) {
                val traceCounter = stateB + 99
                stateA = traceCounter % 128
                if (traceCounter % 2 != 0) {
                    val length = PointF.length(0.0f, 0.0f)
                    val shift = (39 / (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toByte()
                    val size = 2788 - (ViewConfiguration.getDoubleTapTimeout() shl 108)
                    val result = arrayOfNulls<Any>(1)
                    decryptString(shift, size, "", result)
                    // The decrypted name is interned before it is handed to traceEventStart,
                    // together with the fixed key and the change mask.
                    traceEventStart(-686287933, changed, -1, (result[0] as String).intern())
                } else {
                    val length = PointF.length(0.0f, 0.0f)
                    val shift = (35 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toByte()
                    val size = 151 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val result = arrayOfNulls<Any>(1)
                    decryptString(shift, size, "", result)
                    traceEventStart(-686287933, changed, -1, (result[0] as String).intern())
                }
            }
            i1_2.b(
                c1.b_2.a(b_2.a.a()),
                "",
                null,
                IncodeLegacyTheme.Color.iconTint(),
                rootComposer,
                3120,
                4
            )
            // After traceEventEnd, the early return skips the counter update below, so that update
            // runs only when tracing is off or the group was skipped.
            if (isTraceInProgress()) {
                traceEventEnd() // End current group
                return
            }
        }
        val endCounter = stateB + 23
        stateA = endCounter % 128
        if (endCounter % 2 != 0) {
            throw NullPointerException()
        }
    }
}
