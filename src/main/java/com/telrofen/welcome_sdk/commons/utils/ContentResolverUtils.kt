/*
 * Turns a content URI into request data. One path reads the whole stream into an OkHttp
 * RequestBody, and another reads one column from the first row of a query, with a fallback value.
 * Both get their string constants from decryptToArray, which maps a character table through a
 * reflectively loaded method, then substitutes input characters in pairs by row and column in a
 * square grid, then XORs each result. Reflected Method objects are cached in
 * ReflectionCache.methodCache under fixed integer keys. The top-level counters are shared mutable
 * state; the parity of guardA picks branches in queryDisplayName and queryColumnValue.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.ContentResolver
import android.graphics.Color
import android.media.AudioTrack
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import java.io.FileNotFoundException
import java.lang.reflect.Method
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import timber.log.Timber
import kotlin.math.sign

// ----------------- DECRYPTO ----------------- //
private val decodeTable = byteArrayOf()
private const val decodeSeed = 0xD0
private var scrambleIndex = 0
private var scrambleStep = 1
private var guardA = 1
private var guardB = 0
private var scrambledChars: CharArray = charArrayOf()
private var scrambledKey: Char = 0x3D24.toChar()

// Builds a short name from the byte table, each byte being the previous one minus the next table entry
private fun decodeString(d: Byte, deb: Byte, g: Byte): String {
    // The output holds count + 1 bytes; with d = 0 the loop does not run and the result is one
    // character built from g alone.
    val count = 4 * d
    val data = decodeTable
    val decoded = ByteArray(count + 1)
    // Reading starts at index 2 * (deb + 2); for example, deb = 0 starts at entry 4.
    var index = 2 * (deb + 2)
    // x is an Int, so repeated subtraction can leave the byte range; toByte keeps only the low 8
    // bits.
    var x = 113 + g
    decoded[0] = x.toByte()
    var i = 0
    while (i != count) {
        x -= data[index]
        index++
        i++
        decoded[i] = x.toByte()
    }
    // ISO_8859_1 maps each byte to exactly one character, so the string length equals the byte
    // count.
    return String(decoded, Charsets.ISO_8859_1)
}

// Decodes [arg] pairwise against the substitution table and stores the resulting string in result[0]
private fun decryptToArray(b0: Byte, count: Int, arg: String, result: Array<Any?>) {
    // Reflective invoke wraps thrown exceptions, and the catch below rethrows the wrapped cause
    // instead.
    try {
        val block = arg.toCharArray()
        val config = PairCipherState()
        val tab = scrambledChars
        val tablen = tab.size
        val permuted = CharArray(tablen)
        for (i in 0 until tablen) {
            scrambleIndex = (scrambleStep + 85) % 128
            val c = tab[i]
            val ccode = c.code
            // Key -908312303 is shared with the lookup below, so whichever runs first stores the
            // Method and later lookups reuse it without evaluating their loadClass arguments.
            val cmethod = ReflectionCache.methodCache.getOrPut(-908312303) {
                (ReflectionCache.loadClass(
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    868 + ViewConfiguration.getGlobalActionKeyTimeout().sign,
                    79 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                ) as Class<*>)
                    .getMethod(decodeString(0, 0, 0), Int::class.java)
            } as Method
            permuted[i] = cmethod.invoke(null, ccode) as Char
        }
        val key = scrambledKey
        val keyval = key.code
        val keymethod = ReflectionCache.methodCache.getOrPut(-908312303) {
            (ReflectionCache.loadClass(
                TextUtils.getOffsetAfter("", 0).toChar(), 869 + (ViewConfiguration.getKeyRepeatDelay() shr 16), 80 - ViewConfiguration.getZoomControlsTimeout().sign
            ) as Class<*>)
                .getMethod(decodeString(0, 0, 0), Int::class.java)
        } as Method
        // keyChar's code acts as the grid width: every index below has the form row * width +
        // column.
        val keyChar = keymethod.invoke(null, keyval) as Char

        var paired = count
        val newout = CharArray(count)
        // With an odd count, the last character is only shifted by b0 and left out of pairing; for
        // example, count 15 pairs indices 0 to 13 and handles index 14 alone. arg must hold at
        // least count characters.
        if (count % 2 != 0) {
            scrambleIndex = (scrambleStep + 105) % 128
            newout[count - 1] = (block[count - 1].code - b0).toChar()
            paired = count - 1
        }
        if (paired > 1) {
            config.position = 0
            while (config.position < paired) {
                config.firstChar = block[config.position]
                config.secondChar = block[config.position + 1]
                // A pair of equal characters skips the grid and both are shifted by b0.
                if (config.firstChar == config.secondChar) {
                    newout[config.position] = (config.firstChar.code - b0).toChar()
                    newout[config.position + 1] = (config.secondChar.code - b0).toChar()
                    config.position += 2
                    continue
                }
                val m = ReflectionCache.methodCache.getOrPut(543386533) {
                    (ReflectionCache.loadClass(
                        (63047 - Color.red(0)).toChar(),
                        3194 + SystemClock.currentThreadTimeMillis().compareTo(-1).sign,
                        63 + SystemClock.elapsedRealtimeNanos().sign
                    ) as Class<*>)
                        .getMethod(decodeString(0, 0, 8), Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                            Any::class.java, Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java, Any::class.java)
                } as Method
                // The pair goes to this branch only when the reflective result equals
                // secondColumn; otherwise the row comparison below decides.
                if (m.invoke(null, config, config, keyChar.code, config, config, keyChar.code,
                        config, config, keyChar.code, config, config, keyChar.code, config) as Int == config.secondColumn) {
                    scrambleIndex = (scrambleStep + 123) % 128
                    val idx1 = (ReflectionCache.methodCache.getOrPut(-1493086979) {
                        (ReflectionCache.loadClass(
                            (23722 + View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(), 3346 - Color.argb(0, 0, 0, 0), 35 + SystemClock.uptimeMillis().sign
                        ) as Class<*>)
                            .getMethod(decodeString(0, 0, 5), Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                                Int::class.java, Any::class.java, Int::class.java, Any::class.java)
                    } as Method).invoke(null, config, config, keyChar.code, keyChar.code, config, config, keyChar.code, keyChar.code, config, keyChar.code, config) as Int
                    // This is the flat grid index; with width 5, row 2 and column 3 it gives 13.
                    val idx2 = config.secondColumn + keyChar.code * config.secondRow
                    newout[config.position] = permuted[idx1]
                    newout[config.position + 1] = permuted[idx2]
                    config.position += 2
                } else {
                    // For a pair in the same row, each column moves one step left with wraparound;
                    // with width 5, column 0 becomes 4.
                    if (config.firstRow == config.secondRow) {
                        scrambleStep = (scrambleIndex + 69) % 128
                        config.firstColumn = (config.firstColumn + keyChar.code - 1) % keyChar.code
                        config.secondColumn = (config.secondColumn + keyChar.code - 1) % keyChar.code
                        newout[config.position] = permuted[config.firstRow * keyChar.code + config.firstColumn]
                        newout[config.position + 1] = permuted[config.secondRow * keyChar.code + config.secondColumn]
                        config.position += 2
                    } else {
                        // For a pair in different rows, the columns are swapped, taking the other
                        // two corners of their rectangle.
                        newout[config.position] = permuted[config.firstRow * keyChar.code + config.secondColumn]
                        newout[config.position + 1] = permuted[config.secondRow * keyChar.code + config.firstColumn]
                        config.position += 2
                    }
                }
            }
        }
        // Every output character is XORed, including the odd trailing one and equal pairs.
        for (i in 0 until count) {
            scrambleIndex = (scrambleStep + 7) % 128
            newout[i] = (newout[i].code xor 0x359a).toChar()
        }
        // The string is returned through slot 0 of the caller's array.
        result[0] = String(newout)
    } catch (t: Throwable) {
        val u = t.cause
        if (u != null) throw u
        throw t
    }
}
// ----------------- DECRYPTO ----------------- //

fun ContentResolver.parseContentUri(uri: Uri): RequestBody? {
    // Only FileNotFoundException is caught and logged; any other failure propagates to the caller.
    return try {
        val stream = openInputStream(uri)
        // A null stream gives a null body.
        if (stream == null) {
            guardA = (guardB + 41) % 128
            return null
        }
        guardB = (guardA + 7) % 128
        // use closes the stream even when decoding throws.
        stream.use {
            // readBytes loads the whole content into memory, so the body size is the full content
            // size.
            val xauthKey = it.readBytes()
            // Color.rgb(0, 0, 0) is -16777216 as an Int, so expansion is 91.
            val expansion = -16777125 - Color.rgb(0, 0, 0)
            val separator = AudioTrack.getMinVolume()
            // AudioTrack.getMinVolume() returns 0.0f, whose sign is 0, so the count is 15.
            val charsToRemove = 15 - separator.sign.toInt()
            val bytesOut = arrayOfNulls<Any>(1)
            decryptToArray(expansion.toByte(), charsToRemove, "",
                bytesOut
            )
            val repr = (bytesOut[0] as String).intern()
            // toMediaTypeOrNull yields null for an unparseable string, and toRequestBody still
            // builds a body without a media type.
            val separatedAuthKey = repr.toMediaTypeOrNull()
            xauthKey.toRequestBody(separatedAuthKey)
        }
    } catch (e: FileNotFoundException) {
        Timber.e(e)
        null
    }
}

// Returns the value of a fixed column in the first row of the content at the uri,
// or the fallback value if the column is missing or empty
private fun ContentResolver.queryColumnValue(
    uri: Uri,
    fallbackValue: String
): String =
    this.query(uri, null, null, null, null)?.use {
        // This block runs only when query returns a cursor; a null cursor yields fallbackValue
        // directly, and use closes the cursor.
        guardB = (guardA + 63) % 128
        val bytesOut = arrayOfNulls<Any>(1)
        // getPackedPositionChild(0L) is -1 for a group position and getMode(0) is 0, so the shift
        // is 101 and the count is 13.
        decryptToArray((100 - ExpandableListView.getPackedPositionChild(0L)).toByte(), View.MeasureSpec.getMode(0) + 13,
            "", bytesOut)
        // getColumnIndex returns -1 when the column is absent.
        val columnIndex = it.getColumnIndex((bytesOut[0] as String).intern())
        // moveToFirst is false on an empty cursor, so an empty result also leads to the fallback
        // branch.
        val name: String? = if (columnIndex != -1 && it.moveToFirst()) {
            guardA = (guardB + 61) % 128
            guardB = (guardA + 29) % 128
            it.getString(columnIndex)
        } else {
            null
        }
        name ?: run {
            guardA = (guardB + 21) % 128
            // After the update, an odd guardA returns fallbackValue and an even one throws
            // NullPointerException.
            if (guardA % 2 != 0) fallbackValue else throw NullPointerException()
        }
    } ?: fallbackValue

fun ContentResolver.queryDisplayName(uri: Uri): String {
    // The parity of guardA + 51 picks which of the two decryptions supplies the fallback.
    val step = guardA + 51
    guardB = step % 128
    val fallbackValue = if (step % 2 != 0) {
        val bytesOut = arrayOfNulls<Any>(1)
        decryptToArray((36 % TextUtils.getCapsMode("", 0, 1)).toByte(), 53 shl (ViewConfiguration.getEdgeSlop() - 69),
            "", bytesOut)
        bytesOut[0] as String
    } else {
        val bytesOut = arrayOfNulls<Any>(1)
        // With requested modes 0, getCapsMode returns 0, giving a shift of 114; any edge slop
        // below 65536 shifts to 0, giving a count of 12.
        decryptToArray((114 - TextUtils.getCapsMode("", 0, 0)).toByte(), 12 + (ViewConfiguration.getEdgeSlop() shr 16),
            "", bytesOut)
        bytesOut[0] as String
    }
    // Interning makes equal fallback strings share one instance.
    return queryColumnValue(uri, fallbackValue.intern())
}
