/*
 * Writes a debug log line made of a decoded prefix followed by the success flag of a
 * ResponseSuccess, or null when there is no response. The generic invoke casts its argument and
 * delegates to the typed invoke, which has decode fill a one-slot array. decode builds a buffer
 * with KeyStreamState.transform. It then rewrites every character after the first four through a
 * reflective helper and calls a second helper with the state after each one. Both Methods are
 * cached in MethodRegistry.methodCache by fixed keys. Companion statics, including the shared
 * INSTANCE, are set once at class load.
 */
package com.telrofen.welcome_sdk.ui.camera.videostreaming

import android.graphics.Color
import android.text.TextUtils
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.KeyStreamState
import com.telrofen.welcome_sdk.MethodRegistry
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Keeps no per-instance state, so the single companion INSTANCE can serve every caller.
 */
internal class StopOpenTokStreamRecording2 : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        val step = invokeCounter + 111
        invokeCounterNext = step % 128
        invoke(p1 as ResponseSuccess?)
        val result = Unit
        val next = invokeCounter + 49
        invokeCounterNext = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * success stays null when response is null, and StringBuilder appends it as the text "null".
     */
    fun invoke(response: ResponseSuccess?) {
        var success: Boolean? = null
        if (response != null) {
            val step = invokeCounterNext + 73
            invokeCounter = step % 128
            if (step % 2 != 0) {
                response.isSuccess
                throw NullPointerException()
            }
            success = response.isSuccess
        }
        val builder = StringBuilder(35)
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        // length is 1 minus the sign of the packed position: a negative position gives 2, zero
        // gives 1 and a positive one gives 0.
        val length = 1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val out = arrayOfNulls<Any?>(1)
        decode("", length, out)
        Timber.d(builder.append((out[0] as String).intern()).append(success).toString())
        val step = invokeCounter + 45
        invokeCounterNext = step % 128
    }

    companion object {
        private var encodedBytes: ByteArray? = null
        private var nameSeed: Int = 0
        /**
         * Passed unchanged to each per-character helper, and XORed with a fixed mask to seed
         * transform.
         */
        private var keySeed: Long = 0L

        // These counters only feed opaque branches.
        private var stepCounter: Int = 0
        private var stepCounterNext: Int = 1
        private var invokeCounter: Int = 0
        private var invokeCounterNext: Int = 1

        @JvmField
        val INSTANCE: StopOpenTokStreamRecording2

        init {
            initBytes()
            stepCounter = 0
            stepCounterNext = 1
            invokeCounter = 0
            invokeCounterNext = 1
            initKey()
            INSTANCE = StopOpenTokStreamRecording2()
            val step = invokeCounter + 83
            invokeCounterNext = step % 128
        }

        internal fun initBytes() {
            encodedBytes = byteArrayOf()
            nameSeed = 234
        }

        internal fun initKey() {
            keySeed = -8854202452117806839L
        }

        /**
         * Builds 1 - 3 * count bytes. With count 0, as in the call below, the name is a single
         * byte derived from first, and encodedBytes is never read.
         */
        private fun decodeName(first: Byte, second: Byte, count: Int): String {
            var value = first * 2 + 114
            var index = second * 3 + 4
            val scaled = count * 3
            val source = encodedBytes
            val result = ByteArray(1 - scaled)
            val last = 0 - scaled
            var position = -1
            if (source == null) {
                index++
                value += last
                position = -1
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = source!![index]
                index++
                value = next + value
            }
        }

        // Decodes a string from a key stream; the per-character work is resolved through reflection.
        private fun decode(input: String?, length: Int, out: Array<Any?>) {
            val step = stepCounter + 115
            stepCounterNext = step % 128
            val chars = input?.toCharArray()
            val state = KeyStreamState()
            // The first four slots of the returned buffer act as a repeating key. Each later
            // character is XORed with buffer[index % 4] before the helper call; for example, index
            // 6 uses buffer[2].
            val buffer = KeyStreamState.transform(keySeed xor 0xfe685000cebaf12cUL.toLong(), chars, length)
            state.index = 4
            val loopStep = stepCounter + 107
            stepCounterNext = loopStep % 128
            while (true) {
                val index = state.index
                if (index >= buffer.size) {
                    break
                }
                val iterationStep = stepCounter + 29
                stepCounterNext = iterationStep % 128
                // offset is the character's position in the output. It is passed as a Long to the
                // helper together with keySeed.
                state.offset = index - 4
                val offset = state.offset
                val mixed = (buffer[index].code xor buffer[index % 4].code).toLong()
                val position = offset.toLong()
                val key = keySeed
                val cache = MethodRegistry.methodCache
                val value: Char
                try {
                    val arguments = arrayOf<Any?>(mixed, position, key)
                    var method = cache[1991269357]
                    if (method == null) {
                        val firstArgument = (-1 - MotionEvent.axisFromString("")).toChar()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val type = MethodRegistry.loadClass(
                            firstArgument,
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 1570,
                            78 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                        ) as Class<*>
                        val seed = 0.toByte()
                        val sameSeed = seed
                        val name = decodeName(seed, sameSeed, sameSeed.toInt())
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod(name, longType, longType, longType)
                        cache[1991269357] = method
                    }
                    value = (method as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    // Rethrows the helper's own exception rather than the reflection wrapper.
                    throw e.cause ?: e
                }
                // Writes happen only at index 4 or above, so the key slots 0 to 3 read through
                // index % 4 never change during the loop.
                buffer[index] = value
                try {
                    // This method never changes state.index after setting it to 4. The loop
                    // therefore advances only if this helper moves state.index, and the helper's
                    // return value is discarded.
                    val arguments = arrayOf<Any?>(state, state)
                    var method = cache[593258491]
                    if (method == null) {
                        val firstArgument = Color.alpha(0).toChar()
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (MethodRegistry.loadClass(
                            firstArgument,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 3691,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 63
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = method
                    }
                    (method as Method).invoke(null, *arguments)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key slots are left out of the result. The constructor throws if the buffer
            // holds fewer than four characters.
            out[0] = String(buffer, 4, buffer.size - 4)
        }
    }
}
