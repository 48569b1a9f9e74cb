/*
 * Works as a one-argument error callback: invoking it with a Throwable hands it to logError, which
 * builds a message with decryptString and passes it with the Throwable to Timber.e. decryptString
 * copies a slice of the chars table and transforms each character through static methods found by
 * reflection and cached in ReflectionCache.methodCache under fixed integer keys. It can then
 * rotate, reverse and shift the result before writing the string into slot 0 of the caller's
 * array. decodeString builds the method names for those lookups from encryptedBytes, so the init
 * block must run initKeys and initChars before any decode. The four counter fields are advanced
 * modulo 128 on calls, and their parity picks between branches.
 */
package com.telrofen.welcome_sdk

import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.math.sign
import timber.log.Timber

internal object MarkDelayedOnboardingCompleted3 : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * Byte table read by decodeString and set by initKeys during init; when it is null,
     * decodeString only lowers its starting value instead of reading it.
     */
    private var encryptedBytes: ByteArray? = null
    /**
     * Masked with 0x3a in decryptString to form the first argument of one decodeString call.
     */
    private var decodeKey = 0
    /**
     * Source characters that decryptString maps and slices; initChars sets it in the init block.
     */
    private var chars: CharArray? = null
    /**
     * decryptStep and decryptSeed are advanced by decryptString, each kept in 0..127 by the % 128,
     * and the parity of the new value picks a branch.
     */
    private var decryptStep = 0
    private var decryptSeed = 1
    /**
     * flowCounter and flowToggle play the same role for invoke and logError.
     */
    private var flowCounter = 0
    private var flowToggle = 1

    /**
     * initKeys and initChars must run first, because both decode paths read the fields they set.
     */
    init {
        initKeys()
        initChars()
        val next = flowToggle + 121
        flowCounter = next % 128
    }

    /**
     * Updates flowToggle from flowCounter, then logs the Throwable.
     */
    override fun invoke(p1: Throwable) {
        val next = flowCounter + 23
        flowToggle = next % 128
        val parity = next % 2
        logError(p1)
        if (parity == 0) {
            throw NullPointerException()
        }
    }

    /**
     * The parity of flowCounter + 121 picks the z flag for decryptString: false on even, true on
     * odd. Each branch decodes into a one-slot array and casts slot 0 to String, interning it
     * before logging; the even branch also passes an extra null argument to Timber.e.
     */
    private fun logError(e: Throwable) {
        val next = flowCounter + 121
        flowToggle = next % 128
        if (next % 2 == 0) {
            val out = arrayOfNulls<Any>(1)
            decryptString(false, "", intArrayOf(), out)
            Timber.e(e, (out[0] as String).intern(), null)
        } else {
            val out = arrayOfNulls<Any>(1)
            decryptString(true, "", intArrayOf(), out)
            Timber.e(e, (out[0] as String).intern())
        }
    }

    // Builds a reflective member name from the encoded byte table.
    private fun decodeString(s: Short, i: Int, s1: Short): String {
        // The index is incremented before each table read, so the first table byte used is at s1 +
        // 5, not s1 + 4.
        var tableIndex = s1 + 4
        // Every call site passes i = 0, which gives size 1: the loop stores the start value and
        // returns without reading the table.
        val size = i * 2 + 1
        var value = 115 - s
        val encryptedBytes = this.encryptedBytes
        val result = ByteArray(size)
        if (encryptedBytes == null) {
            // With no table the start value is lowered by the output size.
            value += -size
        }
        var resIdx = 0
        while (true) {
            val next = resIdx + 1
            // Only the low 8 bits of value are stored, so a value outside the byte range wraps.
            result[resIdx] = value.toByte()
            tableIndex++
            if (next == size) {
                // ISO_8859_1 turns each byte into the character with the same code 0..255, one
                // char per byte.
                return String(result, Charsets.ISO_8859_1)
            }
            // Each later byte is the previous value minus the next table byte.
            value += -encryptedBytes!![tableIndex]
            resIdx = next
        }
    }

    private fun initChars() {
        chars = charArrayOf()
    }

    /**
     * iArr holds the slice start, the slice length, a shift amount and a rotation amount, in that
     * order. s holds one flag byte per character, and z asks for reversal. The result is written
     * to strArr[0] rather than returned.
     */
    private fun decryptString(z: Boolean, s: String?, iArr: IntArray, strArr: Array<Any?>) {
        var bytes: ByteArray? = null
        // Flag bytes exist only when s is non-null; without them the per-character transform pass
        // is skipped.
        if (s != null) {
            val next = decryptSeed + 95
            decryptStep = next % 128
            if (next % 2 != 0) {
                s.toByteArray(Charsets.ISO_8859_1)
                throw NullPointerException()
            }
            bytes = s.toByteArray(Charsets.ISO_8859_1)
        }
        // Both loops that use indexHolder test its index, and in the transform loop only the
        // reflective call keyed 718581620 can change it, so termination rests on that call.
        val indexHolder = IndexHolder()
        val startIndex = iArr[0]
        val length = iArr[1]
        val refIdx = iArr[2]
        val rotationAmount = iArr[3]
        // Each source character is replaced by the Char that the cached method returns for its
        // code. The mapped copy replaces the source, and chars itself is left unchanged.
        var source = chars
        if (source != null) {
            val next = decryptStep + 55
            decryptSeed = next % 128
            val mapped = CharArray(source.size)
            var position = if (next % 2 == 0) 1 else 0
            while (position < source.size) {
                val original = source[position]
                mapped[position] = try {
                    val args = arrayOf<Any?>(original.code)
                    val methods = ReflectionCache.methodCache
                    // The first call resolves the class and method and stores them under this key;
                    // every later call reuses the cached Method.
                    var method = methods[-1847803626]
                    if (method == null) {
                        method = (ReflectionCache.resolveClass(
                            (17297 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                            222 - (ViewConfiguration.getScrollBarSize() shr 8),
                            View.combineMeasuredStates(0, 0) + 75
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        methods[-1847803626] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause when there is one, so an exception raised inside the
                    // invoked method surfaces as itself and not wrapped by Method.invoke.
                    throw e.cause ?: e
                }
                position++
            }
            source = mapped
        }
        // Takes characters startIndex to startIndex + length - 1; arraycopy throws if that range
        // leaves the source.
        var charsCopy = CharArray(length)
        System.arraycopy(source, startIndex, charsCopy, 0, length)
        if (bytes != null) {
            val decoded = CharArray(length)
            indexHolder.index = 0
            var tempChar = '\u0000'
            while (true) {
                val index = indexHolder.index
                if (index >= length) {
                    charsCopy = decoded
                    break
                }
                val next = decryptSeed + 103
                decryptStep = next % 128
                val current = charsCopy[index]
                // A flag byte of 1 selects the method keyed 828937282 and any other value selects
                // -624221833. Both take the current char code and the previous output char code.
                if (bytes[index].toInt() == 1) {
                    decoded[index] = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = tempChar.code
                        args[0] = current.code
                        val methods = ReflectionCache.methodCache
                        var method = methods[828937282]
                        if (method == null) {
                            val firstArg = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                            val cpuTime = android.os.Process.getElapsedCpuTime()
                            val cpuTimeAgain = android.os.Process.getElapsedCpuTime()
                            val owner = ReflectionCache.resolveClass(
                                firstArg,
                                3297 - cpuTime.sign,
                                51 - cpuTimeAgain.sign
                            ) as Class<*>
                            // Reads decodeKey, so initKeys must have run before this first lookup.
                            val b1 = (decodeKey and 0x3a).toByte()
                            val b2: Byte = 0
                            val name = decodeString(b1.toShort(), b2.toInt(), (b2 - 1).toByte().toShort())
                            method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methods[828937282] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    decoded[index] = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = tempChar.code
                        args[0] = current.code
                        val methods = ReflectionCache.methodCache
                        var method = methods[-624221833]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val owner = ReflectionCache.resolveClass(
                                (52955 - packedPosition.sign).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 2368,
                                Drawable.resolveOpacity(0, 0) + 45
                            ) as Class<*>
                            val b1: Byte = 3
                            val b2 = (b1 - 3).toByte()
                            val name = decodeString(b1.toShort(), b2.toInt(), (b2 - 1).toByte().toShort())
                            method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            methods[-624221833] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Carried into the next iteration as the chaining input.
                tempChar = decoded[indexHolder.index]
                try {
                    // Passes the same holder as both arguments.
                    val args = arrayOf<Any?>(indexHolder, indexHolder)
                    val methods = ReflectionCache.methodCache
                    var method = methods[718581620]
                    if (method == null) {
                        val owner = ReflectionCache.resolveClass(
                            (347 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                            2278 - KeyEvent.getModifierMetaStateMask().toByte(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 89
                        ) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = owner.getMethod(
                            decodeString(b1.toShort(), b2.toInt(), (b2 - 1).toByte().toShort()),
                            Any::class.java,
                            Any::class.java
                        )
                        methods[718581620] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Rotates left by rotationAmount. For example, "abcde" with rotation 2 gives split 3: "ab"
        // moves to positions 3..4 and "cde" to 0..2, giving "cdeab". A rotation larger than length
        // makes split negative and arraycopy throws.
        if (rotationAmount > 0) {
            val rotated = CharArray(length)
            System.arraycopy(charsCopy, 0, rotated, 0, length)
            val split = length - rotationAmount
            System.arraycopy(rotated, 0, charsCopy, split, rotationAmount)
            System.arraycopy(rotated, rotationAmount, charsCopy, 0, split)
            val next = decryptSeed + 21
            decryptStep = next % 128
        }
        if (z) {
            val reversed = CharArray(length)
            var indexInput = 0
            while (true) {
                indexHolder.index = indexInput
                indexInput = indexHolder.index
                if (indexInput >= length) {
                    break
                }
                val next = decryptStep + 37
                decryptSeed = next % 128
                if (next % 2 == 0) {
                    reversed[indexInput] = charsCopy[length % indexInput / 0]
                    indexInput = indexInput shl 1
                    continue
                }
                // Mirrors the slice, so "abc" becomes "cba".
                reversed[indexInput] = charsCopy[length - indexInput - 1]
                indexInput++
            }
            charsCopy = reversed
        }
        if (refIdx > 0) {
            var indexInput = 0
            while (true) {
                indexHolder.index = indexInput
                indexInput = indexHolder.index
                if (indexInput >= length) {
                    break
                }
                // Lowers every char by the shift in iArr[2], so 'd' with shift 3 becomes 'a'.
                charsCopy[indexInput] = charsCopy[indexInput] - iArr[2]
                indexInput++
            }
        }
        // Slot 0 receives the final chars.
        strArr[0] = String(charsCopy)
    }

    /**
     * Fills the table and key read by decodeString; the init block calls this first.
     */
    private fun initKeys() {
        encryptedBytes = byteArrayOf()
        decodeKey = 141
    }
}
