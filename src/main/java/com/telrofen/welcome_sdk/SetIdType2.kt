/*
 * Serves as a one-argument error callback: invoke passes the Throwable to logError, which decodes
 * a message with decryptString and logs it through Timber.e. decryptString reads its input two
 * characters at a time and runs each pair through 16 rounds. The rounds mix the halves with a
 * running sum and the four key chars set by initChars, and hand each half's update to a four-int
 * method found by reflection and cached in ReflectionCache.methodCache. decodeString builds that
 * method's name from encryptedBytes, so the init block runs initKeys and initChars before any
 * decode. Counter fields are advanced modulo 128 and their parity selects branches.
 */
package com.telrofen.welcome_sdk

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

internal object SetIdType2 : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * Byte table read by decodeString and set by initKeys.
     */
    private var encryptedBytes: ByteArray? = null
    private var decodeKey = 0
    /**
     * firstLeftKey goes into the mixing term for the right half, and firstRightKey is that
     * update's fourth argument. The second pair plays the same roles for the left half.
     */
    private var firstRightKey: Char = 0.toChar()
    private var firstLeftKey: Char = 0.toChar()
    private var secondRightKey: Char = 0.toChar()
    private var secondLeftKey: Char = 0.toChar()
    /**
     * Advanced by decryptString and kept in 0..127 by % 128.
     */
    private var decryptStep = 0
    private var decryptSeed = 1
    /**
     * Advanced around invoke and logError; parity picks a branch.
     */
    private var flowCounter = 0
    private var flowToggle = 1

    /**
     * Key setup runs before anything that reads the keys.
     */
    init {
        initKeys()
        initChars()
        val next = flowCounter + 7
        flowToggle = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    /**
     * Advances flowToggle before and after logging the Throwable.
     */
    override fun invoke(p1: Throwable) {
        val next = flowCounter + 71
        flowToggle = next % 128
        logError(p1)
        val after = flowCounter + 25
        flowToggle = after % 128
    }

    // Builds a reflective member name from the encoded byte table.
    private fun decodeString(b1: Byte, b2: Byte, b3: Byte): String {
        val encryptedBytes = this.encryptedBytes
        // Every call site passes b3 = 0, which gives size 1: only the start byte b1 * 3 + 106 is
        // written, and no table byte is read.
        val size = 1 - b3 * 4
        var offset = b1 * 3 + 106
        var decodeIndex = 4 - b2 * 3
        val result = ByteArray(size)
        // With no table, the start value becomes the index plus size, and the index moves on by
        // one.
        if (encryptedBytes == null) {
            offset = decodeIndex + size
            decodeIndex++
        }
        var resIdx = 0
        while (true) {
            val next = resIdx + 1
            result[resIdx] = offset.toByte()
            if (next == size) {
                return String(result, Charsets.ISO_8859_1)
            }
            val tableByte = encryptedBytes!![decodeIndex]
            decodeIndex++
            resIdx = next
            // Each later byte adds the next table byte to the running value; stored bytes keep
            // only the low 8 bits.
            offset += tableByte
        }
    }

    private fun initChars() {
        secondLeftKey = '\u6a72'
        secondRightKey = '\u293b'
        firstLeftKey = '\uf010'
        firstRightKey = '\ub8b2'
    }

    /**
     * Decodes s pair by pair into an array of the same size, then keeps only the first i
     * characters as the result in strArr[0].
     */
    private fun decryptString(s: String?, i: Int, strArr: Array<Any?>) {
        val next = decryptSeed + 75
        decryptStep = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // A null s makes the !! below throw.
        val originalStr: CharArray? = s?.toCharArray()
        val dec = ScreenHolder()
        val decodedStr = CharArray(originalStr!!.size)
        dec.index = 0
        // block[0] holds the left half and block[1] the right half of the current pair.
        val block = CharArray(2)
        while (true) {
            var position = dec.index
            if (position >= originalStr.size) {
                break
            }
            val step = decryptStep + 81
            decryptSeed = step % 128
            // Declared inside the loop, so each pair starts from the same sum; it drops by a fixed
            // step after each round.
            var sum = 58224
            if (step % 2 == 0) {
                block[1] = originalStr[position]
                block[0] = originalStr[position shr 1]
            } else {
                block[0] = originalStr[position]
                position++
                block[1] = originalStr[position]
            }
            // The right half is updated from the left first, and the left is then updated from the
            // new right. Swapping the order would change every later round.
            for (round in 0 until 16) {
                val right = block[1]
                val left = block[0]
                // The key term keeps only the low 16 bits of the key xor the constant: toInt keeps
                // 32 bits and toChar keeps 16.
                val mixedLeft = (left.code + sum) xor
                    ((left.code shl 4) + (firstLeftKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                val shiftedLeft = left.code ushr 5
                val rightKey = firstRightKey
                // Arguments are the old right half, the mixed left term, the left shifted down 5
                // bits and the key code; the returned Char is the new right half.
                val updatedRight = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = rightKey.code
                    args[2] = shiftedLeft
                    args[1] = mixedLeft
                    args[0] = right.code
                    val methods = ReflectionCache.methodCache
                    var method = methods[69171044]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            (10526 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                            3156 - TextUtils.indexOf("", '0', 0, 0),
                            38 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val name = decodeString(b1, b2, b2)
                        val intType = Int::class.javaPrimitiveType
                        method = owner.getMethod(name, intType, intType, intType, intType)
                        methods[69171044] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[1] = updatedRight
                val currentLeft = block[0]
                val mixedRight = (updatedRight.code + sum) xor
                    ((updatedRight.code shl 4) + (secondLeftKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                val shiftedRight = updatedRight.code ushr 5
                val leftKey = secondRightKey
                val updatedLeft = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = leftKey.code
                    args[2] = shiftedRight
                    args[1] = mixedRight
                    args[0] = currentLeft.code
                    val methods = ReflectionCache.methodCache
                    // Shares cache key 69171044 with the first half, so whichever lookup runs
                    // first stores the Method and the other reuses it.
                    var method = methods[69171044]
                    if (method == null) {
                        val firstArg = (KeyEvent.normalizeMetaState(0) + 10527).toChar()
                        val secondArg = ExpandableListView.getPackedPositionType(0L) + 3157
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionCache.resolveClass(
                            firstArg,
                            secondArg,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 38
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        val name = decodeString(b1, b2, b2)
                        val intType = Int::class.javaPrimitiveType
                        method = owner.getMethod(name, intType, intType, intType, intType)
                        methods[69171044] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = updatedLeft
                sum -= 40503
            }
            // The pair is written back at dec.index and dec.index + 1, so the output keeps the
            // input's positions.
            val target = dec.index
            decodedStr[target] = block[0]
            decodedStr[target + 1] = block[1]
            try {
                // Only this call can change dec.index inside the loop, so it must move the index
                // forward for the loop to end.
                val args = arrayOf<Any?>(dec, dec)
                val methods = ReflectionCache.methodCache
                var method = methods[1422982868]
                if (method == null) {
                    method = (ReflectionCache.resolveClass(
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 72,
                        TextUtils.lastIndexOf("", '0', 0, 0) + 79
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    methods[1422982868] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // String throws if i exceeds the decoded array's size.
        strArr[0] = String(decodedStr, 0, i)
    }

    /**
     * Sets the table read by decodeString; runs before initChars in the init block.
     */
    private fun initKeys() {
        encryptedBytes = byteArrayOf()
        decodeKey = 115
    }

    private fun logError(e: Throwable) {
        // The parity of flowToggle + 9 picks which expression computes the number of characters
        // kept from the decoded output.
        val next = flowToggle + 9
        flowCounter = next % 128
        if (next % 2 != 0) {
            val length = 17 ushr TextUtils.lastIndexOf("", 'u')
            val out = arrayOfNulls<Any>(1)
            decryptString("", length, out)
            Timber.e(e, (out[0] as String).intern())
        } else {
            val length = 39 - TextUtils.lastIndexOf("", '0')
            val out = arrayOfNulls<Any>(1)
            decryptString("", length, out)
            Timber.e(e, (out[0] as String).intern())
        }
        // Advances flowToggle again after logging.
        val after = flowCounter + 103
        flowToggle = after % 128
    }
}
