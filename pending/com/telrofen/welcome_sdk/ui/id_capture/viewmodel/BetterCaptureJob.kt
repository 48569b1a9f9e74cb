/*
 * Feeds the camera's analysis events to the capture logic and holds string-building helpers used
 * to look up methods by name. betterCaptureJob filters and maps the analysis event flow, wraps it
 * with mt.f_2.j and collects it, passing each value and workMode to idCaptureLogic. decryptString
 * builds a string one character at a time, using four static helper methods that are loaded
 * reflectively and cached in ReflectionCache.methodCache. decryptName builds those helpers' names
 * as a running sum over cipherKeys. The top-level vars are mutable state shared by every call in
 * this file.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow

/**
 * Collects the camera's analysis events and hands every resulting value, together with
 * [workMode], to the capture logic.
 */
internal suspend fun IdCaptureViewModel.betterCaptureJob(
    workMode: DocumentAnalysisEvent.CaptureCandidateGenerated
) {
    // Suspends until the collected flow completes, so the calling coroutine stays busy for as long
    // as events keep arriving.
    mt.f_2.j(
        incodeCamera.analysisEvents
            .analysisEventFilter()
            .analysisEventMap()
    ).collectWhenCommandReceived(workMode, this)
}

/**
 * Read only by decryptName; each byte it reads is added to the previous character value.
 */
private var cipherKeys: ByteArray = byteArrayOf()

/**
 * Each of these three keys is XORed with the same 64-bit mask inside decryptString, and all three
 * results are folded into every output character.
 */
private var keyValue = 891000613457927246L

private var keyInt = 156646189

private var keyChar = '\u9c4e'

// Opaque control-flow counters.
private var lastIndexA = 0
private var lastIndexB = 1

/**
 * Collects the flow from the analysis pipeline and passes each value, together with
 * [workMode], to [model].
 */
private suspend fun Flow<AnalysisEventFilterMapState>.collectWhenCommandReceived(
    workMode: DocumentAnalysisEvent.CaptureCandidateGenerated,
    model: IdCaptureViewModel,
) {
    // Values are handled one after another: each idCaptureLogic call finishes before the next
    // value is taken here.
    collect {
        model.idCaptureLogic(it, workMode)
    }
}

/**
 * Decodes an obfuscated string into the first element of [theNullPointerException]; the cipher
 * steps are resolved reflectively.
 */
