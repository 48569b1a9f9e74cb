package com.valrevan.service.api.mock

import app.mock.MockAssetLoader
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.gcm.model.NotificationListDtoWrapper
import com.valrevan.service.api.gcm.model.NotificationRulesDtoWrapper
import com.valrevan.service.api.mfa.model.MfaPendingActionsV2WrapperDto
import com.valrevan.service.api.mfa.model.MfaPendingActionsWrapperDto
import com.valrevan.service.api.mfa.model.MfaViewCardCredentialsActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountWrapperDto
import com.valrevan.service.api.mfa.model.card.MfaCardActivateV2ActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.cdr.MfaCdrLoginActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.esi.MfaEsiWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbCloseAccountWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbDttPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbIttPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbOpenAccountWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbPayeeUpdateWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbTdPartialWithdrawalWrapper
import com.valrevan.service.api.mfa.model.payment.MfaCardActivateActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaCardSetPinActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaChangePasswordActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaDeregisterDeviceActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaEgiftCardActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaForgotPasswordActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaUcdActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaBrowserRegisterActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaSecurityPreferenceUpdateActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationDetailsWrapperDto
import com.valrevan.service.api.mock.randomise.AutoValueRandomiser
import com.valrevan.service.api.npp.model.NppAccountsListDtoWrapper
import com.valrevan.service.api.npp.model.PayIdListDtoWrapper
import com.valrevan.service.api.npp.model.PayIdNamesDtoWrapper
import com.valrevan.service.api.payee.model.PayeeDtoListWrapper
import com.valrevan.service.api.payment.model.TimingPaymentRequestDto
import com.valrevan.service.api.payment.model.TimingPaymentResultWrapperDto
import com.valrevan.service.api.permission.model.PaymentPermissionDtoListWrapper
import com.valrevan.service.api.preference.model.PreferenceWrapperDto
import com.valrevan.service.api.transaction.model.TransactionListDto
import com.valrevan.service.api.transaction.model.TransactionPayeeDetailsDtoWrapper
import com.valrevan.service.api.wealth.model.PortfolioDtoWrapper
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Offline ChannelServicesAPI that answers each call from a bundled asset under the ChannelApi
 * folder or a named mock activity. Request arguments do not reach the loader, so every call
 * returns the same payload, except where activityId is mapped to a variant below. Each Single
 * comes straight from the loader, so its errors are what subscribers see.
 */
class MockChannelApi(private val mockAssetManager: MockAssetLoader, private val autoValueRandomiser: AutoValueRandomiser) : ChannelServicesAPI {

    override fun getMfaBbCloseAccount(activityId: String?): Single<MfaBbCloseAccountWrapper> {
        // Only these four mock ids get their own close-account variant. Null and any other id fall
        // back to the "default" variant, so real activity ids still resolve to a payload.
        val activityIdSuffix = when (activityId) {
            "MOCK_BFS_CHEQUE_ACCOUNT_CLOSE" -> "uitest_bb_close_account_cheque_activity"
            "MOCK_BFS_TERM_DEPOSIT_ACCOUNT_CLOSE" -> "uitest_bb_close_account_term_deposit_activity"
            "MOCK_BFS_AT_CALL_ACCOUNT_CLOSE" -> "uitest_bb_close_account_at_call_activity"
            "MOCK_BFS_CHEQUE_ACCOUNT_CLOSE_BUSINESS_BANKING" -> "uitest_bb_close_account_business_banking_activity"
            else -> "default"
        }
        // The suffix chosen above is the only part of activityId that reaches the lookup, so two
        // ids mapping to the same suffix return identical payloads.
        return mockChannelApi(mockAssetManager, MfaBbCloseAccountWrapper::class.java, "authBbCloseAccountActivity", activityIdSuffix)
    }

    override fun getMfaBbDttPayment(activityId: String?): Single<MfaBbDttPaymentWrapper> {
        // activityId is ignored. Every DTT request returns the modified-payee activity, so tests
        // needing another DTT scenario cannot select it by id.
        return mockChannelApi(mockAssetManager, MfaBbDttPaymentWrapper::class.java, "authPaymentDtt", "dtt_activity_modified_payee")
    }

