/*
 * Adapts a DynamicFormsViewModel instance into a one-argument Kotlin function, so calling the
 * reference with a String forwards it to showCountrySelectorDialog on the bound receiver. The name
 * and signature handed to FunctionReferenceImpl are built at construction by decodeString. It
 * slices the shared encodedChars buffer, passes each character through helper methods found by
 * reflection and cached in ReflectionRegistry.methodCache, and then optionally mixes, rotates,
 * reverses and shifts the slice. decodeName builds those helper names from nameBytes, which the
 * companion's init fills before any decoding. All counters live in the companion, so every
 * instance reads and writes the same values.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to DynamicFormsViewModel.showCountrySelectorDialog; name and signature are stored encoded.
internal class ShowCountrySelectorReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    DynamicFormsViewModel::class.java,
    run {
        /**
         * Each run block decodes into a one-slot array and interns the result, so the strings
         * exist before the superclass constructor receives them.
         */
        val decoded = arrayOfNulls<Any>(1)
        decodeString(true, "", intArrayOf(), decoded)
        (decoded[0] as String).intern()
    },
    run {
        // Same decoding path as the name, but with reverse false, so the decoded slice keeps its
        // order after any rotation.
        val decoded = arrayOfNulls<Any>(1)
        decodeString(false, "", intArrayOf(), decoded)
        (decoded[0] as String).intern()
    },
    0
), Function1<Any?, Any?> {
    // Static state shared by every instance: the byte table for helper names, the encoded
    // character buffer, and the counters touched by decodeString and both invoke overloads.
    private companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        /**
         * Companion initialisers run in source order, so this runs before the counters below are
         * assigned; initNameBytes only touches nameBytes and nameSeed, so it does not depend on
         * them.
         */
        init {
            initNameBytes()
        }

        private var decodeCounter = 0
        private var decodeState = 1
        private var invokeCounter = 0
        private var invokeState = 1
        private var encodedChars: CharArray? = charArrayOf()

        private fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 115
        }

        // Rebuilds a reflective method name from the running differences in nameBytes.
        private fun decodeName(b: Byte, b1: Byte, s: Short): String {
            // Worked case: for b = 0, b1 = 0 and s = 0, last is 0 and index is 4, so one byte is
            // written and returned before nameBytes is read.
            var value = b + 107
            val last = s * 4
            var index = 4 - b1 * 3
            val source = nameBytes
            val out = ByteArray(last + 1)
            var pos = -1
            // When nameBytes is null, only a result with last equal to 0 returns before the
            // source!! dereference below.
            if (source == null) {
                value += -index
                index++
                pos = -1
            }
            // Each pass stores the current value, then subtracts the next table entry. So out[k]
            // is the start value minus the sum of the k entries beginning at the start index, and
            // the loop ends after last + 1 bytes.
            while (true) {
                pos++
                out[pos] = value.toByte()
                if (pos == last) {
                    // This String(byte[], hibyte) constructor widens each byte into a char whose
                    // high byte is 0.
                    return java.lang.String(out, 0).toString()
                }
                value += -source!![index]
                index++
            }
        }

        // Decodes a slice of encodedChars: per-char mixing through reflected helpers, rotation,
        // optional reversal and a final shift. The result is written to out[0].
        private fun decodeString(reverse: Boolean, key: String?, params: IntArray, out: Array<Any?>) {
            var keyData: Any? = key
            // A non-null key becomes a byte mask. Later, each position whose mask byte equals 1
            // goes through one helper, and every other position goes through the other.
            if (key != null) {
                keyData = (key as java.lang.String).getBytes("")
                val step = decodeCounter + 101
                decodeState = step % 128
                val parity = step % 2
            }
            val mask = keyData as ByteArray?
            val holder = IndexHolder()
            // params is read as offset, length, shift and rotation, so it needs at least four
            // entries.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var chars = encodedChars
            // The per-character pass replaces the whole buffer with helper output before the slice
            // is taken.
            if (chars != null) {
                val step = decodeCounter + 63
                decodeState = step % 128
                val parity = step % 2
                val count = chars.size
                val decoded = CharArray(count)
                for (index in 0 until count) {
                    val c = chars[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionRegistry.methodCache
                        // The helper Method is looked up once under a fixed integer key and reused
                        // for every later character and call, because the cache lives in
                        // ReflectionRegistry.
                        var method = cache[-1847803626]
                        if (method == null) {
                            method = (ReflectionRegistry.loadClass(
                                ((android.os.Process.myPid() shr 22) + 17297).toChar(),
                                TextUtils.indexOf("", "", 0, 0) + 222,
                                75 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[-1847803626] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the helper's own exception to the
                        // caller.
                        throw e.cause ?: e
                    }
                    decoded[index] = charValue
                }
                chars = decoded
            }
            var result = CharArray(length)
            // Only length chars starting at offset are kept, and the later steps work on this
            // slice alone.
            System.arraycopy(chars, offset, result, 0, length)
            if (mask != null) {
                val mixed = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (true) {
                    val position = holder.index
                    if (position >= length) {
                        result = mixed
                        break
                    }
                    // The mask is indexed by slice position, so it must be at least length bytes
                    // long.
                    if (mask[position] == 1.toByte()) {
                        val current = result[position]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[828937282]
                            if (method == null) {
                                val owner = ReflectionRegistry.loadClass(
                                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                    TextUtils.indexOf("", "", 0, 0) + 3296,
                                    50 - View.resolveSizeAndState(0, 0, 0)
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                val name = decodeName(b, b1, b1.toShort())
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = owner.getMethod(name, *types)
                                cache[828937282] = method
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    } else {
                        val current = result[position]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[-624221833]
                            if (method == null) {
                                val elapsedRealtime = SystemClock.elapsedRealtime()
                                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                                val owner = ReflectionRegistry.loadClass(
                                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 52955).toChar(),
                                    (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 2367,
                                    45 - ExpandableListView.getPackedPositionType(0L)
                                ) as Class<*>
                                val b: Byte = 5
                                val b1: Byte = (b - 5).toByte()
                                val name = decodeName(b, b1, b1.toShort())
                                val types = arrayOfNulls<Class<*>>(2)
                                types[0] = Int::class.javaPrimitiveType
                                types[1] = types[0]
                                method = owner.getMethod(name, *types)
                                cache[-624221833] = method
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mixed[position] = charValue
                    }
                    // Carries this output char into the next position's helper call, which makes
                    // the result order-dependent.
                    previous = mixed[holder.index]
                    // Nothing else in this loop changes holder.index, so the loop ends only if
                    // this reflective call moves it forward.
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[718581620]
                        if (method == null) {
                            val owner = ReflectionRegistry.loadClass(
                                (347 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                                Drawable.resolveOpacity(0, 0) + 2279,
                                89 - TextUtils.indexOf("", "", 0)
                            ) as Class<*>
                            val b: Byte = 0
                            method = owner.getMethod(decodeName(8, b, b.toShort()), Any::class.java, Any::class.java)
                            cache[718581620] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            var position: Int
            // Left rotation by rotation places. Example: length 5, rotation 2, split 3 turns
            // "abcde" into "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                position = 0
                System.arraycopy(result, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
            } else {
                position = 0
            }
            // Reverses the whole slice by writing from the end, for example "cdeab" becomes
            // "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    holder.index = position
                    position = holder.index
                    if (position >= length) {
                        break
                    }
                    reversed[position] = result[length - position - 1]
                    position++
                }
                result = reversed
            }
            // Subtracts params[2], the same value as shift, from every char. With shift 3, a char
            // with code 68 becomes code 65.
            if (shift > 0) {
                val step = decodeCounter + 9
                decodeState = step % 128
                val state = decodeState
                val parity = step % 2
                holder.index = 0
                val next = state + 67
                decodeCounter = next % 128
                val nextParity = next % 2
                while (true) {
                    var current = holder.index
                    if (current >= length) {
                        break
                    }
                    val loopStep = decodeCounter + 27
                    decodeState = loopStep % 128
                    val loopParity = loopStep % 2
                    result[current] = result[current] - params[2]
                    current++
                    holder.index = current
                }
            }
            // The result goes back through the caller's one-slot array instead of a return value.
            out[0] = String(result)
        }
    }

    // Generic Function1 entry point: the argument is cast to String, so any other type raises
    // ClassCastException, and on return the caller gets Unit.
    override fun invoke(argument: Any?): Any? {
        val step = invokeCounter + 105
        invokeState = step % 128
        val parity = step % 2
        invoke(argument as String)
        if (parity == 0) {
            throw NullPointerException()
        }
        val result = Unit
        val next = invokeState + 113
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    // Typed entry point. It casts the bound receiver to DynamicFormsViewModel and passes the value
    // straight to showCountrySelectorDialog.
    fun invoke(value: String) {
        val step = invokeCounter + 25
        invokeState = step % 128
        if (step % 2 == 0) {
            (receiver as DynamicFormsViewModel).showCountrySelectorDialog(value)
            val trap = 41 / 0
        } else {
            (receiver as DynamicFormsViewModel).showCountrySelectorDialog(value)
        }
        val next = invokeState + 75
        invokeCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }
}
