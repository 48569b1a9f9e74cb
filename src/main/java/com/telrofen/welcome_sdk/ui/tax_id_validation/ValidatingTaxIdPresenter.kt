/*
 * Sends a tax ID to the repository for validation, shows the outcome on the view, then either
 * returns the user to tax ID input for another try or publishes a TaxIdValidationResult on the
 * bus. The request runs on the IO scheduler, and results are handled on the UI scheduler after a
 * fixed back-off on both the success and error paths. numberOfRetries is shared across calls to
 * validateTaxId, and allowRetry uses it to cap how many times the user is sent back. The companion
 * helpers build a log message at runtime through reflectively resolved methods cached in
 * ReflectionCache. destroy disposes whatever subscription is still pending.
 */
package com.telrofen.welcome_sdk.ui.tax_id_validation

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.DecodeCursor
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.extensions.isHttpError
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValidateRfc
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.TaxIdValidationResult
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Single
import io.reactivex.Scheduler
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.subjects.Subject
import io.reactivex.disposables.CompositeDisposable

/**
 * @suppress
 */
class ValidatingTaxIdPresenter constructor(
    private val view: ValidatingTaxIdContract.ValidatingTaxIdView,
    private val repository: IncodeWelcomeRepository,
    private val bus: Subject<TaxIdValidationResult>,
    private val ioScheduler: Scheduler = io.reactivex.schedulers.Schedulers.io(),
    private val uiScheduler: Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()
) :
    BaseModulePresenter(view) {

    private companion object {
        /**
         * Seconds of back-off, used both by delay after a response and by delaySubscription before
         * an error is re-emitted.
         */
        const val BACK_OFF_RETRY_WAIT_TIME = 2L
        /**
         * allowRetry turns false once numberOfRetries reaches this count.
         */
        const val MAX_NUMBER_OF_RETRIES_ALLOWED = 3

        private val nameBytes: ByteArray? = byteArrayOf()
        private val charTable: CharArray? = charArrayOf()
        private val keySeed = -1633322977
        private val decodeFromChars = true
        private val decodeFromBytes = true

        // Builds the name of a reflectively looked-up method from nameBytes.
        private fun methodName(start: Short, length: Int, seed: Byte): String {
            // The result holds length * 2 + 1 bytes. Each pass writes the running value, then
            // subtracts the next byte of nameBytes from it. With length 0 the loop returns after
            // writing only the first byte and never reads nameBytes.
            val source = nameBytes
            // Reading in nameBytes starts at 4 - start * 2, so start 0 begins at position 4.
            var position = 4 - start * 2
            var value = seed * 2 + 102
            val last = length * 2
            val result = ByteArray(last + 1)
            var index: Int
            // When nameBytes is null, the starting value is rebuilt from last and position, and
            // position moves forward one.
            if (source == null) {
                var next = position
                next++
                value = last + -position
                position = next
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = value.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                // The next source byte is subtracted, so each output byte depends on every byte
                // read before it.
                val step = source!![position]
                index++
                position++
                value += -step
            }
        }

        // Rebuilds an encoded string through reflectively loaded helper methods.
        private fun decodeString(byteSource: String?, charSource: String?, intSource: IntArray?, offset: Int): String {
            // Any of the three sources may be null. Only the one selected by the flags below is
            // dereferenced.
            val chars = charSource?.toCharArray()
            val bytes = byteSource?.toByteArray(charset("ISO-8859-1"))
            // The cursor carries index and length and is handed to the reflected step method on
            // each pass.
            val cursor = DecodeCursor()
            var table = charTable
            // Each entry of charTable is passed through a reflected method, and the mapped copy
            // replaces the table for all the lookups below.
            if (table != null) {
                val mapped = CharArray(table.size)
                for (index in table.indices) {
                    val c = table[index]
                    val charValue = try {
                        // Lookup pattern used throughout: the Method is resolved once, stored
                        // under a fixed key in ReflectionCache.methodCache, and reused on later
                        // calls.
                        var method = ReflectionCache.methodCache[1031906840]
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(
                                (AndroidCharacter.getMirror('0').code - 48).toChar(),
                                (ViewConfiguration.getPressedStateDuration() shr 16) + 71,
                                TextUtils.lastIndexOf("", '0') + 79
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache[1031906840] = method
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target method, so the cause is
                        // rethrown and the caller sees the original exception.
                        throw e.cause ?: e
                    }
                    mapped[index] = charValue
                }
                table = mapped
            }
            // A single key is derived from keySeed by a reflected call and subtracted from every
            // decoded character.
            val key = try {
                var method = ReflectionCache.methodCache[-1746523774]
                if (method == null) {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    method = (ReflectionCache.resolveClass(
                        (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar(),
                        AndroidCharacter.getMirror('0').code + 2971,
                        45 - TextUtils.indexOf("", "")
                    ) as Class<*>).getMethod(methodName(0, 0, 1), Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache[-1746523774] = method
                }
                (method as Method).invoke(null, keySeed) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Byte path: input is read back to front. The output at index i comes from
            // bytes[length - 1 - i], shifted up by offset to index the table, minus the key.
            if (decodeFromBytes) {
                cursor.length = bytes!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                // The loop body never changes cursor.index itself, so its progress relies on the
                // reflected call that receives the cursor.
                while (true) {
                    val index = cursor.index
                    var last = cursor.length
                    if (index >= last) {
                        return String(decoded)
                    }
                    last--
                    decoded[index] = (table!![bytes[last - index] + offset].code - key).toChar()
                    try {
                        var method = ReflectionCache.methodCache[-1236962569]
                        if (method == null) {
                            method = (ReflectionCache.resolveClass(
                                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                                Color.argb(0, 0, 0, 0) + 1812,
                                34 - TextUtils.getTrimmedLength("")
                            ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1236962569] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // Char path: same reversed reading, but offset is subtracted from each char code
            // before the table lookup.
            if (decodeFromChars) {
                cursor.length = chars!!.size
                val decoded = CharArray(cursor.length)
                cursor.index = 0
                while (true) {
                    val index = cursor.index
                    var last = cursor.length
                    if (index >= last) {
                        break
                    }
                    last--
                    decoded[index] = (table!![chars[last - index].code - offset].code - key).toChar()
                    try {
                        var method = ReflectionCache.methodCache[-1236962569]
                        if (method == null) {
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = (ReflectionCache.resolveClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                1812 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                                34 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                            ) as Class<*>).getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                            ReflectionCache.methodCache[-1236962569] = method
                        }
                        (method as Method).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(decoded)
            }
            // Int path: same reversed scheme over intSource, advancing cursor.index directly
            // instead of through reflection.
            cursor.length = intSource!!.size
            val decoded = CharArray(cursor.length)
            cursor.index = 0
            while (true) {
                var index = cursor.index
                var last = cursor.length
                if (index >= last) {
                    break
                }
                last--
                decoded[index] = (table!![intSource[last - index] - offset].code - key).toChar()
                index++
                cursor.index = index
            }
            return String(decoded)
        }
    }

    /**
     * Counts completed attempts for this presenter and is never reset, so later calls to
     * validateTaxId keep counting toward the cap.
     */
    private var numberOfRetries = 0
    /**
     * Holds the validation subscription so destroy can cancel an in-flight request or pending
     * delay.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Call when the view goes away, so that no view callback runs after disposal.
     */
    fun destroy() {
        disposables.dispose()
    }

    /**
     * True while fewer than MAX_NUMBER_OF_RETRIES_ALLOWED attempts have been counted.
     */
    private val allowRetry: Boolean
        get() = numberOfRetries < MAX_NUMBER_OF_RETRIES_ALLOWED

    /**
     * Flow: request on ioScheduler, view updated with the valid flag on uiScheduler, then a
     * back-off before the subscriber runs. Errors also update the view unless they are
     * connectivity errors, and are re-emitted after the same back-off.
     */
    fun validateTaxId(taxIdNumber: String) {
        val retry =
            repository.validateRfc(taxIdNumber)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .doOnSuccess { validatedTaxId ->
                    view.updateUiState(validatedTaxId.valid)
                }
                .delay(BACK_OFF_RETRY_WAIT_TIME, TimeUnit.SECONDS)
                .onErrorResumeNext { error: Throwable ->
                    Single.fromCallable {
                        // Connectivity failures skip the invalid state, because the subscriber
                        // shows a no-network message for them instead.
                        if (!error.isNoConnectivityException()) {
                            view.updateUiState(false)
                        }
                    }.subscribeOn(uiScheduler)
                        .flatMap {
                            // Re-emitting the original error after a delay makes failures reach
                            // the subscriber no sooner than successes.
                            Single.error<ResponseValidateRfc>(error).delaySubscription(BACK_OFF_RETRY_WAIT_TIME, TimeUnit.SECONDS)
                        }
                }
                .observeOn(uiScheduler)
        // The subscription is tracked so destroy can cancel it.
        disposables.add(
            retry.subscribe({ validatedTaxId ->
                numberOfRetries++
                if (!validatedTaxId.valid && allowRetry) {
                    view.goBackToTaxInputFragment()
                    return@subscribe
                } else {
                    // SUCCESS marks that validation finished; whether the tax ID passed is carried
                    // separately in the valid flag.
                    publishResult(
                        bus,
                        TaxIdValidationResult(
                            ResultCode.SUCCESS,
                            taxIdNumber,
                            validatedTaxId.valid
                        )
                    )
                }
            }, {
                // offset is 126 plus the sign of the scroll friction, so 127 when friction is
                // positive and 126 when it is zero.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 126
                // The log text is rebuilt from the companion decoder and interned before being
                // logged with the error.
                Timber.e(it, decodeString("", null, null, offset).intern())
                // A connectivity failure is not counted: the no-network message's action simply
                // reruns validateTaxId with the same tax ID.
                if (it.isNoConnectivityException()) {
                    view.showNoNetworkMessage {
                        validateTaxId(taxIdNumber)
                    }
                    return@subscribe
                } else if (it.isHttpError(HttpURLConnection.HTTP_BAD_REQUEST)) {
                    numberOfRetries++
                    if (!allowRetry) {
                        publishResult(
                            bus,
                            TaxIdValidationResult(
                                ResultCode.SUCCESS,
                                taxIdNumber,
                                false
                            )
                        )
                        return@subscribe
                    }
                }
                // Reached for a 400 that still allows a retry and for any other error. Errors
                // other than 400 do not increase numberOfRetries.
                view.goBackToTaxInputFragment()
            })
        )

    }
}
