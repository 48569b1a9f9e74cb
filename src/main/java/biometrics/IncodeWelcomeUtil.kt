/*
 * Wraps the Incode Welcome SDK's listener callbacks so that callers receive VerificationEvent
 * values. One-shot steps (session setup, ID processing, face match and selfie login) suspend until
 * their listener answers. Multi-step onboarding sections push their events through a callback
 * instead. initSdk builds the SDK instance, and every other call reaches it through
 * IncodeWelcome.getInstance(). buildFlowConfig produces the FlowConfig that startOnboarding runs,
 * and scanStepTag builds the tags reported in ResultEvent. Smaller helpers count ProcessIdCheck
 * attempts, compare date strings with the TimeSource clock, and map Address to PartyAddress.
 */
package biometrics

import android.app.Application
import android.content.Context
import android.nfc.NfcAdapter
import au.com.valrevan.repository.dravotro.model.PartyAddress
import au.com.valrevan.repository.user.model.Address
import au.com.valrevan.utils.DateUtils
import com.telrofen.welcome_sdk.FlowConfig
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.SessionConfig
import com.telrofen.welcome_sdk.listeners.FaceMatchListener
import com.telrofen.welcome_sdk.listeners.IdProcessListener
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException
import com.telrofen.welcome_sdk.results.FaceMatchResult
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.SelfieScanResult
import io.reactivex.Single
import java.util.Calendar
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.rx2.await
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import dravotro.view.DocumentType
import dravotro.view.VerificationEvent
import dravotro.view.VerificationEvent.ClosedEvent
import dravotro.view.VerificationEvent.ErrorEvent
import dravotro.view.VerificationEvent.OpenedEvent
import dravotro.view.VerificationEvent.ResultEvent
import dravotro.view.VerificationEvent.SectionCompletedEvent
import dravotro.viewmodel.ProcessIdCheck
import time.TimeSource
import timber.log.Timber

/**
 * Produces a cold Flow: each collection awaits the Single afresh and emits its single value, and
 * an error from the Single is thrown into the collector.
 */
internal fun <T> Single<T>.asFlow(): Flow<T> = flow { emit(await()) }

internal fun isSdkInitialized(): Boolean = IncodeWelcome.isInitialized()

/**
 * Gives null rather than false when the device has no NFC adapter, so callers can tell missing
 * hardware apart from NFC being switched off.
 */
internal fun Context.isNfcEnabled(): Boolean? = NfcAdapter.getDefaultAdapter(this)?.isEnabled

/**
 * Any exception from the resource lookup or the build is logged and swallowed, so the caller gets
 * no signal; isSdkInitialized() shows afterwards whether it worked.
 */
internal fun initSdk(application: Application, env: String) {
    try {
        // Repeat calls are harmless because only the first call, made while the SDK is not yet
        // initialised, builds the instance.
        if (!isSdkInitialized()) {
            // getIncodeUrl turns the env name into a string resource id, and that resource holds
            // the API URL.
            val apiUrl = application.getString(getIncodeUrl(env))
            IncodeWelcome.Builder(application, apiUrl)
                .setCrashReportingEnabled(false)
                .setLoggingEnabled(false)
                .configureSSLPinning(true, false)
                .build()
        }
    } catch (e: Exception) {
        Timber.e("Incode initialisation failure: $e")
    }
}

/**
 * Session creation resumes with ClosedEvent and user cancellation with OpenedEvent. The three ids
 * passed to onOnboardingSessionCreated are discarded. A listener error goes to resumeWithError,
 * but an exception thrown synchronously by the setup call becomes an ErrorEvent.
 */
internal suspend fun createOnboardingSession(sdkConfig: SessionConfig): VerificationEvent =
    suspendCoroutine { continuation ->
        try {
            IncodeWelcome.getInstance().setupOnboardingSession(sdkConfig, object : OnboardingSessionListener {
                override fun onError(throwable: Throwable) {
                    Timber.e("setupOnboardingSession: $throwable")
                    continuation.resumeWithError(throwable)
                }

                override fun onOnboardingSessionCreated(p0: String?, p1: String?, p2: String?) {
                    continuation.resume(ClosedEvent)
                }

                override fun onUserCancelled() {
                    continuation.resume(OpenedEvent)
                }
            })
        } catch (e: java.lang.Exception) {
            Timber.e(e)
            continuation.resume(ErrorEvent(e))
        }
    }

/**
 * Unlike createOnboardingSession and faceMatch, both listener errors and thrown exceptions resume
 * normally with ErrorEvent here. A failed check returns a ResultEvent that carries the
 * IdProcessResult, so the caller can inspect it.
 */
internal suspend fun processId(): VerificationEvent =
    suspendCoroutine {
        try {
            IncodeWelcome.getInstance().processId(
                null, null,
                object : IdProcessListener {
                    override fun onError(e: Throwable) {
                        Timber.e("processId error: $e")
                        it.resume(ErrorEvent(e))
                    }

                    override fun onIdProcessed(result: IdProcessResult) {
                        val isIdValid = isIdProcessSuccessful(result)
                        it.resume(if (isIdValid) ClosedEvent else ResultEvent(false, "", result))
                    }

                    override fun onUserCancelled() {
                        it.resume(OpenedEvent)
                    }
                }
            )
        } catch (e: Exception) {
            Timber.e(e)
            it.resume(ErrorEvent(e))
        }
    }

