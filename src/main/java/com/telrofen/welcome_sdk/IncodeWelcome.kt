package com.telrofen.welcome_sdk

import android.app.Application
import android.content.Context
import android.content.Intent
import android.nfc.NfcAdapter
import androidx.annotation.Keep
import com.telrofen.welcome_sdk.commons.components.BaseComponent
import com.telrofen.welcome_sdk.commons.components.DaggerBaseComponent
import com.telrofen.welcome_sdk.commons.components.DaggerDelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.commons.components.DaggerIncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent
import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.commons.modules.ApplicationModule
import com.telrofen.welcome_sdk.commons.modules.IncodeWelcomeRepositoryModule
import com.telrofen.welcome_sdk.commons.modules.NetworkModule
import com.telrofen.welcome_sdk.commons.theme.IncodeThemeConfig
import com.telrofen.welcome_sdk.data.remote.beans.Flow
import com.telrofen.welcome_sdk.data.remote.beans.FlowIndexItem
import com.telrofen.welcome_sdk.data.remote.beans.ResponseConsent
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFlowConfiguration
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.listeners.FaceMatchListener
import com.telrofen.welcome_sdk.listeners.FetchRegionsListener
import com.telrofen.welcome_sdk.listeners.IdProcessListener
import com.telrofen.welcome_sdk.listeners.IdScanListener
import com.telrofen.welcome_sdk.listeners.OnboardingSessionListener
import com.telrofen.welcome_sdk.listeners.SelfieScanListener
import com.telrofen.welcome_sdk.modules.BaseModule
import com.telrofen.welcome_sdk.modules.CombinedConsent
import com.telrofen.welcome_sdk.modules.Conference
import com.telrofen.welcome_sdk.modules.DocumentScan
import com.telrofen.welcome_sdk.modules.FaceMatch
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.NfcScan
import com.telrofen.welcome_sdk.modules.ProcessId
import com.telrofen.welcome_sdk.modules.QES
import com.telrofen.welcome_sdk.modules.RecordModule
import com.telrofen.welcome_sdk.modules.UserConsent
import com.telrofen.welcome_sdk.modules.SelfieScan
import com.telrofen.welcome_sdk.modules.isSingleSided
import com.telrofen.welcome_sdk.modules.mappers.WorkflowMapper
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.StreamFramesModule
import com.telrofen.welcome_sdk.ui.bio_consent.BiometricConsentActivity
import com.telrofen.welcome_sdk.ui.camera.MovementDetector
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.CustomWatchlistResult
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.results.EKYCResult
import com.telrofen.welcome_sdk.results.EKYBResult
import com.telrofen.welcome_sdk.results.EmailAddressResult
import com.telrofen.welcome_sdk.results.GovernmentValidationResult
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult
import com.telrofen.welcome_sdk.results.UserConsentResult
import com.telrofen.welcome_sdk.results.BiometricConsentResult
import com.telrofen.welcome_sdk.results.NameResult
import com.telrofen.welcome_sdk.results.EventResult
import com.telrofen.welcome_sdk.results.InterviewEventResult
import com.telrofen.welcome_sdk.results.DeviceStats
import com.telrofen.welcome_sdk.results.IdScanCompleted
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.results.IdValidationResult
import com.telrofen.welcome_sdk.results.NfcScanResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.results.SelfieScanResult
import com.telrofen.welcome_sdk.results.VideoConferenceResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdActivity
import com.telrofen.welcome_sdk.nfc.ui.EditOcrActivity
import com.telrofen.welcome_sdk.nfc.ui.NfcScanningActivity
import com.telrofen.welcome_sdk.nfc.ui.NfcSymbolConfirmationActivity
import com.telrofen.welcome_sdk.nfc.ui.NoNfcHardwareActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
import com.telrofen.welcome_sdk.ui.tutorial.TutorialDocumentScanActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity
import com.telrofen.welcome_sdk.ui.camera.videostreaming.VideoStreamingManager
import com.telrofen.welcome_sdk.ui.combined_consent.CombinedConsentActivity
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureActivity
import com.telrofen.welcome_sdk.ui.qes.QESActivity
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceActivity
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.atomic.AtomicBoolean
import io.reactivex.subjects.PublishSubject
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.ConnectionSpec

/**
 * The onboarding SDK's entry point: built once per process by [Builder], then reached through
 * [getInstance].
 */
@Keep
class IncodeWelcome private constructor(builder: Builder) {

    val application: Application = builder.application
    val apiUrl: String = builder.apiUrl
    val isCrashReportingEnabled: Boolean = builder.crashReportingEnabled
    val isLoggingEnabled: Boolean = builder.loggingEnabled
    val isSslPinningEnabled: Boolean = builder.sslPinningEnabled
    val isUnsecuredApiPinned: Boolean = builder.unsecuredApiPinned

