package app.channel

import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.account.model.AccountApplicationListDtoWrapper
import com.valrevan.service.api.account.model.AccountClosureEligibilityResponse
import com.valrevan.service.api.account.model.AccountClosureEligibilityResponseDto
import com.valrevan.service.api.account.model.AccountClosureEligibilityV3Response
import com.valrevan.service.api.account.model.AccountCollateral
import com.valrevan.service.api.account.model.AccountDtoListWrapper
import com.valrevan.service.api.account.model.AccountDtoWrapper
import com.valrevan.service.api.account.model.AccountListAndFacilityListDtoWrapper
import com.valrevan.service.api.account.model.AccountPositionDtoWrapper
import com.valrevan.service.api.account.model.AccountSummariesDto
import com.valrevan.service.api.account.model.AccountsWithLimitedSummaryResponseDto
import com.valrevan.service.api.account.model.CardHolderDtoListWrapper
import com.valrevan.service.api.account.model.InterestBalanceDtoListWrapper
import com.valrevan.service.api.account.model.InterestRateDtoListWrapper
import com.valrevan.service.api.account.model.RepaymentsDtoListWrapper
import com.valrevan.service.api.announcement.model.AnnouncementsWrapper
import com.valrevan.service.api.budgets.model.BudgetSummaryListDto
import com.valrevan.service.api.card.model.CardCredentialsDtoWrapper
import com.valrevan.service.api.card.model.CardCredentialsRequestDto
import com.valrevan.service.api.card.model.CardProvisioningInputDto
import com.valrevan.service.api.card.model.CardProvisioningOutputWrapperDto
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementEligibilityResponseDtoWrapper
import com.valrevan.service.api.cashflow.model.CashFlowDto
import com.valrevan.service.api.cdr.model.AccountCdrDisclosureWrapperDto
import com.valrevan.service.api.gcm.model.AlertCountWrapperDto
import com.valrevan.service.api.gcm.model.AlertsWrapperDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.AccountRulesContainerDto
import com.valrevan.service.api.mfa.model.MfaPreferenceListWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionPartialRolloverWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperRolloverWrapperDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperWithdrawalWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbPaymentFilesWrapper
import com.valrevan.service.api.payee.model.BillerDtoWrapper
import com.valrevan.service.api.payee.model.BsbDtoWrapper
import com.valrevan.service.api.payment.model.AccountPreferencesResponseDto
import com.valrevan.service.api.payment.model.PaymentRequestDto
import com.valrevan.service.api.payment.model.PaymentResponseWrapperDto
import com.valrevan.service.api.ping.model.AuthenticatorPingDto
import com.valrevan.service.api.report.model.AuditReportDto
import com.valrevan.service.api.transaction.model.TagsDto
import com.valrevan.service.api.transaction.model.TransactionListDto
import com.valrevan.service.api.user.model.AuthCodeRegistrationDto
import com.valrevan.service.api.user.model.profile.AddressDto
import com.valrevan.service.api.wealth.model.assetallocation.AssetAllocationDtoWrapper
import app.network.ClientIdInterceptor
import app.provider.Serializer
import io.reactivex.Observable
import io.reactivex.Single
import ju.ResponseBody

/**
 * Implements ChannelServicesAPI by forwarding each call to the instance returned by getApi(),
 * which comes from ApiProvider. Because this class is concrete, every abstract member added to the
 * interface needs an override here, or the class stops compiling.
 */
