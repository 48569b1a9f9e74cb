/*
 * Turns OkHttp response bodies into SDK results: parseConfig copies the JSON object found under
 * one top-level key into a string map, and parseInitFaceAuth and parseFaceLogin read named fields
 * into ResponseInitFaceAuth and ResponseFaceLogin. The field names the parsers ask for are built
 * at runtime by lookupName or lookupCharName. Those two walk characters through static helper
 * methods that ThemeConfig.resolveClass finds by reflection, cached in
 * ThemeConfig.localizationCache under fixed integer keys. Four counters in the object (readIndex,
 * writeIndex, apiState, stateValue) are advanced modulo 128 by the parse and lookup calls and
 * decide some branches, so behavior can depend on which calls ran before.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ThemeConfig
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin
import com.telrofen.welcome_sdk.data.remote.beans.ResponseInitFaceAuth
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * A Kotlin object, so the tables and counters below are one process-wide copy shared by every
 * caller of the parse methods.
 */
object ResponseParser {
    /**
     * Byte table read by decodeString; when it is null, decodeString derives its first byte
     * differently.
     */
    private var encodedData: ByteArray? = null
    private var encodedSeed: Int = 0
    /**
     * Passed as the third argument to the mixing helper in lookupCharName for every character.
     */
    private var seedLong: Long = 0L
    /**
     * Indexed at offset plus position by lookupCharName; being lateinit, it throws
     * UninitializedPropertyAccessException if read before initKeys assigns it.
     */
    private lateinit var charTable: CharArray
    /**
     * XORed with a fixed constant and then with each helper result in lookupName.
     */
    private var keyLong: Long = 0L
    /**
     * readIndex and writeIndex feed each other modulo 128 inside the lookups, and readIndex
     * decides whether lookupName throws at entry.
     */
    private var readIndex: Int = 0
    private var writeIndex: Int = 0
    /**
     * apiState and stateValue are advanced by the parse methods and pick branches in parseConfig
     * and parseFaceLogin.
     */
    private var apiState: Int = 0
    private var stateValue: Int = 0

    init {
        // The tables must be filled before any lookup runs, so this comes first in init.
        initEncodedData()
        readIndex = 0
        writeIndex = 1
        apiState = 0
        stateValue = 1
        initKeys()
        // With stateValue just set to 1, apiState becomes (1 + 27) % 128 = 28.
        val next = stateValue + 27
        apiState = next % 128
    }

    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun parseConfig(responseBody: ResponseBody): Map<String, Any> {
        // string() reads the whole body, so the body is consumed and cannot be read a second time.
        val rootJson = JSONObject(responseBody.string())
        // For any pressed-state duration below 65536 ms, the shift by 16 gives 0, so the seed is
        // 56711.
        val dataKey = lookupName("", 56711 - (ViewConfiguration.getPressedStateDuration() shr 16))
        // getJSONObject throws JSONException if the resolved key is absent or not an object.
        val data = rootJson.getJSONObject(dataKey.intern())
        val entries = HashMap<String, Any>()
        val keysIterator = data.keys()
        val start = apiState + 109
        stateValue = start % 128
        // The parity of apiState + 57 picks the branch; with apiState still 28 from init, step is
        // 85, which is odd, so the plain copy below runs.
        while (keysIterator.hasNext()) {
            val step = apiState + 57
            stateValue = step % 128
            if (step % 2 == 0) {
                val key = keysIterator.next()
                val value = data.getString(key)
                entries[key] = value
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val trap = 69 / 0
                continue
            }
            // getString throws JSONException for a missing or null value, so one bad entry aborts
            // the whole parse.
            val key = keysIterator.next()
            val value = data.getString(key)
            entries[key] = value
        }
        // A HashMap, so the returned iteration order need not follow the JSON order.
        return entries
    }

    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun parseInitFaceAuth(responseBody: ResponseBody): ResponseInitFaceAuth {
        val body = responseBody.string()
        val jObj = JSONObject(body)

        // When getMaxVolume is positive the sign term is 1, so the offset passed to lookupCharName
        // is 0.
        val maxVolume = AudioTrack.getMaxVolume()
        val primaryKey = lookupCharName(
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1,
            (MotionEvent.axisFromString("") + 7189).toChar(),
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 5
        )
        // optString returns a default instead of throwing, so absent fields do not fail this parse
        // the way getJSONObject does in parseConfig.
        val primaryValue = jObj.optString(primaryKey.intern())

        val hasPinKey = lookupCharName(
            44 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
            (TextUtils.indexOf("", '0') + 27459).toChar(),
            (ViewConfiguration.getTouchSlop() shr 8) + 8
        )
        // Defaults to false when the key is missing or not a boolean.
        val hasPin = jObj.optBoolean(hasPinKey.intern(), false)

        val faceAuthKeyName = lookupCharName(
            (ViewConfiguration.getPressedStateDuration() shr 16) + 52,
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 58575).toChar(),
            5 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
        )
        val faceAuthKey = jObj.optString(faceAuthKeyName.intern())

