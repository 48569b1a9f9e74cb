package app.channel

import au.com.valrevan.utils.gsonadapter.MultiOptionalTypeAdapterFactory

import com.google.gson.GsonBuilder
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.account.model.AccountApplicationDto
import com.valrevan.service.api.account.model.AccountClosureEligibilityV3Response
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
import com.valrevan.service.api.exception.rx.RxJavaAdapterErrorConverterFactory
import com.valrevan.service.api.gcm.model.MarkAlertLastSeenRequestDto
import com.valrevan.service.api.gcm.model.MarkAlertReadRequestDto
import com.valrevan.service.api.gcm.model.RegisterAccountDto
import com.valrevan.service.api.macguard.model.MacGuardOptInOutDto
import com.valrevan.service.api.macguard.model.MacGuardOptInOutRequestBody
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto
import com.valrevan.service.api.marketplace.model.PurchaseResultWrapperDto
import com.valrevan.service.api.marketplace.model.ReceiptDtoWrapper
import com.valrevan.service.api.marketplace.model.RedemptionRequestDtoWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbPaymentFilesWrapper
import com.valrevan.service.api.network.HttpStatusTracker
import com.valrevan.service.api.offers.model.OpenProductOfferRequestDto
import com.valrevan.service.api.offers.model.OpenProductOfferResponseDto
import com.valrevan.service.api.payee.model.PayeeDto
import com.valrevan.service.api.payee.model.PayeeDtoWrapper
import com.valrevan.service.api.payment.model.PaymentRequestDto
import com.valrevan.service.api.payment.model.PaymentResponseWrapperDto
import com.valrevan.service.api.transaction.model.AddAttachmentDtoWrapper
import com.valrevan.service.api.transaction.model.TransactionListDto
import com.valrevan.service.api.transaction.model.UpdateCategoryDto
import com.valrevan.service.api.twofa.model.SecureCodeWrapper
import com.valrevan.service.api.twofa.model.SmsCodeDto
import com.valrevan.service.api.twofa.model.TwoFaRegistrationRequestDto
import com.valrevan.service.api.twofa.model.TwoFaTokenDto
import com.valrevan.service.api.twofa.model.TwoFaTokenDtoWrapper
import com.valrevan.service.api.twofa.model.TwoFaVerificationTokenDto
import com.valrevan.service.api.user.model.profile.UserTwoFaStateDtoWrapper
import com.valrevan.service.api.wealth.model.balancehistory.WealthBalanceHistoryDtoWrapper
import com.valrevan.service.api.wealth.model.statements.WealthStatementsDto
import com.valrevan.service.api.wealth.model.superannuation.WealthDetailsSuperDtoWrapper

import app.environment.AppEnvironment
import app.featureflag.UseSslProvider
import app.network.ClientIdInterceptor
import app.network.SessionHeaderInterceptor
import app.provider.Serializer
import app.service.converter.MfaErrorConverter

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Implements ChannelServicesAPI by forwarding each call unchanged to the Retrofit proxy from
 * createApi. It adds no retry, mapping or validation, and nullable arguments are passed through as
 * null.
 */
