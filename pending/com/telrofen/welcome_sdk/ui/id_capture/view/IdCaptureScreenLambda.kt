/*
 * Draws the suggestion hint on the ID capture screen as a four-argument Compose content lambda.
 * invoke delegates to invokeContent, which draws CaptureHintBox from the model's title, subtitle
 * and icon ids and draws nothing for a null model. When Compose tracing is on, the drawing is
 * wrapped in traceEventStart and traceEventEnd, and decodeInto builds the trace label from the
 * companion's tables. The companion's static initializer fills those tables before creating the
 * single shared instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.IndexHolder
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel
import i0.b_2
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import ms.y_2
import p2.h_2
import xs.o

// Content lambda that shows the capture hint box for the current suggestion.
internal class IdCaptureScreenLambda : Lambda<y_2>(4), o<b_2, SuggestionBoxModel?, Composer?, Int, y_2> {

    /**
     * Draws through invokeContent and returns y_2.a. invokeState and invokeStep are counters
     * shared with invokeContent and the companion initializer, and each is written as the other
     * plus a constant, modulo 128.
     */
    override operator fun invoke(scope: b_2, model: SuggestionBoxModel?, composer: Composer?, changed: Int): y_2 {
        val next = invokeState + 113
        invokeStep = next % 128
        val parity = next % 2
        this.invokeContent(scope, model, composer, changed)
        val result = y_2.a
        val after = invokeState + 85
        invokeStep = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return result
    }

    fun invokeContent(scope: b_2, model: SuggestionBoxModel?, composer: Composer?, changed: Int) {
        // A label is built and a trace section opened only while tracing is on. The two branches
        // differ only in how length, key and offset come from platform calls, and the label is
        // interned before use.
        if (isTraceInProgress()) {
            val next = invokeStep + 59
            invokeState = next % 128
            val traceInfo: String
            if (next % 2 != 0) {
                KeyEvent.getMaxKeyCode()
                val key = (65534 shr ExpandableListView.getPackedPositionType(1L)).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // elapsedRealtimeNanos is positive on a running device, so the sign expression
                // gives 1 and offset is -1 % 1, which is 0.
                val offset = -1 % (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val decoded = arrayOfNulls<Any>(1)
                decodeInto(116, key, offset, decoded)
                traceInfo = (decoded[0] as String).intern()
            } else {
                // Shifting the maximum key code right by 16 gives 0 for any value below 65536, so
                // length comes out as 126.
                val length = 126 - (KeyEvent.getMaxKeyCode() shr 16)
                val key = (ExpandableListView.getPackedPositionType(0L) + 65534).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // Here offset is 1 - 1, also 0 on a running device, so both branches read
                // encodedChars from its start.
                val offset = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1
                val decoded = arrayOfNulls<Any>(1)
                decodeInto(length, key, offset, decoded)
                traceInfo = (decoded[0] as String).intern()
            }
            // -1 fills the second dirty-bits argument, and 548420408 matches the key given to
            // c_2.c in ComposableSingletons.
            traceEventStart(548420408, changed, -1, traceInfo)
        }
        // A null model draws nothing, but a trace section opened above is still closed below.
        if (model != null) {
            // The title and subtitle ids go through h_2.a with the same composer, the icon id is
            // passed unchanged, and the final 0 is the changed mask for CaptureHintBox.
            IdCaptureScreenKt.`access$CaptureHintBox`(h_2.a(model.titleResId, composer, 0), h_2.a(model.subtitleResId, composer, 0), model.iconResId, composer, 0)
        }
        // Both branches call traceEventEnd, which pairs with the traceEventStart above.
        if (isTraceInProgress()) {
            val next = invokeState + 107
            invokeStep = next % 128
            if (next % 2 == 0) {
                traceEventEnd()
                val unreachable = 38 / 0
            } else {
                traceEventEnd()
            }
        }
    }

    companion object {
        /**
         * encodedData feeds decodeString, while encodedChars and encodedLong feed decodeInto. The
         * init functions called from the static initializer set all of them.
         */
        private var encodedData: ByteArray? = null
        private var encodedSeed: Int = 0
        private var encodedChars: CharArray? = null
        private var encodedLong: Long = 0L
        private var decodeState: Int = 0
        private var decodeStep: Int = 0
        private var invokeState: Int = 0
        private var invokeStep: Int = 0

        @JvmField
        val instance: IdCaptureScreenLambda

        /**
         * The tables are filled before instance is created, so the shared lambda never finds
         * encodedChars null. invokeStep starts at 1 here, so invokeState becomes 68.
         */
        init {
            initEncodedData()
            decodeState = 0
            decodeStep = 1
            invokeState = 0
            invokeStep = 1
            initEncodedChars()
            instance = IdCaptureScreenLambda()
            val next = invokeStep + 67
            invokeState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        /**
         * Builds bytes from a running difference. value starts at 98 - 2 * valueOffset, and each
         * step writes it and then subtracts the next encodedData byte, for 1 - 4 * lengthOffset
         * bytes in all. index starts at 3 - 4 * indexOffset and is incremented before each read.
         * The String(bytes, 0) constructor sets each char's high byte to 0.
         */
        private fun decodeString(valueOffset: Short, lengthOffset: Short, indexOffset: Short): String {
            var index = 3 - indexOffset * 4
            var value = 98 - valueOffset * 2
            val key = encodedData
            val scaledLength = lengthOffset * 4
            val buffer = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var position: Int
            if (key == null) {
                value += -last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                index++
                buffer[position] = value.toByte()
                if (position == last) {
                    return java.lang.String(buffer, 0).toString()
                }
                position++
                value += -key!![index]
            }
        }

        // Decodes a string from encodedChars through reflectively resolved helpers and stores it in out[0].
        private fun decodeInto(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // Both passes are driven by cursor.index. This code only resets it to 0, so each loop
            // depends on the reflective call made with (cursor, cursor) to move it forward.
            val cursor = IndexHolder()
            val decoded = LongArray(length)
            cursor.index = 0
            // failure is read only after a break, and each break comes right after failure is
            // assigned.
            lateinit var failure: Throwable
            while (true) {
                val position = cursor.index
                if (position < length) {
                    val encodedChar = encodedChars!![offset + position]
                    val methods: MutableMap<Any?, Any?>
                    val charValue: Long
                    try {
                        val args = arrayOf<Any?>(encodedChar.code)
                        methods = ReflectionCache.methods
                        // Each helper Method is resolved once and stored in the shared
                        // ReflectionCache.methods map under a fixed integer key. Later calls, in
                        // either pass, reuse it.
                        var method = methods[-466585273]
                        if (method == null) {
                            method = (ReflectionCache.resolveClass((KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                    369 - View.resolveSizeAndState(0, 0, 0), TextUtils.indexOf("", "", 0) + 75) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            methods[-466585273] = method
                        }
                        charValue = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    val step = cursor.index.toLong()
                    val seed = encodedLong
                    val mixed: Long
                    try {
                        // The second helper receives charValue, position, encodedLong and the
                        // key's code in that order, matching the three long and one int parameter
                        // types built below.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = key.code
                        args[2] = seed
                        args[1] = step
                        args[0] = charValue
                        var method = methods[1534712855]
                        if (method == null) {
                            val nameChar = TextUtils.getTrimmedLength("").toChar()
                            val classIndex = MotionEvent.axisFromString("") + 596
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val resolved = ReflectionCache.resolveClass(nameChar, classIndex,
                                    (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 73) as Class<*>
                            val parameterTypes = arrayOfNulls<Class<*>>(4)
                            val longType = Long::class.javaPrimitiveType
                            parameterTypes[0] = longType
                            parameterTypes[1] = longType
                            parameterTypes[2] = longType
                            parameterTypes[3] = Int::class.javaPrimitiveType
                            method = resolved.getMethod("", *parameterTypes)
                            methods[1534712855] = method
                        }
                        mixed = (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    decoded[position] = mixed
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method = methods[-1192969669]
                        if (method == null) {
                            val resolved = ReflectionCache.resolveClass((ExpandableListView.getPackedPositionGroup(0L) + 52109).toChar(),
                                    3419 - ExpandableListView.getPackedPositionGroup(0L),
                                    52 - Drawable.resolveOpacity(0, 0)) as Class<*>
                            val zero: Byte = 0
                            method = resolved.getMethod(decodeString(zero.toShort(), zero.toShort(), zero.toShort()), Any::class.java, Any::class.java)
                            methods[-1192969669] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    val next = decodeStep + 111
                    decodeState = next % 128
                    val parity = next % 2
                    continue
                }
                // The second pass turns each long into a char by keeping its low 16 bits through
                // toInt and toChar, so for example 0x10041 becomes 0x0041.
                val chars = CharArray(length)
                cursor.index = 0
                while (true) {
                    val current = cursor.index
                    if (current >= length) {
                        // out[0] is set only after every position is filled, so a failure leaves
                        // it untouched.
                        out[0] = String(chars)
                        return
                    }
                    val next = decodeState + 7
                    decodeStep = next % 128
                    val parity = next % 2
                    chars[current] = decoded[current].toInt().toChar()
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        val methods: MutableMap<Any?, Any?> = ReflectionCache.methods
                        var method = methods[-1192969669]
                        if (method == null) {
                            val resolved = ReflectionCache.resolveClass((52109 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                    3418 - TextUtils.indexOf("", '0', 0, 0),
                                    52 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>
                            val zero: Byte = 0
                            method = resolved.getMethod(decodeString(zero.toShort(), zero.toShort(), zero.toShort()), Any::class.java, Any::class.java)
                            methods[-1192969669] = method
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        failure = e
                        break
                    }
                    val after = decodeStep + 85
                    decodeState = after % 128
                    val afterParity = after % 2
                }
                break
            }
            // Method.invoke wraps a helper's exception in InvocationTargetException, so the cause
            // is rethrown when there is one, and otherwise the caught throwable itself.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        /**
         * Sets the table that decodeInto indexes at offset + position and the long passed as the
         * second helper's third argument.
         */
        fun initEncodedChars() {
            encodedChars = charArrayOf()
            encodedLong = 7294539996791343029L
        }

        /**
         * Sets the byte table that decodeString walks. It runs first in the static initializer.
         */
        fun initEncodedData() {
            encodedData = byteArrayOf()
            encodedSeed = 123
        }
    }
}
