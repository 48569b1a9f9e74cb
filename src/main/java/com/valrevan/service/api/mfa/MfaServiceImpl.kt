/*
 * Implements MfaService by wrapping ChannelServicesAPI calls in RxJava chains for activities that
 * need multi-factor approval: listing pending actions, loading an activity's details, generating
 * and confirming challenges, and declining or cancelling. Most confirm and decline chains run the
 * same steps: call the endpoint, run a status check that can only fail the stream, flatMap the
 * response wrapper through a mapper written for that activity type, and end with snitchToAnalytics
 * and a tag for that call. Detail chains skip the status check and leave the outcome to their
 * mapper. Some detail chains first read an application id from the response and fetch that
 * application from NewToBankAPI before mapping; the term deposit chain also fetches a product from
 * ProductionApi. The feature flag decides which challenge types the pending-actions V2 request
 * sends.
 */
package com.valrevan.service.api.mfa

import android.os.Build

import analytics.NavigationController

import com.valrevan.service.api.BaseChannelService
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.NewToBankAPI
import com.valrevan.service.api.ProductionApi
import com.valrevan.service.api.account.model.AccountToCloseDto
import com.valrevan.service.api.account.model.CloseAccountResponseData
import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.card.model.MfaCardActivateDetailsDto
import com.valrevan.service.api.card.model.MfaCardSetPinDetailsDto
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.exception.MacServiceThrowable
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.mfa.MfaService.ChallengeType
import com.valrevan.service.api.mfa.model.MfaActivityConfirmedDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.mfa.model.MfaCancelDto
import com.valrevan.service.api.mfa.model.MfaChallengeDto
import com.valrevan.service.api.mfa.model.MfaChallengeRequestDto
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.MfaDecliningDto
import com.valrevan.service.api.mfa.model.MfaPreferenceListWrapperDto
import com.valrevan.service.api.mfa.model.PendingActionDataDto
import com.valrevan.service.api.mfa.model.PendingActionV2DataDto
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
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationDetailsDto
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
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsDto
import com.valrevan.service.api.mfa.model.securitysettings.BrowserRegisterRequestDetailsDto
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationRequestPayload
import com.valrevan.service.api.model.ChannelResponseWrapperDto
import com.valrevan.service.api.model.toDataOrThrowable
import com.valrevan.service.api.payee.model.BbPayeeDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto
import com.valrevan.service.api.twofa.model.SecretQAndADto
import com.valrevan.service.api.twofa.model.VerifyDeviceRequestDto
import com.valrevan.service.api.twofa.model.VerifyDeviceResponseDto
import com.valrevan.service.api.user.model.ChangePasswordMfaDetailsDto
import com.valrevan.service.api.user.model.UcdDto

import analytics2.AnalyticsTracker

import app.rx.justSingle

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * The channelServicesAPI and analytics parameters are not declared as properties, so the method
 * bodies use the channelServicesAPI member inherited from BaseChannelService. snitchToAnalytics is
 * not defined in this class. In every confirm method, NavigationController.getTitle() and
 * Build.MODEL are read when the method is called, not when the returned Single is subscribed, so a
 * Single built earlier and subscribed later sends the title from the moment it was built.
 */
class MfaServiceImpl(channelServicesAPI: ChannelServicesAPI, val newToBankAPI: NewToBankAPI, val productionApi: ProductionApi, analytics: AnalyticsTracker, private val mfaFeatureFlag: MfaFeatureFlag) : BaseChannelService(channelServicesAPI, analytics), MfaService {

    /**
     * The V1 pending-actions call takes no filters. Its wrapper goes through PendingActionsMapper
     * in flatMap, so the mapper returns a SingleSource and can emit an error instead of a value.
     * V1 and V2 both report under the tag "pending_actions".
     */
    override fun getPendingActions(): Single<PendingActionDataDto> {
        // Any error from the request or from the mapper reaches snitchToAnalytics, because the
        // analytics step is last in the chain.
        return channelServicesAPI.getPendingActions()
            .flatMap(PendingActionsMapper::invoke)
            .snitchToAnalytics("pending_actions")
    }

    /**
     * Asks only for tasks whose status is PENDING or ERROR_RETRYABLE, and sends the challenge
     * types this client supports. For example, with the DravoTro flag off, the second argument is
     * the ids of PUSH_NOTIFICATION and ROLLING_CODE, in that order.
     */
    override fun getPendingActionsV2(): Single<PendingActionV2DataDto> = channelServicesAPI.getPendingActionsV2(
        listOf("PENDING", "ERROR_RETRYABLE"), availableChallengeTypesForPendingTaskV2()
    )
        .flatMap(PendingActionsV2Mapper::invoke)
        .snitchToAnalytics("pending_actions")

    /**
     * Extension used by the confirm and decline chains. The bounds allow it only on wrappers whose
     * data is an MfaActivityDetailsDto subtype; the `out T` projection also accepts wrappers
     * declared with a more specific data type. The wrapper is emitted unchanged.
     */
    private fun <T : MfaActivityDetailsDto<*>, U : ChannelResponseWrapperDto<out T>> Single<U>.checkStatus() =
        map(this@MfaServiceImpl::checkStatusMapper)

    /**
     * Counterpart of checkStatus for responses whose data is an MfaActivityConfirmedDto. Here the
     * wrapper's type argument is T itself, not `out T`. Which of the two a confirm method uses
     * depends on the data type its endpoint returns, because only one set of bounds fits.
     */
    private fun <T : MfaActivityConfirmedDto<*>, U : ChannelResponseWrapperDto<T>> Single<U>.checkStatusConfirm() =
        map(this@MfaServiceImpl::checkStatusConfirmMapper)

    /**
     * Hands the wrapper to CheckStatusLambda and returns the same wrapper. The lambda's result is
     * thrown away, so it can only affect the chain by throwing; map turns that exception into an
     * error signal, and the following flatMap mapper is then never called.
     */
    private fun <U : ChannelResponseWrapperDto<*>> checkStatusMapper(dto: U): U = dto.also { CheckStatusLambda(it) }

    /**
     * Same as checkStatusMapper, but the check runs through CheckStatusConfirmLambda.
     */
    private fun <U : ChannelResponseWrapperDto<*>> checkStatusConfirmMapper(dto: U): U = dto.also { CheckStatusConfirmLambda(it) }

