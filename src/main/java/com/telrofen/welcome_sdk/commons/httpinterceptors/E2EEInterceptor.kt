/*
 * Encrypts requests to one API host and decrypts the replies, as an OkHttp interceptor that first
 * sets up a session key. A request with the handshake marker in its path is moved onto the
 * configured host and fetches the server public key and session id. The interceptor then stores a
 * newly generated secret key and that session id, and either POSTs a key exchange or, when a
 * checked header is present, keeps a key id for later. Once keyIdSent is true, requests to the
 * matching host get a session header and a GCM-encrypted JSON body, and their 200 replies are
 * decrypted with the same key. Header names, field names, transformations and markers all come
 * from decodeString, decodeTable or decodeKeyed, which call reflected helpers cached in
 * DecoderRegistry.methodCache. The handshake has to run before the encrypted path, because
 * secretKey and sessionId are lateinit.
 */
package com.telrofen.welcome_sdk.commons.httpinterceptors

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.Base64
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecodeState
import com.telrofen.welcome_sdk.DecoderRegistry
import com.telrofen.welcome_sdk.KeyedDecodeState
import com.telrofen.welcome_sdk.LongDecodeState
import com.telrofen.welcome_sdk.commons.Constants
import com.telrofen.welcome_sdk.commons.extensions.hexToBytes
import com.telrofen.welcome_sdk.commons.extensions.toHeaders
import com.telrofen.welcome_sdk.commons.extensions.toHexString
import com.telrofen.welcome_sdk.data.secure.E2EEResponse
import java.io.IOException
import java.lang.reflect.Method
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.security.PublicKey
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.json.JSONObject

@Singleton
class E2EEInterceptor @Inject constructor() : Interceptor {

    /**
     * Session key, assigned only in the handshake branch of intercept and read by decryptResponse
     * and encryptBodyImpl. Reading it before any handshake throws
     * UninitializedPropertyAccessException. The encrypted path avoids this because keyIdSent only
     * becomes true after this field is set.
     */
    private lateinit var secretKey: SecretKey
    /**
     * Session id from the server's handshake reply. It is sent as a header on every encrypted
     * request and on the key-exchange POST.
     */
    private lateinit var sessionId: String
    /**
     * Hex form of the first byte array read out of the EncryptedExchange. It is assigned only when
     * the handshake request carried the checked header. encryptBodyImpl reads it only for requests
     * whose last path segment matches a decoded value, and that read throws if the header branch
     * has never run.
     */
    private lateinit var encodedKeyId: String
    /**
     * Gate for the encrypted path in intercept. It is false until a handshake succeeds, and it is
     * set again from the success of the key-exchange POST, from the header-branch handshake, and
     * from replies to one specially named endpoint.
     */
    private var keyIdSent = false

    /**
     * Shared decryption cipher, created once in init. decryptResponse re-initialises it for each
     * reply with that reply's IV. Request encryption builds its own Cipher in encryptBodyImpl and
     * never touches this one.
     */
    private val cipher: Cipher

    init {
        // The transformation name is decoded into a one-slot out array and then interned. Any
        // NoSuchAlgorithmException or NoSuchPaddingException from Cipher.getInstance propagates
        // out of the constructor.
        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
        val transformationOut = arrayOfNulls<Any>(1)
        decodeString(
            false,
            17 - (ViewConfiguration.getEdgeSlop() shr 16),
            "",
            globalActionKeyTimeout.compareTo(0L) + 130,
            6 - ((Process.getThreadPriority(0) + 20) shr 6),
            transformationOut
        )
        cipher = Cipher.getInstance((transformationOut[0] as String).intern())
    }

    /**
     * Replaces a qualifying reply's body with its decrypted content and returns every other reply
     * as an unchanged copy. The reply must be a JSON object whose two decoded fields hold a hex IV
     * and hex ciphertext. These are decrypted with the shared cipher under secretKey using a
     * 128-bit GCM tag.
     */
    private fun decryptResponse(response: Response): Response {
        // peekBody copies up to Long.MAX_VALUE bytes without consuming the original source, so the
        // body is still readable in the copy returned at the end.
        val responseText = response.peekBody(Long.MAX_VALUE).string()
        val builder = response.newBuilder()
        // A blank or empty body skips decryption entirely, and the copy built at the end keeps
        // that original body.
        if (!responseText.isBlank()) {
            val tick = flowParity + 119
            flowCounter = tick % 128
            // In the branch taken when tick is even, only status 200 goes on to decryption. Any
            // other code, such as a 404 carrying an error body, falls through and is returned
            // unchanged.
            if (if (tick % 2 != 0) response.code == 18077 else response.code == 200) {
                // JSONObject throws JSONException when a 200 body is not a JSON object. That
                // exception is not caught here and leaves intercept.
                val json = JSONObject(responseText)
                val ivNameOut = arrayOfNulls<Any>(1)
                decodeString(
                    true,
                    2 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    "",
                    160 - KeyEvent.getDeadChar(0, 0),
                    1 - Color.green(0),
                    ivNameOut
                )
                // optString returns an empty string for a missing field, so the elvis only fixes
                // the type. hexToBytes then turns the hex text into the IV bytes.
                val ivText = json.optString((ivNameOut[0] as String).intern())
                val iv = (ivText ?: "").hexToBytes()
                // init has to come before doFinal on every reply because each reply brings its own
                // IV. The tag length of 128 bits must match the sender's, or doFinal fails.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))
                val dataNameOut = arrayOfNulls<Any>(1)
                decodeString(
                    true,
                    View.resolveSize(0, 0) + 13,
                    "",
                    Gravity.getAbsoluteGravity(0, 0) + 153,
                    TextUtils.getTrimmedLength("") + 5,
                    dataNameOut
                )
                // The ciphertext is read from a second decoded field in the same way as the IV.
                val dataText = json.optString((dataNameOut[0] as String).intern())
                // In GCM, doFinal checks the authentication tag before returning any plaintext. A
                // change to the data or the IV therefore raises AEADBadTagException rather than
                // producing altered text.
                val plain = cipher.doFinal(dataText.hexToBytes())
                // The plaintext bytes are decoded with the platform default charset.
                // encryptBodyImpl encodes with String.toByteArray, which uses UTF-8. On Android
                // the default charset is UTF-8, so the two agree there.
                val decrypted = String(plain, Charset.defaultCharset())
                val mediaTypeOut = arrayOfNulls<Any>(1)
                decodeString(
                    false,
                    15 - TextUtils.indexOf("", '0'),
                    "",
                    TextUtils.indexOf("", '0', 0) + 153,
                    KeyEvent.keyCodeFromString("") + 16,
                    mediaTypeOut
                )
                // The decrypted text becomes the new body with a decoded media type. Status,
                // headers and every other response field come from the copied builder.
                val decryptedResponse = builder
                    .body(decrypted.toResponseBody((mediaTypeOut[0] as String).intern().toMediaType()))
                    .build()
                val after = flowParity + 105
                flowCounter = after % 128
                if (after % 2 != 0) {
                    throw NullPointerException()
                }
                return decryptedResponse
            }
        }
        // Reached for blank bodies and for codes that skip decryption. The copy still carries the
        // original, unconsumed body.
        return builder.build()
    }

