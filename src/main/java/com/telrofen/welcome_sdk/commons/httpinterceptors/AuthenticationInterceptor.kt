/*
 * Adds authentication headers to each outgoing OkHttp request and turns some 403 responses into an
 * ApiKeyRotationException. intercept asks shouldAuthenticate whether the URL needs the API key,
 * then always adds a second fixed header before the request proceeds. Both header names and the
 * path marker used by pathMatches come from decode, which maps input through a character table and
 * a key, using static methods found by reflection and cached in ClassResolver.methodCache. The
 * companion's counters are updated modulo 128 at each step, and their parity picks branches.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.DecodeState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.exceptions.ApiKeyRotationException
import com.telrofen.welcome_sdk.commons.utils.StringUtils
import com.telrofen.welcome_sdk.modules.SelfieScan
import java.io.IOException
import java.lang.reflect.Method
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * One injected instance serves every request, but all mutable state sits in the companion, so all
 * callers share the counters and tables.
 */
@Singleton
class AuthenticationInterceptor @Inject constructor() : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // With flowCounter at 0, tick is 25, flowSeed becomes 25, and the odd value selects the
        // else branch.
        var tick = flowCounter + 25
        flowSeed = tick % 128
        val request: Request
        val builder: Request.Builder
        val addKey: Boolean
        if (tick % 2 == 0) {
            request = chain.request()
            builder = request.newBuilder()
            val authenticate = shouldAuthenticate(request.url)
            48 / 0
            addKey = authenticate
        } else {
            request = chain.request()
            builder = request.newBuilder()
            // The builder starts from the original request, so existing headers are kept unless
            // they are overwritten below.
            addKey = shouldAuthenticate(request.url)
        }
        if (addKey) {
            // Android's keyCodeFromString returns KEYCODE_UNKNOWN (0) for a name it does not know,
            // so the offset here is 127.
            val keyOffset = KeyEvent.keyCodeFromString("") + 127
            val keyOut = arrayOfNulls<Any>(1)
            decode("", null, null, keyOffset, keyOut)
            // intern returns the canonical pooled instance of the decoded name.
            val keyHeader = (keyOut[0] as String).intern()
            val apiKey: String = Constants.apiKey
            // header replaces any header of the same name that the caller already set, so the
            // configured API key always wins.
            builder.header(keyHeader, apiKey)
        }
        val now = SystemClock.elapsedRealtimeNanos()
        // elapsedRealtimeNanos is positive on a running device, so the sign term is normally 1 and
        // the offset 127, the same as for the key header.
        val headerOffset = (if (now < 0L) -1 else if (now == 0L) 0 else 1) + 126
        val headerOut = arrayOfNulls<Any>(1)
        decode("", null, null, headerOffset, headerOut)
        val headerName = (headerOut[0] as String).intern()
        val headerValue: String = Constants.defaultHeaderValue
        // addHeader appends rather than replaces, and re-setting the method with the original body
        // keeps the request unchanged apart from its headers.
        val response: Response = chain.proceed(builder.addHeader(headerName, headerValue).method(request.method, request.body).build())
        // A 403 is reinterpreted only when the SDK manages its own key; with an external token the
        // response is passed through untouched.
        if (response.code == 403 && !IncodeWelcome.getInstance().isExternalTokenUsed()) {
            tick = flowCounter + 93
            flowSeed = tick % 128
            if (tick % 2 == 0) {
                pathMatches(request.url)
                throw NullPointerException()
            }
            // Requests whose path contains the decoded marker keep their 403 as a normal response
            // instead of raising the rotation exception.
            if (!pathMatches(request.url)) {
                throw ApiKeyRotationException()
            }
        }
        return response
    }

    companion object {
        private var nameTable: ByteArray? = null
        private var nameSeed = 0

        // Opaque-predicate counters
        private var decodeCounter = 0
        private var decodeSeed = 0
        private var flowCounter = 0
        private var flowSeed = 0

        private var cipherTable: CharArray? = null
        private var cipherKey = 0
        private var charInputMode = false
        private var byteInputMode = false

        /**
         * initTables runs first so that nameTable exists before any decode call, and then the
         * counters and cipher settings get their starting values.
         */
        init {
            initTables()
            decodeCounter = 0
            decodeSeed = 1
            flowCounter = 0
            flowSeed = 1
            cipherTable = charArrayOf()
            cipherKey = -1633322853
            charInputMode = true
            byteInputMode = true
        }

        /**
         * Resets the name table and its seed; decodeName reads this table for every byte after the
         * first.
         */
        @JvmStatic
        internal fun initTables() {
            nameTable = byteArrayOf()
            nameSeed = 252
        }

        // Builds a reflective method name from the name table
        private fun decodeName(s: Short, b: Byte, b1: Byte): String {
            // The first output byte is derived from b alone, so a one-byte name needs no table
            // access.
            var value = b * 2 + 102
            val table = nameTable
            // position is pre-incremented before each read, so the first table byte read is at b1
            // + 5.
            var position = b1 + 4
            val doubled = s * 2
            // The output length is 1 - 2s, so s must be zero or negative; s = 0 gives one byte and
            // s = -2 gives five.
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index: Int
            // When the table is missing, the last index is folded into the starting value, and the
            // single-byte case still returns without reading the table.
            if (table == null) {
                index = 0
                value = last + value
            } else {
                index = 0
            }
            // Each pass writes the running value, stops once index reaches last, and otherwise
            // adds the next table byte to the value, so every byte depends on all earlier ones.
            while (true) {
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                index++
                value = table!![position] + value
            }
        }

        // Decodes an obfuscated string into out[0]; failures of the reflective helpers are rethrown unwrapped
        private fun decode(text: String?, chars: String?, codes: IntArray?, offset: Int, out: Array<Any?>) {
            var bytes: ByteArray? = null
            // Exactly one of text, chars or codes is meant to supply the input; which one is read
            // depends on the two mode flags, not on which argument is non-null.
            val charInput = chars?.toCharArray()
            // text is converted to ISO-8859-1 bytes, so each character above 0xFF cannot survive
            // as itself.
            if (text != null) {
                val tick = decodeSeed + 7
                decodeCounter = tick % 128
                if (tick % 2 != 0) {
                    text.toByteArray(charset("ISO-8859-1"))
                    throw NullPointerException()
                }
                bytes = text.toByteArray(charset("ISO-8859-1"))
                val next = decodeSeed + 95
                // With decodeSeed at 1, the check above sees 8, which is even, and this line sets
                // decodeCounter to 96.
                decodeCounter = next % 128
            }
            // DecodeState carries the loop index and length so that the reflective advance method
            // can update them in place.
            val state = DecodeState()
            var table = cipherTable
            // Each table entry is first passed through a reflected static int-to-char method, so
            // lookups below use the mapped table, not the raw one.
            if (table != null) {
                val length = table.size
                val mapped = CharArray(length)
                for (index in 0 until length) {
                    val c = table[index]
                    val charValue: Char
                    try {
                        val cache = ClassResolver.methodCache
                        // Methods are cached under fixed integer keys, so reflection lookup
                        // happens only on the first call that needs each one.
                        var method = cache.get(1031906840)
                        if (method == null) {
                            val seed = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ClassResolver.resolveClass(
                                seed,
                                72 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1),
                                ExpandableListView.getPackedPositionChild(0L) + 79
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache.put(1031906840, method)
                        }
                        charValue = (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps a thrown exception in InvocationTargetException;
                        // rethrowing the cause hands callers the original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            // The integer key is transformed by another reflected method, and every decoded
            // character has this result subtracted from it.
            val key = cipherKey
            val keyValue: Int
            try {
                val cache = ClassResolver.methodCache
                var method = cache.get(-1746523774)
                if (method == null) {
                    val resolved = ClassResolver.resolveClass(
                        (-1 - Process.getGidForName("")).toChar(),
                        Color.green(0) + 3019,
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 45
                    ) as Class<*>
                    val b: Byte = 0
                    val b1 = (b + 1).toByte()
                    // decodeName(0, 1, -1) builds a one-byte method name, so the table is never
                    // consulted for it.
                    method = resolved.getMethod(decodeName(b.toShort(), b1, (-b1).toByte()), Int::class.javaPrimitiveType)
                    cache.put(-1746523774, method)
                }
                keyValue = (method as Method).invoke(null, key) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // byteInputMode takes priority: when it is set, the byte path at the end runs;
            // otherwise charInputMode chooses chars, and codes is the fallback.
            if (!byteInputMode) {
                if (charInputMode) {
                    state.length = charInput!!.size
                    val output = CharArray(state.length)
                    state.index = 0
                    while (true) {
                        val index = state.index
                        var end = state.length
                        if (index >= end) {
                            out[0] = String(output)
                            return
                        }
                        // Input is read in reverse: for length 3, output 0 comes from input 2 and
                        // output 2 from input 0, after subtracting the offset to index the table.
                        end--
                        output[index] = (table!![charInput[end - index].code - offset].code - keyValue).toChar()
                        // The resolved method advances the state's index
                        try {
                            val cache = ClassResolver.methodCache
                            var method = cache.get(-1236962569)
                            if (method == null) {
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val resolved = ClassResolver.resolveClass(
                                    ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 1).toChar(),
                                    1812 - ExpandableListView.getPackedPositionGroup(0L),
                                    TextUtils.getOffsetBefore("", 0) + 34
                                ) as Class<*>
                                val b: Byte = 0
                                val b1: Byte = b
                                method = resolved.getMethod(decodeName(b.toShort(), b1, (b1 - 1).toByte()), Any::class.java, Any::class.java)
                                cache.put(-1236962569, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // The codes path is reached only when both mode flags are false, and codes must
                // then be non-null.
                state.length = codes!!.size
                val output = CharArray(state.length)
                state.index = 0
                while (true) {
                    var index = state.index
                    var end = state.length
                    if (index >= end) {
                        break
                    }
                    val tick = decodeCounter + 117
                    decodeSeed = tick % 128
                    end--
                    output[index] = (table!![codes[end - index] - offset].code - keyValue).toChar()
                    // Unlike the char path, this loop advances the index itself instead of calling
                    // the reflected advance method.
                    index++
                    state.index = index
                }
                out[0] = String(output)
                return
            }
            // With the init values, byteInputMode is true, so decoding takes this path and text
            // must have been non-null.
            state.length = bytes!!.size
            val output = CharArray(state.length)
            state.index = 0
            while (true) {
                val index = state.index
                var end = state.length
                if (index >= end) {
                    out[0] = String(output)
                    return
                }
                // Starting from decodeCounter 96, tick is 123, which is odd, so the else branch
                // runs.
                val tick = decodeCounter + 27
                decodeSeed = tick % 128
                if (tick % 2 == 0) {
                    output[index] = (table!![bytes[end % index].toInt() ushr offset].code shr keyValue).toChar()
                    try {
                        val cache = ClassResolver.methodCache
                        var method = cache.get(-1236962569)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val resolved = ClassResolver.resolveClass(
                                (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 1812,
                                KeyEvent.getDeadChar(0, 0) + 34
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            method = resolved.getMethod(decodeName(b.toShort(), b1, (b1 - 1).toByte()), Any::class.java, Any::class.java)
                            cache.put(-1236962569, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    end--
                    output[index] = (table!![bytes[end - index] + offset].code - keyValue).toChar()
                    try {
                        val cache = ClassResolver.methodCache
                        var method = cache.get(-1236962569)
                        if (method == null) {
                            val resolved = ClassResolver.resolveClass(
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                1812 - TextUtils.getOffsetAfter("", 0),
                                KeyEvent.keyCodeFromString("") + 34
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            // All three advance sites share cache key -1236962569, so whichever
                            // runs first stores the method the others reuse.
                            method = resolved.getMethod(decodeName(b.toShort(), b1, (b1 - 1).toByte()), Any::class.java, Any::class.java)
                            cache.put(-1236962569, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
        }

        /**
         * Returns true only when an internal config exists and its selfie mode is LOGIN; a missing
         * config or mode gives false.
         */
        private fun isLoginMode(): Boolean {
            var tick = flowCounter + 33
            flowSeed = tick % 128
            val internalConfig: IncodeWelcome.InternalConfig? = IncodeWelcome.getInstance().internalConfig
            if (internalConfig != null) {
                tick = flowSeed + 73
                flowCounter = tick % 128
                if (tick % 2 != 0) {
                    internalConfig.selfieMode
                    throw NullPointerException()
                }
                val selfieMode: SelfieScan.Mode? = internalConfig.selfieMode
                if (selfieMode != null) {
                    if (selfieMode == SelfieScan.Mode.LOGIN) {
                        tick = flowSeed + 9
                        flowCounter = tick % 128
                        return true
                    }
                    return false
                }
            }
            tick = flowCounter + 89
            flowSeed = tick % 128
            return false
        }

        /**
         * Returns true only when no external token is used, the login-mode-with-blank-key case
         * does not hold, and the path lacks the decoded marker.
         */
        private fun shouldAuthenticate(httpUrl: HttpUrl): Boolean {
            var tick = flowSeed + 109
            flowCounter = tick % 128
            // isNonLogin is true only in login mode with a blank API key, and in that case the key
            // header is left off.
            val isNonLogin: Boolean = isLoginMode() && StringUtils.isBlank(Constants.apiKey)
            if (!IncodeWelcome.getInstance().isExternalTokenUsed()) {
                tick = flowSeed + 45
                var next = tick % 128
                flowCounter = next
                if (tick % 2 != 0) {
                    throw NullPointerException()
                }
                if (!isNonLogin) {
                    next += 77
                    flowSeed = next % 128
                    // A path containing the marker is excluded from authentication, the same test
                    // intercept uses to let such a 403 through.
                    if (!pathMatches(httpUrl)) {
                        return true
                    }
                }
            }
            return false
        }

        private fun pathMatches(httpUrl: HttpUrl): Boolean {
            var tick = flowCounter + 29
            flowSeed = tick % 128
            // Only the URL path is tested, so the query string and host cannot trigger a match.
            val path: String = httpUrl.toUrl().path
            // For any maximum cache size below 2^24 the shift gives 0, and the offset is 127.
            val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127
            val out = arrayOfNulls<Any>(1)
            decode("", null, null, offset, out)
            // contains means the marker may appear anywhere in the path, not only as a whole
            // segment.
            val matches = path.contains((out[0] as String).intern())
            tick = flowSeed + 105
            flowCounter = tick % 128
            if (tick % 2 != 0) {
                59 / 0
            }
            return matches
        }
    }
}