    override fun getMfaBbFilePayment(activityId: String?): Single<MfaBbFilePaymentWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbFilePaymentWrapper::class.java, "ChannelApi/mfaBbFilePaymentDetails", null, null)
    }

    override fun getMfaBbGroupPayment(activityId: String?): Single<MfaBbGroupPaymentWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbGroupPaymentWrapper::class.java, "ChannelApi/mfaBbGroupPaymentDetails", null, null)
    }

    override fun getMfaBbIttPayment(activityId: String?): Single<MfaBbIttPaymentWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbIttPaymentWrapper::class.java, "ChannelApi/mfaBbIttPaymentDetails", null, null)
    }

    override fun getMfaBbOpenAccount(activityId: String?): Single<MfaBbOpenAccountWrapper> {
        // Unlike close-account, there is no "default" variant here. Null and unknown ids resolve
        // to the at-call opening activity, so adding a new mock id needs its own branch above the
        // else.
        val activityIdSuffix = when (activityId) {
            "MOCK_BFS_TERM_DEPOSIT_ACCOUNT_OPEN" -> "bb_open_account_term_deposit_activity"
            "MOCK_BFS_CHEQUE_ACCOUNT_OPEN" -> "bb_open_account_cheque_activity"
            "MOCK_BFS_CHEQUE_ACCOUNT_OPEN_BUSINESS_BANKING" -> "bb_open_account_cheque_business_banking_activity"
            else -> "bb_open_account_at_call_activity"
        }
        // Same rule as close-account: activityId matters here only through the suffix picked
        // above.
        return mockChannelApi(mockAssetManager, MfaBbOpenAccountWrapper::class.java, "authBbOpenAccountActivity", activityIdSuffix)
    }

    override fun getMfaBbSinglePayment(activityId: String?): Single<MfaBbSinglePaymentWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbSinglePaymentWrapper::class.java, "ChannelApi/mfaBbPaymentDetails", null, null)
    }

    override fun getMfaBbTdPartialWithdrawal(activityId: String?): Single<MfaBbTdPartialWithdrawalWrapper> {
        // The "default" variant is hard-coded, so every partial withdrawal activityId returns the
        // same payload.
        return mockChannelApi(mockAssetManager, MfaBbTdPartialWithdrawalWrapper::class.java, "authBbTdPartialWithdrawalActivity", "default")
    }

    override fun getMfaBrowserRegisterDetails(activityId: String?): Single<MfaBrowserRegisterActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaBrowserRegisterActivityDetailsWrapperDto::class.java, "ChannelApi/mfaBrowserRegisterDetails", null, null)
    }

    override fun getMfaCardActivateDetails(activityId: String?): Single<MfaCardActivateActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCardActivateActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCardActivateDetails", null, null)
    }

    override fun getMfaCardActivateV2Details(activityId: String?): Single<MfaCardActivateV2ActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCardActivateV2ActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCardActivateV2Details", null, null)
    }

    override fun getMfaCardInAppCredentialsDetails(activityId: String?): Single<MfaViewCardCredentialsActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaViewCardCredentialsActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCardInAppCredentialsDetails", null, null)
    }

    override fun getMfaCardSetPinDetails(activityId: String?): Single<MfaCardSetPinActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCardSetPinActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCardSetPinDetails", null, null)
    }

    override fun getMfaCdrLogin(activityId: String?): Single<MfaCdrLoginActivityDetailsWrapperDto> {
        // The CDR login details come from the consent-details asset, so renaming or splitting that
        // file affects this method even though the names differ.
        return mockAssetManager.mockAsSingle(MfaCdrLoginActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCdrConsentDetails", null, null)
    }

    override fun getMfaChangePasswordDetails(activityId: String?): Single<MfaChangePasswordActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaChangePasswordActivityDetailsWrapperDto::class.java, "ChannelApi/mfaChangePasswordDetails", null, null)
    }

    override fun getMfaClientIdentityVerificationDetails(activityId: String?): Single<MfaClientIdentityVerificationWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaClientIdentityVerificationWrapperDto::class.java, "ChannelApi/mfaClientIdentityVerification", null, null)
    }

    override fun getMfaCloseAccount(activityId: String?): Single<MfaCloseAccountWrapperDto> {
        // The third argument fixes the variant, so every activityId gets the transaction account
        // closure payload. A different closure type needs an activityId mapping like the business
        // banking methods.
        return mockAssetManager.mockAsSingle(MfaCloseAccountWrapperDto::class.java, "ChannelApi/mfaCloseAccountDetails", "_transaction_account_closure", null)
    }

    override fun getMfaCmaJointApproval(activityId: String?): Single<MfaCmaJointApprovalActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCmaJointApprovalActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCmaJointApprovalDetails", null, null)
    }

    override fun getMfaDeregisterDevice(activityId: String?): Single<MfaDeregisterDeviceActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaDeregisterDeviceActivityDetailsWrapperDto::class.java, "ChannelApi/mfaDeregisterDeviceDetails", null, null)
    }

    override fun getMfaEditPayee(activityId: String?): Single<MfaBbPayeeUpdateWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbPayeeUpdateWrapper::class.java, "ChannelApi/mfaEditPayeeDetails", null, null)
    }

    override fun getMfaEgiftCardDetails(activityId: String?): Single<MfaEgiftCardActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaEgiftCardActivityDetailsWrapperDto::class.java, "ChannelApi/mfaEgiftCardDetails", null, null)
    }

    override fun getMfaEsiDetails(activityId: String?): Single<MfaEsiWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaEsiWrapperDto::class.java, "ChannelApi/mfaEsiDetails", null, null)
    }

    override fun getMfaForgotPasswordDetails(activityId: String): Single<MfaForgotPasswordActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaForgotPasswordActivityDetailsWrapperDto::class.java, "ChannelApi/mfaForgotPasswordDetails", null, null)
    }

    override fun getMfaOffsetAccountOpeningDetails(activityId: String?): Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaOffsetAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaOffsetAccountOpeningDetails", null, null)
    }

    override fun getMfaOffsetAccountSubmittingDetails(activityId: String?): Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaOpeningAccountSubmittingActivityDetailsWrapperDto::class.java, "ChannelApi/mfaOffsetAccountSubmittingDetails", null, null)
    }

    override fun getMfaPaymentDetails(activityId: String?): Single<MfaPaymentActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaPaymentActivityDetailsWrapperDto::class.java, "ChannelApi/mfaPaymentDetails", null, null)
    }

    override fun getMfaPaymentMandateAuthoriseDetails(activityId: String?): Single<MfaPayToAuthoriseActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaPayToAuthoriseActivityDetailsWrapperDto::class.java, "ChannelApi/mfaPaymentMandateAuthoriseDetails", null, null)
    }

    override fun getMfaSecurityPreferenceUpdate(activityId: String?): Single<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaSecurityPreferenceUpdateActivityDetailsWrapperDto::class.java, "ChannelApi/mfaSecurityPreferenceUpdateDetails", null, null)
    }

    override fun getMfaTermDepositAccountOpeningDetails(activityId: String?): Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaTermDepositAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaTermDepositAccountOpeningDetails", null, null)
    }

    override fun getMfaDravoTroDeregistrationDetails(activityId: String?): Single<BiometricsDeregistrationDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(BiometricsDeregistrationDetailsWrapperDto::class.java, "ChannelApi/mfaDravoTroDeregistrationDetails", null, null)
    }

    override fun getMfaUcd(activityId: String?): Single<MfaUcdActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaUcdActivityDetailsWrapperDto::class.java, "ChannelApi/mfaUcdDetails", null, null)
    }

    override fun getMfaVerifyDeviceDetails(activityId: String?): Single<MfaVerifyDeviceActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaVerifyDeviceActivityDetailsWrapperDto::class.java, "ChannelApi/mfaVerifyDeviceDetails", null, null)
    }

    override fun getMfaVerifyDeviceV3Details(activityId: String?): Single<MfaVerifyDeviceV3ActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaVerifyDeviceV3ActivityDetailsWrapperDto::class.java, "ChannelApi/mfaVerifyDeviceV3Details", null, null)
    }

    override fun getMfaVrrSubmitDetails(activityId: String?): Single<MfaVrrSubmitActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaVrrSubmitActivityDetailsWrapperDto::class.java, "ChannelApi/mfaVrrSubmitDetails", null, null)
    }

    /**
     * activityId must be non-empty when given, because the lookup reads its last character. For
     * example, "abc3" selects variant "3". A null id passes a null variant, which loads the base
     * asset.
     */
    override fun getNotificationHistory(activityId: String?, limit: Int): Single<NotificationListDtoWrapper> {
        // The last character of the id selects the mock file variant
        return mockAssetManager.mockAsSingle(NotificationListDtoWrapper::class.java, "ChannelApi/getNotificationHistory", activityId?.let { it[it.length - 1].toString() }, null)
    }

    /**
     * The requested rule names are not used to filter. Callers receive every rule in the asset.
     */
    override fun getNotificationRules(list: List<String>?): Single<NotificationRulesDtoWrapper> {
        return mockAssetManager.mockAsSingle(NotificationRulesDtoWrapper::class.java, "ChannelApi/getNotificationRules", null, null)
    }

    override fun getNppEligibleAccounts(): Single<NppAccountsListDtoWrapper> {
        return mockAssetManager.mockAsSingle(NppAccountsListDtoWrapper::class.java, "ChannelApi/getNppEligibleAccounts", null, null)
    }

    override fun getPayIdNames(): Single<PayIdNamesDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayIdNamesDtoWrapper::class.java, "ChannelApi/getPayIdNames", null, null)
    }

    override fun getPayIdNamesByResourceId(resourceId: String?): Single<PayIdNamesDtoWrapper> {
        // This uses the shorter loader overload with the same asset as getPayIdNames, so
        // resourceId never changes the result. Both methods must stay consistent if that file is
        // edited.
        return mockAssetManager.mockAsSingle(PayIdNamesDtoWrapper::class.java, "ChannelApi/getPayIdNames")
    }

    override fun getPayIds(): Single<PayIdListDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayIdListDtoWrapper::class.java, "ChannelApi/getPayIds", null, null)
    }

    /**
     * sourceId and accountId are ignored, so every transaction shows the same payee details.
     */
    override fun getPayeeDetails(@Path("sourceId") sourceId: String, @Query("account-id") accountId: String): Single<TransactionPayeeDetailsDtoWrapper> {
        return mockAssetManager.mockAsSingle(TransactionPayeeDetailsDtoWrapper::class.java, "ChannelApi/getTransactionPayeeDetails", null, null)
    }

    /**
     * The query options do not filter or page the mock. The full payee list file is returned on
     * every call.
     */
    override fun getPayees(@QueryMap options: Map<String, String>): Single<PayeeDtoListWrapper> {
        return mockAssetManager.mockAsSingle(PayeeDtoListWrapper::class.java, "ChannelApi/getPayees", null, null)
    }

    override fun getPaymentPermissions(): Single<PaymentPermissionDtoListWrapper> {
        return mockAssetManager.mockAsSingle(PaymentPermissionDtoListWrapper::class.java, "ChannelApi/getPaymentPermissions", null, null)
    }

    /**
     * The request body is not inspected, so the timing result is fixed whatever payment details
     * are sent.
     */
    override fun getPaymentTiming(@Body timingPaymentRequestDto: TimingPaymentRequestDto): Single<TimingPaymentResultWrapperDto> {
        return mockAssetManager.mockAsSingle(TimingPaymentResultWrapperDto::class.java, "ChannelApi/getPaymentTiming", null, null)
    }

    override fun getPendingActions(): Single<MfaPendingActionsWrapperDto> {
        val result = mockAssetManager.mockAsSingle(MfaPendingActionsWrapperDto::class.java, "ChannelApi/mfaPendingActions", null, null)
        return result.map { it }
    }

    /**
     * The status and channel filters are ignored. The V2 asset must already hold whatever mix of
     * pending actions the screens under test expect.
     */
    override fun getPendingActionsV2(status: List<String>, channels: List<String>): Single<MfaPendingActionsV2WrapperDto> {
        return mockAssetManager.mockAsSingle(MfaPendingActionsV2WrapperDto::class.java, "ChannelApi/mfaPendingActionsV2", null, null)
    }

    /**
     * The query options, including any mortgage account selection, do not change the response. One
     * pending transaction list serves every request.
     */
    override fun getPendingTransactionsMortgage(@QueryMap options: Map<String, Any>): Single<TransactionListDto> {
        return mockAssetManager.mockAsSingle(TransactionListDto::class.java, "ChannelApi/getPendingTransactions", null, null)
    }

    override fun getPortfolio(accountId: String, currentDate: String, viewMode: String): Single<PortfolioDtoWrapper> {
        // accountId, currentDate and viewMode do not select the asset. Every account and date
        // shares one portfolio file before randomising.
        val result = mockAssetManager.mockAsSingle(PortfolioDtoWrapper::class.java, "ChannelApi/getPortfolio", null, null)
        // The loaded portfolio is passed through autoValueRandomiser, and callers receive its
        // result rather than the asset as loaded. The map runs once per subscription, so each
        // subscriber gets its own pass.
        return result.map {
            autoValueRandomiser.randomise(it)
        }
    }

    /**
     * The preference key is ignored, so every key returns the same stored preference payload.
     */
    override fun getPreference(@Query("key") key: String): Single<PreferenceWrapperDto> {
        return mockAssetManager.mockAsSingle(PreferenceWrapperDto::class.java, "ChannelApi/getPreference", null, null)
    }
}