    /** The configuration that the SDK's own screens read while they run. */
    var internalConfig: InternalConfig = InternalConfig()

    /** The session's video streaming, handed to the SDK's camera screens. */
    val videoStreamingManager: VideoStreamingManager = VideoStreamingManager()

    /** The look of the SDK's Compose screens; none is set, so they keep the SDK's own. */
    var incodeThemeConfig: IncodeThemeConfig? = null

    /** The repository graph of this instance (set up with the session). */
    lateinit var incodeWelcomeRepositoryComponent: IncodeWelcomeRepositoryComponent

    /** The SDK's base graph (the application, network and recognition kits) the other graphs are built on. */
    lateinit var baseComponent: BaseComponent

    /** The delayed-onboarding repositories of this instance (built on its base component). */
    lateinit var delayedOnboardingRepositoryComponent: DelayedOnboardingRepositoryComponent

    init {
        // The SDK's graph: its parts are made when first asked for (the app gives no SSL config).
        baseComponent = DaggerBaseComponent.builder()
            .applicationModule(ApplicationModule(application))
            .networkModule(NetworkModule(null, isLoggingEnabled))
            .build()
        incodeWelcomeRepositoryComponent = DaggerIncodeWelcomeRepositoryComponent.builder()
            .incodeWelcomeRepositoryModule(IncodeWelcomeRepositoryModule(isLoggingEnabled))
            .baseComponent(baseComponent)
            .build()
        delayedOnboardingRepositoryComponent = DaggerDelayedOnboardingRepositoryComponent.builder()
            .setComponent(baseComponent)
            .build()
    }

    /** Told when the SDK's connections fail their SSL pinning; the app sets none. */
    var sslPinningFailedListener: SSLPinningFailedListener? = null

    /** Whether the session runs on a token the app handed over (see [setupOnboardingSession]). */
    fun isExternalTokenUsed(): Boolean = incodeWelcomeRepositoryComponent.incodeRepository.isExternalTokenUsed

    /** Whether the SDK deletes a stored file once the ID capture kit has loaded (to save space); the app sets none. */
    var isEnabledInstallSizeOptimization = false

    /** The onboarding modes the repository checks before it talks to the server; none is set yet. */
    var isDelayedMode = false
    var isSubmitOnlyMode = false
    var isCaptureOnlyMode = false

    /** Whether the SDK runs its screens in test mode (no server calls); the app sets none. */
    var isTestMode = false

    /** Where the repository publishes the SDK's events, and the interview's, for the app. */
    val eventResultBus: PublishSubject<EventResult> = PublishSubject.create()
    val interviewEventResultBus: PublishSubject<InterviewEventResult> = PublishSubject.create()

    /** Where the accept-video-selfie screen publishes whether the user accepted. */
    val acceptVideoSelfieBus: PublishSubject<AcceptVideoSelfieResult> = PublishSubject.create()

    /** Where the selfie tutorial publishes whether the user went on (true) or left it (false). */
    val selfieTipsBus: PublishSubject<Boolean> = PublishSubject.create()

    /** Where the intro screen publishes whether the user went on or left. */
    val introBus: PublishSubject<ResultCode> = PublishSubject.create()

    /** Where the repository publishes the values read from the ID once the server has them. */
    val ocrDataBus: PublishSubject<OCRData> = PublishSubject.create()

    /** Where the NFC screens publish the passport chip's reading, which ends the NFC module. */
    val nfcScanBus: PublishSubject<NfcScanResult> = PublishSubject.create()

    /** Where the name, custom watchlist, government validation, ML consent and eKYC screens publish their results. */
    val nameBus: PublishSubject<NameResult> = PublishSubject.create()
    val customWatchlistBus: PublishSubject<CustomWatchlistResult> = PublishSubject.create()
    private val governmentValidationBus: PublishSubject<GovernmentValidationResult> = PublishSubject.create()
    private val machineLearningConsentBus: PublishSubject<MachineLearningConsentResult> = PublishSubject.create()
    val ekycBus: PublishSubject<EKYCResult> = PublishSubject.create()
    val ekybBus: PublishSubject<EKYBResult> = PublishSubject.create()

    /** Where the ID info screen publishes whether the corrected ID details were stored. */
    val idInfoBus: PublishSubject<com.telrofen.welcome_sdk.results.IdInfoResult> = PublishSubject.create()

    /** Where the signature form publishes the stored signature's path. */
    val signatureFormBus: PublishSubject<com.telrofen.welcome_sdk.results.SignatureFormResult> = PublishSubject.create()

    /** Where the face match screen publishes how the selfie matched the documents. */
    val faceMatchBus: PublishSubject<com.telrofen.welcome_sdk.results.FaceMatchResult> = PublishSubject.create()