class ChannelServicesClient(
    private val apiProvider: Serializer,
    private val delegate: MfaRepository,
    private val commonServiceInterceptor: ClientIdInterceptor
) : ApiProvider<ChannelServicesAPI>(), ChannelServicesAPI {
    /**
     * Arguments are passed on untouched, including nulls. Nothing here validates or defaults the
     * ids or the request body.
     */
    override fun editPaymentRequest(
        id: String?,
        referenceId: String?,
        paymentRequestId: String?,
        paymentRequest: PaymentRequestDto?
    ): Single<PaymentResponseWrapperDto> = getApi().editPaymentRequest(id, referenceId, paymentRequestId, paymentRequest)
    override fun generateCardProvisioningContent(cardProvisioningInputDto: CardProvisioningInputDto?): Single<CardProvisioningOutputWrapperDto> =
        getApi().generateCardProvisioningContent(cardProvisioningInputDto)
    /**
     * The options map is forwarded as given. A null map reaches the API unchanged, and the
     * response body comes back unparsed as an Observable.
     */
    override fun generateMonthlyStatement(options: Map<String, Any>?): Observable<ResponseBody> =
        getApi().generateMonthlyStatement(options)
    override fun getAccount(id: String?, parameters: List<String>?): Single<AccountDtoWrapper> =
        getApi().getAccount(id, parameters)
    /**
     * resourceIdList is non-null here, while the interest, rate and repayment lookups accept a
     * nullable list. Changing the nullability in either place breaks the override.
     */
    override fun getAccountBalance(resourceIdList: List<String>): Single<AccountPositionDtoWrapper> =
        getApi().getAccountBalance(resourceIdList)
    override fun getAccountCategoryRules(getAccountCategoryRulesQuery: GraphQLQueryDto): Single<AccountRulesContainerDto> =
        getApi().getAccountCategoryRules(getAccountCategoryRulesQuery)
    override fun getAccountCdrDisclosure(resourceId: String): Single<AccountCdrDisclosureWrapperDto> =
        getApi().getAccountCdrDisclosure(resourceId)
    override fun getAccountCloseEligibility(resourceId: String): Single<AccountClosureEligibilityResponseDto> =
        getApi().getAccountCloseEligibility(resourceId)
    override fun getAccountCloseEligibilityV2(resourceId: String): Single<AccountClosureEligibilityResponse> =
        getApi().getAccountCloseEligibilityV2(resourceId)
    /**
     * Unlike the first two versions, this one does not call getApi() directly. It goes through
     * checkAccountClosureEligibility and hands on throwErrorsAsHttpCodes, so how errors reach the
     * caller depends on that function, not on this line.
     */
    override fun getAccountCloseEligibilityV3(
        resourceId: String,
        throwErrorsAsHttpCodes: Boolean,
    ): Single<AccountClosureEligibilityV3Response> = checkAccountClosureEligibility(resourceId, throwErrorsAsHttpCodes)
    override fun getAccountCollateral(resourceId: String): Single<AccountCollateral> =
        getApi().getAccountCollateral(resourceId)
    override fun getAccountInterestBalance(resourceIdList: List<String>?): Single<InterestBalanceDtoListWrapper> =
        getApi().getAccountInterestBalance(resourceIdList)
    override fun getAccountInterestRates(resourceIdList: List<String>?): Single<InterestRateDtoListWrapper> =
        getApi().getAccountInterestRates(resourceIdList)
    override fun getAccountPreferences(
        accountId: String,
        options: Map<String, String>
    ): Single<AccountPreferencesResponseDto> = getApi().getAccountPreferences(accountId, options)
    override fun getAccountRepayments(resourceIdList: List<String>?): Single<RepaymentsDtoListWrapper> =
        getApi().getAccountRepayments(resourceIdList)
    override fun getAccountRules(getAccountRulesQuery: GraphQLQueryDto): Single<AccountRulesContainerDto> =
        getApi().getAccountRules(getAccountRulesQuery)
    override fun getAccountSummary(id: String?): Single<AccountSummariesDto> =
        getApi().getAccountSummary(id)
    /**
     * Returns an Observable rather than a Single, unlike most members, so callers subscribe to a
     * stream type for this lookup.
     */
    override fun getAccounts(embed: List<String>?, types: List<String>?): Observable<AccountDtoListWrapper> =
        getApi().getAccounts(embed, types)
    override fun getAccountsAndFacilities(
        embed: List<String>?,
        types: List<String>?,
        structure: String?,
        exclude: List<String>?
    ): Single<AccountListAndFacilityListDtoWrapper> =
        getApi().getAccountsAndFacilities(embed, types, structure, exclude)
    override fun getAccountsByStatus(statusList: List<String>?): Single<AccountApplicationListDtoWrapper> =
        getApi().getAccountsByStatus(statusList)
    override fun getAccountsWithLimitedSummary(status: String): Single<AccountsWithLimitedSummaryResponseDto> =
        getApi().getAccountsWithLimitedSummary(status)
    override fun getAdditionalCardHolders(accountId: String?): Single<CardHolderDtoListWrapper> =
        getApi().getAdditionalCardHolders(accountId)
    override fun getAddressDetails(monikerid: String?): Single<AddressDto> = getApi().getAddressDetails(monikerid)
    override fun getAlertCount(): Single<AlertCountWrapperDto> = getApi().getAlertCount()
    /**
     * A null pagingToken is forwarded as is. Paging state is held by the caller, not by this
     * client.
     */
    override fun getAlerts(pagingToken: String?): Single<AlertsWrapperDto> = getApi().getAlerts(pagingToken)
    override fun getAllTags(): Single<TagsDto> = getApi().getAllTags()
    override fun getAnnouncements(): Single<AnnouncementsWrapper> = getApi().getAnnouncements()
    override fun getAoAmendAnnualPensionDetails(activityId: String?): Single<MfaAoAmendAnnualPensionDetailsWrapperDto> =
        getApi().getAoAmendAnnualPensionDetails(activityId)
    override fun getAoPensionPartialRollover(activityId: String?): Single<MfaAoPensionPartialRolloverWrapperDto> =
        getApi().getAoPensionPartialRollover(activityId)
    override fun getAoSuperRollover(activityId: String?): Single<MfaAoSuperRolloverWrapperDto> =
        getApi().getAoSuperRollover(activityId)
    override fun getAoSuperWithdrawal(activityId: String?): Single<MfaAoSuperWithdrawalWrapperDto> =
        getApi().getAoSuperWithdrawal(activityId)
    override fun getAssetAllocation(accountId: String?): Single<AssetAllocationDtoWrapper> =
        getApi().getAssetAllocation(accountId)
    override fun getAttachment(attachmentId: String?, accountToken: String?): Observable<ResponseBody> =
        getApi().getAttachment(attachmentId, accountToken)
    /**
     * encryptedAccountId is forwarded exactly as received. No encryption or decoding happens in
     * this class.
     */
    override fun getAuditReport(encryptedAccountId: String, auditReportDto: AuditReportDto): Observable<ResponseBody> =
        getApi().getAuditReport(encryptedAccountId, auditReportDto)
    override fun getAuthToken(): Single<AuthCodeRegistrationDto> = getApi().getAuthToken()
    override fun getAuthenticatorPing(): Single<AuthenticatorPingDto> = getApi().getAuthenticatorPing()
    override fun getAuthorisations(intentId: String): Single<MfaAuthorisationsWrapperDto> =
        getApi().getAuthorisations(intentId)
    override fun getAvailableChallengeTypes(activityId: String): Single<MfaPreferenceListWrapperDto> =
        getApi().getAvailableChallengeTypes(activityId)
    /**
     * accountId is a non-null list while both dates may be null. Nothing here checks the dates'
     * format or order.
     */
    override fun getBalanceReport(accountId: List<String>, fromDate: String?, toDate: String?): Observable<ResponseBody> =
        getApi().getBalanceReport(accountId, fromDate, toDate)
    /**
     * Goes through fetchBbPaymentFiles instead of getApi(). type is a non-null Int while id and
     * paymentFileType may be null, so callers must always supply a type.
     */
    override fun getBbPaymentFile(id: String?, type: Int, paymentFileType: String?): Single<MfaBbPaymentFilesWrapper> =
        fetchBbPaymentFiles(id, type, paymentFileType)
    override fun getBiller(billerCode: String?): Single<BillerDtoWrapper> = getApi().getBiller(billerCode)
    override fun getBsb(bsbCode: String?): Single<BsbDtoWrapper> = getApi().getBsb(bsbCode)
    override fun getBudgetSummary(accountIdList: List<String>?): Single<BudgetSummaryListDto> =
        getApi().getBudgetSummary(accountIdList)
    /**
     * This method and getCardInAppCredentialsNewApi take identical arguments and return the same
     * type. Which one runs is decided entirely by the caller.
     */
    override fun getCardInAppCredentials(
        bcSessionId: String?,
        requestDto: CardCredentialsRequestDto?
    ): Single<CardCredentialsDtoWrapper> = getApi().getCardInAppCredentials(bcSessionId, requestDto)
    override fun getCardInAppCredentialsNewApi(
        bcSessionId: String?,
        requestDto: CardCredentialsRequestDto?
    ): Single<CardCredentialsDtoWrapper> = getApi().getCardInAppCredentialsNewApi(bcSessionId, requestDto)
    override fun getCardReplacementEligibility(cardId: String): Single<CardReplacementEligibilityResponseDtoWrapper> =
        getApi().getCardReplacementEligibility(cardId)
    /**
     * accountIds is a single String. Any combining of several ids into it has to happen before
     * this call.
     */
    override fun getCashFlowTransactionStats(
        accountIds: String,
        compute: Boolean?,
        fromDate: String?,
        toDate: String?
    ): Single<CashFlowDto> = getApi().getCashFlowTransactionStats(accountIds, compute, fromDate, toDate)
    override fun getCashTransactions(
        accountId: String?,
        fromDate: String?,
        toDate: String?,
    ): Single<TransactionListDto> = getApi().getCashTransactions(accountId, fromDate, toDate)
}
