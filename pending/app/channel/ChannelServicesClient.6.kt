package app.channel

import app.provider.Serializer
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.account.model.AccountDtoListWrapper
import com.valrevan.service.api.account.model.CreditLimitDto
import com.valrevan.service.api.account.model.ScheduledRepaymentsDtoWrapper
import com.valrevan.service.api.account.model.TaxDetailsResponseDtoWrapper
import com.valrevan.service.api.address.model.SuggestionsAddressDtoWrapper
import com.valrevan.service.api.card.model.WalletCardListWrapperDto
import com.valrevan.service.api.cdr.model.CdrSecondaryUsersWrapperDto
import com.valrevan.service.api.gcm.model.RegisteredDevicesToPushNotificationDto
import com.valrevan.service.api.marketplace.model.MarketplaceTransactionListDto
import com.valrevan.service.api.marketplace.model.RecommendedSuppliersDto
import com.valrevan.service.api.mfa.MfaService
import com.valrevan.service.api.mfa.model.MfaPendingActionsV2WrapperDto
import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.WeakTypedTasksWrapper
import com.valrevan.service.api.offers.model.ProductOfferListDtoWrapper
import com.valrevan.service.api.offers.model.PublicProductOfferListDtoWrapper
import com.valrevan.service.api.preference.model.PreferenceWrapperDto
import com.valrevan.service.api.zaldelia.model.RegisterZaldeLiaDto
import com.valrevan.service.api.zaldelia.model.ZaldeLiaDtoWrapper
import com.valrevan.service.api.securitysettings.model.RegisteredBrowserListDtoWrapper
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceDtoWrapper
import com.valrevan.service.api.statement.model.StatementListDto
import com.valrevan.service.api.statement.model.StatementListDtoWrapper
import com.valrevan.service.api.statement.model.StatementWrapper
import com.valrevan.service.api.stats.model.StatsDtoWrapper
import com.valrevan.service.api.termdeposit.model.CashTermDepositMaturityInstructionWrapperDto
import com.valrevan.service.api.transaction.model.TransactionDtoWrapper
import com.valrevan.service.api.transaction.model.TransactionListDto
import com.valrevan.service.api.twofa.model.TwoFaQuestionPoolDtoWrapper
import com.valrevan.service.api.user.model.UserStatusWrapperDto
import com.valrevan.service.api.user.model.UserWrapperDto
import com.valrevan.service.api.user.model.profile.ContactDetailsListDtoWrapper
import com.valrevan.service.api.user.model.profile.UserProfileWrapperDto
import com.valrevan.service.api.wealth.model.PortfolioDtoWrapper
import com.valrevan.service.api.wealth.model.beneficiary.WealthDetailsbeneficiariesDtoWrapper
import com.valrevan.service.api.wealth.model.insurance.WealthDetailsInsuranceDtoWrapper
import com.valrevan.service.api.wealth.model.personal.WealthDetailsPensionDtoWrapper
import com.valrevan.service.api.wealth.model.personal.WealthDetailsPersonalDtoWrapper
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import okhttp3.ResponseBody

/**
 * Implements ChannelServicesAPI by forwarding every call to the instance returned by get() from
 * ApiProvider. get() is called again on each request, not cached in a field, so any change to what
 * it returns applies to the next call.
 */
