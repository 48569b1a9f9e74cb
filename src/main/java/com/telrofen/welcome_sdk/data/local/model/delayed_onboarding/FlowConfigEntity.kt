/*
 * A value holder for a numeric id and a nullable label, whose equality, hash and text form are all
 * built from those two fields. The accessors, hashCode and toString also move two shared companion
 * counters, stateA and stateB, which are always reduced modulo 128. equals passes both objects to
 * invokeOperation, and invokeOperation hands only that argument array to dispatch, which does the
 * comparison. toString joins id and label with three text pieces that decodeConfigValue builds
 * from companion tables, calling helper methods that it looks up through ClassResolver and caches
 * by integer key.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.DecoderState
import java.lang.reflect.Method

/**
 * Both fields are private and set only here, so reads go through getId and getLabel and the
 * instance never changes after construction.
 */
class FlowConfigEntity(
    private val id: Long,
    private val label: String?,
) {

    fun getLabel(): String? {
        // The counter steps only move shared state; the label itself is returned unchanged.
        // Example: with stateA 0, stateB becomes 81 and stateA becomes (81 + 69) % 128 = 22.
        val counter = stateA + 81
        val next = counter % 128
        stateB = next
        val result = label
        val after = next + 69
        stateA = after % 128
        if (after % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 35 / 0
        }
        return result
    }

    /**
     * Writes stateB twice, and the second write replaces the first; stateA is only read. Example:
     * with stateA 0, stateB is set to 11 and then to 59.
     */
    fun getId(): Long {
        val current = stateA
        var counter = current + 11
        stateB = counter % 128
        val result = id
        counter = current + 59
        stateB = counter % 128
        return result
    }

    /**
     * The three integer arguments, including the identity hash, are accepted by invokeOperation
     * but never read, so the outcome depends only on this and other.
     */
    override fun equals(other: Any?): Boolean {
        return invokeOperation(
            arrayOf(
                this,
                other
            ),
            -1792212903,
            1792212903,
            System.identityHashCode(this)
        ) as Boolean
    }

    /**
     * Combines the same two fields that dispatch compares, so equal objects get equal hashes.
     * Example: id 2 with a null label gives 2 * 31 + 0 = 62.
     */
    override fun hashCode(): Int {
        val counter = stateB + 57
        stateA = counter % 128
        val hash = id.hashCode() * 31
        val labelHash: Int
        // A null label adds 0 to the hash. This branch also sets stateA again from stateB,
        // replacing the value written just above.
        if (label == null) {
            val next = stateB + 49
            stateA = next % 128
            labelHash = 0
        } else {
            labelHash = label.hashCode()
        }
        val i = hash + labelHash
        val after = stateA + 103
        stateB = after % 128
        return i
    }

    /**
     * Produces prefix + id + separator + label + suffix. A null label is written as the text
     * "null", because StringBuilder appends it that way.
     */
    override fun toString(): String {
        val currentValues = id
        val currentLabel = label
        // 67 is only the starting capacity; the builder grows if the pieces are longer.
        val builder = StringBuilder(67)

        val prefix = arrayOfNulls<Any>(1)
        // Each call combines fixed numbers with platform queries into its six arguments and writes
        // the finished piece into slot 0 of the one-element array it is given.
        decodeConfigValue(
            836312639 - (android.os.Process.myPid() shr 22),
            (MotionEvent.axisFromString("") - 3).toShort(),
            1982299275 - Color.argb(0, 0, 0, 0),
            -49 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            (ViewConfiguration.getTapTimeout() shr 16).toByte(),
            prefix
        )
        // intern returns the pooled String instance with the same contents, so the appended text
        // is identical either way.
        builder.append((prefix[0] as String).intern()).append(currentValues)

        // Only the sign of these two results is used, reduced to -1, 0 or 1 and added to the fixed
        // numbers below.
        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val minVolume = AudioTrack.getMinVolume()
        val separator = arrayOfNulls<Any>(1)
        decodeConfigValue(
            (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 836312613,
            (123 - Color.argb(0, 0, 0, 0)).toShort(),
            1982299295 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            View.combineMeasuredStates(0, 0) - 49,
            (KeyEvent.getMaxKeyCode() shr 16).toByte(),
            separator
        )
        builder.append((separator[0] as String).intern()).append(currentLabel)

        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val suffix = arrayOfNulls<Any>(1)
        decodeConfigValue(
            KeyEvent.normalizeMetaState(0) + 836312610,
            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 110).toShort(),
            1982299305 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            (ViewConfiguration.getWindowTouchSlop() shr 8) - 49,
            View.getDefaultSize(0, 0).toByte(),
            suffix
        )
        // The suffix completes the text before any counter is touched, so the counter step cannot
        // change the returned string.
        val result = builder.append((suffix[0] as String).intern()).toString()

        // Moves stateA based on stateB; this happens after the text is built.
        val counter = stateB + 63
        stateA = counter % 128
        if (counter % 2 != 0) {
            @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
            val trap = 95 / 0
        }
        return result
    }

    companion object {

        /**
         * Shared by every instance with no locking, so calls from several threads can interleave
         * these updates.
         */
        private var stateA = 0
        private var stateB = 1
        /**
         * XORed with table entries and with keyOffset and keyMask; only the low 32 bits remain
         * after each toInt.
         */
        private const val KEY: Long = -0x531d2e90bde9184fL
        /**
         * Passed unchanged to the third helper method as its third argument.
         */
        private var keySalt: Int = -1943009866
        private var keyOffset: Int = 1108797313
        private var keyMask: Int = -875666236
        /**
         * Read backwards by the character loop in decodeConfigValue when it is non-null.
         */
        private var payloadBytes: ByteArray? = byteArrayOf()
        private var indexA = 0
        private var indexB = 1
        private var decodeBytes: ByteArray? = byteArrayOf()
        private var decodeSeed: Int = 39
        /**
         * Read in place of payloadBytes when payloadBytes is null.
         */
        private var spoofThresholds: ShortArray? = null

        /** Builds a reflective member name from the [decodeBytes] table. */
        private fun decodeString(seed: Byte, shift: Byte, length: Int): String {
            // The output has shift * 2 + 1 bytes. The first is 101 - seed * 4, and each later byte
            // is the previous value minus the next decodeBytes entry, starting at index length * 2
            // + 4. With shift 0 the loop returns after the first byte, so decodeBytes is never
            // indexed.
            val size = shift * 2
            var value = 101 - seed * 4
            var pos = length * 2 + 4
            val extra = decodeBytes
            val output = ByteArray(size + 1)
            var cursor = 0
            // When the table is null, the starting value is negated and offset by size, and the
            // read position moves one place forward.
            if (extra == null) {
                value = -value + size
                pos++
            }
            while (true) {
                output[cursor] = value.toByte()
                if (cursor == size) {
                    // ISO-8859-1 maps each byte to the character with the same code 0 to 255, so
                    // the byte values pass straight into the name.
                    return String(output, Charsets.ISO_8859_1)
                }
                value = -extra!![pos] + value
                pos++
                cursor++
            }
        }

        /** Decodes an obfuscated string into target[0], resolving its helper methods reflectively. */
        private fun decodeConfigValue(
            hostSeed: Int,
            mod: Short,
            base: Int,
            delta: Int,
            default: Byte,
            target: Array<Any?>,
        ) {
            // cursorHolder carries the read index, the loop step and the current and previous
            // characters between the helper call and the loop below.
            val cursorHolder = DecoderState()
            val sb = StringBuilder()
            val offset = keyOffset
            // The first helper turns delta and keyOffset into the number of characters to build;
            // -1 selects the alternate path below.
            var value = try {
                val args = arrayOf<Any?>(delta, offset)
                val cache = ClassResolver.cache
                // Caching under a fixed key means reflection runs only on the first call. The
                // lookup below stores into the same key, so both places share one Method.
                var method = cache[-1004482497]
                if (method == null) {
                    val resolved = ClassResolver.resolve(
                        (10527 - (android.os.Process.myPid() shr 22)).toChar(),
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3157,
                        (KeyEvent.getMaxKeyCode() shr 16) + 38
                    ) as Class<*>
                    val zero: Byte = 0
                    method = resolved.getMethod(
                        decodeString(zero, zero, zero.toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-1004482497] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflection wraps a helper's exception in an InvocationTargetException;
                // rethrowing its cause lets callers see the helper's own exception.
                throw e.cause ?: e
            }
            val spoofed = value == -1
            if (spoofed) {
                // Each byte of payloadBytes is passed through the second helper into a new array
                // of the same size, and that array then decides which branch computes the length.
                var bytes = payloadBytes
                if (bytes != null) {
                    var counter = indexB
                    indexA = (counter + 21) % 128
                    val length = bytes.size
                    val decoded = ByteArray(length)
                    counter += 25
                    indexA = counter % 128
                    for (j in 0 until length) {
                        val raw = bytes[j]
                        decoded[j] = try {
                            val cache = ClassResolver.cache
                            var method = cache[-1821163606]
                            if (method == null) {
                                val resolved = ClassResolver.resolve(
                                    (10527 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                    3157 - (ViewConfiguration.getTapTimeout() shr 16),
                                    38 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                ) as Class<*>
                                val low = (decodeSeed and 1).toByte()
                                val lowered = (low - 1).toByte()
                                method = resolved.getMethod(
                                    decodeString(low, lowered, lowered.toInt()),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-1821163606] = method
                            }
                            (method as Method).invoke(null, raw.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = decoded
                }
                if (bytes != null) {
                    // On this branch the length comes from one payload byte. The first helper maps
                    // base and keyMask to its index, and that byte and keyOffset are each XORed
                    // with KEY and summed, then truncated to a byte.
                    indexB = (indexA + 17) % 128
                    val source = payloadBytes
                    val mask = keyMask
                    val position = try {
                        val args = arrayOf<Any?>(base, mask)
                        val cache = ClassResolver.cache
                        var method = cache[-1004482497]
                        if (method == null) {
                            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val resolved = ClassResolver.resolve(
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 10526).toChar(),
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 3156,
                                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 38
                            ) as Class<*>
                            val zero: Byte = 0
                            method = resolved.getMethod(
                                decodeString(zero, zero, zero.toInt()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1004482497] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    value = ((source!![position].toLong() xor KEY).toInt().toByte() +
                            (keyOffset.toLong() xor KEY).toInt()).toByte().toInt()
                } else {
                    // Without a byte table the length comes from spoofThresholds at base plus the
                    // unmasked keyMask, truncated to a short.
                    value = ((spoofThresholds!![base + (keyMask.toLong() xor KEY).toInt()].toLong() xor KEY)
                        .toInt().toShort() + (keyOffset.toLong() xor KEY).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips all character building, so target[0] receives an
            // empty string.
            if (value > 0) {
                // The starting index is derived from base, the length and keyMask. The alternate
                // path starts one place higher, matching its extra step.
                val start = base + value - 2 + (keyMask.toLong() xor KEY).toInt()
                val extra: Int
                if (spoofed) {
                    val counter = indexB + 11
                    indexA = counter % 128
                    extra = 1
                } else {
                    extra = 0
                }
                cursorHolder.index = start + extra
                val salt = keySalt
                // The third helper receives the cursor, hostSeed, keySalt and the builder. It
                // returns a StringBuilder, to which the current character is appended as the first
                // output character.
                val appended = try {
                    val args = arrayOf<Any?>(cursorHolder, hostSeed, salt, sb)
                    val cache = ClassResolver.cache
                    var method = cache[-1853122196]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val resolved = ClassResolver.resolve(
                            ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 17296).toChar(),
                            Drawable.resolveOpacity(0, 0) + 222,
                            ImageFormat.getBitsPerPixel(0) + 76
                        ) as Class<*>
                        method = resolved.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[-1853122196] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (appended as StringBuilder).append(cursorHolder.current)
                cursorHolder.previous = cursorHolder.current
                var result = payloadBytes
                if (result != null) {
                    val counter = indexA + 35
                    var next = counter % 128
                    indexB = next
                    val length = result.size
                    val decoded = ByteArray(length)
                    var pos = if (counter % 2 == 0) 1 else 0
                    next += 107
                    indexA = next % 128
                    while (pos < length) {
                        decoded[pos] = (result[pos].toLong() xor KEY).toInt().toByte()
                        pos++
                    }
                    result = decoded
                }
                // useBytes is true exactly when payloadBytes is non-null, so the loop reads bytes
                // when they exist and shorts otherwise.
                val useBytes: Boolean
                if (result != null) {
                    val counter = indexA + 27
                    indexB = counter % 128
                    useBytes = true
                } else {
                    useBytes = false
                }
                // Step starts at 1 because the helper call already produced the first character,
                // so the loop adds value - 1 more.
                cursorHolder.step = 1
                while (cursorHolder.step < value) {
                    val counter = indexB + 19
                    indexA = counter % 128
                    if (counter % 2 != 0) {
                        throw NullPointerException()
                    }
                    // Entries are read from the end toward the start, since the index decreases
                    // after each read. Each character is the previous character's code plus
                    // ((entry + mod) xor default). Example: a previous code of 65 and an entry of
                    // 3, with mod 0 and default 0, give code 68.
                    if (useBytes) {
                        val encodedValue =
                            (payloadBytes!![cursorHolder.index--].toLong() xor KEY).toInt().toByte()
                        cursorHolder.current =
                            (cursorHolder.previous.code + ((encodedValue + mod).toByte().toInt() xor default.toInt())).toChar()
                    } else {
                        val encodedValue =
                            (spoofThresholds!![cursorHolder.index--].toLong() xor KEY).toInt().toShort()
                        cursorHolder.current =
                            (cursorHolder.previous.code + ((encodedValue + mod).toShort().toInt() xor default.toInt())).toChar()
                    }
                    sb.append(cursorHolder.current)
                    cursorHolder.previous = cursorHolder.current
                    cursorHolder.step++
                }
            }
            // Stores the result even when no characters were built, so target[0] always holds a
            // String afterwards, which the as String casts in toString rely on.
            target[0] = sb.toString()
        }

        @JvmStatic
        fun invokeOperation(args: Array<Any?>, operation: Int, operationKey: Int, caller: Int): Any? {
            return dispatch(args)
        }

        /** Compares args[0] with args[1] as [equals] does. */
        private fun dispatch(args: Array<Any?>): Any? {
            // args[0] must be a FlowConfigEntity, or the cast throws ClassCastException; args[1]
            // may be anything, including null.
            val flowConfigEntity = args[0] as FlowConfigEntity
            val other = args[1]
            // The checks run in this order: same reference, then type, then id, then label. The
            // first two need no field access.
            if (flowConfigEntity === other) {
                return true
            }
            // A null other fails this check, so comparing with null returns false.
            if (other !is FlowConfigEntity) {
                val counter = stateB + 107
                stateA = counter % 128
                return false
            }

            if (flowConfigEntity.id != other.id) {
                val current = stateB
                var counter = current + 65
                stateA = counter % 128
                counter = current + 35
                stateA = counter % 128
                if (counter % 2 != 0) {
                    @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                    val trap = 80 / 0
                    return false
                }
                return false
            }

            // Kotlin == on String? is null-safe, so two null labels compare equal and a null label
            // never equals a non-null one.
            if (flowConfigEntity.label == other.label) {
                return true
            }
            val counter = stateA + 89
            stateB = counter % 128
            if (counter % 2 == 0) {
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 71 / 0
                return false
            }
            return false
        }
    }
}
