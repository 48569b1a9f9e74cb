/*
 * Handles a manual capture by taking the next captured image, storing it in captureResultHolder,
 * logging a debug message, and then starting the document upload. The message is a prefix produced
 * by decryptString, followed by the document type. decryptString walks the cipher text one
 * character at a time, calling four methods that are looked up through ClassResolver and cached in
 * ClassResolver.cache under fixed integer keys. decodeString supplies the names of three of those
 * methods from stringKeyBytes. The top-level counters are shared mutable state that both functions
 * update on every call.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.DecryptState
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Source of the per-character deltas that decodeString adds; when it is null, decodeString picks a
 * different start value.
 */
private var stringKeyBytes: ByteArray? = ByteArray(0)
private var stringKeySeed: Int = 210
/**
 * These counters are updated modulo 128 on every call to decryptString or handleManualCapture.
 */
private var tickOne: Int = 0
private var tickTwo: Int = 1
private var counterA: Int = 0
private var counterB: Int = 1
/**
 * Each of these three key fields is XORed with the same 64-bit constant when decryptString
 * computes a decoded character.
 */
private var keyLong: Long = 891000613457927246L
private var keyInt: Int = 1406180430
private var keyChar: Char = '\u2ddf'

// Builds a reflective method name from the key bytes; each byte becomes one char with a zero high byte.
private fun decodeString(position: Int, base: Int, count: Byte): String {
    var i = 3 - position * 3;
    var j = 120 - base;
    // len is count*4+1, so a count of 0 gives a one-character result and the loop returns before
    // it reads any byte.
    val len = count * 4 + 1
    val bytes = stringKeyBytes
    val out = ByteArray(len)
    if (bytes == null) {
        // Without bytes, the start value comes from the position-based index and the length
        // instead of from base.
        j = i + (len - 1)
    }
    var k = 0
    while (true) {
        out[k] = j.toByte()
        if (k == len - 1) {
            // Masking with 0xff turns each stored byte into an unsigned char code from 0 to 255.
            return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
        }
        i++
        k++
        j += bytes!![i]
    }
}

