package app.channel

import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.account.model.DeclinationDto
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesResponseDto
import com.valrevan.service.api.gcm.model.DenyJointApplicationDto
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.MfaDecliningDto
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountConfirmWrapperDto
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.esi.MfaEsiWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaAnyActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBankChequeWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkApprovalWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbCloseAccountWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbDttPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbIttPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbOpenAccountWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbTdPartialWithdrawalWrapper
import com.valrevan.service.api.mfa.model.payment.MfaCardSetPinActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaEgiftCardActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaNppActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaUcdActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaViewCardCredentialsConfirmWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaSecurityPreferenceUpdateActivityDetailsWrapperDto
import com.valrevan.service.api.transaction.model.DeleteAttachmentDtoWrapper
import com.valrevan.service.api.transaction.model.DeleteTagsRequestDto
import com.valrevan.service.api.trip.model.TripDto
import app.provider.Serializer
import io.reactivex.a0_2
import io.reactivex.b_2
import io.reactivex.r_2

// MFA confirm, decline and device/attachment/tag delete calls that forward to the
// channel API returned by getApi().
class ChannelServicesClient(private val apiProvider: Serializer) : ApiProvider<ChannelServicesAPI>(), ChannelServicesAPI {
    /**
     * Every confirm call forwards its four arguments unchanged, nulls included, and returns the
     * API result with no mapping or error handling added here. Any null checks on activityId, dto,
     * rsaToken or bcSessionId happen behind getApi(), not in this class.
     */
    override fun confirmMfaCmaJointApproval(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaCmaJointApprovalActivityDetailsWrapperDto>{
        // getApi() is called on every request and its result is not stored in this class, so each
        // call uses whatever instance the provider returns at that moment.
        val api = getApi() as ChannelServicesAPI
        val response = api.confirmMfaCmaJointApproval(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    override fun confirmMfaEgiftCard(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaEgiftCardActivityConfirmedWrapperDto>{
        val api = getApi() as ChannelServicesAPI
        val response = api.confirmMfaEgiftCard(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    /**
     * Unlike the sibling confirm calls, this one takes no bcSessionId, so only activityId, dto and
     * rsaToken are forwarded.
     */
    override fun confirmMfaClientIdentityVerification(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?): a0_2<MfaClientIdentityVerificationWrapperDto>{
        val api = getApi() as ChannelServicesAPI
        val response = api.confirmMfaClientIdentityVerification(activityId, dto, rsaToken)
        return response
    }

    override fun confirmMfaEsiAuthorise(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaEsiWrapperDto>{
        val api = getApi() as ChannelServicesAPI
        val response = api.confirmMfaEsiAuthorise(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    override fun confirmMfaCloseAccount(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaCloseAccountConfirmWrapperDto>{
        val api = getApi() as ChannelServicesAPI
        val response = api.confirmMfaCloseAccount(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    override fun confirmMfaCardSetPin(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaCardSetPinActivityConfirmedWrapperDto>{
        val api = getApi() as ChannelServicesAPI
        val response = api.confirmMfaCardSetPin(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    override fun confirmMfaUcd(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaUcdActivityConfirmedWrapperDto>{
        val api = getApi() as ChannelServicesAPI
        val response = api.confirmMfaUcd(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    override fun confirmMfaVrrSubmitAuthorise(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaVrrSubmitActivityDetailsWrapperDto>{
        val api = getApi() as ChannelServicesAPI
        val response = api.confirmMfaVrrSubmitAuthorise(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    override fun confirmMfaPaymentMandateAuthorise(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaPayToAuthoriseActivityDetailsWrapperDto>{
        val api = getApi() as ChannelServicesAPI
        val response = api.confirmMfaPaymentMandateAuthorise(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    override fun confirmMfaViewCardCredentials(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaViewCardCredentialsConfirmWrapperDto>{
        val api = getApi() as ChannelServicesAPI
        val response = api.confirmMfaViewCardCredentials(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    /**
     * activityId and decline are non-null Kotlin types, so a Java caller that passes null gets a
     * NullPointerException before getApi() runs. The nullable overloads below pass null straight
     * through instead.
     */
    override fun declineMfa(activityId: String, decline: MfaDecliningDto): a0_2<MfaAnyActivityConfirmedWrapperDto> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfa(activityId, decline)
    }

    /**
     * This call has no cast, yet it compiles, which shows getApi() already exposes the
     * ChannelServicesAPI methods. The casts in the other methods add no new capability.
     */
    override fun createTrip(dto: TripDto): b_2 {
        return getApi().createTrip(dto)
    }

    override fun confirmMfaOffsetAccountOpening(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {
        val api = getApi() as ChannelServicesAPI
        return api.confirmMfaOffsetAccountOpening(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmMfaOffsetAccountSubmitting(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
        val api = getApi() as ChannelServicesAPI
        return api.confirmMfaOffsetAccountSubmitting(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmMfaTermDepositAccountOpening(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {
        val api = getApi() as ChannelServicesAPI
        return api.confirmMfaTermDepositAccountOpening(activityId, dto, rsaToken, bcSessionId)
    }

    /**
     * This is the only confirm call whose activityId is non-null. The other confirm calls accept a
     * null activityId and forward it unchanged.
     */
    override fun confirmMfaPayment(activityId: String, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaPaymentActivityDetailsWrapperDto> {
        val api = getApi() as ChannelServicesAPI
        return api.confirmMfaPayment(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmVerifyDevice(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaVerifyDeviceActivityDetailsWrapperDto> {
        val api = getApi() as ChannelServicesAPI
        return api.confirmVerifyDevice(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmVerifyDeviceV3(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaVerifyDeviceV3ActivityDetailsWrapperDto> {
        val api = getApi() as ChannelServicesAPI
        return api.confirmVerifyDeviceV3(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmNppCreation(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaNppActivityConfirmedWrapperDto> {
        val api = getApi() as ChannelServicesAPI
        return api.confirmNppCreation(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmMfaSecurityPreferenceUpdate(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): a0_2<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> {
        val api = getApi() as ChannelServicesAPI
        return api.confirmMfaSecurityPreferenceUpdate(activityId, dto, rsaToken, bcSessionId)
    }

    /**
     * Unlike the other BbXxx declines, both parameters here are non-null, so a null from Java
     * fails at entry rather than reaching the API.
     */
    override fun declineMfaBbBankCheque(activityId: String, decline: MfaDecliningDto): a0_2<MfaBbBankChequeWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaBbBankCheque(activityId, decline)
    }

    /**
     * From this method onward, the BbXxx declines take nullable activityId and dto and pass them
     * through as given.
     */
    override fun declineMfaBbBulkApproval(activityId: String?, dto: MfaDecliningDto?): a0_2<MfaBbBulkApprovalWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaBbBulkApproval(activityId, dto)
    }

    override fun declineMfaBbBulkBPay(activityId: String?, dto: MfaDecliningDto?): a0_2<MfaBbBulkBPayWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaBbBulkBPay(activityId, dto)
    }

    override fun declineMfaBbCloseAccount(activityId: String?, dto: MfaDecliningDto?): a0_2<MfaBbCloseAccountWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaBbCloseAccount(activityId, dto)
    }

    override fun declineMfaBbDttPayment(activityId: String?, dto: MfaDecliningDto?): a0_2<MfaBbDttPaymentWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaBbDttPayment(activityId, dto)
    }

    override fun declineMfaBbFilePayment(activityId: String?, dto: MfaDecliningDto?): a0_2<MfaBbFilePaymentWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaBbFilePayment(activityId, dto)
    }

    override fun declineMfaBbGroupPayment(activityId: String?, dto: MfaDecliningDto?): a0_2<MfaBbGroupPaymentWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaBbGroupPayment(activityId, dto)
    }

    override fun declineMfaBbIttPayment(activityId: String?, dto: MfaDecliningDto?): a0_2<MfaBbIttPaymentWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaBbIttPayment(activityId, dto)
    }

    override fun declineMfaBbOpenAccount(activityId: String?, dto: MfaDecliningDto?): a0_2<MfaBbOpenAccountWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaBbOpenAccount(activityId, dto)
    }

    override fun declineMfaBbSinglePayment(activityId: String?, dto: MfaDecliningDto?): a0_2<MfaBbSinglePaymentWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaBbSinglePayment(activityId, dto)
    }

    override fun declineMfaBbTdPartialWithdrawal(activityId: String?, dto: MfaDecliningDto?): a0_2<MfaBbTdPartialWithdrawalWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaBbTdPartialWithdrawal(activityId, dto)
    }

    /**
     * The decline returns the same wrapper type as confirmMfaPaymentMandateAuthorise, so both
     * outcomes of that activity share one result type.
     */
    override fun declineMfaPaymentMandateAuthorise(activityId: String?, dto: MfaDecliningDto?): a0_2<MfaPayToAuthoriseActivityDetailsWrapperDto> {
        val api = getApi() as ChannelServicesAPI
        return api.declineMfaPaymentMandateAuthorise(activityId, dto)
    }

    /**
     * All three identifiers are nullable and are forwarded in the same order the interface
     * declares them.
     */
    override fun deleteAttachment(attachmentId: String?, transactionId: String?, accountToken: String?): a0_2<DeleteAttachmentDtoWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.deleteAttachment(attachmentId, transactionId, accountToken)
    }

    /**
     * This call carries no activityId or session, in contrast to deleteDeviceWithMfa. It returns
     * b_2, so there is no response body to read.
     */
    override fun deleteDevice(requestDto: DeactivateDevicesRequestDto): b_2 {
        val api = getApi()
        return api.deleteDevice(requestDto)
    }

    /**
     * The argument order is activityId, bcSessionId, dto, not the dto-before-session order of the
     * confirm calls. Keep it aligned with the interface, since two String? arguments swapped would
     * still compile.
     */
    override fun deleteDeviceWithMfa(activityId: String?, bcSessionId: String?, dto: DeactivateDevicesRequestDto?): a0_2<DeactivateDevicesResponseDto> {
        val api = getApi() as ChannelServicesAPI
        return api.deleteDeviceWithMfa(activityId, bcSessionId, dto)
    }

    /**
     * Unlike deleteAttachment, this call takes no transactionId and returns r_2 rather than a0_2.
     */
    override fun deletePaymentAttachment(attachmentId: String?, accountToken: String?): r_2<DeleteAttachmentDtoWrapper> {
        val api = getApi() as ChannelServicesAPI
        return api.deletePaymentAttachment(attachmentId, accountToken)
    }

    /**
     * deviceId is nullable and is forwarded as given, with no check here.
     */
    override fun deleteRegisterGcm(deviceId: String?): b_2 {
        return getApi().deleteRegisterGcm(deviceId)
    }

    override fun deleteTags(tags: DeleteTagsRequestDto): b_2 {
        return getApi().deleteTags(tags)
    }

    /**
     * id and data are non-null, so a null from a Java caller fails on entry to this method.
     */
    override fun denyApplication(id: String, data: DenyJointApplicationDto): a0_2<DeclinationDto> {
        val api = getApi() as ChannelServicesAPI
        return api.denyApplication(id, data)
    }
}
