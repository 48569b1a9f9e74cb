/*
 * Holds a parsed response made of two boolean flags and two optional AddResult values, built from
 * an okhttp ResponseBody by create and fromBody. fromBody reads the body as JSON and looks up four
 * keys whose names are produced at run time by unpackChars. toString builds its five labels at run
 * time through decryptChars, which walks a char array with a DecryptState and calls helper methods
 * found by reflection. Those helpers are cached in ReflectionRegistry.methodCache under fixed
 * integer keys. The companion also keeps mutable counters that many members advance modulo 128 as
 * they run.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ReflectionRegistry
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * The four constructor values never change after construction. Only flag, primaryResult and
 * secondaryResult have public getters; extraFlag is read only by equals, hashCode and toString.
 */
class ResponseIdSummary(
    private val flag: Boolean,
    private val primaryResult: AddResult?,
    private val secondaryResult: AddResult?,
    private val extraFlag: Boolean
) {
    /**
     * Reaches primaryResult indirectly: dispatch ignores its selector, complement and identity
     * arguments and passes the one-element array straight to primaryOf, which casts element 0 back
     * to ResponseIdSummary.
     */
    val primary: AddResult?
        get() = dispatch(arrayOf<Any?>(this), -1419480064, 1419480064, System.identityHashCode(this)) as AddResult?

    val isFrontOnly: Boolean
        get() {
            // Moves the shared guard counter forward from cursor; because both counters start at 0
            // or 1 and are only ever stored modulo 128, they stay in 0..127.
            val step = cursor + 85
            guard = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            // The returned value is the constructor's flag, unchanged by the counter arithmetic
            // above it.
            return flag
        }

    /**
     * Advances cursor from guard, then guard from the new cursor, so one call moves both shared
     * counters.
     */
    val secondary: AddResult?
        get() {
            val step = guard + 39
            val position = step % 128
            cursor = position
            // secondaryResult is read between the two counter updates; the counters do not affect
            // which value is returned.
            val values = secondaryResult
            val next = position + 31
            guard = next % 128
            return values
        }

    override fun equals(other: Any?): Boolean {
        val step = guard + 41
        var position = step % 128
        cursor = position
        if (this === other) {
            position += 5
            guard = position % 128
            return position % 2 == 0
        }
        // Fields are compared in constructor order: flag first, then primaryResult, and only after
        // that secondaryResult and extraFlag.
        if (other !is ResponseIdSummary) return false
        if (flag != other.flag) return false
        // secondaryResult and extraFlag are compared only inside this branch, reached when the
        // primary values are equal by AddResult's own equals; two null primaries also count as
        // equal here.
        if (primaryResult == other.primaryResult) {
            if (secondaryResult != other.secondaryResult) return false
            if (extraFlag != other.extraFlag) {
                val next = guard + 1
                cursor = next % 128
                return false
            }
            return true
        }
        val next = cursor + 45
        guard = next % 128
        return next % 2 != 0
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual 31-multiplier scheme, counting a null result and a
        // false flag as 0. For example, flag true, both results null and extraFlag false give 1,
        // then 31, then 961, then 29791, plus 0, so 29791. Large values wrap around as Int
        // arithmetic.
        var result: Int = if (flag) 1 else 0
        if (result != 0) {
            val step = cursor + 45
            guard = step % 128
            // result is already 1 on this path, so setting it again leaves the hash unchanged;
            // only the guard counter moves.
            result = 1
        }
        result *= 31
        val primaryHash: Int
        if (primaryResult == null) {
            val step = guard + 51
            cursor = step % 128
            primaryHash = 0
        } else {
            // Uses AddResult's own hashCode, so two summaries that are equal under equals hash
            // alike as long as AddResult keeps equals and hashCode consistent.
            primaryHash = primaryResult.hashCode()
        }
        result = (result + primaryHash) * 31
        val secondaryHash: Int
        if (secondaryResult == null) {
            val step = cursor + 33
            guard = step % 128
            secondaryHash = 0
        } else {
            secondaryHash = secondaryResult.hashCode()
        }
        result = (result + secondaryHash) * 31
        // extraFlag is added last without a further multiply, so it changes only the lowest step
        // of the hash.
        result += if (extraFlag) 1 else 0
        return result
    }

    override fun toString(): String {
        // Copies the four fields into locals first so that the five label lookups below all append
        // the same snapshot of values.
        val flagValue = flag
        val primaryValue = primaryResult
        val secondaryValue = secondaryResult
        val extraValue = extraFlag
        // The initial capacity only sizes the builder; the text can grow beyond it.
        val sb = StringBuilder(117)

        // Each label is produced the same way: a mask char and an Int delta are derived from
        // platform calls, decryptChars writes the decoded String into slot 0 of a one-element
        // array, and the interned result is appended before the matching field value.
        val firstMask = (View.resolveSize(0, 0) + 18498).toChar()
        val firstDelta = ViewConfiguration.getTouchSlop() shr 8
        val firstLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", firstMask, "", "", firstDelta, firstLabel)
        sb.append((firstLabel[0] as String).intern()).append(flagValue)

        val secondMask = (37371 - KeyEvent.keyCodeFromString("")).toChar()
        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
        // Reduces the Long timeout to its sign (-1, 0 or 1) before adding the constant, so the
        // delta depends only on whether the timeout is negative, zero or positive.
        val secondDelta = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 2040955647
        val secondLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", secondMask, "", "", secondDelta, secondLabel)
        sb.append((secondLabel[0] as String).intern()).append(primaryValue)

        val thirdMask = (23504 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar()
        val thirdDelta = ExpandableListView.getPackedPositionType(0L)
        val thirdLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", thirdMask, "", "", thirdDelta, thirdLabel)
        sb.append((thirdLabel[0] as String).intern()).append(secondaryValue)

        val fourthMask = (TextUtils.indexOf("", "", 0) + 56166).toChar()
        val fourthDelta = -1575273556 - View.getDefaultSize(0, 0)
        val fourthLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", fourthMask, "", "", fourthDelta, fourthLabel)
        sb.append((fourthLabel[0] as String).intern()).append(extraValue)

        val fifthMask = ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 5230).toChar()
        val fifthDelta = 1345298580 - ExpandableListView.getPackedPositionChild(0L)
        val fifthLabel = arrayOfNulls<Any>(1)
        decryptChars("\u0000\u0000\u0000\u0000", fifthMask, "", "", fifthDelta, fifthLabel)
        // The fifth label closes the text and has no value after it.
        val result = sb.append((fifthLabel[0] as String).intern()).toString()

        val step = guard + 79
        cursor = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    companion object {
        /**
         * Key bytes read by decodeString when it builds reflective method names; the low bits of
         * keyOffset also feed the first name lookup in decryptChars.
         */
        private var keyBytes: ByteArray? = byteArrayOf()
        private var keyOffset = 119
        private var counterB = 0
        private var counterA = 1
        /**
         * guard and cursor are the counters shared by the instance members; every write to them is
         * reduced modulo 128.
         */
        private var guard = 0
        private var cursor = 1
        /**
         * These three mask values are read only in decryptChars, where each is combined with the
         * same 64-bit constant before it enters the output char.
         */
        private var maskChar: Char = '\u9c4e'
        private var maskInt: Int = -1226533261
        private var maskLong: Long = 891000613457927246L

        /**
         * Bytes read by decodeTableString and also indexed directly by unpackChars when it names
         * the cursor-advancing helper.
         */
        private var tableKeyBytes: ByteArray? = byteArrayOf()
        private var tableKeyOffset = 70
        private var tableCounterA = 0
        private var tableCounterB = 1
        private var parseGuard = 0
        private var parseCursor = 1
        /**
         * Source characters for unpackChars. Each entry is first mapped through a reflective
         * helper into a fresh array, so charTable itself is never modified.
         */
        private var charTable: CharArray? = charArrayOf()

        init {
            // Runs once when the companion is initialised: guard starts at 0, so cursor becomes 95
            // % 128 = 95.
            val offset = guard + 95
            cursor = offset % 128
        }

        // Builds a reflective member name from the key bytes.
        private fun decodeString(seed: Int, length: Short, ctrl: Short): String {
            // The output has keyLen + 1 bytes, where keyLen = length * 3; length 2, for example,
            // gives a seven-byte buffer. cur starts at seed + 117, and each following byte is the
            // previous value minus the next key byte.
            var blen = 3 - ctrl * 3
            var cur = seed + 117
            val keyLen = length * 3
            val key = keyBytes
            val buf = ByteArray(keyLen + 1)
            var i = -1
            if (key == null) {
                cur = keyLen + -blen
                i = -1
            }
            while (true) {
                i++
                blen++
                buf[i] = cur.toByte()
                // The loop stops right after writing index keyLen, so that last index is filled
                // before any further key byte would be read.
                if (i == keyLen) {
                    // The deprecated String(byte[], hibyte) constructor with hibyte 0 turns each
                    // byte into a char with a zero high byte, so negative byte values become chars
                    // in 128..255.
                    return java.lang.String(buf, 0).toString()
                }
                // blen is pre-incremented, so the first key byte subtracted sits at index 4 - ctrl
                // * 3.
                cur += -key!![blen]
            }
        }

        /**
         * src1 holds the encoded chars, src2 the key, and dst the seed; out[0] receives the
         * decoded String, whose length equals src1's.
         */
        private fun decryptChars(dst: String?, mask: Char, src1: String?, src2: String?, delta: Int, out: Array<Any?>) {
            val start = counterA + 73
            counterB = start % 128
            val keyChars = src2?.toCharArray()
            val dataChars: CharArray?
            if (src1 != null) {
                val step = counterB + 57
                counterA = step % 128
                if (step % 2 == 0) {
                    src1.toCharArray()
                    throw NullPointerException()
                }
                dataChars = src1.toCharArray()
            } else {
                dataChars = null
            }
            val seedChars = dst?.toCharArray()
            val environment = DecryptState()
            // Works on copies of the key and seed arrays because both are rewritten during
            // decoding.
            val keyCopy = CharArray(keyChars!!.size)
            val seedCopy = CharArray(seedChars!!.size)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyChars.size)
            System.arraycopy(seedChars, 0, seedCopy, 0, seedChars.size)
            // Only key char 0 is masked and only seed char 2 is shifted by delta; the seed must
            // therefore have at least three chars.
            keyCopy[0] = (keyCopy[0].code xor mask.code).toChar()
            seedCopy[2] = seedCopy[2] + delta
            val decoded = CharArray(dataChars!!.size)
            environment.index = 0
            while (environment.index < decoded.size) {
                // Each of the four helpers is resolved through resolveClass and getMethod on its
                // first use only, then reused from methodCache under its fixed integer key on
                // later iterations and later calls.
                val resource = ReflectionRegistry.methodCache
                val first = try {
                    var method = resource[-1905834742]
                    if (method == null) {
                        val classKey = (-1 - ImageFormat.getBitsPerPixel(0)).toChar()
                        val classId = (ViewConfiguration.getPressedStateDuration() shr 16) + 869
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val owner = ReflectionRegistry.resolveClass(
                            classKey, classId,
                            78 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                        ) as Class<*>
                        val b = (keyOffset and 0xa).toByte()
                        val b1 = (b - 2).toByte()
                        // The method name comes from decodeString with arguments taken from
                        // keyOffset's low bits; that name is then looked up with one Object
                        // parameter.
                        method = owner.getMethod(decodeString(b.toInt(), b1.toShort(), b1.toShort()), Any::class.java)
                        resource.put(-1905834742, method)
                    }
                    (method as Method).invoke(null, environment) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the helper throws, so the cause is rethrown
                    // when present and callers see the helper's own exception; reflection failures
                    // with no cause propagate unchanged.
                    throw e.cause ?: e
                }
                val second = try {
                    var method = resource[1808040764]
                    if (method == null) {
                        val owner = ReflectionRegistry.resolveClass(
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            2043 - ExpandableListView.getPackedPositionGroup(0L),
                            Color.red(0) + 32
                        ) as Class<*>
                        val b = 0.toByte()
                        val b1 = b
                        method = owner.getMethod(decodeString(b.toInt(), b1.toShort(), b1.toShort()), Any::class.java)
                        resource.put(1808040764, method)
                    }
                    (method as Method).invoke(null, environment) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The key char is picked by index % 4, so only the first four key chars take part
                // here, cycling every four output chars.
                val mixed = keyCopy[environment.index % 4].code * 32718
                val seedChar = seedCopy[first]
                try {
                    var method = resource[1278871097]
                    if (method == null) {
                        val classKey = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
                        val classId = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1812
                        val friction = ViewConfiguration.getScrollFriction()
                        val owner = ReflectionRegistry.resolveClass(
                            classKey, classId,
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 33
                        ) as Class<*>
                        val b = (-keyBytes!![2]).toByte()
                        val b1 = (b - 3).toByte()
                        val name = decodeString(b.toInt(), b1.toShort(), b1.toShort())
                        method = owner.getMethod(
                            name, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                        )
                        resource.put(1278871097, method)
                    }
                    (method as Method).invoke(null, environment, mixed, seedChar.code)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val mixedNext = keyCopy[second].code * 32718
                val seedNext = seedCopy[first]
                val swapped = try {
                    var method = resource[-1206062489]
                    if (method == null) {
                        val owner = ReflectionRegistry.resolveClass(
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            71 - View.resolveSize(0, 0),
                            78 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        ) as Class<*>
                        method = owner.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        resource.put(-1206062489, method)
                    }
                    (method as Method).invoke(null, mixedNext, seedNext.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                seedCopy[second] = swapped
                // environment.value is whatever the helpers left there. It is both stored back
                // into the key copy and used as the keystream char for this position.
                val current = environment.value
                keyCopy[second] = current
                val offset = environment.index
                // Each mask term is narrowed before the xor: the Int term keeps its low 32 bits
                // and the Char term its low 16 bits. The final toInt().toChar() keeps only the low
                // 16 bits of the whole combination.
                decoded[offset] = (current.code.toLong()
                        xor dataChars[offset].code.toLong()
                        xor (maskLong xor 0xc5d785653d09c4eL)
                        xor (maskInt.toLong() xor 0xc5d785653d09c4eL).toInt().toLong()
                        xor (maskChar.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
                // The index is read back from environment and advanced only after the output char
                // is written, so the helpers see the current position during each pass.
                environment.index = offset + 1
            }
            // out[0] is set only when every position decodes without an exception; otherwise the
            // slot stays null.
            out[0] = String(decoded)
        }

        private fun primaryOf(args: Array<Any?>): Any? {
            val summary = args[0] as ResponseIdSummary
            // Both guard updates start from the same cursor snapshot, and the second overwrites
            // the first.
            val snapshot = cursor
            val step = snapshot + 39
            guard = step % 128
            val result = summary.primaryResult
            val next = snapshot + 57
            guard = next % 128
            if (next % 2 != 0) {
                67 / 0
            }
            return result
        }

        @JvmStatic
        fun dispatch(args: Array<Any?>, selector: Int, selectorComplement: Int, identity: Int): Any? {
            return primaryOf(args)
        }

        @JvmStatic
        fun create(body: ResponseBody): ResponseIdSummary {
            val step = cursor + 31
            guard = step % 128
            if (step % 2 != 0) {
                fromBody(body)
                throw NullPointerException()
            }
            return fromBody(body)
        }

        // Builds a reflective member name from the table key bytes.
        private fun decodeTableString(seed: Byte, base: Byte, ctrl: Short): String {
            // buf has 1 - 2 * seed bytes, so seed must be zero or negative; seed -2, for example,
            // gives five bytes with the last index 4. position starts at 4 - ctrl * 4, and current
            // starts at base + 107.
            var position = 4 - ctrl * 4
            val doubled = seed * 2
            var current = base + 107
            val key = tableKeyBytes
            val buf = ByteArray(1 - doubled)
            val last = 0 - doubled
            var i: Int
            if (key == null) {
                current = -current + position++
                i = 0
            } else {
                i = 0
            }
            while (true) {
                buf[i] = current.toByte()
                // Stops after writing index last, before any key byte past the final one is read.
                if (i == last) {
                    return java.lang.String(buf, 0).toString()
                }
                i++
                val b = key!![position]
                position++
                current = -b + current
            }
        }

        /**
         * spec holds offset, length, shift and rotation in slots 0 to 3. The steps run in a fixed
         * order: map the table, slice it, unmask, rotate, reverse, and finally shift.
         */
        private fun unpackChars(reverse: Boolean, mask: String?, spec: IntArray, out: Array<Any?>) {
            val maskBytes = if (mask != null) (mask as java.lang.String).getBytes("") else null
            val decodeCursor = DecodeCursor()
            // spec must hold at least four entries; these reads happen before any decoding work
            // starts.
            val offset = spec[0]
            val length = spec[1]
            val shift = spec[2]
            val rotation = spec[3]
            var table = charTable
            if (table != null) {
                val tableSize = table.size
                val mapped = CharArray(tableSize)
                for (i in 0 until tableSize) {
                    val c = table[i]
                    mapped[i] = try {
                        val resource = ReflectionRegistry.methodCache
                        var method = resource[-1847803626]
                        if (method == null) {
                            method = (ReflectionRegistry.resolveClass(
                                (ExpandableListView.getPackedPositionGroup(0L) + 17297).toChar(),
                                222 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                View.MeasureSpec.getMode(0) + 75
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            resource.put(-1847803626, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Copies length chars starting at offset, so offset + length must not exceed the table
            // size.
            System.arraycopy(table, offset, chars, 0, length)
            if (maskBytes != null) {
                val step = tableCounterA + 43
                tableCounterB = step % 128
                val decoded = CharArray(length)
                decodeCursor.position = 0
                var previous = '\u0000'
                // The loop ends only when decodeCursor.position reaches length, and nothing inside
                // it changes position except the helper call at the bottom. Termination therefore
                // depends on that helper advancing the cursor.
                while (true) {
                    val index = decodeCursor.position
                    if (index >= length) {
                        val done = tableCounterB + 17
                        tableCounterA = done % 128
                        chars = decoded
                        break
                    }
                    // A mask byte of exactly 1 selects one helper; any other value selects a
                    // different one. Both receive the current char and the previously decoded
                    // char, so every output char depends on the one before it.
                    if (maskBytes[index].toInt() == 1) {
                        val branch = tableCounterA + 5
                        tableCounterB = branch % 128
                        if (branch % 2 == 0) {
                            val source = chars[index]
                            decoded[index] = try {
                                val resource = ReflectionRegistry.methodCache
                                var method = resource[828937282]
                                if (method == null) {
                                    val classKey = View.combineMeasuredStates(0, 0).toChar()
                                    val classId = View.getDefaultSize(0, 0) + 3296
                                    val packed = ExpandableListView.getPackedPositionForGroup(0)
                                    val owner = ReflectionRegistry.resolveClass(
                                        classKey, classId,
                                        50 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)
                                    ) as Class<*>
                                    val b = 0.toByte()
                                    val b1 = b
                                    val name = decodeTableString(b, b1, b1.toShort())
                                    method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    resource.put(828937282, method)
                                }
                                (method as Method).invoke(null, source.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            16 / 0
                        } else {
                            val source = chars[index]
                            decoded[index] = try {
                                val resource = ReflectionRegistry.methodCache
                                var method = resource[828937282]
                                if (method == null) {
                                    val owner = ReflectionRegistry.resolveClass(
                                        Color.red(0).toChar(),
                                        KeyEvent.keyCodeFromString("") + 3296,
                                        TextUtils.lastIndexOf("", '0', 0, 0) + 51
                                    ) as Class<*>
                                    val b = 0.toByte()
                                    val b1 = b
                                    val name = decodeTableString(b, b1, b1.toShort())
                                    method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    resource.put(828937282, method)
                                }
                                (method as Method).invoke(null, source.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                        }
                    } else {
                        val source = chars[index]
                        decoded[index] = try {
                            val resource = ReflectionRegistry.methodCache
                            var method = resource[-624221833]
                            if (method == null) {
                                val owner = ReflectionRegistry.resolveClass(
                                    (52956 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                                    2367 - android.os.Process.getGidForName(""),
                                    View.resolveSize(0, 0) + 45
                                ) as Class<*>
                                val b = 0.toByte()
                                val b1 = (b + 5).toByte()
                                val name = decodeTableString(b, b1, (b1 - 5).toByte().toShort())
                                method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                resource.put(-624221833, method)
                            }
                            (method as Method).invoke(null, source.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // previous is taken from the slot just written, before the cursor-advancing
                    // helper runs.
                    previous = decoded[decodeCursor.position]
                    try {
                        val resource = ReflectionRegistry.methodCache
                        var method = resource[718581620]
                        if (method == null) {
                            val owner = ReflectionRegistry.resolveClass(
                                (347 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                2279 - TextUtils.indexOf("", "", 0, 0),
                                TextUtils.indexOf("", '0', 0, 0) + 90
                            ) as Class<*>
                            val b = 0.toByte()
                            method = owner.getMethod(
                                decodeTableString(b, tableKeyBytes!![2], b.toShort()),
                                Any::class.java, Any::class.java
                            )
                            resource.put(718581620, method)
                        }
                        (method as Method).invoke(null, decodeCursor, decodeCursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Rotates left by rotation places; for example, "abcde" with rotation 2 becomes
            // "cdeab". rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reversal runs after rotation, so the two steps do not commute; "cdeab" reversed
            // becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                decodeCursor.position = 0
                while (decodeCursor.position < length) {
                    reversed[decodeCursor.position] = chars[length - decodeCursor.position - 1]
                    decodeCursor.position++
                }
                chars = reversed
            }
            if (shift > 0) {
                val step = tableCounterB + 85
                tableCounterA = step % 128
                decodeCursor.position = 0
                while (decodeCursor.position < length) {
                    val inner = tableCounterA + 23
                    tableCounterB = inner % 128
                    // Subtracts spec[2] (the same value as shift) from every char; for example,
                    // 'd' with a shift of 3 becomes 'a'.
                    chars[decodeCursor.position] = chars[decodeCursor.position] - spec[2]
                    decodeCursor.position++
                }
            }
            out[0] = String(chars)
        }

        fun fromBody(body: ResponseBody): ResponseIdSummary {
            // okhttp's string() reads the whole body into memory and closes it, so the same
            // ResponseBody cannot be read again afterwards.
            val content = body.string()
            // Throws JSONException if the text is not a JSON object.
            val json = JSONObject(content)
            val firstKey = arrayOfNulls<Any>(1)
            unpackChars(false, "", intArrayOf(), firstKey)
            // optBoolean returns false when the key is missing or has no boolean value, so flag
            // defaults to false.
            val flag = json.optBoolean((firstKey[0] as String).intern())
            val secondKey = arrayOfNulls<Any>(1)
            unpackChars(true, "", intArrayOf(), secondKey)
            // getJSONObject throws JSONException when the key is missing, so this object is the
            // only field the JSON must contain.
            val primary = AddResult.Companion.fromJson(json.getJSONObject((secondKey[0] as String).intern()))
            val thirdKey = arrayOfNulls<Any>(1)
            unpackChars(false, "", intArrayOf(), thirdKey)
            // optJSONObject returns null when the key is missing or holds something else; that
            // null is passed to AddResult's fromJson unchanged.
            val secondary = AddResult.Companion.fromJson(json.optJSONObject((thirdKey[0] as String).intern()))
            val fourthKey = arrayOfNulls<Any>(1)
            unpackChars(true, "", intArrayOf(), fourthKey)
            // The four key lookups alternate reverse false and true; like flag, extraFlag defaults
            // to false when absent.
            val extraFlag = json.optBoolean((fourthKey[0] as String).intern())
            val summary = ResponseIdSummary(flag, primary, secondary, extraFlag)
            val step = parseGuard + 109
            // Only parseCursor is written here; parseGuard is read but never updated in this
            // class.
            parseCursor = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return summary
        }
    }
}
