/*
 * Declares the reactive contract callers use to load, confirm, decline and clear multi-factor
 * activities of many kinds, each found by an activity id or by an IdentifyMfaNotification. Many
 * kinds come in two shapes: a get...Details method that needs a non-null activity id and wraps the
 * payload in MfaDetailsResult, and a fetch... method that takes the notification plus an optional
 * id and yields the payload bare. Challenge methods list the challenge types for an activity,
 * generate one and remove it, while confirmation methods send an MfaConfirmationDto back. Several
 * generic methods take lambdas over MfaService, so one routine can run any detail request and
 * attach authorisations and tasks to its result. Results use RxJava: Single for one value,
 * Completable for success or failure only, and Observable for the pending-action stream.
 */
package app.mfa.repository

import au.com.valrevan.repository.mfa.model.BrowserRegisterRequestDetails
import au.com.valrevan.repository.mfa.model.CloseAccountDetails
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.repository.mfa.model.MfaVrrSubmit
import au.com.valrevan.repository.mfa.model.JaldaLixActionsModel
import au.com.valrevan.repository.payto.model.PaymentMandate
import au.com.valrevan.repository.twoFa.model.TwoFaQuestion

import com.valrevan.service.api.account.model.ClientIdentityVerificationDetailsDto
import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.card.model.MfaCardActivateDetailsDto
import com.valrevan.service.api.card.model.MfaCardSetPinDetailsDto
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.mfa.MfaDetailsResult
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.Status
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.MfaDecliningDto
import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.TaskDto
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
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsDto
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationRequestPayload
import com.valrevan.service.api.npp.model.NppAccountDto
import com.valrevan.service.api.payee.model.BbPayeeDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto
import com.valrevan.service.api.user.model.ChangePasswordMfaDetailsDto
import com.valrevan.service.api.user.model.UcdDto

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single


/**
 * Default values declared here (questions, resend, timeout) are the ones callers get through this
 * interface, because in Kotlin an overriding function cannot declare defaults of its own.
 */
interface MfaApi {

    /**
     * The result is a Completable, so no id is emitted to the caller, only completion or an error.
     * questions defaults to null, so callers that hold no two-factor questions can leave it out.
     */
    fun getDeviceVerificationActivityId(
        activityId: String,
        appName: String,
        questions: List<TwoFaQuestion>? = null
    ): Completable

    /**
     * Getters of this form need a non-null activity id and wrap the payload in MfaDetailsResult.
     * The fetch counterpart below takes the notification and a nullable id and yields the payload
     * without that wrapper, so callers choose by what they hold.
     */
    fun getPaymentActivityDetails(activityId: String): Single<MfaDetailsResult<MfaPaymentActivityDetailsDto>>

    fun fetchPaymentActivity(notification: IdentifyMfaNotification, activityId: String?): Single<MfaPaymentActivityDetailsDto>

    fun getSecurityPreferenceDetails(activityId: String): Single<MfaDetailsResult<SecurityPreferenceUpdateDto>>

    fun fetchSecurityPreference(notification: IdentifyMfaNotification, activityId: String?): Single<SecurityPreferenceUpdateDto>

    fun getPaymentMandateDetails(activityId: String): Single<MfaDetailsResult<PaymentMandate>>

    /**
     * Takes only the notification, unlike fetchPaymentMandateForAccount below, which also takes an
     * optional activity id. The same split appears for single, group and file payments and for
     * bulk BPAY.
     */
    fun fetchPaymentMandate(notification: IdentifyMfaNotification): Single<PaymentMandate>

    fun fetchPaymentMandateForAccount(notification: IdentifyMfaNotification, activityId: String?): Single<PaymentMandate>

    fun getBbSinglePaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbSinglePaymentDto>>

    fun fetchBbSinglePayment(notification: IdentifyMfaNotification): Single<MfaBbSinglePaymentDto>

    fun fetchBbSinglePaymentForAccount(notification: IdentifyMfaNotification, activityId: String?): Single<MfaBbSinglePaymentDto>

    fun getUcdDetails(activityId: String): Single<MfaDetailsResult<UcdDto>>

    fun fetchUcd(notification: IdentifyMfaNotification, activityId: String?): Single<UcdDto>

    fun fetchBbGroupPayment(notification: IdentifyMfaNotification): Single<MfaBbGroupPaymentDto>

