/*
 * Provides a function object that turns an ExternalEvent into an InterviewEvent through
 * toInterviewEvent; the name and signature it reports are produced by decrypt while the object is
 * constructed. decrypt handles its input two characters at a time over 16 rounds, and each
 * half-round is computed by a static method fetched reflectively through ReflectionRegistry and
 * cached under a fixed key. decodeName builds such method names by adding nameTable bytes to a
 * running value. Top-level counters are rewritten on every call and are shared between decrypt and
 * the object's methods.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecryptionCursor
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.analytics.data.ExternalEvent
import com.telrofen.welcome_sdk.analytics.data.InterviewEvent
import com.telrofen.welcome_sdk.analytics.data.toInterviewEvent
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.sign

/**
 * Bytes that decodeName adds, one after another, to its running value to produce each following
 * character.
 */
private var nameTable: ByteArray? = byteArrayOf()
private val nameTableSeed: Int = 33
/**
 * These four counters are kept in 0..127 by the % 128 steps; decrypt writes the first pair and the
 * mapper object writes the second.
 */
private var decryptCounter: Int = 0
private var decryptCounterMirror: Int = 1
private var invokeCounter: Int = 0
private var invokeCounterMirror: Int = 1
/**
 * The two mix keys are XORed with a fixed long and cut to a char inside each round; the two round
 * keys are passed as the fourth argument to the reflective round methods.
 */
private var firstRoundMixKey: Char = '\u90ec'
private var firstRoundKey: Char = '\u8524'
private var secondRoundMixKey: Char = '\u64c7'
private var secondRoundKey: Char = '\uaea3'

// Function reference to the ExternalEvent -> InterviewEvent conversion; its name and signature are stored encrypted.
internal object ExternalEventToInterviewMapper : FunctionReferenceImpl(
    1,
    Class.forName("com.telrofen.welcome_sdk.analytics.data.ExternalEventKt"),
    decrypt("", 17 - SystemClock.currentThreadTimeMillis().compareTo(-1L).sign).intern(),
    decrypt("", SystemClock.elapsedRealtimeNanos().sign + 124).intern(),
    1
), Function1<ExternalEvent, Any?> {

    init {
        invokeCounterMirror = (invokeCounter + 31) % 128
    }

    /**
     * Delegates to toInterviewEvent and updates invokeCounter around the call without using it in
     * the result.
     */
    private fun convert(event: ExternalEvent): InterviewEvent {
        invokeCounter = (invokeCounterMirror + 115) % 128
        val interviewEvent = toInterviewEvent(event)
        invokeCounter = (invokeCounterMirror + 105) % 128
        return interviewEvent
    }

    override fun invoke(event: ExternalEvent): InterviewEvent {
        // The parity test below uses this unreduced sum, which has the same parity as the value
        // stored in the mirror.
        val counter = invokeCounter + 47
        invokeCounterMirror = counter % 128
        val interviewEvent = convert(event)
        if (counter % 2 == 0) {
            val unreachable = 42 / 0
        }
        return interviewEvent
    }
}

// Builds a method name from the name table, starting at the given seed.
private fun decodeName(offset: Short, length: Byte, seed: Int): String {
    // For example, decodeName(0, 0, 0) gives size 1 and value 106, so the loop writes that single
    // byte and returns before reading the table.
    val size = length * 2 + 1
    var value = seed * 2 + 106
    val table = nameTable
    // Offset 0 starts reading at table index 4.
    var tableIndex = 4 - offset * 3
    val result = ByteArray(size)
    var position = 0
    if (table == null) {
        value += size
        tableIndex++
    }
    while (true) {
        val next = position + 1
        result[position] = value.toByte()
        if (next == size) {
            return String(result, Charsets.ISO_8859_1)
        }
        // Each table byte is added after the current byte is written, so a name of size n reads n
        // - 1 table entries.
        value += table!![tableIndex]
        tableIndex++
        position = next
    }
}

