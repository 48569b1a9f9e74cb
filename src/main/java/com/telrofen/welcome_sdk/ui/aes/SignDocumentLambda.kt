/*
 * Builds and sends a sign-document request from inside a suspend lambda that returns a Flow of
 * NetworkCallState<ResponseSignDocument>. The typed invoke creates a fresh copy through create and
 * starts it by calling invokeSuspend with a Unit result. invokeSuspend is a two-state machine
 * keyed on label. At 0 it builds a JSON body from the stored value and a boolean true, loads a
 * token from OnboardingLocalDataSource and calls CoroutinesRemoteDataSource.signDocument. At 1 it
 * resumes with that call's result. The companion holds state shared by all instances: a byte
 * table, a char table and counters. decodeChars and decodeString rebuild the JSON keys, the media
 * type and the error text from these tables, using methods looked up by reflection and cached in
 * ReflectionCache.methodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewConfiguration

import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject


/**
 * Records the source file and method name that coroutine debuggers and stack traces report for
 * this lambda.
 */
@DebugMetadata(
    c = "",
    f = "AESViewModel.kt",
    l = [298],
    m = "invokeSuspend"
)
/**
 * value is the document value put into the request JSON, and create passes it unchanged to every
 * new copy. SuspendLambda arity 1 matches the single continuation argument of Function1.
 */
