/*
 * Binds a two-argument callback to a DynamicFormsViewModel receiver, so that confirming the date
 * picker forwards a String and a nullable Long to onDatePickerOkButtonClicked. The superclass gets
 * an arity of 2 plus a method name and a JVM signature. The companion builds both while the
 * constructor runs, through decrypt. decrypt rebuilds text from a char table, an int shift
 * returned by a reflected method, and one of three encoded sources chosen by the companion flags.
 * Reflected Method objects are stored in ReflectionHelper.methodCache under fixed integer keys, so
 * later calls reuse them. The counters are companion state that every instance shares.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The generic invoke casts its arguments and hands them to the typed overload, which casts
 * receiver (the listener passed here) to DynamicFormsViewModel.
 */
internal class DatePickerOkAdapter(listener: Any?)
    : FunctionReferenceImpl(2, listener, DynamicFormsViewModel::class.java, methodName(), methodSignature(), 0), Function2<Any?, Any?, Any?> {
    companion object {
        @JvmStatic
        private var seedKey: Int = -1633322835
        @JvmStatic
        private var callIndex: Int = 1
        @JvmStatic
        private var decodeFromChars: Boolean = true
        @JvmStatic
        private var keyChars: CharArray? = charArrayOf()
        @JvmStatic
        private var invokeNext: Int = 1
        @JvmStatic
        private var decodeFromBytes: Boolean = true
        /**
         * decodeName reads this as a run of deltas that it adds onto a starting value.
         */
        @JvmStatic
        private var encodedData: ByteArray? = byteArrayOf()
        @JvmStatic
        private var invokeLast: Int = 0
        @JvmStatic
        private var encodedSeed: Int = 36
        @JvmStatic
        private var lastIndex: Int = 0

        // Name of the referenced view model method.
        @JvmStatic
        private fun methodName(): String {
            // For any scrollbar size below 256 the shift yields 0, so offset is 127.
            val offset: Int = 127 - (ViewConfiguration.getScrollBarSize() shr 8)

            val arrayOfObjectRef: Array<Any?> = arrayOfNulls<Any?>(1)
            // Only bytesSource is non-null here, so this call selects the byte path while
            // decodeFromBytes is set.
            decrypt("", null, null, offset, arrayOfObjectRef)

            // intern returns the pooled instance, so equal names share one String object.
            return (arrayOfObjectRef[0] as String).intern()
        }

        // JVM signature of the referenced view model method.
        @JvmStatic
        private fun methodSignature(): String {
            val scrollFriction: Float = ViewConfiguration.getScrollFriction()
            // The sign of the friction picks the offset: positive gives 127, zero gives 126 and
            // negative gives 125.
            val offset: Int = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126

            val arrayOfObjectRef: Array<Any?> = arrayOfNulls<Any?>(1)
            decrypt("", null, null, offset, arrayOfObjectRef)

            return (arrayOfObjectRef[0] as String).intern()
        }

        // Builds a reflective lookup name from encodedData.
        @JvmStatic
        private fun decodeName(start: Byte, base: Byte, count: Int): String {
            val source: ByteArray? = encodedData
            // Output length is count*4+1. For example, count 0 yields one byte and the loop
            // returns before reading source; count 2 yields 9 bytes.
            val length: Int = count * 4 + 1
            var value: Int = 104 - base * 2
            var position: Int = start * 2 + 4
            val bytes = ByteArray(length)
            // With no source, the starting value comes from position and length rather than from
            // base.
            if (source == null) {
                value = position + length
                position++
            }
            var index = 0
            // Each byte after the first adds the next source byte to the running value, so the
            // output is a prefix sum of deltas truncated to bytes.
            while (true) {
                bytes[index] = value.toByte()
                if (++index == length) {
                    // ISO_8859_1 maps each byte to the char with the same code 0 to 255, one to
                    // one.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val delta: Byte = source!![position]
                position++
                value += delta
            }
        }

        // Decodes an obfuscated string into out[0], using the byte, char or int source depending on the flags.
        @JvmStatic
        private fun decrypt(bytesSource: String?, charsSource: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
            val chars: CharArray? = charsSource?.toCharArray()
            var bytes: ByteArray? = null
            if (bytesSource != null) {
                val step = lastIndex + 97
                callIndex = step % 128
                if (step % 2 == 0) {
                    bytesSource.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                bytes = bytesSource.toByteArray(Charsets.ISO_8859_1)
            }
            // The loops below read and write index and length through state; later the same object
            // is handed to a reflected method.
            val state = DecodeState()
            var table: CharArray? = keyChars
            // Builds a new table by passing each char code to a reflected method, so keyChars
            // itself is left unchanged.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                for (i in 0 until length) {
                    val step = lastIndex + 25
                    callIndex = step % 128
                    val c = table[i]
                    val value: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionHelper.methodCache
                        // The Method is looked up only on a cache miss and is stored under the
                        // same key for later calls.
                        var method = cache[1031906840]
                        if (method == null) {
                            method = (ReflectionHelper.loadClass(Color.blue(0).toChar(),
                                ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 71,
                                View.MeasureSpec.getMode(0) + 78) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[1031906840] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrows the cause, so callers see the reflected method's own exception
                        // rather than its reflective wrapper.
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                table = decoded
            }
            val seed = seedKey
            val shift: Int = try {
                val args = arrayOf<Any?>(seed)
                val cache = ReflectionHelper.methodCache
                var method = cache[-1746523774]
                if (method == null) {
                    val owner = ReflectionHelper.loadClass(View.MeasureSpec.getMode(0).toChar(),
                        3019 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 45) as Class<*>
                    method = owner.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                    cache[-1746523774] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Fills result from front to back while reading bytes from back to front: result[i] =
            // table[bytes[len-1-i] + offset] - shift. For a length of 3, index 0 reads bytes[2]
            // and index 2 reads bytes[0].
            if (decodeFromBytes) {
                state.length = bytes!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var end = state.length
                    if (index >= end) {
                        out[0] = String(result)
                        return
                    }
                    val step = lastIndex + 69
                    callIndex = step % 128
                    end--
                    result[index] = (table!![bytes!![end - index] + offset].code - shift).toChar()
                    // state.index is never incremented in this loop; the loop ends only if this
                    // reflected call advances it.
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionHelper.methodCache
                        var method = cache[-1236962569]
                        if (method == null) {
                            val keyChar = Color.blue(0).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val owner = ReflectionHelper.loadClass(keyChar,
                                1813 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                34 - packedPositionForGroup.compareTo(0L)) as Class<*>
                            method = owner.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The char path matches the byte path, except that offset is subtracted from each char
            // code before the table lookup.
            if (decodeFromChars) {
                state.length = chars!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (true) {
                    val index = state.index
                    var end = state.length
                    if (index >= end) {
                        out[0] = String(result)
                        return
                    }
                    end--
                    result[index] = (table!![chars!![end - index].code - offset].code - shift).toChar()
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionHelper.methodCache
                        // This shares a cache key with the byte path, so whichever path runs first
                        // stores the Method that the other reuses.
                        var method = cache[-1236962569]
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val owner = ReflectionHelper.loadClass((-1 - packedPositionForChild.compareTo(0L)).toChar(),
                                uptimeMillis.compareTo(0L) + 1811,
                                34 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
                            method = owner.getMethod(decodeName(0, 1, 0), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Fallback path when neither flag is set; codes must then be non-null.
            state.length = codes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (true) {
                var index = state.index
                var end = state.length
                if (index >= end) {
                    break
                }
                end--
                result[index] = (table!![codes[end - index] - offset].code - shift).toChar()
                // Unlike the two paths above, this loop advances the index itself.
                index++
                state.index = index
            }
            out[0] = String(result)
        }
    }

    /**
     * A ClassCastException is raised if p1 is not a String or p2 is neither null nor a Long.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = invokeNext + 115
        invokeLast = step % 128
        invoke(p1 as String, p2 as Long?)
        val nextStep = invokeLast + 109
        invokeNext = nextStep % 128
        if (nextStep % 2 == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    /**
     * This is the typed entry point that both Kotlin callers and the generic invoke reach.
     */
    fun invoke(p1: String, p2: Long?) {
        val step = invokeLast + 103
        invokeNext = step % 128
        (receiver as DynamicFormsViewModel).onDatePickerOkButtonClicked(p1, p2)
        val nextStep = invokeLast + 93
        invokeNext = nextStep % 128
    }

}
