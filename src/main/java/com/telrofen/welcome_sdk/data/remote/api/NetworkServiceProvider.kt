/*
 * Builds the Retrofit client used to reach the backend API. `configure` stores a connectivity
 * interceptor, an optional SSL config and a logging flag. `createNetworkService` reads those
 * fields to assemble a new OkHttpClient and returns a Retrofit proxy of `NetworkService`, so
 * `configure` must run first. The logging interceptor is created once, when the object
 * initializes, and its level is chosen by comparing each `HttpLoggingInterceptor.Level` name
 * against a string produced by `decode`. `decode` turns table characters into text through helper
 * methods found by reflection and cached in `ReflectionCache.methods`.
 */
package com.telrofen.welcome_sdk.data.remote.api

import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.httpinterceptors.AuthenticationInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.ConnectivityInterceptor
import com.telrofen.welcome_sdk.commons.httpinterceptors.SSLPinningErrorInterceptor
import com.telrofen.welcome_sdk.commons.utils.NetworkUtils
import com.telrofen.welcome_sdk.commons.utils.StringUtils

import java.lang.reflect.Method
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit

/**
 * Helper class that generates network service object
 * using OkHttp classes, and provides access to the backend API.
 */
internal object NetworkServiceProvider {
    /**
     * Bytes that `decodeName` reads to build reflective method names; `decode` also negates the
     * first byte to get the `decodeName` arguments.
     */
    private var encodedBytes: ByteArray? = byteArrayOf()
    private var encodeKey: Int = 204

    // Counters that only feed the parity checks
    private var stateA: Int = 0
    private var stateB: Int = 1
    private var spoofThreshold = 0
    private var commonConfig = 1

    /**
     * Characters `decode` reads at `offset + index`, one per output character.
     */
    private var charTable: CharArray = charArrayOf()
    /**
     * Passed unchanged as the mask argument to the mixing helper for every decoded character.
     */
    private var maskThreshold: Long = 3958341781678246841
    /**
     * Set only by `configure`; reading it before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var connectivityInterceptor: ConnectivityInterceptor
    private var sslConfig: IncodeWelcome.SSLConfig? = null
    private var loggingEnabled: Boolean = false

    // Uses the level whose name matches the decoded one, BODY otherwise
    private val loggingInterceptor: HttpLoggingInterceptor =
        HttpLoggingInterceptor(NetworkServiceProviderDefaultHttpLoggingInterceptor1).apply {
            // Stays null unless some level name equals the decoded string, which leads to the BODY
            // fallback below.
            var matchedLevel: HttpLoggingInterceptor.Level? = null
            for (level in HttpLoggingInterceptor.Level.values()) {
                // The decoded string is rebuilt on every iteration from the same arguments, so
                // each level is compared with the same text.
                val nameLength = View.getDefaultSize(0, 0) + 4
                val nameKey = ((ViewConfiguration.getScrollBarSize() shr 8) + 41707).toChar()
                val origin = PointF.length(0.0f, 0.0f)
                val nameOffset = if (origin > 0.0f) 1 else if (origin == 0.0f) 0 else -1
                val decoded = arrayOfNulls<Any>(1)
                decode(nameLength, nameKey, nameOffset, decoded)
                // The first matching level wins and the loop stops.
                if (level.name == (decoded[0] as String).intern()) {
                    val step = commonConfig + 107
                    spoofThreshold = step % 128
                    matchedLevel = level
                    break
                }
                val step = commonConfig + 53
                spoofThreshold = step % 128
            }
            level = matchedLevel ?: HttpLoggingInterceptor.Level.BODY
        }

    /**
     * Overwrites all three fields on each call; only clients built by later `createNetworkService`
     * calls see the new values.
     */
    @JvmStatic
    fun configure(
        connectivityInterceptor: ConnectivityInterceptor,
        sslConfig: IncodeWelcome.SSLConfig?,
        loggingEnabled: Boolean
    ) {
        val step = spoofThreshold + 33
        commonConfig = step % 128
        this.connectivityInterceptor = connectivityInterceptor
        this.sslConfig = sslConfig
        this.loggingEnabled = loggingEnabled
        val nextStep = spoofThreshold + 69
        commonConfig = nextStep % 128
    }