internal class SignDocumentLambda(private var value: String, continuation: Continuation<in SignDocumentLambda>?) :
    SuspendLambda(1, continuation as Continuation<Any?>?),
    Function1<Any?, Any?> {
    /**
     * State of the machine: 0 before the network call and 1 after resuming from signDocument. Any
     * other value makes invokeSuspend throw.
     */
    private var label: Int = 0

    /**
     * Returns a new instance with the same value and the given completion, so each run starts at
     * label 0 instead of reusing this instance's label.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val continuation = SignDocumentLambda(this.value, completion as Continuation<in SignDocumentLambda>)
        val i: Int = counterD + 65
        counterC = i % 128
        if (i % 2 != 0) {
            val unused: Int = 79 / 0
        }
        return continuation as Continuation<Unit>
    }

    /**
     * Function1 entry point: casts the argument to the expected continuation type, which throws
     * ClassCastException for anything else, and delegates to the typed invoke overload.
     */
    override fun invoke(p1: Any?): Any? {
        val i: Int = counterD + 117
        counterC = i % 128
        val continuation = p1 as Continuation<in Flow<NetworkCallState<ResponseSignDocument>>>
        if (i % 2 != 0) {
            this.invoke(continuation)
            throw NullPointerException()
        }
        val o: Any? = this.invoke(continuation)
        counterC = (counterD + 69) % 128
        return o
    }

    /**
     * outcome starts as the resume value so that the label-1 branch can return it directly;
     * getOrThrow below rethrows a failure passed in on resume.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        var outcome: Any? = result.getOrNull()
        val suspended: Any? = COROUTINE_SUSPENDED
        val i: Int = this.label
        if (i != 0) {
            if (i != 1) {
                // A label other than 0 or 1 means the machine was resumed in a state it never set.
                // The exception message text comes from decodeChars.
                val messageOut = arrayOfNulls<Any>(1)
                decodeChars(false, "", IntArray(0), messageOut)
                throw IllegalStateException((messageOut[0] as String).intern())
            }
            result.getOrThrow()
            counterC = (counterD + 113) % 128
        } else {
            result.getOrThrow()
            // putOpt skips an entry without throwing when its key or value is null, so the body
            // holds at most two entries: the stored value and true, each under a decoded key.
            val json = JSONObject()
            val documentValue: String = this.value
            val keyOut = arrayOfNulls<Any>(1)
            decodeChars(false, "", IntArray(0), keyOut)
            json.putOpt((keyOut[0] as String).intern(), documentValue)
            val flagOut = arrayOfNulls<Any>(1)
            decodeChars(false, "", IntArray(0), flagOut)
            json.putOpt((flagOut[0] as String).intern(), true)
            val body: String = json.toString()
            val typeOut = arrayOfNulls<Any>(1)
            decodeChars(true, "", IntArray(0), typeOut)
            // toMediaType parses the decoded text and throws IllegalArgumentException if it is not
            // a valid media type.
            val requestBody = body.toRequestBody((typeOut[0] as String).intern().toMediaType())
            // The token may be null and is passed on as it is.
            val token: String? = OnboardingLocalDataSource.load()
            // label must be set before the call, so that a resumption after suspension takes the
            // label-1 branch instead of building the request again.
            this.label = 1
            outcome = CoroutinesRemoteDataSource.signDocument(token, requestBody)
            // Identity check against the suspension marker: returning it tells the caller that the
            // result will arrive later through resumption.
            if (outcome === suspended) {
                val next: Int = counterD + 121
                counterC = next % 128
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
                return suspended
            }
        }
        return outcome
    }

    /**
     * Standard way to start a suspend lambda: a fresh instance is started synchronously with a
     * Unit success, and the return is either the final value or COROUTINE_SUSPENDED.
     */
    fun invoke(continuation: Continuation<in Flow<NetworkCallState<ResponseSignDocument>>>): Any? {
        counterD = (counterC + 41) % 128
        val o: Any? = (this.create(continuation) as SignDocumentLambda).invokeSuspend(Result.success(Unit))
        val i: Int = counterC + 115
        counterD = i % 128
        if (i % 2 == 0) {
            throw NullPointerException()
        }
        return o
    }

    /**
     * Shared by every instance, and its counters are written without synchronization.
     */
    private companion object {
        private var keyBytes: ByteArray? = null
        private var keyOffset: Int = 0

        /**
         * Properties and init blocks run in textual order, so the byte table and offset are set
         * before the counters and chars receive their initial values.
         */
        init {
            initKeyBytes()
        }

        private var counterA: Int = 0
        private var counterB: Int = 1
        private var counterC: Int = 0
        private var counterD: Int = 1
        /**
         * Table that decodeChars transforms in full and then slices.
         */
        private var chars: CharArray? = CharArray(0)

        private fun initKeyBytes() {
            keyBytes = ByteArray(0)
            keyOffset = 141
        }

        // Builds a string from running sums over keyBytes; each byte maps to one char (hibyte 0).
        private fun decodeString(count: Short, start: Short, seed: Short): String {
            // For example, count 2 gives 7 output bytes: seed plus 107, followed by six running
            // sums.
            val length: Int = count * 3 + 1
            // The read position starts at 4 minus four times start, so start 1 reads from index 0.
            var index: Int = 4 - start * 4
            val source: ByteArray? = keyBytes
            var current: Int = seed + 107
            val decoded = ByteArray(length)
            var position = 0
            // With length 1 the loop returns after the first byte and never reads source.
            if (source == null) {
                current = index + current
                index++
            }
            while (true) {
                val next: Int = position + 1
                decoded[position] = current.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to the char with the same unsigned code, so a
                    // negative byte becomes a char from 128 to 255.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                current += source!![index]
                index++
                position = next
            }
        }

        // Decodes a slice of the char table into out[0]: optional masking, rotation, reversal and shift.
        private fun decodeChars(reverse: Boolean, mask: String?, params: IntArray, out: Array<Any?>) {
            // Without a mask the per-index masking step is skipped.
            val maskBytes: ByteArray? = if (mask != null) (mask as java.lang.String).getBytes("") else null
            val holder = IndexHolder()
            // Layout of params: offset into the table, slice length, amount to subtract, and
            // rotation count.
            val offset: Int = params[0]
            val length: Int = params[1]
            val shift: Int = params[2]
            val rotation: Int = params[3]
            var source: CharArray? = chars
            // Every char of the whole table goes through the one-int reflective method before the
            // slice is copied.
            if (source != null) {
                val size: Int = source.size
                val decoded = CharArray(size)
                for (i in 0 until size) {
                    counterB = (counterA + 117) % 128
                    val c: Char = source[i]
                    try {
                        val cache = ReflectionCache.methodCache
                        // The method is resolved once per cache key and reused on later calls.
                        var cached: Any? = cache.get(-1847803626)
                        if (cached == null) {
                            val fraction: Float = TypedValue.complexToFloat(0)
                            val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            cached = (ReflectionCache.resolveClass(
                                ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 17297).toChar(),
                                222 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                74 - TextUtils.indexOf("", '0')
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            cache.put(-1847803626, cached)
                        }
                        decoded[i] = (cached as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Unwraps the InvocationTargetException thrown by reflection so that the
                        // target method's own exception propagates.
                        throw e.cause ?: e
                    }
                }
                source = decoded
            }

            var result = CharArray(length)
            // arraycopy throws if offset plus length exceeds the table size.
            System.arraycopy(source, offset, result, 0, length)
            // A mask byte of 1 picks one two-int method and any other byte picks a second one.
            // Both receive the current char and the previous output char, so each output depends
            // on the one before it.
            if (maskBytes != null) {
                counterA = (counterB + 113) % 128
                val masked = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (true) {
                    val index: Int = holder.index
                    if (index >= length) {
                        result = masked
                        break
                    }
                    if (maskBytes[index] == 1.toByte()) {
                        val current: Char = result[index]
                        try {
                            val cache = ReflectionCache.methodCache
                            var cached: Any? = cache.get(828937282)
                            if (cached == null) {
                                val type = ReflectionCache.resolveClass(
                                    (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                    3296 - (ViewConfiguration.getLongPressTimeout() shr 16),
                                    Gravity.getAbsoluteGravity(0, 0) + 50
                                ) as Class<*>
                                cached = type.getMethod(
                                    decodeString(0, 0, 0),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(828937282, cached)
                            }
                            masked[index] = (cached as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val current: Char = result[index]
                        try {
                            val cache = ReflectionCache.methodCache
                            var cached: Any? = cache.get(-624221833)
                            if (cached == null) {
                                val fraction: Float = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val degrees: Double = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                val type = ReflectionCache.resolveClass(
                                    ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 52956).toChar(),
                                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 2368,
                                    (ViewConfiguration.getTouchSlop() shr 8) + 45
                                ) as Class<*>
                                cached = type.getMethod(
                                    decodeString(0, 0, keyBytes!![2].toShort()),
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                                cache.put(-624221833, cached)
                            }
                            masked[index] = (cached as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Nothing else in this loop changes holder.index, so the loop ends only when
                    // the method invoked below advances it to at least length.
                    previous = masked[holder.index]
                    try {
                        val cache = ReflectionCache.methodCache
                        var cached: Any? = cache.get(718581620)
                        if (cached == null) {
                            val type = ReflectionCache.resolveClass(
                                (Color.red(0) + 347).toChar(),
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 2279,
                                89 - TextUtils.getTrimmedLength("")
                            ) as Class<*>
                            cached = type.getMethod(decodeString(0, 0, 8), Any::class.java, Any::class.java)
                            cache.put(718581620, cached)
                        }
                        (cached as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // Rotates left by rotation places: with length 5 and rotation 2, split is 3 and abcde
            // becomes cdeab.
            if (rotation > 0) {
                counterB = (counterA + 87) % 128
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                val split: Int = length - rotation
                System.arraycopy(copy, 0, result, split, rotation)
                System.arraycopy(copy, rotation, result, 0, split)
                counterA = (counterB + 65) % 128
            }

            // Writing the index into holder and reading it back leaves i unchanged, so this is a
            // plain reversal.
            if (reverse) {
                val reversed = CharArray(length)
                var i = 0
                while (true) {
                    holder.index = i
                    i = holder.index
                    if (i >= length) {
                        break
                    }
                    reversed[i] = result[length - i - 1]
                    i++
                }
                result = reversed
            }

            // Subtracts the shift from every char, so shift 3 turns code 100 into 97.
            if (shift > 0) {
                var i = 0
                while (true) {
                    holder.index = i
                    i = holder.index
                    if (i >= length) {
                        break
                    }
                    result[i] = result[i] - params[2]
                    i++
                }
            }

            // Callers read the string from out[0] and intern it.
            out[0] = String(result)
        }
    }
}
