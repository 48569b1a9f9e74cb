package app.channel

import app.provider.Serializer
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.account.model.CollateralResponseDto
import com.valrevan.service.api.account.model.ConsentsWrapperDto
import com.valrevan.service.api.account.model.FacilityHierarchyDtoWrapper
import com.valrevan.service.api.account.model.FacilitySummaryDtoWrapper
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
import com.valrevan.service.api.mfa.model.MfaStatusWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAccountIncomeRedirectionWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAipWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoEsiWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionWrapperDto
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBankChequeWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkApprovalWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbCloseAccountWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbDttPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbIttPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbPayeeUpdateWrapper
import com.valrevan.service.api.offers.model.EligibleJointAccountHoldersDto
import com.valrevan.service.api.payment.model.DailyLimitWrapperDto
import com.valrevan.service.api.securitysettings.model.LoginHistoryDetailsListDtoWrapper
import com.valrevan.service.api.transaction.model.CategoryDtoListWrapper
import com.valrevan.service.api.transaction.model.MerchantDetailsDtoWrapper
import com.valrevan.service.api.transaction.model.TransactionListDto
import com.valrevan.service.api.transaction.model.WealthTransactionsListDtoWrapper
import com.valrevan.service.api.wealth.model.CorporateActionsDtoWrapper
import com.valrevan.service.api.wealth.model.superannuation.MarketLastUpdatedDtoWrapper

import io.reactivex.Completable
import io.reactivex.a0_2
import io.reactivex.r_2

import ju.e0_2

/**
 * Implements the channel services API by delegating each call to the API instance from [getApi].
 */
