/*
 * Holds the five values of a face-authentication init response (token, enrollment flag, name,
 * template and uuid) as an immutable class with data-class-style component, copy, equals, hashCode
 * and toString members. toString builds its label text with two companion decoders, decodeString
 * and decodeKeyedString, each of which writes its result into slot 0 of a one-element array that
 * the caller then reads. Both decoders look up static helper methods by reflection on first use
 * and keep them in ReflectionCache.methodCache under fixed integer keys, so later calls skip the
 * lookup. The companion initializer must fill encodedBytes, the tables and the keys before any
 * decoder runs. The counters and state fields are plain mutable statics with no locking, and most
 * members update them.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.KeyedDecodeState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.TemplateModel

import java.lang.reflect.Method

@Keep
class ResponseInitFaceAuth(
    @JvmField val token: String,
    @JvmField val enrolled: Boolean,
    @JvmField val name: String,
    @JvmField val template: TemplateModel,
    @JvmField val uuid: String
) {
    /**
     * Destructuring accessor for the first value; it returns token unchanged and writes (counterA
     * + 43) % 128, then (counterA + 51) % 128, into counterB, e.g. counterA = 0 leaves counterB at
     * 51.
     */
    operator fun component1(): String {
        val counter = counterA
        val i = counter + 43
        counterB = i % 128
        val i1 = i % 2
        val token = this.token
        val i2 = counter + 51
        counterB = i2 % 128
        if (i2 % 2 == 0) {
            val i3 = 88 / 0
        }
        return token
    }

    /**
     * Returns enrolled as the second destructured value; counterA first takes (counterB + 7) % 128
     * and then (counterB + 79) % 128, both computed from the counterB read at entry.
     */
    operator fun component2(): Boolean {
        var counter = counterB
        val i = counter + 7
        counterA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        val enrolled = this.enrolled
        counter += 79
        counterA = counter % 128
        val i1 = counter % 2
        return enrolled
    }

    /**
     * Returns name; counterB takes (counterA + 17) % 128 and then (counterA + 41) % 128, both
     * computed from the counterA read at entry.
     */
    operator fun component3(): String {
        val counter = counterA
        val i = counter + 17
        counterB = i % 128
        val i1 = i % 2
        val name = this.name
        val i2 = counter + 41
        counterB = i2 % 128
        val i3 = i2 % 2
        return name
    }

    /**
     * Returns template; counterA becomes (counterB + 35) % 128 and counterB becomes that value
     * plus 1, modulo 128, e.g. counterB = 1 gives counterA = 36 and counterB = 37.
     */
    operator fun component4(): TemplateModel {
        val i = counterB + 35
        counterA = i % 128
        val i1 = counterA
        val i2 = i % 2
        val template = this.template
        val i3 = i1 + 1
        counterB = i3 % 128
        val i4 = i3 % 2
        return template
    }

    /**
     * Returns uuid; counterA ends as (counterB + 51) % 128, computed from the counterB read at
     * entry.
     */
    operator fun component5(): String {
        val counter = counterB
        val i = counter + 93
        counterA = i % 128
        val i1 = i % 2
        val uuid = this.uuid
        val i2 = counter + 51
        counterA = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
        return uuid
    }

    /**
     * Each parameter defaults to this instance's field. The uuid default is read inside a run
     * block that also advances counterB before the value is used. Arguments are passed by
     * reference, so an unchanged template is shared by both instances.
     */
    fun copy(
        token: String = this.token,
        enrolled: Boolean = this.enrolled,
        name: String = this.name,
        template: TemplateModel = this.template,
        uuid: String = run {
            val counter = counterA
            val i1 = counter + 111
            counterB = i1 % 128
            val i2 = i1 % 2
            val value = this.uuid
            val i3 = counter + 83
            counterB = i3 % 128
            val i4 = i3 % 2
            value
        }
    ): ResponseInitFaceAuth {
        // The new instance is built before the counter update, so the counter step cannot affect
        // its contents.
        val auth = ResponseInitFaceAuth(token, enrolled, name, template, uuid)
        val i = counterB + 37
        counterA = i % 128
        val i1 = i % 2
        return auth
    }

    /**
     * Compares the fields in the order token, enrolled, name, template, uuid and returns false at
     * the first difference; template equality goes through TemplateModel's own equals via !=.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // The is check also rejects null, so a null argument falls through to false.
        if (other is ResponseInitFaceAuth) {
            if (token != other.token) {
                val i = counterB + 79
                counterA = i % 128
                if (i % 2 != 0) {
                    val i1 = 41 / 0
                }
                return false
            }
            if (enrolled != other.enrolled) {
                return false
            }
            if (name != other.name) {
                return false
            }
            if (template != other.template) {
                val i = counterA + 49
                counterB = i % 128
                val i1 = i % 2
                return false
            }
            if (uuid != other.uuid) {
                return false
            }
            val i = counterA + 11
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
            return true
        }
        return false
    }

    /**
     * Combines the field hashes with the multiplier 31 in the same field order as equals; the
     * first term is built from token.hashCode().
     */
    override fun hashCode(): Int {
        val i = counterB + 71
        counterA = i % 128
        val i1: Int
        var enrolledValue: Int
        // Which form of i1 is used follows the parity of counterB + 71, i.e. of the counter value
        // at call time.
        if (i % 2 != 0) {
            i1 = token.hashCode() - 4
            enrolledValue = if (this.enrolled) 1 else 0
        } else {
            i1 = token.hashCode() * 31
            enrolledValue = if (this.enrolled) 1 else 0
        }
        // enrolledValue is already 0 or 1 here; this branch sets it to 1 again and advances
        // counterB.
        if (enrolledValue != 0) {
            val i2 = counterA + 73
            counterB = i2 % 128
            val i3 = i2 % 2
            enrolledValue = 1
        }
        // Int arithmetic wraps on overflow. Example: i1 = 10, enrolled true, name hash 2, template
        // hash 3, uuid hash 4 gives ((11 * 31 + 2) * 31 + 3) * 31 + 4 = 329720.
        return (((i1 + enrolledValue) * 31 + name.hashCode()) * 31 + template.hashCode()) * 31 + uuid.hashCode()
    }

    /**
     * Alternates decoded labels with field values: label, token, label, enrolled, label, name,
     * label, template (through its own toString), label, uuid and a closing label. The first,
     * fourth, fifth and sixth labels come from decodeString, the second and third from
     * decodeKeyedString, and each decoder argument is a constant offset by a platform call made on
     * fixed inputs.
     */
    override fun toString(): String {
        val token = this.token
        val enrolled = this.enrolled
        val name = this.name
        val template = this.template
        val uuid = this.uuid
        // 133 is only the starting capacity; the builder grows if the text is longer.
        val builder = StringBuilder(133)
        val i = 127 - View.resolveSize(0, 0)
        val os = arrayOfNulls<Any>(1)
        // The text, key and indices arguments are "", null and null, so only the path that needs
        // text can succeed without a null dereference.
        decodeString("", null, null, i, os)
        // The cast expects the decoder to have stored a String in os[0]; a null slot would throw
        // here before anything is appended. Each label is interned, so repeated calls share one
        // String instance per label.
        val builder1 = builder.append((os[0] as String).intern()).append(token)
        val i1 = 585503844 - TextUtils.indexOf("", '0')
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val i2 = -85 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
        val i3 = -1967140520 - View.resolveSize(0, 0)
        val b = View.MeasureSpec.getMode(0).toByte()
        val s = (ViewConfiguration.getTouchSlop() shr 8).toShort()
        val os1 = arrayOfNulls<Any>(1)
        // The argument order is seed, lengthKey, offset, xorKey, addKey, followed by the output
        // array.
        decodeKeyedString(i1, i2, i3, b, s, os1)
        val builder2 = builder1.append((os1[0] as String).intern()).append(enrolled)
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val i4 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 585503844
        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
        val i5 = -89 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
        val complexToFloat = TypedValue.complexToFloat(0)
        val i6 = -1967140510 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
        val b1 = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toByte()
        val s1 = View.combineMeasuredStates(0, 0).toShort()
        val os2 = arrayOfNulls<Any>(1)
        // Same call shape as the previous keyed decode, with arguments built from other constants
        // and platform calls.
        decodeKeyedString(i4, i5, i6, b1, s1, os2)
        val builder3 = builder2.append((os2[0] as String).intern()).append(name)
        val i7 = TextUtils.indexOf("", "", 0, 0) + 127
        val os3 = arrayOfNulls<Any>(1)
        decodeString("", null, null, i7, os3)
        val builder4 = builder3.append((os3[0] as String).intern()).append(template)
        val i8 = KeyEvent.keyCodeFromString("") + 127
        val os4 = arrayOfNulls<Any>(1)
        decodeString("", null, null, i8, os4)
        val builder5 = builder4.append((os4[0] as String).intern()).append(uuid)
        val i9 = TextUtils.indexOf("", '0', 0) + 128
        val os5 = arrayOfNulls<Any>(1)
        decodeString("", null, null, i9, os5)
        // The closing label ends the text, and the builder is turned into the returned String.
        val s2 = builder5.append((os5[0] as String).intern()).toString()
        val i10 = counterA + 71
        counterB = i10 % 128
        if (i10 % 2 == 0) {
            val i11 = 26 / 0
        }
        return s2
    }

    companion object {
        // 0xace2d16f4216e7b1 as a signed long
        private const val XOR_MASK = -0x531d2e90bde9184fL

        /**
         * Source bytes for decodeMethodName. initEncodedBytes sets this field during class
         * initialization, and decodeKeyedString also uses its size, truncated to a byte, as a
         * decodeMethodName argument.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedOffset: Int = 0
        /**
         * Key passed to the reflective int-to-int call in decodeString; the result is subtracted
         * from the code of every output character.
         */
        private var tidKey: Int = 0
        /**
         * When true, decodeString decodes the bytes of its text argument, and the charMode and
         * indices paths are never reached.
         */
        private var byteMode: Boolean = false
        /**
         * Passed together with lengthKey to the first reflective call in decodeKeyedString. It is
         * also XOR-masked into the fallback length.
         */
        private var mixKey: Int = 0
        /**
         * Lookup table for decodeString; each entry goes through a reflective char conversion into
         * a fresh copy before any lookup.
         */
        private var charTable: CharArray? = null
        /**
         * Per-character source for decodeKeyedString when non-null. When it is null, shortTable is
         * read instead.
         */
        private var byteTable: ByteArray? = null
        private var shortTable: ShortArray? = null
        /**
         * Passed as the third argument of the reflective call that yields the first character in
         * decodeKeyedString.
         */
        private var prefixKey: Int = 0
        /**
         * Consulted only when byteMode is false. False selects the indices path and true selects
         * the key-characters path.
         */
        private var charMode: Boolean = false
        /**
         * Parity counters that the decoders advance around each step; the init block seeds stateA
         * with 0 and stateB with 1.
         */
        private var stateA: Int = 0
        private var stateB: Int = 0
        /**
         * Counters advanced by the instance members; the init block seeds counterA with 0 and
         * counterB with 1.
         */
        private var counterA: Int = 0
        private var counterB: Int = 0
        /**
         * XOR-masked into the starting offset and the start position in decodeKeyedString, and
         * passed to the reflective index call there.
         */
        private var shiftKey: Int = 0

        /**
         * Runs once when the class loads. encodedBytes is filled first, then the state and counter
         * pairs are seeded, then initTables assigns the lookup tables and keys. All of this
         * happens before toString can reach a decoder.
         */
        init {
            initEncodedBytes()
            stateA = 0
            stateB = 1
            counterA = 0
            counterB = 1
            initTables()
            val i = counterA + 33
            counterB = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Builds a reflective method name from the encoded byte table.
        private fun decodeMethodName(i: Int, i1: Int, i2: Int): String {
            // Starting from i + 4, the first read lands at encodedBytes[i + 5] because index is
            // incremented before the read.
            var index = i + 4
            val bytes = encodedBytes
            // The name length is 1 - 3 * i1, so i1 must be 0 or negative: a positive i1 gives a
            // negative array size and throws. For example, i1 = -1 gives length 4.
            val length = 1 - i1 * 3
            // The first output byte is i2 + 97, and each later byte is the previous byte's value
            // plus the next encodedBytes entry, a running sum truncated to a byte when stored.
            var value = i2 + 97
            val result = ByteArray(length)
            var i6: Int
            // With encodedBytes null the start value also adds index. The loop then survives only
            // when length is 1, because any further step dereferences bytes!!.
            if (bytes == null) {
                i6 = 0
                value = index + value
            } else {
                i6 = 0
            }
            while (true) {
                val i7 = i6 + 1
                result[i6] = value.toByte()
                index++
                if (i7 == length) {
                    // each byte maps to exactly one char (high byte 0)
                    return String(result, Charsets.ISO_8859_1)
                }
                // The running sum continues from the untruncated int value, and only the stored
                // copy is cut to a byte.
                val b = bytes!![index]
                i6 = i7
                value = b + value
            }
        }

        // Decodes a string through the char table; the result is written to out[0].
        private fun decodeString(text: String?, key: String?, indices: IntArray?, offset: Int, out: Array<Any?>) {
            // Decoding runs in three stages: an optional conversion of key and text, a transformed
            // copy of charTable, and a reflectively computed subtrahend. Then one of three
            // reversed-lookup loops runs, chosen by byteMode and charMode.
            val i1 = stateA + 15
            var i2 = i1 % 128
            stateB = i2
            val i3 = i1 % 2
            val cs: CharArray?
            if (key != null) {
                i2 += 109
                stateA = i2 % 128
                if (i2 % 2 != 0) {
                    cs = key.toCharArray()
                    val i4 = 28 / 0
                } else {
                    cs = key.toCharArray()
                }
            } else {
                cs = null
            }
            // The bytes of text are needed only by the byteMode path, which dereferences them with
            // !!.
            val bs: ByteArray? = if (text != null) {
                val i4 = stateA + 87
                stateB = i4 % 128
                val i5 = i4 % 2
                (text as java.lang.String).getBytes("")
            } else {
                null
            }
            // The cursor carries position and length through the chosen loop and is also the
            // argument of the reflective stepping call.
            val cursor = DecodeCursor()
            var table = charTable
            // A null charTable skips the transform, but every loop reads table!!, so a table must
            // be present by then.
            if (table != null) {
                val length = table.size
                val cs1 = CharArray(length)
                var i4 = 0
                while (i4 < length) {
                    val i5 = stateB + 55
                    stateA = i5 % 128
                    if (i5 % 2 != 0) {
                        val c = table[i4]
                        val charValue = try {
                            val methodCache = ReflectionCache.methodCache
                            var method = methodCache[1031906840]
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                method = (ReflectionCache.resolveClass(
                                    (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0) + 72,
                                    Color.argb(0, 0, 0, 0) + 78
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                methodCache[1031906840] = method
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps exceptions thrown by the target in
                            // InvocationTargetException. Rethrowing the cause surfaces the
                            // original exception, and e itself is thrown when there is no cause.
                            throw e.cause ?: e
                        }
                        cs1[i4] = charValue
                    } else {
                        val c = table[i4]
                        val charValue = try {
                            val methodCache = ReflectionCache.methodCache
                            var method = methodCache[1031906840]
                            if (method == null) {
                                method = (ReflectionCache.resolveClass(
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    TextUtils.indexOf("", '0', 0) + 72,
                                    78 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                methodCache[1031906840] = method
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        cs1[i4] = charValue
                    }
                    i4++
                    val i6 = stateB + 7
                    stateA = i6 % 128
                    val i7 = i6 % 2
                }
                val i5 = stateA + 43
                stateB = i5 % 128
                val i6 = i5 % 2
                // From here on, lookups use the converted copy rather than the raw charTable.
                table = cs1
            }
            // intValue comes from a reflective (int) -> int call on tidKey, cached under
            // -1746523774, and is subtracted from every output code.
            val i4 = tidKey
            val intValue = try {
                val methodCache = ReflectionCache.methodCache
                var method = methodCache[-1746523774]
                if (method == null) {
                    val c = (android.os.Process.myTid() shr 22).toChar()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val targetClass = ReflectionCache.resolveClass(
                        c,
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 3019,
                        TextUtils.indexOf("", '0', 0, 0) + 46
                    ) as Class<*>
                    val b: Byte = -1
                    val b1 = (b + 1).toByte()
                    method = targetClass.getMethod(
                        decodeMethodName(b.toInt(), b1.toInt(), (b1.toInt() or 7).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    methodCache[-1746523774] = method
                }
                (method as Method).invoke(null, i4) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This path requires text to be non-null because of bs!!.
            if (byteMode) {
                val i5 = stateB + 31
                stateA = i5 % 128
                val cs1: CharArray
                if (i5 % 2 != 0) {
                    cursor.length = bs!!.size
                    cs1 = CharArray(cursor.length)
                } else {
                    cursor.length = bs!!.size
                    cs1 = CharArray(cursor.length)
                }
                // The loop never changes cursor.position itself, so it ends only when the
                // reflective call at the end of each pass advances the cursor.
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var i6 = cursor.length
                    if (position >= i6) {
                        out[0] = String(cs1)
                        return
                    }
                    // i6 becomes the last index, so pass p reads bs[len - 1 - p] and the input is
                    // walked back to front. The signed byte plus offset picks the table entry, so
                    // offset must bring negative bytes into range. Example: length 3 reads indices
                    // 2, 1, 0.
                    i6--
                    cs1[position] = (table!![bs[i6 - position] + offset].code - intValue).toChar()
                    try {
                        val methodCache = ReflectionCache.methodCache
                        var method = methodCache[-1236962569]
                        if (method == null) {
                            val targetClass = ReflectionCache.resolveClass(
                                (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                                1811 - TextUtils.lastIndexOf("", '0', 0),
                                33 - TextUtils.lastIndexOf("", '0')
                            ) as Class<*>
                            val b: Byte = -1
                            val b1 = (b + 1).toByte()
                            method = targetClass.getMethod(
                                decodeMethodName(b.toInt(), b1.toInt(), (b1 + 5).toByte().toInt()),
                                Any::class.java, Any::class.java
                            )
                            methodCache[-1236962569] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This path requires indices to be non-null. Here offset is subtracted from each index
            // rather than added to it.
            if (!charMode) {
                cursor.length = indices!!.size
                val cs1 = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    var position = cursor.position
                    var i5 = cursor.length
                    if (position >= i5) {
                        break
                    }
                    val i6 = stateB + 95
                    stateA = i6 % 128
                    val i7 = i6 % 2
                    // Same back-to-front walk. Example: indices [10, 20] with offset 3 read
                    // table[17] for the first character and table[7] for the second, and each code
                    // then has intValue subtracted.
                    i5--
                    cs1[position] = (table!![indices[i5 - position] - offset].code - intValue).toChar()
                    // Unlike the other two paths, this one advances the cursor itself and makes no
                    // reflective stepping call.
                    position++
                    cursor.position = position
                }
                out[0] = String(cs1)
                return
            }
            // This path requires key to be non-null, and each character code of key, minus offset,
            // serves as the table index.
            cursor.length = cs!!.size
            val cs1 = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                val position = cursor.position
                var i5 = cursor.length
                if (position >= i5) {
                    out[0] = String(cs1)
                    return
                }
                // Back-to-front again: pass p reads cs[len - 1 - p], and the reflective call below
                // must advance the cursor for the loop to end.
                i5--
                cs1[position] = (table!![cs[i5 - position].code - offset].code - intValue).toChar()
                try {
                    val methodCache = ReflectionCache.methodCache
                    var method = methodCache[-1236962569]
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val targetClass = ReflectionCache.resolveClass(
                            (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                            1812 - (android.os.Process.myTid() shr 22),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 34
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = targetClass.getMethod(
                            decodeMethodName(b.toInt(), b1.toInt(), (b1 + 5).toByte().toInt()),
                            Any::class.java, Any::class.java
                        )
                        methodCache[-1236962569] = method
                    }
                    (method as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Decodes a string through the keyed byte/short tables; the result is written to out[0].
        private fun decodeKeyedString(
            seed: Int,
            lengthKey: Int,
            offset: Int,
            xorKey: Byte,
            addKey: Short,
            out: Array<Any?>
        ) {
            // The state object carries position, count, current and previous characters through
            // the emit loop.
            val state = KeyedDecodeState()
            val builder = StringBuilder()
            val i3 = mixKey
            // A reflective (int, int) -> int call on lengthKey and mixKey, cached under
            // -1004482497, gives intValue, the number of characters to emit; the result -1 selects
            // the fallback length below.
            var intValue = try {
                val methodCache = ReflectionCache.methodCache
                var method = methodCache[-1004482497]
                if (method == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val targetClass = ReflectionCache.resolveClass(
                        ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 10526).toChar(),
                        3158 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        38 - (android.os.Process.myTid() shr 22)
                    ) as Class<*>
                    val b1: Byte = -1
                    val methodName = decodeMethodName(
                        b1.toInt(), (b1 + 1).toByte().toInt(), encodedBytes!!.size.toByte().toInt()
                    )
                    method = targetClass.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    methodCache[-1004482497] = method
                }
                (method as Method).invoke(null, lengthKey, i3) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // i4 is 1 only when the reflective length was -1, and it is later added to the start
            // position.
            val i4 = if (intValue == -1) 1 else 0
            if (i4 != 0) {
                val i5 = stateA + 105
                var i6 = i5 % 128
                stateB = i6
                if (i5 % 2 == 0) {
                    throw NullPointerException()
                }
                // A non-null byteTable is copied through a reflective (int) -> byte conversion
                // cached under -1821163606, mirroring the charTable copy in decodeString.
                var maskTable = byteTable
                if (maskTable != null) {
                    val length = maskTable.size
                    val bs = ByteArray(length)
                    i6 += 33
                    stateA = i6 % 128
                    val i7 = i6 % 2
                    var i8 = 0
                    while (i8 < length) {
                        val i9 = stateB + 75
                        stateA = i9 % 128
                        if (i9 % 2 != 0) {
                            val b1 = maskTable[i8]
                            val byteValue = try {
                                val methodCache = ReflectionCache.methodCache
                                var method = methodCache[-1821163606]
                                if (method == null) {
                                    val targetClass = ReflectionCache.resolveClass(
                                        (10527 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                        3157 - View.MeasureSpec.getSize(0),
                                        View.MeasureSpec.getSize(0) + 38
                                    ) as Class<*>
                                    val b2: Byte = -1
                                    val b3 = (b2 + 1).toByte()
                                    method = targetClass.getMethod(
                                        decodeMethodName(b2.toInt(), b3.toInt(), b3.toInt()),
                                        Int::class.javaPrimitiveType
                                    )
                                    methodCache[-1821163606] = method
                                }
                                (method as Method).invoke(null, b1.toInt()) as Byte
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            bs[i8] = byteValue
                            i8 %= 0
                            continue
                        }
                        // Each entry is converted and the loop moves to the next index.
                        val b1 = maskTable[i8]
                        val byteValue = try {
                            val methodCache = ReflectionCache.methodCache
                            var method = methodCache[-1821163606]
                            if (method == null) {
                                val complexToFloat = TypedValue.complexToFloat(0)
                                val maxVolume = AudioTrack.getMaxVolume()
                                val targetClass = ReflectionCache.resolveClass(
                                    ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 10527).toChar(),
                                    3158 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                    38 - TextUtils.getCapsMode("", 0, 0)
                                ) as Class<*>
                                val b2: Byte = -1
                                val b3 = (b2 + 1).toByte()
                                method = targetClass.getMethod(
                                    decodeMethodName(b2.toInt(), b3.toInt(), b3.toInt()),
                                    Int::class.javaPrimitiveType
                                )
                                methodCache[-1821163606] = method
                            }
                            (method as Method).invoke(null, b1.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        bs[i8] = byteValue
                        i8++
                    }
                    maskTable = bs
                }
                // The copy exists only when byteTable was non-null. The byte path then takes a
                // table index from a reflective call on offset and shiftKey, reusing cache key
                // -1004482497.
                if (maskTable != null) {
                    val rawMaskTable = byteTable
                    val i7 = shiftKey
                    val intValue1 = try {
                        val methodCache = ReflectionCache.methodCache
                        var method = methodCache[-1004482497]
                        if (method == null) {
                            val targetClass = ReflectionCache.resolveClass(
                                (10527 - View.MeasureSpec.getMode(0)).toChar(),
                                3156 - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 38
                            ) as Class<*>
                            val b1: Byte = -1
                            val methodName = decodeMethodName(
                                b1.toInt(), (b1 + 1).toByte().toInt(), encodedBytes!!.size.toByte().toInt()
                            )
                            method = targetClass.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methodCache[-1004482497] = method
                        }
                        (method as Method).invoke(null, offset, i7) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The raw byteTable entry, not the converted copy, is unmasked and added to
                    // the low word of mixKey xor XOR_MASK, and the sum is cut to a byte. For
                    // example, a sum of 130 wraps to -126, which then fails the positive-length
                    // check.
                    intValue = ((rawMaskTable!![intValue1].toLong() xor XOR_MASK).toInt().toByte() +
                            (mixKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // For an int x, (x.toLong() xor XOR_MASK).toInt() keeps the low 32 bits, which
                    // equals x xor the mask's low word. The short entry is unmasked the same way
                    // and the sum is cut to 16 bits.
                    intValue = ((shortTable!![offset + (shiftKey.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (mixKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // Only a positive length produces output. Zero or a negative length leaves the builder
            // empty, so out[0] receives an empty string.
            if (intValue > 0) {
                // The start index combines offset, the length, the unmasked shiftKey and i4; the
                // loop below then moves backward from it.
                state.position = offset + intValue - 2 + (shiftKey.toLong() xor XOR_MASK).toInt() + i4
                val prefix = prefixKey
                // A reflective four-argument call, cached under -1853122196, gets state, seed,
                // prefixKey and builder. The first character is whatever state.current holds after
                // it returns.
                val result = try {
                    val methodCache = ReflectionCache.methodCache
                    var method = methodCache[-1853122196]
                    if (method == null) {
                        val targetClass = ReflectionCache.resolveClass(
                            (17297 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                            TextUtils.indexOf("", '0', 0, 0) + 223,
                            View.resolveSize(0, 0) + 75
                        ) as Class<*>
                        method = targetClass.getMethod(
                            "",
                            Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java
                        )
                        methodCache[-1853122196] = method
                    }
                    (method as Method).invoke(null, state, seed, prefix, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (result as StringBuilder).append(state.current)
                // This character goes to the StringBuilder returned by the call, while later ones
                // go to builder, so they join only if the call returns the builder it was given.
                state.previous = state.current
                // Each entry is combined with XOR_MASK into a copy, but afterward only whether the
                // copy exists matters, since the loop reads byteTable itself.
                var maskTable = byteTable
                if (maskTable != null) {
                    val length = maskTable.size
                    val bs = ByteArray(length)
                    for (i5 in 0 until length) {
                        val i6 = stateB + 31
                        stateA = i6 % 128
                        if (i6 % 2 != 0) {
                            bs[i5] = (maskTable[i5].toLong() and XOR_MASK).toInt().toByte()
                        } else {
                            bs[i5] = (maskTable[i5].toLong() xor XOR_MASK).toInt().toByte()
                        }
                    }
                    maskTable = bs
                }
                val i5 = if (maskTable != null) 1 else 0
                // count starts at 1 because one character is already emitted, so intValue = 4 runs
                // three more passes.
                state.count = 1
                while (state.count < intValue) {
                    // Each pass reads the entry at position and then steps position back, unmasks
                    // it, adds addKey with truncation, XORs with xorKey and adds the result to the
                    // previous code. Example: previous code 100, unmasked byte 3, addKey 2, xorKey
                    // 1 gives ((3 + 2) xor 1) = 4, so the new code is 104.
                    if (i5 != 0) {
                        val b1 = (byteTable!![state.position--].toLong() xor XOR_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((b1 + addKey).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        // Same step over shortTable, with 16-bit truncation in place of 8-bit.
                        val s1 = (shortTable!![state.position--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((s1 + addKey).toShort().toInt() xor xorKey.toInt())).toChar()
                        val i6 = stateB + 77
                        stateA = i6 % 128
                        val i7 = i6 % 2
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            // The output slot is written on every path that returns normally, even when nothing
            // was decoded.
            out[0] = builder.toString()
        }

        /**
         * Assigns the decode tables and keys and sets both mode flags to true, so decodeString
         * always takes the byteMode path. shortTable is not assigned here and keeps its null
         * default.
         */
        private fun initTables() {
            charTable = charArrayOf()
            tidKey = -1633322967
            charMode = true
            byteMode = true
            shiftKey = 928434457
            mixKey = 1108797392
            prefixKey = -1626403722
            byteTable = byteArrayOf()
        }

        /**
         * Runs before initTables in the init block; decodeMethodName reads encodedBytes, and
         * decodeKeyedString reads its size.
         */
        private fun initEncodedBytes() {
            encodedBytes = byteArrayOf()
            encodedOffset = 236
        }
    }
}
