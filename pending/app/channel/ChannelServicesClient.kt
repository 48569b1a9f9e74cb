package app.channel

import analytics2.AnalyticsTracker
import app.environment.AppEnvironment
import app.featureflag.UseSslProvider
import app.network.ClientIdInterceptor
import app.network.NoOpAuthenticator
import app.network.SessionHeaderInterceptor
import app.provider.Serializer
import app.service.converter.MfaErrorConverter
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.account.model.DirectDebitDto
import com.valrevan.service.api.account.model.JointAccountApprovalDto
import com.valrevan.service.api.androidpay.model.AndroidPayTokenDto
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.card.model.ActivateCardV2ResponseDtoWrapper
import com.valrevan.service.api.card.model.ActivateDto
import com.valrevan.service.api.card.model.ActivateWrapper
import com.valrevan.service.api.card.model.LockCardDto
import com.valrevan.service.api.cdr.model.CdrChangeSecondaryUserPermissionWrapperDto
import com.valrevan.service.api.cdr.model.CdrUpdateSecondaryUserPermissionRequest
import com.valrevan.service.api.gcm.model.ApproveJointApplicationDto
import com.valrevan.service.api.marketplace.model.ArchiveRequestDto
import com.valrevan.service.api.mfa.model.MfaCancelDto
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.card.MfaCardActivateV2ActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaAnyActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBankChequeWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkApprovalWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbCloseAccountWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbDttPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbIttPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbOpenAccountWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbPayeeUpdateWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbTdPartialWithdrawalWrapper
import com.valrevan.service.api.mfa.model.payment.MfaCardActivateActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaChangePasswordActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaDeregisterDeviceActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaForgotPasswordActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaBrowserRegisterActivityDetailsWrapperDto
import com.valrevan.service.api.network.HttpStatusTracker
import com.valrevan.service.api.npp.model.PayIdAvailabilityListResponseDtoWrapper
import com.valrevan.service.api.npp.model.PayIdAvailabilityListResponsetDtoWrapper
import com.valrevan.service.api.twofa.model.VerifyDeviceRequestDto
import com.valrevan.service.api.twofa.model.VerifyDeviceResponseDtoWrapper
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Suppressed because the class implements the whole ChannelServicesAPI interface with one
 * forwarding method per endpoint. The function count grows with the interface, not with logic
 * here.
 */