    /** Where the process-ID screen publishes the outcome of the ID's processing. */
    val idProcessBus: PublishSubject<com.telrofen.welcome_sdk.results.IdProcessResult> = PublishSubject.create()

    /** The selfie capture's results. */
    val selfieScanBus: PublishSubject<SelfieScanResult> = PublishSubject.create()

    /** The last selfie the capture screen took, with its images. */
    var selfieScanResult: SelfieScanResult? = null

    /** Where the QES screen publishes its result. */
    private val qesBus: PublishSubject<com.telrofen.welcome_sdk.results.QESResult> = PublishSubject.create()

    fun getQesBus(): PublishSubject<com.telrofen.welcome_sdk.results.QESResult> = qesBus

    /** Where the AES screen publishes its result. */
    private val aesBus: PublishSubject<com.telrofen.welcome_sdk.results.AESResult> = PublishSubject.create()

    fun getAesBus(): PublishSubject<com.telrofen.welcome_sdk.results.AESResult> = aesBus

    /** Where the approve screen publishes whether the user was approved, with the customer and token. */
    val approveBus: PublishSubject<com.telrofen.welcome_sdk.results.ApproveResult> = PublishSubject.create()

    /** Where the combined consent screen publishes whether the consent was signed. */
    val combinedConsentBus: PublishSubject<CombinedConsentResult> = PublishSubject.create()

    /** Where the video conference screen publishes how the conference ended. */
    val videoConferenceBus: PublishSubject<VideoConferenceResult> = PublishSubject.create()

    fun getGovernmentValidationBus(): PublishSubject<GovernmentValidationResult> = governmentValidationBus

    fun getMachineLearningConsentBus(): PublishSubject<MachineLearningConsentResult> = machineLearningConsentBus

    /** Where the user consent and biometric consent screens publish the user's answer. */
    private val userConsentBus: PublishSubject<UserConsentResult> = PublishSubject.create()
    val biometricConsentBus: PublishSubject<BiometricConsentResult> = PublishSubject.create()

    fun getUserConsentBus(): PublishSubject<UserConsentResult> = userConsentBus

    /** Where the e-mail screen publishes the address the user gave. */
    private val emailAddressBus: PublishSubject<EmailAddressResult> = PublishSubject.create()

    fun getEmailAddressBus(): PublishSubject<EmailAddressResult> = emailAddressBus

    /** Where the geolocation manager publishes its search's state and the location it found. */
    private val onDeviceGeolocationResultBus: PublishSubject<com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult> =
        PublishSubject.create()

    fun getOnDeviceGeolocationResultBus(): PublishSubject<com.telrofen.welcome_sdk.ui.geolocation.OnDeviceGeolocationResult> =
        onDeviceGeolocationResultBus

    /** Where the geolocation screen publishes the user's location. */
    val geolocationBus: PublishSubject<com.telrofen.welcome_sdk.results.GeolocationResult> = PublishSubject.create()

    /** Hears whether a value the user gave was stored on the server. */
    interface AddDataListener {
        fun onSuccess()

        fun onError(e: Throwable)
    }

    /** The values read from the ID, as the server returned them; none when nothing was read. */
    @Keep
    class OCRData(val response: ResponseOCRData?) {
        companion object {
            @JvmStatic
            fun createEmpty(): OCRData = OCRData(null)
        }
    }

    /**
     * Opens the session every module runs in: an external token is the session as the app hands it
     * over; otherwise the server starts one for the configuration.
     */
    fun setupOnboardingSession(sessionConfig: SessionConfig, listener: OnboardingSessionListener) {
        val repository = incodeWelcomeRepositoryComponent.incodeRepository
        repository.persistSessionConfig(sessionConfig)
        internalConfig.queueName = sessionConfig.queueName
        val externalToken = sessionConfig.externalToken
        repository.persistExternalTokenUsage(externalToken != null)
        if (externalToken != null) {
            repository.setToken(externalToken)
            listener.onOnboardingSessionCreated(externalToken, sessionConfig.interviewId, null)
            return
        }
        repository.startOnboarding(
            sessionConfig.configurationId, sessionConfig.externalId, null,
            sessionConfig.interviewId, sessionConfig.externalCustomerId
        ).subscribe(
            { listener.onOnboardingSessionCreated(repository.token, repository.interviewId, null) },
            listener::onError
        )
    }

    /** The running section: its modules in order, the one that runs, and who hears of it. */
    private var sectionModules: List<BaseModule> = emptyList()
    private var sectionIndex = -1
    private var sectionFlowTag = ""
    private var sectionListener: OnboardingListenerWrapper? = null
    private var sectionContext: Context? = null

    /** Runs a flow's modules in the open session, once their order passes the flow's checks. */
    fun startOnboardingSection(context: Context, flowConfig: FlowConfig, listener: OnboardingListener) {
        flowConfig.verifyConfiguration()
        handleModules(context, flowConfig, IncodeWelcomeWrappedListener(listener, arrayOf(), this, true))
    }