class ChannelServicesClient constructor(private val apiProvider: Serializer) :
    ApiProvider<ChannelServicesAPI>(), ChannelServicesAPI {

    /**
     * getApi() is called on every request rather than kept in a field, so each call goes to
     * whatever instance getApi() returns at that moment. Holding a reference here would tie every
     * later call to one instance.
     */
    override fun getCatalogue(): a0_2<CatalogueDtoWrapper> = getApi().getCatalogue()

    override fun getCategories(): a0_2<CategoryDtoListWrapper> = getApi().getCategories()

    override fun getCdrConsentDetails(consentId: String): a0_2<CdrConsentDetailsWrapperDto> = getApi().getCdrConsentDetails(consentId)

    /**
     * page and size are forwarded without range checks, so zero or negative values reach the API
     * unchanged. accountNumber may be null while consentId may not.
     */
    override fun getCdrConsentHistory(
        accountNumber: String?,
        consentId: String,
        page: Int,
        size: Int
    ): a0_2<CdrConsentHistoryWrapperDto> =
        getApi().getCdrConsentHistory(accountNumber, consentId, page, size)

    override fun getCdrConsents(): a0_2<CdrConsentsWrapperDto> = getApi().getCdrConsents()

    override fun getCollateral(facilityId: String?): a0_2<CollateralResponseDto> =
        getApi().getCollateral(facilityId)

    override fun getConsentDetails(
        consentId: String?,
        consentStatus: String?
    ): a0_2<ConsentDetailsWrapperDto> = getApi().getConsentDetails(consentId, consentStatus)

    override fun getConsentList(status: String?): a0_2<ConsentsDataDto> =
        getApi().getConsentList(status)

    override fun getConsents(perspective: String?): a0_2<ConsentsWrapperDto> =
        getApi().getConsents(perspective)

    override fun getCorporateActions(category: String?): a0_2<CorporateActionsDtoWrapper> =
        getApi().getCorporateActions(category)

    /**
     * The options map is forwarded as the same reference, null included, so its keys and values
     * are whatever the caller put in.
     */
    override fun getDailyLimitOfAccount(options: Map<String, Any>?): a0_2<DailyLimitWrapperDto> =
        getApi().getDailyLimitOfAccount(options)

    /**
     * A Completable carries no value, so callers see only completion or an error.
     */
    override fun getDeviceVerificationStatus(): Completable = getApi().getDeviceVerificationStatus()

    override fun getDevices(
        status: String?,
        type: String?
    ): a0_2<DeviceListDtoWrapper> = getApi().getDevices(status, type)

    override fun getEligibleJointHolders(): a0_2<EligibleJointAccountHoldersDto> =
        getApi().getEligibleJointHolders()

    override fun getExchangeRates(
        fromCurrency: String?,
        toCurrency: String?
    ): a0_2<ExchangeRateWrapperDto> =
        getApi().getExchangeRates(fromCurrency, toCurrency)

    override fun getFacilityHierarchy(facilityId: String?): a0_2<FacilityHierarchyDtoWrapper> =
        getApi().getFacilityHierarchy(facilityId)

    override fun getFacilitySummary(
        facilityId: String?,
        originSystemName: String?
    ): a0_2<FacilitySummaryDtoWrapper> = getApi().getFacilitySummary(facilityId, originSystemName)

    /**
     * The list and its maps are passed as the same references and are not copied here. Changes the
     * caller makes before the API reads them would be seen. A null list is forwarded as null.
     */
    override fun getFutureTransactionList(options: MutableList<MutableMap<String, Any>>?): a0_2<TransactionListDto> =
        getApi().getFutureTransactionList(options)

    /**
     * The query object is forwarded intact. Building a valid query is up to the caller.
     */
    override fun getGeneralRules(getGeneralRulesQuery: GraphQLQueryDto): a0_2<GeneralRuleContainerDto> =
        getApi().getGeneralRules(getGeneralRulesQuery)

    /**
     * As with the transaction options, the caller's list is handed over without a copy. Null and
     * empty lists are not told apart here.
     */
    override fun getGiftCardDetails(orderRefNumList: MutableList<String>?): a0_2<GiftCardDetailsDtoWrapper> =
        getApi().getGiftCardDetails(orderRefNumList)

    /**
     * This is the only call here that returns r_2<e0_2> instead of a0_2. accountId must be
     * non-null, but an empty list still passes through with no check.
     */
    override fun getInterestReport(
        accountId: List<String>,
        fromDate: String?,
        toDate: String?
    ): r_2<e0_2> = getApi().getInterestReport(accountId, fromDate, toDate)

    /**
     * offset and size go through as given. Any bounds are left to the API being called.
     */
    override fun getInvestmentTransactions(
        accountId: String?,
        offset: Int,
        size: Int
    ): a0_2<WealthTransactionsListDtoWrapper> =
        getApi().getInvestmentTransactions(accountId, offset, size)

    override fun getLastMarketDataUpdated(): a0_2<MarketLastUpdatedDtoWrapper> =
        getApi().getLastMarketDataUpdated()

    override fun getLivechatAgentDetails(
        serviceName: String?,
        chatKey: String?
    ): a0_2<AgentDetailResponseDto> =
        getApi().getLivechatAgentDetails(serviceName, chatKey)

    override fun getLivechatAoConfirmation(): a0_2<AoConfirmationResponseDto> =
        getApi().getLivechatAoConfirmation()

    /**
     * page and noOfItems are not validated here.
     */
    override fun getLoginHistory(page: Int, noOfItems: Int): a0_2<LoginHistoryDetailsListDtoWrapper> =
        getApi().getLoginHistory(page, noOfItems)

    override fun getMacGuardData(): a0_2<MacGuardDataDto> = getApi().getMacGuardData()

    override fun getMarketplaceCatalogue(): a0_2<MarketplaceCatalogueDto> =
        getApi().getMarketplaceCatalogue()

    override fun getMerchantDetails(merchantId: String?): a0_2<MerchantDetailsDtoWrapper> =
        getApi().getMerchantDetails(merchantId)

    override fun getMfa3dsPaymentVerificationDetails(activityId: String?): a0_2<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> =
        getApi().getMfa3dsPaymentVerificationDetails(activityId)

    override fun getMfaAccountOpeningDetails(activityId: String?): a0_2<MfaAccountOpeningActivityDetailsWrapperDto> =
        getApi().getMfaAccountOpeningDetails(activityId)

    /**
     * activityId is non-null here, unlike most of the MFA lookups, so Kotlin callers cannot pass
     * null. The same holds for getMfaAoAip, getMfaAoEsi and getMfaBbBankCheque.
     */
    override fun getMfaActivityStatus(activityId: String): a0_2<MfaStatusWrapperDto> =
        getApi().getMfaActivityStatus(activityId)

    override fun getMfaAddPayee(activityId: String?): a0_2<MfaBbPayeeUpdateWrapper> =
        getApi().getMfaAddPayee(activityId)

    override fun getMfaAoAccountIncomeRedirection(activityId: String?): a0_2<MfaAoAccountIncomeRedirectionWrapperDto> =
        getApi().getMfaAoAccountIncomeRedirection(activityId)

    override fun getMfaAoAip(activityId: String): a0_2<MfaAoAipWrapperDto> =
        getApi().getMfaAoAip(activityId)

    override fun getMfaAoEsi(activityId: String): a0_2<MfaAoEsiWrapperDto> =
        getApi().getMfaAoEsi(activityId)

    override fun getMfaAoPension(activityId: String?): a0_2<MfaAoPensionWrapperDto> =
        getApi().getMfaAoPension(activityId)

    override fun getMfaApplicationSubmittingDetails(activityId: String?): a0_2<MfaApplicationSubmittingActivityDetailsWrapperDto> =
        getApi().getMfaApplicationSubmittingDetails(activityId)

    override fun getMfaBbBankCheque(activityId: String): a0_2<MfaBbBankChequeWrapper> =
        getApi().getMfaBbBankCheque(activityId)

    override fun getMfaBbBulkApproval(activityId: String?): a0_2<MfaBbBulkApprovalWrapper> =
        getApi().getMfaBbBulkApproval(activityId)

    override fun getMfaBbBulkBPay(activityId: String?): a0_2<MfaBbBulkBPayWrapper> =
        getApi().getMfaBbBulkBPay(activityId)

    override fun getMfaBbCloseAccount(activityId: String?): a0_2<MfaBbCloseAccountWrapper> =
        getApi().getMfaBbCloseAccount(activityId)

    override fun getMfaBbDttPayment(activityId: String?): a0_2<MfaBbDttPaymentWrapper> =
        getApi().getMfaBbDttPayment(activityId)

    override fun getMfaBbFilePayment(activityId: String?): a0_2<MfaBbFilePaymentWrapper> =
        getApi().getMfaBbFilePayment(activityId)

    override fun getMfaBbGroupPayment(activityId: String?): a0_2<MfaBbGroupPaymentWrapper> =
        getApi().getMfaBbGroupPayment(activityId)

    override fun getMfaBbIttPayment(activityId: String?): a0_2<MfaBbIttPaymentWrapper> =
        getApi().getMfaBbIttPayment(activityId)

}
