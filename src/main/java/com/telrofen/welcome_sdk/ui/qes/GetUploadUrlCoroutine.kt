/*
 * Fetches a document upload URL: a suspend lambda reads a value from the local onboarding data
 * source, passes it to the remote data source and returns the resulting Flow or the suspension
 * marker. invoke builds a fresh instance through create and starts it with a Unit result, and
 * invokeSuspend then runs as a two-state machine keyed on label. The companion object holds
 * counters shared by all instances, stepped modulo 128 inside create, invoke, invokeSuspend and
 * decrypt. decrypt turns a string into the message thrown for an unknown state, routing each
 * half-block update through methods found by reflection and kept in ReflectionCache.methodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.qes

import android.graphics.Color
import android.graphics.ImageFormat
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocumentUploadUrl

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1

import kotlinx.coroutines.flow.Flow

/**
 * SuspendLambda arity 1 matches the single continuation parameter of Function1, which is how a
 * suspend function with no other parameters is represented.
 */
internal class GetUploadUrlCoroutine(
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion),
    Function1<Continuation<Flow<NetworkCallState<ResponseDocumentUploadUrl>>>, Any?> {

    // Coroutine state: 0 = not started, 1 = resumed after the remote call.
    private var label = 0

    /**
     * Each run gets a new instance bound to completion, so label starts at 0 again; from
     * stateCounterA 0 the sum is 53, which is odd, so no NullPointerException is thrown and the
     * instance is returned.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val coroutine = GetUploadUrlCoroutine(completion as Continuation<Any?>)
        val step = stateCounterA + 53
        stateCounterB = step % 128
        if (step % 2 == 0) {
            throw NullPointerException()
        }
        @Suppress("UNCHECKED_CAST")
        return coroutine as Continuation<Unit>
    }

    override fun invoke(continuation: Continuation<Flow<NetworkCallState<ResponseDocumentUploadUrl>>>): Any? {
        val step = stateCounterA + 95
        stateCounterB = step % 128
        // A fresh copy runs, not this instance; Result.success(Unit) is the input for state 0, and
        // the outcome is either the Flow or COROUTINE_SUSPENDED for the caller to pass upward.
        val outcome = (create(continuation) as GetUploadUrlCoroutine).invokeSuspend(Result.success(Unit))
        val step2 = stateCounterA + 19
        stateCounterB = step2 % 128
        if (step2 % 2 == 0) {
            throw NullPointerException()
        }
        return outcome
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // From stateCounterB 1 the sum is 16, which is even, so the state machine runs; an odd sum
        // throws NullPointerException before any state is read.
        val step = stateCounterB + 15
        stateCounterA = step % 128
        if (step % 2 != 0) {
            COROUTINE_SUSPENDED
            throw NullPointerException()
        }
        val coroutineSuspended = COROUTINE_SUSPENDED
        val state = label
        if (state != 0) {
            // Only labels 0 and 1 are ever set here, so any other value throws, with a message
            // produced by decrypt.
            if (state != 1) {
                val length = ImageFormat.getBitsPerPixel(0) + 48
                val out = arrayOfNulls<Any>(1)
                decrypt("", length, out)
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
            // On resume, the value is the outcome of the remote call; getOrThrow rethrows a
            // failure delivered to the continuation.
            val value = result.getOrThrow()
            val step2 = stateCounterB + 73
            stateCounterA = step2 % 128
            return value
        } else {
            // If the first step is started with a failure, it is rethrown before any data is
            // loaded.
            result.getOrThrow()
            val remoteDataSource = CoroutinesRemoteDataSource
            // The cast below throws ClassCastException if load returns something other than a
            // String or null.
            val args = arrayOf<Any?>(OnboardingLocalDataSource.load())
            // label is set before the call so a resume lands in state 1; set afterwards, a resume
            // would load and fetch again.
            label = 1
            val response = CoroutinesRemoteDataSource.getUploadUrl(args[0] as String?)
            // On suspension the marker goes back to the caller, and the result arrives later
            // through invokeSuspend with label 1.
            if (response === coroutineSuspended) {
                val step3 = stateCounterB + 9
                val next = step3 % 128
                stateCounterA = next
                val step4 = next + 105
                stateCounterB = step4 % 128
                if (step4 % 2 == 0) {
                    throw NullPointerException()
                }
                return coroutineSuspended
            }
            return response
        }
    }

    companion object {
        /**
         * Deltas that decodeName adds one by one to build a name.
         */
        private var nameBytes: ByteArray? = byteArrayOf()
        private var nameOffset = 191
        private var decryptCounterA = 0
        private var decryptCounterB = 1
        /**
         * Shared by all instances and only ever assigned values reduced modulo 128.
         */
        private var stateCounterA = 0
        private var stateCounterB = 1
        /**
         * Key chars mixed into every cipher round in decrypt.
         */
        private var keyPart0 = '\u71e9'
        private var keyPart1 = '\u43fd'
        private var keyPart2 = '\u8bbd'
        private var keyPart3 = '\uea33'

        // Builds a reflective method name from the running byte deltas.
        private fun decodeName(s: Short, b: Byte, i: Int): String {
            var value = 106 - s * 2
            val last = i * 2
            // When nameBytes is null, value and index are reset, and any step past the first byte
            // then throws on source!!.
            var index = b * 2 + 4
            val source = nameBytes
            val out = ByteArray(last + 1)
            var pos = 0
            if (source == null) {
                value = index + last
                index++
            }
            while (true) {
                out[pos] = value.toByte()
                // With i = 0, last is 0, so one byte is written and returned before nameBytes is
                // read; both calls in decrypt use this case.
                if (pos == last) {
                    // ISO_8859_1 maps each byte to exactly one char in 0..255.
                    return String(out, Charsets.ISO_8859_1)
                }
                pos++
                val delta = source!![index]
                index++
                value += delta
            }
        }

        // Decodes pairs of chars in 16 reflective rounds and stores the first `length` chars in out[0].
        private fun decrypt(encoded: String?, length: Int, out: Array<Any?>) {
            val chars: CharArray?
            if (encoded != null) {
                // A null encoded skips this step and leaves chars null, so chars!! below throws
                // NullPointerException.
                val step = decryptCounterB + 25
                decryptCounterA = step % 128
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val state = CipherState()
            val result = CharArray(chars!!.size)
            state.position = 0
            val block = CharArray(2)
            // Each pass reads chars[position] and chars[position + 1], so an odd-length input
            // throws on the final unpaired char.
            while (state.position < chars.size) {
                val start = state.position
                block[0] = chars[start]
                block[1] = chars[start + 1]
                val step = decryptCounterB + 75
                decryptCounterA = step % 128
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds, in wrapping
                // Int arithmetic.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val left = block[0]
                    // Mixing value from the left half: its code plus sum, XORed with the code
                    // shifted left by 4 plus a key char derived from keyPart2.
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + (keyPart2.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val firstKey = keyPart3
                    val newRight: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = firstKey.code
                        args[2] = shiftedLeft
                        args[1] = mixedLeft
                        args[0] = right.code
                        val methodCache = ReflectionCache.methodCache
                        // Both half-updates use key 69171044, so whichever lookup runs first
                        // caches the method for every later round and call.
                        var method = methodCache[69171044]
                        if (method == null) {
                            val classKey = (TextUtils.indexOf("", '0', 0) + 10528).toChar()
                            val classOffset = Color.red(0) + 3157
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            // The if-chain is the sign of the timeout, so the last argument is 36,
                            // 37 or 38.
                            val type = ReflectionCache.loadClass(
                                classKey,
                                classOffset,
                                (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 37
                            ) as Class<*>
                            val name = decodeName(0, 0, 0)
                            method = type.getMethod(
                                name,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[69171044] = method
                        }
                        // The reflective static method combines the right half with the mixing
                        // value, the shifted left half and keyPart3 to give the new right half.
                        newRight = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps failures in InvocationTargetException; rethrowing
                        // the cause surfaces the underlying exception.
                        throw e.cause ?: e
                    }
                    block[1] = newRight
                    val currentLeft = block[0]
                    // The second half mirrors the first: the new right half is mixed with keyPart0
                    // and keyPart1 to replace the left half.
                    val mixedRight = (newRight.code + sum) xor
                        ((newRight.code shl 4) + (keyPart0.code.toLong() xor 0x269811d54874b57L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val secondKey = keyPart1
                    val newLeft: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondKey.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = currentLeft.code
                        val methodCache = ReflectionCache.methodCache
                        var method = methodCache[69171044]
                        if (method == null) {
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                ((if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1) + 10526).toChar(),
                                3156 - ImageFormat.getBitsPerPixel(0),
                                ExpandableListView.getPackedPositionGroup(0L) + 38
                            ) as Class<*>
                            val name = decodeName(0, 0, 0)
                            method = type.getMethod(
                                name,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            methodCache[69171044] = method
                        }
                        newLeft = (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                val pos = state.position
                // Each output pair goes to the same index its input pair came from, so result has
                // the length of chars.
                result[pos] = block[0]
                result[pos + 1] = block[1]
                try {
                    // Nothing else in the loop changes state.position, so the loop moves forward
                    // only through this call, which receives state twice.
                    val args = arrayOf<Any?>(state, state)
                    val methodCache = ReflectionCache.methodCache
                    var method = methodCache[1422982868]
                    if (method == null) {
                        val classKey = TextUtils.indexOf("", "", 0).toChar()
                        val classOffset = 71 - (ViewConfiguration.getTapTimeout() shr 16)
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(
                            classKey,
                            classOffset,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 79
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[1422982868] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so a length larger than the decoded size
            // throws.
            out[0] = String(result, 0, length)
        }
    }
}