/**
 * Overwrites any existing count with 0, so calling this again resets those keys.
 */
internal fun MutableMap<ProcessIdCheck, Int>.initCounts(vararg keys: ProcessIdCheck) {
    keys.forEach { put(it, 0) }
}

/**
 * A key with no entry counts as 0, so the first increment stores 1. A key reset by initCounts and
 * then incremented twice reads 2.
 */
internal fun MutableMap<ProcessIdCheck, Int>.increment(key: ProcessIdCheck) {
    put(key, getCount(key) + 1)
}

internal fun Map<ProcessIdCheck, Int>.getCount(key: ProcessIdCheck): Int = get(key) ?: 0

internal suspend fun faceMatch(matchType: FaceMatch.MatchType): VerificationEvent =
    suspendCoroutine {
        try {
            IncodeWelcome.getInstance().faceMatch(null, matchType, null, object : FaceMatchListener {
                override fun onError(e: Throwable) {
                    Timber.e("faceMatch error: $e")
                    it.resumeWithError(e)
                }

                override fun onFaceMatchCompleted(result: FaceMatchResult?) {
                    // A null result counts as unmatched and produces ResultEvent(false, "", null).
                    val isFaceMatched = result?.isFaceMatched ?: false
                    it.resume(if (isFaceMatched) ClosedEvent else ResultEvent(false, "", result))
                }

                override fun onUserCancelled() {
                    it.resume(OpenedEvent)
                }
            })
        } catch (e: Exception) {
            Timber.e(e)
            it.resume(ErrorEvent(e))
        }
    }

/**
 * The customer UUID links this capture to the face login of that customer. Exceptions are caught
 * here as Throwable, which is wider than the Exception caught by the other wrappers.
 */
internal suspend fun loginWithSelfie(context: Context, customerUuid: String, isReactivation: Boolean): VerificationEvent =
    suspendCoroutine { continuation ->
        try {
            val selfieScan = SelfieScan.Builder()
                .setShowTutorials(false)
                .setWaitForTutorials(false)
                .setAutoCaptureTimeout(45)
                .setCustomerUUID(customerUuid)
                .build()

            IncodeWelcome.getInstance().startFaceLogin(context, selfieScan, object : SelfieScanListener {
                override fun onError(throwable: Throwable) {
                    Timber.e(FaceLoginException("SelfieScanListener onError: $throwable"))
                    continuation.resumeWithError(throwable)
                }

                override fun onSelfieScanCompleted(result: SelfieScanResult) {
                    // There are three outcomes. A valid scan with a successful faceLoginResult
                    // gives true. A valid scan whose faceLoginResult is null or unsuccessful gives
                    // false with that result, which may be null. An invalid scan gives false and
                    // carries the whole SelfieScanResult instead.
                    if (isSelfieScanValid(result)) {
                        val faceResult = result.faceLoginResult
                        if (faceResult != null && faceResult.success) {
                            continuation.resume(ResultEvent(true, "3FaFaceLogin", faceResult))
                        } else {
                            continuation.resume(ResultEvent(false, "3FaFaceLogin", faceResult))
                        }
                    } else continuation.resume(ResultEvent(false, "3FaFaceLogin", result))
                }

                override fun onUserCancelled() {
                    Timber.d("SelfieScanListener onUserCancelled")
                    continuation.resume(OpenedEvent)
                }
            })
        } catch (e: Throwable) {
            Timber.e(FaceLoginException(e))
            continuation.resume(ErrorEvent(e))
        }
    }

/**
 * With a null callback, every event is dropped, but the listener still satisfies the SDK.
 */
internal fun onboardingListener(callback: ((VerificationEvent) -> Unit)?) = object : IncodeWelcome.OnboardingListener {

    override fun onOnboardingSectionCompleted(flowTag: String) {
        callback?.invoke(SectionCompletedEvent(flowTag))
    }

    override fun onIdFrontCompleted(idScanResult: IdScanResult) {
        // An ID document is tagged DRIVER_LICENCE_FRONT. Any other type gets the plain PASSPORT
        // tag without a step suffix, which matches how buildFlowConfig handles passports.
        val flowTag = if (idScanResult.chosenIdType == IdScan.IdType.ID) "DRIVER_LICENCE".scanStepTag(IdScan.ScanStep.FRONT)
        else "PASSPORT".scanStepTag()

        val frontIdSuccess = isFrontIdScanSuccessful(idScanResult)
        callback?.invoke(ResultEvent(frontIdSuccess, flowTag, idScanResult))
    }

    override fun onIdBackCompleted(idScanResult: IdScanResult) {
        val backIdSuccess = isBackIdScanSuccessful(idScanResult)
        // Only driver licences have a back side, so the back tag is fixed as DRIVER_LICENCE_BACK.
        val flowTag = "DRIVER_LICENCE".scanStepTag(IdScan.ScanStep.BACK)
        callback?.invoke(ResultEvent(backIdSuccess, flowTag, idScanResult))
    }

    override fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult) {
        val selfieSuccess = isSelfieScanValid(selfieScanResult)
        callback?.invoke(ResultEvent(selfieSuccess, "SELFIE", selfieScanResult))
    }

    override fun onNfcScanCompleted(nfcScanResult: NfcScanResult) {
        val nfcSuccess = isNfcScanSuccessful(nfcScanResult)
        callback?.invoke(ResultEvent(nfcSuccess, "NFC", nfcScanResult))
    }

    override fun onUserCancelled() {
        callback?.invoke(OpenedEvent)
    }

    override fun onError(error: Throwable) {
        Timber.e("SectionError: $error")
        callback?.invoke(ErrorEvent(error))
    }
}

