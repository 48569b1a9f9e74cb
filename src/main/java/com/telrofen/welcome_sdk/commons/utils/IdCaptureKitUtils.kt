/*
 * Builds a model version label by placing the kit's reported version between two strings that are
 * recovered at runtime by a 16-round block decryption. The decryption derives its round key from
 * cipherKey by passing each entry through a method found by reflection. Each round's mixing step
 * and each block's closing step also call methods found by reflection. These methods are cached in
 * ReflectionCache.methodCache under numeric ids, and their names are rebuilt by decodeName from
 * nameKey. The init block must fill nameKey and cipherKey before decrypt runs, and the flow
 * counters are shared mutable state that is updated on every call.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.os.Process
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.recogkitandroid.IdCaptureKitAndroid
import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

@Keep
object IdCaptureKitUtils {
    /**
     * Holds the source bytes that decodeName walks through; decrypt also reads indexes 0 and 1 as
     * seed values for the method names.
     */
    private var nameKey: ByteArray? = null
    private var nameKeyTag = 0
    /**
     * Raw key table; after it is mapped, the round key must have at least 18 entries, because the
     * rounds read indexes 0 to 15 and the final step reads 16 and 17.
     */
    private var cipherKey: IntArray? = null

    // Counters driving the branch checks below
    private var cipherFlowA = 0
    /**
     * Each counter is set from the other plus a constant, mod 128, so both stay in 0..127.
     */
    private var cipherFlowB = 0
    /**
     * flowA is recomputed from flowB, both here and in getModelVersion.
     */
    private var flowA = 0
    private var flowB = 0

    /**
     * The keys are loaded before the counters are set, so both tables exist before any decrypt
     * call.
     */
    init {
        initNameKey()
        cipherFlowA = 0
        cipherFlowB = 1
        flowA = 0
        flowB = 1
        initCipherKey()
        flowA = (flowB + 23) % 128
    }

    // Decodes a reflected method name from [nameKey]
    private fun decodeName(first: Int, count: Byte, offset: Int): String {
        // The first character code is first + 66, and each later code is the previous value minus
        // the next key byte.
        var value = first + 66
        // Sets the start index in nameKey: offset 0 starts at 4, offset 1 starts at 0, and each
        // higher offset moves the start four bytes earlier.
        var index = 4 - offset * 4
        // The output holds count * 3 + 1 characters; for example, count 2 gives 7 characters.
        val last = count * 3
        val key = nameKey
        val bytes = ByteArray(last + 1)
        var pos = 0
        // When nameKey is null, the start index moves one ahead and the value becomes last minus
        // value.
        if (key == null) {
            index++
            value = -value + last
        }
        // Each pass writes the current value and stops once pos reaches last, so exactly last + 1
        // bytes are written.
        while (true) {
            bytes[pos] = value.toByte()
            if (pos == last) {
                // Each byte is read as unsigned 0..255 and becomes one char directly, with no
                // charset decoding.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            pos++
            val next = key!![index]
            index++
            value = -next + value
        }
    }

    private fun initCipherKey() {
        cipherKey = intArrayOf()
    }

    /**
     * Decrypts [data] in 64-bit blocks over 16 rounds and stores the first [length]
     * characters as a String in out[0].
     */
    private fun decrypt(data: IntArray, length: Int, out: Array<Any?>) {
        val block = CipherBlock()
        val chunk = CharArray(4)
        // Each input int gives two chars, and each block reads two ints, so data is consumed in
        // pairs.
        val chars = CharArray(data.size * 2)
        var key = cipherKey
        // This first mapping pass only sets length1, the size of roundKey.
        if (key != null) {
            val transformed = IntArray(key.size)
            for (i in key.indices) {
                val entry = key[i]
                val value = try {
                    val cache = ReflectionCache.methodCache
                    // The class load and the name decode happen only when this cache slot is
                    // empty; later calls reuse the stored Method.
                    var method = cache[474898287]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (Process.myTid() shr 22).toChar(),
                            (Process.myPid() shr 22) + 1320,
                            76 - (ViewConfiguration.getLongPressTimeout() shr 16)
                        ) as Class<*>
                        val nameByte = (nameKey!![0] - 1).toByte()
                        method = loaded.getMethod(
                            decodeName(nameByte.toInt(), nameByte, nameByte.toInt()),
                            Int::class.javaPrimitiveType
                        )
                        cache[474898287] = method
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so rethrowing the
                    // cause passes that method's own exception up.
                    throw e.cause ?: e
                }
                transformed[i] = value
            }
            key = transformed
        }
        val length1 = key!!.size
        val roundKey = IntArray(length1)
        // A second mapping pass over cipherKey produces the values that are copied into roundKey.
        var source = cipherKey
        if (source != null) {
            val transformed = IntArray(source.size)
            var i = 0
            while (i < source.size) {
                val flow = cipherFlowA + 41
                cipherFlowB = flow % 128
                // The parity of cipherFlowA + 41 chooses between two branches that call the same
                // cached method.
                if (flow % 2 == 0) {
                    val entry = source[i]
                    val value = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[474898287]
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                KeyEvent.keyCodeFromString("") + 1320,
                                View.combineMeasuredStates(0, 0) + 76
                            ) as Class<*>
                            val nameByte = (nameKey!![0] - 1).toByte()
                            method = loaded.getMethod(
                                decodeName(nameByte.toInt(), nameByte, nameByte.toInt()),
                                Int::class.javaPrimitiveType
                            )
                            cache[474898287] = method
                        }
                        (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                    i--
                    continue
                }
                val entry = source[i]
                val value = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[474898287]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 1320,
                            75 - Process.getGidForName("")
                        ) as Class<*>
                        val nameByte = (nameKey!![0] - 1).toByte()
                        method = loaded.getMethod(
                            decodeName(nameByte.toInt(), nameByte, nameByte.toInt()),
                            Int::class.javaPrimitiveType
                        )
                        cache[474898287] = method
                    }
                    (method as Method).invoke(null, entry) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                transformed[i] = value
                i++
            }
            val flow = cipherFlowB + 29
            cipherFlowA = flow % 128
            source = transformed
        }
        // Both passes come from cipherKey, so source and key have the same length, and the copy
        // fills roundKey completely.
        System.arraycopy(source!!, 0, roundKey, 0, length1)
        block.index = 0
        while (block.index < data.size) {
            var position = block.index
            val flow = cipherFlowA + 119
            cipherFlowB = flow % 128
            val first = data[position]
            // Each int is split into a high and a low 16-bit char, and left and right are rebuilt
            // from these pairs; for example, 0x00010002 gives chars 0x0001 and 0x0002.
            chunk[0] = (first shr 16).toChar()
            chunk[1] = first.toChar()
            chunk[2] = (data[position + 1] shr 16).toChar()
            position++
            chunk[3] = data[position].toChar()
            block.left = (chunk[0].code shl 16) + chunk[1].code
            block.right = (chunk[2].code shl 16) + chunk[3].code
            CipherBlock.reverseKey(roundKey)
            // In each round, left is XORed with roundKey[round] and passed through roundFunction.
            // The reflected call's result becomes the new right, and the old right becomes the new
            // left.
            for (round in 0 until 16) {
                block.left = block.left xor roundKey[round]
                val mixed = CipherBlock.roundFunction(block.left)
                val value = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1013640750]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (View.MeasureSpec.getSize(0) + 35607).toChar(),
                            Color.argb(0, 0, 0, 0) + 3064,
                            (Process.myPid() shr 22) + 45
                        ) as Class<*>
                        val nameByte = (-nameKey!![1]).toByte()
                        val countByte = (nameByte - 2).toByte()
                        method = loaded.getMethod(
                            decodeName(nameByte.toInt(), countByte, countByte.toInt()),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-1013640750] = method
                    }
                    (method as Method).invoke(null, block, mixed, block, block) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block.left = block.right
                block.right = value
            }
            val left = block.left
            val right = block.right
            // After the 16 rounds, the halves are swapped and XORed with roundKey[16] and
            // roundKey[17].
            val newRight = left xor roundKey[16]
            block.right = newRight
            val newLeft = right xor roundKey[17]
            block.left = newLeft
            chunk[0] = (newLeft ushr 16).toChar()
            chunk[1] = newLeft.toChar()
            chunk[2] = (newRight ushr 16).toChar()
            chunk[3] = newRight.toChar()
            CipherBlock.reverseKey(roundKey)
            // The output position is block.index * 2, so block.index counts ints in data and each
            // block fills four chars.
            val offset = block.index
            chars[offset * 2] = chunk[0]
            chars[offset * 2 + 1] = chunk[1]
            chars[offset * 2 + 2] = chunk[2]
            chars[offset * 2 + 3] = chunk[3]
            try {
                val cache = ReflectionCache.methodCache
                var method = cache[-278293577]
                if (method == null) {
                    val loaded = ReflectionCache.loadClass(
                        (6017 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                        1396 - Color.argb(0, 0, 0, 0),
                        View.combineMeasuredStates(0, 0) + 98
                    ) as Class<*>
                    val nameByte = (nameKey!![0] - 1).toByte()
                    method = loaded.getMethod(
                        decodeName(7, nameByte, nameByte.toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    cache[-278293577] = method
                }
                (method as Method).invoke(null, block, block)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars form the result, which trims any extra chars from the last
        // block, so length must not exceed data.size * 2.
        out[0] = String(chars, 0, length)
    }

    @JvmStatic
    fun getModelVersion(kit: IdCaptureKitAndroid): String {
        val version = kit.version
        val builder = StringBuilder(15)
        // decrypt returns its text through this one-slot array, which holds a String after the
        // call.
        val prefixOut = arrayOfNulls<Any>(1)
        decrypt(
            intArrayOf(1672643517, -398134277),
            2 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
            prefixOut
        )
        // The decrypted prefix is interned and then followed by the kit's version.
        val withVersion = builder.append((prefixOut[0] as String).intern()).append(version)
        val suffixOut = arrayOfNulls<Any>(1)
        decrypt(
            intArrayOf(2074186274, 835570316),
            ExpandableListView.getPackedPositionChild(0L) + 3,
            suffixOut
        )
        // The result is the prefix, then the version, then the suffix.
        val result = withVersion.append((suffixOut[0] as String).intern()).toString()
        val flow = flowB + 99
        flowA = flow % 128
        if (flow % 2 != 0) {
            47 / 0
        }
        return result
    }

    /**
     * Runs first in init, because decodeName and decrypt both read nameKey.
     */
    private fun initNameKey() {
        nameKey = byteArrayOf()
        nameKeyTag = 228
    }
}
