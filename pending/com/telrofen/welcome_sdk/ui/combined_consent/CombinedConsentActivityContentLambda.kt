package com.telrofen.welcome_sdk.ui.combined_consent

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.combined_consent.view.ConsentScreen
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Composable content of the combined consent screen.
 */
internal class CombinedConsentActivityContentLambda(private val activity: CombinedConsentActivity) :
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    companion object {

        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0

        private var slotA: Int = 0
        private var slotB: Int = 1
        private var flagA: Int = 0
        private var flagB: Int = 1

        private var cipherKey: Long = 891000613457927246L
        private var apiKey: Int = 1853123643
        private var bufferChar: Char = '\u9c4e'

        init {
            initKeys()
        }

        internal fun initKeys() {
            keyBytes = byteArrayOf()
            keyOffset = 248
        }

        /**
         * Builds a method name from [keyBytes].
         */
        private fun decryptString(offset: Short, length: Int, xor: Short): String {
            val size: Int = length * 3
            var k1: Int = offset + 4
            val key: ByteArray? = keyBytes
            var k2: Int = 120 - xor
            val bytes = ByteArray(size + 1)
            var i: Int
            if (key == null) {
                k2 = k1 + -k2
                i = 0
            } else {
                i = 0
            }
            while (true) {
                bytes[i] = k2.toByte()
                k1++
                if (i == size) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                k2 += -key!![k1]
            }
        }

        /**
         * Decodes [data] into the first slot of [out] using reflectively loaded helpers.
         */
        private fun decryptChars(keyText: String?, firstKey: Char, data: String?, seed: String?, shift: Int, out: Array<Any?>) {
            val first: Int = slotA + 63
            var mixed: Int = first % 128
            slotB = mixed
            if (first % 2 == 0) {
                val trap: Int = 76 / 0
            }
            val seedChars: CharArray?
            if (seed == null) {
                seedChars = null
            } else {
                mixed += 5
                slotA = mixed % 128
                val parity: Int = mixed % 2
                seedChars = seed.toCharArray()
            }
            val dataChars: CharArray?
            if (data != null) {
                val step: Int = slotB + 63
                slotA = step % 128
                if (step % 2 != 0) {
                    dataChars = data.toCharArray()
                    val trap: Int = 90 / 0
                } else {
                    dataChars = data.toCharArray()
                }
                val next: Int = slotB + 23
                slotA = next % 128
                val parity: Int = next % 2
            } else {
                dataChars = null
            }
            val keyChars: CharArray? = keyText?.toCharArray()
            val state = CipherState()
            val seedLength: Int = seedChars!!.size
            val seedCopy = CharArray(seedLength)
            val keyLength: Int = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            seedCopy[0] = (seedCopy[0].code xor firstKey.code).toChar()
            keyCopy[2] = (keyCopy[2].code + shift.toChar().code).toChar()
            val outLength: Int = dataChars!!.size
            val decoded = CharArray(outLength)
            state.index = 0
            while (state.index < outLength) {
                val methods: MutableMap<Any?, Any?>
                val firstIndex: Int
                val secondIndex: Int
                try {
                    methods = ReflectionCache.methodCache
                    var method: Any? = methods[-1905834742]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            (Process.myTid() shr 22) + 869,
                            Color.argb(0, 0, 0, 0) + 79
                        ) as Class<*>
                        val low: Byte = -1
                        val start: Byte = (low + 1).toByte()
                        method = loaded.getMethod(
                            decryptString(low.toShort(), start.toInt(), (start + 1).toByte().toShort()),
                            Any::class.java
                        )
                        methods[-1905834742] = method
                    }
                    firstIndex = (method as Method).invoke(null, state) as Int
                    var secondMethod: Any? = methods[1808040764]
                    if (secondMethod == null) {
                        val actionKeyTimeout: Long = ViewConfiguration.getGlobalActionKeyTimeout()
                        val pointLength: Float = PointF.length(0.0f, 0.0f)
                        val loaded = ReflectionCache.loadClass(
                            ((if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) - 1).toChar(),
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 2043,
                            32 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        ) as Class<*>
                        val low: Byte = -1
                        val start: Byte = (low + 1).toByte()
                        secondMethod = loaded.getMethod(
                            decryptString(low.toShort(), start.toInt(), (start + 3).toByte().toShort()),
                            Any::class.java
                        )
                        methods[1808040764] = secondMethod
                    }
                    secondIndex = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val weight: Int = seedCopy[state.index % 4].code * 32718
                val keyChar: Char = keyCopy[firstIndex]
                try {
                    var method: Any? = methods[1278871097]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            TextUtils.indexOf("", "").toChar(),
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 1812,
                            33 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val low: Byte = -1
                        val start: Byte = (low + 1).toByte()
                        val name: String = decryptString(low.toShort(), start.toInt(), start.toShort())
                        method = loaded.getMethod(
                            name,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methods[1278871097] = method
                    }
                    (method as Method).invoke(null, state, weight, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondWeight: Int = seedCopy[secondIndex].code * 32718
                val nextKeyChar: Char = keyCopy[firstIndex]
                val mixedChar: Char
                try {
                    var method: Any? = methods[-1206062489]
                    if (method == null) {
                        val pidChar: Char = (Process.myPid() shr 22).toChar()
                        val packedPosition: Long = ExpandableListView.getPackedPositionForChild(0, 0)
                        val loaded = ReflectionCache.loadClass(
                            pidChar,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 72,
                            78 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        method = loaded.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methods[-1206062489] = method
                    }
                    mixedChar = (method as Method).invoke(null, secondWeight, nextKeyChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                keyCopy[secondIndex] = mixedChar
                seedCopy[secondIndex] = state.value
                val current: Char = seedCopy[secondIndex]
                val position: Int = state.index
                decoded[position] = ((current.code xor dataChars[position].code).toLong() xor
                        (cipherKey xor 0xc5d785653d09c4eL) xor
                        (apiKey.toLong() xor 0xc5d785653d09c4eL).toInt().toLong() xor
                        (bufferChar.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            val temp: String = String(decoded)
            val last: Int = slotB + 19
            slotA = last % 128
            val parity: Int = last % 2
            out[0] = temp
        }
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val step: Int = flagB + 23
        flagA = step % 128
        val parity: Int = step % 2
        invoke(composerArg as Composer, (changedArg as Number).toInt())
        val unit: Unit = Unit
        val next: Int = flagA + 113
        flagB = next % 128
        val nextParity: Int = next % 2
        return unit
    }

    fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2) {
            val step: Int = flagB + 113
            flagA = step % 128
            if (step % 2 != 0) {
                composer.skipping
                throw NullPointerException()
            }
            if (composer.skipping) {
                composer.skipToGroupEnd()
                val next: Int = flagB + 43
                flagA = next % 128
                val parity: Int = next % 2
                return
            }
        }
        if (isTraceInProgress()) {
            val maxVolume: Float = AudioTrack.getMaxVolume()
            val key: Char = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 34201).toChar()
            val shift: Int = -616282140 - (ViewConfiguration.getTapTimeout() shr 16)
            val out: Array<Any?> = arrayOfNulls(1)
            decryptChars("\u0000\u0000\u0000\u0000", key, "", "", shift, out)
            traceEventStart(-493404337, changed, -1, (out[0] as java.lang.String).intern())
        }
        ConsentScreen(activity.viewModel, composer, 8)
        if (isTraceInProgress()) {
            val step: Int = flagA + 97
            flagB = step % 128
            if (step % 2 == 0) {
                traceEventEnd()
                throw NullPointerException()
            }
            traceEventEnd()
            return
        }
    }
}
