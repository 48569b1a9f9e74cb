/*
 * Maps an HTTP response body to an object holding one boolean, and turns that object back into
 * text. The companion serves as the ResponseMapper: map calls decodeJson, which parses the body as
 * JSON, gets the key name from decodeBlocks and reads a boolean under it. toString places the flag
 * between two strings that decodeString rebuilds from static tables. The companion's init fills
 * those tables and keys before any decode routine reads them. The access, round, block and map
 * counter pairs are stepped modulo 128 on each call and are read only by one another.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.BlockCipherState
import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.ReflectionLoader

import java.io.IOException
import java.lang.reflect.Method

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

/**
 * Immutable holder for the parsed flag. The companion supplies both the mapping from a response
 * body and the string routines toString uses.
 */
class ResponseSignDocument(private val result: Boolean) {

    fun getResult(): Boolean {
        // Returns the stored flag unchanged but steps both access counters modulo 128 around the
        // read. Example: with accessParity at 1, step is 112, accessCounter becomes 112, next is
        // 205 and accessParity becomes 77.
        val step = accessParity + 111
        val counter = step % 128
        accessCounter = counter
        val result = this.result
        val next = counter + 93
        accessParity = next % 128
        return result
    }

    override fun toString(): String {
        val result = this.result
        val builder = StringBuilder(35)
        // The two decodeString calls get their arguments from fixed constants combined with
        // Android queries made on fixed zero or empty inputs.
        val seed = 1614269292 - Gravity.getAbsoluteGravity(0, 0)
        val shift = ((ViewConfiguration.getPressedStateDuration() shr 16) + 71).toShort()
        val start = 539252900 - KeyEvent.getDeadChar(0, 0)
        val lengthSeed = KeyEvent.getDeadChar(0, 0) + 16
        val mask = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte()
        // A one-element array that decodeString fills. decodeString always writes out[0] before it
        // returns normally, so the String cast below relies on the call not throwing.
        val out = arrayOfNulls<Any>(1)
        decodeString(seed, shift, start, lengthSeed, mask, out)
        // Builds prefix + flag. The builder capacity of 35 is only an initial size and grows if
        // the text is longer.
        val prefixed = builder.append((out[0] as String).intern()).append(result)
        val suffixSeed = 1614269251 - TextUtils.getCapsMode("", 0, 0)
        val suffixShift = (View.MeasureSpec.getMode(0) - 22).toShort()
        val suffixStart = 539252928 - TextUtils.indexOf("", "")
        val suffixLengthSeed = -12 - View.resolveSize(0, 0)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // Turns the sign of the fraction into a mask of -1, 0 or 1. decodeString XORs this mask
        // into each character step after the first.
        val suffixMask = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toByte()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeString(suffixSeed, suffixShift, suffixStart, suffixLengthSeed, suffixMask, suffixOut)
        val text = prefixed.append((suffixOut[0] as String).intern()).toString()
        // Only accessCounter is written here. accessParity keeps the value that getResult last
        // left in it.
        val step = accessParity + 67
        accessCounter = step % 128
        return text
    }

