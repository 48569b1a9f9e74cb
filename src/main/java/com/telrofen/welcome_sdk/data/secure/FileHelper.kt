/*
 * Opens a text asset and splits its contents into an array of strings. loadAssetLines gets the
 * asset-opening method by reflection from AssetStreamMethods, then hands the stream to readText.
 * readText reads every byte and turns them into text using a charset whose name comes from
 * decodeString. decodeString builds that name one character at a time, passing each character
 * through two methods looked up by reflection from CharCipherMethods, whose names come from
 * decodeName. Resolved Method objects are stored in each helper's methodCache, so each lookup runs
 * only the first time its key is missing.
 */
package com.telrofen.welcome_sdk.data.secure

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Color
import android.graphics.PointF
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.AssetStreamMethods
import com.telrofen.welcome_sdk.CharCipherMethods
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.commons.utils.FileUtils

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.nio.charset.Charset

object FileHelper {

    /**
     * Read only by decodeName; initNameTable sets it to an empty array, so it is never null once
     * the object has been initialised.
     */
    private var nameTable: ByteArray? = null
    private var nameSeed = 0
    private var cipherKey = 0
    private var decodeSeed = 0
    private var decodeStep = 0
    private var flowSeed = 0
    private var flowStep = 0

    /**
     * initNameTable runs first so nameTable is set before any decodeName call. With flowSeed at 0,
     * step is 39, which is odd, so the throw is not taken.
     */
    init {
        initNameTable()
        decodeSeed = 0
        decodeStep = 1
        flowSeed = 0
        flowStep = 1
        initCipherKey()
        val step = flowSeed + 39
        flowStep = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
    }

    /**
     * Builds a reflective method name from the bytes of [nameTable].
     */
    private fun decodeName(start: Int, offsetIndex: Short, lengthIndex: Short): String {
        // The name is built as a running sum: the first byte is start * 2 + 109, and each later
        // byte adds the next nameTable entry starting at index offsetIndex * 2 + 4.
        var value = start * 2 + 109
        val count = lengthIndex * 4
        var index = offsetIndex * 2 + 4
        val table = nameTable
        // Every caller passes lengthIndex 0, so count and last are both 0 and bytes has one slot.
        // The loop writes one byte, matches last at once and returns a one-character string
        // without reading table.
        val bytes = ByteArray(1 - count)
        val last = 0 - count
        var position: Int
        if (table == null) {
            value += last
            index++
            position = 0
        } else {
            position = 0
        }
        while (true) {
            bytes[position] = value.toByte()
            if (position == last) {
                // Each byte is masked to 0..255 before becoming a char, so bytes above 127 map to
                // Latin-1 code points instead of negative values.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
            }
            position++
            value += table!![index]
            index++
        }
    }

    private fun initCipherKey() {
        cipherKey = 375702572
    }

