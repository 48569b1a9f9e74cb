/*
 * Tracks screen changes from a flow by logging each emitted screen, sending a closed event for the
 * previously open screen if any, then an opened event for the new one, and storing it in the
 * shared reference. The log prefix comes from decryptValue, which writes its result into slot 0 of
 * a holder array. Companion fields are set when the class loads, and decryptValue resolves its
 * helper methods reflectively once, keeping them in ReflectionCache.methodCache for reuse.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ScreenName

import java.lang.reflect.Method
import java.nio.charset.StandardCharsets

import kotlin.jvm.internal.Ref
import kotlin.math.sign

import kotlinx.coroutines.flow.FlowCollector

import timber.log.Timber

/**
 * screenRef is shared with the code that creates this collector and holds the last screen emitted,
 * or null before the first emission.
 */
internal class IdCaptureActivityScreenCollector(private val screenRef: Ref.ObjectRef<ScreenName>,
                                                private val activity: IdCaptureActivity) : FlowCollector<ScreenName> {
    override suspend fun emit(value: ScreenName) {
        val builder = StringBuilder(41)
        // One-slot out-parameter: decryptValue stores its String at index 0, which the log call
        // below casts and interns.
        val messageHolder = arrayOfNulls<Any>(1)
        decryptValue("", (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                "",
                "", -1938390182 - TextUtils.indexOf("", '0', 0), messageHolder)
        Timber.Forest.d(builder.append((messageHolder[0] as String).intern()).append(value).toString())
        // Null only before the first emission, so the first screen produces an opened event
        // without a closed event.
        val valueToClose = screenRef.element
        if (valueToClose != null) {
            activity.sendScreenClosedEvent(valueToClose)
        }
        // The closed event goes out before the opened one, and the reference is updated last so
        // the next emission closes this screen; emitting the same screen twice sends closed then
        // opened for it.
        activity.sendScreenOpenedEvent(value)
        screenRef.element = value
    }

    companion object {
        /**
         * Byte table read by decodeString; initEncodedData sets it to an empty array, so it is
         * non-null after class load.
         */
        private var encodedBytes: ByteArray? = null
        private var encodedKey: Int = 0
        /**
         * Each of these three keys is XORed with the same 64-bit constant inside decryptValue's
         * per-character step.
         */
        private var longKey: Long = -2662760722521608861L
        private var intKey: Int = 1406180430
        private var charKey: Char = '\u9c4e'

        /**
         * Runs once when the companion loads, so the table and encodedKey are set before any call
         * can reach decodeString.
         */
        init {
            initEncodedData()
        }

        // Builds a short string from the encoded byte table, starting at i + 117.
        private fun decodeString(s: Short, b: Byte, i: Int): String {
            var index = i + 117
            val encoded = encodedBytes
            // Worked values: b = 0 gives offset 4 and s = 0 gives length 1, the case every call
            // shown here uses.
            var offset = 4 - b * 3
            val length = 1 - s * 2
            val result = ByteArray(length)
            var resultIndex = 0

            if (encoded == null) {
                index = -length + offset++
            }

            // Each pass writes the low byte of index and returns once length bytes exist,
            // otherwise subtracts the next table byte; with length 1 it returns after one byte and
            // never indexes the table.
            while (true) {
                result[resultIndex++] = index.toByte()
                if (resultIndex == length) {
                    return String(result, StandardCharsets.ISO_8859_1)
                }
                index = -encoded!![offset++].toInt() + index
            }
        }

        private fun initEncodedData() {
            encodedBytes = ByteArray(0)
            encodedKey = 190
        }

        // Decodes str into OCR_NAME[0]; each character is mixed through reflectively resolved helper methods.
        @Throws(Throwable::class)
        private fun `decryptValue`(lineSeparator: String?, charCompanionObjectChar: Char, str: String?, primaryPeriod: String?, navigatorType: Int, OCR_NAME: Array<Any?>) {
            val toCharArray5: CharArray = primaryPeriod!!.toCharArray()
            val toCharArray4: CharArray = str!!.toCharArray()
            val toCharArray: CharArray = lineSeparator!!.toCharArray()
            val cipherState = CipherState()
            val `charArray$1`: CharArray = CharArray(toCharArray5.size)
            val `charArray$2`: CharArray = CharArray(toCharArray.size)
            System.arraycopy(toCharArray5, 0, `charArray$1`, 0, toCharArray5.size)
            System.arraycopy(toCharArray, 0, `charArray$2`, 0, toCharArray.size)
            // Seed the key arrays: the first character of one is XORed with
            // charCompanionObjectChar, and navigatorType is added to the third character of the
            // other.
            `charArray$1`[0] = (`charArray$1`[0].toInt() xor charCompanionObjectChar.toInt()).toChar()
            `charArray$2`[2] = (`charArray$2`[2].toInt() + navigatorType).toChar()
            val `charArray$3`: CharArray = CharArray(toCharArray4.size)
            cipherState.index = 0
            while (cipherState.index < toCharArray4.size) {
                try {
                    val methodCache = ReflectionCache.methodCache
                    // Each helper is looked up once under a fixed cache key and reused; a lookup
                    // failure is thrown and rethrown by the catch below.
                    var primaryMethod = methodCache[-1905834742]
                    if (primaryMethod == null) {
                        val resolvedClass = ReflectionCache.resolveClass(((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                868 - MotionEvent.axisFromString(""),
                                SystemClock.elapsedRealtime().compareTo(0L).sign + 78) as Class<*>
                        primaryMethod = resolvedClass.getMethod(decodeString(0, 0, 2), Any::class.java)
                        methodCache[-1905834742] = primaryMethod
                    }
                    val primaryIndex = (primaryMethod as Method).invoke(null, cipherState) as Int
                    var secondaryMethod = methodCache[1808040764]
                    if (secondaryMethod == null) {
                        val resolvedClass = ReflectionCache.resolveClass(TextUtils.getTrimmedLength("").toChar(),
                                ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L).sign + 2044,
                                32 - TextUtils.getCapsMode("", 0, 0)) as Class<*>
                        secondaryMethod = resolvedClass.getMethod(decodeString(0, 0, 0), Any::class.java)
                        methodCache[1808040764] = secondaryMethod
                    }
                    val secondaryIndex = (secondaryMethod as Method).invoke(null, cipherState) as Int

                    // A key character chosen by index % 4 is scaled by 32718 and passed, with a
                    // character of the second key array, to the update helper along with
                    // cipherState.
                    val scaledChar = `charArray$1`[cipherState.index % 4].code * 32718
                    val pairedChar = `charArray$2`[primaryIndex]
                    var updateMethod = methodCache[1278871097]
                    if (updateMethod == null) {
                        val resolvedClass = ReflectionCache.resolveClass((ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                1812 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                34 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)) as Class<*>
                        updateMethod = resolvedClass.getMethod(decodeString(0, 0, 3), Any::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[1278871097] = updateMethod
                    }
                    (updateMethod as Method).invoke(null, cipherState, scaledChar, pairedChar.code)

                    val scaledSecondary = `charArray$1`[secondaryIndex].code * 32718
                    val secondaryChar = `charArray$2`[primaryIndex]
                    var mixMethod = methodCache[-1206062489]
                    if (mixMethod == null) {
                        val resolvedClass = ReflectionCache.resolveClass(KeyEvent.keyCodeFromString("").toChar(),
                                SystemClock.currentThreadTimeMillis().compareTo(-1L).sign + 70,
                                TextUtils.indexOf("", '0', 0) + 79) as Class<*>
                        mixMethod = resolvedClass.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache[-1206062489] = mixMethod
                    }
                    val mixedChar = (mixMethod as Method).invoke(null, scaledSecondary, secondaryChar.code) as Char

                    // Feeding results back into both key arrays makes each later character depend
                    // on the ones before it.
                    `charArray$2`[secondaryIndex] = mixedChar
                    val keyChar = cipherState.keyChar
                    `charArray$1`[secondaryIndex] = keyChar
                    val position = cipherState.index
                    // Output character: keyChar XOR the input character, then XORed with the three
                    // key fields after each is XORed with the constant and narrowed, truncated to
                    // a Char.
                    `charArray$3`[position] = ((keyChar.code xor toCharArray4[position].code).toLong()
                            xor (longKey xor 0xc5d785653d09c4eL)
                            xor (intKey.toLong() xor 0xc5d785653d09c4eL).toInt().toLong()
                            xor (charKey.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()).toInt().toChar()
                    cipherState.index = position + 1
                } catch (e: Throwable) {
                    // Unwrap reflective invocation failures.
                    throw e.cause ?: e
                }
            }
            // Reached only when every character succeeds; the output array becomes the String
            // handed back through slot 0.
            OCR_NAME[0] = String(`charArray$3`)
        }
    }
}
