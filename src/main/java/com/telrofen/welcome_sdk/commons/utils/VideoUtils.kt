/*
 * Provides static helpers that inspect, wait for, cut and join MP4 recordings through
 * MediaExtractor, MediaMuxer, MediaMetadataRetriever and a FileObserver. Every format key, MIME
 * prefix, path suffix and error message these helpers use is built at run time by decodeChars or
 * decodeBytes. Those two call methods that are resolved by reflection through DecoderRegistry and
 * cached by integer id. dispatch turns three integers into a selector and routes to a track
 * lookup, a file size check, or the merge of a selfie's recorded parts into
 * repository.videoSelfiePath, and several public methods reach their work only through it.
 * videoSelfieFile chains the steps: wait for the temp recording to be closed, pause one second,
 * then merge. All helpers share the object's key fields, set once in init, and its mutable counter
 * fields.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.os.Build
import android.os.FileObserver
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ByteDecodeState
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.DecoderRegistry
import com.telrofen.welcome_sdk.commons.exceptions.video_selfie.VideoSelfieException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.File
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import timber.log.Timber

/**
 * Because this is a Kotlin object, its init block runs once, on first use of any member, so the
 * key fields are set before any decode helper reads them.
 */
object VideoUtils {

    // Equals 0xace2d16f4216e7b1 read as a signed long.
    private const val MASK_KEY = -0x531d2e90bde9184fL

    /**
     * Source bytes for decodeName: after the first output byte, each byte is the previous value
     * minus the next entry here.
     */
    private var seedBytes: ByteArray? = null
    private var seedLength = 0
    /**
     * Passed together with charSeed to the reflected routine that yields the first character in
     * decodeBytes.
     */
    private var mixKey = 0
    /**
     * XORed with MASK_KEY, this is added to startOffset to find where decodeBytes starts reading
     * the mask arrays; in the fallback branch it is also the second argument of the reflected
     * index lookup.
     */
    private var offsetKey = 0
    /**
     * decodeChars XORs each reflected result with a value derived from this key, and its two
     * branches derive that value differently, one by subtraction and one by XOR with a constant.
     */
    private var xorKey = 0L
    /**
     * Read by decodeBytes in place of maskBytes when maskBytes is null, with the same backward
     * walk and the same MASK_KEY unmasking.
     */
    private var maskShorts: ShortArray? = null
    /**
     * Second argument of the first reflected call in decodeBytes; XORed with MASK_KEY, it is also
     * added to the masked entry that forms the fallback count.
     */
    private var seedKey = 0
    /**
     * Primary source array for decodeBytes; each entry is XORed with MASK_KEY before use, and only
     * its presence decides between byte and short arithmetic.
     */
    private var maskBytes: ByteArray? = null

    // Counters that steer the branch taken at each step.
    private var decodeState = 0
    private var decodeToggle = 0
    private var flowCounter = 0
    private var flowToggle = 0
    /**
     * Used only by the error handler in waitUntilFileIsWritten.
     */
    private var errorHandlerCounter = 0
    private var errorHandlerToggle = 1

    /**
     * initSeed runs before initKeys; both only assign fields, and every decode helper reads those
     * fields.
     */
    init {
        initSeed()
        decodeState = 0
        decodeToggle = 1
        flowCounter = 0
        flowToggle = 1
        initKeys()
        Color.rgb(0, 0, 0)
        ViewConfiguration.getMinimumFlingVelocity()
        flowCounter = (flowToggle + 75) % 128
    }

    private fun initSeed() {
        seedBytes = byteArrayOf()
        seedLength = 159
    }

    /**
     * These values are read on every decode: xorKey by decodeChars, the others and maskBytes by
     * decodeBytes.
     */
    private fun initKeys() {
        xorKey = 2546356066908979686L
        offsetKey = 1171760313
        seedKey = 1108797316
        mixKey = 1843421451
        maskBytes = byteArrayOf()
    }

    // Three-way comparisons with zero; NaN counts as negative.
    private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

    private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

    /**
     * The Long overload has no NaN case, so every input maps to exactly one of -1, 0 or 1.
     */
    private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * Builds lengthSeed * 3 + 1 bytes: the first is 122 - start, and each later one is the
     * previous value minus the seedBytes entry at position, which begins at index * 2 + 4 and
     * moves forward one step per byte. Every call in this file passes lengthSeed 0, which gives a
     * one-character name that depends only on start and never reads seedBytes.
     */
    private fun decodeName(index: Int, lengthSeed: Byte, start: Int): String {
        var position = index * 2 + 4
        val bytes = seedBytes
        var value = 122 - start
        // lengthSeed is a signed Byte, so a negative seed gives a length of zero or less, and
        // ByteArray rejects a negative size.
        val length = lengthSeed * 3 + 1
        val result = ByteArray(length)
        if (bytes == null) {
            value = length + -position
            position++
        }
        var outIndex = 0
        while (true) {
            val next = outIndex + 1
            result[outIndex] = value.toByte()
            // The length check comes after the store, so a length of 1 returns before any
            // seedBytes entry is read.
            if (next == length) {
                // Each byte becomes the char of the same unsigned value.
                return String(CharArray(length) { (result[it].toInt() and 0xff).toChar() })
            }
            value += -bytes!![position]
            position++
            outIndex = next
        }
    }

