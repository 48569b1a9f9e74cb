/*
 * Renders the ID capture activity's Compose content: invoke wraps IdCaptureContent for the
 * activity in the SDK theme, and skips when Compose reports nothing changed. While a trace is
 * running, the trace section name comes from decryptStrings, which runs a 16-round Feistel cipher
 * over pairs of ints. Its key table is first passed element by element through a method found by
 * reflection. Each reflected method is looked up once and kept in ReflectionCache.methods under a
 * fixed int key, with its name built by decodeName. The file-level helpers let the three-argument
 * call reach the theme's source-form composable.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme
import java.lang.reflect.Method
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import kotlin.math.sign

/**
 * A two-argument Compose function object, taking the Composer and the change flags, that holds the
 * activity it passes on to IdCaptureContent.
 */
internal class IdCaptureActivityContent(private val activity: IdCaptureActivity) :
    Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    companion object {
        // Encoded bytes of the method names resolved at run time
        private var nameBytes: ByteArray? = byteArrayOf()

        // Key table of the block cipher used for the trace string
        private var keyTable: IntArray? = intArrayOf()

        /**
         * Builds each char from the one before it: the first is first + 66, and each later one
         * adds the next byte of nameBytes, read from index start * 2 + 4. If nameBytes is null,
         * the first value and the index are shifted instead.
         */
        private fun decodeName(first: Byte, count: Byte, start: Byte): String {
            var index = start * 2 + 4
            val source = nameBytes
            var value = first + 66
            val last = count * 3
            // end = -count * 3 is the last index written, so the buffer holds end + 1 = 1 - count
            // * 3 bytes.
            val result = ByteArray(1 - last)
            val end = 0 - last
            if (source == null) {
                value = end + index
                index++
            }
            var pos = 0
            while (true) {
                result[pos] = value.toByte()
                // The value is stored before this check, so the byte at index end is written
                // before the loop returns.
                if (pos == end) {
                    // Each byte becomes one char with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                pos++
                val step = source!![index]
                index++
                value += step
            }
        }

        // Decrypts two 32-bit words per block with a 16-round Feistel cipher into outArray[0]
        private fun decryptStrings(input: IntArray, nChars: Int, outArray: Array<Any?>) {
            // state carries the two halves and the block position across the rounds and across the
            // reflected calls that read and change it.
            val state = CipherState()
            val block = CharArray(4)
            // Each input int yields two chars, so the buffer is input.size * 2 long, and nChars
            // trims it at the end.
            val chars = CharArray(input.size * 2)
            var sizingKeys = keyTable
            // First pass: each key is replaced by the result of a static int-to-int method found
            // by reflection, and the result only sets how many keys are used.
            if (sizingKeys != null) {
                val mapped = IntArray(sizingKeys.size)
                for (index in 0 until sizingKeys.size) {
                    val key = sizingKeys[index]
                    mapped[index] = try {
                        val methods = ReflectionCache.methods
                        // The method is cached under this int key and shared with the second pass,
                        // so the class is loaded and searched at most once while the cache keeps
                        // it.
                        var method = methods[474898287]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                TextUtils.getCapsMode("", 0, 0) + 1320,
                                (android.os.Process.myTid() shr 22) + 76
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            methods[474898287] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error.
                        throw e.cause ?: e
                    }
                }
                sizingKeys = mapped
            }
            val length = sizingKeys!!.size
            val keys = IntArray(length)
            // Second pass over the same table with the same cached method, and these mapped values
            // become the working keys.
            var sourceKeys = keyTable
            if (sourceKeys != null) {
                val mapped = IntArray(sourceKeys.size)
                for (index in 0 until sourceKeys.size) {
                    val key = sourceKeys[index]
                    mapped[index] = try {
                        val methods = ReflectionCache.methods
                        var method = methods[474898287]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (android.os.Process.myTid() shr 22).toChar(),
                                1320 - KeyEvent.normalizeMetaState(0),
                                76 - Color.argb(0, 0, 0, 0)
                            ) as Class<*>
                            method = type.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            methods[474898287] = method
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = mapped
            }
            // Copies length keys taken from the first pass's size, so both passes must produce
            // tables of the same length.
            System.arraycopy(sourceKeys, 0, keys, 0, length)
            // position indexes ints of input and starts at the first block.
            state.position = 0
            while (true) {
                val position = state.position
                // Stops once position reaches input.size and returns only the first nChars chars
                // in outArray[0]. Chars beyond that are dropped.
                if (position >= input.size) {
                    outArray[0] = String(chars, 0, nChars)
                    return
                }
                // Splits two ints into four 16-bit chars, high half first. For example, 0x12345678
                // gives 0x1234 and 0x5678.
                val word = input[position]
                val high = (word shr 16).toChar()
                block[0] = high
                val low = word.toChar()
                block[1] = low
                val nextHigh = (input[position + 1] shr 16).toChar()
                block[2] = nextHigh
                val nextLow = input[position + 1].toChar()
                block[3] = nextLow
                // Rebuilds each 32-bit half from its chars, so left equals input[position] and
                // right equals input[position + 1].
                state.left = (high.code shl 16) + low.code
                state.right = (nextHigh.code shl 16) + nextLow.code
                // CipherState.reorderKeys is applied to keys before the rounds and again after the
                // block. Rounds 0 to 15 and the final keys 16 and 17 read whatever order it
                // leaves.
                CipherState.reorderKeys(keys)
                // Each round xors left with keys[round] and mixes it with mixRound. A reflected
                // function of state and the mixed value gives the new right, and the halves swap.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val mixed = CipherState.mixRound(state.left)
                    val result = try {
                        val methods = ReflectionCache.methods
                        var method = methods[-1013640750]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (TextUtils.lastIndexOf("", '0', 0) + 35608).toChar(),
                                3064 - (android.os.Process.myPid() shr 22),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 45
                            ) as Class<*>
                            method = type.getMethod(
                                decodeName(2, 0, 0),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            methods[-1013640750] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                val left = state.left
                val right = state.right
                // After the rounds, keys 16 and 17 are xored into the halves, which are swapped
                // back, undoing the swap made by the last round.
                val newRight = left xor keys[16]
                state.right = newRight
                val newLeft = right xor keys[17]
                state.left = newLeft
                // The output halves are split into chars the same way as the input, high 16 bits
                // first.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                CipherState.reorderKeys(keys)
                // Output goes to chars[position * 2] through [position * 2 + 3], since each block
                // of two ints yields four chars.
                val offset = state.position
                chars[offset * 2] = block[0]
                chars[offset * 2 + 1] = block[1]
                chars[offset * 2 + 2] = block[2]
                chars[offset * 2 + 3] = block[3]
                // Moves the state on to the next block
                try {
                    val methods = ReflectionCache.methods
                    var method = methods[-278293577]
                    if (method == null) {
                        // uptime feeds only the class lookup arguments, and that lookup runs just
                        // on a cache miss.
                        val uptime = SystemClock.uptimeMillis()
                        val type = ReflectionCache.loadClass(
                            (6018 - uptime.sign).toChar(),
                            1444 - AndroidCharacter.getMirror('0').code,
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 98
                        ) as Class<*>
                        // The reflected call takes state twice and moves it to the next block. The
                        // loop ends only once this call has pushed position to input.size or
                        // beyond.
                        method = type.getMethod(decodeName(7, 0, 0), Any::class.java, Any::class.java)
                        methods[-278293577] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Entry point Compose calls with the Composer and the change bit flags.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // (changed and 11) == 2 means the flags report no changed input. When the Composer also
        // allows skipping, the output from the last composition is kept.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The name string is decrypted on every traced composition and never while tracing is
            // off.
            if (isTraceInProgress()) {
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val info = arrayOfNulls<Any>(1)
                // nChars is 118 - sign(timeout), which is 117 for a positive timeout and 118 for
                // zero.
                decryptStrings(intArrayOf(), 118 - timeout.sign, info)
                // intern returns the canonical String instance for the decrypted name.
                traceEventStart(-979158469, changed, -1, (info[0] as String).intern())
            }
            // composableLambda, with key -306817179 and tracking on, keeps the IdCaptureContent
            // across recompositions. 54 is passed as the theme call's change flags.
            IncodeTheme.IncodeComposeTheme(
                composableLambda(composer, -306817179, true, IdCaptureContent(activity)) as Function2<Composer, Int, Unit>,
                composer,
                54
            )
            // Checked again so that traceEventEnd runs only while a trace is in progress.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}

// The lowered call above reaches the source-form theme through this: a composable lambda is, in its
// compiled form, a function taking the Composer and the change flags. The cast is left unchecked, as
// Kotlin's checked cast to a function type counts a Compose lambda's arity as 2.
@Suppress("UNCHECKED_CAST")
private fun <F> compiledForm(content: Any): F = content as F

/**
 * Takes the theme's source-form signature, a composable receiving composable content, and
 * reinterprets it as the compiled three-argument function.
 */
private fun lowered(content: @Composable (@Composable () -> Unit) -> Unit) =
    compiledForm<(Function2<Composer, Int, Unit>, Composer, Int) -> Unit>(content)

/**
 * The receiver is unused. Inside the lambda, the one-argument call resolves to the theme's own
 * IncodeComposeTheme, not this three-argument extension, so it does not recurse.
 */
@Suppress("UnusedReceiverParameter")
private fun IncodeTheme.IncodeComposeTheme(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) =
    lowered { IncodeTheme.IncodeComposeTheme(it) }(content, composer, changed)
