/*
 * Wraps a face-detection kit obtained from RecogManager behind the IFaceDetector interface. detect
 * runs the kit on a bitmap at a fixed 0.95 threshold and returns the faces it found, or an empty
 * list when the kit rejects the input or fails while processing. Each result is logged through
 * Timber with its elapsed time and face count, and the first face is logged too. The log texts are
 * rebuilt at run time by decode from a character table and an integer key, both reached through
 * reflective methods whose Method objects are cached in MethodCache. All instances share the
 * companion's counters, which every call moves forward modulo 128.
 */
package com.telrofen.welcome_sdk.commons.face_detection.impl

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Keep
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.IdFaceDetectorKit
import com.telrofen.recogkitandroid.RecogKitInvalidInputException
import com.telrofen.recogkitandroid.RecogKitProcessException
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.commons.RecogManager
import com.telrofen.welcome_sdk.commons.face_detection.IFaceDetector
import java.lang.reflect.Method
import java.util.ArrayList
import javax.inject.Inject
import timber.log.Timber

/**
 * Kept whole through shrinking, because its members are reached by name and through reflection,
 * not only through direct references.
 */
@Keep
class IncodeIdFaceDetector @Inject constructor(
    manager: RecogManager
) : IFaceDetector {

    /**
     * Kotlin runs initializers in the order they are declared, so this log call runs before
     * idFaceDetectorKit is assigned. It does not read that field. The companion init finishes
     * first, so decode already has its table, key and flags.
     */
    init {
        Timber.d(decode("", null, null, (Process.myTid() shr 22) + 127).intern())
    }

    /**
     * Null when the manager has no kit. isOperational reports that case, and detect cannot produce
     * faces without a kit.
     */
    private val idFaceDetectorKit: IdFaceDetectorKit? = manager.idFaceDetectorKit

    companion object {
        /**
         * Minimum confidence passed to the kit; detections the kit scores below it are not
         * returned.
         */
        const val INCODE_FACE_DETECTOR_THRESHOLD = 0.95f

        /**
         * keyBytes and seedValue are set once by initKeyBytes. decodeName reads keyBytes, and
         * decode reads its fourth entry when it builds reflective method names.
         */
        private var keyBytes: ByteArray? = null
        private var seedValue: Int = 0

        // Counters that select between equivalent branches.
        private var decodeCounter = 0
        /**
         * Each counter pair is updated as (other + constant) % 128, so the values stay in 0..127.
         * The parity of the sum chooses between branches.
         */
        private var decodeCounterShadow = 0
        private var detectCounter = 0
        private var detectCounterShadow = 0

        private var charTable: CharArray? = null
        private var keyInt: Int = 0
        private var flagA: Boolean = false
        private var flagB: Boolean = false

        /**
         * initKeyBytes has to run before initValues and before the first decode, because decode
         * reads keyBytes, charTable, keyInt and both flags.
         */
        init {
            initKeyBytes()
            decodeCounter = 0
            decodeCounterShadow = 1
            detectCounter = 0
            detectCounterShadow = 1
            initValues()
            val round = detectCounterShadow + 15
            detectCounter = round % 128
            if (round % 2 != 0) {
                15 / 0
            }
        }

        private fun initKeyBytes() {
            keyBytes = byteArrayOf()
            seedValue = 11
        }

        private fun initValues() {
            charTable = charArrayOf()
            keyInt = -1633322917
            flagA = true
            flagB = true
        }

        // Builds a method name from the key bytes.
        private fun decodeName(seed: Int, start: Short, count: Byte): String {
            // Reading begins at start + 5, since position is advanced before the first read. The
            // output has count * 4 + 1 bytes.
            var position = start + 4
            val last = count * 4
            val source = keyBytes
            // Each output byte is the running sum of this start value and the key bytes read so
            // far. For example, seed 2 gives 100 for the first byte, then 100 + keyBytes[start +
            // 5] for the second.
            var value = 104 - seed * 2
            val out = ByteArray(last + 1)
            var index = 0
            // When count is 0, the loop returns after writing a single byte and never reads
            // source.
            if (source == null) {
                value += last
            }
            while (true) {
                out[index] = value.toByte()
                position++
                if (index == last) {
                    // Masking with 0xff maps each byte to a char in the range 0..255, not to a
                    // negative code.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }
                index++
                value = source!![position] + value
            }
        }

        // Rebuilds a string from the character table and one of the encoded inputs.
        private fun decode(encodedBytes: String?, encodedChars: String?, encodedInts: IntArray?, offset: Int): String {
            // The parity of this round picks how the chars input is converted, and the result also
            // feeds the shadow counter used by the later rounds.
            val round = decodeCounter + 21
            decodeCounterShadow = round % 128
            val chars: CharArray? = if (round % 2 == 0) {
                45 / 0
                encodedChars?.toCharArray()
            } else {
                encodedChars?.toCharArray()
            }
            val bytes: ByteArray? = encodedBytes?.toByteArray(charset(""))
            val cursor = DecodeCursor()
            // When a table exists, each entry is passed through a reflective char mapping into a
            // fresh array, so the shared charTable is never overwritten.
            var table = charTable
            if (table != null) {
                val tableRound = decodeCounter + 49
                decodeCounterShadow = tableRound % 128
                val length = table.size
                val mapped = CharArray(length)
                // An even round starts the mapping at index 1, which leaves entry 0 of the mapped
                // table as the zero char.
                var index = if (tableRound % 2 == 0) 1 else 0
                while (index < length) {
                    val stepRound = decodeCounterShadow + 63
                    decodeCounter = stepRound % 128
                    if (stepRound % 2 != 0) {
                        val charValue: Char = try {
                            val args = arrayOf<Any?>(table[index].code)
                            val cache = MethodCache.cache
                            // The Method is resolved once under the fixed cache key 1031906840.
                            // Both branches use the same key, so whichever branch resolves it
                            // first supplies it to the other.
                            var method = cache.get(1031906840)
                            if (method == null) {
                                method = (MethodCache.resolveClass(
                                    (Process.myTid() shr 22).toChar(),
                                    71 - TextUtils.getOffsetAfter("", 0),
                                    77 - TextUtils.indexOf("", '0')
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache.put(1031906840, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            // Reflective invocation wraps a thrown exception in
                            // InvocationTargetException. Rethrowing the cause lets callers see the
                            // original exception.
                            throw e.cause ?: e
                        }
                        mapped[index] = charValue
                        index = index ushr 1
                        continue
                    }
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(table[index].code)
                        val cache = MethodCache.cache
                        var method = cache.get(1031906840)
                        if (method == null) {
                            method = (MethodCache.resolveClass(
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                71 - ((Process.getThreadPriority(0) + 20) shr 6),
                                MotionEvent.axisFromString("") + 79
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache.put(1031906840, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                    index++
                }
                table = mapped
            }
            // The integer key is derived from keyInt through a cached reflective method and is
            // subtracted from every output char below.
            val key: Int = try {
                val args = arrayOf<Any?>(keyInt)
                val cache = MethodCache.cache
                var method = cache.get(-1746523774)
                if (method == null) {
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val length = PointF.length(0.0f, 0.0f)
                    val owner = MethodCache.resolveClass(
                        (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar(),
                        3019 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        KeyEvent.getDeadChar(0, 0) + 45
                    ) as Class<*>
                    val nameByte = keyBytes!![3]
                    method = owner.getMethod(
                        decodeName((nameByte + 1).toByte().toInt(), nameByte.toShort(), (nameByte + 1).toByte()),
                        Int::class.javaPrimitiveType
                    )
                    cache.put(-1746523774, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The branches are tried in order: the byte path first, then the char path, then the
            // int array path. initValues leaves flagB true, so the byte path is taken unless flagB
            // is later cleared.
            if (flagB) {
                cursor.length = bytes!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val position = cursor.index
                    var end = cursor.length
                    if (position >= end) {
                        return String(out)
                    }
                    end--
                    out[position] = (table!![bytes[end - position] + offset].code - key).toChar()
                    try {
                        // The loop advances only through this reflective call on the cursor. It
                        // stops once cursor.index reaches cursor.length.
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = MethodCache.cache
                        var method = cache.get(-1236962569)
                        if (method == null) {
                            val capsMode = TextUtils.getCapsMode("", 0, 0).toChar()
                            val classIndex = 1812 - Color.argb(0, 0, 0, 0)
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val owner = MethodCache.resolveClass(
                                capsMode, classIndex,
                                35 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                            ) as Class<*>
                            val nameByte = keyBytes!![3]
                            method = owner.getMethod(
                                decodeName((-nameByte).toByte().toInt(), nameByte.toShort(), (nameByte + 1).toByte()),
                                Any::class.java, Any::class.java
                            )
                            cache.put(-1236962569, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            if (flagA) {
                cursor.length = chars!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                val charsRound = decodeCounterShadow + 107
                decodeCounter = charsRound % 128
                while (true) {
                    val position = cursor.index
                    var end = cursor.length
                    if (position >= end) {
                        return String(out)
                    }
                    end--
                    out[position] = (table!![chars[end - position].code - offset].code - key).toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = MethodCache.cache
                        var method = cache.get(-1236962569)
                        if (method == null) {
                            val owner = MethodCache.resolveClass(
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                KeyEvent.normalizeMetaState(0) + 1812,
                                34 - View.MeasureSpec.makeMeasureSpec(0, 0)
                            ) as Class<*>
                            val nameByte = keyBytes!![3]
                            method = owner.getMethod(
                                decodeName((-nameByte).toByte().toInt(), nameByte.toShort(), (nameByte + 1).toByte()),
                                Any::class.java, Any::class.java
                            )
                            cache.put(-1236962569, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // This path moves its own local position instead of relying on a cursor call, and it
            // also reads the int array from its end.
            var position = 0
            cursor.length = encodedInts!!.size
            val out = CharArray(cursor.length)
            while (true) {
                cursor.index = position
                position = cursor.index
                var end = cursor.length
                if (position >= end) {
                    break
                }
                end--
                out[position] = (table!![encodedInts[end - position] - offset].code - key).toChar()
                position++
            }
            return String(out)
        }
    }

    override fun detect(bitmap: Bitmap): ArrayList<Face> {
        // Wall-clock times taken before and after detection give the duration passed to the first
        // log call.
        val startTime = System.currentTimeMillis()
        var faces: ArrayList<Face> = ArrayList()
        try {
            // A null kit makes !! throw a NullPointerException. Neither catch handles it, so it
            // reaches the caller.
            val detected: ArrayList<Face> = idFaceDetectorKit?.detect(bitmap, INCODE_FACE_DETECTOR_THRESHOLD)!!
            val round = detectCounter + 41
            detectCounterShadow = round % 128
            faces = detected
        } catch (e: RecogKitInvalidInputException) {
            Timber.e(e)
        } catch (e: RecogKitProcessException) {
            Timber.e(e)
        }
        val endTime = System.currentTimeMillis()
        // The rebuilt message is formatted with the duration in milliseconds and the face count.
        val durationMessage = decode("", null, null, (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 127).intern()
        Timber.d(durationMessage, endTime - startTime, faces.size)

        // Only the first face is logged, and only when at least one was found. The counter parity
        // picks which of the two logging branches runs.
        if (faces.size > 0) {
            val round = detectCounterShadow + 113
            detectCounter = round % 128
            if (round % 2 != 0) {
                val offset = 49 / (ViewConfiguration.getMinimumFlingVelocity() - 18)
                val faceMessage = decode("", null, null, offset).intern()
                val args = arrayOfNulls<Any>(0)
                args[1] = faces[0]
                Timber.d(faceMessage, *args)
            } else {
                val offset = 127 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                Timber.d(decode("", null, null, offset).intern(), faces[0])
            }
        }
        // The counters are advanced one more time before returning, whatever the detection
        // outcome.
        val round = detectCounterShadow + 55
        detectCounter = round % 128
        if (round % 2 != 0) {
            4 / 0
        }
        return faces
    }

    /**
     * Reports whether a kit was available at construction. It also advances the shared counters,
     * whichever result it returns.
     */
    override fun isOperational(): Boolean {
        val round = detectCounter + 29
        var shadow = round % 128
        detectCounterShadow = shadow
        if (idFaceDetectorKit != null) {
            shadow += 67
            detectCounter = shadow % 128
            val next = detectCounter + 49
            detectCounterShadow = next % 128
            return true
        }
        return false
    }
}