/**
 * Only ModuleConfigurationException is turned into an ErrorEvent here. Other exceptions propagate
 * to the caller, and later failures arrive through the listener's onError.
 */
internal fun startOnboarding(context: Context, flowConfig: FlowConfig, callback: (VerificationEvent) -> Unit) {
    try {
        IncodeWelcome.getInstance().startOnboardingSection(context, flowConfig, onboardingListener(callback))
    } catch (e: ModuleConfigurationException) {
        Timber.e(e)
        callback(ErrorEvent(e))
    }
}

/**
 * The tag is set on every flow. scanStep is used only for driver licences and is ignored for the
 * other document types.
 */
internal fun buildFlowConfig(
    scanType: DocumentType,
    tag: String,
    scanStep: IdScan.ScanStep?
): FlowConfig {
    val flowConfigBuilder = FlowConfig.Builder()
        .setFlowTag(tag)
    return when (scanType) {
        DocumentType.PASSPORT -> {
            val idScan = IdScan.Builder()
                .setIdType(IdScan.IdType.PASSPORT)
                .setShowIdTutorials(false)
                .setWaitForTutorials(false)
                .setShowRetakeScreen(false)
                .build()

            flowConfigBuilder
                .addID(idScan)
                .build()
        }

        DocumentType.DRIVER_LICENCE -> {
            val idScan = IdScan.Builder()
                .setIdType(IdScan.IdType.ID)
                .setShowIdTutorials(false)
                .setWaitForTutorials(false)
                .setShowRetakeScreen(false)
            // The builder is kept unbuilt until this point so that the optional step can be
            // applied. With a null step, the builder's default is left in place.
            scanStep?.let { idScan.setScanStep(it) }
            flowConfigBuilder
                .addID(idScan.build())
                .build()
        }

        DocumentType.SELFIE -> {
            val selfieScan = SelfieScan.Builder()
                .setShowTutorials(false)
                .setWaitForTutorials(false)
                .build()

            flowConfigBuilder
                .addSelfieScan(selfieScan)
                .build()
        }

        DocumentType.NFC -> {
            val nfcScan = NfcScan.Builder()
                .setShowTutorials(false)
                .setShowNfcSymbolConfirmationScreen(false)
                .setShowInitialDataConfirmationScreen(false)
                .build()

            flowConfigBuilder
                .addNfcScan(nfcScan)
                .build()
        }
    }
}

/**
 * For example, "DRIVER_LICENCE" with FRONT gives "DRIVER_LICENCE_FRONT", and with a null step the
 * string is returned unchanged.
 */
internal fun String.scanStepTag(scanStep: IdScan.ScanStep? = null): String =
    scanStep?.let { "${this}_${it.name}" } ?: this

/**
 * Accepts either the dd/MM/yyyy or the yyyy-MM-dd pattern. For example, "01/06/2000" with years 18
 * becomes 1 June 2018, which is before now, so the result is true. A negative years value moves
 * the date backwards.
 */
internal fun String.isBeforeOffsetDate(kronosRepository: TimeSource, years: Int): Boolean {

    val parsedDate = DateUtils.parseCalendar(
        this,
        listOf("dd/MM/yyyy", "yyyy-MM-dd"),
        timeZone = DateUtils.defaultTimeZone()
    )
    // Comparing with == true turns an unparseable string, where the let block yields null, into
    // false.
    return parsedDate?.let {
        it.add(Calendar.YEAR, years)

        // The current time comes from the TimeSource rather than directly from the device clock.
        val actualDate = kronosRepository.toCalendar(kronosRepository.nowMillis())

        // The comparison is strict, so an offset date exactly equal to now gives false.
        it.before(actualDate)
    } == true
}

/**
 * A null map yields an empty list. The pairs follow the map's iteration order.
 */
internal fun toPairList(map: Map<String, Any>?): List<Pair<String, Any>> {
    return map?.toList() ?: listOf()
}

/**
 * Trims each field and leaves nulls as null. A field of only spaces becomes an empty string, not
 * null. line4 is always set to null.
 */
internal fun Address.toPartyAddress(): PartyAddress = PartyAddress(
    line1 = addressLine1?.trim(),
    line2 = addressLine2?.trim(),
    line3 = addressLine3?.trim(),
    line4 = null,
    suburb = suburb?.trim(),
    postcode = postcode?.trim(),
    state = state?.trim()
)
