/*
 * Holds thirteen nullable strings that describe a payment proof and builds them from the JSON of
 * an OkHttp response body. fromBody calls parseBody, which asks decodeKey or decodeShifted for
 * each JSON key, reads each value with optString and passes all thirteen to the constructor.
 * Neither the keys nor the toString labels are literals: three companion decoders (decodePairs,
 * decodeSeeded and the key decoders) build them at run time. Those decoders call helper methods
 * that are found through ReflectionRegistry and cached in its methodCache under fixed integer ids.
 * Every accessor and decoder also updates pairs of companion counters modulo 128, and all
 * instances and threads share these counters.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.KeyCipherState
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.SeededCipherState
import com.telrofen.welcome_sdk.ShiftCipherState
import okhttp3.ResponseBody
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Payment proof details parsed from a server response.
 */
class ResponsePaymentProofInfo(
    private val number: String?,
    private val issuer: String?,
    private val date: String?,
    private val amount: String?,
    private val currency: String?,
    private val status: String?,
    private val reference: String?,
    private val payer: String?,
    private val payee: String?,
    private val bank: String?,
    private val fileName: String?,
    private val mimeType: String?,
    private val url: String?
) {

    /**
     * Returns number. It first sets readCounter to (readState + 87) % 128 and then to (readState +
     * 13) % 128, both from one snapshot of readState. For example, a readState of 1 gives 88 and
     * then 14.
     */
    fun getNumber(): String? {
        var state = readState
        val step = state + 87
        readCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val value = number
        state += 13
        readCounter = state % 128
        return value
    }

    /**
     * Returns issuer unchanged and sets readState from the shared readCounter. For example, a
     * readCounter of 37 gives (37 + 91) % 128 = 0.
     */
    fun getIssuer(): String? {
        val step = readCounter + 91
        readState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return issuer
    }

    /**
     * Both writes start from the same readState snapshot, so the second overwrites the first and
     * readCounter ends as (readState + 29) % 128. For example, 100 gives 1. The field is returned
     * as stored.
     */
    fun getDate(): String? {
        val state = readState
        val step = state + 89
        readCounter = step % 128
        val value = date
        val exitStep = state + 29
        readCounter = exitStep % 128
        return value
    }

    /**
     * Returns amount after setting readCounter to (readState + 57) % 128. The parity test uses the
     * sum before the modulo, and an odd sum gives the same parity as the reduced value.
     */
    fun getAmount(): String? {
        val step = readState + 57
        readCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return amount
    }

    /**
     * Works like getDate with the roles swapped: readState ends as (readCounter + 55) % 128,
     * because the +53 write is replaced.
     */
    fun getCurrency(): String? {
        val counter = readCounter
        val step = counter + 53
        readState = step % 128
        val value = currency
        val exitStep = counter + 55
        readState = exitStep % 128
        return value
    }

    /**
     * The two counter updates are chained: the new readState feeds the readCounter update. For
     * example, a readCounter of 10 gives readState 85 and then readCounter (85 + 119) % 128 = 76.
     */
    fun getStatus(): String? {
        val step = readCounter + 75
        val state = step % 128
        readState = state
        val value = status
        val exitStep = state + 119
        readCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    fun getReference(): String? {
        // Goes through dispatch, which chooses a reader by the sum of its two integer arguments.
        // Here 158775459 + -158775459 = 0, which is neither 1 nor 2, so readReference runs. The
        // identity hash passed as salt does not change the choice.
        return dispatch(arrayOf<Any?>(this), 158775459, -158775459, System.identityHashCode(this)) as String?
    }

    fun getPayer(): String? {
        // 1866887934 + -1866887932 = 2, so dispatch picks readPayer and returns this instance's
        // payer.
        return dispatch(arrayOf<Any?>(this), 1866887934, -1866887932, System.identityHashCode(this)) as String?
    }

    /**
     * Returns payee. readState ends as (readCounter + 53) % 128 because the +103 write is replaced
     * by the later one.
     */
    fun getPayee(): String? {
        val counter = readCounter
        val step = counter + 103
        readState = step % 128
        val value = payee
        val exitStep = counter + 53
        readState = exitStep % 128
        if (exitStep % 2 == 0) {
            18 / 0
        }
        return value
    }

    fun getBank(): String? {
        // 2128596799 + -2128596798 = 1, so dispatch picks readBank and the cast back to String?
        // gives bank.
        return dispatch(arrayOf<Any?>(this), 2128596799, -2128596798, System.identityHashCode(this)) as String?
    }

    /**
     * Returns fileName. Both readCounter writes use one snapshot of readState, so only (readState
     * + 1) % 128 remains.
     */
    fun getFileName(): String? {
        val state = readState
        val step = state + 53
        readCounter = step % 128
        val value = fileName
        val exitStep = state + 1
        readCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Chains the update: readCounter becomes (readState + 21) % 128, and readState becomes that
     * value plus 111, modulo 128.
     */
    fun getMimeType(): String? {
        val step = readState + 21
        val counter = step % 128
        readCounter = counter
        val value = mimeType
        val exitStep = counter + 111
        readState = exitStep % 128
        if (exitStep % 2 == 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Sets readState from readCounter + 39 and then readCounter from the new readState + 41, each
     * modulo 128, and returns url.
     */
    fun getUrl(): String? {
        val step = readCounter + 39
        var state = step % 128
        readState = state
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val value = url
        state += 41
        readCounter = state % 128
        if (state % 2 != 0) {
            throw NullPointerException()
        }
        return value
    }

    /**
     * Equality is value-based over all thirteen fields, checked in declaration order, and stops at
     * the first field that differs. Kotlin's != on String? is null-safe, so two null fields count
     * as equal. Some mismatch branches also move the shared counters before returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Any object that is not a ResponsePaymentProofInfo, including null, is unequal.
        // Subclasses would still pass this check.
        if (other !is ResponsePaymentProofInfo) {
            val step = readState + 111
            readCounter = step % 128
            return false
        }
        if (number != other.number) {
            val step = readCounter + 13
            readState = step % 128
            return false
        }
        if (issuer != other.issuer) {
            return false
        }
        if (date != other.date) {
            val step = readCounter + 95
            readState = step % 128
            return false
        }
        if (amount != other.amount) {
            return false
        }
        if (currency != other.currency) {
            val step = readState + 87
            readCounter = step % 128
            return false
        }
        if (status != other.status) {
            val step = readState + 27
            readCounter = step % 128
            return false
        }
        if (reference != other.reference) {
            return false
        }
        if (payer != other.payer) {
            return false
        }
        if (payee != other.payee) {
            return false
        }
        if (bank != other.bank) {
            return false
        }
        if (fileName != other.fileName) {
            return false
        }
        if (mimeType != other.mimeType) {
            return false
        }
        if (url != other.url) {
            return false
        }
        return true
    }

    /**
     * Folds the field hashes with the usual multiply-by-31 scheme, in the same field order that
     * equals uses. Int arithmetic wraps on overflow, so large products silently lose their high
     * bits.
     */
    override fun hashCode(): Int {
        val numberHash: Int
        // A null number contributes 0. The step before it only moves the shared counters.
        if (number == null) {
            val step = readState + 99
            readCounter = step % 128
            numberHash = 0
        } else {
            numberHash = number.hashCode()
        }
        // Each field's hash is added and the running total is multiplied by 31. For example,
        // hashes 5 and 7 for number and issuer give (5 * 31 + 7) * 31 = 5022 before date is added.
        var result = numberHash * 31
        result = (result + (issuer?.hashCode() ?: 0)) * 31
        result = (result + (date?.hashCode() ?: 0)) * 31
        result = (result + (amount?.hashCode() ?: 0)) * 31
        result = (result + (currency?.hashCode() ?: 0)) * 31
        result = (result + (status?.hashCode() ?: 0)) * 31
        val referenceHash: Int
        if (reference == null) {
            val step = readState + 117
            readCounter = step % 128
            referenceHash = if (step % 2 != 0) 1 else 0
        } else {
            referenceHash = reference.hashCode()
        }
        result = (result + referenceHash) * 31
        val payerHash: Int
        // A null payer contributes 0. A non-null payer contributes its String hash.
        if (payer == null) {
            val step = readCounter + 71
            readState = step % 128
            payerHash = 0
        } else {
            payerHash = payer.hashCode()
        }
        result = (result + payerHash) * 31
        result = (result + (payee?.hashCode() ?: 0)) * 31
        result = (result + (bank?.hashCode() ?: 0)) * 31
        result = (result + (fileName?.hashCode() ?: 0)) * 31
        result = (result + (mimeType?.hashCode() ?: 0)) * 31
        // The last field, url, is added without another multiplication by 31, which closes the
        // fold.
        return result + (url?.hashCode() ?: 0)
    }

    /**
     * Builds a single line that pairs each field with a label. The labels are produced at run time
     * by decodePairs and decodeSeeded and then interned, so repeated calls share one String
     * instance per label.
     */
    override fun toString(): String {
        // 418 is only the starting capacity. StringBuilder grows if the labels and values need
        // more room.
        val builder = StringBuilder(418)
        // Each label is followed by its field. StringBuilder.append with a null String writes the
        // text "null", so absent fields still show up.
        builder.append(
            decodePairs(
                (62 - Process.getGidForName("")).toByte(),
                36 - compareSign(ViewConfiguration.getZoomControlsTimeout()),
                ""
            ).intern()
        ).append(number)
        builder.append(
            decodePairs((86 - (Process.myPid() shr 22)).toByte(), 13 - View.resolveSize(0, 0), "").intern()
        ).append(issuer)
        // decodeSeeded labels take a single offset argument, while decodePairs labels take a shift
        // byte and an output length. Both kinds are mixed through the output in declaration order.
        builder.append(decodeSeeded("", 1 - View.getDefaultSize(0, 0)).intern()).append(date)
        builder.append(decodeSeeded("", Drawable.resolveOpacity(0, 0) + 1).intern()).append(amount)
        builder.append(decodeSeeded("", (KeyEvent.getMaxKeyCode() shr 16) + 1).intern()).append(currency)
        builder.append(decodeSeeded("", 1 - Color.red(0)).intern()).append(status)
        builder.append(decodeSeeded("", compareSign(SystemClock.uptimeMillis())).intern()).append(reference)
        builder.append(decodeSeeded("", TextUtils.indexOf("", "", 0, 0) + 1).intern()).append(payer)
        builder.append(decodeSeeded("", -TextUtils.lastIndexOf("", '0', 0)).intern()).append(payee)
        builder.append(
            decodeSeeded("", ((Process.getThreadPriority(0) + 20) shr 6) + 1).intern()
        ).append(bank)
        builder.append(
            decodePairs(
                (45 - ImageFormat.getBitsPerPixel(0)).toByte(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 21,
                ""
            ).intern()
        ).append(fileName)
        builder.append(
            decodeSeeded("", compareSign(SystemClock.currentThreadTimeMillis(), -1L)).intern()
        ).append(mimeType)
        builder.append(
            decodePairs(
                (37 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toByte(),
                8 - TextUtils.indexOf("", '0'),
                ""
            ).intern()
        ).append(url)
        // A final label is appended after url to close the text before it is turned into a String.
        val text = builder.append(
            decodePairs(
                (ExpandableListView.getPackedPositionChild(0L) + 24).toByte(),
                1 - compareSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)),
                ""
            ).intern()
        ).toString()
        // After the text is built, the shared readState is advanced from readCounter. The returned
        // text does not depend on this step.
        val step = readCounter + 87
        readState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }

    companion object {
        /**
         * Mixed into decodeSeed by XOR before decodeSeeded expands its input.
         */
        private const val SEED_MASK = -0x197afff31450ed4L
        /**
         * decodeShifted XORs this mask against stored bytes, stored shorts, shiftOffset and
         * shiftBase. Because each result goes through toInt() and sometimes toByte() or toShort(),
         * only the low 32, 16 or 8 bits of the mask affect a value.
         */
        private const val SHIFT_MASK = -0x531d2e90bde9184fL

        /**
         * methodName reads this array to build helper method names. Its first element also seeds a
         * name in decodePairs.
         */
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Masked to pick name parameters: 133 and 0x1f is 5 in decodePairs, and 133 and 3 is 1 in
         * decodeSeeded. In both cases the origin and span passed to methodName come out as 0.
         */
        private val methodNameSeed = 133

        // Counters updated by the accessors and decoders; their parity guards the unreachable throws.
        private var decodeCounter = 0
        /**
         * decodePairs and decodeSeeded advance this pair. decodeSeeded reads decodeCounter on
         * entry and writes both values.
         */
        private var decodeState = 1
        private var readCounter = 0
        private var readState = 1

        /**
         * decodePairs reads its square table here. Each entry is passed through a helper method
         * before use.
         */
        private val pairTable: CharArray? = charArrayOf()
        /**
         * decodePairs does not use this value directly as a number. It is passed through a helper
         * method whose result is the side length of the table.
         */
        private val pairTableSize = '\u3d24'
        /**
         * decodeSeeded passes this seed, XORed with SEED_MASK, to the expansion step, and passes
         * it raw to the per-character helper.
         */
        private val decodeSeed = 1965377323846732445L

        /**
         * keyMethodName subtracts these bytes one by one. decodeShifted also uses the size of the
         * array as a name base.
         */
        private val keyMethodNameBytes: ByteArray? = byteArrayOf()
        /**
         * The short-valued source for decodeShifted, used only when shiftBytes is null.
         */
        private val shiftTable: ShortArray? = null
        /**
         * decodeKey and decodeShifted advance this pair modulo 128.
         */
        private var keyDecodeCounter = 0
        private var keyDecodeState = 1
        /**
         * Touched only at the end of parseBody.
         */
        private var parseCounter = 0
        private var parseState = 1
        /**
         * decodeKey reads key characters from this array, starting at the start index of each
         * call.
         */
        private val keyChars = charArrayOf()
        /**
         * Passed unchanged to the per-character combining helper in decodeKey.
         */
        private val keySeed = -5894984584720895528L
        /**
         * Once XORed with SHIFT_MASK, this value becomes the index offset into shiftTable and
         * shiftBytes in decodeShifted. It is also the raw key for the slot lookup.
         */
        private val shiftOffset = 1461731504
        private val shiftBase = 1108797355
        private val shiftMode = -843557101
        /**
         * Byte-valued source for decodeShifted. When it is non-null, it takes precedence over
         * shiftTable.
         */
        private val shiftBytes: ByteArray? = byteArrayOf()

        /**
         * Runs once when the companion is first used. It moves readState to (readCounter + 101) %
         * 128 before any accessor runs.
         */
        init {
            val step = readCounter + 101
            readState = step % 128
            if (step % 2 == 0) {
                throw NullPointerException()
            }
        }

        /**
         * Public entry point: turns an OkHttp response body into an instance by way of parseBody,
         * and updates readState before the parse and readCounter after it.
         */
        @JvmStatic
        fun fromBody(body: ResponseBody): ResponsePaymentProofInfo {
            val step = readCounter + 117
            readState = step % 128
            if (step % 2 == 0) {
                parseBody(body)
                throw NullPointerException()
            }
            val info = parseBody(body)
            val exitStep = readState + 5
            readCounter = exitStep % 128
            return info
        }

        /**
         * Selects which field reader to call from the combination of [first], [second] and [salt].
         */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, salt: Int): Any? {
            // The bitwise terms below form an identity that always equals first + second (modulo
            // 2^32), whatever the salt is. Checking every bit combination gives a, b and s terms
            // of -84, +84 and 85 per set input, which net to the plain sum.
            val notFirst = first.inv()
            val notSecond = second.inv()
            val notSalt = salt.inv()
            val either = first or second
            val neither = (second or notSalt).inv()
            // Worked example for the bit where first is 1, second is 1 and salt is 0: 85 + 85 - 84
            // * 1 - 84 * 1 + 84 * 0 = 2, which is the same as 1 + 1.
            val selector = first * 85 + second * 85 +
                ((notFirst or notSalt).inv() or (notFirst or notSecond).inv() or
                    (notSecond or notSalt).inv() or (either or salt).inv()) * -84 +
                (first or (salt or notSecond).inv() or neither) * -84 +
                (either.inv() or neither) * 84
            // A sum of 1 reads bank, 2 reads payer and any other value reads reference. An
            // unexpected pair of constants therefore falls back to reference instead of failing.
            return if (selector != 1) {
                if (selector != 2) readReference(args) else readPayer(args)
            } else {
                readBank(args)
            }
        }

        /**
         * args[0] must be a ResponsePaymentProofInfo, otherwise the cast throws
         * ClassCastException. The reader returns the payer field and moves readCounter from
         * readState.
         */
        private fun readPayer(args: Array<Any?>): Any? {
            val info = args[0] as ResponsePaymentProofInfo
            val step = readState + 17
            readCounter = step % 128
            val value = info.payer
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Same contract as readPayer, but returns bank and moves readState from readCounter.
         */
        private fun readBank(args: Array<Any?>): Any? {
            val info = args[0] as ResponsePaymentProofInfo
            val step = readCounter + 37
            readState = step % 128
            val value = info.bank
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Same contract as readBank, but returns reference, which is also the fallback target of
         * dispatch.
         */
        private fun readReference(args: Array<Any?>): Any? {
            val info = args[0] as ResponsePaymentProofInfo
            val step = readCounter + 35
            readState = step % 128
            val value = info.reference
            if (step % 2 == 0) {
                throw NullPointerException()
            }
            return value
        }

        /**
         * Compares the two values instead of subtracting them, so extreme inputs cannot overflow.
         * For example, Long.MIN_VALUE against a pivot of 1 gives -1, although the subtraction
         * would wrap.
         */
        private fun compareSign(value: Long, pivot: Long = 0L): Int =
            if (value < pivot) -1 else if (value == pivot) 0 else 1

        /**
         * NaN fails both tests and therefore yields -1, the same as a negative value.
         */
        private fun compareSign(value: Float): Int =
            if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        // Builds a reflective method name from the running sum over [methodNameBytes].
        private fun methodName(base: Int, origin: Byte, span: Int): String {
            // Produces span * 3 + 1 bytes. Each byte after the first is the previous value plus
            // the next source byte, and each is truncated to 8 bits and read as ISO-8859-1. The
            // source is read from index origin * 2 + 4 onward.
            val last = span * 3
            val source = methodNameBytes
            var index = origin * 2 + 4
            var value = base + 113
            val result = ByteArray(last + 1)
            var position = 0
            // With no source array, the start value and index are nudged so that the output
            // differs from the array-backed case.
            if (source == null) {
                value += last
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // The source is read only after a byte has been written and the position is not
                // yet the last one. With span 0 the method therefore returns a one-character name
                // without touching the source.
                val next = source!![index]
                position++
                value = next + value
                index++
            }
        }

        // Builds a reflective method name from the running difference over [keyMethodNameBytes].
        private fun keyMethodName(base: Byte, span: Short, origin: Int): String {
            // Mirrors methodName with subtraction: it writes span * 2 + 1 bytes, each one the
            // previous value minus the next source byte. Reading starts one past 3 - origin * 4
            // because the index is increased before each read.
            var index = 3 - origin * 4
            var value = base + 97
            val last = span * 2
            val source = keyMethodNameBytes
            val result = ByteArray(last + 1)
            var position = 0
            // With no source, the start value is negated and offset by the index instead.
            if (source == null) {
                value = -value + index
            }
            while (true) {
                index++
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // With span 0 this line is never reached, so keyMethodName(1, 0, 0) and
                // keyMethodName(0, 0, 0) both return one character without reading the array.
                value = -source!![index] + value
                position = next
            }
        }

        // Decodes a string enciphered in character pairs against a square table.
        private fun decodePairs(shift: Byte, length: Int, encoded: String): String {
            // Decodes a digraph cipher over a size-by-size table. Characters are handled in pairs:
            // equal pairs are only shifted, same-row pairs move one column left, and other pairs
            // go through a helper or swap columns. At the end, every character is XORed with
            // 0x359a.
            val chars = encoded.toCharArray()
            val state = PairCipherState()
            var table = pairTable
            // The table is copied entry by entry through a cached helper, so the companion array
            // itself is never modified.
            if (table != null) {
                val copy = CharArray(table.size)
                for (index in 0 until table.size) {
                    val entry = table[index]
                    copy[index] = try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-908312303]
                        if (method == null) {
                            val type = ReflectionRegistry.findClass(
                                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                869 - ExpandableListView.getPackedPositionType(0L),
                                compareSign(SystemClock.elapsedRealtimeNanos()) + 78
                            ) as Class<*>
                            method = type.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                            cache[-908312303] = method
                        }
                        (method as Method).invoke(null, entry.code) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a helper's exception in InvocationTargetException.
                        // Rethrowing the cause lets the original exception escape. Exceptions that
                        // have no cause are rethrown as they are.
                        throw e.cause ?: e
                    }
                }
                table = copy
            }
            // The side length comes from a helper applied to pairTableSize. Every row and column
            // index below is reduced by this value.
            val size = try {
                val cache = ReflectionRegistry.methodCache
                var method = cache[-908312303]
                if (method == null) {
                    val type = ReflectionRegistry.findClass(
                        (Process.getGidForName("") + 1).toChar(),
                        869 - TextUtils.indexOf("", "", 0, 0),
                        View.MeasureSpec.getMode(0) + 79
                    ) as Class<*>
                    method = type.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                    cache[-908312303] = method
                }
                (method as Method).invoke(null, pairTableSize.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val decoded = CharArray(length)
            val limit: Int
            // For odd lengths, the last character has no partner. It is only shifted down by
            // shift, and pairing stops one position earlier.
            if (length % 2 != 0) {
                limit = length - 1
                decoded[limit] = (chars[limit].code - shift).toChar()
            } else {
                limit = length
            }
            if (limit > 1) {
                val step = decodeState + 3
                decodeCounter = step % 128
                // decodePairs itself moves state.index in steps of 2. state is shared with the
                // helpers, which receive it as their argument.
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= limit) {
                        break
                    }
                    val first = chars[index]
                    state.first = first
                    val second = chars[index + 1]
                    state.second = second
                    // A doubled character cannot be looked up as a pair in the table, so both
                    // copies are simply shifted down by shift.
                    if (first == second) {
                        decoded[index] = (first.code - shift).toChar()
                        decoded[index + 1] = (second.code - shift).toChar()
                    } else {
                        // The helper receives state and the table size. The rows and columns read
                        // from state below are available only after this call.
                        val column = try {
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[543386533]
                            if (method == null) {
                                val type = ReflectionRegistry.findClass(
                                    (TextUtils.getCapsMode("", 0, 0) + 63047).toChar(),
                                    3196 - compareSign(ViewConfiguration.getScrollFriction()),
                                    TextUtils.indexOf("", '0', 0, 0) + 65
                                ) as Class<*>
                                val nameBase = (methodNameBytes!![0] + 1).toByte()
                                val name = methodName(nameBase.toInt(), 0, 0)
                                val objectType = Any::class.java
                                val intType = Int::class.javaPrimitiveType
                                method = type.getMethod(
                                    name,
                                    objectType, objectType, intType, objectType, objectType, intType, objectType,
                                    objectType, intType, objectType, objectType, intType, objectType
                                )
                                cache[543386533] = method
                            }
                            (method as Method).invoke(
                                null,
                                state, state, size.code, state, state, size.code, state,
                                state, size.code, state, state, size.code, state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondColumn = state.secondColumn
                        // When the first column equals the second column, the pair lies in one
                        // column. A second helper picks the table index for the first character,
                        // and the second character is read at its own row and column.
                        if (column == secondColumn) {
                            val target = try {
                                val cache = ReflectionRegistry.methodCache
                                var method = cache[-1493086979]
                                if (method == null) {
                                    val type = ReflectionRegistry.findClass(
                                        (23721 - Process.getGidForName("")).toChar(),
                                        3347 - compareSign(ViewConfiguration.getGlobalActionKeyTimeout()),
                                        compareSign(ExpandableListView.getPackedPositionForGroup(0)) + 36
                                    ) as Class<*>
                                    val nameBase = (methodNameSeed and 0x1f).toByte()
                                    val nameOrigin = (nameBase - 5).toByte()
                                    val name = methodName(nameBase.toInt(), nameOrigin, nameOrigin.toInt())
                                    val objectType = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    method = type.getMethod(
                                        name,
                                        objectType, objectType, intType, intType, objectType, objectType,
                                        intType, intType, objectType, intType, objectType
                                    )
                                    cache[-1493086979] = method
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, size.code, size.code, state, state,
                                    size.code, size.code, state, size.code, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * size.code + state.secondColumn
                            val current = state.index
                            decoded[current] = table!![target]
                            decoded[current + 1] = table[secondIndex]
                        } else {
                            val firstRow = state.firstRow
                            val secondRow = state.secondRow
                            // When both characters share a row, each moves one column to the left.
                            // Adding size - 1 before the modulo avoids a negative index, so with
                            // size 5, column 0 becomes (0 + 4) % 5 = 4.
                            if (firstRow == secondRow) {
                                state.firstColumn = (state.firstColumn + size.code - 1) % size.code
                                val firstColumn = state.firstColumn
                                state.secondColumn = (secondColumn + size.code - 1) % size.code
                                val shiftedColumn = state.secondColumn
                                val current = state.index
                                decoded[current] = table!![firstRow * size.code + firstColumn]
                                decoded[current + 1] = table[secondRow * size.code + shiftedColumn]
                            } else {
                                // When the characters share neither row nor column, they swap
                                // columns: each keeps its row and takes the other character's
                                // column.
                                val secondIndex = secondRow * size.code + state.firstColumn
                                val current = state.index
                                decoded[current] = table!![firstRow * size.code + secondColumn]
                                decoded[current + 1] = table[secondIndex]
                            }
                        }
                    }
                    state.index += 2
                }
            }
            // The XOR with 0x359a also covers the odd trailing character, because this pass runs
            // over the full length and not only the paired part.
            var position = 0
            while (position < length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
                position++
                val step = decodeState + 3
                decodeCounter = step % 128
            }
            return String(decoded)
        }

        // Decodes a string whose characters are mixed with a running seed.
        private fun decodeSeeded(encoded: String, offset: Int): String {
            // Expands the input with a seed and treats the first four characters as a key block.
            // Each later character is XORed with key character position % 4 and passed to a helper
            // together with its distance from the block and the raw seed.
            val entryStep = decodeCounter + 17
            var step = entryStep % 128
            decodeState = step
            val chars: CharArray
            step += 63
            decodeCounter = step % 128
            if (step % 2 != 0) {
                chars = encoded.toCharArray()
                53 / 0
            } else {
                chars = encoded.toCharArray()
            }
            val state = SeededCipherState()
            // The expanded array keeps the four leading key characters, which is why the loop and
            // the result both start at index 4.
            val decoded = SeededCipherState.expand(decodeSeed xor SEED_MASK, chars, offset)
            state.position = 4
            while (true) {
                val position = state.position
                if (position >= decoded.size) {
                    break
                }
                val loopStep = decodeState + 99
                decodeCounter = loopStep % 128
                val relative = position - 4
                state.offset = relative
                // For example, at position 6 the relative distance is 2 and the character is XORed
                // with decoded[2] before the helper maps it.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val distance = relative.toLong()
                val seed = decodeSeed
                decoded[position] = try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[1991269357]
                    if (method == null) {
                        val type = ReflectionRegistry.findClass(
                            (-1 - Process.getGidForName("")).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 1571,
                            KeyEvent.keyCodeFromString("") + 78
                        ) as Class<*>
                        val nameBase = (methodNameSeed and 3).toByte()
                        val nameOrigin = (nameBase - 1).toByte()
                        val name = methodName(nameBase.toInt(), nameOrigin, nameOrigin.toInt())
                        val longType = Long::class.javaPrimitiveType
                        method = type.getMethod(name, longType, longType, longType)
                        cache[1991269357] = method
                    }
                    (method as Method).invoke(null, mixed, distance, seed) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The loop itself never increases state.position. This second helper receives
                // state, and it must advance the position for the loop to end.
                try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[593258491]
                    if (method == null) {
                        val type = ReflectionRegistry.findClass(
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 3690,
                            compareSign(AudioTrack.getMaxVolume()) + 61
                        ) as Class<*>
                        method = type.getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The four key characters are dropped, so the result has decoded.size - 4 characters.
            val result = String(decoded, 4, decoded.size - 4)
            val exitStep = decodeCounter + 51
            decodeState = exitStep % 128
            return result
        }

        /**
         * Parses the whole body as one JSON object and reads thirteen string values, one per
         * field, in constructor order. Malformed JSON makes JSONObject throw JSONException, which
         * propagates out of fromBody.
         */
        private fun parseBody(body: ResponseBody): ResponsePaymentProofInfo {
            // OkHttp's ResponseBody.string() reads the body fully and closes it, so the body
            // cannot be read again after this call.
            val json = JSONObject(body.string())
            // optString returns an empty string when the key is absent, so a missing key does not
            // throw. Keys are interned after decoding.
            val number = json.optString(
                decodeKey(
                    Color.argb(0, 0, 0, 0) + 9,
                    (19829 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                    KeyEvent.getMaxKeyCode() shr 16
                ).intern()
            )
            val issuer = json.optString(
                decodeKey(
                    11 - compareSign(SystemClock.elapsedRealtime()),
                    (25192 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                    9 - TextUtils.indexOf("", "", 0)
                ).intern()
            )
            // Date, status, reference and payer use decodeShifted keys, while the other nine
            // fields use decodeKey.
            val date = json.optString(
                decodeShifted(
                    1884377040 - Color.alpha(0),
                    (Process.myPid() shr 22) - 27,
                    -355903232 - compareSign(AudioTrack.getMaxVolume()),
                    (compareSign(AudioTrack.getMaxVolume()) - 87).toByte(),
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toShort()
                ).intern()
            )
            val amount = json.optString(
                decodeKey(
                    Gravity.getAbsoluteGravity(0, 0) + 12,
                    (compareSign(SystemClock.currentThreadTimeMillis(), -1L) - 1).toChar(),
                    19 - KeyEvent.getDeadChar(0, 0)
                ).intern()
            )
            val currency = json.optString(
                decodeKey(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 13,
                    Color.blue(0).toChar(),
                    View.MeasureSpec.getSize(0) + 31
                ).intern()
            )
            val status = json.optString(
                decodeShifted(
                    1884377031 - TextUtils.getOffsetAfter("", 0),
                    -27 - (KeyEvent.getMaxKeyCode() shr 16),
                    -355903222 - Color.blue(0),
                    (compareSign(ExpandableListView.getPackedPositionForGroup(0)) - 48).toByte(),
                    TextUtils.getOffsetBefore("", 0).toShort()
                ).intern()
            )
            val reference = json.optString(
                decodeShifted(
                    1884377025 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    -27 - TextUtils.getOffsetBefore("", 0),
                    compareSign(AudioTrack.getMaxVolume()) - 355903214,
                    (TextUtils.getOffsetBefore("", 0) - 7).toByte(),
                    View.MeasureSpec.getMode(0).toShort()
                ).intern()
            )
            val payer = json.optString(
                decodeShifted(
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1884377040,
                    -27 - compareSign(TypedValue.complexToFloat(0)),
                    compareSign(Process.getElapsedCpuTime()) - 355903197,
                    (MotionEvent.axisFromString("") - 92).toByte(),
                    TextUtils.indexOf("", "").toShort()
                ).intern()
            )
            val payee = json.optString(
                decodeKey(
                    9 - TextUtils.getOffsetBefore("", 0),
                    ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                    44 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ).intern()
            )
            val bank = json.optString(
                decodeKey(
                    13 - ExpandableListView.getPackedPositionType(0L),
                    (Color.rgb(0, 0, 0) + 16791598).toChar(),
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 53
                ).intern()
            )
            val fileName = json.optString(
                decodeKey(
                    18 - (Process.myTid() shr 22),
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 14044).toChar(),
                    compareSign(SystemClock.currentThreadTimeMillis(), -1L) + 65
                ).intern()
            )
            val mimeType = json.optString(
                decodeKey(
                    13 - TextUtils.lastIndexOf("", '0', 0),
                    (25396 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                    compareSign(ViewConfiguration.getScrollFriction()) + 83
                ).intern()
            )
            val url = json.optString(
                decodeKey(
                    View.combineMeasuredStates(0, 0) + 6,
                    (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 98
                ).intern()
            )
            // The arguments are passed in the constructor's declared order. Swapping two here
            // would silently store values under the wrong fields.
            val info = ResponsePaymentProofInfo(
                number, issuer, date, amount, currency, status, reference,
                payer, payee, bank, fileName, mimeType, url
            )
            // Only parseState changes here. The object that is returned does not depend on this
            // step.
            val step = parseCounter + 101
            parseState = step % 128
            if (step % 2 == 0) {
                7 / 0
            }
            return info
        }

        // Decodes a JSON key from [keyChars] starting at [start].
        private fun decodeKey(length: Int, seedChar: Char, start: Int): String {
            // Builds a key in two passes. The first pass turns each character taken from
            // keyChars[start + index] into a long by combining it with its position, keySeed and
            // seedChar. The second pass narrows each long to a char.
            val state = KeyCipherState()
            val values = LongArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    break
                }
                // The two parity branches do the same three helper calls and cache under the same
                // ids. They differ only in the arguments used for the class lookup on the first,
                // uncached call.
                val step = keyDecodeState + 9
                keyDecodeCounter = step % 128
                if (step % 2 != 0) {
                    val source = keyChars[start + index]
                    val widened = try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-466585273]
                        if (method == null) {
                            method = (ReflectionRegistry.findClass(
                                View.combineMeasuredStates(0, 0).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 369,
                                MotionEvent.axisFromString("") + 76
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[-466585273] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = state.index.toLong()
                    val seed = keySeed
                    // The widened character, its position, keySeed and seedChar.code go to the
                    // cached helper. Its long result is stored per position.
                    val value = try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[1534712855]
                        if (method == null) {
                            val type = ReflectionRegistry.findClass(
                                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                                View.MeasureSpec.getSize(0) + 595,
                                compareSign(SystemClock.elapsedRealtime()) + 73
                            ) as Class<*>
                            val longType = Long::class.javaPrimitiveType
                            method = type.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                            cache[1534712855] = method
                        }
                        (method as Method).invoke(null, widened, position, seed, seedChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = value
                    // state.index changes only through this helper, which receives state. It must
                    // advance the index for the loop to end.
                    try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-1192969669]
                        if (method == null) {
                            val type = ReflectionRegistry.findClass(
                                (KeyEvent.normalizeMetaState(0) + 52109).toChar(),
                                Color.green(0) + 3419,
                                52 - compareSign(ExpandableListView.getPackedPositionForGroup(0))
                            ) as Class<*>
                            method = type.getMethod(keyMethodName(1, 0, 0), Any::class.java, Any::class.java)
                            cache[-1192969669] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val source = keyChars[start + index]
                    val widened = try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-466585273]
                        if (method == null) {
                            method = (ReflectionRegistry.findClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                Color.green(0) + 369,
                                75 - (ViewConfiguration.getLongPressTimeout() shr 16)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[-466585273] = method
                        }
                        (method as Method).invoke(null, source.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val position = state.index.toLong()
                    val seed = keySeed
                    val value = try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[1534712855]
                        if (method == null) {
                            val type = ReflectionRegistry.findClass(
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                TextUtils.indexOf("", '0', 0, 0) + 596,
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 74
                            ) as Class<*>
                            val longType = Long::class.javaPrimitiveType
                            method = type.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                            cache[1534712855] = method
                        }
                        (method as Method).invoke(null, widened, position, seed, seedChar.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = value
                    try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-1192969669]
                        if (method == null) {
                            val type = ReflectionRegistry.findClass(
                                (52109 - compareSign(AudioTrack.getMinVolume())).toChar(),
                                MotionEvent.axisFromString("") + 3420,
                                52 - TextUtils.getOffsetAfter("", 0)
                            ) as Class<*>
                            method = type.getMethod(keyMethodName(1, 0, 0), Any::class.java, Any::class.java)
                            cache[-1192969669] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass reuses state, so the index is reset to 0 and advanced again by the
            // same helper.
            val decoded = CharArray(length)
            state.index = 0
            while (true) {
                val index = state.index
                if (index >= length) {
                    return String(decoded)
                }
                val step = keyDecodeState + 93
                keyDecodeCounter = step % 128
                // toInt().toChar() keeps only the low 16 bits. For example, 65601 (0x10041)
                // becomes char code 65 (0x41).
                decoded[index] = values[index].toInt().toChar()
                try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[-1192969669]
                    if (method == null) {
                        val type = ReflectionRegistry.findClass(
                            (52108 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                            TextUtils.getCapsMode("", 0, 0) + 3419,
                            52 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                        ) as Class<*>
                        method = type.getMethod(keyMethodName(1, 0, 0), Any::class.java, Any::class.java)
                        cache[-1192969669] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Decodes a JSON key whose characters are stored as running shifts.
        private fun decodeShifted(mode: Int, probe: Int, offset: Int, mask: Byte, shift: Short): String {
            // Builds a string of count characters. The first character comes from a helper, and
            // each later one is the previous character plus a stored delta. The deltas are read
            // backwards from shiftBytes or shiftTable.
            val state = ShiftCipherState()
            val builder = StringBuilder()
            val base = shiftBase
            // The count comes from a helper applied to probe and shiftBase. A result of -1 means
            // the count must be read from the stored data instead.
            var count = try {
                val cache = ReflectionRegistry.methodCache
                var method = cache[-1004482497]
                if (method == null) {
                    val type = ReflectionRegistry.findClass(
                        (10527 - View.combineMeasuredStates(0, 0)).toChar(),
                        Process.getGidForName("") + 3158,
                        38 - View.MeasureSpec.makeMeasureSpec(0, 0)
                    ) as Class<*>
                    val nameBase = keyMethodNameBytes!!.size.toByte()
                    val nameSpan = (nameBase - 4).toByte()
                    val name = keyMethodName(nameBase, nameSpan.toShort(), nameSpan.toInt())
                    val intType = Int::class.javaPrimitiveType
                    method = type.getMethod(name, intType, intType)
                    cache[-1004482497] = method
                }
                (method as Method).invoke(null, probe, base) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // fromBytes also decides later whether the start position gains one extra step.
            val fromBytes = count == -1
            if (fromBytes) {
                // The transformed copy is used only to test for presence. The count below is read
                // from the raw shiftBytes.
                var bytes = shiftBytes
                if (bytes != null) {
                    val copy = ByteArray(bytes.size)
                    for (index in 0 until bytes.size) {
                        val entry = bytes[index]
                        copy[index] = try {
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[-1821163606]
                            if (method == null) {
                                val type = ReflectionRegistry.findClass(
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10527).toChar(),
                                    3158 - compareSign(SystemClock.uptimeMillis()),
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 38
                                ) as Class<*>
                                method = type.getMethod(keyMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                                cache[-1821163606] = method
                            }
                            (method as Method).invoke(null, entry.toInt()) as Byte
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    bytes = copy
                }
                if (bytes != null) {
                    val source = shiftBytes
                    val key = shiftOffset
                    val slot = try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-1004482497]
                        if (method == null) {
                            val type = ReflectionRegistry.findClass(
                                (Process.getGidForName("") + 10528).toChar(),
                                3157 - View.resolveSize(0, 0),
                                compareSign(ViewConfiguration.getGlobalActionKeyTimeout()) + 37
                            ) as Class<*>
                            val nameBase = keyMethodNameBytes!!.size.toByte()
                            val nameSpan = (nameBase - 4).toByte()
                            val name = keyMethodName(nameBase, nameSpan.toShort(), nameSpan.toInt())
                            val intType = Int::class.javaPrimitiveType
                            method = type.getMethod(name, intType, intType)
                            cache[-1004482497] = method
                        }
                        (method as Method).invoke(null, offset, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The count is taken from the byte at the slot that a helper derived from
                    // offset and shiftOffset. It is XORed with the mask, has the masked shiftBase
                    // added and is truncated to a byte, so counts above 127 wrap to negative
                    // values.
                    count = ((source!![slot].toLong() xor SHIFT_MASK).toInt().toByte() +
                        (shiftBase.toLong() xor SHIFT_MASK).toInt()).toByte().toInt()
                } else {
                    // The short path indexes shiftTable directly at offset plus the masked
                    // shiftOffset and truncates to 16 bits instead of 8.
                    count = ((shiftTable!![offset + (shiftOffset.toLong() xor SHIFT_MASK).toInt()].toLong()
                        xor SHIFT_MASK).toInt().toShort() +
                        (shiftBase.toLong() xor SHIFT_MASK).toInt()).toShort().toInt()
                }
            }
            // A zero or negative count yields an empty string.
            if (count > 0) {
                // The start position is offset + count - 2 plus the masked shiftOffset. The loop
                // then reads downward from there.
                val start = offset + count - 2 + (shiftOffset.toLong() xor SHIFT_MASK).toInt()
                val extra: Int
                if (fromBytes) {
                    val step = keyDecodeState + 101
                    keyDecodeCounter = step % 128
                    extra = 1
                } else {
                    extra = 0
                }
                state.position = start + extra
                val modeKey = shiftMode
                // A helper receives state, mode, shiftMode and the builder. It returns the builder
                // that the first character, left in state.current, is appended to.
                val target = try {
                    val cache = ReflectionRegistry.methodCache
                    var method = cache[-1853122196]
                    if (method == null) {
                        val type = ReflectionRegistry.findClass(
                            (compareSign(TypedValue.complexToFraction(0, 0.0f, 0.0f)) + 17297).toChar(),
                            222 - View.resolveSize(0, 0),
                            75 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val intType = Int::class.javaPrimitiveType
                        method = type.getMethod("", Any::class.java, intType, intType, Any::class.java)
                        cache[-1853122196] = method
                    }
                    (method as Method).invoke(null, state, mode, modeKey, builder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                (target as StringBuilder).append(state.current)
                state.previous = state.current
                // This copy only decides useBytes. The loop below reads shiftBytes directly and
                // XORs each value itself.
                var bytes = shiftBytes
                if (bytes != null) {
                    val step = keyDecodeState + 97
                    keyDecodeCounter = step % 128
                    val copy = ByteArray(bytes.size)
                    var index = 0
                    while (index < bytes.size) {
                        val current = keyDecodeState
                        val innerStep = current + 123
                        keyDecodeCounter = innerStep % 128
                        copy[index] = (bytes[index].toLong() xor SHIFT_MASK).toInt().toByte()
                        index++
                        val afterStep = current + 71
                        keyDecodeCounter = afterStep % 128
                    }
                    val exitStep = keyDecodeState + 69
                    keyDecodeCounter = exitStep % 128
                    bytes = copy
                }
                val useBytes = bytes != null
                var next = 1
                // state.step runs from 1 up to count - 1. Together with the first character, this
                // gives exactly count characters.
                while (true) {
                    state.step = next
                    if (state.step >= count) {
                        break
                    }
                    if (useBytes) {
                        // In the byte path, value + shift is truncated to a byte before the XOR
                        // with mask, so deltas can be negative. For example, with previous 100,
                        // value + shift = 5 and mask 3, the delta is 5 xor 3 = 6, so the result is
                        // 106. A sum of 130 would wrap to -126 first.
                        val value = (shiftBytes!![state.position--].toLong() xor SHIFT_MASK).toInt().toByte()
                        state.current = (state.previous.code + ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                    } else {
                        // The short path reads from shiftTable and truncates to 16 bits, so larger
                        // deltas survive without wrapping.
                        val value = (shiftTable!![state.position--].toLong() xor SHIFT_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    next = state.step + 1
                }
            }
            // When count was not positive, the builder is still empty here.
            return builder.toString()
        }
    }
}
