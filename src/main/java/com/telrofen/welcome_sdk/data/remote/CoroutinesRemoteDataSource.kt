/*
 * Wraps the server calls of the onboarding and document signing flow in Kotlin Flows that emit
 * NetworkCallState values. initialize must run first to set the shared NetworkService. Each public
 * document method goes through withValidToken, which emits Loading and, when no token is given,
 * resumes the stored onboarding to get one and stores it before the call. The call itself runs in
 * networkCallFlow, which maps the raw ResponseBody through a ResponseMapper and emits Success, or
 * Error if anything throws. Private helpers rebuild messages, a JSON key and a media type at run
 * time, calling their helpers through a shared reflective method cache.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOnboardingStart
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import timber.log.Timber
import java.lang.reflect.Method

/**
 * Coroutines based remote data source,
 * This provides methods required for all the network API calls to the server.
 * This uses [NetworkService] object for the API calls.
 * @suppress remove from docs
 */
object CoroutinesRemoteDataSource {

    /**
     * Set through [initialize]
     * @suppress remove from docs
     */
    private lateinit var networkService: NetworkService

    // Encoded data used by the string decoders below.
    private val cipherKeys = intArrayOf()
    /**
     * Byte deltas that cipherMethodName adds one by one to build a method name.
     */
    private val cipherNameBytes = byteArrayOf()
    /**
     * Character table that decodeString looks codes up in; each entry is first passed through a
     * reflectively called method before use.
     */
    private val tableChars = charArrayOf()
    /**
     * Byte deltas that tableMethodName adds one by one to build a method name.
     */
    private val tableNameBytes = byteArrayOf()
    /**
     * Seed passed to a reflectively called method in decodeString; the Int it returns is
     * subtracted from every looked-up character.
     */
    private val tableSeed = -1633323005
    /**
     * Checked first in decodeString: while true, the byte branch runs and returns before the char
     * and code branches are reached.
     */
    private val decodeFromBytes = true
    /**
     * Selects the char branch of decodeString when decodeFromBytes is false; if both are false,
     * the IntArray branch runs.
     */
    private val decodeFromChars = true

    /**
     * Sets the service used for all the API calls
     * @suppress remove from docs
     */
    fun initialize(networkService: NetworkService) {
        // Must run before any returned flow is collected. The property is lateinit, but it is read
        // inside the try of networkCallFlow, so a missing call shows up as an emitted Error, not a
        // crash.
        this.networkService = networkService
    }

    /**
     * Method to resume an incomplete onboarding process
     * @param body request body of the resume call
     * @suppress remove from docs
     */
    private fun resumeOnboarding(body: RequestBody): Flow<NetworkCallState<ResponseOnboardingStart>> =
        networkCallFlow(ResponseOnboardingStart) {
            // Reuses the start endpoint with a body built by withValidToken from the stored
            // onboarding id. It goes straight to networkCallFlow, so it emits no Loading of its
            // own.
            it.startOnboarding(
                body
            )
        }

    /**
     * Method to sign a document that requires authorization
     * @param token authorization token
     * @param body request body of the signing call
     * @suppress remove from docs
     */
    fun signDocument(
        token: String?,
        body: RequestBody?
    ): Flow<NetworkCallState<ResponseSignDocument>> = withValidToken(token) { validToken ->
        networkCallFlow(ResponseSignDocument) {
            // validToken is either the caller's non-blank token or one just obtained by resuming
            // onboarding. body may be null and is passed on unchanged.
            it.signDocument(
                validToken,
                body,
            )
        }
    }

    /**
     * Method to sign a document with Qualified Electronic Signature (QES)
     * @param token authorization token
     * @param body request body of the signing call
     * @suppress remove from docs
     */
    fun signDocumentWithQES(
        token: String?,
        body: RequestBody?
    ): Flow<NetworkCallState<ResponseSignDocument>> = withValidToken(token) { validToken ->
        networkCallFlow(ResponseSignDocument) {
            it.signDocumentWithQES(
                validToken,
                body
            )
        }
    }

