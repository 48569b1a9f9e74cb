package com.valrevan.service.api.mock

import app.mock.MockAssetLoader
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.account.model.CollateralResponseDto
import com.valrevan.service.api.account.model.ConsentsWrapperDto
import com.valrevan.service.api.account.model.FacilityHierarchyDtoWrapper
import com.valrevan.service.api.account.model.FacilitySummaryDtoWrapper
import com.valrevan.service.api.budgets.model.BudgetSummaryListDto
import com.valrevan.service.api.card.model.CardCredentialsDtoWrapper
import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementEligibilityResponseDtoWrapper
import com.valrevan.service.api.cashflow.model.CashFlowDto
import com.valrevan.service.api.cdr.model.CdrConsentDetailsWrapperDto
import com.valrevan.service.api.cdr.model.CdrConsentHistoryWrapperDto
import com.valrevan.service.api.cdr.model.CdrConsentsWrapperDto
import com.valrevan.service.api.consents.model.ConsentDetailsWrapperDto
import com.valrevan.service.api.consents.model.ConsentsDataDto
import com.valrevan.service.api.devicemanagement.model.DeviceListDtoWrapper
import com.valrevan.service.api.exchangerate.model.ExchangeRateWrapperDto
import com.valrevan.service.api.gcm.model.CatalogueDtoWrapper
import com.valrevan.service.api.gcm.model.notificationsettingsv2.GeneralRuleContainerDto
import com.valrevan.service.api.livechat.model.AgentDetailResponseDto
import com.valrevan.service.api.livechat.model.AoConfirmationResponseDto
import com.valrevan.service.api.macguard.model.MacGuardDataDto
import com.valrevan.service.api.marketplace.model.GiftCardDetailsDtoWrapper
import com.valrevan.service.api.marketplace.model.MarketplaceCatalogueDto
import com.valrevan.service.api.mfa.model.MfaPreferenceListWrapperDto
import com.valrevan.service.api.mfa.model.MfaStatusWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAccountIncomeRedirectionWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAipWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoEsiWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionPartialRolloverWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperRolloverWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperWithdrawalWrapperDto
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBankChequeWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkApprovalWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbPayeeUpdateWrapper
import com.valrevan.service.api.offers.model.EligibleJointAccountHoldersDto
import com.valrevan.service.api.payee.model.BillerDtoWrapper
import com.valrevan.service.api.payee.model.BsbDtoWrapper
import com.valrevan.service.api.payment.model.DailyLimitWrapperDto
import com.valrevan.service.api.ping.model.AuthenticatorPingDto
import com.valrevan.service.api.report.model.AuditReportDto
import com.valrevan.service.api.securitysettings.model.LoginHistoryDetailsListDtoWrapper
import com.valrevan.service.api.transaction.model.CategoryDtoListWrapper
import com.valrevan.service.api.transaction.model.MerchantDetailsDtoWrapper
import com.valrevan.service.api.transaction.model.TransactionListDto
import com.valrevan.service.api.transaction.model.WealthTransactionsListDtoWrapper
import com.valrevan.service.api.user.model.AuthCodeRegistrationDto
import com.valrevan.service.api.wealth.model.CorporateActionsDtoWrapper
import com.valrevan.service.api.wealth.model.assetallocation.AssetAllocationDtoWrapper
import com.valrevan.service.api.wealth.model.superannuation.MarketLastUpdatedDtoWrapper
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Serves canned responses from bundled assets in place of network calls. Most overrides ignore
 * their arguments, so the same request with different ids, dates or filters returns the same
 * payload. Two lookup styles are used: mockAsSingle with a "ChannelApi/..." asset path, and
 * mockChannelApi with an asset name plus a variant identifier.
 */
class MockChannelApi(private val mockAssetManager: MockAssetLoader) : ChannelServicesAPI {
    override fun getAoPensionPartialRollover(accountId: String?): Single<MfaAoPensionPartialRolloverWrapperDto> {
        return mockChannelApi(
            mockAssetManager,
            MfaAoPensionPartialRolloverWrapperDto::class.java,
            "mfaAoPensionPartialRollover",
            "default",
        )
    }

    override fun getAoSuperRollover(accountId: String?): Single<MfaAoSuperRolloverWrapperDto> {
        return mockChannelApi(
            mockAssetManager,
            MfaAoSuperRolloverWrapperDto::class.java,
            "mfaAoSuperRollover",
            "default",
        )
    }

    override fun getAoSuperWithdrawal(accountId: String?): Single<MfaAoSuperWithdrawalWrapperDto> {
        return mockChannelApi(
            mockAssetManager,
            MfaAoSuperWithdrawalWrapperDto::class.java,
            "mfaAoSuperWithdrawal",
            "default",
        )
    }

