package app.channel

import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.account.model.AccountNickNameDto
import com.valrevan.service.api.account.model.UpdateTaxDetailsRequestDto
import com.valrevan.service.api.account.model.UpdateTaxDetailsResponseDto
import com.valrevan.service.api.account.model.UpdateTermDepositMaturityFormDto
import com.valrevan.service.api.card.model.PinDto
import com.valrevan.service.api.card.model.PinWrapper
import com.valrevan.service.api.card.model.UnlockCardDto
import com.valrevan.service.api.cdr.model.AccountCdrDisclosureWrapperDto
import com.valrevan.service.api.cdr.model.CdrDisclosureOption
import com.valrevan.service.api.cdr.model.CdrRevokeAccountConsentRequestDto
import com.valrevan.service.api.consents.model.UpdateConsentResourcesRequest
import com.valrevan.service.api.consents.model.UpdateConsentWrapperDto
import com.valrevan.service.api.emailreceipt.EmailServiceDto
import com.valrevan.service.api.feedback.model.MedalliaFeedbackDto
import com.valrevan.service.api.gcm.model.NotificationRulesDtoWrapper
import com.valrevan.service.api.gcm.model.NotificationRulesRequestDtoWrapper
import com.valrevan.service.api.gcm.model.RegisterAccountsToPushNotificationDto
import com.valrevan.service.api.gcm.model.RegisterDeviceToPushNotificationDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountCategoryRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountDynamicRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountMediumRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAllAccountDynamicRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateGeneralCategoryRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateGeneralDynamicRuleContainerDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateGeneralMediumRuleContainerDto
import com.valrevan.service.api.mfa.model.MfaChallengeRequestDto
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredWrapperDto
import com.valrevan.service.api.mfa.model.MfaChallengeWrapperDto
import com.valrevan.service.api.model.SuccessResultDto
import com.valrevan.service.api.npp.model.PayIdActionRequestDto
import com.valrevan.service.api.npp.model.RegisterNppRequestDto
import com.valrevan.service.api.npp.model.RegisterNppResponseDtoWrapper
import com.valrevan.service.api.npp.model.UpdateNppResponseDtoWrapper
import com.valrevan.service.api.payee.model.PayIdPayeeDtoListWrapper
import com.valrevan.service.api.payee.model.SearchPayIdPayeeDto
import com.valrevan.service.api.payment.model.PreferencesRequestDto
import com.valrevan.service.api.payment.model.PreferencesUpdateResponseWrapperDto
import com.valrevan.service.api.preference.model.MicroDto
import com.valrevan.service.api.securitysettings.model.RevokeAllTrustedBrowsersRequestDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDtoWrapper
import com.valrevan.service.api.securitysettings.model.UpdateBrowserNicknameRequestDto
import com.valrevan.service.api.termdeposit.model.UpdateCashTermDepositMaturityInstructionOutputWrapperDto
import com.valrevan.service.api.transaction.model.AddAttachmentDtoWrapper
import com.valrevan.service.api.transaction.model.InternalPaymentFlagDto
import com.valrevan.service.api.transaction.model.NoteDto
import com.valrevan.service.api.transaction.model.NoteDtoWrapper
import com.valrevan.service.api.transaction.model.SyncTransactionDto
import com.valrevan.service.api.user.model.AmlVerificationDto
import com.valrevan.service.api.user.model.UpdatePhoneNumberDto
import com.valrevan.service.api.user.model.profile.KycAttributesDto
import com.valrevan.service.api.user.model.profile.UpdateAddressesDto
import com.valrevan.service.api.user.model.profile.UpdateEmailDto

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import ju.c0_2

/**
 * Implements ChannelServicesAPI by forwarding every call, with its arguments in the same order, to
 * the instance returned by get(). Nothing here maps results, retries or handles errors, and
 * nullable arguments reach the delegate unchanged. get() runs when each method is called, not when
 * the returned stream is subscribed, so a stream keeps whatever delegate was current when it was
 * built.
 */
