/*
 * Serves MFA activities through MfaService: for each activity kind, a get call reads its details
 * and a fetch call approves or declines it. Approval generates a fresh challenge for the
 * notification's action and turns the result into a challenge id. ConfirmationCodeBuilder then
 * builds an MfaConfirmationDto, which is sent with the notification's activity id and the token, a
 * null token becoming an empty string. Declining sends that challenge id in an MfaDecliningDto
 * instead. Pending actions are fetched, mapped and cached under "pendingActions", an entry
 * removeActivity later edits. Several payment flows also load authorisations and task details,
 * keeping the base result when task loading fails.
 */
package app.mfa.repository

import android.content.Context
import analytics2.AnalyticsTracker
import app.account2.AccountRepository
import app.payment.PaymentRepository
import app.payment2.ClusterRequest
import app.payment2.KeyValueStore
import app.payment2.SchedulerSource
import app.payto.mandate.PaymentMandateSource
import app.useraccount.UserAccountRepository
import au.com.valrevan.repository.mfa.model.BrowserRegisterRequestDetails
import au.com.valrevan.repository.mfa.model.CloseAccountDetails
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.MfaVrrSubmit
import au.com.valrevan.repository.payto.model.PaymentMandate
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion
import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto
import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.card.model.MfaCardSetPinDetailsDto
import com.valrevan.service.api.card.model.MfaCardActivateDetailsDto
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.Status
import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.WeakTypedTasksWrapper
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAccountIncomeRedirectionDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAipDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoEsiDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionPartialRolloverDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperRolloverDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperWithdrawalDto
import com.valrevan.service.api.mfa.model.cdr.MfaCdrLoginDetailsDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsDto
import com.valrevan.service.api.mfa.model.esi.MfaEsiDto
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayDto
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaBbPaymentFilesWrapper
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationRequestPayload
import com.valrevan.service.api.twofa.model.SecretQAndADto
import android.provider.Settings
import com.valrevan.service.api.npp.model.NppAccountDto
import com.valrevan.service.api.payee.model.BbPayeeDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto
import com.valrevan.service.api.user.model.ChangePasswordMfaDetailsDto
import com.valrevan.service.api.user.model.UcdDto
import eligibility.EligibilityRepository
import mfa.mapper.BrowserRegisterRequestMapper
import time.TimeSource
import au.com.valrevan.repository.mfa.model.JaldaLixActionsModel
import app.cache.Cache
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.MfaDecliningDto
import com.valrevan.service.api.mfa.model.TaskDto
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import app.payment2.AppException
import app.rx.justSingle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.TimeUnit

/**
 * Every remote call goes through MfaService. The cache holds the pending-actions model, and
 * payToRepository, vrrRepository and accountsRepository add data to some results. The context
 * supplies the device name for device verification. Helper objects such as ConfirmationCodeBuilder
 * and the task loaders are given this instance itself.
 */
