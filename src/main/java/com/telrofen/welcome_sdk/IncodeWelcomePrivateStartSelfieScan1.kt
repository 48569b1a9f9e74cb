/*
 * Handles a finished selfie scan. It ends the module's subscriptions, logs the face match flag,
 * the spoof flag and the status under a format string that decodeString rebuilds, then passes the
 * result to the listener according to its result code. The companion holds the tables, seeds and
 * counters that decodeString uses. decodeString looks up static helper methods by reflection,
 * caches them in ReflectionCache.methodCache under fixed integer keys, and builds the string one
 * character at a time. handleResult relies on decodeString filling message[0] before Timber.d
 * reads it.
 */
package com.telrofen.welcome_sdk

import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Extends Lambda with arity 1 and implements the one-argument function type, so an instance can be
 * passed wherever a (SelfieScanResult) -> Unit callback is expected; it keeps the IncodeWelcome
 * whose disposables and error mapping it uses, and the listener it reports to.
 */
internal class IncodeWelcomePrivateStartSelfieScan1 internal constructor(private val welcome: IncodeWelcome, private val listener: SelfieScanListener) : Lambda<Unit>(1), (SelfieScanResult) -> Unit {

    private fun handleResult(result: SelfieScanResult) {
        // Disposing first ends the module's pending subscriptions before any listener callback
        // runs.
        welcome.moduleCompositeDisposable.dispose()
        // decodeString returns nothing, so this one-slot array acts as its out parameter and
        // receives the built string at index 0.
        val message = arrayOfNulls<Any>(1)
        // Each argument mixes a platform call with a constant; in order they become key, offset,
        // start, lengthKey and mask in decodeString.
        decodeString(
            TextUtils.lastIndexOf("", '0', 0, 0) - 1231503200,
            (ViewConfiguration.getKeyRepeatDelay() shr 16).toShort(),
            TextUtils.indexOf("", "", 0) - 798565812,
            (Process.getThreadPriority(0) + 20 shr 6) - 46,
            (ViewConfiguration.getEdgeSlop() shr 16).toByte(),
            message
        )
        // The rebuilt string is used as a format with three arguments; the String cast holds
        // because decodeString always stores builder.toString() into the slot.
        Timber.d((message[0] as String).intern(), result.isFaceMatched, result.isSpoofAttempt, result.status)
        // SUCCESS and EMULATOR_DETECTED both reach onSelfieScanCompleted, ERROR is converted by
        // welcome.getResultError before onError, USER_CANCELLED calls onUserCancelled, and any
        // other code gets no callback at all.
        when (result.resultCode) {
            ResultCode.SUCCESS, ResultCode.EMULATOR_DETECTED -> {
                listener.onSelfieScanCompleted(result)
                val next = invokeRemainder + 45
                // Taking the sum modulo 128 keeps each counter between 0 and 127 as long as it
                // stays non-negative.
                invokeParity = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return
            }
            ResultCode.ERROR -> {
                listener.onError(welcome.getResultError(result))
                val next = invokeParity + 15
                invokeRemainder = next % 128
                if (next % 2 == 0) {
                    throw NullPointerException()
                }
                return
            }
            ResultCode.USER_CANCELLED -> listener.onUserCancelled()
            else -> {}
        }
    }

    /**
     * Entry point of the function type; it hands the result to handleResult and updates the shared
     * counters before and after.
     */
    override fun invoke(p1: SelfieScanResult) {
        val first = invokeParity + 25
        invokeRemainder = first % 128
        handleResult(p1)
        val second = invokeRemainder + 55
        invokeParity = second % 128
        if (second % 2 != 0) {
            val quotient = 56 / 0
        }
    }

