package com.valrevan.service.api.mock

import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.account.model.AccountNickNameDto
import com.valrevan.service.api.account.model.CloseAccountDto
import com.valrevan.service.api.account.model.CloseAccountRequestDto
import com.valrevan.service.api.account.model.CloseAccountResponse
import com.valrevan.service.api.account.model.ConsentDto
import com.valrevan.service.api.account.model.ConsentsWrapperDto
import com.valrevan.service.api.account.model.CreditLimitDto
import com.valrevan.service.api.announcement.model.AnnouncementDto
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementRequestDto
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementResponseDtoWrapper
import com.valrevan.service.api.cdr.model.CdrHasSecondaryUserWrapperDto
import com.valrevan.service.api.cdr.model.CdrRevokeAccountConsentRequestDto
import com.valrevan.service.api.consents.model.UpdateConsentWrapperDto
import com.valrevan.service.api.emailreceipt.EmailServiceDto
import com.valrevan.service.api.gcm.model.MarkAlertLastSeenRequestDto
import com.valrevan.service.api.gcm.model.MarkAlertReadRequestDto
import com.valrevan.service.api.gcm.model.RegisterAccountDto
import com.valrevan.service.api.gcm.model.RegisterAccountsToPushNotificationDto
import com.valrevan.service.api.macguard.model.MacGuardOptInOutDto
import com.valrevan.service.api.macguard.model.MacGuardOptInOutRequestBody
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.marketplace.model.PurchaseResultWrapperDto
import com.valrevan.service.api.marketplace.model.ReceiptDtoWrapper
import com.valrevan.service.api.marketplace.model.RedemptionRequestDtoWrapper
import com.valrevan.service.api.mock.randomise.AutoValueRandomiser
import com.valrevan.service.api.npp.model.RegisterNppRequestDto
import com.valrevan.service.api.npp.model.RegisterNppResponseDtoWrapper
import com.valrevan.service.api.offers.model.OpenProductOfferRequestDto
import com.valrevan.service.api.offers.model.OpenProductOfferResponseDto
import com.valrevan.service.api.payee.model.PayIdPayeeDtoListWrapper
import com.valrevan.service.api.payee.model.PayeeDto
import com.valrevan.service.api.payee.model.PayeeDtoWrapper
import com.valrevan.service.api.payee.model.SearchPayIdPayeeDto
import com.valrevan.service.api.payment.model.PaymentRequestDto
import com.valrevan.service.api.payment.model.PaymentResponseWrapperDto
import com.valrevan.service.api.securitysettings.model.RevokeAllTrustedBrowsersRequestDto
import com.valrevan.service.api.transaction.model.AddAttachmentDtoWrapper
import com.valrevan.service.api.transaction.model.UpdateCategoryDto
import com.valrevan.service.api.twofa.model.SecureCodeWrapper
import com.valrevan.service.api.twofa.model.SmsCodeDto
import com.valrevan.service.api.twofa.model.TwoFaRegistrationRequestDto
import com.valrevan.service.api.twofa.model.TwoFaTokenDto
import com.valrevan.service.api.twofa.model.TwoFaTokenDtoWrapper
import com.valrevan.service.api.twofa.model.TwoFaVerificationTokenDto
import com.valrevan.service.api.user.model.profile.UserTwoFaStateDtoWrapper
import com.valrevan.service.api.wealth.model.balancehistory.WealthBalanceHistoryDtoWrapper
import com.valrevan.service.api.wealth.model.beneficiary.WealthDetailsbeneficiariesDtoWrapper
import com.valrevan.service.api.wealth.model.insurance.WealthDetailsInsuranceDtoWrapper
import com.valrevan.service.api.wealth.model.personal.WealthDetailsPensionDtoWrapper
import com.valrevan.service.api.wealth.model.personal.WealthDetailsPersonalDtoWrapper
import com.valrevan.service.api.wealth.model.statements.WealthStatementsDto
import com.valrevan.service.api.wealth.model.superannuation.WealthDetailsSuperDtoWrapper

