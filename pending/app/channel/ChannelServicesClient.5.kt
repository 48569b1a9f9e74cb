package app.channel

import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.gcm.model.NotificationListDtoWrapper
import com.valrevan.service.api.gcm.model.NotificationRulesDtoWrapper
import com.valrevan.service.api.mfa.model.MfaPendingActionsWrapperDto
import com.valrevan.service.api.mfa.model.MfaViewCardCredentialsActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountWrapperDto
import com.valrevan.service.api.mfa.model.card.MfaCardActivateV2ActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.cdr.MfaCdrLoginActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.esi.MfaEsiWrapperDto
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
import com.valrevan.service.api.npp.model.NppAccountsListDtoWrapper
import com.valrevan.service.api.npp.model.PayIdListDtoWrapper
import com.valrevan.service.api.npp.model.PayIdNamesDtoWrapper
import com.valrevan.service.api.payee.model.PayeeDtoListWrapper
import com.valrevan.service.api.payment.model.TimingPaymentRequestDto
import com.valrevan.service.api.payment.model.TimingPaymentResultWrapperDto
import com.valrevan.service.api.permission.model.PaymentPermissionDtoListWrapper
import com.valrevan.service.api.transaction.model.TransactionPayeeDetailsDtoWrapper

import app.provider.Serializer
import io.reactivex.a0_2

// Channel service calls that fetch MFA details, notification data, NPP pay ID data,
// payee data, payment permissions, payment timing and pending actions, each forwarded
// to the wrapped channel services API.
class ChannelServicesClient(private val apiProvider: Serializer) : ChannelServicesAPI, ApiProvider<ChannelServicesAPI>() {

    /**
     * Every MFA getter here passes activityId on unchanged, null included, and adds no check,
     * retry or mapping of its own. Any validation or error handling is left to the object getApi()
     * returns and to whoever consumes the returned a0_2.
     */
    override fun getMfaBbOpenAccount(activityId: String?): a0_2<MfaBbOpenAccountWrapper> {
        return getApi().getMfaBbOpenAccount(activityId)
    }

    override fun getMfaBbSinglePayment(activityId: String?): a0_2<MfaBbSinglePaymentWrapper> {
        return getApi().getMfaBbSinglePayment(activityId)
    }

    override fun getMfaBbTdPartialWithdrawal(activityId: String?): a0_2<MfaBbTdPartialWithdrawalWrapper> {
        return getApi().getMfaBbTdPartialWithdrawal(activityId)
    }

    override fun getMfaBrowserRegisterDetails(activityId: String?): a0_2<MfaBrowserRegisterActivityDetailsWrapperDto> {
        return getApi().getMfaBrowserRegisterDetails(activityId)
    }

    override fun getMfaCardActivateDetails(activityId: String?): a0_2<MfaCardActivateActivityDetailsWrapperDto> {
        return getApi().getMfaCardActivateDetails(activityId)
    }

    override fun getMfaCardActivateV2Details(activityId: String?): a0_2<MfaCardActivateV2ActivityDetailsWrapperDto> {
        return getApi().getMfaCardActivateV2Details(activityId)
    }

    override fun getMfaCardInAppCredentialsDetails(activityId: String?): a0_2<MfaViewCardCredentialsActivityDetailsWrapperDto> {
        return getApi().getMfaCardInAppCredentialsDetails(activityId)
    }

    override fun getMfaCardSetPinDetails(activityId: String?): a0_2<MfaCardSetPinActivityDetailsWrapperDto> {
        return getApi().getMfaCardSetPinDetails(activityId)
    }

    override fun getMfaCdrLogin(activityId: String?): a0_2<MfaCdrLoginActivityDetailsWrapperDto> {
        return getApi().getMfaCdrLogin(activityId)
    }

    override fun getMfaChangePasswordDetails(activityId: String?): a0_2<MfaChangePasswordActivityDetailsWrapperDto> {
        return getApi().getMfaChangePasswordDetails(activityId)
    }

    override fun getMfaClientIdentityVerificationDetails(activityId: String?): a0_2<MfaClientIdentityVerificationWrapperDto> {
        return getApi().getMfaClientIdentityVerificationDetails(activityId)
    }

    override fun getMfaCloseAccount(activityId: String?): a0_2<MfaCloseAccountWrapperDto> {
        return getApi().getMfaCloseAccount(activityId)
    }

    override fun getMfaCmaJointApproval(activityId: String?): a0_2<MfaCmaJointApprovalActivityDetailsWrapperDto> {
        return getApi().getMfaCmaJointApproval(activityId)
    }

    /**
     * Unlike most getters here, activityId is non-null. Kotlin callers can't pass null, and a Java
     * caller passing null fails with an exception on entry, before getApi() is reached.
     */
    override fun getMfaDeregisterDevice(activityId: String): a0_2<MfaDeregisterDeviceActivityDetailsWrapperDto> {
        return getApi().getMfaDeregisterDevice(activityId)
    }

    override fun getMfaEditPayee(activityId: String?): a0_2<MfaBbPayeeUpdateWrapper> {
        return getApi().getMfaEditPayee(activityId)
    }

    override fun getMfaEgiftCardDetails(activityId: String?): a0_2<MfaEgiftCardActivityDetailsWrapperDto> {
        return getApi().getMfaEgiftCardDetails(activityId)
    }

