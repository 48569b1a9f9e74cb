/*
 * Holds one document-scan record and builds its text form by decoding seven text fragments at
 * runtime and interleaving them with the six constructor fields. Each fragment comes from decode,
 * which gets a length and a first character from static methods it looks up by reflection and
 * caches in ReflectionCache under integer keys. It then rebuilds the remaining characters from
 * XOR-masked tables, each character derived from the one before it. decodeName supplies the method
 * names for those lookups, and the companion dispatch sends a numbered call to the name property.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.lang.reflect.Method

/**
 * As a data class, equals, hashCode and copy use only these six constructor properties; the alias
 * getters below take no part in them.
 */
data class DocumentScanEntity(
    val id: Long,
    val name: String?,
    val type: DocumentType?,
    val label: String?,
    val isEnabled: Boolean,
    val isOptional: Boolean,
) {

    /** The synchronizer's names for the scan's id, its document type, the text stored with it and whether it is synced. */
    val scanId: Long get() = id
    val documentType: DocumentType? get() = type
    val captureSide: String? get() = label
    /**
     * isSynced returns isOptional directly, so the two can never differ.
     */
    val isSynced: Boolean get() = isOptional

    override fun toString(): String {
        // 167 is only the starting capacity; the builder grows if the fields make the text longer.
        val builder = StringBuilder(167)

        // Each decode call writes its fragment into this one-element array, which is then cast to
        // String and interned; every argument is a constant combined with the result of a platform
        // call.
        val part1 = arrayOfNulls<Any>(1)
        decode(
            -1713679721 - (ViewConfiguration.getLongPressTimeout() shr 16),
            ExpandableListView.getPackedPositionType(0L).toShort(),
            1916367358 + ExpandableListView.getPackedPositionType(0L),
            -87 - KeyEvent.normalizeMetaState(0),
            (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
            part1
        )
        // The fixed output order is: fragment, id, fragment, name, fragment, type, fragment,
        // label, fragment, isEnabled, fragment, isOptional, closing fragment.
        builder.append((part1[0] as String).intern()).append(id)

        // Only the sign of this fraction is used, folded into the seed as -1, 0 or 1.
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val part2 = arrayOfNulls<Any>(1)
        decode(
            ImageFormat.getBitsPerPixel(0) - 1713679744,
            (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
            1916367379 + (ViewConfiguration.getScrollBarSize() shr 8),
            -94 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte(),
            part2
        )
        // A null name, type or label is appended as the text "null" rather than failing.
        builder.append((part2[0] as String).intern()).append(name)

        val elapsedRealtime = SystemClock.elapsedRealtime()
        // Each clock reading is reduced to its sign; for example, elapsedRealtime 5000 gives 1, so
        // key3 is -1713679744 - 1 = -1713679745.
        val key3 = -1713679744 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
        val shift3 = (-1 - TextUtils.indexOf("", '0', 0, 0)).toShort()
        val uptimeMillis = SystemClock.uptimeMillis()
        val offset3 = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1916367392
        val seed3 = -94 - (ViewConfiguration.getLongPressTimeout() shr 16)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val mask3 = (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toByte()
        val part3 = arrayOfNulls<Any>(1)
        decode(key3, shift3, offset3, seed3, mask3, part3)
        builder.append((part3[0] as String).intern()).append(type)

        val minVolume = AudioTrack.getMinVolume()
        val part4 = arrayOfNulls<Any>(1)
        decode(
            -1713679746 - ExpandableListView.getPackedPositionChild(0L),
            ExpandableListView.getPackedPositionType(0L).toShort(),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 1916367407,
            (ViewConfiguration.getDoubleTapTimeout() shr 16) - 98,
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toByte(),
            part4
        )
        builder.append((part4[0] as String).intern()).append(label)

        val part5 = arrayOfNulls<Any>(1)
        decode(
            Color.green(0) - 1713679745,
            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toShort(),
            View.MeasureSpec.getMode(0) + 1916367417,
            TextUtils.indexOf("", '0', 0, 0) - 94,
            (-1 - TextUtils.indexOf("", '0', 0)).toByte(),
            part5
        )
        builder.append((part5[0] as String).intern()).append(isEnabled)

        val part6 = arrayOfNulls<Any>(1)
        decode(
            (ViewConfiguration.getKeyRepeatTimeout() shr 16) - 1713679745,
            KeyEvent.normalizeMetaState(0).toShort(),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 1916367430,
            -98 - TextUtils.getOffsetBefore("", 0),
            KeyEvent.getDeadChar(0, 0).toByte(),
            part6
        )
        builder.append((part6[0] as String).intern()).append(isOptional)

        val elapsedRealtimeEnd = SystemClock.elapsedRealtime()
        val part7 = arrayOfNulls<Any>(1)
        decode(
            -1713679748 - Color.green(0),
            ((if (elapsedRealtimeEnd < 0L) -1 else if (elapsedRealtimeEnd == 0L) 0 else 1) - 1).toShort(),
            Color.argb(0, 0, 0, 0) + 1916367440,
            -108 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toByte(),
            part7
        )
        return builder.append((part7[0] as String).intern()).toString()
    }

    companion object {
        /** The entity's numbered member calls: 1 reads the scanned file's path. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, selectorHigh: Int, selectorLow: Int, caller: Int): Any? {
            // args[0] must be a DocumentScanEntity, or the cast throws ClassCastException.
            val entity = args[0] as DocumentScanEntity
            // Only the sum of the two selectors matters, so (0, 1) and (3, -2) both return name;
            // any other sum throws IllegalArgumentException.
            return when (selectorHigh + selectorLow) {
                1 -> entity.name
                else -> throw IllegalArgumentException()
            }
        }

        /**
         * Table entries and keys are XORed with this mask before use; after toInt only its low 32
         * bits matter, and after toByte only its low 8.
         */
        private val XOR_MASK = 0xace2d16f4216e7b1uL.toLong()

        private val nameData: ByteArray? = byteArrayOf()
        private val shortTable: ShortArray? = null
        /**
         * indexKey and lengthKey are either passed to the looked-up methods or unmasked with
         * XOR_MASK to become an index offset and a length adjustment.
         */
        private val indexKey = -808425037
        private val lengthKey = 1108797404
        private val outputKey = 607275548
        private val charTable: ByteArray? = byteArrayOf()

        // Builds a reflective method name from the packed name data.
        private fun decodeName(start: Short, base: Int, size: Int): String {
            val data = nameData
            // Bytes are read from data starting at start + 5, because index is incremented before
            // each read.
            var index = start + 4
            var value = 101 - base * 4
            // A length of 1 - size * 2 is positive only when size is 0 or less; both call sites
            // pass 0, so the result is one byte long.
            val length = 1 - size * 2
            val out = ByteArray(length)
            var position = 0
            // If the data is null, value is shifted by the length before the first byte is
            // written.
            if (data == null) {
                value += length
            }
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                index++
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous value plus the next data byte, so the bytes are
                // running sums.
                value += data!![index]
                position = next
            }
        }

        // Decodes an obfuscated text fragment and stores it in out[0].
        @Suppress("UNCHECKED_CAST")
        private fun decode(key: Int, shift: Short, offset: Int, seed: Int, mask: Byte, out: Array<Any?>) {
            // state carries index, current, previous and count between the looked-up method and
            // the loop below.
            val state = DecodeState()
            val builder = StringBuilder()
            // The raw length comes from a static method called with seed and lengthKey; a result
            // of -1 switches to the table path.
            var length: Int = try {
                val args = arrayOf<Any?>(seed, lengthKey)
                val cache = ReflectionCache.methods as MutableMap<Any?, Any?>
                var method = cache[-1004482497]
                // The class load and getMethod run only on a cache miss; later calls reuse the
                // Method stored under the same key.
                if (method == null) {
                    val type = ReflectionCache.loadClass(
                        (10527 - Color.argb(0, 0, 0, 0)).toChar(),
                        3157 - ExpandableListView.getPackedPositionGroup(0L),
                        37 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>
                    val first: Byte = -1
                    val second = (first + 1).toByte()
                    method = type.getMethod(
                        decodeName(first.toShort(), second.toInt(), second.toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    cache[-1004482497] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Method.invoke wraps any exception thrown by the target in
                // InvocationTargetException, so the cause is rethrown to give callers the original
                // exception.
                throw e.cause ?: e
            }

            val encrypted = length == -1
            if (encrypted) {
                var table = charTable
                if (table != null) {
                    val decrypted = ByteArray(table.size)
                    // Each byte of charTable is passed through a single-int static method to build
                    // a separate decrypted copy.
                    for (index in table.indices) {
                        decrypted[index] = try {
                            val args = arrayOf<Any?>(table[index].toInt())
                            val cache = ReflectionCache.methods as MutableMap<Any?, Any?>
                            var method = cache[-1821163606]
                            if (method == null) {
                                val type = ReflectionCache.loadClass(
                                    (Color.red(0) + 10527).toChar(),
                                    TextUtils.indexOf("", "", 0) + 3157,
                                    38 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                ) as Class<*>
                                val first: Byte = -1
                                val second = (-first).toByte()
                                method = type.getMethod(
                                    decodeName(first.toShort(), second.toInt(), (second - 1).toByte().toInt()),
                                    Int::class.javaPrimitiveType
                                )
                                cache[-1821163606] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    table = decrypted
                }
                // When a table exists, the length is read at a position returned by a method
                // called with offset and indexKey, then unmasked and added to the unmasked
                // lengthKey, truncated to Byte; otherwise the same sum is taken from shortTable at
                // offset plus the unmasked indexKey, truncated to Short.
                length = if (table != null) {
                    val source = charTable
                    val position: Int = try {
                        val args = arrayOf<Any?>(offset, indexKey)
                        val cache = ReflectionCache.methods as MutableMap<Any?, Any?>
                        var method = cache[-1004482497]
                        if (method == null) {
                            val pointLength = PointF.length(0.0f, 0.0f)
                            val type = ReflectionCache.loadClass(
                                (10527 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)).toChar(),
                                3157 - ExpandableListView.getPackedPositionGroup(0L),
                                (ViewConfiguration.getDoubleTapTimeout() shr 16) + 38
                            ) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            method = type.getMethod(
                                decodeName(first.toShort(), second.toInt(), second.toInt()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            cache[-1004482497] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    ((source!![position].toLong() xor XOR_MASK).toInt().toByte() +
                        (lengthKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    ((shortTable!![offset + (indexKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (lengthKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less leaves the builder empty, so out[0] receives an empty
            // string.
            if (length > 0) {
                // start points at the last entry of the fragment's span; the table path begins one
                // entry further.
                val start = offset + length - 2 + (indexKey.toLong() xor XOR_MASK).toInt()
                state.index = start + if (encrypted) 1 else 0
                // This four-argument method receives the state and the builder; its return value
                // is cast to StringBuilder and receives the first character from state.current.
                val sink: Any? = try {
                    val args = arrayOf<Any?>(state, key, outputKey, builder)
                    val cache = ReflectionCache.methods as MutableMap<Any?, Any?>
                    var method = cache[-1853122196]
                    if (method == null) {
                        val complexValue = TypedValue.complexToFloat(0)
                        val complexFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val type = ReflectionCache.loadClass(
                            (17297 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)).toChar(),
                            222 - (if (complexFraction > 0.0f) 1 else if (complexFraction == 0.0f) 0 else -1),
                            75 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        method = type.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[-1853122196] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (sink as StringBuilder).append(state.current)
                // previous must hold the first character before the loop, because each following
                // character is computed from it.
                state.previous = state.current

                var table = charTable
                if (table != null) {
                    val decrypted = ByteArray(table.size)
                    for (index in table.indices) {
                        decrypted[index] = (table[index].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    table = decrypted
                }
                // Whether charTable is non-null decides, for the whole loop, whether characters
                // are read from the byte table or from shortTable.
                val useTable = table != null
                // count starts at 1 because the first character is already appended; length 4
                // gives three more iterations.
                state.count = 1
                while (state.count < length) {
                    if (useTable) {
                        // The post-decrement makes the loop read the table backward from start.
                        val encoded = (charTable!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // The next code is the previous code plus ((encoded + shift) xor mask);
                        // for example, previous 100, encoded 5, shift 2 and mask 1 give 100 + (7
                        // xor 1) = 106.
                        state.current = (state.previous.code + ((encoded + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val encoded = (shortTable!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((encoded + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The caller reads the result through out[0], because this method returns nothing.
            out[0] = builder.toString()
        }
    }
}
