/*
 * Provides file helpers for copying, reading, writing and deleting files, sizing and extracting
 * raw resources, and deleting a set of named images under the repository's images directory. Some
 * literal text here (a storage state, a log message, image names, a path separator and the token's
 * parts) is rebuilt at runtime by decodeString or decodeChars from encoded data held in this
 * object. Both decoders find helper methods by reflection through ThemeConfig.loadClass and cache
 * each Method in ThemeConfig.methodCache under a fixed integer key, so only the first lookup pays
 * the reflection cost. Each decoder writes its text into a one-element array, which callers read
 * and intern.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Environment
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecryptIndex
import com.telrofen.welcome_sdk.DecryptState
import com.telrofen.welcome_sdk.ThemeConfig
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import timber.log.Timber
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.util.Date

object FileUtils {
    // Encoded bytes from which reflective method names are rebuilt.
    private val methodNameBytes = byteArrayOf()

    // Round keys of the pair cipher used by decodeString.
    private val leftMixKey = '\u2ed8'
    private val leftRoundKey = '\u8fe6'
    private val rightMixKey = '\uf25d'
    private val rightRoundKey = '\u6a63'

    // Encoded characters and key used by decodeChars.
    private val encodedChars = charArrayOf()
    /**
     * Passed unchanged as the key argument of the per-character transform in decodeChars, so every
     * character shares it while position and seed vary.
     */
    private val decodeKey = -1963035007105738693L

    /**
     * Receives the number of bytes downloaded so far.
     */
    interface ProgressListener {
        fun onBytesDownloaded(bytesDownloaded: Long)
    }

    /**
     * Builds a token from a decoded prefix, the current epoch milliseconds divided by 10000, and a
     * decoded suffix, so every call within the same 10-second window returns the same token.
     */
    @JvmStatic
    val token: String
        get() {
            val timestamp = Date().time
            // Integer division drops the remainder, so this counts 10-second units rather than
            // seconds: 123456789 ms gives 12345, as does any time up to 123459999 ms.
            val seconds = timestamp / 10000
            // 30 is only the initial capacity; a longer token simply grows the builder.
            val sb = StringBuilder(30)
            sb.append((arrayOfNulls<Any>(1).also { decodeString("", 5 - (ViewConfiguration.getWindowTouchSlop() shr 8), it) }[0] as String).intern())
            sb.append(seconds)
            sb.append((arrayOfNulls<Any>(1).also { decodeString("", 5 - (Process.myPid() shr 22), it) }[0] as String).intern())
            return sb.toString()
        }

    @JvmStatic
    val isExternalStorageMounted: Boolean
        get() {
            val state = Environment.getExternalStorageState()
            val mounted = (arrayOfNulls<Any>(1).also { decodeString("", 8 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), it) }[0] as String).intern()
            // True only when the system's external storage state equals the decoded constant;
            // Kotlin == compares string content, so the intern call is not what makes the match
            // work.
            return mounted == state
        }

    // Rebuilds a method name from methodNameBytes.
    private fun decodeMethodName(offset: Int, lengthSeed: Byte, valueSeed: Int): String {
        // Output length is 1 - 4 * lengthSeed, so a lengthSeed of -1 yields 5 bytes; a positive
        // lengthSeed would make the array size negative.
        val scaledLength = lengthSeed * 4
        // The first byte is 106 - 8 * valueSeed, and each later byte is the previous byte plus the
        // next source byte, so the source holds differences between bytes rather than the bytes
        // themselves.
        var value = 106 - valueSeed * 8
        val source = methodNameBytes
        // Reading starts at index 4 - 3 * offset in methodNameBytes and moves forward by one for
        // each output byte.
        var index = 4 - offset * 3
        val bytes = ByteArray(1 - scaledLength)
        val last = 0 - scaledLength
        var position = 0
        while (true) {
            bytes[position] = value.toByte()
            // last is the final index, length - 1, so the loop returns right after writing it and
            // before reading another source byte; with lengthSeed 0 only the starting byte is
            // written.
            if (position == last) {
                // Masking with 0xFF keeps byte values above 127 as chars 128 to 255 instead of
                // negative codes.
                return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xFF).toChar() })
            }
            value += source[index]
            index++
            position++
        }
    }

    // Decrypts character pairs with a 16-round Feistel cipher whose round function is loaded reflectively.
    private fun decodeString(encoded: String, length: Int, out: Array<Any?>) {
        // Input is consumed two chars at a time, so it must have an even length; result matches
        // the input size and is cut to length only at the end.
        val source = encoded.toCharArray()
        val state = DecryptIndex()
        val result = CharArray(source.size)
        // state.position is advanced only by the reflective helper called with (state, state) at
        // the end of each pair; nothing else in this loop changes it.
        state.position = 0
        val pair = CharArray(2)
        while (state.position < source.size) {
            val index = state.position
            pair[0] = source[index]
            pair[1] = source[index + 1]
            // sum starts at 58224 and drops by 40503 after each of the 16 rounds, feeding a
            // different value into both half-round mixes every round.
            var sum = 58224
            for (round in 0 until 16) {
                val right = pair[1]
                val left = pair[0]
                // The mix key is the 16-bit char left after xoring leftMixKey's code with the
                // 64-bit constant and narrowing to Int and then Char; the shift by 4 and the
                // addition of sum happen in Int arithmetic.
                val leftMix = (left.code + sum) xor ((left.code shl 4) + (leftMixKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                val newRight = try {
                    // The round function is looked up once and stored under key 69171044; both
                    // half-rounds use that key, so whichever lookup runs first serves every later
                    // round and call.
                    var method = ThemeConfig.methodCache[69171044]
                    if (method == null) {
                        val decoderClass = ThemeConfig.loadClass(
                            (10527 - View.MeasureSpec.getMode(0)).toChar(),
                            SystemClock.elapsedRealtimeNanos().compareTo(0L) + 3156,
                            39 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                        ) as Class<*>
                        method = decoderClass.getMethod(
                            decodeMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ThemeConfig.methodCache[69171044] = method
                    }
                    (method as Method).invoke(null, right.code, leftMix, left.code ushr 5, leftRoundKey.code) as Char
                } catch (e: Throwable) {
                    // Reflection wraps a helper's failure in an InvocationTargetException;
                    // rethrowing the cause gives callers the helper's own exception, or the
                    // original one when there is no cause.
                    throw e.cause ?: e
                }
                // The new right half is stored before the left half is updated, so the second
                // half-round mixes with the fresh right value.
                pair[1] = newRight
                val currentLeft = pair[0]
                val rightMix = (newRight.code + sum) xor ((newRight.code shl 4) + (rightMixKey.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                val newLeft = try {
                    var method = ThemeConfig.methodCache[69171044]
                    if (method == null) {
                        val decoderClass = ThemeConfig.loadClass(
                            (10527 - KeyEvent.keyCodeFromString("")).toChar(),
                            View.MeasureSpec.getSize(0) + 3157,
                            38 - (Process.myPid() shr 22)
                        ) as Class<*>
                        method = decoderClass.getMethod(
                            decodeMethodName(0, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ThemeConfig.methodCache[69171044] = method
                    }
                    (method as Method).invoke(null, currentLeft.code, rightMix, newRight.code ushr 5, rightRoundKey.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                pair[0] = newLeft
                sum -= 40503
            }
            val position = state.position
            // Both decrypted chars are stored at the pair's position before the advance call,
            // because that call may change state.position.
            result[position] = pair[0]
            result[position + 1] = pair[1]
            try {
                // The advance helper has its own cache key, 1422982868, and receives the same
                // DecryptIndex as both arguments.
                var method = ThemeConfig.methodCache[1422982868]
                if (method == null) {
                    method = (ThemeConfig.loadClass(
                        View.getDefaultSize(0, 0).toChar(),
                        71 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        SystemClock.elapsedRealtime().compareTo(0L) + 77
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ThemeConfig.methodCache[1422982868] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars are returned; length must not exceed the decoded size, or
        // the String constructor throws.
        out[0] = String(result, 0, length)
    }

    // Decodes characters from encodedChars through reflectively loaded transforms.
    private fun decodeChars(offset: Int, seed: Char, length: Int, out: Array<Any?>) {
        // Two passes share one DecryptState: the first computes a Long per character, the second
        // narrows those Longs to chars, and state.position is reset to 0 between them.
        val state = DecryptState()
        val transformedValues = LongArray(length)
        state.position = 0
        while (state.position < length) {
            val index = state.position
            // Reads encodedChars from offset through offset + length - 1, so the caller's offset
            // and length must stay within the array.
            val encoded = encodedChars[offset + index]
            val mapped = try {
                // The first step maps the raw char code to a Long through a helper cached under
                // -466585273.
                var method = ThemeConfig.methodCache[-466585273]
                if (method == null) {
                    method = (ThemeConfig.loadClass(
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        368 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        75 - (KeyEvent.getMaxKeyCode() shr 16)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ThemeConfig.methodCache[-466585273] = method
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val position = state.position.toLong()
            val key = decodeKey
            // The second step passes the mapped value together with the character's position,
            // decodeKey and the seed char's code, so the output may depend on where a char sits
            // and on the seed.
            val transformed = try {
                var method = ThemeConfig.methodCache[1534712855]
                if (method == null) {
                    method = (ThemeConfig.loadClass(
                        TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f).toChar(),
                        596 - SystemClock.uptimeMillis().compareTo(0L),
                        75 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)
                    ) as Class<*>).getMethod(
                        "",
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    ThemeConfig.methodCache[1534712855] = method
                }
                (method as Method).invoke(null, mapped, position, key, seed.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            transformedValues[index] = transformed
            try {
                // Position moves forward only through this helper, cached under -1192969669 and
                // shared with the second pass; without the call the loop would not progress.
                var method = ThemeConfig.methodCache[-1192969669]
                if (method == null) {
                    method = (ThemeConfig.loadClass(
                        ((KeyEvent.getMaxKeyCode() shr 16) + 52109).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 3419,
                        52 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                    ThemeConfig.methodCache[-1192969669] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        state.position = 0
        while (state.position < length) {
            val index = state.position
            // Only the low 16 bits of each Long survive the toInt().toChar() narrowing; for
            // example 0x10041 becomes 'A', which is 0x41.
            chars[index] = transformedValues[index].toInt().toChar()
            try {
                var method = ThemeConfig.methodCache[-1192969669]
                if (method == null) {
                    method = (ThemeConfig.loadClass(
                        (52108 - TextUtils.indexOf("", '0')).toChar(),
                        3419 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        51 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                    ) as Class<*>).getMethod(decodeMethodName(0, 0, 1), Any::class.java, Any::class.java)
                    ThemeConfig.methodCache[-1192969669] = method
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(chars)
    }

    @JvmStatic
    fun copyFile(src: File, dst: File): Boolean {
        try {
            FileInputStream(src).use { `in` ->
                FileOutputStream(dst).use { out ->
                    val inChannel = `in`.channel
                    val outChannel = out.channel
                    // transferTo copies from position 0 through the source's current size directly
                    // between the channels; opening dst truncates it, and use closes both streams
                    // even when a call throws.
                    inChannel.transferTo(0, inChannel.size(), outChannel)
                }
            }
        } catch (e: IOException) {
            Timber.e(e)
            // Only an IOException is logged and turned into false; any other exception propagates
            // to the caller.
            return false
        }
        return true
    }

    @JvmStatic
    fun resolveFile(parent: File, path: String): File {
        // The path is resolved against parent as given, with no normalisation of separators or
        // "..".
        return File(parent, path)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun readBytes(inputStream: InputStream): ByteArray {
        // Reads 1024-byte chunks until read returns -1 and returns everything buffered, so an
        // empty stream gives an empty array; the stream is not closed here, and the caller keeps
        // ownership.
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(1024)
        while (true) {
            val read = inputStream.read(buffer)
            if (read != -1) {
                output.write(buffer, 0, read)
            } else {
                return output.toByteArray()
            }
        }
    }

    @JvmStatic
    fun writeBytesWithTimestamp(bytes: ByteArray?, file: File): File {
        // Any existing file is removed first, so the result holds only the new bytes, and null
        // bytes leaves an empty file.
        if (file.exists()) {
            file.delete()
        }
        try {
            FileOutputStream(file).use { out ->
                if (bytes != null) {
                    out.write(bytes)
                }
            }
        } catch (e: Exception) {
            // Only IO failures are logged, at ERROR level; other exceptions are caught without
            // logging, and the file is returned whether or not the write succeeded.
            if (e is FileNotFoundException || e is IOException) {
                Timber.log(Log.ERROR, e)
            }
        }
        return file
    }

    @JvmStatic
    fun rawResourceSizeMb(context: Context, resourceId: Int): Double {
        return try {
            // Size is available() bytes divided by 1048576, so 2,097,152 bytes gives 2.0 and
            // 524,288 gives 0.5; available() is the stream's estimate of the bytes readable
            // without blocking.
            context.resources.openRawResource(resourceId).use { inputStream ->
                inputStream.available().toLong() / 1048576.0
            }
        } catch (e: IOException) {
            // An IOException yields 0.0, which looks the same as an empty resource; an unknown
            // resource id throws Resources.NotFoundException, which is a RuntimeException and is
            // not caught here.
            Timber.e(e)
            0.0
        }
    }

    @JvmStatic
    fun lookupResourceSizeMb(args: Array<Any>, key: Int, mask: Int, seed: Int): Any {
        // args[0] must be a Context and args[1] a boxed Int resource id, otherwise the casts
        // throw; the Double result is returned boxed as Any.
        return rawResourceSizeMb(args[0] as Context, args[1] as Int)
    }

    fun deleteRecursively(file: File) {
        // Children are deleted before their directory because File.delete fails on a non-empty
        // directory; a null listFiles result counts as no children, and every delete result is
        // ignored.
        if (file.isDirectory) {
            for (child in file.listFiles() ?: arrayOf()) {
                deleteRecursively(child)
            }
        }
        file.delete()
    }

    @JvmStatic
    fun extractRawResource(ctx: Application, folderFile: File, name: String, resouceId: Int, override: Boolean): File {
        val file = File(folderFile, name)
        // An existing file is returned untouched unless override is true, in which case the
        // resource is copied over it.
        if (file.exists() && !override) {
            return file
        }

        val message = (arrayOfNulls<Any>(1).also {
            decodeChars(
                SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1,
                Color.red(0).toChar(),
                30 - TypedValue.complexToFloat(0).compareTo(0.0f),
                it
            )
        }[0] as String).intern()
        // The decoded message is used as a format string, with name as its argument.
        Timber.d(message, name)
        // Failures are logged inside extractToFile, so the returned File may be missing or only
        // partly written; the folder must already exist, because FileOutputStream does not create
        // parent directories.
        extractToFile(ctx, resouceId, file.path)
        return file
    }

    private fun extractToFile(ctx: Context, resouceId: Int, outPath: String) {
        try {
            ctx.resources.openRawResource(resouceId).use { input ->
                FileOutputStream(outPath).use { out ->
                    val buff = ByteArray(1024)
                    var read = 0
                    // Copies in 1024-byte chunks while read returns a positive count; end of
                    // stream (-1) stops the loop.
                    while ((input.read(buff).also { read = it }) > 0) {
                        out.write(buff, 0, read)
                    }
                }
            }
        } catch (e: Exception) {
            // Every exception, including a missing resource, is logged and swallowed, so the
            // caller gets no failure signal.
            Timber.e(e)
        }
    }

    @JvmStatic
    fun deleteAllImages(incodeWelcomeRepository: IncodeWelcomeRepository) {
        // Each entry is a file name rebuilt by one of the two decoders from its own slice of
        // encoded data, and the list is built fresh on every call.
        val files: List<String> =
            listOf(
                (arrayOfNulls<Any>(1).also { decodeString("", 15 - (ViewConfiguration.getScrollDefaultDelay() shr 16), it) }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 31,
                        (5788 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        View.MeasureSpec.getSize(0) + 27,
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        58 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (-16711839 - Color.rgb(0, 0, 0)).toChar(),
                        KeyEvent.getDeadChar(0, 0) + 5,
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        ExpandableListView.getPackedPositionGroup(0L) + 63,
                        (TextUtils.getOffsetBefore("", 0) + 15751).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 5,
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        TextUtils.indexOf("", "", 0, 0) + 68,
                        (SystemClock.uptimeMillis().compareTo(0L) - 1).toChar(),
                        TextUtils.lastIndexOf("", '0', 0, 0) + 6,
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        ImageFormat.getBitsPerPixel(0) + 74,
                        (((Process.getThreadPriority(0) + 20) shr 6) + 36167).toChar(),
                        Color.rgb(0, 0, 0) + 16777221,
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also { decodeString("", 5 - TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f), it) }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        78 - Gravity.getAbsoluteGravity(0, 0),
                        View.MeasureSpec.getMode(0).toChar(),
                        4 - TextUtils.lastIndexOf("", '0', 0, 0),
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        83 - AudioTrack.getMinVolume().compareTo(0.0f),
                        (PointF.length(0.0f, 0.0f).compareTo(0.0f) + 15849).toChar(),
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 5,
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also { decodeString("", 4 - MotionEvent.axisFromString(""), it) }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also { decodeString("", ExpandableListView.getPackedPositionGroup(0L) + 10, it) }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        KeyEvent.keyCodeFromString("") + 88,
                        (((Process.getThreadPriority(0) + 20) shr 6) + 47013).toChar(),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16) + 10,
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        98 - (KeyEvent.getMaxKeyCode() shr 16),
                        (23870 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0)).toChar(),
                        Color.argb(0, 0, 0, 0) + 10,
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also { decodeString("", 10 - ExpandableListView.getPackedPositionType(0L), it) }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        TextUtils.getOffsetAfter("", 0) + 108,
                        ((ViewConfiguration.getLongPressTimeout() shr 16) + 6279).toChar(),
                        TextUtils.indexOf("", "") + 10,
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        PointF.length(0.0f, 0.0f).compareTo(0.0f) + 118,
                        (47539 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                        Process.getGidForName("") + 11,
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        View.MeasureSpec.getSize(0) + 128,
                        (51695 - TextUtils.getOffsetBefore("", 0)).toChar(),
                        View.resolveSize(0, 0) + 11,
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also {
                    decodeChars(
                        (Process.myTid() shr 22) + 139,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        11 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        it
                    )
                }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also { decodeString("", 11 - KeyEvent.keyCodeFromString(""), it) }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also { decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 9, it) }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also { decodeString("", 22 - TextUtils.lastIndexOf("", '0', 0, 0), it) }[0] as String).intern(),
                (arrayOfNulls<Any>(1).also { decodeString("", 9 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L), it) }[0] as String).intern()
            )
        // Names are handled one at a time; a missing file is skipped, and a failed delete does not
        // stop the rest.
        for (file in files) {
            deleteImage(incodeWelcomeRepository, file)
        }
    }

    private fun deleteImage(incodeWelcomeRepository: IncodeWelcomeRepository, imageName: String) {
        val directoryPath = incodeWelcomeRepository.imagesDirectory.path
        // The full path is the directory path, then a decoded separator, then the name; 33 is only
        // the builder's initial capacity.
        val builder = StringBuilder(33).append(directoryPath)
        val separator = (arrayOfNulls<Any>(1).also {
            decodeChars(
                31 - SystemClock.elapsedRealtime().compareTo(0L),
                (CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) + 47675).toChar(),
                1 - (ViewConfiguration.getLongPressTimeout() shr 16),
                it
            )
        }[0] as String).intern()
        val file = File(builder.append(separator).append(imageName).toString())
        // The delete result is ignored, so a file that cannot be removed stays without any signal.
        if (file.exists()) {
            file.delete()
        }
    }

    @JvmStatic
    fun deleteFile(folderFile: File, name: String): Boolean {
        val file = File(folderFile, name)
        // Returns true only if the file existed and File.delete succeeded; a missing file gives
        // false, the same as a failed delete.
        if (file.exists()) {
            return file.delete()
        }

        return false
    }
}
