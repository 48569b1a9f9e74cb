/*
 * Models the result of a network call as a sealed hierarchy: Success carries a value, Error
 * carries an exception, and Loading is a data-free singleton. Each subclass keeps private counters
 * that most of its methods update before doing their real work. Success and Error build their
 * toString text from strings produced by a private decode routine. That routine transforms
 * characters through static methods found by reflection, stores each method in
 * ReflectionCache.methods on first use, and reuses it on later calls.
 */
package com.telrofen.welcome_sdk.data.remote

import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.BlockCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.StreamCursor
import java.lang.reflect.Method

/**
 * T is declared out, so Error and Loading, typed with Nothing, are subtypes of NetworkCallState<T>
 * for every T and can be returned wherever any state is expected.
 */
sealed class NetworkCallState<out T> {

    /**
     * Equality and hashing both go through the wrapped value, so two Success instances holding
     * equal data compare equal.
     */
    class Success<out T>(private val data: T) : NetworkCallState<T>() {

        fun getData(): T {
            // evenCounter is only ever given even values, so i is odd and the else branch returns
            // the value. For example, 0 + 63 = 63, which also leaves oddCounter at 63.
            val i = evenCounter + 63
            oddCounter = i % 128
            val data: T
            if (i % 2 == 0) {
                data = this.data
                0 / 0
            } else {
                data = this.data
            }
            return data
        }

        override fun equals(other: Any?): Boolean {
            // With evenCounter at 0, i is 41, which is odd, so the throw is skipped and oddCounter
            // becomes 41.
            val i = evenCounter + 41
            var i1 = i % 128
            oddCounter = i1
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            if (this === other) {
                return true
            }
            if (other !is Success<*>) {
                // On a type mismatch, evenCounter becomes (41 + 33) % 128 = 74, which keeps it
                // even.
                i1 += 33
                evenCounter = i1 % 128
                return false
            }
            // Kotlin's != calls equals and handles null, so two Successes that both hold null data
            // are equal.
            if (data != other.data) {
                return false
            }
            return true
        }

        /**
         * Null data hashes to 0 and any other data uses its own hashCode, so values that are equal
         * under equals always get the same hash.
         */
        override fun hashCode(): Int {
            var i = evenCounter
            val i1 = i + 107
            oddCounter = i1 % 128
            val data = this.data
            if (data == null) {
                // The incoming counter is even, so adding 97 gives an odd value that is stored in
                // oddCounter.
                i += 97
                oddCounter = i % 128
                return 0
            }
            return data.hashCode()
        }

        /**
         * Assembles the text as a decoded prefix, then the data, then a decoded suffix. The suffix
         * length is 1 because View.combineMeasuredStates ORs its two arguments and returns 0 here.
         */
        override fun toString(): String {
            val data = this.data
            val builder = StringBuilder(30)
            val prefixLength = 1 - (KeyEvent.getMaxKeyCode() shr 16)
            val prefix = arrayOfNulls<Any>(1)
            decode("", prefixLength, prefix)
            // decode always finishes by storing a String in slot 0, so this cast holds whenever
            // decode returns. intern() returns the pooled copy of that string.
            val withData = builder.append((prefix[0] as String).intern()).append(data)
            val suffixLength = View.combineMeasuredStates(0, 0) + 1
            val suffix = arrayOfNulls<Any>(1)
            decode("", suffixLength, suffix)
            val s = withData.append((suffix[0] as String).intern()).toString()
            val i2 = evenCounter + 79
            oddCounter = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            return s
        }

