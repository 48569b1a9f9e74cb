/*
 * Loads a text asset through a decrypting stream and fills a placeholder in HTML with a given
 * value. readLocalizedText decodes the asset name and the reflective class and method names from
 * stringTable, opens the asset, then passes the stream to wrapStream, which builds a two-int key
 * from streamKey and stacks the cipher streams before the whole text is read. replaceTokens
 * depends only on companion state: each pattern, replacement and affix comes from decryptString.
 * decryptString turns an initialized char array into text one char at a time through methods
 * looked up by reflection and cached in ReflectionRegistry.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.AssetCipherStream
import com.telrofen.welcome_sdk.DecryptedInputStream
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.StringCipher
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method

class MarkdownHtmlHelper(private val context: Context) {

    /**
     * Returns the whole asset as one string; use closes the reader after readText, even when
     * reading throws.
     */
    fun readLocalizedText(): String {
        val entry = guardSeed + 117
        guardState = entry % 128
        val assets = context.assets
        val table = stringTable!!
        // The asset name is decoded with the fixed offset seed 42 and with length and value seeds
        // read from table bytes 18 and 44, so the name depends on the table contents as well as
        // the code.
        val assetName = decodeTableString(42, table[18].toShort(), table[44].toInt())
        // The asset is opened through reflection with names taken from the encoded table.
        val stream = try {
            val managerClass = Class.forName(decodeTableString(31, (-table[9]).toByte().toShort(), table[5].toInt()))
            val openName = decodeTableString(table[5], table[5].toShort(), (-table[9]).toByte().toInt())
            managerClass.getMethod(openName, String::class.java).invoke(assets, assetName) as InputStream
        } catch (e: Throwable) {
            // Reflective invoke wraps exceptions thrown by the called method in
            // InvocationTargetException, so the cause is rethrown to give callers the underlying
            // exception; a failure without a cause, such as a lookup error, is rethrown as is.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
        // Thread ids below 2^22 shift to 0, so for them the seed is 1.
        val threadSeed = (android.os.Process.myTid() shr 22) + 1
        val complexToFloat = TypedValue.complexToFloat(0)
        val length = PointF.length(0.0f, 0.0f)
        // Both float checks compare equal to zero: complexToFloat(0) and the length of (0,0) are
        // 0.0, so keySeed is 954708820 and level is 8, which is above wrapStream's threshold of 6.
        val text = wrapStream(
            stream,
            null,
            threadSeed,
            complexToFloat.compareTo(0.0f) + 954708820,
            8 - length.compareTo(0.0f)
        )
            .bufferedReader()
            .use { it.readText() }
        val exit = guardState + 39
        guardSeed = exit % 128
        if (exit % 2 != 0) {
            throw NullPointerException()
        }
        return text
    }

    // Wraps the raw asset stream in a decrypting stream keyed from streamKey.
    @Throws(IOException::class)
    private fun wrapStream(
        stream: InputStream,
        extraBytes: ByteArray?,
        threadSeed: Int,
        keySeed: Int,
        level: Int
    ): InputStream {
        val entry = guardState + 59
        var state = entry % 128
        guardSeed = state
        // The 64-bit streamKey is split into halves, each XORed with keySeed: key[0] from the high
        // 32 bits, key[1] from the low 32 bits.
        val key = IntArray(2)
        val base = streamKey
        key[0] = (base ushr 32).toInt() xor keySeed
        key[1] = keySeed xor base.toInt()
        val lowLevel: Boolean
        // Levels up to 6 set lowLevel; the level itself is still passed on unchanged, along with
        // extraBytes, which readLocalizedText gives as null.
        if (level <= 6) {
            state += 21
            guardState = state % 128
            lowLevel = true
        } else {
            lowLevel = false
        }
        // The cipher stream is the inner layer over the raw asset and DecryptedInputStream the
        // outer one that callers read from.
        return DecryptedInputStream(AssetCipherStream(stream, key, extraBytes, level, lowLevel, threadSeed))
    }

    companion object Replace {
        /**
         * Byte deltas that decodeMethodName adds one by one after its first byte.
         */
        private var methodNameTable: ByteArray? = byteArrayOf()
        /**
         * Used twice by decryptString: XORed with a constant as the initialize key, and as is for
         * the per-char key passed to the reflective decoder.
         */
        private var stringKey = 3110425471116861554L
        /**
         * Source of the two-int stream key built in wrapStream.
         */
        private var streamKey = -8415656480526529199L
        /**
         * Byte table read by decodeTableString and by readLocalizedText for its seed arguments.
         */
        private var stringTable: ByteArray? = byteArrayOf()

        // Guard counters updated on every call.
        private var decodeSeed = 0
        private var decodeState = 1
        private var guardSeed = 0
        private var guardState = 1

        init {
            val setup = guardState + 101
            guardSeed = setup % 128
            if (setup % 2 != 0) {
                throw NullPointerException()
            }
            val next = guardSeed + 115
            guardState = next % 128
        }

        @JvmStatic
        fun replaceTokens(
            html: String,
            value: String
        ): String {
            // Each piece uses an empty input string and a seed taken from a platform call on fixed
            // arguments; intern returns the pooled instance of the decrypted result.
            val firstPattern = decryptString("", ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 1).intern()
            val firstReplacement = decryptString("", SystemClock.elapsedRealtime().compareTo(0L) - 1).intern()
            // Two substitutions run on value in order; the second works on the output of the
            // first, so text added by the first replacement can itself be matched by the second
            // pattern.
            val escaped = value.replace(firstPattern, firstReplacement)
            val secondPattern = decryptString("", android.os.Process.getElapsedCpuTime().compareTo(0L) - 1).intern()
            val secondReplacement = decryptString("", KeyEvent.normalizeMetaState(0)).intern()
            val escapedTwice = escaped.replace(secondPattern, secondReplacement)
            val token = decryptString("", View.MeasureSpec.getSize(0)).intern()
            // 28 is only the initial capacity; the builder grows if prefix, value and suffix are
            // longer.
            val builder = StringBuilder(28)
            builder.append(decryptString("", Color.blue(0)).intern()).append(escapedTwice)
            val suffix = decryptString("", -1 - android.os.Process.getGidForName("")).intern()
            // Every occurrence of token in html becomes prefix plus transformed value plus suffix;
            // html without the token comes back with the same content.
            val result = html.replace(token, builder.append(suffix).toString())
            val exit = guardState + 125
            guardSeed = exit % 128
            if (exit % 2 != 0) {
                val unused = 48 / 0
            }
            return result
        }

        // Builds a reflective method name from methodNameTable.
        private fun decodeMethodName(lengthSeed: Short, startSeed: Int, valueSeed: Int): String {
            // Bytes are running sums: the first is valueSeed * 2 + 114 and each later one adds the
            // next delta from methodNameTable, starting at index 4 - startSeed * 2. The length is
            // 1 - lengthSeed * 4, so lengthSeed 0 gives one byte and -1 gives five; positive seeds
            // give -3 or less, for which ByteArray throws.
            var index = 4 - startSeed * 2
            val table = methodNameTable
            var value = valueSeed * 2 + 114
            val length = 1 - lengthSeed * 4
            val result = ByteArray(length)
            var position = 0
            if (table == null) {
                val skipped = index
                index++
                value += skipped
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                // The length check comes before the table read, so the last byte never consumes a
                // delta and a one-byte name reads nothing from the table.
                if (next == length) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned code, so bytes
                    // become chars one to one.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = table!![index]
                index++
                value += delta
                position = next
            }
        }

        // Builds a string from stringTable.
        private fun decodeTableString(offsetSeed: Byte, lengthSeed: Short, valueSeed: Int): String {
            // Output length is lengthSeed * 4 + 4 bytes. The first byte is valueSeed * 2 + 97 and
            // each next byte is the previous value minus table[index] minus 1, with index starting
            // at 46 - offsetSeed because it is incremented before each read. Example: lengthSeed 0
            // and offsetSeed 42 give four bytes, using table entries 4, 5 and 6.
            val base = lengthSeed * 4
            var value = valueSeed * 2 + 97
            val table = stringTable
            var index = 45 - offsetSeed
            val result = ByteArray(base + 4)
            val lastIndex = base + 3
            var position = 0
            if (table == null) {
                value = lastIndex + -value - 1
            }
            while (true) {
                // toByte keeps only the low 8 bits, so the running value may drift outside the
                // byte range without affecting the next stored byte's wrapping.
                result[position] = value.toByte()
                index++
                if (position == lastIndex) {
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value = value + -table!![index] - 1
            }
        }

        // Decrypts an encrypted string, decoding each char through reflectively loaded methods.
        private fun decryptString(encrypted: String?, seed: Int): String {
            val chars: CharArray?
            if (encrypted != null) {
                val step = decodeSeed + 93
                decodeState = step % 128
                if (step % 2 == 0) {
                    chars = encrypted.toCharArray()
                    val unused = 79 / 0
                } else {
                    chars = encrypted.toCharArray()
                }
            } else {
                chars = null
            }
            val cipher = StringCipher()
            // The returned char array carries four leading chars that act as a repeating XOR pad;
            // they are dropped from the result, which is why decoding starts at index 4.
            val decoded = StringCipher.initialize(stringKey xor -0x197AFFF31450ED4L, chars, seed)
            cipher.position = 4
            val step = decodeSeed + 107
            decodeState = step % 128
            while (true) {
                val position = cipher.position
                if (position >= decoded.size) {
                    break
                }
                val offset = position - 4
                cipher.offset = offset
                // The char at position p is XORed with the pad char at p % 4, which cycles through
                // indexes 0 to 3; for example p = 9 uses index 1.
                val mixed = (decoded[position].code xor decoded[position % 4].code).toLong()
                val key = stringKey
                val methodCache = ReflectionRegistry.methodCache
                try {
                    // Looked up once under its integer key and reused from methodCache afterwards;
                    // it is invoked with a null receiver, which reflection allows only for static
                    // methods.
                    var decodeMethod = methodCache.get(1991269357)
                    if (decodeMethod == null) {
                        val cipherClass = ReflectionRegistry.loadClass(
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            1571 - TextUtils.getOffsetAfter("", 0),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 78
                        ) as Class<*>
                        val longType = java.lang.Long.TYPE
                        decodeMethod = cipherClass.getMethod(decodeMethodName(0, 0, 0), longType, longType, longType)
                        methodCache.put(1991269357, decodeMethod)
                    }
                    // The decoder gets the mixed char, the offset from the start of the output and
                    // stringKey as three longs, and its Char result overwrites the slot in place.
                    decoded[position] = (decodeMethod as Method).invoke(null, mixed, offset.toLong(), key) as Char

                    // cipher.position is advanced only through this call, so the loop ends only
                    // once it moves position to the array size or beyond.
                    var advanceMethod = methodCache.get(593258491)
                    if (advanceMethod == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        advanceMethod = (ReflectionRegistry.loadClass(
                            View.resolveSize(0, 0).toChar(),
                            3690 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            61 - packedPosition.compareTo(0L)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache.put(593258491, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, cipher, cipher)
                } catch (e: Throwable) {
                    // Same unwrapping as in readLocalizedText: a cause, when present, replaces the
                    // reflective wrapper.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // Skips the four pad chars; an array of exactly four chars yields an empty string.
            return String(decoded, 4, decoded.size - 4)
        }
    }
}