    /**
     * Returns the one shared interceptor instance, the same object `createNetworkService` adds
     * when logging is enabled.
     */
    @JvmStatic
    fun getLoggingInterceptor(): HttpLoggingInterceptor {
        var step = commonConfig
        val check = step + 125
        spoofThreshold = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        val interceptor = loggingInterceptor
        step += 51
        spoofThreshold = step % 128
        if (step % 2 != 0) {
            52 / 0
        }
        return interceptor
    }

    /**
     * Each call builds a fresh client and service, so settings changed by `configure` apply only
     * to services created afterwards.
     */
    @JvmStatic
    fun createNetworkService(): NetworkService {
        val httpClientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()

        // Pinning is set up for the host of `Constants.BASE_URL`, the same URL Retrofit uses
        // below. The error interceptor is added first so it wraps every interceptor added later,
        // because OkHttp runs application interceptors in the order they are added.
        if (NetworkUtils.hasToUseSecuredNetwork()) {
            httpClientBuilder.addInterceptor(SSLPinningErrorInterceptor())
            // Configure client with certificate pinning
            NetworkUtils.enableSSLPinning(
                httpClientBuilder,
                Constants.BASE_URL
            )
            val step = commonConfig + 53
            spoofThreshold = step % 128
        }

        // Logging is added before the connectivity and authentication interceptors.
        if (loggingEnabled) {
            val step = commonConfig + 51
            spoofThreshold = step % 128
            httpClientBuilder.addInterceptor(loggingInterceptor)
        }
        // When present, the custom socket factory, trust manager and connection specs replace the
        // client defaults; without it OkHttp keeps its own TLS setup.
        sslConfig?.let {
            httpClientBuilder.sslSocketFactory(
                it.sslSocketFactory,
                it.trustManager,
            ).connectionSpecs(it.connectionSpecs)
        }

        // Only a counter changes here; the interceptor is still read on the next statement, so an
        // uninitialized field throws at that point.
        if (!::connectivityInterceptor.isInitialized) {
            val step = commonConfig + 85
            spoofThreshold = step % 128
        }
        // Add connectivity check and authentication to requests
        val configuredBuilder: OkHttpClient.Builder =
            httpClientBuilder.addInterceptor(connectivityInterceptor).addInterceptor(AuthenticationInterceptor())

        // One 30-second limit is shared by the connect, read and write timeouts.
        val timeout = 30L
        val timeUnit: TimeUnit = TimeUnit.SECONDS
        // Create http client with configured value
        val httpClient: OkHttpClient = configuredBuilder
            .connectTimeout(timeout, timeUnit)
            .readTimeout(timeout, timeUnit)
            .writeTimeout(timeout, timeUnit)
            .build()

        // Generate API service object
        val baseUrl: String = Constants.BASE_URL
        // Retrofit rejects a base URL whose path does not end in "/", which is why the slash is
        // added first.
        val retrofit: Retrofit = Retrofit.Builder().baseUrl(StringUtils.addTrailingSlash(baseUrl)).client(httpClient)
            .build()

        // Retrofit builds a dynamic proxy that turns calls on the `NetworkService` interface into
        // HTTP requests through this client.
        return retrofit.create(NetworkService::class.java)
    }