    /**
     * Because the companion implements ResponseMapper, the class name itself serves as the mapper
     * for this response type. All fields below are shared static state with no synchronization.
     */
    companion object : ResponseMapper<ResponseSignDocument> {
        /**
         * Table entries and keys are XORed with this 64-bit constant and then narrowed to Int,
         * Short or Byte, so only its low bits affect any result.
         */
        private const val XOR_KEY = -0x531D2E90BDE9184FL

        /**
         * Source table for decodeName. Characters after the first are derived from it by
         * subtraction.
         */
        private var nameBytes: ByteArray? = null
        /**
         * Its lowest bit picks the base that the byte-helper lookup in decodeString passes to
         * decodeName.
         */
        private var nameSeed = 0
        /**
         * XORed with XOR_KEY to offset table-derived lengths. It is also passed with lengthSeed to
         * the length helper.
         */
        private var valueKey = 0
        /**
         * Passed with start to the index helper. In the short-table path it is XORed into the
         * start index.
         */
        private var offsetKey = 0
        /**
         * Passed to the reflected helper that produces the first character of each decodeString
         * result.
         */
        private var builderKey = 0
        /**
         * Fallback table decodeString reads when encodedBytes is null.
         */
        private var encodedShorts: ShortArray? = null
        /**
         * Preferred table for decodeString. When it is non-null, lengths and characters are read
         * from it instead of encodedShorts.
         */
        private var encodedBytes: ByteArray? = null
        /**
         * Stepped modulo 128 throughout decodeString. Its parity picks the starting-index formula
         * there.
         */
        private var roundCounter = 0
        private var roundParity = 0
        /**
         * Stepped by getResult and toString.
         */
        private var accessCounter = 0
        private var accessParity = 0

        /**
         * Source table for decodeCompanionName.
         */
        private var companionNameBytes: ByteArray? = null
        private var companionNameSeed = 0
        /**
         * Stepped modulo 128 by decodeBlocks on each key pass, block and round.
         */
        private var blockCounter = 0
        private var blockParity = 0
        /**
         * Stepped by map and decodeJson. Their combined steps keep mapCounter even from one call
         * to the next.
         */
        private var mapCounter = 0
        private var mapParity = 0
        /**
         * Raw key material for decodeBlocks. Each entry goes through a reflected one-int helper
         * before it becomes a round key.
         */
        private var cipherKeys: IntArray? = null

        /**
         * Tables and keys are assigned before any decoding, so the later lazy decode calls find
         * them non-null. Both members of each counter pair start at 0 and 1.
         */
        init {
            initNameBytes()
            roundCounter = 0
            roundParity = 1
            accessCounter = 0
            accessParity = 1
            initKeys()
            // Here accessParity is 1, so step is 40 and accessCounter becomes 40. Since 40 is
            // even, the branch below is skipped.
            val step = accessParity + 39
            accessCounter = step % 128
            if (step % 2 != 0) {
                val unreachable = 32 / 0
            }
            initCompanionNameBytes()
            blockCounter = 0
            blockParity = 1
            mapCounter = 0
            mapParity = 1
            cipherKeys = intArrayOf()
        }

        // Builds a reflective method name from the name table.
        private fun decodeName(base: Short, offset: Int, size: Short): String {
            // The output holds 1 - 2*size bytes and the loop returns when index reaches -2*size.
            // With size 0, as every caller passes, the single byte comes from base alone and the
            // table is never indexed.
            val doubled = size * 2
            val table = nameBytes
            var position = offset * 2 + 4
            var current = 101 - base * 4
            val decoded = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            // Only when no table is set does the position fold into the starting value.
            if (table == null) {
                current = -current + position++
            }
            while (true) {
                // Each later byte is the previous value minus the next table entry, read from
                // offset*2 + 4 onward.
                decoded[index] = current.toByte()
                if (index == last) {
                    // String(bytes, hibyte) with hibyte 0 maps each byte to the char with the same
                    // low eight bits and a zero high byte.
                    return java.lang.String(decoded, 0).toString()
                }
                index++
                val next = table!![position]
                position++
                current = -next + current
            }
        }

        /**
         * Sets the keys decodeString reads. Calling it again after init would replace them for
         * every later decode.
         */
        internal fun initKeys() {
            offsetKey = -1647492883
            valueKey = 1108797372
            builderKey = -572599465
            encodedBytes = byteArrayOf()
        }

        // Decodes an obfuscated string into out[0].
        private fun decodeString(builderSeed: Int, shift: Short, start: Int, lengthSeed: Int, mask: Byte, out: Array<Any?>) {
            // state carries index, current, previous and position between the reflected
            // first-character helper and the loop that follows.
            val state = CharDecoderState()
            val builder = StringBuilder()
            val lengthKey = valueKey
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthKey
                args[0] = lengthSeed
                val cache = ReflectionLoader.methodCache
                var method = cache.get(-1004482497)
                if (method == null) {
                    val touchChar = (10527 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val type = ReflectionLoader.loadClass(
                        touchChar,
                        3158 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                        (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1) + 38
                    ) as Class<*>
                    val nameBase: Byte = 0
                    val nameOffset: Byte = nameBase
                    val name = decodeName(nameBase.toShort(), nameOffset.toInt(), nameOffset.toShort())
                    method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache.put(-1004482497, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Rethrows the underlying cause, so an exception thrown inside the invoked helper
                // surfaces itself rather than wrapped. Other failures such as a missing method
                // have no cause and are rethrown as they are.
                throw e.cause ?: e
            }
            // A helper result of -1 sends the length lookup into the tables. Any other value is
            // used directly as the length.
            val encoded = if (length == -1) 1 else 0
            if (encoded != 0) {
                // Runs each byte through a reflected one-int helper into a local copy. The field
                // itself keeps its original contents.
                var bytes = encodedBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val step = roundCounter + 15
                        roundParity = step % 128
                        val value = bytes[index]
                        val decodedValue = try {
                            val args = arrayOf<Any?>(value.toInt())
                            val cache = ReflectionLoader.methodCache
                            var method = cache.get(-1821163606)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val keyChar = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 10527).toChar()
                                val classIndex = TextUtils.indexOf("", "", 0, 0) + 3157
                                val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val type = ReflectionLoader.loadClass(
                                    keyChar,
                                    classIndex,
                                    38 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1)
                                ) as Class<*>
                                val nameBase = (nameSeed and 1).toByte()
                                val nameOffset = (nameBase - 1).toByte()
                                method = type.getMethod(
                                    decodeName(nameBase.toShort(), nameOffset.toInt(), nameOffset.toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(-1821163606, method)
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[index] = decodedValue
                    }
                    bytes = decoded
                }
                // bytes is non-null here exactly when encodedBytes is, so this picks the byte
                // table over encodedShorts.
                if (bytes != null) {
                    val table = encodedBytes
                    val indexKey = offsetKey
                    val tableIndex = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexKey
                        args[0] = start
                        val cache = ReflectionLoader.methodCache
                        var method = cache.get(-1004482497)
                        if (method == null) {
                            val uptime = SystemClock.uptimeMillis()
                            val type = ReflectionLoader.loadClass(
                                (10528 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3157,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 38
                            ) as Class<*>
                            val nameBase: Byte = 0
                            val nameOffset: Byte = nameBase
                            val name = decodeName(nameBase.toShort(), nameOffset.toInt(), nameOffset.toShort())
                            method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache.put(-1004482497, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The table entry and valueKey are each XORed with XOR_KEY and then narrowed,
                    // so the length falls in -128..127. Any result of zero or below yields an
                    // empty string.
                    length = ((table!![tableIndex].toLong() xor XOR_KEY).toInt().toByte() +
                            (valueKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // The short table is indexed at start plus offsetKey XOR XOR_KEY, and the sum
                    // is narrowed to a Short.
                    length = ((encodedShorts!![start + (offsetKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort() +
                            (valueKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            // No characters are produced unless the length is positive. out[0] still receives the
            // builder's contents.
            if (length > 0) {
                // The parity of step chooses the starting-index formula. Example: with roundParity
                // 1, step is 108, which is even, so the index becomes start + length - 2 plus the
                // XORed offsetKey.
                val step = roundParity + 107
                roundCounter = step % 128
                val index: Int
                val extra: Int
                if (step % 2 != 0) {
                    index = ((start shr length) - 2) / (offsetKey * -5988994278668965967L).toInt()
                    extra = if (encoded == 0) 0 else 1
                } else {
                    index = start + length - 2 + (offsetKey.toLong() xor XOR_KEY).toInt()
                    extra = if (encoded == 0) 0 else 1
                }
                // extra adds 1 in the table-length case. The loop reads with state.index--, so
                // characters come from consecutive entries walking backward.
                state.index = index + extra
                val builderKeyValue = builderKey
                // A reflected four-argument helper receives the state, seed, key and builder.
                // After it returns, state.current is appended as the first character.
                val target = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = builderKeyValue
                    args[1] = builderSeed
                    args[0] = state
                    val cache = ReflectionLoader.methodCache
                    var method = cache.get(-1853122196)
                    if (method == null) {
                        val type = ReflectionLoader.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 17298).toChar(),
                            222 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            TextUtils.indexOf("", '0', 0) + 76
                        ) as Class<*>
                        method = type.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache.put(-1853122196, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // This XORed copy only decides hasBytes. The loop below reads encodedBytes
                // directly and XORs each entry itself.
                var bytes = encodedBytes
                if (bytes != null) {
                    val xorStep = roundCounter + 81
                    roundParity = xorStep % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    var position = 0
                    while (position < size) {
                        decoded[position] = (bytes[position].toLong() xor XOR_KEY).toInt().toByte()
                        position++
                        val loopStep = roundParity + 15
                        roundCounter = loopStep % 128
                    }
                    bytes = decoded
                }
                val hasBytes = if (bytes != null) 1 else 0
                state.position = 1
                // Runs positions 1 through length - 1, so together with the first character the
                // result holds exactly length chars.
                while (state.position < length) {
                    var counter = roundCounter
                    val next = counter + 11
                    var parityStep = next % 128
                    roundParity = parityStep
                    if (hasBytes != 0) {
                        val value = (encodedBytes!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        // Each character is the previous one plus ((entry + shift) narrowed to a
                        // byte, XOR mask). Example: previous 65, entry 3, shift 2 and mask 0 give
                        // 70. Narrowing wraps, so 120 + 10 becomes -126.
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                        counter += 11
                        roundParity = counter % 128
                    } else {
                        val value = (encodedShorts!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        // The short path works the same way, but the sum wraps at 16 bits instead
                        // of 8.
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                        parityStep += 33
                        roundCounter = parityStep % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.position++
                }
            }
            // Written on every path that returns normally, including the empty one.
            out[0] = builder.toString()
        }

        internal fun initNameBytes() {
            nameBytes = byteArrayOf()
            nameSeed = 95
        }

        // Builds a reflective method name from the companion's name table.
        private fun decodeCompanionName(base: Int, offset: Int, size: Byte): String {
            // The output holds base*3 + 1 bytes. With base 0, as every caller passes, one byte
            // derived from offset is returned and the table is never read.
            var current = offset + 66
            var position = 3 - size * 3
            val length = base * 3
            val table = companionNameBytes
            val decoded = ByteArray(length + 1)
            var index = 0
            if (table == null) {
                current = -current + position
            }
            while (true) {
                position++
                decoded[index] = current.toByte()
                if (index == length) {
                    return java.lang.String(decoded, 0).toString()
                }
                index++
                current = -table!![position] + current
            }
        }

        // Decodes an obfuscated string from cipher blocks into out[0].
        private fun decodeBlocks(data: IntArray, length: Int, out: Array<Any?>) {
            // Each input int becomes two chars, so chars holds twice data.size. Only the first
            // length of them are returned.
            val state = BlockCipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size * 2)
            // This pass runs each cipher key through a reflected one-int helper, but only the size
            // of the result is used afterward.
            var keys = cipherKeys
            if (keys != null) {
                val step = blockParity + 121
                blockCounter = step % 128
                val size = keys.size
                val decoded = IntArray(size)
                for (index in 0 until size) {
                    val value = keys[index]
                    val decodedValue = try {
                        val args = arrayOf<Any?>(value)
                        val cache = ReflectionLoader.methodCache
                        var method = cache.get(474898287)
                        if (method == null) {
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val minVolume = AudioTrack.getMinVolume()
                            val type = ReflectionLoader.loadClass(
                                (1 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)).toChar(),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 1320,
                                ExpandableListView.getPackedPositionChild(0L) + 77
                            ) as Class<*>
                            val nameBase: Byte = 0
                            val nameOffset: Byte = nameBase
                            method = type.getMethod(
                                decodeCompanionName(nameBase.toInt(), nameOffset.toInt(), nameOffset),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(474898287, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedValue
                }
                keys = decoded
            }
            val size = keys!!.size
            val roundKeys = IntArray(size)
            // A second identical pass produces the values that are actually copied into roundKeys.
            // cipherKeys itself is never changed.
            var keyCopy = cipherKeys
            if (keyCopy != null) {
                val step = blockParity + 31
                blockCounter = step % 128
                val copySize = keyCopy.size
                val decoded = IntArray(copySize)
                for (index in 0 until copySize) {
                    val value = keyCopy[index]
                    val decodedValue = try {
                        val args = arrayOf<Any?>(value)
                        val cache = ReflectionLoader.methodCache
                        var method = cache.get(474898287)
                        if (method == null) {
                            val keyChar = TextUtils.getOffsetBefore("", 0).toChar()
                            val classIndex = 1320 - ExpandableListView.getPackedPositionType(0L)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val type = ReflectionLoader.loadClass(
                                keyChar,
                                classIndex,
                                76 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val nameBase: Byte = 0
                            val nameOffset: Byte = nameBase
                            method = type.getMethod(
                                decodeCompanionName(nameBase.toInt(), nameOffset.toInt(), nameOffset),
                                Int::class.javaPrimitiveType
                            )
                            cache.put(474898287, method)
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[index] = decodedValue
                }
                keyCopy = decoded
            }
            // The rounds below read roundKeys[0..17], so at least 18 keys are needed.
            System.arraycopy(keyCopy, 0, roundKeys, 0, size)
            state.offset = 0
            // Each block reads data[offset] and data[offset + 1], so data needs an even length.
            // The local offset++ leaves state.offset untouched; the loop moves on only through the
            // helper called at the end of each block.
            while (true) {
                var offset = state.offset
                if (offset < data.size) {
                    val step = blockParity + 113
                    blockCounter = step % 128
                    val word = data[offset]
                    val high = (word shr 16).toChar()
                    block[0] = high
                    val low = word.toChar()
                    block[1] = low
                    val nextHigh = (data[offset + 1] shr 16).toChar()
                    block[2] = nextHigh
                    offset++
                    val nextLow = data[offset].toChar()
                    block[3] = nextLow
                    // Builds the two 32-bit halves, each from a high and a low 16-bit char.
                    state.left = (high.code shl 16) + low.code
                    state.right = (nextHigh.code shl 16) + nextLow.code
                    // The return value is not used, so any effect on later blocks must come
                    // through roundKeys itself. Because of this, the order of the blocks matters.
                    BlockCipherState.transformKeys(roundKeys)
                    // Sixteen Feistel rounds: the left half is XORed with round key i and mixed,
                    // the helper combines the result, and then the halves swap.
                    for (round in 0 until 16) {
                        val roundStep = blockParity + 109
                        blockCounter = roundStep % 128
                        state.left = state.left xor roundKeys[round]
                        val mixed = BlockCipherState.mix(state.left)
                        val swapped = try {
                            val args = arrayOfNulls<Any>(4)
                            args[3] = state
                            args[2] = state
                            args[1] = mixed
                            args[0] = state
                            val cache = ReflectionLoader.methodCache
                            var method = cache.get(-1013640750)
                            if (method == null) {
                                val type = ReflectionLoader.loadClass(
                                    (35607 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 3064,
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 45
                                ) as Class<*>
                                val nameBase: Byte = 0
                                val nameOffset = (nameBase + 2).toByte()
                                method = type.getMethod(
                                    decodeCompanionName(nameBase.toInt(), nameOffset.toInt(), (nameOffset - 2).toByte()),
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache.put(-1013640750, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        state.left = state.right
                        state.right = swapped
                    }
                    val left = state.left
                    val right = state.right
                    // After the rounds, keys 16 and 17 are applied crosswise, which also undoes
                    // the last swap.
                    val newRight = left xor roundKeys[16]
                    state.right = newRight
                    val newLeft = right xor roundKeys[17]
                    state.left = newLeft
                    // Writes each half back high char first, matching the order in which the block
                    // was read.
                    block[0] = (newLeft ushr 16).toChar()
                    block[1] = newLeft.toChar()
                    block[2] = (newRight ushr 16).toChar()
                    block[3] = newRight.toChar()
                    BlockCipherState.transformKeys(roundKeys)
                    val blockOffset = state.offset
                    // Chars go to twice state.offset. Blocks therefore fill the output without
                    // gaps only if state.offset advances by two per block.
                    chars[blockOffset * 2] = block[0]
                    chars[blockOffset * 2 + 1] = block[1]
                    chars[blockOffset * 2 + 2] = block[2]
                    chars[blockOffset * 2 + 3] = block[3]
                    try {
                        val args = arrayOf<Any?>(state, state)
                        val cache = ReflectionLoader.methodCache
                        var method = cache.get(-278293577)
                        if (method == null) {
                            val type = ReflectionLoader.loadClass(
                                ((android.os.Process.myTid() shr 22) + 6017).toChar(),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1396,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 98
                            ) as Class<*>
                            val nameBase: Byte = 0
                            method = type.getMethod(
                                decodeCompanionName(nameBase.toInt(), (nameBase.toInt() or 7).toByte().toInt(), nameBase),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(-278293577, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    // length must not exceed chars.size, or the String constructor throws.
                    out[0] = String(chars, 0, length)
                    return
                }
            }
        }

        /**
         * Resets the table and seed used by decodeCompanionName.
         */
        internal fun initCompanionNameBytes() {
            companionNameBytes = byteArrayOf()
            companionNameSeed = 122
        }

        /**
         * ResponseBody.string() reads the whole body and closes it, so the body cannot be read
         * again afterward. getBoolean throws JSONException when the key is missing or its value is
         * not a boolean or the text true/false.
         */
        @Throws(IOException::class, JSONException::class)
        private fun decodeJson(body: ResponseBody): ResponseSignDocument {
            val json = JSONObject(body.string())
            val data = intArrayOf()
            // The key length is a platform value shifted right by 16, plus 7.
            val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7
            val out = arrayOfNulls<Any>(1)
            decodeBlocks(data, length, out)
            val value = json.getBoolean((out[0] as String).intern())
            val document = ResponseSignDocument(value)
            // This write to mapParity is overwritten as soon as map continues.
            val step = mapCounter + 29
            mapParity = step % 128
            return document
        }

        override fun map(body: ResponseBody): ResponseSignDocument {
            // Example from startup, with mapCounter at 0: step is 81, so parity is 1 and the first
            // branch is skipped. decodeJson then sets mapParity to 29, next is 148 and mapCounter
            // becomes 20, which is even. mapCounter keeps rising by 20 modulo 128, so it stays
            // even and neither branch is ever entered. If decodeJson throws, mapCounter is left
            // unchanged.
            val step = mapCounter + 81
            mapParity = step % 128
            val parity = step % 2
            val document = decodeJson(body)
            if (parity == 0) {
                val unreachable = 46 / 0
            }
            val next = mapParity + 119
            mapCounter = next % 128
            if (next % 2 != 0) {
                val unreachable = 51 / 0
            }
            return document
        }
    }
}
