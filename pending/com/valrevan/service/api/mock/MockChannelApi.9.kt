package com.valrevan.service.api.mock

import android.content.Context

import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.account.model.AccountApplicationDto
import com.valrevan.service.api.account.model.AccountClosureEligibilityV3Response
import com.valrevan.service.api.account.model.CloseAccountRequestDto
import com.valrevan.service.api.account.model.CloseAccountResponse
import com.valrevan.service.api.account.model.UpdateTaxDetailsRequestDto
import com.valrevan.service.api.account.model.UpdateTaxDetailsResponseDto
import com.valrevan.service.api.account.model.UpdateTermDepositMaturityFormDto
import com.valrevan.service.api.card.model.PinDto
import com.valrevan.service.api.card.model.PinWrapper
import com.valrevan.service.api.card.model.UnlockCardDto
import com.valrevan.service.api.cdr.model.AccountCdrDisclosureWrapperDto
import com.valrevan.service.api.cdr.model.CdrDisclosureOption
import com.valrevan.service.api.cdr.model.DisclosureOption
import com.valrevan.service.api.consents.model.UpdateConsentResourcesRequest
import com.valrevan.service.api.consents.model.UpdateConsentWrapperDto
import com.valrevan.service.api.feedback.model.MedalliaFeedbackDto
import com.valrevan.service.api.gcm.model.NotificationRulesDtoWrapper
import com.valrevan.service.api.gcm.model.NotificationRulesRequestDtoWrapper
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
import com.valrevan.service.api.mfa.model.payment.MfaBbPaymentFilesWrapper
import com.valrevan.service.api.mock.randomise.AutoValueRandomiser
import com.valrevan.service.api.model.SuccessResultDto
import com.valrevan.service.api.npp.model.PayIdActionRequestDto
import com.valrevan.service.api.npp.model.UpdateNppResponseDtoWrapper
import com.valrevan.service.api.payment.model.PreferencesRequestDto
import com.valrevan.service.api.payment.model.PreferencesUpdateResponseWrapperDto
import com.valrevan.service.api.preference.model.MicroDto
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

import app.mock.MockAssetLoader

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Path

