/*
 * Connects an onboarding session's callbacks to an RxJava SingleEmitter. When a session is
 * created, the stored session config may be updated with the scanned country, and then the Single
 * succeeds with the flow config from the paired relation. Cancellation and errors fail the Single
 * instead. Each callback first builds its log or error message by calling decrypt, which fills a
 * one-slot result array. decrypt works through the data one char at a time, calling methods found
 * by reflection and kept in DynamicClasses.methodCache, with a CipherState object carrying the
 * position and current char between those calls.
 */
package com.telrofen.welcome_sdk

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import io.reactivex.SingleEmitter
import java.lang.reflect.Method
import timber.log.Timber

/**
 * Holds the handler used to reach the session repository, the session config to update, the
 * emitter to complete and the flow/session pair whose flow config is the success value. Each
 * callback calls exactly one of onSuccess or onError on the emitter.
 */
class DelayedOnboardingSessionListener internal constructor(
    private val handler: SyncDelayedOnboardingHandler,
    private val sessionConfig: SessionConfigEntity,
    private val emitter: SingleEmitter<FlowConfigEntity>,
    private val pair: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>,
) : OnboardingSessionListener {
        override fun onOnboardingSessionCreated(
            scannedDocumentType: String?,
            scannedCountry: String?,
            scannedDocumentSubtype: String?
        ) {
            val key = (30129 - KeyEvent.normalizeMetaState(0)).toChar()
            val shift = -1 - KeyEvent.getModifierMetaStateMask().toByte()
            // decrypt returns nothing and writes its string into slot 0 of this array, so the cast
            // below relies on decrypt finishing without throwing.
            val result = arrayOfNulls<Any>(1)
            decrypt("\u0000\u0000\u0000\u0000", key, "", "", shift, result)
            Timber.d((result[0] as String).intern())
            // The session config is updated only when a country was scanned; the document type and
            // subtype are not used here.
            scannedCountry?.also { SyncDelayedOnboardingHandler.sessionRepository(handler).updateSessionConfig(scannedCountry, sessionConfig) }
            // The Single succeeds with the pair's flow config after the update call returns, and
            // also when no country was scanned.
            emitter.onSuccess(pair.first.flowConfig)
        }

        override fun onUserCancelled() {
            val key = (58442 - ImageFormat.getBitsPerPixel(0)).toChar()
            val shift = -2000607189 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val result = arrayOfNulls<Any>(1)
            decrypt("\u0000\u0000\u0000\u0000", key, "", "", shift, result)
            val message = (result[0] as String).intern()
            // Cancellation fails the Single with an IllegalStateException carrying the decoded
            // message, so subscribers receive it as an error.
            emitter.onError(IllegalStateException(message))
        }

        override fun onError(e: Throwable) {
            val key = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 45438).toChar()
            val shift = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
            val result = arrayOfNulls<Any>(1)
            decrypt("\u0000\u0000\u0000\u0000", key, "", "", shift, result)
            // The throwable is logged with the decoded message and then passed on to the emitter
            // unchanged.
            Timber.e(e, (result[0] as String).intern())
            emitter.onError(e)
        }

    companion object {
        /**
         * Source bytes for decodeName, set by initNameTable from the companion's init block.
         */
        private var nameTable: ByteArray? = null
        private var nameKey = 0
        private var longKey = 0L
        private var intKey = 0
        private var charKey = '\u0000'

        /**
         * Runs once, when the companion is first used, so the table and the three keys are set
         * before any callback reaches decrypt.
         */
        init {
            initNameTable()
            longKey = 891000613457927246L
            intKey = 1863092289
            charKey = '\u9c4e'
        }

        private fun initNameTable() {
            nameTable = byteArrayOf()
            nameKey = 37
        }

        // Decodes the name of a reflectively looked-up method from nameTable.
        private fun decodeName(seed: Byte, lengthKey: Short, offset: Int): String {
            val table = nameTable
            // The output has 1 - 2 * lengthKey bytes. With lengthKey -2 that is 5 bytes and
            // lastIndex 4; with lengthKey 0, as every caller here passes, there is one byte and
            // the loop returns on its first pass without indexing the table.
            val doubledLength = lengthKey * 2
            var value = offset + 117
            var position = seed * 4 + 4
            val decodedBytes = ByteArray(1 - doubledLength)
            val lastIndex = 0 - doubledLength
            var index = -1
            if (table == null) {
                val nextPosition = position + 1
                value = position - value
                position = nextPosition
            }
            while (true) {
                index++
                decodedBytes[index] = value.toByte()
                if (index == lastIndex) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(decodedBytes.size) { (decodedBytes[it].toInt() and 0xff).toChar() })
                }
                val current = table!![position]
                position++
                value += -current
            }
        }

        // Decodes an encoded string into result[0]; the cipher steps are looked up reflectively.
        private fun decrypt(table: String, keyChar: Char, data: String, key: String, shift: Int, result: Array<Any?>) {
            val keyChars = key.toCharArray()
            val dataChars = data.toCharArray()
            val tableChars = table.toCharArray()
            // state is the shared object that the reflected methods read and update; state.index
            // is the position in data, and state.currentChar is read after each step.
            val state = CipherState()
            val keyLength = keyChars.size
            val workingKey = CharArray(keyLength)
            val tableLength = tableChars.size
            val workingTable = CharArray(tableLength)
            System.arraycopy(keyChars, 0, workingKey, 0, keyLength)
            System.arraycopy(tableChars, 0, workingTable, 0, tableLength)
            workingKey[0] = (workingKey[0].code xor keyChar.code).toChar()
            workingTable[2] = workingTable[2] + shift.toChar().code
            val dataLength = dataChars.size
            val output = CharArray(dataLength)
            state.index = 0
            // The loop produces one output char per data char, in order.
            while (state.index < dataLength) {
                val methodCache = DynamicClasses.methodCache
                val firstIndex: Int
                val secondIndex: Int
                try {
                    // Each Method is resolved once through loadClass and getMethod, cached under a
                    // fixed int id and reused for later chars and later decrypt calls.
                    var firstMethod = methodCache.get(-1905834742)
                    if (firstMethod == null) {
                        val type = DynamicClasses.loadClass(
                            View.MeasureSpec.getSize(0).toChar(),
                            869 - View.resolveSizeAndState(0, 0, 0),
                            (ViewConfiguration.getTouchSlop() shr 8) + 79
                        ) as Class<*>
                        val seed: Byte = 0
                        val lengthKey: Byte = seed
                        firstMethod = type.getMethod(
                            decodeName(seed, lengthKey.toShort(), (lengthKey + 2).toByte().toInt()),
                            Any::class.java
                        )
                        methodCache.put(-1905834742, firstMethod)
                    }
                    // The two indices returned here choose the workingTable and workingKey slots
                    // used and overwritten in this iteration.
                    firstIndex = (firstMethod as Method).invoke(null, state) as Int
                    var secondMethod = methodCache.get(1808040764)
                    if (secondMethod == null) {
                        val classKey = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val classId = 2043 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val type = DynamicClasses.loadClass(
                            classKey,
                            classId,
                            33 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                        ) as Class<*>
                        val seed: Byte = 0
                        val lengthKey: Byte = seed
                        secondMethod = type.getMethod(
                            decodeName(seed, lengthKey.toShort(), lengthKey.toInt()),
                            Any::class.java
                        )
                        methodCache.put(1808040764, secondMethod)
                    }
                    secondIndex = (secondMethod as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so the cause is
                    // rethrown to surface the original exception.
                    throw e.cause ?: e
                }
                // The key char cycles every four positions; for example, index 5 uses
                // workingKey[1].
                val keyProduct = workingKey[state.index % 4].code * 32718
                val tableChar = workingTable[firstIndex]
                try {
                    var stepMethod = methodCache.get(1278871097)
                    if (stepMethod == null) {
                        val classKey = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val type = DynamicClasses.loadClass(
                            classKey,
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1812,
                            AndroidCharacter.getMirror('0').code - 14
                        ) as Class<*>
                        val seed: Byte = 0
                        val lengthKey: Byte = seed
                        val name = decodeName(seed, lengthKey.toShort(), (lengthKey + 3).toByte().toInt())
                        stepMethod = type.getMethod(
                            name,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        methodCache.put(1278871097, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, keyProduct, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val secondProduct = workingKey[secondIndex].code * 32718
                val nextTableChar = workingTable[firstIndex]
                val nextChar: Char
                try {
                    var charMethod = methodCache.get(-1206062489)
                    if (charMethod == null) {
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val type = DynamicClasses.loadClass(
                            ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 71,
                            ExpandableListView.getPackedPositionType(0L) + 78
                        ) as Class<*>
                        charMethod = type.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache.put(-1206062489, charMethod)
                    }
                    nextChar = (charMethod as Method).invoke(null, secondProduct, nextTableChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // workingTable and workingKey are written back here, so later positions depend on
                // the earlier ones and the chars must be processed in order.
                workingTable[secondIndex] = nextChar
                val mixedChar = state.currentChar
                workingKey[secondIndex] = mixedChar
                val position = state.index
                // The output char XORs the mixed char with the data char and with terms derived
                // from the companion's keys. The terms are combined as a Long and then narrowed to
                // a Char, which keeps the low 16 bits.
                output[position] = ((mixedChar.code xor dataChars[position].code).toLong()
                        xor (longKey xor 0xc5d785653d09c4eL)
                        xor (intKey.toLong() xor 0xc5d785653d09c4eL).toInt().toLong()
                        xor (charKey.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
            }
            // The whole output array becomes the result string only after every position has been
            // filled.
            result[0] = String(output)
        }
    }
}
