/*
 * Runs one step of a suspending flow body by hand. It gets the network service and calls
 * signDocumentWithQES with the stored document id and headers, maps the ResponseBody through the
 * mapper, logs it, and emits Success or Error to the FlowCollector kept in collector. invoke
 * passes through createAndInvoke, which builds a fresh copy via create holding the collector and
 * starts it at step 0. step records where to resume: 1 after the network call suspends, 2 after
 * emit suspends. Log and error texts come from decryptIntoArray, which calls helper methods loaded
 * by reflection and cached in ReflectionLoader.methodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.telrofen.welcome_sdk.data.remote

import android.graphics.Color
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.CharDecoderState
import com.telrofen.welcome_sdk.ReflectionLoader
import com.telrofen.welcome_sdk.data.remote.api.NetworkService
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMapper
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSignDocument
import java.lang.reflect.Method
import ju.c0_2
import okhttp3.ResponseBody
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Intrinsics

/**
 * Flow body that calls signDocumentWithQES, maps the response and emits
 * either a success or an error state to the collector.
 */
internal class SignDocumentWithQESFlow(
    private val mapper: ResponseMapper,
    continuation: Continuation<*>?,
    private val documentId: String,
    private val headers: c0_2,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Set by create to the FlowCollector passed to invoke; it is read back on entry to steps 0 and
     * 1 and cleared before emitting.
     */
    private var collector: Any? = null
    /**
     * Resume point: 0 on first entry, 1 while waiting for the network result, 2 while waiting for
     * emit; any other value reaches the else branch and throws IllegalStateException.
     */
    private var step: Int = 0

    /**
     * Called once by createAndInvoke with Result.success(Unit), then again with the value or
     * failure of whichever call suspended.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        flagA = (flagB + 97) % 128
        val coroutineSuspended = COROUTINE_SUSPENDED
        val flowCollector: FlowCollector<NetworkCallState<ResponseSignDocument>>
        val resumed: Boolean

        when (step) {
            0 -> {
                // Rethrows a failure handed in at start, before any network work begins.
                result.getOrThrow()
                flowCollector = collector as FlowCollector<NetworkCallState<ResponseSignDocument>>
                resumed = false
            }

            // Resumed after the network call suspended; result holds its response or exception,
            // and getOrThrow below rethrows it inside the try so it becomes an Error state.
            1 -> {
                flowCollector = collector as FlowCollector<NetworkCallState<ResponseSignDocument>>
                resumed = true
            }

            // Emit has already finished; a failure from emit is rethrown here and leaves the flow
            // rather than becoming an Error state.
            2 -> {
                result.getOrThrow()
                return finish()
            }

            else -> {
                // The message text is produced at run time by decryptIntoArray, which fills os[0].
                val os = arrayOfNulls<Any>(1)
                decryptIntoArray("", (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 11437, os)
                throw IllegalStateException((os[0] as String).intern())
            }
        }

        // Any Exception from the call, the ResponseBody cast, mapping or logging is logged and
        // turned into NetworkCallState.Error, so the collector receives a state instead of an
        // exception.
        val state = try {
            val response = if (resumed) {
                result.getOrThrow()
            } else {
                // A missing service throws UninitializedPropertyAccessException, a
                // RuntimeException, so it is caught below and emitted as Error.
                val service: NetworkService = CoroutinesRemoteDataSource.networkServiceOrNull() ?: run {
                    flagB = (flagA + 9) % 128
                    Intrinsics.throwUninitializedPropertyAccessException("")
                    throw NullPointerException()
                }
                // The collector and step must be saved before starting the call, because a later
                // resume enters through step 1 and reads collector back.
                collector = flowCollector
                step = 1
                val call: suspend () -> Any? = { service.signDocumentWithQES(documentId, headers) }
                // This object is passed as the completion, so if the call suspends, its eventual
                // result comes back into invokeSuspend with step 1.
                val suspended = call.startCoroutineUninterceptedOrReturn(this)

                if (suspended === coroutineSuspended) {
                    return coroutineSuspended
                }
                suspended
            }

            // args carries the mapped response as the single format argument for the debug log
            // message.
            val args = arrayOfNulls<Any>(1)
            val body = response as ResponseBody
            val mapped = mapper.map(body)
            args[0] = mapped
            val message = arrayOfNulls<Any>(1)
            decryptIntoArray("", TextUtils.getOffsetBefore("", 0) + 26573, message)
            Timber.d((message[0] as String).intern(), *args)
            NetworkCallState.Success(mapped)
        } catch (e: Exception) {
            Timber.e(e)
            NetworkCallState.Error(e)
        }

        // step 2 makes the resume after a suspended emit go straight to finish; collector is no
        // longer needed, since flowCollector is captured by the emit lambda.
        collector = null
        step = 2
        val emitCall: suspend () -> Unit = { flowCollector.emit(state) }
        // If emit suspends, COROUTINE_SUSPENDED is returned to the caller and the resume arrives
        // at step 2.
        if (emitCall.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
            flagB = (flagA + 121) % 128
            return coroutineSuspended
        }
        return finish()
    }

    /**
     * Produces Unit, the completed result of the flow body.
     */
    private fun finish(): Any {
        flagA = (flagB + 85) % 128
        return Unit
    }

    /**
     * Builds a new instance sharing mapper, documentId and headers but bound to the given
     * completion, and stores value (the FlowCollector) as its collector so step 0 can read it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val copy = SignDocumentWithQESFlow(
            mapper, completion,
            documentId, headers
        )
        copy.collector = value
        val check = flagA + 117
        flagB = check % 128
        if (check % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        return copy as Continuation<Unit>
    }

    /**
     * Function2 entry point: receiver is the FlowCollector and completion the caller's
     * continuation; the result is COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(receiver: Any?, completion: Any?): Any? {
        val check = flagB + 31
        flagA = check % 128
        val odd = check % 2
        val outcome = createAndInvoke(
            receiver as FlowCollector<NetworkCallState<ResponseSignDocument>>,
            completion as Continuation<Unit>
        )
        if (odd != 0) {
            throw ArithmeticException("/ by zero")
        }
        flagA = (flagB + 13) % 128
        return outcome
    }

    /**
     * Each call starts a fresh copy from step 0, so state from an earlier run of this instance is
     * not reused.
     */
    private fun createAndInvoke(
        flowCollector: FlowCollector<NetworkCallState<ResponseSignDocument>>,
        continuation: Continuation<Unit>
    ): Any? {
        flagB = (flagA + 15) % 128
        val outcome = (create(flowCollector, continuation) as SignDocumentWithQESFlow)
            .invokeSuspend(Result.success(Unit))
        val check = flagB + 45
        flagA = check % 128
        if (check % 2 != 0) {
            throw NullPointerException()
        }
        return outcome
    }

    companion object {
        /**
         * Key bytes read by decodeChars when it builds strings longer than one character.
         */
        private var stringKeys: ByteArray? = byteArrayOf()
        private const val keyOffset: Int = 32

        // Counters that drive the parity checks in this class.
        private var stateA: Int = 0
        private var stateB: Int = 1
        private var flagA: Int = 0
        private var flagB: Int = 1
        /**
         * Combined with a fixed constant in decryptIntoArray to reduce each transformed character
         * code.
         */
        private var threshold: Long = -6805542618020225456L

        /**
         * Builds a byte string of length 1 - 2 * lengthSeed: the first byte is valueSeed * 3 +
         * 122, and each later byte adds the next key byte starting at indexSeed + 5. With
         * lengthSeed 0, out has one byte and the loop returns after writing it, so keys is never
         * read.
         */
        private fun decodeChars(valueSeed: Short, indexSeed: Short, lengthSeed: Byte): String {
            var value = valueSeed * 3 + 122
            val doubled = lengthSeed * 2
            var keyIndex = indexSeed + 4
            val keys = stringKeys
            val out = ByteArray(1 - doubled)
            val last = 0 - doubled
            var pos: Int

            if (keys == null) {
                pos = 0
                value += keyIndex
            } else {
                pos = 0
            }

            while (true) {
                out[pos] = value.toByte()
                if (pos == last) {
                    // Each byte becomes one char with a zero high byte.
                    return String(CharArray(out.size) { (out[it].toInt() and 0xff).toChar() })
                }

                ++pos
                ++keyIndex
                value += keys!![keyIndex].toInt()
            }
        }

        /**
         * Decodes [s] with [seed] through reflectively loaded helpers and stores
         * the resulting string in os[0].
         */
        private fun decryptIntoArray(s: String?, seed: Int, os: Array<Any?>) {
            // Two passes over s: the first runs each char through a reflected transform and stores
            // a reduced long in data, and the second narrows each long to a char. s must be
            // non-null because chars is dereferenced with !!.
            var counter = (stateA + 87) % 128
            stateB = counter
            val chars: CharArray? = if (s != null) {
                counter += 89
                stateA = counter % 128
                val array = s.toCharArray()
                if (counter % 2 != 0) {
                    throw ArithmeticException("/ by zero")
                }
                array
            } else {
                null
            }

            // state carries the seed and the current index into the reflected helpers; in these
            // loops only advance changes state.index.
            val state = CharDecoderState()
            state.seed = seed
            val length = chars!!.size
            val data = LongArray(length)
            state.index = 0

            try {
                while (state.index < chars.size) {
                    val index = state.index
                    val branch = stateB + 23
                    stateA = branch % 128
                    // The parity of the shared counter picks the branch, and the branches differ
                    // in how the transform output is reduced: modulo in one, xor in the other.
                    // Both cache under key -1776818412, so whichever branch runs first decides the
                    // method used afterwards.
                    if (branch % 2 != 0) {
                        val transform = cachedMethod(-1776818412) {
                            charTransform(
                                ReflectionLoader.loadClass(
                                    ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 37800).toChar(),
                                    (Process.myTid() shr 22) + 669,
                                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 74
                                ) as Class<*>
                            )
                        }
                        val code = transform.invoke(null, chars[index].code, state, state) as Long
                        data[index] = code % (threshold or 0x5b061f33ee7c233bL)
                        advance(state) {
                            ReflectionLoader.loadClass(
                                (TextUtils.indexOf("", '0') + 1).toChar(),
                                369 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 75
                            ) as Class<*>
                        }
                    } else {
                        val transform = cachedMethod(-1776818412) {
                            charTransform(
                                ReflectionLoader.loadClass(
                                    ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 37800).toChar(),
                                    669 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                    (Process.myTid() shr 22) + 74
                                ) as Class<*>
                            )
                        }
                        val code = transform.invoke(null, chars[index].code, state, state) as Long
                        data[index] = code xor (threshold xor 0x5b061f33ee7c233bL)
                        advance(state) {
                            ReflectionLoader.loadClass(
                                TextUtils.indexOf("", "").toChar(),
                                369 - ExpandableListView.getPackedPositionGroup(0L),
                                Color.red(0) + 75
                            ) as Class<*>
                        }
                    }
                }

                val decoded = CharArray(length)
                state.index = 0

                // Each long keeps only its low 16 bits when converted to a char.
                while (state.index < chars.size) {
                    val index = state.index
                    decoded[index] = data[index].toInt().toChar()
                    advance(state) {
                        ReflectionLoader.loadClass(
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            (KeyEvent.getMaxKeyCode() shr 16) + 369,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 75
                        ) as Class<*>
                    }
                }

                val text = String(decoded)
                val exit = stateB + 55
                stateA = exit % 128
                if (exit % 2 != 0) {
                    throw NullPointerException()
                }
                os[0] = text
            } catch (e: Throwable) {
                // Reflection wraps exceptions thrown by the helpers in InvocationTargetException;
                // rethrowing the cause surfaces the original exception.
                throw e.cause ?: e
            }
        }

        /**
         * Entries in the shared cache are identified only by key: lookup runs on the first miss,
         * and every later call with that key returns the stored Method, whatever its lookup would
         * have returned.
         */
        private fun cachedMethod(key: Int, lookup: () -> Method): Method {
            val cache = ReflectionLoader.methodCache
            var method = cache[key]
            if (method == null) {
                method = lookup()
                cache[key] = method
            }
            return method as Method
        }

        /**
         * Finds a public method on owner taking (int, Object, Object), with its name built by
         * decodeChars; decryptIntoArray invokes it statically and casts the result to Long.
         */
        private fun charTransform(owner: Class<*>): Method {
            val zero: Byte = 0
            val minusOne = (zero - 1).toByte()
            return owner.getMethod(
                decodeChars(zero.toShort(), minusOne.toShort(), (minusOne + 1).toByte()),
                Int::class.javaPrimitiveType,
                Any::class.java,
                Any::class.java
            )
        }

        // Moves the decoder state on to the next character.
        private fun advance(state: CharDecoderState, owner: () -> Class<*>) {
            // Cached under its own key; the method is invoked statically with a null receiver and
            // receives state as both arguments.
            val method = cachedMethod(1807630302) {
                owner().getMethod("", Any::class.java, Any::class.java)
            }
            method.invoke(null, state, state)
        }
    }
}