    /**
     * Thin wrapper around the companion's encryptedRequestBody, with the interceptor and request
     * packed into an argument array. encryptedRequestBody does not read the three int arguments.
     */
    private fun encryptBody(request: Request): RequestBody {
        return encryptedRequestBody(
            arrayOf<Any?>(this, request), -270220713, 270220713, System.identityHashCode(this)
        ) as RequestBody
    }

    /**
     * Sends each request down one of three paths. The handshake path is for requests whose path
     * holds the marker segment. The encrypted path applies once keyIdSent is true and the host
     * matches. Everything else passes through plainly, including every request before a handshake
     * has succeeded.
     */
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // isHandshakeRequest compares whole path segments, so the marker must be a segment of its
        // own, not part of a longer one.
        if (isHandshakeRequest(originalRequest)) {
            // Key exchange: fetch the server public key and register a fresh session key
            val url = rebaseUrl(originalRequest.url).build()
            val preliminaryRequest = originalRequest.newBuilder().url(url).build()
            // The new key and the random exchange bytes are created before the server call. They
            // only reach the interceptor's fields once that call has succeeded.
            val newSecretKey = com.telrofen.welcome_sdk.commons.httpinterceptors.secretKey()
            val exchangeBytes = secureRandomBytes()
            val serverPublicKeyResponse = chain.proceed(preliminaryRequest)
            // Any unsuccessful reply aborts with E2EEHandshakeException before any field changes.
            // A failed handshake therefore leaves the previous key, session id and keyIdSent as
            // they were.
            if (!serverPublicKeyResponse.isSuccessful) {
                throw E2EEHandshakeException()
            }
            // string() reads and closes the body, so the original response can no longer be handed
            // back as it is. The header branch below rebuilds it from responseText.
            val responseText = serverPublicKeyResponse.body?.string() ?: ""
            val e2eeResponse = E2EEResponse.fromJson(responseText)
            val serverPublicKey = e2eeResponse.getPublicKey()
            // The session id is fetched through E2EEResponse.sessionIdOf, with the parsed response
            // packed in an argument array. A non-String result would fail the cast with
            // ClassCastException.
            val serverSessionId = E2EEResponse.sessionIdOf(
                arrayOf<Any?>(e2eeResponse), -498935884, 498935884, System.identityHashCode(e2eeResponse)
            ) as String
            val publicKeySessionId = ResponsePublicKeySessionId(serverPublicKey, serverSessionId)
            // Key and session id are replaced here, before the exchange is built or sent. If the
            // exchange POST later fails, keyIdSent drops to false, so the encrypted path ignores
            // these values until another handshake succeeds.
            secretKey = newSecretKey
            sessionId = publicKeySessionId.getSessionId()
            // encryptExchange takes the new secret key, the random bytes and the server public
            // key, read through publicKeyOf. Its result is cast to EncryptedExchange, which
            // supplies both the key id and the body of the exchange POST.
            val exchange = encryptExchange(
                arrayOf<Any?>(
                    secretKey,
                    exchangeBytes,
                    ResponsePublicKeySessionId.publicKeyOf(
                        arrayOf<Any?>(publicKeySessionId),
                        644389526,
                        -644389526,
                        System.identityHashCode(publicKeySessionId)
                    ) as PublicKey
                ),
                906574075,
                -906574075,
                System.currentTimeMillis().toInt()
            ) as EncryptedExchange
            val headerNameOut = arrayOfNulls<Any>(1)
            decodeString(
                true,
                9 - Gravity.getAbsoluteGravity(0, 0),
                "",
                143 - (ViewConfiguration.getPressedStateDuration() shr 16),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 2,
                headerNameOut
            )
            // Request.header returns the last value of the named header, or null. The branch below
            // runs only when that value is non-empty.
            val headerValue: CharSequence? = originalRequest.header((headerNameOut[0] as String).intern())
            if (!headerValue.isNullOrEmpty()) {
                // In this branch no exchange is sent. The exchange's first byte array is kept as
                // hex in encodedKeyId, so encryptBodyImpl can attach it to a later request.
                encodedKeyId = (EncryptedExchange.readFirst(
                    arrayOf<Any?>(exchange), 1388030936, -1388030936, System.identityHashCode(exchange)
                ) as ByteArray).toHexString()
                // serverPublicKeyResponse.isSuccessful is known to be true at this point, because
                // the check above throws otherwise. This branch therefore always turns the
                // encrypted path on.
                keyIdSent = serverPublicKeyResponse.isSuccessful
                // Rebuilding the response with responseText as its body gives the caller a
                // readable body again after string() consumed the original.
                val responseBuilder = serverPublicKeyResponse.newBuilder()
                val threadTime = SystemClock.currentThreadTimeMillis()
                val mediaTypeOut = arrayOfNulls<Any>(1)
                decodeString(
                    false,
                    TextUtils.lastIndexOf("", '0') + 17,
                    "",
                    153 - threadTime.compareTo(-1L),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 16,
                    mediaTypeOut
                )
                return responseBuilder
                    .body(responseText.toResponseBody((mediaTypeOut[0] as String).intern().toMediaType()))
                    .build()
            }
            // Without the header, the exchange is POSTed at once, and only that POST's success
            // turns the encrypted path on.
            val currentSessionId = sessionId
            val handshakeResponse = sendKeyExchange(chain, preliminaryRequest, exchange, currentSessionId)
            keyIdSent = handshakeResponse.isSuccessful
            return handshakeResponse
        }

