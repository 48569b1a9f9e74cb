/*
 * Builds the ID capture view model for Koin. invoke first recovers a message prefix by running an
 * int array through a 16-round block routine. It then takes six required values from the call's
 * parameters and the rest from the scope. decryptInto builds its key schedule by mapping
 * facingCodes through a static method found by reflection, then processes the input two ints at a
 * time using shared CipherBlock state. Reflected methods are cached in ReflectionCache.methods
 * under fixed int keys, so only the first call for each key resolves the class and builds a name
 * with decodeString.
 */
package com.telrofen.welcome_sdk.ui.id_capture.di

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import org.koin.ext.getFullName
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.CipherBlock
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.AutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import java.lang.reflect.Method
import java.nio.charset.StandardCharsets
import kotlin.jvm.internal.Lambda
import org.koin.core.error.DefinitionParameterException
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin calls this as a two-argument function with the active scope and the caller's parameters,
 * and the arity given to Lambda matches Function2.
 */
internal class IdCaptureDefinition : Lambda<IdCaptureViewModel>(2), Function2<Scope, ParametersHolder, IdCaptureViewModel> {
    companion object {
        /**
         * Byte deltas that decodeString adds up; if the array is null, decodeString moves its
         * start index and seed value instead of reading it.
         */
        private val encodedBytes: ByteArray? = byteArrayOf()

        private val encodedSalt: Int = 228

        /**
         * Source codes for the key schedule, each mapped through a reflected int-to-int method
         * before use.
         */
        private val facingCodes: IntArray? = intArrayOf()

        val instance = IdCaptureDefinition()

        /**
         * Builds a reflective method name from [encodedBytes].
         */
        private fun decodeString(start: Byte, count: Byte, base: Short): String {
            var index = 4 - start * 3
            var value = base + 66
            val bytes = encodedBytes
            val doubled = count * 2
            // The output length is 1 minus twice count, so a count of 0 gives one byte and a count
            // of -2 gives five; limit is the last index.
            val out = ByteArray(1 - doubled)
            val limit = 0 - doubled
            var position = 0

            if (bytes == null) {
                index += 1
                value = limit + value
            }

            while (true) {
                // The seed is written before any read, so a one-byte name never reads
                // encodedBytes; each later byte adds the next delta to the previous value and is
                // truncated to a byte.
                out[position] = value.toByte()
                if (position == limit) {
                    return String(out, StandardCharsets.ISO_8859_1)
                }

                position += 1
                val next = bytes!![index]
                index += 1
                value = next + value
            }
        }

        /**
         * Decrypts [ints] with the block cipher keyed by [facingCodes] and stores
         * the first [length] chars in outRef[0].
         */
        private fun decryptInto(ints: IntArray, length: Int, outRef: Array<Any?>) {
            // Holds the left and right halves and the current int position, and is passed to the
            // reflected round and block methods.
            val block = CipherBlock()

            val chunk = CharArray(4)

            // Each input int becomes two chars, so the output holds twice as many chars as there
            // are ints.
            val output = CharArray(ints.size * 2)
            var codes = facingCodes

            // This pass only sets the size of the schedule below; the values copied into the
            // schedule come from the second mapping of facingCodes.
            if (codes != null) {
                val transformed = IntArray(codes.size)
                for (index in codes.indices) {
                    val code = codes[index]
                    transformed[index] = try {
                        val methods = ReflectionCache.methods
                        // Both passes use the same fixed cache key, so they share one entry, and
                        // only the first miss resolves the class.
                        var method = methods[474898287]
                        if (method == null) {
                            val keyChar = TextUtils.getTrimmedLength("").toChar()
                            val keyOffset = Color.red(0) + 1320
                            val threadTime = SystemClock.currentThreadTimeMillis()
                            val type = ReflectionCache.resolveClass(
                                keyChar,
                                keyOffset,
                                (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 75,
                            ) as Class<*>
                            val zero: Byte = 0
                            // decodeString with all-zero arguments returns a one-character name;
                            // the method is static, takes an int and returns an int, which is why
                            // the receiver is null.
                            method = type.getMethod(decodeString(zero, zero, zero.toShort()), Int::class.javaPrimitiveType)
                            methods[474898287] = method
                        }
                        (method as Method).invoke(null, code) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps any exception from the called method, so the cause is
                        // rethrown and callers see the original exception.
                        throw e.cause ?: e
                    }
                }
                codes = transformed
            }

            // The rounds and the final step index the schedule from 0 through 17, so facingCodes
            // must supply at least 18 entries.
            val size = codes!!.size
            val schedule = IntArray(size)
            var source = facingCodes

            if (source != null) {
                val transformed = IntArray(source.size)
                for (index in source.indices) {
                    val code = source[index]
                    transformed[index] = try {
                        val methods = ReflectionCache.methods
                        var method = methods[474898287]
                        if (method == null) {
                            val complexValue = TypedValue.complexToFloat(0)
                            val type = ReflectionCache.resolveClass(
                                (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1).toChar(),
                                1320 - (ViewConfiguration.getScrollBarSize() shr 8),
                                75 - MotionEvent.axisFromString(""),
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(decodeString(zero, zero, zero.toShort()), Int::class.javaPrimitiveType)
                            methods[474898287] = method
                        }
                        (method as Method).invoke(null, code) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                source = transformed
            }

            System.arraycopy(source, 0, schedule, 0, size)

            block.position = 0

            while (block.position < ints.size) {
                val position = block.position
                val first = ints[position]

                // Each int is split into its high and low 16 bits; sign extension from shr does no
                // harm because toChar keeps only the low 16 bits.
                chunk[0] = (first shr 16).toChar()

                chunk[1] = first.toChar()

                chunk[2] = (ints[position + 1] shr 16).toChar()

                chunk[3] = ints[position + 1].toChar()

                // Joining the halves again restores the original ints: 0x00410042 becomes the
                // chars 0x0041 and 0x0042, then left becomes 0x00410042.
                block.left = (chunk[0].code shl 16) + chunk[1].code

                block.right = (chunk[2].code shl 16) + chunk[3].code

                // The schedule is permuted before the rounds and again after the block, so its
                // state carries over from block to block and the order of blocks matters.
                CipherBlock.permuteKeys(schedule)

                var round = 0

                // Each of the 16 rounds XORs the left half with that round's schedule entry and
                // feeds it to roundFunction and then a reflected method. The halves are then
                // swapped, so the new right half is that method's result.
                while (round < 16) {
                    block.left = block.left xor schedule[round]
                    val mixed = CipherBlock.roundFunction(block.left)

                    val result = try {
                        val methods = ReflectionCache.methods
                        var method = methods[-1013640750]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val keyChar = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 35607).toChar()
                            val keyOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 3064
                            val uptime = SystemClock.uptimeMillis()
                            val type = ReflectionCache.resolveClass(
                                keyChar,
                                keyOffset,
                                46 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1),
                            ) as Class<*>
                            val zero: Byte = 0
                            method = type.getMethod(
                                decodeString(zero, zero, (zero + 2).toShort()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            methods[-1013640750] = method
                        }
                        (method as Method).invoke(null, block, mixed, block, block) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }

                    block.left = block.right

                    block.right = result

                    round++
                }

                // After the last round, the halves are swapped back and combined with schedule
                // entries 16 and 17.
                val left = block.left
                val right = block.right

                block.right = left xor schedule[16]

                block.left = right xor schedule[17]

                chunk[0] = (block.left ushr 16).toChar()

                chunk[1] = block.left.toChar()

                chunk[2] = (block.right ushr 16).toChar()

                chunk[3] = block.right.toChar()

                CipherBlock.permuteKeys(schedule)

                // The output offset is twice the int index, so for position 2 the chars land at
                // output indexes 4 through 7.
                val offset = block.position * 2
                output[offset] = chunk[0]
                output[offset + 1] = chunk[1]
                output[offset + 2] = chunk[2]
                output[offset + 3] = chunk[3]

                // block is handed to this reflected call after each block; this method never
                // advances block.position itself, so the loop moves forward only through changes
                // made to block outside it.
                try {
                    val methods = ReflectionCache.methods
                    var method = methods[-278293577]
                    if (method == null) {
                        val packed = ExpandableListView.getPackedPositionForGroup(0)
                        val type = ReflectionCache.resolveClass(
                            ((if (packed < 0L) -1 else if (packed == 0L) 0 else 1) + 6017).toChar(),
                            1396 - View.getDefaultSize(0, 0),
                            98 - View.MeasureSpec.getMode(0),
                        ) as Class<*>
                        val zero: Byte = 0
                        method = type.getMethod(
                            decodeString(zero, zero, (zero.toInt() or 7).toShort()),
                            Any::class.java,
                            Any::class.java,
                        )
                        methods[-278293577] = method
                    }
                    (method as Method).invoke(null, block, block)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }

            // Only the first length chars are kept, so length must not be more than twice
            // ints.size or the String constructor throws.
            val s = String(output, 0, length)

            // The result is passed back through the one-slot array, and the caller reads it at
            // index 0.
            outRef[0] = s

        }
    }

    override fun invoke(
        scope: Scope,
        params: ParametersHolder,
    ): IdCaptureViewModel {
        val encoded = intArrayOf()
        val decodeLength = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 25
        val result = arrayOfNulls<Any>(1)
        decryptInto(encoded, decodeLength, result)
        // The decoded text is interned and starts every missing-parameter message, followed by the
        // class's full name and a closing quote.
        val missingValue = (result[0] as String).intern()

        // The repository, analytics, OpenTokBinder, frame logger and TalkBack helper come from the
        // Koin scope rather than from the call's parameters.
        val repository = scope.get<IdCaptureRepository>(IdCaptureRepository::class, null, null)
        // Parameters are matched by type, not position, so callers may pass them in any order; a
        // missing one throws DefinitionParameterException naming its class.
        val idScan = params.getOrNull<IdScan>(IdScan::class)
            ?: throw DefinitionParameterException("$missingValue${IdScan::class.getFullName()}'")
        val screenRecordingInitializer = params.getOrNull<ScreenRecordingInitializer>(ScreenRecordingInitializer::class)
            ?: throw DefinitionParameterException("$missingValue${ScreenRecordingInitializer::class.getFullName()}'")
        // The lookup uses the raw camera class, so the DocumentAnalysisEvent type argument is not
        // checked at runtime.
        val camera = params.getOrNull<IncodeCamera<DocumentAnalysisEvent>>(IncodeCamera::class)
            ?: throw DefinitionParameterException("$missingValue${IncodeCamera::class.getFullName()}'")
        val idType = params.getOrNull<IdScan.IdType>(IdScan.IdType::class)
            ?: throw DefinitionParameterException("$missingValue${IdScan.IdType::class.getFullName()}'")
        val activityActionsHandler = params.getOrNull<ActivityActionsHandler>(ActivityActionsHandler::class)
            ?: throw DefinitionParameterException("$missingValue${ActivityActionsHandler::class.getFullName()}'")
        val audioPermissionHandler = params.getOrNull<AudioPermissionHandler>(AudioPermissionHandler::class)
            ?: throw DefinitionParameterException("$missingValue${AudioPermissionHandler::class.getFullName()}'")
        val analytics = scope.get<IdCaptureAnalytics>(IdCaptureAnalytics::class, null, null)
        val openTokBinder = scope.get<OpenTokBinder>(OpenTokBinder::class, null, null)
        val frameLogger = scope.get<IdCaptureFrameLogger>(IdCaptureFrameLogger::class, null, null)
        val talkBackUtil = scope.get<TalkBackUtil>(TalkBackUtil::class, null, null)
        // The same parameters are passed on, so the timeout handler can read the values supplied
        // for this view model.
        val timeoutHandler = scope.get<AutoCaptureTimeoutHandler>(AutoCaptureTimeoutHandler::class, null) { params }

        // The first eight arguments are positional and must follow the constructor's order; the
        // rest are named.
        return IdCaptureViewModel(
            repository,
            camera,
            screenRecordingInitializer,
            idType,
            idScan,
            activityActionsHandler,
            audioPermissionHandler,
            analytics,
            openTokBinder = openTokBinder,
            idCaptureFrameLogger = frameLogger,
            talkBackUtil = talkBackUtil,
            autoCaptureTimeoutHandler = timeoutHandler,
        )
    }
}
