/*
 * Reports onboarding setup failures. invoke forwards the throwable to handleError, which logs it
 * with Timber under a message decoded at call time and then notifies IncodeWelcome and the
 * listener wrapper. decodeString builds that message from encodedChars, starting at an offset, and
 * turns each entry into a character through three reflectively loaded static methods. Each Method
 * is cached in ReflectionLoader.methodCache under a fixed integer key, so later calls skip the
 * class lookup. decodeName builds a method name from encodedBytes for the third lookup.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Arity-1 function over Throwable returning Unit, so it can serve as an error callback; it holds
 * only the two objects it notifies.
 */
internal class OnboardingErrorHandler(
    private val welcome: IncodeWelcome,
    private val wrapper: OnboardingListenerWrapper
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    private fun handleError(e: Throwable) {
        val i = stateD + 105
        stateC = i % 128
        val i1 = i % 2
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // The length is 33 plus the sign of the thread CPU time (-1, 0 or 1): a time of 0 gives
        // 33, and any positive time gives 34.
        val length = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 33
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        // The key char is 35479 plus the sign of the global action key timeout, so a positive
        // timeout gives 35480.
        val key = ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 35479).toChar()
        // argb with all four components at zero packs to 0, so decoding starts at the first entry
        // of encodedChars.
        val offset = Color.argb(0, 0, 0, 0)
        val out = arrayOfNulls<Any>(1)
        decodeString(length, key, offset, out)
        Timber.e(e, (out[0] as String).intern())
        // IncodeWelcome is told first, so its handling of the error has already run when the
        // listener's onError is called.
        welcome.onSetupOnboardingError(e)
        wrapper.onError(e)
        val i2 = stateD + 33
        stateC = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    override fun invoke(error: Throwable) {
        val i = stateC + 67
        stateD = i % 128
        val i1 = i % 2
        handleError(error)
        val i2 = stateC + 21
        stateD = i2 % 128
        val i3 = i2 % 2
    }

    companion object {
        /**
         * Declared above the init block: companion initializers run in source order, so the values
         * initEncodedData assigns stay in place, whereas an initializer placed below the block
         * would overwrite them.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedSeed = 0

        init {
            initEncodedData()
        }

        private var stateA = 0
        private var stateB = 1
        private var stateC = 0
        private var stateD = 1
        private val encodedChars = charArrayOf()
        private val decodeKey = -6113192546124503977L

        private fun initEncodedData() {
            encodedBytes = byteArrayOf()
            encodedSeed = 36
        }

        /**
         * The result array has 1 - 3 * lengthSeed bytes, and the running value starts at 98 - 2 *
         * valueSeed. After each byte is stored, the next source byte is subtracted, reading from
         * indexSeed + 5 onward because index is incremented before the read. The loop returns once
         * position reaches -3 * lengthSeed.
         */
        private fun decodeName(indexSeed: Byte, valueSeed: Int, lengthSeed: Short): String {
            var index = indexSeed + 4
            val source = encodedBytes
            val count = lengthSeed * 3
            var value = 98 - valueSeed * 2
            val result = ByteArray(1 - count)
            val last = 0 - count
            var position: Int
            if (source == null) {
                value = -value + last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    // Each byte becomes one character with a zero high byte
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                value = -source!![index] + value
                position = next
            }
        }

        // Decodes an encoded string through helper methods that are loaded reflectively and cached
        private fun decodeString(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // The third reflective call receives cursor as both arguments. Neither loop changes
            // cursor.index itself, so both rely on that call to advance it until it reaches
            // length.
            val cursor = DecodeCursor()
            val decoded = LongArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                val position = cursor.index
                val i3 = stateA + 117
                stateB = i3 % 128
                val i4 = i3 % 2
                val encodedChar = encodedChars[offset + position]
                val methodCache = ReflectionLoader.methodCache
                // First step: the encoded char's code goes to a cached static method, loaded on
                // first use, and its Long result feeds the next step.
                val charValue = try {
                    val args = arrayOf<Any?>(encodedChar.code)
                    var method = methodCache.get(-466585273)
                    if (method == null) {
                        method = (ReflectionLoader.loadClass(
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            369 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 75
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methodCache.put(-466585273, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures, so rethrowing the cause surfaces the
                    // original exception; the throwable itself is rethrown when it has no cause.
                    throw e.cause ?: e
                }
                val cursorIndex = cursor.index.toLong()
                val keyValue = decodeKey
                // The second step combines the first result with the position, decodeKey and the
                // key char. The argument order must match the (long, long, long, int) signature
                // looked up below.
                val decodedValue = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = keyValue
                    args[1] = cursorIndex
                    args[0] = charValue
                    var method = methodCache.get(1534712855)
                    if (method == null) {
                        val loadedClass = ReflectionLoader.loadClass(
                            View.resolveSize(0, 0).toChar(),
                            595 - TextUtils.getTrimmedLength(""),
                            74 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        val parameterTypes = arrayOf<Class<*>?>(longType, longType, longType, Int::class.javaPrimitiveType)
                        method = loadedClass.getMethod("", *parameterTypes)
                        methodCache.put(1534712855, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = decodedValue
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = methodCache.get(-1192969669)
                    if (method == null) {
                        val loadedClass = ReflectionLoader.loadClass(
                            (52109 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            3419 - Color.green(0),
                            52 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        val b1 = (-1).toByte()
                        val b2 = (b1 + 1).toByte()
                        // The method name comes from decodeName rather than a literal. Every
                        // lookup uses getMethod and invokes with a null receiver, so each target
                        // must be a public static method.
                        method = loadedClass.getMethod(decodeName(b1, b2.toInt(), b2.toShort()), Any::class.java, Any::class.java)
                        methodCache.put(-1192969669, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass narrows each Long to Int and then to Char, keeping only the low 16
            // bits; for example, 65601 (0x10041) becomes 'A' (0x41).
            val chars = CharArray(length)
            cursor.index = 0
            // cursor.index is reset to 0 so the same advancing call walks the positions again.
            while (cursor.index < length) {
                val position = cursor.index
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val methodCache = ReflectionLoader.methodCache
                    var method = methodCache.get(-1192969669)
                    if (method == null) {
                        val loadedClass = ReflectionLoader.loadClass(
                            (52108 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            3419 - KeyEvent.keyCodeFromString(""),
                            52 - Color.red(0)
                        ) as Class<*>
                        val b1 = (-1).toByte()
                        val b2 = (b1 + 1).toByte()
                        method = loadedClass.getMethod(decodeName(b1, b2.toInt(), b2.toShort()), Any::class.java, Any::class.java)
                        methodCache.put(-1192969669, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i4 = stateB + 21
                stateA = i4 % 128
                val i5 = i4 % 2
            }
            out[0] = String(chars)
        }
    }
}
