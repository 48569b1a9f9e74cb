/*
 * Uploads a request body to a URL with an HTTP PUT through the view model's OkHttp client,
 * retrying only when the call times out, and sets the screen state to success or failure. Log text
 * comes from decodeStringReflective, which fills a one-element array instead of returning a value.
 * That function builds a method name with decodeString for a reflective lookup. The tick counters
 * are file-level state shared by every call.
 */
package com.telrofen.welcome_sdk.ui.aes

import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ClassResolver
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import okhttp3.Request
import okhttp3.RequestBody
import timber.log.Timber

private var decodeKey: ByteArray = byteArrayOf()
private val decodeSeed = 81
/**
 * Both counters stay in 0..127 because each update takes a sum modulo 128, and each is computed
 * from the other.
 */
private var tickA = 0
private var tickB = 1
private var seedKey = 915841250337107549L

// Builds a short string from decodeKey; each byte becomes one char.
private fun decodeString(lengthKey: Int, offsetKey: Byte, valueKey: Byte): String {
    val bs = decodeKey
    // Index k walks decodeKey and u is the running char value; each later char is the previous one
    // minus the next key byte.
    var k = (4 - offsetKey * 4)
    var u = ((valueKey * 2) + 114)
    // The output length is 1 - 4 * lengthKey, so a lengthKey of 0 yields one char taken from u
    // alone without reading decodeKey.
    val len = (1 - lengthKey * 4)
    val bytes = ByteArray(len)
    if (bs == null) { u = k + (-u); k++ }
    var pos = 0
    while (true) {
        bytes[pos] = u.toByte()
        if (++pos == len) return String(CharArray(len) { (bytes[it].toInt() and 0xff).toChar() })
        u += (-bs!![k]); k++
    }
}

// Decodes an obfuscated string through reflective helpers; the result is stored in owner[0].
@Suppress("UNCHECKED_CAST")
private fun decodeStringReflective(str: String?, offset: Int, owner: Array<Any?>) {
    val chars = str?.let {
        val tick = tickA + 45
        tickB = tick % 128
        if (tick % 2 == 0) it.toCharArray().also { 75 / 0 } else it.toCharArray()
    }
    val state = CipherState()
    val seed = seedKey xor 0xfe685000cebaf12cuL.toLong()
    val result = CipherState.prepare(seed, chars, offset)
    state.index = 4
    val cache = ClassResolver.cache
    // Chars before index 4 form a header. Each later char is xored with header char index % 4 and
    // then passed, with its position and seedKey, to the resolved method.
    while (state.index < result.size) {
        val tick = tickB + 19
        tickA = tick % 128
        state.position = state.index - 4
        val keyChar = (result[state.index].code xor result[state.index % 4].code).toLong()
        val posLong = state.position.toLong()
        try {
            // Each method is resolved once and cached under its integer key, so later iterations
            // and calls skip the reflective lookup.
            val fn1 = cache.getOrPut(1991269357) {
                (ClassResolver.resolve(
                    TextUtils.indexOf("", "", 0, 0).toChar(),
                    SystemClock.elapsedRealtime().compareTo(0L) + 1570,
                    78 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0)
                ) as Class<*>)
                    .getMethod(
                        decodeString(0, 0, 0),
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE,
                        java.lang.Long.TYPE
                    )
            } as Method
            result[state.index] = fn1.invoke(null, keyChar, posLong, seedKey) as Char
            val fn2 = cache.getOrPut(593258491) {
                (ClassResolver.resolve(
                    (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0)).toChar(),
                    View.MeasureSpec.getMode(0) + 3690,
                    (ViewConfiguration.getTapTimeout() shr 16) + 62
                ) as Class<*>)
                    .getMethod("", Any::class.java, Any::class.java)
            } as Method
            // Only this call receives state, so ending the loop relies on it changing state.index.
            fn2.invoke(null, state, state)
        } catch (t: Throwable) {
            // Reflective invoke wraps thrown errors, so the cause is rethrown to surface the
            // underlying error.
            throw t.cause ?: t
        }
    }
    // The four header chars are dropped from the stored text.
    val resultString = String(result, 4, result.size - 4)
    val tick = tickB + 63
    tickA = tick % 128
    if (tick % 2 != 0) throw NullPointerException()
    owner[0] = resultString
}

internal suspend fun AESViewModel.uploadPdf(url: String, body: RequestBody) {
    var attempt = 0
    var waitTime = 1

    while (attempt < 3) {
        // A non-2xx response does not throw, so it counts as success here and breaks the loop
        // without a retry; only exceptions reach the retry branch.
        val result = kotlin.runCatching {
            val request = Request.Builder().url(url).put(body).build()
            // use closes the response after either branch.
            okHttpClient.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    updateScreenState(AESScreenState.UploadingSuccess)
                    // Only a successful upload starts the document download.
                    startDownloadingDocuments()
                } else {
                    updateScreenState(AESScreenState.UploadingFailed)
                    val responseMessage = response.message
                    val message = arrayOfNulls<Any>(1)
                    decodeStringReflective("", ViewConfiguration.getZoomControlsTimeout().compareTo(0), message)
                    Timber.e("${(message[0] as String).intern()}$responseMessage")
                }
            }
        }
        if (result.isSuccess) break
        val ex = result.exceptionOrNull()
        // Trace: the first timeout waits 1 s, the second 2 s and the third 8 s, after which
        // attempt is 3 and the loop ends.
        if (ex is SocketTimeoutException) {
            val message = arrayOfNulls<Any>(1)
            decodeStringReflective("", -TextUtils.lastIndexOf("", '0'), message)
            Timber.e(ex, "${(message[0] as String).intern()}$attempt")
            attempt++
            repeat(attempt - 1) {
                waitTime = waitTime shl 1 // Doubles the wait (attempt - 1) times on top of the previous wait
            }
            delay(waitTime * 1000L)
        } else {
            // Any other failure is final: the state becomes UploadingFailed and the function
            // returns without retrying.
            updateScreenState(AESScreenState.UploadingFailed)
            val message = arrayOfNulls<Any>(1)
            decodeStringReflective("", 1 - (ViewConfiguration.getScrollBarSize() shr 8), message)
            Timber.e(ex, (message[0] as String).intern())
            return
        }
    }
}
