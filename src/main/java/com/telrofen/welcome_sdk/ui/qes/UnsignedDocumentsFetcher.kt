// SuspendLambda, DebugMetadata and throwOnFailure are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.qes

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.local.OnboardingLocalDataSource
import com.telrofen.welcome_sdk.data.remote.CoroutinesRemoteDataSource
import com.telrofen.welcome_sdk.data.remote.NetworkCallState
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDocuments

import java.lang.reflect.Method

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.flow.Flow

/**
 * Runs one coroutine step that loads a stored token, asks the remote data source for the unsigned
 * documents, and returns either that result or the suspension marker. Calls flow from invoke(obj)
 * to the typed invoke, which builds a fresh instance through create and starts it with
 * invokeSuspend. The state field sends the first run to the request branch and a resumption to the
 * result branch. Any other state builds a message with decryptBlocks and throws it. The
 * companion's counters are shared by every instance and change on each call, and some counter
 * values make a call throw.
 */
@DebugMetadata(c = "", f = "QESViewModel.kt", l = [279], m = "invokeSuspend")
internal class UnsignedDocumentsFetcher(continuation: Continuation<in UnsignedDocumentsFetcher>?) :
    SuspendLambda(1, continuation as Continuation<Any?>?), Function1<Any?, Any?> {

    /**
     * All fields here are static, so every fetcher instance reads and updates the same counters.
     * Each counter update takes the sum modulo 128, so from these non-negative starts the counters
     * stay within 0 to 127.
     */
    companion object {
        /**
         * Stays null until initTables runs, and decodeString reads it through a local copy.
         */
        private var stringKey: ByteArray? = null
        private var stringSeed = 0
        private var counterA = 0
        private var counterB = 1
        private var flagA = 0
        private var flagB = 1
        /**
         * decryptBlocks copies this table, so its length fixes the length of the expanded key.
         */
        private var keyTable: IntArray = intArrayOf()

        /**
         * initTables runs before the counters are reset, so stringKey is set before any
         * decodeString call can read it.
         */
        init {
            initTables()
            counterA = 0
            counterB = 1
            flagA = 0
            flagB = 1
            keyTable = intArrayOf()
        }

        private fun initTables() {
            stringKey = byteArrayOf()
            stringSeed = 41
        }

        // Builds a string from stringKey; each byte becomes one char, as with a high byte of 0.
        private fun decodeString(b: Byte, b2: Byte, b3: Short): String {
            // Copied once, so the null check and the reads in the loop see the same array.
            val key = stringKey
            var index = -b + 73
            var seed = -(b2 * 3) + 3
            // The output holds length + 1 bytes, so b3 = 0 still gives a one-character string.
            val length = b3 * 3
            val out = ByteArray(length + 1)
            var counter: Int
            // Without a key the start value is rebuilt from seed and length instead of b.
            if (key == null) {
                counter = 0
                index = -seed + length
            } else {
                counter = 0
            }
            while (true) {
                seed++
                out[counter] = index.toByte()
                // The length check comes before the key read, so a string of n + 1 characters
                // reads n key bytes, at seed + 1 through seed + n. With length 0 the key is never
                // read.
                if (counter == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                counter++
                index += -key!![seed]
            }
        }

        // Decrypts the blocks with a key expanded through reflective calls and stores the text in out[0].
        private fun decryptBlocks(blocks: IntArray, outLength: Int, out: Array<Any?>) {
            // Holds the block index and the two 32-bit halves for this call only.
            val thresholdp = CipherState()
            val readBuffer = CharArray(4)
            // Each pair of ints yields four chars, so 4 ints give an 8-char buffer.
            val writeBuffer = CharArray(blocks.size * 2)
            var key = keyTable
            var reflectionError: Throwable? = null
            // A labelled block lets any failed reflective call jump out to the rethrow code below
            // the block.
            run expand@{
                if (key != null) {
                    val i5 = counterA + 77
                    counterB = i5 % 128
                    val size = key.size
                    val intArray = IntArray(size)
                    // Each key entry is replaced by the result of a static int-to-int method found
                    // by reflection. After the first lookup the method is kept in the shared cache
                    // under a fixed id.
                    for (li in 0 until size) {
                        val value = key[li]
                        val result = try {
                            val args = arrayOf<Any?>(value)
                            val cache = ReflectionCache.methodCache
                            var method = cache[474898287]
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                // This gives 0 when scroll friction is positive, 1 when it is zero
                                // and 2 when it is negative.
                                val c = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
                                val classId = Color.alpha(0) + 1320
                                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                                val platformClass = ReflectionCache.loadClass(
                                    c,
                                    classId,
                                    packedPositionForGroup.compareTo(0L) + 76
                                ) as Class<*>
                                val b: Byte = 0
                                method = platformClass.getMethod(decodeString(7.toByte(), b, b.toShort()), Int::class.javaPrimitiveType)
                                cache.put(474898287, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (th: Throwable) {
                            // The throwable is kept so it can be rethrown once control leaves the
                            // labelled block.
                            reflectionError = th
                            return@expand
                        }
                        intArray[li] = result
                    }
                    key = intArray
                }
                // Only the size of the first pass's result is used to size this array.
                val expandedKey = IntArray(key.size)
                var keySource = keyTable
                if (keySource != null) {
                    val i6 = counterB + 21
                    counterA = i6 % 128
                    val size3 = keySource.size
                    val array = IntArray(size3)
                    // When i6 is odd the pass starts at entry 1, and entry 0 stays 0. For example,
                    // counterB = 0 gives i6 = 21, so the pass starts at entry 1.
                    var li3 = if (i6 % 2 != 0) 1 else 0
                    while (li3 < size3) {
                        val value = keySource[li3]
                        val result = try {
                            val args = arrayOf<Any?>(value)
                            val cache = ReflectionCache.methodCache
                            var method = cache[474898287]
                            if (method == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val platformClass = ReflectionCache.loadClass(
                                    (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                                    1320 - KeyEvent.getDeadChar(0, 0),
                                    View.resolveSizeAndState(0, 0, 0) + 76
                                ) as Class<*>
                                val b: Byte = 0
                                method = platformClass.getMethod(decodeString(7.toByte(), b, b.toShort()), Int::class.javaPrimitiveType)
                                cache.put(474898287, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (th: Throwable) {
                            reflectionError = th
                            return@expand
                        }
                        array[li3] = result
                        li3++
                    }
                    keySource = array
                }
                // The entries come from the second pass over keyTable, cut to the first pass's
                // length.
                System.arraycopy(keySource, 0, expandedKey, 0, key.size)
                thresholdp.index = 0
                while (true) {
                    var apiManager = thresholdp.index
                    // The loop ends only when thresholdp.index reaches blocks.size. After setting
                    // index to 0, this method changes it only through the reflective call that
                    // receives thresholdp.
                    if (apiManager < blocks.size) {
                        // Reads two ints per block and splits each into a high and a low 16-bit
                        // char, so blocks needs an even count.
                        val i = blocks[apiManager]
                        val c = (i shr 16).toChar()
                        readBuffer[0] = c
                        val c1 = i.toChar()
                        readBuffer[1] = c1
                        val c2 = (blocks[apiManager + 1] shr 16).toChar()
                        readBuffer[2] = c2
                        apiManager++
                        val c3 = blocks[apiManager].toChar()
                        readBuffer[3] = c3
                        thresholdp.left = (c.code shl 16) + c1.code
                        thresholdp.right = (c2.code shl 16) + c3.code
                        // The key is mixed before the rounds and again after them, so each block
                        // sees a different key state.
                        CipherState.mixKey(expandedKey)
                        // Each round XORs left with the next key word, passes it through mixWord
                        // and a reflective call, then swaps the halves. Keys shorter than 18 words
                        // fail here or at the final XORs.
                        for (round in 0 until 16) {
                            thresholdp.left = thresholdp.left xor expandedKey[round]
                            val mixed = CipherState.mixWord(thresholdp.left)
                            val lower = try {
                                val args = arrayOf<Any?>(thresholdp, mixed, thresholdp, thresholdp)
                                val cache = ReflectionCache.methodCache
                                var method2 = cache[-1013640750]
                                if (method2 == null) {
                                    val c4 = (TextUtils.lastIndexOf("", '0') + 35608).toChar()
                                    val elapsedCpuTime = Process.getElapsedCpuTime()
                                    val binary = ReflectionCache.loadClass(
                                        c4,
                                        elapsedCpuTime.compareTo(0L) + 3063,
                                        (Process.myTid() shr 22) + 45
                                    ) as Class<*>
                                    val b: Byte = 5
                                    val b1 = (b - 5).toByte()
                                    method2 = binary.getMethod(
                                        decodeString(b, b1, b1.toShort()),
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java
                                    )
                                    cache.put(-1013640750, method2)
                                }
                                (method2 as Method).invoke(null, *args) as Int
                            } catch (th2: Throwable) {
                                reflectionError = th2
                                return@expand
                            }
                            thresholdp.left = thresholdp.right
                            thresholdp.right = lower
                        }
                        // The final step undoes the last swap and whitens the halves with key
                        // words 16 and 17.
                        val i10 = thresholdp.BuildConfigLeft()
                        val j4 = thresholdp.right
                        val int12 = i10 xor expandedKey[16]
                        thresholdp.right = int12
                        val v1 = expandedKey[17] xor j4
                        thresholdp.left = v1
                        readBuffer[0] = (v1 ushr 16).toChar()
                        readBuffer[1] = v1.toChar()
                        readBuffer[2] = (int12 ushr 16).toChar()
                        readBuffer[3] = int12.toChar()
                        CipherState.mixKey(expandedKey)
                        val int13 = thresholdp.index
                        // The chars are placed at twice the block index, because index counts ints
                        // and each int gives two chars.
                        writeBuffer[int13 * 2] = readBuffer[0]
                        writeBuffer[int13 * 2 + 1] = readBuffer[1]
                        writeBuffer[int13 * 2 + 2] = readBuffer[2]
                        writeBuffer[int13 * 2 + 3] = readBuffer[3]
                        try {
                            val args3 = arrayOf<Any?>(thresholdp, thresholdp)
                            val cache = ReflectionCache.methodCache
                            var method3 = cache[-278293577]
                            if (method3 == null) {
                                val platformClass = ReflectionCache.loadClass(
                                    (View.resolveSizeAndState(0, 0, 0) + 6017).toChar(),
                                    ExpandableListView.getPackedPositionChild(0L) + 1397,
                                    TextUtils.indexOf("", '0', 0) + 99
                                ) as Class<*>
                                val b: Byte = 0
                                val b1 = b
                                method3 = platformClass.getMethod(
                                    decodeString(b, b1, b1.toShort()),
                                    Any::class.java,
                                    Any::class.java
                                )
                                cache.put(-278293577, method3)
                            }
                            (method3 as Method).invoke(null, *args3)
                        } catch (th3: Throwable) {
                            reflectionError = th3
                            return@expand
                        }
                    } else {
                        // outLength trims the buffer, so it must not exceed blocks.size * 2.
                        out[0] = String(writeBuffer, 0, outLength)
                        return
                    }
                }
            }
            // Method.invoke wraps a target's exception in its cause, so the cause is rethrown when
            // present and the caller sees the original error.
            val error = reflectionError!!
            val cause = error.cause
            if (cause != null) {
                throw cause
            }
            throw error
        }

        /**
         * Returns the left half of the state.
         */
        private fun CipherState.BuildConfigLeft(): Int = left
    }

    /**
     * 0 on the first run, 1 after the request step has started.
     */
    private var state = 0

    /**
     * Each call returns a new instance bound to completion, with state 0. An even i5 divides by
     * zero. For example, flagA = 0 gives i5 = 37, which is odd, so flagB becomes 37 and the
     * instance is returned.
     */
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        val `qESViewModel$unsignedDocumentsFetcher$1` = UnsignedDocumentsFetcher(completion as Continuation<Any?>)
        val i5 = flagA + 37
        flagB = i5 % 128
        if (i5 % 2 == 0) {
            // Throws ArithmeticException when reached.
            @Suppress("UNUSED_VARIABLE")
            val trap = 39 / 0
        }
        return `qESViewModel$unsignedDocumentsFetcher$1` as Continuation<Unit>
    }

    /**
     * Casts the argument and delegates to the typed invoke, then updates the counters. The second
     * check uses flagB as the typed invoke left it.
     */
    override fun invoke(obj: Any?): Any? {
        val i = flagB + 113
        flagA = i % 128
        val result = invoke(obj as Continuation<Flow<NetworkCallState<ResponseDocuments>>>)
        val i2 = flagB + 51
        flagA = i2 % 128
        if (i2 % 2 != 0) {
            // Throws ArithmeticException when reached.
            @Suppress("UNUSED_VARIABLE")
            val trap = 82 / 0
        }
        return result
    }

    /**
     * Updates the counters and then branches on state.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val i = flagB + 117
        flagA = i % 128
        val coroutineSuspended: Any = COROUTINE_SUSPENDED
        val value: Any?
        when (state) {
            0 -> {
                result.throwOnFailure()
                // The token is loaded before the request is made.
                val token = OnboardingLocalDataSource.load()
                // State is set before the call, so a resumption after suspension enters branch 1.
                state = 1
                value = CoroutinesRemoteDataSource.getUnsignedDocuments(token)
                // The marker is passed up, and the caller resumes this instance later with the
                // request's result.
                if (value === coroutineSuspended) {
                    val i3 = flagA + 123
                    flagB = i3 % 128
                    return coroutineSuspended
                }
            }
            1 -> {
                result.throwOnFailure()
                // throwOnFailure has already rethrown any failure, so getOrNull returns the
                // success value here.
                value = result.getOrNull()
            }
            else -> {
                val minVolume = AudioTrack.getMinVolume()
                // Gives 47, shifted by the sign of the minimum volume: 48 when it is positive and
                // 46 when it is negative.
                val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 47
                val out = arrayOfNulls<Any>(1)
                decryptBlocks(intArrayOf(), length, out)
                // The decrypted text is interned and used as the exception message.
                val message = (out[0] as String).intern()
                throw IllegalStateException(message)
            }
        }
        return value
    }

    operator fun invoke(continuation: Continuation<Flow<NetworkCallState<ResponseDocuments>>>): Any? {
        val i = flagA + 117
        flagB = i % 128

        // Each call works on a fresh instance, so state on this object is never reused.
        val create = create(continuation) as UnsignedDocumentsFetcher

        // Starts the coroutine in state 0 with a success Unit result, and returns either the
        // documents flow or the suspension marker.
        val invokeSuspend = create.invokeSuspend(Result.success(Unit))
        val i2 = flagA + 5
        flagB = i2 % 128
        // Throws when i2 is even. For example, flagA = 0 gives i2 = 5, so the result is returned.
        if (i2 % 2 == 0) {
            throw NullPointerException()
        }
        return invokeSuspend
    }
}
