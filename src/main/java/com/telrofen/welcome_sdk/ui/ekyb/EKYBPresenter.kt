/*
 * Drives the eKYB form screen: it packs the entered fields into an EKYBForm, sends them through
 * the repository on an IO thread and updates the view on the main thread. Success and failure both
 * end by hiding the progress state, showing a result view and posting an EKYBResult on the shared
 * ekybBus. Each request subscription goes into one CompositeDisposable that onDestroy disposes, so
 * work still running is dropped once the screen ends. A companion helper builds the log message
 * text from an encoded string through reflectively loaded methods cached in ReflectionCache.
 */
package com.telrofen.welcome_sdk.ui.ekyb

import android.os.Process
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.exceptions.NoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Observable
import java.lang.reflect.Method
import timber.log.Timber
import io.reactivex.disposables.CompositeDisposable

class EKYBPresenter(private val view: EKYBContract.View, private val repository: IncodeWelcomeRepository) : BaseModulePresenter(view), EKYBContract.Presenter {

    /**
     * Holds the request subscription until onDestroy disposes it.
     */
    private val disposable = CompositeDisposable()

    override fun processFormFields(
        firstName: String,
        middleName: String,
        fatherLastName: String,
        motherLastName: String,
        email: String,
        phoneNumber: String,
        state: String,
        city: String,
        stateId: String
    ) {
        // The form is hidden and progress shown before the request starts; processForm removes the
        // progress view again on either outcome.
        view.hideForm()
        view.showProcessing()
        processForm(
            EKYBForm(
                firstName,
                middleName,
                fatherLastName,
                motherLastName,
                email,
                phoneNumber,
                state,
                city,
                stateId
            )
        )
    }

    private fun processForm(form: EKYBForm) {
        disposable.add(
            processResponse(
                repository.processEKYBChecks(form)
            ).doOnNext {
                // Hides progress as each emission arrives on the main thread, before map and the
                // success handler run; errors skip this, so handleError hides it instead.
                view.hideProcessing()
            }.map {
                // Only the results payload of the response is carried into the published
                // EKYBResult.
                it.results
            }.subscribe(
                {
                    view.showResult(true)
                    publish(EKYBResult(ResultCode.SUCCESS, it))
                },
                ::handleError
            )
        )
    }

    /**
     * Runs the upstream work on the RxJava IO scheduler and delivers emissions on the Android main
     * thread, so the view calls downstream happen on the UI thread.
     */
    private fun <T> processResponse(response: Observable<T>): Observable<T> =
        response.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    private fun handleError(throwable: Throwable) {
        // Thread priorities range from -20 to 19, so the sum is 0 to 39 and the shift by 6 yields
        // 0; for example priority 10 gives 30 shr 6 = 0.
        val seed = (Process.getThreadPriority(0) + 20) shr 6
        Timber.e(throwable, decodeString("", seed).intern())
        // A lost connection gets an extra message; every error then falls through to the same
        // failure display and publish.
        if (throwable is NoConnectivityException) {
            view.showNoNetworkMessage()
        }
        view.hideProcessing()
        view.showResult(false)
        publish(EKYBResult(ResultCode.SUCCESS))
    }

    /**
     * Posts to the ekybBus of the shared singleton through the base presenter's publishResult.
     */
    private fun publish(result: EKYBResult) {
        publishResult(
            IncodeWelcome.getInstance().ekybBus,
            result
        )
    }

    /**
     * Disposing cancels a pending request so its callbacks stop touching the view; a disposed
     * CompositeDisposable also disposes anything added later.
     */
    override fun onDestroy() {
        disposable.dispose()
    }

    private companion object {
        private const val STRING_KEY = 1584871062708110434L
        private val METHOD_NAME_BYTES = byteArrayOf()

        // Builds the name of the reflectively looked-up decoding step from the byte table
        private fun buildMethodName(first: Byte, second: Short, third: Byte): String {
            // Each later byte adds the table entry at position to value, so the table holds
            // differences between consecutive output bytes.
            var value = 114 - second * 3
            val source = METHOD_NAME_BYTES
            val last = third * 4
            var position = 3 - first * 2
            // last is the final index, so the name has last + 1 bytes; with all-zero arguments
            // last is 0 and one byte is returned before the table is read.
            val result = ByteArray(last + 1)
            var count = -1
            while (true) {
                count++
                result[count] = value.toByte()
                position++
                if (count == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += source[position]
            }
        }

        // Decodes an obfuscated string; each character is transformed by methods resolved through reflection
        private fun decodeString(encoded: String?, seed: Int): String {
            val chars = encoded?.toCharArray()
            val state = CipherState()
            val decoded = CipherState.decrypt(STRING_KEY xor -0x197afff31450ed4L, chars, seed)
            // The first four decoded chars act as a repeating mask; work starts after them, and
            // position counts from 0 within the returned text.
            state.index = 4
            while (state.index < decoded.size) {
                val index = state.index
                state.position = index - 4
                val position = state.position
                // Each char is XORed with mask char index % 4, e.g. index 9 uses mask char 1,
                // before the reflective step maps it.
                val mixed = (decoded[index].code xor decoded[index % 4].code).toLong()
                try {
                    val methodCache = ReflectionCache.methodCache
                    var step = methodCache[1991269357]
                    // Both methods are looked up once and stored in the shared methodCache under
                    // fixed keys, so later strings skip the reflection.
                    if (step == null) {
                        // convertQuartSecToDecDegrees(0) returns 0.0, so the sign term adds 0 to
                        // the second argument.
                        val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val owner = ReflectionCache.loadClass(
                            (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1) + 1571,
                            Process.getGidForName("") + 79
                        ) as Class<*>
                        val zero: Byte = 0
                        val methodName = buildMethodName(zero, zero.toShort(), zero)
                        step = owner.getMethod(
                            methodName,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        methodCache[1991269357] = step
                    }
                    decoded[index] = (step as Method).invoke(null, mixed, position.toLong(), STRING_KEY) as Char
                    var advance = methodCache[593258491]
                    if (advance == null) {
                        advance = (ReflectionCache.loadClass(
                            KeyEvent.normalizeMetaState(0).toChar(),
                            3690 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                            TextUtils.indexOf("", '0') + 63
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        methodCache[593258491] = advance
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps thrown errors in InvocationTargetException; rethrowing
                    // the cause surfaces the original error to the caller.
                    throw e.cause ?: e
                }
            }
            // The four mask chars are dropped from the returned text.
            return String(decoded, 4, decoded.size - 4)
        }
    }
}