    /** Makes [flowConfig]'s modules the running section, reported to [listener], and starts its first. */
    internal fun handleModules(context: Context, flowConfig: FlowConfig, listener: OnboardingListenerWrapper) {
        sectionModules = flowConfig.getAllModules()
        sectionIndex = -1
        sectionFlowTag = flowConfig.flowTag.orEmpty()
        sectionListener = listener
        sectionContext = context
        advanceToNextModule()
    }

    /** Runs [flowConfig]'s modules for the app's own [listener], as [startOnboardingSection] wraps it. */
    internal fun handleModules(context: Context, flowConfig: FlowConfig?, listener: OnboardingListener) {
        handleModules(context, flowConfig!!, IncodeWelcomeWrappedListener(listener, arrayOf(), this, true))
    }

    /** Who hears of the running section, if one runs. */
    val onboardingListener: OnboardingListener?
        get() = sectionListener

    /**
     * Starts the running section's next module: it becomes the repository's current module, and its
     * screen opens where this build holds one (see [startModuleScreen]); after the last, the section
     * is completed.
     */
    fun advanceToNextModule() {
        val listener = sectionListener ?: return
        val module = sectionModules.getOrNull(++sectionIndex)
        if (module == null) {
            sectionListener = null
            sectionContext = null
            listener.onOnboardingSectionCompleted(sectionFlowTag)
        } else {
            incodeWelcomeRepositoryComponent.incodeRepository.setCurrentModule(module.module)
            sectionContext?.let { startModuleScreen(it, module, listener) }
        }
    }

    /**
     * Opens [module]'s screen and hears its result on the screen's bus. Face match's liveness flag is
     * not in this build: that module only becomes the repository's current module. The ID capture's
     * results go through [StartNewIdScanCallback] until the scan completes.
     */
    private fun startModuleScreen(context: Context, module: BaseModule, listener: OnboardingListener) {
        when (module) {
            is IdScan -> {
                moduleCompositeDisposable.add(
                    ModuleResultsBus.observeResults().takeUntil { it is IdScanCompleted }
                        .subscribe(StartNewIdScanCallback(listener, this, module)::invoke)
                )
                context.startActivity(Intent(context, IdCaptureActivity::class.java))
            }
            is SelfieScan -> {
                onModuleResult(selfieScanBus, listener, listener::onSelfieScanCompleted)
                context.startActivity(Intent(context, SelfieActivity::class.java))
            }
            is ProcessId -> {
                onModuleResult(idProcessBus, listener)
                context.startActivity(Intent(context, ProcessIdActivity::class.java))
            }
            is QES -> {
                onModuleResult(qesBus, listener)
                QESActivity.start(context, !module.getDownloadDocument())
            }
            is UserConsent -> {
                onModuleResult(userConsentBus, listener)
                UserConsentActivity.start(context, module)
            }
            is Conference -> {
                onModuleResult(videoConferenceBus, listener)
                context.startActivity(Intent(context, VideoConferenceActivity::class.java))
            }
            is CombinedConsent -> {
                onModuleResult(combinedConsentBus, listener)
                CombinedConsentActivity.start(context, module)
            }
            is NfcScan -> {
                // The chip's first screen as the OCR check routes on: the check itself, the symbol, then the reading.
                onModuleResult(nfcScanBus, listener, listener::onNfcScanCompleted)
                incodeWelcomeRepositoryComponent.incodeRepository.persistShowNfcSymbolConfirmationScreen(module.showNfcSymbolConfirmationScreen)
                val firstScreen = when {
                    module.showInitialDataConfirmationScreen -> EditOcrActivity::class.java
                    module.showNfcSymbolConfirmationScreen -> NfcSymbolConfirmationActivity::class.java
                    NfcAdapter.getDefaultAdapter(context) == null -> NoNfcHardwareActivity::class.java
                    else -> NfcScanningActivity::class.java
                }
                context.startActivity(Intent(context, firstScreen))
            }
            is DocumentScan -> module.documentType?.let {
                TutorialDocumentScanActivity.start(context, ValidationActivity::class.java, it)
            }
            else -> Unit
        }
    }

    /**
     * The running module's result: a success is handed to [onCompleted] (the listener's own call for
     * the module, where it has one) and goes on to the next module; an error or a cancel is reported
     * to the section's [listener]. Either way the module's subscription ends first.
     */
    private fun <R : BaseResult> onModuleResult(
        bus: PublishSubject<R>,
        listener: OnboardingListener,
        onCompleted: (R) -> Unit = {},
    ) {
        moduleCompositeDisposable.add(bus.subscribe { result ->
            when (result.resultCode) {
                ResultCode.SUCCESS -> {
                    moduleCompositeDisposable.clear()
                    onCompleted(result)
                    advanceToNextModule()
                }
                ResultCode.ERROR -> {
                    moduleCompositeDisposable.clear()
                    listener.onError(getResultError(result))
                }
                ResultCode.USER_CANCELLED -> {
                    moduleCompositeDisposable.clear()
                    listener.onUserCancelled()
                }
                else -> Unit
            }
        })
    }

