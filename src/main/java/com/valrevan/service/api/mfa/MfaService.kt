/*
 * Declares the asynchronous contract for multi-factor authorisation of a pending activity
 * identified by an activityId string: reading its status and allowed challenge types, generating a
 * challenge, fetching the activity's details, and then confirming, declining or cancelling it.
 * Every operation returns an RxJava Single, which delivers one value or an error, or a
 * Completable, which delivers only completion or an error. Detail getters wrap their typed payload
 * in MfaDetailsResult, while most confirm methods take an MfaConfirmationDto plus a token and hand
 * back a typed payload. Three generic members take a ChannelServicesAPI call as a receiver lambda,
 * so one pattern can serve activities without a dedicated method. The interface keeps no state of
 * its own; the activityId is what ties the calls for one activity together.
 */
package com.valrevan.service.api.mfa

import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.account.model.AccountToCloseDto
import com.valrevan.service.api.account.model.CloseAccountResponseData
import com.valrevan.service.api.authentication.model.RecoverPasswordRequestDto
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.card.model.MfaCardActivateDetailsDto
import com.valrevan.service.api.card.model.MfaCardSetPinDetailsDto
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.mfa.model.MfaActivityDetailsWithResponseDto
import com.valrevan.service.api.mfa.model.MfaChallengeDto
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
import com.valrevan.service.api.payee.model.BbPayeeDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto
import com.valrevan.service.api.twofa.model.SecretQAndADto
import com.valrevan.service.api.twofa.model.VerifyDeviceResponseDto
import com.valrevan.service.api.user.model.ChangePasswordMfaDetailsDto
import com.valrevan.service.api.user.model.UcdDto

import io.reactivex.Completable
import io.reactivex.Single