    companion object {
        /**
         * Table entries and seeds are XORed with this Long and then narrowed, so only its low 8,
         * 16 or 32 bits affect a byte, short or int result.
         */
        private const val XOR_KEY = -0x531d2e90bde9184fL

        /**
         * An empty table is safe for decodeName when lengthArg is 0, because the loop then returns
         * before it reads any entry.
         */
        private val nameTable: ByteArray? = byteArrayOf()
        private val nameSeed: Int = 249

        /**
         * Read only when the byte table is null, as the source of shorts for the length and for
         * each character.
         */
        private val shortTable: ShortArray? = null

        // Counters that only steer the always-taken branches
        private var decodeParity: Int = 0
        private var decodeRemainder: Int = 1
        private var invokeParity: Int = 0
        private var invokeRemainder: Int = 1

        /**
         * Each seed is either XORed with XOR_KEY to give an offset or passed as the second
         * argument of a reflective helper.
         */
        private val indexSeed: Int = 1838137861
        private val lengthSeed: Int = 1108797388
        private val charSeed: Int = 192010341

        private val byteTable: ByteArray? = byteArrayOf()

        // Builds a reflective method name from the name table
        private fun decodeName(seed: Byte, lengthArg: Int, offsetArg: Short): String {
            // Worked size: lengthArg 0 gives a one-byte result with lastIndex 0, and lengthArg -1
            // gives three bytes at indices 0 to 2; positive lengths would make a negative array
            // size.
            var value = seed * 4 + 97
            var tableIndex = offsetArg * 3 + 4
            val table = nameTable
            val doubledLength = lengthArg * 2
            val result = ByteArray(1 - doubledLength)
            val lastIndex = 0 - doubledLength
            var index = 0
            if (table == null) {
                value = -value + tableIndex++
            }
            // After the first byte, each byte is the previous value minus the next table entry,
            // read forward from offsetArg * 3 + 4.
            while (true) {
                result[index] = value.toByte()
                if (index == lastIndex) {
                    // Each byte becomes the char with the same low eight bits
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                index++
                val next = table!![tableIndex]
                tableIndex++
                value = -next + value
            }
        }

        // Decodes an obfuscated string and stores it in out[0]
        private fun decodeString(key: Int, offset: Short, start: Int, lengthKey: Int, mask: Byte, out: Array<Any?>) {
            // DecodeState carries index, position, currentChar and previousChar between this
            // method and the reflective character helper.
            val state = DecodeState()
            val builder = StringBuilder()
            val lengthSeedValue = lengthSeed
            // The length comes from a static (int, int) helper called with lengthKey and
            // lengthSeed; caching it under -1004482497 lets later calls skip loading the class and
            // building the name.
            var length: Int = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = lengthSeedValue
                args[0] = lengthKey
                val cache = ReflectionCache.methodCache
                var method = cache[-1004482497]
                if (method == null) {
                    // The sign of the packed position (-1, 0 or 1) is added to the base value that
                    // forms the char argument for loadClass.
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    val loaded = ReflectionCache.loadClass(
                        ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 10528).toChar(),
                        3157 - (Process.getThreadPriority(0) + 20 shr 6),
                        View.MeasureSpec.getSize(0) + 38
                    ) as Class<*>
                    val nameSeedByte = (nameSeed and 7).toByte()
                    val nameLength = (nameSeedByte - 1).toByte()
                    val name = decodeName(nameSeedByte, nameLength.toInt(), nameLength.toShort())
                    method = loaded.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    cache[-1004482497] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (t: Throwable) {
                // Rethrows the cause so that the helper's own exception surfaces instead of the
                // reflective wrapper; a throwable with no cause is rethrown as it is.
                throw t.cause ?: t
            }

            val extra: Int
            // A helper result of -1 sets extra to 1 and switches to a length read from the tables;
            // any other value is used as the length directly.
            if (length == -1) {
                val next = decodeParity + 113
                decodeRemainder = next % 128
                extra = 1
            } else {
                extra = 0
            }
            if (extra != 0) {
                // Each byte passes through a one-argument helper cached under -1821163606 into a
                // new array, so byteTable itself keeps its values.
                var table = byteTable
                if (table != null) {
                    val size = table.size
                    val decoded = ByteArray(size)
                    for (k in 0 until size) {
                        val raw = table[k]
                        val decodedByte: Byte = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val cache = ReflectionCache.methodCache
                            var method = cache[-1821163606]
                            if (method == null) {
                                val loaded = ReflectionCache.loadClass(
                                    ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 10527).toChar(),
                                    TextUtils.getOffsetAfter("", 0) + 3157,
                                    TextUtils.indexOf("", "") + 38
                                ) as Class<*>
                                val zero: Byte = 0
                                method = loaded.getMethod(decodeName(zero, zero.toInt(), zero.toShort()), Int::class.javaPrimitiveType)
                                cache[-1821163606] = method
                            }
                            (method as Method).invoke(null, *args) as Byte
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        decoded[k] = decodedByte
                    }
                    table = decoded
                }
                if (table != null) {
                    val original = byteTable
                    val indexSeedValue = indexSeed
                    // Shares the cache key of the length helper, so both lookups resolve to one
                    // Method; here it maps start and indexSeed to a table index.
                    val index: Int = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = indexSeedValue
                        args[0] = start
                        val cache = ReflectionCache.methodCache
                        var method = cache[-1004482497]
                        if (method == null) {
                            val loaded = ReflectionCache.loadClass(
                                (10527 - View.MeasureSpec.getMode(0)).toChar(),
                                3156 - TextUtils.lastIndexOf("", '0', 0),
                                38 - (Process.myTid() shr 22)
                            ) as Class<*>
                            val nameSeedByte = (nameSeed and 7).toByte()
                            val nameLength = (nameSeedByte - 1).toByte()
                            val name = decodeName(nameSeedByte, nameLength.toInt(), nameLength.toShort())
                            method = loaded.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            cache[-1004482497] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // Reads the entry from byteTable and not from the decoded copy; narrowing to
                    // Byte twice limits the length to -128 through 127.
                    length = ((original!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthSeed.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    // Same rule for shorts, limiting the length to -32768 through 32767.
                    length = ((shortTable!![start + (indexSeed.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                            + (lengthSeed.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }

            // A length of zero or less skips all building, and out[0] then receives the empty
            // builder.
            if (length > 0) {
                // The first index sits near the end of the span, and the loop below decrements it
                // for each character, so entries are consumed in reverse.
                state.index = start + length - 2 + (indexSeed.toLong() xor XOR_KEY).toInt() + extra
                val charSeedValue = charSeed
                // The four-argument helper gets state, key, charSeed and builder; its return value
                // is cast to StringBuilder, and the character it leaves in state.currentChar is
                // appended as the first character.
                val appended: Any? = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = charSeedValue
                    args[1] = key
                    args[0] = state
                    val cache = ReflectionCache.methodCache
                    var method = cache[-1853122196]
                    if (method == null) {
                        val classChar = (17297 - KeyEvent.getDeadChar(0, 0)).toChar()
                        val classIndex = (Process.getThreadPriority(0) + 20 shr 6) + 222
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val loaded = ReflectionCache.loadClass(
                            classChar,
                            classIndex,
                            75 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                        ) as Class<*>
                        method = loaded.getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java
                        )
                        cache[-1853122196] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                (appended as StringBuilder).append(state.currentChar)
                state.previousChar = state.currentChar

                var table = byteTable
                if (table != null) {
                    val next = decodeParity + 87
                    decodeRemainder = next % 128
                    val size: Int
                    val decoded: ByteArray
                    var k: Int
                    // An even sum starts the copy at 1, leaving decoded[0] zero; an odd sum copies
                    // from 0.
                    if (next % 2 == 0) {
                        size = table.size
                        decoded = ByteArray(size)
                        k = 1
                    } else {
                        size = table.size
                        decoded = ByteArray(size)
                        k = 0
                    }
                    while (k < size) {
                        decoded[k] = (table[k].toLong() xor XOR_KEY).toInt().toByte()
                        k++
                    }
                    val after = decodeParity + 57
                    decodeRemainder = after % 128
                    table = decoded
                }

                val useBytes: Int
                // A non-null table selects the byte branch in the loop below, and a null one
                // selects shortTable.
                if (table != null) {
                    val next = decodeRemainder + 117
                    decodeParity = next % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }

                // Position starts at 1 because the helper already produced the first character.
                // Each further character is the previous code plus the narrowed (entry + offset)
                // XOR mask. For example, previous 'A' (65) with a term of 3 gives 'D'.
                state.position = 1
                while (state.position < length) {
                    if ((useBytes xor 1) != 0) {
                        val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.currentChar = (state.previousChar.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                    } else {
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.currentChar = (state.previousChar.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                    }
                    builder.append(state.currentChar)
                    state.previousChar = state.currentChar
                    state.position++
                }
            }
            // Written on every path, including when the length was not positive.
            out[0] = builder.toString()
        }
    }
}