import app.mock.MockAssetLoader

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Stands in for ChannelServicesAPI by serving bundled response assets through MockAssetLoader. No
 * method reads its arguments, so each endpoint returns the same response whatever ids, headers,
 * query maps or bodies it is given. getWealthBalanceHistory is the only method that varies its
 * output between calls. Asset paths do not always match the method name, so go by the path string
 * when adding or renaming an asset file.
 */
class MockChannelApi(
    private val mockAssetManager: MockAssetLoader,
    private val autoValueRandomiser: AutoValueRandomiser
) : ChannelServicesAPI {

    override fun getWealthAccountDetailsBeneficiaries(accountId: String?): Single<WealthDetailsbeneficiariesDtoWrapper> {
        // The asset is named "getWealthAccountDetailsBeneficiary" (singular), not after this
        // method.
        return mockAssetManager.mockAsSingle(
            WealthDetailsbeneficiariesDtoWrapper::class.java,
            "ChannelApi/getWealthAccountDetailsBeneficiary",
            null,
            null
        )
    }

    /**
     * includeDetails is ignored, so true and false return the same asset.
     */
    override fun getWealthAccountDetailsInsurance(
        accountId: String?,
        includeDetails: Boolean
    ): Single<WealthDetailsInsuranceDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            WealthDetailsInsuranceDtoWrapper::class.java,
            "ChannelApi/getWealthAccountDetailsInsurance",
            null,
            null
        )
    }

    override fun getWealthAccountDetailsPension(accountId: String?): Single<WealthDetailsPensionDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            WealthDetailsPensionDtoWrapper::class.java,
            "ChannelApi/getWealthAccountDetailsPension",
            null,
            null
        )
    }

    override fun getWealthAccountDetailsPersonal(accountId: String?): Single<WealthDetailsPersonalDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            WealthDetailsPersonalDtoWrapper::class.java,
            "ChannelApi/getWealthAccountDetailsPersonal",
            null,
            null
        )
    }

    /**
     * The asset name is shortened to "getWealthAccountDetailsSuper".
     */
    override fun getWealthAccountDetailsSuperAnnuation(accountId: String?): Single<WealthDetailsSuperDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            WealthDetailsSuperDtoWrapper::class.java,
            "ChannelApi/getWealthAccountDetailsSuper",
            null,
            null
        )
    }

    override fun getWealthAccountStatements(accountId: String): Single<WealthStatementsDto> =
        mockAssetManager.mockAsSingle(WealthStatementsDto::class.java, "ChannelApi/getWealthAccountStatements", null, null)

    /**
     * fromDate and toDate are ignored. Any date range gets the same base asset, which is then
     * randomised.
     */
    override fun getWealthBalanceHistory(accountId: String, fromDate: String, toDate: String): Single<WealthBalanceHistoryDtoWrapper> {
        // The mocked history is randomised on every call
        return mockAssetManager.mockAsSingle(
            WealthBalanceHistoryDtoWrapper::class.java,
            "ChannelApi/getWealthBalanceHistory",
            null,
            null
        )
            .map { autoValueRandomiser.randomise(it) }
    }

    override fun getWealthStatementPdf(url: String?): Observable<ResponseBody> {
        return Observable.error<ResponseBody>(Throwable("Not implemented yet"))
    }

    override fun hasSecondaryUser(resourceId: String): Single<CdrHasSecondaryUserWrapperDto> {
        // This goes through mockChannelApi with a fixed variant name instead of mockAsSingle. So
        // the name carries no "ChannelApi/" prefix, and every resourceId gets the same
        // "has_secondary_user_true" response.
        return mockAssetManager.mockChannelApi(
            CdrHasSecondaryUserWrapperDto::class.java,
            "hasSecondaryUser",
            "has_secondary_user_true"
        )
    }

    override fun logoutUser(versionApi: String): Completable {
        // This completes at once without loading an asset, so a logout in mock mode cannot fail.
        return Completable.complete()
    }

    override fun markAlertRead(req: MarkAlertReadRequestDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/markAlertRead")
    }

    override fun markLastSeen(req: MarkAlertLastSeenRequestDto): Completable {
        // This is served from "markAlertLastSeen", not from the method name.
        return mockAssetManager.mockAsCompletable("ChannelApi/markAlertLastSeen")
    }

    override fun openProductOffer(openProductOfferRequestDto: OpenProductOfferRequestDto): Single<OpenProductOfferResponseDto> {
        return mockAssetManager.mockAsSingle(OpenProductOfferResponseDto::class.java, "ChannelApi/openProductOffer", null, null)
    }

    override fun optInOutMacGuard(body: MacGuardOptInOutRequestBody?): Single<MacGuardOptInOutDto> {
        // Same mockChannelApi form as hasSecondaryUser. The body, including a null one, never
        // picks between opt-in and opt-out; "macguard_optin_default" is always served.
        return mockAssetManager.mockChannelApi(MacGuardOptInOutDto::class.java, "optInOutMacGuard", "macguard_optin_default")
    }

    override fun postAnnouncementsRead(@Body announcementList: List<AnnouncementDto>): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/postAnnouncementsRead")
    }

    override fun postAttachment(
        @Query(value = "token") accountToken: String,
        @Query(value = "id") transactionId: String,
        params: Map<String, RequestBody>
    ): Single<AddAttachmentDtoWrapper> {
        // This shares the "ChannelApi/addAttachment" asset with postPaymentAttachment. Editing
        // that file changes both endpoints.
        return mockAssetManager.mockAsSingle(AddAttachmentDtoWrapper::class.java, "ChannelApi/addAttachment", null, null)
    }

    override fun postCardReplacementRequest(
        cardId: String,
        requestBody: CardReplacementRequestDto?
    ): Single<CardReplacementResponseDtoWrapper> {
        // This uses the two-argument mockAsSingle overload, unlike the four-argument calls that
        // pass null, null elsewhere.
        return mockAssetManager.mockAsSingle(
            CardReplacementResponseDtoWrapper::class.java,
            "ChannelApi/postCardReplacementRequest"
        )
    }

    override fun postCloseAccount(
        resourceId: String,
        request: CloseAccountDto
    ): Single<CloseAccountDto> {
        // The request DTO is not echoed back. The response is whatever CloseAccountDto the asset
        // holds.
        return mockAssetManager.mockAsSingle(CloseAccountDto::class.java, "ChannelApi/postCloseAccount", null, null)
    }

    override fun postCloseAccountV2(
        resourceId: String,
        mac: String,
        accountType: String,
        dto: CloseAccountRequestDto?
    ): Single<CloseAccountResponse> {
        // This is the only mockAsSingle call here with a non-null third argument, so this endpoint
        // is served the "_mfa_challenge" variant rather than the base asset. Callers testing the
        // close flow will meet that variant every time.
        return mockAssetManager.mockAsSingle(
            CloseAccountResponse::class.java,
            "ChannelApi/postCloseAccountV2",
            "_mfa_challenge",
            null
        )
    }

    override fun postConfirmPaymentV5(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @QueryMap options: Map<String, Any>,
        @Body paymentRequest: PaymentRequestDto
    ): Single<PaymentResponseWrapperDto> {
        // This uses a different asset from postConfirmRealTimePaymentV5, so the two confirm paths
        // can be given different responses.
        return mockAssetManager.mockAsSingle(PaymentResponseWrapperDto::class.java, "ChannelApi/confirmPayment", null, null)
    }

    override fun postConfirmRealTimePaymentV5(
        deviceInfo: String?,
        mbcsId: String?,
        options: Map<String, Any>?,
        paymentRequest: PaymentRequestDto?
    ): Single<PaymentResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(
            PaymentResponseWrapperDto::class.java,
            "ChannelApi/confirmRealTimePayment",
            null,
            null
        )
    }

    override fun postConsentCreditLimitIncreaseInvite(
        @Path(value = "accountId") accountId: String,
        @Body consentDto: ConsentDto
    ): Single<ConsentsWrapperDto> {
        // This uses a different asset from postConsentOverlimit, although both take the same
        // arguments and return ConsentsWrapperDto.
        return mockAssetManager.mockAsSingle(
            ConsentsWrapperDto::class.java,
            "ChannelApi/postConsentsCreditLimitInvite",
            null,
            null
        )
    }

    override fun postConsentOverlimit(
        @Path(value = "accountId") accountId: String,
        @Body consentDto: ConsentDto
    ): Single<ConsentsWrapperDto> {
        return mockAssetManager.mockAsSingle(ConsentsWrapperDto::class.java, "ChannelApi/postConsentsOverlimit", null, null)
    }

    override fun postDecreaseCreditLimit(
        resourceId: String,
        creditLimitDto: CreditLimitDto
    ): Single<CreditLimitDto> {
        // The response limit comes from the asset, not from creditLimitDto, so it won't reflect
        // the requested decrease.
        return mockAssetManager.mockAsSingle(CreditLimitDto::class.java, "ChannelApi/postDecreaseCreditLimit", null, null)
    }

    override fun postDeletePayee(
        @Path(value = "id") payeeId: String,
        @Body payeeDto: PayeeDto
    ): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/postDeletePayee")
    }

    override fun postDeletePaymentRequest(
        @Path(value = "id") paymentRequestId: String,
        @Body paymentRequest: PaymentRequestDto
    ): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/deletePayment")
    }

    override fun postEditPayee(
        @Path(value = "id") payeeId: String,
        @Query(value = "account-id") accountId: String?,
        @Body payeeDto: PayeeDto
    ): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/postEditPayee")
    }

    override fun postMarketplacePurchaseGiftCardV2(
        dto: PurchaseRequestDto?,
        deviceInfo: String?,
        mbcsId: String?
    ): Single<PurchaseResultWrapperDto> {
        return mockAssetManager.mockAsSingle(
            PurchaseResultWrapperDto::class.java,
            "ChannelApi/postPurchaseGiftcardV2",
            null,
            null
        )
    }

    override fun postMarketplaceRedeemRewards(
        accountId: String?,
        redeem: RedemptionRequestDtoWrapper?
    ): Single<ReceiptDtoWrapper> {
        return mockAssetManager.mockAsSingle(ReceiptDtoWrapper::class.java, "ChannelApi/postRedeemRewards", null, null)
    }

    override fun postNewPayee(
        @Query(value = "account-id") accountId: String?,
        @Body payee: PayeeDto
    ): Single<PayeeDtoWrapper> {
        // The payee in the response comes from the asset, not from the submitted PayeeDto.
        return mockAssetManager.mockAsSingle(PayeeDtoWrapper::class.java, "ChannelApi/postNewPayee", null, null)
    }

    override fun postPaymentAttachment(
        @Query(value = "token") accountToken: String,
        params: Map<String, RequestBody>
    ): Single<AddAttachmentDtoWrapper> {
        // This shares the "ChannelApi/addAttachment" asset with postAttachment, so transaction and
        // payment attachments get identical responses.
        return mockAssetManager.mockAsSingle(AddAttachmentDtoWrapper::class.java, "ChannelApi/addAttachment", null, null)
    }

    override fun postPaymentRequest(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @Body paymentRequest: PaymentRequestDto
    ): Single<PaymentResponseWrapperDto> {
        // This shares "ChannelApi/createPayment" with postPaymentRequestV5. Both versions return
        // the same response.
        return mockAssetManager.mockAsSingle(PaymentResponseWrapperDto::class.java, "ChannelApi/createPayment", null, null)
    }

    override fun postPaymentRequestV5(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @Body paymentRequest: PaymentRequestDto
    ): Single<PaymentResponseWrapperDto> {
        // This shares "ChannelApi/createPayment" with postPaymentRequest.
        return mockAssetManager.mockAsSingle(PaymentResponseWrapperDto::class.java, "ChannelApi/createPayment", null, null)
    }

    override fun postResendSecureCode(@Body smsCodeRequest: SmsCodeDto): Single<SecureCodeWrapper> {
        return mockAssetManager.mockAsSingle(SecureCodeWrapper::class.java, "ChannelApi/resendSecureCode", null, null)
    }

    override fun postResendTwoFaToken(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @Body twoFaTokenDto: TwoFaTokenDto
    ): Single<TwoFaTokenDtoWrapper> {
        return mockAssetManager.mockAsSingle(TwoFaTokenDtoWrapper::class.java, "ChannelApi/postResendTwoFaToken", null, null)
    }

    override fun postTwoFaMobileVerificationForRegisteredDevice(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @Body twoFaTokenDto: TwoFaVerificationTokenDto
    ): Single<UserTwoFaStateDtoWrapper> {
        // The asset name ends in "Devices" (plural), unlike the method name.
        return mockAssetManager.mockAsSingle(
            UserTwoFaStateDtoWrapper::class.java,
            "ChannelApi/postTwoFaMobileVerificationForRegisteredDevices",
            null,
            null
        )
    }

    override fun postTwoFactorMobileVerification(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @Body twoFaTokenDto: TwoFaTokenDto
    ): Single<TwoFaTokenDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            TwoFaTokenDtoWrapper::class.java,
            "ChannelApi/postTwoFactorMobileVerification",
            null,
            null
        )
    }

    override fun postTwoFactorUserRegistration(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @Body twoFaRegistrationRequestDto: TwoFaRegistrationRequestDto
    ): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/postTwoFactorUserRegistration")
    }

    override fun postUpdateCategory(@Body updateCategoryDto: UpdateCategoryDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/postUpdateCategory")
    }

    override fun register(accountId: String, jwtToken: String): Single<List<RegisterAccountDto>> {
        // This returns an empty list without loading an asset, so callers always see no registered
        // accounts.
        return Single.just(arrayListOf())
    }

    override fun registerPayId(
        deviceInfo: String?,
        mbcsId: String?,
        dto: RegisterNppRequestDto
    ): Single<RegisterNppResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            RegisterNppResponseDtoWrapper::class.java,
            "ChannelApi/registerPayId",
            null,
            null
        )
    }

    override fun registerToPushNotifications(
        @Header(value = "jwt-token") jwtToken: String,
        @Body token: RegisterAccountsToPushNotificationDto
    ): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/registerToPushNotifications")
    }

    override fun revokeAllTrustedBrowsers(revokeAllTrustedBrowsersRequestDto: RevokeAllTrustedBrowsersRequestDto): Completable {
        // The asset name is singular, "revokeAllTrustedBrowser".
        return mockAssetManager.mockAsCompletable("ChannelApi/revokeAllTrustedBrowser")
    }

    override fun revokeCdrAccountConsent(payload: CdrRevokeAccountConsentRequestDto): Completable {
        // This shares "ChannelApi/revokeCdrConsent" with revokeCdrConsent, even though it takes a
        // whole payload rather than a consent id.
        return mockAssetManager.mockAsCompletable("ChannelApi/revokeCdrConsent")
    }

    override fun revokeCdrConsent(consentId: String): Completable {
        // This shares "ChannelApi/revokeCdrConsent" with revokeCdrAccountConsent.
        return mockAssetManager.mockAsCompletable("ChannelApi/revokeCdrConsent")
    }

    override fun revokeConsent(
        accountId: String?,
        consentId: String?
    ): Single<UpdateConsentWrapperDto> {
        return mockAssetManager.mockAsSingle(UpdateConsentWrapperDto::class.java, "ChannelApi/revokeConsent", null, null)
    }

    override fun revokeTrustedBrowser(browserId: String?): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/revokeTrustedBrowser")
    }

    override fun searchPayIdPayees(dto: SearchPayIdPayeeDto?): Single<PayIdPayeeDtoListWrapper> {
        return mockAssetManager.mockAsSingle(PayIdPayeeDtoListWrapper::class.java, "ChannelApi/searchPayIdPayees", null, null)
    }

    override fun sendEmailsToRecipients(emailServiceDto: EmailServiceDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/sendEmailsToRecipients")
    }

    override fun setAccountNickName(
        @Path(value = "id") accountId: String,
        @Body accountNickName: AccountNickNameDto
    ): Single<AccountNickNameDto> {
        // The asset name spells "Nickname" with a lowercase n, unlike the method name.
        return mockAssetManager.mockAsSingle(AccountNickNameDto::class.java, "ChannelApi/setAccountNickname", null, null)
    }
}
