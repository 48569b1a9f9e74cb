/*
 * Requests a document signature from the network service inside a coroutine, maps the raw body to
 * a typed result, logs it and emits one success or error state to the collector. The companion
 * holds static text-building helpers: decryptString takes a slice of a shared character table,
 * passes characters through static methods resolved by reflection and cached in
 * ReflectionRegistry.methodCache, then optionally rotates, reverses and shifts them, writing the
 * text into an output array. decodeString builds method names from a byte table by running sums.
 * The companion's counters are plain mutable fields with no synchronization, updated by every
 * call.
 */
package com.telrofen.welcome_sdk.data.remote

import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import java.lang.reflect.Method
import ju.c0_2
import okhttp3.ResponseBody
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Calls the sign-document endpoint, maps the response and emits the outcome as a [NetworkCallState].
 */
class SignDocumentNetworkFlow(
    private val mapper: ResponseMapper<ResponseSignDocument>,
    private val documentRequest: String,
    private val headers: c0_2
) {

    /**
     * Any Exception from resolving the service, the call, the mapping or building the log message
     * becomes NetworkCallState.Error; emit happens after the try block, so an exception thrown by
     * the collector itself propagates instead of becoming an error state.
     */
    suspend fun collectResult(collector: FlowCollector<NetworkCallState<ResponseSignDocument>>) {
        val state = try {
            val service: NetworkService = CoroutinesRemoteDataSource.networkService() ?: run {
                // The service is a lateinit property that has not been set yet
                Intrinsics.throwUninitializedPropertyAccessException("")
                // Not reached, because the Intrinsics call always throws; it only gives the elvis
                // branch the type Nothing so service is non-null below.
                throw NullPointerException()
            }
            // The raw ResponseBody goes straight to the mapper with no status check here, so
            // failures reach the caller only as exceptions from the call or the mapper.
            val response: ResponseBody = service.signDocument(documentRequest, headers)
            // Timber takes its format arguments as varargs, so the mapped value is placed in a
            // one-element array and spread into the log call.
            val logArgs = arrayOfNulls<Any>(1)
            val mapped = mapper.map(response)
            logArgs[0] = mapped
            val message = arrayOfNulls<Any>(1)
            // decryptString writes its result into message[0]; the cast on the next line depends
            // on that slot having been filled.
            decryptString(false, "", intArrayOf(), message)
            Timber.d((message[0] as String).intern(), *logArgs)
            NetworkCallState.Success(mapped)
        } catch (e: Exception) {
            // The throwable is logged before it is wrapped, and the error state keeps the original
            // exception for the collector.
            Timber.e(e)
            NetworkCallState.Error(e)
        }

        collector.emit(state)
    }

    companion object {
        /**
         * Byte increments read one per step by decodeString, starting at an index derived from its
         * start argument.
         */
        private var decodeTable: ByteArray? = byteArrayOf()
        private var decodeSeed: Int = 109
        /**
         * cursorA and cursorB are kept in 0..127 by % 128; each step computes one from the other,
         * and the parity of the intermediate sum picks which branch runs.
         */
        private var cursorA: Int = 0
        private var cursorB: Int = 1
        /**
         * Source table that decryptString copies length characters from, beginning at params[0].
         */
        private var cipherChars: CharArray? = charArrayOf()

        // Builds a reflective method name from the decode table
        private fun decodeString(start: Int, count: Short, base: Byte): String {
            // The output holds count * 4 + 1 bytes; the first is 115 - base and each later one
            // adds the next table byte to the running value, so count 1 reads four table entries
            // and yields five characters.
            var pos = 4 - start * 2
            val table: ByteArray? = decodeTable
            val last = count * 4
            var value = 115 - base
            val arr = ByteArray(last + 1)
            var i = -1
            // With no table, the first value becomes last plus the starting position, and the
            // position moves forward one.
            if (table == null) {
                val prevPos = pos
                pos++
                value = last + prevPos
            }
            while (true) {
                i++
                arr[i] = value.toByte()
                if (i == last) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned value, so
                    // toByte wrapping modulo 256 keeps the character in 0..255.
                    return String(arr, Charsets.ISO_8859_1)
                }
                val step = table!![pos]
                pos++
                value += step
            }
        }

        // Decodes an obfuscated string and stores it in out[0]
        private fun decryptString(reverse: Boolean, mask: String?, params: IntArray, out: Array<Any?>) {
            val maskBytes = mask?.toByteArray(charset(""))
            val cursor = IndexHolder()
            // params holds offset, length, shift and rotation in that order; length fixes the size
            // of every working array below.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var keys = cipherChars
            // Each table character is mapped through a reflectively resolved static method taking
            // an int and returning a char; the mapped copy replaces keys only for this call, and
            // cipherChars itself is left unchanged.
            if (keys != null) {
                val size = keys.size
                val decodedKeys = CharArray(size)
                var k = 0
                while (k < size) {
                    val step = cursorA + 111
                    cursorB = step % 128
                    if (step % 2 == 0) {
                        val c = keys[k]
                        decodedKeys[k] = try {
                            val cache = ReflectionRegistry.methodCache
                            // The cache is keyed by an int; the first lookup resolves a class from
                            // three computed arguments and stores the Method, so later calls skip
                            // the reflective lookup.
                            var method = cache[-1847803626]
                            if (method == null) {
                                method = (ReflectionRegistry.resolveClass(
                                    (17297 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                    ExpandableListView.getPackedPositionGroup(0L) + 222,
                                    75 - TextUtils.indexOf("", "", 0)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[-1847803626] = method
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            // Method.invoke wraps failures in InvocationTargetException;
                            // rethrowing the cause gives callers the underlying exception.
                            throw e.cause ?: e
                        }
                        k = k shl 1
                    } else {
                        val c = keys[k]
                        decodedKeys[k] = try {
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[-1847803626]
                            if (method == null) {
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                // Runtime values are reduced to -1, 0 or 1 and feed the
                                // resolveClass arguments; a positive timeout and positive friction
                                // give 17297 and 222.
                                val zoomSign = when {
                                    zoomControlsTimeout < 0L -> -1
                                    zoomControlsTimeout == 0L -> 0
                                    else -> 1
                                }
                                val frictionSign = when {
                                    scrollFriction > 0.0f -> 1
                                    scrollFriction == 0.0f -> 0
                                    else -> -1
                                }
                                method = (ReflectionRegistry.resolveClass(
                                    (17298 - zoomSign).toChar(),
                                    frictionSign + 221,
                                    75 - TextUtils.getOffsetAfter("", 0)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                                cache[-1847803626] = method
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        k++
                    }
                }
                keys = decodedKeys
            }
            var chars = CharArray(length)
            // Copies chars offset until offset + length; System.arraycopy throws
            // IndexOutOfBoundsException when that range falls outside keys.
            System.arraycopy(keys, offset, chars, 0, length)
            // With a mask, each output character is computed from the current character and the
            // previous output character, so the result at one index depends on all earlier ones.
            if (maskBytes != null) {
                cursorA = (cursorB + 17) % 128
                val mixed = CharArray(length)
                cursor.index = 0
                var prev = '\u0000'
                while (true) {
                    val idx = cursor.index
                    if (idx >= length) {
                        cursorA = (cursorB + 15) % 128
                        chars = mixed
                        break
                    }
                    // A mask byte of 1 selects the method cached under 828937282, any other byte
                    // the one under -624221833; both receive the current and previous character
                    // codes.
                    if (maskBytes[idx] == 1.toByte()) {
                        val step = cursorA + 69
                        cursorB = step % 128
                        if (step % 2 == 0) {
                            val current = chars[idx]
                            mixed[idx] = try {
                                val cache = ReflectionRegistry.methodCache
                                var method = cache[828937282]
                                if (method == null) {
                                    val decoderClass = ReflectionRegistry.resolveClass(
                                        (Process.myTid() shr 22).toChar(),
                                        3296 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                        50 - KeyEvent.normalizeMetaState(0)
                                    ) as Class<*>
                                    method = decoderClass.getMethod(
                                        decodeString(0, 0, 8),
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    )
                                    cache[828937282] = method
                                }
                                (method as Method).invoke(null, current.code, prev.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            throw NullPointerException()
                        }
                        val current = chars[idx]
                        mixed[idx] = try {
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[828937282]
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val volumeSign = when {
                                    maxVolume > 0.0f -> 1
                                    maxVolume == 0.0f -> 0
                                    else -> -1
                                }
                                val decoderClass = ReflectionRegistry.resolveClass(
                                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                    TextUtils.indexOf("", "") + 3296,
                                    volumeSign + 49
                                ) as Class<*>
                                method = decoderClass.getMethod(
                                    decodeString(0, 0, 8),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache[828937282] = method
                            }
                            (method as Method).invoke(null, current.code, prev.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current = chars[idx]
                        mixed[idx] = try {
                            val cache = ReflectionRegistry.methodCache
                            var method = cache[-624221833]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val elapsedSign = when {
                                    elapsedRealtimeNanos < 0L -> -1
                                    elapsedRealtimeNanos == 0L -> 0
                                    else -> 1
                                }
                                val decoderClass = ReflectionRegistry.resolveClass(
                                    (52956 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                                    2368 - TextUtils.indexOf("", "", 0, 0),
                                    elapsedSign + 44
                                ) as Class<*>
                                method = decoderClass.getMethod(
                                    decodeString(0, 0, 3),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache[-624221833] = method
                            }
                            (method as Method).invoke(null, current.code, prev.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // The value just written becomes prev for the next index; mixed[0] is the
                    // second argument when index 1 is computed.
                    prev = mixed[cursor.index]
                    try {
                        val cache = ReflectionRegistry.methodCache
                        var method = cache[718581620]
                        if (method == null) {
                            val advancerClass = ReflectionRegistry.resolveClass(
                                (347 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                                2278 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 89
                            ) as Class<*>
                            method = advancerClass.getMethod(decodeString(0, 0, 0), Any::class.java, Any::class.java)
                            cache[718581620] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Rotation moves characters left by rotation places; in the even branch, length 5 and
            // rotation 2 give split 3, so the first two go to the end and the next three to the
            // front, turning abcde into cdeab.
            if (rotation > 0) {
                val step = cursorB + 61
                cursorA = step % 128
                if (step % 2 != 0) {
                    val shadow = CharArray(length)
                    System.arraycopy(chars, 1, shadow, 1, length)
                    System.arraycopy(shadow, 1, chars, length % rotation, rotation)
                    System.arraycopy(shadow, rotation, chars, 0, length * rotation)
                } else {
                    val shadow = CharArray(length)
                    System.arraycopy(chars, 0, shadow, 0, length)
                    val split = length - rotation
                    System.arraycopy(shadow, 0, chars, split, rotation)
                    System.arraycopy(shadow, rotation, chars, 0, split)
                }
                cursorB = (cursorA + 13) % 128
            }
            // Reversal writes chars[length - i - 1] into slot i, so abc becomes cba; the index
            // passes through the IndexHolder before each bounds check.
            if (reverse) {
                val reversed = CharArray(length)
                var i = 0
                while (true) {
                    cursor.index = i
                    i = cursor.index
                    if (i >= length) {
                        break
                    }
                    reversed[i] = chars[length - i - 1]
                    i++
                }
                chars = reversed
            }
            // Every character code is lowered by params[2]; with shift 3, d becomes a. Shifts of
            // zero or less leave the text unchanged.
            if (shift > 0) {
                cursorA = (cursorB + 99) % 128
                var i = 0
                while (true) {
                    cursor.index = i
                    i = cursor.index
                    if (i >= length) {
                        break
                    }
                    chars[i] = (chars[i].code - params[2]).toChar()
                    i++
                }
            }
            // A new String is built from the final array and handed back through the caller's
            // one-element array rather than as a return value.
            out[0] = String(chars)
        }
    }
}
