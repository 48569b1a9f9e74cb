/*
 * Handles a failed video upload inside a scheduled job by counting attempts, deciding whether the
 * job should retry, recording the new attempt count in the job's extras and logging and tracking
 * the error. The flag and counter are Ref holders shared with the code that built the handler, so
 * changes made here are visible to that caller after invoke returns. The counter is compared
 * against the limit before it is incremented, so the stored value is always one past the count
 * that was checked. The companion object decodes the extras key and log message at run time with a
 * 16-round Feistel-style cipher whose helper methods are looked up by reflection and cached by
 * numeric id in ReflectionCache.methodCache.
 */
package com.telrofen.welcome_sdk.commons.video_upload

import android.app.job.JobParameters
import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.RecordModule

import java.lang.reflect.Method

import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * Implements Function1 so an instance can be passed wherever a (Throwable) -> Unit callback is
 * expected.
 */
internal class UploadRecordingErrorHandler(
    private val flag: Ref.BooleanRef,
    private val counter: Ref.IntRef,
    private val module: RecordModule,
    private val service: VideoUploadJobService,
    private val parameters: JobParameters,
    private val jobName: String,
) : Function1<Throwable, Unit> {

    private fun onUploadFailure(
        e: Throwable,
    ) {
        val maxAttempts = 3
        // Worked example: with counter at 2 the check fails, the flag is set to true and extras
        // receive 3; on the next failure 3 >= 3 releases the module, notifies the listener, clears
        // the flag and stores 4.
        if (counter.element >= maxAttempts) {
            module.release(VideoUploadJobService.getRepository(service))
            VideoUploadJobService.listener?.onVideoUploadFailed()
            // A false flag tells the owner of the shared Ref that no retry should follow, while
            // true on the other branch asks for one.
            flag.element = false
        } else {
            flag.element = true
        }
        val extras = parameters.extras
        val key = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), MotionEvent.axisFromString("") + 11, key)
        // The pre-increment updates the shared counter and writes the new value in one step, so
        // later attempts read the incremented count.
        extras.putInt((key[0] as String).intern(), ++counter.element)
        val message = arrayOfNulls<Any>(1)
        decrypt(intArrayOf(), 87 - AndroidCharacter.getMirror('0').code, message)
        Timber.e(e, (message[0] as String).intern())

        // The error is tracked on every failure, whether or not the retry limit was reached.
        VideoUploadJobService.trackEvent(service, jobName, Event.SCREEN_RECORD_VIDEO_UPLOAD_ERROR)
    }

    companion object {
        private val nameTable: ByteArray? = byteArrayOf()

        private val nameSeed: Int = 23

        private val keyTable: IntArray? = intArrayOf()

        // Builds the name of a reflectively resolved method from the name table.
        @JvmStatic
        private fun methodName(
            base: Int,
            half: Int,
            start: Int,
        ): String {
            // Each output byte after the first is the previous byte plus the next table byte, so
            // the table holds differences rather than characters.
            val table = nameTable
            var position = start * 3 + 4
            // With half 0 the result has length 1, and the loop returns after writing the first
            // byte without reading the table at all.
            val length = half * 2 + 1
            val result = ByteArray(length)
            var index: Int
            var value: Int
            if (table == null) {
                index = 0
                value = length + position++
            } else {
                index = 0
                value = 73 - base
            }
            while (true) {
                result[index] = value.toByte()
                if (++index == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                val next = table!![position]
                position++
                value = next + value
            }
        }

        // Decodes an obfuscated string into out[0]; the cipher steps are resolved by reflection and cached.
        @JvmStatic
        private fun decrypt(
            data: IntArray,
            length: Int,
            out: Array<Any?>,
        ) {
            val state = CipherState()
            val block = CharArray(4)
            val output = CharArray(data.size * 2)
            // This first pass maps every key entry through the reflected method only to learn the
            // size of the key array.
            var keyForSize = keyTable
            if (keyForSize != null) {
                val size = keyForSize.size
                val transformed = IntArray(size)
                for (i in 0 until size) {
                    val entry = keyForSize[i]
                    val value: Int
                    try {
                        // The lookup is cached under a fixed id, so the class load and getMethod
                        // run only while that slot is empty.
                        var method = ReflectionCache.methodCache[474898287]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                Color.blue(0).toChar(),
                                Color.blue(0) + 1320,
                                124 - AndroidCharacter.getMirror('0').code,
                            ) as Class<*>
                            method = type.getMethod(
                                methodName((nameSeed and 0xf).toByte().toInt(), 0, 0),
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methodCache[474898287] = method
                        }
                        value = (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps failures in InvocationTargetException; rethrowing the
                        // cause surfaces the original exception to the caller.
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                }
                keyForSize = transformed
            }
            val keySize = keyForSize!!.size
            val key = IntArray(keySize)
            // The key entries are transformed again through the same cached method, and the
            // results become the working key copied below.
            var keySource = keyTable
            if (keySource != null) {
                val size = keySource.size
                val transformed = IntArray(size)
                var i = 0
                while (i < size) {
                    val entry = keySource[i]
                    val value: Int
                    try {
                        // Shares cache slot 474898287 with the first pass, so the method resolved
                        // there is normally reused here.
                        var method = ReflectionCache.methodCache[474898287]
                        if (method == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val type = ReflectionCache.loadClass(
                                (java.lang.Long.signum(uptimeMillis) - 1).toChar(),
                                1321 - java.lang.Long.signum(zoomControlsTimeout),
                                76 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            ) as Class<*>
                            method = type.getMethod(
                                methodName((nameSeed and 0xf).toByte().toInt(), 0, 0),
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methodCache[474898287] = method
                        }
                        value = (method as Method).invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[i] = value
                    i++
                }
                keySource = transformed
            }
            System.arraycopy(keySource, 0, key, 0, keySize)
            state.index = 0
            // Each block consumes data[index] and data[index + 1] as four 16-bit chars packed into
            // two 32-bit halves, left and right.
            while (state.index < data.size) {
                val position = state.index
                val word = data[position]
                block[0] = (word shr 16).toChar()
                block[1] = word.toChar()
                block[2] = (data[position + 1] shr 16).toChar()
                block[3] = data[position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.permuteKey(key)
                // Each round mixes the key word into the left half, derives a value from it, and
                // then swaps halves, with the reflected call providing the new right half.
                for (round in 0 until 16) {
                    state.left = state.left xor key[round]
                    val mixed = CipherState.roundValue(state.left)
                    val next: Int
                    try {
                        var method = ReflectionCache.methodCache[-1013640750]
                        if (method == null) {
                            val type = ReflectionCache.loadClass(
                                (TextUtils.lastIndexOf("", '0', 0) + 35608).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 3064,
                                java.lang.Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)) + 46,
                            ) as Class<*>
                            val first = (nameSeed ushr 2).toByte()
                            val second = (first - 5).toByte()
                            method = type.getMethod(
                                methodName(first.toInt(), second.toInt(), second.toInt()),
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            ReflectionCache.methodCache[-1013640750] = method
                        }
                        next = (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                val left = state.left
                val right = state.right
                // After the rounds the halves are crossed and masked with the last two key words,
                // which are key[16] and key[17].
                val newRight = left xor key[16]
                state.right = newRight
                val newLeft = right xor key[17]
                state.left = newLeft
                block[0] = (newLeft ushr 16).toChar()
                block[1] = newLeft.toChar()
                block[2] = (newRight ushr 16).toChar()
                block[3] = newRight.toChar()
                // The key goes through permuteKey before and after every block, so its contents
                // when the next block starts depend on that call.
                CipherState.permuteKey(key)
                // Output is indexed at twice the block position because each block of two ints
                // yields four chars.
                val offset = state.index
                output[offset * 2] = block[0]
                output[offset * 2 + 1] = block[1]
                output[offset * 2 + 2] = block[2]
                output[offset * 2 + 3] = block[3]
                try {
                    var method = ReflectionCache.methodCache[-278293577]
                    if (method == null) {
                        val type = ReflectionCache.loadClass(
                            (6017 - View.combineMeasuredStates(0, 0)).toChar(),
                            TextUtils.indexOf("", "", 0) + 1396,
                            98 - TextUtils.indexOf("", "", 0),
                        ) as Class<*>
                        method = type.getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                        ReflectionCache.methodCache[-278293577] = method
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars of the decoded buffer are kept, which trims any trailing
            // chars left over from the final block.
            out[0] = String(output, 0, length)
        }
    }

    override fun invoke(
        p1: Throwable,
    ) {
        // Delegates directly, so calling the handler as a function runs the full failure path.
        onUploadFailure(p1)
    }
}
