/*
 * Maps a capture's ID type string and side to a DocumentType. Both getDocumentType overloads pass
 * their idType and side to resolveDocumentType, which compares idType against reference strings
 * built by decryptString. decryptString makes two passes over a CipherState. The first stores one
 * long per character, produced by a reflectively found method. The second turns each long into a
 * char. Found Method objects are kept in ReflectionBridge.methodCache and reused on later calls.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionBridge
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method
import kotlin.math.sign

// Seed bytes used to rebuild reflected method names
private var nameKeyBytes: ByteArray? = byteArrayOf()

/**
 * XORed with a second constant to form the mask applied to every value the mixer returns in
 * decryptString.
 */
private const val STRING_KEY = -1208773210733326740L

// Rebuilds a method name from the seed bytes
private fun decodeName(offset: Int, start: Int, count: Int): String {
    // Builds count*3+1 bytes as a running sum: the first byte is the starting value, and each
    // later byte adds the next seed byte, read from start*3+4 onward.
    var value = 122 - offset * 4
    var position = start * 3 + 4
    val source = nameKeyBytes
    val last = count * 3
    val decoded = ByteArray(last + 1)
    if (source == null) {
        value += last
        position++
    }
    var index = 0
    while (true) {
        decoded[index] = value.toByte()
        // Returns once index reaches last, so the seed array is read only when count is above
        // zero.
        if (index == last) {
            // Masking with 0xff turns each byte into a char from 0 to 255 rather than a negative
            // code.
            return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
        }
        value += source!![position]
        position++
        index++
    }
}

// Decodes an obfuscated string through reflectively resolved cipher steps
private fun decryptString(encrypted: String, seed: Int): String {
    val chars = encrypted.toCharArray()
    val state = CipherState()
    state.seed = seed
    val length = chars.size
    val mixed = LongArray(length)
    state.index = 0
    // The loop never increments state.index itself; it ends only because the step method advances
    // it.
    while (state.index < chars.size) {
        val position = state.index
        val current = chars[position]
        val cache = ReflectionBridge.methodCache
        val value = try {
            var mixer = cache[-1776818412]
            if (mixer == null) {
                val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val mixerClass = ReflectionBridge.resolveClass(
                    (Gravity.getAbsoluteGravity(0, 0) + 37800).toChar(),
                    669 - View.getDefaultSize(0, 0),
                    73 - packedChild.sign
                ) as Class<*>
                mixer = mixerClass.getMethod(
                    decodeName(0, 0, 0),
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java
                )
                cache[-1776818412] = mixer
            }
            (mixer as Method).invoke(null, current.code, state, state) as Long
        } catch (e: Throwable) {
            // Reflection wraps the callee's exception, so its cause is rethrown to surface the
            // real error; a throwable without a cause is rethrown unchanged.
            throw e.cause ?: e
        }
        mixed[position] = value xor (STRING_KEY xor 0x5b061f33ee7c233bL)
        try {
            var step = cache[1807630302]
            if (step == null) {
                val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                step = (ReflectionBridge.resolveClass(
                    packedGroup.sign.toChar(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 369,
                    KeyEvent.normalizeMetaState(0) + 75
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                cache[1807630302] = step
            }
            (step as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // The second pass restarts state.index at 0 and keeps the low 16 bits of each long as a
    // character.
    val result = CharArray(length)
    state.index = 0
    while (state.index < chars.size) {
        val position = state.index
        result[position] = mixed[position].toInt().toChar()
        try {
            val cache = ReflectionBridge.methodCache
            // Uses the same cache key as the first pass, so the step method found there is reused;
            // this lookup runs only if the entry is missing.
            var step = cache[1807630302]
            if (step == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val frictionSign = if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1
                step = (ReflectionBridge.resolveClass(
                    (1 - frictionSign).toChar(),
                    369 - TextUtils.getTrimmedLength(""),
                    TextUtils.lastIndexOf("", '0') + 76
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                cache[1807630302] = step
            }
            (step as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(result)
}

/**
 * The first matching branch wins. The second reference string is decrypted only when the first
 * does not match, and both are rebuilt on every call.
 */
private fun resolveDocumentType(idType: String, side: Side?): DocumentType =
    when {
        // ID cards need a side: FRONT gives FRONT_ID, BACK gives BACK_ID, and any other side,
        // including null, gives NONE.
        idType == decryptString("", ImageFormat.getBitsPerPixel(0) + 31848).intern() -> when (side) {
            Side.FRONT -> DocumentType.FRONT_ID
            Side.BACK -> DocumentType.BACK_ID
            else -> DocumentType.NONE
        }
        idType == decryptString("", 18772 - ImageFormat.getBitsPerPixel(0)).intern() -> {
            DocumentType.PASSPORT
        }
        else -> DocumentType.NONE
    }

fun getDocumentType(info: CaptureInfo): DocumentType {
    return resolveDocumentType(info.idType, info.side)
}

fun getDocumentType(extracted: DocumentAnalysisEvent.IdTypeExtracted): DocumentType {
    return resolveDocumentType(extracted.idType, extracted.side)
}