class MockChannelApi @JvmOverloads constructor(
    private val mockAssetManager: MockAssetLoader,
    private val autoValueRandomiser: AutoValueRandomiser = AutoValueRandomiser(),
    private val context: Context? = null,
    private val mac: String? = null
) : ChannelServicesAPI {

    override fun updateBrowserNickname(request: UpdateBrowserNicknameRequestDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/updateBrowserNickname")
    }

    override fun syncTransaction(transactions: List<String>?): Observable<SyncTransactionDto> {
        // The single canned value becomes an Observable that emits once and then completes. The
        // transactions list is ignored, whether it is null, empty or full.
        return mockAssetManager.mockAsSingle(SyncTransactionDto::class.java, "ChannelApi/syncTransaction")
            .toObservable()
    }

    override fun setNote(@Body noteDto: NoteDto): Single<NoteDtoWrapper> {
        // The asset is "setNotes", plural, unlike the method name. Renaming the asset to match the
        // method would break this lookup.
        return mockAssetManager.mockAsSingle(NoteDtoWrapper::class.java, "ChannelApi/setNotes", null, null)
    }

    override fun postAttachment(body: RequestBody): Single<AddAttachmentDtoWrapper> {
        return mockAssetManager.mockAsSingle(AddAttachmentDtoWrapper::class.java, "ChannelApi/addAttachment", null, null)
    }

    /**
     * A null body is accepted and gives the same result as any other body.
     */
    override fun registerToPushNotifications(body: RegisterDeviceToPushNotificationDto?): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/registerToPushNotifications")
    }

    /**
     * globalMac has no effect, null included. The request body is not read either.
     */
    override fun triggerMfaChallenge(
        body: MfaChallengeRequestDto,
        globalMac: Boolean?
    ): Single<MfaChallengeWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaChallengeWrapperDto::class.java, "ChannelApi/mfaTriggerMfaChallenge", null, null)
    }

    override fun submitTermDepositMaturity(
        accountId: String,
        body: UpdateTermDepositMaturityFormDto
    ): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/submitTermDepositMaturity")
    }
    /**
     * The PIN, the token and the challenge id are all ignored. Every call returns the cardSetPin
     * asset.
     */
    override fun setCardPinWithMfa(
        rsaToken: String?,
        challengeId: String?,
        pin: PinDto
    ): Single<PinWrapper> {
        return mockAssetManager.mockAsSingle(PinWrapper::class.java, "ChannelApi/cardSetPin", null, null)
    }

    /**
     * cardId is not used to choose the response. Every card gets the same cardUnblock result.
     */
    override fun unBlockCard(@Path("cardId") cardId: String, @Body unblockCard: UnlockCardDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/cardUnblock")
    }

    override fun setSecurityPreference(securityPreferenceUpdateDto: SecurityPreferenceUpdateDto): Single<SecurityPreferenceUpdateDtoWrapper> {
        return mockAssetManager.mockAsSingle(SecurityPreferenceUpdateDtoWrapper::class.java,
            "ChannelApi/setSecurityPreference", null, null)
    }

    override fun setTransactionAsInternalPayment(@Body transactionFlagDto: InternalPaymentFlagDto): Completable {
        // The response comes from "postComputeFlag", which does not follow the method name. The
        // flag in the body is ignored.
        return mockAssetManager.mockAsCompletable("ChannelApi/postComputeFlag")
    }

    /**
     * The GraphQL mutation body is never read. This and the other rule updates below always load
     * their "default" scenario, so every mutation gets the same reply.
     */
    override fun updateAccountCategoryRule(updateAccountCategoryRuleMutation: GraphQLQueryDto):
            Single<UpdateAccountCategoryRuleContainerDto> {
        return mockChannelApi(mockAssetManager, UpdateAccountCategoryRuleContainerDto::class.java,
            "updateAccountCategoryRule", "default")
    }

    override fun updateAccountCdrDisclosure(
        resourceId: String,
        cdrDisclosureOption: CdrDisclosureOption
    ): Single<AccountCdrDisclosureWrapperDto> {
        // Each disclosure option maps to its own mock scenario, anything else to the error response
        val scenario = when (cdrDisclosureOption.disclosureOption) {
            DisclosureOption.NON_DISCLOSURE -> "non_disclosure"
            DisclosureOption.PRE_APPROVAL -> "pre_approval_other_acct_owner_pending"
            else -> "error_400"
        }
        return mockChannelApi(mockAssetManager, AccountCdrDisclosureWrapperDto::class.java,
            "updateAccountCdrDisclosure", scenario)
    }

    override fun updateAccountDynamicRule(updateAccountDynamicRuleMutation: GraphQLQueryDto):
            Single<UpdateAccountDynamicRuleContainerDto> {
        return mockChannelApi(mockAssetManager, UpdateAccountDynamicRuleContainerDto::class.java,
            "updateAccountDynamicRule", "default")
    }

    override fun updateAllAccountDynamicRule(body: GraphQLQueryDto?):
            Single<UpdateAllAccountDynamicRuleContainerDto> {
        return mockChannelApi(mockAssetManager, UpdateAllAccountDynamicRuleContainerDto::class.java,
            "updateAllAccountDynamicRule", "default")
    }

    override fun updateAccountMediumRule(updateAccountMediumRuleMutation: GraphQLQueryDto):
            Single<UpdateAccountMediumRuleContainerDto> {
        return mockChannelApi(mockAssetManager, UpdateAccountMediumRuleContainerDto::class.java,
            "updateAccountMediumRule", "default")
    }

    override fun updateAccountRule(updateAccountRuleMutation: GraphQLQueryDto):
            Single<UpdateAccountRuleContainerDto> {
        return mockChannelApi(mockAssetManager, UpdateAccountRuleContainerDto::class.java,
            "updateAccountRule", "default")
    }

    override fun updateGeneralCategoryRule(body: GraphQLQueryDto?):
            Single<UpdateGeneralCategoryRuleContainerDto> {
        return mockChannelApi(mockAssetManager, UpdateGeneralCategoryRuleContainerDto::class.java,
            "updateGeneralCategoryRule", "default")
    }

    override fun updateGeneralDynamicRule(body: GraphQLQueryDto?):
            Single<UpdateGeneralDynamicRuleContainerDto> {
        return mockChannelApi(mockAssetManager, UpdateGeneralDynamicRuleContainerDto::class.java,
            "updateGeneralDynamicRule", "default")
    }

    override fun updateGeneralMediumRule(body: GraphQLQueryDto?):
            Single<UpdateGeneralMediumRuleContainerDto> {
        return mockChannelApi(mockAssetManager, UpdateGeneralMediumRuleContainerDto::class.java,
            "updateGeneralMediumRule", "default")
    }

    override fun updateNotificationRules(
        wrapper: NotificationRulesRequestDtoWrapper
    ): Single<NotificationRulesDtoWrapper> {
        return mockAssetManager.mockAsSingle(NotificationRulesDtoWrapper::class.java, "ChannelApi/updateNotificationRules", null, null)
            .map { it }
    }

    override fun submitMedalliaFeedback(feedbackDto: MedalliaFeedbackDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/submitMedalliaFeedback")
    }

    override fun submitAmlVerification(dto: AmlVerificationDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/submitAmlVerification")
    }

    override fun updateKYCAttributes(kycAttributesDto: KycAttributesDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/updateKycAttributes")
    }

    override fun updateTaxDetails(updateTaxDetailsRequestDto: UpdateTaxDetailsRequestDto): Single<UpdateTaxDetailsResponseDto> {
        // The asset name is "updateTfn", not the method name. Like syncTransaction, this call uses
        // the two-argument form, without the trailing nulls the other calls pass.
        return mockAssetManager.mockAsSingle(UpdateTaxDetailsResponseDto::class.java, "ChannelApi/updateTfn")
    }

    override fun updateTransactionPreferences(dto: PreferencesRequestDto?): Single<PreferencesUpdateResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(PreferencesUpdateResponseWrapperDto::class.java,
            "ChannelApi/transactionPreferences", null, null)
    }

    /**
     * All three arguments may be null and none of them is read. Every call returns the
     * updateConsentResourceStatus asset.
     */
    override fun updateConsentResourcesDataSharingStatus(
        id: String?,
        token: String?,
        consent: UpdateConsentResourcesRequest?,
    ): Single<UpdateConsentWrapperDto> {
        return mockAssetManager.mockAsSingle(UpdateConsentWrapperDto::class.java,
            "ChannelApi/updateConsentResourceStatus", null, null)
    }

    override fun updateCashTermDepositMaturityInstruction(
        accountId: String?,
        updateCashTermDepositMaturityInstructionMutation: GraphQLQueryDto?
    ): Single<UpdateCashTermDepositMaturityInstructionOutputWrapperDto> {
        return mockAssetManager.mockAsSingle(
            UpdateCashTermDepositMaturityInstructionOutputWrapperDto::class.java,
            "ChannelApi/updateCashTermDepositMaturityInstruction", null, null)
    }

    /**
     * The key and value are ignored. Any preference write returns the same SuccessResultDto asset.
     */
    override fun setPreference(@Path("key") key: String, @Body value: MicroDto<*>): Single<SuccessResultDto> {
        return mockAssetManager.mockAsSingle(SuccessResultDto::class.java, "ChannelApi/setPreference", null, null)
    }

    /**
     * The token, instruction id and request are ignored, so every PayId action gets the same
     * payIdUpdate response.
     */
    override fun updatePayId(
        rsaToken: String?,
        instructionId: String?,
        payIdActionRequestDto: PayIdActionRequestDto?
    ): Single<UpdateNppResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(UpdateNppResponseDtoWrapper::class.java, "ChannelApi/payIdUpdate", null, null)
    }

    /**
     * rsaToken and challengeId are ignored, so a first call and a retry carrying a challenge id
     * get the same response. The email and phone updates below behave the same way.
     */
    override fun updateUserAddress(
        rsaToken: String?,
        challengeId: String?,
        @Body updateAddressesDto: UpdateAddressesDto
    ): Single<MfaChallengeRequiredWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaChallengeRequiredWrapperDto::class.java, "ChannelApi/updateUserAddress", null, null)
    }

    override fun updateUserEmail(
        rsaToken: String?,
        challengeId: String?,
        @Body updateEmailDto: UpdateEmailDto
    ): Single<MfaChallengeRequiredWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaChallengeRequiredWrapperDto::class.java, "ChannelApi/updateUserEmail", null, null)
    }

    override fun updateUserPhoneNumber(
        rsaToken: String?,
        challengeId: String?,
        @Body updatePhoneNumberDto: UpdatePhoneNumberDto
    ): Single<MfaChallengeRequiredWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaChallengeRequiredWrapperDto::class.java, "ChannelApi/updateUserPhoneNumber", null, null)
    }

    /**
     * Unlike the overrides above, this method and the three below are not part of
     * ChannelServicesAPI, so callers need a MockChannelApi reference to reach them. id, temp and
     * momAlive are ignored.
     */
    fun cancelPendingApplication(
        id: String,
        temp: Boolean,
        momAlive: String?
    ): Single<AccountApplicationDto> {
        return mockAssetManager.mockAsSingle(AccountApplicationDto::class.java, "ChannelApi/cancelPendingApplication", null, null)
    }

    /**
     * resourceId and isTemporary do not affect the result. Every account gets the same eligibility
     * response.
     */
    fun getAccountCloseEligibilityV3(
        resourceId: String,
        isTemporary: Boolean
    ): Single<AccountClosureEligibilityV3Response> {
        return mockAssetManager.mockAsSingle(AccountClosureEligibilityV3Response::class.java,
            "ChannelApi/getAccountCloseEligibilityV3", null, null)
    }

    fun getBbPaymentFile(
        paymentFileId: String?,
        isGlobal: Int,
        rsaToken: String?
    ): Single<MfaBbPaymentFilesWrapper> {
        // Only these two payment file ids pick a named response variant. Any other id, null
        // included, passes a null suffix and gets the plain getBbPaymentFile response. isGlobal
        // and rsaToken never change the result.
        val fileNameSuffix = when (paymentFileId) {
            "0cc30770-74b6-11eb-b801-cdcb7fa039d0" -> "_aba"
            "fe14d4a0-99ae-11ec-ab55-e353dbb04b85" -> "_bulk_bpay_many_to_many"
            else -> null
        }
        return mockAssetManager.mockAsSingle(MfaBbPaymentFilesWrapper::class.java,
            "ChannelApi/getBbPaymentFile", fileNameSuffix, null)
    }

    fun postCloseAccountV3(
        rsaToken: String,
        momAlive: String?,
        resourceId: String,
        accountType: String,
        isGlobal: Boolean,
        body: CloseAccountRequestDto?
    ): Single<CloseAccountResponse> {
        // Every call asks for the fixed "_mfa_challenge" variant. None of the arguments, rsaToken
        // and body included, change which response comes back.
        return mockAssetManager.mockAsSingle(CloseAccountResponse::class.java,
            "ChannelApi/postCloseAccountV3", "_mfa_challenge", null)
    }

    companion object
}
