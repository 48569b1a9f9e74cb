/*
 * Supplies the Compose content for the ID capture activity. The two-argument invoke unboxes the
 * composer and change flags and passes them to the typed invoke. That invoke either skips the
 * group or renders IdCaptureModuleScreen with the activity's screen-recording initializer, view
 * model and the activity itself. While composition tracing is active, it opens a trace section
 * labelled with text from decryptString and closes it after rendering. The companion object holds
 * the counters, key and byte table that decryptString and decodeName read and update, all set in
 * its init block.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionResolver
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.ui.id_capture.view.IdCaptureModuleScreen
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.InitIdCaptureViewModel
import java.lang.reflect.Method
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/**
 * Arity 2 matches Function2, so callers supply a composer and an Int of change flags as untyped
 * arguments.
 */
internal class IdCaptureContent(
    private val activity: IdCaptureActivity
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(composer: Any?, changed: Any?): Any? {
        val next = invokeCounterB + 27
        invokeCounterA = next % 128
        // Casts happen before rendering, so a non-Composer or non-Number argument fails with
        // ClassCastException and nothing is drawn.
        invoke(composer as Composer, (changed as Number).toInt())
        if (next % 2 != 0) {
            throw NullPointerException()
        }
        // With the counters as set in init, next is 1 + 27 = 28, giving invokeCounterA 28; after
        // is 28 + 109 = 137, giving invokeCounterB 9, and both parity checks pass.
        val after = invokeCounterA + 109
        invokeCounterB = after % 128
        if (after % 2 == 0) {
            throw NullPointerException()
        }
        return Unit
    }

    fun invoke(composer: Composer, index: Int) {
        // The group is skipped only when the masked flags equal 2 and the composer reports
        // skipping; flags 2 or 6 qualify because bit 2 is outside the 0xb mask, while 3 does not.
        if ((index and 0xb) == 2) {
            val next = invokeCounterB + 25
            invokeCounterA = next % 128
            if (composer.skipping) {
                composer.skipToGroupEnd()
                val after = invokeCounterB + 63
                invokeCounterA = after % 128
                return
            }
        }
        if (isTraceInProgress()) {
            val next = invokeCounterB + 57
            invokeCounterA = next % 128
            if (next % 2 != 0) {
                // Both branches differ only in the character searched for, and each ends in the
                // same traceEventStart call.
                val length = -1 - TextUtils.lastIndexOf("", '*', 0)
                val result = arrayOfNulls<Any>(1)
                decryptString("", length, result)
                // The fixed key identifies this content's trace event, and intern returns the
                // canonical instance of the decrypted label.
                traceEventStart(-306817179, index, -1, (result[0] as String).intern())
            } else {
                val length = -1 - TextUtils.lastIndexOf("", '0', 0)
                val result = arrayOfNulls<Any>(1)
                decryptString("", length, result)
                traceEventStart(-306817179, index, -1, (result[0] as String).intern())
            }
        }
        // Both properties are read on every composition, so the screen always gets whatever the
        // activity holds at that moment.
        val initializer: ScreenRecordingInitializer = activity.screenRecordingInitializer
        val model: InitIdCaptureViewModel = activity.viewModel
        IdCaptureModuleScreen(initializer, model, activity, activity, composer, 4680)
        // The end event is emitted only under the same tracing check that guarded the start event.
        if (isTraceInProgress()) {
            traceEventEnd()
            val next = invokeCounterB + 125
            invokeCounterA = next % 128
        }
    }

    internal companion object {
        /**
         * Filled by initData and read only by decodeName.
         */
        private var encodedNames: ByteArray? = null
        private var encodedNamesSeed: Int = 0

        // Counters stepped while decrypting strings
        private var stringCounterA: Int = 0
        private var stringCounterB: Int = 0

        // Counters stepped on every invocation of the content
        private var invokeCounterA: Int = 0
        private var invokeCounterB: Int = 0

        /**
         * Set in init; decryptString xors it with a fixed mask for expand and also passes it
         * unchanged to every per-character call.
         */
        private var cipherKey: Long = 0L

        init {
            // initData runs first so that the table exists before any counters or key are
            // assigned.
            initData()
            stringCounterA = 0
            stringCounterB = 1
            invokeCounterA = 0
            invokeCounterB = 1
            cipherKey = -7783726151762088418L
        }

        private fun initData() {
            encodedNames = byteArrayOf()
            encodedNamesSeed = 189
        }

        // Builds a method name from the encoded byte table
        private fun decodeName(offsetSeed: Int, half: Byte, valueSeed: Int): String {
            var value = 114 - valueSeed * 4
            val last = half * 2
            val source = encodedNames
            var position = 4 - offsetSeed * 2
            val result = ByteArray(last + 1)
            var index = 0
            // A null table shifts the read position by one and adds last to the starting value.
            if (source == null) {
                position++
                value = last + value
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    // ISO_8859_1 maps each byte to exactly one char, so the name has last + 1
                    // characters.
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = source!![position]
                index++
                position++
                value = next + value
            }
        }

        // Decrypts an encoded string; the plain text is stored in result[0]
        private fun decryptString(source: String?, length: Int, result: Array<Any?>) {
            val first = stringCounterA + 37
            var second = first % 128
            stringCounterB = second
            val chars: CharArray?
            if (source != null) {
                second += 37
                stringCounterA = second % 128
                chars = source.toCharArray()
            } else {
                chars = null
            }
            val state = CipherState()
            val decoded = CipherState.expand(cipherKey xor 0xfe685000cebaf12cUL.toLong(), chars, length)
            state.index = 4
            // The loop body never changes state.index itself, so termination depends on the second
            // reflected call moving it forward.
            while (state.index < decoded.size) {
                val index = state.index
                val position = index - 4
                state.position = position
                // At index 5, for example, decoded[5] is xored with decoded[1], and position is 1.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                val offset = position.toLong()
                val key = cipherKey
                val cache = ReflectionResolver.methodCache
                val charValue: Char
                try {
                    val args = arrayOf<Any?>(mixed, offset, key)
                    // Resolved methods are stored in the shared cache under fixed keys, so each
                    // reflective lookup runs at most once per key.
                    var method = cache[1991269357]
                    if (method == null) {
                        val resolved = ReflectionResolver.resolveClass(
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            TextUtils.lastIndexOf("", '0') + 1572,
                            77 - Process.getGidForName("")
                        ) as Class<*>
                        val zero: Byte = 0
                        val longType = java.lang.Long.TYPE
                        method = resolved.getMethod(
                            decodeName(zero.toInt(), zero, zero.toInt()),
                            longType,
                            longType,
                            longType
                        )
                        cache[1991269357] = method
                    }
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown errors, so the cause is rethrown to surface the
                    // original exception.
                    throw e.cause ?: e
                }
                decoded[index] = charValue
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = cache[593258491]
                    if (method == null) {
                        val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classSeed = ((if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1).toChar()
                        val classOffset = (ViewConfiguration.getLongPressTimeout() shr 16) + 3690
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = (ReflectionResolver.resolveClass(
                            classSeed,
                            classOffset,
                            62 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache[593258491] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The text skips the four mask cells and is empty when the array holds only those
            // four.
            val text = String(decoded, 4, decoded.size - 4)
            val next = stringCounterB + 95
            stringCounterA = next % 128
            // Callers read result[0] and cast it to String.
            result[0] = text
        }
    }
}