    fun fetchBbGroupPaymentForAccount(notification: IdentifyMfaNotification, activityId: String?): Single<MfaBbGroupPaymentDto>

    fun fetchEsi(notification: IdentifyMfaNotification, activityId: String?): Single<MfaEsiDto>

    fun getEsiDetails(activityId: String): Single<MfaDetailsResult<MfaEsiDto>>

    fun getBbGroupPaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbGroupPaymentDto>>

    fun getBbFilePaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbFilePaymentDto>>

    fun fetchBbFilePayment(notification: IdentifyMfaNotification): Single<MfaBbFilePaymentDto>

    fun fetchBbFilePaymentByReference(notification: IdentifyMfaNotification, activityId: String?): Single<MfaBbFilePaymentDto>

    /**
     * fileReference may be null. The result is a files wrapper rather than an MfaDetailsResult, so
     * callers read it directly instead of unwrapping a detail result.
     */
    fun getBbPaymentFile(activityId: String, fileReference: String?): Single<MfaBbPaymentFilesWrapper>

    fun getAccountOpeningDetails(activityId: String): Single<MfaDetailsResult<MfaAccountOpeningActivityDetailsWrapperDto>>

    fun fetchAccountOpening(notification: IdentifyMfaNotification, activityId: String?): Single<MfaAccountOpeningActivityDetailsWrapperDto>

    fun getTermDepositDetails(activityId: String): Single<MfaDetailsResult<MfaTermDepositAccountOpeningActivityDetailsWrapperDto>>

    fun fetchTermDeposit(notification: IdentifyMfaNotification, activityId: String?): Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto>

    fun getOpeningAccountSubmittingDetails(activityId: String): Single<MfaDetailsResult<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>>

    fun fetchOpeningAccountSubmitting(notification: IdentifyMfaNotification, activityId: String?): Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>

    fun getApplicationSubmittingDetails(activityId: String): Single<MfaDetailsResult<MfaApplicationSubmittingActivityDetailsWrapperDto>>

    fun fetchApplicationSubmitting(notification: IdentifyMfaNotification, activityId: String?): Single<MfaApplicationSubmittingActivityDetailsWrapperDto>

    fun getCmaJointApprovalDetails(activityId: String): Single<MfaDetailsResult<MfaCmaJointApprovalActivityDetailsWrapperDto>>

    fun fetchCmaJointApproval(notification: IdentifyMfaNotification, activityId: String?): Single<MfaCmaJointApprovalActivityDetailsWrapperDto>

    fun getPurchaseRequestDetails(activityId: String): Single<MfaDetailsResult<PurchaseRequestDto>>

    fun fetchPurchaseRequest(notification: IdentifyMfaNotification, activityId: String?): Single<PurchaseRequestDto>

    fun getPayeeDetails(activityId: String): Single<MfaDetailsResult<BbPayeeDto>>

    /**
     * fetchPayee and fetchPayeeForActivity have identical signatures, as do getPayeeDetails and
     * getBbPayeeDetails. The compiler cannot tell them apart for a caller, so choose by name and
     * check the implementation before swapping one for the other.
     */
    fun fetchPayee(notification: IdentifyMfaNotification, activityId: String?): Single<BbPayeeDto>

    fun fetchPayeeForActivity(notification: IdentifyMfaNotification, activityId: String?): Single<BbPayeeDto>

    fun getBbPayeeDetails(activityId: String): Single<MfaDetailsResult<BbPayeeDto>>

    /**
     * Returns the activity's Status as a bare value, with no MfaDetailsResult around it.
     */
    fun getStatus(activityId: String): Single<Status>

    /**
     * isVerified and isAuthorised work from the notification alone. Because they answer through
     * Single<Boolean>, a failed lookup reaches the subscriber as an error, never as false, so
     * callers must handle both paths.
     */
    fun isVerified(notification: IdentifyMfaNotification): Single<Boolean>

    fun isAuthorised(notification: IdentifyMfaNotification): Single<Boolean>

    /**
     * @param activityId - the unique activity Identifier connected with the MFA notification
     */
    fun removeActivity(activityId: String): Completable

    fun fetchClientIdentityVerification(
        notification: IdentifyMfaNotification,
        activityId: String?
    ): Single<ClientIdentityVerificationDetailsDto>

