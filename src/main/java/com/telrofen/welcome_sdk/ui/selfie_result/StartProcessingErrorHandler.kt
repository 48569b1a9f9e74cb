/*
 * Adapts a logging call into a one-argument function value. The class extends
 * FunctionReferenceImpl bound to a receiver, and both invoke methods end by passing a Throwable to
 * that receiver's Timber.Tree.e. The member name and signature given to the superclass constructor
 * are built at construction time by the companion's decoding routines. Those routines read the
 * byte table set by init0 and call helper methods that are looked up by reflection through
 * ThemeConfig and cached in ThemeConfig.methodCache. The companion's counters are rewritten on
 * each call, but in the invoke methods they do not change what gets logged.
 */
package com.telrofen.welcome_sdk.ui.selfie_result

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ThemeConfig
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber as TimberLog

/**
 * Arity 1 with the Timber argument as the bound receiver and Timber.Tree as the owner; decodeName
 * and decodeSignature run on every construction, so each instance repeats the reflective decoding.
 */
internal class StartProcessingErrorHandler(Timber: Any?) : FunctionReferenceImpl(
    1,
    Timber,
    TimberLog.Tree::class.java, decodeName(),
    decodeSignature(), 0
), Function1<Any?, Any?> {
    /**
     * Bridge for generic Function1 callers: the argument is cast to Throwable?, so a non-null
     * value of another type throws ClassCastException, while null passes through; the result is
     * always Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val i = invokeCount + 77
        invokeIndex = i % 128
        val i1 = i % 2
        invoke(p1 as Throwable?)
        val unit = Unit
        val i2 = invokeCount + 121
        invokeIndex = i2 % 128
        val i3 = i2 % 2
        return unit
    }

    /**
     * The receiver given to the constructor must be a Timber.Tree, or the cast below throws
     * ClassCastException; the counter arithmetic around the call does not affect it.
     */
    fun invoke(p0: Throwable?) {
        val i = invokeCount + 121
        invokeIndex = i % 128
        val i1 = i % 2
        (receiver as TimberLog.Tree).e(p0)
        val i2 = invokeIndex + 67
        invokeCount = i2 % 128
        val i3 = i2 % 2
    }

    companion object {
        /**
         * Byte table read by decodeString; init0 replaces the null initial value with an empty
         * array when the companion is loaded.
         */
        private var encodedData: ByteArray? = null

        private var encodedSeed: Int = 0

        /**
         * Companion initializers run in textual order, so init0 runs after encodedData and
         * encodedSeed get their defaults and before lastIndex, callIndex and the other counters
         * are assigned.
         */
        init {
            init0()
        }

        private var lastIndex: Int = 0

        private var callIndex: Int = 1

        private var invokeIndex: Int = 0

        private var invokeCount: Int = 1

        /**
         * seed, mask and key are each XORed with the same long constant inside decodeInto's output
         * step, so only their combined bits reach each output character.
         */
        private var seed: Long = 891000613457927246L

        private var mask: Int = 1406180430

        private var key: Char = '\u0a24'

        // Rebuilds a string by summing bytes of the encoded table from a starting value.
        private fun decodeString(offset: Int, start: Byte, length: Short): String {
            val count = length * 4
            var value = 120 - offset
            var index = start + 4
            val data = encodedData
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var position = -1
            if (data == null) {
                value = index + last
                position = -1
            }
            while (true) {
                position++
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = data!![index] + value
            }
        }

        /**
         * The XOR key is 108 plus the sign of elapsedRealtime, which is 109 for any positive
         * uptime; the decoded result is interned so equal names share one String instance.
         */
        private fun decodeName(): String {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val xorKey = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 108).toChar()
            val offset = TextUtils.indexOf("", "", 0, 0) - 1278038449
            val result = arrayOfNulls<Any>(1)
            decodeInto("\u0000\u0000\u0000\u0000", xorKey, "", "", offset, result)
            return (result[0] as String).intern()
        }

        /**
         * Same pattern as decodeName, with the key taken from a TextUtils.indexOf result and the
         * offset from View.resolveSizeAndState; the result is also interned.
         */
        private fun decodeSignature(): String {
            val xorKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val offset = View.resolveSizeAndState(0, 0, 0) - 1003895229
            val result = arrayOfNulls<Any>(1)
            decodeInto(
                "\u0000\u0000\u0000\u0000", xorKey,
                "",
                "", offset, result
            )
            return (result[0] as String).intern()
        }

        // Decodes an obfuscated string with reflectively resolved helpers and stores it in result[0].
        private fun decodeInto(
            stateText: String?,
            xorKey: Char,
            encoded: String?,
            keyText: String?,
            offset: Int,
            result: Array<Any?>
        ) {
            // The shared counter pair is advanced at each entry, and its parity picks which branch
            // reads keyText.
            val step = lastIndex + 55
            callIndex = step % 128
            val keyChars: CharArray?
            if (step % 2 == 0) {
                val trap = 13 / 0
                keyChars = keyText?.toCharArray()
            } else {
                keyChars = keyText?.toCharArray()
            }
            val encodedChars = encoded?.toCharArray()
            val stateChars = stateText?.toCharArray()
            // DecodeState carries the loop position and the last character produced by the
            // helpers; it is passed by reference to each reflective call, so they share this
            // state.
            val state = DecodeState()
            val length = keyChars!!.size
            val keyCopy = CharArray(length)
            val stateLength = stateChars!!.size
            val stateCopy = CharArray(stateLength)
            // Both inputs are copied, so the changes made below to the key and state characters
            // never touch the callers' strings.
            System.arraycopy(keyChars, 0, keyCopy, 0, length)
            System.arraycopy(stateChars, 0, stateCopy, 0, stateLength)
            keyCopy[0] = (keyCopy[0].code xor xorKey.code).toChar()
            stateCopy[2] = stateCopy[2] + offset
            val encodedLength = encodedChars!!.size
            val output = CharArray(encodedLength)
            state.position = 0
            // One output character is produced per character of encoded, and state.position serves
            // as both the loop index and the output index.
            while (state.position < encodedLength) {
                val loopStep = callIndex + 13
                lastIndex = loopStep % 128
                val parity = loopStep % 2
                val methodCache = ThemeConfig.methodCache
                val first = try {
                    val args = arrayOf<Any?>(state)
                    // Each helper is resolved only once, when its integer cache slot is empty:
                    // ThemeConfig.resolveClass supplies the class and decodeString the method
                    // name, and later iterations and calls reuse the cached Method.
                    var method = methodCache[-1905834742]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val type = ThemeConfig.resolveClass(
                            ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar(),
                            869 - Drawable.resolveOpacity(0, 0), TextUtils.lastIndexOf("", '0') + 80
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (-b).toByte()
                        method = type.getMethod(decodeString(b.toInt(), b1, (b1 + 1).toByte().toShort()), Any::class.java)
                        methodCache.put(-1905834742, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the helper in
                    // InvocationTargetException, so rethrowing the cause surfaces the helper's own
                    // exception.
                    throw e.cause ?: e
                }
                val second = try {
                    val args = arrayOf<Any?>(state)
                    var method = methodCache[1808040764]
                    if (method == null) {
                        val type = ThemeConfig.resolveClass(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            2042 - ExpandableListView.getPackedPositionChild(0L),
                            KeyEvent.getDeadChar(0, 0) + 32
                        ) as Class<*>
                        val b: Byte = 3
                        val b1 = (b - 4).toByte()
                        method = type.getMethod(decodeString(b.toInt(), b1, (b1 + 1).toByte().toShort()), Any::class.java)
                        methodCache.put(1808040764, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key character is chosen cyclically by position % 4, while first, which comes
                // from the helper above, indexes the state copy.
                val mixed = keyCopy[state.position % 4].code * 32718
                val stateChar = stateCopy[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = stateChar.code
                    args[1] = mixed
                    args[0] = state
                    var method = methodCache[1278871097]
                    if (method == null) {
                        val type = ThemeConfig.resolveClass(
                            (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            (android.os.Process.myPid() shr 22) + 1812,
                            34 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b - 1).toByte()
                        val name = decodeString(b.toInt(), b1, (b1 + 1).toByte().toShort())
                        val types = arrayOfNulls<Class<*>>(3)
                        types[0] = Any::class.java
                        types[1] = Int::class.javaPrimitiveType
                        types[2] = types[1]
                        method = type.getMethod(name, *types)
                        methodCache.put(1278871097, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedSecond = keyCopy[second].code * 32718
                val stateCharSecond = stateCopy[first]
                val nextChar = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = stateCharSecond.code
                    args[0] = mixedSecond
                    var method = methodCache[-1206062489]
                    if (method == null) {
                        val type = ThemeConfig.resolveClass(
                            KeyEvent.keyCodeFromString("").toChar(),
                            AndroidCharacter.getMirror('0').code + 23,
                            (ViewConfiguration.getScrollBarSize() shr 8) + 78
                        ) as Class<*>
                        val types = arrayOfNulls<Class<*>>(2)
                        types[0] = Int::class.javaPrimitiveType
                        types[1] = types[0]
                        method = type.getMethod("", *types)
                        methodCache.put(-1206062489, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's result replaces the state character at index second, and the key
                // character there takes state.lastChar, so later iterations see the updated
                // arrays.
                stateCopy[second] = nextChar
                keyCopy[second] = state.lastChar
                val current = keyCopy[second]
                val position = state.position
                // The long XOR is narrowed with toInt and then toChar, so only the low 16 bits
                // form the output character.
                output[position] = (current.code.toLong() xor encodedChars[position].code.toLong() xor
                        (seed xor 0xc5d785653d09c4eL) xor
                        (mask.toLong() xor 0xc5d785653d09c4eL).toInt().toLong() xor
                        (key.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
                state.position = position + 1
            }
            // The result is stored through the single-slot array so the callers can cast result[0]
            // to String.
            result[0] = String(output)
        }

        private fun init0() {
            // An empty table means any read from encodedData inside decodeString's loop would be
            // out of range; only paths that return before reading it complete.
            encodedData = ByteArray(0)
            encodedSeed = 52
        }
    }
}