@Suppress("TooManyFunctions")
class ChannelServicesClient(
    environment: AppEnvironment,
    timeoutInSecond: Long,
    requestInterceptor: SessionHeaderInterceptor,
    serializer: Serializer,
    errorConverter: MfaErrorConverter,
    sslModel: UseSslProvider,
    enableRetryPolicy: Boolean,
    networkActivitiesInterceptor: NetworkActivityInterceptor,
    commonServiceInterceptor: ClientIdInterceptor,
    httpStatusTracker: HttpStatusTracker,
    noOpAuthenticator: NoOpAuthenticator?,
    uiScheduler: Scheduler,
    analytics: AnalyticsTracker
) : ApiProvider<ChannelServicesAPI>(sslModel, uiScheduler, analytics), ChannelServicesAPI {

    /**
     * Constructor parameters without val or var are only visible during construction. They are
     * copied into private fields so member functions can reach them.
     */
    private val environment: AppEnvironment = environment
    private val timeoutInSecond: Long = timeoutInSecond
    private val serializer: Serializer = serializer
    private val errorConverter: MfaErrorConverter = errorConverter
    /**
     * Stored under a different name from its constructor parameter, commonServiceInterceptor.
     */
    private val serviceTokenInterceptor: ClientIdInterceptor = commonServiceInterceptor
    private val requestInterceptor: SessionHeaderInterceptor = requestInterceptor
    private val sslModel: UseSslProvider = sslModel
    /**
     * Stored as enableRetry, renamed from the constructor's enableRetryPolicy.
     */
    private val enableRetry: Boolean = enableRetryPolicy
    /**
     * Holds the networkActivitiesInterceptor argument under the name delegate.
     */
    private val delegate = networkActivitiesInterceptor
    private val httpStatusTracker = httpStatusTracker

    /**
     * Every method in this class asks getApi() for the API at call time and returns its Single or
     * Completable as is. No scheduling, retry or error mapping is added here, so subscribers get
     * whatever the returned stream carries, including its errors.
     */
    override fun activateCardV2WithMfa(
        activityId: String?,
        bcSessionId: String?,
        requestDto: ActivateCardV2RequestDto?
    ): Single<ActivateCardV2ResponseDtoWrapper> {
        return getApi().activateCardV2WithMfa(activityId, bcSessionId, requestDto)
    }

    /**
     * Completable result: callers learn only success or failure, with no response body.
     */
    override fun activateAndroidPayTokens(androidPayTokenDto: AndroidPayTokenDto?): Completable {
        return getApi().activateAndroidPayTokens(androidPayTokenDto)
    }

    /**
     * The first argument is rsaToken here, while activateCardV2WithMfa takes activityId first. The
     * activate body is non-null, unlike the V2 request.
     */
    override fun activateCardWithMfa(
        rsaToken: String?,
        bcSessionId: String?,
        activate: ActivateDto
    ): Single<ActivateWrapper> {
        return getApi().activateCardWithMfa(rsaToken, bcSessionId, activate)
    }

    /**
     * Forwards positionally to searchTransactions, not to getApi(). Most of these parameters are
     * nullable Strings, so swapping fromDate/toDate or minAmount/maxAmount would still compile and
     * silently send the wrong filter. The return type is inferred from searchTransactions, so
     * changing that signature changes this one too.
     */
    override fun advanceSearchTransactions(
        accountIds: String?,
        searchTerm: String?,
        pageNumber: Int?,
        pageSize: Int?,
        fromDate: String?,
        toDate: String?,
        minAmount: String?,
        maxAmount: String?,
        includePending: Boolean?,
        transactionType: String?,
        sortField: String?,
        sortDirection: String?
    ) = searchTransactions(
        accountIds,
        searchTerm,
        pageNumber,
        pageSize,
        fromDate,
        toDate,
        minAmount,
        maxAmount,
        includePending,
        transactionType,
        sortField,
        sortDirection
    )

    override fun approvePendingApplication(
        id: String,
        details: ApproveJointApplicationDto
    ): Single<JointAccountApprovalDto> {
        return getApi().approvePendingApplication(id, details)
    }

    /**
     * The request body comes before accountId here, the reverse of blockCard's id-then-body order.
     */
    override fun archiveCard(archiveRequestDto: ArchiveRequestDto, accountId: String?): Completable {
        return getApi().archiveCard(archiveRequestDto, accountId)
    }

    override fun blockCard(cardId: String?, lockCard: LockCardDto?): Completable {
        return getApi().blockCard(cardId, lockCard)
    }

    /**
     * Both arguments are non-null, so a cancel cannot be sent without an activity id.
     */
    override fun cancelMfa(activityId: String, dto: MfaCancelDto): Completable {
        return getApi().cancelMfa(activityId, dto)
    }

    /**
     * Forwards to requestCancelPendingApplication rather than getApi(), and takes its return type
     * from it. Keep the argument order the same.
     */
    override fun cancelPendingApplication(
        applicationId: String?,
        isJoint: Boolean?,
        id: String?
    ) = requestCancelPendingApplication(applicationId, isJoint, id)

    override fun challengeMfaDeviceVerification(
        activityId: String?,
        bcSessionId: String?,
        verifyDeviceRequestDto: VerifyDeviceRequestDto
    ): Single<VerifyDeviceResponseDtoWrapper> {
        return getApi().challengeMfaDeviceVerification(activityId, bcSessionId, verifyDeviceRequestDto)
    }

    override fun changeDirectDebits(directDebitDto: DirectDebitDto?): Completable {
        return getApi().changeDirectDebits(directDebitDto)
    }

    override fun changeSecondaryUserPermission(
        resourceId: String,
        cdrUpdateSecondaryUserPermissionRequest: CdrUpdateSecondaryUserPermissionRequest
    ): Single<CdrChangeSecondaryUserPermissionWrapperDto> {
        return getApi().changeSecondaryUserPermission(resourceId, cdrUpdateSecondaryUserPermissionRequest)
    }

    /**
     * The argument type (PayIdAvailabilityListResponseDtoWrapper) and the result type
     * (PayIdAvailabilityListResponsetDtoWrapper) are two separately imported classes whose names
     * differ by one letter. Keep each in its own position when editing this signature.
     */
    override fun checkPayIdListAvailabilities(dto: PayIdAvailabilityListResponseDtoWrapper): Single<PayIdAvailabilityListResponsetDtoWrapper> {
        return getApi().checkPayIdListAvailabilities(dto)
    }

    /**
     * All confirm methods take activityId, mfaConfirmation, rsaToken, bcSessionId in that order
     * and forward them unchanged. The last two are both String?, so transposing them compiles
     * without warning.
     */
    override fun confirmChangePassword(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaChangePasswordActivityConfirmedWrapperDto> {
        return getApi().confirmChangePassword(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmDeregisterDevice(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaDeregisterDeviceActivityDetailsWrapperDto> {
        return getApi().confirmDeregisterDevice(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmForgotPassword(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaForgotPasswordActivityConfirmedWrapperDto> {
        return getApi().confirmForgotPassword(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    /**
     * Shares MfaBbPayeeUpdateWrapper as its result with confirmMfaAddPayee. Only the endpoint
     * differs.
     */
    override fun confirmMfEditPayee(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbPayeeUpdateWrapper> {
        return getApi().confirmMfEditPayee(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    /**
     * Returns MfaAnyActivityConfirmedWrapperDto, not an activity-specific wrapper. Use the typed
     * confirm methods when the detail payload is needed.
     */
    override fun confirmMfa(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaAnyActivityConfirmedWrapperDto> {
        return getApi().confirmMfa(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfa3dsPaymentVerificationAuthorise(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {
        return getApi().confirmMfa3dsPaymentVerificationAuthorise(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaAccountOpening(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaAccountOpeningActivityDetailsWrapperDto> {
        return getApi().confirmMfaAccountOpening(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaAddPayee(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbPayeeUpdateWrapper> {
        return getApi().confirmMfaAddPayee(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaApplicationSubmitting(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaApplicationSubmittingActivityDetailsWrapperDto> {
        return getApi().confirmMfaApplicationSubmitting(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    /**
     * Unlike the other confirm methods, activityId and confirmation are non-null here. Callers
     * must resolve both before calling, or the code will not compile.
     */
    override fun confirmMfaBbBankCheque(
        activityId: String,
        confirmation: MfaConfirmationDto,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbBankChequeWrapper> {
        return getApi().confirmMfaBbBankCheque(activityId, confirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbBulkApproval(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbBulkApprovalWrapper> {
        return getApi().confirmMfaBbBulkApproval(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbBulkBPay(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbBulkBPayWrapper> {
        return getApi().confirmMfaBbBulkBPay(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbCloseAccount(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbCloseAccountWrapper> {
        return getApi().confirmMfaBbCloseAccount(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbDttPayment(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbDttPaymentWrapper> {
        return getApi().confirmMfaBbDttPayment(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbFilePayment(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbFilePaymentWrapper> {
        return getApi().confirmMfaBbFilePayment(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbGroupPayment(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbGroupPaymentWrapper> {
        return getApi().confirmMfaBbGroupPayment(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbIttPayment(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbIttPaymentWrapper> {
        return getApi().confirmMfaBbIttPayment(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbOpenAccount(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbOpenAccountWrapper> {
        return getApi().confirmMfaBbOpenAccount(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbSinglePayment(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbSinglePaymentWrapper> {
        return getApi().confirmMfaBbSinglePayment(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbTdPartialWithdrawal(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbTdPartialWithdrawalWrapper> {
        return getApi().confirmMfaBbTdPartialWithdrawal(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBrowserRegister(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBrowserRegisterActivityDetailsWrapperDto> {
        return getApi().confirmMfaBrowserRegister(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaCardActivation(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaCardActivateActivityConfirmedWrapperDto> {
        return getApi().confirmMfaCardActivation(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    /**
     * Returns MfaCardActivateV2ActivityConfirmedWrapperDto, a different type from
     * confirmMfaCardActivation. Pair this with activateCardV2WithMfa, not the older flow.
     */
    override fun confirmMfaCardActivationV2(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaCardActivateV2ActivityConfirmedWrapperDto> {
        return getApi().confirmMfaCardActivationV2(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }
}