    fun getClientIdentityVerificationDetails(activityId: String): Single<MfaDetailsResult<ClientIdentityVerificationDetailsDto>>

    fun get3dsVerificationDetails(activityId: String): Single<MfaDetailsResult<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>>

    fun fetch3dsVerification(
        notification: IdentifyMfaNotification,
        activityId: String?
    ): Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>

    fun getBrowserRegisterDetails(activityId: String): Single<MfaDetailsResult<BrowserRegisterRequestDetails>>

    fun fetchBrowserRegister(notification: IdentifyMfaNotification, activityId: String?): Single<BrowserRegisterRequestDetails>

    fun getVrrSubmitDetails(activityId: String): Single<MfaDetailsResult<MfaVrrSubmit>>

    fun fetchVrrSubmit(notification: IdentifyMfaNotification, activityId: String?): Single<MfaVrrSubmit>

    fun getDeactivateDevicesDetails(activityId: String): Single<MfaDetailsResult<DeactivateDevicesRequestDto>>

    fun fetchDeactivateDevices(notification: IdentifyMfaNotification, activityId: String?): Single<DeactivateDevicesRequestDto>

    fun getVerifyDeviceDetails(activityId: String): Single<MfaDetailsResult<MfaVerifyDeviceActivityDetailsDto>>

    fun fetchVerifyDevice(notification: IdentifyMfaNotification, activityId: String?): Single<MfaVerifyDeviceActivityDetailsDto>

    fun getVerifyDeviceV3Details(activityId: String): Single<MfaDetailsResult<MfaVerifyDeviceV3ActivityDetailsDto>>

    fun fetchVerifyDeviceV3(notification: IdentifyMfaNotification, activityId: String?): Single<MfaVerifyDeviceV3ActivityDetailsDto>

    /**
     * The element type is nested in MfaRepositoryImpl, so this interface does not compile without
     * that class. getAvailableChallengeTypes below returns plain MfaService.ChallengeType values
     * instead.
     */
    fun getChallengeOptions(activityId: String): Single<List<MfaRepositoryImpl.PrioritisedChallengeType>>

    fun getAvailableChallengeTypes(activityId: String): Single<List<MfaService.ChallengeType>>

    /**
     * resend is a nullable Boolean that defaults to null, so an implementation can tell three
     * cases apart: null, true and false. The group of questions returned is for the challengeType
     * asked for.
     */
    fun generateChallenge(
        activityId: String,
        challengeType: MfaService.ChallengeType,
        resend: Boolean? = null
    ): Single<MfaQuestionGroup>

    fun removeChallenge(activityId: String): Completable

    /**
     * status is a nullable raw string, so null is a legal value to pass here.
     */
    fun submitConfirmation(activityId: String, confirmation: MfaConfirmationDto, status: String?): Completable

    fun getChangePasswordDetails(activityId: String): Single<MfaDetailsResult<ChangePasswordMfaDetailsDto>>

    fun fetchChangePassword(notification: IdentifyMfaNotification, activityId: String?): Single<ChangePasswordMfaDetailsDto>

    fun getRecoverPasswordDetails(activityId: String): Single<MfaDetailsResult<RecoverPasswordRequestDto>>

    fun fetchRecoverPassword(notification: IdentifyMfaNotification, activityId: String?): Single<RecoverPasswordRequestDto>

    fun getAoEsi(activityId: String): Single<MfaDetailsResult<MfaAoEsiDto>>

    fun getAoAip(activityId: String): Single<MfaDetailsResult<MfaAoAipDto>>

    fun getAoSuperWithdrawal(activityId: String): Single<MfaDetailsResult<MfaAoSuperWithdrawalDto>>

    fun getAoSuperRollover(activityId: String): Single<MfaDetailsResult<MfaAoSuperRolloverDto>>

    fun getAoAmendAnnualPensionDetails(activityId: String): Single<MfaDetailsResult<MfaAoAmendAnnualPensionDetailsDto>>

    fun getAoPensionPartialRollover(activityId: String): Single<MfaDetailsResult<MfaAoPensionPartialRolloverDto>>

    fun getAoPension(activityId: String): Single<MfaDetailsResult<MfaAoPensionDto>>