interface MfaService {
    /**
     * Each const val here is a compile-time constant, so Kotlin copies its value into every
     * caller; changing a value only reaches callers once they are recompiled. Names and values do
     * not always follow the same pattern. For example, REQUEST_CONFIRM_MFA_BB_BULK_BPAY holds
     * "mfa_confirm_bulk_bpay_payment" and REQUEST_CONFIRM_MFA_CHANGE_PASSWORD holds
     * "mfa_change_password", so search by the string value when tracing a key.
     */
    companion object {
        const val REQUEST_GET_STATUS = "mfa_status"
        const val REQUEST_AVAILABLE_CHALLENGE_TYPES = "mfa_available_challenge_types"
        const val REQUEST_VERIFY_DEVICE_DETAILS = "mfa_details_verify_device"
        const val REQUEST_VERIFY_DEVICE_DETAILS_V3 = "mfa_details_verify_device_v3"
        /**
         * Many activities have a pair of keys that differ only in prefix, such as
         * "mfa_details_payment" here and "mfa_confirm_payment" further down. Keep both members of
         * a pair in step when renaming one.
         */
        const val REQUEST_PAYMENT_DETAILS = "mfa_details_payment"
        const val REQUEST_ADD_PAYEE = "mfa_details_add_payee"
        const val REQUEST_EGIFFT_CARD = "mfa_details_gift_card"
        const val REQUEST_CARD_ACTIVATE_DETAILS = "mfa_details_card_activate"
        const val REQUEST_CARD_SET_PIN_DETAILS = "mfa_details_card_pin"
        const val REQUEST_EDIT_PAYEE = "mfa_details_edit_payee"
        const val REQUEST_DEREGISTER_DETAILS = "mfa_details_deregister_device"
        const val REQUEST_BB_PAYMENT_DETAILS = "mfa_details_bb_payment"
        const val REQUEST_BB_FILE_PAYMENT_DETAILS = "mfa_details_bb_file_payment"
        const val REQUEST_BB_GROUP_PAYMENT_DETAILS = "mfa_details_bb_group_payment"
        const val REQUEST_BB_BULK_BPAY_DETAILS = "mfa_details_bb_bulk_bpay"
        /**
         * REQUEST_BB_OPEN_ACCOUNT, REQUEST_BB_CLOSE_ACCOUNT, REQUEST_BB_TD_PARTIAL_WITHDRAWAL and
         * REQUEST_BB_BULK_APPROVAL each have three keys: an mfa_details_ value, an mfa_tasks_
         * value and an mfa_confirm_ value.
         */
        const val REQUEST_BB_OPEN_ACCOUNT = "mfa_details_bb_open_account"
        const val REQUEST_BB_BANK_CHEQUE_DETAILS = "mfa_details_bb_bank_cheque"
        const val REQUEST_BB_DTT_PAYMENT_DETAILS = "mfa_details_bb_dtt_payment"
        const val REQUEST_BB_ITT_PAYMENT_DETAILS = "mfa_details_bb_itt_payment"
        const val REQUEST_BB_CLOSE_ACCOUNT = "mfa_details_bb_close_account"
        const val REQUEST_BB_TD_PARTIAL_WITHDRAWAL = "mfa_details_bb_td_partial_withdrawal"
        const val REQUEST_BB_BULK_APPROVAL = "mfa_details_bb_bulk_approval"
        const val REQUEST_TXN_ACCOUNT_OPENING_DETAILS = "mfa_details_txn_account_opening"
        const val REQUEST_TERM_DEPOSIT_OPENING_DETAILS = "mfa_details_term_deposit_opening"
        const val REQUEST_CMA_JOINT_APPROVAL_DETAILS = "mfa_details_cma_joint_approval"
        const val REQUEST_OFFSET_ACCOUNT_OPENING_DETAILS = "mfa_details_offset_account_opening"
        const val REQUEST_OFFSET_ACCOUNT_SUBMITTING_DETAILS = "mfa_details_offset_account_opening_approval"
        const val REQUEST_ACCOUNT_OPENING_DETAILS = "mfa_details_account_opening"
        const val REQUEST_AO_PENSION = "mfa_ao_pension"
        const val REQUEST_AO_PENSION_ROLLOVER = "mfa_ao_pension_partial_rollover"
        const val REQUEST_AO_AMEND_ANNUAL_PENSION_DETAILS = "mfa_ao_amend_annual_pension_details"
        const val REQUEST_AO_SUPER_ROLLOVER = "mfa_ao_super_rollover"
        const val REQUEST_AO_SUPER_WITHDRAWAL = "mfa_ao_super_withdrawal"
        const val REQUEST_AO_AIP = "mfa_ao_aip"
        const val REQUEST_AO_ESI = "mfa_ao_esi"
        /**
         * The details value ends in "_activate", but its partner
         * REQUEST_CONFIRM_MFA_CLOSE_SAVINGS_ACCOUNT is "mfa_confirm_close_savings_account".
         * Deriving one key from the other by swapping the prefix would therefore not match for
         * this pair.
         */
        const val REQUEST_CLOSE_SAVINGS_ACCOUNT_DETAILS = "mfa_details_close_savings_account_activate"
        const val REQUEST_AO_ACCOUNT_INCOME_REDIRECTION = "mfa_ao_account_income_redirection"
        const val REQUEST_BROWSER_REGISTER_DETAILS = "mfa_details_browser_register"
        const val REQUEST_UCD = "mfa_details_ucd"
        const val REQUEST_SECURITY_PREFERENCE_UPDATE_DETAILS = "mfa_details_security_preference_update"
        const val REQUEST_VIEW_CARD_CREDENTIALS = "mfa_view_card_credentials"
        const val REQUEST_ESI_DETAILS = "mfa_details_esi"
        const val REQUEST_CDR_LOGIN_DETAILS = "mfa_cdr_login"
        const val REQUEST_VRR_SUBMIT_DETAILS = "mfa_details_vrr_submit"
        /**
         * These four task keys use the mfa_tasks_ prefix and cover the same four bb activities as
         * the details and confirm keys of the same suffix.
         */
        const val REQUEST_TASKS_BB_BULK_APPROVAL = "mfa_tasks_bb_bulk_approval"
        const val REQUEST_TASKS_BB_CLOSE_ACCOUNT = "mfa_tasks_bb_close_account"
        const val REQUEST_TASKS_BB_OPEN_ACCOUNT = "mfa_tasks_bb_open_account"
        const val REQUEST_TASKS_BB_TD_PARTIAL_WITHDRAWAL = "mfa_tasks_bb_td_partial_withdrawal"
        const val REQUEST_MFA_THREE_FA_DEREGISTRATION_DETAILS = "mfa_three_fa_deregistration_details"
        const val REQUEST_FORGOT_PASSWORD = "mfa_details_forgot_password"
        const val REQUEST_CONFIRM_MFA_SECURITY_PREFERENCE_UDPATE = "mfa_confirm_security_preference_update"
        const val REQUEST_CONFIRM_MFA_FORGOT_PASSWORD = "mfa_confirm_forgot_password"
        const val REQUEST_CONFIRM_MFA_CHANGE_PASSWORD = "mfa_change_password"
        const val REQUEST_CONFIRM_MFA_DEREGISTER = "mfa_confirm_deregister_device"
        const val REQUEST_CONFIRM_MFA_CARD_ACTIVATE = "mfa_confirm_card_activate"
        const val REQUEST_CONFIRM_MFA_CARD_ACTIVATE_V2 = "mfa_confirm_card_activate_v2"
        const val REQUEST_CONFIRM_MFA_CARD_SET_PIN = "mfa_confirm_card_pin"
        const val REQUEST_CONFIRM_MFA_UCD = "mfa_confirm_ucd"
        const val REQUEST_CONFIRM_MFA_BROWSER_REGISTER = "mfa_confirm_browser_register"
        const val REQUEST_CONFIRM_MFA_ADD_PAYEE = "mfa_confirm_add_payee"
        const val REQUEST_CONFIRM_VIEW_CARD_CREDENTIALS = "mfa_confirm_view_card_credentials"
        const val REQUEST_CONFIRM_MFA_EGIFT_CARD = "mfa_confirm_gift_card"
        const val REQUEST_CONFIRM_MFA_PAYMENT = "mfa_confirm_payment"
        /**
         * "mfa_confirm" is the bare confirm prefix with no activity suffix after it, unlike the
         * activity-specific confirm keys around it.
         */
        const val REQUEST_CONFIRM_MFA = "mfa_confirm"
        const val REQUEST_CONFIRM_MFA_VERIFY_DEVICE = "mfa_confirm_verify_device"
        const val REQUEST_CONFIRM_MFA_VERIFY_DEVICE_V3 = "mfa_confirm_verify_device_v3"
        const val REQUEST_CONFIRM_MFA_EDIT_PAYEE = "mfa_confirm_edit_payee"
        const val REQUEST_CONFIRM_MFA_BB_PAYMENT = "mfa_confirm_bb_payment"
        const val REQUEST_CONFIRM_MFA_BB_FILE_PAYMENT = "mfa_confirm_bb_file_payment"
        const val REQUEST_CONFIRM_MFA_BB_GROUP_PAYMENT = "mfa_confirm_bb_group_payment"
        const val REQUEST_CONFIRM_MFA_BB_BULK_BPAY = "mfa_confirm_bulk_bpay_payment"
        const val REQUEST_CONFIRM_MFA_BB_OPEN_ACCOUNT = "mfa_confirm_bb_open_account"
        const val REQUEST_CONFIRM_MFA_BB_BANK_CHEQUE = "mfa_confirm_bb_bank_cheque"
        const val REQUEST_CONFIRM_MFA_BB_DTT_PAYMENT = "mfa_confirm_bb_dtt_payment"
        const val REQUEST_CONFIRM_MFA_BB_ITT_PAYMENT = "mfa_confirm_bb_itt_payment"
        const val REQUEST_CONFIRM_MFA_BB_CLOSE_ACCOUNT = "mfa_confirm_bb_close_account"
        const val REQUEST_CONFIRM_MFA_BB_TD_PARTIAL_WITHDRAWAL = "mfa_confirm_bb_td_partial_withdrawal"
        const val REQUEST_CONFIRM_MFA_BB_BULK_APPROVAL = "mfa_confirm_bb_bulk_approval"
        const val REQUEST_CONFIRM_MFA_TXN_ACCOUNT_OPENING = "mfa_confirm_txn_account_opening"
        const val REQUEST_CONFIRM_MFA_TERM_DEPOSIT_OPENING = "mfa_confirm_term_deposit_opening"
        const val REQUEST_CONFIRM_MFA_CMA_JOINT_APPROVAL = "mfa_confirm_cma_joint_approval"
        const val REQUEST_CONFIRM_MFA_OFFSET_ACCOUNT_OPENING = "mfa_confirm_offset_account_opening"
        const val REQUEST_CONFIRM_MFA_OFFSET_ACCOUNT_SUBMITTING = "mfa_confirm_offset_account_opening_approval"
        const val REQUEST_CONFIRM_MFA_ACCOUNT_OPENING = "mfa_confirm_account_opening"
        const val REQUEST_CONFIRM_MFA_CLOSE_SAVINGS_ACCOUNT = "mfa_confirm_close_savings_account"
        const val REQUEST_CONFIRM_MFA_NPP = "mfa_confirm_npp"
        const val REQUEST_CONFIRM_ESI_AUTHORISE = "mfa_confirm_esi_authorise"
        const val REQUEST_CONFIRM_VRR_SUBMIT_AUTHORISE = "mfa_confirm_vrr_submit_approval"
        const val REQUEST_CONFIRM_3DS_PAYMENT_VERIFICATION = "mfa_confirm_3ds_verification_approval"
        /**
         * Cancel and decline have a single key each rather than one per activity, even though
         * typed decline methods exist for some bb payments.
         */
        const val REQUEST_CANCEL_MFA_ACTIVITY = "mfa_cancel_activity"
        const val REQUEST_DECLINE_MFA = "mfa_decline"
        /**
         * "pending_actions", "get_task_details" and "get_authorisations" are the three values in
         * this object without the "mfa_" prefix.
         */
        const val REQUEST_PENDING_ACTIONS = "pending_actions"
        const val REQUEST_CLIENT_IDENTITY_VERIFICATION = "mfa_details_client_identity_verification"
        const val REQUEST_CONFIRM_MFA_CLIENT_IDENTITY_VERIFICATION = "mfa_confirm_client_identity_verification"
        const val REQUEST_3DS_PAYMENT_VERIFICATION_DETAILS = "mfa_details_3ds_payment_verification"
        const val REQUEST_PAYMENT_MANDATE_AUTHORISE_DETAILS = "mfa_details_payment_mandate_authorise"
        const val REQUEST_CONFIRM_PAYMENT_MANDATE_AUTHORISE = "mfa_confirm_payment_mandate_authorise_approval"
        const val REQUEST_GET_TASK_DETAILS = "get_task_details"
        const val REQUEST_MFA_TRIGGER_CHALLENGE = "mfa_trigger_challenge"
        const val REQUEST_CHALLENGE_MFA_DEVICE_VERIFICATION = "mfa_challenge_device_verification"
        const val REQUEST_CONFIRM_DEVICE_VERIFICATION_STATUS = "mfa_confirm_device_verification_status"
        const val REQUEST_GET_AUTHORISATIONS = "get_authorisations"

        /**
         * This is the only Int constant in the object; every other constant holds a String.
         */
        const val REQUEST_FILE_PAGE_SIZE = 100
        /**
         * The value "page_token" is a key name, not a token itself.
         */
        const val PAGE_TOKEN = "page_token"
    }