private fun decryptString(
    noClassCast: String?,
    t: Char,
    `null`: String?,
    indexOutOfBounds: String?,
    capacity: Int,
    theNullPointerException: Array<Any?>,
) {
    // indexOutOfBounds, noClassCast and `null` must all be non-null, or the !! calls below throw;
    // the copies of the first two are rewritten as the loop runs.
    val indexA6: CharArray? = indexOutOfBounds?.toCharArray()
    val indexA4: CharArray?
    if (`null` != null) {
        val counter = lastIndexA + 19
        lastIndexB = counter % 128
        if (counter % 2 == 0) {
            `null`.toCharArray()
            throw NullPointerException()
        }
        indexA4 = `null`.toCharArray()
    } else {
        indexA4 = null
    }
    val indexA5: CharArray?
    if (noClassCast != null) {
        val counter = lastIndexA + 13
        lastIndexB = counter % 128
        if (counter % 2 == 0) {
            noClassCast.toCharArray()
            throw NullPointerException()
        }
        indexA5 = noClassCast.toCharArray()
    } else {
        indexA5 = null
    }
    val indexA = CipherState()
    val indexA3 = indexA6!!.copyOf()
    val indexA1 = indexA5!!.copyOf()
    // Only the first state character and the third key character are changed up front, so
    // noClassCast needs at least three characters.
    indexA3[0] = (indexA3[0].code xor t.code).toChar()
    indexA1[2] = (indexA1[2].code + capacity).toChar()
    // The output has exactly one character per character of `null`; an empty `null` skips the loop
    // and yields an empty string.
    val indexA2 = CharArray(indexA4!!.size)
    indexA.position = 0
    while (indexA.position < indexA2.size) {
        // Each helper is looked up once under its fixed int key and reused on later iterations and
        // later calls.
        val methodCache = ReflectionCache.methodCache
        var intValue = 0
        var intValue1 = 0
        try {
            var first = methodCache[-1905834742]
            if (first == null) {
                val cls = ReflectionCache.loadClass(
                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 869,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 79,
                ) as Class<*>
                first = cls.getMethod(decryptName(0, 0, 1), Any::class.java)
                methodCache[-1905834742] = first
            }
            // intValue and intValue1 are indices derived from the cipher state; they pick entries
            // in the key and state arrays below.
            intValue = (first as Method).invoke(null, indexA) as Int
            var second = methodCache[1808040764]
            if (second == null) {
                val cls = ReflectionCache.loadClass(
                    Drawable.resolveOpacity(0, 0).toChar(),
                    2043 - Color.green(0),
                    Color.rgb(0, 0, 0) + 16777248,
                ) as Class<*>
                second = cls.getMethod(decryptName(0, 0, 3), Any::class.java)
                methodCache[1808040764] = second
            }
            intValue1 = (second as Method).invoke(null, indexA) as Int
        } catch (e: Throwable) {
            // Reflection wraps exceptions thrown by the invoked method, so the cause is rethrown
            // to surface the original failure.
            throw e.cause ?: e
        }
        // The state character at position mod 4 is passed, after scaling, to the step helper
        // together with the selected key character; that helper works on indexA before its current
        // character is read below.
        val i1 = indexA3[indexA.position % 4].code * 32718
        val c1 = indexA1[intValue]
        try {
            var step = methodCache[1278871097]
            if (step == null) {
                val cls = ReflectionCache.loadClass(
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 1812,
                    33 - android.os.Process.getGidForName(""),
                ) as Class<*>
                step = cls.getMethod(
                    decryptName(0, 0, 0),
                    Any::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                )
                methodCache[1278871097] = step
            }
            (step as Method).invoke(null, indexA, i1, c1.code)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val i2 = indexA3[intValue1].code * 32718
        val c2 = indexA1[intValue]
        val charValue: Char
        try {
            var combine = methodCache[-1206062489]
            if (combine == null) {
                val cls = ReflectionCache.loadClass(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                    Color.green(0) + 71,
                    77 - ExpandableListView.getPackedPositionChild(0L),
                ) as Class<*>
                combine = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                methodCache[-1206062489] = combine
            }
            charValue = (combine as Method).invoke(null, i2, c2.code) as Char
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The key entry and the state entry at intValue1 are overwritten, so each output character
        // depends on every earlier one.
        indexA1[intValue1] = charValue
        val c3 = indexA.current
        indexA3[intValue1] = c3
        val position = indexA.position
        // The output character is the XOR of the cipher's current character, the input character
        // and the three masked keys, cut to 16 bits by toInt().toChar().
        indexA2[position] = (c3.code.toLong() xor
                indexA4[position].code.toLong() xor
                (keyValue xor 0xc5d785653d09c4eL) xor
                (keyInt.toLong() xor 0xc5d785653d09c4eL).toInt().toLong() xor
                (keyChar.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
        indexA.position = position + 1
    }
    // The result is handed back through slot 0 rather than returned, so callers must pass an array
    // with at least one element.
    theNullPointerException[0] = String(indexA2)
}

/**
 * Builds a string from [cipherKeys], one byte per character.
 */
private fun decryptName(count: Int, offset: Byte, seed: Short): String {
    // keyIndex starts at offset * 3 + 4. With count 0 the result has one slot, so the loop stores
    // 120 - seed and returns at once without reading cipherKeys.
    var keyIndex = offset * 3 + 4
    var current = 120 - seed
    val upperBound = count * 2
    val result = ByteArray(1 - upperBound)
    val lastPosition = 0 - upperBound
    var position = -1
    while (true) {
        position++
        result[position] = current.toByte()
        if (position == lastPosition) {
            // Masking with 0xff maps byte values above 127 to chars 128 to 255 instead of negative
            // codes.
            return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
        }
        val key = cipherKeys[keyIndex]
        keyIndex++
        current += key
    }
}
