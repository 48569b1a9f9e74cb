/*
 * Function reference bound to a Timber.Tree receiver; invoking it logs the given throwable through
 * the tree's e method. When the object is built, the reference's name and signature come from
 * decryptToArray, each from its own slice of encodedChars with a key worked out from platform
 * calls. decryptToArray works in two passes over one DecodeCursor. The first pass maps each
 * character through two cached reflective methods into longs, and the second turns those longs
 * into chars. In both passes a third cached method moves the cursor forward. The companion
 * counters are static and shared by all instances.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import timber.log.Timber

/**
 * The receiver passed here is the tree that logError casts and logs to.
 */
internal class CreateDelayedOnboardingEntry2(tree: Any?) :
    FunctionReferenceImpl(1, tree, Timber.Tree::class.java, referenceName(), referenceSignature(), 0),
    Function1<Throwable?, Any?> {

    private fun logError(error: Throwable?) {
        val step = invokeState + 3
        invokeStep = step % 128
        if (step % 2 == 0) {
            (receiver as Timber.Tree).e(error)
            4 / 0
        } else {
            (receiver as Timber.Tree).e(error)
        }
    }

    /**
     * Counter trace from the initial state: invokeStep becomes 9, logError sets it to 3, and
     * invokeState ends at (3 + 85) % 128 = 88.
     */
    override fun invoke(p1: Throwable?) {
        val step = invokeState + 9
        invokeStep = step % 128
        logError(p1)
        val next = invokeStep + 85
        invokeState = next % 128
    }

    companion object {
        private var keyBytes: ByteArray? = null
        private var seed: Int = 0
        private var decodeState = 0
        private var decodeStep = 0
        private var invokeState = 0
        private var invokeStep = 0
        private var encodedChars: CharArray = charArrayOf()
        private var cipherKey = 0L

        init {
            initKeys()
            decodeState = 0
            decodeStep = 1
            invokeState = 0
            invokeStep = 1
            encodedChars = charArrayOf()
            cipherKey = -1125203811365787042L
        }

        private fun initKeys() {
            keyBytes = byteArrayOf()
            seed = 17
        }

        private fun referenceName(): String {
            // The length comes from the mirror of '0' subtracted from 49; the key and start come
            // from platform calls.
            val length = 49 - AndroidCharacter.getMirror('0').code
            val key = (17517 - Drawable.resolveOpacity(0, 0)).toChar()
            val start = View.MeasureSpec.getMode(0)
            val output = arrayOfNulls<Any>(1)
            decryptToArray(length, key, start, output)
            return (output[0] as String).intern()
        }

        private fun referenceSignature(): String {
            // A double-tap timeout below 65536 ms shifts to 0, which gives length 25. The indexOf
            // call returns 0, so the key is 27056.
            val length = 25 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val key = (27056 - TextUtils.indexOf("", "", 0, 0)).toChar()
            val pointLength = PointF.length(0.0f, 0.0f)
            // This turns the sign of the point length into -1, 0 or 1; a zero length gives start
            // 1.
            val start = 1 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
            val output = arrayOfNulls<Any>(1)
            decryptToArray(length, key, start, output)
            return (output[0] as String).intern()
        }

        // Rebuilds a name from the key bytes as single-byte characters.
        private fun decodeString(index: Byte, shift: Byte, length: Byte): String {
            val source = keyBytes
            // For example, shift -1 gives a 4-byte result with end 3. After the first byte, each
            // byte adds the next key byte to the previous value.
            var value = length * 2 + 98
            var position = index * 2 + 4
            val scaled = shift * 3
            val result = ByteArray(1 - scaled)
            val end = 0 - scaled
            var written = 0
            // With null keyBytes, position and the start value are adjusted. Any read after the
            // first byte would then dereference null.
            if (source == null) {
                position++
                value = end + value
            }
            while (true) {
                result[written] = value.toByte()
                if (written == end) {
                    return String(CharArray(result.size) { (result[it].toInt() and 0xFF).toChar() })
                }
                val next = source!![position]
                written++
                position++
                value = next + value
            }
        }

        // Maps each encoded char through reflectively loaded transforms, then builds the string.
        private fun decryptToArray(length: Int, key: Char, start: Int, output: Array<Any?>) {
            val cursor = DecodeCursor()
            // The first pass holds intermediate longs so that the second pass can narrow them to
            // chars.
            val values = LongArray(length)
            // Both passes share the cursor, so its index is reset to 0 before each one.
            cursor.index = 0
            while (true) {
                val index = cursor.index
                if (index >= length) {
                    break
                }
                val step = decodeState + 43
                decodeStep = step % 128
                // The read is at start + index, so start + length must lie within encodedChars.
                val encodedChar = encodedChars[start + index]
                val mapped = try {
                    val args = arrayOf<Any?>(encodedChar.code)
                    var method = ReflectiveLoader.methodCache[-466585273]
                    if (method == null) {
                        method = (ReflectiveLoader.loadClass(
                            View.MeasureSpec.getMode(0).toChar(),
                            369 - View.combineMeasuredStates(0, 0), (android.os.Process.myPid() shr 22) + 75
                        ) as Class<*>).getMethod("", java.lang.Integer.TYPE)
                        ReflectiveLoader.methodCache[-466585273] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The transform gets the mapped value, the cursor position, cipherKey and the
                // key's char code.
                val position = cursor.index.toLong()
                val cipher = cipherKey
                val transformed = try {
                    val args = arrayOf<Any?>(mapped, position, cipher, key.code)
                    var method = ReflectiveLoader.methodCache[1534712855]
                    if (method == null) {
                        val loaded = ReflectiveLoader.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(),
                            595 - (KeyEvent.getMaxKeyCode() shr 16),
                            74 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>
                        val longType = java.lang.Long.TYPE
                        method = loaded.getMethod("", longType, longType, longType, java.lang.Integer.TYPE)
                        ReflectiveLoader.methodCache[1534712855] = method
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = transformed
                // The loop depends on this call to advance cursor.index, since nothing else here
                // changes it.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectiveLoader.methodCache[-1192969669]
                    if (method == null) {
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val loaded = ReflectiveLoader.loadClass(
                            (52110 - currentThreadTimeMillis.compareTo(-1L)).toChar(),
                            Color.blue(0) + 3419, ImageFormat.getBitsPerPixel(0) + 53
                        ) as Class<*>
                        // The method name comes from decodeString, using a shift taken from the
                        // second key byte.
                        val nameShift = (keyBytes!![1] - 1).toByte()
                        method = loaded.getMethod(
                            decodeString(nameShift, nameShift, nameShift), Any::class.java, Any::class.java
                        )
                        ReflectiveLoader.methodCache[-1192969669] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (true) {
                val index = cursor.index
                if (index >= length) {
                    output[0] = String(chars)
                    return
                }
                val step = decodeStep + 31
                decodeState = step % 128
                // toInt().toChar() keeps only the low 16 bits of each transformed long.
                chars[index] = values[index].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    // The first pass stores this method under the same cache key, so this lookup
                    // normally finds it already cached.
                    var method = ReflectiveLoader.methodCache[-1192969669]
                    if (method == null) {
                        val classKey = (android.os.Process.getGidForName("") + 52110).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val loaded = ReflectiveLoader.loadClass(
                            classKey,
                            3420 - elapsedCpuTime.compareTo(0L),
                            -16777164 - Color.rgb(0, 0, 0)
                        ) as Class<*>
                        val nameShift = (keyBytes!![1] - 1).toByte()
                        method = loaded.getMethod(
                            decodeString(nameShift, nameShift, nameShift), Any::class.java, Any::class.java
                        )
                        ReflectiveLoader.methodCache[-1192969669] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
    }
}
