/*
 * Implements a two-argument composable body as a Lambda object. The untyped invoke casts its
 * arguments to Composer and Int, runs the typed invoke and returns y_2.a. The typed invoke either
 * skips the group or, while a Compose trace is running, builds a trace label with decryptString
 * and brackets traceEventStart and traceEventEnd around it. decryptString turns the key table and
 * an int array into text through a 16-round block transform whose steps are static methods found
 * by reflection and cached in ReflectionCache.methodCache, with decodeName supplying their names
 * from stringBytes. The init block fills stringBytes and cipherKeys before any decrypt can run.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.view

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import ms.y_2

internal object FormsCountrySelectorScreenLambda4 : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * stringBytes is read only by decodeName and cipherKeys only by decryptString; the decryptFlow
     * pair is stepped inside decryptString, while the flow pair is stepped by init and the invoke
     * methods.
     */
    private var stringBytes: ByteArray? = null
    private var stringSeed: Int = 0
    private var cipherKeys: IntArray? = null
    private var decryptFlowState: Int = 0
    private var decryptFlowCounter: Int = 0
    private var flowState: Int = 0
    private var flowCounter: Int = 0

    init {
        initStringBytes()
        decryptFlowState = 0
        decryptFlowCounter = 1
        flowState = 0
        flowCounter = 1
        initCipherKeys()
        val next = flowCounter + 83
        flowState = next % 128
    }

    // Rebuilds a reflected method name from the byte table.
    private fun decodeName(offset: Int, seed: Byte, halfLength: Short): String {
        // Produces halfLength * 2 + 1 bytes: the first is the start value, and each later byte
        // subtracts the next table byte from the previous value, reading the table from index 4 -
        // offset * 4 onward. With halfLength 0, as in every call here, size is 1, so the method
        // returns after one byte without touching the table.
        var current = 73 - seed
        val size = halfLength * 2 + 1
        val table = stringBytes
        var index = 4 - offset * 4
        val decoded = ByteArray(size)
        var position = 0
        // Without a table, the start value comes from size and index instead of the seed, and
        // index moves one step.
        if (table == null) {
            current = -index + size
            index++
        }
        while (true) {
            decoded[position] = current.toByte()
            if (++position == size) {
                // The hibyte constructor of java.lang.String maps each byte to a char with a zero
                // high byte.
                return java.lang.String(decoded, 0).toString()
            }
            val delta = table!![index]
            index++
            current = -delta + current
        }
    }

    private fun initCipherKeys() {
        cipherKeys = intArrayOf()
    }

    // Decrypts a block-encoded string; the round steps are looked up reflectively.
    private fun decryptString(data: IntArray, length: Int, result: Array<Any?>) {
        val state = CipherState()
        val block = CharArray(4)
        val output = CharArray(data.size * 2)
        var keys = cipherKeys
        if (keys != null) {
            val next = decryptFlowState + 51
            decryptFlowCounter = next % 128
            val count: Int
            val transformed: IntArray
            if (next % 2 == 0) {
                count = keys.size
                transformed = IntArray(count)
            } else {
                count = keys.size
                transformed = IntArray(count)
            }
            for (index in 0 until count) {
                val key = keys[index]
                // Each key goes through a one-int static method that is resolved once and cached
                // under a fixed integer key, so later calls reuse the cached Method.
                val value = try {
                    val args = arrayOf<Any?>(key)
                    val cache = ReflectionCache.methodCache
                    var method = cache[474898287]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            Color.red(0).toChar(),
                            1319 - ExpandableListView.getPackedPositionChild(0L),
                            76 - TextUtils.indexOf("", "", 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            decodeName(zero.toInt(), (zero.toInt() or 7).toByte(), zero.toShort()),
                            Int::class.javaPrimitiveType
                        )
                        cache[474898287] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so rethrowing the
                    // cause surfaces the callee's own exception.
                    throw e.cause ?: e
                }
                transformed[index] = value
            }
            keys = transformed
        }
        // The !! throws when cipherKeys is null; keyCount sets how many transformed keys are
        // copied into subkeys.
        val keyCount = keys!!.size
        val subkeys = IntArray(keyCount)
        var keyCopy = cipherKeys
        if (keyCopy != null) {
            val next = decryptFlowCounter + 11
            decryptFlowState = next % 128
            val count = keyCopy.size
            val transformed = IntArray(count)
            for (index in 0 until count) {
                val key = keyCopy[index]
                val value = try {
                    val args = arrayOf<Any?>(key)
                    val cache = ReflectionCache.methodCache
                    var method = cache[474898287]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            ImageFormat.getBitsPerPixel(0) + 1321,
                            TextUtils.getCapsMode("", 0, 0) + 76
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            decodeName(zero.toInt(), (zero.toInt() or 7).toByte(), zero.toShort()),
                            Int::class.javaPrimitiveType
                        )
                        cache[474898287] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[index] = value
            }
            keyCopy = transformed
        }
        // Both passes map the same cipherKeys array element by element, so keyCopy has keyCount
        // entries and the copy fills subkeys exactly.
        System.arraycopy(keyCopy, 0, subkeys, 0, keyCount)
        state.position = 0
        // Each pass reads data[start] and data[start + 1], so start + 1 must stay within data.
        while (state.position < data.size) {
            val next = decryptFlowState + 57
            decryptFlowCounter = next % 128
            val start = state.position
            val word = data[start]
            // Splitting each int into high and low 16-bit chars and joining them again leaves left
            // equal to data[start] and right equal to data[start + 1]. For example, 0x00010002
            // gives the chars 0x0001 and 0x0002 and a left value of 0x00010002.
            block[0] = (word shr 16).toChar()
            block[1] = word.toChar()
            block[2] = (data[start + 1] shr 16).toChar()
            block[3] = data[start + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // The subkeys are permuted before and after every block, so each block sees the order
            // left by the previous one.
            CipherState.permuteKeys(subkeys)
            // Each round XORs left with subkeys[round] and passes roundFunction's result, together
            // with the state, to a reflected four-argument method. It then moves right into left
            // and that method's result into right, Feistel style.
            for (round in 0 until 16) {
                state.left = state.left xor subkeys[round]
                val mixed = CipherState.roundFunction(state.left)
                val value = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = state
                    args[2] = state
                    args[1] = mixed
                    args[0] = state
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1013640750]
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val classKey = (35607 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar()
                        val classIndex = 3063 - ExpandableListView.getPackedPositionChild(0L)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val owner = ReflectionCache.resolveClass(
                            classKey,
                            classIndex,
                            46 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
                        ) as Class<*>
                        val zero: Byte = 0
                        val seed = (zero + 5).toByte()
                        method = owner.getMethod(
                            decodeName(zero.toInt(), seed, (seed - 5).toByte().toShort()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1013640750] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                state.left = state.right
                state.right = value
            }
            // After 16 rounds the halves are swapped back and whitened with subkeys 16 and 17, so
            // the key table needs at least 18 entries whenever data is non-empty.
            val left = state.left
            val right = state.right
            val outRight = left xor subkeys[16]
            state.right = outRight
            val outLeft = right xor subkeys[17]
            state.left = outLeft
            block[0] = (outLeft ushr 16).toChar()
            block[1] = outLeft.toChar()
            block[2] = (outRight ushr 16).toChar()
            block[3] = outRight.toChar()
            CipherState.permuteKeys(subkeys)
            val position = state.position
            // position counts ints and each int yields two chars, so the block lands at position *
            // 2 onward inside output, which holds data.size * 2 chars.
            output[position * 2] = block[0]
            output[position * 2 + 1] = block[1]
            output[position * 2 + 2] = block[2]
            output[position * 2 + 3] = block[3]
            // Nothing else in this loop changes state.position, so this reflected call on the
            // state must advance it for the loop to end.
            try {
                val args = arrayOf<Any?>(state, state)
                val cache = ReflectionCache.methodCache
                var method = cache[-278293577]
                if (method == null) {
                    val owner = ReflectionCache.resolveClass(
                        ((Process.myTid() shr 22) + 6017).toChar(),
                        (Process.myTid() shr 22) + 1396,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 98
                    ) as Class<*>
                    val zero: Byte = 0
                    val seed = zero
                    method = owner.getMethod(
                        decodeName(zero.toInt(), seed, seed.toShort()),
                        Any::class.java,
                        Any::class.java
                    )
                    cache[-278293577] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are kept, so length must be at most data.size * 2.
        result[0] = String(output, 0, length)
    }

    private fun initStringBytes() {
        stringBytes = byteArrayOf()
        stringSeed = 217
    }

    /**
     * Delegates to the typed invoke and returns y_2.a; the casts throw ClassCastException when the
     * arguments are not a Composer and a Number.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        val next = flowState + 125
        flowCounter = next % 128
        invoke(o as Composer, (o1 as Number).toInt())
        val unit = y_2.a
        val after = flowCounter + 59
        flowState = after % 128
        return unit
    }

    fun invoke(composer: Composer, i: Int) {
        // The parity of next picks the skip mask below: on even, i and 0x2b is checked against 3;
        // on odd, i and 0xb is checked against 2.
        val next = flowState + 69
        flowCounter = next % 128
        // Skips the group when nothing changed and the composer allows skipping.
        if ((if (next % 2 == 0) (i and 0x2b) == 3 else (i and 0xb) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                val traceNext = flowState + 71
                flowCounter = traceNext % 128
                val info: Any?
                if (traceNext % 2 == 0) {
                    val encoded = intArrayOf()
                    val length = View.MeasureSpec.getSize(0) * 7500
                    val result = arrayOfNulls<Any>(1)
                    // Both branches decrypt into result[0] and differ only in the requested
                    // length, which View.MeasureSpec.getSize(0) leaves at 0 or 151.
                    decryptString(encoded, length, result)
                    info = result[0]
                } else {
                    val encoded = intArrayOf()
                    val length = View.MeasureSpec.getSize(0) + 151
                    val result = arrayOfNulls<Any>(1)
                    decryptString(encoded, length, result)
                    info = result[0]
                }
                // The key matches the one used for lambda4 in the ComposableSingletons object; i
                // is passed as the changed flags and -1 as the second flag set.
                traceEventStart(1580995968, i, -1, (info as String).intern())
            }
            if (isTraceInProgress()) {
                val endNext = flowCounter + 111
                flowState = endNext % 128
                val parity = endNext % 2
                // Closes the section opened by traceEventStart; the method emits nothing else in
                // either branch.
                traceEventEnd()
                if (parity != 0) {
                    throw NullPointerException()
                }
                return
            }
        }
    }
}