    /**
     * The id string can differ from the constant's name. For PUSH_NOTIFICATION the id is "PUSH",
     * so ChallengeType.valueOf("PUSH") throws IllegalArgumentException. Map incoming strings by
     * comparing against id, for example entries.first { it.id == s }.
     */
    enum class ChallengeType(val id: String) {
        SMS("SMS"),
        Q_AND_A("Q_AND_A"),
        PUSH_NOTIFICATION("PUSH"),
        ROLLING_CODE("ROLLING_CODE"),
        BIOMETRICS_3FA("BIOMETRICS_3FA"),
    }

    /**
     * Each eventId (0 to 3) currently equals the constant's ordinal, but only eventId is fixed by
     * this code. Inserting a constant in the middle would shift ordinals while leaving eventId
     * unchanged, so use eventId wherever a number is needed.
     */
    enum class GetTasksAtEvent(val eventId: Int) {
        GET_ACTIVITY_DETAILS(0),
        CONFIRMED(1),
        DECLINED(2),
        GET_HISTORY(3),
    }

    /**
     * The Status arrives as the Single's one value; a failed lookup shows up as the Single's error
     * rather than as a thrown exception at the call site.
     */
    fun getStatus(activityId: String): Single<Status>

    fun getAvailableChallengeTypes(activityId: String): Single<MfaPreferenceListWrapperDto>

