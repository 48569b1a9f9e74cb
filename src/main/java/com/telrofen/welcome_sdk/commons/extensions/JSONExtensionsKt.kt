/*
 * Builds and reads JSON for network calls: optJsonArrayOrEmpty and mapNonNullJson read arrays out
 * of org.json objects, and toHeaders turns a JSONObject into an OkHttp RequestBody. toHeaders does
 * not hold its media type as a literal. It has decryptInto build that text into a one-slot array.
 * decryptInto finds its helper methods by reflection and caches each Method in
 * ReflectionCache.methodCache under a fixed integer key, so later calls skip the lookup. The
 * file-level vars are shared mutable state: the decoder reads them, and each public function
 * rewrites some of them as counters, so calls from several threads interleave their updates.
 */
@file:JvmName("JSONExtensionsKt")

package com.telrofen.welcome_sdk.commons.extensions

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * decodeString adds these bytes one at a time to a running value to make each output character.
 */
private var keyBytes: ByteArray? = ByteArray(0)
private var keyOffset: Int = 59 + 34
private var cursorA: Int = 0
private var cursorB: Int = 1
private var dispatchA: Int = 0
private var dispatchB: Int = 1
/**
 * decryptInto maps each char of this table through a reflected int-to-char method and then uses
 * the result as its lookup table.
 */
private var charTable: CharArray = CharArray(0)
/**
 * decryptInto passes this seed through a reflected int-to-int method and subtracts the result from
 * every decoded character.
 */
private var magicSeed: Int = -1633322934
/**
 * When useByteKey is false, this flag picks between decoding the char input and decoding the
 * permutation array.
 */
private var useIndexTable: Boolean = true
/**
 * When true, decryptInto decodes the byte input `s` and ignores `s1` and `permutation`.
 */
private var useByteKey: Boolean = true

/**
 * Rebuilds a name from the running sum of the key bytes.
 */
private fun decodeString(count: Int, start: Int, seed: Byte): String {
    // The output length is 1 - 2*count, so count must be zero or negative. With count 0 the array
    // has one slot and last is 0, so the loop stores only the seed-derived value and returns a
    // one-character string without reading keyBytes.
    val keyArray = keyBytes
    var value = seed * 2 + 102
    var index = start + 4
    val doubled = count * 2
    val out = ByteArray(1 - doubled)
    val last = 0 - doubled
    var pos = -1
    if (keyArray == null) {
        value = last + value
    }
    while (true) {
        pos++
        out[pos] = value.toByte()
        if (pos == last) {
            return String(out, Charsets.ISO_8859_1)
        }
        // index starts at start + 4 and is incremented before each read, so the first byte read is
        // keyBytes[start + 5].
        index++
        value += keyArray!![index]
    }
}

/**
 * Returns the array stored under key, or a new empty JSONArray when the key is missing or holds
 * something other than an array. The counter steps do not affect the result.
 */
fun JSONObject.optJsonArrayOrEmpty(key: String): JSONArray {
    val i = dispatchA + 55
    dispatchB = i % 128
    val i1 = i % 2
    var array: JSONArray? = this.optJSONArray(key)
    if (array == null) {
        array = JSONArray()
        val i2 = dispatchA + 5
        dispatchB = i2 % 128
        val i3 = i2 % 2
    }
    return array
}

/**
 * Maps every element that is not [JSONObject.NULL] with [transform].
 */
fun <T, R> JSONArray.mapNonNullJson(transform: (T) -> R): List<R> {
    // Keeps the original element order, and an empty array gives an empty list. The cast to T is
    // unchecked, so an element of the wrong type fails inside transform rather than here.
    val list = ArrayList<R>()
    val length = length()
    for (i in 0 until length) {
        val i1 = dispatchA + 41
        dispatchB = i1 % 128
        val i2 = i1 % 2
        val o = get(i)
        if (o != JSONObject.NULL) {
            val i3 = dispatchB + 115
            dispatchA = i3 % 128
            val i4 = i3 % 2
            list.add(transform(o as T))
        }
    }
    return list
}

