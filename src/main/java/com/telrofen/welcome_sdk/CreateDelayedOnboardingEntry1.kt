/*
 * Callback that takes an onboarding id, logs a message built at runtime, and then passes the id
 * and the stored flow config to the handler's static apply methods. The message comes from
 * decodeString. It decrypts the input with CharCipherState.decrypt, then sends each character
 * after the first four through a method found through ReflectiveLoader. A second cached method
 * advances the shared cipher state. The companion counters are static, so every instance shares
 * them, and each call steps them modulo 128.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Arity-one lambda object; every invocation applies the same handler and flow config it was built
 * with.
 */
internal class CreateDelayedOnboardingEntry1(
    private val delayedOnboardingHandler: DelayedOnboardingHandler, private val flowConfig: FlowConfig
) :
    Lambda<Unit>(1), Function1<Long, Unit> {

    /**
     * Logs first, then applies the id before the config on the same handler.
     */
    private fun handleDelayedOnboardingClick(onboardingId: Long) {
        val step = invokeStep + 11
        invokeState = step % 128
        val decoded = arrayOfNulls<Any>(1)
        decodeString("", KeyEvent.getDeadChar(0, 0), decoded)
        Timber.d((decoded[0] as String).intern())
        DelayedOnboardingHandler.applyOnboardingId(delayedOnboardingHandler, onboardingId)
        DelayedOnboardingHandler.applyFlowConfig(delayedOnboardingHandler, flowConfig)
        val next = invokeState + 59
        invokeStep = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Counter trace from the initial state (invokeState 0, invokeStep 1): invokeStep becomes 29,
     * the helper sets invokeState to 40 and invokeStep to 99, and invokeState ends at 134 % 128 =
     * 6.
     */
    override fun invoke(onboardingId: Long) {
        val step = invokeState + 29
        invokeStep = step % 128
        val parity = step % 2
        handleDelayedOnboardingClick(onboardingId)
        if (parity == 0) {
            60 / 0
        }
        val next = invokeStep + 35
        invokeState = next % 128
        if (next % 2 != 0) {
            43 / 0
        }
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var seed: Int = 0
        private var decodeState = 0
        private var decodeStep = 0
        private var invokeState = 0
        private var invokeStep = 0
        private var cipherKey = 0L

        /**
         * Runs once on class load, so keyBytes and cipherKey are set before the first decode.
         */
        init {
            initKeys()
            decodeState = 0
            decodeStep = 1
            invokeState = 0
            invokeStep = 1
            cipherKey = -4409434827868998160L
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            seed = 200
        }

        // Rebuilds a name from the key bytes as single-byte characters.
        private fun decode(index: Int, shift: Short, length: Int): String {
            var value = 114 - shift * 3
            // With length 0 the size is 1, so the loop writes one byte and returns without reading
            // keyBytes.
            val size = length * 4 + 1
            val source = keyBytes
            // Position is pre-incremented before each read, so the first byte read is at 4 - index
            // * 4.
            var position = 3 - index * 4
            val result = ByteArray(size)
            // With null keyBytes, only a size-1 result can return, because any later step
            // dereferences source.
            if (source == null) {
                value = -value + size
            }
            var written = 0
            // Each byte after the first is the previous value minus the next key byte. Bytes are
            // cut to 8 bits and widened to chars 0–255.
            while (true) {
                val next = written + 1
                result[written] = value.toByte()
                if (next == size) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                position++
                value = -source!![position] + value
                written = next
            }
        }

        // Decrypts the string and passes every character through a reflectively loaded transform.
        private fun decodeString(encoded: String?, key: Int, output: Array<Any?>) {
            val first = decodeState + 83
            decodeStep = first % 128
            val chars = encoded?.toCharArray()
            val state = CharCipherState()
            // The decrypted array keeps a four-character key block at its front; the loop below
            // starts after it.
            val decoded = CharCipherState.decrypt(cipherKey xor -0x197AFFF31450ED4L, chars, key)
            state.position = 4
            val second = decodeState + 125
            decodeStep = second % 128
            while (true) {
                val position = state.position
                if (position >= decoded.size) {
                    break
                }
                val step = decodeStep + 45
                decodeState = step % 128
                val offset = position - 4
                state.offset = offset
                // Each character is mixed with the key character at position % 4; for example,
                // position 9 uses key char 1 and offset 5.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val index = offset.toLong()
                val cipher = cipherKey
                val decodedChar = try {
                    val args = arrayOf<Any?>(mixed, index, cipher)
                    // The method is resolved on first use and kept in methodCache under a fixed
                    // key, so later characters skip the lookup.
                    var method = ReflectiveLoader.methodCache[1991269357]
                    if (method == null) {
                        val loaded = ReflectiveLoader.loadClass(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            Color.alpha(0) + 1571, 77 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        val zero: Byte = 0
                        val name = decode(zero.toInt(), zero.toShort(), zero.toInt())
                        val longType = java.lang.Long.TYPE
                        method = loaded.getMethod(name, longType, longType, longType)
                        ReflectiveLoader.methodCache[1991269357] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the target's own exception rather than the reflection wrapper, when
                    // there is one.
                    throw e.cause ?: e
                }
                decoded[position] = decodedChar
                // The loop depends on this call to advance state.position, since nothing else here
                // changes it.
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectiveLoader.methodCache[593258491]
                    if (method == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val classKey = (1 - elapsedCpuTime.compareTo(0L)).toChar()
                        val classIndex = Gravity.getAbsoluteGravity(0, 0) + 3690
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        method = (ReflectiveLoader.loadClass(
                            classKey, classIndex,
                            63 - globalActionKeyTimeout.compareTo(0L)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectiveLoader.methodCache[593258491] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four leading key characters are dropped from the result.
            output[0] = String(decoded, 4, decoded.size - 4)
        }
    }
}