    /**
     * Because resend is a nullable Boolean with no default, callers must pass true, false or null
     * explicitly, and an implementation can tell null apart from false.
     */
    fun generateChallenge(activityId: String, challengeType: ChallengeType, resend: Boolean?): Single<MfaChallengeDto>

    /**
     * Detail getters like this one take only the activityId and differ in the payload type inside
     * MfaDetailsResult. getMfaAddPayee and getMfaEditPayee both yield
     * MfaDetailsResult<BbPayeeDto>, so the type alone does not tell those two activities apart.
     */
    fun getMfaBbPaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbSinglePaymentDto>>

    fun getMfaBbFilePaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbFilePaymentDto>>

    /**
     * Unlike the neighbouring getters, this returns MfaBbPaymentFilesWrapper directly rather than
     * an MfaDetailsResult, and fileId may be null.
     */
    fun getBbPaymentFile(activityId: String, fileId: String?): Single<MfaBbPaymentFilesWrapper>

    fun getMfaBbGroupPaymentDetails(activityId: String): Single<MfaDetailsResult<MfaBbGroupPaymentDto>>

    fun getMfaBbBulkBPayDetails(activityId: String): Single<MfaDetailsResult<MfaBbBulkBPayDto>>

    fun getMfaAddPayee(activityId: String): Single<MfaDetailsResult<BbPayeeDto>>