    /** Records a capture step's screen and uploads the video once the step ends. */
    internal val screenRecordingManager by lazy { ScreenRecordingManager(application, incodeWelcomeRepository) }

    /** The phone's motion tracking during a capture; no file starts one, so there is none. */
    var movementDetector: MovementDetector? = null

    /**
     * Start and stop a capture step's screen recording and frame stream where the module asks for
     * them. Both run through stand-ins here (ScreenRecordingInitializer, OpenTokBinder) that never
     * start, so there is nothing to start or stop.
     */
    fun startRecordingAndStreamingIfNeeded(idScan: IdScan, recordModule: RecordModule, streamFramesModule: StreamFramesModule) = Unit

    fun stopRecordingAndStreamingIfNeeded(idScan: IdScan, streamFramesModule: StreamFramesModule) = Unit

    /** The device stats a capture's result carries: no motion tracking runs, so its status is unclear. */
    fun handleDeviceStats(): DeviceStats = DeviceStats()

    /** The server's flow configuration for the session (its device and media checks), as it came. */
    var serverConfiguration: ResponseFlowConfiguration? = null
        private set

    fun setServerConfiguration(configuration: ResponseFlowConfiguration) {
        serverConfiguration = configuration
    }

    /** A section's setup failed: the running section ends, so no module reports to it after the error. */
    internal fun onSetupOnboardingError(error: Throwable) = clearStoredOnboardingState()

    /** The subscriptions of the running module, dropped once the module ends. */
    val moduleCompositeDisposable = CompositeDisposable()

    /** The subscriptions of an ID validation run through the older ID calls, dropped once it reports. */
    val compositeDisposableOldIdApi = CompositeDisposable()

    /** What a module that ended without success reports: its own error, else the SDK's generic one. */
    fun getResultError(result: BaseResult): Throwable = result.error ?: IncodeGenericError()

    /** The repository of this instance's graph. */
    val incodeWelcomeRepository: IncodeWelcomeRepository
        get() = incodeWelcomeRepositoryComponent.incodeRepository

    /** Ends a capture step's frame stream: no step opens one in this build (OpenTokBinder is a stand-in). */
    fun disconnectOpenTokSession(streamFramesModule: StreamFramesModule) = Unit

    /** Whether the user gave the biometric consent in this session. */
    var biometricConsentGiven = false

    /** Whether the session needs the user's biometric consent once the ID's front is read; the app sets none. */
    var isBiometricConsentMandatory = false

    fun shouldAskForBiometricConsent(): Boolean = isBiometricConsentMandatory && !biometricConsentGiven

    /**
     * Fetches the session's biometric consent and shows it; the user's answer, on [biometricConsentBus],
     * goes on with the ID scan (see [StartBiometricConsentLambda]).
     */
    fun startBiometricConsent(
        context: Context, interviewId: String, listener: OnboardingListener, flowConfig: FlowConfig,
        idScan: IdScan?, idScanListener: IdScanListener, idScanResult: IdScanResult
    ) {
        moduleCompositeDisposable.add(biometricConsentBus.subscribe(
            StartBiometricConsentLambda(this, idScan, context, interviewId, idScanListener, idScanResult, listener, flowConfig)
        ))
        moduleCompositeDisposable.add(incodeWelcomeRepository.fetchBiometricConsent(interviewId)
            .subscribe({ BiometricConsentActivity.start(context, it) }, listener::onError))
    }

    /**
     * After the ID's front: where the scan takes the front alone, or the ID has no back, the section goes on
     * to its next module; otherwise the capture screen goes on to the back itself, and [listener] hears it.
     */
    fun advanceToNextStepAfterFrontIdCompleted(
        context: Context, interviewId: String, idScan: IdScan, listener: IdScanListener, result: IdScanResult
    ) {
        if (idScan.scanStep == IdScan.ScanStep.FRONT || result.skipBackIdCapture || result.actualIdType.isSingleSided) {
            advanceToNextModule()
        }
    }

    /** Shows the session's fetched biometric consent on its screen, in the running section. */
    fun setBiometricConsentContent(consent: ResponseConsent) {
        sectionContext?.let { BiometricConsentActivity.start(it, consent) }
    }

