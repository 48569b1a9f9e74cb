package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.media.AudioTrack
import android.media.MediaCodecList
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.hbisoft.hbrecorder.HBRecorder
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.SpoofThreshold
import app.sensor.StringUtils2
import java.lang.reflect.Method

private var decodeTable: ByteArray? = byteArrayOf()
private val decodeTableMarker = 128
private var decodeCounter = 0
private var decodeCounterNext = 1
private var codecCounter = 0
private var codecCounterNext = 1
private var keySchedule: IntArray? = intArrayOf()

// Builds a method name from the decode table; each step adds the next table byte to the running value.
private fun decodeName(indexSeed: Byte, valueSeed: Byte, lengthSeed: Short): String {
    val lastIndex = lengthSeed * 3
    var value = valueSeed + 66
    var index = indexSeed * 2 + 4
    val table = decodeTable
    val out = ByteArray(lastIndex + 1)
    var position: Int
    if (table == null) {
        var nextIndex = index
        nextIndex++
        position = 0
        value = index + lastIndex
        index = nextIndex
    } else {
        position = 0
    }
    while (true) {
        out[position] = value.toByte()
        val nextPosition = position + 1
        if (position == lastIndex) {
            // Each byte becomes the char with the same low eight bits
            return String(out, Charsets.ISO_8859_1)
        }
        val next = table!![index]
        index++
        position = nextPosition
        value = next + value
    }
}

fun HBRecorder.resolveCodecName(): String {
    val codecInfos = MediaCodecList(MediaCodecList.ALL_CODECS).codecInfos
    for (codecInfo in codecInfos) {
        if (StringUtils2.stringsEqual(codecInfo.name, stringFromIntArray(intArrayOf(), TextUtils.indexOf("", '0') + 14).intern(), true)) {
            val next = codecCounterNext + 93
            codecCounter = next % 128
            if (next % 2 != 0) {
                return stringFromIntArray(intArrayOf(-43384128, 1151335851), 2 - View.getDefaultSize(0, 0)).intern()
            }
            return stringFromIntArray(intArrayOf(-43384128, 1151335851), 4 - View.getDefaultSize(0, 0)).intern()
        }
        val next = codecCounter + 35
        codecCounterNext = next % 128
        val parity = next % 2
    }
    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
    return stringFromIntArray(intArrayOf(), 7 - (if (degrees > 0.0) 1 else (if (degrees == 0.0) 0 else -1))).intern()
}