    fun getMfaEgiftCard(activityId: String): Single<MfaDetailsResult<PurchaseRequestDto>>

    fun getMfaCardActivateDetails(activityId: String): Single<MfaDetailsResult<MfaCardActivateDetailsDto>>

    fun getMfaCardActivateV2Details(activityId: String): Single<MfaDetailsResult<ActivateCardV2RequestDto>>

    fun getMfaCardSetPinDetails(activityId: String): Single<MfaDetailsResult<MfaCardSetPinDetailsDto>>

    fun getMfaPaymentDetails(activityId: String): Single<MfaDetailsResult<MfaPaymentActivityDetailsDto>>

    fun getMfaEditPayee(activityId: String): Single<MfaDetailsResult<BbPayeeDto>>

    fun getMfaDeregisterDevice(activityId: String): Single<MfaDetailsResult<DeactivateDevicesRequestDto>>

    /**
     * Callers using the interface may omit secretQAndAs, in which case it is null. Kotlin lets
     * overriding implementations inherit this default but not redeclare it. The method returns
     * VerifyDeviceResponseDto rather than an MfaDetailsResult, and it needs a deviceId and token
     * besides the activityId.
     */
    fun getDeviceVerificationActivityId(activityId: String, deviceId: String, token: String, secretQAndAs: List<SecretQAndADto>? = null): Single<VerifyDeviceResponseDto>

    /**
     * The V1 and V3 device-verification getters are parallel. confirmVerifyDevice and
     * confirmVerifyDeviceV3 return the matching DTO of each version, so a flow that starts on one
     * version should confirm on the same one.
     */
    fun getMfaVerifyDeviceDetails(activityId: String): Single<MfaDetailsResult<MfaVerifyDeviceActivityDetailsDto>>

    fun getMfaVerifyDeviceV3Details(activityId: String): Single<MfaDetailsResult<MfaVerifyDeviceV3ActivityDetailsDto>>

    /**
     * The details payload here is AccountToCloseDto, whereas confirmCloseAccount returns
     * CloseAccountResponseData. The confirm result is not a copy of what this getter shows.
     */
    fun getMfaCloseAccountDetails(activityId: String): Single<MfaDetailsResult<AccountToCloseDto>>

    /**
     * getMfaEsiDetails and getAoEsi return different payload types (MfaEsiDto and MfaAoEsiDto), so
     * they are not interchangeable.
     */
    fun getMfaEsiDetails(activityId: String): Single<MfaDetailsResult<MfaEsiDto>>

    fun getMfaAccountOpeningDetails(activityId: String): Single<MfaDetailsResult<MfaAccountOpeningActivityDetailsWrapperDto>>

    fun getMfaApplicationSubmittingDetails(activityId: String): Single<MfaDetailsResult<MfaApplicationSubmittingActivityDetailsWrapperDto>>