    override fun getAssetAllocation(
        accountId: String?,
    ): Single<AssetAllocationDtoWrapper> {
        // The account id is ignored, so every account shows the same allocation.
        return mockAssetManager.mockAsSingle(AssetAllocationDtoWrapper::class.java, "ChannelApi/getAssetAllocation", null, null)
    }

    override fun getAttachment(
        @Path("attachmentId") attachmentId: String,
        @Query("token") accountToken: String,
    ): Observable<ResponseBody> =
        mockAssetManager.mockAsSingle(ResponseBody::class.java, "ChannelApi/getAttachment").toObservable()

    override fun getAuditReport(
        accountId: String?,
        auditReportDto: AuditReportDto?,
    ): Observable<ResponseBody> {
        // Audit reports always fail here. Subscribers get onError with no item, so screens that
        // download this report can only exercise their error path against this mock.
        return Observable.error(Throwable("Not supported in mock"))
    }

    override fun getAuthToken(): Single<AuthCodeRegistrationDto> {
        return mockAssetManager.mockAsSingle(AuthCodeRegistrationDto::class.java, "ChannelApi/getAuthToken", null, null)
    }

    override fun getAuthenticatorPing(): Single<AuthenticatorPingDto> {
        // The asset name has no "ChannelApi/" prefix because mockChannelApi takes a name and a
        // variant identifier rather than a full asset path.
        return mockChannelApi(mockAssetManager, AuthenticatorPingDto::class.java, "getAuthenticatorPing", "default")
    }

    override fun getAuthorisations(intentId: String): Single<MfaAuthorisationsWrapperDto> {
        // Only this exact intent id gets the "dtt_authorisation" variant. Any other id, including
        // the same id in another letter case, gets the generic authorisations asset, so tests for
        // that flow must send this literal value.
        return if (intentId == "ead19180-e79c-11ec-b19c-87218963266a") {
            mockChannelApi(
                mockAssetManager,
                MfaAuthorisationsWrapperDto::class.java,
                "authPaymentDtt",
                "dtt_authorisation",
            )
        } else {
            mockAssetManager.mockAsSingle(MfaAuthorisationsWrapperDto::class.java, "ChannelApi/getAuthorisations", null, null)
        }
    }

