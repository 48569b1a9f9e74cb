/*
 * Serves as a Throwable handler that logs each throwable it receives through Timber at error
 * level, with a message string it builds at call time. invoke derives a few numeric arguments from
 * platform calls, passes them to decrypt, and logs whatever string decrypt leaves in a one-slot
 * output array. decrypt calls helper methods found by reflection, names some of them with
 * decodeName, and caches them in ReflectionRegistry.methodCache so later calls skip the lookup.
 * initNameData and initCipher set the tables and bases once during object initialization, and the
 * flow counters keep their values across calls as shared mutable state.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.ReflectionRegistry
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Implementing the function type lets the object be passed wherever a (Throwable) -> Unit callback
 * is expected, with invoke as the call.
 */
internal object StreamRecordingErrorHandler : (Throwable) -> Unit {
    /**
     * Combined by xor, or by multiplication in one branch, with table entries and the integer
     * bases; each result is truncated to Int and then to Byte or Short.
     */
    private const val CIPHER_KEY = -5988994278668965967L

    /**
     * Read only by decodeName; set to an empty array during initialization.
     */
    private var nameData: ByteArray? = null
    private var nameSeed: Int = 0
    private var charBase: Int = 0
    private var indexBase: Int = 0
    private var cipherBytes: ByteArray? = null
    private var builderKey: Int = 0
    /**
     * Read only on the fallback paths taken when cipherBytes is null.
     */
    private var cipherShorts: ShortArray? = null
    /**
     * These four counters are updated as (another counter + constant) % 128. Only the parity of
     * one sum in decrypt and one sum in init decides which code runs.
     */
    private var flowCounterA: Int = 0
    private var flowCounterB: Int = 0
    private var flowStateA: Int = 0
    private var flowStateB: Int = 0

