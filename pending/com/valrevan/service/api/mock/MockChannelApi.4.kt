package com.valrevan.service.api.mock

import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.GraphQLQueryDto
import com.valrevan.service.api.account.model.AccountApplicationListDtoWrapper
import com.valrevan.service.api.account.model.AccountClosureEligibilityResponse
import com.valrevan.service.api.account.model.AccountClosureEligibilityResponseDto
import com.valrevan.service.api.account.model.AccountCollateral
import com.valrevan.service.api.account.model.AccountDtoListWrapper
import com.valrevan.service.api.account.model.AccountDtoWrapper
import com.valrevan.service.api.account.model.AccountListAndFacilityListDtoWrapper
import com.valrevan.service.api.account.model.AccountPositionDtoWrapper
import com.valrevan.service.api.account.model.AccountSummariesDto
import com.valrevan.service.api.account.model.AccountsWithLimitedSummaryResponseDto
import com.valrevan.service.api.account.model.CardHolderDtoListWrapper
import com.valrevan.service.api.account.model.DeclinationDto
import com.valrevan.service.api.account.model.InterestBalanceDtoListWrapper
import com.valrevan.service.api.account.model.InterestRateDtoListWrapper
import com.valrevan.service.api.account.model.RepaymentsDtoListWrapper
import com.valrevan.service.api.announcement.model.AnnouncementsWrapper
import com.valrevan.service.api.card.model.CardProvisioningInputDto
import com.valrevan.service.api.card.model.CardProvisioningOutputWrapperDto
import com.valrevan.service.api.cdr.model.AccountCdrDisclosureWrapperDto
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesResponseDto
import com.valrevan.service.api.gcm.model.AlertCountWrapperDto
import com.valrevan.service.api.gcm.model.AlertsWrapperDto
import com.valrevan.service.api.gcm.model.DenyJointApplicationDto
import com.valrevan.service.api.gcm.model.notificationsettingsv2.AccountRulesContainerDto
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.MfaDecliningDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsWrapperDto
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
import com.valrevan.service.api.mfa.model.payment.MfaNppActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaUcdActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaViewCardCredentialsConfirmWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsWrapperDto
import com.valrevan.service.api.payment.model.AccountPreferencesResponseDto
import com.valrevan.service.api.payment.model.PaymentRequestDto
import com.valrevan.service.api.payment.model.PaymentResponseWrapperDto
import com.valrevan.service.api.transaction.model.DeleteAttachmentDtoWrapper
import com.valrevan.service.api.transaction.model.DeleteTagsRequestDto
import com.valrevan.service.api.transaction.model.TagsDto
import com.valrevan.service.api.trip.model.TripDto
import com.valrevan.service.api.user.model.profile.AddressDto
import io.reactivex.Observable
import io.reactivex.Single
import app.mock.MockAssetLoader
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The [ChannelServicesAPI] mock implementation.
 */
