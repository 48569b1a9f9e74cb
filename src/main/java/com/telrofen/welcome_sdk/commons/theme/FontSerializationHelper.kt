/*
 * Turns a font resource name into a Compose Font by looking up its resource identifier in the
 * app's own package, and reports a ResourceFont's entry name. The resource type passed to
 * getIdentifier and the error-message text are not literals: getFont asks the companion's
 * decodeString for them, and it writes each result into slot 0 of a one-element array.
 * decodeString rebuilds characters from a substitution table and a shift value. Its per-character
 * transform and cursor stepping run through methods found by reflection and cached in
 * ReflectionRegistry.methodCache. The companion holds shared mutable counters and tables that its
 * init block sets on first access, before any decode runs.
 */
package com.telrofen.welcome_sdk.commons.theme

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionRegistry
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.ResourceFont
import androidx.compose.ui.text.font.FontWeight
import java.lang.reflect.Method

class FontSerializationHelper constructor(
    private val context: Context
) {

    /**
     * Returns the bare entry name of resource.resId from the context's resources; the counter
     * updates around the lookup do not change the returned value, and an unknown id makes
     * getResourceEntryName throw Resources.NotFoundException.
     */
    fun resourceName(resource: ResourceFont): String {
        val i = recognitionIndex + 61
        maskIndex = i % 128
        val resourceName = context.resources.getResourceEntryName(resource.resId)
        val i2 = recognitionIndex + 39
        maskIndex = i2 % 128
        return resourceName
    }

    /**
     * Resolves dependencyName in context.packageName under a decoded resource type and wraps the
     * identifier in a Font, passing the weight only when one is given; getIdentifier returns 0 for
     * a missing resource, and that case throws IllegalArgumentException with a message of decoded
     * prefix + dependencyName + decoded suffix.
     */
    @Throws(IllegalArgumentException::class)
    fun getFont(
        dependencyName: String,
        fontWeight: FontWeight? = null
    ): Font {
        val resources = context.resources
        // For any key-repeat timeout below 65536 the shift yields 0, so typeIndex is 127 (0 +
        // 127).
        val typeIndex = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 127
        val typeName = arrayOfNulls<Any>(1)
        // decodeString returns nothing; the decoded type name is read back from typeName[0], and
        // the cast below relies on a String having been stored there.
        decodeString("", null, null, typeIndex, typeName)
        val identifier = resources.getIdentifier(dependencyName, (typeName[0] as String).intern(), context.packageName)
        // A non-zero identifier means the resource exists under that name and type.
        if (identifier != 0) {
            val p = recognitionIndex + 97
            var q = p % 128
            maskIndex = q
            val defaultsMask: Int
            val weight: FontWeight?
            if (fontWeight != null) {
                q += 87
                recognitionIndex = q % 128
                defaultsMask = 12
                weight = fontWeight
            } else {
                weight = null
                defaultsMask = 14
            }
            return if (weight != null) Font(identifier, weight) else Font(identifier)
        }
        val builder = StringBuilder(103)
        // The sign of the packed position picks prefixIndex: negative gives 126 - (-1) = 127, zero
        // gives 126, positive gives 125.
        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
        val prefixIndex = 126 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
        val prefix = arrayOfNulls<Any>(1)
        decodeString("", null, null, prefixIndex, prefix)
        // The message is built as decoded prefix, then the requested name, then a decoded suffix,
        // so the caller sees which name failed.
        builder.append((prefix[0] as String).intern()).append(dependencyName)
        val suffixIndex = 126 - MotionEvent.axisFromString("")
        val suffix = arrayOfNulls<Any>(1)
        decodeString("", null, null, suffixIndex, suffix)
        val message = builder.append((suffix[0] as String).intern()).toString()
        throw IllegalArgumentException(message)
    }

    companion object {
        /**
         * callCounter and callIndex are rolling values kept modulo 128 that decodeString updates
         * on each call.
         */
        private var callCounter = 0
        /**
         * maskIndex and recognitionIndex are the counters that the outer-class methods and the
         * init block update modulo 128.
         */
        private var maskIndex = 0
        private var recognitionIndex = 0

        /**
         * Bytes that buildLookupName adds one by one to build a method name; a name of one
         * character never reads them.
         */
        private var keyBytes: ByteArray? = null
            private set
        /**
         * Only the low two bits are used, to pick the arguments of buildLookupName when the
         * cursor-advancing method is looked up.
         */
        private var lookupSeed = 0
        /**
         * Table that every decoded character is read from, after it has been remapped one char at
         * a time through a reflected method.
         */
        private var substitutionTable: CharArray? = null
            private set
        /**
         * Value handed to a reflected method whose Int result is subtracted from every decoded
         * character.
         */
        private var shiftKey = 0
        /**
         * useBytes is checked first, so while it is true the char-based and int-based branches of
         * decodeString are not reached.
         */
        private var useChars: Boolean = false
        private var useBytes: Boolean = false
        private var callIndex = 0

        private fun initKeyBytes() {
            keyBytes = ByteArray(0)
            // 181 has low bits 01, so lookupSeed and 3 is 1, which gives b = 1 and b1 = 0 in the
            // cursor lookups.
            lookupSeed = 181
        }

        private fun initTables() {
            substitutionTable = CharArray(0)
            // The literal is outside the Int range, so toInt keeps its low 32 bits and gives
            // 2661644329 - 4294967296 = -1633322967.
            shiftKey = 2661644329.toInt()
            useChars = true
            useBytes = true
        }

        /**
         * Setting lookupSeed to 0 first is overwritten by initKeyBytes, leaving 181. With
         * recognitionIndex set to 1, i is 28 and maskIndex becomes 28; 28 is even, so the
         * NullPointerException is not thrown.
         */
        init {
            lookupSeed = 0
            initKeyBytes()
            callCounter = 0
            callIndex = 1
            maskIndex = 0
            recognitionIndex = 1
            initTables()
            val i = recognitionIndex + 27
            maskIndex = i % 128
            if (i % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Builds a reflective method name from the key bytes
        private fun buildLookupName(
            shiftIdx: Short,
            mask: Byte,
            length: Short
        ): String {
            val keys = keyBytes
            // Builds a string of length*2+1 bytes: the first is 104 - shiftIdx*2, and each next
            // one adds keyBytes[pos], starting at pos = mask*4+4. Bytes wrap on toByte, and
            // ISO-8859-1 maps each byte to the char with the same unsigned value.
            var current = 104 - shiftIdx * 2
            var pos = mask * 4 + 4
            val lengthInt = length * 2 + 1
            val resultBytes = ByteArray(lengthInt)
            if (keys == null) {
                current = pos + lengthInt
                pos++
            }
            var i = 0
            while (true) {
                resultBytes[i] = current.toByte()
                // The return comes before any key read, so lengthInt 1 yields a single character.
                // Example: the call with (1, 0, 0) gives current 102, pos 4, one byte 102, and
                // keyBytes is never indexed.
                if (++i == lengthInt) {
                    return String(resultBytes, Charsets.ISO_8859_1)
                }
                val key = keys!![pos]
                pos++
                current += key
            }
        }

        // Decodes an obfuscated string into result[0]
        private fun decodeString(
            shifted: String?,
            originalOrder: String?,
            input: IntArray?,
            resultIndex: Int,
            result: Array<Any?>
        ) {
            val base = callCounter
            callIndex = (base + 11) % 128
            val substitutionChars: CharArray? = if (originalOrder != null) {
                callIndex = (base + 55) % 128
                originalOrder.toCharArray()
            } else {
                null
            }
            // shifted is read as ISO-8859-1 bytes. When step is odd the conversion runs and a
            // NullPointerException follows; with callIndex 11, step is 120, which is even.
            val permutationBytes: ByteArray? = if (shifted != null) {
                val step = callIndex + 109
                callCounter = step % 128
                if (step % 2 != 0) {
                    shifted.toByteArray(Charsets.ISO_8859_1)
                    throw NullPointerException()
                }
                shifted.toByteArray(Charsets.ISO_8859_1)
            } else {
                null
            }
            // The cursor holds position and length for the walk; in the byte and char branches it
            // is moved only by the reflected call.
            val cursor = DecodeCursor()
            var table = substitutionTable
            // Each table char is replaced by the result of a reflected static method taking its
            // code as an int. That method is resolved once and kept in methodCache under a fixed
            // key, so later calls skip the lookup. An empty table runs the loop zero times and
            // yields an empty array.
            if (table != null) {
                val length = table.size
                val decoded = CharArray(length)
                callCounter = (callIndex + 51) % 128
                for (i in 0 until length) {
                    val c = table[i]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[1031906840]
                        if (method == null) {
                            val kind = Drawable.resolveOpacity(0, 0).toChar()
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = (ReflectionRegistry.resolveClass(kind,
                                (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 70,
                                78 - TextUtils.indexOf("", "", 0, 0)) as Class<*>).getMethod("", Integer.TYPE)
                            cache[1031906840] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException from Method.invoke so the
                        // underlying exception is rethrown; a throwable without a cause is
                        // rethrown as is.
                        throw e.cause ?: e
                    }
                    decoded[i] = charValue
                }
                table = decoded
            }

            val shift = shiftKey
            val intValue = try {
                val args = arrayOf<Any?>(shift)
                val cache = ReflectionRegistry.methodCache
                var method = cache[-1746523774]
                if (method == null) {
                    val registryClass = ReflectionRegistry.resolveClass(View.resolveSizeAndState(0, 0, 0).toChar(),
                        Color.blue(0) + 3019, -16777171 - Color.rgb(0, 0, 0)) as Class<*>
                    val b: Byte = 0
                    val b1: Byte = b
                    // buildLookupName(0, 0, 0) returns one character of code 104, since a length
                    // of 0 gives lengthInt 1.
                    method = registryClass.getMethod(buildLookupName(b.toShort(), b1, b1.toShort()), Integer.TYPE)
                    cache[-1746523774] = method
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // Output position p reads permutationBytes[length-1-p], so the input is consumed in
            // reverse. Example: with length 3, position 0 reads index 2. The signed byte plus
            // resultIndex indexes the table, and intValue is subtracted from that char. The loop
            // ends only when the reflected call advances cursor.position to length.
            if (useBytes) {
                callIndex = (callCounter + 107) % 128
                cursor.length = permutationBytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var end = cursor.length
                    if (position >= end) {
                        result[0] = String(decoded)
                        return
                    }
                    end--
                    decoded[position] = (table!![permutationBytes[end - position] + resultIndex].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-1236962569]
                        if (method == null) {
                            val cursorClass = ReflectionRegistry.resolveClass((Process.getGidForName("") + 1).toChar(),
                                TextUtils.lastIndexOf("", '0', 0) + 1813,
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 34) as Class<*>
                            // The cursor-advancing method is resolved once and shared with the
                            // char branch under the same cache key.
                            val b = (lookupSeed and 3).toByte()
                            val b1 = (b - 1).toByte()
                            method = cursorClass.getMethod(buildLookupName(b.toShort(), b1, b1.toShort()), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Same reversed walk over originalOrder's chars, except resultIndex is subtracted from
            // the char code before the table is indexed.
            if (useChars) {
                cursor.length = substitutionChars!!.size
                val decoded = CharArray(cursor.length)
                cursor.position = 0
                while (true) {
                    val position = cursor.position
                    var end = cursor.length
                    if (position >= end) {
                        result[0] = String(decoded)
                        return
                    }
                    end--
                    decoded[position] = (table!![substitutionChars[end - position].code - resultIndex].code - intValue).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[-1236962569]
                        if (method == null) {
                            val kind = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                            val classIndex = 1812 - TextUtils.getOffsetAfter("", 0)
                            val complexToFloat = TypedValue.complexToFloat(0)
                            val cursorClass = ReflectionRegistry.resolveClass(kind, classIndex,
                                34 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)) as Class<*>
                            val b = (lookupSeed and 3).toByte()
                            val b1 = (b - 1).toByte()
                            method = cursorClass.getMethod(buildLookupName(b.toShort(), b1, b1.toShort()), Any::class.java, Any::class.java)
                            cache[-1236962569] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Int-array branch, reached only when both flags are false; here the position is
            // advanced directly instead of through reflection.
            cursor.length = input!!.size
            val decoded = CharArray(cursor.length)
            cursor.position = 0
            while (true) {
                var position = cursor.position
                var end = cursor.length
                if (position >= end) {
                    break
                }
                end--
                decoded[position] = (table!![input[end - position] - resultIndex].code - intValue).toChar()
                position++
                cursor.position = position
            }
            result[0] = String(decoded)
        }
    }
}
