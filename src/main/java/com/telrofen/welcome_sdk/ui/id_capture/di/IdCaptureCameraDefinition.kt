/*
 * Koin definition object that produces an IncodeCamera for document analysis and requires a
 * DocumentAnalyzer passed as a definition parameter. The Context and LifecycleOwner come from the
 * scope and are handed, together with the analyzer, to IncodeCameraProvider. When no analyzer is
 * supplied, the error message prefix is rebuilt at run time by decryptString. decryptString
 * depends on the key table and key char set up in init, and on static methods found by reflection
 * and cached in ReflectionCache.methods. decodeString builds the names of those reflected methods,
 * and the counter fields are stepped modulo 128 along each path, where their parity selects
 * branches.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.lifecycle.LifecycleOwner
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.PairCipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.camera.IncodeCameraProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.error.DefinitionParameterException
import org.koin.ext.getFullName
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import java.lang.reflect.Method

internal object IdCaptureCameraDefinition : Lambda<IncodeCamera<DocumentAnalysisEvent>>(2),
    Function2<Scope, ParametersHolder, IncodeCamera<DocumentAnalysisEvent>> {

    /**
     * Byte source for decodeString's running sum, set to an empty array by initMethodNameBytes.
     */
    private var methodNameBytes: ByteArray? = null
    private var methodNameSeed: Int = 0
    /**
     * Cipher table that decryptString maps char by char through a reflected method before use.
     * Rows are width characters long, and width is derived from keyChar.
     */
    private var keyTable: CharArray? = null
    /**
     * Source of the table width: decryptString passes its code to the same reflected method and
     * uses the code of the returned char as the row length.
     */
    private var keyChar: Char = '\u0000'
    /**
     * decryptString updates these counters with % 128, which keeps them in 0..127, and their
     * parity picks branches there.
     */
    private var decryptCounterA: Int = 0
    private var decryptCounterB: Int = 0
    /**
     * Stepped modulo 128 in init and invoke.
     */
    private var invokeCounterA: Int = 0
    private var invokeCounterB: Int = 0

    /**
     * init must set methodNameBytes, keyTable and keyChar before any decryptString call, because
     * decryptString reads keyTable and keyChar and decodeString reads methodNameBytes.
     */
    init {
        initMethodNameBytes()
        decryptCounterA = 0
        decryptCounterB = 1
        invokeCounterA = 0
        invokeCounterB = 1
        initKeys()
        // invokeCounterB was just set to 1, so step is 52. invokeCounterA becomes 52, and the even
        // step skips the throw.
        val step = invokeCounterB + 51
        invokeCounterA = step % 128
        if (step % 2 != 0) {
            throw NullPointerException()
        }
    }

    /**
     * Context and LifecycleOwner are resolved before the analyzer parameter is checked, so a
     * missing scope binding fails first.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IncodeCamera<DocumentAnalysisEvent> {
        val step = invokeCounterB + 71
        invokeCounterA = step % 128
        val context = scope.get<Context>()
        val owner = scope.get<LifecycleOwner>()
        // getOrNull yields null when no DocumentAnalyzer was passed, which sends control to the
        // exception path below instead of building a camera.
        val analyzer: DocumentAnalyzer? = parameters.getOrNull(DocumentAnalyzer::class)
        if (analyzer != null) {
            val camera = IncodeCameraProvider.generateIncodeCamera(context, owner, analyzer)
            val next = invokeCounterA + 95
            invokeCounterB = next % 128
            return camera
        }
        // The message is the decrypted prefix, then the analyzer's fully qualified class name,
        // then a closing single quote.
        val builder = StringBuilder()
        // key is the byte that decryptString subtracts in the identical-pair and odd-tail cases,
        // and length is the number of chars it produces. Both are computed from platform calls
        // with constant arguments.
        val key = (77 - KeyEvent.normalizeMetaState(0)).toByte()
        val length = ImageFormat.getBitsPerPixel(0) + 26
        // decryptString writes its result into out[0], which is then cast to String and interned.
        val out = arrayOfNulls<Any>(1)
        decryptString(key, length, "", out)
        val message = builder.append((out[0] as String).intern())
            .append(DocumentAnalyzer::class.getFullName())
            .append('\'')
            .toString()
        // Reported as Koin's DefinitionParameterException, so the failure surfaces as a missing
        // parameter for this definition.
        throw DefinitionParameterException(message)
    }

    /**
     * Builds a byte array of count * 4 + 1 bytes as a running sum. The first byte is 121 - base,
     * and each later byte adds the next methodNameBytes entry, read from index start * 4 + 4
     * onward, to the previous value. The bytes are turned into a String through the
     * java.lang.String(byte[], hibyte) constructor with hibyte 0, so each byte becomes one char.
     * Every caller here passes count 0, so the loop returns after writing only the first byte and
     * never reads methodNameBytes.
     */
    private fun decodeString(base: Short, count: Int, start: Short): String {
        val bytes = methodNameBytes
        var value = 121 - base
        val last = count * 4
        var source = start * 4 + 4
        val decoded = ByteArray(last + 1)
        var target = 0
        // When no byte source is set, the start value is replaced by last + source, and source
        // advances by one.
        if (bytes == null) {
            value = last + source++
        }
        while (true) {
            decoded[target] = value.toByte()
            if (target == last) {
                return java.lang.String(decoded, 0).toString()
            }
            val b = bytes!![source]
            target++
            source++
            value = b + value
        }
    }

    private fun initMethodNameBytes() {
        methodNameBytes = byteArrayOf()
        methodNameSeed = 198
    }

    private fun initKeys() {
        keyTable = charArrayOf()
        keyChar = '\u3d25'
    }

    // Decodes an obfuscated string with a digraph cipher and stores it in out[0]
    private fun decryptString(key: Byte, length: Int, encoded: String?, out: Array<Any?>) {
        // chars is the input as a char array, or null when encoded is null.
        val chars: CharArray? = if (encoded != null) {
            val step = decryptCounterA + 101
            decryptCounterB = step % 128
            if (step % 2 == 0) {
                val converted = encoded.toCharArray()
                @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
                val unreachable = 48 / 0
                converted
            } else {
                encoded.toCharArray()
            }
        } else {
            null
        }
        // PairCipherState holds the pair index and the two chars set here, plus row and column
        // fields that are read after the reflective calls below.
        val state = PairCipherState()
        var table = keyTable
        // Each table char is replaced by the char returned from a static int-taking method. That
        // method is found by reflection on the first call and cached under -908312303, and the
        // mapped copy serves as the table from here on.
        if (table != null) {
            val tableLength = table.size
            val decoded = CharArray(tableLength)
            for (index in 0 until tableLength) {
                val step = decryptCounterA + 35
                decryptCounterB = step % 128
                val c = table[index]
                val value: Char
                try {
                    val args = arrayOf<Any?>(c.code)
                    val cache = ReflectionCache.methods
                    var method = cache.get(-908312303)
                    if (method == null) {
                        val first = Color.blue(0).toChar()
                        val second = 869 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val loaded = ReflectionCache.loadClass(
                            first, second,
                            80 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        method = loaded.getMethod(decodeString(8, 0, 0), Int::class.javaPrimitiveType)
                        cache.put(-908312303, method)
                    }
                    value = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Method.invoke wraps failures in InvocationTargetException, so the underlying
                    // cause is rethrown when there is one.
                    throw e.cause ?: e
                }
                decoded[index] = value
            }
            table = decoded
        }
        val width: Int
        try {
            // The same cached method maps keyChar. The code of the returned char becomes the row
            // width used in every row and column index below.
            val args = arrayOf<Any?>(keyChar.code)
            val cache = ReflectionCache.methods
            var method = cache.get(-908312303)
            if (method == null) {
                val loaded = ReflectionCache.loadClass(
                    TextUtils.indexOf("", "", 0).toChar(),
                    869 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    79 - View.getDefaultSize(0, 0)
                ) as Class<*>
                method = loaded.getMethod(decodeString(8, 0, 0), Int::class.javaPrimitiveType)
                cache.put(-908312303, method)
            }
            width = ((method as Method).invoke(null, *args) as Char).code
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val result = CharArray(length)
        val pairLength: Int
        if (length % 2 != 0) {
            val step = decryptCounterA + 9
            decryptCounterB = step % 128
            if (step % 2 == 0) {
                pairLength = length + 92
                result[pairLength] = (chars!![pairLength].code * key).toChar()
            } else {
                // The last char of an odd-length input has no partner. It is decoded alone by
                // subtracting key, and pairLength shrinks to the even prefix; for example, length
                // 7 decodes chars 0..5 in pairs and char 6 alone.
                pairLength = length - 1
                result[pairLength] = (chars!![pairLength].code - key).toChar()
            }
        } else {
            pairLength = length
        }
        // Pairs are processed two chars at a time, starting at index 0, until state.index reaches
        // pairLength.
        if (pairLength > 1) {
            state.index = 0
            while (true) {
                var position = state.index
                if (position >= pairLength) {
                    break
                }
                val step = decryptCounterB + 39
                decryptCounterA = step % 128
                state.firstChar = chars!![position]
                state.secondChar = if (step % 2 != 0) chars[position] else chars[position + 1]
                // A pair of identical chars skips the table: both chars simply have key
                // subtracted.
                if (state.firstChar == state.secondChar) {
                    result[position] = (state.firstChar.code - key).toChar()
                    position++
                    result[position] = (state.secondChar.code - key).toChar()
                } else {
                    val column: Int
                    try {
                        // A reflected static helper, cached under 543386533, receives the state
                        // and width and returns a column. Comparing that column with
                        // state.secondColumn chooses which of the cases below applies.
                        val args = arrayOf<Any?>(
                            state, state, width, state, state, width,
                            state, state, width, state, state, width, state
                        )
                        val cache = ReflectionCache.methods
                        var method = cache.get(543386533)
                        if (method == null) {
                            val first = (63047 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val loaded = ReflectionCache.loadClass(
                                first,
                                3196 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 64
                            ) as Class<*>
                            val name = decodeString(0, 0, 0)
                            val intType = Int::class.javaPrimitiveType
                            val types = arrayOf<Class<*>?>(
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java, Any::class.java, intType,
                                Any::class.java
                            )
                            method = loaded.getMethod(name, *types)
                            cache.put(543386533, method)
                        }
                        column = (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val secondColumn = state.secondColumn
                    // Matching column: a second reflected helper, cached under -1493086979, gives
                    // the first output index. The second index is secondRow * width +
                    // secondColumn; for example, width 5, secondRow 2 and secondColumn 3 give
                    // index 13.
                    if (column == secondColumn) {
                        val firstIndex: Int
                        try {
                            val args = arrayOf<Any?>(
                                state, state, width, width, state, state,
                                width, width, state, width, state
                            )
                            val cache = ReflectionCache.methods
                            var method = cache.get(-1493086979)
                            if (method == null) {
                                val first = ((ViewConfiguration.getLongPressTimeout() shr 16) + 23722).toChar()
                                val cpuTime = Process.getElapsedCpuTime()
                                val loaded = ReflectionCache.loadClass(
                                    first,
                                    (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 3345,
                                    (Process.myPid() shr 22) + 36
                                ) as Class<*>
                                val name = decodeString(3, 0, 0)
                                val intType = Int::class.javaPrimitiveType
                                val types = arrayOf<Class<*>?>(
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, Any::class.java, intType, intType,
                                    Any::class.java, intType, Any::class.java
                                )
                                method = loaded.getMethod(name, *types)
                                cache.put(-1493086979, method)
                            }
                            firstIndex = (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        val secondIndex = state.secondRow * width + state.secondColumn
                        val target = state.index
                        result[target] = table!![firstIndex]
                        result[target + 1] = table[secondIndex]
                        val next = decryptCounterA + 39
                        decryptCounterB = next % 128
                    } else {
                        // Same row: both columns move one step left with wraparound, and the
                        // shifted values are stored back into state. With width 5, column 0
                        // becomes (0 + 5 - 1) % 5 = 4 and column 3 becomes 2.
                        val firstRow = state.firstRow
                        val secondRow = state.secondRow
                        if (firstRow == secondRow) {
                            state.firstColumn = (state.firstColumn + width - 1) % width
                            val firstColumn = state.firstColumn
                            state.secondColumn = (secondColumn + width - 1) % width
                            val shiftedSecond = state.secondColumn
                            val target = state.index
                            result[target] = table!![firstRow * width + firstColumn]
                            result[target + 1] = table[secondRow * width + shiftedSecond]
                        } else {
                            // Different rows and columns: the pair swaps columns. The first output
                            // takes the first row with the second column, and the second output
                            // takes the second row with the first column.
                            val secondIndex = secondRow * width + state.firstColumn
                            val target = state.index
                            result[target] = table!![firstRow * width + secondColumn]
                            result[target + 1] = table[secondIndex]
                        }
                    }
                }
                // The index advances by 2 in every case, including the identical-char case, which
                // only moved its local position.
                state.index += 2
                val next = decryptCounterB + 105
                decryptCounterA = next % 128
            }
        }
        // Final step: every output char, including an odd tail, is XORed with 0x359a before the
        // String is stored in out[0].
        for (index in 0 until length) {
            result[index] = (result[index].code xor 0x359a).toChar()
        }
        out[0] = String(result)
    }
}