// Decodes an encrypted string literal into result[0]; reflective failures are rethrown as their cause.
private fun decryptString(encodedText: String, keyMask: Char, cipherText: String, keyText: String, shift: Int, result: Array<Any?>) {
    // With the initial tickTwo of 1, tick is 58, which is even, so the first call continues.
    val tick = tickTwo + 57
    tickOne = tick % 128
    if (tick % 2 != 0) {
        throw ArithmeticException("/ by zero")
    }
    val key = keyText.toCharArray()
    val ctext = cipherText.toCharArray()
    val enc = encodedText.toCharArray()
    val state = DecryptState()
    val keyLength = key.size
    val keyCopy = CharArray(keyLength)
    val encLength = enc.size
    val encCopy = CharArray(encLength)
    System.arraycopy(key, 0, keyCopy, 0, keyLength)
    System.arraycopy(enc, 0, encCopy, 0, encLength)
    keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
    // encodedText must have at least three characters for this index; handleManualCapture passes
    // four.
    encCopy[2] = (encCopy[2].code + shift).toChar()
    val textLength = ctext.size
    val decodedChars = CharArray(textLength)
    state.index = 0
    // The loop produces one decoded character per cipher character, so an empty cipherText yields
    // an empty string.
    while (state.index < textLength) {
        val step = tickOne + 101
        tickTwo = step % 128
        val methodCache = ClassResolver.cache
        // The first reflective method reads the shared state and returns an index into encCopy.
        val firstIndex = try {
            val invokeArgs1 = arrayOf<Any?>(state)
            var method1 = methodCache[-1905834742]
            if (method1 == null) {
                // The resolved Method is cached under its key, so the class lookup and getMethod
                // run only on the first miss.
                val resolveClass1 = ClassResolver.resolveClass((ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 869, 79 - (Process.myPid() shr 22)) as Class<*>
                method1 = resolveClass1.getMethod(decodeString(0, 1, 0.toByte()), Any::class.java)
                methodCache[-1905834742] = method1
            }
            (method1 as Method).invoke(null, *invokeArgs1) as Int
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        val secondIndex = try {
            val invokeArgs2 = arrayOf<Any?>(state)
            var method2 = methodCache[1808040764]
            if (method2 == null) {
                val resolveClass2 = ClassResolver.resolveClass(ExpandableListView.getPackedPositionType(0.toLong()).toChar(), 2042 - ImageFormat.getBitsPerPixel(0), View.MeasureSpec.getSize(0) + 32) as Class<*>
                method2 = resolveClass2.getMethod(decodeString(0, 3, 0.toByte()), Any::class.java)
                methodCache[1808040764] = method2
            }
            (method2 as Method).invoke(null, *invokeArgs2) as Int
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        // The third method receives the state together with these two values; its return value is
        // ignored, and its effect is read back later through state.key.
        val firstMix = keyCopy[state.index % 4].code * 32718
        val firstChar = encCopy[firstIndex].code
        try {
            val invokeArgs3 = arrayOf<Any?>(state, firstMix, firstChar)
            var method3 = methodCache[1278871097]
            if (method3 == null) {
                val resolveClass3 = ClassResolver.resolveClass(Drawable.resolveOpacity(0, 0).toChar(), 1812 - View.MeasureSpec.makeMeasureSpec(0, 0), Color.alpha(0) + 34) as Class<*>
                method3 = resolveClass3.getMethod(decodeString(0, 0, 0.toByte()), Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                methodCache[1278871097] = method3
            }
            (method3 as Method).invoke(null, *invokeArgs3)
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        // secondIndex chooses which key and enc slots are mixed and overwritten in this iteration.
        val secondMix = keyCopy[secondIndex].code * 32718
        val secondChar = encCopy[firstIndex].code
        val mixedChar = try {
            val invokeArgs4 = arrayOf<Any?>(secondMix, secondChar)
            var method4 = methodCache[-1206062489]
            if (method4 == null) {
                val resolveClass4 = ClassResolver.resolveClass((ViewConfiguration.getTouchSlop() shr 8).toChar(), TextUtils.indexOf("", "", 0) + 71, TextUtils.getTrimmedLength("") + 78) as Class<*>
                method4 = resolveClass4.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                methodCache[-1206062489] = method4
            }
            (method4 as Method).invoke(null, *invokeArgs4) as Char
        } catch (t: Throwable) {
            throw t.cause ?: t
        }
        // Writing the results back into encCopy and keyCopy means later iterations read the
        // updated arrays.
        encCopy[secondIndex] = mixedChar
        keyCopy[secondIndex] = state.key
        val current = state.index
        // The int and char key terms are truncated through toInt/toChar before being widened again
        // and XORed with the key char and the cipher char.
        val decodedChar = (keyCopy[secondIndex].code.toLong() xor ctext[current].code.toLong() xor (keyLong xor 0xc5d785653d09c4eL) xor (keyInt.toLong() xor 0xc5d785653d09c4eL).toInt().toLong() xor (keyChar.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
        decodedChars[current] = decodedChar
        state.index = current + 1
    }
    val decoded = String(decodedChars)
    result[0] = decoded
}

/**
 * Handles the manual capture click event.
 */
internal suspend fun IdCaptureViewModel.handleManualCapture() {
    val tick = counterA + 109
    counterB = tick % 128
    if (tick % 2 == 0) {
        throw NullPointerException()
    }
    // Suspends until the next frame is captured, then records it as the manual capture.
    val image = singleNextCapture()
    captureResultHolder.updateManualCapture(image)
    val type = documentType
    val sb = StringBuilder(58)
    val mask = run {
        val gravity = Gravity.getAbsoluteGravity(0, 0)
        (26673 - gravity).toChar()
    }
    val shift = run {
        val index = -1 - TextUtils.indexOf("", '0', 0)
        index
    }
    val decoded = arrayOfNulls<Any>(1).apply {
        decryptString("\u0000\u0000\u0000\u0000", mask, "", "", shift, this)
    }
    // The decrypted prefix is interned, and the document type's toString is appended after it.
    val builder = sb.append((decoded[0] as String).intern())
    val typeText = type.toString()
    val last = builder.append(typeText).toString()
    Timber.d(last)
    // The upload starts only after the image has been stored and the message logged.
    startDocumentUpload()
}
