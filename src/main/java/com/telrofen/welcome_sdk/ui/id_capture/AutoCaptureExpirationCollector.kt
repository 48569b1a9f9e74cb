/*
 * Reacts to document-analysis events by logging a message and cancelling the handler's pending
 * unclassified-ID timer, and wires a flow of such events into a timer collector. `emit` builds the
 * logged text from the handler's prefix plus a string that the companion's `decodeString`
 * assembles character by character from key fields and byte or short tables. The helper methods
 * for that assembly are looked up reflectively and cached in `ReflectionCache.methods` under fixed
 * integer keys, so each lookup happens once. `collectExpirationEvents` is the entry point that
 * suspends while the handler's filtered flow is collected.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import kotlinx.coroutines.flow.FlowCollector
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import timber.log.Timber

/**
 * Ignores the contents of each event; every emission only logs and cancels the handler's current
 * unclassified timer job.
 */
internal class AutoCaptureExpirationCollector internal constructor(
    private val handler: AutoCaptureTimeoutHandler,
) : FlowCollector<DocumentAnalysisEvent> {
    /**
     * Runs once per collected event; the `emitLast` and `emitCall` counters stay within 0..127 and
     * are not read elsewhere in this method.
     */
    override suspend fun emit(value: DocumentAnalysisEvent) {
        emitLast = (emitCall + 119) % 128
        val prefix = handler.autoCaptureUnclassifiedIdPrefix
        val builder = StringBuilder(40).append(prefix)
        // For any tap timeout below 65536, shifting right by 16 yields 0, so the key reduces to
        // the constant term.
        val key = (ViewConfiguration.getTapTimeout() shr 16) + 397922906
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // `compareTo` gives 1 for a positive timeout, so `shift` is 0 in that case and -1 for a
        // zero timeout.
        val shift = (globalActionKeyTimeout.compareTo(0L) - 1).toShort()
        val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) - 1883204872
        val seed = TextUtils.indexOf("", '0', 0) - 54
        val mask = (TextUtils.getTrimmedLength("") + 91).toByte()
        // Single-slot holder that `decodeString` fills, since that method returns nothing.
        val out = arrayOfNulls<Any>(1)
        decodeString(key, shift, offset, seed, mask, out)
        // The cast relies on `decodeString` always storing a `String` in slot 0; interning makes
        // repeated messages share one instance.
        Timber.d(builder.append((out[0] as String).intern()).toString())
        // With no job pending this is skipped, so an event arriving after the timer was cleared
        // only logs.
        handler.autoCaptureUnclassifiedTimerJob?.let { job ->
            emitCall = (emitLast + 83) % 128
            job.cancel()
        }
        emitCall = (emitLast + 51) % 128
        emitLast = (emitCall + 81) % 128
    }

    private companion object {
        /**
         * Table read by `decodeName`; `initEncodedData` sets it to an empty array rather than
         * leaving it null.
         */
        private var encodedData: ByteArray? = null
        private var encodedSeed = 0

        /**
         * Companion initializers run in source order, so this sets the two fields above before the
         * ones declared below are initialized.
         */
        init {
            initEncodedData()
        }

        private var lastIndex = 0
        private var callIndex = 1
        private var emitLast = 0
        private var emitCall = 1
        /**
         * These three keys feed the reflective calls and are XOR-masked with the same long
         * constant wherever they index a table.
         */
        private var keyA = 841583289
        private var keyB = 1108797438
        private var keyC = -1436628361
        /**
         * Starts as an empty, non-null array, which steers `decodeString` onto its byte-table
         * branches.
         */
        private var valueBytes: ByteArray? = byteArrayOf()
        private var shortTable: ShortArray? = null

        private fun initEncodedData() {
            encodedData = byteArrayOf()
            encodedSeed = 162
        }

        /** Builds a reflection member name from the encoded byte table. */
        @JvmStatic
        private fun decodeName(index: Int, length: Byte, offset: Byte): String {
            // Starting position in `encodedData`; it is incremented before each read, so the first
            // byte used is at `offset + 5`.
            var position = offset + 4
            val bytes = encodedData
            // The output holds `last + 1` bytes, so a length of 0 yields a one-byte name and no
            // table bytes are read.
            val last = length * 3
            var current = index * 4 + 97
            val result = ByteArray(last + 1)
            var i = 0
            if (bytes == null) {
                current -= position
            }
            while (true) {
                result[i] = current.toByte()
                if (i == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                ++position
                ++i
                // Each later byte is the previous output byte minus the next table byte, wrapping
                // when cast to `Byte`.
                current -= bytes!![position]
            }
        }

        /** Decodes an obfuscated string with reflectively resolved helpers and stores it in [out]. */
        @JvmStatic
        private fun decodeString(
            key: Int,
            shift: Short,
            offset: Int,
            seed: Int,
            mask: Byte,
            out: Array<Any?>,
        ) {
            // `state` carries the read index, the character count, and the current and previous
            // characters across the reflective call and the loop.
            val state = DecodeState()
            val sb = StringBuilder()
            val seedKey = keyB
            // The first reflective call maps (seed, keyB) to the number of characters to produce;
            // -1 selects the alternate length computation below.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = seedKey
                args[0] = seed
                val cache = ReflectionCache.methods
                var method = cache[-1004482497]
                // Resolved only on the first call, then reused from the cache under the same key
                // used again in the alternate branch.
                if (method == null) {
                    val c = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 10527).toChar()
                    val n = 3157 - TextUtils.indexOf("", "", 0)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val type = ReflectionCache.loadClass(c, n, 39 - elapsedRealtimeNanos.compareTo(0L)) as Class<*>
                    val one: Byte = 1
                    val zero = (one - 1).toByte()
                    val name = decodeName(one.toInt(), zero, (zero - 1).toByte())
                    method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1004482497] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrows the underlying cause so an `InvocationTargetException` from `invoke`
                // does not hide the real error.
                throw e.cause ?: e
            }
            // `flag` also shifts the starting index by one later, so the alternate path reads one
            // position further along.
            val flag = if (length == -1) 1 else 0
            if (flag != 0) {
                val counter = callIndex + 107
                lastIndex = counter % 128
                // With `callIndex` at 1 the counter is 108, which is even, so this throw is not
                // reached.
                if (counter % 2 != 0) {
                    throw NullPointerException()
                }
                var bytes = valueBytes
                // Each byte is passed through a second cached reflective helper; with an empty
                // array the loop body never runs.
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val b = bytes[index]
                        val byteValue = try {
                            val args = arrayOf<Any?>(b.toInt())
                            val cache = ReflectionCache.methods
                            var method = cache[-1821163606]
                            if (method == null) {
                                val c = (android.os.Process.getGidForName("") + 10528).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                val type = ReflectionCache.loadClass(
                                    c,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3157,
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 38
                                ) as Class<*>
                                val zero: Byte = 0
                                val same = zero
                                method = type.getMethod(
                                    decodeName(zero.toInt(), same, (same - 1).toByte()),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-1821163606] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = byteValue
                    }
                    bytes = decoded
                }
                // Chooses between the byte table and `shortTable` for the replacement length, each
                // XOR-masked and offset by `keyB`.
                if (bytes != null) {
                    val raw = valueBytes
                    val rawKey = keyA
                    val position: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = rawKey
                        args[0] = offset
                        val cache = ReflectionCache.methods
                        var method = cache[-1004482497]
                        if (method == null) {
                            val c = ((android.os.Process.myPid() shr 22) + 10527).toChar()
                            val n = View.MeasureSpec.getSize(0) + 3157
                            val minVolume = AudioTrack.getMinVolume()
                            val type = ReflectionCache.loadClass(
                                c,
                                n,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 38
                            ) as Class<*>
                            val one: Byte = 1
                            val zero = (one - 1).toByte()
                            val name = decodeName(one.toInt(), zero, (zero - 1).toByte())
                            method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1004482497] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((raw!![position].toLong() xor -0x531d2e90bde9184fL).toInt().toByte() +
                        (keyB.toLong() xor -0x531d2e90bde9184fL).toInt()).toByte().toInt()
                } else {
                    length = ((shortTable!![offset + (keyA.toLong() xor -0x531d2e90bde9184fL).toInt()].toLong()
                        xor -0x531d2e90bde9184fL).toInt().toShort() +
                        (keyB.toLong() xor -0x531d2e90bde9184fL).toInt()).toShort().toInt()
                }
            }
            // A length of zero or less skips decoding, leaving `out[0]` as an empty string.
            if (length > 0) {
                // Sets the first read position; the loop below walks the table backwards from
                // here.
                state.index = offset + length - 2 + (keyA.toLong() xor -0x531d2e90bde9184fL).toInt() + flag
                val stateKey = keyC
                // The third reflective call receives the state, key, keyC and builder, and
                // supplies the first character through `state.current`.
                val target: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = sb
                    args[2] = stateKey
                    args[1] = key
                    args[0] = state
                    val cache = ReflectionCache.methods
                    var method = cache[-1853122196]
                    if (method == null) {
                        val c = (17297 - TextUtils.getOffsetAfter("", 0)).toChar()
                        val n = 222 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.loadClass(
                            c,
                            n,
                            75 - packedPositionForGroup.compareTo(0L)
                        ) as Class<*>
                        method = type.getMethod(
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
                (target as StringBuilder).append(state.current)
                // Each later character is computed relative to the one before it, so dropping this
                // assignment would shift every subsequent character.
                state.previous = state.current
                var bytes = valueBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var index = 0
                    while (index < size) {
                        // With `callIndex` at 1 the counter is 82 (even), so each byte takes the
                        // XOR branch and `index` advances by one.
                        val counter = callIndex + 81
                        lastIndex = counter % 128
                        if (counter % 2 != 0) {
                            decoded[index] = (bytes[index] - -5988994278668965967L).toInt().toByte()
                            index /= 0
                            continue
                        }
                        decoded[index] = (bytes[index].toLong() xor -0x531d2e90bde9184fL).toInt().toByte()
                        index++
                    }
                    bytes = decoded
                }
                // Selects whether the loop reads the byte table or the short table.
                val fromBytes: Int
                if (bytes != null) {
                    lastIndex = (callIndex + 33) % 128
                    fromBytes = 1
                } else {
                    fromBytes = 0
                }
                // Counting starts at 1 because the first character was already appended, so the
                // loop adds `length - 1` more.
                state.count = 1
                while (state.count < length) {
                    if (fromBytes != 0) {
                        val b = (valueBytes!![state.index--].toLong() xor -0x531d2e90bde9184fL).toInt().toByte()
                        // The byte plus `shift` is truncated to 8 bits, XORed with `mask`, then
                        // added to the previous code: previous 65, b = 3, shift 0, mask 91 gives 3
                        // xor 91 = 88 and a new code of 153.
                        state.current = (state.previous.code + ((b + shift).toByte().toInt() xor mask.toInt())).toChar()
                        lastIndex = (callIndex + 29) % 128
                    } else {
                        val s = (shortTable!![state.index--].toLong() xor -0x531d2e90bde9184fL).toInt().toShort()
                        // Same step as the byte branch, but the sum is truncated to 16 bits before
                        // the XOR.
                        state.current = (state.previous.code + ((s + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    sb.append(state.current)
                    state.previous = state.current
                    state.count++
                    lastIndex = (callIndex + 41) % 128
                }
            }
            // Always written on normal return, even when nothing was appended.
            out[0] = sb.toString()
        }
    }
}

/**
 * Suspends until the filtered flow from `idDetectedEvent` completes, passing the enclosing scope
 * and callback to `ExpirationTimerCollector`.
 */
internal suspend fun CoroutineScope.collectExpirationEvents(
    timeoutHandler: AutoCaptureTimeoutHandler,
    eventsFlow: Flow<DocumentAnalysisEvent>,
    onExpiration: () -> Unit
) {
    // The `with` block makes `idDetectedEvent` resolve on the handler, so the filtering comes from
    // the handler rather than from this function.
    with(timeoutHandler) {
        idDetectedEvent(eventsFlow).collect(ExpirationTimerCollector(timeoutHandler, this@collectExpirationEvents, onExpiration))
    }
}
