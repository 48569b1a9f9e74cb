package com.valrevan.service.api.mock

import app.mock.MockAssetLoader
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.account.model.DirectDebitDto
import com.valrevan.service.api.account.model.JointAccountApprovalDto
import com.valrevan.service.api.card.model.ActivateDto
import com.valrevan.service.api.card.model.ActivateWrapper
import com.valrevan.service.api.card.model.LockCardDto
import com.valrevan.service.api.cdr.model.CdrChangeSecondaryUserPermissionWrapperDto
import com.valrevan.service.api.cdr.model.CdrUpdateSecondaryUserPermissionRequest
import com.valrevan.service.api.gcm.model.ApproveJointApplicationDto
import com.valrevan.service.api.marketplace.model.ArchiveRequestDto
import com.valrevan.service.api.mfa.model.MfaCancelDto
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountConfirmWrapperDto
import com.valrevan.service.api.mfa.model.card.MfaCardActivateV2ActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationWrapperDto
import com.valrevan.service.api.mfa.model.esi.MfaEsiWrapperDto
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
import com.valrevan.service.api.mfa.model.payment.MfaCardSetPinActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaChangePasswordActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaDeregisterDeviceActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaEgiftCardActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaForgotPasswordActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaBrowserRegisterActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaSecurityPreferenceUpdateActivityDetailsWrapperDto
import com.valrevan.service.api.npp.model.PayIdAvailabilityListResponseDtoWrapper
import com.valrevan.service.api.npp.model.PayIdAvailabilityListResponsetDtoWrapper
import com.valrevan.service.api.transaction.model.TransactionListDto
import com.valrevan.service.api.twofa.model.VerifyDeviceRequestDto
import com.valrevan.service.api.twofa.model.VerifyDeviceResponseDtoWrapper

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Path

/**
 * Serves every ChannelServicesAPI call from bundled mock assets named by fixed paths. No request
 * argument is read anywhere in this class except activityId in confirmMfaBbCloseAccount. So a test
 * that varies filters, ids or bodies gets the same data back each time.
 */
class MockChannelApi(private val mockAssetManager: MockAssetLoader) : ChannelServicesAPI {

    /**
     * The cardId and lockCard arguments are ignored. The outcome depends only on the
     * "ChannelApi/cardBlock" path passed to knownErrors.
     */
    override fun blockCard(@Path("cardId") cardId: String, @Body lockCard: LockCardDto): Completable {
        return mockAssetManager.knownErrors("ChannelApi/cardBlock")
    }

    override fun approvePendingApplication(id: String, details: ApproveJointApplicationDto): Single<JointAccountApprovalDto> {
        return mockAssetManager.mockAs(JointAccountApprovalDto::class.java, "ChannelApi/approvePendingApplication", null, null)
    }

    override fun archiveCard(archiveRequestDto: ArchiveRequestDto, channelType: String?): Completable {
        return mockAssetManager.knownErrors("ChannelApi/archiveCard")
    }

    override fun challengeMfaDeviceVerification(channelType: String?, deviceType: String?, verifyDeviceRequestDto: VerifyDeviceRequestDto): Single<VerifyDeviceResponseDtoWrapper> {
        return mockAssetManager.mockAs(VerifyDeviceResponseDtoWrapper::class.java, "ChannelApi/challengeMfaDeviceVerification", null, null)
    }

    override fun changeDirectDebits(dto: DirectDebitDto?): Completable {
        return mockAssetManager.knownErrors("ChannelApi/directDebit/changeDirectDebits")
    }

    override fun changeSecondaryUserPermission(resourceId: String, cdrUpdateSecondaryUserPermissionRequest: CdrUpdateSecondaryUserPermissionRequest): Single<CdrChangeSecondaryUserPermissionWrapperDto> {
        // This call goes through mockChannelApi, which takes a short operation name and a scenario
        // name instead of a "ChannelApi/..." path. Renaming the scenario string means renaming
        // whatever asset it selects.
        return mockChannelApi(mockAssetManager, CdrChangeSecondaryUserPermissionWrapperDto::class.java, "changeSecondaryUserPermission", "change_secondary_user_permission_completed")
    }