    /**
     * Decodes [encoded] char by char through reflectively loaded cipher methods,
     * optionally rotates and reverses the result, and stores it in `out[0]`.
     */
    private fun decodeString(
        reverse: Boolean,
        length: Int,
        encoded: String?,
        offset: Int,
        rotation: Int,
        out: Array<Any?>
    ) {
        // If encoded is null and length is above 0, source!! throws a NullPointerException on the
        // first character. The string must have at least length characters.
        val source = encoded?.toCharArray()
        val state = CipherState()
        var result = CharArray(length)
        state.index = 0
        val step = decodeSeed + 37
        decodeStep = step % 128
        // Nothing in this loop increments state.index. The loop ends only because the invoked
        // advance method changes state.
        while (state.index < length) {
            val loopStep = decodeStep + 39
            decodeSeed = loopStep % 128
            val position = state.index
            state.current = source!![position]
            // The character is first shifted by offset and stored. The transform result then
            // overwrites it, so the shifted value only survives as the transform's input.
            val plain = (offset + state.current.code).toChar()
            result[position] = plain
            val methodCache = CharCipherMethods.methodCache
            try {
                // The Method is cached under this key, so the class load and getMethod run only on
                // the first pass.
                var transform = methodCache[534455569]
                if (transform == null) {
                    val owner = CharCipherMethods.loadClass(
                        (Color.green(0) + 15948).toChar(),
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 1921,
                        PointF.length(0.0f, 0.0f).compareTo(0.0f) + 78
                    ) as Class<*>
                    transform = owner.getMethod(
                        decodeName(0, 0, 0),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    methodCache[534455569] = transform
                }
                // The shifted character code and cipherKey are passed as the two int arguments,
                // and the returned Char replaces the stored character.
                result[position] = (transform as Method).invoke(null, plain.code, cipherKey) as Char
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown inside the invoked method. Rethrowing the
                // cause gives callers the original exception, and lookup failures with no cause
                // are rethrown as they are.
                throw e.cause ?: e
            }
            try {
                var advance = methodCache[707133035]
                if (advance == null) {
                    val owner = CharCipherMethods.loadClass(
                        (57791 - View.combineMeasuredStates(0, 0)).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 2455,
                        92 - android.os.Process.getElapsedCpuTime().compareTo(0L)
                    ) as Class<*>
                    advance = owner.getMethod(decodeName(1, 0, 0), Any::class.java, Any::class.java)
                    methodCache[707133035] = advance
                }
                (advance as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Rotates left by rotation. For example, length 5, rotation 2 turns "abcde" into "cdeab".
        // A rotation greater than length makes arraycopy throw an IndexOutOfBoundsException.
        if (rotation > 0) {
            state.rotation = rotation
            val copy = CharArray(length)
            System.arraycopy(result, 0, copy, 0, length)
            System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
            System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
        }
        if (reverse) {
            // Reversal is applied after rotation, so "cdeab" becomes "baedc".
            val reversed = CharArray(length)
            state.index = 0
            val reverseStep = decodeStep + 109
            decodeSeed = reverseStep % 128
            while (state.index < length) {
                reversed[state.index] = result[length - state.index - 1]
                try {
                    val methodCache = CharCipherMethods.methodCache
                    // This shares the cache key with the first loop, so the method is usually
                    // already resolved here.
                    var advance = methodCache[707133035]
                    if (advance == null) {
                        val owner = CharCipherMethods.loadClass(
                            (57790 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            View.MeasureSpec.getMode(0) + 2454,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 91
                        ) as Class<*>
                        advance = owner.getMethod(decodeName(1, 0, 0), Any::class.java, Any::class.java)
                        methodCache[707133035] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            result = reversed
        }
        // The result goes back through the one-element out array, not a return value.
        out[0] = String(result)
    }

    /**
     * Opens the asset at [path] and splits its text content.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun loadAssetLines(context: Context, path: String): Array<String> {
        var step = flowSeed + 83
        flowStep = step % 128
        // The stream comes from a reflectively resolved static method that takes the AssetManager
        // and the path.
        val assets = context.assets
        val stream: InputStream
        try {
            val methodCache = AssetStreamMethods.methodCache
            var open = methodCache[1856272944]
            if (open == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                open = (AssetStreamMethods.loadClass(
                    (degrees.compareTo(0.0) + 44695).toChar(),
                    packedPosition.compareTo(0L) + 55,
                    TextUtils.getTrimmedLength("")
                ) as Class<*>).getMethod("", AssetManager::class.java, String::class.java)
                methodCache[1856272944] = open
            }
            stream = (open as Method).invoke(null, assets, path) as InputStream
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // The whole text is decoded first and then split into the returned array.
        val lines = readText(stream).split(*charArrayOf()).toTypedArray()
        step = flowSeed + 3
        flowStep = step % 128
        // flowSeed stays 0 in this object, so step is 3, which is odd, and the method returns
        // normally.
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return lines
    }

    private fun initNameTable() {
        nameTable = byteArrayOf()
        nameSeed = 196
    }

    /**
     * Reads the whole stream and decodes it with a charset whose name is decoded at runtime.
     */
    @Throws(IOException::class)
    private fun readText(stream: InputStream): String {
        // Reads the whole stream into memory before decoding, so large assets are held in full as
        // both bytes and a String.
        val bytes = FileUtils.readBytes(stream)
        val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 5
        val offset = 248 - TextUtils.lastIndexOf("", '0', 0)
        val rotation = (ViewConfiguration.getTapTimeout() shr 16) + 4
        val out = arrayOfNulls<Any>(1)
        // The reversed, rotated result in out[0] is used as a charset name. Charset.forName throws
        // if the name is illegal or unsupported.
        decodeString(true, length, "", offset, rotation, out)
        val charset = Charset.forName((out[0] as String).intern())
        val text = String(bytes, charset)
        val step = flowSeed + 15
        flowStep = step % 128
        return text
    }
}
