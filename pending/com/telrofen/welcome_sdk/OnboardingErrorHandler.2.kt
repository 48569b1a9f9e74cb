/*
 * Logs each Throwable it receives through Timber at error level, with a message built at run time
 * by decryptMessage rather than written as a literal. invoke passes the error to handleError,
 * which has decryptMessage write the message into a one-slot array and then logs it.
 * decryptMessage reads the state that init sets through initKeyBytes and initCharTable, and
 * reaches helper methods by reflection. Each Method it finds is stored in ReflectionCache.methods
 * under a fixed key, so each lookup runs once. The counter fields are stepped on each call, and
 * their parity picks branches or triggers a thrown exception.
 */
package com.telrofen.welcome_sdk

import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Being a (Throwable) -> Unit, the object can be passed directly wherever such an error callback
 * is taken, and its single instance holds all the key and counter state below.
 */
internal object OnboardingErrorHandler : (Throwable) -> Unit {
    /**
     * Read by decodeString, which adds its entries one by one to a running sum to produce each
     * byte after the first.
     */
    private var keyBytes: ByteArray? = null
    private var keyOffset = 0
    /**
     * Lookup table for decryptMessage; each entry is first passed through a reflectively loaded
     * char-to-char method, and that mapped copy, not this array, is what gets indexed.
     */
    private var charTable: CharArray? = null
    /**
     * These flags choose decryptMessage's input: useByteInput is checked first and wins over
     * useCharInput, and if neither is set the int array keyCodes is decoded.
     */
    private var useCharInput = false
    private var useByteInput = false
    /**
     * Turned by a reflectively loaded int method into the value subtracted from every looked-up
     * table char.
     */
    private var charShift = 0

    // Control-flow guard counters
    private var decodeToggle = 0
    private var decodeCounter = 0
    private var callToggle = 0
    private var callCounter = 0

