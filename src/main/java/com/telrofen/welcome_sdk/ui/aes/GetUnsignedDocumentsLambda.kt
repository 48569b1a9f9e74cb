/*
 * Runs a suspend lambda that reads a value from OnboardingLocalDataSource.load and passes it to
 * CoroutinesRemoteDataSource.getUnsignedDocuments, then returns that call's result or suspends
 * until it is ready. The untyped invoke casts its argument and hands it to the typed invoke. The
 * typed invoke builds a fresh instance through create and starts invokeSuspend with a successful
 * Unit result. invokeSuspend is a two-state machine keyed on label, and an unknown label throws an
 * IllegalStateException whose message comes from decodeString. The companion holds counters shared
 * by every instance, plus the tables that decodeMethodName and decodeString use to resolve helper
 * methods by reflection through MethodCache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.aes

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.MethodCache
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

import kotlinx.coroutines.flow.Flow

/**
 * Records the source file name and method name that coroutine debugging tools report for this
 * frame.
 */
@DebugMetadata(c = "", f = "AESViewModel.kt", l = [253], m = "invokeSuspend")
internal class GetUnsignedDocumentsLambda(
    continuation: Continuation<in GetUnsignedDocumentsLambda>?
) : SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {

    /**
     * Position in the state machine: 0 means the remote call has not started, 1 means it was
     * started and the lambda is being resumed with its value.
     */
    private var label: Int = 0

    /**
     * Each run needs its own label, so a new instance is bound to the given completion rather than
     * reusing this one. The shared call counters are advanced as a side step. For example,
     * callCounter 0 gives step 9 and callSeed 9.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val lambda = GetUnsignedDocumentsLambda(completion as Continuation<in GetUnsignedDocumentsLambda>)
        val step = callCounter + 9
        callSeed = step % 128
        if (step % 2 == 0) {
            val crash = 64 / 0
        }
        return lambda
    }

    override fun invoke(continuation: Any?): Any? {
        // Advances the shared counters around the delegation; the values are kept modulo 128, so
        // they stay in 0..127.
        val step = callSeed + 15
        callCounter = step % 128
        val parity = step % 2
        // The Function1 argument is cast to the continuation type that the typed invoke expects.
        // That overload then starts a new run and returns either its value or COROUTINE_SUSPENDED.
        val outcome = invoke(continuation as Continuation<in Flow<NetworkCallState<ResponseDocuments>>>)
        if (parity != 0) {
            val crash = 81 / 0
        }
        val nextStep = callSeed + 123
        callCounter = nextStep % 128
        val nextParity = nextStep % 2
        return outcome
    }

    /**
     * Resumed by the coroutine machinery with the outcome of the last suspension point. It returns
     * either the final value or COROUTINE_SUSPENDED to signal that the coroutine is still waiting.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val outcome: Any?
        val state = label
        // A nonzero label means this is a resumption after getUnsignedDocuments suspended, not a
        // first start.
        if (state != 0) {
            if (state != 1) {
                // Only labels 0 and 1 are valid. The message for any other label is built by
                // decodeString from key and length values that come from platform calls, and it is
                // interned before being thrown.
                val key = (81 - TextUtils.getOffsetBefore("", 0)).toByte()
                val length = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 47
                val decoded = arrayOfNulls<Any>(1)
                decodeString(key, length, "", decoded)
                val message = (decoded[0] as String).intern()
                throw IllegalStateException(message)
            }
            // If the resumed Result carries an exception, it is rethrown here, so a failed remote
            // call surfaces to the caller. Otherwise its value becomes the return value.
            result.throwOnFailure()
            outcome = result.getOrNull()
        } else {
            // The start value is Result.success(Unit) from the typed invoke, but a failed Result
            // would still be rethrown before any work begins.
            result.throwOnFailure()
            val token = OnboardingLocalDataSource.load()
            // label is set before the call so that, if the call suspends, the later resumption
            // takes the state-1 branch instead of calling the remote source again.
            label = 1
            outcome = CoroutinesRemoteDataSource.getUnsignedDocuments(token)
            // COROUTINE_SUSPENDED means the value will arrive later through the continuation.
            // Returning the marker tells the caller that this coroutine is suspended.
            if (outcome === suspended) {
                val step = callCounter + 87
                val seed = step % 128
                callSeed = seed
                val parity = step % 2
                val nextStep = seed + 55
                callCounter = nextStep % 128
                if (nextStep % 2 != 0) {
                    val crash = 51 / 0
                }
                return suspended
            }
        }
        return outcome
    }

    /**
     * Typed entry point used by the untyped invoke. It never reuses this instance's label and
     * instead starts from state 0 on a copy.
     */
    fun invoke(continuation: Continuation<in Flow<NetworkCallState<ResponseDocuments>>>): Any? {
        // Shared-counter update. With callSeed 1, step is 4 and callCounter becomes 4.
        val step = callSeed + 3
        callCounter = step % 128
        val parity = step % 2
        // create supplies a new instance whose label is 0, and Result.success(Unit) lets state 0
        // pass throwOnFailure and issue the remote call.
        val outcome = (create(continuation) as GetUnsignedDocumentsLambda).invokeSuspend(Result.success(Unit))
        val nextStep = callSeed + 87
        callCounter = nextStep % 128
        val nextParity = nextStep % 2
        return outcome
    }

    /**
     * All fields here are static, mutable and shared by every instance and thread, with no
     * synchronization around their updates.
     */
    companion object {
        private var methodNameData: ByteArray? = null
        private var methodNameKey: Int = 0
        private var decodeCounter: Int = 0
        private var decodeSeed: Int = 0
        private var callCounter: Int = 0
        private var callSeed: Int = 0
        private var cipherTable: CharArray? = null
        private var cipherKeyChar: Char = '\u0000'

        /**
         * initMethodNameData runs after methodNameKey is set to 0, so the key ends at 213. The
         * cipher table starts empty, and cipherKeyChar is the value that decodeString maps to the
         * grid width.
         */
        init {
            methodNameKey = 0
            initMethodNameData()
            decodeCounter = 0
            decodeSeed = 1
            callCounter = 0
            callSeed = 1
            cipherTable = charArrayOf()
            cipherKeyChar = '\u3d24'
        }

        /**
         * Sets the byte data and key that decodeMethodName and the name lookups inside
         * decodeString read.
         */
        internal fun initMethodNameData() {
            methodNameData = byteArrayOf()
            methodNameKey = 213
        }

        // Builds a reflective method name from the running differences stored in methodNameData.
        private fun decodeMethodName(offset: Int, start: Short, count: Short): String {
            // The first byte is offset plus 113. Each later byte is the previous value minus the
            // next data byte, and count*3+1 bytes are produced in total. With count 0, last is 0,
            // so the loop writes one byte and returns without reading data.
            var value = offset + 113
            val data = methodNameData
            var position = start * 2 + 4
            val last = count * 3
            val bytes = ByteArray(last + 1)
            var index: Int
            // When the data is absent, the position is shifted by one and the starting value
            // becomes last minus the value. Any count above 0 then dereferences data.
            if (data == null) {
                position++
                value = -value + last
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (index == last) {
                    // This String constructor takes a high byte, here 0, so each char has that
                    // high byte and the stored byte as its low 8 bits.
                    return java.lang.String(bytes, 0).toString()
                }
                index++
                val step = data!![position]
                position++
                value = -step + value
            }
        }

        // Decodes a string by substituting character pairs through the grid held in cipherTable,
        // then masking each character; the decoded text is stored in result[0].
        private fun decodeString(key: Byte, length: Int, encoded: String?, result: Array<Any?>) {
            // The labeled run block either stores the decoded text and returns from decodeString,
            // or yields the Throwable from a failed reflective step, which is rethrown after the
            // block.
            val failure: Throwable = run decode@{
                val chars: CharArray? = encoded?.toCharArray()
                val state = CipherState()
                // When a table is present, each of its characters is passed through a reflective
                // one-int method, and the decoded copy replaces the table for this call only.
                // cipherTable itself is not modified.
                var table: CharArray? = cipherTable
                if (table != null) {
                    val size = table.size
                    val decodedTable = CharArray(size)
                    for (position in 0 until size) {
                        val tableChar = table[position]
                        val decodedChar = try {
                            val arguments = arrayOf<Any?>(tableChar.code)
                            val methods: MutableMap<Any?, Any?> = MethodCache.methods
                            // Resolved methods are cached in MethodCache.methods under an integer
                            // key, so the class load and getMethod lookup happen only on the first
                            // use.
                            var method = methods[-908312303]
                            if (method == null) {
                                val classKey = (android.os.Process.myPid() shr 22).toChar()
                                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                                val threadTime = SystemClock.currentThreadTimeMillis()
                                // Each sign comparison collapses a platform value to -1, 0 or 1,
                                // which keeps the arguments in narrow ranges. For example, the
                                // second argument is 867, 868 or 869.
                                val loadedClass = MethodCache.loadClass(
                                    classKey,
                                    (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 868,
                                    80 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                                ) as Class<*>
                                val zero: Byte = 0
                                val start: Byte = zero
                                method = loadedClass.getMethod(
                                    decodeMethodName(zero.toInt(), start.toShort(), start.toShort()),
                                    Int::class.javaPrimitiveType
                                )
                                methods[-908312303] = method
                            }
                            (method as Method).invoke(null, *arguments) as Char
                        } catch (e: Throwable) {
                            // An exception from the lookup or the invoke ends decoding and becomes
                            // the failure that is rethrown below.
                            return@decode e
                        }
                        decodedTable[position] = decodedChar
                    }
                    table = decodedTable
                }
                // The key character is passed through the same cached method, and the resulting
                // char's code is used as the grid width. Row r and column c map to table index
                // r*width+c.
                val keyChar = cipherKeyChar
                val width = try {
                    val arguments = arrayOf<Any?>(keyChar.code)
                    val methods: MutableMap<Any?, Any?> = MethodCache.methods
                    var method = methods[-908312303]
                    if (method == null) {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val complexValue = TypedValue.complexToFloat(0)
                        val uptime = SystemClock.uptimeMillis()
                        val loadedClass = MethodCache.loadClass(
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            869 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                            80 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                        ) as Class<*>
                        val zero: Byte = 0
                        val start: Byte = zero
                        method = loadedClass.getMethod(
                            decodeMethodName(zero.toInt(), start.toShort(), start.toShort()),
                            Int::class.javaPrimitiveType
                        )
                        methods[-908312303] = method
                    }
                    (method as Method).invoke(null, *arguments) as Char
                } catch (e: Throwable) {
                    return@decode e
                }
                // For an odd length, the last character has no partner, so it is only shifted down
                // by key. For example, length 5 gives evenLength 4 and output[4] = chars[4] - key.
                val output = CharArray(length)
                val evenLength: Int
                if (length % 2 != 0) {
                    evenLength = length - 1
                    output[evenLength] = chars!![evenLength] - key.toInt()
                    val step = decodeCounter + 119
                    decodeSeed = step % 128
                    val parity = step % 2
                } else {
                    evenLength = length
                }
                // Characters are handled two at a time from the left. state carries the current
                // index and the pair, and it is shared with the reflective helpers that read and
                // write its row and column fields.
                if (evenLength > 1) {
                    state.index = 0
                    while (true) {
                        var index = state.index
                        if (index >= evenLength) {
                            break
                        }
                        val step = decodeSeed + 77
                        decodeCounter = step % 128
                        val parity = step % 2
                        val first = chars!![index]
                        state.first = first
                        val second = chars[index + 1]
                        state.second = second
                        // An identical pair is not looked up in the grid; each character is simply
                        // shifted down by key.
                        if (first == second) {
                            output[index] = first - key.toInt()
                            index++
                            output[index] = second - key.toInt()
                        } else {
                            val methods: MutableMap<Any?, Any?>
                            // The 13-argument helper receives state and the width and returns the
                            // first character's column. The code below then reads secondColumn,
                            // firstRow and secondRow from state after this call.
                            val firstColumn = try {
                                val arguments = arrayOfNulls<Any>(13)
                                arguments[12] = state
                                arguments[11] = width.code
                                arguments[10] = state
                                arguments[9] = state
                                arguments[8] = width.code
                                arguments[7] = state
                                arguments[6] = state
                                arguments[5] = width.code
                                arguments[4] = state
                                arguments[3] = state
                                arguments[2] = width.code
                                arguments[1] = state
                                arguments[0] = state
                                methods = MethodCache.methods
                                var method = methods[543386533]
                                if (method == null) {
                                    val classKey = (63046 - MotionEvent.axisFromString("")).toChar()
                                    val classOffset = AndroidCharacter.getMirror('0').code + 3147
                                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                                    val loadedClass = MethodCache.loadClass(
                                        classKey,
                                        classOffset,
                                        (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 64
                                    ) as Class<*>
                                    val zero: Byte = 0
                                    val name = decodeMethodName(8, zero.toShort(), zero.toShort())
                                    val types = arrayOfNulls<Class<*>>(13)
                                    types[0] = Any::class.java
                                    types[1] = Any::class.java
                                    val intType = Int::class.javaPrimitiveType
                                    types[2] = intType
                                    types[3] = Any::class.java
                                    types[4] = Any::class.java
                                    types[5] = intType
                                    types[6] = Any::class.java
                                    types[7] = Any::class.java
                                    types[8] = intType
                                    types[9] = Any::class.java
                                    types[10] = Any::class.java
                                    types[11] = intType
                                    types[12] = Any::class.java
                                    method = loadedClass.getMethod(name, *types)
                                    methods[543386533] = method
                                }
                                (method as Method).invoke(null, *arguments) as Int
                            } catch (e: Throwable) {
                                return@decode e
                            }
                            val secondColumn = state.secondColumn
                            // When both characters share a column, a second reflective helper
                            // returns the table index for the first output. The second index is
                            // computed directly; for example, width 5, secondRow 2 and
                            // secondColumn 3 give index 13.
                            if (firstColumn == secondColumn) {
                                val firstIndex = try {
                                    val arguments = arrayOfNulls<Any>(11)
                                    arguments[10] = state
                                    arguments[9] = width.code
                                    arguments[8] = state
                                    arguments[7] = width.code
                                    arguments[6] = width.code
                                    arguments[5] = state
                                    arguments[4] = state
                                    arguments[3] = width.code
                                    arguments[2] = width.code
                                    arguments[1] = state
                                    arguments[0] = state
                                    var method = methods[-1493086979]
                                    if (method == null) {
                                        val loadedClass = MethodCache.loadClass(
                                            (23722 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                                            3346 - ExpandableListView.getPackedPositionType(0L),
                                            Color.alpha(0) + 36
                                        ) as Class<*>
                                        // The name arguments for this lookup come from the low
                                        // four bits of methodNameKey, and nameStart is that value
                                        // minus 5.
                                        val nameOffset = (methodNameKey and 0xf).toByte()
                                        val nameStart = (nameOffset - 5).toByte()
                                        val name = decodeMethodName(
                                            nameOffset.toInt(),
                                            nameStart.toShort(),
                                            nameStart.toShort()
                                        )
                                        val types = arrayOfNulls<Class<*>>(11)
                                        types[0] = Any::class.java
                                        types[1] = Any::class.java
                                        val intType = Int::class.javaPrimitiveType
                                        types[2] = intType
                                        types[3] = intType
                                        types[4] = Any::class.java
                                        types[5] = Any::class.java
                                        types[6] = intType
                                        types[7] = intType
                                        types[8] = Any::class.java
                                        types[9] = intType
                                        types[10] = Any::class.java
                                        method = loadedClass.getMethod(name, *types)
                                        methods[-1493086979] = method
                                    }
                                    (method as Method).invoke(null, *arguments) as Int
                                } catch (e: Throwable) {
                                    return@decode e
                                }
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                val outputIndex = state.index
                                output[outputIndex] = table!![firstIndex]
                                output[outputIndex + 1] = table[secondIndex]
                                val columnStep = decodeSeed + 117
                                decodeCounter = columnStep % 128
                                val columnParity = columnStep % 2
                            } else {
                                val firstRow = state.firstRow
                                val secondRow = state.secondRow
                                // When both characters share a row, each column moves one step
                                // left with wraparound. For example, with width 5, column 0
                                // becomes (0+5-1)%5 = 4, and column 3 becomes 2.
                                if (firstRow == secondRow) {
                                    val shiftedFirstColumn = (state.firstColumn + width.code - 1) % width.code
                                    state.firstColumn = shiftedFirstColumn
                                    val shiftedSecondColumn = (secondColumn + width.code - 1) % width.code
                                    state.secondColumn = shiftedSecondColumn
                                    val outputIndex = state.index
                                    output[outputIndex] = table!![firstRow * width.code + shiftedFirstColumn]
                                    output[outputIndex + 1] = table[secondRow * width.code + shiftedSecondColumn]
                                } else {
                                    // Otherwise the pair swaps columns: the first output takes the
                                    // first row with the second column, and the second output
                                    // takes the second row with the first column.
                                    val secondIndex = secondRow * width.code + state.firstColumn
                                    val outputIndex = state.index
                                    output[outputIndex] = table!![firstRow * width.code + secondColumn]
                                    output[outputIndex + 1] = table[secondIndex]
                                }
                            }
                        }
                        // Moves to the next pair. The loop ends once index reaches evenLength,
                        // which skips the lone odd character handled earlier.
                        state.index += 2
                    }
                }
                // decodeSeed does not change inside this loop, so the same branch is taken on
                // every pass. With decodeSeed 1, step is 108, which is even, so every character is
                // XORed with 0x359a. An odd step XORs every fifth character with 0x4009 instead.
                var position = 0
                while (position < length) {
                    val step = decodeSeed + 107
                    decodeCounter = step % 128
                    if (step % 2 != 0) {
                        output[position] = (output[position].code xor 0x4009).toChar()
                        position += 5
                        continue
                    }
                    output[position] = (output[position].code xor 0x359a).toChar()
                    position++
                }
                // The result is returned through the caller-supplied array rather than as a return
                // value, and callers read it from decoded[0].
                result[0] = String(output)
                return
            }
            // Exceptions from Method.invoke arrive wrapped, so their cause is rethrown when one
            // exists; otherwise the failure itself is thrown.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }
    }
}
