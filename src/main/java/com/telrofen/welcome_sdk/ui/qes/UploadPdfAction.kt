/*
 * Uploads a PDF request body to a URL with an HTTP PUT and reports the outcome to QESViewModel
 * through its screen state, starting document downloads after a success. run() retries only on
 * socket timeouts, waiting a growing number of seconds between tries, and stops at once on any
 * other error. Log messages come from the companion's decode, which maps each character through a
 * method found by reflection and cached in ClassResolver.cache, then optionally rotates and
 * reverses the characters.
 */
package com.telrofen.welcome_sdk.ui.qes

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import network.await
import com.telrofen.welcome_sdk.ClassResolver
import com.telrofen.welcome_sdk.DecodeState
import java.lang.reflect.Method
import java.net.SocketTimeoutException
import kotlinx.coroutines.delay
import okhttp3.Request
import okhttp3.RequestBody
import timber.log.Timber

/**
 * Holds one upload's target URL and body, plus the view model that supplies the OkHttp client and
 * receives every state change; each attempt sends the same body.
 */
internal class UploadPdfAction(
    private val url: String,
    private val body: RequestBody,
    private val viewModel: QESViewModel
) {

    /**
     * Must be called from a coroutine, since both await and delay suspend.
     */
    suspend fun run() {
        var attempt = 0
        // Backoff counter in seconds. It is doubled in place and never reset, so the waits
        // compound across attempts.
        var delay = 1
        while (attempt < MAX_ATTEMPT) {
            try {
                val request = Request.Builder()
                    .url(url)
                    .put(body)
                    .build()

                val call = viewModel.okHttpClient.newCall(request)
                // use closes the response whichever branch runs.
                call.await().use { response ->
                    if (response.isSuccessful) {
                        viewModel.updateScreenState(QESScreenState.UploadingSuccess)
                        // Downloads start only after the screen state is set to success.
                        viewModel.startDownloadingDocuments()
                    } else {
                        viewModel.updateScreenState(QESScreenState.UploadingFailed)
                        Timber.e(
                            decode(
                                false,
                                View.MeasureSpec.getMode(0) + 23,
                                "",
                                TextUtils.getTrimmedLength("") + 196,
                                15 - Drawable.resolveOpacity(0, 0)
                            ).intern() + response.message
                        )
                    }
                }
                // Any HTTP status, successful or not, ends run. Only an exception can lead to
                // another attempt.
                return
            } catch (ex: Throwable) {
                when (ex) {
                    is SocketTimeoutException -> {
                        // Timeouts are logged with the attempt number and fall through to the wait
                        // without changing the screen state.
                        val minVolume = AudioTrack.getMinVolume()
                        Timber.e(
                            ex,
                            decode(
                                true,
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 36,
                                "",
                                201 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                35 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                            ).intern() + attempt
                        )
                    }
                    else -> {
                        // Every exception other than a timeout is final: the screen shows failure
                        // and run returns without retrying.
                        viewModel.updateScreenState(QESScreenState.UploadingFailed)
                        Timber.e(
                            ex,
                            decode(
                                false,
                                View.combineMeasuredStates(0, 0) + 28,
                                "",
                                205 - View.resolveSizeAndState(0, 0, 0),
                                TextUtils.indexOf("", '0', 0) + 27
                            ).intern()
                        )
                        return
                    }
                }
            }
            // Worked example: after the first timeout, attempt is 1 and nothing is doubled, so the
            // wait is 1 s. After the second, one doubling gives 2 s. After the third, two
            // doublings of the kept value give 8 s, and then attempt equals MAX_ATTEMPT, so the
            // loop ends.
            attempt++
            for (i in 1 until attempt) {
                delay = delay shl 1
            }

            // This is the coroutine delay function. The local Int of the same name only supplies
            // the seconds, which FACTOR turns into milliseconds.
            delay(delay * FACTOR)
        }
    }

    private companion object {
        /**
         * Upper bound on attempts; only timeouts can use more than one.
         */
        const val MAX_ATTEMPT = 3
        /**
         * Milliseconds per unit of the backoff counter.
         */
        const val FACTOR = 1000L
        /**
         * Passed as the second argument to the reflective character mapper for every character.
         */
        const val DECODE_KEY = 375702770

        private val NAME_TABLE: ByteArray? = byteArrayOf()

        /** Rebuilds a method name from the byte table. */
        private fun decodeName(seed: Short, length: Byte, start: Short): String {
            val table = NAME_TABLE
            // Sets where reading in the table begins; each later step reads one byte and moves one
            // position on.
            var position = start * 2 + 4
            val last = length * 3
            var value = 111 - seed * 2
            // Holds last + 1 bytes: the seed-derived first byte plus one byte for each table entry
            // read.
            val out = ByteArray(last + 1)
            var index = 0
            if (table == null) {
                val step = position
                position++
                value -= step
            }
            while (true) {
                // Each later byte is the previous value minus the next table byte, truncated to a
                // byte. Reading the bytes as ISO-8859-1 maps each byte to exactly one char.
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                val next = table!![position]
                position++
                value -= next
            }
        }

        /**
         * Rebuilds an encoded string: shifts and maps every character through a reflectively
         * resolved mapper, then optionally rotates and reverses the result.
         */
        private fun decode(reverse: Boolean, length: Int, encoded: String?, offset: Int, rotation: Int): String {
            // source must be non-null and at least length chars long, or the loop throws.
            val source = encoded?.toCharArray()
            val state = DecodeState()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                val index = state.index
                // The index is read back from state on every pass. Nothing in this loop changes
                // state.index, so the loop relies on the reflective advance call to move it
                // forward.
                state.current = source!![index]
                val shifted = (offset + state.current.code).toChar()
                result[index] = shifted
                // Each resolved Method is stored under a fixed key, so its lookup runs only while
                // that key is missing from the cache.
                val cache = ClassResolver.cache
                val mapped: Char
                try {
                    var mapper = cache[534455569]
                    if (mapper == null) {
                        val owner = ClassResolver.resolve(
                            (AndroidCharacter.getMirror('0').code + 15900).toChar(),
                            1921 - Color.red(0),
                            78 - TextUtils.getTrimmedLength("")
                        ) as Class<*>
                        mapper = owner.getMethod(
                            decodeName(1, 0, 0),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        cache[534455569] = mapper
                    }
                    mapped = (mapper as Method).invoke(null, shifted.code, DECODE_KEY) as Char
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures in InvocationTargetException. Rethrowing
                    // the cause lets the underlying exception reach the caller instead.
                    throw e.cause ?: e
                }
                result[index] = mapped
                try {
                    var advance = cache[707133035]
                    if (advance == null) {
                        val owner = ClassResolver.resolve(
                            (MotionEvent.axisFromString("") + 57792).toChar(),
                            (Process.myPid() shr 22) + 2454,
                            91 - KeyEvent.keyCodeFromString("")
                        ) as Class<*>
                        advance = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                        cache[707133035] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by rotation places: for length 5 and shift 2, abcde becomes cdeab.
            // rotation must not exceed length, or arraycopy throws.
            if (rotation > 0) {
                state.shift = rotation
                val copy = CharArray(length)
                // The copy is needed because both writes must read the pre-rotation order while
                // result is being overwritten.
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    val index = state.index
                    // Mirrors positions: for length 3, index 0 takes result[2] and index 2 takes
                    // result[0].
                    reversed[index] = result[length - index - 1]
                    try {
                        val cache = ClassResolver.cache
                        // Uses the same cache key as the mapping loop, so the advance method has
                        // already been resolved whenever that loop ran at least once.
                        var advance = cache[707133035]
                        if (advance == null) {
                            val owner = ClassResolver.resolve(
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 57791).toChar(),
                                2454 - Color.alpha(0),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 91
                            ) as Class<*>
                            advance = owner.getMethod(decodeName(0, 0, 0), Any::class.java, Any::class.java)
                            cache[707133035] = advance
                        }
                        (advance as Method).invoke(null, state, state)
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