    fun getMfaForgotPasswordDetails(activityId: String): Single<MfaDetailsResult<RecoverPasswordRequestDto>>

    fun getMfaChangePasswordDetails(activityId: String): Single<MfaDetailsResult<ChangePasswordMfaDetailsDto>>

    fun getMfaOffsetAccountOpeningDetails(activityId: String): Single<MfaDetailsResult<MfaOffsetAccountOpeningActivityDetailsWrapperDto>>

    fun getMfaOffsetAccountSubmittingDetails(activityId: String): Single<MfaDetailsResult<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>>

    fun getMfaSecurityPreferenceUpdate(activityId: String): Single<MfaDetailsResult<SecurityPreferenceUpdateDto>>

    /**
     * This is the only detail getter that needs a second argument, accountId. Its confirm
     * counterpart, confirmMfaTermDepositAccountOpening, takes no accountId.
     */
    fun getMfaTermDepositAccountOpeningDetails(activityId: String, accountId: String): Single<MfaDetailsResult<MfaTermDepositAccountOpeningActivityDetailsWrapperDto>>

    fun getMfaCmaJointApprovalDetails(activityId: String): Single<MfaDetailsResult<MfaCmaJointApprovalActivityDetailsWrapperDto>>

    fun getMfaBrowserRegisterDetails(activityId: String): Single<MfaDetailsResult<BrowserRegisterRequestDetailsDto>>

    fun getMfaViewCardCredentials(activityId: String): Single<MfaDetailsResult<CardCredentialsRequestDto>>

    /**
     * This and the next seven getters drop the Mfa prefix from their names but still return
     * MfaDetailsResult like the other detail getters.
     */
    fun getAoAmendAnnualPensionDetails(activityId: String): Single<MfaDetailsResult<MfaAoAmendAnnualPensionDetailsDto>>

    fun getAoPensionPartialRollover(activityId: String): Single<MfaDetailsResult<MfaAoPensionPartialRolloverDto>>

    fun getAoSuperRollover(activityId: String): Single<MfaDetailsResult<MfaAoSuperRolloverDto>>

    fun getAoSuperWithdrawal(activityId: String): Single<MfaDetailsResult<MfaAoSuperWithdrawalDto>>

    fun getAoAip(activityId: String): Single<MfaDetailsResult<MfaAoAipDto>>

    fun getAoEsi(activityId: String): Single<MfaDetailsResult<MfaAoEsiDto>>

    fun getAoPension(activityId: String): Single<MfaDetailsResult<MfaAoPensionDto>>

    fun getAoAccountIncomeRedirection(activityId: String): Single<MfaDetailsResult<MfaAoAccountIncomeRedirectionDto>>

    fun getMfa3dsPaymentVerificationDetails(activityId: String): Single<MfaDetailsResult<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>>

    /**
     * The details and confirm methods for this activity both use
     * MfaPayToAuthoriseActivityDetailsWrapperDto, but declineMfaPaymentMandateAuthorise returns
     * the unwrapped MfaPayToAuthoriseActivityDetailsDto.
     */
    fun getMfaPaymentMandateAuthoriseDetails(activityId: String): Single<MfaDetailsResult<MfaPayToAuthoriseActivityDetailsWrapperDto>>

    fun getMfaUcd(activityId: String): Single<MfaDetailsResult<UcdDto>>

    fun getClientIdentityVerificationDetails(activityId: String): Single<MfaDetailsResult<MfaClientIdentityVerificationDetailsDto>>

    fun getMfaVrrSubmitDetails(activityId: String): Single<MfaDetailsResult<MfaVrrSubmitActivityDetailsDto>>

    fun getMfaCdrLogin(activityId: String): Single<MfaDetailsResult<MfaCdrLoginDetailsDto>>

    /**
     * Returns TaskDetailsWrapperDto rather than an MfaDetailsResult. The event argument selects
     * which GetTasksAtEvent stage the tasks belong to.
     */
    fun getTaskDetails(activityId: String, event: GetTasksAtEvent): Single<TaskDetailsWrapperDto>

    fun getMfaDravoTroDeregistrationDetails(activityId: String): Single<MfaDetailsResult<BiometricsDeregistrationRequestPayload>>