    /**
     * Wraps the caller's getStatus in MboActivityMapper. Inside, the untyped value is cast to
     * RESPONSE_DATA before getStatus is called. Because of type erasure, neither this cast nor the
     * cast of the whole mapper to a typed function is checked at runtime. A mismatched type
     * therefore surfaces later as a ClassCastException, wherever a typed value is first used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <RESPONSE_DATA> getMboActivityMapper(getStatus: RESPONSE_DATA.() -> Status) =
        MboActivityMapper { (it as RESPONSE_DATA).getStatus() } as (ChannelResponseWrapperDto<RESPONSE_DATA>) -> SingleSource<MfaDetailsResult<RESPONSE_DATA>>

    /**
     * Reuses the single ConfirmMboActivityLambda instance for every T by casting it to a typed
     * function. The cast is unchecked, so it costs nothing at runtime and cannot fail here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> confirmMboActivityMapper() = ConfirmMboActivityLambda as (ChannelResponseWrapperDto<T>) -> SingleSource<T>

    /**
     * Same unchecked reuse as confirmMboActivityMapper, applied to DeclineMboActivityMapper.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> declineMboActivityMapper() = DeclineMboActivityMapper as (ChannelResponseWrapperDto<T>) -> SingleSource<T>

    /**
     * Sends the device name, app name and Build.MODEL, plus the optional secret answers, in one
     * request body, with the navigation title as a separate argument. toDataOrThrowable comes
     * after snitchToAnalytics, so the analytics step sees the wrapper itself, and the unwrapping
     * to VerifyDeviceResponseDto, or its error, happens last.
     */
    override fun getDeviceVerificationActivityId(activityId: String, deviceName: String, appName: String, secretQuestions: List<SecretQAndADto>?): Single<VerifyDeviceResponseDto> =
        channelServicesAPI.challengeMfaDeviceVerification(
            activityId,
            NavigationController.getTitle(),
            VerifyDeviceRequestDto(deviceName, appName, Build.MODEL, secretQuestions)
        ).snitchToAnalytics("mfa_challenge_device_verification")
            .toDataOrThrowable()

    /**
     * Generic details call. The caller supplies endpoint as a function with ChannelServicesAPI as
     * its receiver and runs it here on the injected instance, so this one method can serve any
     * details endpoint. There is no status check; the mapper builds the MfaDetailsResult from the
     * Status that getStatus reads from the response data.
     */
    override fun <RESPONSE_DATA, RESPONSE_WRAPPER : ChannelResponseWrapperDto<RESPONSE_DATA>> getMboActivity(
        analyticsTag: String,
        endpoint: ChannelServicesAPI.() -> Single<RESPONSE_WRAPPER>,
        getStatus: RESPONSE_DATA.() -> Status
    ): Single<MfaDetailsResult<RESPONSE_DATA>> =
        channelServicesAPI.endpoint().flatMap(getMboActivityMapper(getStatus))
            .snitchToAnalytics(analyticsTag)

    /**
     * Generic confirm call. The response must hold an MfaActivityDetailsWithResponseDto, which is
     * what makes checkStatus apply. If checkStatus throws, ConfirmMboActivityLambda is never run.
     * The caller's analyticsTag labels the analytics step.
     */
    override fun <REQUEST_PAYLOAD, RESPONSE_DATA, REQUEST_AND_RESPONSE : MfaActivityDetailsWithResponseDto<REQUEST_PAYLOAD, RESPONSE_DATA>, RESPONSE_WRAPPER : ChannelResponseWrapperDto<REQUEST_AND_RESPONSE>> confirmMboActivity(
        analyticsTag: String,
        endpoint: ChannelServicesAPI.() -> Single<RESPONSE_WRAPPER>
    ): Single<REQUEST_AND_RESPONSE> =
        channelServicesAPI.endpoint()
            .checkStatus()
            .flatMap(confirmMboActivityMapper())
            .snitchToAnalytics(analyticsTag)

    /**
     * Generic decline call, shaped like confirmMboActivity but with DeclineMboActivityMapper after
     * the status check.
     */
    override fun <REQUEST_PAYLOAD, RESPONSE_DATA, REQUEST_AND_RESPONSE : MfaActivityDetailsWithResponseDto<REQUEST_PAYLOAD, RESPONSE_DATA>, RESPONSE_WRAPPER : ChannelResponseWrapperDto<REQUEST_AND_RESPONSE>> declineMboActivity(
        analyticsTag: String,
        endpoint: ChannelServicesAPI.() -> Single<RESPONSE_WRAPPER>
    ): Single<REQUEST_AND_RESPONSE> =
        channelServicesAPI.endpoint()
            .checkStatus()
            .flatMap(declineMboActivityMapper())
            .snitchToAnalytics("mfa_decline")

    /**
     * Returns the list of available challenge types for the activity exactly as the API sends it,
     * with no mapping.
     */
    override fun getAvailableChallengeTypes(activityId: String): Single<MfaPreferenceListWrapperDto> = channelServicesAPI.getAvailableChallengeTypes(activityId)
            .snitchToAnalytics("mfa_available_challenge_types")

    /**
     * Sends only the challenge type's id string, not the enum itself. resend is passed through as
     * given, including null. GenerateChallengeMapper runs in flatMap, so it can turn the wrapper
     * into an error instead of an MfaChallengeDto.
     */
    override fun generateChallenge(activityId: String, challengeType: MfaService.ChallengeType, resend: Boolean?): Single<MfaChallengeDto> = channelServicesAPI.triggerMfaChallenge(MfaChallengeRequestDto(activityId, challengeType.id), resend)
            .flatMap(GenerateChallengeMapper::invoke)
            .snitchToAnalytics("mfa_trigger_challenge")

    /**
     * The endpoint already returns a Completable, so callers learn only whether the call completed
     * or failed.
     */
    override fun confirmDeviceVerificationStatus(): Completable = channelServicesAPI.getDeviceVerificationStatus()
            .snitchToAnalytics("mfa_confirm_device_verification_status")

    /**
     * Uses map rather than flatMap: StatusMapper converts the response straight to a Status. Any
     * exception it throws becomes the Single's error.
     */
    override fun getStatus(activityId: String): Single<Status> = channelServicesAPI.getMfaActivityStatus(activityId)
            .map(StatusMapper::invoke)
            .snitchToAnalytics("mfa_status")

    /**
     * Passes a fixed 100 as the second argument and the caller's pageToken as the third. This call
     * has no snitchToAnalytics step.
     */
    override fun getBbPaymentFile(fileId: String, pageToken: String?): Single<MfaBbPaymentFilesWrapper> =
        channelServicesAPI.getBbPaymentFile(fileId, 100, pageToken)