        private companion object {
            /**
             * Only decodeName reads this table. All calls in this class pass a lengthSeed of 0,
             * and with that value decodeName returns before it reads any entry, so the empty table
             * is never indexed.
             */
            private var nameBytes: ByteArray? = byteArrayOf()
            private var nameSeed: Int = 216

            // Guard counters: the even one stays even and the odd one odd, so their parity checks never fire.
            private var decodeEvenCounter: Int = 0
            private var decodeOddCounter: Int = 1
            private var evenCounter: Int = 0
            private var oddCounter: Int = 1
            /**
             * decode passes this key to StreamCursor.prepare only after XORing it with a constant,
             * but it passes the raw key to the per-character method.
             */
            private var cipherKey: Long = -5671996898149622043L

            // Builds a reflective method name from the name table.
            private fun decodeName(offsetSeed: Int, lengthSeed: Short, valueSeed: Byte): String {
                val doubled = lengthSeed * 3
                val table = nameBytes
                var offset = offsetSeed + 4
                var value = 114 - valueSeed * 3
                val out = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position: Int
                if (table == null) {
                    position = 0
                    value = offset + value
                } else {
                    position = 0
                }
                while (true) {
                    offset++
                    out[position] = value.toByte()
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    val next = table!![offset]
                    position++
                    value = next + value
                }
            }

            // Decodes an obfuscated string and stores it in result[0].
            private fun decode(encoded: String?, length: Int, result: Array<Any?>) {
                // With decodeOddCounter at 1, i1 is 114, which is even, so no throw happens. The
                // branch below then restores decodeOddCounter to (114 + 15) % 128 = 1.
                val i1 = decodeOddCounter + 113
                decodeEvenCounter = i1 % 128
                if (i1 % 2 != 0) {
                    throw NullPointerException()
                }
                val chars: CharArray?
                if (encoded != null) {
                    chars = encoded.toCharArray()
                    val i2 = decodeEvenCounter + 15
                    decodeOddCounter = i2 % 128
                } else {
                    chars = null
                }
                val cursor = StreamCursor()
                // prepare receives the masked key, the characters and the requested length, and
                // returns a char buffer. Its first four slots act as a header: they are mixed into
                // later slots but left out of the result.
                val buffer = StreamCursor.prepare(cipherKey xor 0xfe685000cebaf12cUL.toLong(), chars, length)
                // Starting at 4 skips the header, so cursor.offset is the position counted from
                // the first payload character.
                cursor.index = 4
                while (true) {
                    val index = cursor.index
                    if (index >= buffer.size) {
                        break
                    }
                    val i2 = decodeOddCounter + 59
                    decodeEvenCounter = i2 % 128
                    val offset = index - 4
                    cursor.offset = offset
                    // Each payload character is XORed with one of the header characters, chosen by
                    // index % 4. For example, index 9 uses header slot 1.
                    val mixed = (buffer[index].code xor buffer[index % 4].code).toLong()
                    val position = offset.toLong()
                    val key = cipherKey
                    val decoded = try {
                        val args = arrayOf<Any?>(mixed, position, key)
                        val cache = ReflectionCache.methods
                        // The first call loads the owner class from three computed arguments and
                        // gets the method name from decodeName. It then looks up a static method
                        // taking three long parameters and caches it under this id, so later
                        // characters skip the lookup.
                        var method = cache.get(1991269357)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                1570 - TextUtils.lastIndexOf("", '0'),
                                ExpandableListView.getPackedPositionChild(0L) + 79
                            ) as Class<*>
                            val start: Byte = -1
                            val next = (start + 1).toByte()
                            val name = decodeName(start.toInt(), next.toShort(), next)
                            val longType = Long::class.javaPrimitiveType
                            method = owner.getMethod(name, longType, longType, longType)
                            cache.put(1991269357, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps failures in an InvocationTargetException. Rethrowing
                        // the cause gives the caller the exception the target actually threw.
                        throw e.cause ?: e
                    }
                    // The buffer is overwritten in place, so the final String is built from the
                    // transformed characters.
                    buffer[index] = decoded
                    try {
                        // Nothing else in this loop changes cursor.index. The loop therefore ends
                        // only when this reflected call, which receives the cursor, moves the
                        // index past the buffer.
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionCache.methods
                        var method = cache.get(593258491)
                        if (method == null) {
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.loadClass(
                                ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                                3690 - TextUtils.indexOf("", "", 0, 0),
                                TextUtils.getOffsetBefore("", 0) + 62
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(593258491, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Slot 4 onward is the payload, so the four header characters never appear in the
                // result.
                result[0] = String(buffer, 4, buffer.size - 4)
            }
        }
    }

    /**
     * Typed as NetworkCallState<Nothing>, so a single Error fits any expected result type.
     */
    class Error(private val exception: Exception) : NetworkCallState<Nothing>() {

        fun getException(): Exception {
            // With evenCounter at 0, i is 89, which is odd, so the throw is skipped. oddCounter
            // then ends at 91.
            var counter = evenCounter
            val i = counter + 89
            oddCounter = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            val exception = this.exception
            counter += 91
            oddCounter = counter % 128
            return exception
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                // oddCounter is always odd, so i is even and i3 is odd, and the throw never
                // happens. Starting from 1: i is 64, evenCounter becomes 64, i3 is 135 and
                // oddCounter becomes 7.
                val i = oddCounter + 63
                val i1 = i % 128
                evenCounter = i1
                val i3 = i1 + 71
                oddCounter = i3 % 128
                if (i3 % 2 == 0) {
                    throw NullPointerException()
                }
                return true
            }
            // Any other type, including null, is unequal.
            if (other !is Error) return false

            // Throwable does not override equals, so unless the exception class overrides it, two
            // Errors match only when they hold the same exception instance.
            if (exception != other.exception) {
                val i = oddCounter + 39
                evenCounter = i % 128
                return false
            }

            return true
        }

        override fun hashCode(): Int {
            // evenCounter is even, so both i and i1 are odd and neither failing branch runs. The
            // hash is then exactly the exception's hash, which keeps it consistent with equals.
            val i = evenCounter + 117
            oddCounter = i % 128
            if (i % 2 == 0) {
                exception.hashCode()
                throw NullPointerException()
            }
            val hashCode = exception.hashCode()
            val i1 = evenCounter + 29
            oddCounter = i1 % 128
            if (i1 % 2 == 0) {
                16 / 0
            }
            return hashCode
        }

        /**
         * Follows the same prefix, value, suffix pattern as Success.toString, but uses this
         * class's pairwise decode.
         */
        override fun toString(): String {
            val exception = this.exception
            val builder = StringBuilder(33)
            val prefixLength = 15 - Process.getGidForName("")
            val prefix = arrayOfNulls<Any>(1)
            decode("", prefixLength, prefix)
            val withException = builder.append((prefix[0] as String).intern()).append(exception)
            val suffixLength = 1 - TextUtils.getTrimmedLength("")
            val suffix = arrayOfNulls<Any>(1)
            decode("", suffixLength, suffix)
            val s = withException.append((suffix[0] as String).intern()).toString()
            val i2 = evenCounter + 69
            oddCounter = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            return s
        }

        private companion object {
            private var nameBytes: ByteArray? = byteArrayOf()
            private var nameSeed: Int = 150
            /**
             * These four characters stay zero until initKeys runs from the companion's init block.
             */
            private var secondMixKey: Char = '\u0000'
            private var secondCallKey: Char = '\u0000'
            private var firstCallKey: Char = '\u0000'
            private var firstMixKey: Char = '\u0000'

            // Guard counters: the even one stays even and the odd one odd, so their parity checks never fire.
            private var decodeEvenCounter: Int = 0
            private var decodeOddCounter: Int = 1
            private var evenCounter: Int = 0
            private var oddCounter: Int = 1

            /**
             * Companion initialization fills in the keys before any method of Error can reach
             * decode, which reads them. The counter check that follows sees 0 + 73 = 73, an odd
             * value, so it does not throw.
             */
            init {
                initKeys()
                val i = evenCounter + 73
                oddCounter = i % 128
                if (i % 2 == 0) {
                    throw NullPointerException()
                }
            }

            private fun initKeys() {
                secondMixKey = '\u80f6'
                secondCallKey = '\ue546'
                firstMixKey = '\uc012'
                firstCallKey = '\u586e'
            }

            // Builds a reflective method name from the name table.
            private fun decodeName(valueSeed: Short, lengthSeed: Short, offsetSeed: Int): String {
                var value = 106 - valueSeed * 3
                val table = nameBytes
                val doubled = lengthSeed * 3
                var offset = 4 - offsetSeed * 4
                val out = ByteArray(1 - doubled)
                val last = 0 - doubled
                var position: Int
                if (table == null) {
                    value = -value + offset
                    offset++
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    out[position] = value.toByte()
                    if (position == last) {
                        return String(out, Charsets.ISO_8859_1)
                    }
                    position++
                    value = -table!![offset] + value
                    offset++
                }
            }

            // Decodes an obfuscated string two chars at a time and stores it in result[0].
            private fun decode(encoded: String?, length: Int, result: Array<Any?>) {
                val source = encoded?.toCharArray()
                val cursor = BlockCursor()
                // The output has the same size as the input, and the length parameter trims it at
                // the end.
                val output = CharArray(source!!.size)
                cursor.index = 0
                val pair = CharArray(2)
                while (true) {
                    var index = cursor.index
                    if (index >= source.size) {
                        break
                    }
                    pair[0] = source[index]
                    index++
                    pair[1] = source[index]
                    val outer = decodeOddCounter + 19
                    decodeEvenCounter = outer % 128
                    // sum starts at a fixed value and drops by 40503 after every round (at the end
                    // of the round body), so each round mixes in a different offset.
                    var sum = 58224
                    var round = 0
                    while (round < 16) {
                        val inner = decodeOddCounter + 91
                        decodeEvenCounter = inner % 128
                        val right = pair[1]
                        val left = pair[0]
                        // Only the low 16 bits of the XORed key survive the toChar conversion.
                        val leftMix = (left.code + sum) xor
                            ((left.code shl 4) + (firstMixKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                        val leftShift = left.code ushr 5
                        val leftKey = firstCallKey
                        val first = try {
                            // The reflected method combines the right half with the mixed
                            // left-half terms and a key, and its result becomes the new right
                            // half.
                            val args = arrayOf<Any?>(right.code, leftMix, leftShift, leftKey.code)
                            val cache = ReflectionCache.methods
                            var method = cache.get(69171044)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (10527 - (Process.myPid() shr 22)).toChar(),
                                    3156 - TextUtils.lastIndexOf("", '0'),
                                    38 - View.MeasureSpec.getSize(0)
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = decodeName(zero.toShort(), zero.toShort(), zero.toInt())
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(name, intType, intType, intType, intType)
                                cache.put(69171044, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The second half-round reads this updated right half, so the two calls
                        // within a round must run in this order.
                        pair[1] = first
                        val currentLeft = pair[0]
                        val rightMix = (first.code + sum) xor
                            ((first.code shl 4) + (secondMixKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                        val rightShift = first.code ushr 5
                        val rightKey = secondCallKey
                        val second = try {
                            val args = arrayOf<Any?>(currentLeft.code, rightMix, rightShift, rightKey.code)
                            val cache = ReflectionCache.methods
                            // This uses the same cache id as the first half-round, so both halves
                            // resolve the same cached method.
                            var method = cache.get(69171044)
                            if (method == null) {
                                val owner = ReflectionCache.loadClass(
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 10528).toChar(),
                                    KeyEvent.normalizeMetaState(0) + 3157,
                                    37 - KeyEvent.getModifierMetaStateMask().toByte()
                                ) as Class<*>
                                val zero: Byte = 0
                                val name = decodeName(zero.toShort(), zero.toShort(), zero.toInt())
                                val intType = Int::class.javaPrimitiveType
                                method = owner.getMethod(name, intType, intType, intType, intType)
                                cache.put(69171044, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        pair[0] = second
                        sum -= 40503
                        round++
                    }
                    val position = cursor.index
                    // The rounds never change cursor.index, so the finished pair lands at the same
                    // positions it was read from.
                    output[position] = pair[0]
                    output[position + 1] = pair[1]
                    try {
                        // As in the other decode routine, this reflected call is the only step
                        // that advances cursor.index, and the loop's termination depends on it.
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionCache.methods
                        var method = cache.get(1422982868)
                        if (method == null) {
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val complexToFloat = TypedValue.complexToFloat(0)
                            method = (ReflectionCache.loadClass(
                                ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar(),
                                (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 71,
                                77 - TextUtils.indexOf("", '0', 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(1422982868, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // length must not exceed the source size, otherwise this String constructor
                // throws.
                result[0] = String(output, 0, length)
            }
        }
    }

    /**
     * A single shared instance represents an in-progress call. It has no payload, so identity
     * equality is enough.
     */
    object Loading : NetworkCallState<Nothing>() {
        private var oddCounter: Int = 1
        private var evenCounter: Int = 0

        init {
            // The counter check sees 1 + 31 = 32, which is even, so the throw is skipped and
            // evenCounter becomes 32.
            val i = oddCounter + 31
            evenCounter = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }
    }
}