    /**
     * In a section run from the server's workflow: the server takes the workflow on to its next node,
     * whose module runs next in the section; a node that maps to no module lets the section go on.
     */
    fun advanceToNextModuleInWorkflow() {
        moduleCompositeDisposable.add(incodeWelcomeRepository.processWorkflowNode().subscribe(
            IncodeWelcomeProcessWorkflowNode1 { node ->
                WorkflowMapper.createModule(node)?.let {
                    sectionModules = sectionModules.take(sectionIndex + 1) + it + sectionModules.drop(sectionIndex + 1)
                }
                advanceToNextModule()
            }::invoke,
            IncodeWelcomeProcessWorkflowNode2::invoke
        ))
    }

    /**
     * The end-to-end encryption's key exchange: the request for the server's key, which the
     * [com.telrofen.welcome_sdk.commons.httpinterceptors.E2EEInterceptor] turns into the handshake.
     */
    fun setupE2eeEncryption(): Observable<out Any> = incodeWelcomeRepository.getPublicKeyE2EE().toObservable()

    /** Runs [flowConfig]'s modules from the first, reported to [listener]. */
    fun startFirstModule(context: Context, listener: OnboardingListener, flowConfig: FlowConfig) =
        handleModules(context, flowConfig, listener)

    /** The running call that finishes the onboarding on the server; none runs in this build. */
    var finishOnboardingDisposable: Disposable? = null

    /** Whether the last section ended on an unsafe device environment. */
    val unsafeEnvironmentDetected = AtomicBoolean(false)

    /** The subscriptions to the running section's events, dropped once it fails or is cancelled. */
    val compositeDisposableEvents = CompositeDisposable()

    /** Takes the transition screen's loader down. */
    fun hideTransitionLoader() = TransitionScreenState.setState(TransitionScreenState.TransitionState())

    /** Stops following the SDK's screens: no file starts following them, so there is nothing to stop. */
    fun stopActivityStackTracking() = Unit

    /** Forgets the ended section, so that no module reports to it any more. */
    fun clearStoredOnboardingState() {
        sectionListener = null
        sectionContext = null
    }

    /** Deletes what the SDK stored of the user on this device. */
    fun deleteUserLocalData() = incodeWelcomeRepository.clearLocalData()

    /** Fetches the flows of the session's organisation; [listener] hears them or the error. */
    fun fetchAllFlows(listener: FetchFlowsListener) {
        val repository = incodeWelcomeRepositoryComponent.incodeRepository
        repository.fetchAllFlows(repository.token).subscribe(FetchAllFlowsHandler(listener), FetchAllFlowsCallback(listener))
    }

    /** Fetches the regions the server serves; [listener] hears them or the error. */
    fun fetchRegions(listener: FetchRegionsListener) {
        incodeWelcomeRepositoryComponent.incodeRepository.fetchRegions()
            .subscribe(FetchRegionsHandler(listener), FetchRegionsErrorHandler(listener))
    }

    /** Deletes the user [customerUUID] on the server; [listener] hears whether it was done. */
    fun deleteUser(customerUUID: String, listener: DeleteUserListener) {
        incodeWelcomeRepositoryComponent.incodeRepository.deleteUser(customerUUID)
            .subscribe(DeleteUserListenerCallback(listener), DeleteUserErrorHandler(listener))
    }

    /** Fetches the flow [flowToken] of the session's organisation; [listener] hears it or the error. */
    fun fetchFlow(flowToken: String, listener: FetchFlowListener) {
        val repository = incodeWelcomeRepositoryComponent.incodeRepository
        repository.fetchFlow(repository.token, flowToken).subscribe(FetchFlowCallback(listener), FetchFlowErrorHandler(listener))
    }

    /** Fetches the indexes of the session's flow; [listener] hears them or the error. */
    fun fetchFlowIndexes(listener: FetchFlowIndexesListener) {
        incodeWelcomeRepositoryComponent.incodeRepository.fetchFlowIndexes()
            .subscribe(FetchFlowIndexesHandler(listener), FetchFlowIndexesErrorHandler(listener))
    }

    /** Keeps the server's feature switches for the SDK's screens. */
    fun setFeatureConfig(featureConfig: Map<String, Boolean>) = internalConfig.setFeatureConfig(featureConfig)

    /** Has the server process the scanned ID of the session (of [interviewId] when given). */
    fun processId(interviewId: String?, shouldCrop: Boolean?, listener: IdProcessListener) {
        val repository = incodeWelcomeRepositoryComponent.incodeRepository
        interviewId?.let(repository::setInterviewId)
        repository.processId(shouldCrop == true)
            .subscribe({ listener.onIdProcessed(it.first!!) }, listener::onError)
    }

    /** Matches the session's selfie against its ID's face (of [interviewId] when given). */
    fun faceMatch(interviewId: String?, matchType: FaceMatch.MatchType, save: Boolean?, listener: FaceMatchListener) {
        val repository = incodeWelcomeRepositoryComponent.incodeRepository
        interviewId?.let(repository::setInterviewId)
        repository.processFace(matchType, save == true)
            .subscribe({ listener.onFaceMatchCompleted(it.matchFace(listOf(IdCategory.FIRST), matchType)) }, listener::onError)
    }