    override fun getMfaEsiDetails(activityId: String?): a0_2<MfaEsiWrapperDto> {
        return getApi().getMfaEsiDetails(activityId)
    }

    /**
     * activityId is non-null here too, so a null from a Java caller is rejected on entry rather
     * than being forwarded as it is by the nullable getters.
     */
    override fun getMfaForgotPasswordDetails(activityId: String): a0_2<MfaForgotPasswordActivityDetailsWrapperDto> {
        return getApi().getMfaForgotPasswordDetails(activityId)
    }

    override fun getMfaOffsetAccountOpeningDetails(activityId: String?): a0_2<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {
        return getApi().getMfaOffsetAccountOpeningDetails(activityId)
    }

    override fun getMfaOffsetAccountSubmittingDetails(activityId: String?): a0_2<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
        return getApi().getMfaOffsetAccountSubmittingDetails(activityId)
    }

    override fun getMfaPaymentDetails(activityId: String?): a0_2<MfaPaymentActivityDetailsWrapperDto> {
        return getApi().getMfaPaymentDetails(activityId)
    }

    override fun getMfaPaymentMandateAuthoriseDetails(activityId: String?): a0_2<MfaPayToAuthoriseActivityDetailsWrapperDto> {
        return getApi().getMfaPaymentMandateAuthoriseDetails(activityId)
    }

    override fun getMfaSecurityPreferenceUpdate(activityId: String?): a0_2<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> {
        return getApi().getMfaSecurityPreferenceUpdate(activityId)
    }

    override fun getMfaTermDepositAccountOpeningDetails(activityId: String?): a0_2<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {
        return getApi().getMfaTermDepositAccountOpeningDetails(activityId)
    }

    override fun getMfaDravoTroDeregistrationDetails(activityId: String?): a0_2<BiometricsDeregistrationDetailsWrapperDto> {
        return getApi().getMfaDravoTroDeregistrationDetails(activityId)
    }

    override fun getMfaUcd(activityId: String?): a0_2<MfaUcdActivityDetailsWrapperDto> {
        return getApi().getMfaUcd(activityId)
    }

    override fun getMfaVerifyDeviceDetails(activityId: String?): a0_2<MfaVerifyDeviceActivityDetailsWrapperDto> {
        return getApi().getMfaVerifyDeviceDetails(activityId)
    }

    override fun getMfaVerifyDeviceV3Details(activityId: String?): a0_2<MfaVerifyDeviceV3ActivityDetailsWrapperDto> {
        return getApi().getMfaVerifyDeviceV3Details(activityId)
    }

    override fun getMfaVrrSubmitDetails(activityId: String?): a0_2<MfaVrrSubmitActivityDetailsWrapperDto> {
        return getApi().getMfaVrrSubmitDetails(activityId)
    }

    /**
     * pagingToken may be null and size is forwarded as given, with no clamping. Zero or negative
     * sizes reach the API unchanged.
     */
    override fun getNotificationHistory(pagingToken: String?, size: Int): a0_2<NotificationListDtoWrapper> {
        return getApi().getNotificationHistory(pagingToken, size)
    }

    /**
     * A null list and an empty list are forwarded as distinct values, and nothing here merges one
     * into the other.
     */
    override fun getNotificationRules(accountIdList: List<String>?): a0_2<NotificationRulesDtoWrapper> {
        return getApi().getNotificationRules(accountIdList)
    }

    override fun getNppEligibleAccounts(): a0_2<NppAccountsListDtoWrapper> {
        return getApi().getNppEligibleAccounts()
    }

    override fun getPayIdNames(): a0_2<PayIdNamesDtoWrapper> {
        return getApi().getPayIdNames()
    }

    /**
     * resourceId may be null and is passed through unchanged. The no-argument getPayIdNames above
     * is a separate call, not a null-resourceId fallback.
     */
    override fun getPayIdNamesByResourceId(resourceId: String?): a0_2<PayIdNamesDtoWrapper> {
        return getApi().getPayIdNamesByResourceId(resourceId)
    }

    override fun getPayIds(): a0_2<PayIdListDtoWrapper> {
        return getApi().getPayIds()
    }

    /**
     * Either id may be null, and both are forwarded in the same order they are received.
     */
    override fun getPayeeDetails(sourceId: String?, accountId: String?): a0_2<TransactionPayeeDetailsDtoWrapper> {
        return getApi().getPayeeDetails(sourceId, accountId)
    }

    /**
     * The options map is handed over as-is. Null, empty or duplicate-looking keys get no treatment
     * here.
     */
    override fun getPayees(options: Map<String, String>?): a0_2<PayeeDtoListWrapper> {
        return getApi().getPayees(options)
    }

    override fun getPaymentPermissions(): a0_2<PaymentPermissionDtoListWrapper> {
        return getApi().getPaymentPermissions()
    }

    /**
     * The request DTO may be null and is forwarded without being copied or checked.
     */
    override fun getPaymentTiming(timingPaymentRequestDto: TimingPaymentRequestDto?): a0_2<TimingPaymentResultWrapperDto> {
        return getApi().getPaymentTiming(timingPaymentRequestDto)
    }

    override fun getPendingActions(): a0_2<MfaPendingActionsWrapperDto> {
        return getApi().getPendingActions()
    }

}
