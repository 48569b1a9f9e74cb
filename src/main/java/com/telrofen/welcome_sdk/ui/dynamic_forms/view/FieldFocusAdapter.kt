/*
 * Binds a one-argument callback to a DynamicFormsViewModel receiver, so that a field focus change
 * forwards the field's String to onFieldFocusChanged. The method name and JVM signature given to
 * the superclass come from decrypt, which runs a keystream over the data chars. In each step,
 * reflected methods return a table index and a key index from a shared CipherState, mix a key char
 * with a table char, and write the results back into both buffers. The resulting key char is then
 * XORed with the data char and three masked constants. Reflected Method objects are cached in
 * ReflectionHelper.methodCache by fixed keys, and the counters are companion state that every
 * instance shares.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionHelper
import com.telrofen.welcome_sdk.ui.dynamic_forms.viewmodel.DynamicFormsViewModel
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FieldFocusAdapter(listener: Any?)
    : FunctionReferenceImpl(1, listener, DynamicFormsViewModel::class.java, methodName(), methodSignature(), 0), Function1<Any?, Any?> {
    companion object {
        @JvmStatic
        private var xorInt: Int = 1406180430
        @JvmStatic
        private var encodedData: ByteArray? = byteArrayOf()
        @JvmStatic
        private var invokeLast: Int = 0
        @JvmStatic
        private var encodedSeed: Int = 229
        @JvmStatic
        private var invokeNext: Int = 1
        @JvmStatic
        private var xorLong: Long = 891000613457927246L
        @JvmStatic
        private var xorChar: Char = '\u227d'
        @JvmStatic
        private var lastIndex: Int = 0
        @JvmStatic
        private var callIndex: Int = 1

        // Name of the referenced view model method.
        @JvmStatic
        private fun methodName(): String {
            val keyMask: Char = (TextUtils.lastIndexOf("", '0', 0) + 47591).toChar()
            // For thread ids below 4194304 the shift yields 0, so offset is -217432677.
            val offset: Int = -217432677 - (android.os.Process.myTid() shr 22)

            val arrayOfObjectRef: Array<Any?> = arrayOfNulls<Any?>(1)
            decrypt("\u0000\u0000\u0000\u0000", keyMask, "", "", offset, arrayOfObjectRef)
            return (arrayOfObjectRef[0] as String).intern()
        }

        // JVM signature of the referenced view model method.
        @JvmStatic
        private fun methodSignature(): String {
            // makeMeasureSpec(0, 0) is 0, so keyMask is 44214.
            val keyMask: Char = (View.MeasureSpec.makeMeasureSpec(0, 0) + 44214).toChar()
            val offset: Int = TextUtils.lastIndexOf("", '0', 0, 0) + 1

            val arrayOfObjectRef: Array<Any?> = arrayOfNulls<Any?>(1)
            decrypt("\u0000\u0000\u0000\u0000", keyMask, "", "", offset, arrayOfObjectRef)
            return (arrayOfObjectRef[0] as String).intern()
        }

        // Builds a reflective lookup name from encodedData.
        @JvmStatic
        private fun decodeName(start: Short, base: Int, count: Int): String {
            // Output length is count*3+1 and the first byte is base+117. With start 0, position is
            // raised to 4 before the first read, so the bytes that follow add source[4], source[5]
            // and so on.
            var value: Int = base + 117
            val last: Int = count * 3
            val source: ByteArray? = encodedData
            var position: Int = 3 - start * 4
            val bytes = ByteArray(last + 1)
            if (source == null) {
                // With no source, the start value is raised by last instead.
                value += last
            }
            var index = 0
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = source!![position] + value
                index = next
            }
        }

        // Decodes an obfuscated string into out[0] with a reflectively driven key schedule.
        @JvmStatic
        private fun decrypt(tableSource: String?, keyMask: Char, dataSource: String?, keySource: String?, tableOffset: Int, out: Array<Any?>) {
            val step = callIndex + 67
            lastIndex = step % 128
            val keySeed: CharArray? = keySource?.toCharArray()
            val data: CharArray? = dataSource?.toCharArray()
            val tableSeed: CharArray? = tableSource?.toCharArray()
            val state = CipherState()
            val keyLength = keySeed!!.size
            val keyBuffer = CharArray(keyLength)
            val tableLength = tableSeed!!.size
            val tableBuffer = CharArray(tableLength)
            // The buffers are worked on from here on, so the per-step writes below stay local to
            // this call.
            System.arraycopy(keySeed, 0, keyBuffer, 0, keyLength)
            System.arraycopy(tableSeed, 0, tableBuffer, 0, tableLength)
            // Only the first key char is masked with keyMask.
            keyBuffer[0] = (keyBuffer[0].code xor keyMask.code).toChar()
            // tableOffset is cut to its low 16 bits when converted to Char, then added to the
            // third table char, so tableSource needs at least three chars.
            tableBuffer[2] = tableBuffer[2] + tableOffset.toChar().code
            val dataLength = data!!.size
            val result = CharArray(dataLength)
            state.index = 0
            // Both the loop test and the output position read state.index, and the index advances
            // only at the bottom of this loop.
            while (state.index < dataLength) {
                val loopStep = lastIndex + 41
                callIndex = loopStep % 128
                val cache = ReflectionHelper.methodCache
                val tableIndex: Int = try {
                    val args = arrayOf<Any?>(state)
                    var method = cache[-1905834742]
                    if (method == null) {
                        val owner = ReflectionHelper.loadClass((-1 - TextUtils.indexOf("", '0')).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 869,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 79) as Class<*>
                        // The lookup name comes from decodeName, with base set to the negated
                        // third byte of encodedData and count set to base minus 2.
                        val base = (-encodedData!![2]).toByte()
                        method = owner.getMethod(decodeName(0, base.toInt(), (base - 2).toByte().toInt()), Any::class.java)
                        cache[-1905834742] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyIndex: Int = try {
                    val args = arrayOf<Any?>(state)
                    var method = cache[1808040764]
                    if (method == null) {
                        val ownerKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionHelper.loadClass(ownerKey,
                            2042 - packedPositionForChild.compareTo(0L),
                            33 - elapsedCpuTime.compareTo(0L)) as Class<*>
                        method = owner.getMethod(decodeName(0, 0, 0), Any::class.java)
                        cache[1808040764] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key cycles every four positions, so keyBuffer must have at least four chars
                // once the data is that long.
                val keyMix = keyBuffer[state.index % 4].code * 32718
                val tableChar = tableBuffer[tableIndex]
                try {
                    // Argument order matters for the reflected signature (Object, int, int):
                    // state, then the scaled key char, then the table char code.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = tableChar.code
                    args[1] = keyMix
                    args[0] = state
                    var method = cache[1278871097]
                    if (method == null) {
                        val ownerKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        val ownerId = 1812 - (KeyEvent.getMaxKeyCode() shr 16)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val owner = ReflectionHelper.loadClass(ownerKey, ownerId,
                            34 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)) as Class<*>
                        val name = decodeName(0, 3, 0)
                        method = owner.getMethod(name, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[1278871097] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The reflected index picks which key and table slots take part in the swap step.
                val swapMix = keyBuffer[keyIndex].code * 32718
                val swapChar = tableBuffer[tableIndex]
                val mixed: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = swapChar.code
                    args[0] = swapMix
                    var method = cache[-1206062489]
                    if (method == null) {
                        val ownerKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val ownerId = 71 - TextUtils.getCapsMode("", 0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val owner = ReflectionHelper.loadClass(ownerKey, ownerId,
                            79 - elapsedRealtime.compareTo(0L)) as Class<*>
                        method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-1206062489] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Writing back into both buffers makes each later step depend on all the earlier
                // ones.
                tableBuffer[keyIndex] = mixed
                // keyChar is read after the reflected calls that receive state, so it holds the
                // value left by those calls.
                val keyChar = state.keyChar
                keyBuffer[keyIndex] = keyChar
                val position = state.index
                // Output char = keyChar XOR data char XOR the three masked constants, with the int
                // and char terms cut to their own widths before the final cut to 16 bits.
                result[position] = ((keyChar.code xor data[position].code).toLong()
                        xor (xorLong xor 0xc5d785653d09c4eL)
                        xor (xorInt.toLong() xor 0xc5d785653d09c4eL).toInt().toLong()
                        xor (xorChar.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            out[0] = String(result)
        }
    }

    /**
     * A ClassCastException is raised if p1 is not a String.
     */
    override fun invoke(p1: Any?): Any? {
        val step = invokeNext + 111
        invokeLast = step % 128
        val parity = step % 2
        invoke(p1 as String)
        if (parity != 0) {
            throw NullPointerException()
        }
        return Unit
    }

    /**
     * This is the typed entry point, which forwards the field identifier straight to the view
     * model.
     */
    fun invoke(p1: String) {
        val step = invokeNext + 99
        invokeLast = step % 128
        (receiver as DynamicFormsViewModel).onFieldFocusChanged(p1)
        val nextStep = invokeNext + 51
        invokeLast = nextStep % 128
        if (nextStep % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

}
