/*
 * Wraps one document-upload-URL request in a cold Flow that emits a single NetworkCallState for
 * each collection: Success with the mapped response, or Error with any Exception thrown along the
 * way. On success, a log message is built by decryptInto, which fills a one-slot array.
 * decryptInto passes each char through two reflected methods cached in MethodRegistry, and the
 * first method's name comes from decodeName. decryptCounter and decryptStep are file-level state
 * that decryptInto updates on each call and each loop pass.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.MethodRegistry
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl
import java.lang.reflect.Method
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

internal fun uploadUrlFlow(values: String): Flow<NetworkCallState<ResponseDocumentUploadUrl>> =
    flow {
        // Only the network call and the mapping are guarded; emitting happens outside the try.
        val state: NetworkCallState<ResponseDocumentUploadUrl> = try {
            val service = CoroutinesRemoteDataSource.getNetworkService()
                ?: throw UninitializedPropertyAccessException("")
            val response = service.generateDocumentUploadUrl(values)
            val res: ResponseDocumentUploadUrl =
                ResponseDocumentUploadUrl.map(response)
            // One-element out-parameter: decryptInto writes its string into index 0, which the
            // next line casts to String.
            val array2 = arrayOfNulls<Any?>(1)
            decryptInto("", View.getDefaultSize(0, 0), array2)
            // Because the message decoding sits inside the try, a failure there turns an already
            // mapped response into NetworkCallState.Error.
            Timber.d((array2[0] as String).intern(), res)
            NetworkCallState.Success(res)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }
        emit(state)
    }

/**
 * The modulo-128 updates in decryptInto keep this value, and decryptStep, within 0..127.
 */
private var decryptCounter = 0

private var decryptStep = 1

private const val DECRYPT_KEY = -6079089219590523756L

private val nameBytes: ByteArray? = byteArrayOf()

// Rebuilds the name of a reflected method from nameBytes.
private fun decodeName(first: Byte, second: Byte, third: Byte): String {
    val source = nameBytes
    // With all-zero arguments, count and last are 0 and the array has one slot, so the loop
    // returns on its first pass without reading nameBytes.
    val count = second * 3
    var value = 114 - first * 4
    var position = 4 - third * 4
    val bytearray = ByteArray(1 - count)
    val last = 0 - count
    var idx = 0
    if (source == null) {
        value = -value + last
        position++
    }
    while (true) {
        bytearray[idx] = value.toByte()
        if (idx == last) {
            // Each byte becomes one char with a zero high byte.
            return String(CharArray(bytearray.size) { (bytearray[it].toInt() and 0xFF).toChar() })
        }
        // Each later byte is the previous value minus the next source byte, read from position
        // onward.
        val theByte = source!![position]
        idx++
        value = -theByte + value
        position++
    }
}

// Decodes an obfuscated string and stores the result in array2[0].
private fun decryptInto(s: String?, check: Int, array2: Array<Any?>) {
    val start = decryptStep + 109
    decryptCounter = start % 128

    val stringarray = s?.toCharArray()

    val cipherState = CipherState()
    // The returned array holds four leading key chars followed by the payload, and the key chars
    // are dropped at the end.
    val chars = CipherState.decode(DECRYPT_KEY xor 0xFE685000CEBAF12CUL.toLong(), stringarray, check)
    cipherState.index = 4

    while (true) {
        val index = cipherState.index
        if (index >= chars.size) {
            break
        }
        val step = decryptStep + 45
        decryptCounter = step % 128

        val i2 = index - 4
        cipherState.offset = i2

        // Each payload char is XORed with key char index % 4; for example, index 6 uses chars[2]
        // and offset 2.
        val l1 = (chars[index].code xor chars[index % 4].code).toLong()
        val l2 = i2.toLong()
        val l3 = DECRYPT_KEY

        val cache = MethodRegistry.methodCache
        val decoded = try {
            // Reflected methods are looked up once and stored in MethodRegistry.methodCache under
            // fixed keys, so later passes skip loadClass and getMethod.
            var method = cache[1991269357]
            if (method == null) {
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val target = MethodRegistry.loadClass(
                    TextUtils.getOffsetAfter("", 0).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 1571,
                    79 - (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1)
                ) as Class<*>
                val zero: Byte = 0
                val primitiveLong = Long::class.javaPrimitiveType
                method = target.getMethod(decodeName(zero, zero, zero), primitiveLong, primitiveLong, primitiveLong)
                cache[1991269357] = method
            }
            (method as Method).invoke(null, l1, l2, l3) as Char
        } catch (e: Throwable) {
            // Unwraps the invocation wrapper so callers see the exception thrown inside the
            // reflected method.
            throw e.cause ?: e
        }
        chars[index] = decoded

        try {
            var method = cache[593258491]
            if (method == null) {
                // This function never changes cipherState.index inside the loop, so the loop's
                // progress depends on this call, which receives cipherState twice.
                method = (MethodRegistry.loadClass(
                    Color.blue(0).toChar(),
                    View.MeasureSpec.getMode(0) + 3690,
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 62
                ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                cache[593258491] = method
            }
            (method as Method).invoke(null, cipherState, cipherState)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

        val next = decryptCounter + 23
        decryptStep = next % 128
    }

    // Skips the four key chars; a 10-char array yields chars 4 through 9, six in all.
    array2[0] = String(chars, 4, chars.size - 4)
}
