/*
 * Holds thirteen identity and address strings and gives them out through getters, positional
 * componentN operators, copy, equals, hashCode and a labelled toString. Every accessor reads one
 * of two shared companion counters, adds a constant, stores the result modulo 128 and branches on
 * its parity, so what a call does depends on earlier calls on any instance. toString gets each
 * label from one of two companion routines, decryptTea or decryptXor, which call methods found
 * through ClassResolver and kept in its methodCache under fixed integer keys. The companion init
 * must set the table, counters and keys before any of these run.
 */
package com.telrofen.welcome_sdk.ui.ekyc

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.annotation.Keep

import com.telrofen.welcome_sdk.ButtonState
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.ScreenState

import java.lang.reflect.Method

/**
 * The androidx Keep annotation tells code shrinkers to leave this class and its members in place
 * under their own names.
 */
@Keep
class EKYCForm(
    private val firstName: String,
    private val surName: String,
    private val street: String,
    private val houseNumber: String,
    private val postalCode: String,
    private val state: String,
    private val city: String,
    private val country: String,
    private val phoneNumber: String,
    private val email: String,
    private val taxId: String,
    private val dateOfBirth: String,
    private val nationality: String
) {

    /**
     * Companion state is shared by every EKYCForm, and each accessor reads and writes the counters
     * below, so their values carry over from one instance to the next.
     */
    companion object {
        /**
         * Filled by initDecodeTable and read only inside decodeName, which walks it from a
         * computed offset.
         */
        private var decodeTable: ByteArray? = null
        private var decodeOffset = 0
        /**
         * The four 16-bit key halves and xorKey are written once by initKeys. decryptTea reads
         * teaKey0 to teaKey3, and decryptXor reads xorKey.
         */
        private var teaKey0 = '\u0000'
        private var teaKey1 = '\u0000'
        private var teaKey2 = '\u0000'
        private var teaKey3 = '\u0000'
        private var xorKey = 0L

        // Counters feeding the parity checks of the string decryption routines
        private var cipherCounter = 0
        private var cipherState = 0

        // Counters feeding the parity checks of the accessors
        private var flowCounter = 0
        private var flowState = 0

        /**
         * The order matters. The table is built first, then both counter pairs are reset, then the
         * keys are set, so any later decryption sees all of them in place. Tracing the last two
         * lines, flowCounter stays 0 and flowState becomes (0 + 69) % 128 = 69, which is the state
         * the first accessor call starts from.
         */
        init {
            initDecodeTable()
            cipherCounter = 0
            cipherState = 1
            flowCounter = 0
            flowState = 1
            initKeys()
            val step = flowCounter + 69
            flowState = step % 128
        }

        /**
         * Replaces the table with a fresh array and resets decodeOffset.
         */
        private fun initDecodeTable() {
            decodeTable = byteArrayOf()
            decodeOffset = 20
        }

        /**
         * Writes all five key values. Calling it again restores the same constants.
         */
        private fun initKeys() {
            teaKey2 = '\udf85'
            teaKey3 = '\u62d6'
            teaKey0 = '\u44ef'
            teaKey1 = '\u6f9b'
            xorKey = -4301169166975756298L
        }

        // Rebuilds a reflective method name from the decode table
        private fun decodeName(first: Int, second: Int, third: Int): String {
            // The starting value depends only on second, and third only moves the table start. For
            // example, third = 0 starts reading at offset 4.
            var value = 122 - second * 16
            val table = decodeTable
            var offset = 4 - third * 2
            val scaled = first * 4
            // The size is 1 - 4 * first and last is size - 1, so first must be 0 or less. Any
            // positive first makes the size negative and the allocation fails. With first = 0 the
            // buffer holds one byte.
            val bytes = ByteArray(1 - scaled)
            val last = 0 - scaled
            var index = 0
            // Only when the table is null, value is reset from last and the starting offset, and
            // offset moves forward one.
            if (table == null) {
                val start = offset
                offset++
                value = last + -start
            }
            // Each pass stores the current value and returns once index reaches last. Otherwise it
            // subtracts the next table byte from the running value. With first = 0 it returns on
            // the first pass without touching the table.
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // Each byte is masked to 0..255 before it becomes a char, so negative bytes
                    // map to the upper half of that range instead of being sign-extended.
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                index++
                val b = table!![offset]
                offset++
                value += -b
            }
        }

        // Decrypts a string with a 16-round Feistel cipher whose rounds run through reflected methods
        private fun decryptTea(s: String, length: Int, result: Array<Any?>) {
            // This entry update only writes cipherState. The pair-loading branch below reads
            // cipherCounter instead.
            val entry = cipherCounter + 103
            cipherState = entry % 128
            val chars = s.toCharArray()
            // ScreenState carries the read position. The loop body never increments it itself, so
            // progress depends on the reflected call at the end of each block.
            val state = ScreenState()
            val out = CharArray(chars.size)
            state.position = 0
            val block = CharArray(2)
            // Works on two characters at a time and writes both back at position and position + 1,
            // so the input length has to be even for the writes to stay in range.
            while (state.position < chars.size) {
                val start = state.position
                val step = cipherCounter + 21
                var next = step % 128
                cipherState = next
                var round: Int
                // The parity of cipherCounter + 21 picks how the pair is loaded and which round
                // the loop starts from. The branch that reads chars[start] and chars[start + 1]
                // runs all 16 rounds from 0.
                if (step % 2 == 0) {
                    block[0] = chars[start]
                    block[0] = chars[start ushr 1]
                    round = 1
                } else {
                    block[0] = chars[start]
                    block[1] = chars[start + 1]
                    round = 0
                }
                // next already holds (cipherCounter + 21) % 128, so adding 7 advances
                // cipherCounter by 28 overall, modulo 128. For example, 0 becomes 28.
                next += 7
                cipherCounter = next % 128
                // sum starts at 58224 and drops by 40503 after each round: 58224, 17721, -22782
                // and so on. As an Int it is negative from the third round, and the additions
                // below carry that sign into mix.
                var sum = 58224
                while (round < 16) {
                    val right = block[1]
                    val left = block[0]
                    // The right-half update takes the left half plus sum, xored with the left half
                    // shifted four bits plus a teaKey0 term cut to 16 bits. It passes that, the
                    // left half shifted right by 5, the old right half and teaKey1 to the
                    // reflected method, which returns the new right half as a Char.
                    val mix = (left.code + sum) xor
                            ((left.code shl 4) + ((teaKey0.code.toLong() xor 0x269811d54874b57L).toInt() and 0xffff))
                    val shifted = left.code ushr 5
                    val key = teaKey1
                    val updatedRight = try {
                        // The method is looked up by key 69171044 in ClassResolver.methodCache and
                        // stored there on first use, so class resolution and getMethod run only on
                        // a cache miss. Both halves of every round share this entry.
                        val cache = ClassResolver.methodCache
                        var method: Any? = cache[69171044]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            // Each resolveClass argument folds a platform call through a -1/0/1
                            // sign test or a fixed shift before adding an offset.
                            val target = ClassResolver.resolveClass(
                                (10528 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar(),
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3157,
                                38 - KeyEvent.normalizeMetaState(0)
                            ) as Class<*>
                            val low = 0.toByte()
                            val high = (low + 1).toByte()
                            // The method name comes from decodeName(0, 1, 0), which has one
                            // character by decodeName's size rule. The method is looked up with
                            // four int parameters.
                            val name = decodeName(low.toInt(), high.toInt(), (high - 1).toByte().toInt())
                            val intType = Int::class.javaPrimitiveType
                            method = target.getMethod(name, intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, right.code, mix, shifted, key.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the invoked method in
                        // InvocationTargetException, and rethrowing the cause surfaces the
                        // original exception. Exceptions with no cause are rethrown unchanged.
                        throw e.cause ?: e
                    }
                    block[1] = updatedRight
                    val currentLeft = block[0]
                    // The left-half update mirrors the right-half one, using the freshly updated
                    // right half, teaKey2 and teaKey3. The two steps of a round must therefore run
                    // in this order.
                    val mix2 = (updatedRight.code + sum) xor
                            ((updatedRight.code shl 4) + ((teaKey2.code.toLong() xor 0x269811d54874b57L).toInt() and 0xffff))
                    val shifted2 = updatedRight.code ushr 5
                    val key2 = teaKey3
                    val updatedLeft = try {
                        val cache = ClassResolver.methodCache
                        // Reads the same cache key as the first half, so once the first half has
                        // run, this resolution block is skipped.
                        var method: Any? = cache[69171044]
                        if (method == null) {
                            val deadChar = (KeyEvent.getDeadChar(0, 0) + 10527).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val target = ClassResolver.resolveClass(
                                deadChar,
                                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 3156,
                                38 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            ) as Class<*>
                            val low = 0.toByte()
                            val high = (low + 1).toByte()
                            val name = decodeName(low.toInt(), high.toInt(), (high - 1).toByte().toInt())
                            val intType = Int::class.javaPrimitiveType
                            method = target.getMethod(name, intType, intType, intType, intType)
                            cache[69171044] = method
                        }
                        (method as Method).invoke(null, currentLeft.code, mix2, shifted2, key2.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = updatedLeft
                    // 40503 is subtracted once per round after both halves change, giving 16
                    // different sum values across a full block.
                    sum -= 40503
                    round++
                }
                // The block is written at the position read before the advance call. The reflected
                // method under key 1422982868 then receives the ScreenState as both arguments, and
                // it is the only call in this loop that can move state.position forward.
                val position = state.position
                out[position] = block[0]
                out[position + 1] = block[1]
                try {
                    val cache = ClassResolver.methodCache
                    var method: Any? = cache[1422982868]
                    if (method == null) {
                        val gravity = Gravity.getAbsoluteGravity(0, 0).toChar()
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ClassResolver.resolveClass(
                            gravity,
                            72 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 78
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1422982868] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length characters become the result, so length must not exceed the
            // input length. The output is handed back through result[0] rather than returned.
            result[0] = String(out, 0, length)
        }

        // Decrypts a string character by character through a reflected method and an xor key
        private fun decryptXor(s: String, seed: Int, result: Array<Any?>) {
            // As in decryptTea, the entry update writes only cipherState.
            val entry = cipherCounter + 7
            cipherState = entry % 128
            val chars = s.toCharArray()
            // ButtonState carries both the seed passed in and the read position. The same object
            // is passed as both Object arguments of every reflected call below.
            val state = ButtonState()
            state.seed = seed
            val length = chars.size
            // The first pass fills one Long per input character, and the second pass turns them
            // into chars, so the work is split into two loops over the same positions.
            val values = LongArray(length)
            state.position = 0
            while (state.position < chars.size) {
                val position = state.position
                val step = cipherCounter + 63
                cipherState = step % 128
                val c = chars[position]
                // The method under key -1776818412 takes the character code plus the state object
                // twice and returns a Long. Its name comes from decodeName(0, 0, 0), again a
                // single character by decodeName's size rule.
                val decoded = try {
                    val cache = ClassResolver.methodCache
                    var method: Any? = cache[-1776818412]
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val target = ClassResolver.resolveClass(
                            ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 37799).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 669,
                            74 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        val low = 0.toByte()
                        val same = low
                        method = target.getMethod(
                            decodeName(low.toInt(), same.toInt(), same.toInt()),
                            Int::class.javaPrimitiveType, Any::class.java, Any::class.java
                        )
                        cache[-1776818412] = method
                    }
                    (method as Method).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The reflected value is xored with xorKey, which is itself first xored with a
                // fixed constant. Only the low 16 bits survive the later toInt().toChar().
                values[position] = decoded xor (xorKey xor 0x5b061f33ee7c233bL)
                // The call under key 1807630302 is the only one here that can move state.position
                // forward, and the loop relies on it to end.
                try {
                    val cache = ClassResolver.methodCache
                    var method: Any? = cache[1807630302]
                    if (method == null) {
                        val trimmed = TextUtils.getTrimmedLength("").toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        method = (ClassResolver.resolveClass(
                            trimmed,
                            369 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                            75 - KeyEvent.normalizeMetaState(0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1807630302] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val out = CharArray(length)
            // The position is reset to 0 so the second pass revisits every index from the start.
            state.position = 0
            while (state.position < chars.size) {
                val position = state.position
                // toInt() keeps the low 32 bits and toChar() the low 16. For example, a value of
                // 0x12345 becomes char code 0x2345.
                out[position] = values[position].toInt().toChar()
                try {
                    val cache = ClassResolver.methodCache
                    // Uses the same cache key as the first pass, so this block's own resolveClass
                    // arguments are used only if the entry is still missing, such as when the
                    // first pass made no calls.
                    var method: Any? = cache[1807630302]
                    if (method == null) {
                        method = (ClassResolver.resolveClass(
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            -16776847 - Color.rgb(0, 0, 0),
                            KeyEvent.keyCodeFromString("") + 75
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1807630302] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The whole char array becomes the result, unlike decryptTea, which trims to a given
            // length.
            result[0] = String(out)
        }
    }

    /**
     * Chains the counters: flowState becomes (flowCounter + 65) % 128, then flowCounter becomes
     * that value plus 115, modulo 128. From the post-init state, with flowCounter at 0, that gives
     * flowState 65 and flowCounter 180 % 128 = 52.
     */
    operator fun component1(): String {
        val step = flowCounter + 65
        val next = step % 128
        flowState = next
        val firstName = this.firstName
        val step2 = next + 115
        flowCounter = step2 % 128
        if (step2 % 2 != 0) {
            val fault = 3 / 0
        }
        return firstName
    }

    /**
     * Returns the tenth constructor value for destructuring. flowCounter becomes (flowState + 81)
     * % 128, then flowState becomes that plus 73. For example, flowState 69 gives flowCounter 150
     * % 128 = 22 and flowState 95.
     */
    operator fun component10(): String {
        val step = flowState + 81
        var next = step % 128
        flowCounter = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val email = this.email
        next += 73
        flowState = next % 128
        if (next % 2 == 0) {
            val fault = 97 / 0
        }
        return email
    }

    /**
     * Both writes use the same snapshot of flowState, so the first write to flowCounter is
     * overwritten by (flowState + 57) % 128. For example, 69 becomes 126.
     */
    operator fun component11(): String {
        val current = flowState
        val step = current + 73
        flowCounter = step % 128
        val taxId = this.taxId
        val step2 = current + 57
        flowCounter = step2 % 128
        if (step2 % 2 != 0) {
            val fault = 29 / 0
        }
        return taxId
    }

    /**
     * Returns the twelfth constructor value after setting flowCounter to (flowState + 19) % 128.
     * The branch tests the unreduced sum, whose parity matches the reduced value because 128 is
     * even.
     */
    operator fun component12(): String {
        val step = flowState + 19
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return dateOfBirth
    }

    /**
     * flowState is written twice from one flowCounter snapshot, and only (flowCounter + 9) % 128
     * remains.
     */
    operator fun component13(): String {
        val current = flowCounter
        val step = current + 5
        flowState = step % 128
        val nationality = this.nationality
        val step2 = current + 9
        flowState = step2 % 128
        if (step2 % 2 == 0) {
            throw NullPointerException()
        }
        return nationality
    }

    /**
     * Returns the second constructor value after setting flowState to (flowCounter + 9) % 128.
     * Both branches read the same field.
     */
    operator fun component2(): String {
        val step = flowCounter + 9
        flowState = step % 128
        val surName: String
        if (step % 2 == 0) {
            surName = this.surName
            val fault = 5 / 0
        } else {
            surName = this.surName
        }
        return surName
    }

    /**
     * Returns street with no parity check. flowCounter ends at (flowState + 75) % 128, so 69 gives
     * 16.
     */
    operator fun component3(): String {
        val current = flowState
        val step = current + 57
        flowCounter = step % 128
        val street = this.street
        val step2 = current + 75
        flowCounter = step2 % 128
        return street
    }

    /**
     * Returns the fourth constructor value. flowCounter becomes (flowState + 103) % 128, then
     * flowState adds 45 to that result.
     */
    operator fun component4(): String {
        val step = flowState + 103
        val next = step % 128
        flowCounter = next
        val houseNumber = this.houseNumber
        val step2 = next + 45
        flowState = step2 % 128
        if (step2 % 2 == 0) {
            throw NullPointerException()
        }
        return houseNumber
    }

    /**
     * Here the check runs before the field is read. The second update goes to flowCounter from the
     * value just stored in flowState, so flowCounter ends 42 above its start, modulo 128.
     */
    operator fun component5(): String {
        val step = flowCounter + 21
        var next = step % 128
        flowState = next
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        val postalCode = this.postalCode
        next += 21
        flowCounter = next % 128
        return postalCode
    }

    /**
     * Follows the same snapshot pattern as component3 and ends with flowCounter = (flowState +
     * 117) % 128.
     */
    operator fun component6(): String {
        val current = flowState
        val step = current + 49
        flowCounter = step % 128
        val state = this.state
        val step2 = current + 117
        flowCounter = step2 % 128
        return state
    }

    /**
     * No parity check. flowCounter gets (flowState + 109) % 128, then flowState adds 27 to that.
     */
    operator fun component7(): String {
        val step = flowState + 109
        val next = step % 128
        flowCounter = next
        val city = this.city
        val step2 = next + 27
        flowState = step2 % 128
        return city
    }

    /**
     * Both updates add 37 to the same flowCounter snapshot, so the pair acts as one write to
     * flowState.
     */
    operator fun component8(): String {
        val current = flowCounter
        val step = current + 37
        flowState = step % 128
        val country = this.country
        val step2 = current + 37
        flowState = step2 % 128
        return country
    }

    /**
     * Returns the ninth constructor value. flowCounter = (flowState + 111) % 128, then flowState =
     * (that + 89) % 128, so 69 gives 52 and then 13.
     */
    operator fun component9(): String {
        val step = flowState + 111
        val next = step % 128
        flowCounter = next
        val phoneNumber = this.phoneNumber
        val step2 = next + 89
        flowState = step2 % 128
        if (step2 % 2 == 0) {
            throw NullPointerException()
        }
        return phoneNumber
    }

    /**
     * Each parameter defaults to this instance's value, so callers name only the fields to change.
     * The new form holds the same String references for every field left unchanged.
     */
    fun copy(
        firstName: String = this.firstName,
        surName: String = this.surName,
        street: String = this.street,
        houseNumber: String = this.houseNumber,
        postalCode: String = this.postalCode,
        state: String = this.state,
        city: String = this.city,
        country: String = this.country,
        phoneNumber: String = this.phoneNumber,
        email: String = this.email,
        taxId: String = this.taxId,
        dateOfBirth: String = this.dateOfBirth,
        nationality: String = this.nationality
    ): EKYCForm {
        val form = EKYCForm(
            firstName, surName, street, houseNumber, postalCode, state, city, country, phoneNumber, email,
            taxId, dateOfBirth, nationality
        )
        // The counter update runs after construction and has no effect on the returned form.
        val step = flowCounter + 69
        flowState = step % 128
        return form
    }

    /**
     * Identity returns true at once. Otherwise other must be an EKYCForm, and the thirteen fields
     * are compared in constructor order with String equality, stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        val step = flowState + 59
        flowCounter = step % 128
        if (step % 2 != 0) {
            val fault = 22 / 0
            if (this === other) {
                return true
            }
        } else if (this === other) {
            return true
        }
        // A null other fails this type check, so a null comparison returns false here.
        if (other !is EKYCForm) {
            return false
        }
        if (firstName != other.firstName) {
            return false
        }
        // A mismatch here also moves flowState before returning.
        if (surName != other.surName) {
            val next = flowCounter + 95
            flowState = next % 128
            return false
        }
        if (street != other.street) {
            return false
        }
        if (houseNumber != other.houseNumber) {
            return false
        }
        if (postalCode != other.postalCode) {
            return false
        }
        if (state != other.state) {
            return false
        }
        if (city != other.city) {
            return false
        }
        if (country != other.country) {
            val next = flowCounter + 5
            flowState = next % 128
            return next % 2 == 0
        }
        if (phoneNumber != other.phoneNumber) {
            val next = flowCounter + 13
            flowState = next % 128
            return false
        }
        if (email != other.email) {
            return false
        }
        if (taxId != other.taxId) {
            return false
        }
        if (dateOfBirth != other.dateOfBirth) {
            return false
        }
        if (nationality != other.nationality) {
            return false
        }
        return true
    }

    /**
     * Reads flowCounter once, so flowState ends at (flowCounter + 41) % 128 whatever the first
     * write stored.
     */
    fun getCity(): String {
        val current = flowCounter
        val step = current + 27
        flowState = step % 128
        val city = this.city
        val step2 = current + 41
        flowState = step2 % 128
        if (step2 % 2 == 0) {
            throw NullPointerException()
        }
        return city
    }

    /**
     * Returns country after setting flowCounter to (flowState + 3) % 128.
     */
    fun getCountry(): String {
        val step = flowState + 3
        flowCounter = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        return country
    }

    /**
     * flowState = (flowCounter + 41) % 128, then flowCounter adds 119 to that. For example, 0
     * gives 41 and then 160 % 128 = 32.
     */
    fun getDateOfBirth(): String {
        val step = flowCounter + 41
        val next = step % 128
        flowState = next
        val dateOfBirth = this.dateOfBirth
        val step2 = next + 119
        flowCounter = step2 % 128
        if (step2 % 2 != 0) {
            val fault = 62 / 0
        }
        return dateOfBirth
    }

    /**
     * Only flowState changes, to (flowCounter + 105) % 128.
     */
    fun getEmail(): String {
        val step = flowCounter + 105
        flowState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return email
    }

    /**
     * flowCounter = (flowState + 31) % 128, then flowState adds 17 to it. Two parity tests bracket
     * the field read.
     */
    fun getFirstName(): String {
        val step = flowState + 31
        var next = step % 128
        flowCounter = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val firstName = this.firstName
        next += 17
        flowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return firstName
    }

    /**
     * No parity check. For example, flowState 69 gives flowCounter 70 and then flowState 183 % 128
     * = 55.
     */
    fun getHouseNumber(): String {
        val step = flowState + 1
        val next = step % 128
        flowCounter = next
        val houseNumber = this.houseNumber
        val step2 = next + 113
        flowState = step2 % 128
        return houseNumber
    }

    /**
     * Both writes come from one flowState snapshot, and flowCounter keeps (flowState + 89) % 128.
     */
    fun getNationality(): String {
        val current = flowState
        val step = current + 41
        flowCounter = step % 128
        val nationality = this.nationality
        val step2 = current + 89
        flowCounter = step2 % 128
        if (step2 % 2 != 0) {
            val fault = 68 / 0
        }
        return nationality
    }

    /**
     * flowCounter = (flowState + 49) % 128, then flowState adds 27 to it, with a parity test
     * before and after the field read.
     */
    fun getPhoneNumber(): String {
        val step = flowState + 49
        var next = step % 128
        flowCounter = next
        if (step % 2 != 0) {
            throw NullPointerException()
        }
        val phoneNumber = this.phoneNumber
        next += 27
        flowState = next % 128
        if (next % 2 == 0) {
            throw NullPointerException()
        }
        return phoneNumber
    }

    /**
     * flowCounter keeps (flowState + 111) % 128 from one snapshot.
     */
    fun getPostalCode(): String {
        val current = flowState
        val step = current + 115
        flowCounter = step % 128
        val postalCode = this.postalCode
        val step2 = current + 111
        flowCounter = step2 % 128
        if (step2 % 2 != 0) {
            throw NullPointerException()
        }
        return postalCode
    }

    /**
     * flowState is written from flowCounter + 55 and then overwritten with flowCounter + 5, both
     * modulo 128. Both branches read the same field.
     */
    fun getState(): String {
        var current = flowCounter
        val step = current + 55
        flowState = step % 128
        val state: String
        if (step % 2 == 0) {
            state = this.state
            val fault = 61 / 0
        } else {
            state = this.state
        }
        current += 5
        flowState = current % 128
        if (current % 2 == 0) {
            throw NullPointerException()
        }
        return state
    }

    /**
     * flowCounter keeps (flowState + 11) % 128 from one snapshot.
     */
    fun getStreet(): String {
        val current = flowState
        val step = current + 103
        flowCounter = step % 128
        val street = this.street
        val step2 = current + 11
        flowCounter = step2 % 128
        if (step2 % 2 != 0) {
            throw NullPointerException()
        }
        return street
    }

    /**
     * No parity check. flowCounter = (flowState + 79) % 128, then flowState adds 51 to it.
     */
    fun getSurName(): String {
        val step = flowState + 79
        val next = step % 128
        flowCounter = next
        val surName = this.surName
        val step2 = next + 51
        flowState = step2 % 128
        return surName
    }

    /**
     * flowCounter = (flowState + 113) % 128, then flowState adds 49 to that.
     */
    fun getTaxId(): String {
        val step = flowState + 113
        val next = step % 128
        flowCounter = next
        val taxId = this.taxId
        val step2 = next + 49
        flowState = step2 % 128
        if (step2 % 2 == 0) {
            throw NullPointerException()
        }
        return taxId
    }

    /**
     * Uses the same thirteen fields as equals, so equal forms hash alike. Each step multiplies by
     * 31 and adds the next field's hash, with Int wrap-around. For example, a firstName hash of 1
     * and a surName hash of 2 give 33 after the second field.
     */
    override fun hashCode(): Int {
        val step = flowState + 95
        flowCounter = step % 128
        val result = (((((((((((firstName.hashCode() * 31 + surName.hashCode()) * 31 + street.hashCode()) * 31
                + houseNumber.hashCode()) * 31 + postalCode.hashCode()) * 31 + state.hashCode()) * 31 + city.hashCode())
                * 31 + country.hashCode()) * 31 + phoneNumber.hashCode()) * 31 + email.hashCode()) * 31
                + taxId.hashCode()) * 31 + dateOfBirth.hashCode()) * 31 + nationality.hashCode()
        // The second update starts again from flowState, not from the value just written to
        // flowCounter.
        val step2 = flowState + 109
        flowCounter = step2 % 128
        if (step2 % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    override fun toString(): String {
        val firstName = this.firstName
        val surName = this.surName
        val street = this.street
        val houseNumber = this.houseNumber
        val postalCode = this.postalCode
        val state = this.state
        val city = this.city
        val country = this.country
        val phoneNumber = this.phoneNumber
        val email = this.email
        val taxId = this.taxId
        val dateOfBirth = this.dateOfBirth
        val nationality = this.nationality
        // The builder starts with room for 357 chars and grows if the labels and values together
        // are longer.
        val builder = StringBuilder(357)

        val firstNameLabelSize = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
        val firstNameLabel = arrayOfNulls<Any>(1)
        // decryptTea is given a length and decryptXor a seed. Each fills slot 0 of a one-element
        // array, which is cast to String and interned before it is appended ahead of the field
        // value.
        decryptTea("", firstNameLabelSize, firstNameLabel)
        builder.append((firstNameLabel[0] as String).intern()).append(firstName)

        val surNameLabelSize = 10 - TextUtils.getCapsMode("", 0, 0)
        val surNameLabel = arrayOfNulls<Any>(1)
        decryptTea("", surNameLabelSize, surNameLabel)
        builder.append((surNameLabel[0] as String).intern()).append(surName)

        // Seven labels, including the closing one, come from decryptTea with a length. The other
        // seven, starting with this one, come from decryptXor with a seed.
        val streetLabelSeed = 1530 - MotionEvent.axisFromString("")
        val streetLabel = arrayOfNulls<Any>(1)
        decryptXor("", streetLabelSeed, streetLabel)
        builder.append((streetLabel[0] as String).intern()).append(street)

        val houseNumberLabelSeed = MotionEvent.axisFromString("") + 37890
        val houseNumberLabel = arrayOfNulls<Any>(1)
        decryptXor("", houseNumberLabelSeed, houseNumberLabel)
        builder.append((houseNumberLabel[0] as String).intern()).append(houseNumber)

        val postalCodeLabelSeed = (ViewConfiguration.getWindowTouchSlop() shr 8) + 39563
        val postalCodeLabel = arrayOfNulls<Any>(1)
        decryptXor("", postalCodeLabelSeed, postalCodeLabel)
        builder.append((postalCodeLabel[0] as String).intern()).append(postalCode)

        val stateLabelSize = 7 - ImageFormat.getBitsPerPixel(0)
        val stateLabel = arrayOfNulls<Any>(1)
        decryptTea("", stateLabelSize, stateLabel)
        builder.append((stateLabel[0] as String).intern()).append(state)

        val uptimeMillis = SystemClock.uptimeMillis()
        val cityLabelSeed = 8244 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
        val cityLabel = arrayOfNulls<Any>(1)
        decryptXor("", cityLabelSeed, cityLabel)
        builder.append((cityLabel[0] as String).intern()).append(city)

        val countryLabelSeed = 8418 - KeyEvent.getModifierMetaStateMask().toByte()
        val countryLabel = arrayOfNulls<Any>(1)
        decryptXor("", countryLabelSeed, countryLabel)
        builder.append((countryLabel[0] as String).intern()).append(country)

        val phoneNumberLabelSize = 14 - View.resolveSize(0, 0)
        val phoneNumberLabel = arrayOfNulls<Any>(1)
        decryptTea("", phoneNumberLabelSize, phoneNumberLabel)
        builder.append((phoneNumberLabel[0] as String).intern()).append(phoneNumber)

        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val emailLabelSize = 8 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
        val emailLabel = arrayOfNulls<Any>(1)
        decryptTea("", emailLabelSize, emailLabel)
        builder.append((emailLabel[0] as String).intern()).append(email)

        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val taxIdLabelSeed = 21798 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
        val taxIdLabel = arrayOfNulls<Any>(1)
        decryptXor("", taxIdLabelSeed, taxIdLabel)
        builder.append((taxIdLabel[0] as String).intern()).append(taxId)

        val dateOfBirthLabelSeed = 28549 - TextUtils.indexOf("", "")
        val dateOfBirthLabel = arrayOfNulls<Any>(1)
        decryptXor("", dateOfBirthLabelSeed, dateOfBirthLabel)
        builder.append((dateOfBirthLabel[0] as String).intern()).append(dateOfBirth)

        val nationalityLabelSize = (android.os.Process.myTid() shr 22) + 14
        val nationalityLabel = arrayOfNulls<Any>(1)
        decryptTea("", nationalityLabelSize, nationalityLabel)
        builder.append((nationalityLabel[0] as String).intern()).append(nationality)

        val closingLabelSize = 1 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
        val closingLabel = arrayOfNulls<Any>(1)
        decryptTea("", closingLabelSize, closingLabel)
        // The closing label goes after all thirteen values, and the builder becomes the result
        // before the counter update.
        val text = builder.append((closingLabel[0] as String).intern()).toString()

        // flowState becomes (flowCounter + 71) % 128 only after the text is built.
        val step = flowCounter + 71
        flowState = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        return text
    }
}
