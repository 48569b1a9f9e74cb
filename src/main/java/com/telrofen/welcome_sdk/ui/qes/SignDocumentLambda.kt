/*
 * A suspend function object that, when invoked, builds a JSON body holding the session id and a
 * true flag, wraps it as an OkHttp request body, and returns the flow from
 * CoroutinesRemoteDataSource.signDocument. The JSON keys and the media type come from
 * decryptString in the companion. That companion holds state shared by every instance: the
 * cipherBytes table, the key, and the slotA/slotB counters that each decryptString call advances
 * modulo 128. decryptString drives a CipherState through helper methods that are loaded by
 * reflection and cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.graphics.drawable.Drawable
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject
import java.lang.reflect.Method

/**
 * Because it implements suspend () -> Flow, callers run it like a function. Each instance captures
 * one sessionId.
 */
internal class SignDocumentLambda(private val sessionId: String) : suspend () -> Flow<NetworkCallState<ResponseSignDocument>> {

    companion object {
        /**
         * Assigned by initCipher during companion init and indexed by decodeString; decryptString
         * also reads index 1 for decodeString's arguments.
         */
        private lateinit var cipherBytes:ByteArray
        private val cipherOffset:Int = 220
        /**
         * slotA and slotB stay in 0..127 because every update takes % 128; the parity of the
         * intermediate sums picks branches in decryptString.
         */
        private var slotA:Int = 0
        private var slotB:Int = 1
        /**
         * Combined with the constant 0x5b061f33ee7c233b in decryptString, by OR for multiplying or
         * by XOR for xoring.
         */
        private var key:Long = -4731496954779318573L

        /**
         * initCipher runs first so cipherBytes is assigned before any decoding, then the key and
         * counters are reset to their declared values.
         */
        init {
            initCipher()
            key = -4731496954779318573L
            slotA = 0
            slotB = 1

        }

        private fun initCipher () {
            cipherBytes = ByteArray(0)
        }

        // Builds a method name from the cipher table; each byte becomes one char.
        private fun decodeString (cipherSlot: Int, dynamicIndex: Int, dynamicCipherIndex: Byte) : String {
            // Sets the output length; for example, dynamicCipherIndex -2 gives 1 + 6 = 7
            // characters, and any positive value gives a negative size, which makes ByteArray
            // throw.
            val allocSize = 1 - ((dynamicCipherIndex) * 3)
            // Sets the first character; for example, cipherSlot 5 starts at 122 - 10 = 112.
            var plainText = (122 - cipherSlot * 2)
            val plainTextBytes = ByteArray(allocSize)
            var textOffset = 0
            // index is incremented before each table read, so the first byte read sits at 4 -
            // 2*dynamicIndex.
            var index = (3 - dynamicIndex * 2)
            if (cipherBytes == null) {
                plainText += -allocSize
            }
            // Each stored character equals the previous one minus the next table byte, and the
            // loop exits once allocSize characters are written.
            while (true) {
                index++
                val nextOffset = textOffset + 1
                plainTextBytes[textOffset] = plainText.toByte()
                if (nextOffset == allocSize) {
                    // The 0xFF mask maps bytes to chars 0..255 instead of sign-extended values.
                    return String(CharArray(allocSize) { (plainTextBytes[it].toInt() and 0xFF).toChar() })
                }
                plainText += -cipherBytes[index]
                textOffset = nextOffset
            }
        }

        // Decodes an obfuscated string through reflectively loaded helpers and stores it in to[0].
        private fun decryptString (from: String?, dynamicKey: Int, to: Array<Any?>) {
            val entry = slotA + 1
            slotB = entry % 128
            val cipherString: CharArray?
            if (from != null) {
                val branch = slotB + 45
                slotA = branch % 128
                if (branch % 2 != 0) {
                    from.toCharArray()
                    throw NullPointerException()
                }
                cipherString = from.toCharArray()
            } else {
                cipherString = null
            }
            val qesVMClass = CipherState()
            qesVMClass.seed = dynamicKey
            // A null from reaches this !! and throws NullPointerException.
            val cipherCharCodes = LongArray(cipherString!!.size)
            qesVMClass.index = 0
            while (qesVMClass.index < cipherString.size) {
                val position = qesVMClass.index
                val branch = slotB + 81
                slotA = branch % 128
                val cipherChar = cipherString[position]
                // Looks up the cached Method by a fixed id; on a miss it loads the class, resolves
                // the method and caches it, then invokes it statically with the char code and the
                // state.
                val cipherCode = try {
                    val method = ReflectionCache.methodCache[-1776818412]
                        ?: (ReflectionCache.loadClass(37800.toChar(), 669, 74) as Class<*>)
                            .getMethod(decodeString(cipherBytes[1].toInt(), cipherBytes[1].toInt(), cipherBytes[1]), Int::class.java, Any::class.java, Any::class.java)
                            .also { ReflectionCache.methodCache[-1776818412] = it }
                    (method as Method).invoke(null, cipherChar.code, qesVMClass, qesVMClass) as Long
                } catch (e: Throwable) {
                    // Unwraps the reflective wrapper so the helper's own exception propagates.
                    throw e.cause ?: e
                }
                // The branch counter decides how the key is applied to the decoded code.
                cipherCharCodes[position] = if (branch % 2 != 0) {
                    cipherCode * (key or 0x5b061f33ee7c233bL)
                } else {
                    cipherCode xor (key xor 0x5b061f33ee7c233bL)
                }
                // The while loop never changes index itself, so it ends only because this helper
                // advances the shared state.
                try {
                    val method = ReflectionCache.methodCache[1807630302]
                        ?: (ReflectionCache.loadClass('\u0000', 369, 75) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                            .also { ReflectionCache.methodCache[1807630302] = it }
                    (method as Method).invoke(null, qesVMClass, qesVMClass)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The second pass keeps the low 16 bits of each Long as a Char.
            val charBuffer = CharArray(cipherCharCodes.size)
            qesVMClass.index = 0
            while (qesVMClass.index < cipherString.size) {
                charBuffer[qesVMClass.index] = cipherCharCodes[qesVMClass.index].toInt().toChar()
                try {
                    val method = ReflectionCache.methodCache[1807630302]
                        ?: (ReflectionCache.loadClass('\u0000', 369, 75) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                            .also { ReflectionCache.methodCache[1807630302] = it }
                    (method as Method).invoke(null, qesVMClass, qesVMClass)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result goes out through to[0] because the method returns nothing.
            to[0] = charBuffer.concatToString()

        }


    }

    override suspend fun invoke(): Flow<NetworkCallState<ResponseSignDocument>> {
        val paramsJson = JSONObject().apply {
            // keyRepeatDelay is far below 65536, so shr 16 yields 0 and the seed is 61949. putOpt
            // skips a null key or value.
            putOpt((61949 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).let { decrypt -> val decoded = arrayOfNulls<Any?>(1); decryptString("", decrypt, decoded); decoded[0] as String }.intern(), sessionId)
            putOpt((58379 + (ViewConfiguration.getFadingEdgeLength() shr 16)).let { decrypt -> val decoded = arrayOfNulls<Any?>(1); decryptString("", decrypt, decoded); decoded[0] as String }.intern(), true)
        }.toString()

        // resolveOpacity(0, 0) returns 0 for equal arguments, so the seed is 42953. toMediaType
        // throws if the decoded text is not a valid media type.
        val requestBody = paramsJson.toRequestBody(((42953 - Drawable.resolveOpacity(0, 0)).let { decrypt -> val decoded = arrayOfNulls<Any?>(1); decryptString("", decrypt, decoded); decoded[0] as String }.intern()).toMediaType())
        // The stored onboarding data is loaded on each invocation, and the call's flow is returned
        // unchanged.
        return CoroutinesRemoteDataSource.signDocument(
            OnboardingLocalDataSource.load(),
            requestBody
        )
    }
}
