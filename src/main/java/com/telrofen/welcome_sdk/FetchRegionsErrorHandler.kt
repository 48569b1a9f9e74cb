/*
 * Handles a failed region fetch as a one-argument function of Throwable. invoke passes the error
 * to handleError, which logs it through Timber and then reports it to the listener if there is
 * one. The log message is built at runtime by decodeString, which works one character at a time.
 * Each character is shifted, run through a method found by reflection, and then passed to a second
 * reflective method together with the shared DecoderState. Both Method objects are stored in
 * ClassResolver.methodCache so later calls reuse them instead of looking them up again.
 */
package com.telrofen.welcome_sdk

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import timber.log.Timber

/**
 * Extends Lambda with arity 1 and implements Function1, so an instance can be passed wherever a
 * (Throwable) -> Unit callback is expected.
 */
internal class FetchRegionsErrorHandler(
    private val listener: FetchRegionsListener?
) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    private fun handleError(
        e: Throwable
    ) {
        // The message is rebuilt on every call, and intern() returns the pooled copy so equal
        // messages share one String instance.
        val message = decodeString(
            false,
            22 - Color.blue(0),
            "",
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 143,
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 6
        ).intern()
        // Logging runs before the listener call, so the error is recorded even if onError throws.
        Timber.e(e, message)
        // With a null listener the error is only logged.
        if (listener != null) {
            listener.onError(e)
        }
    }

    override fun invoke(
        p1: Throwable
    ) {
        handleError(p1)
    }

    companion object {
        private val methodNameBytes: ByteArray? = byteArrayOf()
        /**
         * Passed unchanged as the second int argument to the first reflective method, for every
         * character.
         */
        private const val DECODE_KEY = 375702710

        // Builds the name of a reflectively looked-up method from the byte table.
        private fun methodName(
            start: Int,
            position: Short,
            length: Short
        ): String {
            var value = 111 - start * 2
            var offset = 3 - position * 4
            val source = methodNameBytes
            val count = length * 4
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index = -1
            if (source == null) {
                value += last
                index = -1
            }
            while (true) {
                index++
                bytes[index] = value.toByte()
                offset++
                if (index == last) {
                    return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                value = source!![offset] + value
            }
        }

        // Decodes an obfuscated string: shifts each char, transforms it reflectively,
        // then optionally rotates and reverses the result.
        private fun decodeString(
            reverse: Boolean,
            length: Int,
            encoded: String?,
            offset: Int,
            rotation: Int
        ): String {
            val source = encoded?.toCharArray()
            // DecoderState carries the loop index and the current char, and the second reflective
            // call receives it as both of its arguments.
            val state = DecoderState()
            var result = CharArray(length)
            state.index = 0
            // The loop ends only when state.index reaches length, and nothing in this body changes
            // state.index, so progress depends on the second reflective call.
            while (true) {
                val index = state.index
                if (index >= length) {
                    break
                }
                state.current = source!![index]
                // Adds offset to the char code, for example offset 3 turns 'a' (97) into 'd'
                // (100).
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                val cache = ClassResolver.methodCache
                val transformed = try {
                    // Looked up once and stored under this fixed cache key, so later characters
                    // and later calls reuse the cached Method.
                    var method = cache[534455569]
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val key = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 15947).toChar()
                        val id = View.resolveSize(0, 0) + 1921
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val cls = ClassResolver.loadClass(
                            key,
                            id,
                            78 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                        ) as Class<*>
                        method = cls.getMethod(
                            methodName(1, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[534455569] = method
                    }
                    (method as Method).invoke(null, shifted.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflection wraps failures of the invoked method in
                    // InvocationTargetException, so rethrowing the cause gives the caller the
                    // original exception.
                    throw e.cause ?: e
                }
                // Overwrites the shifted char, so only the reflective result is kept.
                result[index] = transformed
                try {
                    // The reverse loop below uses the same cache key, so whichever path resolves
                    // the method first supplies it to both.
                    var method = cache[707133035]
                    if (method == null) {
                        val cls = ClassResolver.loadClass(
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 57792).toChar(),
                            2454 - View.MeasureSpec.makeMeasureSpec(0, 0),
                            (android.os.Process.myTid() shr 22) + 91
                        ) as Class<*>
                        method = cls.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[707133035] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: for length 5 and rotation 2, abcde becomes cdeab. A
            // rotation greater than length makes arraycopy throw.
            if (rotation > 0) {
                state.rotation = rotation
                // A separate copy is needed because copying within result alone would overwrite
                // chars before they are moved.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.rotation, state.rotation)
                System.arraycopy(copy, state.rotation, result, 0, length - state.rotation)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (true) {
                    val index = state.index
                    if (index >= length) {
                        break
                    }
                    // Slot i takes result[length - 1 - i], so cdeab becomes baedc.
                    reversed[index] = result[length - index - 1]
                    try {
                        val cache = ClassResolver.methodCache
                        var method = cache[707133035]
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val cls = ClassResolver.loadClass(
                                (57791 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 2454,
                                ExpandableListView.getPackedPositionGroup(0L) + 91
                            ) as Class<*>
                            method = cls.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[707133035] = method
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            return String(result)
        }
    }
}