    override fun getAvailableChallengeTypes(activityId: String): Single<MfaPreferenceListWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaPreferenceListWrapperDto::class.java, "ChannelApi/mfaAvailableChallenges", null, null)
    }

    override fun getBalanceReport(
        accountIds: List<String>?,
        startDate: String?,
        endDate: String?,
    ): Observable<ResponseBody> {
        // Like the audit report, the balance report always fails, whatever accounts or dates are
        // passed.
        return Observable.error(Throwable("Not supported in mock"))
    }

    override fun getBiller(@Query("biller-code") billerCode: String): Single<BillerDtoWrapper> {
        return mockAssetManager.mockAsSingle(BillerDtoWrapper::class.java, "ChannelApi/getBiller", null, null)
    }

    override fun getBsb(@Query("bsb-code") bsbCode: String): Single<BsbDtoWrapper> {
        return mockAssetManager.mockAsSingle(BsbDtoWrapper::class.java, "ChannelApi/getBsb", null, null)
    }

    override fun getBudgetSummary(@Query("account-id") accountIdList: List<String>): Single<BudgetSummaryListDto> {
        return mockAssetManager.mockAsSingle(BudgetSummaryListDto::class.java, "ChannelApi/getBudgetSummary", null, null)
            .map { it }
    }

    override fun getCardInAppCredentials(
        accountId: String?,
        cardCredentialsRequest: CardCredentialsRequestDto?,
    ): Single<CardCredentialsDtoWrapper> {
        return mockAssetManager.mockAsSingle(CardCredentialsDtoWrapper::class.java, "ChannelApi/cardInAppCredentials", null, null)
    }

    override fun getCardInAppCredentialsNewApi(
        accountId: String?,
        cardCredentialsRequest: CardCredentialsRequestDto?,
    ): Single<CardCredentialsDtoWrapper> {
        // The new credentials endpoint reads its own asset ("cardInAppCredentialsNew"), so the two
        // card-credential calls can return different payloads.
        return mockAssetManager.mockAsSingle(CardCredentialsDtoWrapper::class.java, "ChannelApi/cardInAppCredentialsNew", null, null)
    }

    override fun getCardReplacementEligibility(cardId: String): Single<CardReplacementEligibilityResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(CardReplacementEligibilityResponseDtoWrapper::class.java, "ChannelApi/getCardReplacementEligibility")
    }

    override fun getCashFlowTransactionStats(
        accountIds: String,
        forecastEnabled: Boolean?,
        startDate: String?,
        endDate: String?,
    ): Single<CashFlowDto> {
        // The asset path ends in "TransactionsStats", which is not the same spelling as the
        // method's "TransactionStats". The asset name must be kept as written.
        return mockAssetManager.mockAsSingle(CashFlowDto::class.java, "ChannelApi/getCashFlowTransactionsStats")
    }

    override fun getCashTransactions(
        fromDate: String?,
        toDate: String?,
        includePending: String?,
    ): Single<TransactionListDto> {
        return mockAssetManager.mockAsSingle(TransactionListDto::class.java, "ChannelApi/getCashTransactions", null, null)
    }

    override fun getCatalogue(): Single<CatalogueDtoWrapper> {
        return mockAssetManager.mockAsSingle(CatalogueDtoWrapper::class.java, "ChannelApi/getCatalogue", null, null)
    }

    override fun getCategories(): Single<CategoryDtoListWrapper> {
        return mockAssetManager.mockAsSingle(CategoryDtoListWrapper::class.java, "ChannelApi/getCategories", null, null)
    }

    override fun getCdrConsentDetails(
        consentId: String,
    ): Single<CdrConsentDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(CdrConsentDetailsWrapperDto::class.java, "ChannelApi/getCdrConsentDetails", null, null)
    }

    override fun getCdrConsentHistory(
        connectedAccountId: String?,
        consentId: String,
        pageSize: Int,
        pageNo: Int,
    ): Single<CdrConsentHistoryWrapperDto> {
        // pageSize and pageNo are not passed on, so every page request gets the same asset
        // content.
        return mockAssetManager.mockAsSingle(CdrConsentHistoryWrapperDto::class.java, "ChannelApi/getCdrConsentHistory", null, null)
    }

    override fun getCdrConsents(): Single<CdrConsentsWrapperDto> {
        return mockAssetManager.mockAsSingle(CdrConsentsWrapperDto::class.java, "ChannelApi/getCdrConsents", null, null)
    }

    override fun getCollateral(userId: String?): Single<CollateralResponseDto> {
        // The asset path is named differently from the method ("getFacilityCollateral"). Renaming
        // the asset means changing this string, and nothing ties the two together at compile time.
        return mockAssetManager.mockAsSingle(CollateralResponseDto::class.java, "ChannelApi/getFacilityCollateral")
    }

    override fun getConsentDetails(
        consentId: String?,
        accountId: String?,
    ): Single<ConsentDetailsWrapperDto> {
        // The asset path is "getOmniConsentDetails", not the method name. Keep it separate from
        // "getConsents", which serves a different DTO type.
        return mockAssetManager.mockAsSingle(ConsentDetailsWrapperDto::class.java, "ChannelApi/getOmniConsentDetails", null, null)
    }

    override fun getConsentList(
        accountId: String?,
    ): Single<ConsentsDataDto> {
        // This reads the "getOmniConsents" asset, which is distinct from the
        // "ChannelApi/getConsents" asset used by getConsents.
        return mockAssetManager.mockAsSingle(ConsentsDataDto::class.java, "ChannelApi/getOmniConsents", null, null)
    }

    override fun getConsents(@Path("accountId") accountId: String): Single<ConsentsWrapperDto> {
        return mockAssetManager.mockAsSingle(ConsentsWrapperDto::class.java, "ChannelApi/getConsents", null, null)
    }

    override fun getCorporateActions(accountId: String): Single<CorporateActionsDtoWrapper> {
        return mockAssetManager.mockAsSingle(CorporateActionsDtoWrapper::class.java, "ChannelApi/getCorporateActions", null, null)
    }

    /**
     * The options map is not read, so every account and filter combination gets the same daily
     * limit.
     */
    override fun getDailyLimitOfAccount(
        @QueryMap options: Map<String, Any>,
    ): Single<DailyLimitWrapperDto> {
        return mockAssetManager.mockAsSingle(DailyLimitWrapperDto::class.java, "ChannelApi/getDailyLimit", null, null)
    }

    override fun getDeviceVerificationStatus(): Completable {
        // Returns a Completable built from the asset, so callers only see completion or an error,
        // never a body.
        return mockAssetManager.mockStatus("ChannelApi/getDeviceVerificationStatus")
    }

    override fun getDevices(
        accountIds: String?,
        authToken: String?,
    ): Single<DeviceListDtoWrapper> {
        return mockAssetManager.mockAsSingle(DeviceListDtoWrapper::class.java, "ChannelApi/getDevices", null, null)
    }

    override fun getEligibleJointHolders(): Single<EligibleJointAccountHoldersDto> {
        return mockAssetManager.mockAsSingle(EligibleJointAccountHoldersDto::class.java, "ChannelApi/getEligibleJointAccountHolders", null, null)
    }

    override fun getExchangeRates(
        baseCurrency: String?,
        receivingCurrency: String?,
    ): Single<ExchangeRateWrapperDto> {
        return mockAssetManager.mockAsSingle(ExchangeRateWrapperDto::class.java, "ChannelApi/getExchangeRate", null, null)
    }

    override fun getFacilityHierarchy(userId: String?): Single<FacilityHierarchyDtoWrapper> {
        return mockAssetManager.mockAsSingle(FacilityHierarchyDtoWrapper::class.java, "ChannelApi/getFacilityHierarchy")
    }

    override fun getFacilitySummary(
        accountProductType: String?,
        accountId: String?,
    ): Single<FacilitySummaryDtoWrapper> {
        return mockAssetManager.mockAsSingle(FacilitySummaryDtoWrapper::class.java, "ChannelApi/getFacilitySummary")
    }

    /**
     * The nested account-id maps are ignored, and future transactions come from one fixed asset.
     */
    override fun getFutureTransactionList(
        accountIds: MutableList<MutableMap<String, Any>>?,
    ): Single<TransactionListDto> {
        return mockAssetManager.mockAsSingle(TransactionListDto::class.java, "ChannelApi/getFutureTransactions", null, null)
    }

    /**
     * The GraphQL query object is not inspected. Every rules query gets the same "default"
     * variant.
     */
    override fun getGeneralRules(getGeneralRulesQuery: GraphQLQueryDto): Single<GeneralRuleContainerDto> {
        return mockChannelApi(mockAssetManager, GeneralRuleContainerDto::class.java, "getGeneralRules", "default")
    }

    override fun getGiftCardDetails(giftCardIds: List<String>?): Single<GiftCardDetailsDtoWrapper> {
        return mockAssetManager.mockAsSingle(GiftCardDetailsDtoWrapper::class.java, "ChannelApi/getGiftCardDetails", null, null)
    }

    override fun getInterestReport(
        accountIds: List<String>?,
        startDate: String?,
        endDate: String?,
    ): Observable<ResponseBody> {
        // The interest report always fails with the same error, so the three report downloads
        // behave alike under the mock.
        return Observable.error(Throwable("Not supported in mock"))
    }

    override fun getInvestmentTransactions(
        accountId: String?,
        pageSize: Int,
        pageNo: Int,
    ): Single<WealthTransactionsListDtoWrapper> {
        // Paging arguments are ignored, and every page number returns the same transactions.
        return mockAssetManager.mockAsSingle(WealthTransactionsListDtoWrapper::class.java, "ChannelApi/getInvestmentTransactions", null, null)
    }

    override fun getLastMarketDataUpdated(): Single<MarketLastUpdatedDtoWrapper> {
        return mockAssetManager.mockAsSingle(MarketLastUpdatedDtoWrapper::class.java, "ChannelApi/getMarketDataTimestamp", null, null)
    }

    override fun getLivechatAgentDetails(
        userType: String?,
        languageCode: String?,
    ): Single<AgentDetailResponseDto> {
        // The variant key is "defaults" here, not "default", and it must match the key in the
        // asset exactly.
        return mockChannelApi(mockAssetManager, AgentDetailResponseDto::class.java, "getLivechatAgentDetails", "defaults")
    }

    override fun getLivechatAoConfirmation(): Single<AoConfirmationResponseDto> {
        // Uses the same "defaults" key as the agent-details call, so both live-chat responses are
        // looked up the same way.
        return mockChannelApi(mockAssetManager, AoConfirmationResponseDto::class.java, "getAoConfirmation", "defaults")
    }

    override fun getLoginHistory(
        pageSize: Int,
        pageNo: Int,
    ): Single<LoginHistoryDetailsListDtoWrapper> {
        // Every page of login history is the same asset, whatever page size or number is asked
        // for.
        return mockAssetManager.mockAsSingle(LoginHistoryDetailsListDtoWrapper::class.java, "ChannelApi/getLoginHistory", null, null)
    }

    /**
     * The variant key is "macguard_default", not the "default" used by most mockChannelApi calls.
     */
    override fun getMacGuardData(): Single<MacGuardDataDto> =
        mockChannelApi(mockAssetManager, MacGuardDataDto::class.java, "getMacGuardData", "macguard_default")

    override fun getMarketplaceCatalogue(): Single<MarketplaceCatalogueDto> {
        return mockAssetManager.mockAsSingle(MarketplaceCatalogueDto::class.java, "ChannelApi/getMarketplaceCatalogue", null, null)
    }

    override fun getMerchantDetails(@Query("merchant-id") merchantId: String): Single<MerchantDetailsDtoWrapper> {
        return mockAssetManager.mockAsSingle(MerchantDetailsDtoWrapper::class.java, "ChannelApi/getMerchantDetails", null, null)
    }

    override fun getMfa3dsPaymentVerificationDetails(activityId: String?): Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(
            Mfa3dsPaymentVerificationActivityDetailsWrapperDto::class.java,
            "ChannelApi/mfa3dsPaymentVerificationDetails",
            null,
            null,
        )
    }

    override fun getMfaAccountOpeningDetails(activityId: String?): Single<MfaAccountOpeningActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaAccountOpeningDetails")
    }

    override fun getMfaActivityStatus(activityId: String?): Single<MfaStatusWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaStatusWrapperDto::class.java, "ChannelApi/mfaStatus", null, null)
    }

    override fun getMfaAddPayee(activityId: String?): Single<MfaBbPayeeUpdateWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbPayeeUpdateWrapper::class.java, "ChannelApi/mfaAddPayeeDetails", null, null)
    }

    override fun getMfaAoAccountIncomeRedirection(activityId: String?): Single<MfaAoAccountIncomeRedirectionWrapperDto> {
        return mockChannelApi(
            mockAssetManager,
            MfaAoAccountIncomeRedirectionWrapperDto::class.java,
            "mfaAoAccountIncomeRedirection",
            "default",
        )
    }

    override fun getMfaAoAip(activityId: String?): Single<MfaAoAipWrapperDto> {
        // The match is exact and case-sensitive. Null and every other activity id fall through to
        // "ao_aip_bpay", so only this one id can reach the ETF variant.
        val identifier =
            if (activityId == "4d204fe0-21d4-11ed-8700-ed78cd31fdfe") {
                "ao_aip_etf"
            } else {
                "ao_aip_bpay"
            }
        return mockChannelApi(mockAssetManager, MfaAoAipWrapperDto::class.java, "mfaAoAip", identifier)
    }

    /**
     * Unlike the other AO MFA calls, this uses a plain asset path with no variant identifier, so
     * the activity id has no effect.
     */
    override fun getMfaAoEsi(activityId: String?): Single<MfaAoEsiWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaAoEsiWrapperDto::class.java, "ChannelApi/mfaAoEsi", null, null)
    }

    override fun getMfaAoPension(activityId: String?): Single<MfaAoPensionWrapperDto> {
        return mockChannelApi(
            mockAssetManager,
            MfaAoPensionWrapperDto::class.java,
            "mfaAoPension",
            "default",
        )
    }

    override fun getMfaApplicationSubmittingDetails(activityId: String?): Single<MfaApplicationSubmittingActivityDetailsWrapperDto> {
        // The asset path ("mfaTxnAccountOpeningDetails") differs from the one used by
        // getMfaAccountOpeningDetails, even though both describe account opening.
        return mockAssetManager.mockAsSingle(MfaApplicationSubmittingActivityDetailsWrapperDto::class.java, "ChannelApi/mfaTxnAccountOpeningDetails", null, null)
    }

    /**
     * The activity id is ignored. Every bank-cheque authorisation shows the multiple-cheques,
     * collect variant.
     */
    override fun getMfaBbBankCheque(activityId: String?): Single<MfaBbBankChequeWrapper> {
        return mockChannelApi(
            mockAssetManager,
            MfaBbBankChequeWrapper::class.java,
            "authPaymentBankCheque",
            "bank_cheque_activity_multiple_cheques_collect",
        )
    }

    /**
     * Every bulk-approval activity id resolves to the single "bb_bulk_approval_activity" variant.
     */
    override fun getMfaBbBulkApproval(activityId: String?): Single<MfaBbBulkApprovalWrapper> {
        return mockChannelApi(
            mockAssetManager,
            MfaBbBulkApprovalWrapper::class.java,
            "authBbBulkApprovalActivity",
            "bb_bulk_approval_activity",
        )
    }

    override fun getMfaBbBulkBPay(activityId: String?): Single<MfaBbBulkBPayWrapper> {
        // Always returns the same bulk BPAY details, whatever activity id is given.
        return mockAssetManager.mockAsSingle(MfaBbBulkBPayWrapper::class.java, "ChannelApi/mfaBbBulkBpayDetails")
    }

}
