/*
 * Serves as a one-argument function that logs a Throwable through Timber with a message string
 * built at runtime. invoke hands the throwable to logThrowable, which picks one of two branches,
 * has invokeReflective fill a one-slot array with the message, and logs it. invokeReflective turns
 * pairs of ints into four chars at a time, using a key array built from reflectIds and methods
 * loaded through ClassResolver and kept in its shared method cache. Object state is set up in init
 * and is then updated on every call, so concurrent calls share the same counters.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ClassResolver
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

// Logs a throwable raised while sending batched external events.
internal object EventUtilsSendExternalEventsBatched4 : Lambda<Unit>(1), Function1<Throwable, Unit> {
    /**
     * Byte table read by decodeString, starting at index len * 3 + 4; it is assigned only in
     * initStringData.
     */
    private var stringBytes: ByteArray? = null
    private var stringKey = 0
    /**
     * Source values for the key array; each entry is passed through a reflectively loaded
     * int-to-int method before use.
     */
    private var reflectIds: IntArray? = null
    /**
     * indexA and indexB are rolling counters in 0..127 that are only read to update each other, so
     * they never affect the decoded output.
     */
    private var indexA = 0
    private var indexB = 1
    /**
     * guardA and guardB are counters in 0..127; each call advances one from the other, and the
     * parity of the step chooses a branch.
     */
    private var guardA = 0
    private var guardB = 1

    /**
     * Both fields must be filled before anything else runs, because invokeReflective reads
     * reflectIds and decodeString reads stringBytes.
     */
    init {
        initStringData()
        resetIds()
        val step = guardA + 103
        guardB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The next guard value is taken from guardB before logging and again after it, so every call
     * moves the shared counters forward.
     */
    override fun invoke(throwable: Throwable) {
        val step = guardB + 31
        guardA = step % 128
        val parity = step % 2
        logThrowable(throwable)
        if (parity != 0) {
            throw NullPointerException()
        }
        val next = guardB + 45
        guardA = next % 128
    }

    /**
     * The parity of guardA + 117 selects the branch, for example guardA = 11 gives step 128, which
     * is even, so the first branch runs and guardB becomes 0.
     */
    private fun logThrowable(throwable: Throwable) {
        val step = guardA + 117
        guardB = step % 128
        if (step % 2 == 0) {
            val ids = intArrayOf()
            val count = 87 % TextUtils.getOffsetAfter("", 1)
            val out = arrayOfNulls<Any>(1)
            invokeReflective(ids, count, out)
            // This branch also passes a one-element array of null as the format arguments, while
            // the other branch passes none.
            Timber.e(throwable, (out[0] as String).intern(), *arrayOfNulls<Any>(1))
        } else {
            val ids = intArrayOf()
            val count = TextUtils.getOffsetAfter("", 0) + 35
            val out = arrayOfNulls<Any>(1)
            invokeReflective(ids, count, out)
            Timber.e(throwable, (out[0] as String).intern())
        }
        val next = guardA + 63
        guardB = next % 128
        if (next % 2 == 0) {
            val unused = 97 / 0
        }
    }

    // Decrypts the encoded message in ids with a 16-round Feistel cipher whose keys are derived via reflection.
    private fun invokeReflective(ids: IntArray, count: Int, out: Array<Any?>) {
        val state = CipherState()
        val words = CharArray(4)
        val result = CharArray(ids.size * 2)

        // This first pass only settles the size of the key array; the values it computes are not
        // kept.
        var sizeSource = reflectIds
        if (sizeSource != null) {
            val length = sizeSource.size
            val transformed = IntArray(length)
            var i = 0
            while (i < length) {
                indexA = (indexB + 29) % 128
                val id = sizeSource[i]
                val value = try {
                    // The method is resolved once and stored in ClassResolver.methodCache under a
                    // fixed integer key, so later calls skip class loading and getMethod.
                    val cache = ClassResolver.methodCache
                    var method = cache[474898287]
                    if (method == null) {
                        val resolvedClass = ClassResolver.loadClass(
                            (-1 - TextUtils.indexOf("", '0')).toChar(),
                            ExpandableListView.getPackedPositionType(0L) + 1320,
                            (ViewConfiguration.getEdgeSlop() shr 16) + 76
                        ) as Class<*>
                        method = resolvedClass.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
                        cache[474898287] = method
                    }
                    (method as Method).invoke(null, id) as Int
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the reflection wrapper, so callers see the
                    // exception that the invoked method itself threw.
                    throw e.cause ?: e
                }
                transformed[i] = value
                i++
                indexA = (indexB + 65) % 128
            }
            sizeSource = transformed
        }
        // The key array has the same length as reflectIds, and each block reads keys[0] through
        // keys[17], so a non-empty ids needs at least 18 entries here.
        val length = sizeSource!!.size
        val keys = IntArray(length)
        var source = reflectIds
        if (source != null) {
            indexA = (indexB + 91) % 128
            val transformed = IntArray(source.size)
            for (i in source.indices) {
                val id = source[i]
                val value = try {
                    val cache = ClassResolver.methodCache
                    var method = cache[474898287]
                    if (method == null) {
                        val resolvedClass = ClassResolver.loadClass(
                            (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                            1319 - TextUtils.indexOf("", '0', 0, 0),
                            TextUtils.indexOf("", "", 0) + 76
                        ) as Class<*>
                        method = resolvedClass.getMethod(decodeString(0, 0, 0), Int::class.javaPrimitiveType)
                        cache[474898287] = method
                    }
                    (method as Method).invoke(null, id) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[i] = value
            }
            source = transformed
        }
        // The transformed values become the starting key schedule that is shared by every block of
        // this call.
        System.arraycopy(source, 0, keys, 0, length)

        state.index = 0
        // Nothing in this loop changes state.index except the reflective calls that receive state,
        // so the loop ends only if one of them moves it forward.
        while (state.index < ids.size) {
            val position = state.index
            indexB = (indexA + 29) % 128
            val first = ids[position]
            val c0 = (first shr 16).toChar()
            words[0] = c0
            val c1 = first.toChar()
            words[1] = c1
            val c2 = (ids[position + 1] shr 16).toChar()
            words[2] = c2
            val c3 = ids[position + 1].toChar()
            words[3] = c3
            state.left = (c0.code shl 16) + c1.code
            state.right = (c2.code shl 16) + c3.code
            // keys is passed to CipherState.transformKeys before and after each block, so any
            // change it makes carries into the next block.
            CipherState.transformKeys(keys)
            // In each round, left is XORed with that round's key, the halves swap, and right takes
            // the value returned by the reflective call.
            for (round in 0 until 16) {
                indexB = (indexA + 23) % 128
                state.left = state.left xor keys[round]
                val mixed = CipherState.mix(state.left)
                val next = try {
                    val cache = ClassResolver.methodCache
                    var method = cache[-1013640750]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val resolvedClass = ClassResolver.loadClass(
                            (35607 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar(),
                            3063 - TextUtils.indexOf("", '0', 0, 0),
                            45 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        method = resolvedClass.getMethod(
                            decodeString(2, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1013640750] = method
                    }
                    (method as Method).invoke(null, state, mixed, state, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = next
            }
            val left = state.left
            val right = state.right
            // After the rounds, the halves cross back and are XORed with keys[16] and keys[17],
            // and then each 32-bit half is split into two chars.
            val newRight = left xor keys[16]
            state.right = newRight
            val newLeft = right xor keys[17]
            state.left = newLeft
            words[0] = (newLeft ushr 16).toChar()
            words[1] = newLeft.toChar()
            words[2] = (newRight ushr 16).toChar()
            words[3] = newRight.toChar()
            CipherState.transformKeys(keys)
            val outIndex = state.index
            // Each block writes four chars starting at result[state.index * 2], so index must stay
            // at most ids.size - 2 to fit in result.
            result[outIndex * 2] = words[0]
            result[outIndex * 2 + 1] = words[1]
            result[outIndex * 2 + 2] = words[2]
            result[outIndex * 2 + 3] = words[3]
            try {
                val cache = ClassResolver.methodCache
                var method = cache[-278293577]
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    val resolvedClass = ClassResolver.loadClass(
                        ((Process.myPid() shr 22) + 6017).toChar(),
                        TextUtils.indexOf("", '0', 0) + 1397,
                        98 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                    ) as Class<*>
                    method = resolvedClass.getMethod(decodeString(7, 0, 0), Any::class.java, Any::class.java)
                    cache[-278293577] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first count chars become the message, so count must not exceed ids.size * 2.
        out[0] = String(result, 0, count)
    }

    private fun resetIds() {
        reflectIds = intArrayOf()
    }

    private fun initStringData() {
        stringBytes = byteArrayOf()
        stringKey = 157
    }

    // Rebuilds a string by subtracting consecutive table bytes from a running value.
    private fun decodeString(offset: Short, len: Int, key: Short): String {
        var index = len * 3 + 4
        var value = offset + 66
        val table = stringBytes
        val last = key * 4
        val out = ByteArray(last + 1)
        var position = 0
        // With no table, the starting value is lowered by the start index and the index moves past
        // one entry.
        if (table == null) {
            value += -index
            index++
        }
        while (true) {
            // toByte keeps the low 8 bits, and ISO_8859_1 maps each byte to exactly one char.
            out[position] = value.toByte()
            if (position == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            position++
            val b = table!![index]
            index++
            value += -b
        }
    }
}