    /**
     * Logs the selfie's face in against [selfieScan]'s customer, through the selfie module: the
     * selfie screen opens, and its result on [selfieScanBus] goes to [listener].
     */
    fun startFaceLogin(context: Context, selfieScan: SelfieScan, listener: SelfieScanListener) {
        val repository = incodeWelcomeRepositoryComponent.incodeRepository
        internalConfig.selfieMode = SelfieScan.Mode.LOGIN
        selfieScan.customerUUID?.let(repository::setCustomerUUID)
        repository.setCurrentModule(selfieScan.module)
        val onResult = IncodeWelcomePrivateStartSelfieScan1(this, listener)
        val onError = IncodeWelcomePrivateStartSelfieScan2(this, listener)
        moduleCompositeDisposable.add(selfieScanBus.subscribe({ onResult(it) }, { onError(it) }))
        context.startActivity(Intent(context, SelfieActivity::class.java))
    }

    /** What the SDK holds for its screens: the style overrides its views apply. */
    @Keep
    class InternalConfig(val themeConfiguration: ThemeConfiguration = ThemeConfiguration()) {

        /** The video-conference queue the ID's processing goes to. */
        @JvmField
        var queueName: String? = null

        /** Whether the intro screen lets the user go on before checking every statement. */
        var isIntroAllowContinueWithoutConsent = false

        /** Whether the document-scan tutorial waits a moment before it offers to go on. */
        var isWaitForDocumentScanTutorials = false

        /** What the running selfie is taken for; a face login sets [SelfieScan.Mode.LOGIN]. */
        var selfieMode: SelfieScan.Mode? = null

        /** The least selfie brightness the selfie checks ask for; 0 leaves brightness unchecked. */
        var brightnessThreshold = 0f

        /** The spoof score above which the selfie's on-device liveness fails (no file sets it). */
        var spoofThreshold = 0f

        /** The least recognition confidence an on-device face login accepts (no file sets it). */
        var recognitionThreshold = 0f

        /** Whether each face login is logged to the server's liveness stats (no file sets it). */
        var isLogAuthenticationEnabled = false

        /** The ID capture's age-assurance screens (no file sets it). */
        var isAgeAssuranceUXEnabled = false

        /** Whether the ID capture needs its recording, so a refused microphone ends it (no file sets it). */
        var isRecordingMandatory = false

        /** Whether the ID capture tests the camera for an injected feed (zoom and exposure; no file sets it). */
        var isIdealEnvironmentTestEnabled = false

        /** How long the ID capture's environment test waits after a zoom or exposure change, in ms. */
        var zoomOperationDelayMs = 500L
        var exposureOperationDelayMs = 500L

        /** The server's feature switches, by name; no screen in this build reads one yet. */
        private var featureConfig: Map<String, Boolean> = emptyMap()

        fun setFeatureConfig(featureConfig: Map<String, Boolean>) {
            this.featureConfig = featureConfig
        }

        /** Style resources that replace the SDK's own, per kind of view; -1 keeps the SDK's style. */
        @Keep
        class ThemeConfiguration(
            val headline1Style: Int = -1,
            val headline2Style: Int = -1,
            val headline3Style: Int = -1,
            val headline4Style: Int = -1,
            val bodyBigStyle: Int = -1,
            val bodyLeadStyle: Int = -1,
            val bodyQuoteStyle: Int = -1,
            val bodyLongTextStyle: Int = -1,
            val labelBigStyle: Int = -1,
            val labelSmallStyle: Int = -1,
            val bottomSheetItemStyle: Int = -1,
            val scanFeedbackTextBigStyle: Int = -1,
            val scanFeedbackTextSmallStyle: Int = -1,
            val manualCaptureInstructionsTextStyle: Int = -1,
            val countdownAnimationTextStyle: Int = -1,
            val countdownAnimationBackgroundStyle: Int = -1,
            val buttonPrimaryBigStyle: Int = -1,
            val buttonPrimaryBigAltStyle: Int = -1,
            val buttonPrimaryMediumStyle: Int = -1,
            val buttonPrimarySmallStyle: Int = -1,
            val buttonSecondaryBigStyle: Int = -1,
            val buttonSecondaryMediumStyle: Int = -1,
            val buttonSecondarySmallStyle: Int = -1,
            val buttonTextBigStyle: Int = -1,
            val buttonTextMediumStyle: Int = -1,
            val buttonTextSmallStyle: Int = -1,
            val buttonNeedHelpStyle: Int = -1,
            val buttonNeedHelpManualCaptureStyle: Int = -1,
            val inputSpecialStyle: Int = -1,
            val inputBigStyle: Int = -1,
            val inputSmallStyle: Int = -1,
            val inputEditTextStyle: Int = -1,
            val inputEditTextErrorStyle: Int = -1,
            val inputSpinnerStyle: Int = -1,
            val spinnerStyle: Int = -1,
            val dividerStyle: Int = -1,
        )
    }

