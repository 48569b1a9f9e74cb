/*
 * Logs a Throwable at error level through Timber, with a message that decode produces at call
 * time. invoke calls logError, which calls decode and then Timber.e; INSTANCE offers one shared
 * function value. Decode first derives a key array by passing keySchedule through a reflected
 * int-to-int method, then processes pairs of ints in 16 rounds per pair, mixing in the keys and
 * further reflected calls, and writes four chars per pair. The companion initializers run in
 * textual order, so nameBytes, the counters and keySchedule are all set before INSTANCE is created
 * and the final parity check runs. Failures inside any reflected call are rethrown after
 * unwrapping their cause.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Holds no state of its own; all counters and tables live in the companion and are shared by every
 * instance.
 */
internal class SubscribeEventResultsFunction4 : Lambda<Unit>(1), (Throwable) -> Unit {

    /**
     * Only updates callToggle around logError; callCounter is not changed here.
     */
    override fun invoke(p1: Throwable) {
        val i = callCounter + 115
        callToggle = i % 128
        logError(p1)
        val i2 = callCounter + 111
        callToggle = i2 % 128
    }

    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        /**
         * Supplies both the key count and the key values in decode; if it were null, the
         * schedule!! in decode would throw.
         */
        private var keySchedule: IntArray? = null

        init {
            initNameBytes()
        }

        private var decodeCounter = 0
        private var decodeToggle = 1
        private var callToggle = 0
        private var callCounter = 1

        /**
         * Runs after the counters above are initialized and before INSTANCE is created.
         */
        init {
            initKeySchedule()
        }

        /**
         * Exposed as a static field so Java callers can use the single shared instance without
         * constructing one.
         */
        @JvmField
        val INSTANCE = SubscribeEventResultsFunction4()