    fun getAoAccountIncomeRedirection(activityId: String): Single<MfaDetailsResult<MfaAoAccountIncomeRedirectionDto>>

    fun getBulkBPayDetails(activityId: String): Single<MfaDetailsResult<MfaBbBulkBPayDto>>

    fun fetchBulkBPay(notification: IdentifyMfaNotification, activityId: String?): Single<MfaBbBulkBPayDto>

    fun fetchBulkBPayForNotification(notification: IdentifyMfaNotification): Single<MfaBbBulkBPayDto>

    fun getCardCredentialsDetails(activityId: String): Single<MfaDetailsResult<CardCredentialsRequestDto>>

    fun fetchCardCredentials(notification: IdentifyMfaNotification, activityId: String?): Single<CardCredentialsRequestDto>

    fun getCardActivateDetails(activityId: String): Single<MfaDetailsResult<MfaCardActivateDetailsDto>>

    fun fetchCardActivate(notification: IdentifyMfaNotification, activityId: String?): Single<MfaCardActivateDetailsDto>

    /**
     * The only member that returns an Observable, which may emit any number of action models
     * before it completes. activityId may be null here, unlike in the detail getters.
     */
    fun getPendingActions(activityId: String?): Observable<JaldaLixActionsModel>

    fun getActivateCardDetails(activityId: String): Single<MfaDetailsResult<ActivateCardV2RequestDto>>

    fun fetchActivateCardV2(notification: IdentifyMfaNotification, activityId: String?): Single<ActivateCardV2RequestDto>

    /**
     * Generic over the details type, so one routine can serve every activity kind. request is
     * handed the MfaService and produces the details, and idOf pulls an id string out of them.
     * updateAuthorisations and updateTasks receive the details together with an authorisations
     * wrapper or a task list. Both return Unit, so any effect they have must be made on the
     * objects passed to them or on outside state. timeout defaults to 1000, and the signature does
     * not name its unit.
     */
    fun <RESPONSE_DATA, MFA_DETAILS : MfaDetailsResult<RESPONSE_DATA>> getMboActivityAndTasks(
        timeout: Long = 1000L,
        request: (MfaService) -> Single<MFA_DETAILS>,
        idOf: (MFA_DETAILS) -> String,
        updateAuthorisations: (MFA_DETAILS, MfaAuthorisationsWrapperDto) -> Unit,
        updateTasks: (MFA_DETAILS, tasks: List<TaskDto>) -> Unit
    ): Single<MFA_DETAILS>

    /**
     * Same shape as getMboActivityAndTasks, except that tasks arrive weakly typed. weakTasks is
     * called with the MfaService, a string and a GetTasksAtEvent and yields a
     * WeakTypedTasksWrapper. updateWeakTasks then receives the details together with such a
     * wrapper.
     */
    fun <RESPONSE_DATA, MFA_DETAILS : MfaDetailsResult<RESPONSE_DATA>> getMboActivityAndWeakTypedTasks(
        timeout: Long = 1000L,
        request: (MfaService) -> Single<MFA_DETAILS>,
        idOf: (MFA_DETAILS) -> String,
        updateAuthorisations: (MFA_DETAILS, MfaAuthorisationsWrapperDto) -> Unit,
        weakTasks: Function3<MfaService, String, MfaService.GetTasksAtEvent, Single<WeakTypedTasksWrapper>>,
        updateWeakTasks: (MFA_DETAILS, tasks: WeakTypedTasksWrapper) -> Unit
    ): Single<MFA_DETAILS>

    /**
     * event chooses the GetTasksAtEvent point the tasks are asked for, using the same event type
     * that weakTasks receives above.
     */
    fun getTaskDetails(activityId: String, event: MfaService.GetTasksAtEvent): Single<TaskDetailsWrapperDto>

    fun getCardSetPinDetails(activityId: String): Single<MfaDetailsResult<MfaCardSetPinDetailsDto>>

    fun fetchCardSetPin(notification: IdentifyMfaNotification, activityId: String?): Single<MfaCardSetPinDetailsDto>

    fun getCdrLoginDetails(activityId: String): Single<MfaDetailsResult<MfaCdrLoginDetailsDto>>

    /**
     * Unlike most payload kinds here, the NPP account has no get...Details counterpart in this
     * interface.
     */
    fun fetchNppAccount(notification: IdentifyMfaNotification, activityId: String?): Single<NppAccountDto>

