/*
 * Stores a label and an enabled flag and gives them value-style equality, hashing and a text form.
 * equals hands both objects to the static isEqual, hashCode combines the label hash with the flag,
 * and toString joins the fields with three pieces of text that decrypt produces at run time.
 * decrypt gets its numbers from methods it loads by reflection and keeps in
 * ReflectionCache.methodCache, and it reads the byteData or shortData tables through CIPHER_KEY.
 * The companion holds static counters that the accessors and decrypt step modulo 128, and every
 * instance shares them.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecryptionState
import com.telrofen.welcome_sdk.ReflectionCache

import java.lang.reflect.Method

/**
 * Holds a workflow module's label and enabled flag.
 */
class WorkflowModuleWrapper(private val label: String,
                            private val enabled: Boolean) {

    /**
     * Returns the label unchanged while stepping the shared counters modulo 128; for example, with
     * accessStep at 1, accessCounter becomes 54.
     */
    fun getLabel(): String {
        val step = accessStep + 53
        accessCounter = step % 128
        val value = label
        val next = accessCounter + 89
        accessStep = next % 128
        return value
    }

    /**
     * Reads the flag and steps the shared counters: accessStep becomes (accessCounter + 73) % 128,
     * and accessCounter becomes (that value + 35) % 128.
     */
    fun isEnabled(): Boolean {
        val step = accessCounter + 73
        accessStep = step % 128
        val value = enabled
        val next = accessStep + 35
        accessCounter = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Wraps this and other in a two-element array for isEqual and casts its Any result back to
     * Boolean.
     */
    override fun equals(other: Any?): Boolean {
        return isEqual(arrayOf(this, other), 2089557041, -2089557041, System.identityHashCode(this)) as Boolean
    }

    /**
     * Adds 1 for enabled or 0 otherwise to 31 times the label hash; for example, label "a" (hash
     * 97) enabled gives 3007 + 1 = 3008. Objects that isEqual accepts share label and flag, so
     * they hash alike.
     */
    override fun hashCode(): Int {
        val labelHash = label.hashCode() * 31
        var flag = if (enabled) 1 else 0
        if (flag != 0) {
            val step = accessCounter
            // Both writes start from the same counter value, so only the second assignment stays
            // in accessStep.
            accessStep = (step + 79) % 128
            accessStep = (step + 21) % 128
            flag = 1
        }
        return labelHash + flag
    }

    /**
     * Each of the three decrypt calls fills a one-slot array with a piece of text: the first goes
     * before the label, the second between label and flag, the third after the flag. Every
     * argument is a constant base shifted by a platform call result.
     */
    override fun toString(): String {
        val builder = StringBuilder(68)
        val firstSeed = 901533131 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val firstShift = (-86 - (KeyEvent.getMaxKeyCode() shr 16)).toShort()
        val firstOffset = ExpandableListView.getPackedPositionGroup(0L) - 1908880345
        val firstLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) - 80
        val elapsedRealtime = SystemClock.elapsedRealtime()
        // The comparison chain is a signum of the time since boot, so the mask is 49, 50 or 51
        // before the byte cast.
        val firstMask = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 50).toByte()
        val prefix = arrayOfNulls<Any>(1)
        decrypt(firstSeed, firstShift, firstOffset, firstLength, firstMask, prefix)
        // decrypt stores a String in slot 0, so the cast holds; intern returns the pooled copy of
        // each decoded piece.
        val withLabel = builder.append((prefix[0] as String).intern()).append(label)

        val secondSeed = View.combineMeasuredStates(0, 0) + 901533088
        val secondShift = (-27 - MotionEvent.axisFromString("")).toShort()
        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
        val secondOffset = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) - 1908880313
        val pointLength = PointF.length(0.0f, 0.0f)
        val secondLength = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) - 80
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val secondMask = (-110 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte()
        val separator = arrayOfNulls<Any>(1)
        decrypt(secondSeed, secondShift, secondOffset, secondLength, secondMask, separator)
        val withEnabled = withLabel.append((separator[0] as String).intern()).append(enabled)

        val thirdSeed = 901533084 - TextUtils.indexOf("", '0', 0, 0)
        val thirdShift = (-36 - TextUtils.lastIndexOf("", '0', 0)).toShort()
        val thirdOffset = -1908880299 - ((Process.getThreadPriority(0) + 20) shr 6)
        val thirdLength = -80 - View.MeasureSpec.getSize(0)
        val thirdMask = ((KeyEvent.getMaxKeyCode() shr 16) - 78).toByte()
        val suffix = arrayOfNulls<Any>(1)
        decrypt(thirdSeed, thirdShift, thirdOffset, thirdLength, thirdMask, suffix)
        val result = withEnabled.append((suffix[0] as String).intern()).toString()
        // This counter step runs after the text is complete and does not change the returned
        // string.
        accessCounter = (accessStep + 75) % 128
        return result
    }

    companion object {
        /** Bit pattern 0xace2d16f4216e7b1 as a signed Long. */
        private const val CIPHER_KEY = -0x531d2e90bde9184fL

        /**
         * Table that decodeName walks to build method names; initNameTable sets it.
         */
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0

        /**
         * Must stay after nameBytes and nameSeed. Kotlin runs companion initializers in textual
         * order, so their null and 0 initializers run first and this call then overwrites them;
         * placed above them, its values would be reset.
         */
        init {
            initNameTable()
        }

        /**
         * Short table that decrypt reads when byteData is null, indexed the same way as the byte
         * entries.
         */
        private var shortData: ShortArray? = null
        private var cipherCounter = 0
        private var cipherStep = 1
        /**
         * Counters shared by every instance, stepped modulo 128 so each update leaves them in
         * 0..127.
         */
        private var accessCounter = 0
        private var accessStep = 1
        /**
         * These keys go to the reflected helpers, or are XORed with CIPHER_KEY before use as an
         * index offset or a length bias.
         */
        private var indexKey = 869389416
        private var lengthKey = 1108797438
        private var builderKey = -2007673539
        /**
         * Byte table that decrypt checks first; while it is non-null, decrypt takes the byte
         * branches instead of shortData.
         */
        private var byteData: ByteArray? = byteArrayOf()

        @JvmStatic
        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 242
        }

        /** Builds a reflective method name from the name table. */
        private fun decodeName(s: Short, s1: Short, b: Byte): String {
            // The output has s1 * 2 + 1 bytes: the first is a start value from s, and each later
            // byte is the previous one minus the next table byte, with each unit of b moving the
            // table start back by 4.
            val table = nameBytes
            var index = 3 - b * 4
            var value = 101 - s * 4
            val last = s1 * 2
            val out = ByteArray(last + 1)
            var pos = 0
            // With no table, the start value is lowered by last.
            if (table == null) {
                value += -last
            }
            while (true) {
                index++
                out[pos] = value.toByte()
                val nextPos = pos + 1
                // The check follows the write, so position last is filled before returning; for s1
                // = 0, one byte is written and no table byte is read.
                if (pos == last) {
                    // ISO_8859_1 maps each byte to the char with the same code 0 to 255, so no
                    // byte is lost or merged.
                    return String(out, Charsets.ISO_8859_1)
                }
                value += -table!![index]
                pos = nextPos
            }
        }

        /** Decodes an obfuscated string and stores it in [out] at index 0. */
        private fun decrypt(seed: Int, shift: Short, offset: Int, lengthSeed: Int, mask: Byte, out: Array<Any?>) {
            // Works in three stages: a reflected helper gives the length from lengthSeed and
            // lengthKey, a table entry gives it instead when that returns -1, then a second helper
            // starts the text and the loop extends it one char at a time, reading a table
            // backwards.
            val state = DecryptionState()
            val builder = StringBuilder()
            val currentLengthKey = lengthKey
            var length = try {
                val cache = ReflectionCache.methodCache
                // Each cache key is looked up and loaded once; later calls reuse the stored
                // Method.
                var method = cache[-1004482497]
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val minVolume = AudioTrack.getMinVolume()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val loaded = ReflectionCache.loadClass(
                        ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 10527).toChar(),
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 3157,
                        39 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)) as Class<*>
                    method = loaded.getMethod(decodeName(0, 0, 0),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1004482497] = method
                }
                (method as Method).invoke(null, lengthSeed, currentLengthKey) as Int
            } catch (e: Throwable) {
                // invoke wraps a target's exception in InvocationTargetException, so its cause is
                // rethrown to surface the original; a throwable without a cause is rethrown as is.
                throw e.cause ?: e
            }
            // A result of -1 from the helper means the length comes from a table instead.
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                var data = byteData
                if (data != null) {
                    val size = data.size
                    val copy = ByteArray(size)
                    // Each byte of byteData goes through a reflected one-argument helper into a
                    // fresh copy; the field itself keeps its bytes.
                    for (i in 0 until size) {
                        val step = cipherStep + 19
                        cipherCounter = step % 128
                        val item = data[i]
                        val value = try {
                            val cache = ReflectionCache.methodCache
                            var method = cache[-1821163606]
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    (10575 - AndroidCharacter.getMirror('0').code).toChar(),
                                    3157 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    38 - TextUtils.indexOf("", "", 0, 0)) as Class<*>
                                method = loaded.getMethod(decodeName(1, 0, 0), Int::class.javaPrimitiveType)
                                cache[-1821163606] = method
                            }
                            (method as Method).invoke(null, item.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        copy[i] = value
                    }
                    data = copy
                }
                // With the byte table, a helper maps offset and indexKey to a position. The entry
                // there, XORed with the key and narrowed to a byte, plus lengthKey XORed with
                // CIPHER_KEY, is wrapped to a byte; for example, 120 + 10 = 130 wraps to -126,
                // which is not above 0, so no text is built.
                if (data != null) {
                    val source = byteData
                    val currentIndexKey = indexKey
                    val position = try {
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1004482497]
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                (10527 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                3156 - KeyEvent.getModifierMetaStateMask().toByte(),
                                38 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                            method = loaded.getMethod(decodeName(0, 0, 0),
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1004482497] = method
                        }
                        (method as Method).invoke(null, offset, currentIndexKey) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    length = ((source!![position].toLong() xor CIPHER_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor CIPHER_KEY).toInt()).toByte().toInt()
                } else {
                    // Without bytes, shortData is indexed directly at offset plus indexKey XORed
                    // with CIPHER_KEY, and the sum is wrapped to a short the same way.
                    length = ((shortData!![offset + (indexKey.toLong() xor CIPHER_KEY).toInt()].toLong()
                            xor CIPHER_KEY).toInt().toShort()
                            + (lengthKey.toLong() xor CIPHER_KEY).toInt()).toShort().toInt()
                }
            }
            // For a length of zero or less, nothing is appended before out[0] is set.
            if (length > 0) {
                val step = cipherCounter
                cipherStep = (step + 85) % 128
                // Reading starts near the end of the entry and walks backwards; the table-length
                // path starts one position later.
                val position = offset + length - 2 + (indexKey.toLong() xor CIPHER_KEY).toInt()
                val extra: Int
                if (lengthFromTable) {
                    cipherStep = (step + 105) % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.position = position + extra
                val currentBuilderKey = builderKey
                val started = try {
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1853122196]
                    if (method == null) {
                        val loaded = ReflectionCache.loadClass(
                            (17296 - TextUtils.lastIndexOf("", '0')).toChar(),
                            AndroidCharacter.getMirror('0').code + 174,
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 75) as Class<*>
                        method = loaded.getMethod("", Any::class.java, Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, Any::class.java)
                        cache[-1853122196] = method
                    }
                    (method as Method).invoke(null, state, seed, currentBuilderKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (started as StringBuilder).append(state.current)
                state.previous = state.current
                var data = byteData
                if (data != null) {
                    cipherCounter = (cipherStep + 39) % 128
                    val size = data.size
                    val copy = ByteArray(size)
                    for (i in 0 until size) {
                        copy[i] = (data[i].toLong() xor CIPHER_KEY).toInt().toByte()
                    }
                    data = copy
                }
                val useBytes: Int
                // useBytes is 1 whenever byteData is non-null, which makes (useBytes xor 1) != 1
                // true and selects the byte branch; 0 selects shortData.
                if (data != null) {
                    useBytes = 1
                } else {
                    cipherStep = (cipherCounter + 25) % 128
                    useBytes = 0
                }
                // The first char is already appended, so counting starts at 1 and the loop adds
                // length - 1 more.
                state.count = 1
                while (state.count < length) {
                    if ((useBytes xor 1) != 1) {
                        val item = (byteData!![state.position--].toLong() xor CIPHER_KEY).toInt().toByte()
                        // Each char is the previous char code plus the table item, shifted,
                        // narrowed, then XORed with mask; for example, previous 65, item 3, shift
                        // 2 and mask 1 give 65 + (5 xor 1) = 69.
                        state.current = (state.previous.code
                                + ((item + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        val item = (shortData!![state.position--].toLong() xor CIPHER_KEY).toInt().toShort()
                        state.current = (state.previous.code
                                + ((item + shift).toShort().toInt() xor mask.toInt())).toChar()
                        cipherCounter = (cipherStep + 85) % 128
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // out is written once, after the whole string is built; callers read slot 0.
            out[0] = builder.toString()
        }

        /**
         * Returns true when both arguments are the same reference, or when other is a
         * WorkflowModuleWrapper with the same label text and flag; null or any other type gives
         * false. args[0] must be a WorkflowModuleWrapper, or the cast throws.
         */
        @JvmStatic
        fun isEqual(args: Array<Any?>, key: Int, check: Int, identity: Int): Any {
            val wrapper = args[0] as WorkflowModuleWrapper
            val other = args[1]
            if (wrapper !== other) {
                if (other !is WorkflowModuleWrapper) {
                    return false
                }
                // Kotlin's != on String compares content, so distinct but equal label strings
                // match.
                if (wrapper.label != other.label) {
                    return false
                }
                if (wrapper.enabled != other.enabled) {
                    val step = accessStep
                    accessCounter = (step + 97) % 128
                    accessCounter = (step + 125) % 128
                    return false
                }
            }
            return true
        }
    }
}
