/*
 * Wraps a DAO insert as a one-argument function: invoke takes a DelayedOnboardingEntity, passes it
 * to insertEntity, which calls insert on the DelayedOnboardingDao held as the function reference's
 * receiver, and returns the resulting Single<Long>. The name and signature strings given to
 * FunctionReferenceImpl are built at construction by decodeName. decodeName copies a slice of the
 * shared charTable, maps its characters through methods looked up reflectively via ThemeConfig and
 * cached in ThemeConfig.methodCache, then rotates, reverses and shifts the slice. All companion
 * state is set once in the static initializer, which calls displayBanner before any method reads
 * key or letterSpaceValue.
 */
package com.telrofen.welcome_sdk.data.local.repository

import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CursorHolder
import com.telrofen.welcome_sdk.ThemeConfig
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

import io.reactivex.Single

import java.lang.reflect.Method

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The superclass gets arity 1, the DAO as bound receiver, DelayedOnboardingDao as owner, two
 * strings from decodeName as name and signature, and flags 0; intern() makes equal strings share
 * one instance.
 */
internal class DelayedOnboardingInsert(delayedOnboardingDao: Any?) :
    FunctionReferenceImpl(
        1,
        delayedOnboardingDao,
        DelayedOnboardingDao::class.java,
        (arrayOfNulls<Any>(1).also { decodeName(true, "", intArrayOf(), it) }[0] as String).intern(),
        (arrayOfNulls<Any>(1).also { decodeName(false, "", intArrayOf(), it) }[0] as String).intern(),
        0
    ),
    Function1<DelayedOnboardingEntity, Any?> {
    // The return type narrows Function1's Any? to Single<Long>. The counters step modulo 128: with
    // cursorAState 1, i is 40, so cursorA becomes 40 and the even branch is taken.
    override fun invoke(p1: DelayedOnboardingEntity): Single<Long> {
        val i = cursorAState + 39
        cursorA = i % 128
        if (i % 2 != 0) {
            insertEntity(p1)
            throw NullPointerException()
        }
        // The write to cursorAState made inside insertEntity is overwritten right after this call
        // by the value derived from cursorA, (40 + 25) % 128 = 65 in the example above.
        val result = insertEntity(p1)
        val i2 = cursorA + 25
        cursorAState = i2 % 128
        return result
    }

    // The receiver is the object passed to the constructor; casting it to DelayedOnboardingDao
    // raises ClassCastException if it is some other type. With cursorA 40, i is 155 and
    // cursorAState becomes 27.
    private fun insertEntity(delayedOnboardingEntity: DelayedOnboardingEntity): Single<Long> {
        val i = cursorA + 115
        cursorAState = i % 128
        if (i % 2 == 0) {
            (receiver as DelayedOnboardingDao).insert(delayedOnboardingEntity)
            throw NullPointerException()
        }
        return (receiver as DelayedOnboardingDao).insert(delayedOnboardingEntity)
    }

    companion object {
        /**
         * Byte table that copyEncode reads as running deltas; set by displayBanner.
         */
        private var key: ByteArray? = null
        /**
         * decodeName masks this with 0x2a, so 93 gives 8.
         */
        private var letterSpaceValue: Int = 0
        /**
         * cursorB and cursorBState form a pair that decodeName steps modulo 128, just as invoke
         * and insertEntity step cursorA and cursorAState.
         */
        private var cursorB: Int = 0
        private var cursorBState: Int = 0
        private var cursorA: Int = 0
        private var cursorAState: Int = 0
        /**
         * Source characters for every decodeName slice; starts empty.
         */
        private var charTable: CharArray? = null

        /**
         * The companion initializer runs before the first companion call, so decodeName sees these
         * values even when called from the constructor arguments.
         */
        init {
            displayBanner()
            cursorB = 0
            cursorBState = 1
            cursorA = 0
            cursorAState = 1
            charTable = charArrayOf()
        }

        /**
         * Resets key and letterSpaceValue; internal, so other code in the module can run it again.
         */
        internal fun displayBanner() {
            key = ByteArray(0)
            letterSpaceValue = 93
        }

        @JvmStatic
        private fun copyEncode(b1: Byte, b2: Int, b3: Byte): String {
            val digest = key
            var i5 = 115 - b1
            val i2 = b3 * 2
            var i = b2 + 4
            val bArr = ByteArray(i2 + 1)
            var i4 = 0
            // With no key, the start value becomes i2 - (115 - b1).
            if (digest == null) {
                i5 = -i5 + i2
            }
            while (true) {
                bArr[i4] = i5.toByte()
                i++
                if (i4 == i2) {
                    return String(bArr, 0, bArr.size, Charsets.ISO_8859_1)
                }
                i4++
                i5 = -digest!![i] + i5
            }
        }

        // Decodes a slice of the character table described by ints and stores the result in out[0].
        @JvmStatic
        private fun decodeName(value: Boolean, letter: String?, ints: IntArray, out: Array<Any?>) {
            // When letter is null, the pairwise mapping stage below is skipped and the copied
            // slice goes straight to rotation.
            var bytes: ByteArray? = null
            if (letter != null) {
                val i = cursorB + 41
                cursorBState = i % 128
                bytes = letter.toByteArray(charset(""))
            }
            // The pairwise loop depends on the reflected call that receives holder to move
            // position forward; nothing else in that loop changes it.
            val holder = CursorHolder()
            // ints holds start, length, shift and rotation in that order, so it needs at least
            // four entries.
            val start = ints[0]
            val length = ints[1]
            val shift = ints[2]
            val rotation = ints[3]
            var table = charTable
            // Each table character is mapped through a reflected one-int method into a new array;
            // charTable itself is left unchanged.
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val c = table[index]
                    val charValue: Char
                    try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ThemeConfig.methodCache
                        // Methods are cached in ThemeConfig.methodCache under fixed keys, so each
                        // reflective lookup runs once and later calls reuse it.
                        var method = cache[-1847803626]
                        if (method == null) {
                            method = (ThemeConfig.resolveClass(
                                ((ViewConfiguration.getScrollBarSize() shr 8) + 17297).toChar(),
                                221 - ExpandableListView.getPackedPositionChild(0L),
                                AndroidCharacter.getMirror('0').code + 27
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache[-1847803626] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (e1: Throwable) {
                        // Reflection wraps errors thrown by the target in
                        // InvocationTargetException; rethrowing the cause lets callers see the
                        // original error.
                        throw e1.cause ?: e1
                    }
                    decoded[index] = charValue
                }
                table = decoded
            }
            var chars = CharArray(length)
            // Copies length characters beginning at start; if start + length exceeds the table
            // size, arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(table, start, chars, 0, length)
            if (bytes != null) {
                val result = CharArray(length)
                holder.position = 0
                var previous = '\u0000'
                while (true) {
                    val index = holder.position
                    if (index >= length) {
                        break
                    }
                    val i5 = cursorBState + 25
                    cursorB = i5 % 128
                    // A flag byte of 1 picks one two-argument method; any other value picks the
                    // second.
                    if (bytes[index].toInt() == 1) {
                        val current = chars[index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ThemeConfig.methodCache
                            var method = cache[828937282]
                            if (method == null) {
                                val type = ThemeConfig.resolveClass(
                                    (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 3296,
                                    (ViewConfiguration.getTapTimeout() shr 16) + 50
                                ) as Class<*>
                                val b = (letterSpaceValue and 0x2a).toByte()
                                val b1 = (-1).toByte()
                                val name = copyEncode(b, b1.toInt(), (b1 + 1).toByte())
                                method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[828937282] = method
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                        result[index] = charValue
                    } else {
                        val current = chars[index]
                        val charValue: Char
                        try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ThemeConfig.methodCache
                            var method = cache[-624221833]
                            if (method == null) {
                                val c2 = (52956 - View.MeasureSpec.getMode(0)).toChar()
                                val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val type = ThemeConfig.resolveClass(
                                    c2,
                                    (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 2368,
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 44
                                ) as Class<*>
                                val b = 3.toByte()
                                val b1 = (b - 4).toByte()
                                val name = copyEncode(b, b1.toInt(), (b1 + 1).toByte())
                                method = type.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                cache[-624221833] = method
                            }
                            charValue = (method as Method).invoke(null, *args) as Char
                        } catch (e1: Throwable) {
                            throw e1.cause ?: e1
                        }
                        result[index] = charValue
                    }
                    // previous is read at the current position before holder is advanced.
                    previous = result[holder.position]
                    try {
                        val args = arrayOf<Any?>(holder, holder)
                        val cache = ThemeConfig.methodCache
                        var method = cache[718581620]
                        if (method == null) {
                            val c1 = (347 - ExpandableListView.getPackedPositionType(0L)).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val type = ThemeConfig.resolveClass(
                                c1,
                                2280 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                                89 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                            ) as Class<*>
                            val b = 0.toByte()
                            val b1 = (b - 1).toByte()
                            method = type.getMethod(copyEncode(b, b1.toInt(), (b1 + 1).toByte()), Any::class.java, Any::class.java)
                            cache[718581620] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e1: Throwable) {
                        throw e1.cause ?: e1
                    }
                    val i7 = cursorB + 113
                    cursorBState = i7 % 128
                }
                val i4 = cursorB + 5
                cursorBState = i4 % 128
                chars = result
            }
            var index = 0
            // Rotates left by rotation, which must not exceed length: with length 5 and rotation
            // 2, split is 3 and "abcde" becomes "cdeab".
            if (rotation > 0) {
                val i5 = cursorB + 109
                cursorBState = i5 % 128
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // When value is true the order is reversed, so "cdeab" becomes "baedc".
            if (value) {
                val reversed = CharArray(length)
                while (true) {
                    holder.position = index
                    index = holder.position
                    if (index >= length) {
                        break
                    }
                    reversed[index] = chars[length - index - 1]
                    index++
                }
                chars = reversed
            }
            // Subtracts shift from every character's code; with shift 3, 'd' becomes 'a'.
            if (shift > 0) {
                var i5 = 0
                while (true) {
                    holder.position = i5
                    i5 = holder.position
                    if (i5 >= length) {
                        break
                    }
                    chars[i5] = chars[i5] - ints[2]
                    i5++
                }
            }
            // The caller reads out[0] and casts it to String.
            out[0] = String(chars)
        }
    }
}
