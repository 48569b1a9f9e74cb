/*
 * Holds the state of one yes/no question in a dynamic form: its id, question text, an optional
 * Boolean answer, the input type (YESNO unless given) and a validity flag, read through the
 * FormsInputUiState members getAnswer and hasAnswer. equals, hashCode and toString are written out
 * by hand. toString puts decoded literal strings between the field values, and previewData builds
 * a sample state from two decoded strings. Both decoders, Keys.decryptString and decryptPairs,
 * resolve helper methods by reflection through DecoderRegistry.loadClass and keep each Method in
 * DecoderRegistry.methodCache under a fixed int key, so each lookup happens once and later calls
 * reuse it. The counter pairs in Keys and the companion are shared static state that many of the
 * methods rewrite as (other + constant) % 128.
 */
package com.telrofen.welcome_sdk.ui.dynamic_forms.state

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CursorHolder
import com.telrofen.welcome_sdk.DecoderRegistry
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.modules.DynamicForms
import java.lang.reflect.Method

/**
 * A null answerValue means no answer has been given. getAnswer and hasAnswer read only this field,
 * and previewData sets it to true.
 */
internal data class FormsYesNoUiState(
    override val id: String,
    override val questionText: String,
    val answerValue: Boolean? = null,
    override val formInputType: DynamicForms.InputType = DynamicForms.InputType.YESNO,
    override val isValid: Boolean = true
) : FormsInputUiState {
    // Obfuscation counters and the encoded tables used to restore string literals.
    private object Keys {
        /**
         * Read by decodeLiteral. When it is null, decodeLiteral takes its alternate start
         * adjustment. It starts out empty.
         */
        private var encodedBytes: ByteArray? = ByteArray(0)
        private var encodingKey: Int = 175
        private var encodedChars: CharArray? = CharArray(0)
        /**
         * cursorA and cursorB are written only inside decryptString, each as the other plus a
         * constant modulo 128, so both stay within 0..127. Neither value affects the decoded text.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        /**
         * guardA and guardB are written by the outer class's getAnswer, hasAnswer, hashCode,
         * equals and toString. The modulo 128 keeps them within 0..127, and their parity picks
         * branches in hasAnswer, hashCode and equals.
         */
        var guardA: Int = 30
        var guardB: Int = 1

        // Rebuilds a reflective method name from encodedBytes.
        private fun decodeLiteral(s: Short, i: Int, i1: Int): String {
            val i2 = 1 - (i1 * 3)
            val bs = encodedBytes
            var i3 = (4 - (s * 2))
            var i4 = (i + 107)
            val bs1 = ByteArray(i2)
            var i5: Int
            // A null table negates the running value, adds the length to it, and moves the read
            // position one further.
            if (bs == null) {
                i4 = (-(i4)) + i2
                i3++
                i5 = 0
            } else {
                i5 = 0
            }
            while (true) {
                val i6 = i5 + 1
                bs1[i5] = (i4).toByte()
                // The length check comes after the write, so a length of 1 returns before bs!! is
                // ever dereferenced.
                if (i6 == i2) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i4 = (-(bs!![i3])) + i4
                i3++
                i5 = i6
            }
        }

        // Decodes a literal from encodedChars; the result is stored in os[0].
        fun decryptString(z: Boolean, s: String?, ints: IntArray, os: Array<Any?>) {
            val bs: ByteArray? = s?.toByteArray(charset(""))
            val cursor = CursorHolder()
            val i = ints[0]
            val i1 = ints[1]
            val i2 = ints[2]
            val i3 = ints[3]
            var srcChars: CharArray? = encodedChars
            var e: Throwable? = null
            // The body of this loop runs once and then returns. The loop exists so that a failure
            // anywhere inside can break@outer to the rethrow at the end.
            outer@while (true) {
                // When encodedChars is present, each of its characters first goes through a cached
                // one-int static method, and the mapped array replaces the source for the slice
                // below.
                if (srcChars != null) {
                    val i4 = (cursorA + 27)
                    cursorB = i4 % 128
                    val length = srcChars.size
                    val cs = CharArray(length)
                    for (i6 in 0 until length) {
                        val c = srcChars[i6]
                        try {
                            val os1 = arrayOf<Any?>(c.code)
                            val methodCache = DecoderRegistry.methodCache
                            // The lookup is lazy. The first call loads the class through
                            // DecoderRegistry and stores the Method under this key, and later
                            // calls skip the load.
                            var o = methodCache[-1847803626]
                            if (o == null) {
                                val seed = (17297 - View.combineMeasuredStates(0, 0)).toChar()
                                val offset = View.MeasureSpec.getSize(0) + 222
                                val count = 75 - ExpandableListView.getPackedPositionType(0L)
                                o = (DecoderRegistry.loadClass(seed, offset, count) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                                methodCache[-1847803626] = o
                            }
                            // Invoking with a null receiver means the resolved method is static.
                            // Its boxed result is cast to Char.
                            cs[i6] = (o as Method).invoke(null, *os1) as Char
                        } catch (e0: Throwable) {
                            e = e0
                            break@outer
                        }
                    }
                    srcChars = cs
                }
                var cs = CharArray(i1)
                // Copies ints[1] characters starting at ints[0]. If offset plus length goes past
                // the table size, arraycopy throws, and that throw is not caught by the handlers
                // here.
                System.arraycopy(srcChars, i, cs, 0, i1)
                if (bs != null) {
                    // Each output position is built from the input char at that position and c,
                    // the output char produced just before it, so the transform chains from left
                    // to right.
                    val cs1 = CharArray(i1)
                    cursor.position = 0
                    var c = '\u0000'
                    // The reflected call at the end of each pass advances cursor.position.
                    while (true) {
                        val i4 = cursor.position
                        if (i4 >= i1) {
                            break
                        }
                        val i5 = cursorB + 53
                        cursorA = i5 % 128
                        // A byte of exactly 1 in s selects the method cached under 828937282. Any
                        // other byte value selects the one under -624221833. Both take (current
                        // char, previous output char) as ints.
                        if (bs[i4].toInt() == 1) {
                            val c1 = cs[i4]
                            try {
                                val os1 = arrayOfNulls<Any>(2)
                                os1[1] = c.code
                                os1[0] = c1.code
                                val methodCache = DecoderRegistry.methodCache
                                var o = methodCache[828937282]
                                if (o == null) {
                                    val seed = (android.os.Process.getGidForName("") + 1).toChar()
                                    val offset = ExpandableListView.getPackedPositionGroup(0L) + 3296
                                    val count = 50 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                    val cls = DecoderRegistry.loadClass(
                                        seed,
                                        offset,
                                        count
                                    ) as Class<*>
                                    val s1 = decodeLiteral(0, 0, 0)
                                    val cs2 = arrayOfNulls<Class<*>>(2)
                                    cs2[1] = Int::class.javaPrimitiveType
                                    // Both parameter slots are int: cs2[1] is set first and then
                                    // copied into cs2[0].
                                    cs2[0] = cs2[1]
                                    o = cls.getMethod(s1, *cs2)
                                    methodCache[828937282] = o
                                }
                                cs1[i4] = (o as Method).invoke(null, *os1) as Char
                            } catch (e0: Throwable) {
                                e = e0
                                break@outer
                            }
                        } else {
                            val c1 = cs[i4]
                            try {
                                val os1 = arrayOfNulls<Any>(2)
                                os1[1] = c.code
                                os1[0] = c1.code
                                val methodCache = DecoderRegistry.methodCache
                                var o = methodCache[-624221833]
                                if (o == null) {
                                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                                    // The sign of currentThreadTimeMillis, as -1, 0 or 1, is
                                    // subtracted from the base value.
                                    val seed = (52957 - (if (currentThreadTimeMillis < -1L) -1
                                        else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar()
                                    val offset = TextUtils.indexOf("", '0') + 2369
                                    // getThreadPriority lies between -20 and 19, so adding 20 and
                                    // shifting right by 6 gives 0 for any valid priority.
                                    val count = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 45
                                    val cls = DecoderRegistry.loadClass(
                                        seed,
                                        offset,
                                        count
                                    ) as Class<*>
                                    // This lookup differs from the other branch's only in the
                                    // loadClass arguments and in the i argument of decodeLiteral,
                                    // which changes the one-byte method name.
                                    val s1 = decodeLiteral(0, 5, 0)
                                    val cs2 = arrayOfNulls<Class<*>>(2)
                                    cs2[1] = Int::class.javaPrimitiveType
                                    cs2[0] = cs2[1]
                                    o = cls.getMethod(s1, *cs2)
                                    methodCache[-624221833] = o
                                }
                                cs1[i4] = (o as Method).invoke(null, *os1) as Char
                            } catch (e0: Throwable) {
                                e = e0
                                break@outer
                            }
                        }
                        // c is read at cursor.position before the cursor call below moves it, so
                        // it holds the char just written for this position.
                        c = cs1[cursor.position]
                        try {
                            // The same CursorHolder fills both arguments. Nothing else in this
                            // loop writes cursor.position, so the loop ends only through what this
                            // call does to it.
                            val os1 = arrayOf<Any?>(cursor, cursor)
                            val methodCache = DecoderRegistry.methodCache
                            var o = methodCache[718581620]
                            if (o == null) {
                                val seed = (347 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                                val offset = TextUtils.indexOf("", "") + 2279
                                val count = ImageFormat.getBitsPerPixel(0) + 90
                                val cls = DecoderRegistry.loadClass(seed, offset, count) as Class<*>
                                val s1 = decodeLiteral(0, 8, 0)
                                o = cls.getMethod(s1, Any::class.java, Any::class.java)
                                methodCache[718581620] = o
                            }
                            (o as Method).invoke(null, *os1)
                        } catch (e0: Throwable) {
                            e = e0
                            break@outer
                        }
                        val i7 = cursorA + 7
                        cursorB = i7 % 128
                    }
                    cs = cs1
                }
                // Rotates left by ints[3] positions, moving the first ints[3] chars to the end.
                // Example with ints[1] = 5 and ints[3] = 2: "abcde" becomes "cdeab". A value of 0
                // or less skips the rotation.
                if (i3 > 0) {
                    val cs1 = CharArray(i1)
                    System.arraycopy(cs, 0, cs1, 0, i1)
                    val i4 = (i1 - i3)
                    System.arraycopy(cs1, 0, cs, i4, i3)
                    System.arraycopy(cs1, i3, cs, 0, i4)
                }
                // z reverses the slice, so "abc" becomes "cba". cursor.position is set and read
                // back on each step, and after the loop it equals ints[1].
                if (z) {
                    val i6 = cursorA + 75
                    cursorB = i6 % 128
                    val cs1 = CharArray(i1)
                    var i5 = 0
                    while (true) {
                        cursor.position = i5
                        i5 = cursor.position
                        if (i5 >= i1) {
                            break
                        }
                        cs1[i5] = cs[i1 - i5 - 1]
                        i5++
                    }
                    cs = cs1
                }
                // Subtracts ints[2] from every char code; with ints[2] = 3, code 100 becomes 97. A
                // code smaller than the subtrahend wraps, because toChar keeps only the low 16
                // bits.
                if (i2 > 0) {
                    cursor.position = 0
                    while (true) {
                        var i4 = cursor.position
                        if (i4 >= i1) {
                            break
                        }
                        cs[i4] = ((
                                cs[i4].code - ints[2]).toChar())
                        i4++
                        cursor.position = i4
                        val i5 = (cursorB + 21)
                        cursorA = i5 % 128
                    }
                }
                // The result is handed back through os[0] rather than as a return value, and
                // callers cast it to String.
                os[0] = String(cs)
                return
            }
            // e is always set here, because the only way out of the outer loop without returning
            // is a break@outer that follows its assignment. A reflective InvocationTargetException
            // carries the real error as its cause, and that cause is thrown instead of the
            // wrapper.
            val err = e!!
            val cause = err.cause
            if (cause != null) {
                throw cause
            }
            throw err
        }
    }

    /**
     * Returns answerValue unchanged, null when unanswered. The counter updates around the read do
     * not affect it.
     */
    override fun getAnswer(): Any? {
        val i = (Keys.guardA + 111)
        Keys.guardB = i % 128
        val answerValue = answerValue
        val i2 = Keys.guardB + 121
        Keys.guardA = i2 % 128
        return answerValue
    }

    /**
     * When guardB + 33 is even, returns whether answerValue is non-null.
     */
    override fun hasAnswer(): Boolean {
        val i = Keys.guardB + 33
        Keys.guardA = i % 128
        if (i % 2 != 0) {
            val answerValue = answerValue
            val length = 72 / 0
            if (answerValue != null) {
                return true
            }
        } else if (answerValue != null) {
            return true
        }
        // guardA is updated only on the false path, just before false is returned.
        val i2 = (Keys.guardB + 21)
        Keys.guardA = i2 % 128
        return false
    }

    /**
     * Combines the fields with the factor 31 in declaration order: ((((h(id)*31 +
     * h(questionText))*31 + h(answer))*31 + h(formInputType))*31 + validity term. Example: with an
     * id hash of 1 and a question hash of 2, the prefix is (1*31 + 2)*31 = 1023, and a true answer
     * adds Boolean's 1231 before the next multiply.
     */
    override fun hashCode(): Int {
        val i = (Keys.guardA + 71)
        Keys.guardB = i % 128
        val i2 = i % 2
        val length = (id.hashCode() * 31 + questionText.hashCode()) * 31
        val answerValue = answerValue
        // A null answer contributes 1 when guardB + 49 is odd and 0 when it is even.
        val hashCode = if (answerValue == null) {
            val i3 = (Keys.guardB + 49)
            Keys.guardA = i3 % 128
            if (i3 % 2 != 0) 1 else 0
        } else {
            answerValue.hashCode()
        }
        val length2 = ((length + hashCode) * 31 + formInputType.hashCode()) * 31
        // A true isValid contributes 1 only when guardA + 65 is odd and 0 otherwise. A false
        // isValid contributes 0.
        val valid = if (isValid) 1 else 0
        var validHash = 0
        if (valid != 0) {
            val i3 = (Keys.guardA + 65)
            Keys.guardB = i3 % 128
            if (i3 % 2 != 0) {
                validHash = 1
            }
        } else {
            validHash = valid
        }
        return length2 + validHash
    }

    /**
     * Identity returns true before any field is compared. After the type check, fields are
     * compared in declaration order and the first mismatch returns false. answerValue equals null
     * only when the other answer is also null.
     */
    override fun equals(other: Any?): Boolean {
        val i = (Keys.guardB + 59)
        Keys.guardA = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        if (this === other) {
            val i2 = Keys.guardA + 19
            Keys.guardB = i2 % 128
            val i3 = i2 % 2
            return true
        }
        // Any other type, including null, returns false.
        if (other !is FormsYesNoUiState) {
            val i4 = (Keys.guardA + 101)
            Keys.guardB = i4 % 128
            val i5 = (i4 % 2)
            return false
        }
        if (id != other.id) {
            return false
        }
        // When the question texts are equal, the remaining fields decide the result. Unequal text
        // falls through to the false at the end.
        if (questionText == other.questionText) {
            if (answerValue != other.answerValue) {
                return false
            }
            if (formInputType != other.formInputType) {
                return false
            }
            return isValid == other.isValid
        }
        val i6 = (Keys.guardA + 3)
        Keys.guardB = i6 % 128
        val i7 = i6 % 2
        return false
    }

    /**
     * Alternates six decoded literal strings with the five field values, starting and ending with
     * a literal. The z argument, true or false, decides whether decryptString reverses each
     * decoded slice. Each literal is interned, and a null answerValue is appended as "null".
     */
    override fun toString(): String {
        // 141 is only the StringBuilder's initial capacity; longer output grows it.
        return buildString(141) {
            run {
                val intArray = intArrayOf()
                val objV = arrayOfNulls<Any?>(1)
                Keys.decryptString(true, "", intArray, objV)
                append((objV[0] as String).intern())
            }
            append(id)
            
            run {
                val intArray = intArrayOf()
                val objV = arrayOfNulls<Any?>(1)
                Keys.decryptString(true, "", intArray, objV)
                append((objV[0] as String).intern())
            }
            append(questionText)
            
            run {
                val intArray = intArrayOf()
                val objV = arrayOfNulls<Any?>(1)
                Keys.decryptString(false, "", intArray, objV)
                append((objV[0] as String).intern())
            }
            append(answerValue)
            
            run {
                val intArray = intArrayOf()
                val objV = arrayOfNulls<Any?>(1)
                Keys.decryptString(true, "", intArray, objV)
                append((objV[0] as String).intern())
            }
            append(formInputType)
            
            run {
                val intArray = intArrayOf()
                val objV = arrayOfNulls<Any?>(1)
                Keys.decryptString(false, "", intArray, objV)
                append((objV[0] as String).intern())
            }
            append(isValid)
            
            val intArray = intArrayOf()
            val materialized = arrayOfNulls<Any?>(1)
            Keys.decryptString(true, "", intArray, materialized)
            append((materialized[0] as String).intern())
        }.also {
            val i = Keys.guardB + 83
            Keys.guardA = i % 128
            val i2 = i % 2
        }
    }

    companion object {
        /**
         * nameBytes is read by decodeMethodName, and keyTable and tableKey by decryptPairs. All of
         * them start from fixed values.
         */
        private var nameBytes: ByteArray? = ByteArray(0)
        private var nameSeed: Int = 206
        /**
         * decryptPairs rewrites phaseA and phaseB, and previewData rewrites tickA and tickB, each
         * as (other + constant) % 128. They stay within 0..127 and do not affect any result.
         */
        private var phaseA: Int = 0
        private var phaseB: Int = 1
        private var tickA: Int = 0
        private var tickB: Int = 1
        private var keyTable: CharArray? = CharArray(0)
        private var tableKey: Char = '\u3d25'

        // Rebuilds a reflective method name from nameBytes.
        private fun decodeMethodName(i: Int, i1: Int, s: Short): String {
            var i2 = 4 - s * 4
            val i3 = i1 * 3
            val bs = nameBytes
            var i4 = 121 - i
            val bs1 = ByteArray(1 - i3)
            val i5 = 0 - i3
            var i6: Int
            if (bs == null) {
                i4 = -i4 + i5
                i6 = 0
                i2++
            } else {
                i6 = 0
            }
            while (true) {
                bs1[i6] = i4.toByte()
                // The stop index i5 is -3*i1. With i1 = 0 the loop returns right after the first
                // write.
                if (i6 == i5) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                val b = bs!![i2]
                i6++
                i4 = -b + i4
                i2++
            }
        }

        // Decodes a literal from keyTable two characters at a time; the result is stored in os[0].
        private fun decryptPairs(b: Byte, i: Int, s: String?, os: Array<Any?>) {
            val i1 = phaseB + 95
            var i2 = i1 % 128
            phaseA = i2
            val cs: CharArray?
            if (s != null) {
                i2 += 117
                phaseB = i2 % 128
                if (i2 % 2 == 0) {
                    s.toCharArray()
                    throw NullPointerException()
                }
                cs = s.toCharArray()
            } else {
                cs = null
            }
            // PairCipherState carries the pair index and the pair's two characters. The reflected
            // calls receive it, and its row and column fields are read back after them.
            val state = PairCipherState()
            var table: CharArray? = keyTable
            var e: Throwable? = null
            outer@while (true) {
                if (table != null) {
                    val length = table.size
                    val cs2 = CharArray(length)
                    for (i4 in 0 until length) {
                        val c = table[i4]
                        try {
                            val os1 = arrayOf<Any?>(c.code)
                            val methodCache = DecoderRegistry.methodCache
                            var o1 = methodCache[-908312303]
                            if (o1 == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val seed = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
                                val offset = 868 - ImageFormat.getBitsPerPixel(0)
                                val count = KeyEvent.getDeadChar(0, 0) + 79
                                val cls = DecoderRegistry.loadClass(seed, offset, count) as Class<*>
                                // Masking with 0x38 keeps only bits 3 to 5, so the argument to
                                // decodeMethodName lies within 0..56.
                                val b1 = (nameSeed and 0x38).toByte()
                                o1 = cls.getMethod(decodeMethodName(b1.toInt(), 0, 0), Int::class.javaPrimitiveType)
                                methodCache[-908312303] = o1
                            }
                            cs2[i4] = (o1 as Method).invoke(null, *os1) as Char
                        } catch (e1: Throwable) {
                            e = e1
                            break@outer
                        }
                    }
                    table = cs2
                }
                // This uses the same cache key as the table mapping above. When keyTable was
                // present, the Method is already cached and no class is loaded here.
                val charValue: Char = try {
                    val os1 = arrayOf<Any?>(tableKey.code)
                    val methodCache = DecoderRegistry.methodCache
                    var o1 = methodCache[-908312303]
                    if (o1 == null) {
                        val seed = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val offset = 868 - (if (packedPositionForChild < 0L) -1
                            else if (packedPositionForChild == 0L) 0 else 1)
                        val count = View.getDefaultSize(0, 0) + 79
                        val cls = DecoderRegistry.loadClass(seed, offset, count) as Class<*>
                        val b1 = (nameSeed and 0x38).toByte()
                        o1 = cls.getMethod(decodeMethodName(b1.toInt(), 0, 0), Int::class.javaPrimitiveType)
                        methodCache[-908312303] = o1
                    }
                    (o1 as Method).invoke(null, *os1) as Char
                } catch (e1: Throwable) {
                    e = e1
                    break@outer
                }
                val cs2 = CharArray(i)
                val i4: Int
                // For an odd length, the last char has no partner: it is written directly as input
                // minus b, and the pair loop covers only the first i - 1 chars. Example: i = 7
                // writes index 6 here, and pairs start at 0, 2 and 4.
                if (i % 2 != 0) {
                    i4 = i - 1
                    cs2[i4] = (cs!![i4].code - b).toChar()
                } else {
                    i4 = i
                }
                // The pair span i4 is always even, so this skips the loop only when there is no
                // full pair.
                if (i4 > 1) {
                    state.index = 0
                    val i5 = phaseA + 69
                    phaseB = i5 % 128
                    while (true) {
                        var index = state.index
                        if (index >= i4) {
                            break
                        }
                        val c = cs!![index]
                        state.firstChar = c
                        val c1 = cs[index + 1]
                        state.secondChar = c1
                        // Two identical characters are not looked up in the table; each is only
                        // shifted down by b.
                        if (c == c1) {
                            cs2[index] = (c.code - b).toChar()
                            index++
                            cs2[index] = (c1.code - b).toChar()
                        } else {
                            val methodCache = DecoderRegistry.methodCache
                            // The 13-argument method receives state and the width w in interleaved
                            // slots. Its int result is compared with state.secondColumn to choose
                            // one of three cases.
                            val intValue: Int = try {
                                val os1 = arrayOfNulls<Any>(13)
                                os1[12] = state
                                os1[11] = charValue.code
                                os1[10] = state
                                os1[9] = state
                                os1[8] = charValue.code
                                os1[7] = state
                                os1[6] = state
                                os1[5] = charValue.code
                                os1[4] = state
                                os1[3] = state
                                os1[2] = charValue.code
                                os1[1] = state
                                os1[0] = state
                                var o1 = methodCache[543386533]
                                if (o1 == null) {
                                    val seed = (63047 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar()
                                    val offset = 3195 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                                    val count = 64 - (ViewConfiguration.getEdgeSlop() shr 16)
                                    val cls = DecoderRegistry.loadClass(seed, offset, count) as Class<*>
                                    val s1 = decodeMethodName(0, 0, 0)
                                    val cs3 = arrayOfNulls<Class<*>>(13)
                                    cs3[0] = Any::class.java
                                    cs3[1] = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    cs3[2] = intType
                                    cs3[3] = Any::class.java
                                    cs3[4] = Any::class.java
                                    cs3[5] = intType
                                    cs3[6] = Any::class.java
                                    cs3[7] = Any::class.java
                                    cs3[8] = intType
                                    cs3[9] = Any::class.java
                                    cs3[10] = Any::class.java
                                    cs3[11] = intType
                                    cs3[12] = Any::class.java
                                    o1 = cls.getMethod(s1, *cs3)
                                    methodCache[543386533] = o1
                                }
                                (o1 as Method).invoke(null, *os1) as Int
                            } catch (e1: Throwable) {
                                e = e1
                                break@outer
                            }
                            val secondColumn = state.secondColumn
                            // First case, where the result equals secondColumn: a second reflected
                            // method gives the table index of the first output char, and the
                            // second output char comes from (secondRow, secondColumn).
                            if (intValue == secondColumn) {
                                val intValue1: Int = try {
                                    val os1 = arrayOfNulls<Any>(11)
                                    os1[10] = state
                                    os1[9] = charValue.code
                                    os1[8] = state
                                    os1[7] = charValue.code
                                    os1[6] = charValue.code
                                    os1[5] = state
                                    os1[4] = state
                                    os1[3] = charValue.code
                                    os1[2] = charValue.code
                                    os1[1] = state
                                    os1[0] = state
                                    var o1 = methodCache[-1493086979]
                                    if (o1 == null) {
                                        val seed = (AndroidCharacter.getMirror('0').code + 23674).toChar()
                                        val offset = MotionEvent.axisFromString("") + 3347
                                        val count = TextUtils.indexOf("", '0', 0) + 37
                                        val cls = DecoderRegistry.loadClass(seed, offset, count) as Class<*>
                                        val s1 = decodeMethodName(3, 0, 0)
                                        val cs3 = arrayOfNulls<Class<*>>(11)
                                        cs3[0] = Any::class.java
                                        cs3[1] = Any::class.java
                                        val intType = Int::class.javaPrimitiveType
                                        cs3[2] = intType
                                        cs3[3] = intType
                                        cs3[4] = Any::class.java
                                        cs3[5] = Any::class.java
                                        cs3[6] = intType
                                        cs3[7] = intType
                                        cs3[8] = Any::class.java
                                        cs3[9] = intType
                                        cs3[10] = Any::class.java
                                        o1 = cls.getMethod(s1, *cs3)
                                        methodCache[-1493086979] = o1
                                    }
                                    (o1 as Method).invoke(null, *os1) as Int
                                } catch (e1: Throwable) {
                                    e = e1
                                    break@outer
                                }
                                val i8 = state.secondRow * charValue.code + state.secondColumn
                                val index1 = state.index
                                cs2[index1] = table!![intValue1]
                                cs2[index1 + 1] = table[i8]
                            } else {
                                val firstRow = state.firstRow
                                val secondRow = state.secondRow
                                // Same row: both columns move one step left with wraparound,
                                // because adding w - 1 modulo w subtracts one. With w = 5, column
                                // 0 becomes 4 and column 3 becomes 2. The new columns are also
                                // stored back into state.
                                if (firstRow == secondRow) {
                                    state.firstColumn = (state.firstColumn + charValue.code - 1) % charValue.code
                                    val i9 = state.firstColumn
                                    state.secondColumn = (secondColumn + charValue.code - 1) % charValue.code
                                    val i10 = state.secondColumn
                                    val index1 = state.index
                                    cs2[index1] = table!![firstRow * charValue.code + i9]
                                    cs2[index1 + 1] = table[secondRow * charValue.code + i10]
                                } else {
                                    val i9 = secondRow * charValue.code + state.firstColumn
                                    val index1 = state.index
                                    cs2[index1] = table!![firstRow * charValue.code + secondColumn]
                                    cs2[index1 + 1] = table[i9]
                                }
                            }
                        }
                        // Moves on to the next pair. The loop is driven by state.index rather than
                        // by a local variable.
                        state.index += 2
                    }
                }
                // The XOR runs over all i chars, including the odd trailing one, after the pairs
                // are decoded.
                for (i5 in 0 until i) {
                    cs2[i5] = (cs2[i5].code xor 0x359a).toChar()
                }
                val s1 = String(cs2)
                val i6 = phaseB + 87
                phaseA = i6 % 128
                os[0] = s1
                return
            }
            // Same unwrapping as in Keys.decryptString: a cause, when present, is thrown instead
            // of the wrapper.
            val err = e!!
            val cause = err.cause
            if (cause != null) {
                throw cause
            }
            throw err
        }

        // Builds a sample answered state for previews.
        internal fun previewData(): FormsYesNoUiState {
            // combineMeasuredStates(0, 0) is 0, so the first length is 6. For any fling velocity
            // below 65536, the shift leaves 0 and the byte is 84.
            val b = ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 84).toByte()
            val i = View.combineMeasuredStates(0, 0) + 6
            val os = arrayOfNulls<Any?>(1)
            decryptPairs(b, i, "", os)
            val s = (os[0] as String).intern()
            val b1 = (android.os.Process.getGidForName("") + 14).toByte()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The second length is 10 plus the sign of elapsedRealtime, which is 11 once any time
            // has passed since boot.
            val i1 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 10
            val os1 = arrayOfNulls<Any?>(1)
            decryptPairs(b1, i1, "", os1)
            val s1 = (os1[0] as String).intern()
            // The positional arguments fill id, questionText and answerValue. formInputType and
            // isValid keep their defaults, YESNO and true.
            val state = FormsYesNoUiState(s, s1, true)
            val i2 = tickB + 95
            tickA = i2 % 128
            return state
        }
    }
}
