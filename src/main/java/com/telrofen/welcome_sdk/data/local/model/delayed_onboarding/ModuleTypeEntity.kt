/*
 * Wraps one string value, compares and hashes by it, and renders it between two character runs
 * built by decodeChars. getText, equals, hashCode and toString also read and update counters in
 * the companion that every instance shares, so a call's branch depends on earlier calls.
 * decodeChars fetches its per-character helper methods through ReflectionLoader and keeps them in
 * ReflectionLoader.methodCache under fixed integer keys.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.ReflectionLoader
import java.lang.reflect.Method

class ModuleTypeEntity(value: String) {
    /** The module type's table name, the one column its DAO stores. */
    val name: String = value

    companion object {
        /**
         * Byte source for decodeString; entries after the start are added to the running byte
         * value.
         */
        private var encodedBytes: ByteArray? = ByteArray(0)
        private var encodedOffset: Int = 97
        // Counters driving the obfuscated control flow.
        private var flowA: Int = 0
        private var flowB: Int = 1
        private var stateA: Int = 0
        private var stateB: Int = 1
        /**
         * Characters read by decodeChars from its offset argument; toString reads two ranges of
         * it.
         */
        private var charTable: CharArray = CharArray(0)
        private var seed: Long = 887984120821118638L

        /**
         * Returns 1 - 2 * size bytes as chars: the first is 98 - 2 * base, and each later one adds
         * the next encodedBytes entry, from position + 5 onward, keeping the low eight bits. Size
         * 0 returns after one write and reads no entry.
         */
        @JvmStatic
        private fun decodeString(position: Int, base: Short, size: Byte): String {
            var current = 98 - base * 2
            var index = position + 4
            val doubled = size * 2
            val bytes = encodedBytes
            val buffer = ByteArray(1 - doubled)
            val last = 0 - doubled
            var written = 0
            if (bytes == null) {
                current = index + last
            }
            while (true) {
                buffer[written] = current.toByte()
                index++
                if (written == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(buffer, Charsets.ISO_8859_1)
                }
                written++
                current += bytes!![index]
            }
        }

        // Rebuilds an obfuscated string from charTable into result[0].
        @JvmStatic
        private fun decodeChars(length: Int, key: Char, offset: Int, result: Array<Any?>) {
            // Method.invoke wraps target exceptions in InvocationTargetException; the catch
            // rethrows the cause so callers see the original exception.
            try {
                val state = CharDecodeState()
                val decoded = LongArray(length)
                // Within the loops only the reflected advance call moves state.index, so each loop
                // ends once that call brings it to length.
                state.index = 0
                while (true) {
                    val position = state.index
                    if (position >= length) {
                        break
                    }
                    flowB = (flowA + 77) % 128
                    val encoded = charTable[offset + position]
                    val methodCache = ReflectionLoader.methodCache
                    // Fixed cache key: the class load and lookup run only on the first miss, then
                    // the stored Method is reused.
                    var charMethod = methodCache.get(-466585273)
                    if (charMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        // The packed-position sign is folded to -1, 0 or 1 before 75 is added.
                        charMethod = (ReflectionLoader.loadClass(
                            TextUtils.getCapsMode("", 0, 0).toChar(),
                            android.os.Process.getGidForName("") + 370,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 75
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methodCache.put(-466585273, charMethod)
                    }
                    val charValue = (charMethod as Method).invoke(null, encoded.code) as Long
                    val index = state.index.toLong()
                    val seedValue = seed
                    var mixMethod = methodCache.get(1534712855)
                    if (mixMethod == null) {
                        val longType = Long::class.javaPrimitiveType
                        mixMethod = (ReflectionLoader.loadClass(
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            TextUtils.getTrimmedLength("") + 595,
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 74
                        ) as Class<*>).getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        methodCache.put(1534712855, mixMethod)
                    }
                    // Each slot is filled by the mixing method from the per-character value, its
                    // position, seed and the key's code.
                    decoded[position] = (mixMethod as Method).invoke(null, charValue, index, seedValue, key.code) as Long
                    var advanceMethod = methodCache.get(-1192969669)
                    if (advanceMethod == null) {
                        val first = (-1).toByte()
                        val second = (first + 1).toByte()
                        advanceMethod = (ReflectionLoader.loadClass(
                            (Drawable.resolveOpacity(0, 0) + 52109).toChar(),
                            KeyEvent.getModifierMetaStateMask().toByte() + 3420,
                            TextUtils.getOffsetAfter("", 0) + 52
                        ) as Class<*>).getMethod(
                            decodeString(first.toInt(), second.toShort(), second),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(-1192969669, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
                // Second pass keeps the low 16 bits of each long as a char; the finished array
                // becomes result[0].
                val output = CharArray(length)
                state.index = 0
                flowB = (flowA + 93) % 128
                while (true) {
                    val position = state.index
                    if (position >= length) {
                        result[0] = String(output)
                        return
                    }
                    output[position] = decoded[position].toInt().toChar()
                    val methodCache = ReflectionLoader.methodCache
                    var advanceMethod = methodCache.get(-1192969669)
                    if (advanceMethod == null) {
                        val first = (-1).toByte()
                        val second = (first + 1).toByte()
                        advanceMethod = (ReflectionLoader.loadClass(
                            (52109 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3419,
                            51 - TextUtils.indexOf("", '0', 0)
                        ) as Class<*>).getMethod(
                            decodeString(first.toInt(), second.toShort(), second),
                            Any::class.java,
                            Any::class.java
                        )
                        methodCache.put(-1192969669, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, state, state)
                }
            } catch (v0: Throwable) {
                throw v0.cause ?: v0
            }
        }
    }

    /**
     * Same string as name, but getText, equals, hashCode and toString read only this field.
     */
    private val value: String

    init {
        this.value = value
    }

    /**
     * From the initial stateA of 0, step is 121, odd, so no exception is thrown and stateB ends at
     * 11; an even step throws NullPointerException.
     */
    fun getText(): String {
        var counter = stateA
        val step = counter + 121
        stateB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val text = this.value
        counter += 11
        stateB = counter % 128
        return text
    }

    /**
     * Name is not compared. A match sets stateB to (stateA + 51) % 128, a mismatch sets stateA to
     * (stateB + 85) % 128.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModuleTypeEntity) return false
        return if (this.value != other.value) {
            stateA = (stateB + 85) % 128
            false
        } else {
            stateB = (stateA + 51) % 128
            true
        }
    }

    /**
     * From the initial stateB of 1, step 54 is even so stateA is 54; next is 61, odd, so stateB is
     * 61 and the hash is returned. An odd step throws NullPointerException, an even next
     * ArithmeticException.
     */
    override fun hashCode(): Int {
        val step = stateB + 53
        stateA = step % 128
        if (step % 2 != 0) {
            this.value.hashCode()
            throw NullPointerException()
        }
        val hash = this.value.hashCode()
        val next = stateA + 7
        stateB = next % 128
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return hash
    }

    /**
     * With d the key-repeat delay shifted right 16, the prefix reads 22 - d chars from offset d,
     * so it always ends at offset 22; when the double-tap timeout shifted right 16 is 0, the
     * suffix starts right there, at 22.
     */
    override fun toString(): String {
        val text = this.value
        // Capacity is only a starting size; the builder grows past 39 if needed.
        val builder = StringBuilder(39)
        val prefix = arrayOfNulls<Any>(1)
        decodeChars(
            22 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
            TextUtils.getOffsetBefore("", 0).toChar(),
            ViewConfiguration.getKeyRepeatDelay() shr 16,
            prefix
        )
        val withValue = builder.append((prefix[0] as String).intern()).append(text)
        val suffix = arrayOfNulls<Any>(1)
        decodeChars(
            1 - KeyEvent.normalizeMetaState(0),
            (Color.red(0) + 19421).toChar(),
            22 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
            suffix
        )
        val result = withValue.append((suffix[0] as String).intern()).toString()
        // Only stateB changes here: (stateA + 69) % 128.
        stateB = (stateA + 69) % 128
        return result
    }
}