    /**
     * Produces a string as long as text in two passes over one CharDecodeState. The first pass
     * asks a reflected routine for a Long per input char and XORs it with a key derived from
     * xorKey, and the second pass narrows each Long to a char. The result is written to out[0]
     * instead of being returned, and every caller passes a one-element array and reads it back.
     */
    private fun decodeChars(text: String, seed: Int, out: Array<Any?>) {
        val start = decodeToggle + 121
        decodeState = start % 128
        if (start % 2 != 0) throw NullPointerException()
        val chars = text.toCharArray()
        val state = CharDecodeState()
        // seed selects the decoding for this call; each caller builds it from a fixed constant
        // plus a platform call.
        state.seed = seed
        val length = chars.size
        val decoded = LongArray(length)
        state.position = 0
        // Neither loop increments state.position itself; each relies on the second reflected call
        // in its pass to move it forward.
        while (state.position < chars.size) {
            val index = state.position
            val step = decodeToggle + 117
            decodeState = step % 128
            if (step % 2 != 0) {
                val value = try {
                    val args = arrayOf<Any?>(chars[index].code, state, state)
                    // Methods are resolved once per cache id and stored in
                    // DecoderRegistry.methodCache, so the class arguments below are only built on
                    // a cache miss, and later characters and later calls reuse the stored Method.
                    val cache = DecoderRegistry.methodCache
                    var method = cache[-1776818412]
                    if (method == null) {
                        val fraction = TypedValue.complexToFraction(0, 0f, 0f)
                        val cls = DecoderRegistry.resolveClass(
                            (View.getDefaultSize(0, 0) + 37800).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 669,
                            signOf(fraction) + 74,
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        cache[-1776818412] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause surfaces the original exception, and an error with no
                    // cause is rethrown unchanged.
                    throw e.cause ?: e
                }
                // The key here is xorKey minus a constant, while the other branch uses xorKey XOR
                // a different constant, so the branch taken changes the value each character is
                // XORed with.
                decoded[index] = value xor (xorKey - 6558964215216612155L)
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = DecoderRegistry.methodCache
                    // Cache id 1807630302 is the position-advancing routine shared by both passes;
                    // it takes the state twice and its return value is ignored.
                    var method = cache[1807630302]
                    if (method == null) {
                        method = (DecoderRegistry.resolveClass(
                            View.combineMeasuredStates(0, 0).toChar(),
                            369 - (Process.myPid() shr 22),
                            75 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1807630302] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            } else {
                // This branch mirrors the one above with different class-resolution arguments, but
                // it stores into the same cache ids, so whichever branch misses first fixes the
                // Method both use.
                val value = try {
                    val args = arrayOf<Any?>(chars[index].code, state, state)
                    val cache = DecoderRegistry.methodCache
                    var method = cache[-1776818412]
                    if (method == null) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val cls = DecoderRegistry.resolveClass(
                            (37799 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 670,
                            75 - signOf(globalActionKeyTimeout),
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java,
                        )
                        cache[-1776818412] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[index] = value xor (xorKey xor 0x5b061f33ee7c233bL)
                try {
                    val args = arrayOf<Any?>(state, state)
                    val cache = DecoderRegistry.methodCache
                    var method = cache[1807630302]
                    if (method == null) {
                        method = (DecoderRegistry.resolveClass(
                            Drawable.resolveOpacity(0, 0).toChar(),
                            369 - (ViewConfiguration.getEdgeSlop() shr 16),
                            Color.green(0) + 75,
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[1807630302] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            decodeState = (decodeToggle + 11) % 128
        }
        // Second pass: the positions are walked again from 0, this time only converting the stored
        // Longs.
        val result = CharArray(length)
        state.position = 0
        while (state.position < chars.size) {
            val index = state.position
            // Only the low 16 bits of each Long survive, because toInt drops the upper half and
            // toChar keeps the low 16 bits of that.
            result[index] = decoded[index].toInt().toChar()
            try {
                val args = arrayOf<Any?>(state, state)
                val cache = DecoderRegistry.methodCache
                var method = cache[1807630302]
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = (DecoderRegistry.resolveClass(
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                        370 - signOf(globalActionKeyTimeout),
                        75 - (Process.myTid() shr 22),
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    cache[1807630302] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Callers cast out[0] to String and intern it before use.
        out[0] = String(result)
    }

    /**
     * Builds a string into out[0] by running-sum decoding over maskBytes or maskShorts. A
     * reflected call gives the character count, a second reflected call writes the first
     * character, and each following character is the previous one plus a transformed array entry
     * read backwards from state.offset. A count of zero or below leaves out[0] as an empty builder
     * result.
     */
    private fun decodeBytes(
        charSeed: Int,
        checkSeed: Int,
        startOffset: Int,
        xorMask: Byte,
        addMask: Short,
        out: Array<Any?>,
    ) {
        val state = ByteDecodeState()
        val builder = StringBuilder()
        val seed = seedKey
        // count comes from a reflected routine given checkSeed and seedKey; a result of -1
        // switches to the fallback path below, which derives the count from the mask arrays
        // instead.
        var count = try {
            val args = arrayOf<Any?>(checkSeed, seed)
            val cache = DecoderRegistry.methodCache
            var method = cache[-1004482497]
            if (method == null) {
                val maxVolume = AudioTrack.getMaxVolume()
                val cls = DecoderRegistry.resolveClass(
                    (Gravity.getAbsoluteGravity(0, 0) + 10527).toChar(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 3158,
                    signOf(maxVolume) + 37,
                ) as Class<*>
                method = cls.getMethod(
                    decodeName(0, 0, 0x15),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                )
                cache[-1004482497] = method
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // fallback is 1 only for a count of -1, and it later shifts the start offset by one.
        val fallback = if (count == -1) 1 else 0
        if (fallback != 0) {
            decodeState = (decodeToggle + 65) % 128
            // When maskBytes exists, each entry passes through a reflected Int-to-Byte routine
            // into a new array; the null test on mask then chooses between maskBytes and
            // maskShorts.
            var mask = maskBytes
            if (mask != null) {
                val length = mask.size
                val bytes = ByteArray(length)
                for (i in 0 until length) {
                    decodeState = (decodeToggle + 31) % 128
                    val source = mask[i]
                    bytes[i] = try {
                        val args = arrayOf<Any?>(source.toInt())
                        val cache = DecoderRegistry.methodCache
                        var method = cache[-1821163606]
                        if (method == null) {
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            val cls = DecoderRegistry.resolveClass(
                                (10527 - Color.red(0)).toChar(),
                                signOf(elapsedCpuTime) + 3156,
                                TextUtils.lastIndexOf("", '0') + 39,
                            ) as Class<*>
                            method = cls.getMethod(decodeName(0, 0, 0x19), Int::class.javaPrimitiveType)
                            cache[-1821163606] = method
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                mask = bytes
            }
            // The fallback count is a masked array entry plus (seedKey xor MASK_KEY), truncated to
            // Byte or Short, so it can come out zero or negative and skip decoding entirely.
            count = if (mask != null) {
                val rawMask = maskBytes
                val offset = offsetKey
                // With maskBytes present, a reflected routine turns startOffset and offsetKey into
                // the index of the count entry.
                val index = try {
                    val args = arrayOf<Any?>(startOffset, offset)
                    val cache = DecoderRegistry.methodCache
                    var method = cache[-1004482497]
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val cls = DecoderRegistry.resolveClass(
                            (TextUtils.getOffsetBefore("", 0) + 10527).toChar(),
                            signOf(elapsedRealtime) + 3156,
                            View.combineMeasuredStates(0, 0) + 38,
                        ) as Class<*>
                        method = cls.getMethod(
                            decodeName(0, 0, 0x15),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        cache[-1004482497] = method
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((rawMask!![index].toLong() xor MASK_KEY).toInt().toByte() +
                    (seedKey.toLong() xor MASK_KEY).toInt()).toByte().toInt()
            } else {
                ((maskShorts!![startOffset + (offsetKey.toLong() xor MASK_KEY).toInt()].toLong() xor MASK_KEY)
                    .toInt().toShort() + (seedKey.toLong() xor MASK_KEY).toInt()).toShort().toInt()
            }
        }
        // Nothing is appended when count is zero or negative, so out[0] receives an empty string.
        if (count > 0) {
            // Reading starts at startOffset + (offsetKey xor MASK_KEY) + count - 2, plus 1 when
            // the fallback ran. For example, with count 5, no fallback and a base sum of 100,
            // offset is 103, and the loop reads 103, 102, 101 and 100 for characters two to five.
            state.offset = startOffset + count - 2 + (offsetKey.toLong() xor MASK_KEY).toInt() +
                (if ((fallback xor 1) != 1) 1 else 0)
            val mix = mixKey
            // A reflected routine given the state, charSeed, mixKey and the builder sets
            // state.current, which is then appended to the StringBuilder it returns.
            val first = try {
                val args = arrayOf<Any?>(state, charSeed, mix, builder)
                val cache = DecoderRegistry.methodCache
                var method = cache[-1853122196]
                if (method == null) {
                    val cls = DecoderRegistry.resolveClass(
                        ((KeyEvent.getMaxKeyCode() shr 16) + 17297).toChar(),
                        221 - TextUtils.indexOf("", '0', 0),
                        75 - Color.argb(0, 0, 0, 0),
                    ) as Class<*>
                    method = cls.getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                    )
                    cache[-1853122196] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (first as StringBuilder).append(state.current)
            // previous carries the running value that each later step adds to.
            state.previous = state.current
            var mask = maskBytes
            if (mask != null) {
                val length = mask.size
                val bytes = ByteArray(length)
                for (i in 0 until length) {
                    bytes[i] = (mask[i].toLong() xor MASK_KEY).toInt().toByte()
                }
                mask = bytes
            }
            // usesBytes fixes the array the loop reads: maskBytes when present, otherwise
            // maskShorts, with the matching Byte or Short truncation.
            val usesBytes = if (mask != null) 1 else 0
            var position = 1
            while (true) {
                state.position = position
                // Runs count - 1 times, for positions 1 to count - 1, because the first character
                // came from the reflected call.
                if (state.position >= count) break
                val step = decodeToggle + 19
                decodeState = step % 128
                if (step % 2 != 0) throw ArithmeticException("/ by zero")
                if (usesBytes == 0) {
                    // The post-decrement reads the current offset and then moves it back by one,
                    // so entries are consumed from high index to low.
                    val value = (maskShorts!![state.offset--].toLong() xor MASK_KEY).toInt().toShort()
                    // Each step unmasks the entry, adds addMask, truncates to Short, XORs with the
                    // sign-extended xorMask and adds the result to the previous code. For example,
                    // previous 100, an unmasked entry of 5, addMask 0 and xorMask 0 give 105.
                    state.current = state.previous + ((value + addMask).toShort().toInt() xor xorMask.toInt())
                } else {
                    val value = (maskBytes!![state.offset--].toLong() xor MASK_KEY).toInt().toByte()
                    // In the byte version, value + addMask wraps within -128..127 before the XOR,
                    // so an unmasked 120 plus addMask 10 becomes -126.
                    state.current = state.previous + ((value + addMask).toByte().toInt() xor xorMask.toInt())
                }
                builder.append(state.current)
                state.previous = state.current
                position = state.position + 1
            }
        }
        out[0] = builder.toString()
    }

    /**
     * Builds eight candidate paths, prefix + separator + n + suffix for n from 0 to 7, decoding
     * separator and suffix anew for each n. It returns the existing ones in ascending n, which is
     * the order the merge appends them.
     */
    private fun listFilesWithPrefix(prefix: String): List<File> {
        val names = (0..7).map { n1 ->
            val separator = arrayOfNulls<Any>(1)
            decodeChars("", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 32969, separator)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val suffix = arrayOfNulls<Any>(1)
            decodeBytes(
                KeyEvent.getDeadChar(0, 0) - 804685452,
                -50 - TextUtils.indexOf("", '0', 0),
                ImageFormat.getBitsPerPixel(0) - 130106098,
                (-16 - signOf(zoomControlsTimeout)).toByte(),
                View.combineMeasuredStates(0, 0).toShort(),
                suffix,
            )
            // The capacity of 32 is only a size hint; longer prefixes still fit.
            StringBuilder(32).append(prefix)
                .append((separator[0] as String).intern())
                .append(n1)
                .append((suffix[0] as String).intern())
                .toString()
        }
        flowToggle = (flowCounter + 57) % 128
        // map and filter keep list order, so a missing n only leaves a gap and never reorders the
        // others.
        return names
            .map { n1 -> File(n1) }
            .filter { obj ->
                if (obj.exists()) {
                    flowToggle = (flowCounter + 67) % 128
                    flowCounter = (flowToggle + 119) % 128
                    true
                } else {
                    false
                }
            }
    }

    /**
     * Reached through dispatch with selector 1, and args[0] must be a File. It scans tracks in
     * index order, and for the first one whose format string under a decoded key starts with a
     * decoded prefix, it returns a second format string read under another decoded key, or a
     * decoded default when that is absent. No match returns one decoded string, and an Exception
     * while reading is logged and answered with another.
     */
    private fun findTrackMime(args: Array<Any?>): String {
        val file = args[0] as File
        val mediaExtractor = MediaExtractor()

        try {
            mediaExtractor.setDataSource(file.absolutePath)

            val trackCount = mediaExtractor.trackCount

            for (i in 0 until trackCount) {
                val trackFormat = mediaExtractor.getTrackFormat(i)
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars("", 16729 - (ViewConfiguration.getFadingEdgeLength() shr 16), keyOut)
                // A track with no value under the key is skipped without checking the prefix.
                val mime = trackFormat.getString((keyOut[0] as String).intern())

                if (mime != null) {
                    val length = PointF.length(0f, 0f)
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val prefixOut = arrayOfNulls<Any>(1)
                    decodeBytes(
                        -804685380 - (Process.myPid() shr 22),
                        -48 - Color.blue(0),
                        -130106120 + signOf(length),
                        (-117 - signOf(complexToFloat)).toByte(),
                        KeyEvent.getDeadChar(0, 0).toShort(),
                        prefixOut,
                    )
                    if (mime.startsWith((prefixOut[0] as String).intern())) {
                        flowCounter = (flowToggle + 13) % 128
                        val resultKeyOut = arrayOfNulls<Any>(1)
                        decodeChars("", (ViewConfiguration.getTouchSlop() shr 8) + 16729, resultKeyOut)
                        var result = trackFormat.getString((resultKeyOut[0] as String).intern())
                        if (result == null) {
                            val defaultOut = arrayOfNulls<Any>(1)
                            decodeChars("", 21942 - Process.getGidForName(""), defaultOut)
                            result = (defaultOut[0] as String).intern()
                        }
                        // The !! cannot fail here, because both paths above leave result holding a
                        // non-null String.
                        return result!!
                    }
                    flowToggle = (flowCounter + 33) % 128
                }
            }

            val notFoundOut = arrayOfNulls<Any>(1)
            decodeChars("", (ViewConfiguration.getScrollBarSize() shr 8) + 60913, notFoundOut)
            val notFound = (notFoundOut[0] as String).intern()
            flowCounter = (flowToggle + 45) % 128
            return notFound
        } catch (e: Exception) {
            Timber.e(e)
            val errorOut = arrayOfNulls<Any>(1)
            decodeChars("", 21943 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), errorOut)
            return (errorOut[0] as String).intern()
        } finally {
            // The extractor is released in finally, so the early return inside the loop and the
            // catch path release it too.
            mediaExtractor.release()
        }
    }

    /**
     * Reads each track's format string under a decoded key and compares it with a decoded prefix;
     * no match, a file that cannot be opened or any read error gives false, and errors are logged.
     */
    @JvmStatic
    fun hasVideoTrack(file: File): Boolean {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(file.absolutePath)
            val trackCount = extractor.trackCount
            for (i in 0 until trackCount) {
                flowCounter = (flowToggle + 27) % 128
                val format = extractor.getTrackFormat(i)
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars("", (KeyEvent.getMaxKeyCode() shr 16) + 16729, keyOut)
                val mime = format.getString((keyOut[0] as String).intern())
                if (mime != null) {
                    flowToggle = (flowCounter + 9) % 128
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val prefixOut = arrayOfNulls<Any>(1)
                    decodeBytes(
                        (ViewConfiguration.getTouchSlop() shr 8) - 804685401,
                        (ViewConfiguration.getJumpTapTimeout() shr 16) - 48,
                        View.MeasureSpec.getSize(0) - 130106116,
                        ((ViewConfiguration.getDoubleTapTimeout() shr 16) - 98).toByte(),
                        signOf(packedPositionForGroup).toShort(),
                        prefixOut,
                    )
                    if (mime.startsWith((prefixOut[0] as String).intern())) {
                        val step = flowToggle + 113
                        var next = step % 128
                        flowCounter = next
                        if (step % 2 == 0) {
                            next += 107
                            flowToggle = next % 128
                            return true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // Released on every exit, including the return from inside the loop.
            extractor.release()
        }
        return false
    }

    /**
     * Routes to the operation selected by the three keys and returns its result.
     */
    @JvmStatic
    fun dispatch(args: Array<Any?>, key: Int, check: Int, salt: Int): Any {
        // The expression below reduces to key + check with 32-bit wrap-around: per bit, the three
        // bracketed groups net to 754 * (check - key), and 755 * key - 753 * check + 754 * (check
        // - key) = key + check. salt cancels out and never affects the choice.
        val notKey = key.inv()
        val notKeyOrCheck = notKey or check
        val notSalt = salt.inv()
        val selector = key * 755 + check * -753 +
            (notKeyOrCheck.inv() or (notKey or salt).inv() or (check or salt).inv()) * -754 +
            ((key or notSalt or check).inv() or (notKeyOrCheck or salt).inv()) * -754 +
            (notKey or notSalt) * 754
        // Worked sums from this file: 857474338 + -857474336 = 2 picks validateFile, -1233242722 +
        // 1233242723 = 1 picks findTrackMime, and 1548161538 + -1548161538 = 0 falls to the merge
        // branch, as does any sum other than 1 or 2.
        return when (selector) {
            1 -> findTrackMime(args)
            2 -> validateFile(args)
            else -> {
                // The merge branch requires args[0] to be an IncodeWelcomeRepository; any other
                // type fails the cast with ClassCastException.
                val repository = args[0] as IncodeWelcomeRepository
                val videoSelfieTempPath = repository.videoSelfieTempPath
                val tempFiles = existingTempFiles(videoSelfieTempPath)
                val path = repository.imagesDirectory.path
                val selfieFiles = listFilesWithPrefix(path)
                val videoSelfieFile = File(repository.videoSelfiePath)
                // The temp file goes first, then the numbered parts 0 to 7, and mergeFiles appends
                // them in that order into repository.videoSelfiePath.
                mergeFiles(tempFiles + selfieFiles, videoSelfieFile)
                flowCounter = (flowToggle + 109) % 128
                videoSelfieFile
            }
        }
    }

    /**
     * Returns duration in milliseconds, or -1 if not available.
     */
    @JvmStatic
    fun readDurationMs(file: File): Long {
        val retriever = MediaMetadataRetriever()
        var duration = -1L
        try {
            retriever.setDataSource(file.absolutePath)
            // Key 9 is MediaMetadataRetriever.METADATA_KEY_DURATION, a decimal millisecond string;
            // a missing or non-numeric value leaves -1, so "12345" gives 12345 while "12.3" gives
            // -1.
            val values: String? = retriever.extractMetadata(9)
            if (values != null) {
                val step = flowToggle + 7
                flowCounter = step % 128
                if (step % 2 != 0) throw ArithmeticException("/ by zero")
                val number = values.toLongOrNull()
                if (number != null) {
                    duration = number
                    flowToggle = (flowCounter + 121) % 128
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        } finally {
            // The retriever is released even after a logged failure.
            retriever.release()
        }
        return duration
    }

    /**
     * maxWaitMs reaches validateFile through dispatch selector 2 as its minimum byte count, and as
     * salt, which dispatch ignores. The check runs during this call rather than on subscription,
     * so the returned Completable is already complete or failed and no waiting takes place.
     */
    @JvmStatic
    fun waitForFileWithTimeout(
        file: File,
        maxWaitMs: Int
    ): Completable {
        flowCounter = (flowToggle + 5) % 128
        val result = dispatch(arrayOf(file, maxWaitMs), 857474338, -857474336, maxWaitMs) as Completable
        flowToggle = (flowCounter + 9) % 128
        return result
    }

    /**
     * Watches file with a WaitFileObserver and completes after the first CLOSE_WRITE event if the
     * file also passes a 102400-byte (100 KiB) size check via dispatch selector 2. If no
     * CLOSE_WRITE arrives within 3 seconds, the TimeoutException is answered by the same size
     * check, run directly; other errors pass through unchanged.
     */
    private fun waitUntilFileIsWritten(file: File): Completable {
        // The dispatch call inside andThen runs while this chain is assembled, so validateFile
        // judges the file as it is at that moment, and its Completable is fixed before any event
        // arrives.
        val written = Observable.create<Int> { emitter ->
            val absolutePath = file.absolutePath
            // A new observer is made per subscription and pushes every raw event into the emitter;
            // FileObserver only reports events after startWatching, so earlier closes are not
            // seen.
            val fileObserver = WaitFileObserver(emitter, absolutePath)
            fileObserver.startWatching()
            // firstOrError disposes upstream after the first matching event and timeout disposes
            // it on expiry; this cancellable is what stops the observer in both cases.
            emitter.setCancellable {
                val step = flowCounter + 121
                flowToggle = step % 128
                fileObserver.stopWatching()
                if (step % 2 == 0) throw ArithmeticException("/ by zero")
            }
            val step = flowToggle + 107
            flowCounter = step % 128
            if (step % 2 != 0) throw NullPointerException()
        }
            .timeout(3L, TimeUnit.SECONDS)
            .filter { event ->
                flowToggle = (flowCounter + 69) % 128
                // The observer reports ALL_EVENTS, so opens, modifications and other events are
                // dropped here, and only CLOSE_WRITE lets the chain go on.
                val isCloseWrite = event == FileObserver.CLOSE_WRITE
                val step = flowToggle + 113
                flowCounter = step % 128
                if (step % 2 != 0) throw NullPointerException()
                isCloseWrite
            }
            .firstOrError().ignoreElement()
            .andThen(dispatch(arrayOf(file, 102400), 857474338, -857474336, 102400) as Completable)
        val result = written.onErrorResumeNext { throwable ->
            flowToggle = (flowCounter + 71) % 128
            errorHandlerToggle = (errorHandlerCounter + 87) % 128
            val source: Completable
            // Only a timeout falls back to the size check with the same 102400-byte threshold, and
            // that check runs when the error arrives.
            if (throwable is TimeoutException) {
                val step = errorHandlerCounter + 33
                errorHandlerToggle = step % 128
                if (step % 2 == 0) {
                    waitForFileWithTimeout(file, 102400)
                    throw NullPointerException()
                }
                source = waitForFileWithTimeout(file, 102400)
            } else {
                // Any other error, including a failed size check from the andThen step, is
                // re-emitted unchanged.
                source = Completable.error(throwable)
                errorHandlerToggle = (errorHandlerCounter + 23) % 128
            }
            errorHandlerCounter = (errorHandlerToggle + 43) % 128
            val step = flowCounter + 115
            flowToggle = step % 128
            if (step % 2 == 0) throw NullPointerException()
            source
        }
        flowCounter = (flowToggle + 5) % 128
        return result
    }

    /**
     * Returns a one-element list for path plus a decoded suffix when that file exists, otherwise
     * an empty list; the merge puts it before the numbered parts.
     */
    private fun existingTempFiles(path: String): List<File> {
        val elapsedCpuTime = Process.getElapsedCpuTime()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeBytes(
            -804685452 - (ViewConfiguration.getLongPressTimeout() shr 16),
            -50 - MotionEvent.axisFromString(""),
            -130106100 + signOf(elapsedCpuTime),
            ((ViewConfiguration.getScrollBarFadeDuration() shr 16) - 17).toByte(),
            TextUtils.indexOf("", "", 0, 0).toShort(),
            suffixOut,
        )
        val tempPath = StringBuilder(20).append(path).append((suffixOut[0] as String).intern()).toString()
        val files = listOf(File(tempPath)).filter { file ->
            if (file.exists()) {
                val step = flowCounter + 15
                flowToggle = step % 128
                if (step % 2 == 0) throw ArithmeticException("/ by zero")
                true
            } else {
                false
            }
        }
        val step = flowCounter + 13
        flowToggle = step % 128
        if (step % 2 == 0) throw NullPointerException()
        return files
    }

    /**
     * Waits for the temp recording at videoSelfieTempPath plus a decoded suffix to be closed and
     * large enough, then waits one more second, merges all parts into repository.videoSelfiePath
     * and emits that File once. fromCallable defers the merge until the preceding Completable
     * completes, and a merge failure, such as the VideoSelfieException for a missing video track,
     * arrives as onError.
     */
    @JvmStatic
    fun videoSelfieFile(repository: IncodeWelcomeRepository): Observable<File> {
        val videoSelfieTempPath = repository.videoSelfieTempPath
        val maxVolume = AudioTrack.getMaxVolume()
        val suffixOut = arrayOfNulls<Any>(1)
        decodeBytes(
            -804685452 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
            -48 - signOf(maxVolume),
            TextUtils.getCapsMode("", 0, 0) - 130106099,
            (-17 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte(),
            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
            suffixOut,
        )
        val tempPath = StringBuilder(20).append(videoSelfieTempPath)
            .append((suffixOut[0] as String).intern())
            .toString()
        val result = waitUntilFileIsWritten(File(tempPath))
            .delay(1000, TimeUnit.MILLISECONDS)
            .andThen(
                Observable.fromCallable { createVideoSelfieFile(repository) }
            )
        flowCounter = (flowToggle + 15) % 128
        return result
    }

    /**
     * Reached through dispatch selector 2 with args[0] a File and args[1] a Number minimum size.
     * It completes when the file is longer than the minimum; otherwise it returns a
     * VideoSelfieException error whose decoded message names the file. There are three failing
     * cases: missing, non-empty but at most the minimum, and empty.
     */
    private fun validateFile(args: Array<Any?>): Completable {
        val file = args[0] as File
        val minSizeBytes = (args[1] as Number).toInt()
        val step = flowToggle + 103
        flowCounter = step % 128
        if (step % 2 != 0) {
            file.exists()
            throw NullPointerException()
        }
        if (!file.exists()) {
            val name = file.name
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val prefixOut = arrayOfNulls<Any>(1)
            decodeBytes(
                -804685427 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                TextUtils.indexOf("", '0', 0, 0) - 47,
                TextUtils.getCapsMode("", 0, 0) - 130106112,
                (-59 - (ViewConfiguration.getTouchSlop() shr 8)).toByte(),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                prefixOut,
            )
            val suffixOut = arrayOfNulls<Any>(1)
            decodeBytes(
                ExpandableListView.getPackedPositionChild(0L) - 804685465,
                Color.blue(0) - 43,
                TextUtils.indexOf("", '0') - 130106107,
                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 85).toByte(),
                ExpandableListView.getPackedPositionGroup(0L).toShort(),
                suffixOut,
            )
            val message = StringBuilder(31)
                .append((prefixOut[0] as String).intern())
                .append(name)
                .append((suffixOut[0] as String).intern())
                .toString()
            return Completable.error(VideoSelfieException(message))
        }
        val result: Completable
        // The comparison is strict, so a file exactly minSizeBytes long, for example 102400 bytes
        // against 102400, fails.
        if (file.length() > minSizeBytes) {
            flowCounter = (flowToggle + 99) % 128
            result = Completable.complete()
        } else if (file.length() > 0L) {
            val name = file.name
            // The message states the minimum in KiB as a Float: 102400 / 1024.0f = 100.0.
            val sizeKb = minSizeBytes / 1024.0f
            val prefixOut = arrayOfNulls<Any>(1)
            decodeBytes(
                TextUtils.indexOf("", "", 0, 0) - 804685428,
                -48 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                TextUtils.getOffsetAfter("", 0) - 130106112,
                (-59 - ExpandableListView.getPackedPositionType(0L)).toByte(),
                (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                prefixOut,
            )
            val middleOut = arrayOfNulls<Any>(1)
            decodeChars("", 8311 - View.MeasureSpec.getSize(0), middleOut)
            val complexToFraction = TypedValue.complexToFraction(0, 0f, 0f)
            val suffixOut = arrayOfNulls<Any>(1)
            decodeChars("", 1433 - signOf(complexToFraction), suffixOut)
            val message = StringBuilder(54)
                .append((prefixOut[0] as String).intern())
                .append(name)
                .append((middleOut[0] as String).intern())
                .append(sizeKb)
                .append((suffixOut[0] as String).intern())
                .toString()
            result = Completable.error(VideoSelfieException(message))
        } else {
            // This branch is reached only for an existing file of length 0.
            val name = file.name
            val prefixOut = arrayOfNulls<Any>(1)
            decodeBytes(
                (Process.myPid() shr 22) - 804685428,
                KeyEvent.getDeadChar(0, 0) - 48,
                (Process.myPid() shr 22) - 130106112,
                ((ViewConfiguration.getKeyRepeatTimeout() shr 16) - 59).toByte(),
                (-1 - MotionEvent.axisFromString("")).toShort(),
                prefixOut,
            )
            val suffixOut = arrayOfNulls<Any>(1)
            decodeChars("", View.MeasureSpec.getMode(0) + 15401, suffixOut)
            val message = StringBuilder(30)
                .append((prefixOut[0] as String).intern())
                .append(name)
                .append((suffixOut[0] as String).intern())
                .toString()
            result = Completable.error(VideoSelfieException(message))
        }
        return result
    }

    /**
     * The selector 1548161538 + -1548161538 = 0 runs the merge branch of dispatch; the time-based
     * salt does not change the choice.
     */
    private fun createVideoSelfieFile(
        repository: IncodeWelcomeRepository
    ): File {
        return dispatch(arrayOf(repository), 1548161538, -1548161538, System.currentTimeMillis().toInt()) as File
    }

    /**
     * Copies one track of srcPath whose MIME starts with type into a new MP4 at dstPath, from the
     * sync sample closest to startMs up to the last sample at or before endMs, keeping source
     * timestamps. type must equal one of two decoded values; otherwise a warning is logged and
     * false is returned before any file is opened. It also returns false when no track matches or
     * when an Exception occurs, which is logged.
     */
    @SuppressLint("WrongConstant")
    @JvmStatic
    fun extractRange(
        srcPath: String,
        dstPath: String,
        startMs: Long,
        endMs: Long,
        type: String
    ): Boolean {
        val complexToFloat = TypedValue.complexToFloat(0)
        val primaryOut = arrayOfNulls<Any>(1)
        decodeBytes(
            ExpandableListView.getPackedPositionGroup(0L) - 804685401,
            -48 - View.resolveSize(0, 0),
            -130106116 - signOf(complexToFloat),
            (View.MeasureSpec.makeMeasureSpec(0, 0) - 98).toByte(),
            (Process.getGidForName("") + 1).toShort(),
            primaryOut,
        )
        val isPrimaryType = type.contentEquals((primaryOut[0] as String).intern())
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val secondaryOut = arrayOfNulls<Any>(1)
        decodeBytes(
            TextUtils.indexOf("", "", 0, 0) - 804685380,
            ImageFormat.getBitsPerPixel(0) - 47,
            TextUtils.indexOf("", "") - 130106120,
            (-117 - signOf(degrees)).toByte(),
            (1 - signOf(globalActionKeyTimeout)).toShort(),
            secondaryOut,
        )
        val isSecondaryType = type.contentEquals((secondaryOut[0] as String).intern())
        if (!isPrimaryType) {
            val step = flowCounter + 115
            flowToggle = step % 128
            if (step % 2 == 0) throw ArithmeticException("/ by zero")
            if (!isSecondaryType) {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val degreesForWarning = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val warningOut = arrayOfNulls<Any>(1)
                decodeBytes(
                    -804685431 - signOf(packedPositionForGroup),
                    (ViewConfiguration.getPressedStateDuration() shr 16) - 16,
                    -130106096 - signOf(degreesForWarning),
                    ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 78).toByte(),
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
                    warningOut,
                )
                Timber.w(StringBuilder(53).append((warningOut[0] as String).intern()).append(type).toString())
                return false
            }
        }
        val extractor = MediaExtractor()
        // The muxer is created before the try block, so a failure to open dstPath propagates to
        // the caller instead of returning false.
        val muxer = MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        try {
            extractor.setDataSource(srcPath)
            val trackCount = extractor.trackCount
            flowCounter = (flowToggle + 25) % 128
            var selectedTrack = -1
            var dstTrack = -1
            for (i in 0 until trackCount) {
                val format = extractor.getTrackFormat(i)
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars("", TextUtils.lastIndexOf("", '0', 0) + 16730, keyOut)
                val mime = format.getString((keyOut[0] as String).intern())
                if (mime != null) {
                    flowCounter = (flowToggle + 43) % 128
                    if (mime.startsWith(type)) {
                        // The orientation hint is set only on API 29 and above; it is read from
                        // the track format with 0 as the default.
                        if (Build.VERSION.SDK_INT >= 29) {
                            val rotationOut = arrayOfNulls<Any>(1)
                            decodeChars("", 50123 - View.MeasureSpec.makeMeasureSpec(0, 0), rotationOut)
                            muxer.setOrientationHint(format.getInteger((rotationOut[0] as String).intern(), 0))
                        }
                        // Only the first matching track is copied, and break ends the scan.
                        dstTrack = muxer.addTrack(format)
                        selectedTrack = i
                        break
                    }
                }
                flowToggle = (flowCounter + 45) % 128
            }
            // No track matched type, so false is returned before muxer.start, and finally still
            // releases both objects.
            if (selectedTrack == -1) {
                flowCounter = (flowToggle + 63) % 128
                return false
            }
            muxer.start()
            extractor.selectTrack(selectedTrack)
            // seekTo takes microseconds, so startMs 2000 becomes 2,000,000; SEEK_TO_CLOSEST_SYNC
            // lands on the nearest sync sample, which can be before or after startMs.
            extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_CLOSEST_SYNC)
            // One 1 MiB buffer is reused for every sample, and readSampleData writes each sample
            // at offset 0.
            val buffer = ByteBuffer.allocate(1024 * 1024)
            val bufferInfo = MediaCodec.BufferInfo()
            flowCounter = (flowToggle + 19) % 128
            while (true) {
                bufferInfo.offset = 0
                bufferInfo.size = extractor.readSampleData(buffer, 0)
                // A negative size means the selected track has no more samples.
                if (bufferInfo.size < 0) {
                    val step = flowToggle + 79
                    flowCounter = step % 128
                    bufferInfo.size = if (step % 2 != 0) 1 else 0
                    break
                }
                bufferInfo.presentationTimeUs = extractor.sampleTime
                bufferInfo.flags = extractor.sampleFlags
                // endMs is inclusive: with endMs 5000, a sample stamped exactly 5,000,000 µs is
                // kept, and copying stops at the first one above it.
                if (bufferInfo.presentationTimeUs > endMs * 1000) break
                // The source presentation time is written unchanged, so the output starts at the
                // seek position's timestamp rather than at zero.
                muxer.writeSampleData(dstTrack, buffer, bufferInfo)
                extractor.advance()
            }
            muxer.stop()
            return true
        } catch (e: Exception) {
            Timber.e(e)
            return false
        } finally {
            muxer.release()
            extractor.release()
        }
    }

    /**
     * Joins the given files, in list order, into one MP4 at output with at most one video and one
     * audio track. A first pass opens every file and adds the first video format and the first
     * audio format it finds to the muxer. A second pass copies each file's samples, shifting their
     * timestamps by where the previous file's samples of the same kind ended. With no video track
     * it throws VideoSelfieException.
     */
    private fun mergeFiles(selfieFiles: List<File>, output: File) {
        var dstVideoTrack: Int
        var dstAudioTrack: Int
        val muxer = MediaMuxer(output.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // Holds the last written presentation time per destination track id, updated on every
        // sample; only the entry for the track just copied is read back.
        val lastEndMap = LinkedHashMap<Int, Long>()
        dstVideoTrack = -1
        dstAudioTrack = -1
        for (selfieFile in selfieFiles) {
            val extractor = MediaExtractor()
            // setDataSource is outside any try, so an unreadable part file propagates its
            // exception out of the merge.
            extractor.setDataSource(selfieFile.absolutePath)
            val trackCount = extractor.trackCount
            for (i in 0 until trackCount) {
                val format = extractor.getTrackFormat(i)
                val keyOut = arrayOfNulls<Any>(1)
                decodeChars("", 16729 - View.getDefaultSize(0, 0), keyOut)
                val mime = format.getString((keyOut[0] as String).intern())
                if (mime == null) {
                    val step = flowToggle + 83
                    flowCounter = step % 128
                    if (step % 2 != 0) throw NullPointerException()
                } else {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val videoOut = arrayOfNulls<Any>(1)
                    decodeBytes(
                        ((Process.getThreadPriority(0) + 20) shr 6) - 804685380,
                        -47 - signOf(globalActionKeyTimeout),
                        -130106120 - TextUtils.getOffsetBefore("", 0),
                        (signOf(packedPositionForGroup) - 117).toByte(),
                        Drawable.resolveOpacity(0, 0).toShort(),
                        videoOut,
                    )
                    // A video format is added only while no video track exists; a later video
                    // format falls through to the audio prefix test instead.
                    if (mime.startsWith((videoOut[0] as String).intern()) && dstVideoTrack == -1) {
                        dstVideoTrack = muxer.addTrack(format)
                    } else {
                        val audioOut = arrayOfNulls<Any>(1)
                        decodeBytes(
                            -804685401 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            -AndroidCharacter.getMirror('0').code,
                            -130106116 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (-98 - (ViewConfiguration.getEdgeSlop() shr 16)).toByte(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                            audioOut,
                        )
                        if (mime.startsWith((audioOut[0] as String).intern())) {
                            val step = flowToggle + 33
                            flowCounter = step % 128
                            if (step % 2 != 0) throw ArithmeticException("/ by zero")
                            // Only the first audio format found across all files becomes the audio
                            // track.
                            if (dstAudioTrack == -1) {
                                dstAudioTrack = muxer.addTrack(format)
                            }
                        }
                    }
                }
            }
            extractor.release()
        }

        // MediaMuxer needs every addTrack call before start, which is why both passes are
        // separate.
        muxer.start()

        // Audio-only or empty input skips copying and reaches the throw at the end.
        if (dstVideoTrack != -1) {
            val buffer = ByteBuffer.allocate(1024 * 1024)
            val info = MediaCodec.BufferInfo()

            // Track the accumulated end time of video and audio separately
            var accumulatedAudioEndTime = 0L
            var accumulatedVideoEndTime = 0L

            for (selfieFile in selfieFiles) {
                val extractor = MediaExtractor()
                extractor.setDataSource(selfieFile.absolutePath)
                val trackCount = extractor.trackCount
                for (i in 0 until trackCount) {
                    val format = extractor.getTrackFormat(i)
                    val doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout()
                    val keyOut = arrayOfNulls<Any>(1)
                    decodeChars("", 16729 - (doubleTapTimeout shr 16), keyOut)
                    // Tracks with no value under the decoded key are skipped in this pass too.
                    val mime = format.getString((keyOut[0] as String).intern()) ?: continue
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val videoOut = arrayOfNulls<Any>(1)
                    decodeBytes(
                        -821462596 - Color.rgb(0, 0, 0),
                        signOf(globalActionKeyTimeout) - 49,
                        TextUtils.getOffsetAfter("", 0) - 130106120,
                        (-117 - Gravity.getAbsoluteGravity(0, 0)).toByte(),
                        (ViewConfiguration.getScrollBarSize() shr 8).toShort(),
                        videoOut,
                    )
                    val dstTrack: Int
                    // Source tracks map to the single video or audio destination track by MIME
                    // prefix; anything else gets -1.
                    if (mime.startsWith((videoOut[0] as String).intern()) && dstVideoTrack != -1) {
                        dstTrack = dstVideoTrack
                    } else {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val audioOut = arrayOfNulls<Any>(1)
                        decodeBytes(
                            (Process.myPid() shr 22) - 804685401,
                            -49 - TextUtils.indexOf("", '0', 0),
                            -130106117 - ExpandableListView.getPackedPositionChild(0L),
                            (Color.rgb(0, 0, 0) + 16777118).toByte(),
                            ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1)
                                .toShort(),
                            audioOut,
                        )
                        if (mime.startsWith((audioOut[0] as String).intern())) {
                            val step = flowCounter + 49
                            flowToggle = step % 128
                            if (step % 2 == 0) throw NullPointerException()
                            dstTrack = if (dstAudioTrack != -1) dstAudioTrack else -1
                        } else {
                            dstTrack = -1
                        }
                    }
                    // Unmatched tracks are skipped without being selected.
                    if (dstTrack == -1) continue
                    extractor.selectTrack(i)
                    while (true) {
                        val size = extractor.readSampleData(buffer, 0)
                        if (size < 0) break
                        info.size = size
                        info.offset = 0
                        info.flags = extractor.sampleFlags
                        val sampleTime = extractor.sampleTime
                        info.presentationTimeUs = sampleTime

                        val offset: Long
                        if (dstTrack == dstVideoTrack) {
                            val step = flowToggle + 39
                            flowCounter = step % 128
                            if (step % 2 != 0) throw ArithmeticException("/ by zero")
                            offset = accumulatedVideoEndTime
                        } else {
                            offset = accumulatedAudioEndTime
                        }
                        // For example, a video sample at 33,000 µs in the second file, after a
                        // first file whose last video sample was written at 4,966,000 µs, is
                        // written at 4,999,000 µs.
                        info.presentationTimeUs = sampleTime + offset

                        muxer.writeSampleData(dstTrack, buffer, info)
                        lastEndMap[dstTrack] = info.presentationTimeUs
                        extractor.advance()
                    }
                    // Update the accumulated end times based on the last sample's presentation time
                    if (dstTrack == dstVideoTrack) {
                        val step = flowToggle + 121
                        flowCounter = step % 128
                        if (step % 2 != 0) throw ArithmeticException("/ by zero")
                        // The next file's samples of this kind start from this value; when a file
                        // wrote no samples for the track, the map still holds the earlier value
                        // and the offset stays the same.
                        accumulatedVideoEndTime = lastEndMap[dstTrack] ?: 0L
                    }
                    if (dstTrack == dstAudioTrack) {
                        accumulatedAudioEndTime = lastEndMap[dstTrack] ?: 0L
                    }
                }
                extractor.release()
            }
            // The muxer is stopped and released only on this path.
            muxer.stop()
            muxer.release()
            return
        }
        val length = PointF.length(0f, 0f)
        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val messageOut = arrayOfNulls<Any>(1)
        decodeBytes(
            TextUtils.getOffsetBefore("", 0) - 804685431,
            ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
            -130106060 - signOf(length),
            (signOf(packedPositionForChild) + 20).toByte(),
            (signOf(globalActionKeyTimeout) - 1).toShort(),
            messageOut,
        )
        throw VideoSelfieException((messageOut[0] as String).intern())
    }

    /**
     * Routes like waitForFileWithTimeout: selector 2 runs validateFile with minSizeBytes as the
     * threshold, and salt is ignored.
     */
    private fun checkFileWritten(file: File, minSizeBytes: Int): Completable {
        return dispatch(arrayOf(file, minSizeBytes), 857474338, -857474336, minSizeBytes) as Completable
    }

    /**
     * The selector -1233242722 + 1233242723 = 1 runs findTrackMime on file, so the result is the
     * format string of the first track whose MIME starts with the decoded prefix, or one of its
     * decoded fallback strings; the time-based salt does not affect it.
     */
    @JvmStatic
    fun fileKey(file: File): String {
        return dispatch(arrayOf(file), -1233242722, 1233242723, System.currentTimeMillis().toInt()) as String
    }
}
