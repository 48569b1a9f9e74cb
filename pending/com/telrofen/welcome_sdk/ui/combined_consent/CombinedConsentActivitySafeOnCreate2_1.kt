package com.telrofen.welcome_sdk.ui.combined_consent

import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.theme.IncodeTheme

import java.lang.reflect.Method

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class CombinedConsentActivitySafeOnCreate2_1(private val activity : CombinedConsentActivity) : Lambda<Any?>(2) , Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val step = invokeCount + 27
        invokeStep = step % 128
        val parity = step % 2
        invoke(p1 as Composer, (p2 as Number).toInt())
        if (parity == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    fun invoke(p1: Composer, p2: Int) {
        if (p2 and 11 != 2 || !p1.skipping) {
            if (isTraceInProgress()) {
                val traceStep = invokeStep + 53
                invokeCount = traceStep % 128
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                var obfuscation = arrayOfNulls<Any>(1)
                decryptChars("", elapsedRealtimeNanos.compareTo(0L) + 59386, obfuscation)
                traceEventStart(1849514149, p2, -1, (obfuscation.get(0) as String).intern())
            }
            IncodeTheme.Provider.provide(composableLambda(p1, -493404337, true, CombinedConsentActivitySafeOnCreate2_1_1(activity)), p1, 54)
            if (isTraceInProgress()) {
                val endStep = invokeStep + 125
                invokeCount = endStep % 128
                if (endStep % 2 != 0) {
                    traceEventEnd()
                    val crash = 60 / 0
                } else {
                    traceEventEnd()
                }
                val returnStep = invokeStep + 87
                invokeCount = returnStep % 128
                if (returnStep % 2 != 0) {
                    throw NullPointerException()
                }
                return
            }
        } else {
            p1.skipToGroupEnd()
        }
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var keyOffset = 0
        private var decryptCount = 0
        private var decryptStep = 1
        private var invokeCount: Int = 0
        private var invokeStep = 1
        private var cipherKey: Long = 0

        init {
            initKeyBytes()
            decryptCount = 0
            decryptStep = 1
            invokeCount = 0
            invokeStep = 1
            cipherKey = 5266898045437863514L
        }

        private fun initKeyBytes() {
            keyBytes = byteArrayOf()
            keyOffset = 245
        }

        // Builds a method name from the key bytes
        private fun decodeName(p0 : Int, p1 : Byte, p2 : Short) : String {
            var variable = p2 * 2 + 122
            var obfuscation = p1 * 2 + 4
            var obfuscation1 = p0 * 4
            val source = keyBytes
            var obfuscation2 = ByteArray(obfuscation1 + 1)
            var obfuscation3 = 0
            if (source == null) {
                variable = obfuscation1 + obfuscation
                obfuscation += 1
            }
            while (true) {
                obfuscation2[obfuscation3] = variable.toByte()
                var obfuscation4 = obfuscation3 + 1
                if (obfuscation3 == obfuscation1) {
                    return String(obfuscation2, Charsets.ISO_8859_1)
                }
                var obfuscation5 = source!![obfuscation]
                obfuscation+=1
                obfuscation3 = obfuscation4
                variable+=obfuscation5
            }
        }

        // Decodes an encoded string through reflectively resolved helpers and stores it in p2[0]
        private fun decryptChars(p0: String, p1: Int, p2: Array<Any?>) {
            val chars: CharArray
            val step = decryptStep + 7
            decryptCount = step % 128
            if (step % 2 != 0) {
                chars = p0.toCharArray()
                val crash = 55 / 0
            } else {
                chars = p0.toCharArray()
            }
            val state = DecryptState()
            state.seed = p1
            val length = chars.size
            val mixed = LongArray(length)
            state.index = 0
            try {
                while (state.index < chars.size) {
                    val index = state.index
                    val cache = ReflectionCache.methodCache
                    var mixMethod = cache[-1776818412]
                    if (mixMethod == null) {
                        val mixClass = ReflectionCache.loadClass((TextUtils.lastIndexOf("", '0', 0) + 37801).toChar(), (ViewConfiguration.getJumpTapTimeout() shr 16) + 669, 74 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                        mixMethod = mixClass.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        cache[-1776818412] = mixMethod
                    }
                    val mixedValue = (mixMethod as Method).invoke(null, chars[index].code, state, state) as Long
                    mixed[index] = mixedValue xor (cipherKey xor 0x5b061f33ee7c233bL)
                    var advanceMethod = cache[1807630302]
                    if (advanceMethod == null) {
                        advanceMethod = (ReflectionCache.loadClass((ViewConfiguration.getEdgeSlop() shr 16).toChar(), ExpandableListView.getPackedPositionGroup(0L) + 369, (ViewConfiguration.getLongPressTimeout() shr 16) + 75) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        cache[1807630302] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                val result = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= chars.size) {
                        p2[0] = String(result)
                        return
                    }
                    val resultStep = decryptCount + 109
                    decryptStep = resultStep % 128
                    result[index] = mixed[index].toInt().toChar()
                    val cache = ReflectionCache.methodCache
                    var advanceMethod = cache[1807630302]
                    if (advanceMethod == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        advanceMethod = (ReflectionCache.loadClass((ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), elapsedCpuTime.compareTo(0L) + 368, TextUtils.getOffsetAfter("", 0) + 75) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        cache[1807630302] = advanceMethod
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
            } catch (error : Throwable) {
                throw error.cause ?: error
            }
        }
    }
}
