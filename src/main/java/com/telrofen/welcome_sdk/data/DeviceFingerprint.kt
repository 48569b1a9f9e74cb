package com.telrofen.welcome_sdk.data

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.DecoderState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

import org.json.JSONObject

@Keep
data class DeviceFingerprint(
    var data: String = "",
    var deviceType: String = "",
    var deviceModel: String = "",
    var hash: String = "",
    var ip: String = "",
    var osVersion: Int = 0,
    var sdkVersion: String = ""
) {
    fun toJson(): String {
        val json = JSONObject()

        val dataMix = TextUtils.getOffsetBefore("", 0) - 1342775253
        val dataShort = (37 - Color.argb(0, 0, 0, 0)).toShort()
        val dataOffset = 84987307 - (ViewConfiguration.getTapTimeout() shr 16)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val dataLookup = globalActionKeyTimeout.compareTo(0L) - 124
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val dataXor = (-24 - elapsedRealtimeNanos.compareTo(0L)).toByte()
        val dataKey = arrayOfNulls<Any>(1)
        decodeByteString(dataMix, dataShort, dataOffset, dataLookup, dataXor, dataKey)
        json.put((dataKey[0] as String).intern(), data)

        val modelMix = (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 1342775253
        val modelShort = (-113 - (ViewConfiguration.getScrollBarSize() shr 8)).toShort()
        val modelOffset = TextUtils.indexOf("", "", 0, 0) + 84987311
        val modelLookup = -123 - Color.blue(0)
        val modelXor = (87 - (ViewConfiguration.getScrollBarSize() shr 8)).toByte()
        val modelKey = arrayOfNulls<Any>(1)
        decodeByteString(modelMix, modelShort, modelOffset, modelLookup, modelXor, modelKey)
        json.put((modelKey[0] as String).intern(), deviceModel)

        val scrollFriction = ViewConfiguration.getScrollFriction()
        val typeStart = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1
        val typeChar = (38537 - TextUtils.indexOf("", "")).toChar()
        val typeLength = 10 - (android.os.Process.myTid() shr 22)
        val typeKey = arrayOfNulls<Any>(1)
        decodeCharString(typeStart, typeChar, typeLength, typeKey)
        json.put((typeKey[0] as String).intern(), deviceType)

        val elapsedRealtime = SystemClock.elapsedRealtime()
        val hashStart = 11 - elapsedRealtime.compareTo(0L)
        val hashChar = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
        val hashLength = KeyEvent.getDeadChar(0, 0) + 4
        val hashKey = arrayOfNulls<Any>(1)
        decodeCharString(hashStart, hashChar, hashLength, hashKey)
        json.put((hashKey[0] as String).intern(), hash)

        val ipStart = Drawable.resolveOpacity(0, 0) + 14
        val ipChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
        val ipLength = 1 - TextUtils.lastIndexOf("", '0', 0, 0)
        val ipKey = arrayOfNulls<Any>(1)
        decodeCharString(ipStart, ipChar, ipLength, ipKey)
        json.put((ipKey[0] as String).intern(), ip)

        val osMix = -1342775242 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val osShort = (-35 - (ViewConfiguration.getTapTimeout() shr 16)).toShort()
        val osOffset = 84987322 - (android.os.Process.myTid() shr 22)
        val osLookup = -123 - KeyEvent.getDeadChar(0, 0)
        val osXor = (TextUtils.getCapsMode("", 0, 0) + 42).toByte()
        val osKey = arrayOfNulls<Any>(1)
        decodeByteString(osMix, osShort, osOffset, osLookup, osXor, osKey)
        json.put((osKey[0] as String).intern(), osVersion)

        val sdkMix = -1342775238 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
        val uptimeMillis = SystemClock.uptimeMillis()
        val sdkShort = (6 - uptimeMillis.compareTo(0L)).toShort()
        val sdkOffset = (KeyEvent.getMaxKeyCode() shr 16) + 84987331
        val sdkLookup = -123 - TextUtils.getTrimmedLength("")
        val sdkXor = (64 - ImageFormat.getBitsPerPixel(0)).toByte()
        val sdkKey = arrayOfNulls<Any>(1)
        decodeByteString(sdkMix, sdkShort, sdkOffset, sdkLookup, sdkXor, sdkKey)
        json.put((sdkKey[0] as String).intern(), sdkVersion)

        return json.toString()
    }

    override fun toString(): String {
        val builder = StringBuilder(195)

        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val dataMix = -1342775286 - packedPositionForChild.compareTo(0L)
        val dataShort = (13 - KeyEvent.getModifierMetaStateMask().toByte()).toShort()
        val dataOffset = KeyEvent.keyCodeFromString("") + 84987341
        val dataLookup = -124 - TextUtils.indexOf("", '0', 0, 0)
        val quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val dataXor = (23 - (if (quartSecDegrees > 0.0) 1 else if (quartSecDegrees == 0.0) 0 else -1)).toByte()
        val dataLabel = arrayOfNulls<Any>(1)
        decodeByteString(dataMix, dataShort, dataOffset, dataLookup, dataXor, dataLabel)
        builder.append((dataLabel[0] as String).intern()).append(data)

        val typeMix = (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 1342775309
        val typeShort = ((KeyEvent.getMaxKeyCode() shr 16) - 8).toShort()
        val typeOffset = 84987364 - (ViewConfiguration.getEdgeSlop() shr 16)
        val typeLookup = -123 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val typeXor = (22 - TextUtils.indexOf("", '0')).toByte()
        val typeLabel = arrayOfNulls<Any>(1)
        decodeByteString(typeMix, typeShort, typeOffset, typeLookup, typeXor, typeLabel)
        builder.append((typeLabel[0] as String).intern()).append(deviceType)

        val packedPositionForChildAgain = ExpandableListView.getPackedPositionForChild(0, 0)
        val modelMix = -1342775310 - packedPositionForChildAgain.compareTo(0L)
        val modelShort = ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4).toShort()
        val modelOffset = (ViewConfiguration.getJumpTapTimeout() shr 16) + 84987377
        val quartSecDegreesAgain = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val modelLookup = (if (quartSecDegreesAgain > 0.0) 1 else if (quartSecDegreesAgain == 0.0) 0 else -1) - 123
        val modelXor = ((ViewConfiguration.getScrollDefaultDelay() shr 16) - 18).toByte()
        val modelLabel = arrayOfNulls<Any>(1)
        decodeByteString(modelMix, modelShort, modelOffset, modelLookup, modelXor, modelLabel)
        builder.append((modelLabel[0] as String).intern()).append(deviceModel)

        val hashStart = TextUtils.indexOf("", '0', 0) + 17
        val hashChar = View.MeasureSpec.getMode(0).toChar()
        val uptimeMillis = SystemClock.uptimeMillis()
        val hashLength = uptimeMillis.compareTo(0L) + 6
        val hashLabel = arrayOfNulls<Any>(1)
        decodeCharString(hashStart, hashChar, hashLength, hashLabel)
        builder.append((hashLabel[0] as String).intern()).append(hash)

        val ipMix = (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 1342775309
        val ipShort = (Gravity.getAbsoluteGravity(0, 0) - 10).toShort()
        val ipOffset = 84987391 - Color.argb(0, 0, 0, 0)
        val ipLookup = View.getDefaultSize(0, 0) - 123
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val ipXor = (elapsedRealtime.compareTo(0L) - 119).toByte()
        val ipLabel = arrayOfNulls<Any>(1)
        decodeByteString(ipMix, ipShort, ipOffset, ipLookup, ipXor, ipLabel)
        builder.append((ipLabel[0] as String).intern()).append(ip)

        val osStart = 23 - View.combineMeasuredStates(0, 0)
        val osChar = Color.green(0).toChar()
        val osLength = Color.green(0) + 12
        val osLabel = arrayOfNulls<Any>(1)
        decodeCharString(osStart, osChar, osLength, osLabel)
        builder.append((osLabel[0] as String).intern()).append(osVersion)

        val sdkStart = (android.os.Process.myPid() shr 22) + 35
        val sdkChar = (15565 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
        val sdkLength = Gravity.getAbsoluteGravity(0, 0) + 13
        val sdkLabel = arrayOfNulls<Any>(1)
        decodeCharString(sdkStart, sdkChar, sdkLength, sdkLabel)
        builder.append((sdkLabel[0] as String).intern()).append(sdkVersion)

        val endMix = View.getDefaultSize(0, 0) - 1342775312
        val endShort = (Color.alpha(0) - 29).toShort()
        val endOffset = 84987396 - TextUtils.indexOf("", "", 0, 0)
        val endLookup = View.MeasureSpec.getMode(0) - 123
        val endXor = (ExpandableListView.getPackedPositionType(0L) - 105).toByte()
        val endLabel = arrayOfNulls<Any>(1)
        decodeByteString(endMix, endShort, endOffset, endLookup, endXor, endLabel)
        return builder.append((endLabel[0] as String).intern()).toString()
    }

    companion object {
        private val XOR_KEY: Long = 0xace2d16f4216e7b1uL.toLong()

        private var nameBytes: ByteArray? = null
        private var nameSeed: Int = 0
        private var keyBytes: ByteArray? = null
        private var mixValue: Int = 0
        private var offsetKey: Int = 0
        private var indexKey: Int = 0
        private var encodedChars: CharArray? = null
        private var charKey: Long = 0L
        private var encodedShorts: ShortArray? = null
        private var evenCounter: Int = 0
        private var oddCounter: Int = 0

        init {
            initNames()
            evenCounter = 0
            oddCounter = 1
            initKeys()
        }

        fun initKeys() {
            indexKey = -1191586332
            offsetKey = 1108797387
            mixValue = 304072584
            keyBytes = byteArrayOf()
            encodedChars = charArrayOf()
            charKey = 3291079564441443490L
        }

        fun initNames() {
            nameBytes = byteArrayOf()
            nameSeed = 195
        }

        // Builds a reflective method name from nameBytes; each byte maps to one char with a zero high byte.
        private fun decodeMethodName(seed: Short, length: Int, base: Int): String {
            var value = 101 - base
            var index = seed * 3 + 4
            val source = nameBytes
            val last = length * 2
            val result = ByteArray(last + 1)
            var step: Int
            var position: Int
            if (source == null) {
                step = index
                position = 0
            } else {
                result[0] = value.toByte()
                position = 1
                if (last == 0) {
                    return String(result, Charsets.ISO_8859_1)
                }
                step = source[index].toInt()
            }
            while (true) {
                index++
                value -= step
                val current = position
                result[current] = value.toByte()
                position = current + 1
                if (current == last) {
                    break
                }
                step = source!![index].toInt()
            }
            return String(result, Charsets.ISO_8859_1)
        }

        // Decodes a string from keyBytes (or encodedShorts) with reflectively loaded helpers; result goes to out[0].
        private fun decodeByteString(
            mixArg: Int,
            shortKey: Short,
            offset: Int,
            lookupArg: Int,
            xorKey: Byte,
            out: Array<Any?>
        ) {
            val state = DecoderState()
            val builder = StringBuilder()
            val currentOffsetKey = offsetKey
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = currentOffsetKey
                args[0] = lookupArg
                val cache = ReflectionCache.methodCache
                var method = cache[-1004482497]
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val classChar = (uptimeMillis.compareTo(0L) + 10526).toChar()
                    val classIndex = 3156 - TextUtils.lastIndexOf("", '0')
                    val maxVolume = AudioTrack.getMaxVolume()
                    val loaded = ReflectionCache.loadClass(
                        classChar, classIndex,
                        39 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                    ) as Class<*>
                    val name = decodeMethodName(0, 0, 0)
                    method = loaded.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1004482497] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val fromKeys: Boolean
            if (length == -1) {
                evenCounter = (oddCounter + 67) % 128
                oddCounter = (evenCounter + 117) % 128
                fromKeys = true
            } else {
                oddCounter = (evenCounter + 71) % 128
                fromKeys = false
            }

            if (fromKeys) {
                var decoded = keyBytes
                if (decoded != null) {
                    oddCounter = (evenCounter + 51) % 128
                    val size = decoded.size
                    val copy = ByteArray(size)
                    for (index in 0 until size) {
                        val source = decoded[index]
                        val converted: Byte = try {
                            val args = arrayOf<Any?>(source.toInt())
                            val cache = ReflectionCache.methodCache
                            var method = cache[-1821163606]
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    (10527 - TextUtils.getOffsetAfter("", 0)).toChar(),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 3157,
                                    38 - (android.os.Process.myTid() shr 22)
                                ) as Class<*>
                                method = loaded.getMethod(
                                    decodeMethodName(0, 0, nameBytes!!.size.toByte().toInt()),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-1821163606] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[index] = converted
                    }
                    decoded = copy
                }
                if (decoded != null) {
                    val keys = keyBytes
                    val currentIndexKey = indexKey
                    val keyIndex: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = currentIndexKey
                        args[0] = offset
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1004482497]
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 10527).toChar(),
                                3156 - TextUtils.indexOf("", '0'),
                                ExpandableListView.getPackedPositionChild(0L) + 39
                            ) as Class<*>
                            val name = decodeMethodName(0, 0, 0)
                            method = loaded.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1004482497] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((keys!![keyIndex].toLong() xor XOR_KEY).toInt().toByte()
                            + (offsetKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((encodedShorts!![offset + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (offsetKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            if (length > 0) {
                val start = offset + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt()
                val adjust: Int
                if (fromKeys) {
                    val next = evenCounter + 29
                    oddCounter = next % 128
                    adjust = if (next % 2 != 0) 1 else 0
                } else {
                    adjust = 0
                }
                state.index = start + adjust
                val currentMix = mixValue
                val result: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = currentMix
                    args[1] = mixArg
                    args[0] = state
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1853122196]
                    if (method == null) {
                        val classChar = (View.MeasureSpec.makeMeasureSpec(0, 0) + 17297).toChar()
                        val classIndex = 222 - KeyEvent.getDeadChar(0, 0)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val loaded = ReflectionCache.loadClass(
                            classChar, classIndex,
                            currentThreadTimeMillis.compareTo(-1L) + 74
                        ) as Class<*>
                        method = loaded.getMethod(
                            "", Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java
                        )
                        cache[-1853122196] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                state.last = state.current

                var decodedKeys = keyBytes
                if (decodedKeys != null) {
                    val size = decodedKeys.size
                    val copy = ByteArray(size)
                    for (index in 0 until size) {
                        evenCounter = (oddCounter + 11) % 128
                        copy[index] = (decodedKeys[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    decodedKeys = copy
                }
                val useKeys = decodedKeys != null
                state.count = 1
                while (state.count < length) {
                    if (useKeys) {
                        val counter = oddCounter
                        evenCounter = (counter + 97) % 128
                        val raw = (keyBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.last.code + ((raw + shortKey).toByte().toInt() xor xorKey.toInt())).toChar()
                        evenCounter = (counter + 93) % 128
                    } else {
                        val raw = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.last.code + ((raw + shortKey).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.last = state.current
                    state.count++
                }
            }
            out[0] = builder.toString()
        }

        // Decodes a string from encodedChars with reflectively loaded helpers; result goes to out[0].
        private fun decodeCharString(start: Int, key: Char, length: Int, out: Array<Any?>) {
            val state = CharDecoderState()
            val values = LongArray(length)
            state.position = 0
            while (state.position < length) {
                val index = state.position
                evenCounter = (oddCounter + 57) % 128
                val source = encodedChars!![start + index]
                val mapped: Long = try {
                    val args = arrayOf<Any?>(source.code)
                    val cache = ReflectionCache.methodCache
                    var method = cache[-466585273]
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Color.alpha(0).toChar(),
                            KeyEvent.normalizeMetaState(0) + 369,
                            74 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache[-466585273] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val position = state.position.toLong()
                val currentKey = charKey
                val decoded: Long = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = key.code
                    args[2] = currentKey
                    args[1] = position
                    args[0] = mapped
                    val cache = ReflectionCache.methodCache
                    var method = cache[1534712855]
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val loaded = ReflectionCache.loadClass(
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            596 - uptimeMillis.compareTo(0L),
                            73 - TextUtils.indexOf("", '0')
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = loaded.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[1534712855] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = decoded
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1192969669]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (52108 - TextUtils.lastIndexOf("", '0')).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 3419,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 53
                        ) as Class<*>
                        method = loaded.getMethod(decodeMethodName(0, 0, 3), Any::class.java, Any::class.java)
                        cache[-1192969669] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                oddCounter = (evenCounter + 35) % 128
            }

            val chars = CharArray(length)
            state.position = 0
            while (state.position < length) {
                val index = state.position
                evenCounter = (oddCounter + 125) % 128
                chars[index] = values[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1192969669]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (52109 - View.getDefaultSize(0, 0)).toChar(),
                            TextUtils.indexOf("", '0', 0) + 3420,
                            Color.alpha(0) + 52
                        ) as Class<*>
                        method = loaded.getMethod(decodeMethodName(0, 0, 3), Any::class.java, Any::class.java)
                        cache[-1192969669] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }
    }
}
