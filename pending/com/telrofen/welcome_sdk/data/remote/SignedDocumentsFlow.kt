/*
 * Fetches signed documents from the network service using the stored parameter, maps the response,
 * logs it, and emits one NetworkCallState to the given collector. Failures in the fetch, mapping
 * or logging are caught and become an Error state, and the emit sits after the try block, so a
 * single emit call follows either outcome. The companion object builds the log message text at
 * runtime. decryptInto offsets each character, passes it through a method looked up by reflection,
 * then optionally rotates and reverses the result, while decodeName builds the method names used
 * for those lookups. Looked-up methods are stored in ClassResolver.methodCache under fixed integer
 * keys, so each lookup runs only on a cache miss.
 */
package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.DecodeHolder
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class SignedDocumentsFlow(private val mapper: ResponseMapper, private val signedParam: String) {
    suspend fun invokeSuspend(collector: FlowCollector<NetworkCallState<ResponseDocuments>>) {
        var docs: NetworkCallState<ResponseDocuments>
        try {
            val apiManager: NetworkService? = CoroutinesRemoteDataSource.getNetworkService()
            if (apiManager == null) {
                // This call always throws, so a missing service is caught below and emitted as an
                // Error rather than crashing the collector.
                Intrinsics.throwUninitializedPropertyAccessException("")
            }
            // The !! is reached only when apiManager is non-null, because the branch above never
            // returns normally.
            val response = apiManager!!.getSignedDocuments(this.signedParam)
            val responseDocuments = this.mapper.map(response)
            Timber.d(decryptInto(true, TextUtils.lastIndexOf("", '0') + 20, "", ExpandableListView.getPackedPositionChild(0L) + 226, TextUtils.indexOf("", "", 0, 0) + 5).intern(), responseDocuments)
            docs = NetworkCallState.Success(responseDocuments)
        } catch (exception: Exception) {
            // Every Exception, including any raised while building the log message, ends here and
            // turns into an Error emission.
            Timber.e(exception)
            docs = NetworkCallState.Error(exception)
        }
        collector.emit(docs)
    }

    companion object {
        /**
         * Byte table that decodeName reads from; it is empty here, and with a count of 0
         * decodeName never indexes it.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private val nameKey = 244
        /**
         * Passed as the second int argument to the reflective per-character transform in
         * decryptInto.
         */
        private val decodeSeed = 375702556

        // Builds a reflective method name from the byte table
        private fun decodeName(count: Int, start: Short, position: Byte): String {
            // With count 0, start 1 and position 0, readIndex is 4, value is 109 and last is 0, so
            // the loop stores one byte and returns a one-character string without reading the
            // table.
            var readIndex = 4 - position * 4
            val source = nameBytes
            var value = 111 - start * 2
            val scaled = count * 4
            val measure = ByteArray(1 - scaled)
            val last = 0 - scaled
            var i = 0
            // If the table is null, readIndex and value are adjusted before the loop; with count
            // 0, last is 0 and value is unchanged.
            if (source == null) {
                readIndex++
                value = last + value
            }
            while (true) {
                measure[i] = value.toByte()
                if (i == last) {
                    return String(measure, Charsets.ISO_8859_1)
                }
                i++
                val next = source!![readIndex]
                readIndex++
                value = next + value
            }
        }

        /**
         * Precondition: name must be non-null with at least length characters, otherwise the loop
         * fails with a null or index exception.
         */
        private fun decryptInto(encrypted: Boolean, length: Int, name: String?, index: Int, modulo: Int): String {
            val chars = name?.toCharArray()
            val holder = DecodeHolder()
            var decrypted = CharArray(length)
            holder.offset = 0
            // No statement in this method increments holder.offset, so the loop advances only
            // through what the reflective call on the holder does to it.
            while (holder.offset < length) {
                val position = holder.offset
                holder.currentChar = chars!![position]
                val r = (index + holder.currentChar.code).toChar()
                decrypted[position] = r
                val methodCache = ClassResolver.methodCache
                // Character transform, looked up reflectively and cached by key
                val transformed = try {
                    var method = methodCache.get(534455569)
                    if (method == null) {
                        val first = (15948 - (KeyEvent.getMaxKeyCode() shr 16)).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ClassResolver.resolve(first,
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1921,
                            78 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>
                        val low: Byte = 0
                        val high = (low + 1).toByte()
                        val methodName = decodeName(low.toInt(), high.toShort(), (high - 1).toByte())
                        method = type.getMethod(methodName, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        methodCache.put(534455569, method)
                    }
                    (method as Method).invoke(null, r.code, decodeSeed) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps thrown errors, so the underlying cause is rethrown
                    // when present.
                    throw e.cause ?: e
                }
                decrypted[position] = transformed
                // Reflective step on the holder, cached by key
                try {
                    var method = methodCache.get(707133035)
                    if (method == null) {
                        val type = ClassResolver.resolve(((ViewConfiguration.getTapTimeout() shr 16) + 57791).toChar(),
                            2454 - TextUtils.indexOf("", "", 0),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 91) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(decodeName(zero.toInt(), zero.toShort(), zero), Any::class.java, Any::class.java)
                        methodCache.put(707133035, method)
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by modulo positions: length 5 and modulo 2 turn abcde into cdeab. A
            // modulo larger than length would make the copies fail.
            if (modulo > 0) {
                holder.shift = modulo
                val copy = CharArray(length)
                System.arraycopy(decrypted, 0, copy, 0, length)
                System.arraycopy(copy, 0, decrypted, length - holder.shift, holder.shift)
                System.arraycopy(copy, holder.shift, decrypted, 0, length - holder.shift)
            }
            // Reverses the array into copy5; as above, the index moves only through the reflective
            // call on the holder.
            if (encrypted) {
                val copy5 = CharArray(length)
                holder.offset = 0
                while (holder.offset < length) {
                    copy5[holder.offset] = decrypted[length - holder.offset - 1]
                    try {
                        val methodCache = ClassResolver.methodCache
                        var method = methodCache.get(707133035)
                        if (method == null) {
                            val type = ClassResolver.resolve((57791 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                Color.blue(0) + 2454,
                                Gravity.getAbsoluteGravity(0, 0) + 91) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(decodeName(zero.toInt(), zero.toShort(), zero), Any::class.java, Any::class.java)
                            methodCache.put(707133035, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                decrypted = copy5
            }
            return String(decrypted)
        }
    }
}
