/*
 * Holds one workflow node read from a server response, with its id, index, type, name, label,
 * code, module wrapper and optional configuration. fromJson reads the body into a JSONObject. It
 * gets each JSON key by running a companion decoder that writes its result into a one-element
 * array, then reads the field with an opt* call, so a missing key falls back to a default. The
 * decoders share ReflectionBridge.methodCache: each reflected Method is looked up by a fixed int
 * key, loaded on first use and reused after that. toString joins decoded prefixes with the field
 * values, and workflowType reads the type through dispatch.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.PairCursor
import com.telrofen.welcome_sdk.ReflectionBridge
import com.telrofen.welcome_sdk.ShiftCursor
import com.telrofen.welcome_sdk.TableCursor
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.modules.NodeType
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Every field is a val, so a node does not change after construction; only configuration is
 * public, and the other fields are reached through moduleWrapper, workflowType,
 * moduleConfiguration, equals, hashCode and toString.
 */
class ResponseWorkflowNode(
    private val id: String,
    private val index: Int,
    private val type: NodeType,
    private val name: String,
    private val label: String,
    private val code: String,
    private val wrapper: WorkflowModuleWrapper,
    val configuration: WorkflowModuleConfiguration?
) {
    /**
     * Holds the tables and keys the decoders read, the name builders for reflected methods, and
     * fromJson, which is the only public way here to build a node from a response.
     */
    companion object {
        // Source bytes for the reflected method names used by the label decoders
        private val nodeNameBytes: ByteArray? = byteArrayOf()
        /**
         * decodeTableText reads this at offset plus position, so each caller's offset plus length
         * must stay within its size.
         */
        private val encodedChars = charArrayOf()
        /**
         * Passed as the third long argument to the per-character mixing call in decodeTableText,
         * together with the position and the caller's key char.
         */
        private const val LONG_KEY = 2623507246985997211L
        /**
         * Passed as the second int to the character-mapping call in decodeShiftedText, next to the
         * shifted char code.
         */
        private const val CHAR_KEY = 375702664

        // Source bytes for the reflected method names used by the key decoders
        private val parserNameBytes: ByteArray? = byteArrayOf()
        /**
         * When present, each entry is mapped through a reflected call before lookups, and the
         * result is indexed as row * size + column.
         */
        private val pairTable: CharArray? = charArrayOf()
        /**
         * Mapped through the same reflected call as the pairTable entries; its result is the side
         * length of the square table in decodePairText.
         */
        private const val encodedTableSize = '\u3d24'
        /**
         * The two mix keys are xored with 0x269811d54874b57 and narrowed to a char before being
         * added into the round mix of decodeBlockText, and the two round keys go in as the last
         * argument of the reflected round call.
         */
        private const val secondMixKey = '\u3e91'
        private const val secondRoundKey = '\ua8f2'
        private const val firstMixKey = '\u497c'
        private const val firstRoundKey = '\uc946'

        /**
         * Builds a Latin-1 string as a running sum: the first byte is the seed value, and each
         * later byte adds the next source byte to it, so one table of small deltas can describe a
         * whole name.
         */
        private fun nodeMethodName(offset: Int, length: Short, start: Int): String {
            val count = length * 2
            val source = nodeNameBytes
            // The read position into the byte table depends on start: start 0 begins at 4 and
            // start 1 begins at 1.
            var position = 4 - start * 3
            var value = 111 - offset
            // The loop fills indexes 0 through last, where last is 0 - count, and ISO_8859_1 turns
            // each byte into exactly one char.
            val out = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            // When the byte table is absent, the seed comes from position and last instead of from
            // offset.
            if (source == null) {
                value = position + last
                index = 0
                position++
            } else {
                index = 0
            }
            while (true) {
                // The byte is stored before the end check, so the value at the final index is
                // kept.
                out[index] = value.toByte()
                val next = index + 1
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // The running value is an Int and only its low 8 bits are stored: a value of 111
                // plus a delta of 5 gives 116, and a value of 300 would be stored as 44.
                value += source!![position]
                index = next
                position++
            }
        }

        /**
         * Works like nodeMethodName with a different seed (start + 106) and a different starting
         * position (4 - offset * 4), and it stops once next reaches count, so it writes exactly
         * count bytes.
         */
        private fun parserMethodName(offset: Int, start: Int, length: Short): String {
            var position = 4 - offset * 4
            val count = 1 - length * 2
            var value = start + 106
            val source = parserNameBytes
            val out = ByteArray(count)
            var index: Int
            if (source == null) {
                val previous = position
                position++
                value = count + previous
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                // The check uses next rather than index, so the byte just written at index count -
                // 1 is the last one.
                if (next == count) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = source!![position]
                position++
                value += delta
                index = next
            }
        }

        /**
         * key, mask and hash are not read; the call always returns whatever readType gives for
         * args.
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, key: Int, mask: Int, hash: Int): Any? = readType(args)

        /**
         * args must hold at least one element and the first must be a ResponseWorkflowNode;
         * otherwise the index or the cast throws.
         */
        private fun readType(args: Array<Any?>): Any? {
            val node = args[0] as ResponseWorkflowNode
            return node.type
        }

        /**
         * Throws IOException if the body cannot be read and JSONException if the text is not a
         * JSON object; missing fields do not throw.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun fromJson(body: ResponseBody): ResponseWorkflowNode {
            // OkHttp's string() reads the whole body into memory, so the body is used up here and
            // cannot be read again by the caller.
            val str = body.string()
            val json = JSONObject(str)

            // Each decoder returns nothing and puts its string in out[0], which is cast to String
            // and interned before it is used as a key.
            val idKey = arrayOfNulls<Any>(1)
            decodePairText(
                (ExpandableListView.getPackedPositionType(0L) + 60).toByte(),
                2 - Drawable.resolveOpacity(0, 0),
                "",
                idKey
            )
            // optString gives an empty string when the key is missing, so id is never null.
            val id = json.optString((idKey[0] as String).intern())

            val indexKey = arrayOfNulls<Any>(1)
            decodePairText(
                (TextUtils.indexOf("", '0', 0, 0) + 80).toByte(),
                9 - TextUtils.getOffsetBefore("", 0),
                "",
                indexKey
            )
            // optInt gives 0 when the key is missing or its value cannot be read as a number.
            val index = json.optInt((indexKey[0] as String).intern())

            val typeKey = arrayOfNulls<Any>(1)
            decodePairText(
                (61 - MotionEvent.axisFromString("")).toByte(),
                ExpandableListView.getPackedPositionGroup(0L) + 8,
                "",
                typeKey
            )
            val typeName = json.optString((typeKey[0] as String).intern())
            // The possibly empty type string is handed to NodeType.fromString, which decides what
            // a missing or unknown type becomes.
            val type = NodeType.fromString(typeName)

            val nameKey = arrayOfNulls<Any>(1)
            // The name, code and configuration keys come from decodeBlockText, and the id, index,
            // type, label and wrapper keys come from decodePairText.
            decodeBlockText("", (ViewConfiguration.getWindowTouchSlop() shr 8) + 10, nameKey)
            val name = json.optString((nameKey[0] as String).intern())

            val labelKey = arrayOfNulls<Any>(1)
            decodePairText(
                (4 - TextUtils.getOffsetBefore("", 0)).toByte(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 10,
                "",
                labelKey
            )
            val label = json.optString((labelKey[0] as String).intern())

            val codeKey = arrayOfNulls<Any>(1)
            decodeBlockText("", 11 - TextUtils.getCapsMode("", 0, 0), codeKey)
            val code = json.optString((codeKey[0] as String).intern())

            val wrapperKey = arrayOfNulls<Any>(1)
            decodePairText(
                ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 26).toByte(),
                View.resolveSize(0, 0) + 9,
                "",
                wrapperKey
            )
            val wrapperName = json.optString((wrapperKey[0] as String).intern())

            val configurationKey = arrayOfNulls<Any>(1)
            decodeBlockText("", 19 - TextUtils.getOffsetAfter("", 0), configurationKey)
            // optJSONObject gives null when the key is missing or its value is not an object, and
            // then configuration stays null instead of failing the parse.
            val configurationJson = json.optJSONObject((configurationKey[0] as String).intern())
            val configuration = if (configurationJson != null) {
                WorkflowModuleConfiguration.fromJson(configurationJson)
            } else {
                null
            }

            // The supported flag comes from Modules.isSupported for the wrapper name and is stored
            // with that name in the wrapper.
            val supported = Modules.isSupported(wrapperName)
            val wrapper = WorkflowModuleWrapper(wrapperName, supported)
            // The argument order matches the constructor exactly; swapping two String arguments
            // would still compile.
            return ResponseWorkflowNode(id, index, type, name, label, code, wrapper, configuration)
        }

        // Decodes a label from the char table through reflected transforms
        private fun decodeTableText(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // The first pass turns each encoded char into a long, and the second pass narrows
            // those longs into chars.
            val cursor = TableCursor()
            val decoded = LongArray(length)
            // The cache is shared by all decoders; the same key (-1192969669) is used in both
            // passes, so that method is loaded at most once and then reused.
            val cache = ReflectionBridge.methodCache
            cursor.index = 0
            while (true) {
                val position = cursor.index
                if (position >= length) {
                    break
                }
                val encoded = encodedChars[offset + position]
                // The first reflected call maps the char code to a long.
                val mapped: Long = try {
                    var method = cache[-466585273]
                    if (method == null) {
                        method = (ReflectionBridge.loadClass(
                            TextUtils.getTrimmedLength("").toChar(),
                            TextUtils.indexOf("", '0') + 370,
                            75 - View.MeasureSpec.makeMeasureSpec(0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache[-466585273] = method
                    }
                    (method as Method).invoke(null, encoded.code) as Long
                } catch (e: Throwable) {
                    // Reflection wraps errors thrown by the called method, and rethrowing the
                    // cause lets the original exception reach the caller.
                    throw e.cause ?: e
                }
                // The second call mixes the mapped value with the current position, LONG_KEY and
                // the caller's key char.
                val mixed: Long = try {
                    var method = cache[1534712855]
                    if (method == null) {
                        val longType = Long::class.javaPrimitiveType
                        method = (ReflectionBridge.loadClass(
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            595 - Color.red(0),
                            AndroidCharacter.getMirror('0').code + 26
                        ) as Class<*>).getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache[1534712855] = method
                    }
                    (method as Method).invoke(null, mapped, cursor.index.toLong(), LONG_KEY, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = mixed
                // Nothing else in this loop changes cursor.index, so the loop ends only if this
                // call moves it up to length.
                try {
                    var method = cache[-1192969669]
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (ReflectionBridge.loadClass(
                            (52109 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16) + 3419,
                            (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1) + 51
                        ) as Class<*>).getMethod(nodeMethodName(13, 0, 0), Any::class.java, Any::class.java)
                        cache[-1192969669] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // toInt().toChar() keeps only the low 16 bits of each long: 0x10041 becomes 0x0041,
            // which is 'A'.
            val chars = CharArray(length)
            // The cursor is reset and advanced again by the same cached call, this time stepping
            // through the narrowing pass.
            cursor.index = 0
            while (cursor.index < length) {
                chars[cursor.index] = decoded[cursor.index].toInt().toChar()
                try {
                    var method = cache[-1192969669]
                    if (method == null) {
                        method = (ReflectionBridge.loadClass(
                            (52109 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            3419 - TextUtils.getOffsetBefore("", 0),
                            TextUtils.getTrimmedLength("") + 52
                        ) as Class<*>).getMethod(nodeMethodName(13, 0, 0), Any::class.java, Any::class.java)
                        cache[-1192969669] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The finished string goes into out[0], the caller's only way to get it.
            out[0] = String(chars)
        }

        // Decodes a label by offsetting, mapping, rotating and optionally reversing its chars
        private fun decodeShiftedText(
            reverse: Boolean,
            offset: Int,
            text: String?,
            rotation: Int,
            length: Int,
            out: Array<Any?>
        ) {
            // text must not be null (source!! throws) and must hold at least length chars.
            val source = text?.toCharArray()
            val cursor = ShiftCursor()
            var chars = CharArray(length)
            val cache = ReflectionBridge.methodCache
            cursor.index = 0
            while (true) {
                val position = cursor.index
                if (position >= length) {
                    break
                }
                cursor.current = source!![position]
                // The offset is added to the raw char code: an offset of 105 on code 10 gives 115.
                val shifted = (offset + cursor.current.code).toChar()
                chars[position] = shifted
                val mapped: Char = try {
                    var method = cache[534455569]
                    if (method == null) {
                        val intType = Int::class.javaPrimitiveType
                        method = (ReflectionBridge.loadClass(
                            (15948 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                            TextUtils.getOffsetBefore("", 0) + 1921,
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 78
                        ) as Class<*>).getMethod(nodeMethodName(2, 0, 0), intType, intType)
                        cache[534455569] = method
                    }
                    (method as Method).invoke(null, shifted.code, CHAR_KEY) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = mapped
                // As in decodeTableText, only this call moves cursor.index, so the loop relies on
                // it to reach length.
                try {
                    var method = cache[707133035]
                    if (method == null) {
                        method = (ReflectionBridge.loadClass(
                            (View.resolveSizeAndState(0, 0, 0) + 57791).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 2455,
                            (ViewConfiguration.getTouchSlop() shr 8) + 91
                        ) as Class<*>).getMethod(nodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[707133035] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation, which must not exceed length: with length 5 and rotation
            // 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                System.arraycopy(copy, 0, chars, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, chars, 0, length - cursor.shift)
            }
            // Reversal runs after rotation, so "cdeab" would become "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    val position = cursor.index
                    reversed[position] = chars[length - position - 1]
                    try {
                        var method = cache[707133035]
                        if (method == null) {
                            method = (ReflectionBridge.loadClass(
                                (57791 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                2454 - TextUtils.indexOf("", "", 0, 0),
                                Gravity.getAbsoluteGravity(0, 0) + 91
                            ) as Class<*>).getMethod(nodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[707133035] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = reversed
            }
            out[0] = String(chars)
        }

        // Decodes a JSON key pairwise through a square lookup table
        private fun decodePairText(shift: Byte, length: Int, text: String?, out: Array<Any?>) {
            val source = text?.toCharArray()
            val cursor = PairCursor()
            val cache = ReflectionBridge.methodCache
            // The mapped table is a local copy, so pairTable itself is never replaced and the
            // mapping runs again on every call.
            var table = pairTable
            if (table != null) {
                val tableLength = table.size
                val mappedTable = CharArray(tableLength)
                for (i in 0 until tableLength) {
                    val entry = table[i]
                    val mapped: Char = try {
                        var method = cache[-908312303]
                        if (method == null) {
                            method = (ReflectionBridge.loadClass(
                                (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                                869 - Color.green(0),
                                TextUtils.getOffsetAfter("", 0) + 79
                            ) as Class<*>).getMethod(parserMethodName(0, 7, 0), Int::class.javaPrimitiveType)
                            cache[-908312303] = method
                        }
                        (method as Method).invoke(null, entry.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mappedTable[i] = mapped
                }
                table = mappedTable
            }
            // The same cached call maps encodedTableSize to the side length of the square table,
            // and every row and column index below is taken modulo that size.
            val size: Char = try {
                var method = cache[-908312303]
                if (method == null) {
                    method = (ReflectionBridge.loadClass(
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        Color.alpha(0) + 869,
                        79 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ) as Class<*>).getMethod(parserMethodName(0, 7, 0), Int::class.javaPrimitiveType)
                    cache[-908312303] = method
                }
                (method as Method).invoke(null, encodedTableSize.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val pairEnd: Int
            // With an odd length, the last char is not part of a pair and only has shift taken
            // off: for length 5, pairEnd is 4 and decoded[4] = source[4] - shift.
            if (length % 2 != 0) {
                pairEnd = length - 1
                decoded[pairEnd] = (source!![pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            if (pairEnd > 1) {
                cursor.index = 0
                while (cursor.index < pairEnd) {
                    val position = cursor.index
                    val first = source!![position]
                    cursor.first = first
                    val second = source[position + 1]
                    cursor.second = second
                    // A pair of equal chars does not use the table; shift is taken off both.
                    if (first == second) {
                        decoded[position] = (first.code - shift).toChar()
                        decoded[position + 1] = (second.code - shift).toChar()
                    } else {
                        val sizeCode = size.code
                        // Besides returning the first column, this call is the only source of
                        // cursor.secondColumn, firstRow, secondRow and firstColumn, which are read
                        // below without being set in this method.
                        val column: Int = try {
                            var method = cache[543386533]
                            if (method == null) {
                                val intType = Int::class.javaPrimitiveType
                                val objectType = Any::class.java
                                method = (ReflectionBridge.loadClass(
                                    ((ViewConfiguration.getTouchSlop() shr 8) + 63047).toChar(),
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3195,
                                    TextUtils.lastIndexOf("", '0') + 65
                                ) as Class<*>).getMethod(
                                    parserMethodName(0, 15, 0),
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType, objectType, intType,
                                    objectType
                                )
                                cache[543386533] = method
                            }
                            (method as Method).invoke(
                                null,
                                cursor, cursor, sizeCode,
                                cursor, cursor, sizeCode,
                                cursor, cursor, sizeCode,
                                cursor, cursor, sizeCode,
                                cursor
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = cursor.secondColumn
                        // When both chars share a column, the first result comes from the index
                        // the call returns, and the second comes from secondRow * size +
                        // secondColumn.
                        if (column == secondColumn) {
                            val target: Int = try {
                                var method = cache[-1493086979]
                                if (method == null) {
                                    val intType = Int::class.javaPrimitiveType
                                    val objectType = Any::class.java
                                    method = (ReflectionBridge.loadClass(
                                        ((ViewConfiguration.getTapTimeout() shr 16) + 23722).toChar(),
                                        ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 3345,
                                        Color.green(0) + 36
                                    ) as Class<*>).getMethod(
                                        parserMethodName(0, 12, 0),
                                        objectType, objectType, intType, intType,
                                        objectType, objectType, intType, intType,
                                        objectType, intType, objectType
                                    )
                                    cache[-1493086979] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    cursor, cursor, sizeCode, sizeCode,
                                    cursor, cursor, sizeCode, sizeCode,
                                    cursor, sizeCode, cursor
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = cursor.secondRow * sizeCode + cursor.secondColumn
                            val at = cursor.index
                            decoded[at] = table!![target]
                            decoded[at + 1] = table[secondIndex]
                        } else {
                            val firstRow = cursor.firstRow
                            val secondRow = cursor.secondRow
                            // When both chars share a row, each column moves one step left and
                            // wraps: with size 5, column 0 becomes 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                cursor.firstColumn = (cursor.firstColumn + sizeCode - 1) % sizeCode
                                val firstColumn = cursor.firstColumn
                                cursor.secondColumn = (secondColumn + sizeCode - 1) % sizeCode
                                val shiftedSecondColumn = cursor.secondColumn
                                val at = cursor.index
                                decoded[at] = table!![firstRow * sizeCode + firstColumn]
                                decoded[at + 1] = table[secondRow * sizeCode + shiftedSecondColumn]
                            } else {
                                val secondIndex = secondRow * sizeCode + cursor.firstColumn
                                val at = cursor.index
                                decoded[at] = table!![firstRow * sizeCode + secondColumn]
                                decoded[at + 1] = table[secondIndex]
                            }
                        }
                    }
                    // The cursor moves two places per pair, so pairEnd must be even; the
                    // odd-length branch above makes sure it is.
                    cursor.index += 2
                }
            }
            // Every char, including those that only had shift removed, is xored with 0x359a:
            // 0x0041 becomes 0x35DB.
            for (i in 0 until length) {
                decoded[i] = (decoded[i].code xor 0x359a).toChar()
            }
            out[0] = String(decoded)
        }

        // Decodes a JSON key in two-char blocks over sixteen reflected rounds
        private fun decodeBlockText(text: String?, length: Int, out: Array<Any?>) {
            // text must not be null, and its length must be even, because each block also reads
            // source[position + 1].
            val source = text?.toCharArray()
            val cursor = BlockCursor()
            val decoded = CharArray(source!!.size)
            cursor.index = 0
            val block = CharArray(2)
            val cache = ReflectionBridge.methodCache
            while (true) {
                var position = cursor.index
                if (position >= source.size) {
                    break
                }
                block[0] = source[position]
                position++
                block[1] = source[position]
                // sum starts at 58224 and goes down by 40503 each round as an Int, so it is 17721
                // after one round and -22782 after two; sixteen rounds run for each block.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // Each half is mixed as (value + sum) xor ((value shl 4) + key char), and its
                    // ushr 5 is passed separately to the reflected round call.
                    val leftMix = (left.code + sum) xor
                        ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val leftShift = left.code ushr 5
                    // The new right half comes from the old right half, the left mix, the left
                    // shift and firstRoundKey.
                    val newRight: Char = try {
                        var method = cache[69171044]
                        if (method == null) {
                            val intType = Int::class.javaPrimitiveType
                            method = (ReflectionBridge.loadClass(
                                (View.MeasureSpec.makeMeasureSpec(0, 0) + 10527).toChar(),
                                View.resolveSizeAndState(0, 0, 0) + 3157,
                                -16777178 - Color.rgb(0, 0, 0)
                            ) as Class<*>).getMethod(parserMethodName(0, 0, 0), intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, right.code, leftMix, leftShift, firstRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    // The left update uses the right half that was just changed, so the two
                    // updates within a round must run in this order.
                    val currentLeft = block[0]
                    val rightMix = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (secondMixKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val rightShift = newRight.code ushr 5
                    val newLeft: Char = try {
                        var method = cache[69171044]
                        if (method == null) {
                            val intType = Int::class.javaPrimitiveType
                            method = (ReflectionBridge.loadClass(
                                (TextUtils.lastIndexOf("", '0', 0) + 10528).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 3157,
                                38 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>).getMethod(parserMethodName(0, 0, 0), intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, currentLeft.code, rightMix, rightShift, secondRoundKey.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                    round++
                }
                // The block result is written at the cursor position and the one after it, before
                // the cursor is advanced.
                val at = cursor.index
                decoded[at] = block[0]
                decoded[at + 1] = block[1]
                // This call is the only thing that moves cursor.index, so the outer loop ends only
                // if it passes the end of the source.
                try {
                    var method = cache[1422982868]
                    if (method == null) {
                        method = (ReflectionBridge.loadClass(
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 71,
                            78 - TextUtils.indexOf("", "")
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1422982868] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed the source size.
            out[0] = String(decoded, 0, length)
        }
    }

    /**
     * Gives read access to the private wrapper.
     */
    val moduleWrapper get() = wrapper

    /**
     * All eight values must match, and wrapper and configuration are compared with their own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseWorkflowNode) return false

        if (id != other.id) return false
        if (index != other.index) return false
        if (type != other.type) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (code != other.code) return false
        if (wrapper != other.wrapper) return false
        if (configuration != other.configuration) return false

        return true
    }

    /**
     * Combines the same eight values with a factor of 31 per step, and a null configuration adds
     * 0, so equal nodes always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + index
        result = 31 * result + type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + wrapper.hashCode()
        result = 31 * result + (configuration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // 249 is only the starting capacity, and the builder grows if the text is longer.
        val builder = StringBuilder(249)

        val idPart = arrayOfNulls<Any>(1)
        // Each decoded prefix is appended right before its field, in this order: id, index, type,
        // name, label, code, wrapper, configuration, then a closing suffix.
        decodeTableText(
            ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 24,
            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 34328).toChar(),
            ViewConfiguration.getWindowTouchSlop() shr 8,
            idPart
        )
        builder.append((idPart[0] as String).intern()).append(id)

        // The sign of the minimum volume, turned into -1, 0 or 1, is part of the table offset used
        // for the index prefix.
        val minVolume = AudioTrack.getMinVolume()
        val indexPart = arrayOfNulls<Any>(1)
        decodeTableText(
            android.os.Process.getGidForName("") + 13,
            TextUtils.indexOf("", "", 0, 0).toChar(),
            24 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
            indexPart
        )
        builder.append((indexPart[0] as String).intern()).append(index)

        val typePart = arrayOfNulls<Any>(1)
        // The type, label, code and wrapper prefixes come from decodeShiftedText; type and code
        // are reversed after rotation, while label and wrapper are not.
        decodeShiftedText(
            true,
            105 - (ViewConfiguration.getPressedStateDuration() shr 16),
            "",
            View.MeasureSpec.getSize(0) + 1,
            11 - (ViewConfiguration.getTapTimeout() shr 16),
            typePart
        )
        builder.append((typePart[0] as String).intern()).append(type)

        val namePart = arrayOfNulls<Any>(1)
        decodeTableText(
            Color.green(0) + 13,
            (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 42592).toChar(),
            35 - ExpandableListView.getPackedPositionChild(0L),
            namePart
        )
        builder.append((namePart[0] as String).intern()).append(name)

        val complexToFloat = TypedValue.complexToFloat(0)
        val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
        val labelPart = arrayOfNulls<Any>(1)
        decodeShiftedText(
            false,
            107 - View.resolveSizeAndState(0, 0, 0),
            "",
            (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 13,
            13 - (if (complexToFraction > 0f) 1 else if (complexToFraction == 0f) 0 else -1),
            labelPart
        )
        builder.append((labelPart[0] as String).intern()).append(label)

        val pointLength = PointF.length(0f, 0f)
        val codePart = arrayOfNulls<Any>(1)
        decodeShiftedText(
            true,
            109 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            "",
            3 - Color.green(0),
            (if (pointLength > 0f) 1 else if (pointLength == 0f) 0 else -1) + 14,
            codePart
        )
        builder.append((codePart[0] as String).intern()).append(code)

        val wrapperPart = arrayOfNulls<Any>(1)
        decodeShiftedText(
            false,
            112 - View.MeasureSpec.makeMeasureSpec(0, 0),
            "",
            6 - (ViewConfiguration.getPressedStateDuration() shr 16),
            16 - Drawable.resolveOpacity(0, 0),
            wrapperPart
        )
        // wrapper is appended through its own toString, and a null configuration below is appended
        // as the text "null".
        builder.append((wrapperPart[0] as String).intern()).append(wrapper)

        val configurationPart = arrayOfNulls<Any>(1)
        decodeTableText(
            22 - TextUtils.getOffsetBefore("", 0),
            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
            ExpandableListView.getPackedPositionType(0L) + 49,
            configurationPart
        )
        builder.append((configurationPart[0] as String).intern()).append(configuration)

        val suffixPart = arrayOfNulls<Any>(1)
        decodeTableText(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1,
            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
            TextUtils.lastIndexOf("", '0') + 72,
            suffixPart
        )
        // The suffix is decoded the same way as the prefixes and ends the string.
        return builder.append((suffixPart[0] as String).intern()).toString()
    }

    /**
     * Returns the same value as the private type field; the three ints passed to dispatch are not
     * read.
     */
    val workflowType: NodeType
        get() = dispatch(arrayOf<Any?>(this), 1399344709, -1399344709, System.identityHashCode(this)) as NodeType

    /**
     * May be null when the response had no configuration object.
     */
    val moduleConfiguration
        get() = configuration
}
