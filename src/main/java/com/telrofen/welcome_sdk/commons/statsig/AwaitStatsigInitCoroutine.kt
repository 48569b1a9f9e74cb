/*
 * Records into a shared state flow whether Statsig reports itself initialized, then starts an
 * async child from the emitter-backed StatsigManager block and suspends until that child finishes.
 * A call runs invoke, then createAndResume, then create, which makes a fresh instance holding the
 * scope, then invokeSuspend. invokeSuspend is a two-state machine keyed by label: state 0 does the
 * work and awaits, and state 1 resumes after the await. The companion keeps counters that each
 * method rewrites modulo 128. It also builds, through reflectively loaded helpers sharing one
 * DecryptionState, the message thrown when an unknown label is seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")

package com.telrofen.welcome_sdk.commons.statsig

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.DecryptionState
import com.telrofen.welcome_sdk.ReflectionRegistry
import com.statsig.androidsdk.Statsig

import io.reactivex.CompletableEmitter

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A SuspendLambda of arity 2. Each invocation gets its own instance from create, so scopeArgument
 * and label belong to a single run and are never shared between runs.
 */
internal class AwaitStatsigInitCoroutine(
    private val viewModel: CompletableEmitter,
    continuation: Continuation<*>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Holds the CoroutineScope that create receives untyped. It is read only in state 0, where it
     * is cast back to CoroutineScope.
     */
    private var scopeArgument: Any? = null
    /**
     * Marks where the run resumes. It is 0 before the first pass and 1 once the await has started.
     * Any other value reaches the IllegalStateException branch.
     */
    private var label = 0

    /**
     * Makes a new instance bound to this scope and completion and runs its body once with a
     * successful Unit result. It returns whatever invokeSuspend returns, either
     * COROUTINE_SUSPENDED or Unit.
     */
    private fun createAndResume(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val i = systemModePref + 1
        modeDialogHeadlineRes = i % 128
        val result = (create(scope, continuation) as AwaitStatsigInitCoroutine).invokeSuspend(Result.success(Unit))
        val i2 = systemModePref + 31
        modeDialogHeadlineRes = i2 % 128
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    /**
     * Copies viewModel into the new instance so every run awaits a block built from the same
     * emitter.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val coroutine = AwaitStatsigInitCoroutine(viewModel, completion)
        coroutine.scopeArgument = value
        val i = systemModePref + 15
        modeDialogHeadlineRes = i % 128
        return coroutine as Continuation<Unit>
    }

    /**
     * Entry point used when the lambda is started with a scope. It only delegates to
     * createAndResume, plus counter updates.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        val i = systemModePref + 1
        modeDialogHeadlineRes = i % 128
        val result = createAndResume(p1, p2)
        val i2 = modeDialogHeadlineRes + 35
        systemModePref = i2 % 128
        return result
    }

    /**
     * The coroutine machinery passes in the value it resumes with. getOrThrow rethrows a failure
     * from the awaited deferred, so that failure reaches this coroutine's caller.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = systemModePref + 85
        modeDialogHeadlineRes = i % 128
        val suspended = COROUTINE_SUSPENDED
        val currentLabel = label
        if (currentLabel != 0) {
            if (currentLabel != 1) {
                // The exception text comes from parseStringFromEncryptedPayload, which writes its
                // result into slot 0 of the one-element array os.
                val uptimeMillis = SystemClock.uptimeMillis()
                val c1 = (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
                val i2 = Gravity.getAbsoluteGravity(0, 0) - 288738420
                val os = arrayOfNulls<Any>(1)
                parseStringFromEncryptedPayload("\u0000\u0000\u0000\u0000", c1, "", "", i2, os)
                throw IllegalStateException((os[0] as String).intern())
            }
            // Resuming in state 1 ignores the awaited value and only checks it for failure before
            // returning Unit.
            result.getOrThrow()
            val i2 = modeDialogHeadlineRes + 19
            systemModePref = i2 % 128
        } else {
            result.getOrThrow()
            val scope = scopeArgument as CoroutineScope
            // The compareAndSet loop retries until it swaps in Statsig.isInitialized(). If another
            // writer changes the value between the read and the set, the loop makes another pass
            // instead of failing.
            val initializedFlow: MutableStateFlow<Boolean> = StatsigManager._statsigInitialized
            var current: Boolean
            do {
                current = initializedFlow.value
            } while (!initializedFlow.compareAndSet(current, Statsig.isInitialized()))

            // The child is started in the captured scope, so it is cancelled along with that
            // scope.
            val deferred: Deferred<Any?> = scope.async(
                block = `StatsigManager$awaitStatsigInit$1$1$result$1`(viewModel, null) as suspend CoroutineScope.() -> Any?
            )
            // label must be set before awaiting. If await suspends, the next invokeSuspend call
            // must land in the state 1 branch.
            label = 1
            // Awaits the deferred result with this coroutine as its continuation
            if ((deferred::await as (Continuation<Any?>) -> Any?).invoke(this) === suspended) {
                // When await suspends, returning COROUTINE_SUSPENDED tells the caller that a later
                // resume continues this run. If await finished at once, control falls through to
                // return Unit.
                val i2 = modeDialogHeadlineRes + 85
                systemModePref = i2 % 128
                if (i2 % 2 != 0) {
                    throw NullPointerException()
                }
                return suspended
            }
        }
        return Unit
    }

    companion object {
        /**
         * Byte table walked by decodeResponseString from offset + 4, advancing one index per
         * output byte after the first.
         */
        private var originErrorJson: ByteArray = byteArrayOf()
        private var originStatus = 229
        private var statsigManager = 0
        private var modeDialogTitleRes = 1
        /**
         * systemModePref and modeDialogHeadlineRes are static counters shared by all instances
         * without synchronization. Every update goes through % 128, which keeps them in 0..127 for
         * non-negative sums.
         */
        private var systemModePref = 0
        private var modeDialogHeadlineRes: Int = 1
        /**
         * These three values are each masked with the same constant and mixed into every output
         * character of parseStringFromEncryptedPayload.
         */
        private var multiUserCutoverCompleted = 891000613457927246L
        private var currentRetryCount = 1406180430
        private var shortRetryThreshold = '\u4d5f'

        // Each output byte is a running sum over the byte table, starting at xorKey + 117
        private fun decodeResponseString(
            offset: Int,
            byteCount: Int,
            xorKey: Byte
        ): String {
            val originErrorJson: ByteArray =
                AwaitStatsigInitCoroutine.originErrorJson
            var i = offset + 4
            // Every caller here passes byteCount 0, so strLength is 1. The loop then writes one
            // byte and returns on its first pass without reading the table.
            val strLength = 1 - byteCount * 4
            var fixXor = xorKey + 117
            val newByArr = ByteArray(strLength)
            var pos: Int
            if (originErrorJson == null) {
                fixXor = i + strLength
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                val next = pos + 1
                newByArr[pos] = fixXor.toByte()
                i++
                if (next == strLength) {
                    // With a high byte of 0, this String constructor maps each byte to the char
                    // with the same unsigned value, 0..255.
                    return java.lang.String(newByArr, 0).toString()
                }
                // Each later byte is the previous running value plus the next table byte,
                // truncated to a byte when stored.
                fixXor += originErrorJson[i]
                pos = next
            }
        }

        /**
         * Builds a string as long as encryptedPayload and stores it in initialVector[0]. The key
         * is copied from decryptKeySequence and the seed from paramLength, so the caller's arrays
         * are never changed. All three strings must be non-null, or the !! operators throw.
         */
        private fun parseStringFromEncryptedPayload(
            paramLength: String?,
            offsetStart: Char,
            encryptedPayload: String?,
            decryptKeySequence: String?,
            anInt: Int,
            initialVector: Array<Any?>
        ) {
            // statsigManager and modeDialogTitleRes form a second counter pair, also kept modulo
            // 128.
            val first = modeDialogTitleRes + 1
            var step = first % 128
            statsigManager = step
            val array: CharArray?
            if (decryptKeySequence != null) {
                step += 77
                modeDialogTitleRes = step % 128
                array = decryptKeySequence.toCharArray()
            } else {
                array = null
            }
            val cArray = encryptedPayload?.toCharArray()
            val cArr2 = paramLength?.toCharArray()
            // The state carries index and value between this loop and the reflected helpers. The
            // helpers read it, and after each mixing call state.value is copied into key.
            val state = DecryptionState()
            val keyLength = array!!.size
            val key = CharArray(keyLength)
            val seedLength = cArr2!!.size
            val seed = CharArray(seedLength)
            System.arraycopy(array, 0, key, 0, keyLength)
            System.arraycopy(cArr2, 0, seed, 0, seedLength)
            // offsetStart only changes key[0] and anInt only shifts seed[2], so the seed needs at
            // least three chars.
            key[0] = (key[0].code xor offsetStart.code).toChar()
            seed[2] = seed[2] + anInt.toChar().code
            val payloadLength = cArray!!.size
            val output = CharArray(payloadLength)
            state.index = 0
            val next = modeDialogTitleRes + 37
            statsigManager = next % 128
            while (state.index < payloadLength) {
                // Each helper Method is resolved once per integer id and cached. Later characters
                // and later calls then skip loadClass and getMethod.
                val cache = ReflectionRegistry.methodCache
                val firstIndex: Int
                val secondIndex: Int
                try {
                    var method = cache.get(-1905834742)
                    if (method == null) {
                        val c2 = TextUtils.indexOf("", "", 0).toChar()
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = ReflectionRegistry.loadClass(
                            c2,
                            870 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            79 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        method = cls.getMethod(decodeResponseString(b.toInt(), b1.toInt(), (b1 + 2).toByte()), Any::class.java)
                        cache.put(-1905834742, method)
                    }
                    firstIndex = (method as Method).invoke(null, state) as Int
                    var secondMethod = cache.get(1808040764)
                    if (secondMethod == null) {
                        val c2 = TextUtils.getTrimmedLength("").toChar()
                        val i6 = 2043 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val maxVolume = AudioTrack.getMaxVolume()
                        val cls = ReflectionRegistry.loadClass(
                            c2,
                            i6,
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 31
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        secondMethod = cls.getMethod(decodeResponseString(b.toInt(), b1.toInt(), b1), Any::class.java)
                        cache.put(1808040764, secondMethod)
                    }
                    secondIndex = (secondMethod as Method).invoke(null, state) as Int
                } catch (th: Throwable) {
                    // Method.invoke wraps a helper's exception. Rethrowing the cause, when there
                    // is one, surfaces the helper's own exception.
                    throw th.cause ?: th
                }
                // Indexing with state.index % 4 cycles through the first four key chars, so the
                // key needs at least four chars once the payload is that long.
                val mixed = key[state.index % 4].code * 32718
                val seedChar = seed[firstIndex]
                try {
                    var method = cache.get(1278871097)
                    if (method == null) {
                        val cls = ReflectionRegistry.loadClass(
                            ExpandableListView.getPackedPositionGroup(0L).toChar(),
                            1812 - View.combineMeasuredStates(0, 0),
                            ImageFormat.getBitsPerPixel(0) + 35
                        ) as Class<*>
                        val b: Byte = -1
                        val b1 = (b + 1).toByte()
                        val name = decodeResponseString(b.toInt(), b1.toInt(), (b1 + 3).toByte())
                        method = cls.getMethod(
                            name,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache.put(1278871097, method)
                    }
                    (method as Method).invoke(null, state, mixed, seedChar.code)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                val mixedSecond = key[secondIndex].code * 32718
                val seedCharSecond = seed[firstIndex]
                val charValue: Char
                try {
                    var method = cache.get(-1206062489)
                    if (method == null) {
                        val cls = ReflectionRegistry.loadClass(
                            (TextUtils.indexOf("", '0') + 1).toChar(),
                            70 - TextUtils.lastIndexOf("", '0', 0),
                            78 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        method = cls.getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        cache.put(-1206062489, method)
                    }
                    charValue = (method as Method).invoke(null, mixedSecond, seedCharSecond.code) as Char
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                // Writing back into seed and key makes each later character depend on all earlier
                // ones. Output therefore changes if the loop order or the helper calls are
                // reordered.
                seed[secondIndex] = charValue
                key[secondIndex] = state.value
                val keyChar = key[secondIndex]
                val index = state.index
                // The output char is the updated key char XOR the payload char, further XORed with
                // the three masked companion values.
                val combined = (keyChar.code xor cArray[index].code).toLong() xor
                        (multiUserCutoverCompleted xor 0xc5d785653d09c4eL) xor
                        (currentRetryCount.toLong() xor 0xc5d785653d09c4eL).toInt().toLong() xor
                        (shortRetryThreshold.code.toLong() xor 0xc5d785653d09c4eL).toInt().toChar().code.toLong()
                output[index] = combined.toInt().toChar()
                // The helpers read this advanced index on the next pass, so it must be set before
                // the loop tests its condition again.
                state.index = index + 1
            }
            // The result is returned through the array slot, not a return value. Callers read
            // os[0] and cast it to String.
            initialVector[0] = String(output)
        }
    }
}
