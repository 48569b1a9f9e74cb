/*
 * Turns a JSON array of screen objects into DynamicForms.Screen values, each holding an id, a
 * repeat flag and a list of questions. Every JSON key name is produced at runtime. decryptString
 * runs a keyed character stream over its inputs, and decodeBlocks runs a 16-round Feistel network
 * over packed int pairs. Both hand their string back through a one-element result array, which the
 * caller casts to String and interns. Both decoders call helper methods found by reflection
 * through ThemeConfig.loadClass and memoised in ThemeConfig.methodCache under fixed int keys, with
 * decodeName building the reflected method names from the encodedBytes table.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.BlockState
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ThemeConfig
import com.telrofen.welcome_sdk.modules.DynamicForms
import java.lang.reflect.Method
import org.json.JSONArray

@Keep
class DynamicFormsResponseParser {
    companion object {

        @JvmStatic
        fun parseDynamicFormsJsonArray(responseArray: JSONArray): List<DynamicForms.Screen> {
            return parseScreens(responseArray)
        }

        /**
         * Emits one Screen per array element in order, so the output keeps the input's order and
         * length. Missing keys fall back to optString's empty string and optBoolean's false. A
         * non-object element makes getJSONObject throw JSONException, which aborts the whole
         * parse.
         */
        fun parseScreens(responseArray: JSONArray): List<DynamicForms.Screen> {
            val screens = mutableListOf<DynamicForms.Screen>()
            for (screenIndex in 0 until responseArray.length()) {
                val screenResponse = responseArray.getJSONObject(screenIndex)

                // The key char and addend for decryptString are platform values shifted or
                // compared down to small terms and added to a fixed offset; the decoded key name
                // lands in idResult[0].
                val idKeyChar = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 8877).toChar()
                val idKeyAddend = (ViewConfiguration.getLongPressTimeout() shr 16) + 1442740062
                val idResult = arrayOfNulls<Any>(1)
                decryptString("", idKeyChar, "", "", idKeyAddend, idResult)
                // intern() returns the canonical String for the decoded key; the screen id is
                // empty when the key is absent.
                val screenId = screenResponse.optString((idResult[0] as String).intern())

                val repeatResult = arrayOfNulls<Any>(1)
                // The second argument to decodeBlocks is the number of chars it keeps from its
                // decoded output.
                decodeBlocks(intArrayOf(), 9 - (ViewConfiguration.getJumpTapTimeout() shr 16), repeatResult)
                val repeat = screenResponse.optBoolean((repeatResult[0] as String).intern())

                val questions = mutableListOf<DynamicForms.Screen.Question>()
                val questionsKeyChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                // The packed position is reduced to its sign, so -1, 0 or 1 is added to the base
                // addend.
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val questionsKeyAddend =
                    (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 9781612
                val questionsResult = arrayOfNulls<Any>(1)
                decryptString("", questionsKeyChar, "", "", questionsKeyAddend, questionsResult)
                val questionsArray = screenResponse.optJSONArray((questionsResult[0] as String).intern())
                // A screen without a questions array still yields a Screen, with an empty question
                // list.
                if (questionsArray != null) {
                    for (questionIndex in 0 until questionsArray.length()) {
                        val questionResponse = questionsArray.getJSONObject(questionIndex)
                        val typeResult = arrayOfNulls<Any>(1)
                        decodeBlocks(intArrayOf(), 9 - (ViewConfiguration.getScrollBarSize() shr 8), typeResult)
                        val inputType = DynamicForms.InputType.fromString(
                            questionResponse.optString((typeResult[0] as String).intern())
                        )
                        // Questions whose type string InputType.fromString maps to null are
                        // dropped silently, so the question list can be shorter than the JSON
                        // array.
                        if (inputType != null) {
                            val predefinedResult = arrayOfNulls<Any>(1)
                            decodeBlocks(intArrayOf(), 22 - Color.alpha(0), predefinedResult)
                            // Unlike inputType, predefinedInputType is passed on exactly as
                            // fromString returns it, with no null check.
                            val predefinedInputType = DynamicForms.PredefinedInputType.fromString(
                                questionResponse.optString((predefinedResult[0] as String).intern())
                            )

                            val questionIdKeyChar = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            val questionIdKeyAddend = -1 - MotionEvent.axisFromString("")
                            val questionIdResult = arrayOfNulls<Any>(1)
                            decryptString("", questionIdKeyChar, "", "", questionIdKeyAddend, questionIdResult)
                            val id = questionResponse.optString((questionIdResult[0] as String).intern())

                            // The same sign reduction is used here: the result of complexToFloat
                            // becomes an addend of -1, 0 or 1.
                            val titleKeyChar = TextUtils.indexOf("", "").toChar()
                            val complexValue = TypedValue.complexToFloat(0)
                            val titleKeyAddend =
                                if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1
                            val titleResult = arrayOfNulls<Any>(1)
                            decryptString("", titleKeyChar, "", "", titleKeyAddend, titleResult)
                            val title = questionResponse.optString((titleResult[0] as String).intern())

                            // Constructor order is id, title, inputType, predefinedInputType.
                            questions.add(
                                DynamicForms.Screen.Question(id, title, inputType, predefinedInputType)
                            )
                        }
                    }
                }
                // A fresh question list is built for each element, so no two screens share one.
                screens.add(DynamicForms.Screen(screenId, repeat, questions))
            }
            return screens
        }

        /**
         * decodeName reads this table as a running sum: each byte after the first output char is
         * added to the previous char.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()
        /**
         * decodeName's first argument is derived from this value through shifts and masks, such as
         * decodeShift ushr 2 and decodeShift and 0xf.
         */
        private val decodeShift = 215
        /**
         * keyMask, keyOffset1 and keyOffset2 each enter decryptString's output xor after being
         * xored with the same 64-bit constant. None of them change, so their combined term is the
         * same for every character.
         */
        private val keyMask = 4042199424026152487L
        private val keyOffset1 = 1406180430
        private val keyOffset2 = '\u9c4e'
        /**
         * decodeBlocks passes these words one by one through a reflected int-to-int helper to
         * build its round keys. The table needs at least 18 entries, because the network reads
         * roundKeys[0] through roundKeys[17].
         */
        private var keyTable: IntArray? = intArrayOf()

        // Builds a reflected method name from the encoded byte table
        private fun decodeName(first: Byte, second: Byte, third: Byte): String {
            // Output length is 1 - 2*third and the table start is 4 - 2*second. With third 0 the
            // length is 1, and the loop returns after writing the first byte without reading the
            // table.
            var position = 4 - second * 2
            val source = encodedBytes
            val length = 1 - third * 2
            var current = first + 66
            val bytes = ByteArray(length)
            var written: Int
            // With a null table the start moves one step and the running value grows by the
            // length; otherwise both stay as set.
            if (source == null) {
                position++
                current += length
                written = 0
            } else {
                written = 0
            }
            while (true) {
                val next = written + 1
                bytes[written] = current.toByte()
                // The loop stops once length bytes are written, so a length of n reads n - 1 table
                // bytes.
                if (next == length) {
                    // each byte becomes one char with a zero high byte
                    return String(CharArray(length) { (bytes[it].toInt() and 0xff).toChar() })
                }
                val step = source!![position]
                position++
                current += step
                written = next
            }
        }

        /**
         * Decodes dataText one char at a time into result[0]. keyText and seedText are copied into
         * working arrays that the loop overwrites, after seed[0] is xored with xorKey and addend
         * is added to key[2]. The key therefore needs at least three chars. The seed needs at
         * least four once dataText has four or more chars, because it is indexed by index % 4.
         */
        private fun decryptString(
            keyText: String?,
            xorKey: Char,
            dataText: String?,
            seedText: String?,
            addend: Int,
            result: Array<Any?>
        ) {
            val seedSource = seedText?.toCharArray()
            val data = dataText?.toCharArray()
            val keySource = keyText?.toCharArray()
            // CipherState carries index and the values the reflected helpers read and write; the
            // loop uses index as the output position and current as the next seed char.
            val state = CipherState()
            val seedLength = seedSource!!.size
            val seed = CharArray(seedLength)
            val keyLength = keySource!!.size
            val key = CharArray(keyLength)
            System.arraycopy(seedSource, 0, seed, 0, seedLength)
            System.arraycopy(keySource, 0, key, 0, keyLength)
            seed[0] = (seed[0].code xor xorKey.code).toChar()
            key[2] = (key[2].code + addend).toChar()
            val dataLength = data!!.size
            val out = CharArray(dataLength)
            state.index = 0
            while (state.index < dataLength) {
                // Each helper is looked up only once. On a cache miss, the holder class comes from
                // ThemeConfig.loadClass and the method from getMethod with a decodeName name. The
                // method is then stored under its fixed key, so later characters and later calls
                // skip reflection.
                val firstIndex = try {
                    val cache = ThemeConfig.methodCache
                    var method = cache[-1905834742]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val holder = ThemeConfig.loadClass(
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            Color.alpha(0) + 869,
                            79 - View.MeasureSpec.getSize(0)
                        ) as Class<*>
                        method = holder.getMethod(decodeName((decodeShift ushr 2).toByte(), 0, 0), Any::class.java)
                        cache[-1905834742] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    // Reflection wraps a helper's own exception in InvocationTargetException;
                    // rethrowing the cause lets callers see the original exception, or e itself
                    // when there is no cause.
                    throw e.cause ?: e
                }
                // The second helper yields secondIndex, the slot this step rewrites in both key
                // and seed.
                val secondIndex = try {
                    val cache = ThemeConfig.methodCache
                    var method = cache[1808040764]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val holder = ThemeConfig.loadClass(
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            2043 - View.resolveSize(0, 0),
                            Color.alpha(0) + 32
                        ) as Class<*>
                        method = holder.getMethod(decodeName(51, 0, 0), Any::class.java)
                        cache[1808040764] = method
                    }
                    (method as Method).invoke(null, state) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The third helper gets the state, the seed char at index % 4 scaled by 32718, and
                // key[firstIndex]. Its return value is ignored, so it acts only through the state.
                val firstProduct = seed[state.index % 4].code * 32718
                val keyChar = key[firstIndex]
                try {
                    val cache = ThemeConfig.methodCache
                    var method = cache[1278871097]
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val holder = ThemeConfig.loadClass(
                            (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar(),
                            (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1) + 1812,
                            View.getDefaultSize(0, 0) + 34
                        ) as Class<*>
                        method = holder.getMethod(
                            decodeName(54, 0, 0),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[1278871097] = method
                    }
                    (method as Method).invoke(null, state, firstProduct, keyChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val secondProduct = seed[secondIndex].code * 32718
                val otherChar = key[firstIndex]
                // The fourth helper combines the scaled seed[secondIndex] with a key char into a
                // new Char that replaces key[secondIndex], so the key changes as the text is
                // decoded.
                val mixedChar = try {
                    val cache = ThemeConfig.methodCache
                    var method = cache[-1206062489]
                    if (method == null) {
                        val holder = ThemeConfig.loadClass(
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            TextUtils.indexOf("", '0', 0) + 72,
                            78 - ExpandableListView.getPackedPositionType(0L)
                        ) as Class<*>
                        method = holder.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache[-1206062489] = method
                    }
                    (method as Method).invoke(null, secondProduct, otherChar.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                key[secondIndex] = mixedChar
                // state.current is stored into seed[secondIndex] and read straight back, so the
                // output uses the freshly stored char as this position's keystream.
                seed[secondIndex] = state.current
                val current = seed[secondIndex]
                val position = state.index
                // The output char is the keystream char xor the data char xor a term built only
                // from the companion constants, narrowed to 16 bits by toInt().toChar().
                out[position] = (current.code.toLong() xor
                        data[position].code.toLong() xor
                        (keyMask xor 0xc5d785653d09c4eL) xor
                        (keyOffset1.toLong() xor 0xc5d785653d09c4eL).toInt().toLong() xor
                        (keyOffset2.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong())
                    .toInt().toChar()
                // Advancing index last keeps the helpers, the seed slot and the output position
                // aligned on the same character.
                state.index = position + 1
            }
            result[0] = String(out)
        }

        /**
         * Decodes pairs of ints into chars and stores the first length chars in result[0]. The
         * round keys are keyTable with every word passed through a reflected int-to-int helper.
         * Two consecutive ints form one 64-bit block, which goes through a 16-round Feistel
         * network and comes out as four chars. Six ints, for example, give three blocks and twelve
         * chars, of which a length of 9 keeps nine.
         */
        private fun decodeBlocks(blocks: IntArray, length: Int, result: Array<Any?>) {
            val state = BlockState()
            val halves = CharArray(4)
            // There are two chars per int, so out holds exactly four chars per two-int block.
            val out = CharArray(blocks.size * 2)

            // This pass only fixes keyCount; the transformed words are computed again below to
            // fill roundKeys.
            var keys = keyTable
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (index in keys.indices) {
                    val word = keys[index]
                    val value = try {
                        val cache = ThemeConfig.methodCache
                        var method = cache[474898287]
                        if (method == null) {
                            val holder = ThemeConfig.loadClass(
                                View.MeasureSpec.getMode(0).toChar(),
                                1320 - TextUtils.indexOf("", "", 0, 0),
                                KeyEvent.keyCodeFromString("") + 76
                            ) as Class<*>
                            method = holder.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            cache[474898287] = method
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                keys = transformed
            }
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)

            // Both passes use cache slot 474898287, so whichever runs first loads the helper and
            // the other reuses it. The differing loadClass arguments in this pass matter only on a
            // cache miss.
            var sourceKeys = keyTable
            if (sourceKeys != null) {
                val transformed = IntArray(sourceKeys.size)
                for (index in sourceKeys.indices) {
                    val word = sourceKeys[index]
                    val value = try {
                        val cache = ThemeConfig.methodCache
                        var method = cache[474898287]
                        if (method == null) {
                            val holder = ThemeConfig.loadClass(
                                (android.os.Process.myTid() shr 22).toChar(),
                                Color.rgb(0, 0, 0) + 16778536,
                                75 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>
                            method = holder.getMethod(decodeName(0, 0, 0), Int::class.javaPrimitiveType)
                            cache[474898287] = method
                        }
                        (method as Method).invoke(null, word) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[index] = value
                }
                sourceKeys = transformed
            }
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)

            // state.position is the first int of the current block. The loop ends once it reaches
            // blocks.size, and each block also reads the next int, so the array needs an even
            // length.
            state.position = 0
            while (true) {
                var blockIndex = state.position
                if (blockIndex >= blocks.size) {
                    result[0] = String(out, 0, length)
                    return
                }
                val word = blocks[blockIndex]
                // The high 16 bits of the first int go to halves[0] and the low bits to halves[1];
                // the second int splits the same way into halves[2] and halves[3].
                val first = (word shr 16).toChar()
                halves[0] = first
                val second = word.toChar()
                halves[1] = second
                val third = (blocks[blockIndex + 1] shr 16).toChar()
                halves[2] = third
                blockIndex++
                val fourth = blocks[blockIndex].toChar()
                halves[3] = fourth
                // The four halves recombine into the block's left and right 32-bit words.
                state.left = (first.code shl 16) + second.code
                state.right = (third.code shl 16) + fourth.code
                // This reverseKeys call is paired with the one after the rounds, so each block's
                // rounds are bracketed by the same two calls on roundKeys.
                BlockState.reverseKeys(roundKeys)
                // Each round xors left with roundKeys[round] and passes it through scrambleHalf
                // and a reflected helper that also receives the state. It then swaps: left takes
                // the old right, and right takes the helper's result.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.scrambleHalf(state.left)
                    val next = try {
                        val cache = ThemeConfig.methodCache
                        var method = cache[-1013640750]
                        if (method == null) {
                            val holderChar = (35607 - TextUtils.getOffsetBefore("", 0)).toChar()
                            val holderOffset = TextUtils.indexOf("", "", 0) + 3064
                            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                            val holder = ThemeConfig.loadClass(
                                holderChar,
                                holderOffset,
                                (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 44
                            ) as Class<*>
                            // The name arguments are masks of decodeShift, and nameOffset
                            // (nameShift - 2) is passed as both the second and the third argument.
                            val nameShift = (decodeShift and 0xa).toByte()
                            val nameOffset = (nameShift - 2).toByte()
                            method = holder.getMethod(
                                decodeName(nameShift, nameOffset, nameOffset),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            cache[-1013640750] = method
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // After sixteen rounds the last swap is undone: the new right is the old left xor
                // roundKeys[16], and the new left is the old right xor roundKeys[17].
                val left = state.left
                val right = state.right
                val newRight = left xor roundKeys[16]
                state.right = newRight
                val newLeft = right xor roundKeys[17]
                state.left = newLeft
                // The result is split back into four 16-bit chars, high half first.
                halves[0] = (newLeft ushr 16).toChar()
                halves[1] = newLeft.toChar()
                halves[2] = (newRight ushr 16).toChar()
                halves[3] = newRight.toChar()
                BlockState.reverseKeys(roundKeys)
                val position = state.position
                // Writing starts at position * 2, matching two output chars for every int
                // consumed.
                out[position * 2] = halves[0]
                out[position * 2 + 1] = halves[1]
                out[position * 2 + 2] = halves[2]
                out[position * 2 + 3] = halves[3]
                // advances the block index
                try {
                    // The helper receives the same state twice and its result is ignored. The loop
                    // depends on it moving state.position forward; otherwise the same block would
                    // be decoded again.
                    val cache = ThemeConfig.methodCache
                    var method = cache[-278293577]
                    if (method == null) {
                        val holderChar = (Drawable.resolveOpacity(0, 0) + 6017).toChar()
                        val holderOffset = 1395 - TextUtils.lastIndexOf("", '0')
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val holder = ThemeConfig.loadClass(
                            holderChar,
                            holderOffset,
                            99 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        ) as Class<*>
                        method = holder.getMethod(
                            decodeName((decodeShift and 0xf).toByte(), 0, 0),
                            Any::class.java,
                            Any::class.java
                        )
                        cache[-278293577] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