class ChannelServicesClient @Inject constructor(
    private val serializer: Serializer
) : ApiProvider<ChannelServicesAPI>(), ChannelServicesAPI {

    /**
     * status and channels are non-null, but an empty list is still forwarded as is rather than
     * being skipped.
     */
    override fun getPendingActionsV2(

            status: List<String>, channels: List<String>):
            Single<MfaPendingActionsV2WrapperDto> =
        get().getPendingActionsV2(status, channels)

    override fun getPendingTransactionsMortgage(queryMap: Map<String, Any>?): Single<TransactionListDto> =
            get().getPendingTransactionsMortgage(queryMap)

    override fun getPortfolio(accountId: String?, currentDate: String?, viewMode: String?):
            Single<PortfolioDtoWrapper> = get().getPortfolio(accountId, currentDate, viewMode)

    override fun getPreference(accountId: String?): Single<PreferenceWrapperDto> =
            get().getPreference(accountId)

    override fun getPreferences(): Single<PreferenceWrapperDto> = get().getPreferences()

    override fun getProductCreditLimit(productCode: String): Single<CreditLimitDto> =
            get().getProductCreditLimit(productCode)

    override fun getProductOffers(): Single<ProductOfferListDtoWrapper> =
            get().getProductOffers()

    override fun getProductOffersEligibility(): Single<ProductOfferListDtoWrapper> =
            get().getProductOffersEligibility()

    /**
     * deviceId and sessionToken are passed explicitly on this call, and either may be null.
     */
    override fun getProfilePicture(deviceId: String?, sessionToken: String?): Single<String> =
            get().getProfilePicture(deviceId, sessionToken)

    override fun getPublicProductOffers(): Single<PublicProductOfferListDtoWrapper> =
            get().getPublicProductOffers()

    override fun getPurchaseAndRedemptionHistory(body: List<String>?): Single<MarketplaceTransactionListDto> = get().getPurchaseAndRedemptionHistory(body)

    override fun getQuickBalances(request: List<String>?): Single<AccountDtoListWrapper> =
            get().getQuickBalances(request)

    override fun getRecommendedSuppliers(accountId: List<String>): Single<RecommendedSuppliersDto> = get().getRecommendedSuppliers(accountId)

    override fun getRegisteredBrowsers(): Single<RegisteredBrowserListDtoWrapper> =
            get().getRegisteredBrowsers()

    override fun getRegisteredDevices(): Single<RegisteredDevicesToPushNotificationDto> =
            get().getRegisteredDevices()

    override fun getScheduledPayments(accountId: List<String>?, take: Int?): Single<ScheduledRepaymentsDtoWrapper> =
            get().getScheduledPayments(accountId, take)

    override fun getSecondaryUsers(resourceId: String): Single<CdrSecondaryUsersWrapperDto> = get().getSecondaryUsers(resourceId)

    override fun getSecurityPreference(name: String?): Single<SecurityPreferenceDtoWrapper> =
            get().getSecurityPreference(name)

    override fun getSeed(request: RegisterZaldeLiaDto): Single<ZaldeLiaDtoWrapper> =
            get().getSeed(request)

    override fun getSmaDetails(accountId: String?, smaAccountId: String?, currentDate: String?):
            Single<PortfolioDtoWrapper> = get().getSmaDetails(accountId, smaAccountId, currentDate)

    /**
     * Each emitted ResponseBody holds an open OkHttp response stream. The subscriber owns it and
     * must close it, even if it only reads part of the body.
     */
    override fun getStatementAsPdfForCashAndCore(statementId: String?): Observable<ResponseBody> = get().getStatementAsPdfForCashAndCore(statementId)

    /**
     * Same ownership rule as the cash and core PDF call: whoever consumes the emitted ResponseBody
     * must close it.
     */
    override fun getStatementAsPdfForNonCoreAccounts(statementId: String?):
            Observable<ResponseBody> = get().getStatementAsPdfForNonCoreAccounts(statementId)

    override fun getStatementSummary(accountId: String?, date: List<String>?):
            Single<StatementWrapper> = get().getStatementSummary(accountId, date)

    override fun getStatementsForCoreAndCashAccounts(version: Map<String, Any>?):
            Single<StatementListDto> = get().getStatementsForCoreAndCashAccounts(version)

    override fun getStatementsForNonCoreAccounts(accountId: String?):
            Single<StatementListDtoWrapper> = get().getStatementsForNonCoreAccounts(accountId)

    override fun getSuggestions(suggestionString: String?): Single<SuggestionsAddressDtoWrapper> =
            get().getSuggestions(suggestionString)

    override fun getTDMaturityInstructions(queryRequest: GraphQLQueryDto?): Single<CashTermDepositMaturityInstructionWrapperDto> = get().getTDMaturityInstructions(queryRequest)

    /**
     * tag and accountId must be non-null, while tags, startDate and endDate may be null. Nulls are
     * forwarded without defaults, and the emitted ResponseBody must be closed by the consumer.
     */
    override fun getTagReport(
        tag: String, accountId: String, tags: String?, startDate: String?, endDate: String?
    ): Observable<ResponseBody> = get().getTagReport(tag, accountId, tags, startDate, endDate)

    /**
     * atEvent is non-null here, while getWeakTypedTasks accepts a null intent and a null atEvent.
     * Keep both signatures matching the interface.
     */
    override fun getTaskDetails(intentId: String, atEvent: MfaService.GetTasksAtEvent): Single<TaskDetailsWrapperDto> =
            get().getTaskDetails(intentId, atEvent)

    override fun getTaxDetails(bankAccountToken: String?,taxYear: String?)  : Single<TaxDetailsResponseDtoWrapper> = get().getTaxDetails(bankAccountToken,taxYear)

    /**
     * Streams raw bytes as a ResponseBody, which the subscriber must close after reading.
     */
    override fun getThumbnailAttachment(attachmentId: String?, mobileId: String?):
            Observable<ResponseBody> = get().getThumbnailAttachment(attachmentId, mobileId)

    override fun getTransaction(transactionId: String?, accountId: String?):
            Single<TransactionDtoWrapper> = get().getTransaction(transactionId, accountId)

    /**
     * All three arguments are non-null and forwarded as given. No date parsing or range check
     * happens here, and the emitted ResponseBody must be closed by the consumer.
     */
    override fun getTransactionReport(accountId: String, fromDate: String, toDate: String): Observable<ResponseBody> = get().getTransactionReport(accountId, fromDate, toDate)

    override fun getTransactionStatsSummary(accountId: String?, query: Map<String, Any>?):
            Single<StatsDtoWrapper> = get().getTransactionStatsSummary(accountId, query)

    /**
     * version and options are both non-null, unlike the nullable maps taken by the mortgage,
     * statement and stats calls.
     */
    override fun getTransactions(version: String, options: Map<String, Any>):
            Single<TransactionListDto> = get().getTransactions(version, options)

    override fun getTwoFaRegistrationQuestions(
        returnBrandId: String?, type: String?, brand: String
    ): Single<TwoFaQuestionPoolDtoWrapper> = get().getTwoFaRegistrationQuestions(returnBrandId, type, brand)

    override fun getUserDetails(): Single<UserWrapperDto> = get().getUserDetails()

    override fun getUserDetailsForBB(): Single<UserWrapperDto> = get().getUserDetailsForBB()

    override fun getUserProfile(): Single<UserProfileWrapperDto> = get().getUserProfile()

    /**
     * parallel may be null, but sourceSystemIdList may not. An empty list is forwarded unchanged.
     */
    override fun getUserProfileAccounts(parallel: Int?, sourceSystemIdList: List<Int>):
            Single<ContactDetailsListDtoWrapper> = get().getUserProfileAccounts(parallel, sourceSystemIdList)

    override fun getUserStatus(): Single<UserStatusWrapperDto> = get().getUserStatus()

    override fun getWalletCards(
        deviceId: String?,
        facilityIdentifier: String?,
        cardId: String?,
        cardNumberSuffix: String?
    ): Single<WalletCardListWrapperDto> = get().getWalletCards(deviceId, facilityIdentifier, cardId, cardNumberSuffix)

    override fun getWeakTypedTasks(intent: String?, atEvent: MfaService.GetTasksAtEvent?): Single<WeakTypedTasksWrapper> = get().getWeakTypedTasks(intent, atEvent)

    override fun getWealthAccountDetailsBeneficiaries(accountId: String?):
            Single<WealthDetailsbeneficiariesDtoWrapper> = get().getWealthAccountDetailsBeneficiaries(accountId)

    /**
     * beneficiaryType is a plain Boolean, so callers must always choose a value. Only accountId
     * may be null.
     */
    override fun getWealthAccountDetailsInsurance(accountId: String?, beneficiaryType: Boolean):
            Single<WealthDetailsInsuranceDtoWrapper> = get().getWealthAccountDetailsInsurance(accountId, beneficiaryType)

    override fun getWealthAccountDetailsPension(accountId: String?):
            Single<WealthDetailsPensionDtoWrapper> = get().getWealthAccountDetailsPension(accountId)

    override fun getWealthAccountDetailsPersonal(accountId: String?):
            Single<WealthDetailsPersonalDtoWrapper> = get().getWealthAccountDetailsPersonal(accountId)

}
