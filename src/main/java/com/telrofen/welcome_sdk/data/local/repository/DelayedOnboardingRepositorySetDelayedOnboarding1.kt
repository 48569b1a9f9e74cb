/*
 * Turns two Long arguments into a Pair through a Kotlin function-reference object whose name and
 * signature strings are produced by decrypt when the object is initialised. decrypt passes its
 * input through CharCipher.decode and then rewrites each char after the first four by calling a
 * reflectively loaded method, whose name comes from buildName. Looked-up Method objects are kept
 * in ReflectionLoader.methodCache under fixed integer keys, so each lookup runs once.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.graphics.ImageFormat
import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CharCipher
import com.telrofen.welcome_sdk.ReflectionLoader
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

private var nameBytes: ByteArray? = byteArrayOf()
private var nameSeed: Int = 183
private var cipherKey: Long = -1715905999064044419L
private var decodeCounter: Int = 0
private var decodeState: Int = 1

// Builds a reflective method name from the bytes in nameBytes.
private fun buildName(s: Short, i: Int, s1: Short): String {
    // Each output byte is the running sum of value and the next nameBytes byte; with the zero
    // arguments used in decrypt, last is 0, so one byte is stored and returned before nameBytes is
    // ever indexed.
    var value = i * 3 + 114
    val last = s1 * 3
    val source = nameBytes
    var sourceIndex = 3 - s * 2
    val out = ByteArray(last + 1)
    var outIndex: Int
    if (source == null) {
        value += last
        outIndex = 0
    } else {
        outIndex = 0
    }
    while (true) {
        sourceIndex++
        out[outIndex] = value.toByte()
        val next = outIndex + 1
        if (outIndex == last) {
            // Each byte becomes the char with the same unsigned value.
            return String(out, Charsets.ISO_8859_1)
        }
        value = source!![sourceIndex] + value
        outIndex = next
    }
}

// Decodes an obfuscated string and stores the result in os[0].
private fun decrypt(s: String?, i: Int, os: Array<Any?>) {
    val chars: CharArray?
    if (s != null) {
        val i1 = decodeCounter + 57
        decodeState = i1 % 128
        if (i1 % 2 == 0) {
            s.toCharArray()
            throw NullPointerException()
        }
        chars = s.toCharArray()
        val i2 = decodeState + 5
        decodeCounter = i2 % 128
    } else {
        chars = null
    }
    val state = CharCipher()
    // The key given to CharCipher.decode is cipherKey XORed with a fixed constant, and i is passed
    // through unchanged.
    val decoded = CharCipher.decode(cipherKey xor 0xfe685000cebaf12cuL.toLong(), chars, i)
    // Decoded chars 0 to 3 act as a mask, so the rewrite starts at index 4; each later char is
    // XORed with the mask char at index % 4, e.g. index 9 uses char 1.
    state.index = 4
    while (true) {
        val index = state.index
        if (index >= decoded.size) {
            break
        }
        val i1 = decodeCounter + 93
        decodeState = i1 % 128
        state.offset = index - 4
        val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
        val position = state.offset.toLong()
        val key = cipherKey
        try {
            val args = arrayOfNulls<Any>(3)
            args[2] = key
            args[1] = position
            args[0] = mixed
            val methodCache = ReflectionLoader.methodCache
            // The class load and getMethod run only while the cache has no entry for this key; the
            // method is called with (mixed, position, key) and its result replaces the char.
            var method = methodCache.get(1991269357)
            if (method == null) {
                val owner = ReflectionLoader.loadClass(
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    1571 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    77 - TextUtils.lastIndexOf("", '0', 0, 0)
                ) as Class<*>
                val b: Byte = 0
                val b1: Byte = b
                val name = buildName(b.toShort(), b1.toInt(), b1.toShort())
                val longType = java.lang.Long.TYPE
                method = owner.getMethod(name, longType, longType, longType)
                methodCache.put(1991269357, method)
            }
            decoded[index] = (method as Method).invoke(null, *args) as Char

            // Nothing else in the loop changes state.index, so the loop advances only through this
            // call, which receives the state object as both arguments.
            var step = methodCache.get(593258491)
            if (step == null) {
                step = (ReflectionLoader.loadClass(
                    (Process.myPid() shr 22).toChar(),
                    ImageFormat.getBitsPerPixel(0) + 3691,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 63
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                methodCache.put(593258491, step)
            }
            (step as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            // Method.invoke wraps failures in InvocationTargetException; rethrowing its cause
            // surfaces the exception raised inside the called method.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
    // The mask chars are dropped, so a 10-char decoded array yields a 6-char string.
    os[0] = String(decoded, 4, decoded.size - 4)
}

/**
 * A two-argument function reference owned by Pair; both run blocks pass 1 as decrypt's offset when
 * their platform calls return zero.
 */
internal object DelayedOnboardingRepositorySetDelayedOnboarding1 : FunctionReferenceImpl(
    2,
    Pair::class.java,
    run {
        val os = arrayOfNulls<Any>(1)
        decrypt("", View.combineMeasuredStates(0, 0) + 1, os)
        (os[0] as String).intern()
    },
    run {
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val i1 = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1
        val os1 = arrayOfNulls<Any>(1)
        decrypt("", i1, os1)
        (os1[0] as String).intern()
    },
    0
), Function2<Long, Long, Any?> {
    private var flowSeed = 0
    private var flowState = 1

    init {
        val i = flowSeed + 67
        flowState = i % 128
        if (i % 2 == 0) {
            val i1 = 49 / 0
        }
    }

    // The flowSeed and flowState updates around createPair do not change the result, e.g. (3, 8)
    // gives Pair(3, 8).
    override fun invoke(p1: Long, p2: Long): Pair<Long, Long> {
        val i = flowSeed + 91
        flowState = i % 128
        val pair = createPair(p1, p2)
        val i2 = flowSeed + 99
        flowState = i2 % 128
        return pair
    }

    private fun createPair(p1: Long, p2: Long): Pair<Long, Long> {
        val pair2 = Pair(p1, p2)
        val i = flowSeed + 87
        flowState = i % 128
        return pair2
    }
}
