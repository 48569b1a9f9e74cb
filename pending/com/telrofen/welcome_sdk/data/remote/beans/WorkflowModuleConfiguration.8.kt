package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeIndex
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import java.lang.reflect.Method

class WorkflowModuleConfiguration(
    private val enabled: Boolean,
    private val moduleKey: String,
    private val moduleName: String,
    private val moduleType: String,
    private val idRank: IdRank,
    private val required: Boolean,
    private val skippable: Boolean,
) {
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var nameCounter: Int = 0
        private var nameFlow: Int = 0

        private var decoderBytes: ByteArray? = null
        private var decoderSeed: Int = 0
        private var flowCounter: Int = 0
        private var flowSeed: Int = 0
        private var longKey: Long = 0L
        private var intKey: Int = 0
        private var charKey: Char = '\u0000'
        private var charTable: CharArray? = null
        private var tableKey: Long = 0L

        // Decodes the data chars against a rotating key and table, stepping through
        // helper methods that are loaded reflectively and cached by id.
        private fun decodeWithKey(table: String?, keyMask: Char, data: String?, key: String?, tableShift: Int, out: Array<Any?>) {
            val keyChars = key?.toCharArray()
            val dataChars: CharArray?
            if (data != null) {
                dataChars = data.toCharArray()
                val step = flowSeed + 9
                flowCounter = step % 128
                val parity = step % 2
            } else {
                dataChars = null
            }
            val tableChars: CharArray?
            if (table != null) {
                val step = flowSeed + 81
                flowCounter = step % 128
                if (step % 2 != 0) {
                    table.toCharArray()
                    throw NullPointerException()
                }
                tableChars = table.toCharArray()
            } else {
                tableChars = null
            }
            val state = DecodeState()
            val keyLength = keyChars!!.size
            val keyCopy = CharArray(keyLength)
            val tableLength = tableChars!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(tableChars, 0, tableCopy, 0, tableLength)
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + tableShift).toChar()
            val dataLength = dataChars!!.size
            val result = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                val cache = ReflectionCache.methodCache
                val tableIndex = try {
                    var method: Any? = cache[-1905834742]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            TextUtils.indexOf("", '0', 0) + 870,
                            ExpandableListView.getPackedPositionType(0L) + 79
                        ) as Class<*>
                        val zero: Byte = 0
                        method = helperClass.getMethod(decodeString(zero, zero.toShort(), (zero.toInt() or 0x15).toShort()), Any::class.java)
                        cache[-1905834742] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyIndex = try {
                    var method: Any? = cache[1808040764]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            (Process.myTid() shr 22) + 2043,
                            32 - (Process.myTid() shr 22)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = helperClass.getMethod(decodeString(zero, zero.toShort(), (zero.toInt() or 0x13).toShort()), Any::class.java)
                        cache[1808040764] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixed = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[tableIndex]
                try {
                    var method: Any? = cache[1278871097]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val classChar = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                        val classOffset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1812
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val helperClass = ReflectionCache.loadClass(
                            classChar,
                            classOffset,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 34
                        ) as Class<*>
                        val zero: Byte = 0
                        val methodName = decodeString(zero, zero.toShort(), (zero.toInt() or 0x16).toShort())
                        method = helperClass.getMethod(methodName, Any::class.java, Int::class.java, Int::class.java)
                        cache[1278871097] = method
                    }
                    (method as Method).invoke(null, state, mixed, tableChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val keyMixed = keyCopy[keyIndex].code * 32718
                val shiftedChar = tableCopy[tableIndex]
                val newChar = try {
                    var method: Any? = cache[-1206062489]
                    if (method == null) {
                        val classChar = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        val classOffset = Color.alpha(0) + 71
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val helperClass = ReflectionCache.loadClass(
                            classChar,
                            classOffset,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 78
                        ) as Class<*>
                        method = helperClass.getMethod("", Int::class.java, Int::class.java)
                        cache[-1206062489] = method
                    }
                    (method as Method).invoke(null, keyMixed, shiftedChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                tableCopy[keyIndex] = newChar
                keyCopy[keyIndex] = state.value
                val keyChar = keyCopy[keyIndex]
                val position = state.index
                result[position] = ((keyChar.code xor dataChars[position].code).toLong() xor
                        (longKey xor 0xc5d785653d09c4eL) xor
                        (intKey.toLong() xor 0xc5d785653d09c4eL).toInt().toLong() xor
                        (charKey.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
                state.index = position + 1
                val step = flowCounter + 89
                flowSeed = step % 128
                val parity = step % 2
            }
            out[0] = String(result)
        }

        // Decodes a run of the char table into a string through reflectively loaded helper methods.
        private fun decodeFromTable(offset: Int, key: Char, length: Int, out: Array<Any?>) {
            val state = DecodeIndex()
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val tableChar = charTable!![offset + position]
                val cache = ReflectionCache.methodCache
                val charValue = try {
                    var method: Any? = cache[-466585273]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            (Process.myPid() shr 22).toChar(),
                            369 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            TextUtils.getTrimmedLength("") + 75
                        ) as Class<*>).getMethod("", Int::class.java)
                        cache[-466585273] = method
                    }
                    (method as Method).invoke(null, tableChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val index = state.index.toLong()
                val currentKey = tableKey
                val mixedValue = try {
                    var method: Any? = cache[1534712855]
                    if (method == null) {
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val helperClass = ReflectionCache.loadClass(
                            ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                            TextUtils.lastIndexOf("", '0') + 596,
                            74 - (ViewConfiguration.getScrollBarSize() shr 8)
                        ) as Class<*>
                        method = helperClass.getMethod("", Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        cache[1534712855] = method
                    }
                    (method as Method).invoke(null, charValue, index, currentKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = mixedValue
                try {
                    var method: Any? = cache[-1192969669]
                    if (method == null) {
                        val helperClass = ReflectionCache.loadClass(
                            (52109 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                            3419 - View.getDefaultSize(0, 0),
                            ExpandableListView.getPackedPositionType(0L) + 52
                        ) as Class<*>
                        val zero: Byte = 0
                        method = helperClass.getMethod(decodeString(zero, zero.toShort(), zero.toShort()), Any::class.java, Any::class.java)
                        cache[-1192969669] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val step = flowSeed + 115
                flowCounter = step % 128
                val parity = step % 2
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val step = flowSeed + 27
                flowCounter = step % 128
                val parity = step % 2
                chars[position] = decoded[position].toInt().toChar()
                try {
                    val cache = ReflectionCache.methodCache
                    var method: Any? = cache[-1192969669]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val classChar = (52109 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar()
                        val classOffset = 3419 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val uptime = SystemClock.uptimeMillis()
                        val helperClass = ReflectionCache.loadClass(
                            classChar,
                            classOffset,
                            53 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = helperClass.getMethod(decodeString(zero, zero.toShort(), zero.toShort()), Any::class.java, Any::class.java)
                        cache[-1192969669] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        internal fun initDecoderKey() {
            decoderBytes = byteArrayOf()
            decoderSeed = 147
        }
    }
}