@Suppress("TooManyFunctions")
class ChannelServicesClient(
    private val jwtHeaderInterceptor: JwtHeaderInterceptor,
    private val configProvider: ConfigProvider
) : ApiProvider<ChannelServicesAPI>(), ChannelServicesAPI {

    override fun setTransactionAsInternalPayment(
        internalPayment: InternalPaymentFlagDto?
    ): Completable = get().setTransactionAsInternalPayment(internalPayment)

    /**
     * The list of account ids may be null. The result is an Observable, so the call can emit more
     * than once.
     */
    override fun syncTransaction(accountIdList: List<String>?): Observable<SyncTransactionDto> =
        get().syncTransaction(accountIdList)

    override fun setNote(noteDto: NoteDto?): Single<NoteDtoWrapper> = get().setNote(noteDto)

    /**
     * microDto uses a star projection, so a preference of any payload type is accepted.
     */
    override fun setPreference(channelPreference: String?, microDto: MicroDto<*>?): Single<SuccessResultDto> =
        get().setPreference(channelPreference, microDto)

    override fun submitAmlVerification(
        dto: AmlVerificationDto
    ): Completable = get().submitAmlVerification(dto)

    override fun registerToPushNotifications(token: RegisterDeviceToPushNotificationDto): Completable =
        get().registerToPushNotifications(token)

    /**
     * This overload takes an rsaToken alongside the account list. The single-argument overload
     * above registers the device token without one.
     */
    override fun registerToPushNotifications(
        rsaToken: String?,
        registerAccountToPushNotification: RegisterAccountsToPushNotificationDto?
    ): Completable =
        get().registerToPushNotifications(rsaToken, registerAccountToPushNotification)

    // The delegate receives the consent type first and the consent id second.
    override fun revokeConsent(
        consentId: String?,
        consentType: String?
    ): Single<UpdateConsentWrapperDto> =
        get().revokeConsent(consentType, consentId)

    override fun revokeTrustedBrowser(fingerprint: String?): Completable =
        get().revokeTrustedBrowser(fingerprint)

    override fun revokeAllTrustedBrowsers(revokeAllTrustedBrowsersRequestDto: RevokeAllTrustedBrowsersRequestDto): Completable =
        get().revokeAllTrustedBrowsers(revokeAllTrustedBrowsersRequestDto)

    override fun updateBrowserNickname(
        request: UpdateBrowserNicknameRequestDto
    ): Completable = get().updateBrowserNickname(request)

    /**
     * accountId goes first and the instruction form second, and both may be null.
     */
    override fun submitTermDepositMaturity(
        accountId: String?,
        multiAccountTermDepositInstructions: UpdateTermDepositMaturityFormDto?
    ): Completable = get().submitTermDepositMaturity(accountId, multiAccountTermDepositInstructions)

    override fun submitMedalliaFeedback(feedbackDto: MedalliaFeedbackDto): Completable =
        get().submitMedalliaFeedback(feedbackDto)

    override fun triggerMfaChallenge(mfaChallengeRequestDto: MfaChallengeRequestDto?, verify: Boolean?): Single<MfaChallengeWrapperDto> =
        get().triggerMfaChallenge(mfaChallengeRequestDto, verify)

    /**
     * The body is passed on as-is, and the result wraps the added attachment.
     */
    override fun postAttachment(body: c0_2): Single<AddAttachmentDtoWrapper> =
        get().postAttachment(body)

    override fun sendEmailsToRecipients(emailServiceDto: EmailServiceDto): Completable =
        get().sendEmailsToRecipients(emailServiceDto)

    // The delegate receives the consent type first and the consent id second.
    override fun updateConsentResourcesDataSharingStatus(
        consentId: String?,
        consentType: String?,
        updateAccountSharingPreference: UpdateConsentResourcesRequest?
    ): Single<UpdateConsentWrapperDto> = get().updateConsentResourcesDataSharingStatus(
        consentType,
        consentId,
        updateAccountSharingPreference
    )

    override fun updateTaxDetails(
        updateTaxDetailsRequestDto: UpdateTaxDetailsRequestDto
    ): Single<UpdateTaxDetailsResponseDto> =
        get().updateTaxDetails(updateTaxDetailsRequestDto)

    /**
     * Both arguments are non-null here, unlike most forwarding calls in this class.
     */
    override fun updateAccountCdrDisclosure(
        resourceId: String,
        cdrDisclosureOption: CdrDisclosureOption
    ): Single<AccountCdrDisclosureWrapperDto> =
        get().updateAccountCdrDisclosure(resourceId, cdrDisclosureOption)

    override fun revokeCdrAccountConsent(
        payload: CdrRevokeAccountConsentRequestDto
    ): Completable =
        get().revokeCdrAccountConsent(payload)

    /**
     * The call returns the nickname dto, not a success flag.
     */
    override fun setAccountNickName(
        resourceId: String?,
        accountNickNameDto: AccountNickNameDto?
    ): Single<AccountNickNameDto> =
        get().setAccountNickName(resourceId, accountNickNameDto)

    override fun getAtomicDebitCardPrintingOptions(): Single<AtomicDebitCardPrintingOptionsDto> =
        get().getAtomicDebitCardPrintingOptions()

    override fun getAtomicDebitCard(): Single<List<AtomicPhysicalDebitCardDto>> =
        get().getAtomicDebitCard()

    override fun revokeCdrConsent(consentId: String): Completable =
        get().revokeCdrConsent(consentId)

    /**
     * rsaToken and bcSessionId pass through in this order. The result type allows the server to
     * ask for an MFA challenge instead of applying the change.
     */
    override fun updateUserEmail(
        rsaToken: String?,
        bcSessionId: String?,
        emailDto: UpdateEmailDto?
    ): Single<MfaChallengeRequiredWrapperDto> =
        get().updateUserEmail(rsaToken, bcSessionId, emailDto)

    override fun deleteKyc(consentId: String): Completable =
        get().deleteKyc(consentId)

    override fun updateKYCAttributes(attributesDto: KycAttributesDto?): Completable =
        get().updateKYCAttributes(attributesDto)

    /**
     * Same token and session order as updateUserEmail, and the result may also be an MFA
     * challenge.
     */
    override fun updateUserPhoneNumber(
        rsaToken: String?,
        bcSessionId: String?,
        phoneNumberDto: UpdatePhoneNumberDto?
    ): Single<MfaChallengeRequiredWrapperDto> =
        get().updateUserPhoneNumber(rsaToken, bcSessionId, phoneNumberDto)

    /**
     * Same token and session order as updateUserEmail, and the result may also be an MFA
     * challenge.
     */
    override fun updateUserAddress(
        rsaToken: String?,
        bcSessionId: String?,
        addressDto: UpdateAddressesDto?
    ): Single<MfaChallengeRequiredWrapperDto> =
        get().updateUserAddress(rsaToken, bcSessionId, addressDto)

    /**
     * The request dto is non-null here, while updatePayId accepts a null one.
     */
    override fun registerPayId(rsaToken: String?, bcSessionId: String?, dto: RegisterNppRequestDto): Single<RegisterNppResponseDtoWrapper> = get().registerPayId(rsaToken, bcSessionId, dto)

    override fun updatePayId(rsaToken: String?, bcSessionId: String?, dto: PayIdActionRequestDto?): Single<UpdateNppResponseDtoWrapper> = get().updatePayId(rsaToken, bcSessionId, dto)

    override fun updateTransactionPreferences(updatePaymentPreferencesDto: PreferencesRequestDto?): Single<PreferencesUpdateResponseWrapperDto> = get().updateTransactionPreferences(updatePaymentPreferencesDto)

    /**
     * accountId goes first and the mutation body second. The caller builds the whole GraphQL
     * query.
     */
    override fun updateCashTermDepositMaturityInstruction(
        accountId: String?,
        updateMaturityInstructionRequestDto: GraphQLQueryDto?
    ): Single<UpdateCashTermDepositMaturityInstructionOutputWrapperDto> =
        get().updateCashTermDepositMaturityInstruction(accountId, updateMaturityInstructionRequestDto)

    override fun updateNotificationRules(wrapper: NotificationRulesRequestDtoWrapper): Single<NotificationRulesDtoWrapper> =
        get().updateNotificationRules(wrapper)

    /**
     * The general rule updates accept a null mutation. The per-account ones below require
     * non-null, except updateAllAccountDynamicRule.
     */
    override fun updateGeneralCategoryRule(
        updateGeneralCategoryRuleMutation: GraphQLQueryDto?
    ): Single<UpdateGeneralCategoryRuleContainerDto> = get().updateGeneralCategoryRule(updateGeneralCategoryRuleMutation)

    override fun updateGeneralDynamicRule(
        updateGeneralDynamicRuleMutation: GraphQLQueryDto?
    ): Single<UpdateGeneralDynamicRuleContainerDto> = get().updateGeneralDynamicRule(updateGeneralDynamicRuleMutation)

    override fun updateGeneralMediumRule(
        updateGeneralMediumRuleMutation: GraphQLQueryDto?
    ): Single<UpdateGeneralMediumRuleContainerDto> = get().updateGeneralMediumRule(updateGeneralMediumRuleMutation)

    /**
     * The return type is nullable, so callers must null-check before subscribing. This matches
     * updateAccountMediumRule but not the other account rule updates.
     */
    override fun updateAccountRule(
        updateAccountRuleMutation: GraphQLQueryDto
    ): Single<UpdateAccountRuleContainerDto>? = get().updateAccountRule(updateAccountRuleMutation)

    override fun updateAccountCategoryRule(
        updateAccountCategoryRuleMutation: GraphQLQueryDto
    ): Single<UpdateAccountCategoryRuleContainerDto> = get().updateAccountCategoryRule(updateAccountCategoryRuleMutation)

    override fun updateAccountDynamicRule(
        updateAccountDynamicRuleMutation: GraphQLQueryDto
    ): Single<UpdateAccountDynamicRuleContainerDto> = get().updateAccountDynamicRule(updateAccountDynamicRuleMutation)

    /**
     * Nullable return, like updateAccountRule, so callers need a null check before subscribing.
     */
    override fun updateAccountMediumRule(
        updateAccountMediumRuleMutation: GraphQLQueryDto
    ): Single<UpdateAccountMediumRuleContainerDto>? = get().updateAccountMediumRule(updateAccountMediumRuleMutation)

    override fun updateAllAccountDynamicRule(
        updateAllAccountDynamicRuleMutation: GraphQLQueryDto?
    ): Single<UpdateAllAccountDynamicRuleContainerDto> = get().updateAllAccountDynamicRule(updateAllAccountDynamicRuleMutation)

    override fun setSecurityPreference(securityPreferenceUpdateDto: SecurityPreferenceUpdateDto): Single<SecurityPreferenceUpdateDtoWrapper> =
        get().setSecurityPreference(securityPreferenceUpdateDto)

    /**
     * The pin must be non-null, but the token and session id may be null.
     */
    override fun setCardPinWithMfa(
        rsaToken: String?,
        bcSessionId: String?,
        pin: PinDto
    ): Single<PinWrapper> =
        get().setCardPinWithMfa(rsaToken, bcSessionId, pin)

    /**
     * cardId goes first and the unlock payload second.
     */
    override fun unBlockCard(cardId: String?, unblock: UnlockCardDto?): Completable = get().unBlockCard(cardId, unblock)

    override fun searchPayIdPayees(recipient: SearchPayIdPayeeDto?): Single<PayIdPayeeDtoListWrapper> = get().searchPayIdPayees(recipient)

    /**
     * Unlike the other calls taking rsaToken and bcSessionId, all three arguments here are
     * non-null, so callers must resolve the MFA token and session id first.
     */
    override fun deletePin(rsaToken: String, bcSessionId: String, id: String): Completable = get().deletePin(rsaToken, bcSessionId, id)

    companion object

}