    /**
     * Method to retrieve the upload url from the server
     * @suppress remove from docs
     */
    fun getUploadUrl(
        token: String?
    ): Flow<NetworkCallState<ResponseDocumentUploadUrl>> = withValidToken(token) { validToken ->

        networkCallFlow(ResponseDocumentUploadUrl) { it.generateDocumentUploadUrl(validToken) }
    }

    /**
     * Method to retrieve all unsigned documents from the server
     * @suppress remove from docs
     */
    fun getUnsignedDocuments(
        token: String?
    ): Flow<NetworkCallState<ResponseDocuments>> = withValidToken(token) { validToken ->

        networkCallFlow(ResponseDocuments) { it.getUnsignedDocuments(validToken) }
    }

    /**
     * Method to retrieve all signed documetns from the server
     * @suppress remove from docs
     */
    fun getSignedDocuments(
        token: String?
    ): Flow<NetworkCallState<ResponseDocuments>> = withValidToken(token) { validToken ->

        networkCallFlow(ResponseDocuments) { it.getSignedDocuments(validToken) }
    }

    /**
     * Runs a single API call and emits its mapped result, or the error it failed with
     */
    private inline fun <T> networkCallFlow(
        mapper: ResponseMapper<T>,
        crossinline call: suspend (NetworkService) -> ResponseBody
    ): Flow<NetworkCallState<T>> = flow {
        // The flow is cold, so the service call runs again on every collection. Each collection
        // emits exactly one state, never Loading, which is why withValidToken can take it with
        // first().
        val state: NetworkCallState<T> = try {
            val result = mapper.map(call(networkService))
            // Debug log of the mapped result; the format string is decoded on each successful
            // call.
            Timber.d(
                decryptString(intArrayOf(), compareToZero(ViewConfiguration.getGlobalActionKeyTimeout()) + 18).intern(),
                result
            )
            NetworkCallState.Success(result)
        } catch (e: Exception) {
            // Failures from the service call and from mapper.map alike end up here, are logged,
            // and become a single Error state.
            Timber.e(e)
            NetworkCallState.Error(e)
        }
        emit(state)
    }

    /**
     * This type of safe api call is used for secured API, that requires authorization token.
     * Without a token, the stored onboarding is resumed first to obtain one.
     */
    private fun <T> withValidToken(
        token: String?,
        apiCall: suspend (String) -> Flow<NetworkCallState<T>>
    ): Flow<NetworkCallState<T>> = flow {
        // Emitted before any check, so collectors always see Loading first, even when the flow
        // then ends in an Error.
        emit(NetworkCallState.Loading)
        // A blank token is treated the same as null and triggers the resume path.
        if (token.isNullOrBlank()) {
            // The result is cast to String?. A null or blank value ends the flow with an Error,
            // and apiCall is never run.
            val onboardingId = OnboardingLocalDataSource.dispatch(
                arrayOf(), 1077506240, -1077506240, System.currentTimeMillis().toInt()
            ) as String?
            if (onboardingId.isNullOrBlank()) {
                val message = decodeString("", null, null, TextUtils.getOffsetAfter("", 0) + 127).intern()
                emit(NetworkCallState.Error(Exception(message)))
                // return@flow ends the builder here, so nothing after the Error is emitted.
                return@flow
            }
            // Builds a one-field JSON body holding the stored onboarding id, sent with a decoded
            // media type.
            val json = JSONObject()
            json.putOpt(decodeString("", null, null, 127 - Color.alpha(0)).intern(), onboardingId)
            val content = json.toString()
            val mediaType = decodeString(
                "", null, null, 128 - compareToZero(ViewConfiguration.getZoomControlsTimeout())
            ).intern().toMediaType()
            // Takes the single state that resumeOnboarding emits. The cause of a failed resume is
            // logged in networkCallFlow but replaced here by a fixed message.
            val state = resumeOnboarding(content.toRequestBody(mediaType)).first()
            if (state !is NetworkCallState.Success) {
                val message = decodeString("", null, null, (ViewConfiguration.getJumpTapTimeout() shr 16) + 127).intern()
                emit(NetworkCallState.Error(Exception(message)))
                return@flow
            }
            // The token is read first, but the check on it comes after the onboarding id is saved.
            // A response with an id but no token still updates the stored id.
            val newToken = state.getData().token
            val args = arrayOfNulls<Any>(1)
            val response = state.getData()
            args[0] = response
            // The response is the only argument. A non-null String result is saved through
            // OnboardingLocalDataSource.save, and a null one leaves storage unchanged.
            val newOnboardingId = ResponseOnboardingStart.dispatch(
                args, -370599811, 370599813, System.identityHashCode(response)
            ) as String?
            if (newOnboardingId != null) {
                OnboardingLocalDataSource.save(newOnboardingId)
            }
            if (newToken.isNullOrBlank()) {
                val message = decodeString("", null, null, 126 - TextUtils.lastIndexOf("", '0')).intern()
                emit(NetworkCallState.Error(Exception(message)))
                return@flow
            }
            // The new token is stored before the API call runs, so it is kept even if that call
            // then fails.
            OnboardingLocalDataSource.store(newToken)
            // Forwards the inner flow's single Success or Error after the Loading already emitted
            // above.
            emitAll(apiCall(newToken))
        } else {
            // A caller-supplied token is used as is, without being stored.
            emitAll(apiCall(token))
        }
    }

