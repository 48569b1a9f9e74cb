/*
 * Runs the body of a coroutine that builds an event pipeline from the view model's document
 * analyzer events and collects it. The pipeline wraps the source in ProcessAnalyzerEventsFilter,
 * then ProcessAnalyzerEventsMap, and collects it with ProcessAnalyzerEventsCollector; the two g0_2
 * references go to the filter and the collector. Calls enter through invoke, which uses create to
 * make a fresh instance and then runs invokeSuspend on it. The label field records whether
 * collection has started, so a resumed call goes to the right branch. The companion object holds
 * counters that every method updates, plus a string decoder used only for the error message of an
 * unknown state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionLoader

import java.lang.reflect.Method

import jt.k0_2

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.g0_2

import kotlinx.coroutines.flow.Flow

import ms.n_2
import ms.y_2

import mt.f_2

import qs.b_2

/**
 * Each instance keeps the model and both references, so create can copy them into a new instance
 * for each run.
 */
@DebugMetadata(c = "com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel\$processAnalyzerEvents\$1\$2", f = "IdCaptureViewModel.kt", l = [401], m = "invokeSuspend")
internal class ProcessAnalyzerEventsContinuation(
    private val model: IdCaptureViewModel,
    private val filterRef: g0_2,
    private val collectorRef: g0_2,
    continuation: Continuation<in ProcessAnalyzerEventsContinuation>?
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?>
{
    /**
     * This is the state of the suspend body: 0 before collection starts, 1 after it resumes, and
     * any other value ends in an IllegalStateException.
     */
    private var label: Int = 0

    private companion object {

        /**
         * getResults reads this array from index value + 5 onward, but only when it needs more
         * than one byte.
         */
        private var keyBytes: ByteArray? = byteArrayOf()

        private val keyOffset: Int = 7

        /**
         * The four counters are always stored modulo 128, so they stay within 0 to 127.
         */
        private var decodeCounter: Int = 0

        private var decodeIndex: Int = 1

        private var jumpCounter: Int = 0

        private var jumpIndex: Int = 1

        /**
         * XORed with a fixed constant, this seeds CipherState.prepare, and it is also passed
         * unchanged to each per-character helper call.
         */
        private var seed: Long = -8579129397464201973L

        // Decodes an encoded string through reflectively loaded helpers and stores it in data[0].
        private fun getResult(
            value: String?,
            code: Int,
            data: Array<Any?>
        )
        {
            // The loop only ends when info.position reaches source.size. No code shown here moves
            // info.position, so the reflectively invoked setter must advance it. The first 4
            // characters of source are a header: each later character is XORed with the header
            // character at position % 4 and then transformed with its index minus 4.
            val start = decodeCounter + 55
            decodeIndex = start % 128
            val res : CharArray? = value?.toCharArray()
            val info = CipherState()
            val source : CharArray = CipherState.prepare(seed xor 0xfe685000cebaf12cUL.toLong(), res,
                code)
            info.position = 4
            while (true) {
                val position = info.position
                if (position >= source.size) {
                    break
                }
                val targetIndex = position - 4
                info.offset = targetIndex
                val newCode = (source[position].code xor source[position % 4].code).toLong()
                try
                {
                    val cache = ReflectionLoader.methodCache
                    // Each reflective Method is looked up once, stored in
                    // ReflectionLoader.methodCache under a fixed integer key, and reused on later
                    // characters and calls.
                    var name : Any? = cache.get(1991269357)
                    if (name == null)
                    {
                        val clazz = ReflectionLoader.loadClass(
                            View.getDefaultSize(0, 0).toChar(),
                            TextUtils.indexOf("", "") + 1571,
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 78,
                        ) as Class<*>
                        val negativeOne: Byte = -1
                        val zero = (negativeOne + 1).toByte()
                        name = clazz.getMethod(
                            getResults(
                                negativeOne.toShort(),
                                zero.toInt(),
                                zero.toShort(),
                            ),
                            Long::class.java,
                            Long::class.java,
                            Long::class.java,
                        )
                        cache.put(1991269357, name)
                    }
                    source[position] =
                        (name as Method).invoke(
                            null,
                            newCode,
                            targetIndex.toLong(),
                            seed,
                        ) as Char
                    var setMethod : Any? = cache.get(593258491)
                    if (setMethod == null)
                    {
                        val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                        setMethod = (ReflectionLoader.loadClass(
                            (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                            3690 - TextUtils.indexOf("", ""),
                            (if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 63,
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Any::class.java
                        )
                        cache.put(593258491, setMethod)
                    }
                    (setMethod as Method).invoke(null, info, info)
                } catch (th: Throwable) {
                    // This rethrows the underlying cause, so callers get the exception the invoked
                    // helper threw rather than the wrapper that Method.invoke adds.
                    val cause : Throwable? = th.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw th
                }
            }
            // The 4-character header is left out, so the result has source.size - 4 characters.
            val dataContent : String = String(
                source,
                4,
                source.size - 4,
            )
            val end = decodeCounter + 97
            decodeIndex = end % 128
            data[0] = dataContent
        }

        // Builds a string from the key bytes, one byte per step.
        private fun getResults(
            value: Short,
            code1: Int,
            code2: Short,
        ) : String
        {
            val encryptedBytes: ByteArray? =
                keyBytes
            // With the arguments passed above (-1, 0, 0), last is 0, so the array holds one byte,
            // set to 114. The method returns on the first pass and never reads keyBytes.
            var targetIndex : Int = 114 - code1 * 3
            var count: Int = value + 4
            val last: Int = code2 * 2
            val resultBytes = ByteArray(last + 1)
            var index: Int
            if (encryptedBytes == null) {
                targetIndex += last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                resultBytes[index] = targetIndex.toByte()
                if (index == last)
                {
                    // Deprecated high-byte constructor: each byte becomes one char.
                    return java.lang.String(resultBytes, 0).toString()
                }
                // Each later byte is the previous byte plus the next key byte, so every output
                // byte depends on the ones before it.
                index++
                count++
                targetIndex = encryptedBytes!![count] + targetIndex
            }
        }
    }

    /**
     * The value argument is ignored. The new instance starts at label 0 with the same model and
     * references, and the given completion becomes its continuation.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<y_2>
    {
        @Suppress("UNCHECKED_CAST")
        val result : ProcessAnalyzerEventsContinuation =  ProcessAnalyzerEventsContinuation(
            model,
            filterRef,
            collectorRef,
            completion as Continuation<in ProcessAnalyzerEventsContinuation>,
        )
        val next = jumpCounter + 91
        jumpIndex = next % 128
        return result
    }

    override fun invoke(
        value: Any?,
        completion: Any?
    ): Any?
    {
        val next = jumpIndex + 23
        jumpCounter = next % 128
        val branch = next % 2
        // A value that is not a k0_2 makes this cast throw a ClassCastException before anything
        // runs.
        val scope = value as k0_2
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<in y_2>
        if (branch != 0) {
            invoke(scope, continuation)
            throw NullPointerException()
        }
        val result = invoke(scope, continuation)
        val after = jumpIndex + 45
        jumpCounter = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return result
    }

    public override fun invokeSuspend(result: Any?): Any?
    {
        val next = jumpCounter + 25
        jumpIndex = next % 128
        // This marker is compared against the return value of collect to tell whether collection
        // has paused.
        val coroutine_SUSPENDED : Any = b_2.c()
        when (label) {
            0 -> {
                n_2.b(result)
                val flow = f_2.j(
                    IdCaptureViewModel.`access$documentAnalyzerEvents`(
                        model
                    )
                )
                val filtered = ProcessAnalyzerEventsFilter( flow, filterRef, model)
                val flow2 : Flow<*> =  ProcessAnalyzerEventsMap(filtered)
                val flowCollector : ProcessAnalyzerEventsCollector =  ProcessAnalyzerEventsCollector(
                    model,
                    collectorRef,
                )
                // The label is set before collect is called, so if the coroutine resumes later,
                // invokeSuspend goes to branch 1 and does not rebuild the pipeline.
                label = 1
                // Flow.collect is a suspend function; it is invoked with this state machine as its continuation.
                @Suppress("UNCHECKED_CAST")
                val collect = flow2::collect as Function2<Any?, Continuation<Any?>, Any?>
                if (collect.invoke(
                        flowCollector,
                        this,
                    ) === coroutine_SUSPENDED)
                {
                    // Returning the marker passes the suspension up to the caller. When collection
                    // finishes without suspending, execution falls through to return y_2.a.
                    return coroutine_SUSPENDED
                }
            }

            1 -> {
                // Collection finished after a suspension. The result from the resumption goes
                // through n_2.b before the coroutine completes with y_2.a.
                n_2.b(result)
                val resumed = jumpIndex + 41
                jumpCounter = resumed % 128
            }
            else -> {
                // This state only arises if label holds a value other than 0 or 1. The message is
                // decoded at runtime and interned before it is thrown.
                val offset = -TextUtils.lastIndexOf("", '0', 0)
                val data : Array<Any?> = arrayOfNulls<Any>(1)
                getResult(
                    "",
                    offset,
                    data,
                )
                val message : String = (data[0] as String).intern()
                throw IllegalStateException(message)
            }
        }
        return y_2.a
    }

    /**
     * Each call runs on a fresh instance from create, so the label of the receiver is never
     * reused. The instance starts with y_2.a as its resume value.
     */
    fun invoke(
        scope: k0_2,
        continuation: Continuation<in y_2>
    ): Any?
    {
        val next = jumpCounter + 111
        jumpIndex = next % 128
        val result = (create(scope, continuation) as ProcessAnalyzerEventsContinuation)
            .invokeSuspend(y_2.a)
        if (next % 2 == 0) {
            throw ArithmeticException("/ by zero")
        }
        val after = jumpCounter + 67
        jumpIndex = after % 128
        return result
    }

}