        // keyIdSent can only be true after a handshake has assigned secretKey and sessionId, so
        // the lateinit fields are set on this path.
        if (keyIdSent) {
            val tick = flowParity + 121
            flowCounter = tick % 128
            // Requests to other hosts skip encryption and reach the plain proceed at the end.
            if (matchesApiHost(originalRequest)) {
                val builder = originalRequest.newBuilder()
                val sessionHeaderOut = arrayOfNulls<Any>(1)
                decodeTable(
                    Color.green(0),
                    ((ViewConfiguration.getTouchSlop() shr 8) + 58111).toChar(),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 9,
                    sessionHeaderOut
                )
                val sessionHeader = (sessionHeaderOut[0] as String).intern()
                // header() replaces any existing value of that name rather than adding a second
                // one.
                val encryptedRequestBuilder = builder.header(sessionHeader, sessionId)
                val method = originalRequest.method
                val methodOut = arrayOfNulls<Any>(1)
                decodeTable(
                    9 - (ViewConfiguration.getEdgeSlop() shr 16),
                    KeyEvent.normalizeMetaState(0).toChar(),
                    3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    methodOut
                )
                // Requests whose method equals the decoded name keep their original body. OkHttp's
                // Request.Builder.method throws when it is given a body for a method that does not
                // permit one, such as GET.
                if (method != (methodOut[0] as String).intern()) {
                    val body = originalRequest.body
                    // A null body and a body of unknown length (contentLength -1) are both
                    // encrypted. Only a body reporting exactly zero bytes is left alone. For a
                    // null body, encryptBodyImpl writes nothing into its buffer and encrypts empty
                    // plain text.
                    if (body == null || body.contentLength() != 0L) {
                        val before = flowParity + 21
                        flowCounter = before % 128
                        // The original method is kept and only the body is swapped for the
                        // encrypted JSON.
                        encryptedRequestBuilder.method(
                            originalRequest.method,
                            encryptedRequestBody(
                                arrayOf<Any?>(this, originalRequest),
                                -270220713,
                                270220713,
                                System.identityHashCode(this)
                            ) as RequestBody
                        )
                        val after = flowCounter + 65
                        flowParity = after % 128
                    }
                }
                // rebaseUrl returns a builder, so a path segment can still be added before build.
                val urlBuilder = rebaseUrl(originalRequest.url)
                // isEncryptableContent also decides, inside encryptBodyImpl, whether the body is
                // wrapped as Base64 in JSON. Whenever the body is encrypted, this extra segment
                // and that wrapping follow the same test.
                if (isEncryptableContent(originalRequest)) {
                    val length = PointF.length(0.0f, 0.0f)
                    val segmentOut = arrayOfNulls<Any>(1)
                    decodeString(
                        true,
                        2 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        "",
                        132 - TextUtils.lastIndexOf("", '0'),
                        1 - View.combineMeasuredStates(0, 0),
                        segmentOut
                    )
                    urlBuilder.addPathSegment((segmentOut[0] as String).intern())
                }
                // The sent request carries the session header, the possibly encrypted body and the
                // rebased URL. The original request is still used below for its path.
                val response = chain.proceed(encryptedRequestBuilder.url(urlBuilder.build()).build())
                // An OkHttp URL always has at least one path segment (an empty string for a bare
                // slash), so last() does not throw.
                val lastSegment = originalRequest.url.pathSegments.last()
                val maxVolume = AudioTrack.getMaxVolume()
                val lastSegmentOut = arrayOfNulls<Any>(1)
                decodeString(
                    true,
                    (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 4,
                    "",
                    Gravity.getAbsoluteGravity(0, 0) + 160,
                    3 - View.resolveSizeAndState(0, 0, 0),
                    lastSegmentOut
                )
                // A reply to the endpoint whose last segment matches the decoded value sets
                // keyIdSent from its own success. A 401 there, for example, turns the encrypted
                // path off for all later requests until a new handshake succeeds.
                if (lastSegment == (lastSegmentOut[0] as String).intern()) {
                    val after = flowCounter + 109
                    flowParity = after % 128
                    keyIdSent = response.isSuccessful
                }
                // Every response on this path goes through decryptResponse, which changes only
                // replies that reach its decryption branch.
                return decryptResponse(response)
            }
        }

        // Pass-through for the remaining cases: the handshake is not done, keyIdSent is false, or
        // the host does not match. The request is sent unchanged and the reply is not decrypted.
        val response = chain.proceed(originalRequest)
        val tick = flowCounter + 123
        flowParity = tick % 128
        return response
    }

