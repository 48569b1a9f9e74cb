/*
 * Runs the ID processing step after capture. It waits for the front and back ID recordings, asks
 * the repository to process the ID, and stores the returned result and summary. It then either
 * publishes the result to the SDK's ID process bus or opens the referral screen. In test mode the
 * repository is skipped and a SUCCESS with empty OCR data is published after two seconds.
 * publishResult can also be called from outside and sends the stored result, or an ERROR result
 * when processing produced none.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.telrofen.welcome_sdk.CipherState
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.ReflectionCache
import com.telrofen.welcome_sdk.commons.VideoRecordingStatus
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdSummary
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.RecordModule
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.isScanStatusOk
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseModulePresenter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ProcessIdPresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val mView: ProcessIdContract.View
) : BaseModulePresenter(mView), ProcessIdContract.Presenter {

    // When set, a failed check opens the referral screen instead of publishing the result right away
    private var enableIdSummaryScreen = true

    /**
     * Set only by a successful processId; currentResult falls back to ERROR while it is null.
     */
    private var idProcessResult: IdProcessResult? = null
    private var responseIdSummary: ResponseIdSummary? = null

    /**
     * Holds the processing subscription so that onDestroy can cancel it and no callback reaches
     * the view afterwards.
     */
    private val disposables = CompositeDisposable()

    private fun sendResult(result: IdProcessResult) {
        publishResult(IncodeWelcome.getInstance().idProcessBus, result)
    }

    @SuppressLint("CheckResult")
    private fun startEmulatorCheck() {
        // Completable.timer runs on RxJava's computation scheduler, so the SUCCESS result is
        // published off the main thread; errors are only logged.
        Completable.timer(2, TimeUnit.SECONDS)
            .doOnComplete { sendResult(IdProcessResult(ResultCode.SUCCESS, IncodeWelcome.OCRData.createEmpty())) }
            .subscribe({}, Timber.Forest::e)
    }

    override fun onDestroy() {
        disposables.dispose()
    }

    override fun processId(overrideReviewMode: Boolean) {
        if (!IncodeWelcome.getInstance().isTestMode) {
            // andThen subscribes to repository.processId only after awaitRecording completes. The
            // work runs on io, and the callbacks run on the main thread where the view and
            // navigation are used.
            disposables.add(
                VideoRecordingStatus.awaitRecording(listOf(RecordModule.ID_FRONT, RecordModule.ID_BACK))
                    .andThen(repository.processId(overrideReviewMode))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { pair ->
                            idProcessResult = pair.first
                            responseIdSummary = pair.second
                            checkResultsAndContinue()
                        },
                        { error ->
                            if (error.isNoConnectivityException()) {
                                // No result is published in this case, so the flow stays open.
                                mView.showNoNetworkMessage()
                            } else {
                                // The log message comes from decryptString.
                                Timber.e(error, decryptString("", -ImageFormat.getBitsPerPixel(0)).intern())
                                // Any other failure ends the step with ERROR and carries the
                                // throwable for the caller.
                                val result = IdProcessResult(ResultCode.ERROR)
                                result.error = error
                                sendResult(result)
                            }
                        }
                    )
            )
        } else {
            startEmulatorCheck()
        }
    }

    override fun publishResult() {
        sendResult(currentResult())
    }

    override fun setEnableIdSummaryScreen(enableIdSummaryScreen: Boolean) {
        this.enableIdSummaryScreen = enableIdSummaryScreen
    }

    private fun navigate(forceContinue: Boolean) {
        // This starts the referral activity only when validation failed and the summary screen is
        // enabled. The start requires mView.context to be an Activity, otherwise the cast throws.
        if (forceContinue || !enableIdSummaryScreen) {
            publishResult()
        } else {
            ReferredToExecutiveActivity.startForResult(mView.context as Activity)
        }
    }

    /**
     * Some traced cases. A passport front with OK status gives skipBackCapture true, so
     * navigate(true) publishes. A non-passport front with no back result, not front-only and no
     * skip flag, gives isResultsValid false, so navigate(false) opens referral. With no front
     * result at all, the code publishes directly.
     */
    private fun checkResultsAndContinue() {
        repository.idFrontResult?.let { idFrontResultMetadata ->
            val idBackResultMetadata = repository.idBackResult
            val isOneSided = responseIdSummary?.isFrontOnly ?: false
            val skipBackCapture =
                idFrontResultMetadata.chosenIdType == IdScan.IdType.PASSPORT || isOneSided
            val shouldSkipBackCapture = repository.idFrontResult?.skipBackIdCapture ?: false

            val isResultsValid =
                skipBackCapture || (idBackResultMetadata != null && isScanStatusOk(idBackResultMetadata))
                        || shouldSkipBackCapture
            val isCurrentDocumentValid = isScanStatusOk(idFrontResultMetadata)
            navigate(isResultsValid && isCurrentDocumentValid)
        } ?: navigate(true)
    }

    /**
     * This gives the fallback when no successful processing stored a result.
     */
    private fun currentResult() = idProcessResult ?: IdProcessResult(ResultCode.ERROR)

    private companion object {
        // This is combined by XOR with a second constant to form the CipherState.decrypt key. It
        // is also passed as-is to each per-character call.
        private const val STRING_KEY = 7660780179987332563L

        private val methodNameBytes: ByteArray? = byteArrayOf()

        // Builds the name of the reflective decoder method from methodNameBytes
        private fun decodeMethodName(length: Int, offset: Int, base: Int): String {
            val last = length * 3
            val source = methodNameBytes
            var index = 3 - offset * 2
            var value = 114 - base * 2
            val result = ByteArray(last + 1)
            if (source == null) {
                value = last + index
            }
            var position = 0
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    // Masking with 0xff maps negative bytes to character codes 128–255 instead of
                    // sign-extended values.
                    return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                }
                index++
                val step = source!![index]
                position++
                value += step
            }
        }

        // Decrypts an obfuscated string; each character goes through reflectively resolved SDK helpers
        private fun decryptString(encrypted: String, seed: Int): String {
            val state = CipherState()
            val chars = CipherState.decrypt(STRING_KEY xor 0xfe685000cebaf12cUL.toLong(), encrypted.toCharArray(), seed)
            // The first four characters are a repeating mask and are not part of the output, so
            // processing starts at index 4.
            state.index = 4
            val cache = ReflectionCache.methodCache
            while (state.index < chars.size) {
                val index = state.index
                state.position = index - 4
                try {
                    // Each method is cached under a fixed integer key, so the reflective lookup
                    // happens only once per process.
                    var charMethod = cache.get(1991269357)
                    if (charMethod == null) {
                        val owner = ReflectionCache.loadClass(
                            (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                            1571 - (KeyEvent.getMaxKeyCode() shr 16),
                            (ViewConfiguration.getTapTimeout() shr 16) + 78
                        ) as Class<*>
                        charMethod = owner.getMethod(
                            decodeMethodName(0, 0, 0),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        cache.put(1991269357, charMethod)
                    }
                    // chars[index % 4] cycles through the four mask characters; for example, index
                    // 6 uses chars[2]. The output position index-4 is passed along with
                    // STRING_KEY.
                    chars[index] = (charMethod as Method).invoke(
                        null,
                        (chars[index].code xor chars[index % 4].code).toLong(),
                        (index - 4).toLong(),
                        STRING_KEY
                    ) as Char

                    // state.index changes only inside this step method, so the while loop depends
                    // on it to advance.
                    var stepMethod = cache.get(593258491)
                    if (stepMethod == null) {
                        val uptime = SystemClock.uptimeMillis()
                        stepMethod = (ReflectionCache.loadClass(
                            (uptime.compareTo(0L) - 1).toChar(),
                            3689 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 62
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        cache.put(593258491, stepMethod)
                    }
                    (stepMethod as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target, so rethrowing the cause
                    // surfaces the original error.
                    throw e.cause ?: e
                }
            }
            // This returns only the characters after the four-character mask.
            return String(chars, 4, chars.size - 4)
        }
    }
}
