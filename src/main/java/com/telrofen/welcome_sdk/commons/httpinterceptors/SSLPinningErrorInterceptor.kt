/*
 * Intercepts each OkHttp call and, depending on checks in NetworkUtils, notifies the SDK-wide
 * SSL-pinning-failure listener and then either returns a locally built response or lets the
 * request go through. When the "proceed with error" check holds, chain.proceed is never called: a
 * status-495 response is assembled from a body and a message string produced by the companion's
 * decrypt routine, and it is tied to the original request. The companion holds static state (key
 * bytes, a character table and two counters) that decrypt and decodeString read and update.
 * decrypt resolves its helper methods by reflection and caches them in ReflectionCache.methodCache
 * under fixed integer keys, so each lookup runs once per key.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import kotlin.math.sign

@Singleton
class SSLPinningErrorInterceptor @Inject constructor(): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // Read once per call from the IncodeWelcome singleton; it may be null, in which case no
        // callback fires but the triggered flag below is still set.
        val sslPinningFailedListener = IncodeWelcome.getInstance().sslPinningFailedListener

        // The error branch is tested first, so when both NetworkUtils checks would hold, the
        // synthetic response wins and the request is never forwarded.
        if (NetworkUtils.hasToTriggerCallbackAndProceedWithError()) {
            if (sslPinningFailedListener != null) {
                sslPinningFailedListener.onSSLPinningFailed()
            }
            // Set after the callback and whether or not a listener exists, recording that this
            // path ran.
            NetworkUtils.isSSLPinningFailedCallbackTriggered = true

            // 495 is a non-standard status, used by nginx for SSL certificate errors; the HTTP_2
            // protocol only labels the synthetic response, since no connection was opened.
            val builder = Response.Builder()
                .code(495)
                .protocol(Protocol.HTTP_2)
            // decrypt returns nothing and writes its output into slot 0 of this one-element array,
            // so the String cast depends on decrypt having filled that slot.
            val bodyResult = arrayOfNulls<Any>(1)
            decrypt(false, "", intArrayOf(), bodyResult)
            // intern() swaps in the pooled canonical instance of the decoded text before
            // toResponseBody wraps it as a body with no media type.
            val withBody = builder.body(
                (bodyResult[0] as String).intern().toResponseBody())
            val messageResult = arrayOfNulls<Any>(1)
            decrypt(false, "", intArrayOf(), messageResult)
            // Response.Builder.build needs a request, a protocol, a non-negative code and a
            // message, and all four are supplied on this chain.
            return withBody
                .message((messageResult[0] as String).intern())
                .request(chain.request())
                .build()
        } else if (NetworkUtils.hasToTriggerCallback()) {
            if (sslPinningFailedListener != null) {
                sslPinningFailedListener.onSSLPinningFailed()
            }
            NetworkUtils.isSSLPinningFailedCallbackTriggered = true
        }

        // Normal pass-through, also reached after the callback-only branch has notified the
        // listener.
        return chain.proceed(chain.request())
    }

    companion object {
        /**
         * Source bytes for decodeString: after the first output byte, each byte is the previous
         * value minus the next key byte.
         */
        private var keyBytes: ByteArray? = null
        private var keyShift: Int = 0
        // Counters that steer the branches taken while decoding.
        private var branchSeed: Int = 0
        /**
         * Updated as (seed + constant) % 128, so it stays in 0..127 while branchSeed is
         * non-negative.
         */
        private var branchStep: Int = 0
        /**
         * Character table that decrypt slices; each char is first passed through a reflectively
         * resolved one-argument mapper.
         */
        private var values: CharArray? = null

        /**
         * Runs once, when the companion is first used, so the table and counters are in place
         * before any decrypt call.
         */
        init {
            keyBytes = ByteArray(0)
            keyShift = 72

            branchSeed = 0
            branchStep = 1

            values = CharArray(0)
        }

        // Derives a method name from keyBytes for the reflective lookups.
        private fun decodeString(lengthFactor: Short, offset: Int, base: Int): String {
            // With lengthFactor 0, as in every call shown, size is 1, so the loop writes one byte
            // and returns before it reads keyBytes.
            val size = lengthFactor * 3 + 1
            var position = offset + 4
            var value = 115 - base
            val key = keyBytes
            val out = ByteArray(size)
            var index = 0
            // When no key is present, the starting value comes from size and position instead of
            // base.
            if (key == null) {
                index = 0
                value = size - position
            }
            while (true) {
                val next = index + 1
                // Each byte is stored before the length check, so the output holds exactly size
                // bytes.
                out[index] = value.toByte()
                position++
                if (next == size) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned value, 0..255.
                    return String(out, Charsets.ISO_8859_1)
                }
                value -= key!![position].toInt()
                index = next
            }
        }

        // Decodes an obfuscated string and stores it in result[0].
        private fun decrypt(reverse: Boolean, flags: String?, ints: IntArray, result: Array<Any?>) {
            // Optional per-position selector: a byte of 1 picks one two-argument mapper and any
            // other value picks the other; null flags skips this whole stage.
            val flagBytes: ByteArray? = flags?.toByteArray(Charsets.ISO_8859_1)
            val cursor = DecodeCursor()
            // The int array is read as start, count, delta, rotation, in that order.
            val start = ints[0]
            val count = ints[1]
            val delta = ints[2]
            val rotation = ints[3]
            var table: CharArray? = values
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        val cache = ReflectionCache.methodCache
                        // The cache is checked first; on a miss the method is resolved once and
                        // stored under the same key.
                        var method = cache.get(-1847803626)
                        if (method == null) {
                            val targetClass = ReflectionCache.resolveClass(
                                17297.toChar().minus(ExpandableListView.getPackedPositionType(0L)),
                                222 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                76 + android.os.Process.getGidForName(""),
                            ) as Class<*>
                            method = targetClass.getMethod(
                                "",
                                Int::class.javaPrimitiveType
                            )
                            cache[-1847803626] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Rethrowing the cause unwraps reflection's InvocationTargetException, so
                        // the caller sees the mapper's own exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            var chars = CharArray(count)
            // Takes count chars starting at start, so start + count must not exceed the table's
            // length.
            System.arraycopy(table!!, start, chars, 0, count)
            if (flagBytes != null) {
                val decoded = CharArray(count)
                cursor.position = 0
                // Each decoded char is fed back as the second argument of the next mapper call,
                // starting from char 0.
                var previous = 0.toChar()
                while (cursor.position < count) {
                    if (flagBytes[cursor.position].toInt() == 1) {
                        val current = chars[cursor.position]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ReflectionCache.methodCache
                            var method = cache.get(828937282)
                            if (method == null) {
                                val targetClass = ReflectionCache.resolveClass(
                                    ExpandableListView.getPackedPositionType(0L).toChar(),
                                    3296 + (ViewConfiguration.getEdgeSlop() shr 16),
                                    50 + (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                                ) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val name = decodeString(
                                    zero.toShort(),
                                    minusOne.toInt(),
                                    minusOne.toInt() and 8
                                )
                                method = targetClass.getMethod(
                                    name,
                                    kotlin.Int::class.javaPrimitiveType,
                                    kotlin.Int::class.javaPrimitiveType
                                )
                                cache.put(828937282, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[cursor.position] = charValue
                    } else {
                        val current = chars[cursor.position]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            val cache = ReflectionCache.methodCache
                            var method = cache.get(-624221833)
                            if (method == null) {
                                val targetClass = ReflectionCache.resolveClass(
                                    (52955 + ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(),
                                    2368 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                                    45 + ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                                ) as Class<*>
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val name = decodeString(
                                    zero.toShort(),
                                    minusOne.toInt(),
                                    minusOne + 4
                                )
                                method = targetClass.getMethod(name,
                                    kotlin.Int::class.javaPrimitiveType,
                                    kotlin.Int::class.javaPrimitiveType
                                )
                                cache.put(-624221833, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[cursor.position] = charValue
                    }
                    previous = decoded[cursor.position]
                    try {
                        // The loop has no increment of its own; it moves forward only because
                        // cursor.position changes between iterations.
                        val args = arrayOf<Any?>(cursor, cursor)
                        val cache = ReflectionCache.methodCache
                        var method = cache[718581620]
                        if (method == null) {
                            method = (ReflectionCache.resolveClass((347 + (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                                (2279 - TextUtils.getOffsetBefore("", 0)),
                                89 - Color.argb(0, 0, 0, 0)) as Class<*>).getMethod(
                                decodeString(
                                    0.toShort(),
                                    (0.toByte() - 1).toInt(),
                                    ((0.toByte() - 1).toByte() + 1).toInt()
                                ),
                                kotlin.Any::class.java,
                                kotlin.Any::class.java
                            )
                            cache.put(718581620, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // These counter updates do not touch chars; they only steer which branches
                    // later stages take.
                    val step = branchSeed + 19
                    branchStep = step % 128
                }
                chars = decoded
            }
            var position: Int
            // Rotation stage, skipped when rotation is 0 or negative; the parity of branchSeed +
            // 43 picks which copy sequence runs.
            if (rotation > 0) {
                val step = branchSeed + 43
                branchStep = step % 128
                if (step % 2 == 0) {
                    val rotated: CharArray = CharArray(count)
                    position = 0
                    System.arraycopy(chars, 1, rotated, 0, count)
                    System.arraycopy(
                        rotated,
                        0, chars, count ushr rotation, rotation
                    )
                    System.arraycopy(
                        rotated,
                        rotation, chars, 1, count shl rotation
                    )
                } else {
                    // Left-rotates by rotation: for "abcde" with rotation 2, rotated[0..2) moves
                    // to chars[3..5) and rotated[2..5) to chars[0..3), which gives "cdeab".
                    position = 0
                    val rotated: CharArray = CharArray(count)
                    System.arraycopy(chars, 0, rotated, 0, count)
                    System.arraycopy(
                        rotated, 0, chars, count - rotation, rotation
                    )
                    System.arraycopy(
                        rotated, rotation, chars, 0, count - rotation
                    )
                }
            }
            else {
                position = 0
            }
            // Reverse stage, run only when reverse is true; the cursor round-trip keeps
            // cursor.position equal to the index being written.
            if (reverse) {
                val reversed: CharArray = CharArray(count)
                while (true) {
                    cursor.position = position
                    position = cursor.position
                    if (position >= count) {
                        break
                    }
                    val step = branchStep + 11
                    branchSeed = step % 128
                    if (step % 2 != 0) {
                        reversed[position] = chars[(count shl position) / 0]
                        continue
                    }
                    // Mirrors the index: with count 3, position 0 takes chars[2], so "abc" becomes
                    // "cba".
                    reversed[position] = chars[count - position - 1]
                    position++
                }
                chars = reversed
            }
            // Shift stage, run only for a positive delta: each char has delta subtracted from its
            // code, so 'd' with delta 3 becomes 'a'.
            if (delta > 0) {
                branchSeed = (branchStep + 51) % 128

                var index = 0
                while (true) {
                    cursor.position = index
                    index = cursor.position
                    if (index >= count) {
                        break
                    }
                    branchSeed = (branchStep + 17) % 128
                    chars[index] = chars[index] - ints[2]
                    index++
                }
            }
            // The final array, after all enabled stages, becomes the string handed back through
            // result[0].
            result[0] = String(chars)
        }
    }
}