class MockChannelApi(private val mockAssetManager: MockAssetLoader) : ChannelServicesAPI {
    /**
     * Like most methods in this class, this ignores every argument and always answers with the
     * same fixture, whatever the activity, PQQ or flow step.
     */
    override fun confirmMfaUcd(
        activityId: String?,
        dto: MfaConfirmationDto?,
        pqq: String?,
        userFlowStep: String?
    ): Single<MfaUcdActivityConfirmedWrapperDto> =
        mockAssetManager.mockAsSingle(MfaUcdActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmUcd", null, null)

    override fun confirmMfaViewCardCredentials(
        activityId: String?,
        dto: MfaConfirmationDto?,
        pqq: String?,
        userFlowStep: String?
    ): Single<MfaViewCardCredentialsConfirmWrapperDto> =
        mockAssetManager.mockAsSingle(MfaViewCardCredentialsConfirmWrapperDto::class.java, "ChannelApi/mfaConfirmCardInAppCredentials", null, null)

    override fun confirmMfaVrrSubmitAuthorise(
        activityId: String?,
        dto: MfaConfirmationDto?,
        pqq: String?,
        userFlowStep: String?
    ): Single<MfaVrrSubmitActivityDetailsWrapperDto> =
        mockAssetManager.mockAsSingle(MfaVrrSubmitActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmVrrSubmit", null, null)

    override fun confirmNppCreation(
        activityId: String?,
        dto: MfaConfirmationDto?,
        pqq: String?,
        userFlowStep: String?
    ): Single<MfaNppActivityConfirmedWrapperDto> =
        mockAssetManager.mockAsSingle(MfaNppActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmNpp", null, null)

    override fun confirmVerifyDevice(
        activityId: String?,
        dto: MfaConfirmationDto?,
        pqq: String?,
        userFlowStep: String?
    ): Single<MfaVerifyDeviceActivityDetailsWrapperDto> =
        mockAssetManager.mockAsSingle(MfaVerifyDeviceActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmVerifyDevice", null, null)

    override fun confirmVerifyDeviceV3(
        activityId: String?,
        dto: MfaConfirmationDto?,
        pqq: String?,
        userFlowStep: String?
    ): Single<MfaVerifyDeviceV3ActivityDetailsWrapperDto> =
        mockAssetManager.mockAsSingle(MfaVerifyDeviceV3ActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmVerifyDeviceV3", null, null)

    /**
     * No payload is read for a Completable, so the trip in dto is never checked and the call
     * always completes the same way.
     */
    override fun createTrip(dto: TripDto) =
        mockAssetManager.mockAsCompletable("ChannelApi/tripCreate")

    /**
     * This is the generic decline. Each of the Bb-specific declines below has its own wrapper type
     * and asset.
     */
    override fun declineMfa(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaAnyActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaDecline", null, null)

    /**
     * The mockChannelApi lookups take an asset name without the ChannelApi/ prefix, plus a
     * scenario name as a separate argument.
     */
    override fun declineMfaBbBankCheque(activityId: String, decline: MfaDecliningDto) =
        mockAssetManager.mockChannelApi(MfaBbBankChequeWrapper::class.java, "authPaymentDtt", "dtt_decline")

    override fun declineMfaBbBulkApproval(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockChannelApi(MfaBbBulkApprovalWrapper::class.java, "authBbBulkApprovalDecline", "default")

    override fun declineMfaBbBulkBPay(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaBbBulkBPayWrapper::class.java, "ChannelApi/mfaDeclineBBBulkBPay", null, null)

    override fun declineMfaBbCloseAccount(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockChannelApi(MfaBbCloseAccountWrapper::class.java, "authBbCloseAccountDecline", "default")

    override fun declineMfaBbDttPayment(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockChannelApi(MfaBbDttPaymentWrapper::class.java, "authPaymentDtt", "dtt_decline")

    override fun declineMfaBbFilePayment(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaBbFilePaymentWrapper::class.java, "ChannelApi/mfaDeclineBBAbaFile", null, null)

    override fun declineMfaBbGroupPayment(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaBbGroupPaymentWrapper::class.java, "ChannelApi/mfaDeclineBBGroup", null, null)

    override fun declineMfaBbIttPayment(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaBbIttPaymentWrapper::class.java, "ChannelApi/mfaDeclineBBGroup", null, null)

    override fun declineMfaBbOpenAccount(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockChannelApi(MfaBbOpenAccountWrapper::class.java, "authBbOpenAccountDecline", "default")

    /**
     * Only the wrapper type is fixed here. The choice of asset is left to declineMfaBBAction.
     */
    override fun declineMfaBbSinglePayment(activityId: String?, dto: MfaDecliningDto?) =
        declineMfaBBAction(MfaBbSinglePaymentWrapper::class.java)

    override fun declineMfaBbTdPartialWithdrawal(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockChannelApi(MfaBbTdPartialWithdrawalWrapper::class.java, "authBbTdPartialWithdrawalDecline", "default")

    override fun declineMfaPaymentMandateAuthorise(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaPayToAuthoriseActivityDetailsWrapperDto::class.java, "ChannelApi/mfaDeclinePaymentMandate", null, null)

    /**
     * These annotations repeat the interface. This class is called directly rather than through
     * Retrofit, so the annotations change nothing here and all three values are ignored.
     */
    override fun deleteAttachment(
        @Path("documentId") attachmentId: String,
        @Query("id") transactionId: String,
        @Query("token") accountToken: String
    ) =
        mockAssetManager.mockAsSingle(DeleteAttachmentDtoWrapper::class.java, "ChannelApi/deleteAttachment", null, null)

    /**
     * Shares the ChannelApi/deleteDevice asset with deleteDeviceWithMfa, which parses it as
     * DeactivateDevicesResponseDto. Changing that asset affects both calls.
     */
    override fun deleteDevice(installIds: DeactivateDevicesRequestDto) =
        mockAssetManager.mockAsCompletable("ChannelApi/deleteDevice")

    override fun deleteDeviceWithMfa(activityId: String?, deviceId: String?, installIds: DeactivateDevicesRequestDto?) =
        mockAssetManager.mockAsSingle(DeactivateDevicesResponseDto::class.java, "ChannelApi/deleteDevice", null, null)

    /**
     * Reads the same asset as deleteAttachment, but converts it with toObservable() instead of
     * returning a Single.
     */
    override fun deletePaymentAttachment(id: String?, token: String?) =
        mockAssetManager.mock(DeleteAttachmentDtoWrapper::class.java, "ChannelApi/deleteAttachment").toObservable()

    override fun deleteRegisterGcm(@Path("deviceId") deviceId: String) =
        mockAssetManager.mockAsCompletable("ChannelApi/DeregisterGcm")

    override fun deleteTags(tags: DeleteTagsRequestDto) =
        mockAssetManager.mockAsCompletable("ChannelApi/deleteTags")

    override fun denyApplication(applicationId: String?, data: DenyJointApplicationDto) =
        mockAssetManager.mockAsSingle(DeclinationDto::class.java, "ChannelApi/denyApplication", null, null)

    /**
     * Reuses the createPayment fixture, so an edit returns the same response as a create. The
     * headers and the request body are not read.
     */
    override fun editPaymentRequest(@Header("ch-device-info") rsaToken: String,
                                    @Header("mgl-mbcs-id") fingerPrint: String?,
                                    @Path("id") paymentRequestId: String,
                                    @Body paymentRequest: PaymentRequestDto):
        Single<PaymentResponseWrapperDto> =
            mockAssetManager.mockAsSingle(PaymentResponseWrapperDto::class.java, "ChannelApi/createPayment", null, null)

    override fun generateCardProvisioningContent(dto: CardProvisioningInputDto?) =
        mockAssetManager.mockAsSingle(CardProvisioningOutputWrapperDto::class.java, "ChannelApi/postGenerateInAppProvisioningData", null, null)

    /**
     * Observable.error does not throw here. The failure reaches callers through onError only when
     * they subscribe.
     */
    override fun generateMonthlyStatement(@QueryMap options: Map<String, Any?>): Observable<ResponseBody> {
        // incomplete in the mock api
        return Observable.error(Throwable("Not implemented yet"))
    }

    /**
     * Only this one id is forwarded to the loader. Any other id is loaded with null, so every
     * other account gets one shared response. For example, "WASD00001" is passed on, while "X1"
     * and "X2" both load the default.
     */
    override fun getAccount(@Path("id") id: String, @Query("embed") embed: List<String>): Single<AccountDtoWrapper> {
        return if (id == "WASD00001")
            mockAssetManager.mockAsSingle(AccountDtoWrapper::class.java, "ChannelApi/getAccount", "WASD00001", null)
        else
            mockAssetManager.mockAsSingle(AccountDtoWrapper::class.java, "ChannelApi/getAccount", null, null)
    }

    /**
     * The list is ignored, so null, empty and multi-id requests all get the same quick-view
     * positions.
     */
    override fun getAccountBalance(accountIds: List<String>?): Single<AccountPositionDtoWrapper> =
        mockAssetManager.mockAsSingle(AccountPositionDtoWrapper::class.java, "ChannelApi/getAccountPositionQuickView", null, null)

    /**
     * The GraphQL query is not inspected. Category rules and plain account rules each come from
     * their own asset under the "default" scenario.
     */
    override fun getAccountCategoryRules(getAccountCategoryRulesQuery: GraphQLQueryDto) =
        mockAssetManager.mockChannelApi(AccountRulesContainerDto::class.java, "getAccountCategoryRules", "default")

    /**
     * The scenario is fixed, so every resourceId sees a pending pre-approval from another account
     * owner. Showing a different disclosure state means changing this string.
     */
    override fun getAccountCdrDisclosure(resourceId: String) = mockAssetManager.mockChannelApi(
        AccountCdrDisclosureWrapperDto::class.java, "getAccountCdrDisclosure",
        "pre_approval_other_acct_owner_pending"
    )

    override fun getAccountCloseEligibility(resourceId: String) =
        mockAssetManager.mockAsSingle(AccountClosureEligibilityResponseDto::class.java, "ChannelApi/getAccountCloseEligibility", null, null)

    /**
     * The suffix is fixed, so every resource is reported with the ineligible single-savings case.
     * The V1 call below loads with null and so gets a different fixture.
     */
    override fun getAccountCloseEligibilityV2(resourceId: String) =
        mockAssetManager.mockAsSingle(
            AccountClosureEligibilityResponse::class.java, "ChannelApi/getAccountCloseEligibilityV2",
            "_ineligible_orphan_single_savings", null
        )

    override fun getAccountCollateral(resourceId: String) =
        mockAssetManager.mockAsSingle(AccountCollateral::class.java, "ChannelApi/getCollateral", null, null)

    override fun getAccountInterestBalance(accountIds: List<String>?) =
        mockAssetManager.mockAsSingle(InterestBalanceDtoListWrapper::class.java, "ChannelApi/getAccountInterestBalance", null, null)

    override fun getAccountInterestRates(accountIds: List<String>?) =
        mockAssetManager.mockAsSingle(InterestRateDtoListWrapper::class.java, "ChannelApi/getAccountInterestRates", null, null)

    override fun getAccountPreferences(accountId: String, options: Map<String, String>) =
        mockAssetManager.mock(AccountPreferencesResponseDto::class.java, "ChannelApi/mock/ChannelApi/getAccountPreferences")

    override fun getAccountRepayments(accountIds: List<String>?) =
        mockAssetManager.mockAsSingle(RepaymentsDtoListWrapper::class.java, "ChannelApi/getAccountRepayments", null, null)

    override fun getAccountRules(getAccountRulesQuery: GraphQLQueryDto) =
        mockAssetManager.mockChannelApi(AccountRulesContainerDto::class.java, "getAccountRules", "default")

    override fun getAccountSummary(accountId: String?): Single<AccountSummariesDto> =
        mockAssetManager.mockAsSingle(AccountSummariesDto::class.java, "ChannelApi/getAccountSummary", null, null)

    /**
     * The embed and product-type filters are ignored, and the whole fixture list is returned.
     */
    override fun getAccounts(@Query("embed") embed: List<String>, @Query("product-type") types: List<String>) =
        mockAssetManager.mock(AccountDtoListWrapper::class.java, "ChannelApi/getAccounts").toObservable()

    /**
     * Structure, exclude and type filters are ignored, so callers always get the complete fixture.
     */
    override fun getAccountsAndFacilities(@Query("embed") embed: List<String>,
                                          @Query("product-type") types: List<String>,
                                          @Query("structure") structure: String,
                                          @Query("exclude") exclude: List<String>): Single<AccountListAndFacilityListDtoWrapper> {
        return mockAssetManager.mockAsSingle(AccountListAndFacilityListDtoWrapper::class.java, "ChannelApi/getAccountsAndFacilities", null, null)
    }

    override fun getAccountsByStatus(@Query("status") status: List<String>): Single<AccountApplicationListDtoWrapper> =
        mockAssetManager.mockAsSingle(AccountApplicationListDtoWrapper::class.java, "ChannelApi/getAccountsByStatus", null, null)

    /**
     * The status is ignored, so any status returns the same summaries.
     */
    override fun getAccountsWithLimitedSummary(status: String) =
        mockAssetManager.mock(AccountsWithLimitedSummaryResponseDto::class.java, "ChannelApi/getAccountsWithLimitedSummary")

    override fun getAdditionalCardHolders(@Path("accountId") accountId: String) =
        mockAssetManager.mockAsSingle(CardHolderDtoListWrapper::class.java, "ChannelApi/getAdditionalCardHolder", null, null)

    override fun getAddressDetails(@Query("MonikerId") monikerid: String): Single<AddressDto> =
        mockAssetManager.mockAsSingle(AddressDto::class.java, "ChannelApi/getAddressDetails", null, null)

    override fun getAlertCount(): Single<AlertCountWrapperDto> =
        mockAssetManager.mockAsSingle(AlertCountWrapperDto::class.java, "ChannelApi/getAlertCount", null, null)

    /**
     * Only the last character of categories is passed on, so "a,b" forwards "b" and "12" forwards
     * "2". A null categories passes null.
     */
    override fun getAlerts(categories: String?): Single<AlertsWrapperDto> =
        mockAssetManager.mockAsSingle(
            AlertsWrapperDto::class.java,
            "ChannelApi/getAlerts",
            categories?.let { it[it.length - 1].toString() },
            null
        ).map {
            it
        }

    override fun getAllTags(): Single<TagsDto> =
        mockAssetManager.mockAsSingle(TagsDto::class.java, "ChannelApi/getAllTags", null, null)

    override fun getAnnouncements() =
        mockAssetManager.mockAsSingle(AnnouncementsWrapper::class.java, "ChannelApi/getAnnouncements", null, null)

    /**
     * Always served under the "default" scenario, whatever activityId is given.
     */
    override fun getAoAmendAnnualPensionDetails(activityId: String?) =
        mockAssetManager.mockChannelApi(MfaAoAmendAnnualPensionDetailsWrapperDto::class.java, "mfaAoAmendAnnualPensionDetails", "default")

}