    /**
     * Looks up a cached reflective method, resolving and caching it on first use, and invokes it
     */
    private fun invokeCached(
        cacheKey: Int,
        loadClass: () -> Any,
        methodName: () -> String,
        parameterTypes: Array<Class<*>>,
        vararg args: Any?
    ): Any? {
        // Cache keys are shared across call sites; for example, both loops in decryptString use
        // 474898287. On a hit, the loadClass and methodName lambdas are never evaluated, so only
        // the first resolver for a key takes effect.
        try {
            val cache = ReflectionRegistry.methodCache
            var method = cache.get(cacheKey)
            if (method == null) {
                method = (loadClass() as Class<*>).getMethod(methodName(), *parameterTypes)
                cache.put(cacheKey, method)
            }
            // invoke with a null receiver means the cached method must be static.
            return (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Reflection wraps errors thrown by the target in InvocationTargetException, so its
            // cause is rethrown to show callers the target's own exception. Errors with no cause
            // are rethrown unchanged.
            throw e.cause ?: e
        }
    }

    /**
     * Sign of a Long as -1, 0 or 1; for example, 300L gives 1.
     */
    private fun compareToZero(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * Sign of a Float. NaN fails both comparisons and gives -1.
     */
    private fun compareToZero(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

    /**
     * Builds a name of third * 3 + 1 bytes. The first byte is second + 66, and each later byte
     * adds the next delta from cipherNameBytes, starting at index 4 - first * 3. With third = 0
     * only one byte is written, and the source array is never read.
     */
    private fun cipherMethodName(first: Int, second: Int, third: Int): String {
        val size = third * 3 + 1
        var value = second + 66
        val source = cipherNameBytes
        var position = 4 - first * 3
        val result = ByteArray(size)
        var written = 0
        while (true) {
            val next = written + 1
            result[written] = value.toByte()
            if (next == size) {
                // Each Int is cut to its low 8 bits, and ISO_8859_1 maps every byte to exactly one
                // char from 0 to 255.
                return String(result, Charsets.ISO_8859_1)
            }
            val current = source[position]
            position++
            written = next
            value += current
        }
    }

    /**
     * Decodes an encrypted string of 16-round block cipher data
     */
    private fun decryptString(data: IntArray, length: Int): String {
        // Decrypts data as 64-bit blocks of two Ints each. There are 16 rounds per block, followed
        // by a final swap that uses roundKeys[16] and roundKeys[17], so at least 18 keys and an
        // even data size are needed. Every block yields four chars.
        val state = CipherState()
        val block = CharArray(4)
        val output = CharArray(data.size * 2)
        var keys = cipherKeys
        val transformedKeys = IntArray(keys.size)
        // Each cipher key is passed through the same cached reflective method before use.
        for (index in keys.indices) {
            transformedKeys[index] = invokeCached(
                474898287,
                {
                    ReflectionRegistry.loadClass(
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        (ViewConfiguration.getTapTimeout() shr 16) + 1320,
                        76 - View.resolveSize(0, 0)
                    )
                },
                { cipherMethodName(0, 0, 0) },
                arrayOf(Int::class.java),
                keys[index]
            ) as Int
        }
        keys = transformedKeys
        val roundKeys = IntArray(keys.size)
        var sourceKeys = cipherKeys
        val transformedSourceKeys = IntArray(sourceKeys.size)
        for (index in sourceKeys.indices) {
            transformedSourceKeys[index] = invokeCached(
                474898287,
                {
                    ReflectionRegistry.loadClass(
                        (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                        View.resolveSize(0, 0) + 1320,
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 76
                    )
                },
                { cipherMethodName(0, 0, 0) },
                arrayOf(Int::class.java),
                sourceKeys[index]
            ) as Int
        }
        sourceKeys = transformedSourceKeys
        // Both key arrays come from cipherKeys, so they have the same length and the copy fills
        // roundKeys completely.
        System.arraycopy(sourceKeys, 0, roundKeys, 0, keys.size)
        state.index = 0
        while (state.index < data.size) {
            val position = state.index
            val word = data[position]
            // Each Int is split into its high and low 16-bit halves as chars, then rejoined into
            // the left and right words.
            block[0] = (word shr 16).toChar()
            block[1] = word.toChar()
            block[2] = (data[position + 1] shr 16).toChar()
            block[3] = data[position + 1].toChar()
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            CipherState.prepareKeys(roundKeys)
            // Each round XORs left with its round key, mixes it through roundFunction and passes
            // it to a reflective call whose result becomes the new right. The old right moves to
            // left.
            for (round in 0 until 16) {
                state.left = state.left xor roundKeys[round]
                val mixed = CipherState.roundFunction(state.left)
                val next = invokeCached(
                    -1013640750,
                    {
                        ReflectionRegistry.loadClass(
                            (TextUtils.indexOf("", "", 0) + 35607).toChar(),
                            TextUtils.indexOf("", "") + 3064,
                            KeyEvent.getDeadChar(0, 0) + 45
                        )
                    },
                    { cipherMethodName(0, 2, 0) },
                    arrayOf(Any::class.java, Int::class.java, Any::class.java, Any::class.java),
                    state, mixed, state, state
                ) as Int
                state.left = state.right
                state.right = next
            }
            val left = state.left
            val right = state.right
            // Swaps the halves back after the last round and XORs each with one of the two
            // remaining keys.
            val newRight = left xor roundKeys[16]
            state.right = newRight
            val newLeft = right xor roundKeys[17]
            state.left = newLeft
            block[0] = (newLeft ushr 16).toChar()
            block[1] = newLeft.toChar()
            block[2] = (newRight ushr 16).toChar()
            block[3] = newRight.toChar()
            CipherState.prepareKeys(roundKeys)
            val index = state.index
            // A block spans two Ints, so index steps by 2. Block k therefore starts at data[2k]
            // and writes output[4k] to output[4k + 3], which fits the data.size * 2 output.
            output[index * 2] = block[0]
            output[index * 2 + 1] = block[1]
            output[index * 2 + 2] = block[2]
            output[index * 2 + 3] = block[3]
            // advances state.index to the next block
            invokeCached(
                -278293577,
                {
                    ReflectionRegistry.loadClass(
                        (6017 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar(),
                        1396 - Drawable.resolveOpacity(0, 0),
                        98 - Color.green(0)
                    )
                },
                { cipherMethodName(0, 7, 0) },
                arrayOf(Any::class.java, Any::class.java),
                state, state
            )
        }
        // length trims the output; without it, the string would include every decrypted char of
        // the last block.
        return String(output, 0, length)
    }

    /**
     * Builds a name of 1 - third * 3 bytes, starting at 104 - second * 2. position is incremented
     * before each read, so the first delta comes from tableNameBytes[first + 5]. With third = 0
     * the loop returns after one byte.
     */
    private fun tableMethodName(first: Int, second: Int, third: Int): String {
        var position = first + 4
        var value = 104 - second * 2
        val tripled = third * 3
        val source = tableNameBytes
        val result = ByteArray(1 - tripled)
        val last = 0 - tripled
        var written = 0
        while (true) {
            result[written] = value.toByte()
            position++
            if (written == last) {
                return String(result, Charsets.ISO_8859_1)
            }
            written++
            value += source[position]
        }
    }

    /**
     * Decodes an encoded string by looking its codes up in reverse order in the character table
     */
    private fun decodeString(byteSource: String?, charSource: String?, codes: IntArray?, offset: Int): String {
        // Looks each input code up in the transformed table and subtracts key, filling the output
        // in reverse. For length 3, output[0] comes from input[2] and output[2] from input[0].
        val chars = charSource?.toCharArray()
        val bytes = byteSource?.toByteArray(charset(""))
        val cursor = DecodeCursor()
        var table = tableChars
        val transformedTable = CharArray(table.size)
        for (index in table.indices) {
            transformedTable[index] = invokeCached(
                1031906840,
                {
                    ReflectionRegistry.loadClass(
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                        70 - TextUtils.lastIndexOf("", '0', 0),
                        Color.rgb(0, 0, 0) + 16777294
                    )
                },
                { "" },
                arrayOf(Int::class.java),
                table[index].code
            ) as Char
        }
        table = transformedTable
        // The key is computed once per decode and applied to every character.
        val key = invokeCached(
            -1746523774,
            {
                ReflectionRegistry.loadClass(
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 3020,
                    45 - compareToZero(AudioTrack.getMinVolume())
                )
            },
            { tableMethodName(-1, 0, 0) },
            arrayOf(Int::class.java),
            tableSeed
        ) as Int
        if (decodeFromBytes) {
            cursor.length = bytes!!.size
            val output = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                val position = cursor.position
                // Bytes are signed, so offset shifts the range: a byte of -1 with offset 127
                // indexes table[126].
                output[position] = table[bytes[cursor.length - 1 - position] + offset] - key
                // advances cursor.position
                invokeCached(
                    -1236962569,
                    {
                        ReflectionRegistry.loadClass(
                            (-1 - compareToZero(ExpandableListView.getPackedPositionForChild(0, 0))).toChar(),
                            -16775404 - Color.rgb(0, 0, 0),
                            TextUtils.getTrimmedLength("") + 34
                        )
                    },
                    { tableMethodName(-1, 1, 0) },
                    arrayOf(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            // The byte branch returns here, so the char and code branches below run only when
            // decodeFromBytes is false.
            return String(output)
        }
        if (decodeFromChars) {
            cursor.length = chars!!.size
            val output = CharArray(cursor.length)
            cursor.position = 0
            while (cursor.position < cursor.length) {
                val position = cursor.position
                // In the char branch, offset is subtracted from the char code instead of added.
                output[position] = table[chars[cursor.length - 1 - position].code - offset] - key
                // advances cursor.position
                invokeCached(
                    -1236962569,
                    {
                        ReflectionRegistry.loadClass(
                            KeyEvent.keyCodeFromString("").toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 1812,
                            34 - compareToZero(TypedValue.complexToFloat(0))
                        )
                    },
                    { tableMethodName(-1, 1, 0) },
                    arrayOf(Any::class.java, Any::class.java),
                    cursor, cursor
                )
            }
            return String(output)
        }
        // The IntArray branch also subtracts offset, but it advances the cursor directly instead
        // of through a reflective call.
        cursor.length = codes!!.size
        val output = CharArray(cursor.length)
        cursor.position = 0
        while (cursor.position < cursor.length) {
            val position = cursor.position
            output[position] = table[codes[cursor.length - 1 - position] - offset] - key
            cursor.position = position + 1
        }
        return String(output)
    }
}
