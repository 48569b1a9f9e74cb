/*
 * Provides a one-argument function reference that forwards a FaceMatchResult to
 * FaceMatchPresenter.publishResultOrDefaultToTestModeIfEnabled on its bound receiver. The
 * reference's name and signature strings are built once, when the reference is constructed, by
 * decodeName. decodeName runs decodeInto, which looks up static helper methods by reflection
 * through ReflectionCache, keyed by integer so each Method is built once. decodeInto then rewrites
 * the input pair by pair against a character grid and XORs every result character. All decoding
 * state, including the step counters, lives in the shared companion object and is not
 * synchronized.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.results.FaceMatchResult
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReference

/**
 * Passes arity 1, the bound receiver, FaceMatchPresenter as owner, the decoded name and signature,
 * and flags 0 to FunctionReference; each decodeName argument adds a constant to a platform call
 * made on empty or zero input.
 */
internal class FaceMatchStartProcessingCallback(receiver: Any?) : FunctionReference(
    1,
    receiver,
    FaceMatchPresenter::class.java,
    decodeName((KeyEvent.getModifierMetaStateMask().toByte() + 67).toByte(), TextUtils.indexOf("", '0') + 42),
    decodeName((TextUtils.lastIndexOf("", '0') + 74).toByte(), MotionEvent.axisFromString("") + 93),
    0
), 
    Function1<FaceMatchResult, Any?> {
    /**
     * Casts the receiver on every call, so a receiver that is not a FaceMatchPresenter fails with
     * ClassCastException before anything is published.
     */
    override fun invoke(p1: FaceMatchResult): Any? {
        // The modulo keeps both step counters in 0..127, and the parity of the new value picks the
        // branch below.
        invokeStepA = (invokeStepB + 15) % 128
        if (invokeStepA % 2 != 0) {
            (receiver as FaceMatchPresenter).publishResultOrDefaultToTestModeIfEnabled(p1)
            throw NullPointerException()
        } else {
            (receiver as FaceMatchPresenter).publishResultOrDefaultToTestModeIfEnabled(p1)
            // Only the even branch advances invokeStepB, which feeds the next call's parity.
            invokeStepB = (invokeStepA + 37) % 128
        }
        // Unit is returned to satisfy the Function1 contract with an Any? result.
        return Unit
    }

    companion object {
        /**
         * Mapped through the reflective char helper in decodeInto; the code of the mapped char
         * becomes the grid row width.
         */
        private var keyChar: Char = '\u3d27'
        /**
         * sequenceA and sequenceB are stepped modulo 128 while decoding; their parity chooses how
         * an equal pair is rewritten.
         */
        private var sequenceB: Int = 1
        private var sequenceA: Int = 0
        private var invokeStepA: Int = 0
        private var invokeStepB: Int = 1
        /**
         * Holds the byte deltas that decodeString adds one by one after the seed.
         */
        private var decodeTable: ByteArray? = byteArrayOf()
        private val decodeSalt: Int = 170
        /**
         * When non-null, every entry is mapped through the reflective char helper to build the
         * grid that decodeInto reads from.
         */
        private var encodedChars: CharArray? = charArrayOf()

        @JvmStatic
        private fun decodeName(key: Byte, length: Int): String {
            // decodeInto appends exactly length characters here, and intern makes equal names
            // share one String instance.
            val builder = StringBuilder()
            decodeInto(key, length, "", builder)
            return builder.toString().intern()
        }

        // Rethrows the cause of a reflective failure when there is one.
        @JvmStatic
        private fun unwrapAndThrow(throwable: Throwable): Nothing {
            throw (throwable.cause ?: throwable)
        }

        // Builds a name of length * 4 + 1 bytes by summing deltas from the table.
        @JvmStatic
        private fun decodeString(offset: Int, length: Byte, seed: Short): String {
            // The array holds length * 4 + 1 bytes, so length 0 gives one byte and length 1 gives
            // five.
            val bytes = ByteArray(length * 4 + 1)
            val table = decodeTable
            // The first byte written is seed + 113 narrowed to a byte; each later byte is the
            // running sum plus the next table entry.
            var seedValue = seed + 113
            // Reading starts at 4 - offset * 2 in the table, so offset 0 starts at entry 4 and
            // offset 1 at entry 2.
            var tableIndex = 4 - offset * 2
            var index = 0

            // With no table, the start index is folded into the running value and the index moves
            // past it.
            if (table == null) {
                seedValue += tableIndex
                tableIndex++
            }
            while (true) {
                bytes[index++] = seedValue.toByte()
                // With a one-byte array the loop returns before the table is read at all.
                if (index == bytes.size) {
                    // ISO_8859_1 maps each byte to exactly one char in 0..255, so the string
                    // length equals the array length.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                seedValue += table!![tableIndex++]
            }
        }

        // Decodes the input pairwise against a grid whose row width is the decoded key character.
        @JvmStatic
        private fun decodeInto(seed: Byte, salt: Int, input: String, output: StringBuilder) {
            val chars = input.toCharArray()
            // workspace carries the pair index, the two chars, and the row and column fields; it
            // is passed to each pair helper and its row and column fields are read right after.
            val workspace = CipherState()
            val encoded = encodedChars
            var vocabulary = encoded

            // Without encodedChars, vocabulary stays null and no grid is built.
            if (encoded != null) {
                sequenceB = (sequenceA + 93) % 128
                vocabulary = CharArray(encoded.size) { i ->
                    try {
                        val methodArgs = arrayOf<Any?>(encoded[i].code)
                        // Shares cache key -908312303 with the phraseChar lookup, so whichever
                        // runs first builds the Method and the other reuses it.
                        ReflectionCache.methodCache.getOrPut(-908312303) {
                            val length = PointF.length(0.0f, 0.0f)
                            val declaringClass = ReflectionCache.resolveClass(
                                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                                869 - View.getDefaultSize(0, 0),
                                79 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>
                            val name = decodeString(0, 0, 0)
                            // getMethod finds a public method taking one int, and invoke with a
                            // null target calls it as a static method.
                            declaringClass.getMethod(name, Int::class.java)
                        }.let { (it as Method).invoke(null, *methodArgs) as Char }
                    } catch (throwable: Throwable) {
                        // Any reflective failure, including a Char cast failure, goes to
                        // unwrapAndThrow, so the original cause reaches the caller.
                        unwrapAndThrow(throwable)
                    }
                }
            }

            val phraseIndex = keyChar
            // phraseChar.code is used below both as the modulus for column shifts and as the
            // stride from row to flat grid index.
            val phraseChar = try {
                val methodArgs = arrayOf<Any?>(phraseIndex.code)
                ReflectionCache.methodCache.getOrPut(-908312303) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val declaringClass = ReflectionCache.resolveClass(
                        KeyEvent.keyCodeFromString("").toChar(),
                        869 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 78
                    ) as Class<*>
                    val name = decodeString(0, 0, 0)
                    declaringClass.getMethod(name, Int::class.java)
                }.let { (it as Method).invoke(null, *methodArgs) as Char }
            } catch (throwable: Throwable) {
                unwrapAndThrow(throwable)
            }

            // salt is the number of characters produced, and each one is read from the input at
            // the same index.
            val decodedBuffer = CharArray(salt)
            // An odd count leaves the last character without a partner, so it is only shifted by
            // seed; with salt 5, index 4 is done here and pairs 0-1 and 2-3 go through the loop.
            val registry = if (salt % 2 != 0) {
                val lastIndex = salt - 1
                decodedBuffer[lastIndex] = (chars[lastIndex].code - seed).toChar()
                lastIndex
            } else salt

            // Pairwise decoding runs only when there is at least one full pair.
            if (registry > 1) {
                workspace.index = 0
                while (workspace.index < registry) {
                    val pairIndex = workspace.index
                    workspace.firstChar = chars[pairIndex]
                    workspace.secondChar = chars[pairIndex + 1]

                    // A pair of identical characters skips the grid, and each character is shifted
                    // by seed.
                    if (workspace.firstChar == workspace.secondChar) {
                        sequenceA = (sequenceB + 87) % 128
                        if (sequenceA % 2 != 0) {
                            decodedBuffer[pairIndex] = (chars[pairIndex].code shl seed.toInt()).toChar()
                            decodedBuffer[pairIndex / 0] = (chars[pairIndex + 1].code + seed).toChar()
                        } else {
                            decodedBuffer[pairIndex] = (chars[pairIndex].code - seed).toChar()
                            decodedBuffer[pairIndex + 1] = (chars[pairIndex + 1].code - seed).toChar()
                        }
                    } else {
                        val first = try {
                            val methodArgs = arrayOf<Any?>(
                                workspace,
                                workspace,
                                phraseChar.code,
                                workspace,
                                workspace,
                                phraseChar.code,
                                workspace,
                                workspace,
                                phraseChar.code,
                                workspace,
                                workspace,
                                phraseChar.code,
                                workspace
                            )
                            // The 13-argument helper is cached under its own key, and its int
                            // result is compared with workspace.secondColumn.
                            ReflectionCache.methodCache.getOrPut(543386533) {
                                val declaringClass = ReflectionCache.resolveClass(
                                    (TextUtils.getOffsetBefore("", 0) + 63047).toChar(),
                                    -16774021 - Color.rgb(0, 0, 0),
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 64
                                ) as Class<*>
                                val name = decodeString(0, 0, 8)
                                declaringClass.getMethod(
                                    name,
                                    Object::class.java,
                                    Object::class.java,
                                    Int::class.java,
                                    Object::class.java,
                                    Object::class.java,
                                    Int::class.java,
                                    Object::class.java,
                                    Object::class.java,
                                    Int::class.java,
                                    Object::class.java,
                                    Object::class.java,
                                    Int::class.java,
                                    Object::class.java
                                )
                            }.let { (it as Method).invoke(null, *methodArgs) as Int }
                        } catch (throwable: Throwable) {
                            unwrapAndThrow(throwable)
                        }

                        // When the result equals secondColumn, a second 11-argument helper
                        // supplies the grid index for the first character.
                        if (first == workspace.secondColumn) {
                            sequenceA = (sequenceB + 65) % 128
                            val rowOffset = try {
                                val methodArgs = arrayOf<Any?>(
                                    workspace,
                                    workspace,
                                    phraseChar.code,
                                    phraseChar.code,
                                    workspace,
                                    workspace,
                                    phraseChar.code,
                                    phraseChar.code,
                                    workspace,
                                    phraseChar.code,
                                    workspace
                                )
                                ReflectionCache.methodCache.getOrPut(-1493086979) {
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    val declaringClass = ReflectionCache.resolveClass(
                                        ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 23721).toChar(),
                                        3345 - Process.getGidForName(""),
                                        (ViewConfiguration.getTapTimeout() shr 16) + 36
                                    ) as Class<*>
                                    val name = decodeString(0, 0, 5)
                                    declaringClass.getMethod(
                                        name,
                                        Object::class.java,
                                        Object::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                        Object::class.java,
                                        Object::class.java,
                                        Int::class.java,
                                        Int::class.java,
                                        Object::class.java,
                                        Int::class.java,
                                        Object::class.java
                                    )
                                }.let { (it as Method).invoke(null, *methodArgs) as Int }
                            } catch (throwable: Throwable) {
                                unwrapAndThrow(throwable)
                            }

                            // Flattens row and column into a row-major grid index; with a width of
                            // 5, row 2 and column 3 give 13.
                            val columnIndex = workspace.secondRow * phraseChar.code + workspace.secondColumn
                            // rowOffset is used directly as a flat grid index with no further
                            // arithmetic.
                            decodedBuffer[workspace.index] = vocabulary!![rowOffset]
                            decodedBuffer[workspace.index + 1] = vocabulary[columnIndex]
                        } else {
                            // On a shared row both columns move one step left with wraparound:
                            // with width 5, column 0 becomes (0 + 5 - 1) % 5 = 4.
                            if (workspace.firstRow == workspace.secondRow) {
                                workspace.firstColumn = (workspace.firstColumn + phraseChar.code - 1) % phraseChar.code
                                workspace.secondColumn = (workspace.secondColumn + phraseChar.code - 1) % phraseChar.code
                                decodedBuffer[workspace.index] = vocabulary!![workspace.firstRow * phraseChar.code + workspace.firstColumn]
                                decodedBuffer[workspace.index + 1] = vocabulary[workspace.secondRow * phraseChar.code + workspace.secondColumn]
                            } else {
                                // On different rows each character keeps its own row and takes the
                                // other's column, so the two swap columns.
                                decodedBuffer[workspace.index] = vocabulary!![workspace.firstRow * phraseChar.code + workspace.secondColumn]
                                decodedBuffer[workspace.index + 1] = vocabulary[workspace.secondRow * phraseChar.code + workspace.firstColumn]
                            }
                        }
                    }

                    // Moves to the next pair, so the loop covers indices 0 to registry - 1 two at
                    // a time.
                    workspace.index += 2
                }
            }

            // The XOR covers all salt characters, including an unpaired last one, and runs after
            // the pair pass.
            for (i in 0 until salt) {
                decodedBuffer[i] = (decodedBuffer[i].code xor 13722).toChar()
            }

            output.append(decodedBuffer)
        }
    }
}