    /**
     * Pairs the server's public key with its session id from the handshake reply. Equality and
     * hashing both use the two fields.
     */
    class ResponsePublicKeySessionId(
        private val serverPublicKey: PublicKey,
        private val serverSessionId: String
    ) {

        /**
         * Returns serverSessionId unchanged. The counter updates around it do not affect the
         * result.
         */
        fun getSessionId(): String {
            val parity = flowParity
            val tick = parity + 107
            flowCounter = tick % 128
            val sessionId = serverSessionId
            val after = parity + 79
            flowCounter = after % 128
            return sessionId
        }

        /**
         * Goes through the companion's publicKeyOf with this instance in an argument array.
         * readPublicKey does not read the int arguments.
         */
        fun getPublicKey(): PublicKey {
            return publicKeyOf(arrayOf<Any?>(this), 644389526, -644389526, System.identityHashCode(this)) as PublicKey
        }

        /**
         * Reference equality returns early. Otherwise both fields must be equal, with
         * PublicKey.equals deciding whether the keys match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                val tick = flowCounter + 67
                flowParity = tick % 128
                return true
            }
            if (other !is ResponsePublicKeySessionId) {
                return false
            }
            if (serverPublicKey != other.serverPublicKey) {
                return false
            }
            if (serverSessionId != other.serverSessionId) {
                val tick = flowParity + 11
                flowCounter = tick % 128
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            val tick = flowCounter + 103
            flowParity = tick % 128
            // Combines the fields with the usual 31 multiplier. A key hash of 2 and a session hash
            // of 5 give 2 * 31 + 5 = 67. Int overflow wraps silently.
            val result = serverPublicKey.hashCode() * 31 + serverSessionId.hashCode()
            val after = flowCounter + 53
            flowParity = after % 128
            return result
        }

        override fun toString(): String {
            val key = serverPublicKey
            val session = serverSessionId
            // 82 is only the starting capacity, and the builder grows as needed for longer key
            // text.
            val builder = StringBuilder(82)
            val prefixOut = arrayOfNulls<Any>(1)
            // The prefix, separator and suffix each come from decodeKeyed with a different key
            // value. The output is the key text followed by the session id.
            decodeKeyed("", (ViewConfiguration.getFadingEdgeLength() shr 16) + 62383, prefixOut)
            val withKey = builder.append((prefixOut[0] as String).intern()).append(key)
            val separatorOut = arrayOfNulls<Any>(1)
            decodeKeyed("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 56359, separatorOut)
            val withSession = withKey.append((separatorOut[0] as String).intern()).append(session)
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            val suffixOut = arrayOfNulls<Any>(1)
            decodeKeyed("", packed.compareTo(0L) + 13412, suffixOut)
            val text = withSession.append((suffixOut[0] as String).intern()).toString()
            val tick = flowCounter + 27
            flowParity = tick % 128
            return text
        }

        /**
         * Companion of the nested class, with its own counters. These are separate from the outer
         * companion's fields of the same names, and code inside ResponsePublicKeySessionId
         * resolves those names here.
         */
        companion object {
            /**
             * Name table read by methodName. initNameTable sets it to an empty array.
             */
            private var nameBytes: ByteArray? = null
            private var nameSeed = 0
            private var decoderCounter = 0
            private var decoderParity = 0
            /**
             * flowCounter and flowParity stay within 0..127 because every write goes through %
             * 128. Their parity picks between branches, for example in readPublicKey.
             */
            private var flowCounter = 0
            private var flowParity = 0
            /**
             * Mixing constant for decodeKeyed. Depending on the branch, it is combined with a
             * second constant either by multiplication and modulo or by xor.
             */
            private var longKey = 0L

            /**
             * Runs once, when the companion is first used, so decodeKeyed always starts from these
             * counter and key values.
             */
            init {
                initNameTable()
                decoderCounter = 0
                decoderParity = 1
                flowCounter = 0
                flowParity = 1
                longKey = 7719714767009960895L
            }

            /**
             * Resets the name table and seed. It is called from init and, being internal, can be
             * called again within the module.
             */
            internal fun initNameTable() {
                nameBytes = byteArrayOf()
                nameSeed = 237
            }

            // Builds a reflective method name from the name table
            private fun methodName(first: Short, second: Short, third: Short): String {
                // With all three arguments zero, current starts at 122, cursor at 4 and size at 1.
                // The loop stores one byte and returns before reading the table. A larger first
                // argument yields four more bytes per unit, each made by subtracting the next
                // table entry, starting at index cursor, from the running value.
                var current = 122 - third * 4
                val table = nameBytes
                var cursor = second * 2 + 4
                val size = first * 4 + 1
                val bytes = ByteArray(size)
                var index: Int
                if (table == null) {
                    val step = cursor
                    index = 0
                    cursor++
                    current += -step
                } else {
                    index = 0
                }
                while (true) {
                    // Each stored byte is the low eight bits of current. Decoding as ISO-8859-1
                    // maps every byte to exactly one char.
                    bytes[index] = current.toByte()
                    if (++index == size) {
                        return String(bytes, 0, bytes.size, Charsets.ISO_8859_1)
                    }
                    val delta = table!![cursor]
                    cursor++
                    current += -delta
                }
            }

            /**
             * Static accessor for the private key field. token, inverse and identity are ignored.
             * args[0] must be a ResponsePublicKeySessionId, or the cast throws ClassCastException.
             */
            @JvmStatic
            fun publicKeyOf(args: Array<Any?>, token: Int, inverse: Int, identity: Int): Any? {
                return readPublicKey(args)
            }

            private fun readPublicKey(args: Array<Any?>): Any? {
                val publicKeySessionId = args[0] as ResponsePublicKeySessionId
                val tick = flowParity + 125
                flowCounter = tick % 128
                val counter = flowCounter
                // The private field is read directly here. getPublicKey is the instance-side route
                // to the same value.
                val key = publicKeySessionId.serverPublicKey
                val after = counter + 97
                flowParity = after % 128
                if (after % 2 == 0) {
                    throw NullPointerException()
                }
                return key
            }

            // Decodes an obfuscated string with the given key into out[0]
            private fun decodeKeyed(encoded: String?, key: Int, out: Array<Any?>) {
                // Decodes encoded one char at a time through two reflected helpers and stores the
                // text in out[0]. encoded must not be null, because the !! on its char array
                // throws NullPointerException otherwise.
                val source = encoded?.toCharArray()
                // One state object goes to every helper call, carrying the key char and the
                // current index.
                val state = KeyedDecodeState()
                state.key = key.toChar()
                val length = source!!.size
                val values = LongArray(length)
                state.index = 0
                // The loop body never increments state.index itself. The loop ends only because
                // the helper cached under 1807630302 moves the index forward.
                while (state.index < source.size) {
                    val index = state.index
                    val tick = decoderParity + 57
                    decoderCounter = tick % 128
                    if (tick % 2 != 0) {
                        val encodedChar = source[index]
                        // Each helper is looked up once per cache key and stored in
                        // DecoderRegistry.methodCache. Later chars and later calls skip class
                        // resolution and getMethod.
                        val cache = DecoderRegistry.methodCache
                        val expanded = try {
                            var method = cache[-1776818412]
                            if (method == null) {
                                val realtime = SystemClock.elapsedRealtimeNanos()
                                val owner = DecoderRegistry.resolveClass(
                                    (37801 - realtime.compareTo(0L)).toChar(),
                                    669 - (KeyEvent.getMaxKeyCode() shr 16),
                                    73 - ImageFormat.getBitsPerPixel(0)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = owner.getMethod(
                                    methodName(zero.toShort(), zero.toShort(), zero.toShort()),
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache.put(-1776818412, method)
                            }
                            (method as Method).invoke(null, encodedChar.code, state, state) as Long
                        } catch (e: Throwable) {
                            // Method.invoke wraps a helper's exception in
                            // InvocationTargetException. Rethrowing e.cause hands the helper's own
                            // exception to the caller, falling back to e when there is no cause.
                            throw e.cause ?: e
                        }
                        // In this branch the expanded value is reduced modulo the product of
                        // longKey and a constant, and that product wraps silently in Long
                        // arithmetic. Only the low 16 bits of the result survive the later
                        // toInt().toChar().
                        values[index] = expanded % (longKey * 6558964215216612155L)
                        try {
                            var method = cache[1807630302]
                            if (method == null) {
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                method = (DecoderRegistry.resolveClass(
                                    (threadTime.compareTo(-1L) - 1).toChar(),
                                    369 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                    75 - (ViewConfiguration.getScrollBarSize() shr 8)
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache.put(1807630302, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val encodedChar = source[index]
                        val cache = DecoderRegistry.methodCache
                        val expanded = try {
                            var method = cache[-1776818412]
                            if (method == null) {
                                val owner = DecoderRegistry.resolveClass(
                                    (37799 - TextUtils.indexOf("", '0')).toChar(),
                                    TextUtils.lastIndexOf("", '0', 0) + 670,
                                    73 - TextUtils.indexOf("", '0', 0)
                                ) as Class<*>
                                val zero: Byte = 0
                                method = owner.getMethod(
                                    methodName(zero.toShort(), zero.toShort(), zero.toShort()),
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache.put(-1776818412, method)
                            }
                            (method as Method).invoke(null, encodedChar.code, state, state) as Long
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // The other branch mixes the expanded value by xor with longKey xor a
                        // constant.
                        values[index] = expanded xor (longKey xor 0x5b061f33ee7c233bL)
                        try {
                            var method = cache[1807630302]
                            if (method == null) {
                                val ownerKey = View.resolveSizeAndState(0, 0, 0).toChar()
                                val ownerId = 368 - TextUtils.lastIndexOf("", '0')
                                val uptime = SystemClock.uptimeMillis()
                                method = (DecoderRegistry.resolveClass(
                                    ownerKey,
                                    ownerId,
                                    76 - uptime.compareTo(0L)
                                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                                cache.put(1807630302, method)
                            }
                            (method as Method).invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                }
                // Second pass: each stored Long becomes a char by keeping its low 16 bits, so a
                // value of 0x10041 gives 0x0041. Advancing the index again relies on the reflected
                // helper.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < source.size) {
                    val index = state.index
                    chars[index] = values[index].toInt().toChar()
                    try {
                        val cache = DecoderRegistry.methodCache
                        var method = cache[1807630302]
                        if (method == null) {
                            method = (DecoderRegistry.resolveClass(
                                Color.red(0).toChar(),
                                369 - Color.red(0),
                                74 - ImageFormat.getBitsPerPixel(0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            cache.put(1807630302, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // The text is returned through out[0]. Each caller passes a fresh one-element
                // array and casts that slot to String.
                val text = String(chars)
                val tick = decoderParity + 39
                decoderCounter = tick % 128
                if (tick % 2 != 0) {
                    throw NullPointerException()
                }
                out[0] = text
            }
        }
    }

    /**
     * Outer companion state, shared by every call of the decoders and request helpers, on
     * whichever threads OkHttp runs this interceptor.
     */
    companion object {
        private var nameBytes: ByteArray? = null
        private var nameSeed = 0
        private var decoderCounter = 0
        private var decoderParity = 0
        /**
         * flowCounter and flowParity are only ever written modulo 128, and their parity selects
         * between branches in the helpers below.
         */
        private var flowCounter = 0
        private var flowParity = 0
        /**
         * Passed as the second argument to the helper that transforms each shifted char in
         * decodeString.
         */
        private var charKey = 0
        /**
         * Source table for decodeTable. Each call reads length consecutive chars starting at its
         * start argument.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * Mask passed, together with the char's output position and the call's key, to the mixing
         * helper in decodeTable.
         */
        private var longKey = 0L

        /**
         * Runs before the first decode, so the counters, charKey, table and longKey hold these
         * values. decoderParity and flowParity start at 1.
         */
        init {
            initNameTable()
            decoderCounter = 0
            decoderParity = 1
            flowCounter = 0
            flowParity = 1
            charKey = 375702696
            encodedChars = charArrayOf()
            longKey = 5895727380865363433L
        }

        internal fun initNameTable() {
            nameBytes = byteArrayOf()
            nameSeed = 108
        }

        // Builds a reflective method name from the name table
        private fun methodName(seed: Short, base: Byte, span: Byte): String {
            // With span 0, doubled is 0, so bytes has size 1 and last is 0, and the loop stores
            // base + 98 and returns at once. A base of 0xb gives byte 109, 0xd gives 111 and 0
            // gives 98. A negative span makes longer names, each extra byte adding the next table
            // entry.
            val doubled = span * 2
            var cursor = 3 - seed * 2
            var current = base + 98
            val table = nameBytes
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var index = 0
            if (table == null) {
                current += last
            }
            while (true) {
                bytes[index] = current.toByte()
                cursor++
                val next = index + 1
                if (index == last) {
                    return String(bytes, 0, bytes.size, Charsets.ISO_8859_1)
                }
                current += table!![cursor]
                index = next
            }
        }

        @JvmStatic
        fun encryptedRequestBody(args: Array<Any?>, token: Int, inverse: Int, identity: Int): Any? {
            return encryptBodyImpl(args)
        }

        // Decodes an obfuscated string (shift, rotate, optionally reverse) into out[0]
        @Suppress("DIVISION_BY_ZERO", "UNUSED_VARIABLE")
        private fun decodeString(
            reverse: Boolean,
            length: Int,
            encoded: String?,
            offset: Int,
            rotation: Int,
            out: Array<Any?>
        ) {
            // Builds length chars. Each source char is shifted by offset and passed with charKey
            // through a reflected helper. The array is then optionally rotated left by rotation
            // and optionally reversed. The source must hold at least length chars.
            val seed = decoderCounter + 79
            var mixed = seed % 128
            decoderParity = mixed
            if (seed % 2 == 0) {
                val trap = 93 / 0
            }
            val source: CharArray? = if (encoded == null) {
                null
            } else {
                mixed += 55
                decoderCounter = mixed % 128
                if (mixed % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                encoded.toCharArray()
            }
            val state = CharDecodeState()
            var result = CharArray(length)
            state.index = 0
            val step = decoderParity + 99
            decoderCounter = step % 128
            while (state.index < length) {
                val index = state.index
                val tick = decoderParity + 115
                decoderCounter = tick % 128
                state.current = source!![index]
                // The sum is taken as an Int and narrowed to Char, which keeps its low 16 bits. An
                // offset of 5 and a source code of 60 give 65 before the helper runs.
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                val key = charKey
                val cache = DecoderRegistry.methodCache
                val transformed = try {
                    var method = cache[534455569]
                    if (method == null) {
                        val ownerKey = (TextUtils.getOffsetBefore("", 0) + 15948).toChar()
                        val ownerId = TextUtils.indexOf("", '0', 0, 0) + 1922
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val owner = DecoderRegistry.resolveClass(ownerKey, ownerId, 78 - packed.compareTo(0L)) as Class<*>
                        val zero: Byte = 0
                        val name = methodName(zero.toShort(), (zero.toInt() or 0xb).toByte(), zero)
                        method = owner.getMethod(name, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(534455569, method)
                    }
                    (method as Method).invoke(null, shifted.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's Char result overwrites the shifted value, so only the transformed
                // char is kept.
                result[index] = transformed
                // As in decodeKeyed, only this second helper moves state.index forward, and the
                // loop ends only when it does.
                try {
                    var method = cache[707133035]
                    if (method == null) {
                        val ownerKey = (57791 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar()
                        val ownerId = 2454 - (Process.myTid() shr 22)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val owner = DecoderRegistry.resolveClass(ownerKey, ownerId, threadTime.compareTo(-1L) + 90) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(
                            methodName(zero.toShort(), (zero.toInt() or 0xd).toByte(), zero),
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(707133035, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by state.rotation. With length 5 and rotation 2, positions abcde become
            // cdeab: the first two chars move to the end and the rest shift to the front. A
            // rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            // Reversal takes reversed[i] from result[length - 1 - i], so cdeab becomes baedc.
            if (reverse) {
                val tick = decoderCounter + 29
                decoderParity = tick % 128
                val reversed: CharArray
                if (tick % 2 == 0) {
                    reversed = CharArray(length)
                    state.index = 1
                } else {
                    reversed = CharArray(length)
                    state.index = 0
                }
                while (state.index < length) {
                    val index = state.index
                    reversed[index] = result[length - index - 1]
                    try {
                        val cache = DecoderRegistry.methodCache
                        var method = cache[707133035]
                        if (method == null) {
                            val cpuTime = Process.getElapsedCpuTime()
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val owner = DecoderRegistry.resolveClass(
                                (cpuTime.compareTo(0L) + 57790).toChar(),
                                2454 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                zoomTimeout.compareTo(0L) + 90
                            ) as Class<*>
                            val zero: Byte = 0
                            method = owner.getMethod(
                                methodName(zero.toShort(), (zero.toInt() or 0xd).toByte(), zero),
                                Any::class.java,
                                Any::class.java
                            )
                            cache.put(707133035, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Decodes a string from the encoded char table into out[0]
        private fun decodeTable(start: Int, key: Char, length: Int, out: Array<Any?>) {
            // Reads length chars from encodedChars, starting at start. Each is expanded through a
            // helper and then mixed with its output position, longKey and the key char. The low 16
            // bits of each result are kept as a char. start + length must not pass the end of
            // encodedChars.
            val state = LongDecodeState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val tick = decoderParity + 67
                decoderCounter = tick % 128
                val encodedChar = encodedChars[start + index]
                val cache = DecoderRegistry.methodCache
                val expanded = try {
                    var method = cache[-466585273]
                    if (method == null) {
                        method = (DecoderRegistry.resolveClass(
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            369 - (KeyEvent.getMaxKeyCode() shr 16),
                            75 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                        cache.put(-466585273, method)
                    }
                    (method as Method).invoke(null, encodedChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The mixing helper receives the output position, not the table position start +
                // index.
                val position = state.index.toLong()
                val mask = longKey
                val mixed = try {
                    var method = cache[1534712855]
                    if (method == null) {
                        val ownerKey = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val owner = DecoderRegistry.resolveClass(
                            ownerKey,
                            globalActionKeyTimeout.compareTo(0L) + 594,
                            74 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        val longType = Long::class.javaPrimitiveType
                        method = owner.getMethod("", longType, longType, longType, Int::class.javaPrimitiveType)
                        cache.put(1534712855, method)
                    }
                    (method as Method).invoke(null, expanded, position, mask, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Mixed values are kept as Longs until the second loop narrows them to chars.
                values[index] = mixed
                try {
                    var method = cache[-1192969669]
                    if (method == null) {
                        val owner = DecoderRegistry.resolveClass(
                            (TextUtils.indexOf("", '0', 0) + 52110).toChar(),
                            3419 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                            52 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(methodName(zero.toShort(), zero, zero), Any::class.java, Any::class.java)
                        cache.put(-1192969669, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val after = decoderCounter + 53
                decoderParity = after % 128
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                val tick = decoderParity + 77
                decoderCounter = tick % 128
                // Narrowing keeps the low 16 bits, as in decodeKeyed.
                chars[index] = values[index].toInt().toChar()
                try {
                    val cache = DecoderRegistry.methodCache
                    var method = cache[-1192969669]
                    if (method == null) {
                        val owner = DecoderRegistry.resolveClass(
                            (TextUtils.indexOf("", "") + 52109).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 3419,
                            52 - View.resolveSizeAndState(0, 0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        method = owner.getMethod(methodName(zero.toShort(), zero, zero), Any::class.java, Any::class.java)
                        cache.put(-1192969669, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(chars)
        }

        /**
         * Checks whether the request host belongs to the API. The host is split on a decoded
         * delimiter, and only the first piece is tested for a decoded marker.
         */
        private fun matchesApiHost(request: Request): Boolean {
            val tick = flowCounter + 63
            flowParity = tick % 128
            val host = request.url.host
            val delimiterOut = arrayOfNulls<Any>(1)
            decodeTable(
                29 - Color.alpha(0),
                Drawable.resolveOpacity(0, 0).toChar(),
                View.MeasureSpec.getSize(0) + 1,
                delimiterOut
            )
            // split always returns at least one element, so first() never throws. A host that
            // splits into two pieces keeps only the left one.
            val firstLabel: CharSequence = host.split((delimiterOut[0] as String).intern()).first()
            val cpuTime = Process.getElapsedCpuTime()
            val markerOut = arrayOfNulls<Any>(1)
            decodeString(
                true,
                (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                "",
                153 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                3 - cpuTime.compareTo(0L),
                markerOut
            )
            // contains is a substring test, so any first piece that includes the marker matches,
            // not only one equal to it.
            val matched = firstLabel.contains((markerOut[0] as String).intern())
            val after = flowCounter + 109
            flowParity = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return matched
        }

        /**
         * Builds the encrypted body. The original body is copied into a Buffer and optionally
         * wrapped as Base64 in JSON. It is then encrypted with a new Cipher under the
         * interceptor's secretKey and a random IV, and packaged as JSON holding hex ciphertext,
         * hex IV and, for one endpoint, encodedKeyId.
         */
        private fun encryptBodyImpl(args: Array<Any?>): Any? {
            val interceptor = args[0] as E2EEInterceptor
            val request = args[1] as Request
            val buffer = Buffer()
            // writeTo copies the body bytes into the buffer. For a null body nothing is written
            // and the buffer stays empty.
            request.body?.writeTo(buffer)
            // use closes the Buffer once the plain text has been read out of it.
            val plainText: String = buffer.use {
                if (isEncryptableContent(request)) {
                    val contentType = request.body?.contentType()
                    // The JSON field name depends on the media type. The first decoded name is
                    // used only when both the type and the subtype differ from their decoded
                    // values. A match on either one gives the second name.
                    val fieldName: String = run {
                        val type = contentType?.type
                        val friction = ViewConfiguration.getScrollFriction()
                        val typeOut = arrayOfNulls<Any>(1)
                        decodeTable(
                            View.resolveSize(0, 0) + 12,
                            (35824 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                            (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 4,
                            typeOut
                        )
                        if (type != (typeOut[0] as String).intern()) {
                            val subtype = contentType?.subtype
                            val length = PointF.length(0.0f, 0.0f)
                            val subtypeOut = arrayOfNulls<Any>(1)
                            decodeTable(
                                17 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                                ((if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 23315).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                                subtypeOut
                            )
                            if (subtype != (subtypeOut[0] as String).intern()) {
                                val nameOut = arrayOfNulls<Any>(1)
                                decodeString(
                                    true,
                                    11 - (KeyEvent.getMaxKeyCode() shr 16),
                                    "",
                                    139 - TextUtils.indexOf("", ""),
                                    11 - Gravity.getAbsoluteGravity(0, 0),
                                    nameOut
                                )
                                val name = (nameOut[0] as String).intern()
                                val tick = flowParity + 101
                                flowCounter = tick % 128
                                return@run name
                            }
                        }
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeString(
                            true,
                            11 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            "",
                            View.resolveSize(0, 0) + 139,
                            packed.compareTo(0L) + 4,
                            nameOut
                        )
                        (nameOut[0] as String).intern()
                    }
                    // readByteArray drains the buffer. NO_WRAP keeps the Base64 text on one line,
                    // with no line breaks inside the JSON string.
                    val encodedContent = Base64.encodeToString(buffer.readByteArray(), Base64.NO_WRAP)
                    val url = request.url
                    val parameterOut = arrayOfNulls<Any>(1)
                    decodeTable(
                        20 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        (40276 - View.MeasureSpec.getSize(0)).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 10,
                        parameterOut
                    )
                    // queryParameter returns the first value of the named query parameter, or null
                    // when it is absent, in which case the flag stays false.
                    val queryValue = url.queryParameter((parameterOut[0] as String).intern())
                    val flag: Boolean
                    if (queryValue == null) {
                        flag = false
                    } else {
                        val tick = flowCounter + 11
                        flowParity = tick % 128
                        if (tick % 2 == 0) {
                            queryValue.toBooleanStrict()
                            throw NullPointerException()
                        }
                        // toBooleanStrict accepts only the exact texts true and false. Anything
                        // else, such as 1 or TRUE, throws IllegalArgumentException and fails the
                        // request.
                        flag = queryValue.toBooleanStrict()
                    }
                    val json = JSONObject()
                    json.put(fieldName, encodedContent)
                    // When the flag is true, a second decoded key is set to true next to the
                    // Base64 field.
                    if (flag) {
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val flagOut = arrayOfNulls<Any>(1)
                        decodeTable(
                            21 - globalActionKeyTimeout.compareTo(0L),
                            (40276 - TextUtils.indexOf("", "", 0)).toChar(),
                            ExpandableListView.getPackedPositionChild(0L) + 10,
                            flagOut
                        )
                        json.put((flagOut[0] as String).intern(), true)
                    }
                    val text = json.toString()
                    val after = flowCounter + 75
                    flowParity = after % 128
                    text
                } else {
                    // Bodies that are not wrapped are read back whole as UTF-8 text and encrypted
                    // as that text.
                    buffer.readString(StandardCharsets.UTF_8)
                }
            }
            val transformationOut = arrayOfNulls<Any>(1)
            decodeString(
                false,
                17 - View.combineMeasuredStates(0, 0),
                "",
                View.resolveSizeAndState(0, 0, 0) + 131,
                5 - ImageFormat.getBitsPerPixel(0),
                transformationOut
            )
            // A new Cipher is created per call, so request encryption never changes the state of
            // the shared instance that decryptResponse uses.
            val requestCipher = Cipher.getInstance((transformationOut[0] as String).intern())
            // Each call draws a fresh 12-byte IV and uses a 128-bit tag length, so no two request
            // encryptions share an IV under the same key unless the random source repeats.
            val iv = secureRandomBytes(12)
            requestCipher.init(Cipher.ENCRYPT_MODE, interceptor.secretKey, GCMParameterSpec(128, iv))
            // toByteArray encodes as UTF-8. In JCA GCM, doFinal returns the ciphertext with the
            // authentication tag appended.
            val encrypted = requestCipher.doFinal(plainText.toByteArray())
            // cipher.iv returns the IV given to init, so usedIv holds the same bytes as iv.
            val usedIv = requestCipher.iv
            val json = JSONObject()
            val dataNameOut = arrayOfNulls<Any>(1)
            decodeString(
                true,
                Color.green(0) + 13,
                "",
                Drawable.resolveOpacity(0, 0) + 153,
                5 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                dataNameOut
            )
            // The ciphertext goes into the JSON as hex under a decoded field name, and the IV as
            // hex under a second one.
            json.put((dataNameOut[0] as String).intern(), encrypted.toHexString())
            val friction = ViewConfiguration.getScrollFriction()
            val ivNameOut = arrayOfNulls<Any>(1)
            decodeString(
                true,
                2 - ExpandableListView.getPackedPositionGroup(0L),
                "",
                Color.blue(0) + 160,
                if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1,
                ivNameOut
            )
            json.put((ivNameOut[0] as String).intern(), usedIv.toHexString())
            val lastSegment = request.url.pathSegments.last()
            val threadTime = SystemClock.currentThreadTimeMillis()
            val lastSegmentOut = arrayOfNulls<Any>(1)
            decodeString(
                true,
                Drawable.resolveOpacity(0, 0) + 5,
                "",
                161 - threadTime.compareTo(-1L),
                3 - View.MeasureSpec.getMode(0),
                lastSegmentOut
            )
            // Only a request whose last path segment equals this decoded value carries
            // encodedKeyId, which must already have been set by the header branch of the
            // handshake.
            if (lastSegment == (lastSegmentOut[0] as String).intern()) {
                val tick = flowCounter + 19
                flowParity = tick % 128
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                val keyIdNameOut = arrayOfNulls<Any>(1)
                decodeString(
                    true,
                    13 - zoomTimeout.compareTo(0L),
                    "",
                    154 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    packed.compareTo(0L) + 7,
                    keyIdNameOut
                )
                json.put((keyIdNameOut[0] as String).intern(), interceptor.encodedKeyId)
            }
            // toHeaders turns the finished JSON object into the value that callers cast to
            // RequestBody.
            return json.toHeaders()
        }

        /**
         * Derives the host from Constants.BASE_URL by stripping a decoded prefix and suffix. It
         * returns a builder for the given URL with only the host replaced, keeping scheme, port,
         * path and query. removePrefix and removeSuffix leave the text unchanged when it does not
         * start or end with those values. host() throws IllegalArgumentException if what remains
         * is not a valid host.
         */
        private fun rebaseUrl(url: HttpUrl): HttpUrl.Builder {
            var baseUrl = Constants.BASE_URL
            if (baseUrl.isBlank()) {
                val tick = flowCounter + 105
                flowParity = tick % 128
                if (tick % 2 == 0) {
                    @Suppress("UNUSED_VARIABLE")
                    val alternate = Constants.alternateBaseUrl
                    throw NullPointerException()
                }
                // A blank configured base falls back to Constants.defaultBaseUrl before stripping.
                baseUrl = Constants.defaultBaseUrl
                val after = flowParity + 93
                flowCounter = after % 128
            }
            val prefixOut = arrayOfNulls<Any>(1)
            decodeTable(
                TextUtils.lastIndexOf("", '0', 0, 0) + 41,
                (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                Drawable.resolveOpacity(0, 0) + 8,
                prefixOut
            )
            val withoutPrefix = baseUrl.removePrefix((prefixOut[0] as String).intern())
            val realtime = SystemClock.elapsedRealtimeNanos()
            val suffixOut = arrayOfNulls<Any>(1)
            decodeTable(
                realtime.compareTo(0L) + 47,
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                (KeyEvent.getMaxKeyCode() shr 16) + 2,
                suffixOut
            )
            val host = withoutPrefix.removeSuffix((suffixOut[0] as String).intern())
            return url.newBuilder().host(host)
        }

        /**
         * Sends the key exchange. The handshake URL loses its last path segment, so /x/y/z becomes
         * /x/y, and the exchange JSON is POSTed with the session id in a decoded header. The
         * caller sets keyIdSent from this response's success.
         */
        private fun sendKeyExchange(
            chain: Interceptor.Chain,
            request: Request,
            exchange: EncryptedExchange,
            sessionId: String
        ): Response {
            val tick = flowCounter + 67
            flowParity = tick % 128
            val url = request.url.newBuilder().removePathSegment(request.url.pathSegments.size - 1).build()
            val builder = request.newBuilder()
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val headerOut = arrayOfNulls<Any>(1)
            decodeTable(
                if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1,
                ((ViewConfiguration.getTapTimeout() shr 16) + 58111).toChar(),
                9 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                headerOut
            )
            // post() replaces the copied request's method and body, so the handshake's original
            // method and body are not sent again.
            val response = chain.proceed(
                builder.header((headerOut[0] as String).intern(), sessionId)
                    .url(url)
                    .post(exchange.exchangeToJson().toHeaders())
                    .build()
            )
            val after = flowCounter + 75
            flowParity = after % 128
            if (after % 2 == 0) {
                throw NullPointerException()
            }
            return response
        }

        /**
         * Returns true when any path segment equals the decoded marker. List.contains compares
         * whole segments, so a segment that merely contains the marker does not count.
         */
        private fun isHandshakeRequest(request: Request): Boolean {
            val tick = flowCounter + 87
            flowParity = tick % 128
            val segments = request.url.pathSegments
            val marker: Any?
            if (tick % 2 == 0) {
                val cpuTime = Process.getElapsedCpuTime()
                val markerOut = arrayOfNulls<Any>(1)
                decodeString(
                    false,
                    5 % ExpandableListView.getPackedPositionType(1L),
                    "",
                    7839 - cpuTime.compareTo(1L),
                    3 % (ViewConfiguration.getMaximumDrawingCacheSize() ushr 1),
                    markerOut
                )
                marker = markerOut[0]
            } else {
                val cpuTime = Process.getElapsedCpuTime()
                val markerOut = arrayOfNulls<Any>(1)
                decodeString(
                    false,
                    4 - ExpandableListView.getPackedPositionType(0L),
                    "",
                    cpuTime.compareTo(0L) + 136,
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 4,
                    markerOut
                )
                marker = markerOut[0]
            }
            return segments.contains((marker as String).intern())
        }

        /**
         * Decides whether encryptBodyImpl wraps the body as Base64 JSON and whether intercept
         * appends the extra path segment. A request whose last segment equals a decoded value
         * never qualifies. Otherwise the media type qualifies if its type is one of three decoded
         * types or, failing that, its subtype is among the decoded subtypes.
         */
        private fun isEncryptableContent(request: Request): Boolean {
            val body = request.body
            var subtype: String? = null
            val contentType: MediaType?
            if (body != null) {
                val tick = flowParity + 115
                flowCounter = tick % 128
                if (tick % 2 != 0) {
                    body.contentType()
                    throw NullPointerException()
                }
                contentType = body.contentType()
            } else {
                contentType = null
            }
            // The path always has at least one segment, so a root path yields an empty last
            // segment instead of throwing.
            val lastSegment = request.url.pathSegments.last()
            val packed = ExpandableListView.getPackedPositionForChild(0, 0)
            val packedAgain = ExpandableListView.getPackedPositionForChild(0, 0)
            val skipOut = arrayOfNulls<Any>(1)
            decodeString(
                true,
                1 - packed.compareTo(0L),
                "",
                132 - packedAgain.compareTo(0L),
                -TextUtils.lastIndexOf("", '0', 0),
                skipOut
            )
            if (lastSegment != (skipOut[0] as String).intern()) {
                val tick = flowCounter + 83
                flowParity = tick % 128
                val group = ExpandableListView.getPackedPositionForGroup(0)
                val types = arrayOfNulls<String>(3)
                val firstTypeOut = arrayOfNulls<Any>(1)
                decodeTable(
                    group.compareTo(0L) + 12,
                    (35824 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 5,
                    firstTypeOut
                )
                types[0] = (firstTypeOut[0] as String).intern()
                val secondTypeOut = arrayOfNulls<Any>(1)
                decodeTable(
                    30 - View.resolveSize(0, 0),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                    (KeyEvent.getMaxKeyCode() shr 16) + 5,
                    secondTypeOut
                )
                types[1] = (secondTypeOut[0] as String).intern()
                val thirdTypeOut = arrayOfNulls<Any>(1)
                decodeTable(
                    35 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    5 - KeyEvent.getDeadChar(0, 0),
                    thirdTypeOut
                )
                types[2] = (thirdTypeOut[0] as String).intern()
                val type: String?
                if (contentType != null) {
                    // MediaType.type is the part before the slash, so application/json contributes
                    // application here.
                    type = contentType.type
                } else {
                    val missing = flowCounter + 7
                    flowParity = missing % 128
                    type = null
                }
                // Without a body, contentType and type are both null, and null is not among the
                // decoded types. subtype then stays null, the subtype check does not find it, and
                // the method returns false.
                if (type !in types) {
                    val pick = flowParity + 81
                    flowCounter = pick % 128
                    val subtypes: Array<String?>
                    if (pick % 2 != 0) {
                        subtypes = arrayOfNulls(1)
                        val length = 95 / (ViewConfiguration.getMinimumFlingVelocity() + 30)
                        val key = (23228 % (ViewConfiguration.getLongPressTimeout() + 84)).toChar()
                        val size = 4 ushr Color.red(1)
                        val subtypeOut = arrayOfNulls<Any>(1)
                        decodeTable(length, key, size, subtypeOut)
                        subtypes[1] = (subtypeOut[0] as String).intern()
                    } else {
                        val length = 17 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        val key = ((ViewConfiguration.getLongPressTimeout() shr 16) + 23315).toChar()
                        val size = Color.red(0) + 3
                        subtypes = arrayOfNulls(1)
                        val subtypeOut = arrayOfNulls<Any>(1)
                        decodeTable(length, key, size, subtypeOut)
                        subtypes[0] = (subtypeOut[0] as String).intern()
                    }
                    if (contentType != null) {
                        val after = flowCounter + 39
                        flowParity = after % 128
                        // Only an existing content type supplies a subtype. For application/json
                        // that subtype is json.
                        subtype = contentType.subtype
                    }
                    if (subtype !in subtypes) {
                        return false
                    }
                }
                // Reached when the type matched one of the three decoded types or the subtype
                // matched a decoded subtype.
                return true
            }
            return false
        }
    }
}