    // Decodes an obfuscated string from the char table into out[0] through reflective helpers
    private fun decode(length: Int, key: Char, offset: Int, out: Array<Any?>) {
        val cursor = DecodeCursor()
        // One Long per output character, filled in the first pass and narrowed to characters in
        // the second.
        val codes = LongArray(length)
        cursor.index = 0
        // Only the reflective helper called with `(cursor, cursor)` at the end of each iteration
        // moves `cursor.index`, so the loop ends only if that helper advances it.
        while (cursor.index < length) {
            val index = cursor.index
            val tableChar = charTable[offset + index]
            val charCode: Long = try {
                val cache = ReflectionCache.methods
                // The helper is looked up once under a fixed key and reused from the cache on
                // later calls.
                var method = cache[-466585273]
                if (method == null) {
                    method = (ReflectionCache.findClass(
                        TextUtils.indexOf("", "", 0).toChar(),
                        369 - TextUtils.indexOf("", "", 0, 0),
                        TextUtils.indexOf("", '0', 0, 0) + 76
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    cache[-466585273] = method
                }
                (method as Method).invoke(null, tableChar.code) as Long
            } catch (e: Throwable) {
                // `Method.invoke` wraps errors thrown by the helper in
                // `InvocationTargetException`; rethrowing the cause surfaces the helper's own
                // exception.
                throw e.cause ?: e
            }

            val position = cursor.index.toLong()
            val mask = maskThreshold
            val mixed: Long = try {
                val cache = ReflectionCache.methods
                var method = cache[1534712855]
                if (method == null) {
                    val type = ReflectionCache.findClass(
                        TextUtils.indexOf("", "", 0).toChar(),
                        595 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 74
                    ) as Class<*>
                    val longType = Long::class.javaPrimitiveType
                    // The mixing helper receives the table character's code, its position,
                    // `maskThreshold` and the key character's code, and returns the Long stored
                    // for that position.
                    method = type.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                    cache[1534712855] = method
                }
                (method as Method).invoke(null, charCode, position, mask, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            codes[index] = mixed

            // Advances the cursor
            try {
                val cache = ReflectionCache.methods
                var method = cache[-1192969669]
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val type = ReflectionCache.findClass(
                        (52110 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar(),
                        View.resolveSizeAndState(0, 0, 0) + 3419,
                        TextUtils.indexOf("", '0', 0) + 53
                    ) as Class<*>
                    // The method name comes from `decodeName`, with both of its numeric arguments
                    // derived from the negated first byte of `encodedBytes`.
                    val first = (-encodedBytes!![0]).toByte()
                    val second = (first + 1).toByte()
                    method = type.getMethod(
                        decodeName(first.toInt(), second.toInt(), second),
                        Any::class.java,
                        Any::class.java
                    )
                    cache[-1192969669] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // The second pass resets the cursor and converts each Long by `toInt().toChar()`, keeping
        // only its low 16 bits.
        val chars = CharArray(length)
        cursor.index = 0
        var step = stateB + 93
        stateA = step % 128
        while (cursor.index < length) {
            val index = cursor.index
            chars[index] = codes[index].toInt().toChar()
            // Advances the cursor
            try {
                val cache = ReflectionCache.methods
                var method = cache[-1192969669]
                // Same cache key as the advance helper in the first pass, so the lookup normally
                // hits the entry stored there.
                if (method == null) {
                    val type = ReflectionCache.findClass(
                        (TextUtils.lastIndexOf("", '0') + 52110).toChar(),
                        3418 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (ViewConfiguration.getScrollBarSize() shr 8) + 52
                    ) as Class<*>
                    val first = (-encodedBytes!![0]).toByte()
                    val second = (first + 1).toByte()
                    method = type.getMethod(
                        decodeName(first.toInt(), second.toInt(), second),
                        Any::class.java,
                        Any::class.java
                    )
                    cache[-1192969669] = method
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            step = stateA + 117
            stateB = step % 128
        }

        // The result is handed back through the array slot instead of a return value.
        out[0] = String(chars)
    }

    // Builds a helper method name from the encoded bytes
    private fun decodeName(offset: Int, count: Int, seed: Byte): String {
        val source = encodedBytes
        var position = offset + 4
        // The name is `1 - count * 4` bytes long; for example, a count of -1 gives 5 bytes.
        val size = 1 - count * 4
        var value = 98 - seed * 2
        val bytes = ByteArray(size)
        var index = 0
        // The first byte is written from `value` as computed here; reading `source` starts only
        // with the second byte.
        if (source == null) {
            value = position + -value
        }
        // Each pass stores the current value as a byte, which wraps modulo 256, for example 300
        // becomes 44. It then subtracts the next source byte, the first read being at `offset +
        // 5`.
        while (true) {
            bytes[index] = value.toByte()
            index++
            position++
            if (index == size) {
                // ISO-8859-1 maps each byte to exactly one character from 0 to 255.
                return String(bytes, Charsets.ISO_8859_1)
            }
            value += -source!![position]
        }
    }
}