    /**
     * Both init helpers must run before any decode, since decryptMessage and decodeString read the
     * fields they set. With callCounter at 1, i here is 120, which is even, so construction
     * completes without the exception.
     */
    init {
        initKeyBytes()
        decodeToggle = 0
        decodeCounter = 1
        callToggle = 0
        callCounter = 1
        initCharTable()
        val i = callCounter + 119
        callToggle = i % 128
        if (i % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * The error is logged before any counter check, so it reaches Timber even on a path that
     * throws afterwards.
     */
    override fun invoke(errorObject: Throwable) {
        val i = callCounter + 19
        callToggle = i % 128
        val i1 = i % 2
        handleError(errorObject)
        if (i1 != 0) {
            throw NullPointerException()
        }
        val i2 = callCounter + 51
        callToggle = i2 % 128
        if (i2 % 2 != 0) {
            throw NullPointerException()
        }
    }

    private fun handleError(errorObject: Throwable) {
        val i = callCounter + 15
        callToggle = i % 128
        // '0' has no mirrored pair, so getMirror returns it unchanged and the shift passed on is
        // 48 + 79 = 127.
        val offset = AndroidCharacter.getMirror('0').code + 79
        // decryptMessage returns its string through out[0], so this one-slot array receives the
        // log message.
        val result = arrayOfNulls<Any>(1)
        decryptMessage("", null, null, offset, result)
        // Passing the error as the throwable argument makes Timber print its stack trace along
        // with the message.
        Timber.e(errorObject, (result[0] as String).intern())
        val i3 = callCounter + 17
        callToggle = i3 % 128
        if (i3 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    // Decodes an obfuscated string and stores it in out[0]
    private fun decryptMessage(text: String?, keyText: String?, keyCodes: IntArray?, shift: Int, out: Array<Any?>) {
        val keyChars: CharArray?
        if (keyText != null) {
            val i1 = decodeToggle + 95
            decodeCounter = i1 % 128
            keyChars = keyText.toCharArray()
        } else {
            keyChars = null
        }
        // ISO_8859_1 maps each char up to 255 to one byte of the same value, so the byte path sees
        // one entry per character.
        val bytes: ByteArray? = text?.toByteArray(Charsets.ISO_8859_1)
        // cursor carries the loop index and length; in the char and byte paths the index is
        // advanced only by a reflective call.
        val cursor = DecodeCursor()
        var table = charTable
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            val i1 = decodeCounter + 45
            decodeToggle = i1 % 128
            for (index in 0 until length) {
                val c = table[index]
                val charValue = try {
                    val args = arrayOf<Any?>(c.code)
                    val cache = ReflectionCache.methods
                    // The Method is kept in ReflectionCache.methods under this key, so later
                    // decodes skip the class load and getMethod.
                    var method = cache[1031906840]
                    if (method == null) {
                        val c1 = TextUtils.indexOf("", "", 0).toChar()
                        val i4 = TextUtils.lastIndexOf("", '0', 0) + 72
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        // The class coordinates come from framework calls on constant inputs, such
                        // as indexOf on empty strings.
                        method = (ReflectionCache.loadClass(c1, i4,
                                79 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)) as Class<*>)
                                .getMethod("", Integer.TYPE)
                        cache[1031906840] = method
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps whatever the target throws, so the cause is rethrown to
                    // surface the original exception.
                    throw e.cause ?: e
                }
                mapped[index] = charValue
            }
            table = mapped
        }
        val shiftSeed = charShift
        // The result is subtracted from each table char below, while the caller's shift is applied
        // to the input code before lookup.
        val offset = try {
            val args = arrayOf<Any?>(shiftSeed)
            val cache = ReflectionCache.methods
            var method = cache[-1746523774]
            if (method == null) {
                val c = KeyEvent.normalizeMetaState(0).toChar()
                val i1 = 3019 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val loadedClass = ReflectionCache.loadClass(c, i1,
                        45 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)) as Class<*>
                val b1: Byte = 0
                val b2: Byte = b1
                method = loadedClass.getMethod(decodeString(b1, b2.toInt(), (b2 + 1).toShort()), Integer.TYPE)
                cache[-1746523774] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // A path's input must be non-null or its !! throws.
        if (!useByteInput) {
            if (useCharInput) {
                cursor.length = keyChars!!.size
                val result = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    var end = cursor.length
                    if (position >= end) {
                        break
                    }
                    // Reading index end - position walks the input from the back: for three chars,
                    // output slot 0 takes input 2 and slot 1 takes input 1. Each input code minus
                    // shift selects a table entry, and offset is subtracted from that entry.
                    end--
                    result[position] = (table!![keyChars[end - position].code - shift].code - offset).toChar()
                    // Nothing else in this loop changes cursor.index, so the loop ends only when
                    // this call moves it forward.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionCache.methods
                        var method = cache[-1236962569]
                        if (method == null) {
                            val loadedClass = ReflectionCache.loadClass((ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1812,
                                    34 - KeyEvent.getDeadChar(0, 0)) as Class<*>
                            val b1: Byte = 0
                            val b2: Byte = b1
                            method = loadedClass.getMethod(decodeString(b1, b2.toInt(), b2.toShort()), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val i2 = decodeToggle + 77
                    decodeCounter = i2 % 128
                }
                out[0] = String(result)
                return
            }
            cursor.length = keyCodes!!.size
            val result = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                var position = cursor.index
                var end = cursor.length
                if (position >= end) {
                    break
                }
                val i2 = decodeToggle + 119
                decodeCounter = i2 % 128
                // Same backward read as the char path, but here position is advanced directly
                // instead of through a reflective call.
                end--
                result[position] = (table!![keyCodes[end - position] - shift].code - offset).toChar()
                position++
                cursor.index = position
            }
            out[0] = String(result)
            return
        }
        val i1 = decodeToggle + 113
        decodeCounter = i1 % 128
        cursor.length = bytes!!.size
        val result = CharArray(cursor.length)
        cursor.index = 0
        while (true) {
            val position = cursor.index
            var end = cursor.length
            if (position >= end) {
                out[0] = String(result)
                return
            }
            val i4 = decodeCounter + 21
            decodeToggle = i4 % 128
            // Counter parity picks between two element formulas, and each is followed by the same
            // cursor-advancing call.
            if (i4 % 2 != 0) {
                result[position] = (table!![bytes[end ushr position] / shift].code / offset).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = ReflectionCache.methods
                    var method = cache[-1236962569]
                    if (method == null) {
                        val c = ((Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val i5 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1812
                        val minVolume = AudioTrack.getMinVolume()
                        val loadedClass = ReflectionCache.loadClass(c, i5,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 34) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = loadedClass.getMethod(decodeString(b1, b2.toInt(), b2.toShort()), Any::class.java, Any::class.java)
                        cache[-1236962569] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // Here the input byte is added to shift rather than subtracted, and bytes above
                // 127 arrive negative because Kotlin bytes are signed.
                end--
                result[position] = (table!![bytes[end - position] + shift].code - offset).toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    val cache = ReflectionCache.methods
                    var method = cache[-1236962569]
                    if (method == null) {
                        val loadedClass = ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                1812 - ExpandableListView.getPackedPositionType(0L),
                                View.MeasureSpec.getSize(0) + 34) as Class<*>
                        val b1: Byte = 0
                        val b2: Byte = b1
                        method = loadedClass.getMethod(decodeString(b1, b2.toInt(), b2.toShort()), Any::class.java, Any::class.java)
                        cache[-1236962569] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }

    /**
     * Builds an ISO-8859-1 string of 1 - 2*b1 bytes: the first comes from s, and each later one
     * adds the next keyBytes entry to a running sum. With b1 of 0, as at every call here, last is
     * 0, so the loop returns after writing one byte without reading keyBytes.
     */
    private fun decodeString(b1: Byte, b2: Int, s: Short): String {
        val doubled = b1 * 2
        var index = 4 - b2 * 4
        var value = s * 2 + 102
        val source = keyBytes
        val result = ByteArray(1 - doubled)
        val last = 0 - doubled
        var position: Int
        // Without keyBytes the start index and first value each move by one step before the loop.
        if (source == null) {
            value = index + value
            index++
            position = 0
        } else {
            position = 0
        }
        while (true) {
            result[position] = value.toByte()
            if (position == last) {
                // Each byte maps to the char with the same low eight bits
                return String(result, Charsets.ISO_8859_1)
            }
            val next = source!![index]
            index++
            position++
            value = next + value
        }
    }

    private fun initKeyBytes() {
        keyBytes = byteArrayOf()
        keyOffset = 236
    }

    /**
     * Both input flags are set only here, so decryptMessage always takes the byte-text path.
     */
    private fun initCharTable() {
        charTable = charArrayOf()
        charShift = -1633322920
        useCharInput = true
        useByteInput = true
    }
}