    /**
     * Name data is set up before the cipher fields, and the counters are reset in between.
     */
    init {
        initNameData()
        flowCounterA = 0
        flowCounterB = 1
        flowStateA = 0
        flowStateB = 1
        initCipher()
        val step = flowStateA + 3
        flowStateB = step % 128
        // With flowStateA at 0 the step is 3, which is odd, so initialization completes without
        // throwing.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    // Builds a reflected method name from the encoded name table.
    private fun decodeName(lengthSeed: Int, valueSeed: Short, indexSeed: Short): String {
        val data = nameData
        // value starts at 4*valueSeed+97, and each later byte adds the next table entry to the
        // running value.
        var value = valueSeed * 4 + 97
        // A lengthSeed of 0 gives length 1, so the loop returns after writing the first byte and
        // never indexes data.
        val length = 1 - lengthSeed * 2
        var index = 4 - indexSeed * 2
        val result = ByteArray(length)
        var position: Int
        if (data == null) {
            val step = index
            position = 0
            index++
            value += step
        } else {
            position = 0
        }
        while (true) {
            result[position] = value.toByte()
            if (++position == length) {
                // ISO_8859_1 maps each byte to one char with code 0–255, so every byte becomes
                // exactly one character.
                return String(result, Charsets.ISO_8859_1)
            }
            val next = data!![index]
            index++
            value += next
        }
    }

    // Decodes the log message into out[0].
    private fun decrypt(seed: Int, offset: Short, start: Int, lengthKey: Int, mask: Byte, out: Array<Any?>) {
        val state = CharDecoderState()
        val builder = StringBuilder()
        val base = charBase
        // length comes from a reflected static (int, int) method called with lengthKey and
        // charBase. A result of -1 selects the table-driven path below.
        var length: Int = try {
            val cache = ReflectionRegistry.methodCache
            // Two later lookups use the same cache key and signature, so whichever call runs first
            // fills the entry for all three.
            var method = cache[-1004482497]
            if (method == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // Each argument adjusts a fixed literal by a platform value folded to -1, 0 or 1,
                // for example the sign of the global action key timeout.
                val ownerClass = ReflectionRegistry.resolveClass(
                    (10528 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
                    View.combineMeasuredStates(0, 0) + 3157,
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 38,
                ) as Class<*>
                val first: Byte = 0
                val second = (first + 1).toByte()
                val methodName = decodeName(first.toInt(), second.toShort(), (second - 1).toShort())
                method = ownerClass.getMethod(methodName, Int::class.java, Int::class.java)
                cache[-1004482497] = method
            }
            (method as Method).invoke(null, lengthKey, base) as Int
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the callee in InvocationTargetException.
            // Rethrowing the cause surfaces the callee's own exception.
            throw e.cause ?: e
        }
        val flag: Int
        if (length == -1) {
            val step = flowCounterB + 23
            flowCounterA = step % 128
            flag = 1
        } else {
            flag = 0
        }
        // On this path each cipher byte is first mapped, and the length is then read from the byte
        // table, or from the short table if there is no byte table.
        if (flag == 1) {
            var bytes = cipherBytes
            if (bytes != null) {
                val size = bytes.size
                val decoded = ByteArray(size)
                val step = flowCounterA + 37
                flowCounterB = step % 128
                // Each byte goes through a reflected one-int method and is cast back to Byte. The
                // mapped copy replaces only the local bytes, not the field.
                for (i in 0 until size) {
                    val loopStep = flowCounterA + 113
                    flowCounterB = loopStep % 128
                    val current = bytes[i]
                    val value: Byte = try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-1821163606]
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val ownerClass = ReflectionRegistry.resolveClass(
                                (10528 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar(),
                                3157 - View.resolveSize(0, 0),
                                38 - Color.red(0),
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            method = ownerClass.getMethod(
                                decodeName(first.toInt(), second.toShort(), second.toShort()),
                                Int::class.java,
                            )
                            cache[-1821163606] = method
                        }
                        (method as Method).invoke(null, current.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                bytes = decoded
            }
            if (bytes != null) {
                val step = flowCounterB + 37
                flowCounterA = step % 128
                val shifted: Int
                // The parity of flowCounterB+37 picks the branch. Both branches read cipherBytes
                // at the index a reflected method returns for (start, indexBase).
                if (step % 2 != 0) {
                    val source = cipherBytes
                    val limit = indexBase
                    val index: Int = try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-1004482497]
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val ownerClass = ReflectionRegistry.resolveClass(
                                (10526 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                                3157 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                37 - TextUtils.indexOf("", '0', 0),
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val methodName = decodeName(first.toInt(), second.toShort(), (second - 1).toShort())
                            method = ownerClass.getMethod(methodName, Int::class.java, Int::class.java)
                            cache[-1004482497] = method
                        }
                        (method as Method).invoke(null, start, limit) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The product is formed as a Long and truncated to Int, then to Byte. Kotlin's
                    // shr then shifts it arithmetically by the low five bits of the truncated
                    // charBase product.
                    shifted = (source!![index] * CIPHER_KEY).toInt().toByte().toInt() shr (charBase * CIPHER_KEY).toInt()
                } else {
                    val source = cipherBytes
                    val limit = indexBase
                    val index: Int = try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-1004482497]
                        if (method == null) {
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val ownerClass = ReflectionRegistry.resolveClass(
                                (10527 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                                TextUtils.indexOf("", "") + 3157,
                                37 - ExpandableListView.getPackedPositionChild(0L),
                            ) as Class<*>
                            val first: Byte = 0
                            val second = (first + 1).toByte()
                            val methodName = decodeName(first.toInt(), second.toShort(), (second - 1).toShort())
                            method = ownerClass.getMethod(methodName, Int::class.java, Int::class.java)
                            cache[-1004482497] = method
                        }
                        (method as Method).invoke(null, start, limit) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // This branch xors the entry with the key, sign-extends it from a byte, and
                    // adds charBase xored with the key.
                    shifted = (source!![index].toLong() xor CIPHER_KEY).toInt().toByte().toInt() +
                        (charBase.toLong() xor CIPHER_KEY).toInt()
                }
                // Truncating to a byte keeps length in -128..127. Any value of zero or below skips
                // string building.
                length = shifted.toByte().toInt()
            } else {
                // Reads the short table at start offset by the xored indexBase, adds the xored
                // charBase, and truncates the sum to Short.
                length = ((cipherShorts!![start + (indexBase.toLong() xor CIPHER_KEY).toInt()].toLong() xor CIPHER_KEY)
                    .toInt().toShort() + (charBase.toLong() xor CIPHER_KEY).toInt()).toShort().toInt()
            }
        }
        // When length is zero or negative, builder stays empty and out[0] receives a zero-length
        // string.
        if (length > 0) {
            // The walk starts from this position and moves backward through state.index--. The
            // table-driven path adds one more.
            state.index = start + length - 2 + (indexBase.toLong() xor CIPHER_KEY).toInt() + (if (flag != 1) 0 else 1)
            val key = builderKey
            val result: Any? = try {
                val cache = ReflectionRegistry.methodCache
                // The four-argument method receives state, seed, builderKey and builder. Its
                // result is cast to StringBuilder and given state.currentChar, which then starts
                // the delta chain as previousChar.
                var method = cache[-1853122196]
                if (method == null) {
                    val ownerClass = ReflectionRegistry.resolveClass(
                        (17296 - TextUtils.indexOf("", '0', 0)).toChar(),
                        222 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        75 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    ) as Class<*>
                    method = ownerClass.getMethod(
                        "",
                        Any::class.java,
                        Int::class.java,
                        Int::class.java,
                        Any::class.java,
                    )
                    cache[-1853122196] = method
                }
                (method as Method).invoke(null, state, seed, key, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(state.currentChar)
            state.previousChar = state.currentChar
            var bytes = cipherBytes
            if (bytes != null) {
                val size = bytes.size
                val decoded = ByteArray(size)
                for (i in 0 until size) {
                    val step = flowCounterA + 97
                    flowCounterB = step % 128
                    decoded[i] = (bytes[i].toLong() xor CIPHER_KEY).toInt().toByte()
                }
                bytes = decoded
            }
            // A non-null byte table selects byte entries for the loop; otherwise short entries are
            // read.
            val hasBytes = if (bytes != null) 1 else 0
            state.count = 1
            // count starts at 1 because the first character is already appended, so a length of 3
            // adds two more characters.
            while (state.count < length) {
                val step = flowCounterA + 63
                flowCounterB = step % 128
                if (hasBytes != 0) {
                    val value = (cipherBytes!![state.index--].toLong() xor CIPHER_KEY).toInt().toByte()
                    // Each character is the previous code plus the truncated (entry + offset)
                    // xored with mask. For example, a previous code of 100, a sum of 5 and a mask
                    // of 0 give 105.
                    state.currentChar = (state.previousChar.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (cipherShorts!![state.index--].toLong() xor CIPHER_KEY).toInt().toShort()
                    state.currentChar = (state.previousChar.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.currentChar)
                state.previousChar = state.currentChar
                state.count++
            }
        }
        // Written on every path that returns normally, so invoke can always cast out[0] to String.
        out[0] = builder.toString()
    }

    /**
     * Fixed bases that decrypt xors with CIPHER_KEY. cipherBytes is left non-null, so decrypt
     * takes the byte-table branches.
     */
    private fun initCipher() {
        indexBase = -1189493896
        charBase = 1108797312
        builderKey = 473040544
        cipherBytes = byteArrayOf()
    }

    private fun initNameData() {
        nameData = byteArrayOf()
        nameSeed = 210
    }

    public override fun invoke(it: Throwable) {
        val entryStep = flowStateA + 5
        flowStateB = entryStep % 128
        // Each argument is a literal shifted by a platform value folded to a sign or an index.
        val seed = -1579475149 - MotionEvent.axisFromString("")
        val offset = (TextUtils.indexOf("", '0', 0, 0) + 1).toShort()
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // A positive uptime gives a start one below the literal.
        val start = 82893624 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        // A positive CPU time gives -50, a zero CPU time gives -51.
        val lengthKey = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 51
        val mask = TextUtils.indexOf("", "").toByte()
        val out = arrayOfNulls<Any>(1)
        decrypt(seed, offset, start, lengthKey, mask, out)
        // Timber.e records the throwable together with the interned message, so equal messages
        // share one String instance.
        Timber.e(it, (out[0] as String).intern())
        val exitStep = flowStateB + 51
        flowStateA = exitStep % 128
    }
}