    /**
     * Typical confirm chain. The endpoint gets the activity id, the user's confirmation, the RSA
     * token and the current navigation title. checkStatus runs before ConfirmVerifyDeviceMapper,
     * so the mapper only ever sees wrappers that passed the check.
     */
    override fun confirmVerifyDevice(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaVerifyDeviceActivityDetailsDto> = channelServicesAPI.confirmVerifyDevice(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
            .checkStatus()
            .flatMap(ConfirmVerifyDeviceMapper::invoke)
            .snitchToAnalytics("mfa_confirm_verify_device")

    /**
     * Same shape as confirmVerifyDevice, using the V3 endpoint, the V3 mapper and the V3 result
     * type.
     */
    override fun confirmVerifyDeviceV3(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaVerifyDeviceV3ActivityDetailsDto> = channelServicesAPI.confirmVerifyDeviceV3(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmVerifyDeviceV3Mapper::invoke)
        .snitchToAnalytics("mfa_confirm_verify_device_v3")

    /**
     * Uses checkStatusConfirm because this endpoint's data type fits the MfaActivityConfirmedDto
     * bound. ConfirmCloseAccountLambda then pulls out the CloseAccountResponseData.
     */
    override fun confirmCloseAccount(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<CloseAccountResponseData> = channelServicesAPI.confirmMfaCloseAccount(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatusConfirm()
        .flatMap(ConfirmCloseAccountLambda::invoke)
        .snitchToAnalytics("mfa_confirm_close_savings_account")

    /**
     * Business banking single payment: status check, then ConfirmMfaBbPaymentMapper produces the
     * MfaBbSinglePaymentDto.
     */
    override fun confirmMfaBbPayment(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaBbSinglePaymentDto> = channelServicesAPI.confirmMfaBbSinglePayment(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaBbPaymentMapper::invoke)
        .snitchToAnalytics("mfa_confirm_bb_payment")

    /**
     * Bulk BPay confirm, with the same check-then-map order as the other business banking payment
     * confirms.
     */
    override fun confirmMfaBbBulkBPay(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaBbBulkBPayDto> = channelServicesAPI.confirmMfaBbBulkBPay(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaBbBulkBPayMapper::invoke)
        .snitchToAnalytics("mfa_confirm_bulk_bpay_payment")

    /**
     * Group payment confirm; an error from checkStatus skips ConfirmMfaBbGroupPaymentMapper.
     */
    override fun confirmMfaBbGroupPayment(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaBbGroupPaymentDto> = channelServicesAPI.confirmMfaBbGroupPayment(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaBbGroupPaymentMapper::invoke)
        .snitchToAnalytics("mfa_confirm_bb_group_payment")

    /**
     * File payment confirm; the status check runs before ConfirmMfaBbFilePaymentMapper.
     */
    override fun confirmMfaBbFilePayment(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaBbFilePaymentDto> = channelServicesAPI.confirmMfaBbFilePayment(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaBbFilePaymentMapper::invoke)
        .snitchToAnalytics("mfa_confirm_bb_file_payment")

    /**
     * The result type is the mandate wrapper DTO, not the inner details type that the matching
     * decline method returns.
     */
    override fun confirmMfaPaymentMandateAuthorise(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaPayToAuthoriseActivityDetailsWrapperDto> = channelServicesAPI.confirmMfaPaymentMandateAuthorise(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaPaymentMandateAuthoriseMapper::invoke)
        .snitchToAnalytics("mfa_confirm_payment_mandate_authorise_approval")

    /**
     * General payment confirm that emits MfaPaymentActivityDetailsDto once the status check has
     * passed.
     */
    override fun confirmMfaPayment(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaPaymentActivityDetailsDto> = channelServicesAPI.confirmMfaPayment(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaPaymentMapper::invoke)
        .snitchToAnalytics("mfa_confirm_payment")

    /**
     * Unlike most mappers, ConfirmMfaAccountOpeningLambda is built for each call with the activity
     * id, so the id is available when it maps the wrapper.
     */
    override fun confirmMfaAccountOpening(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaAccountOpeningActivityDetailsWrapperDto> = channelServicesAPI.confirmMfaAccountOpening(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaAccountOpeningLambda(activityId)::invoke)
        .snitchToAnalytics("mfa_confirm_account_opening")

    // Savings account approvals are enriched with the application they belong to
    override fun getMfaAccountOpeningDetails(activityId: String): Single<MfaDetailsResult<MfaAccountOpeningActivityDetailsWrapperDto>> = channelServicesAPI.getMfaAccountOpeningDetails(activityId)
        .flatMap {
            // Only this one activity type triggers the extra application request. The comparison
            // is exact and case-sensitive, and a null data gives false, which falls through to the
            // else branch.
            if (it.data?.activityType == "SAVINGS_ACCOUNT_OPENING_APPROVAL") {
                // Takes the applicationId of the first request entry. If request is an empty list,
                // first() throws NoSuchElementException. If data, request or applicationId is
                // null, the elvis branch throws MacServiceThrowable with the activity type in its
                // message. Both throws happen inside flatMap, so both become the Single's error,
                // and no application request is made.
                it.data?.request?.first()?.applicationId?.let { id ->
                    newToBankAPI.getApplication(id).map { application -> AccountOpeningApplicationAttacher(it)(application) }
                } ?: throw MacServiceThrowable("Application Id not found for activity type:${it.data?.activityType}")
            } else {
                // Any other activity type goes on unchanged, and AccountOpeningDetailsMapper
                // handles both branches in the same way.
                justSingle(it)
            }
        }
        .flatMap(AccountOpeningDetailsMapper(activityId)::invoke)
        .snitchToAnalytics("mfa_details_account_opening")

    /**
     * Browser registration confirm: status check, then ConfirmMfaBrowserRegisterMapper produces
     * the BrowserRegisterRequestDetailsDto.
     */
    override fun confirmMfaBrowserRegister(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<BrowserRegisterRequestDetailsDto> = channelServicesAPI.confirmMfaBrowserRegister(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaBrowserRegisterMapper::invoke)
        .snitchToAnalytics("mfa_confirm_browser_register")

    /**
     * Uses the confirmed-data variant of the check. ConfirmForgotPasswordLambda then emits the
     * RecoverPasswordRequestDto.
     */
    override fun confirmForgotPassword(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<RecoverPasswordRequestDto> = channelServicesAPI.confirmForgotPassword(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatusConfirm()
        .flatMap(ConfirmForgotPasswordLambda::invoke)
        .snitchToAnalytics("mfa_confirm_forgot_password")

    /**
     * This confirm passes no navigation title; the endpoint takes only the activity id, the
     * confirmation and the RSA token.
     */
    override fun confirmClientIdentityVerification(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaClientIdentityVerificationDetailsDto> = channelServicesAPI.confirmMfaClientIdentityVerification(activityId, mfaConfirmation, rsaToken)
        .checkStatus()
        .flatMap(ConfirmClientIdentityVerificationLambda::invoke)
        .snitchToAnalytics("mfa_confirm_client_identity_verification")

    /**
     * ESI confirm with the usual steps: status check, then ConfirmMfaEsiAuthoriseMapper.
     */
    override fun confirmMfaEsiAuthorise(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaEsiDto> = channelServicesAPI.confirmMfaEsiAuthorise(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaEsiAuthoriseMapper::invoke)
        .snitchToAnalytics("mfa_confirm_esi_authorise")

    /**
     * Term deposit opening confirm; a failed check skips
     * ConfirmMfaTermDepositAccountOpeningMapper.
     */
    override fun confirmMfaTermDepositAccountOpening(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> = channelServicesAPI.confirmMfaTermDepositAccountOpening(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaTermDepositAccountOpeningMapper::invoke)
        .snitchToAnalytics("mfa_confirm_term_deposit_opening")

    /**
     * VRR submit confirm, emitting MfaVrrSubmitActivityDetailsDto after the check.
     */
    override fun confirmMfaVrrSubmitAuthorise(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaVrrSubmitActivityDetailsDto> = channelServicesAPI.confirmMfaVrrSubmitAuthorise(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaVrrSubmitAuthoriseMapper::invoke)
        .snitchToAnalytics("mfa_confirm_vrr_submit_approval")

    /**
     * ignoreElement throws away the checked wrapper, so subscribers see only completion, or the
     * error from the request or the check.
     */
    override fun confirmNppCreation(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Completable =
        channelServicesAPI.confirmNppCreation(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
            .checkStatusConfirm()
            .ignoreElement()
            .snitchToAnalytics("mfa_confirm_npp")

    /**
     * Typical details chain. There is no status check before the mapper, so
     * MfaBbPaymentDetailsMapper alone decides what MfaDetailsResult, or error, each response
     * becomes.
     */
    override fun getMfaBbPaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbSinglePaymentDto>> = channelServicesAPI.getMfaBbSinglePayment(activityId)
        .flatMap(MfaBbPaymentDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_bb_payment")

    /**
     * Details for a bulk BPay activity, mapped by MfaBbBulkBPayDetailsMapper.
     */
    override fun getMfaBbBulkBPayDetails(activityId: String): Single<MfaDetailsResult<MfaBbBulkBPayDto>> = channelServicesAPI.getMfaBbBulkBPay(activityId)
        .flatMap(MfaBbBulkBPayDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_bb_bulk_bpay")

    /**
     * Details for a group payment activity; the mapper's SingleSource decides the result.
     */
    override fun getMfaBbGroupPaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbGroupPaymentDto>> = channelServicesAPI.getMfaBbGroupPayment(activityId)
        .flatMap(MfaBbGroupPaymentDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_bb_group_payment")

    /**
     * Details for a file payment activity. Individual payment files are fetched separately through
     * getBbPaymentFile.
     */
    override fun getMfaBbFilePaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbFilePaymentDto>> = channelServicesAPI.getMfaBbFilePayment(activityId)
        .flatMap(MfaBbFilePaymentDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_bb_file_payment")

    /**
     * Details for the payment mandate, using the wrapper DTO type that the confirm method also
     * returns.
     */
    override fun getMfaPaymentMandateAuthoriseDetails(activityId: String): Single<MfaDetailsResult<MfaPayToAuthoriseActivityDetailsWrapperDto>> = channelServicesAPI.getMfaPaymentMandateAuthoriseDetails(activityId)
        .flatMap(MfaPaymentMandateAuthoriseDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_payment_mandate_authorise")

    /**
     * Payment details; MfaPaymentDetailsMapper runs in flatMap and can emit an error.
     */
    override fun getMfaPaymentDetails(activityId: String): Single<MfaDetailsResult<MfaPaymentActivityDetailsDto>> = channelServicesAPI.getMfaPaymentDetails(activityId)
        .flatMap(MfaPaymentDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_payment")

    /**
     * Device verification details for the V1 endpoint.
     */
    override fun getMfaVerifyDeviceDetails(activityId: String): Single<MfaDetailsResult<MfaVerifyDeviceActivityDetailsDto>> = channelServicesAPI.getMfaVerifyDeviceDetails(activityId)
        .flatMap(MfaVerifyDeviceDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_verify_device")

    /**
     * Device verification details for V3. This pairs with confirmVerifyDeviceV3 and uses separate
     * DTO types from V1.
     */
    override fun getMfaVerifyDeviceV3Details(activityId: String): Single<MfaDetailsResult<MfaVerifyDeviceV3ActivityDetailsDto>> = channelServicesAPI.getMfaVerifyDeviceV3Details(activityId)
        .flatMap(MfaVerifyDeviceV3DetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_verify_device_v3")

    /**
     * MfaCloseAccountDetailsMapper() is created each time this method is called, because
     * `X()::invoke` evaluates the constructor when the method reference is made, while mappers
     * referenced without parentheses are used as shared instances.
     */
    override fun getMfaCloseAccountDetails(activityId: String): Single<MfaDetailsResult<AccountToCloseDto>> = channelServicesAPI.getMfaCloseAccount(activityId)
        .flatMap(MfaCloseAccountDetailsMapper()::invoke)
        .snitchToAnalytics("mfa_details_close_savings_account_activate")

    /**
     * Browser registration details, mapped without a prior status check.
     */
    override fun getMfaBrowserRegisterDetails(activityId: String): Single<MfaDetailsResult<BrowserRegisterRequestDetailsDto>> = channelServicesAPI.getMfaBrowserRegisterDetails(activityId)
        .flatMap(MfaBrowserRegisterDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_browser_register")

    /**
     * A fresh MfaForgotPasswordDetailsMapper is created for each call. The result uses the same
     * RecoverPasswordRequestDto type that confirmForgotPassword emits.
     */
    override fun getMfaForgotPasswordDetails(activityId: String): Single<MfaDetailsResult<RecoverPasswordRequestDto>> = channelServicesAPI.getMfaForgotPasswordDetails(activityId)
        .flatMap(MfaForgotPasswordDetailsMapper()::invoke)
        .snitchToAnalytics("mfa_details_forgot_password")

    /**
     * Client identity verification details, mapped by ClientIdentityVerificationDetailsMapper.
     */
    override fun getClientIdentityVerificationDetails(activityId: String): Single<MfaDetailsResult<MfaClientIdentityVerificationDetailsDto>> = channelServicesAPI.getMfaClientIdentityVerificationDetails(activityId)
        .flatMap(ClientIdentityVerificationDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_client_identity_verification")

    /**
     * ESI details, mapped by a fresh MfaEsiDetailsMapper instance.
     */
    override fun getMfaEsiDetails(activityId: String): Single<MfaDetailsResult<MfaEsiDto>> = channelServicesAPI.getMfaEsiDetails(activityId)
        .flatMap(MfaEsiDetailsMapper()::invoke)
        .snitchToAnalytics("mfa_details_esi")

    /**
     * Needs the application id from the response: a null data, request or applicationId throws
     * MacServiceThrowable inside flatMap, so the chain errors without calling NewToBankAPI.
     */
    override fun getMfaApplicationSubmittingDetails(activityId: String): Single<MfaDetailsResult<MfaApplicationSubmittingActivityDetailsWrapperDto>> = channelServicesAPI.getMfaApplicationSubmittingDetails(activityId)
        .flatMap { mfaTxnAccountOpeningDetails ->
            mfaTxnAccountOpeningDetails.data?.request?.applicationId?.let {
                // ApplicationSubmittingApplicationAttacher is built around the original details
                // wrapper and applied to the fetched application. Its output then goes to
                // ApplicationSubmittingDetailsMapper, and an error from getApplication fails the
                // whole chain.
                newToBankAPI.getApplication(it)
                    .map { application -> ApplicationSubmittingApplicationAttacher(mfaTxnAccountOpeningDetails)(application) }
            } ?: throw MacServiceThrowable("application Id not found")
        }
        .flatMap(ApplicationSubmittingDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_txn_account_opening")

    /**
     * ConfirmMfaApplicationSubmittingLambda receives the wrapper directly, without checkStatus,
     * and returns a Single.
     */
    override fun confirmMfaApplicationSubmitting(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaApplicationSubmittingActivityDetailsWrapperDto> = channelServicesAPI.confirmMfaApplicationSubmitting(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .flatMap(ConfirmMfaApplicationSubmittingLambda::invoke)
        .snitchToAnalytics("mfa_confirm_txn_account_opening")

    /**
     * UCD confirm: status check, then ConfirmMfaUcdMapper.
     */
    override fun confirmMfaUcd(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<UcdDto> = channelServicesAPI.confirmMfaUcd(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaUcdMapper::invoke)
        .snitchToAnalytics("mfa_confirm_ucd")

    /**
     * Uses the confirmed-data check. ConfirmMfaEgiftCardMapper returns the PurchaseRequestDto.
     */
    override fun confirmMfaEgiftCard(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<PurchaseRequestDto> = channelServicesAPI.confirmMfaEgiftCard(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatusConfirm()
        .flatMap(ConfirmMfaEgiftCardMapper::invoke)
        .snitchToAnalytics("mfa_confirm_gift_card")

    /**
     * Card credentials confirm; ConfirmMfaViewCardCredentialsMapper runs only after checkStatus
     * has passed.
     */
    override fun confirmMfaViewCardCredentials(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<CardCredentialsRequestDto> = channelServicesAPI.confirmMfaViewCardCredentials(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaViewCardCredentialsMapper::invoke)
        .snitchToAnalytics("mfa_confirm_view_card_credentials")

    /**
     * T is given explicitly as MfaActivityDetailsDto<*> because nothing in the call pins it down;
     * `_` lets the compiler infer the wrapper type U. rsaToken is nullable here, unlike the other
     * confirm methods, and the checked value is thrown away by ignoreElement.
     */
    override fun confirmMfaChallenge(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String?): Completable = channelServicesAPI.confirmMfa(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus<MfaActivityDetailsDto<*>, _>()
        .ignoreElement()
        .snitchToAnalytics("mfa_confirm")

    /**
     * Sends a new, default MfaCancelDto. There is no status check, so the result depends only on
     * the endpoint's own Completable.
     */
    override fun cancelActivity(activityId: String): Completable = channelServicesAPI.cancelMfa(activityId, MfaCancelDto())
        .snitchToAnalytics("mfa_cancel_activity")

    /**
     * Card activation V1 uses the confirmed-data check, while V2 below uses checkStatus.
     */
    override fun confirmMfaCardActivate(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaCardActivateDetailsDto> = channelServicesAPI.confirmMfaCardActivation(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatusConfirm()
        .flatMap(ConfirmMfaCardActivateMapper::invoke)
        .snitchToAnalytics("mfa_confirm_card_activate")

    /**
     * Card activation V2 confirm, emitting ActivateCardV2RequestDto.
     */
    override fun confirmMfaCardActivateV2(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<ActivateCardV2RequestDto> = channelServicesAPI.confirmMfaCardActivationV2(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaCardActivateV2Mapper::invoke)
        .snitchToAnalytics("mfa_confirm_card_activate_v2")

    /**
     * Set-PIN confirm, checked with checkStatusConfirm before ConfirmMfaCardSetPinMapper.
     */
    override fun confirmMfaCardSetPin(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaCardSetPinDetailsDto> = channelServicesAPI.confirmMfaCardSetPin(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatusConfirm()
        .flatMap(ConfirmMfaCardSetPinMapper::invoke)
        .snitchToAnalytics("mfa_confirm_card_pin")

    /**
     * Add payee confirm; ConfirmMfaAddPayeeLambda produces the BbPayeeDto.
     */
    override fun confirmMfaAddPayee(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<BbPayeeDto> = channelServicesAPI.confirmMfaAddPayee(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaAddPayeeLambda::invoke)
        .snitchToAnalytics("mfa_confirm_add_payee")

    /**
     * CMA joint approval confirm, with the usual check-then-map order.
     */
    override fun confirmMfaCmaJointApproval(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaCmaJointApprovalActivityDetailsWrapperDto> = channelServicesAPI.confirmMfaCmaJointApproval(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaCmaJointApprovalMapper::invoke)
        .snitchToAnalytics("mfa_confirm_cma_joint_approval")

    /**
     * Deregister device details, mapped by a fresh mapper instance created for each call.
     */
    override fun getMfaDeregisterDevice(activityId: String): Single<MfaDetailsResult<DeactivateDevicesRequestDto>> = channelServicesAPI.getMfaDeregisterDevice(activityId)
        .flatMap(MfaDeregisterDeviceDetailsMapper()::invoke)
        .snitchToAnalytics("mfa_details_deregister_device")

    /**
     * e-gift card details, using the same PurchaseRequestDto type that confirmMfaEgiftCard
     * returns.
     */
    override fun getMfaEgiftCard(activityId: String): Single<MfaDetailsResult<PurchaseRequestDto>> = channelServicesAPI.getMfaEgiftCardDetails(activityId)
        .flatMap(MfaEgiftCardDetailsMapper()::invoke)
        .snitchToAnalytics("mfa_details_gift_card")

    /**
     * Change password details. This chain and confirmMfaChangePassword report under the same tag,
     * "mfa_change_password".
     */
    override fun getMfaChangePasswordDetails(activityId: String): Single<MfaDetailsResult<ChangePasswordMfaDetailsDto>> = channelServicesAPI.getMfaChangePasswordDetails(activityId)
        .flatMap(MfaChangePasswordDetailsMapper::invoke)
        .snitchToAnalytics("mfa_change_password")

    /**
     * CMA joint approval details, mapped by a fresh MfaCmaJointApprovalDetailsMapper.
     */
    override fun getMfaCmaJointApprovalDetails(activityId: String): Single<MfaDetailsResult<MfaCmaJointApprovalActivityDetailsWrapperDto>> = channelServicesAPI.getMfaCmaJointApproval(activityId)
        .flatMap(MfaCmaJointApprovalDetailsMapper()::invoke)
        .snitchToAnalytics("mfa_details_cma_joint_approval")

    /**
     * Change password confirm, using the confirmed-data check before
     * ConfirmMfaChangePasswordMapper.
     */
    override fun confirmMfaChangePassword(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<ChangePasswordMfaDetailsDto> = channelServicesAPI.confirmChangePassword(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatusConfirm()
        .flatMap(ConfirmMfaChangePasswordMapper::invoke)
        .snitchToAnalytics("mfa_change_password")

    /**
     * Looks up authorisations by intent id rather than activity id, and returns the wrapper with
     * no mapping.
     */
    override fun getAuthorisations(intentId: String): Single<MfaAuthorisationsWrapperDto> = channelServicesAPI.getAuthorisations(intentId)
        .snitchToAnalytics("get_authorisations")

    /**
     * Security preference confirm, emitting SecurityPreferenceUpdateDto once the check has passed.
     */
    override fun confirmMfaSecurityPreferenceUpdate(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<SecurityPreferenceUpdateDto> = channelServicesAPI.confirmMfaSecurityPreferenceUpdate(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaSecurityPreferenceUpdateMapper::invoke)
        .snitchToAnalytics("mfa_confirm_security_preference_update")

    /**
     * Offset account opening confirm, with the usual check-then-map order.
     */
    override fun confirmMfaOffsetAccountOpening(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto> = channelServicesAPI.confirmMfaOffsetAccountOpening(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaOffsetAccountOpeningMapper::invoke)
        .snitchToAnalytics("mfa_confirm_offset_account_opening")

    /**
     * Offset account submitting confirm; the result is the opening-account submitting wrapper
     * type.
     */
    override fun confirmMfaOffsetAccountSubmitting(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> = channelServicesAPI.confirmMfaOffsetAccountSubmitting(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaOffsetAccountSubmittingMapper::invoke)
        .snitchToAnalytics("mfa_confirm_offset_account_opening_approval")

    /**
     * 3DS payment verification confirm, mapped by ConfirmMfa3dsPaymentVerificationAuthoriseLambda.
     */
    override fun confirmMfa3dsPaymentVerificationAuthorise(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> = channelServicesAPI.confirmMfa3dsPaymentVerificationAuthorise(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfa3dsPaymentVerificationAuthoriseLambda::invoke)
        .snitchToAnalytics("mfa_confirm_3ds_verification_approval")

    /**
     * Deregister device confirm, emitting the same DeactivateDevicesRequestDto type as the details
     * call.
     */
    override fun confirmDeregisterDevice(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<DeactivateDevicesRequestDto> = channelServicesAPI.confirmDeregisterDevice(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmDeregisterDeviceLambda::invoke)
        .snitchToAnalytics("mfa_confirm_deregister_device")

    override fun confirmMfaEditPayee(activityId: String, mfaConfirmation: MfaConfirmationDto, rsaToken: String): Single<BbPayeeDto> = channelServicesAPI.confirmMfaAddPayee(activityId, mfaConfirmation, rsaToken, NavigationController.getTitle())
        .checkStatus()
        .flatMap(ConfirmMfaEditPayeeMapper::invoke)
        .snitchToAnalytics("mfa_confirm_edit_payee")

    /**
     * Add payee details, mapped by the shared AddPayeeDetailsMapper.
     */
    override fun getMfaAddPayee(activityId: String): Single<MfaDetailsResult<BbPayeeDto>> = channelServicesAPI.getMfaAddPayee(activityId)
        .flatMap(AddPayeeDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_add_payee")

    /**
     * Edit payee details; a new MfaEditPayeeDetailsMapper is created for each call.
     */
    override fun getMfaEditPayee(activityId: String): Single<MfaDetailsResult<BbPayeeDto>> = channelServicesAPI.getMfaEditPayee(activityId)
        .flatMap(MfaEditPayeeDetailsMapper()::invoke)
        .snitchToAnalytics("mfa_details_edit_payee")

    /**
     * Generic decline. As in confirmMfaChallenge, T is stated explicitly and the checked wrapper
     * is thrown away, so callers get only completion or an error.
     */
    override fun declineMfaChallenge(activityId: String, mfaDecline: MfaDecliningDto): Completable = channelServicesAPI.declineMfa(activityId, mfaDecline)
        .checkStatus<MfaActivityDetailsDto<*>, _>()
        .ignoreElement()
        .snitchToAnalytics("mfa_decline")

    /**
     * Offset account opening details, with no application lookup, unlike the submitting variant
     * below.
     */
    override fun getMfaOffsetAccountOpeningDetails(activityId: String): Single<MfaDetailsResult<MfaOffsetAccountOpeningActivityDetailsWrapperDto>> = channelServicesAPI.getMfaOffsetAccountOpeningDetails(activityId)
        .flatMap(MfaOffsetAccountOpeningDetailsMapper()::invoke)
        .snitchToAnalytics("mfa_details_offset_account_opening")

    /**
     * Like the application-submitting chain, but fetches the application with
     * getOffsetApplication. A missing id throws MacServiceThrowable before any request is made.
     */
    override fun getMfaOffsetAccountSubmittingDetails(activityId: String): Single<MfaDetailsResult<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>> = channelServicesAPI.getMfaOffsetAccountSubmittingDetails(activityId)
        .flatMap { mfaOffsetAccountSubmittingDetails ->
            mfaOffsetAccountSubmittingDetails.data?.request?.applicationId?.let {
                // The mapper built around the original response merges in the fetched offset
                // application. Its output then goes to a fresh
                // MfaOffsetAccountSubmittingDetailsMapper.
                newToBankAPI.getOffsetApplication(it)
                    .map { application -> MfaOffsetAccountSubmittingApplicationMapper(mfaOffsetAccountSubmittingDetails)(application) }
            } ?: throw MacServiceThrowable("Offset application Id not found")
        }
        .flatMap(MfaOffsetAccountSubmittingDetailsMapper()::invoke)
        .snitchToAnalytics("mfa_details_offset_account_opening_approval")

    /**
     * 3DS payment verification details, mapped by Mfa3dsPaymentVerificationDetailsMapper.
     */
    override fun getMfa3dsPaymentVerificationDetails(activityId: String): Single<MfaDetailsResult<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>> = channelServicesAPI.getMfa3dsPaymentVerificationDetails(activityId)
        .flatMap(Mfa3dsPaymentVerificationDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_3ds_payment_verification")

    /**
     * Security preference details, mapped without a status check.
     */
    override fun getMfaSecurityPreferenceUpdate(activityId: String): Single<MfaDetailsResult<SecurityPreferenceUpdateDto>> = channelServicesAPI.getMfaSecurityPreferenceUpdate(activityId)
        .flatMap(MfaSecurityPreferenceUpdateMapper::invoke)
        .snitchToAnalytics("mfa_details_security_preference_update")

    /**
     * UCD details, returning the same UcdDto type that confirmMfaUcd emits.
     */
    override fun getMfaUcd(activityId: String): Single<MfaDetailsResult<UcdDto>> = channelServicesAPI.getMfaUcd(activityId)
        .flatMap(MfaUcdDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_ucd")

    // Loads the term deposit application together with the term deposit product
    override fun getMfaTermDepositAccountOpeningDetails(
        activityId: String,
        customHeader: String
    ): Single<MfaDetailsResult<MfaTermDepositAccountOpeningActivityDetailsWrapperDto>> = channelServicesAPI.getMfaTermDepositAccountOpeningDetails(activityId)
        .flatMap { mfaTermDepositAccountOpeningDetails ->
            (mfaTermDepositAccountOpeningDetails.data?.request?.applicationId
                ?.let {
                    // zipWith runs the application request and the product request and gives
                    // neither result until both succeed; an error from either fails the whole
                    // Single. The product id is a fixed literal, so every activity loads the same
                    // product, and customHeader is sent only with that product call. The pair then
                    // goes to a mapper built around the original details response.
                    newToBankAPI.getTDApplication(it)
                        .zipWith(
                            productionApi.getTermDepositProduct("TD001MBLTDA001", customHeader),
                            MfaTermDepositAccountOpeningPairer::invoke
                        ).flatMap(MfaTermDepositAccountOpeningMapper(mfaTermDepositAccountOpeningDetails)::invoke)
                }
                ?: throw MacServiceThrowable("Term Deposit application Id not found"))
        }
        .snitchToAnalytics("mfa_details_term_deposit_opening")

    /**
     * VRR submit details, mapped by MfaVrrSubmitDetailsMapper.
     */
    override fun getMfaVrrSubmitDetails(activityId: String): Single<MfaDetailsResult<MfaVrrSubmitActivityDetailsDto>> = channelServicesAPI.getMfaVrrSubmitDetails(activityId)
        .flatMap(MfaVrrSubmitDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_vrr_submit")

    /**
     * CDR login details; the MfaDetailsResult wraps MfaCdrLoginDetailsDto.
     */
    override fun getMfaCdrLogin(activityId: String): Single<MfaDetailsResult<MfaCdrLoginDetailsDto>> = channelServicesAPI.getMfaCdrLogin(activityId)
        .flatMap(MfaCdrLoginMapper::invoke)
        .snitchToAnalytics("mfa_cdr_login")

    /**
     * Card credentials details, read from the in-app credentials endpoint.
     */
    override fun getMfaViewCardCredentials(activityId: String): Single<MfaDetailsResult<CardCredentialsRequestDto>> = channelServicesAPI.getMfaCardInAppCredentialsDetails(activityId)
        .flatMap(MfaViewCardCredentialsMapper::invoke)
        .snitchToAnalytics("mfa_view_card_credentials")

    /**
     * Card activation V1 details, mapped by MfaCardActivateDetailsMapper.
     */
    override fun getMfaCardActivateDetails(activityId: String): Single<MfaDetailsResult<MfaCardActivateDetailsDto>> = channelServicesAPI.getMfaCardActivateDetails(activityId)
        .flatMap(MfaCardActivateDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_card_activate")

    /**
     * Card activation V2 details; the result uses the same ActivateCardV2RequestDto as
     * confirmMfaCardActivateV2.
     */
    override fun getMfaCardActivateV2Details(activityId: String): Single<MfaDetailsResult<ActivateCardV2RequestDto>> = channelServicesAPI.getMfaCardActivateV2Details(activityId)
        .flatMap(MfaCardActivateV2DetailsMapper::invoke)
        .snitchToAnalytics("mfa_view_card_credentials")

    /**
     * Set-PIN details, mapped by MfaCardSetPinDetailsMapper.
     */
    override fun getMfaCardSetPinDetails(activityId: String): Single<MfaDetailsResult<MfaCardSetPinDetailsDto>> = channelServicesAPI.getMfaCardSetPinDetails(activityId)
        .flatMap(MfaCardSetPinDetailsMapper::invoke)
        .snitchToAnalytics("mfa_details_card_pin")

    /**
     * Typical decline chain: the decline body is sent, checkStatus must pass, and then the
     * type-specific decline mapper returns the declined item. The decline methods from here down
     * to the mandate decline all report under "mfa_decline".
     */
    override fun declineMfaBbPayment(activityId: String, mfaDecline: MfaDecliningDto): Single<MfaBbSinglePaymentDto> = channelServicesAPI.declineMfaBbSinglePayment(activityId, mfaDecline)
        .checkStatus()
        .flatMap(DeclineMfaBbPaymentMapper::invoke)
        .snitchToAnalytics("mfa_decline")

    /**
     * File payment decline; an error from the check skips DeclineMfaBbFilePaymentMapper.
     */
    override fun declineMfaBbFilePayment(activityId: String, mfaDecline: MfaDecliningDto): Single<MfaBbFilePaymentDto> = channelServicesAPI.declineMfaBbFilePayment(activityId, mfaDecline)
        .checkStatus()
        .flatMap(DeclineMfaBbFilePaymentMapper::invoke)
        .snitchToAnalytics("mfa_decline")

    /**
     * Bulk BPay decline, with the same check-then-map order.
     */
    override fun declineMfaBbBulkBPay(activityId: String, mfaDecline: MfaDecliningDto): Single<MfaBbBulkBPayDto> = channelServicesAPI.declineMfaBbBulkBPay(activityId, mfaDecline)
        .checkStatus()
        .flatMap(DeclineMfaBbBulkBPayMapper::invoke)
        .snitchToAnalytics("mfa_decline")

    /**
     * Group payment decline, emitting MfaBbGroupPaymentDto.
     */
    override fun declineMfaBbGroupPayment(activityId: String, mfaDecline: MfaDecliningDto): Single<MfaBbGroupPaymentDto> = channelServicesAPI.declineMfaBbGroupPayment(activityId, mfaDecline)
        .checkStatus()
        .flatMap(DeclineMfaBbGroupPaymentMapper::invoke)
        .snitchToAnalytics("mfa_decline")

    /**
     * Returns the inner MfaPayToAuthoriseActivityDetailsDto, not the wrapper type used by the
     * mandate confirm and details calls.
     */
    override fun declineMfaPaymentMandateAuthorise(activityId: String, mfaDecline: MfaDecliningDto): Single<MfaPayToAuthoriseActivityDetailsDto> = channelServicesAPI.declineMfaPaymentMandateAuthorise(activityId, mfaDecline)
        .checkStatus()
        .flatMap(DeclineMfaPaymentMandateAuthoriseMapper::invoke)
        .snitchToAnalytics("mfa_decline")

    /**
     * The endpoint is a function with a receiver and two parameters. Calling it with
     * channelServicesAPI as the first argument supplies the receiver, so the caller chooses which
     * task endpoint runs, and the caller's tag labels the analytics step.
     */
    override fun getWeakTypedTasks(analyticsTag: String, intentId: String, atEvent: MfaService.GetTasksAtEvent, endpoint: ChannelServicesAPI.(intentId: String, atEvent: MfaService.GetTasksAtEvent) -> Single<WeakTypedTasksWrapper>): Single<WeakTypedTasksWrapper> =
            endpoint(channelServicesAPI, intentId, atEvent)
                .snitchToAnalytics(analyticsTag)

    /**
     * Task details for an intent at a given event, returned with no mapping.
     */
    override fun getTaskDetails(intentId: String, atEvent: MfaService.GetTasksAtEvent): Single<TaskDetailsWrapperDto> = channelServicesAPI.getTaskDetails(intentId, atEvent)
            .snitchToAnalytics("get_task_details")

    /**
     * The list is rebuilt on every getPendingActionsV2 call, so a flag change takes effect on the
     * next request. BIOMETRICS_3FA is included only when isDravoTroEnabled() returns true. Push
     * notification and rolling code are always sent, in that order, ahead of it.
     */
    private fun availableChallengeTypesForPendingTaskV2(): List<String> = if (mfaFeatureFlag.isDravoTroEnabled()) {
        // Flag on: three ids, with the biometrics id last.
        listOf(
            ChallengeType.PUSH_NOTIFICATION.id,
            ChallengeType.ROLLING_CODE.id,
            ChallengeType.BIOMETRICS_3FA.id
        )
    } else {
        // Flag off: the same first two ids, without the biometrics entry.
        listOf(
            ChallengeType.PUSH_NOTIFICATION.id,
            ChallengeType.ROLLING_CODE.id
        )
    }

    /**
     * Builds a new MacServiceThrowable from the old one's httpStatusCode, errorType, url and
     * message, in that order. This is not a chain; it returns the exception directly.
     */
    override fun getValrevanThrowable(macServiceThrowableOld: MacServiceThrowable) =
            MacServiceThrowable(
                    macServiceThrowableOld.httpStatusCode,
                    macServiceThrowableOld.errorType,
                    macServiceThrowableOld.url,
                    macServiceThrowableOld.message
            )

    /**
     * Details for a DravoTro deregistration activity, typed as
     * BiometricsDeregistrationRequestPayload.
     */
    override fun getMfaDravoTroDeregistrationDetails(activityId: String): Single<MfaDetailsResult<BiometricsDeregistrationRequestPayload>> = channelServicesAPI.getMfaDravoTroDeregistrationDetails(activityId)
        .flatMap(MfaDravoTroDeregistrationDetailsMapper::invoke)
        .snitchToAnalytics("mfa_three_fa_deregistration_details")

    //AdvisorOnline
    override fun getAoAip(activityId: String): Single<MfaDetailsResult<MfaAoAipDto>> =
        channelServicesAPI.getMfaAoAip(activityId)
            .flatMap(GetAoAipMapper::invoke)
            .snitchToAnalytics("mfa_ao_aip")

    /**
     * AdvisorOnline pension details. Like the other AdvisorOnline reads, it runs the mapper
     * straight after the request, with no status check.
     */
    override fun getAoPension(activityId: String): Single<MfaDetailsResult<MfaAoPensionDto>> =
        channelServicesAPI.getMfaAoPension(activityId)
            .flatMap(AoPensionDetailsMapper::invoke)
            .snitchToAnalytics("mfa_ao_pension")

    /**
     * Pension partial rollover details, mapped by AoPensionPartialRolloverDetailsMapper.
     */
    override fun getAoPensionPartialRollover(activityId: String): Single<MfaDetailsResult<MfaAoPensionPartialRolloverDto>> =
        channelServicesAPI.getAoPensionPartialRollover(activityId)
            .flatMap(AoPensionPartialRolloverDetailsMapper::invoke)
            .snitchToAnalytics("mfa_ao_pension_partial_rollover")

    /**
     * Super rollover details, with the mapper's SingleSource deciding the result.
     */
    override fun getAoSuperRollover(activityId: String): Single<MfaDetailsResult<MfaAoSuperRolloverDto>> =
        channelServicesAPI.getAoSuperRollover(activityId)
            .flatMap(AoSuperRolloverDetailsMapper::invoke)
            .snitchToAnalytics("mfa_ao_super_rollover")

    /**
     * Super withdrawal details, mapped by AoSuperWithdrawalDetailsMapper.
     */
    override fun getAoSuperWithdrawal(activityId: String): Single<MfaDetailsResult<MfaAoSuperWithdrawalDto>> =
        channelServicesAPI.getAoSuperWithdrawal(activityId)
            .flatMap(AoSuperWithdrawalDetailsMapper::invoke)
            .snitchToAnalytics("mfa_ao_super_withdrawal")

    /**
     * AdvisorOnline ESI details, kept separate from the MfaEsiDto details call above.
     */
    override fun getAoEsi(activityId: String): Single<MfaDetailsResult<MfaAoEsiDto>> =
        channelServicesAPI.getMfaAoEsi(activityId)
            .flatMap(GetAoEsiMapper::invoke)
            .snitchToAnalytics("mfa_ao_esi")

    /**
     * Account income redirection details, mapped by GetAoAccountIncomeRedirectionMapper.
     */
    override fun getAoAccountIncomeRedirection(activityId: String): Single<MfaDetailsResult<MfaAoAccountIncomeRedirectionDto>> =
        channelServicesAPI.getMfaAoAccountIncomeRedirection(activityId)
            .flatMap(GetAoAccountIncomeRedirectionMapper::invoke)
            .snitchToAnalytics("mfa_ao_account_income_redirection")

    /**
     * Amend annual pension details, the last of the AdvisorOnline reads.
     */
    override fun getAoAmendAnnualPensionDetails(activityId: String): Single<MfaDetailsResult<MfaAoAmendAnnualPensionDetailsDto>> =
        channelServicesAPI.getAoAmendAnnualPensionDetails(activityId)
            .flatMap(GetAoAmendAnnualPensionDetailsMapper::invoke)
            .snitchToAnalytics("mfa_ao_amend_annual_pension_details")

    /**
     * Nested exception with no message and no cause; its only constructor takes no arguments.
     */
    class UnexpectedClassCastException : Exception()

}