        // This lookup result is used as a value, not a key: it becomes the first TemplateModel
        // argument next to the JSON string.
        val templateName = lookupName("", 8353 - (ViewConfiguration.getTouchSlop() shr 8)).intern()
        val templateKey = lookupName("", 5791 - (ViewConfiguration.getWindowTouchSlop() shr 8))
        val template = TemplateModel(templateName, jObj.optString(templateKey.intern()))

        val extraKey = lookupCharName(
            56 - (ViewConfiguration.getWindowTouchSlop() shr 8),
            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
            52 - AndroidCharacter.getMirror('0').code
        )
        val extraValue = jObj.optString(extraKey.intern())

        // Argument order must match the ResponseInitFaceAuth constructor, since several arguments
        // are plain strings and a swap would still compile.
        val response = ResponseInitFaceAuth(primaryValue, hasPin, faceAuthKey, template, extraValue)
        // Advances apiState from stateValue, which later changes the branch taken in parseConfig
        // and parseFaceLogin.
        val next = stateValue + 41
        apiState = next % 128
        return response
    }

    @JvmStatic
    @Throws(IOException::class, JSONException::class)
    fun parseFaceLogin(responseBody: ResponseBody): ResponseFaceLogin {
        val body = responseBody.string()
        val jObj = JSONObject(body)

        // For fading-edge lengths below 65536, the shift gives 0 and the seed is 18713.
        val canAddFaceKey = lookupName("", (ViewConfiguration.getFadingEdgeLength() shr 16) + 18713)
        val canAddFaceStr: Boolean?
        if (!jObj.has(canAddFaceKey.intern())) {
            canAddFaceStr = null
        } else {
            // Parity of stateValue + 75 chooses the seed expression. In the even branch, myPid()
            // shr 22 is 0 for any pid below 4194304, giving 18713, the same seed as the has check
            // above.
            val branch = stateValue + 75
            apiState = branch % 128
            val key: String = if (branch % 2 != 0) {
                // Kotlin shr uses only the low five bits of the shift count, so pid + 27 acts
                // modulo 32.
                lookupName("", 30854 shr (Process.myPid() + 27))
            } else {
                lookupName("", (Process.myPid() shr 22) + 18713)
            }
            // getBoolean throws JSONException when the value cannot be read as a boolean, unlike
            // the optBoolean calls below.
            canAddFaceStr = jObj.getBoolean(key.intern())
            val next = stateValue + 109
            apiState = next % 128
        }

        val firstKey = lookupName("", 28297 - (ViewConfiguration.getPressedStateDuration() shr 16))
        val first = jObj.optString(firstKey.intern())

        val secondKey = lookupCharName(
            ViewConfiguration.getDoubleTapTimeout() shr 16,
            (7188 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
            4 - KeyEvent.getModifierMetaStateMask().toByte()
        )
        val second = jObj.optString(secondKey.intern())

        val thirdKey = lookupName("", ExpandableListView.getPackedPositionType(0L) + 40231)
        val third = jObj.optString(thirdKey.intern())

        val maxVolume = AudioTrack.getMaxVolume()
        val fourthKey = lookupCharName(
            5 - TextUtils.getTrimmedLength(""),
            (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar(),
            TextUtils.indexOf("", '0', 0) + 15
        )
        val fourth = jObj.optString(fourthKey.intern())

        val fifthKey = lookupCharName(
            20 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
            MotionEvent.axisFromString("") + 14
        )
        val fifth = jObj.optString(fifthKey.intern())

        // compareTo yields -1, 0 or 1; elapsedRealtimeNanos counts up from boot and is positive,
        // giving seed 42899.
        val firstFlagKey = lookupName("", 42900 - SystemClock.elapsedRealtimeNanos().compareTo(0L))
        val firstFlag = jObj.optBoolean(firstFlagKey.intern())

        // elapsedRealtime is positive after boot, so the seed is 21523.
        val secondFlagKey = lookupName("", SystemClock.elapsedRealtime().compareTo(0L) + 21522)
        val secondFlag = jObj.optBoolean(secondFlagKey.intern())

        val minVolume = AudioTrack.getMinVolume()
        val thirdFlagKey = lookupCharName(
            32 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            (51152 - Process.getElapsedCpuTime().compareTo(0L)).toChar(),
            TextUtils.indexOf("", "", 0) + 12
        )
        val thirdFlag = jObj.optBoolean(thirdFlagKey.intern())

        // canAddFaceStr goes last and is the only nullable argument.
        return ResponseFaceLogin(first, second, third, fourth, fifth, firstFlag, secondFlag, thirdFlag, canAddFaceStr)
    }

    // Decodes a string from the encoded byte table.
    private fun decodeString(count: Short, start: Byte, base: Int): String {
        // Length is 1 - count * 3: count 0 gives 1, count -1 gives 4, and any positive count gives
        // a negative size and NegativeArraySizeException below.
        val length = 1 - count * 3
        val data = encodedData
        // The first output byte is 122 - base * 24 before truncation to a byte; with no table it
        // becomes index minus that value instead.
        var value = 122 - base * 24
        var index = start + 4
        val out = ByteArray(length)
        var pos = 0
        if (data == null) {
            value = index + -value
        }
        // Each pass stores the current value, then moves on and subtracts the next table byte. So
        // each output byte is the previous one minus one table byte, read from start + 5 onward.
        while (true) {
            val next = pos + 1
            out[pos] = value.toByte()
            index++
            if (next == length) {
                // ISO_8859_1 maps each byte to exactly one char, so the string length equals
                // length; toByte has already wrapped values modulo 256.
                return String(out, Charsets.ISO_8859_1)
            }
            // When the table is null and more than one byte is needed, the non-null assertion
            // throws NullPointerException.
            val step = data!![index]
            pos = next
            value += -step
        }
    }

    // Decodes each character of the input through reflectively resolved helpers.
    private fun lookupName(str: String?, seed: Int): String {
        // Throws when readIndex + 25 is even; with readIndex 0 the probe is 25, odd, so the first
        // call gets through.
        val start = readIndex
        val probe = start + 25
        writeIndex = probe % 128
        if (probe % 2 == 0) {
            throw NullPointerException()
        }
        var base = start
        val charArray: CharArray?
        if (str != null) {
            base += 47
            writeIndex = base % 128
            charArray = str.toCharArray()
        } else {
            charArray = null
        }
        // The loops never advance decodeState.index themselves; they rely on the second reflective
        // helper, which receives decodeState, to move it forward, or they would not end.
        val decodeState = DecodeState()
        decodeState.seed = seed
        val length = charArray!!.size
        val decoded = LongArray(length)
        decodeState.index = 0
        while (decodeState.index < charArray.size) {
            val position = decodeState.index
            val c = charArray[position]
            val charValue = try {
                val args = arrayOf<Any?>(c.code, decodeState, decodeState)
                val methodCache = ThemeConfig.localizationCache
                // The Method is resolved once and stored under this key; later calls from any
                // parser reuse it.
                var method = methodCache[-1776818412]
                if (method == null) {
                    val classKey = (37800 - TextUtils.getOffsetAfter("", 0)).toChar()
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val helperClass = ThemeConfig.resolveClass(
                        classKey,
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 669,
                        73 - TextUtils.indexOf("", '0')
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = helperClass.getMethod(
                        decodeString(zero.toShort(), minusOne, (minusOne + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache[-1776818412] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (th: Throwable) {
                // Reflection wraps helper exceptions, so the cause is rethrown to show callers the
                // helper's own exception.
                throw th.cause ?: th
            }
            // Each helper result is XORed with keyLong combined with a fixed constant, and the
            // long is kept for the second pass.
            decoded[position] = charValue xor (keyLong xor 0x5b061f33ee7c233bL)
            try {
                val args = arrayOf<Any?>(decodeState, decodeState)
                val methodCache = ThemeConfig.localizationCache
                var method = methodCache[1807630302]
                if (method == null) {
                    method = (ThemeConfig.resolveClass(
                        (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                        369 - ExpandableListView.getPackedPositionGroup(0L),
                        75 - (ViewConfiguration.getTouchSlop() shr 8)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    methodCache[1807630302] = method
                }
                (method as Method).invoke(null, *args)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // With writeIndex at 47 after a non-null str, readIndex becomes (47 + 67) % 128 = 114.
            readIndex = (writeIndex + 67) % 128
        }
        // The second pass narrows each long to a char, keeping only its low 16 bits.
        val result = CharArray(length)
        decodeState.index = 0
        while (decodeState.index < charArray.size) {
            val position = decodeState.index
            result[position] = decoded[position].toInt().toChar()
            try {
                val args = arrayOf<Any?>(decodeState, decodeState)
                val methodCache = ThemeConfig.localizationCache
                var method = methodCache[1807630302]
                if (method == null) {
                    method = (ThemeConfig.resolveClass(
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        369 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        TextUtils.indexOf("", '0', 0, 0) + 76
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    methodCache[1807630302] = method
                }
                (method as Method).invoke(null, *args)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }
        return String(result)
    }

    // Decodes a run of characters from the character table through reflectively resolved helpers.
    private fun lookupCharName(offset: Int, key: Char, length: Int): String {
        // Unlike lookupName, this reads from charTable rather than an input string, and a negative
        // length makes the LongArray allocation throw.
        val decodeState = CharDecodeState()
        val decoded = LongArray(length)
        decodeState.index = 0
        while (decodeState.index < length) {
            val position = decodeState.index
            // Every index from offset to offset + length - 1 must fall inside charTable, or
            // ArrayIndexOutOfBoundsException is thrown.
            val c = charTable[offset + position]
            val charValue = try {
                val args = arrayOf<Any?>(c.code)
                val methodCache = ThemeConfig.localizationCache
                var method = methodCache[-466585273]
                if (method == null) {
                    val classKey = Color.argb(0, 0, 0, 0).toChar()
                    val classIndex = TextUtils.getOffsetBefore("", 0) + 369
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    method = (ThemeConfig.resolveClass(
                        classKey,
                        classIndex,
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 74
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    methodCache[-466585273] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            val index = decodeState.index.toLong()
            val seed = seedLong
            val mixedValue = try {
                // The mixing helper combines the character value, its position, seedLong and the
                // key char's code into the stored long.
                val args = arrayOf<Any?>(charValue, index, seed, key.code)
                val methodCache = ThemeConfig.localizationCache
                var method = methodCache[1534712855]
                if (method == null) {
                    val classKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                    val classIndex = 595 - (ViewConfiguration.getScrollBarSize() shr 8)
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val helperClass = ThemeConfig.resolveClass(
                        classKey,
                        classIndex,
                        (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 74
                    ) as Class<*>
                    method = helperClass.getMethod(
                        "",
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    methodCache[1534712855] = method
                }
                (method as Method).invoke(null, *args) as Long
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            decoded[position] = mixedValue
            try {
                val args = arrayOf<Any?>(decodeState, decodeState)
                val methodCache = ThemeConfig.localizationCache
                // This cache key is shared with the second loop below, so whichever loop resolves
                // the advance helper first fills it for both.
                var method = methodCache[-1192969669]
                if (method == null) {
                    val helperClass = ThemeConfig.resolveClass(
                        (52110 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
                        3420 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                        52 - Drawable.resolveOpacity(0, 0)
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = helperClass.getMethod(
                        decodeString(zero.toShort(), minusOne, (-minusOne).toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache[-1192969669] = method
                }
                (method as Method).invoke(null, *args)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // Only writeIndex changes here; readIndex is advanced solely by lookupName.
            writeIndex = (readIndex + 89) % 128
        }
        val result = CharArray(length)
        decodeState.index = 0
        while (decodeState.index < length) {
            val position = decodeState.index
            writeIndex = (readIndex + 49) % 128
            // Narrowing keeps the low 16 bits of each mixed long as the output char.
            result[position] = decoded[position].toInt().toChar()
            try {
                val args = arrayOf<Any?>(decodeState, decodeState)
                val methodCache = ThemeConfig.localizationCache
                var method = methodCache[-1192969669]
                if (method == null) {
                    val helperClass = ThemeConfig.resolveClass(
                        (Color.argb(0, 0, 0, 0) + 52109).toChar(),
                        Drawable.resolveOpacity(0, 0) + 3419,
                        (ViewConfiguration.getEdgeSlop() shr 16) + 52
                    ) as Class<*>
                    val zero: Byte = 0
                    val minusOne = (zero - 1).toByte()
                    method = helperClass.getMethod(
                        decodeString(zero.toShort(), minusOne, (-minusOne).toByte().toInt()),
                        Any::class.java,
                        Any::class.java
                    )
                    methodCache[-1192969669] = method
                }
                (method as Method).invoke(null, *args)
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
        }
        return String(result)
    }

    /**
     * Sets the XOR key, the character table and the seed that the two lookups read; it must run
     * before either lookup, which the init block ensures.
     */
    private fun initKeys() {
        keyLong = -2775605544703798086L
        charTable = charArrayOf()
        seedLong = -3591698010735709203L
    }

    /**
     * Assigns the table decodeString reads, so the data-null path there is not taken once init has
     * run.
     */
    private fun initEncodedData() {
        encodedData = byteArrayOf()
        encodedSeed = 46
    }
}