    /**
     * Confirm methods of this shape take a non-null token, unlike confirmMfaChallenge. Most return
     * the same payload type as their detail getter; for example, getMfaBrowserRegisterDetails and
     * confirmMfaBrowserRegister both carry BrowserRegisterRequestDetailsDto.
     */
    fun confirmMfaSecurityPreferenceUpdate(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<SecurityPreferenceUpdateDto>

    fun confirmMfaOffsetAccountOpening(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto>

    fun confirmMfaOffsetAccountSubmitting(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto>

    /**
     * This is one of the confirm methods whose result type differs from its detail getter:
     * CloseAccountResponseData here versus AccountToCloseDto from getMfaCloseAccountDetails.
     */
    fun confirmCloseAccount(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<CloseAccountResponseData>

    fun confirmForgotPassword(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<RecoverPasswordRequestDto>

    fun confirmMfaBrowserRegister(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<BrowserRegisterRequestDetailsDto>

    fun confirmMfaApplicationSubmitting(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaApplicationSubmittingActivityDetailsWrapperDto>

    fun confirmMfaChangePassword(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<ChangePasswordMfaDetailsDto>

    fun confirmMfaUcd(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<UcdDto>

    fun confirmMfaAccountOpening(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaAccountOpeningActivityDetailsWrapperDto>

    fun confirmMfaCardActivate(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaCardActivateDetailsDto>

    fun confirmMfaCardActivateV2(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<ActivateCardV2RequestDto>

    /**
     * The token may be null here, and the result is a Completable, so a subscriber learns only
     * whether confirmation succeeded, with no payload.
     */
    fun confirmMfaChallenge(activityId: String, confirmation: MfaConfirmationDto, token: String?): Completable

    fun confirmMfaAddPayee(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<BbPayeeDto>

    fun confirmMfaCardSetPin(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaCardSetPinDetailsDto>

    fun confirmMfaEgiftCard(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<PurchaseRequestDto>

    fun confirmMfaPayment(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaPaymentActivityDetailsDto>

    /**
     * Needs only the activityId; no confirmation DTO or token is passed.
     */
    fun cancelActivity(activityId: String): Completable

    /**
     * This generic decline completes without data. The declineMfaBb* and payment-mandate variants
     * instead emit a typed payload.
     */
    fun declineMfaChallenge(activityId: String, decliningDto: MfaDecliningDto): Completable

    fun confirmMfaEditPayee(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<BbPayeeDto>

    fun confirmVerifyDevice(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaVerifyDeviceActivityDetailsDto>

    fun confirmVerifyDeviceV3(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaVerifyDeviceV3ActivityDetailsDto>

    fun confirmDeregisterDevice(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<DeactivateDevicesRequestDto>

    fun confirmMfaBbPayment(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaBbSinglePaymentDto>

    fun confirmMfaBbFilePayment(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaBbFilePaymentDto>

    fun confirmMfaBbGroupPayment(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaBbGroupPaymentDto>

    fun confirmMfaBbBulkBPay(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaBbBulkBPayDto>

    fun confirmMfaTermDepositAccountOpening(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto>

    fun confirmMfaCmaJointApproval(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaCmaJointApprovalActivityDetailsWrapperDto>

    fun confirmMfaViewCardCredentials(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<CardCredentialsRequestDto>

    /**
     * Returns a Completable rather than a payload, and no matching NPP detail getter is declared.
     */
    fun confirmNppCreation(activityId: String, confirmation: MfaConfirmationDto, token: String): Completable

    fun confirmMfaEsiAuthorise(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaEsiDto>

    fun confirmMfaVrrSubmitAuthorise(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaVrrSubmitActivityDetailsDto>

    /**
     * Returns MfaAuthorisationsWrapperDto directly rather than an MfaDetailsResult.
     */
    fun getAuthorisations(activityId: String): Single<MfaAuthorisationsWrapperDto>

    /**
     * The call lambda runs with ChannelServicesAPI as its receiver and takes no arguments, so any
     * id the endpoint needs must be captured from the surrounding scope. The wrapper's type
     * argument fixes RESPONSE_DATA, and statusOf tells the method how to read a Status out of that
     * data. For example, if call yields Single<W> with W : ChannelResponseWrapperDto<X>, the
     * result is Single<MfaDetailsResult<X>>.
     */
    fun <RESPONSE_DATA, RESPONSE_WRAPPER : ChannelResponseWrapperDto<RESPONSE_DATA>>getMboActivity(activityId: String, call: ChannelServicesAPI.() -> Single<RESPONSE_WRAPPER>, statusOf: RESPONSE_DATA.() -> Status): Single<MfaDetailsResult<RESPONSE_DATA>>

    /**
     * The signature has no confirmation or token parameter, so whatever the endpoint needs must be
     * captured by the call lambda. The result is the unwrapped REQUEST_AND_RESPONSE type rather
     * than an MfaDetailsResult, and no statusOf function is taken.
     */
    fun <REQUEST_PAYLOAD, RESPONSE_DATA, REQUEST_AND_RESPONSE : MfaActivityDetailsWithResponseDto<REQUEST_PAYLOAD, RESPONSE_DATA>, RESPONSE_WRAPPER : ChannelResponseWrapperDto<REQUEST_AND_RESPONSE>>confirmMboActivity(activityId: String, call: ChannelServicesAPI.() -> Single<RESPONSE_WRAPPER>): Single<REQUEST_AND_RESPONSE>

    /**
     * The signature is identical to confirmMboActivity, so passing a lambda meant for one to the
     * other still compiles. Only the method name and the supplied call tell them apart.
     */
    fun <REQUEST_PAYLOAD, RESPONSE_DATA, REQUEST_AND_RESPONSE : MfaActivityDetailsWithResponseDto<REQUEST_PAYLOAD, RESPONSE_DATA>, RESPONSE_WRAPPER : ChannelResponseWrapperDto<REQUEST_AND_RESPONSE>>declineMboActivity(activityId: String, call: ChannelServicesAPI.() -> Single<RESPONSE_WRAPPER>): Single<REQUEST_AND_RESPONSE>

    /**
     * These typed decline methods emit the activity's payload, whereas declineMfaChallenge only
     * completes.
     */
    fun declineMfaBbPayment(activityId: String, decliningDto: MfaDecliningDto): Single<MfaBbSinglePaymentDto>

    fun declineMfaBbFilePayment(activityId: String, decliningDto: MfaDecliningDto): Single<MfaBbFilePaymentDto>

    fun declineMfaBbGroupPayment(activityId: String, decliningDto: MfaDecliningDto): Single<MfaBbGroupPaymentDto>

    fun declineMfaBbBulkBPay(activityId: String, decliningDto: MfaDecliningDto): Single<MfaBbBulkBPayDto>

    fun declineMfaPaymentMandateAuthorise(activityId: String, decliningDto: MfaDecliningDto): Single<MfaPayToAuthoriseActivityDetailsDto>

    fun confirmMfaPaymentMandateAuthorise(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaPayToAuthoriseActivityDetailsWrapperDto>

    /**
     * Neither pending-actions method takes an activityId. V1 and V2 return different DTOs, so the
     * two results cannot be swapped.
     */
    fun getPendingActions(): Single<PendingActionDataDto>

    fun getPendingActionsV2(): Single<PendingActionV2DataDto>

    /**
     * Returns the same MfaClientIdentityVerificationDetailsDto type that
     * getClientIdentityVerificationDetails wraps.
     */
    fun confirmClientIdentityVerification(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<MfaClientIdentityVerificationDetailsDto>

    /**
     * Unlike getMboActivity, the fetch lambda receives its String and GetTasksAtEvent as arguments
     * rather than capturing them. The taskType is a free-form String, not an enum, so nothing here
     * restricts its values.
     */
    fun getWeakTypedTasks(activityId: String, taskType: String, event: GetTasksAtEvent, fetch: ChannelServicesAPI.(String, GetTasksAtEvent) -> Single<WeakTypedTasksWrapper>): Single<WeakTypedTasksWrapper>

    /**
     * Returns the same wrapper type that getMfa3dsPaymentVerificationDetails puts inside its
     * MfaDetailsResult.
     */
    fun confirmMfa3dsPaymentVerificationAuthorise(activityId: String, confirmation: MfaConfirmationDto, token: String): Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto>

    /**
     * This is the only confirm method with no parameters at all. Whatever it reports on is not
     * passed in by the caller, and the Completable carries only success or an error.
     */
    fun confirmDeviceVerificationStatus(): Completable
}
