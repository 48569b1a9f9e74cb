/*
 * Holds two Int values, icon and text, and renders them in toString by splicing three decoded
 * string pieces around them. Each piece comes from decode, which receives an offset and a length
 * computed from platform calls on fixed inputs and writes its string into slot 0 of a one-element
 * array. decode first passes the key table and seed char through a method found by reflection
 * through ClassResolver, then walks the input two chars at a time with one CipherState, and
 * finally XORs every char with a fixed mask. Reflected methods are cached in
 * ClassResolver.methodCache under integer keys, and their names come from methodName.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.video_selfie_checks

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ClassResolver
import java.lang.reflect.Method

/**
 * equals, hashCode and copy are generated from icon and text; only toString is written by hand.
 */
data class VideoSelfieIntroCheck(
    val icon: Int,
    val text: Int
) {
    override fun toString(): String {
        val icon = this.icon
        val text = this.text
        // The capacity of 57 is only a starting size, and the builder grows if the pieces need
        // more.
        val builder = StringBuilder(57)
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        // The sign of the elapsed CPU time is added to 52, so a positive time gives an offset of
        // 53 and a time of zero gives 52.
        val prefixOffset = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 52).toByte()
        // Color.blue(0) takes the low byte of 0, which is 0, so the length is 27.
        val prefixLength = Color.blue(0) + 27
        val prefix = arrayOfNulls<Any?>(1)
        decode(prefixOffset, prefixLength, "", prefix)
        // The cast relies on decode having stored a String in prefix[0]. intern returns the
        // canonical instance of the decoded text.
        val withIcon = builder.append((prefix[0] as String).intern()).append(icon)
        val separatorOffset = (ExpandableListView.getPackedPositionChild(0L) + 48).toByte()
        // Any fling velocity below 65536 shifts to 0, which makes the separator length 7.
        val separatorLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 7
        val separator = arrayOfNulls<Any?>(1)
        decode(separatorOffset, separatorLength, "", separator)
        val withText = withIcon.append((separator[0] as String).intern()).append(text)
        // Meta state 0 normalizes to 0, so the offset is 13.
        val suffixOffset = (13 - KeyEvent.normalizeMetaState(0)).toByte()
        // Any timeout under 65536 ms shifts to 0, which gives a one-char suffix.
        val suffixLength = (ViewConfiguration.getLongPressTimeout() shr 16) + 1
        val suffix = arrayOfNulls<Any?>(1)
        decode(suffixOffset, suffixLength, "", suffix)
        return withText.append((suffix[0] as String).intern()).toString()
    }

    companion object {
        /**
         * This is a private val set to an empty array, so it is never null when methodName reads
         * it.
         */
        private val nameBytes: ByteArray? = ByteArray(0)
        private var keyTable: CharArray? = CharArray(0)
        private var keySeed: Char = '\u3d24'

        // Builds a reflective method name from the seed bytes.
        private fun methodName(count: Byte, start: Byte, base: Byte): String {
            val source = nameBytes
            // With count 0, as in every call here, the array holds one byte and last is 0. The
            // loop then writes value once and returns before it reads source.
            val doubled = count * 2
            var position = start * 4 + 4
            // The first byte is 121 minus base, so the bases 0, 3 and 8 used by decode produce
            // three different one-char names.
            var value = 121 - base
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // Because nameBytes is non-null, the else branch runs and position keeps its start
            // value.
            if (source == null) {
                val previous = position
                index = 0
                position++
                value = last + previous
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // The bytes are read as ISO-8859-1, so each byte maps to exactly one char.
                    return String(bytes, Charsets.ISO_8859_1)
                }
                index++
                val step = source!![position]
                position++
                value += step
            }
        }

        // Decodes an obfuscated string with a digraph substitution table and stores it in result[0].
        private fun decode(offset: Byte, length: Int, encoded: String, result: Array<Any?>) {
            val chars = encoded.toCharArray()
            // Each call gets a fresh CipherState. It carries the pair index, the two current
            // chars, and their rows and columns between the reflective helpers and this loop.
            val state = CipherState()
            var table = keyTable
            // Each char of keyTable is mapped through the reflected Int-to-Char method into a new
            // array. Only the local table is replaced, and keyTable itself stays unchanged.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (index in 0 until size) {
                    val c = table[index]
                    val charValue: Char
                    try {
                        val cache = ClassResolver.methodCache
                        // The same cache key and the same base-8 name are used again when the seed
                        // is mapped, so whichever lookup runs first fills the cache for both.
                        var method = cache[-908312303]
                        if (method == null) {
                            val maxVolume = AudioTrack.getMaxVolume()
                            // A positive maximum volume gives 1 - 1 = 0, and PointF.length(0, 0)
                            // is 0, so the class is resolved with 0, 869 and 79.
                            val loaderChar = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                            val loaderIndex = 869 - Color.red(0)
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val cls = ClassResolver.resolveClass(loaderChar, loaderIndex,
                                79 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)) as Class<*>
                            val seed: Byte = 0
                            method = cls.getMethod(methodName(seed, seed, (seed.toInt() or 8).toByte()), Int::class.javaPrimitiveType)
                            cache[-908312303] = method
                        }
                        charValue = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException. Rethrowing the
                        // cause surfaces the reflected method's own exception, and the original is
                        // rethrown when there is no cause.
                        throw e.cause ?: e
                    }
                    decodedTable[index] = charValue
                }
                table = decodedTable
            }
            val seedChar = keySeed
            val key: Char
            try {
                val cache = ClassResolver.methodCache
                var method = cache[-908312303]
                if (method == null) {
                    // These calls reduce to char 0, 870 - 1 = 869 and 127 - 48 = 79, because '0'
                    // has no mirror. They match the arguments of the first lookup.
                    val cls = ClassResolver.resolveClass((ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                        TextUtils.indexOf("", '0') + 870, 127 - AndroidCharacter.getMirror('0').code) as Class<*>
                    val seed: Byte = 0
                    method = cls.getMethod(methodName(seed, seed, (seed.toInt() or 8).toByte()), Int::class.javaPrimitiveType)
                    cache[-908312303] = method
                }
                key = (method as Method).invoke(null, seedChar.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The mapped seed's code is the side length of the table grid, and every lookup below
            // uses the index row * width + column.
            val width = key.code
            val output = CharArray(length)
            val evenLength: Int
            // For an odd length, the last char is handled alone by subtracting offset, and only
            // the even prefix is paired. For example, length 27 pairs chars 0 to 25 and shifts
            // char 26.
            if (length % 2 != 0) {
                evenLength = length - 1
                output[evenLength] = (chars[evenLength].code - offset).toChar()
            } else {
                evenLength = length
            }
            if (evenLength > 1) {
                state.index = 0
                while (true) {
                    var position = state.index
                    if (position >= evenLength) {
                        break
                    }
                    state.firstChar = chars[position]
                    state.secondChar = chars[position + 1]
                    // A pair of equal chars skips the table and has both chars shifted by offset.
                    // The local position++ does not move state.index.
                    if (state.firstChar == state.secondChar) {
                        output[position] = (state.firstChar.code - offset).toChar()
                        position++
                        output[position] = (state.secondChar.code - offset).toChar()
                    } else {
                        val column: Int
                        try {
                            val cache = ClassResolver.methodCache
                            var method = cache[543386533]
                            if (method == null) {
                                val cls = ClassResolver.resolveClass((TextUtils.getOffsetBefore("", 0) + 63047).toChar(),
                                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3195,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 64) as Class<*>
                                val seed: Byte = 0
                                val name = methodName(seed, seed, seed)
                                val intType = Int::class.javaPrimitiveType
                                val parameterTypes = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java, Any::class.java, intType,
                                    Any::class.java
                                )
                                method = cls.getMethod(name, *parameterTypes)
                                cache[543386533] = method
                            }
                            // After this call the method reads the row and column fields of state,
                            // which it never sets itself. The returned column is compared with
                            // secondColumn to choose a case.
                            column = (method as Method).invoke(null,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state, state, width,
                                state) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // For a shared column, the row from the second reflected method is used
                        // directly as the first table index. The second index comes from secondRow
                        // and secondColumn.
                        if (column == secondColumn) {
                            val row: Int
                            try {
                                val cache = ClassResolver.methodCache
                                var method = cache[-1493086979]
                                if (method == null) {
                                    val cls = ClassResolver.resolveClass((23722 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                                        ExpandableListView.getPackedPositionType(0L) + 3346,
                                        TextUtils.getTrimmedLength("") + 36) as Class<*>
                                    val seed: Byte = 0
                                    val name = methodName(seed, seed, (seed + 3).toByte())
                                    val intType = Int::class.javaPrimitiveType
                                    val parameterTypes = arrayOf<Class<*>?>(
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, Any::class.java, intType, intType,
                                        Any::class.java, intType, Any::class.java
                                    )
                                    method = cls.getMethod(name, *parameterTypes)
                                    cache[-1493086979] = method
                                }
                                row = (method as Method).invoke(null,
                                    state, state, width, width,
                                    state, state, width, width,
                                    state, width, state) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width + state.secondColumn
                            val index = state.index
                            output[index] = table!![row]
                            output[index + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            if (firstRow == secondRow) {
                                // For a shared row, both columns step one to the left with
                                // wrap-around, and the new values are written back into state. For
                                // example, with width 5 a column of 0 becomes (0 + 4) % 5 = 4.
                                state.firstColumn = (state.firstColumn + width - 1) % width
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + width - 1) % width
                                val newSecondColumn = state.secondColumn
                                val index = state.index
                                output[index] = table!![firstRow * width + firstColumn]
                                output[index + 1] = table[secondRow * width + newSecondColumn]
                            } else {
                                // When the two chars share neither a row nor a column, they swap
                                // columns. The first char takes (firstRow, secondColumn) and the
                                // second takes (secondRow, firstColumn).
                                val secondIndex = secondRow * width + state.firstColumn
                                val index = state.index
                                output[index] = table!![firstRow * width + secondColumn]
                                output[index + 1] = table[secondIndex]
                            }
                        }
                    }
                    // state.index advances by one pair, which ends the loop once it reaches
                    // evenLength.
                    state.index += 2
                }
            }
            for (index in 0 until length) {
                // The mask is applied to every char, including the odd tail, and XOR with the same
                // value twice restores the original.
                output[index] = (output[index].code xor 0x359a).toChar()
            }
            // The string goes back through the caller's array, because decode returns nothing.
            result[0] = String(output)
        }
    }
}