class MfaRepositoryImpl(
    private val mfaService: MfaService,
    private val requestScheduler: SchedulerSource,
    private val cache: Cache,
    private val clusterRequest: ClusterRequest,
    private val zaldeLiaRepository: OtpSource,
    private val userAccountRepository: UserAccountRepository,
    private val accountsRepository: AccountRepository,
    private val payToRepository: PaymentMandateSource,
    private val vrrRepository: EligibilityRepository,
    private val paymentTimingRepository: PaymentRepository,
    private val kronosRepository: TimeSource,
    private val remoteConfigProvider: KeyValueStore,
    private val context: Context,
    private val analytics: AnalyticsTracker
) : MfaApi {

    /**
     * Internal accessors that let code in the same module read two private dependencies of a given
     * instance without making them visible on the class.
     */
    companion object {
        internal fun userAccountRepositoryOf(repository: MfaRepositoryImpl): UserAccountRepository =
            repository.userAccountRepository

        internal fun zaldeLiaRepositoryOf(repository: MfaRepositoryImpl): OtpSource = repository.zaldeLiaRepository
    }

    /**
     * A challenge type with the priority that the user's preferences give it, and the preference's
     * id where one was given.
     */
    data class PrioritisedChallengeType(
        val priority: Int,
        val challengeType: MfaService.ChallengeType,
        val id: String? = null
    )

    /**
     * Hands out the MfaService this instance calls; because it is internal, only code within the
     * module can reach it.
     */
    internal fun mfaServiceOf(): MfaService = mfaService

    /**
     * Each subscription gives one JaldaLixActionsModel. A null key fails at once with AppException
     * and makes no service call. Otherwise each returned action is converted with the key, actions
     * that convert to null are dropped, and a null list gives an empty model. The outcome is
     * written to the cache under "pendingActions", a failure as a model holding the throwable. The
     * error still reaches the subscriber, because doOnError does not consume it.
     */
    fun pendingActions(key: String?): Observable<JaldaLixActionsModel> =
        key
            ?.let {
                // For example, three returned actions where one converts to null give a model of
                // two, and that model replaces whatever the cache held before.
                mfaService.getPendingActions()
                    .map { actionsDto ->
                        JaldaLixActionsModel(
                            actionsDto.list
                                ?.mapNotNull { it.toJaldaLixAction(key) }
                                ?: emptyList()
                        )
                    }
                    .doOnSuccess { cache.put("pendingActions", it) }
                    .doOnError { cache.put("pendingActions", JaldaLixActionsModel(throwable = it)) }
                    .toObservable()
            } ?: Observable.error<JaldaLixActionsModel>(AppException("mac null"))

    /**
     * Same flow as pendingActions, but against the V2 endpoint and with toJaldaLixActionV2. Both
     * write the same cache key, so whichever finishes last decides what removeActivity and other
     * cache readers see.
     */
    fun pendingActionsV2(key: String?): Observable<JaldaLixActionsModel> =
        key?.let {
            mfaService.getPendingActionsV2()
                .map { actionsDto ->
                    JaldaLixActionsModel(
                        actionsDto.list
                            ?.mapNotNull { it.toJaldaLixActionV2(key) }
                            ?: emptyList()
                    )
                }
                .doOnSuccess { cache.put("pendingActions", it) }
                .doOnError { cache.put("pendingActions", JaldaLixActionsModel(throwable = it)) }
                .toObservable()
        } ?: Observable.error<JaldaLixActionsModel>(AppException("mac null"))

    /**
     * The caller's extension-function argument picks which MfaService endpoint confirms. A
     * successful response is held for delayMillis on RxJava's computation scheduler; Single.delay
     * does not hold back errors by default. When idExtractor then yields an id, the CONFIRMED
     * tasks are loaded and passed to loader. Loader returns nothing, so it can only change the
     * response in place. A null id skips the lookup. Errors from the task request or from inside
     * loader give back the original response, so only the confirm call can fail this Single.
     */
    fun confirmPushNotification(
            mfaConfirmationDto: MfaConfirmationDto,
            confirmPushNotifications: MfaService.(MfaConfirmationDto) -> Single<MfaActivityDetailsWithResponseDto<*, *>>,
            delayMillis: Long,
            idExtractor: (MfaActivityDetailsWithResponseDto<*, *>) -> String?,
            loader: (MfaActivityDetailsWithResponseDto<*, *>, List<TaskDto>) -> Unit
    ): Single<MfaActivityDetailsWithResponseDto<*, *>> = mfaService
            .confirmPushNotifications(mfaConfirmationDto)
            .delay(delayMillis, TimeUnit.MILLISECONDS)
            .flatMap { requestAndResponse ->
                idExtractor(requestAndResponse)?.let { activityDetails ->
                    mfaService.getTaskDetails(activityDetails, MfaService.GetTasksAtEvent.CONFIRMED)
                            .map { taskDetailsDto ->
                                taskDetailsDto.data
                                        ?.let { taskDetails -> loader.invoke(requestAndResponse, taskDetails) }

                                // The same response object is returned even when data is null and
                                // loader was never called.
                                requestAndResponse
                            }
                            .onErrorReturnItem(requestAndResponse)
                } ?: Single.just(requestAndResponse)

            }

    /**
     * Mirror of confirmPushNotification for declining: the challenge id is wrapped in an
     * MfaDecliningDto, and tasks are read at the DECLINED event. The delay, the null-id shortcut
     * and the fallback to the unaltered response on task failure work the same way.
     */
    fun declinePushNotification(
            challengeId: String,
            declinePushNotifications: MfaService.(MfaDecliningDto) -> Single<MfaActivityDetailsWithResponseDto<*, *>>,
            delayMillis: Long,
            idExtractor: (MfaActivityDetailsWithResponseDto<*, *>) -> String?,
            loader: (MfaActivityDetailsWithResponseDto<*, *>, List<TaskDto>) -> Unit
    ): Single<MfaActivityDetailsWithResponseDto<*, *>> = mfaService
            .declinePushNotifications(MfaDecliningDto(challengeId))
            .delay(delayMillis, TimeUnit.MILLISECONDS)
            .flatMap { requestAndResponse ->
                idExtractor(requestAndResponse)?.let { activityDetails ->
                    mfaService.getTaskDetails(activityDetails, MfaService.GetTasksAtEvent.DECLINED)
                            .map { taskDetailsDto ->
                                taskDetailsDto.data
                                        ?.let { taskDetails -> loader.invoke(requestAndResponse, taskDetails) }

                                // Returning this same instance means any changes loader made are
                                // what the caller receives.
                                requestAndResponse
                            }
                            .onErrorReturnItem(requestAndResponse)

                } ?: Single.just(requestAndResponse)

            }

    /** The id of a newly generated challenge of the notification's action. */
    private fun challengeIdOf(notification: IdentifyMfaNotification, resolver: (MfaChallenge) -> SingleSource<out String>): Single<String> =
        challengeTypeFor(notification.action).let { type ->
            mfaService.generateChallenge(notification.activityId, type, null)
                .flatMap(ChallengeResultMapper(type)::invoke)
                .flatMap(resolver::invoke)
        }

    /** Approves the notification's activity: a new challenge, answered by the code that ConfirmationCodeBuilder finds. */
    private fun <T> confirm(
        notification: IdentifyMfaNotification,
        token: String?,
        call: MfaService.(String, MfaConfirmationDto, String) -> Single<T>
    ): Single<T> = challengeIdOf(notification, ConfirmChallengeIdResolver)
        .flatMap(ConfirmationCodeBuilder(notification, this)::invoke)
        .flatMap { mfaService.call(notification.activityId, it, token.orEmpty()) }

    /** Declines the notification's activity under a new challenge. */
    private fun <T> decline(notification: IdentifyMfaNotification, call: MfaService.(String, MfaDecliningDto) -> Single<T>): Single<T> =
        challengeIdOf(notification, DeclineChallengeIdResolver)
            .flatMap { mfaService.call(notification.activityId, MfaDecliningDto(it)) }

    /**
     * The device name comes from the global DEVICE_NAME setting, with Build.MODEL used when that
     * is null. Null questions stay null rather than becoming an empty list, and each given
     * question is sent as its question and answer pair. The service response is discarded, so the
     * Completable only reports success or failure.
     */
    override fun getDeviceVerificationActivityId(activityId: String, appName: String, questions: List<TwoFaQuestion>?): Completable =
        mfaService.getDeviceVerificationActivityId(
            activityId,
            Settings.Global.getString(context.contentResolver, Settings.Global.DEVICE_NAME) ?: android.os.Build.MODEL,
            appName,
            questions?.map { SecretQAndADto(it.question, it.answer) }
        ).ignoreElement()

    /**
     * Plain pass-through: no challenge is generated here, unlike in the fetch counterpart below.
     */
    override fun getPaymentActivityDetails(activityId: String) = mfaService.getMfaPaymentDetails(activityId)

    /**
     * The second parameter is forwarded as confirm's token, not used as an activity id; confirm
     * sends notification.activityId to the service. Every fetch method here that takes an
     * activityId argument works this way.
     */
    override fun fetchPaymentActivity(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaPayment)

    override fun getSecurityPreferenceDetails(activityId: String) = mfaService.getMfaSecurityPreferenceUpdate(activityId)

    override fun fetchSecurityPreference(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaSecurityPreferenceUpdate)

    /**
     * Two requests run in sequence: the mandate activity, then the mandate itself, looked up by
     * the request id in that activity's payload. The id is an empty string when any link in that
     * chain is null. MandateResultMapper combines the mandate with the first result, and a failure
     * of either request fails the whole Single.
     */
    override fun getPaymentMandateDetails(activityId: String): Single<MfaDetailsResult<PaymentMandate>> =
        mfaService.getMfaPaymentMandateAuthoriseDetails(activityId).flatMap { result ->
            payToRepository.getPaymentMandate(result.data.data?.request?.id.orEmpty(), true).map(MandateResultMapper(result))
        }

    /**
     * Declines first, then reloads the mandate named in the decline response, so the caller
     * receives the mandate as it stands after the decline.
     */
    override fun fetchPaymentMandate(notification: IdentifyMfaNotification): Single<PaymentMandate> =
        decline(notification, MfaService::declineMfaPaymentMandateAuthorise)
            .flatMap { payToRepository.getPaymentMandate(it.request?.id.orEmpty(), true) }

    /**
     * Approving counterpart of fetchPaymentMandate; here the mandate id is read from the confirm
     * response's data rather than from its top level.
     */
    override fun fetchPaymentMandateForAccount(notification: IdentifyMfaNotification, activityId: String?): Single<PaymentMandate> =
        confirm(notification, activityId, MfaService::confirmMfaPaymentMandateAuthorise)
            .flatMap { payToRepository.getPaymentMandate(it.data?.request?.id.orEmpty(), true) }

    /**
     * Reads the payment, then its authorisations, and combines them in
     * SinglePaymentAuthorisationMapper. SinglePaymentTaskDetailsFetcher, given this repository and
     * the activity id, continues from there. Nothing here recovers from an authorisations failure,
     * so that failure fails the result.
     */
    override fun getBbSinglePaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbSinglePaymentDto>> =
        mfaService.getMfaBbPaymentDetails(activityId).flatMap { result ->
            mfaService.getAuthorisations(activityId).map(SinglePaymentAuthorisationMapper(result))
                .flatMap(SinglePaymentTaskDetailsFetcher(this, activityId)::invoke)
        }

    /**
     * Declines, then attaches the DECLINED tasks through loadDeclinedTasks; the decline result is
     * kept even if the task lookup fails.
     */
    override fun fetchBbSinglePayment(notification: IdentifyMfaNotification): Single<MfaBbSinglePaymentDto> =
        loadDeclinedTasks(decline(notification, MfaService::declineMfaBbPayment))

    /**
     * The approving path hands the confirm response to SinglePaymentTaskLoader with this
     * repository, instead of using loadDeclinedTasks.
     */
    override fun fetchBbSinglePaymentForAccount(notification: IdentifyMfaNotification, activityId: String?): Single<MfaBbSinglePaymentDto> =
        confirm(notification, activityId, MfaService::confirmMfaBbPayment).flatMap(SinglePaymentTaskLoader(this)::invoke)

    override fun getUcdDetails(activityId: String) = mfaService.getMfaUcd(activityId)

    override fun fetchUcd(notification: IdentifyMfaNotification, activityId: String?) = confirm(notification, activityId, MfaService::confirmMfaUcd)

    /**
     * Group payments use TaskDetailsLoader after declining and GroupPaymentTaskLoader after
     * confirming; each loader is given this repository.
     */
    override fun fetchBbGroupPayment(notification: IdentifyMfaNotification): Single<MfaBbGroupPaymentDto> =
        decline(notification, MfaService::declineMfaBbGroupPayment).flatMap(TaskDetailsLoader(this)::invoke)

    override fun fetchBbGroupPaymentForAccount(notification: IdentifyMfaNotification, activityId: String?): Single<MfaBbGroupPaymentDto> =
        confirm(notification, activityId, MfaService::confirmMfaBbGroupPayment).flatMap(GroupPaymentTaskLoader(this)::invoke)

    override fun fetchEsi(notification: IdentifyMfaNotification, activityId: String?) = confirm(notification, activityId, MfaService::confirmMfaEsiAuthorise)

    override fun getEsiDetails(activityId: String) = mfaService.getMfaEsiDetails(activityId)

    /**
     * Same three-step shape as getBbSinglePaymentDetails, using the group-payment mapper and
     * fetcher.
     */
    override fun getBbGroupPaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbGroupPaymentDto>> =
        mfaService.getMfaBbGroupPaymentDetails(activityId).flatMap { result ->
            mfaService.getAuthorisations(activityId).map(GroupPaymentAuthorisationMapper(result))
                .flatMap(GroupPaymentTaskDetailsFetcher(this, activityId)::invoke)
        }

    /**
     * File payments follow that shape too; getBbPaymentFile below reads a single file by its
     * reference.
     */
    override fun getBbFilePaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbFilePaymentDto>> =
        mfaService.getMfaBbFilePaymentDetails(activityId).flatMap { result ->
            mfaService.getAuthorisations(activityId).map(FilePaymentAuthorisationMapper(result))
                .flatMap(FilePaymentTaskDetailsFetcher(this, activityId)::invoke)
        }

    /**
     * Declined file payments continue into BpayFileDeclinedTasksLoader rather than the loader used
     * after confirming.
     */
    override fun fetchBbFilePayment(notification: IdentifyMfaNotification): Single<MfaBbFilePaymentDto> =
        decline(notification, MfaService::declineMfaBbFilePayment).flatMap(BpayFileDeclinedTasksLoader(this)::invoke)

    override fun fetchBbFilePaymentByReference(notification: IdentifyMfaNotification, activityId: String?): Single<MfaBbFilePaymentDto> =
        confirm(notification, activityId, MfaService::confirmMfaBbFilePayment).flatMap(FilePaymentTaskLoader(this)::invoke)

    /**
     * A null fileReference is passed through as it is.
     */
    override fun getBbPaymentFile(activityId: String, fileReference: String?) = mfaService.getBbPaymentFile(activityId, fileReference)

    override fun getAccountOpeningDetails(activityId: String) = mfaService.getMfaAccountOpeningDetails(activityId)

    override fun fetchAccountOpening(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaAccountOpening)

    /**
     * The same activity id fills both arguments of the term-deposit request.
     */
    override fun getTermDepositDetails(activityId: String) = mfaService.getMfaTermDepositAccountOpeningDetails(activityId, activityId)

    override fun fetchTermDeposit(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaTermDepositAccountOpening)

    override fun getOpeningAccountSubmittingDetails(activityId: String) = mfaService.getMfaOffsetAccountSubmittingDetails(activityId)

    override fun fetchOpeningAccountSubmitting(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaOffsetAccountSubmitting)

    override fun getApplicationSubmittingDetails(activityId: String) = mfaService.getMfaApplicationSubmittingDetails(activityId)

    override fun fetchApplicationSubmitting(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaApplicationSubmitting)

    override fun getCmaJointApprovalDetails(activityId: String) = mfaService.getMfaCmaJointApprovalDetails(activityId)

    override fun fetchCmaJointApproval(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaCmaJointApproval)

    override fun getPurchaseRequestDetails(activityId: String) = mfaService.getMfaEgiftCard(activityId)

    override fun fetchPurchaseRequest(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaEgiftCard)

    override fun getPayeeDetails(activityId: String) = mfaService.getMfaAddPayee(activityId)

    override fun fetchPayee(notification: IdentifyMfaNotification, activityId: String?) = confirm(notification, activityId, MfaService::confirmMfaAddPayee)

    override fun fetchPayeeForActivity(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaEditPayee)

    override fun getBbPayeeDetails(activityId: String) = mfaService.getMfaEditPayee(activityId)

    /**
     * Reads the activity status; acknowledgeNotification makes the same call and drops its result.
     */
    override fun getStatus(activityId: String) = mfaService.getStatus(activityId)

    /**
     * Declines the activity's challenge and maps the Completable to true when it completes. A
     * failed decline surfaces as an error, so the Single never emits false. isAuthorised below
     * does exactly the same.
     */
    override fun isVerified(notification: IdentifyMfaNotification): Single<Boolean> =
        decline(notification) { activityId, declining -> declineMfaChallenge(activityId, declining).toSingleDefault(true) }

    override fun isAuthorised(notification: IdentifyMfaNotification): Single<Boolean> =
        decline(notification) { activityId, declining -> declineMfaChallenge(activityId, declining).toSingleDefault(true) }

    /**
     * Edits only the cached pending-actions model, and runs when subscribed rather than when
     * called. If no model is cached, nothing happens. Every entry with the given activity id is
     * dropped, duplicates included, and copy keeps the model's other fields. An unknown id still
     * rewrites the cache with an unchanged list. Example: cached ids [a, b, a] with activityId a
     * leave [b].
     */
    override fun removeActivity(activityId: String): Completable = Completable.fromAction {
        cache.get(JaldaLixActionsModel::class.java, "pendingActions")?.let { model ->
            cache.put("pendingActions", model.copy(list = model.list.filterNot { it.activityId == activityId }))
        }
    }

    /**
     * ClientIdentityDetailsExtractor reduces the confirm response to its client identity payload.
     */
    override fun fetchClientIdentityVerification(notification: IdentifyMfaNotification, activityId: String?): Single<ClientIdentityVerificationDetailsDto> =
        confirm(notification, activityId, MfaService::confirmClientIdentityVerification).map(ClientIdentityDetailsExtractor)

    override fun getClientIdentityVerificationDetails(activityId: String): Single<MfaDetailsResult<ClientIdentityVerificationDetailsDto>> =
        mfaService.getClientIdentityVerificationDetails(activityId).map { mfaDetailsResult ->
            // The status is kept and only the payload is swapped for its request. A null request
            // throws AppException instead of giving an empty result.
            mfaDetailsResult.data.request?.let { MfaDetailsResult(mfaDetailsResult.status, it) }
                ?: throw AppException("Cannot find Client IdentityVerification Details")
        }

    override fun get3dsVerificationDetails(activityId: String) = mfaService.getMfa3dsPaymentVerificationDetails(activityId)

    override fun fetch3dsVerification(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfa3dsPaymentVerificationAuthorise)

    /**
     * Keeps the status and error list and replaces the payload with mapped browser-registration
     * details; a new mapper is created on each call.
     */
    override fun getBrowserRegisterDetails(activityId: String): Single<MfaDetailsResult<BrowserRegisterRequestDetails>> =
        mfaService.getMfaBrowserRegisterDetails(activityId).map {
            MfaDetailsResult(it.status, BrowserRegisterRequestMapper().toRequestDetails(it.data), errorListOrNull = it.errorList)
        }

    /**
     * The confirm response goes through the same mapper as the details call, so both paths give
     * the same model type.
     */
    override fun fetchBrowserRegister(notification: IdentifyMfaNotification, activityId: String?): Single<BrowserRegisterRequestDetails> =
        confirm(notification, activityId, MfaService::confirmMfaBrowserRegister).map(BrowserRegisterRequestMapper()::toRequestDetails)

    /**
     * After reading the submission, loads eligibility for the resource id in its request, an empty
     * string if that id is missing. Both are paired into MfaVrrSubmit, with the status and error
     * list kept. A failed eligibility request fails the whole result.
     */
    override fun getVrrSubmitDetails(activityId: String): Single<MfaDetailsResult<MfaVrrSubmit>> =
        mfaService.getMfaVrrSubmitDetails(activityId).flatMap { result ->
            vrrRepository.getEligibility(result.data.request?.data?.resourceId.orEmpty(), false)
                .map { MfaDetailsResult(result.status, MfaVrrSubmit(result.data, it), errorListOrNull = result.errorList) }
        }

    /**
     * Confirming variant: VrrSubmitMapper combines the confirm response with the eligibility
     * loaded for it.
     */
    override fun fetchVrrSubmit(notification: IdentifyMfaNotification, activityId: String?): Single<MfaVrrSubmit> =
        confirm(notification, activityId, MfaService::confirmMfaVrrSubmitAuthorise).flatMap { dto ->
            vrrRepository.getEligibility(dto.request?.data?.resourceId.orEmpty(), false).map(VrrSubmitMapper(dto))
        }

    override fun getDeactivateDevicesDetails(activityId: String) = mfaService.getMfaDeregisterDevice(activityId)

    override fun fetchDeactivateDevices(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmDeregisterDevice)

    override fun getVerifyDeviceDetails(activityId: String) = mfaService.getMfaVerifyDeviceDetails(activityId)

    override fun fetchVerifyDevice(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmVerifyDevice)

    override fun getVerifyDeviceV3Details(activityId: String) = mfaService.getMfaVerifyDeviceV3Details(activityId)

    override fun fetchVerifyDeviceV3(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmVerifyDeviceV3)

    /**
     * This and getAvailableChallengeTypes make the same service call. This one maps the result
     * with MfaPreferenceMapper into PrioritisedChallengeType entries; the other uses
     * PreferredChallengeTypesMapper and gives bare challenge types.
     */
    override fun getChallengeOptions(activityId: String): Single<List<PrioritisedChallengeType>> =
        mfaService.getAvailableChallengeTypes(activityId).map(MfaPreferenceMapper)

    override fun getAvailableChallengeTypes(activityId: String): Single<List<MfaService.ChallengeType>> =
        mfaService.getAvailableChallengeTypes(activityId).map(PreferredChallengeTypesMapper)

    /**
     * No challenge kind is rejected here; each becomes an MfaQuestionGroup. A challenge with
     * questions becomes a question group whose two counts both equal the number of questions, so 3
     * questions give 3 and 3. A plain challenge with an id gets 0 and 0. The when takes the first
     * matching branch, so the questions case is checked before the plain-id case.
     */
    override fun generateChallenge(activityId: String, challengeType: MfaService.ChallengeType, resend: Boolean?): Single<MfaQuestionGroup> =
        mfaService.generateChallenge(activityId, challengeType, resend)
            .flatMap(ChallengeResultMapper(challengeType)::invoke)
            .map { challenge ->
                when (challenge) {
                    is MfaChallenge.MfaQuestionGroupWithQuestions -> challenge.mfaQuestions.list.size.let {
                        MfaQuestionGroup.MfaQuestionGroupWithQuestions(challenge.mfaQuestions, challenge.challengeId, it, it)
                    }
                    is MfaChallenge.ChallengeWithId -> MfaQuestionGroup.BasicMfaQuestionGroup(challenge.challengeId, 0, 0)
                }
            }

    /**
     * Cancels the activity on the server, the same call as cancelActivity below; it does not touch
     * the pending-actions cache.
     */
    override fun removeChallenge(activityId: String): Completable = mfaService.cancelActivity(activityId)

    /**
     * Sends an already-built confirmation directly, without generating a challenge;
     * submitMboConfirmation is identical.
     */
    override fun submitConfirmation(activityId: String, confirmation: MfaConfirmationDto, status: String?): Completable =
        mfaService.confirmMfaChallenge(activityId, confirmation, status)

    override fun getChangePasswordDetails(activityId: String) = mfaService.getMfaChangePasswordDetails(activityId)

    override fun fetchChangePassword(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaChangePassword)

    override fun getRecoverPasswordDetails(activityId: String) = mfaService.getMfaForgotPasswordDetails(activityId)

    override fun fetchRecoverPassword(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmForgotPassword)

    /**
     * The adviser-online reads are plain pass-throughs, with no challenge and no cache involved.
     */
    override fun getAoEsi(activityId: String) = mfaService.getAoEsi(activityId)

    override fun getAoAip(activityId: String) = mfaService.getAoAip(activityId)

    override fun getAoSuperWithdrawal(activityId: String) = mfaService.getAoSuperWithdrawal(activityId)

    override fun getAoSuperRollover(activityId: String) = mfaService.getAoSuperRollover(activityId)

    override fun getAoAmendAnnualPensionDetails(activityId: String) = mfaService.getAoAmendAnnualPensionDetails(activityId)

    override fun getAoPensionPartialRollover(activityId: String) = mfaService.getAoPensionPartialRollover(activityId)

    override fun getAoPension(activityId: String) = mfaService.getAoPension(activityId)

    override fun getAoAccountIncomeRedirection(activityId: String) = mfaService.getAoAccountIncomeRedirection(activityId)

    /**
     * Bulk BPay details follow the same sequence as the single, group and file payment reads:
     * details, then authorisations, then the task fetcher.
     */
    override fun getBulkBPayDetails(activityId: String): Single<MfaDetailsResult<MfaBbBulkBPayDto>> =
        mfaService.getMfaBbBulkBPayDetails(activityId).flatMap { result ->
            mfaService.getAuthorisations(activityId).map(BulkBPayAuthorisationMapper(result))
                .flatMap(BulkBPayTaskDetailsFetcher(this, activityId)::invoke)
        }

    /**
     * Confirm and decline each continue into a bulk-specific task loader that is given this
     * repository.
     */
    override fun fetchBulkBPay(notification: IdentifyMfaNotification, activityId: String?): Single<MfaBbBulkBPayDto> =
        confirm(notification, activityId, MfaService::confirmMfaBbBulkBPay).flatMap(BulkBPayTaskLoader(this)::invoke)

    override fun fetchBulkBPayForNotification(notification: IdentifyMfaNotification): Single<MfaBbBulkBPayDto> =
        decline(notification, MfaService::declineMfaBbBulkBPay).flatMap(BulkBPayDeclinedTasksLoader(this)::invoke)

    override fun getCardCredentialsDetails(activityId: String) = mfaService.getMfaViewCardCredentials(activityId)

    override fun fetchCardCredentials(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaViewCardCredentials)

    override fun getCardActivateDetails(activityId: String) = mfaService.getMfaCardActivateDetails(activityId)

    override fun fetchCardActivate(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaCardActivate)

    /**
     * Routes to the V2 pending-actions flow, so it also refreshes the cache; a null id fails with
     * AppException.
     */
    override fun getPendingActions(activityId: String?): Observable<JaldaLixActionsModel> = pendingActionsV2(activityId)

    override fun getActivateCardDetails(activityId: String) = mfaService.getMfaCardActivateV2Details(activityId)

    override fun fetchActivateCardV2(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaCardActivateV2)

    /**
     * Bridges to PaymentAuthorisationsFlow, which works on untyped results. Each typed callback is
     * wrapped in a lambda that casts back to MFA_DETAILS. The casts are unchecked, so the
     * callbacks must match the type that request produces, or a ClassCastException appears only
     * when they run. timeout is passed to the flow unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <RESPONSE_DATA, MFA_DETAILS : MfaDetailsResult<RESPONSE_DATA>> getMboActivityAndTasks(
        timeout: Long,
        request: (MfaService) -> Single<MFA_DETAILS>,
        idOf: (MFA_DETAILS) -> String,
        updateAuthorisations: (MFA_DETAILS, MfaAuthorisationsWrapperDto) -> Unit,
        updateTasks: (MFA_DETAILS, tasks: List<TaskDto>) -> Unit
    ): Single<MFA_DETAILS> = request(mfaService).flatMap { details ->
        PaymentAuthorisationsFlow(
            { idOf(it as MFA_DETAILS) }, this, timeout,
            { result, authorisations -> updateAuthorisations(result as MFA_DETAILS, authorisations) },
            { result, tasks -> updateTasks(result as MFA_DETAILS, tasks as List<TaskDto>) }
        ).invoke(details) as SingleSource<MFA_DETAILS>
    }

    /**
     * Runs request, then loads authorisations for the id taken from its result, and
     * updateAuthorisations changes the details in place. The timeout, in milliseconds, covers only
     * the authorisations request. A timeout or authorisations error fails the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <RESPONSE_DATA, MFA_DETAILS : MfaDetailsResult<RESPONSE_DATA>> getMboActivityAndWeakTypedTasks(
        timeout: Long,
        request: (MfaService) -> Single<MFA_DETAILS>,
        idOf: (MFA_DETAILS) -> String,
        updateAuthorisations: (MFA_DETAILS, MfaAuthorisationsWrapperDto) -> Unit,
        weakTasks: Function3<MfaService, String, MfaService.GetTasksAtEvent, Single<WeakTypedTasksWrapper>>,
        updateWeakTasks: (MFA_DETAILS, tasks: WeakTypedTasksWrapper) -> Unit
    ): Single<MFA_DETAILS> = request(mfaService).flatMap { details ->
        val id = idOf(details)
        mfaService.getAuthorisations(id)
            .map { updateAuthorisations(details, it); details }
            .timeout(timeout, TimeUnit.MILLISECONDS)
            .flatMap {
                // Tasks are loaded through the caller's weakTasks function at the
                // GET_ACTIVITY_DETAILS event, and WeakTypedTasksConsumer feeds them to
                // updateWeakTasks. Its output is dropped in favour of details. Any failure here
                // returns details as they stand after the authorisations update.
                weakTasks(mfaService, id, MfaService.GetTasksAtEvent.GET_ACTIVITY_DETAILS)
                    .map(WeakTypedTasksConsumer(details) { result, tasks -> updateWeakTasks(result as MFA_DETAILS, tasks) })
                    .map { details }
                    .onErrorReturnItem(details)
            }
    }

    override fun getTaskDetails(activityId: String, event: MfaService.GetTasksAtEvent) = mfaService.getTaskDetails(activityId, event)

    override fun getCardSetPinDetails(activityId: String) = mfaService.getMfaCardSetPinDetails(activityId)

    override fun fetchCardSetPin(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaCardSetPin)

    override fun getCdrLoginDetails(activityId: String) = mfaService.getMfaCdrLogin(activityId)

    /**
     * confirmNppCreation completes without a body, so success is reported as a new, empty
     * NppAccountDto rather than as server data.
     */
    override fun fetchNppAccount(notification: IdentifyMfaNotification, activityId: String?): Single<NppAccountDto> =
        confirm(notification, activityId) { id, confirmation, token -> confirmNppCreation(id, confirmation, token).toSingleDefault(NppAccountDto()) }

    override fun cancelActivity(activityId: String) = mfaService.cancelActivity(activityId)

    /**
     * Approves through the generic confirmMfaChallenge endpoint. The id emitted on completion only
     * bridges Completable to Single and is then ignored.
     */
    override fun acknowledgeActivity(notification: IdentifyMfaNotification, activityId: String?): Completable =
        confirm(notification, activityId) { id, confirmation, token -> confirmMfaChallenge(id, confirmation, token).toSingleDefault(id) }
            .ignoreElement()

    /**
     * Only checks that the status request succeeds; the status value is discarded, and nothing is
     * confirmed or declined.
     */
    override fun acknowledgeNotification(notification: IdentifyMfaNotification): Completable =
        mfaService.getStatus(notification.activityId).ignoreElement()

    override fun getBiometricsDeregistrationDetails(activityId: String) = mfaService.getMfaDravoTroDeregistrationDetails(activityId)

    override fun getOffsetAccountOpeningDetails(activityId: String) = mfaService.getMfaOffsetAccountOpeningDetails(activityId)

    override fun fetchOffsetAccountOpening(notification: IdentifyMfaNotification, activityId: String?) =
        confirm(notification, activityId, MfaService::confirmMfaOffsetAccountOpening)

    /**
     * CloseAccountDetailsMapper converts the confirm response.
     */
    override fun fetchCloseAccount(notification: IdentifyMfaNotification, activityId: String?): Single<CloseAccountDetails> =
        confirm(notification, activityId, MfaService::confirmCloseAccount).map(CloseAccountDetailsMapper)

    /**
     * Takes the first emission of the accounts stream and matches it against the closure result
     * with SavingsAccountMatcher. If the stream ends without emitting, firstOrError fails with
     * NoSuchElementException.
     */
    override fun getCloseAccountDetails(activityId: String): Single<MfaDetailsResult<CloseAccountDetails>> =
        mfaService.getMfaCloseAccountDetails(activityId).flatMap { result ->
            accountsRepository.observeAccounts().firstOrError().map(SavingsAccountMatcher(result))
        }

    override fun submitMboConfirmation(activityId: String, confirmation: MfaConfirmationDto, status: String?): Completable =
        mfaService.confirmMfaChallenge(activityId, confirmation, status)

    /**
     * Gets the challenge id and builds the confirmation with the same steps as confirm. It then
     * hands the confirmation to confirmPushNotification, with the caller's request wrapped as the
     * chosen endpoint. The timeout argument becomes that method's delayMillis, so it postpones the
     * task lookup rather than bounding any call. Results are cast between the generic and wildcard
     * types in both directions, and these casts are unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <REQUEST_PAYLOAD, RESPONSE_DATA, REQUEST_AND_RESPONSE : MfaActivityDetailsWithResponseDto<REQUEST_PAYLOAD, RESPONSE_DATA>> confirmMboPaymentAndUpdateTasks(
        timeout: Long,
        notification: IdentifyMfaNotification,
        activityId: String,
        request: (MfaService, MfaConfirmationDto) -> Single<REQUEST_AND_RESPONSE>,
        idOf: (REQUEST_AND_RESPONSE) -> String,
        updateTasks: (REQUEST_AND_RESPONSE, tasks: List<TaskDto>) -> Unit
    ): Single<REQUEST_AND_RESPONSE> = challengeIdOf(notification, ConfirmChallengeIdResolver)
        .flatMap(ConfirmationCodeBuilder(notification, this)::invoke)
        .flatMap { confirmation ->
            confirmPushNotification(confirmation, { request(this, it).map { it as MfaActivityDetailsWithResponseDto<*, *> } }, timeout,
                { idOf(it as REQUEST_AND_RESPONSE) }, { result, tasks -> updateTasks(result as REQUEST_AND_RESPONSE, tasks) })
        }
        .map { it as REQUEST_AND_RESPONSE }

    /**
     * Declining counterpart: the challenge id comes from DeclineChallengeIdResolver, then
     * declinePushNotification runs with timeout as its delay and looks up DECLINED tasks. The
     * decline parameter shadows the private decline helper inside this method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <REQUEST_PAYLOAD, RESPONSE_DATA, REQUEST_AND_RESPONSE : MfaActivityDetailsWithResponseDto<REQUEST_PAYLOAD, RESPONSE_DATA>> declineMboPaymentAndUpdateTasks(
        timeout: Long,
        notification: IdentifyMfaNotification,
        decline: (MfaService, MfaDecliningDto) -> Single<REQUEST_AND_RESPONSE>,
        idOf: (REQUEST_AND_RESPONSE) -> String,
        updateTasks: (REQUEST_AND_RESPONSE, tasks: List<TaskDto>) -> Unit
    ): Single<REQUEST_AND_RESPONSE> = challengeIdOf(notification, DeclineChallengeIdResolver)
        .flatMap { challengeId ->
            declinePushNotification(challengeId, { decline(this, it).map { it as MfaActivityDetailsWithResponseDto<*, *> } }, timeout,
                { idOf(it as REQUEST_AND_RESPONSE) }, { result, tasks -> updateTasks(result as REQUEST_AND_RESPONSE, tasks) })
        }
        .map { it as REQUEST_AND_RESPONSE }

    /**
     * Completing device verification only drops the activity from the cached pending actions; no
     * service call is made.
     */
    override fun completeDeviceVerification(activityId: String): Completable = removeActivity(activityId)

    override fun confirmDeviceVerificationStatus() = mfaService.confirmDeviceVerificationStatus()

    /**
     * The V1 and V2 syncs fetch from different endpoints but write the same cache entry. Each
     * Completable completes once its fetch succeeds, and fails on a null mac or a failed fetch.
     */
    override fun syncPendingActionsV1(mac: String?): Completable = pendingActions(mac).ignoreElements()

    override fun syncPendingActions(mac: String?): Completable = pendingActionsV2(mac).ignoreElements()

    /**
     * Assigns the DECLINED tasks to the payment's tasks field, so the same dto is changed in place
     * and returned. A null activityKey skips the lookup, and a failed lookup returns the dto
     * untouched.
     */
    fun loadDeclinedTasks(singlePayment: Single<MfaBbSinglePaymentDto>): Single<MfaBbSinglePaymentDto> =
        singlePayment.flatMap { dto ->
            val activityId = dto.activityKey
            if (activityId != null) {
                mfaService.getTaskDetails(activityId, MfaService.GetTasksAtEvent.DECLINED)
                        .map {
                            // A response whose data is null still overwrites tasks with null.
                            dto.tasks = it.data
                            dto
                        }.onErrorReturnItem(dto)
            } else {
                Single.just(dto)
            }
        }
}

/**
 * Used on the confirm paths. Only a ChallengeWithId yields an id, emitted through justSingle; any
 * other challenge fails with AppException. DeclineChallengeIdResolver below behaves the same way.
 */
object ConfirmChallengeIdResolver : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(mfaChallenge: MfaChallenge): SingleSource<out String> =
        if (mfaChallenge is MfaChallenge.ChallengeWithId) mfaChallenge.challengeId.justSingle()
        else Single.error<String>(AppException("challengeId can not be null"))
}

/**
 * Same rule as ConfirmChallengeIdResolver, kept as a separate object for the decline paths:
 * decline and declineMboPaymentAndUpdateTasks.
 */
object DeclineChallengeIdResolver : (MfaChallenge) -> SingleSource<out String> {
    override fun invoke(mfaChallenge: MfaChallenge): SingleSource<out String> =
        if (mfaChallenge is MfaChallenge.ChallengeWithId) mfaChallenge.challengeId.justSingle()
        else Single.error<String>(AppException("challengeId can not be null"))
}