    /**
     * cancelActivity needs only an id. acknowledgeActivity needs the notification plus an optional
     * id, and acknowledgeNotification needs the notification alone. All three report only
     * completion or an error.
     */
    fun cancelActivity(activityId: String): Completable

    fun acknowledgeActivity(notification: IdentifyMfaNotification, activityId: String?): Completable

    fun acknowledgeNotification(notification: IdentifyMfaNotification): Completable

    fun getBiometricsDeregistrationDetails(activityId: String): Single<MfaDetailsResult<BiometricsDeregistrationRequestPayload>>

    fun getOffsetAccountOpeningDetails(activityId: String): Single<MfaDetailsResult<MfaOffsetAccountOpeningActivityDetailsWrapperDto>>

    fun fetchOffsetAccountOpening(
        notification: IdentifyMfaNotification,
        activityId: String?
    ): Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto>

    fun fetchCloseAccount(notification: IdentifyMfaNotification, activityId: String?): Single<CloseAccountDetails>

    fun getCloseAccountDetails(activityId: String): Single<MfaDetailsResult<CloseAccountDetails>>

    /**
     * Takes the same parameters as submitConfirmation, so the compiler will not catch a call
     * routed to the wrong one of the two.
     */
    fun submitMboConfirmation(
        activityId: String,
        confirmation: MfaConfirmationDto,
        status: String?
    ): Completable

    /**
     * The bound makes the result carry both the request payload and the response data. The caller
     * passes no MfaConfirmationDto, so the one that request receives alongside the MfaService is
     * supplied by the implementation. idOf and updateTasks then act on the returned pair as in
     * getMboActivityAndTasks, and there is no authorisations step.
     */
    fun <REQUEST_PAYLOAD, RESPONSE_DATA, REQUEST_AND_RESPONSE : MfaActivityDetailsWithResponseDto<REQUEST_PAYLOAD, RESPONSE_DATA>>
            confirmMboPaymentAndUpdateTasks(
        timeout: Long = 1000L,
        notification: IdentifyMfaNotification,
        activityId: String,
        request: (MfaService, MfaConfirmationDto) -> Single<REQUEST_AND_RESPONSE>,
        idOf: (REQUEST_AND_RESPONSE) -> String,
        updateTasks: (REQUEST_AND_RESPONSE, tasks: List<TaskDto>) -> Unit
    ): Single<REQUEST_AND_RESPONSE>

    /**
     * Mirrors confirmMboPaymentAndUpdateTasks for declining, but takes no activityId, so anything
     * beyond the notification must come from the notification or from the implementation. The
     * MfaDecliningDto that decline receives is likewise supplied by the implementation.
     */
    fun <REQUEST_PAYLOAD, RESPONSE_DATA, REQUEST_AND_RESPONSE : MfaActivityDetailsWithResponseDto<REQUEST_PAYLOAD, RESPONSE_DATA>>
            declineMboPaymentAndUpdateTasks(
        timeout: Long = 1000L,
        notification: IdentifyMfaNotification,
        decline: (MfaService, MfaDecliningDto) -> Single<REQUEST_AND_RESPONSE>,
        idOf: (REQUEST_AND_RESPONSE) -> String,
        updateTasks: (REQUEST_AND_RESPONSE, tasks: List<TaskDto>) -> Unit
    ): Single<REQUEST_AND_RESPONSE>

    /**
     * completeDeviceVerification names an activity, whereas confirmDeviceVerificationStatus below
     * takes no arguments, so whatever activity or device it refers to has to come from the
     * implementation.
     */
    fun completeDeviceVerification(activityId: String): Completable

    fun confirmDeviceVerificationStatus(): Completable

    /**
     * Fetches the pending actions of the login [mac] through the V1 endpoint, so that what is
     * kept of them is current. Completes without a value.
     */
    fun syncPendingActionsV1(mac: String?): Completable

    /**
     * As [syncPendingActionsV1], through the V2 endpoint.
     */
    fun syncPendingActions(mac: String?): Completable

    companion object {
        /**
         * A read-only one-element set. Being in the companion object, it is reachable as
         * MfaApi.TYPES without an instance.
         */
        val TYPES = setOf("DEVICE_VERIFICATION_3FA")
    }

}