    /**
     * The request list is not read. Every call returns the same availability list, whatever PayIds
     * are asked about.
     */
    override fun checkPayIdListAvailabilities(dto: PayIdAvailabilityListResponseDtoWrapper): Single<PayIdAvailabilityListResponsetDtoWrapper> {
        return mockAssetManager.mockAs(PayIdAvailabilityListResponsetDtoWrapper::class.java, "ChannelApi/getPayIdAvailabilities", null, null)
    }

    override fun confirmMfaAccountOpening(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaAccountOpeningActivityDetailsWrapperDto> {
        // This is the only mockAs call here that passes just a class and a path. Every other call
        // passes two further arguments, usually null, null.
        return mockAssetManager.mockAs(MfaAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmAccountOpening")
    }

    override fun confirmMfaAddPayee(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbPayeeUpdateWrapper> {
        return mockAssetManager.mockAs(MfaBbPayeeUpdateWrapper::class.java, "ChannelApi/mfaConfirmAddPayee", null, null)
    }

    override fun confirmMfaApplicationSubmitting(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaApplicationSubmittingActivityDetailsWrapperDto> {
        return mockAssetManager.mockAs(MfaApplicationSubmittingActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmTxnAccountOpening", null, null)
    }

    override fun confirmMfaBbFilePayment(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbFilePaymentWrapper> {
        // The file, group and single payment confirmations all read
        // "ChannelApi/mfaConfirmBbPayment", each as a different wrapper class. Editing that one
        // asset changes all three flows, so its content has to suit all three types.
        return mockAssetManager.mockAs(MfaBbFilePaymentWrapper::class.java, "ChannelApi/mfaConfirmBbPayment", null, null)
    }

    override fun confirmMfaBbGroupPayment(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbGroupPaymentWrapper> {
        return mockAssetManager.mockAs(MfaBbGroupPaymentWrapper::class.java, "ChannelApi/mfaConfirmBbPayment", null, null)
    }

    override fun confirmMfaBbIttPayment(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbIttPaymentWrapper> {
        // The ITT confirmation reads the "mfaBbIttPaymentDetails" path, not a "Confirm" one. It is
        // also one of the few calls that passes a non-null third argument ("_itt_confirm_error").
        // Both values have to stay in step with the asset set.
        return mockAssetManager.mockAs(MfaBbIttPaymentWrapper::class.java, "ChannelApi/mfaBbIttPaymentDetails", "_itt_confirm_error", null)
    }

    override fun confirmMfaBbSinglePayment(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbSinglePaymentWrapper> {
        return mockAssetManager.mockAs(MfaBbSinglePaymentWrapper::class.java, "ChannelApi/mfaConfirmBbPayment", null, null)
    }

    /**
     * For a null or unrecognised activityId, no branch of the when matches, so the "default"
     * scenario is served. To add a close-account case, add a branch here and a matching scenario
     * under "authBbCloseAccountConfirm".
     */
    override fun confirmMfaBbCloseAccount(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbCloseAccountWrapper> {
        // The mock activity id selects which close-account scenario is served
        val str = when (activityId) {
            "MOCK_BFS_CHEQUE_ACCOUNT_CLOSE" -> "uitest_bb_close_account_cheque_confirm"
            "MOCK_BFS_TERM_DEPOSIT_ACCOUNT_CLOSE" -> "uitest_bb_close_account_term_deposit_confirm"
            "MOCK_BFS_AT_CALL_ACCOUNT_CLOSE" -> "uitest_bb_close_account_at_call_confirm"
            else -> "default"
        }

        return mockChannelApi(mockAssetManager, MfaBbCloseAccountWrapper::class.java, "authBbCloseAccountConfirm", str)
    }

    override fun confirmMfaBbOpenAccount(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbOpenAccountWrapper> {
        // Open-account confirmation has a single scenario, "default", whatever activityId is
        // given.
        return mockChannelApi(mockAssetManager, MfaBbOpenAccountWrapper::class.java, "authBbOpenAccountConfirm", "default")
    }

    override fun confirmMfaBrowserRegister(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBrowserRegisterActivityDetailsWrapperDto> {
        return mockAssetManager.mockAs(MfaBrowserRegisterActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmBrowserRegister", null, null)
    }

    override fun confirmMfaCardActivation(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaCardActivateActivityConfirmedWrapperDto> {
        return mockAssetManager.mockAs(MfaCardActivateActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmCardActivate", null, null)
    }

    override fun confirmMfaCardActivationV2(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaCardActivateV2ActivityConfirmedWrapperDto> {
        return mockAssetManager.mockAs(MfaCardActivateV2ActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmCardActivateV2", null, null)
    }

    override fun confirmMfaCloseAccount(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaCloseAccountConfirmWrapperDto> {
        // Passes "_confirm_transaction_account_closure" as the third argument. Its asset path is
        // distinct from the BB close-account scenarios above.
        return mockAssetManager.mockAs(MfaCloseAccountConfirmWrapperDto::class.java, "ChannelApi/mfaConfirmCloseAccount", "_confirm_transaction_account_closure", null)
    }

    override fun confirmMfaCmaJointApproval(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaCmaJointApprovalActivityDetailsWrapperDto> {
        return mockAssetManager.mockAs(MfaCmaJointApprovalActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmCmaJointApproval", null, null)
    }

    override fun confirmMfaEgiftCard(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaEgiftCardActivityConfirmedWrapperDto> {
        return mockAssetManager.mockAs(MfaEgiftCardActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmEgiftCard", null, null)
    }

    override fun confirmMfaEsiAuthorise(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaEsiWrapperDto> {
        return mockAssetManager.mockAs(MfaEsiWrapperDto::class.java, "ChannelApi/mfaConfirmEsiAuthorise", null, null)
    }

    override fun confirmMfaOffsetAccountOpening(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {
        return mockAssetManager.mockAs(MfaOffsetAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmOffsetAccountOpening", null, null)
    }

    override fun confirmMfaOffsetAccountSubmitting(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
        // Offset submitting shares "ChannelApi/mfaConfirmTermDepositAccountOpening" with
        // confirmMfaTermDepositAccountOpening but reads it as a different class. A change to that
        // asset affects both confirmations.
        return mockAssetManager.mockAs(MfaOpeningAccountSubmittingActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmTermDepositAccountOpening", null, null)
    }

    override fun confirmMfaPayment(activityId: String, confirmation: MfaConfirmationDto, channelType: String?, deviceType: String?): Single<MfaPaymentActivityDetailsWrapperDto> {
        return mockAssetManager.mockAs(MfaPaymentActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmPayment", null, null)
    }

    override fun confirmMfaPaymentMandateAuthorise(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaPayToAuthoriseActivityDetailsWrapperDto> {
        return mockAssetManager.mockAs(MfaPayToAuthoriseActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmPaymentMandateAuthorise", null, null)
    }

    override fun confirmMfaSecurityPreferenceUpdate(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> {
        return mockAssetManager.mockAs(MfaSecurityPreferenceUpdateActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmSecurityPreferenceUpdate", null, null)
    }

    override fun confirmMfaTermDepositAccountOpening(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {
        return mockAssetManager.mockAs(MfaTermDepositAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmTermDepositAccountOpening", null, null)
    }

    override fun confirmMfaBbBulkBPay(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbBulkBPayWrapper> {
        // The "_bulk_bpay_completed" third argument is the only thing that separates this call
        // from the plain form of the same path.
        return mockAssetManager.mockAs(MfaBbBulkBPayWrapper::class.java, "ChannelApi/mfaConfirmBbBulkBPay", "_bulk_bpay_completed", null)
    }

    override fun confirmMfaBbDttPayment(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbDttPaymentWrapper> {
        // The DTT confirmation always serves the "dtt_confirm_submitted" scenario. To test another
        // outcome here, change this string.
        return mockChannelApi(mockAssetManager, MfaBbDttPaymentWrapper::class.java, "authPaymentDtt", "dtt_confirm_submitted")
    }

    override fun confirmMfaBbBulkApproval(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbBulkApprovalWrapper> {
        // Bulk approval and TD partial withdrawal each use the "default" scenario of their own
        // operation name.
        return mockChannelApi(mockAssetManager, MfaBbBulkApprovalWrapper::class.java, "authBbBulkApprovalConfirm", "default")
    }

    override fun confirmMfaBbTdPartialWithdrawal(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbTdPartialWithdrawalWrapper> {
        return mockChannelApi(mockAssetManager, MfaBbTdPartialWithdrawalWrapper::class.java, "authBbTdPartialWithdrawalConfirm", "default")
    }

    override fun confirmMfaBbBankCheque(activityId: String, confirmation: MfaConfirmationDto, channelType: String?, deviceType: String?): Single<MfaBbBankChequeWrapper> {
        // Bank cheque confirmation is pinned to the "bank_cheque_confirm_partially_authorised"
        // scenario. Every confirm here gets that same outcome.
        return mockChannelApi(mockAssetManager, MfaBbBankChequeWrapper::class.java, "authPaymentBankCheque", "bank_cheque_confirm_partially_authorised")
    }

    override fun confirmMfaCardSetPin(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaCardSetPinActivityConfirmedWrapperDto> {
        return mockAssetManager.mockAs(MfaCardSetPinActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmSetPin", null, null)
    }

    override fun confirmForgotPassword(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaForgotPasswordActivityConfirmedWrapperDto> {
        return mockAssetManager.mockAs(MfaForgotPasswordActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmForgotPassword", null, null)
    }

    override fun confirmChangePassword(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaChangePasswordActivityConfirmedWrapperDto> {
        return mockAssetManager.mockAs(MfaChangePasswordActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmChangePassword", null, null)
    }

    override fun confirmMfaClientIdentityVerification(activityId: String?, dto: MfaConfirmationDto?, channelType: String?): Single<MfaClientIdentityVerificationWrapperDto> {
        // This is the only confirm without a deviceType parameter. It passes "_confirm" as the
        // third argument under the "mfaClientIdentityVerification" path.
        return mockAssetManager.mockAs(MfaClientIdentityVerificationWrapperDto::class.java, "ChannelApi/mfaClientIdentityVerification", "_confirm", null)
    }

    override fun confirmMfa(activityId: String, confirmation: MfaConfirmationDto, channelType: String?, deviceType: String?): Single<MfaAnyActivityConfirmedWrapperDto> {
        return mockAssetManager.mockAs(MfaAnyActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirm", null, null)
    }

    override fun confirmMfa3dsPaymentVerificationAuthorise(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {
        return mockAssetManager.mockAs(Mfa3dsPaymentVerificationActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirm3dsPaymentVerification", null, null)
    }

    override fun confirmDeregisterDevice(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaDeregisterDeviceActivityDetailsWrapperDto> {
        return mockAssetManager.mockAs(MfaDeregisterDeviceActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmDeregisterDevice", null, null)
    }

    /**
     * Add and edit payee return the same wrapper class but read separate assets
     * ("mfaConfirmAddPayee" and "mfaConfirmEditPayee"), so the two can be changed independently.
     */
    override fun confirmMfEditPayee(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbPayeeUpdateWrapper> {
        return mockAssetManager.mockAs(MfaBbPayeeUpdateWrapper::class.java, "ChannelApi/mfaConfirmEditPayee", null, null)
    }

    /**
     * The activityId and cancel body are ignored. Every cancel resolves through
     * "ChannelApi/cancelMfaActivity".
     */
    override fun cancelMfa(activityId: String, dto: MfaCancelDto): Completable {
        return mockAssetManager.knownErrors("ChannelApi/cancelMfaActivity")
    }

    override fun activateCardWithMfa(channelType: String?, deviceType: String?, activate: ActivateDto): Single<ActivateWrapper> {
        // The channelType, deviceType and activate body are ignored. The same
        // "ChannelApi/cardActivate" response is served for every card.
        return mockAssetManager.mockAs(ActivateWrapper::class.java, "ChannelApi/cardActivate", null, null)
    }

    /**
     * Every search argument is ignored, including page and size. Each page request returns the
     * same list, so a caller that pages until it sees an empty list would never reach one from
     * this mock.
     */
    override fun advanceSearchTransactions(accountIds: String, fromDate: String?, page: Int?, size: Int?, toDate: String?, searchText: String?, categories: String?, subcategories: String?, pending: Boolean?, minAmount: String?, maxAmount: String?, transactionType: String?): Single<TransactionListDto> {
        return mockAssetManager.mockAs(TransactionListDto::class.java, "ChannelApi/advanceSearchTransactions", null, null)
    }
}