// Decodes a string packed as int pairs with a 16-round block cipher whose round functions are loaded by reflection.
@Suppress("SameParameterValue")
private fun stringFromIntArray(iArr: IntArray, i2: Int): String {
    val spoofThresholdP = SpoofThreshold()
    val bArr = CharArray(4)
    val chArr = CharArray(iArr.size * 2)
    var keys = keySchedule
    if (keys != null) {
        val next = decodeCounter + 59
        decodeCounterNext = next % 128
        val parity = next % 2
        val decodedKeys = IntArray(keys.size)
        for (i3 in decodedKeys.indices) {
            val key = keys[i3]
            val intValue: Int
            try {
                val args = arrayOf<Any?>(key)
                val cache = ClassResolver.methodCache
                var method = cache.get(474898287)
                if (method == null) {
                    val loadedClass = ClassResolver.loadClass(
                        Color.red(0).toChar(),
                        1320 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        76 - TextUtils.indexOf("", "", 0)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    method = loadedClass.getMethod(decodeName(b, b1, b1.toShort()), Int::class.javaPrimitiveType)
                    cache.put(474898287, method)
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decodedKeys[i3] = intValue
        }
        keys = decodedKeys
    }
    val length = keys!!.size
    val roundKeys = IntArray(length)
    var scheduleCopy = keySchedule
    if (scheduleCopy != null) {
        val next = decodeCounterNext + 39
        decodeCounter = next % 128
        val length1: Int
        val copiedKeys: IntArray
        var i10: Int
        if (next % 2 != 0) {
            length1 = scheduleCopy.size
            copiedKeys = IntArray(length1)
            i10 = 1
        } else {
            length1 = scheduleCopy.size
            copiedKeys = IntArray(length1)
            i10 = 0
        }
        while (i10 < length1) {
            val key = scheduleCopy[i10]
            val intValue: Int
            try {
                val args = arrayOf<Any?>(key)
                val cache = ClassResolver.methodCache
                var method = cache.get(474898287)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val loadedClass = ClassResolver.loadClass(
                        (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1320,
                        TextUtils.getOffsetAfter("", 0) + 76
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    method = loadedClass.getMethod(decodeName(b, b1, b1.toShort()), Int::class.javaPrimitiveType)
                    cache.put(474898287, method)
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            copiedKeys[i10] = intValue
            i10++
        }
        scheduleCopy = copiedKeys
    }
    System.arraycopy(scheduleCopy, 0, roundKeys, 0, length)
    spoofThresholdP.index = 0
    while (true) {
        val position = spoofThresholdP.index
        if (position >= iArr.size) {
            break
        }
        val next = decodeCounterNext + 1
        decodeCounter = next % 128
        val parity = next % 2
        val word = iArr[position]
        val c = (word shr 16).toChar()
        bArr[0] = c
        val c1 = word.toChar()
        bArr[1] = c1
        val c2 = (iArr[position + 1] shr 16).toChar()
        bArr[2] = c2
        val c3 = iArr[position + 1].toChar()
        bArr[3] = c3
        spoofThresholdP.key = (c.code shl 16) + c1.code
        spoofThresholdP.value = (c2.code shl 16) + c3.code
        SpoofThreshold.mixKeys(roundKeys)
        var round = 0
        while (round < 16) {
            val step = decodeCounter + 61
            decodeCounterNext = step % 128
            if (step % 2 == 0) {
                spoofThresholdP.key = spoofThresholdP.key xor roundKeys[round]
                val iMixWord = SpoofThreshold.mixWord(spoofThresholdP.key)
                val intValue: Int
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = spoofThresholdP
                    args[2] = spoofThresholdP
                    args[1] = iMixWord
                    args[0] = spoofThresholdP
                    val cache = ClassResolver.methodCache
                    var method = cache.get(-1013640750)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val loadedClass = ClassResolver.loadClass(
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 35606).toChar(),
                            3064 - ((Process.getThreadPriority(0) + 20) shr 6),
                            45 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b + 2).toByte()
                        method = loadedClass.getMethod(
                            decodeName(b, b1, (b1 - 2).toByte().toShort()),
                            Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        cache.put(-1013640750, method)
                    }
                    intValue = (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                spoofThresholdP.key = spoofThresholdP.value
                spoofThresholdP.value = intValue
                round += 62
                continue
            }
            spoofThresholdP.key = spoofThresholdP.key xor roundKeys[round]
            val iMixWord = SpoofThreshold.mixWord(spoofThresholdP.key)
            val intValue: Int
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = spoofThresholdP
                args[2] = spoofThresholdP
                args[1] = iMixWord
                args[0] = spoofThresholdP
                val cache = ClassResolver.methodCache
                var method = cache.get(-1013640750)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val loadedClass = ClassResolver.loadClass(
                        ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 35606).toChar(),
                        3064 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        45 - TextUtils.getCapsMode("", 0, 0)
                    ) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = (b + 2).toByte()
                    method = loadedClass.getMethod(
                        decodeName(b, b1, (b1 - 2).toByte().toShort()),
                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                    )
                    cache.put(-1013640750, method)
                }
                intValue = (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            spoofThresholdP.key = spoofThresholdP.value
            spoofThresholdP.value = intValue
            round++
        }
        val left = spoofThresholdP.key
        val right = spoofThresholdP.value
        val newRight = left xor roundKeys[16]
        spoofThresholdP.value = newRight
        val newLeft = right xor roundKeys[17]
        spoofThresholdP.key = newLeft
        bArr[0] = (newLeft ushr 16).toChar()
        bArr[1] = newLeft.toChar()
        bArr[2] = (newRight ushr 16).toChar()
        bArr[3] = newRight.toChar()
        SpoofThreshold.mixKeys(roundKeys)
        val outIndex = spoofThresholdP.index
        chArr[outIndex * 2] = bArr[0]
        chArr[outIndex * 2 + 1] = bArr[1]
        chArr[outIndex * 2 + 2] = bArr[2]
        chArr[outIndex * 2 + 3] = bArr[3]
        try {
            val args = arrayOf<Any?>(spoofThresholdP, spoofThresholdP)
            val cache = ClassResolver.methodCache
            var method = cache.get(-278293577)
            if (method == null) {
                val loadedClass = ClassResolver.loadClass(
                    (6016 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    1396 - (ViewConfiguration.getLongPressTimeout() shr 16),
                    TextUtils.indexOf("", '0') + 99
                ) as Class<*>
                val b: Byte = 0
                method = loadedClass.getMethod(decodeName(b, (b.toInt() or 7).toByte(), b.toShort()), Any::class.java, Any::class.java)
                cache.put(-278293577, method)
            }
            // Advances the state to the next int pair
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    return String(chArr, 0, i2)
}
