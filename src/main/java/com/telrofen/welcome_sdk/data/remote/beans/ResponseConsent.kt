/*
 * Models a five-field consent record read from an HTTP response, with its own equality, hashing
 * and text form. fromJson parses the body as a JSON object, takes the first element of an array
 * stored under a key built at run time, and reads five string fields under further run-time keys.
 * Those keys, and the separators that toString places between fields, come from four private
 * decoders in the companion. The decoders route their arithmetic through methods resolved by
 * reflection and cached in ReflectionRegistry.methodCache. The companion's static initializer must
 * fill the tables and constants the decoders read before any of them runs, and many methods step
 * shared int counters modulo 128.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockDecodeState
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.PairDecodeState
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.ShiftDecodeState
import okhttp3.ResponseBody
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Holds five immutable strings set once by the constructor; fromJson is the only construction path
 * in this file, and equals delegates to the static equalsImpl.
 */
class ResponseConsent(
    private val consentId: String,
    private val consentTitle: String,
    private val consentBody: String,
    private val consentFooter: String,
    private val consentLabel: String
) {
    /**
     * State shared by every instance: the JVM runs the init block once, on first use of the
     * companion, before any decoder or counter below is touched.
     */
    companion object {
        /**
         * Byte table read by methodName, starting at index start * 3 + 4.
         */
        private var methodNameBytes: ByteArray? = null
        private var methodNameSeed = 0
        /**
         * Square lookup table for decodePairs; each entry is passed through a reflective char
         * mapping before use, and charTableKey is mapped the same way to give the row width.
         */
        private var charTable: CharArray? = null
        private var charTableKey = '\u0000'
        /**
         * Round keys for decodeBlocks: indexes 0 to 15 feed the sixteen rounds and indexes 16 and
         * 17 the final step, so a block can only be processed when at least eighteen keys are
         * present.
         */
        private var keySchedule: IntArray? = null
        /**
         * Counters stepped by decodeBlocks and decodePairs; each write is a sum taken modulo 128,
         * so the stored value stays between 0 and 127.
         */
        private var cipherTick = 0
        private var cipherTock = 0
        /**
         * Counters stepped by the getters, equalsImpl, hashCode and toString, again always reduced
         * modulo 128.
         */
        private var accessTick = 0
        private var accessTock = 0

        /**
         * Byte table read by parseMethodName, starting at index 4 - start * 4.
         */
        private var parseNameBytes: ByteArray? = null
        private var parseNameSeed = 0
        /**
         * Counters stepped by decodeChars and decodeShifted.
         */
        private var parseTick = 0
        private var parseTock = 0
        /**
         * Counters stepped once per fromJson call.
         */
        private var buildTick = 0
        private var buildTock = 0
        /**
         * Table read by decodeChars at index offset + position, so offset + count must stay within
         * its size.
         */
        private var codeTable: CharArray? = null
        /**
         * Passed unchanged as the third argument of the per-character transform in decodeChars.
         */
        private var codeMultiplier = 0L
        /**
         * Passed as the second argument of the per-character transform in decodeShifted.
         */
        private var codeOffset = 0

        /**
         * The tables must be assigned here, before any decoder runs; a decoder that reads one of
         * them before this block completes would see null.
         */
        init {
            initMethodNameBytes()
            cipherTick = 0
            cipherTock = 1
            accessTick = 0
            accessTock = 1
            initDecodeTables()
            // With accessTick just set to 0 this leaves accessTock at 15.
            val step = accessTick + 15
            accessTock = step % 128
            step % 2

            initParseNameBytes()
            parseTick = 0
            parseTock = 1
            buildTick = 0
            buildTock = 1
            // codeTable and the two numeric constants are read by decodeChars and decodeShifted,
            // which fromJson calls, so they must be in place before the first parse.
            codeTable = charArrayOf()
            codeMultiplier = 7842135047718316038L
            codeOffset = 375702737
        }

        private fun initMethodNameBytes() {
            methodNameBytes = byteArrayOf()
            methodNameSeed = 69
        }

        private fun initDecodeTables() {
            keySchedule = intArrayOf()
            charTable = charArrayOf()
            charTableKey = '\u3d25'
        }

        private fun initParseNameBytes() {
            parseNameBytes = byteArrayOf()
            parseNameSeed = 246
        }

        // Builds a reflective method name from the byte table; each byte becomes one Latin-1 character.
        private fun methodName(seed: Int, start: Short, size: Int): String {
            // Walks the table forward: the first output byte is the starting value, and each
            // further byte is the previous value minus the next table byte, truncated to 8 bits.
            val bytes = methodNameBytes
            // Example: with start 0 and size 0, as every call with literal arguments passes, index
            // is 4 and count is 1, so the loop writes the starting value once and returns before
            // any table byte is read.
            var index = start * 3 + 4
            val count = size * 4 + 1
            var value = 121 - seed
            val out = ByteArray(count)
            var position = 0
            // If the table is absent, the starting value is taken as index minus count instead of
            // 121 - seed.
            if (bytes == null) {
                value = index + -count
                index++
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                // The loop stops only after exactly count bytes have been written.
                if (next == count) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -bytes!![index]
                index++
                position = next
            }
        }

        private fun parseMethodName(halfLength: Byte, start: Byte, offset: Int): String {
            // The output holds halfLength * 2 + 1 bytes; with halfLength 0, as in every call here,
            // that is a single byte and no table byte is read.
            val last = halfLength * 2
            val bytes = parseNameBytes
            var index = 4 - start * 4
            // Example: parseMethodName(0, 0, 13) starts from index 4 and a value of 111 - 13,
            // writes that one byte and returns at once because position already equals last.
            var value = 111 - offset
            val out = ByteArray(last + 1)
            var position = 0
            if (bytes == null) {
                val next = index + 1
                value = -index + value
                index = next
            }
            while (true) {
                out[position] = value.toByte()
                // The check runs before the table read, so the last byte written never consumes a
                // table entry.
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                val delta = bytes!![index]
                index++
                value = -delta + value
            }
        }

        // Decodes a string from 64-bit blocks with a 16-round Feistel scheme driven by reflective helpers.
        private fun decodeBlocks(blocks: IntArray, length: Int): String {
            val anyType = Any::class.java
            val intType = Int::class.javaPrimitiveType
            val state = BlockDecodeState()
            val block = CharArray(4)
            val result = CharArray(blocks.size * 2)
            // The key schedule is mapped through the same reflective int method twice: the first
            // mapped copy only fixes the key count, and the second supplies the values copied into
            // keys.
            var sizingKeys = keySchedule
            if (sizingKeys != null) {
                val count = sizingKeys.size
                val mapped = IntArray(count)
                val step = cipherTock + 41
                cipherTick = step % 128
                step % 2
                for (index in 0 until count) {
                    val entry = sizingKeys[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(entry)
                        val cache = ReflectionRegistry.methodCache
                        // Methods are cached by an int key: the first call loads the owner class
                        // and looks the method up, and later calls reuse it; the loop below shares
                        // this key, so whichever runs first fills it.
                        var method = cache.get(474898287)
                        if (method == null) {
                            val owner = ReflectionRegistry.loadClass(
                                TextUtils.getCapsMode("", 0, 0).toChar(),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1320,
                                75 - TextUtils.lastIndexOf("", '0', 0, 0)
                            ) as Class<*>
                            method = owner.getMethod(methodName(55, 0, 0), intType)
                            cache.put(474898287, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps anything thrown by the target in
                        // InvocationTargetException, so the cause is rethrown to keep the original
                        // exception type for callers.
                        throw e.cause ?: e
                    }
                }
                sizingKeys = mapped
            }
            val count = sizingKeys!!.size
            val keys = IntArray(count)
            var sourceKeys = keySchedule
            if (sourceKeys != null) {
                val sourceCount = sourceKeys.size
                val mapped = IntArray(sourceCount)
                for (index in 0 until sourceCount) {
                    val entry = sourceKeys[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(entry)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(474898287)
                        if (method == null) {
                            val owner = ReflectionRegistry.loadClass(
                                TextUtils.getTrimmedLength("").toChar(),
                                1320 - (ViewConfiguration.getEdgeSlop() shr 16),
                                Color.alpha(0) + 76
                            ) as Class<*>
                            method = owner.getMethod(methodName(55, 0, 0), intType)
                            cache.put(474898287, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                sourceKeys = mapped
            }
            // Exactly count keys are copied, taking the length from the first mapped copy.
            System.arraycopy(sourceKeys, 0, keys, 0, count)
            state.position = 0
            // Each block spans two ints; state.position is not advanced in this loop body but by
            // the reflective call that ends each block.
            while (state.position < blocks.size) {
                val index = state.position
                val step = cipherTick + 41
                cipherTock = step % 128
                step % 2
                // Each int is split into two 16-bit chars: shr 16 gives the high half and toChar
                // keeps the low half; for example 0x12345678 yields 0x1234 and 0x5678.
                val first = blocks[index]
                block[0] = (first shr 16).toChar()
                block[1] = first.toChar()
                block[2] = (blocks[index + 1] shr 16).toChar()
                block[3] = blocks[index + 1].toChar()
                // Because chars are unsigned 16-bit values, shifting the high char back and adding
                // the low one rebuilds the original 32-bit pattern, e.g. 0x1234 shl 16 plus 0x5678
                // gives 0x12345678.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKeys is applied before the rounds and again after the block, so every
                // block starts with the key array in the state it had before the previous block.
                BlockDecodeState.reverseKeys(keys)
                // Each round XORs the left half with that round's key, mixes it with mixHalf, and
                // hands the mixed value and state to a reflective method whose int result becomes
                // the new right half after the halves swap.
                for (round in 0 until 16) {
                    val roundStep = cipherTock + 23
                    cipherTick = roundStep % 128
                    roundStep % 2
                    state.left = state.left xor keys[round]
                    val mixed = BlockDecodeState.mixHalf(state.left)
                    val next = try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(-1013640750)
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                            val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val owner = ReflectionRegistry.loadClass(
                                (35607 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                                groupPosition.compareTo(0L) + 3064,
                                46 - actionTimeout.compareTo(0L)
                            ) as Class<*>
                            method = owner.getMethod(methodName(53, 0, 0), anyType, intType, anyType, anyType)
                            cache.put(-1013640750, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                val left = state.left
                val right = state.right
                // After the rounds the halves are swapped back and each is XORed with one of the
                // two final keys, which is why keys must hold at least eighteen entries.
                val newRight = left xor keys[16]
                state.right = newRight
                val newLeft = right xor keys[17]
                state.left = newLeft
                // The output halves are split into chars the same way the input ints were, high 16
                // bits first.
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                BlockDecodeState.reverseKeys(keys)
                val position = state.position
                // The four chars of a block land at position * 2 through position * 2 + 3; result
                // was sized to blocks.size * 2 chars to hold them.
                result[position * 2] = block[0]
                result[position * 2 + 1] = block[1]
                result[position * 2 + 2] = block[2]
                result[position * 2 + 3] = block[3]
                // This reflective call receives state twice and is what moves state.position on;
                // the loop ends only once it reaches blocks.size.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache.get(-278293577)
                    if (method == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val minVolume = AudioTrack.getMinVolume()
                        val owner = ReflectionRegistry.loadClass(
                            (6017 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1396,
                            KeyEvent.getModifierMetaStateMask().toByte() + 99
                        ) as Class<*>
                        method = owner.getMethod(methodName(48, 0, 0), anyType, anyType)
                        cache.put(-278293577, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val tail = cipherTock + 1
                cipherTick = tail % 128
                tail % 2
            }
            // Only the first length chars are kept, so length must not exceed blocks.size * 2, or
            // the String constructor throws.
            return String(result, 0, length)
        }

        // Decodes a string from character pairs looked up in a square character table.
        private fun decodePairs(text: String?, length: Int, shift: Byte): String {
            val anyType = Any::class.java
            val intType = Int::class.javaPrimitiveType
            val step = cipherTock + 33
            cipherTick = step % 128
            step % 2
            // A null text is allowed only when nothing is read: with length 0 neither the odd
            // branch nor the pair loop touches source, and the result is empty.
            val source = text?.toCharArray()
            val state = PairDecodeState()
            // Every table entry is passed through a reflective int-to-char method; it shares cache
            // key -908312303 with the width lookup below, so the method is resolved only once.
            var table = charTable
            if (table != null) {
                val count = table.size
                val mapped = CharArray(count)
                val tableStep = cipherTock + 59
                cipherTick = tableStep % 128
                tableStep % 2
                for (index in 0 until count) {
                    val entry = table[index]
                    mapped[index] = try {
                        val args = arrayOf<Any?>(entry.code)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(-908312303)
                        if (method == null) {
                            val fraction = TypedValue.complexToFloat(0)
                            val owner = ReflectionRegistry.loadClass(
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                869 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 79
                            ) as Class<*>
                            method = owner.getMethod(methodName(8, 0, 0), intType)
                            cache.put(-908312303, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            // The mapped key gives the table's row width: a cell at row r and column c is stored
            // at index r * width + c.
            val width = try {
                val args = arrayOf<Any?>(charTableKey.code)
                val cache = ReflectionRegistry.methodCache
                var method = cache.get(-908312303)
                if (method == null) {
                    val owner = ReflectionRegistry.loadClass(
                        KeyEvent.normalizeMetaState(0).toChar(),
                        868 - MotionEvent.axisFromString(""),
                        79 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    ) as Class<*>
                    method = owner.getMethod(methodName(8, 0, 0), intType)
                    cache.put(-908312303, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val result = CharArray(length)
            val pairEnd: Int
            // An odd length leaves a final char with no partner; it is decoded alone by
            // subtracting shift, and the pairs cover the indexes below it. Example: length 17
            // gives pairEnd 16, so result[16] comes from source[16] and the pairs are (0,1)
            // through (14,15).
            if (length % 2 != 0) {
                val oddStep = cipherTock + 77
                cipherTick = oddStep % 128
                oddStep % 2
                pairEnd = length - 1
                result[pairEnd] = (source!![pairEnd].code - shift).toChar()
            } else {
                pairEnd = length
            }
            // With pairEnd at 0 there are no pairs, so a length of 1 is handled entirely by the
            // odd branch.
            if (pairEnd > 1) {
                state.position = 0
                while (state.position < pairEnd) {
                    var position = state.position
                    val first = source!![position]
                    state.firstChar = first
                    val second = source[position + 1]
                    state.secondChar = second
                    // A pair of identical chars skips the table and both are shifted down by
                    // shift.
                    if (first == second) {
                        result[position] = (first.code - shift).toChar()
                        position++
                        result[position] = (second.code - shift).toChar()
                    } else {
                        // This reflective call receives the state and width; the rows and columns
                        // read below come from state after it returns, and its int result is
                        // compared with the second column to choose the case.
                        val located = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code,
                                state, state, width.code, state, state, width.code, state
                            )
                            val cache = ReflectionRegistry.methodCache
                            var method = cache.get(543386533)
                            if (method == null) {
                                val marker = ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 63047).toChar()
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                val owner = ReflectionRegistry.loadClass(
                                    marker,
                                    3196 - threadTime.compareTo(-1L),
                                    Color.argb(0, 0, 0, 0) + 64
                                ) as Class<*>
                                method = owner.getMethod(
                                    methodName(0, 0, 0),
                                    anyType, anyType, intType, anyType, anyType, intType,
                                    anyType, anyType, intType, anyType, anyType, intType, anyType
                                )
                                cache.put(543386533, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        if (located == secondColumn) {
                            // In this case a further reflective call gives the first output's
                            // table index, while the second output is taken from the second char's
                            // own row and column.
                            val index = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                val cache = ReflectionRegistry.methodCache
                                var method = cache.get(-1493086979)
                                if (method == null) {
                                    val owner = ReflectionRegistry.loadClass(
                                        (23722 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                        (KeyEvent.getMaxKeyCode() shr 16) + 3346,
                                        (ViewConfiguration.getTapTimeout() shr 16) + 36
                                    ) as Class<*>
                                    // The name arguments for this lookup are derived from the
                                    // fourth byte of methodNameBytes, with the length set three
                                    // below the start.
                                    val nameStart = (methodNameBytes!![3] + 1).toByte()
                                    val nameLength = (nameStart - 3).toByte()
                                    method = owner.getMethod(
                                        methodName(nameStart.toInt(), nameLength.toShort(), nameLength.toInt()),
                                        anyType, anyType, intType, intType, anyType, anyType,
                                        intType, intType, anyType, intType, anyType
                                    )
                                    cache.put(-1493086979, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val target = state.secondRow * width.code + state.secondColumn
                            val at = state.position
                            result[at] = table!![index]
                            result[at + 1] = table[target]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // Same row: each column moves one place left with wraparound; adding
                            // width - 1 before the modulo keeps the result non-negative. Example
                            // with width 5: column 0 becomes 4 and column 3 becomes 2.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width.code - 1) % width.code
                                val shiftedSecond = state.secondColumn
                                val at = state.position
                                result[at] = table!![firstRow * width.code + firstColumn]
                                result[at + 1] = table[secondRow * width.code + shiftedSecond]
                            } else {
                                // Different rows and columns: the two chars swap columns. Example
                                // with width 5, first at row 1 column 0 and second at row 3 column
                                // 4: the outputs are table[9] and table[15].
                                val target = secondRow * width.code + state.firstColumn
                                val at = state.position
                                result[at] = table!![firstRow * width.code + secondColumn]
                                result[at + 1] = table[target]
                            }
                        }
                    }
                    // The position moves two chars per pair, matching the two result slots written
                    // in each case.
                    state.position += 2
                }
            }
            // Every output char is XORed with 0x359a, including the odd tail char and chars from
            // identical pairs.
            for (index in 0 until length) {
                result[index] = (result[index].code xor 0x359a).toChar()
            }
            return String(result)
        }

        // Decodes characters from the code table through reflectively resolved transforms.
        private fun decodeChars(count: Int, mask: Char, offset: Int): String {
            val anyType = Any::class.java
            val intType = Int::class.javaPrimitiveType
            val longType = Long::class.javaPrimitiveType
            val state = CharDecodeState()
            // Two passes: the first computes one Long per character and the second narrows each
            // one to a char.
            val values = LongArray(count)
            state.position = 0
            while (state.position < count) {
                val position = state.position
                val step = parseTick + 43
                parseTock = step % 128
                step % 2
                val code = codeTable!![offset + position]
                // A reflective int-to-Long method maps the table char; the result then goes into a
                // four-argument transform together with the position, codeMultiplier and the mask
                // char's code.
                val mapped = try {
                    val args = arrayOf<Any?>(code.code)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache.get(-466585273)
                    if (method == null) {
                        val marker = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        val classIndex = 369 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val uptime = SystemClock.uptimeMillis()
                        method = (ReflectionRegistry.loadClass(marker, classIndex, 76 - uptime.compareTo(0L)) as Class<*>)
                            .getMethod("", intType)
                        cache.put(-466585273, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val scrambled = try {
                    val args = arrayOf<Any?>(mapped, state.position.toLong(), codeMultiplier, mask.code)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache.get(1534712855)
                    if (method == null) {
                        val owner = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            595 - View.resolveSize(0, 0),
                            74 - Gravity.getAbsoluteGravity(0, 0)
                        ) as Class<*>
                        method = owner.getMethod("", longType, longType, longType, intType)
                        cache.put(1534712855, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = scrambled
                // This call receives state twice and is the only step that moves state.position
                // forward in this loop.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache.get(-1192969669)
                    if (method == null) {
                        val cpuTime = android.os.Process.getElapsedCpuTime()
                        val owner = ReflectionRegistry.loadClass(
                            (52110 - cpuTime.compareTo(0L)).toChar(),
                            TextUtils.lastIndexOf("", '0') + 3420,
                            52 - Color.red(0)
                        ) as Class<*>
                        method = owner.getMethod(parseMethodName(0, 0, 13), anyType, anyType)
                        cache.put(-1192969669, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass reuses cache key -1192969669, so the position-advancing method found
            // in the first pass is not looked up again.
            val chars = CharArray(count)
            state.position = 0
            while (state.position < count) {
                val position = state.position
                val step = parseTick + 11
                parseTock = step % 128
                step % 2
                // toInt().toChar() keeps only the low 16 bits, so 0x12345L becomes the char
                // 0x2345.
                chars[position] = values[position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache.get(-1192969669)
                    if (method == null) {
                        val owner = ReflectionRegistry.loadClass(
                            (52109 - (ViewConfiguration.getFadingEdgeLength() shr 16)).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 3419,
                            52 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(parseMethodName(0, 0, 13), anyType, anyType)
                        cache.put(-1192969669, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(chars)
        }

        // Decodes shifted characters, then optionally rotates and reverses the result.
        private fun decodeShifted(reverse: Boolean, base: Int, text: String?, rotation: Int, count: Int): String {
            val anyType = Any::class.java
            val intType = Int::class.javaPrimitiveType
            val step = parseTick + 93
            parseTock = step % 128
            step % 2
            // count chars are read from text, so text must be at least count long whenever count
            // is above 0.
            val source = text?.toCharArray()
            val state = ShiftDecodeState()
            var chars = CharArray(count)
            state.position = 0
            while (state.position < count) {
                val position = state.position
                state.sourceChar = source!![position]
                // Adding base to the source char's code and converting back wraps at 16 bits; for
                // example base 174 and a char with code 10 give code 184.
                val shifted = (base + state.sourceChar.code).toChar()
                chars[position] = shifted
                // The shifted char stored above is replaced by the reflective transform of that
                // code with codeOffset, so only the transformed char survives in chars.
                val offset = codeOffset
                val decoded = try {
                    val args = arrayOf<Any?>(shifted.code, offset)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache.get(534455569)
                    if (method == null) {
                        val marker = (15948 - (android.os.Process.myPid() shr 22)).toChar()
                        val classIndex = TextUtils.lastIndexOf("", '0', 0) + 1922
                        val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionRegistry.loadClass(
                            marker,
                            classIndex,
                            77 - childPosition.compareTo(0L)
                        ) as Class<*>
                        method = owner.getMethod(parseMethodName(0, 0, 2), intType, intType)
                        cache.put(534455569, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                chars[position] = decoded
                // This call moves state.position forward; it shares cache key 707133035 with the
                // reverse loop below.
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = ReflectionRegistry.methodCache
                    var method = cache.get(707133035)
                    if (method == null) {
                        val owner = ReflectionRegistry.loadClass(
                            (57791 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            2454 - TextUtils.indexOf("", ""),
                            91 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        method = owner.getMethod(parseMethodName(0, 0, 0), anyType, anyType)
                        cache.put(707133035, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // A positive rotation turns the chars left by that many places: count 5 and rotation 2
            // turn "abcde" into "cdeab". Rotation 0 or below leaves them unchanged, and a rotation
            // above count makes System.arraycopy throw IndexOutOfBoundsException.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val tail = state.rotation
                System.arraycopy(copy, 0, chars, count - tail, tail)
                val head = state.rotation
                System.arraycopy(copy, head, chars, 0, count - head)
            }
            // Reversal runs after rotation, so the two steps are not interchangeable; "cdeab"
            // reversed becomes "baedc".
            if (reverse) {
                val reversed = CharArray(count)
                state.position = 0
                while (state.position < count) {
                    val position = state.position
                    // Position p takes the char from count - p - 1, so the first and last chars
                    // trade places.
                    reversed[position] = chars[count - position - 1]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache.get(707133035)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val owner = ReflectionRegistry.loadClass(
                                (threadTime.compareTo(-1L) + 57790).toChar(),
                                Color.alpha(0) + 2454,
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 91
                            ) as Class<*>
                            method = owner.getMethod(parseMethodName(0, 0, 0), anyType, anyType)
                            cache.put(707133035, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val reverseStep = parseTick + 77
                    parseTock = reverseStep % 128
                    reverseStep % 2
                }
                chars = reversed
            }
            return String(chars)
        }

        /**
         * Called by equals with args holding this and the other object; the result is returned as
         * Any and cast back to Boolean by the caller.
         */
        @JvmStatic
        fun equalsImpl(args: Array<Any?>, token: Int, tokenComplement: Int, identity: Int): Any {
            val self = args[0] as ResponseConsent
            val other = args[1]
            // The same reference is equal without comparing any fields.
            if (self === other) {
                val step = accessTock + 123
                accessTick = step % 128
                step % 2
                return true
            }
            // Fields are checked in declaration order: when all five match the result is true, and
            // a differing title or body ends in false.
            if (other is ResponseConsent) {
                if (self.consentId != other.consentId) {
                    val step = accessTock + 81
                    accessTick = step % 128
                    if (step % 2 != 0) {
                        return true
                    }
                } else if (self.consentTitle != other.consentTitle) {
                    val step = accessTick + 55
                    accessTock = step % 128
                    step % 2
                } else if (self.consentBody == other.consentBody) {
                    if (self.consentFooter != other.consentFooter) {
                        val step = accessTock + 29
                        accessTick = step % 128
                        return step % 2 != 0
                    }
                    if (self.consentLabel == other.consentLabel) {
                        return true
                    }
                }
            } else {
                // Anything that is not a ResponseConsent, null included, falls through to false.
                val step = accessTock + 85
                accessTick = step % 128
                step % 2
            }
            return false
        }

        /**
         * Parses a consent from an HTTP body: malformed JSON, or a top-level key whose value is
         * missing or not an array, ends in JSONException.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun fromJson(responseBody: ResponseBody): ResponseConsent {
            // ResponseBody.string() reads the whole body into memory and closes it, so a body can
            // be parsed only once.
            val json = JSONObject(responseBody.string())
            // optJSONObject(0) returns null when the array is empty or its first element is not an
            // object, rather than throwing.
            val consent = json.getJSONArray(
                decodeChars(
                    9 - SystemClock.currentThreadTimeMillis().compareTo(-1L),
                    (382 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
                    TextUtils.getTrimmedLength("")
                ).intern()
            ).optJSONObject(0)

            // optString returns an empty string for a missing key and converts non-string values
            // to their text, so absent fields become empty strings instead of failing the parse.
            val result = ResponseConsent(
                consentId = consent.optString(
                    decodeShifted(
                        false,
                        174 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        "",
                        (android.os.Process.myPid() shr 22) + 2,
                        1 - MotionEvent.axisFromString("")
                    ).intern()
                ),
                consentTitle = consent.optString(
                    decodeShifted(
                        false,
                        180 - KeyEvent.getModifierMetaStateMask().toByte(),
                        "",
                        KeyEvent.getModifierMetaStateMask().toByte() + 4,
                        5 - View.combineMeasuredStates(0, 0)
                    ).intern()
                ),
                consentBody = consent.optString(
                    decodeChars(
                        CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            .let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 } + 4,
                        TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            .let { if (it > 0.0f) 1 else if (it == 0.0f) 0 else -1 }.toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 8
                    ).intern()
                ),
                consentFooter = consent.optString(
                    decodeShifted(
                        false,
                        KeyEvent.keyCodeFromString("") + 179,
                        "",
                        9 - (ViewConfiguration.getTapTimeout() shr 16),
                        ExpandableListView.getPackedPositionChild(0L) + 15
                    ).intern()
                ),
                consentLabel = consent.optString(
                    decodeShifted(
                        true,
                        TextUtils.indexOf("", "") + 179,
                        "",
                        Color.alpha(0) + 3,
                        View.MeasureSpec.getSize(0) + 11
                    ).intern()
                )
            )
            // Only the build counters change here; the parsed result is returned unchanged.
            val step = buildTick + 121
            buildTock = step % 128
            step % 2
            return result
        }
    }

    fun getConsentId(): String {
        // Both counter writes start from the accessTick read here, so the second write wins: with
        // accessTick 0, accessTock ends at 17.
        val tick = accessTick
        val step = tick + 9
        accessTock = step % 128
        step % 2
        val id = this.consentId
        val after = tick + 17
        accessTock = after % 128
        after % 2
        return id
    }

    fun getConsentTitle(): String {
        val step = accessTick + 11
        accessTock = step % 128
        val title: String
        if (step % 2 == 0) {
            title = this.consentTitle
            39 / 0
        } else {
            title = this.consentTitle
        }
        return title
    }

    fun getConsentBody(): String {
        var tock = accessTock
        val step = tock + 85
        accessTick = step % 128
        val body: String
        if (step % 2 != 0) {
            body = this.consentBody
            81 / 0
        } else {
            body = this.consentBody
        }
        tock += 61
        accessTick = tock % 128
        if (tock % 2 != 0) {
            0 / 0
        }
        return body
    }

    override fun hashCode(): Int {
        // The counter update does not affect the hash, which depends only on the five fields.
        val step = accessTick + 43
        accessTock = step % 128
        step % 2
        // Folds the field hashes in declaration order with multiplier 31, so two consents whose
        // fields are all equal, which equalsImpl reports as equal, also share a hash. For example,
        // field hashes 1, 2, 3, 4, 5 give (((1*31+2)*31+3)*31+4)*31+5.
        var hash = this.consentId.hashCode()
        hash = 31 * hash + this.consentTitle.hashCode()
        hash = 31 * hash + this.consentBody.hashCode()
        hash = 31 * hash + this.consentFooter.hashCode()
        hash = 31 * hash + this.consentLabel.hashCode()
        val after = accessTick + 69
        accessTock = after % 128
        after % 2
        return hash
    }

    override fun equals(other: Any?): Boolean {
        return equalsImpl(arrayOf(this, other), -259828864, 259828864, System.identityHashCode(this)) as Boolean
    }

    override fun toString(): String {
        // Builds id, title, body, footer and label with a separator decoded before each and a
        // trailing part at the end; 146 is only the starting capacity and the builder grows if the
        // text is longer. The trailing part decodes a two-int array, which decodeBlocks treats as
        // a single 64-bit block.
        val text = StringBuilder(146)
            .append(decodeBlocks(intArrayOf(), 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).intern())
            .append(this.consentId)
            .append(decodeBlocks(intArrayOf(), 8 - (android.os.Process.myPid() shr 22)).intern())
            .append(this.consentTitle)
            .append(decodeBlocks(intArrayOf(), ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 7).intern())
            .append(this.consentBody)
            .append(
                decodePairs(
                    "",
                    (ViewConfiguration.getTouchSlop() shr 8) + 17,
                    (TextUtils.getOffsetAfter("", 0) + 29).toByte()
                ).intern()
            )
            .append(this.consentFooter)
            .append(decodeBlocks(intArrayOf(), 14 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).intern())
            .append(this.consentLabel)
            .append(decodeBlocks(intArrayOf(766532439, -1565436583), 1 - View.getDefaultSize(0, 0)).intern())
            .toString()
        // The text is fixed before this counter update, which leaves it unchanged.
        val step = accessTick + 45
        accessTock = step % 128
        step % 2
        return text
    }
}