    /** How the ID's results are fetched once processed. */
    @Keep
    enum class IDResultsFetchMode {
        ACCURATE,
    }

    /** An address as the device's geocoder gives it. */
    @Keep
    data class AddressFields(
        val street: String?,
        val neighborhood: String?,
        val postalCode: String?,
        val city: String?,
        val state: String?,
        val countryName: String?,
    )

    /** What an onboarding section reports while it runs, module by module. */
    @Keep
    interface OnboardingListener : BaseListener {

        fun onOnboardingSectionCompleted(flowTag: String)

        fun onIdFrontCompleted(idScanResult: IdScanResult)

        fun onIdBackCompleted(idScanResult: IdScanResult)

        fun onSelfieScanCompleted(selfieScanResult: SelfieScanResult)

        fun onNfcScanCompleted(nfcScanResult: NfcScanResult)

        /** A document's capture has been checked; a listener that takes no documents ignores it. */
        fun onDocumentValidationCompleted(documentType: DocumentType, result: DocumentValidationResult) {}

        /** Both sides of the ID and their OCR data, once the ID is processed; a listener that doesn't ask ignores it. */
        fun onIdValidationCompleted(idValidationResult: IdValidationResult) {}
    }

    /** Hears the flow that the SDK fetched by its id. */
    @Keep
    interface FetchFlowListener {
        fun onFlowFetched(flow: Flow)

        fun onError(error: Throwable)
    }

    /** Hears the indexes of the session's flow that the SDK fetched. */
    @Keep
    interface FetchFlowIndexesListener {
        fun onFlowIndexesFetched(flowIndexes: List<FlowIndexItem>)

        fun onError(error: Throwable)
    }

    /** Hears the flows that the SDK fetched for the app. */
    @Keep
    interface FetchFlowsListener {
        fun onFlowsFetched(flows: List<Flow>)

        fun onError(error: Throwable)
    }

    /** Hears whether the user's data was deleted on the server. */
    @Keep
    interface DeleteUserListener {
        fun onSuccess()

        fun onError(error: DeleteUserError)
    }

    /** Why a user's deletion failed: the server refused the token, or failed otherwise. */
    @Keep
    enum class DeleteUserError {
        SERVER_ERROR,
        UNAUTHORIZED_TOKEN,
    }

    /** The TLS setup of the SDK's clients when an app gives its own. */
    @Keep
    class SSLConfig(
        @JvmField val sslSocketFactory: SSLSocketFactory,
        @JvmField val trustManager: X509TrustManager,
        @JvmField val connectionSpecs: List<ConnectionSpec>,
    )

    /** Told when a connection of the SDK fails its SSL pinning. */
    @Keep
    interface SSLPinningFailedListener {
        fun onSSLPinningFailed()
    }

    /** The user's answer to the screen-capture prompt: its result code and data, handed to the recorder. */
    class RecordingPermissionData(val data: Intent?, val resultCode: Int)

    /** Told whether the SDK's client id was verified. */
    @Keep
    interface VerifyListener {
        fun onVerified()

        fun onError(error: Throwable)
    }

    @Keep
    class Builder(internal val application: Application, internal val apiUrl: String) {
        internal var crashReportingEnabled = true
        internal var loggingEnabled = true
        internal var sslPinningEnabled = true
        internal var unsecuredApiPinned = false

        fun setCrashReportingEnabled(enabled: Boolean) = apply { crashReportingEnabled = enabled }

        fun setLoggingEnabled(enabled: Boolean) = apply { loggingEnabled = enabled }

        /** Whether the secured API's connections are pinned, and whether the unsecured API's are too. */
        fun configureSSLPinning(enabled: Boolean, unsecuredApiPinned: Boolean) = apply {
            sslPinningEnabled = enabled
            this.unsecuredApiPinned = unsecuredApiPinned
        }

        /** Builds the SDK and makes it the process's instance. */
        fun build(): IncodeWelcome = IncodeWelcome(this).also { current = it }
    }

    companion object {
        @Volatile
        private var current: IncodeWelcome? = null

        /** The same as [getInstance], for callers that read it as a property. */
        val instance: IncodeWelcome
            @JvmName("instance") get() = getInstance()

        @JvmStatic
        fun getInstance(): IncodeWelcome =
            current ?: throw IllegalStateException("IncodeWelcome is not built; call IncodeWelcome.Builder.build() first")

        @JvmStatic
        fun isInitialized(): Boolean = current != null

        /** The screen-capture permission the user gave; none before it is asked or once a recording reset it. */
        @JvmStatic
        var recordingPermissionData: RecordingPermissionData? = null
    }
}