fun JSONObject.toHeaders(): RequestBody {
    val i = dispatchB + 71
    dispatchA = i % 128
    val i1 = i % 2
    // The body content is the object's compact toString() form.
    val s = toString()
    val i2 = KeyEvent.getModifierMetaStateMask().toByte() + 128
    val os = arrayOfNulls<Any>(1)
    // Passes an empty byte source, no char input and no permutation, so the byte branch of
    // decryptInto runs. The decoded text comes back in os[0].
    decryptInto("", null, null, i2, os)
    // The decoded text is interned and parsed as the body's media type.
    val c0 = s.toRequestBody((os[0] as String).intern().toMediaType())
    val i3 = dispatchB + 45
    dispatchA = i3 % 128
    if (i3 % 2 != 0) {
        throw NullPointerException()
    }
    return c0
}

/**
 * Decodes an obfuscated string into os[0], resolving its helper methods by reflection.
 */
private fun decryptInto(s: String?, s1: String?, permutation: IntArray?, i: Int, os: Array<Any?>) {
    val cs: CharArray? = s1?.toCharArray()
    val bs: ByteArray? = s?.toByteArray(Charsets.ISO_8859_1)
    val config = DecodeCursor()
    var e: Throwable? = null
    // Every failure inside this block stores the throwable in e and leaves the block, which leads
    // to the rethrow at the end.
    run block@{
        // Builds a translated copy of charTable first, because every decoding branch below indexes
        // into that copy.
        var cs1: CharArray? = charTable
        if (cs1 != null) {
            val length = cs1!!.size
            val cs2 = CharArray(length)
            for (i1 in 0 until length) {
                val c = cs1!![i1]
                val charValue: Char = try {
                    val os1 = arrayOf<Any?>(c.code)
                    val map = ReflectionCache.methodCache
                    var o = map[1031906840]
                    if (o == null) {
                        val c1 = (android.os.Process.getGidForName("") + 1).toChar()
                        val i2 = 70 - ExpandableListView.getPackedPositionChild(0L)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        o = (ReflectionCache.resolveClass(
                            c1, i2,
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 77
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        map[1031906840] = o
                    }
                    (o as Method).invoke(null, *os1) as Char
                } catch (e1: Throwable) {
                    e = e1
                    return@block
                }
                cs2[i1] = charValue
            }
            cs1 = cs2
        }
        // intValue is worked out once per call and then subtracted from every output character in
        // the branches below.
        val i1 = magicSeed
        val intValue: Int = try {
            val os1 = arrayOf<Any?>(i1)
            val map = ReflectionCache.methodCache
            var o = map[-1746523774]
            if (o == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val cameraFacing = ReflectionCache.resolveClass(
                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar(),
                    View.MeasureSpec.makeMeasureSpec(0, 0) + 3019,
                    KeyEvent.getModifierMetaStateMask().toByte() + 46
                ) as Class<*>
                val b: Byte = 0
                val b1: Byte = (b - 1).toByte()
                // decodeString is called with count 0, so the name it returns is one character
                // long.
                o = cameraFacing.getMethod(
                    decodeString(b.toInt(), b1.toInt(), (-b1).toByte()),
                    Int::class.javaPrimitiveType
                )
                map[-1746523774] = o
            }
            (o as Method).invoke(null, *os1) as Int
        } catch (e1: Throwable) {
            e = e1
            return@block
        }
        if (!useByteKey) {
            if (useIndexTable) {
                val i2 = cursorB + 107
                cursorA = i2 % 128
                val i3 = i2 % 2
                // Reads s1 in reverse: with length 3, position 0 takes cs[2], position 1 takes
                // cs[1] and position 2 takes cs[0]. Each char minus i indexes the table, and
                // intValue is then subtracted.
                config.length = cs!!.size
                val cs2 = CharArray(config.length)
                config.index = 0
                while (true) {
                    val pos = config.index
                    var limit = config.length
                    if (pos >= limit) {
                        os[0] = String(cs2)
                        return
                    }
                    limit--
                    cs2[pos] = (cs1!![cs!![limit - pos].code - i].code - intValue).toChar()
                    // This loop never advances config.index itself; it relies on the reflected
                    // method, which is handed config twice, to move the cursor until it reaches
                    // config.length.
                    try {
                        val os1 = arrayOf<Any?>(config, config)
                        val map = ReflectionCache.methodCache
                        var o = map[-1236962569]
                        if (o == null) {
                            val cameraFacing = ReflectionCache.resolveClass(
                                (android.os.Process.myTid() shr 22).toChar(),
                                (ViewConfiguration.getTapTimeout() shr 16) + 1812,
                                TextUtils.getOffsetAfter("", 0) + 34
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = (b - 1).toByte()
                            o = cameraFacing.getMethod(
                                decodeString(b.toInt(), b1.toInt(), (b1 + 1).toByte()),
                                Any::class.java, Any::class.java
                            )
                            map[-1236962569] = o
                        }
                        (o as Method).invoke(null, *os1)
                    } catch (e1: Throwable) {
                        e = e1
                        return@block
                    }
                }
            }
            // The permutation branch reverses the int array in the same way as the char branch,
            // but it advances config.index itself.
            val cs2 = CharArray(permutation!!.size)
            config.length = permutation.size
            config.index = 0
            val i2 = cursorA + 97
            cursorB = i2 % 128
            val i3 = i2 % 2
            while (true) {
                var pos = config.index
                var limit = config.length
                if (pos >= limit) {
                    break
                }
                limit--
                cs2[pos] = (cs1!![permutation[limit - pos] - i].code - intValue).toChar()
                pos++
                config.index = pos
            }
            os[0] = String(cs2)
            return
        }
        // Decodes the byte input. The parity of a counter derived from cursorA picks one of two
        // formulas for each character.
        val cs2 = CharArray(bs!!.size)
        config.length = bs.size
        config.index = 0
        while (true) {
            val pos = config.index
            val limit = config.length
            if (pos >= limit) {
                os[0] = String(cs2)
                return
            }
            val i3 = cursorA + 23
            cursorB = i3 % 128
            if (i3 % 2 == 0) {
                cs2[pos] = (cs1!![bs[limit ushr pos] * i].code % intValue).toChar()
                try {
                    val os1 = arrayOf<Any?>(config, config)
                    val map = ReflectionCache.methodCache
                    var o = map[-1236962569]
                    if (o == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val cameraFacing = ReflectionCache.resolveClass(
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            Color.green(0) + 1812,
                            TextUtils.lastIndexOf("", '0', 0, 0) + 35
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b - 1).toByte()
                        o = cameraFacing.getMethod(
                            decodeString(b.toInt(), b1.toInt(), (b1 + 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        map[-1236962569] = o
                    }
                    (o as Method).invoke(null, *os1)
                } catch (e1: Throwable) {
                    e = e1
                    break
                }
            } else {
                val i2 = limit - 1
                // Bytes are signed (-128..127), so bs[...] + i can shift the table index below a
                // byte's unsigned value.
                cs2[pos] = (cs1!![bs[i2 - pos] + i].code - intValue).toChar()
                try {
                    val os1 = arrayOf<Any?>(config, config)
                    val map = ReflectionCache.methodCache
                    var o = map[-1236962569]
                    if (o == null) {
                        val cameraFacing = ReflectionCache.resolveClass(
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1811 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 34
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = (b - 1).toByte()
                        o = cameraFacing.getMethod(
                            decodeString(b.toInt(), b1.toInt(), (b1 + 1).toByte()),
                            Any::class.java, Any::class.java
                        )
                        map[-1236962569] = o
                    }
                    (o as Method).invoke(null, *os1)
                } catch (e1: Throwable) {
                    e = e1
                    break
                }
            }
        }
    }
    // This line is reached only after a catch has stored e. Method.invoke wraps errors from the
    // invoked method in an InvocationTargetException, so the cause is thrown when there is one.
    val err = e!!
    val cause = err.cause
    if (cause != null) {
        throw cause
    }
    throw err
}