// Decrypts the given characters two at a time in 16 rounds; each round step is done by a method looked up reflectively.
private fun decrypt(encrypted: String, length: Int): String {
    val first = decryptCounter + 39
    decryptCounterMirror = first % 128
    decryptCounter = (decryptCounterMirror + 95) % 128
    val chars = encrypted.toCharArray()
    val cursor = DecryptionCursor()
    val output = CharArray(chars.size)
    cursor.position = 0
    val block = CharArray(2)
    decryptCounter = (decryptCounterMirror + 93) % 128
    // Input is consumed in pairs, so an odd-length string makes the read at position + 1 throw.
    while (cursor.position < chars.size) {
        block[0] = chars[cursor.position]
        block[1] = chars[cursor.position + 1]
        decryptCounter = (decryptCounterMirror + 79) % 128
        // The running sum starts at 58224 and drops by 40503 after each of the 16 rounds, so every
        // round mixes in a different value.
        var sum = 58224
        try {
            for (round in 0 until 16) {
                val right = block[1]
                val left = block[0]
                val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (firstRoundMixKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                val shiftedLeft = left.code ushr 5
                val methodCache = ReflectionRegistry.methodCache
                // Both half-rounds look up cache key 69171044, so after the first lookup the
                // second branch is skipped and both halves call the same method.
                var roundMethod = methodCache[69171044]
                if (roundMethod == null) {
                    val cipherClass = ReflectionRegistry.loadClass(
                        (-16766689 - Color.rgb(0, 0, 0)).toChar(),
                        3157 - (ViewConfiguration.getTouchSlop() shr 8),
                        38 - (Process.myTid() shr 22)
                    ) as Class<*>
                    val intType = Int::class.javaPrimitiveType
                    roundMethod = cipherClass.getMethod(decodeName(0, 0, 0), intType, intType, intType, intType)
                    methodCache[69171044] = roundMethod
                }
                // The method is static (null receiver) and its result is cast to Char to become
                // the new right half.
                val newRight = (roundMethod as Method).invoke(null, right.code, mixedLeft, shiftedLeft, firstRoundKey.code) as Char
                block[1] = newRight

                val currentLeft = block[0]
                val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondRoundMixKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                val shiftedRight = newRight.code ushr 5
                var secondMethod = methodCache[69171044]
                if (secondMethod == null) {
                    val cipherClass = ReflectionRegistry.loadClass(
                        (SystemClock.elapsedRealtimeNanos().sign + 10526).toChar(),
                        Color.rgb(0, 0, 0) + 16780373,
                        (KeyEvent.getMaxKeyCode() shr 16) + 38
                    ) as Class<*>
                    val intType = Int::class.javaPrimitiveType
                    secondMethod = cipherClass.getMethod(decodeName(0, 0, 0), intType, intType, intType, intType)
                    methodCache[69171044] = secondMethod
                }
                // The left half is updated from the new right half, so the two steps must stay in
                // this order.
                block[0] = (secondMethod as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, secondRoundKey.code) as Char
                sum -= 40503
            }
            val index = cursor.position
            output[index] = block[0]
            output[index + 1] = block[1]
            val methodCache = ReflectionRegistry.methodCache
            // The loop only moves forward through this call, which receives the cursor as both
            // arguments; nothing else in the loop changes cursor.position.
            var advanceMethod = methodCache[1422982868]
            if (advanceMethod == null) {
                advanceMethod = (ReflectionRegistry.loadClass(
                    (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 71,
                    78 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                methodCache[1422982868] = advanceMethod
            }
            (advanceMethod as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
            // Reflective invoke wraps exceptions, so the underlying cause is rethrown when there
            // is one.
            throw e.cause ?: e
        }
    }
    // Only the first length characters are returned; a length greater than the input size makes
    // this constructor throw.
    return String(output, 0, length)
}
