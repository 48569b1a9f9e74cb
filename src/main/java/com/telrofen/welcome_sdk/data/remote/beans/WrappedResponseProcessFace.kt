/*
 * Holds an optional ResponseProcessFace and an optional Throwable, and gives them value equality,
 * hashing and a text form. Shared state lives in the companion: tables and keys set once in init,
 * plus counters that almost every accessor steps. Some accessors throw NullPointerException
 * depending on those counters. hashCode goes through processToken to processElementsInArray.
 * toString calls setReportTimeframe three times to decode the text around the two values. That
 * decoder calls methods loaded through ReflectionLoader, which are looked up once and kept in
 * ReflectionLoader.methodCache.
 */
package com.telrofen.welcome_sdk.data.remote.beans

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.ReflectionLoader
import java.lang.reflect.Method

/**
 * A fixed pair of an optional face and an optional error. Only the constructors set both values,
 * and they are read through processFace, processError, equals, hashCode and toString.
 */
class WrappedResponseProcessFace(
        private val face: ResponseProcessFace? = null,
        private val error: Throwable? = null
) {
        // Bit 0 of the mask drops the face, bit 1 drops the error.
        constructor(face: ResponseProcessFace?, error: Throwable?, mask: Int) : this(
                if ((mask and 1) != 0) null else face,
                if ((mask and 2) != 0) null else error
        )

        /**
         * Mask 3 drops both inputs, so this gives the same all-null instance as the primary
         * constructor with its defaults.
         */
        constructor() : this(null, null, 3)

        companion object {
                // Bit pattern 0xace2d16f4216e7b1 used to mask keys and encoded data.
                private const val XOR_MASK = -0x531d2e90bde9184fL

                // Lookup table that encryptText adds into its running byte. Init sets it to a
                // non-null empty array, so encryptText's null branch is not taken after init.
                private var bytes: ByteArray? = null
                private var decodeSeed = 0
                private var keyA = 0
                private var keyB = 0
                private var keyC = 0
                // Masked byte table that setReportTimeframe reads for lengths and characters. Init
                // sets it to an empty array.
                private var encodedBytes: ByteArray? = null
                // Source of 16-bit values that setReportTimeframe reads when its byte path is not
                // chosen. Nothing in this class assigns it.
                private var privateKeys: ShortArray? = null

                // Counters stepped along the control flow; some paths throw depending on their parity.
                private var decodeIndexA = 0
                private var decodeIndexB = 0
                // Each step stores (other counter + constant) % 128, so these counters stay in
                // 0..127. Their parity is what processFace, processElementsInArray and toString
                // test before throwing.
                private var stateA = 0
                private var stateB = 0

                // Runs once, when the companion is first used: tables first, then counters, then
                // keys. The last two lines leave stateA at (1 + 83) % 128 = 84 and stateB at 1.
                init {
                        setPMfToken()
                        decodeIndexA = 0
                        decodeIndexB = 1
                        stateA = 0
                        stateB = 1
                        scrambleTextIfNeeded()
                        val i = stateB + 83
                        stateA = i % 128
                }

                private fun encryptText(setMaxImagesAndDpiFromFile: Byte, copyrightHtmlContent: Int, getQuality: Byte): String {
                        var getRGBAValues = 101 - (setMaxImagesAndDpiFromFile * 4)
                        val table = bytes
                        val getAppName = 1 - (getQuality * 4)
                        var setTopicInfo = 3 - (copyrightHtmlContent * 3)
                        val setReportTimeframe = ByteArray(getAppName)
                        var isBuiltInPrivacyActive = 0
                        // With no table, the first byte falls back to setTopicInfo + getAppName.
                        if (table == null) {
                                getRGBAValues = setTopicInfo + getAppName
                        }
                        while (true) {
                                setTopicInfo++
                                setReportTimeframe[isBuiltInPrivacyActive] = getRGBAValues.toByte()
                                // The pre-increment checks the count after each store. So with
                                // getQuality 0 the length is 1, and the method returns before the
                                // table is read at all.
                                if (++isBuiltInPrivacyActive == getAppName) {
                                        // Each byte becomes the char with the same low eight bits.
                                        return String(setReportTimeframe, Charsets.ISO_8859_1)
                                }
                                getRGBAValues += table!![setTopicInfo]
                        }
                }

                @JvmStatic
                fun processToken(
                        getHelpScreenTheme: Array<Any?>,
                        getShowShutterSound: Int,
                        setMaxImagesAndDpiFromFile: Int,
                        getCameraTheme: Int
                ): Any {
                        // Expects a WrappedResponseProcessFace in element 0 and returns its
                        // combined hash as a boxed Int.
                        return processElementsInArray(getHelpScreenTheme)
                }

                // Decodes an obfuscated string and stores it in result[0].
                private fun setReportTimeframe(
                        offset: Int,
                        shift: Short,
                        start: Int,
                        lookup: Int,
                        mask: Byte,
                        result: Array<Any?>
                ) {
                        // Gets the decoded length from a reflective call on (lookup, keyB). A
                        // result of -1 switches to deriving the length from the tables and sets
                        // extra to 1. With a positive length, a second reflective call produces
                        // the first char. The rest come from walking a table backwards, each char
                        // being the previous char plus the shifted, masked table value.
                        val decodeState = DecodeState()
                        val setHelpTitleText = StringBuilder()
                        val firstKey = keyB
                        var length: Int = try {
                                val args = arrayOfNulls<Any>(2)
                                args[1] = firstKey
                                args[0] = lookup
                                // Each reflective method is looked up once and stored under a
                                // fixed int key. Key -1004482497 also serves the index lookup
                                // further down, so whichever call runs first fills it for both.
                                val cache = ReflectionLoader.methodCache
                                var method = cache[-1004482497]
                                if (method == null) {
                                        val c = (10527 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar()
                                        val threadTime = SystemClock.currentThreadTimeMillis()
                                        val cpuTime = Process.getElapsedCpuTime()
                                        // The sign comparisons reduce each platform reading to -1,
                                        // 0 or 1. Any nonnegative thread time gives a second
                                        // argument of 3157, and a positive CPU time gives a third
                                        // argument of 38.
                                        val loaded = ReflectionLoader.loadClass(
                                                c,
                                                3158 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
                                                (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 37
                                        ) as Class<*>
                                        method = loaded.getMethod(
                                                encryptText(0, 0, 0),
                                                Int::class.javaPrimitiveType,
                                                Int::class.javaPrimitiveType
                                        )
                                        cache[-1004482497] = method
                                }
                                (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                                // Reflection wraps an exception thrown by the target in
                                // InvocationTargetException. Rethrowing the cause surfaces the
                                // target's own exception; a Throwable with no cause is rethrown as
                                // it is.
                                throw e.cause ?: e
                        }
                        val extra: Int
                        // Only the exact value -1 enters the table path. Any other value,
                        // including 0 and other negatives, is used as the length directly.
                        if (length == -1) {
                                val f = decodeIndexB + 99
                                decodeIndexA = f % 128
                                extra = 1
                        } else {
                                extra = 0
                        }
                        if (extra != 0) {
                                val f2 = decodeIndexA + 39
                                decodeIndexB = f2 % 128
                                var table = encodedBytes
                                // Each byte is replaced by the Byte that the single-Int reflective
                                // call returns. The results go into a new array, so encodedBytes
                                // itself is not changed, and an empty table yields an empty copy.
                                if (table != null) {
                                        val size = table.size
                                        val decoded = ByteArray(size)
                                        var j = 0
                                        while (j < size) {
                                                val value = table[j]
                                                val byteValue: Byte = try {
                                                        val args = arrayOf<Any?>(value.toInt())
                                                        val cache = ReflectionLoader.methodCache
                                                        var method = cache[-1821163606]
                                                        if (method == null) {
                                                                val loaded = ReflectionLoader.loadClass(
                                                                        (KeyEvent.normalizeMetaState(0) + 10527).toChar(),
                                                                        View.MeasureSpec.getMode(0) + 3157,
                                                                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 38
                                                                ) as Class<*>
                                                                method = loaded.getMethod(encryptText(1, 0, 0), Int::class.javaPrimitiveType)
                                                                cache[-1821163606] = method
                                                        }
                                                        (method as Method).invoke(null, *args) as Byte
                                                } catch (e: Throwable) {
                                                        throw e.cause ?: e
                                                }
                                                decoded[j] = byteValue
                                                j++
                                                val f3 = decodeIndexA + 61
                                                decodeIndexB = f3 % 128
                                        }
                                        table = decoded
                                }
                                // The index into the original table comes from another reflective
                                // call on (start, keyA). The byte found there is unmasked, offset
                                // by the unmasked keyB and truncated to a byte, so this length
                                // lies in -128..127.
                                if (table != null) {
                                        val original = encodedBytes
                                        val indexKey = keyA
                                        val index: Int = try {
                                                val args = arrayOfNulls<Any>(2)
                                                args[1] = indexKey
                                                args[0] = start
                                                val cache = ReflectionLoader.methodCache
                                                var method = cache[-1004482497]
                                                if (method == null) {
                                                        val loaded = ReflectionLoader.loadClass(
                                                                (KeyEvent.normalizeMetaState(0) + 10527).toChar(),
                                                                TextUtils.getTrimmedLength("") + 3157,
                                                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 38
                                                        ) as Class<*>
                                                        method = loaded.getMethod(
                                                                encryptText(0, 0, 0),
                                                                Int::class.javaPrimitiveType,
                                                                Int::class.javaPrimitiveType
                                                        )
                                                        cache[-1004482497] = method
                                                }
                                                (method as Method).invoke(null, *args) as Int
                                        } catch (e: Throwable) {
                                                throw e.cause ?: e
                                        }
                                        length = ((original!![index].toLong() xor XOR_MASK).toInt().toByte() +
                                                (keyB.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                                } else {
                                        // With no byte table, the length is read from privateKeys
                                        // at start plus the unmasked keyA, and truncated to a
                                        // short instead.
                                        length = ((privateKeys!![start + (keyA.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                                                .toInt().toShort() + (keyB.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                                }
                        }
                        if (length > 0) {
                                // The start index is start + length - 2, plus the unmasked keyA,
                                // plus one when extra is set. Each later char decrements it. For
                                // example, start 10, unmasked keyA 0, length 3 and extra 0 give
                                // index 11, and the loop then reads indices 11 and 10.
                                decodeState.index = start + length - 2 + (keyA.toLong() xor XOR_MASK).toInt() + extra
                                val thirdKey = keyC
                                // The builder goes in as the fourth argument, and the returned
                                // object is cast to StringBuilder. decodeState.currentChar is read
                                // after the call and appended, so the call must return a
                                // StringBuilder.
                                val appended: Any? = try {
                                        val args = arrayOfNulls<Any>(4)
                                        args[3] = setHelpTitleText
                                        args[2] = thirdKey
                                        args[1] = offset
                                        args[0] = decodeState
                                        val cache = ReflectionLoader.methodCache
                                        var method = cache[-1853122196]
                                        if (method == null) {
                                                val c = (View.combineMeasuredStates(0, 0) + 17297).toChar()
                                                val classIndex = 222 - ExpandableListView.getPackedPositionGroup(0L)
                                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                                val loaded = ReflectionLoader.loadClass(
                                                        c,
                                                        classIndex,
                                                        76 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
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
                                } catch (e: Throwable) {
                                        throw e.cause ?: e
                                }
                                (appended as StringBuilder).append(decodeState.currentChar)
                                // Each char is derived from the one before, so previousChar must
                                // be updated after every append, including the first.
                                decodeState.previousChar = decodeState.currentChar
                                // Builds an unmasked copy of the table. The loop below unmasks
                                // values from encodedBytes itself, so this copy only feeds the
                                // null test that follows.
                                var table = encodedBytes
                                if (table != null) {
                                        val size = table.size
                                        val decoded = ByteArray(size)
                                        for (j in 0 until size) {
                                                val f4 = decodeIndexB + 77
                                                decodeIndexA = f4 % 128
                                                if (f4 % 2 != 0) {
                                                        decoded[j] = (table[j].toLong() xor XOR_MASK).toInt().toByte()
                                                } else {
                                                        decoded[j] = (table[j].toLong() xor XOR_MASK).toInt().toByte()
                                                }
                                        }
                                        table = decoded
                                }
                                val useBytes: Int
                                // The byte path is chosen only when a byte table exists and
                                // decodeIndexB + 77 is even; otherwise chars come from
                                // privateKeys.
                                if (table != null) {
                                        val f5 = decodeIndexB + 77
                                        decodeIndexA = f5 % 128
                                        useBytes = if (f5 % 2 == 0) 1 else 0
                                } else {
                                        useBytes = 0
                                }
                                decodeState.position = 1
                                // Position starts at 1 because the first char came from the
                                // reflective call, so a length of n adds n - 1 more chars. For
                                // example, previous char code 100, unmasked value 5, shift 2 and
                                // mask 0 give 100 + (7 xor 0) = 107.
                                while (decodeState.position < length) {
                                        if (useBytes != 0) {
                                                val f6 = decodeIndexB + 113
                                                decodeIndexA = f6 % 128
                                                // The byte path wraps value + shift as a signed byte
                                                // before the XOR, while the short path wraps it as a
                                                // signed short. So the same shift can differ between
                                                // them: value 127 with shift 1 gives -128 here but
                                                // 128 below.
                                                val value = (encodedBytes!![decodeState.index--].toLong() xor XOR_MASK).toInt().toByte()
                                                decodeState.currentChar = (decodeState.previousChar.code +
                                                        ((value + shift).toByte().toInt() xor mask.toInt())).toChar()
                                        } else {
                                                val value = (privateKeys!![decodeState.index--].toLong() xor XOR_MASK).toInt().toShort()
                                                decodeState.currentChar = (decodeState.previousChar.code +
                                                        ((value + shift).toShort().toInt() xor mask.toInt())).toChar()
                                        }
                                        setHelpTitleText.append(decodeState.currentChar)
                                        decodeState.previousChar = decodeState.currentChar
                                        decodeState.position++
                                }
                        }
                        // result is an out-parameter, and element 0 always receives a String. It
                        // is empty when the length is not positive.
                        result[0] = setHelpTitleText.toString()
                }

                private fun processElementsInArray(elements: Array<Any?>): Any {
                        // Any element 0 that is not a WrappedResponseProcessFace fails this cast
                        // with ClassCastException.
                        val originalArray = elements[0] as WrappedResponseProcessFace
                        val i = stateB + 51
                        stateA = i % 128
                        // Throws when stateB is even. With stateB 1, the sum is 52, which is even,
                        // so nothing is thrown and stateA becomes 52.
                        if (i % 2 != 0) {
                                throw NullPointerException()
                        }
                        val firstElement = originalArray.face
                        val firstIntValue: Int
                        if (firstElement == null) {
                                firstIntValue = 0
                        } else {
                                firstIntValue = firstElement.hashCode()
                                val i2 = stateA + 15
                                stateB = i2 % 128
                        }
                        val error = originalArray.error
                        // Returns 31 times the face hash plus the error hash, with null counting
                        // as 0. For example, a face hash of 2 and no error give 62.
                        return firstIntValue * 31 + (error?.hashCode() ?: 0)
                }

                // Called first in init, so bytes is non-null before any encryptText call.
                private fun setPMfToken() {
                        bytes = ByteArray(0)
                        decodeSeed = 178
                }

                // The table paths in setReportTimeframe XOR these keys with XOR_MASK as a Long and
                // keep the low 32 bits. The reflective calls receive the keys unchanged.
                private fun scrambleTextIfNeeded() {
                        keyA = 1503174026
                        keyB = 1108797382
                        keyC = 1786084544
                        encodedBytes = ByteArray(0)
                }
        }

        val processFace: ResponseProcessFace?
                get() {
                        // Throws exactly when stateA is odd, since then state + 45 and state + 119
                        // are both even. The second check can therefore only fire when the first
                        // does. With stateA 84, the sums 129 and 203 are odd, the face is
                        // returned, and stateB ends at 75.
                        val state = stateA
                        val i = state + 45
                        stateB = i % 128
                        if (i % 2 == 0) {
                                throw NullPointerException()
                        }
                        val face = this.face
                        val i2 = state + 119
                        stateB = i2 % 128
                        if (i2 % 2 == 0) {
                                throw NullPointerException()
                        }
                        return face
                }

        val processError: Throwable?
                get() {
                        // Never throws. It reads stateB once and leaves stateA at (stateB + 67) %
                        // 128, for example 68 when stateB is 1.
                        val state = stateB
                        val i = state + 9
                        stateA = i % 128
                        val failure = this.error
                        val i2 = state + 67
                        stateA = i2 % 128
                        return failure
                }

        override fun equals(face: Any?): Boolean {
                // The parameter named face is the other object. After the type check, the wrapped
                // faces and then the errors are compared with equals. The counter updates do not
                // change the returned Boolean.
                if (this === face) {
                        val i = stateB + 123
                        stateA = i % 128
                        return true
                }
                if (face !is WrappedResponseProcessFace) {
                        val i2 = stateB + 45
                        stateA = i2 % 128
                        return false
                }
                if (this.face != face.face) {
                        val i3 = stateA + 17
                        stateB = i3 % 128
                        return false
                }
                if (error != face.error) {
                        val i4 = stateB + 59
                        stateA = i4 % 128
                        return false
                }
                return true
        }

        override fun hashCode(): Int {
                // Passes this to processToken, so the result is the field-based hash from
                // processElementsInArray. That agrees with equals whenever no NullPointerException
                // is thrown first.
                return processToken(
                        arrayOf<Any?>(this),
                        2061915298,
                        -2061915298,
                        System.identityHashCode(this)
                ) as Int
        }

        override fun toString(): String {
                val expressionAnswers: ResponseProcessFace? = this.face
                val faceError: Throwable? = this.error
                // The output runs: decoded text, face, decoded text, error, decoded text. A null
                // face or error appends "null". Each decoded piece is interned before it is
                // appended.
                val setHelpTitleText = StringBuilder(88)
                val maxImageSize: Int = View.combineMeasuredStates(0, 0) - 677616410
                val color: Short = KeyEvent.normalizeMetaState(0).toShort()
                val userDataList: Int = -462322235 - ((Process.getThreadPriority(0) + 20) shr 6)
                val formatPostText: Int = -120 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val threadTime = SystemClock.currentThreadTimeMillis()
                // For any nonnegative thread time the sign term is 1, so mask is 0.
                val mask: Byte = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toByte()
                val getLevel: Array<Any?> = arrayOfNulls(1)
                setReportTimeframe(maxImageSize, color, userDataList, formatPostText, mask, getLevel)
                setHelpTitleText.append((getLevel[0] as String).intern()).append(expressionAnswers)

                val privacyPolicyActive: Int = -677616453 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                val settingsPosition: Short = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort()
                val dialogWidth: Int = -462322188 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val hideWelcome: Int = -120 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val maxVolume = AudioTrack.getMaxVolume()
                // AudioTrack.getMaxVolume returns a positive float, which makes alpha 0.
                val alpha: Byte = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte()
                val isRangeEnabled: Array<Any?> = arrayOfNulls(1)
                setReportTimeframe(privacyPolicyActive, settingsPosition, dialogWidth, hideWelcome, alpha, isRangeEnabled)
                setHelpTitleText.append((isRangeEnabled[0] as String).intern()).append(faceError)

                val maxVolume1 = AudioTrack.getMaxVolume()
                val closingOffset: Int = (if (maxVolume1 > 0.0f) 1 else if (maxVolume1 == 0.0f) 0 else -1) - 677616457
                val closingShift: Short = TextUtils.getTrimmedLength("").toShort()
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val closingStart: Int = (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) - 462322181
                val closingLookup: Int = (ViewConfiguration.getWindowTouchSlop() shr 8) - 120
                val closingMask: Byte = View.resolveSize(0, 0).toByte()
                val closing: Array<Any?> = arrayOfNulls(1)
                setReportTimeframe(closingOffset, closingShift, closingStart, closingLookup, closingMask, closing)
                val text = setHelpTitleText.append((closing[0] as String).intern()).toString()
                // Throws when stateA is odd, and only after all three decodes have run. With
                // stateA 84 the sum is 87, which is odd, so the text is returned.
                val i = stateA + 3
                stateB = i % 128
                if (i % 2 == 0) {
                        throw NullPointerException()
                }
                return text
        }
}