        /**
         * callCounter is still 1 here, so i is 18, which is even: no exception is thrown and
         * callToggle becomes 18.
         */
        init {
            val i = callCounter + 17
            callToggle = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a method name from the stored name bytes.
        private fun buildName(count: Int, start: Int, base: Short): String {
            var index = 3 - start * 3
            val bytes = nameBytes
            val size = 1 - count * 4
            var value = base + 66
            val out = ByteArray(size)
            var pos: Int
            // With no array present, the first byte comes from size plus the start index instead
            // of from base.
            if (bytes == null) {
                pos = 0
                value = size + index
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                index++
                if (next == size) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = bytes!![index]
                pos = next
                value = b + value
            }
        }

        internal fun initKeySchedule() {
            keySchedule = intArrayOf()
        }

        // Decodes an obfuscated string of the given length into out[0].
        private fun decode(blocks: IntArray, length: Int, out: Array<Any?>) {
            val state = BlockCipherState()
            val block = CharArray(4)
            // Each int yields two chars, so blocks.size * 2 chars are written before trimming to
            // length.
            val result = CharArray(blocks.size * 2)
            var schedule = keySchedule
            lateinit var error: Throwable
            // A do-while(false) loop serves as a labelled block, so break@keys jumps straight to
            // the shared rethrow code below.
            keys@ do {
                if (schedule != null) {
                    val size = schedule.size
                    val copy = IntArray(size)
                    var i1 = 0
                    while (i1 < size) {
                        val i2 = decodeCounter + 115
                        decodeToggle = i2 % 128
                        // Both branches pass schedule[i1] through the same cached reflected
                        // method; they differ only in how the class-lookup arguments are computed
                        // and in whether i1 is incremented.
                        if (i2 % 2 == 0) {
                            val i3 = schedule[i1]
                            val value = try {
                                val args = arrayOf<Any?>(i3)
                                val cache = ClassResolver.methodCache
                                var method = cache[474898287]
                                if (method == null) {
                                    val c = TextUtils.indexOf("", "").toChar()
                                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    val resolved = ClassResolver.loadClass(c,
                                        1321 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                        Color.red(0) + 76) as Class<*>
                                    val b1: Byte = 0
                                    val b2: Byte = b1
                                    // All three arguments are zero, so buildName yields a single
                                    // byte and nameBytes is not read.
                                    method = resolved.getMethod(buildName(b1.toInt(), b2.toInt(), b2.toShort()),
                                        Int::class.javaPrimitiveType)
                                    cache[474898287] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e1: Throwable) {
                                error = e1
                                break@keys
                            }
                            copy[i1] = value
                            continue
                        }
                        val i3 = schedule[i1]
                        val value = try {
                            val args = arrayOf<Any?>(i3)
                            val cache = ClassResolver.methodCache
                            var method = cache[474898287]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val resolved = ClassResolver.loadClass(
                                    ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar(),
                                    MotionEvent.axisFromString("") + 1321, 76 - TextUtils.getTrimmedLength("")
                                ) as Class<*>
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = resolved.getMethod(buildName(b1.toInt(), b2.toInt(), b2.toShort()),
                                    Int::class.javaPrimitiveType)
                                cache[474898287] = method
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e1: Throwable) {
                            error = e1
                            break@keys
                        }
                        copy[i1] = value
                        i1++
                    }
                    // The transformed copy decides keyCount below; the key values themselves come
                    // from a second pass over keySchedule.
                    schedule = copy
                }
                // keyCount is the length of the transformed schedule; the rounds below index keys
                // up to 17, so at least 18 entries are needed.
                val keyCount = schedule!!.size
                val keys = IntArray(keyCount)
                // Starts again from the original keySchedule rather than from the transformed
                // schedule, and passes each entry through the same reflected method.
                var source = keySchedule
                if (source != null) {
                    val size = source.size
                    val copy = IntArray(size)
                    var i1 = 0
                    while (i1 < size) {
                        val i2 = decodeToggle + 109
                        decodeCounter = i2 % 128
                        if (i2 % 2 != 0) {
                            val i3 = source[i1]
                            val value = try {
                                val args = arrayOf<Any?>(i3)
                                val cache = ClassResolver.methodCache
                                var method = cache[474898287]
                                if (method == null) {
                                    val c = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val resolved = ClassResolver.loadClass(c,
                                        1321 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1),
                                        76 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>
                                    val b1: Byte = 0
                                    val b2: Byte = b1
                                    method = resolved.getMethod(buildName(b1.toInt(), b2.toInt(), b2.toShort()),
                                        Int::class.javaPrimitiveType)
                                    cache[474898287] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e1: Throwable) {
                                error = e1
                                break@keys
                            }
                            copy[i1] = value
                        } else {
                            val i3 = source[i1]
                            val value = try {
                                val args = arrayOf<Any?>(i3)
                                val cache = ClassResolver.methodCache
                                var method = cache[474898287]
                                if (method == null) {
                                    val c = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                                    val i4 = 1320 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                                    val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                    val resolved = ClassResolver.loadClass(c, i4,
                                        (if (convertQuartSecToDecDegrees > 0.0) 1
                                        else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 76) as Class<*>
                                    val b1: Byte = 0
                                    val b2: Byte = b1
                                    method = resolved.getMethod(buildName(b1.toInt(), b2.toInt(), b2.toShort()),
                                        Int::class.javaPrimitiveType)
                                    cache[474898287] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e1: Throwable) {
                                error = e1
                                break@keys
                            }
                            copy[i1] = value
                            i1++
                        }
                    }
                    val i2 = decodeCounter + 27
                    decodeToggle = i2 % 128
                    source = copy
                }
                // Copies keyCount transformed entries into keys, so source must hold at least
                // keyCount ints.
                System.arraycopy(source, 0, keys, 0, keyCount)
                state.blockIndex = 0
                // blockIndex is reset but not advanced in this method; moving to the next pair
                // depends on the reflected call at the end of each iteration that receives state.
                while (true) {
                    var i1 = state.blockIndex
                    if (i1 < blocks.size) {
                        val i2 = blocks[i1]
                        // The high 16 bits form one char and the low 16 bits another; for example
                        // 0x00410042 gives 0x0041 then 0x0042.
                        val c = (i2 shr 16).toChar()
                        block[0] = c
                        val c1 = i2.toChar()
                        block[1] = c1
                        // Reads the following int as well, so an odd-sized blocks array fails here
                        // with an index error on its last element.
                        val c2 = (blocks[i1 + 1] shr 16).toChar()
                        block[2] = c2
                        i1++
                        val c3 = blocks[i1].toChar()
                        block[3] = c3
                        // Reassembling the chars rebuilds the two original ints exactly, since
                        // each char code lies in 0..65535.
                        state.left = (c.code shl 16) + c1.code
                        state.right = (c2.code shl 16) + c3.code
                        // Called before and after each pair is processed, with the same key array
                        // in both calls.
                        BlockCipherState.permuteKeys(keys)
                        // Each round XORs the left half with one key, runs it through mixHalf and
                        // the reflected method, then moves the old right half to the left and puts
                        // the method's result on the right.
                        for (i3 in 0 until 16) {
                            state.left = state.left xor keys[i3]
                            val i4 = BlockCipherState.mixHalf(state.left)
                            val value = try {
                                val args = arrayOfNulls<Any>(4)
                                args[3] = state
                                args[2] = state
                                args[1] = i4
                                args[0] = state
                                val cache = ClassResolver.methodCache
                                var method = cache[-1013640750]
                                if (method == null) {
                                    val c4 = (35607 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                    val resolved = ClassResolver.loadClass(c4,
                                        (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 3063,
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 46) as Class<*>
                                    val b1: Byte = 0
                                    val b2: Byte = b1
                                    // Unlike the other lookups, base here is 2, so the one-byte
                                    // name differs from the one used for the int-to-int method.
                                    method = resolved.getMethod(
                                        buildName(b1.toInt(), b2.toInt(), (b2 + 2).toByte().toShort()),
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                                    )
                                    cache[-1013640750] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e1: Throwable) {
                                error = e1
                                break@keys
                            }
                            state.left = state.right
                            state.right = value
                        }
                        // After 16 rounds the halves are swapped and XORed with keys[16] and
                        // keys[17], which is why keys must have at least 18 entries.
                        val left = state.left
                        val right = state.right
                        val i4 = left xor keys[16]
                        state.right = i4
                        val i5 = right xor keys[17]
                        state.left = i5
                        // ushr shifts in zeros, so the high half comes out as an unsigned 16-bit
                        // value whatever the sign of the int.
                        block[0] = (i5 ushr 16).toChar()
                        block[1] = i5.toChar()
                        block[2] = (i4 ushr 16).toChar()
                        block[3] = i4.toChar()
                        BlockCipherState.permuteKeys(keys)
                        val i6 = state.blockIndex
                        // Writes four chars starting at blockIndex * 2, left half first.
                        result[i6 * 2] = block[0]
                        result[i6 * 2 + 1] = block[1]
                        result[i6 * 2 + 2] = block[2]
                        result[i6 * 2 + 3] = block[3]
                        try {
                            val args = arrayOf<Any?>(state, state)
                            val cache = ClassResolver.methodCache
                            var method = cache[-278293577]
                            if (method == null) {
                                val c4 = (View.MeasureSpec.makeMeasureSpec(0, 0) + 6017).toChar()
                                val i7 = Color.argb(0, 0, 0, 0) + 1396
                                val minVolume = AudioTrack.getMinVolume()
                                val resolved = ClassResolver.loadClass(c4, i7,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 98) as Class<*>
                                val b1: Byte = 0
                                // Reads nameBytes[0] for base, so this lookup throws when
                                // nameBytes is empty; any such failure is caught and rethrown
                                // below.
                                method = resolved.getMethod(buildName(b1.toInt(), b1.toInt(), nameBytes!![0].toShort()),
                                    Any::class.java, Any::class.java)
                                cache[-278293577] = method
                            }
                            (method as Method).invoke(null, *args)
                        } catch (e1: Throwable) {
                            error = e1
                            break@keys
                        }
                        // Moves on to the next pair once the reflected call has updated state.
                        continue
                    }
                    // Drops the chars past length, for example padding in the last pair; the
                    // String constructor throws if length exceeds result.size.
                    out[0] = String(result, 0, length)
                    return
                }
            } while (false)
            // Unwraps the InvocationTargetException produced by Method.invoke, so callers see the
            // exception thrown by the target method.
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Called from the first companion init; nameBytes ends up non-null and empty.
         */
        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 90
        }

        /**
         * The branch depends on the parity of callCounter + 65; with callCounter at 1, i is 66,
         * which is even, so the second branch runs.
         */
        private fun logError(e: Throwable) {
            val i = callCounter + 65
            callToggle = i % 128
            if (i % 2 != 0) {
                val blocks = intArrayOf()
                // The computed value is passed to decode as the number of chars to keep.
                val length = 127 ushr TextUtils.getOffsetAfter("", 1)
                val out = arrayOfNulls<Any>(1)
                decode(blocks, length, out)
                // Passes the throwable first so Timber records it along with the message; this
                // branch also passes one null format argument.
                Timber.e(e, (out[0] as String).intern(), *arrayOfNulls<Any>(1))
            } else {
                val blocks = intArrayOf()
                val length = 45 - TextUtils.getOffsetAfter("", 0)
                val out = arrayOfNulls<Any>(1)
                decode(blocks, length, out)
                // Interning returns the canonical String instance for the message text before it
                // is handed to Timber.
                Timber.e(e, (out[0] as String).intern())
            }
        }
    }
}
