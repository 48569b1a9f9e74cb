package com.valrevan.service.api.mock

import android.annotation.SuppressLint

import au.com.valrevan.utils.DateUtils2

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
import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto
import com.valrevan.service.api.mfa.model.WeakTypedTasksWrapper
import com.valrevan.service.api.mock.randomise.AutoValueRandomiser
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

import app.payment2.orEmpty

import app.mock.MockAssetLoader

import io.reactivex.Observable
import io.reactivex.Single

import java.security.InvalidParameterException
import java.util.Calendar

import okhttp3.ResponseBody

import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

import timber.log.Timber

/**
 * Implements ChannelServicesAPI without network calls. Request arguments are ignored: each
 * endpoint returns the same response from mockAssetManager, whatever ids, dates or query options
 * are passed. mac is copied into every getUserDetails response.
 */
class MockChannelApi(
    private val mockAssetManager: MockAssetLoader,
    private val autoValueRandomiser: AutoValueRandomiser,
    private val mac: String
) : ChannelServicesAPI {

    override fun getPreferences(): Single<PreferenceWrapperDto> {
        return mockAssetManager.mockAsSingle(
            PreferenceWrapperDto::class.java,
            "ChannelApi/getPreference",
            null, null
        )
    }

    override fun getProductCreditLimit(productCode: String): Single<CreditLimitDto> {
        return mockAssetManager.mockAsSingle(
            CreditLimitDto::class.java,
            "ChannelApi/getProductCreditLimit",
            null, null
        )
    }

    override fun getProductOffers(): Single<ProductOfferListDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            ProductOfferListDtoWrapper::class.java,
            "ChannelApi/getProductOffers",
            null, null
        )
    }

    override fun getProductOffersEligibility(): Single<ProductOfferListDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            ProductOfferListDtoWrapper::class.java,
            "ChannelApi/getProductOffersEligibility",
            null, null
        )
    }

    override fun getProfilePicture(customerId: String?,
        pictureId: String?): Single<String> {
        return mockAssetManager.mockAsSingle(
            String::class.java,
            "ChannelApi/getProfilePicture",null, null
        )
    }

    override fun getPublicProductOffers(): Single<PublicProductOfferListDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            PublicProductOfferListDtoWrapper::class.java,
            "ChannelApi/getPublicProductOffers",
            null, null
        )
    }

    /**
     * The asset key says "getRewardsAndPurchaseHistory", not the method name, so renaming either
     * side breaks the lookup.
     */
    override fun getPurchaseAndRedemptionHistory(accountIds: List<String>?): Single<MarketplaceTransactionListDto> {
        return mockAssetManager.mockAsSingle(MarketplaceTransactionListDto::class.java, "ChannelApi/getRewardsAndPurchaseHistory", null, null)
    }

    /**
     * The key is singular "getQuickBalance" while the method is plural.
     */
    override fun getQuickBalances(@Query("account-id") accountIdList: List<String>): Single<AccountDtoListWrapper> {
        return mockAssetManager.mockAsSingle(
            AccountDtoListWrapper::class.java,
            "ChannelApi/getQuickBalance",
            null, null
        )
    }

    override fun getRecommendedSuppliers(accountId: List<String>): Single<RecommendedSuppliersDto> {
        return mockAssetManager.mockAsSingle(
            RecommendedSuppliersDto::class.java,
            "ChannelApi/getRecommendedSuppliers",
            null, null
        )
    }

    override fun getRegisteredBrowsers(): Single<RegisteredBrowserListDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            RegisteredBrowserListDtoWrapper::class.java, "ChannelApi/getRegisteredBrowsers", null, null
        )
    }

    override fun getRegisteredDevices(): Single<RegisteredDevicesToPushNotificationDto> {
        return mockAssetManager.mockAsSingle(
            RegisteredDevicesToPushNotificationDto::class.java,
            "ChannelApi/getRegisteredDevices",
            null, null
        )
    }

    override fun getScheduledPayments(
        accountIds: List<String>?,
        days: Int?
    ): Single<ScheduledRepaymentsDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            ScheduledRepaymentsDtoWrapper::class.java,
            "ChannelApi/getScheduledPayments",
            null, null
        )
    }

    /**
     * Uses mockChannelApi with an explicit file name rather than the default lookup, so this
     * always serves "get_secondary_users_2".
     */
    override fun getSecondaryUsers(resourceId: String): Single<CdrSecondaryUsersWrapperDto> {
        return mockAssetManager.mockChannelApi(
            CdrSecondaryUsersWrapperDto::class.java,
            "getSecondaryUsers",
            "get_secondary_users_2"
        )
    }

    override fun getSecurityPreference(customerId: String?): Single<SecurityPreferenceDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            SecurityPreferenceDtoWrapper::class.java,
            "ChannelApi/getSecurityPreference",
            null, null
        )
    }

    override fun getSeed(dto: RegisterZaldeLiaDto?): Single<ZaldeLiaDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            ZaldeLiaDtoWrapper::class.java,
            "ChannelApi/getSeed",
            null, null
        )
    }

    /**
     * autoValueRandomiser is applied to every emission, so two calls for the same account can
     * return different portfolio values.
     */
    override fun getSmaDetails(accountId: String,smaId: String,currentDate: String): Single<PortfolioDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            PortfolioDtoWrapper::class.java,
            "ChannelApi/getSmaDetails",
            null, null
        // this will turn mock data into a random one
        ).map { autoValueRandomiser.randomise(it) }
    }

    /**
     * Fails at subscription with an error instead of returning a body, so any screen that
     * downloads this PDF sees the error path.
     */
    override fun getStatementAsPdfForCashAndCore(@Path("id") statementId: String): Observable<ResponseBody> {
        return Observable.error<ResponseBody>(Throwable("Not implemented yet"))
    }

    override fun getStatementAsPdfForNonCoreAccounts(@Path("id") statementId: String): Observable<ResponseBody> {
        return Observable.error<ResponseBody>(Throwable("Not implemented yet"))
    }

    /**
     * The day-dependent adjustment in the companion runs on every emission, after the asset is
     * loaded.
     */
    override fun getStatementSummary(
        @Query("account-id") accountId: String,
        @Query("billing-cycle") billingCycle: List<String>
    ): Single<StatementWrapper> {
        return mockAssetManager.mockAsSingle(
            StatementWrapper::class.java,
            "ChannelApi/getStatementSummary",
            null, null
        ).map { getStatementSummary(it) }
    }

    /**
     * Shares the "ChannelApi/getStatements" key with getStatementsForNonCoreAccounts but
     * deserialises into StatementListDto, so one asset feeds two response types.
     */
    override fun getStatementsForCoreAndCashAccounts(@QueryMap options: Map<String, Any>): Single<StatementListDto> {
        return mockAssetManager.mockAsSingle(
            StatementListDto::class.java,
            "ChannelApi/getStatements",
            null, null
        )
    }

    /**
     * Same key as above, read here as StatementListDtoWrapper.
     */
    override fun getStatementsForNonCoreAccounts(@Query("account-id") accountId: String): Single<StatementListDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            StatementListDtoWrapper::class.java,
            "ChannelApi/getStatements",
            null, null
        )
    }

    override fun getSuggestions(@Query("search") search: String): Single<SuggestionsAddressDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            SuggestionsAddressDtoWrapper::class.java,
            "ChannelApi/getSuggestions",
            null, null
        )
    }

    override fun getTDMaturityInstructions(dto: GraphQLQueryDto?): Single<CashTermDepositMaturityInstructionWrapperDto> {
        return mockAssetManager.mockAsSingle(
            CashTermDepositMaturityInstructionWrapperDto::class.java,
            "ChannelApi/getTDMaturityInstructions",
            null, null
        )
    }

    /**
     * Always errors; no response body is produced here.
     */
    override fun getTagReport(tagKey: String?,
                              tagValue: String?,
                              startDate: String?,
                              endDate: String?,
                              format: String?): Observable<ResponseBody> {
        return Observable.error<ResponseBody>(Throwable("Not supported in mock"))
    }

    /**
     * The suppression covers the concatenated log messages below.
     */
    @SuppressLint("BinaryOperationInTimber")
    override fun getTaskDetails(
        intentId: String,
        atEvent: MfaService.GetTasksAtEvent
    ): Single<TaskDetailsWrapperDto> {

        // The intent id alone picks the response; other than for the two ids that branch on
        // atEvent, the event only appears in the log. Any id not listed falls through to the
        // default file with a null suffix.
        val (method, file, mustExist) = when(intentId) {
            "ad4bb200-3d06-11ec-b652-8f3ed25ac8b3" ->
                Triple("getTaskDetails", "_bb_group_payment_task", false)
            "984aec60-c508-11ec-ba01-e1cee652adb6" ->
                Triple("getTaskDetails", "_bb_itt_task", false)
            "ead19180-e79c-11ec-b19c-87218963266a" ->
                when (atEvent) {
                    MfaService.GetTasksAtEvent.GET_ACTIVITY_DETAILS -> Triple("authPaymentDtt","dtt_tasks_at_get_activity", true)
                    MfaService.GetTasksAtEvent.CONFIRMED -> Triple("authPaymentDtt","dtt_tasks_at_confirm", true)
                    MfaService.GetTasksAtEvent.DECLINED -> Triple("authPaymentDtt","dtt_tasks_at_decline", true)
                    MfaService.GetTasksAtEvent.GET_HISTORY -> Triple("authPaymentDtt","dtt_tasks_at_get_history", true)
                }
            "400354f0-01d7-11ed-abd2-2f2a1c6abf00" ->
                when (atEvent) {
                    MfaService.GetTasksAtEvent.GET_ACTIVITY_DETAILS -> Triple("authPaymentDtt","bank_cheque_tasks_after_confirm", true)
                    MfaService.GetTasksAtEvent.CONFIRMED -> Triple("authPaymentDtt","bank_cheque_tasks_after_confirm", true)
                    MfaService.GetTasksAtEvent.DECLINED -> Triple("authPaymentDtt","bank_cheque_tasks_after_confirm", true)
                    MfaService.GetTasksAtEvent.GET_HISTORY -> Triple("authPaymentDtt","bank_cheque_tasks_after_confirm", true)
                }
            else -> Triple("getTaskDetails", null, false)
        }

        // Every branch that sets mustExist to true also names a file, so the non-null assertion
        // below cannot fail for the ids listed above.
        if (mustExist) {
            Timber.d("getTaskDetails() intentId = $intentId atEvent = ${atEvent.name} " +
                    "file = $method/$file.json")
            return mockAssetManager.mockChannelApi(
                TaskDetailsWrapperDto::class.java,
                method,
                file!!
            )
        }
        else {
            // The log shows the name the default lookup is expected to use, e.g.
            // "getTaskDetails/default_bb_itt_task.json", or "getTaskDetails/default.json" when
            // file is null.
            Timber.d("getTaskDetails() intentId = $intentId atEvent = ${atEvent.name} " +
                    "file = $method/default${file.orEmpty()}.json")
            return mockAssetManager.mockAsSingle(
                TaskDetailsWrapperDto::class.java,
                "ChannelApi/$method",file, null
            )
        }
    }

    /**
     * Always serves the "default" file; resourceId and taxType do not select another one.
     */
    override fun getTaxDetails(resourceId: String?, taxType: String?): Single<TaxDetailsResponseDtoWrapper> {
        return mockAssetManager.mockChannelApi(
            TaxDetailsResponseDtoWrapper::class.java,
            "getTaxDetails",
            "default"
        )
    }

    override fun getThumbnailAttachment(@Path("attachmentId") attachmentId: String,
                                        @Query("token") accountToken: String): Observable<ResponseBody> {
        // Uses the two-argument overload. toObservable emits the single value and then completes.
        return mockAssetManager.mockAsSingle(
            ResponseBody::class.java,
            "ChannelApi/getAttachmentThumbnail"
        ).toObservable()
    }

    override fun getTransaction(hrefId: String, resourceId: String?): Single<TransactionDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            TransactionDtoWrapper::class.java,
            "ChannelApi/getTransaction",
            null, null
        )
    }

    override fun getTransactionReport(accountId: String,
                                      fromDate: String,
                                      toDate: String): Observable<ResponseBody> {
        // Always errors; no report is generated.
        return Observable.error<ResponseBody>(Throwable("Not implemented yet"))
    }

    override fun getTransactionStatsSummary(@Query("account-id") accountId: String?,
                                            @QueryMap options: Map<String, Any>): Single<StatsDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            StatsDtoWrapper::class.java,
            "ChannelApi/getTransactionStatsSummary",
            null, null
        )
    }

    override fun getTransactions(
        version: String,
        @QueryMap options: Map<String, Any>
    ): Single<TransactionListDto> {
        return mockAssetManager.mockAsSingle(
            TransactionListDto::class.java,
            "ChannelApi/getPastTransactions",
            null, null
        )
    }

    override fun getTwoFaRegistrationQuestions(@Header("ch-device-info") deviceInfo: String?,
                                               @Header("mgl-mbcs-id") mgl: String?,
                                               brand: String): Single<TwoFaQuestionPoolDtoWrapper> {

        return mockAssetManager.mockAsSingle(
            TwoFaQuestionPoolDtoWrapper::class.java,
            "ChannelApi/getTwoFaRegistrationQuestions",
            null, null
        )
    }

    override fun getUserDetails(): Single<UserWrapperDto> {
        return mockAssetManager.mockAsSingle(
            UserWrapperDto::class.java,
            "ChannelApi/getUser",
            null, null
        ).map { userWrapperDto ->
            userWrapperDto.apply {
                // serverTime is overwritten with the device's current time on each call, so
                // anything comparing it to the local clock sees almost no skew.
                serverTime = DateUtils2.formatTimestampWithZone(System.currentTimeMillis(),
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ")

                // Replaces whatever mac the asset holds with the one given to the constructor; if
                // data is null nothing is set and the wrapper is returned unchanged.
                data?.mac = this@MockChannelApi.mac
            }
        }
    }

    /**
     * Returns exactly what getUserDetails returns, including the fresh serverTime and injected
     * mac.
     */
    override fun getUserDetailsForBB(): Single<UserWrapperDto> {
        return getUserDetails()
    }

    override fun getUserProfile(): Single<UserProfileWrapperDto> {
        return mockAssetManager.mockAsSingle(
            UserProfileWrapperDto::class.java,
            "ChannelApi/getProfile",
            null, null
        )
    }

    override fun getUserProfileAccounts(
        page: Int?,
        accountId: List<Int>?
    ): Single<ContactDetailsListDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            ContactDetailsListDtoWrapper::class.java,
            "ChannelApi/getUserProfileAccounts",
            null, null
        )
    }

    override fun getUserStatus(): Single<UserStatusWrapperDto> {
        return mockAssetManager.mockAsSingle(
            UserStatusWrapperDto::class.java,
            "ChannelApi/getUserStatus",
            null, null
        )
    }

    override fun getWalletCards(
        cardScheme: String,
        cardType: String,
        walletAccountId: String,
        tokenRequestorId: String
    ): Single<WalletCardListWrapperDto> {
        return mockAssetManager.mockAsSingle(
            WalletCardListWrapperDto::class.java,
            "ChannelApi/getWalletCardList",
            null, null
        )
    }

    override fun getWeakTypedTasks(
        intentId: String,
        currentEvent: MfaService.GetTasksAtEvent?
    ): Single<WeakTypedTasksWrapper> {

        // Unlike getTaskDetails there is no fallback here: an unknown intent id throws
        // InvalidParameterException straight from this call, before any Single exists, so callers
        // see a thrown exception rather than an onError.
        val (method, file) =
            when(intentId) {
                "25916f80-6ece-11ed-9fb2-000000001" ->
                    Pair("authBbOpenAccountTask", "bb_open_account_term_deposit_task")
                "c72a7700-769f-11ed-bd70-51d9873e4f58" ->
                    Pair("authBbOpenAccountTask", "bb_open_account_cheque_task")
                "10c0c4a0-76aa-11ed-b56d-7bf2e8d39de5" ->
                    Pair("authBbOpenAccountTask", "bb_open_account_at_call_task")
                "10c0c4a0-76aa-11ed-b56d-000000001" ->
                    Pair("authBbCloseAccountTask", "uitest_bb_close_account_at_call_task")
                "10c0c4a0-76aa-11ed-b56d-000000002" ->
                    Pair("authBbCloseAccountTask", "uitest_bb_close_account_cheque_task")
                "10c0c4a0-76aa-11ed-b56d-000000003" ->
                    Pair("authBbCloseAccountTask", "uitest_bb_close_account_term_deposit_task")
                "a9b4e310-ce90-11ed-8987-5350c36fc6e4" ->
                    Pair("authBbTdPartialWithdrawalTask", "default")
                "e882c230-a74c-11ed-8069-a10fc9acb0d7" ->
                    Pair("authBbBulkApprovalTask", "default")
                else ->
                    throw InvalidParameterException("invalid intentId for mocking")
            }

        return mockAssetManager.mockChannelApi(
            WeakTypedTasksWrapper::class.java,
            method,
            file,
        )
   }


    companion object {

        /**
         * Mutates the deserialised wrapper in place and returns the same instance, so the next
         * billing cycle's expiry depends on today's date.
         */
        private fun getStatementSummary(wrapper: StatementWrapper):StatementWrapper{

            val summary = wrapper.data?.summary

            // Adjusts days to expiry of the next billing cycle depending on the current day of the month
            val lastDay = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH)
            val minDaysBeforeLastDay = 2

            // Only two days of the month change anything; on all other days the asset value is
            // left as it is. lastDay is at least 28, so lastDay - 2 is at least 26 and never
            // collides with the day-6 branch.
            when (Calendar.getInstance().get(Calendar.DAY_OF_MONTH)) {
                // 4 * 80 = 320 days. The non-null assertion only runs on this day, so a missing
                // data or summary throws a NullPointerException only on the 6th; a null
                // nextBillingCycle is skipped.
                6 -> summary!!.nextBillingCycle?.daystoExpiry = 4 * 80
                // For a 31-day month this matches the 29th, for February in a non-leap year the
                // 26th, and sets the expiry to 0.
                lastDay.minus(minDaysBeforeLastDay) -> summary!!.nextBillingCycle?.daystoExpiry =
                    0 * 80
            }

            return wrapper
        }
    }
}
