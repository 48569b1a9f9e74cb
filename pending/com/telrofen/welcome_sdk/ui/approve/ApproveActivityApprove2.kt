package com.telrofen.welcome_sdk.ui.approve

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.remote.beans.ResponseApproveCustomer
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceTemplate
import java.lang.reflect.Method
import kotlin.jvm.internal.FunctionReferenceImpl

// Mask applied to every value produced while decoding a string.
private const val KEY_MASK = -2883639780853144237L

// Source bytes for the reflectively looked-up method name.
private val nameBytes = byteArrayOf()

internal object ApproveActivityApprove2 : FunctionReferenceImpl(
    2,
    Pair::class.java,
    decryptInvoke("", (Process.myPid() shr 22) + 19289).intern(),
    decryptInvoke("", TextUtils.getTrimmedLength("") + 39113).intern(),
    0
), Function2<ResponseApproveCustomer, ResponseFaceTemplate?, Pair<ResponseApproveCustomer, ResponseFaceTemplate?>> {

    override fun invoke(
        customer: ResponseApproveCustomer,
        template: ResponseFaceTemplate?
    ): Pair<ResponseApproveCustomer, ResponseFaceTemplate?> {
        return Pair(customer, template)
    }
}

// Decodes an obfuscated string one character at a time through reflectively resolved helpers.
private fun decryptInvoke(cryptTextInput: String, start: Int): String {
    try {
        val inputChars = cryptTextInput.toCharArray()
        val state = CipherState()
        state.key = start
        val length = inputChars.size
        val mixed = LongArray(length)
        state.index = 0
        while (state.index < inputChars.size) {
            val position = state.index
            val cache = ReflectionCache.methodCache
            var charMethod = cache[-1776818412]
            if (charMethod == null) {
                val complex = TypedValue.complexToFloat(0)
                val holder = ReflectionCache.loadClass(
                    (37800 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                    KeyEvent.normalizeMetaState(0) + 669,
                    (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 74
                ) as Class<*>
                charMethod = holder.getMethod(
                    decodeName(0, 0, 0),
                    Int::class.javaPrimitiveType,
                    Any::class.java,
                    Any::class.java
                )
                cache[-1776818412] = charMethod
            }
            val value = (charMethod as Method).invoke(null, inputChars[position].code, state, state) as Long
            mixed[position] = value xor (KEY_MASK xor 0x5b061f33ee7c233bL)

            var stepMethod = cache[1807630302]
            if (stepMethod == null) {
                val elapsed = SystemClock.elapsedRealtime()
                stepMethod = (ReflectionCache.loadClass(
                    (MotionEvent.axisFromString("") + 1).toChar(),
                    370 - (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1),
                    75 - TextUtils.indexOf("", "", 0)
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                cache[1807630302] = stepMethod
            }
            // Advances state.index.
            (stepMethod as Method).invoke(null, state, state)
        }

        val decryptText = CharArray(length)
        state.index = 0
        while (state.index < inputChars.size) {
            val position = state.index
            decryptText[position] = mixed[position].toInt().toChar()
            val cache = ReflectionCache.methodCache
            var stepMethod = cache[1807630302]
            if (stepMethod == null) {
                stepMethod = (ReflectionCache.loadClass(
                    View.MeasureSpec.getSize(0).toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 369,
                    ExpandableListView.getPackedPositionChild(0L) + 76
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                cache[1807630302] = stepMethod
            }
            (stepMethod as Method).invoke(null, state, state)
        }
        return String(decryptText)
    } catch (e: Throwable) {
        throw e.cause ?: e
    }
}

// Builds a method name from nameBytes, starting from a fixed seed character.
private fun decodeName(first: Short, count: Int, seed: Short): String {
    val bytes = nameBytes
    var position = 3 - first * 3
    val length = 1 - count * 2
    var current = 122 - seed * 3
    val decoded = ByteArray(length)
    var written = 0
    while (true) {
        position++
        decoded[written] = current.toByte()
        if (++written == length) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(length) { (decoded[it].toInt() and 0xff).toChar() })
        }
        current += bytes[position]
    }
}