class ChannelServicesClient(
    private val environment: AppEnvironment,
    private val timeoutMillis: Long,
    private val requestInterceptor: SessionHeaderInterceptor,
    private val apiProvider: Serializer,
    private val errorConverter: MfaErrorConverter,
    private val sslModel: UseSslProvider,
    private val enableRetry: Boolean,
    private val delegate: MfaRepository,
    private val commonServiceInterceptor: ClientIdInterceptor,
    private val httpStatusTracker: HttpStatusTracker,
) : ApiProvider<ChannelServicesAPI>(), ChannelServicesAPI {

    override fun getWealthAccountDetailsSuperAnnuation(accountId: String?): Single<WealthDetailsSuperDtoWrapper> {
        return api.getWealthAccountDetailsSuperAnnuation(accountId)
    }

    override fun getWealthAccountStatements(accountId: String): Single<WealthStatementsDto> {
        return api.getWealthAccountStatements(accountId)
    }

    override fun getWealthBalanceHistory(accountId: String?, fromDate: String?, toDate: String?): Single<WealthBalanceHistoryDtoWrapper> {
        return api.getWealthBalanceHistory(accountId, fromDate, toDate)
    }

    /**
     * The body comes back as raw ResponseBody and is not parsed by Gson. The subscriber must read
     * or close it to release the OkHttp connection.
     */
    override fun getWealthStatementPdf(pdfUrl: String): Observable<ResponseBody> {
        return api.getWealthStatementPdf(pdfUrl)
    }

    /**
     * Twelve arguments are forwarded positionally, and most are nullable Strings. Swapping two of
     * them, such as minAmt and maxAmt, still compiles, so keep this order identical to the
     * interface.
     */
    override fun advanceSearchTransactions(
        accountIds: String,
        closedForSettlementDate: String?,
        searchCount: Int,
        toSearchCount: Int,
        merchant: String?,
        minAmt: String?,
        maxAmt: String?,
        category: String?,
        includeOffset: Boolean?,
        searchType: String?,
        orderBy: String?,
        merchantGroup: String?
    ): Single<TransactionListDto> {
        return api.advanceSearchTransactions(
            accountIds,
            closedForSettlementDate,
            searchCount,
            toSearchCount,
            merchant,
            minAmt,
            maxAmt,
            category,
            includeOffset,
            searchType,
            orderBy,
            merchantGroup
        )
    }

    override fun hasSecondaryUser(resourceId: String): Single<CdrHasSecondaryUserWrapperDto> {
        return api.hasSecondaryUser(resourceId)
    }

    override fun cancelPendingApplication(id: String, forceOffboard: Boolean, cancelReason: String?): Single<AccountApplicationDto> {
        return api.cancelPendingApplication(id, forceOffboard, cancelReason)
    }

    /**
     * Builds the Retrofit proxy that every override in this class forwards to. Retrofit's baseUrl
     * rejects a URL whose path does not end in "/", so channelApiEndpoint must keep its trailing
     * slash.
     */
    override fun createApi(): ChannelServicesAPI {
        val endPoint = environment.channelApiEndpoint
        // These arguments are positional, including the two null slots, so they must stay in
        // createOkHttpClient's parameter order. The SSL flag is read from sslModel only when
        // createApi runs, so a later change takes effect only when a new API instance is built.
        val okHttpClient: OkHttpClient = createOkHttpClient(
            null,
            timeoutMillis,
            sslModel.isUseSsl(),
            enableRetry,
            null,
            requestInterceptor,
            delegate,
            commonServiceInterceptor
        )
        // This one Gson instance, with MultiOptionalTypeAdapterFactory registered, serialises
        // every request body and parses every response body for this API.
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(MultiOptionalTypeAdapterFactory())
            .create()

        // RxJava return types (Single, Observable, Completable) need this call adapter factory.
        // Without it, Retrofit cannot adapt any method of ChannelServicesAPI and fails with
        // "Unable to create call adapter". Failed calls reach subscribers through errorConverter,
        // and HTTP statuses are reported to httpStatusTracker, so callers here never map errors
        // themselves.
        return Retrofit.Builder()
            .baseUrl(endPoint)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(
                RxJavaAdapterErrorConverterFactory.create(errorConverter, httpStatusTracker)
            )
            .build()
            .create(ChannelServicesAPI::class.java)
    }

    override fun getAccountCloseEligibilityV3(resourceId: String, includePayTo: Boolean): Single<AccountClosureEligibilityV3Response> {
        return api.getAccountCloseEligibilityV3(resourceId, includePayTo)
    }

    override fun getBbPaymentFile(fileId: String?, pageSize: Int, pageToken: String?): Single<MfaBbPaymentFilesWrapper> {
        return api.getBbPaymentFile(fileId, pageSize, pageToken)
    }

    override fun logoutUser(versionApi: String): Completable {
        return api.logoutUser(versionApi)
    }

    /**
     * rsaToken, xMac and resourceId are all Strings forwarded by position, so their order must
     * match the interface exactly.
     */
    override fun postCloseAccountV3(rsaToken: String, xMac: String?, resourceId: String, accountType: String, includePayTo: Boolean, request: CloseAccountRequestDto?): Single<CloseAccountResponse> {
        return api.postCloseAccountV3(
            rsaToken,
            xMac,
            resourceId,
            accountType,
            includePayTo,
            request
        )
    }

    override fun markAlertRead(req: MarkAlertReadRequestDto): Completable {
        return api.markAlertRead(req)
    }

    override fun markLastSeen(req: MarkAlertLastSeenRequestDto): Completable {
        return api.markLastSeen(req)
    }

    override fun openProductOffer(openProductOfferRequestDto: OpenProductOfferRequestDto): Single<OpenProductOfferResponseDto> {
        return api.openProductOffer(openProductOfferRequestDto)
    }

    override fun optInOutMacGuard(macGuardOptInOutRequestBody: MacGuardOptInOutRequestBody): Single<MacGuardOptInOutDto> {
        return api.optInOutMacGuard(macGuardOptInOutRequestBody)
    }

    /**
     * A null list is forwarded as is rather than skipped.
     */
    override fun postAnnouncementsRead(announcement: List<AnnouncementDto>?): Completable {
        return api.postAnnouncementsRead(announcement)
    }

    /**
     * A null params map is forwarded as is. Each entry is sent as its own RequestBody part.
     */
    override fun postAttachment(
        accountToken: String?,
        transactionId: String?,
        params: Map<String, RequestBody>?
    ): Single<AddAttachmentDtoWrapper> {
        return api.postAttachment(accountToken, transactionId, params)
    }

    /**
     * The interface declares this return as nullable, so callers must null-check before
     * subscribing.
     */
    override fun postCardReplacementRequest(
        cardId: String,
        dto: CardReplacementRequestDto?
    ): Single<CardReplacementResponseDtoWrapper>? {
        return api.postCardReplacementRequest(cardId, dto)
    }

    override fun postCloseAccount(resourceId: String, request: CloseAccountDto): Single<CloseAccountDto> {
        return api.postCloseAccount(resourceId, request)
    }

    /**
     * Unlike V3, mac is non-null here, and there is no rsaToken or includePayTo argument.
     */
    override fun postCloseAccountV2(resourceId: String, mac: String, accountType: String, request: CloseAccountRequestDto?): Single<CloseAccountResponse> {
        return api.postCloseAccountV2(resourceId, mac, accountType, request)
    }

    /**
     * This takes the same arguments as postConfirmRealTimePaymentV5. Only the API method called
     * differs, so check which one a caller needs.
     */
    override fun postConfirmPaymentV5(
        type: String?,
        sessionId: String?,
        options: Map<String, Any>?,
        paymentRequest: PaymentRequestDto?
    ): Single<PaymentResponseWrapperDto> {
        return api.postConfirmPaymentV5(type, sessionId, options, paymentRequest)
    }

    override fun postConfirmRealTimePaymentV5(
        type: String?,
        sessionId: String?,
        options: Map<String, Any>?,
        paymentRequest: PaymentRequestDto?
    ): Single<PaymentResponseWrapperDto> {
        return api.postConfirmRealTimePaymentV5(type, sessionId, options, paymentRequest)
    }

    override fun postConsentCreditLimitIncreaseInvite(
        accountId: String?,
        consentDto: ConsentDto?
    ): Single<ConsentsWrapperDto> {
        return api.postConsentCreditLimitIncreaseInvite(accountId, consentDto)
    }

    override fun postConsentOverlimit(accountId: String?, consentDto: ConsentDto?): Single<ConsentsWrapperDto> {
        return api.postConsentOverlimit(accountId, consentDto)
    }

    override fun postDecreaseCreditLimit(
        resourceId: String,
        creditLimitDto: CreditLimitDto
    ): Single<CreditLimitDto> {
        return api.postDecreaseCreditLimit(resourceId, creditLimitDto)
    }

    /**
     * A Completable, so success only signals completion and returns no updated payee.
     */
    override fun postDeletePayee(payeeId: String?, payeeDto: PayeeDto?): Completable {
        return api.postDeletePayee(payeeId, payeeDto)
    }

    override fun postDeletePaymentRequest(requestId: String?, paymentRequest: PaymentRequestDto?): Completable {
        return api.postDeletePaymentRequest(requestId, paymentRequest)
    }

    /**
     * Note that payeeId comes before accountId.
     */
    override fun postEditPayee(payeeId: String?, accountId: String?, payeeDto: PayeeDto?): Completable {
        return api.postEditPayee(payeeId, accountId, payeeDto)
    }

    /**
     * dto is the first argument here, unlike most methods in this class, where identifiers come
     * first.
     */
    override fun postMarketplacePurchaseGiftCardV2(
        dto: PurchaseRequestDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<PurchaseResultWrapperDto> {
        return api.postMarketplacePurchaseGiftCardV2(dto, rsaToken, bcSessionId)
    }

    override fun postMarketplaceRedeemRewards(
        id: String?,
        redemptionRequestDtoWrapper: RedemptionRequestDtoWrapper?
    ): Single<ReceiptDtoWrapper> {
        return api.postMarketplaceRedeemRewards(id, redemptionRequestDtoWrapper)
    }

    override fun postNewPayee(accountId: String?, payeeDto: PayeeDto?): Single<PayeeDtoWrapper> {
        return api.postNewPayee(accountId, payeeDto)
    }

    /**
     * This is the same part map as postAttachment, but without a transactionId.
     */
    override fun postPaymentAttachment(
        accountToken: String?,
        params: Map<String, RequestBody>?
    ): Single<AddAttachmentDtoWrapper> {
        return api.postPaymentAttachment(accountToken, params)
    }

    override fun postPaymentRequest(
        id: String?,
        sessionId: String?,
        paymentRequest: PaymentRequestDto?
    ): Single<PaymentResponseWrapperDto> {
        return api.postPaymentRequest(id, sessionId, paymentRequest)
    }

    override fun postPaymentRequestV5(
        id: String?,
        sessionId: String?,
        paymentRequest: PaymentRequestDto?
    ): Single<PaymentResponseWrapperDto> {
        return api.postPaymentRequestV5(id, sessionId, paymentRequest)
    }

    override fun postResendSecureCode(smsCodeRequest: SmsCodeDto?): Single<SecureCodeWrapper> {
        return api.postResendSecureCode(smsCodeRequest)
    }

    /**
     * The rsaToken and sessionId Strings are positional, so keep this order.
     */
    override fun postResendTwoFaToken(rsaToken: String?, sessionId: String?, twoFaTokenDto: TwoFaTokenDto?): Single<TwoFaTokenDtoWrapper> {
        return api.postResendTwoFaToken(rsaToken, sessionId, twoFaTokenDto)
    }

    override fun postTwoFaMobileVerificationForRegisteredDevice(
        session: String?,
        deviceId: String?,
        twoFaTokenDto: TwoFaVerificationTokenDto?
    ): Single<UserTwoFaStateDtoWrapper> {
        return api.postTwoFaMobileVerificationForRegisteredDevice(
            session,
            deviceId,
            twoFaTokenDto
        )
    }

    /**
     * someHeader is forwarded first, ahead of session, and both are nullable Strings.
     */
    override fun postTwoFactorMobileVerification(
        someHeader: String?,
        session: String?,
        twoFaTokenDto: TwoFaTokenDto?
    ): Single<TwoFaTokenDtoWrapper> {
        return api.postTwoFactorMobileVerification(someHeader, session, twoFaTokenDto)
    }

    /**
     * This returns a Completable, so success carries no body.
     */
    override fun postTwoFactorUserRegistration(
        secChAppToken: String?,
        session: String?,
        twoFaRegistrationRequestDto: TwoFaRegistrationRequestDto?
    ): Completable {
        return api.postTwoFactorUserRegistration(secChAppToken, session, twoFaRegistrationRequestDto)
    }

    override fun postUpdateCategory(updateCategoryDto: UpdateCategoryDto?): Completable {
        return api.postUpdateCategory(updateCategoryDto)
    }

    /**
     * One registration request can yield several RegisterAccountDto entries.
     */
    override fun register(accountId: String, jwtToken: String): Single<List<RegisterAccountDto>> {
        return api.register(accountId, jwtToken)
    }
}
