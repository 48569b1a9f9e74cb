/*
 * Implements ChannelServicesAPI by passing each call to the api object that the ApiProvider base
 * class exposes. It also gives that base class createApi, which builds the Retrofit service.
 * createApi reads the channel endpoint from the environment and builds an OkHttp client from the
 * stored timeout, SSL flag, retry flag and three interceptors. It decodes JSON with a Gson
 * instance that has MultiOptionalTypeAdapterFactory registered, and adapts every call through
 * RxJavaAdapterErrorConverterFactory using errorConverter and httpStatusTracker. Only createApi
 * reads the stored fields; the forwarding methods use none of them, and callers get back the
 * RxJava Single, Completable or Observable that api returns for each endpoint.
 */
package app.channel

import analytics2.AnalyticsTracker
import app.environment.AppEnvironment
import app.featureflag.UseSslProvider
import app.network.ClientIdInterceptor
import app.network.NoOpAuthenticator
import app.network.SessionHeaderInterceptor
import app.provider.Serializer
import app.service.converter.MfaErrorConverter
import com.valrevan.service.api.ChannelServicesAPI
import com.valrevan.service.api.account.model.DirectDebitDto
import com.valrevan.service.api.account.model.JointAccountApprovalDto
import com.valrevan.service.api.androidpay.model.AndroidPayTokenDto
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.card.model.ActivateCardV2ResponseDtoWrapper
import com.valrevan.service.api.card.model.ActivateDto
import com.valrevan.service.api.card.model.ActivateWrapper
import com.valrevan.service.api.card.model.LockCardDto
import com.valrevan.service.api.cdr.model.CdrChangeSecondaryUserPermissionWrapperDto
import com.valrevan.service.api.cdr.model.CdrUpdateSecondaryUserPermissionRequest
import com.valrevan.service.api.gcm.model.ApproveJointApplicationDto
import com.valrevan.service.api.marketplace.model.ArchiveRequestDto
import com.valrevan.service.api.mfa.model.MfaCancelDto
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.card.MfaCardActivateV2ActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaAnyActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaBbBankChequeWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkApprovalWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbCloseAccountWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbDttPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbIttPaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbOpenAccountWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbPayeeUpdateWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentWrapper
import com.valrevan.service.api.mfa.model.payment.MfaBbTdPartialWithdrawalWrapper
import com.valrevan.service.api.mfa.model.payment.MfaCardActivateActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaChangePasswordActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaDeregisterDeviceActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaForgotPasswordActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaBrowserRegisterActivityDetailsWrapperDto
import com.valrevan.service.api.network.HttpStatusTracker
import com.valrevan.service.api.npp.model.PayIdAvailabilityListResponseDtoWrapper
import com.valrevan.service.api.npp.model.PayIdAvailabilityListResponsetDtoWrapper
import com.valrevan.service.api.twofa.model.VerifyDeviceRequestDto
import com.valrevan.service.api.twofa.model.VerifyDeviceResponseDtoWrapper
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import com.valrevan.service.api.account.model.DeclinationDto
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesResponseDto
import com.valrevan.service.api.gcm.model.DenyJointApplicationDto
import com.valrevan.service.api.mfa.model.MfaDecliningDto
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountConfirmWrapperDto
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.esi.MfaEsiWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaCardSetPinActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaEgiftCardActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaNppActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaUcdActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaViewCardCredentialsConfirmWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaSecurityPreferenceUpdateActivityDetailsWrapperDto
import com.valrevan.service.api.transaction.model.DeleteAttachmentDtoWrapper
import com.valrevan.service.api.transaction.model.DeleteTagsRequestDto
import com.valrevan.service.api.trip.model.TripDto
import io.reactivex.Observable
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
import com.valrevan.service.api.offers.model.EligibleJointAccountHoldersDto
import com.valrevan.service.api.payment.model.DailyLimitWrapperDto
import com.valrevan.service.api.securitysettings.model.LoginHistoryDetailsListDtoWrapper
import com.valrevan.service.api.transaction.model.CategoryDtoListWrapper
import com.valrevan.service.api.transaction.model.MerchantDetailsDtoWrapper
import com.valrevan.service.api.transaction.model.WealthTransactionsListDtoWrapper
import com.valrevan.service.api.wealth.model.CorporateActionsDtoWrapper
import com.valrevan.service.api.wealth.model.superannuation.MarketLastUpdatedDtoWrapper
import okhttp3.ResponseBody
import com.valrevan.service.api.gcm.model.NotificationListDtoWrapper
import com.valrevan.service.api.gcm.model.NotificationRulesDtoWrapper
import com.valrevan.service.api.mfa.model.MfaPendingActionsWrapperDto
import com.valrevan.service.api.mfa.model.MfaViewCardCredentialsActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountWrapperDto
import com.valrevan.service.api.mfa.model.card.MfaCardActivateV2ActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.cdr.MfaCdrLoginActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaCardActivateActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaCardSetPinActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaChangePasswordActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaEgiftCardActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaForgotPasswordActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaUcdActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationDetailsWrapperDto
import com.valrevan.service.api.npp.model.NppAccountsListDtoWrapper
import com.valrevan.service.api.npp.model.PayIdListDtoWrapper
import com.valrevan.service.api.npp.model.PayIdNamesDtoWrapper
import com.valrevan.service.api.payee.model.PayeeDtoListWrapper
import com.valrevan.service.api.payment.model.TimingPaymentRequestDto
import com.valrevan.service.api.payment.model.TimingPaymentResultWrapperDto
import com.valrevan.service.api.permission.model.PaymentPermissionDtoListWrapper
import com.valrevan.service.api.transaction.model.TransactionPayeeDetailsDtoWrapper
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
import javax.inject.Inject
import au.com.valrevan.utils.gsonadapter.MultiOptionalTypeAdapterFactory
import com.google.gson.GsonBuilder
import com.valrevan.service.api.account.model.AccountApplicationDto
import com.valrevan.service.api.account.model.CloseAccountDto
import com.valrevan.service.api.account.model.CloseAccountRequestDto
import com.valrevan.service.api.account.model.CloseAccountResponse
import com.valrevan.service.api.account.model.ConsentDto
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
import com.valrevan.service.api.offers.model.OpenProductOfferRequestDto
import com.valrevan.service.api.offers.model.OpenProductOfferResponseDto
import com.valrevan.service.api.payee.model.PayeeDto
import com.valrevan.service.api.payee.model.PayeeDtoWrapper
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
import com.valrevan.service.api.wealth.model.statements.WealthStatementsDto
import com.valrevan.service.api.wealth.model.superannuation.WealthDetailsSuperDtoWrapper
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import com.valrevan.service.api.account.model.AccountNickNameDto
import com.valrevan.service.api.account.model.UpdateTaxDetailsRequestDto
import com.valrevan.service.api.account.model.UpdateTaxDetailsResponseDto
import com.valrevan.service.api.account.model.UpdateTermDepositMaturityFormDto
import com.valrevan.service.api.card.model.PinDto
import com.valrevan.service.api.card.model.PinWrapper
import com.valrevan.service.api.card.model.UnlockCardDto
import com.valrevan.service.api.cdr.model.CdrDisclosureOption
import com.valrevan.service.api.cdr.model.CdrRevokeAccountConsentRequestDto
import com.valrevan.service.api.consents.model.UpdateConsentResourcesRequest
import com.valrevan.service.api.consents.model.UpdateConsentWrapperDto
import com.valrevan.service.api.emailreceipt.EmailServiceDto
import com.valrevan.service.api.feedback.model.MedalliaFeedbackDto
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
import com.valrevan.service.api.transaction.model.InternalPaymentFlagDto
import com.valrevan.service.api.transaction.model.NoteDto
import com.valrevan.service.api.transaction.model.NoteDtoWrapper
import com.valrevan.service.api.transaction.model.SyncTransactionDto
import com.valrevan.service.api.user.model.AmlVerificationDto
import com.valrevan.service.api.user.model.UpdatePhoneNumberDto
import com.valrevan.service.api.user.model.profile.KycAttributesDto
import com.valrevan.service.api.user.model.profile.UpdateAddressesDto
import com.valrevan.service.api.user.model.profile.UpdateEmailDto


/**
 * sslModel, uiScheduler and analytics go to the ApiProvider constructor, and most other parameters
 * are copied into private fields for createApi. Because the class both extends the provider and
 * implements ChannelServicesAPI, an instance can be passed wherever the interface is expected. The
 * suppression turns off the TooManyFunctions lint rule, which the long list of overrides would
 * otherwise trigger.
 */
@Suppress("TooManyFunctions")
class ChannelServicesClient(
    environment: AppEnvironment,
    timeoutInSecond: Long,
    requestInterceptor: SessionHeaderInterceptor,
    serializer: Serializer,
    errorConverter: MfaErrorConverter,
    sslModel: UseSslProvider,
    enableRetryPolicy: Boolean,
    networkActivitiesInterceptor: NetworkActivityInterceptor,
    commonServiceInterceptor: ClientIdInterceptor,
    httpStatusTracker: HttpStatusTracker,
    noOpAuthenticator: NoOpAuthenticator?,
    uiScheduler: Scheduler,
    analytics: AnalyticsTracker
) : ApiProvider<ChannelServicesAPI>(sslModel, uiScheduler, analytics), ChannelServicesAPI {

    /**
     * Only createApi reads this, to get channelApiEndpoint, so the base URL is whatever the
     * environment reports when createApi runs, not when the client is constructed.
     */
    private val environment: AppEnvironment = environment
    /**
     * Passed unchanged as the second buildClient argument. No unit conversion happens in this
     * class, so the value must already be in the unit buildClient expects.
     */
    private val timeoutInSecond: Long = timeoutInSecond
    private val serializer: Serializer = serializer
    /**
     * Handed to RxJavaAdapterErrorConverterFactory together with httpStatusTracker, so it applies
     * at the call-adapter layer for every endpoint of the built service rather than method by
     * method.
     */
    private val errorConverter: MfaErrorConverter = errorConverter
    /**
     * Holds the constructor parameter commonServiceInterceptor under a different name. Its only
     * use is as the last buildClient argument, after requestInterceptor and delegate.
     */
    private val serviceTokenInterceptor: ClientIdInterceptor = commonServiceInterceptor
    /**
     * The sixth of the eight buildClient arguments; createApi is the only place that reads it.
     */
    private val requestInterceptor: SessionHeaderInterceptor = requestInterceptor
    /**
     * Kept here as well as being passed to ApiProvider. createApi calls isUseSsl() each time it
     * builds a client, so a change to the flag reaches only clients built after that change.
     */
    private val sslModel: UseSslProvider = sslModel
    /**
     * Renamed from enableRetryPolicy and passed as the fourth buildClient argument; nothing else
     * in this class reads it.
     */
    private val enableRetry: Boolean = enableRetryPolicy
    /**
     * Holds the NetworkActivityInterceptor. Despite its name it has nothing to do with the api
     * object the overrides call; its only use is as the seventh buildClient argument.
     */
    private val delegate = networkActivitiesInterceptor
    /**
     * The second argument to RxJavaAdapterErrorConverterFactory.create, next to errorConverter;
     * createApi is its only reader.
     */
    private val httpStatusTracker = httpStatusTracker

    /**
     * Every method in this class asks api for the API at call time and returns its Single or
     * Completable as is. No scheduling, retry or error mapping is added here, so subscribers get
     * whatever the returned stream carries, including its errors.
     */
    override fun activateCardV2WithMfa(
        activityId: String?,
        bcSessionId: String?,
        requestDto: ActivateCardV2RequestDto?
    ): Single<ActivateCardV2ResponseDtoWrapper> {
        // The order here is activityId, bcSessionId, requestDto, not the confirm-method order of
        // activityId, body, rsaToken, bcSessionId. Both ids are String?, so swapping them compiles
        // without error; keep them aligned with the interface.
        return api.activateCardV2WithMfa(activityId, bcSessionId, requestDto)
    }

    override fun activateAndroidPayTokens(androidPayTokenDto: AndroidPayTokenDto?): Completable {
        // A null androidPayTokenDto is forwarded, not rejected. The Completable only signals
        // completion or an error, so no token data comes back from this call.
        return api.activateAndroidPayTokens(androidPayTokenDto)
    }

    override fun activateCardWithMfa(
        rsaToken: String?,
        bcSessionId: String?,
        activate: ActivateDto
    ): Single<ActivateWrapper> {
        // The V1 path takes an rsaToken and a non-null ActivateDto, while activateCardV2WithMfa
        // takes an activityId and a nullable request. The two paths also return different wrapper
        // types, so a caller cannot switch between them just by renaming the call.
        return api.activateCardWithMfa(rsaToken, bcSessionId, activate)
    }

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
        // Nine of these twelve arguments are String or String?, so putting two of them in the
        // wrong slots still compiles. For example, passing maxAmt in the minAmt position sends
        // reversed bounds with no error, so the order must match the interface exactly.
        // searchCount and toSearchCount are non-null Ints passed as given, with no check that one
        // is below the other.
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

    override fun approvePendingApplication(
        id: String,
        details: ApproveJointApplicationDto
    ): Single<JointAccountApprovalDto> {
        // Both arguments are non-null. Approval yields a JointAccountApprovalDto, while
        // denyApplication, which takes the same kind of String id, yields a DeclinationDto, so the
        // two outcomes are handled as different types.
        return api.approvePendingApplication(id, details)
    }

    override fun archiveCard(archiveRequestDto: ArchiveRequestDto, accountId: String?): Completable {
        // Unlike most calls here, the body comes first and accountId second. accountId may be null
        // and is forwarded as is.
        return api.archiveCard(archiveRequestDto, accountId)
    }

    override fun blockCard(cardId: String?, lockCard: LockCardDto?): Completable {
        // Mirrors unBlockCard: both take a nullable cardId and a nullable body and return
        // Completable, so a caller learns only that the call completed or failed, not the card's
        // new state.
        return api.blockCard(cardId, lockCard)
    }

    override fun cancelMfa(activityId: String, dto: MfaCancelDto): Completable {
        // Both arguments are non-null. The Completable carries no activity state, so a caller that
        // needs the status afterwards has to request it, for example with getMfaActivityStatus.
        return api.cancelMfa(activityId, dto)
    }

    override fun cancelPendingApplication(id: String, forceOffboard: Boolean, cancelReason: String?): Single<AccountApplicationDto> {
        // forceOffboard is a plain Boolean and always has a value; only cancelReason may be null.
        // The result is an AccountApplicationDto rather than a Completable, so the cancelled
        // application comes back in the response.
        return api.cancelPendingApplication(id, forceOffboard, cancelReason)
    }

    override fun challengeMfaDeviceVerification(
        activityId: String?,
        bcSessionId: String?,
        verifyDeviceRequestDto: VerifyDeviceRequestDto
    ): Single<VerifyDeviceResponseDtoWrapper> {
        // verifyDeviceRequestDto must be non-null, while both ids may be null. The id order
        // matches activateCardV2WithMfa, with activityId before bcSessionId.
        return api.challengeMfaDeviceVerification(activityId, bcSessionId, verifyDeviceRequestDto)
    }

    override fun changeDirectDebits(directDebitDto: DirectDebitDto?): Completable {
        // A null DirectDebitDto is passed straight through. Success is only a completion signal,
        // with no body.
        return api.changeDirectDebits(directDebitDto)
    }

    override fun changeSecondaryUserPermission(
        resourceId: String,
        cdrUpdateSecondaryUserPermissionRequest: CdrUpdateSecondaryUserPermissionRequest
    ): Single<CdrChangeSecondaryUserPermissionWrapperDto> {
        // Returns a CdrChangeSecondaryUserPermissionWrapperDto rather than a Completable, so a
        // successful call carries a body. Both resourceId and the request are non-null.
        return api.changeSecondaryUserPermission(resourceId, cdrUpdateSecondaryUserPermissionRequest)
    }

    override fun checkPayIdListAvailabilities(dto: PayIdAvailabilityListResponseDtoWrapper): Single<PayIdAvailabilityListResponsetDtoWrapper> {
        // The request type is PayIdAvailabilityListResponseDtoWrapper and the result type is
        // PayIdAvailabilityListResponsetDtoWrapper. The names differ by one letter, so check the
        // imports when editing this signature.
        return api.checkPayIdListAvailabilities(dto)
    }

    override fun confirmChangePassword(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaChangePasswordActivityConfirmedWrapperDto> {
        // The confirm methods share the argument order activityId, confirmation body, rsaToken,
        // bcSessionId. rsaToken and bcSessionId are both String?, so swapping them compiles
        // without warning; every forwarding call must keep this order.
        return api.confirmChangePassword(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmDeregisterDevice(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaDeregisterDeviceActivityDetailsWrapperDto> {
        // The result type is MfaDeregisterDeviceActivityDetailsWrapperDto, the same type
        // getMfaDeregisterDevice returns. The confirmed activity therefore arrives in the same
        // shape as the details fetched before confirming.
        return api.confirmDeregisterDevice(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmForgotPassword(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaForgotPasswordActivityConfirmedWrapperDto> {
        // Confirming yields MfaForgotPasswordActivityConfirmedWrapperDto, a different type from
        // the details wrapper that getMfaForgotPasswordDetails returns, so the two responses are
        // parsed into separate models.
        return api.confirmForgotPassword(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfEditPayee(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbPayeeUpdateWrapper> {
        // The method is named confirmMfEditPayee, without the second a. It returns
        // MfaBbPayeeUpdateWrapper, the same type as confirmMfaAddPayee, so the result type alone
        // does not show whether a payee was added or edited.
        return api.confirmMfEditPayee(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfa(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaAnyActivityConfirmedWrapperDto> {
        // The generic confirm returns MfaAnyActivityConfirmedWrapperDto, the same type declineMfa
        // returns, so one handler can process either outcome of an activity.
        return api.confirmMfa(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfa3dsPaymentVerificationAuthorise(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {
        // Returns the details wrapper Mfa3dsPaymentVerificationActivityDetailsWrapperDto, the same
        // type getMfa3dsPaymentVerificationDetails returns, rather than a separate confirmed type.
        return api.confirmMfa3dsPaymentVerificationAuthorise(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaAccountOpening(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaAccountOpeningActivityDetailsWrapperDto> {
        // Shares MfaAccountOpeningActivityDetailsWrapperDto with getMfaAccountOpeningDetails, so
        // details and confirmation are read with one model.
        return api.confirmMfaAccountOpening(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaAddPayee(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbPayeeUpdateWrapper> {
        // MfaBbPayeeUpdateWrapper is also the result of confirmMfEditPayee, getMfaAddPayee and
        // getMfaEditPayee, so any change to that model touches all four calls.
        return api.confirmMfaAddPayee(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaApplicationSubmitting(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaApplicationSubmittingActivityDetailsWrapperDto> {
        // Shares MfaApplicationSubmittingActivityDetailsWrapperDto with
        // getMfaApplicationSubmittingDetails, so fetching details and confirming produce the same
        // type.
        return api.confirmMfaApplicationSubmitting(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbBankCheque(
        activityId: String,
        confirmation: MfaConfirmationDto,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbBankChequeWrapper> {
        // Unlike the other Bb confirm methods, activityId and confirmation are non-null here.
        // getMfaBbBankCheque and declineMfaBbBankCheque also require a non-null activityId, so no
        // bank-cheque call accepts a null id from Kotlin.
        return api.confirmMfaBbBankCheque(activityId, confirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbBulkApproval(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbBulkApprovalWrapper> {
        // From here to confirmMfaBbTdPartialWithdrawal, each Bb confirm returns the same wrapper
        // type as its getMfaBb getter and its declineMfaBb counterpart, so one model covers
        // details, confirmation and decline for each of these activities.
        return api.confirmMfaBbBulkApproval(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbBulkBPay(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbBulkBPayWrapper> {
        return api.confirmMfaBbBulkBPay(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbCloseAccount(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbCloseAccountWrapper> {
        // The Bb close-account confirm returns MfaBbCloseAccountWrapper, a type unrelated to the
        // MfaCloseAccountConfirmWrapperDto of confirmMfaCloseAccount. Choose between them by flow,
        // because their results cannot be swapped.
        return api.confirmMfaBbCloseAccount(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbDttPayment(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbDttPaymentWrapper> {
        return api.confirmMfaBbDttPayment(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbFilePayment(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbFilePaymentWrapper> {
        return api.confirmMfaBbFilePayment(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbGroupPayment(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbGroupPaymentWrapper> {
        return api.confirmMfaBbGroupPayment(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbIttPayment(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbIttPaymentWrapper> {
        return api.confirmMfaBbIttPayment(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbOpenAccount(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbOpenAccountWrapper> {
        return api.confirmMfaBbOpenAccount(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbSinglePayment(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbSinglePaymentWrapper> {
        return api.confirmMfaBbSinglePayment(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBbTdPartialWithdrawal(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBbTdPartialWithdrawalWrapper> {
        return api.confirmMfaBbTdPartialWithdrawal(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaBrowserRegister(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaBrowserRegisterActivityDetailsWrapperDto> {
        // Shares MfaBrowserRegisterActivityDetailsWrapperDto with getMfaBrowserRegisterDetails.
        return api.confirmMfaBrowserRegister(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaCardActivation(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaCardActivateActivityConfirmedWrapperDto> {
        // The V1 card activation confirm returns a type from the payment model package.
        // confirmMfaCardActivationV2 returns a type from the card package, so the two results
        // cannot stand in for each other.
        return api.confirmMfaCardActivation(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    override fun confirmMfaCardActivationV2(
        activityId: String?,
        mfaConfirmation: MfaConfirmationDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<MfaCardActivateV2ActivityConfirmedWrapperDto> {
        // The V2 confirmed type comes from the card model package, like the V2 details that
        // getMfaCardActivateV2Details returns.
        return api.confirmMfaCardActivationV2(activityId, mfaConfirmation, rsaToken, bcSessionId)
    }

    /**
     * Every confirm call forwards its four arguments unchanged, nulls included, and returns the
     * API result with no mapping or error handling added here. Any null checks on activityId, dto,
     * rsaToken or bcSessionId happen behind api, not in this class.
     */
    override fun confirmMfaCmaJointApproval(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaCmaJointApprovalActivityDetailsWrapperDto>{
        // api is called on every request and its result is not stored in this class, so each
        // call uses whatever instance the provider returns at that moment.
        val api = api as ChannelServicesAPI
        val response = api.confirmMfaCmaJointApproval(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    override fun confirmMfaEgiftCard(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaEgiftCardActivityConfirmedWrapperDto>{
        val api = api as ChannelServicesAPI
        // Returns MfaEgiftCardActivityConfirmedWrapperDto, which is distinct from the details type
        // that getMfaEgiftCardDetails returns.
        val response = api.confirmMfaEgiftCard(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    /**
     * This confirm takes three arguments and no bcSessionId, so unlike its neighbours it forwards
     * no session id. Its result type is shared with getMfaClientIdentityVerificationDetails.
     */
    override fun confirmMfaClientIdentityVerification(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?): Single<MfaClientIdentityVerificationWrapperDto>{
        val api = api as ChannelServicesAPI
        val response = api.confirmMfaClientIdentityVerification(activityId, dto, rsaToken)
        return response
    }

    /**
     * Returns MfaEsiWrapperDto, the same type getMfaEsiDetails returns. getMfaAoEsi uses a
     * different type, MfaAoEsiWrapperDto, so the two ESI paths do not share a model.
     */
    override fun confirmMfaEsiAuthorise(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaEsiWrapperDto>{
        val api = api as ChannelServicesAPI
        val response = api.confirmMfaEsiAuthorise(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    /**
     * Returns MfaCloseAccountConfirmWrapperDto, while getMfaCloseAccount returns
     * MfaCloseAccountWrapperDto and the Bb path uses MfaBbCloseAccountWrapper. Each of these
     * close-account calls has its own model.
     */
    override fun confirmMfaCloseAccount(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaCloseAccountConfirmWrapperDto>{
        val api = api as ChannelServicesAPI
        val response = api.confirmMfaCloseAccount(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    /**
     * The result, MfaCardSetPinActivityConfirmedWrapperDto, differs from the PinWrapper that
     * setCardPinWithMfa returns. That method takes rsaToken, bcSessionId and a non-null PinDto
     * instead of an activity id.
     */
    override fun confirmMfaCardSetPin(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaCardSetPinActivityConfirmedWrapperDto>{
        val api = api as ChannelServicesAPI
        val response = api.confirmMfaCardSetPin(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    /**
     * Confirmed and details results are separate types here: MfaUcdActivityConfirmedWrapperDto
     * versus the MfaUcdActivityDetailsWrapperDto from getMfaUcd.
     */
    override fun confirmMfaUcd(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaUcdActivityConfirmedWrapperDto>{
        val api = api as ChannelServicesAPI
        val response = api.confirmMfaUcd(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    override fun confirmMfaVrrSubmitAuthorise(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaVrrSubmitActivityDetailsWrapperDto>{
        val api = api as ChannelServicesAPI
        // Shares MfaVrrSubmitActivityDetailsWrapperDto with getMfaVrrSubmitDetails.
        val response = api.confirmMfaVrrSubmitAuthorise(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    override fun confirmMfaPaymentMandateAuthorise(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaPayToAuthoriseActivityDetailsWrapperDto>{
        val api = api as ChannelServicesAPI
        // This confirm, getMfaPaymentMandateAuthoriseDetails and declineMfaPaymentMandateAuthorise
        // all return MfaPayToAuthoriseActivityDetailsWrapperDto. The method names say
        // PaymentMandate while the type says PayTo.
        val response = api.confirmMfaPaymentMandateAuthorise(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    override fun confirmMfaViewCardCredentials(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaViewCardCredentialsConfirmWrapperDto>{
        val api = api as ChannelServicesAPI
        // Returns MfaViewCardCredentialsConfirmWrapperDto. The matching details come from
        // getMfaCardInAppCredentialsDetails, whose name differs even though its type is
        // MfaViewCardCredentialsActivityDetailsWrapperDto.
        val response = api.confirmMfaViewCardCredentials(activityId, dto, rsaToken, bcSessionId)
        return response
    }

    /**
     * activityId and decline are non-null Kotlin types, so a Java caller that passes null gets a
     * NullPointerException before api runs. The nullable overloads below pass null straight
     * through instead.
     */
    override fun declineMfa(activityId: String, decline: MfaDecliningDto): Single<MfaAnyActivityConfirmedWrapperDto> {
        val api = api as ChannelServicesAPI
        return api.declineMfa(activityId, decline)
    }

    /**
     * This call has no cast, yet it compiles, which shows api already exposes the
     * ChannelServicesAPI methods. The casts in the other methods add no new capability.
     */
    override fun createTrip(dto: TripDto): Completable {
        return api.createTrip(dto)
    }

    override fun confirmMfaOffsetAccountOpening(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {
        val api = api as ChannelServicesAPI
        // Shares MfaOffsetAccountOpeningActivityDetailsWrapperDto with
        // getMfaOffsetAccountOpeningDetails.
        return api.confirmMfaOffsetAccountOpening(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmMfaOffsetAccountSubmitting(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
        val api = api as ChannelServicesAPI
        // The result type is named MfaOpeningAccountSubmittingActivityDetailsWrapperDto, although
        // the method says OffsetAccountSubmitting. getMfaOffsetAccountSubmittingDetails returns
        // the same type.
        return api.confirmMfaOffsetAccountSubmitting(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmMfaTermDepositAccountOpening(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {
        val api = api as ChannelServicesAPI
        // Shares MfaTermDepositAccountOpeningActivityDetailsWrapperDto with
        // getMfaTermDepositAccountOpeningDetails.
        return api.confirmMfaTermDepositAccountOpening(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmMfaPayment(activityId: String, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaPaymentActivityDetailsWrapperDto> {
        val api = api as ChannelServicesAPI
        // Only activityId is non-null here; dto, rsaToken and bcSessionId stay nullable.
        // confirmMfaBbBankCheque, by contrast, also requires the confirmation body.
        return api.confirmMfaPayment(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmVerifyDevice(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaVerifyDeviceActivityDetailsWrapperDto> {
        val api = api as ChannelServicesAPI
        // V1 and V3 device verification each have their own details type, shared with
        // getMfaVerifyDeviceDetails and getMfaVerifyDeviceV3Details respectively.
        return api.confirmVerifyDevice(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmVerifyDeviceV3(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaVerifyDeviceV3ActivityDetailsWrapperDto> {
        val api = api as ChannelServicesAPI
        return api.confirmVerifyDeviceV3(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmNppCreation(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaNppActivityConfirmedWrapperDto> {
        val api = api as ChannelServicesAPI
        return api.confirmNppCreation(activityId, dto, rsaToken, bcSessionId)
    }

    override fun confirmMfaSecurityPreferenceUpdate(activityId: String?, dto: MfaConfirmationDto?, rsaToken: String?, bcSessionId: String?): Single<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> {
        val api = api as ChannelServicesAPI
        // Shares MfaSecurityPreferenceUpdateActivityDetailsWrapperDto with
        // getMfaSecurityPreferenceUpdate. setSecurityPreference returns a different type,
        // SecurityPreferenceUpdateDtoWrapper.
        return api.confirmMfaSecurityPreferenceUpdate(activityId, dto, rsaToken, bcSessionId)
    }

    override fun declineMfaBbBankCheque(activityId: String, decline: MfaDecliningDto): Single<MfaBbBankChequeWrapper> {
        val api = api as ChannelServicesAPI
        // The parameter is named decline here and in declineMfa, and dto in the other decline
        // methods, but every one of them takes an MfaDecliningDto.
        return api.declineMfaBbBankCheque(activityId, decline)
    }

    override fun declineMfaBbBulkApproval(activityId: String?, dto: MfaDecliningDto?): Single<MfaBbBulkApprovalWrapper> {
        val api = api as ChannelServicesAPI
        // Each decline method forwards two values, the activity id and an MfaDecliningDto. None of
        // them carries an rsaToken or a session id, unlike the confirm methods.
        return api.declineMfaBbBulkApproval(activityId, dto)
    }

    override fun declineMfaBbBulkBPay(activityId: String?, dto: MfaDecliningDto?): Single<MfaBbBulkBPayWrapper> {
        val api = api as ChannelServicesAPI
        return api.declineMfaBbBulkBPay(activityId, dto)
    }

    override fun declineMfaBbCloseAccount(activityId: String?, dto: MfaDecliningDto?): Single<MfaBbCloseAccountWrapper> {
        val api = api as ChannelServicesAPI
        return api.declineMfaBbCloseAccount(activityId, dto)
    }

    override fun declineMfaBbDttPayment(activityId: String?, dto: MfaDecliningDto?): Single<MfaBbDttPaymentWrapper> {
        val api = api as ChannelServicesAPI
        return api.declineMfaBbDttPayment(activityId, dto)
    }

    override fun declineMfaBbFilePayment(activityId: String?, dto: MfaDecliningDto?): Single<MfaBbFilePaymentWrapper> {
        val api = api as ChannelServicesAPI
        return api.declineMfaBbFilePayment(activityId, dto)
    }

    override fun declineMfaBbGroupPayment(activityId: String?, dto: MfaDecliningDto?): Single<MfaBbGroupPaymentWrapper> {
        val api = api as ChannelServicesAPI
        return api.declineMfaBbGroupPayment(activityId, dto)
    }

    override fun declineMfaBbIttPayment(activityId: String?, dto: MfaDecliningDto?): Single<MfaBbIttPaymentWrapper> {
        val api = api as ChannelServicesAPI
        return api.declineMfaBbIttPayment(activityId, dto)
    }

    override fun declineMfaBbOpenAccount(activityId: String?, dto: MfaDecliningDto?): Single<MfaBbOpenAccountWrapper> {
        val api = api as ChannelServicesAPI
        return api.declineMfaBbOpenAccount(activityId, dto)
    }

    override fun declineMfaBbSinglePayment(activityId: String?, dto: MfaDecliningDto?): Single<MfaBbSinglePaymentWrapper> {
        val api = api as ChannelServicesAPI
        return api.declineMfaBbSinglePayment(activityId, dto)
    }

    override fun declineMfaBbTdPartialWithdrawal(activityId: String?, dto: MfaDecliningDto?): Single<MfaBbTdPartialWithdrawalWrapper> {
        val api = api as ChannelServicesAPI
        return api.declineMfaBbTdPartialWithdrawal(activityId, dto)
    }

    override fun declineMfaPaymentMandateAuthorise(activityId: String?, dto: MfaDecliningDto?): Single<MfaPayToAuthoriseActivityDetailsWrapperDto> {
        val api = api as ChannelServicesAPI
        return api.declineMfaPaymentMandateAuthorise(activityId, dto)
    }

    override fun deleteAttachment(attachmentId: String?, transactionId: String?, accountToken: String?): Single<DeleteAttachmentDtoWrapper> {
        val api = api as ChannelServicesAPI
        // Three nullable Strings in the order attachmentId, transactionId, accountToken. They
        // share one type, so a swap compiles; keep the order in step with the interface.
        return api.deleteAttachment(attachmentId, transactionId, accountToken)
    }

    /**
     * This call carries no activityId or session, in contrast to deleteDeviceWithMfa. It returns
     * Completable, so there is no response body to read.
     */
    override fun deleteDevice(requestDto: DeactivateDevicesRequestDto): Completable {
        // The local shadows the inherited api for the rest of the method with a single read. With
        // no cast, its type is whatever api is declared as.
        val api = api
        return api.deleteDevice(requestDto)
    }

    override fun deleteDeviceWithMfa(activityId: String?, bcSessionId: String?, dto: DeactivateDevicesRequestDto?): Single<DeactivateDevicesResponseDto> {
        val api = api as ChannelServicesAPI
        // Returns DeactivateDevicesResponseDto, so unlike deleteDevice the caller receives a body.
        // Here the request may be null, while deleteDevice requires one.
        return api.deleteDeviceWithMfa(activityId, bcSessionId, dto)
    }

    /**
     * Unlike deleteAttachment, this call takes no transactionId and returns Observable rather than Single.
     */
    override fun deletePaymentAttachment(attachmentId: String?, accountToken: String?): Observable<DeleteAttachmentDtoWrapper> {
        val api = api as ChannelServicesAPI
        return api.deletePaymentAttachment(attachmentId, accountToken)
    }

    override fun deleteRegisterGcm(deviceId: String?): Completable {
        // A null deviceId is forwarded unchanged; the Completable carries no body.
        return api.deleteRegisterGcm(deviceId)
    }

    override fun deleteTags(tags: DeleteTagsRequestDto): Completable {
        // tags is non-null, so the call always carries a DeleteTagsRequestDto; success is a bare
        // completion.
        return api.deleteTags(tags)
    }

    override fun denyApplication(id: String, data: DenyJointApplicationDto): Single<DeclinationDto> {
        val api = api as ChannelServicesAPI
        // Both arguments are non-null. The DeclinationDto result contrasts with the
        // JointAccountApprovalDto from approvePendingApplication.
        return api.denyApplication(id, data)
    }

    /**
     * Three of the four arguments are String?, so id, referenceId and paymentRequestId must stay
     * in this order. The result is the same PaymentResponseWrapperDto that postPaymentRequest
     * returns.
     */
    override fun editPaymentRequest(
        id: String?,
        referenceId: String?,
        paymentRequestId: String?,
        paymentRequest: PaymentRequestDto?
    ): Single<PaymentResponseWrapperDto> = api.editPaymentRequest(id, referenceId, paymentRequestId, paymentRequest)

    override fun generateCardProvisioningContent(cardProvisioningInputDto: CardProvisioningInputDto?): Single<CardProvisioningOutputWrapperDto> =
        api.generateCardProvisioningContent(cardProvisioningInputDto)

    /**
     * The statement arrives as a raw OkHttp ResponseBody inside an Observable, not as a parsed
     * DTO. The subscriber reads the bytes itself and must close the body afterwards, as OkHttp
     * requires.
     */
    override fun generateMonthlyStatement(options: Map<String, Any>?): Observable<ResponseBody> =
        api.generateMonthlyStatement(options)

    /**
     * parameters is a nullable List<String> passed as is. A null list and an empty list reach api
     * as different values, and this class treats neither specially.
     */
    override fun getAccount(id: String?, parameters: List<String>?): Single<AccountDtoWrapper> =
        api.getAccount(id, parameters)

    /**
     * The list must be non-null but may be empty. An empty list is still forwarded; no request is
     * skipped here.
     */
    override fun getAccountBalance(resourceIdList: List<String>): Single<AccountPositionDtoWrapper> =
        api.getAccountBalance(resourceIdList)

    /**
     * The query travels as a GraphQLQueryDto, and the result type AccountRulesContainerDto is the
     * same one getAccountRules returns, so both queries share one response model.
     */
    override fun getAccountCategoryRules(getAccountCategoryRulesQuery: GraphQLQueryDto): Single<AccountRulesContainerDto> =
        api.getAccountCategoryRules(getAccountCategoryRulesQuery)

    override fun getAccountCdrDisclosure(resourceId: String): Single<AccountCdrDisclosureWrapperDto> =
        api.getAccountCdrDisclosure(resourceId)

    /**
     * The three eligibility versions return three different types,
     * AccountClosureEligibilityResponseDto, AccountClosureEligibilityResponse and
     * AccountClosureEligibilityV3Response, and only V3 takes an extra flag.
     */
    override fun getAccountCloseEligibility(resourceId: String): Single<AccountClosureEligibilityResponseDto> =
        api.getAccountCloseEligibility(resourceId)

    override fun getAccountCloseEligibilityV2(resourceId: String): Single<AccountClosureEligibilityResponse> =
        api.getAccountCloseEligibilityV2(resourceId)

    override fun getAccountCloseEligibilityV3(resourceId: String, includePayTo: Boolean): Single<AccountClosureEligibilityV3Response> {
        // includePayTo is a plain Boolean, so it always has a value. postCloseAccountV3 takes the
        // same flag.
        return api.getAccountCloseEligibilityV3(resourceId, includePayTo)
    }

    /**
     * getAccountCollateral takes a non-null resourceId and returns AccountCollateral.
     * getCollateral takes a nullable facilityId and returns CollateralResponseDto, so the two are
     * not interchangeable.
     */
    override fun getAccountCollateral(resourceId: String): Single<AccountCollateral> =
        api.getAccountCollateral(resourceId)

    /**
     * The interest-balance, interest-rate and repayment getters each take a nullable list and
     * forward null unchanged.
     */
    override fun getAccountInterestBalance(resourceIdList: List<String>?): Single<InterestBalanceDtoListWrapper> =
        api.getAccountInterestBalance(resourceIdList)

    override fun getAccountInterestRates(resourceIdList: List<String>?): Single<InterestRateDtoListWrapper> =
        api.getAccountInterestRates(resourceIdList)

    /**
     * Both arguments are non-null. options is a Map<String, String>, unlike the Map<String, Any>
     * that getDailyLimitOfAccount takes.
     */
    override fun getAccountPreferences(
        accountId: String,
        options: Map<String, String>
    ): Single<AccountPreferencesResponseDto> = api.getAccountPreferences(accountId, options)

    override fun getAccountRepayments(resourceIdList: List<String>?): Single<RepaymentsDtoListWrapper> =
        api.getAccountRepayments(resourceIdList)

    override fun getAccountRules(getAccountRulesQuery: GraphQLQueryDto): Single<AccountRulesContainerDto> =
        api.getAccountRules(getAccountRulesQuery)

    override fun getAccountSummary(id: String?): Single<AccountSummariesDto> =
        api.getAccountSummary(id)

    /**
     * Returns Observable, while getQuickBalances returns a Single of the same
     * AccountDtoListWrapper. A subscriber here handles onNext and onComplete rather than
     * onSuccess.
     */
    override fun getAccounts(embed: List<String>?, types: List<String>?): Observable<AccountDtoListWrapper> =
        api.getAccounts(embed, types)

    /**
     * Four nullable arguments: embed, types and exclude are lists, and structure is a single
     * String.
     */
    override fun getAccountsAndFacilities(
        embed: List<String>?,
        types: List<String>?,
        structure: String?,
        exclude: List<String>?
    ): Single<AccountListAndFacilityListDtoWrapper> =
        api.getAccountsAndFacilities(embed, types, structure, exclude)

    /**
     * getAccountsByStatus takes a nullable list of statuses, whereas getAccountsWithLimitedSummary
     * takes exactly one non-null status String.
     */
    override fun getAccountsByStatus(statusList: List<String>?): Single<AccountApplicationListDtoWrapper> =
        api.getAccountsByStatus(statusList)

    override fun getAccountsWithLimitedSummary(status: String): Single<AccountsWithLimitedSummaryResponseDto> =
        api.getAccountsWithLimitedSummary(status)

    override fun getAdditionalCardHolders(accountId: String?): Single<CardHolderDtoListWrapper> =
        api.getAdditionalCardHolders(accountId)

    /**
     * Returns a bare AddressDto rather than a wrapper. The parameter is spelled monikerid and is
     * forwarded even when null.
     */
    override fun getAddressDetails(monikerid: String?): Single<AddressDto> = api.getAddressDetails(monikerid)

    override fun getAlertCount(): Single<AlertCountWrapperDto> = api.getAlertCount()

    /**
     * A null pagingToken is passed as is; which page that selects is decided behind api, not here.
     */
    override fun getAlerts(pagingToken: String?): Single<AlertsWrapperDto> = api.getAlerts(pagingToken)

    override fun getAllTags(): Single<TagsDto> = api.getAllTags()

    override fun getAnnouncements(): Single<AnnouncementsWrapper> = api.getAnnouncements()

    /**
     * The Ao getters take a nullable activityId, except getMfaAoAip and getMfaAoEsi, which require
     * one.
     */
    override fun getAoAmendAnnualPensionDetails(activityId: String?): Single<MfaAoAmendAnnualPensionDetailsWrapperDto> =
        api.getAoAmendAnnualPensionDetails(activityId)

    override fun getAoPensionPartialRollover(activityId: String?): Single<MfaAoPensionPartialRolloverWrapperDto> =
        api.getAoPensionPartialRollover(activityId)

    override fun getAoSuperRollover(activityId: String?): Single<MfaAoSuperRolloverWrapperDto> =
        api.getAoSuperRollover(activityId)

    override fun getAoSuperWithdrawal(activityId: String?): Single<MfaAoSuperWithdrawalWrapperDto> =
        api.getAoSuperWithdrawal(activityId)

    override fun getAssetAllocation(accountId: String?): Single<AssetAllocationDtoWrapper> =
        api.getAssetAllocation(accountId)

    /**
     * The attachment is an OkHttp ResponseBody in an Observable. The subscriber streams and closes
     * it; nothing here buffers or parses it.
     */
    override fun getAttachment(attachmentId: String?, accountToken: String?): Observable<ResponseBody> =
        api.getAttachment(attachmentId, accountToken)

    /**
     * encryptedAccountId is a non-null String and auditReportDto a non-null body. The report comes
     * back as a raw ResponseBody that the subscriber must close.
     */
    override fun getAuditReport(encryptedAccountId: String, auditReportDto: AuditReportDto): Observable<ResponseBody> =
        api.getAuditReport(encryptedAccountId, auditReportDto)

    override fun getAuthToken(): Single<AuthCodeRegistrationDto> = api.getAuthToken()

    override fun getAuthenticatorPing(): Single<AuthenticatorPingDto> = api.getAuthenticatorPing()

    /**
     * intentId is non-null; getTaskDetails also takes a non-null intentId.
     */
    override fun getAuthorisations(intentId: String): Single<MfaAuthorisationsWrapperDto> =
        api.getAuthorisations(intentId)

    /**
     * activityId is non-null, so a Java null fails on entry. The result is an
     * MfaPreferenceListWrapperDto.
     */
    override fun getAvailableChallengeTypes(activityId: String): Single<MfaPreferenceListWrapperDto> =
        api.getAvailableChallengeTypes(activityId)

    /**
     * accountId is a non-null list despite its singular name, while both dates may be null. The
     * output is a raw ResponseBody stream.
     */
    override fun getBalanceReport(accountId: List<String>, fromDate: String?, toDate: String?): Observable<ResponseBody> =
        api.getBalanceReport(accountId, fromDate, toDate)

    override fun getBbPaymentFile(fileId: String?, pageSize: Int, pageToken: String?): Single<MfaBbPaymentFilesWrapper> {
        // pageSize is a non-null Int and pageToken is nullable. For example, a pageSize of 50 with
        // a null token is sent as exactly those two values, with no default filled in here.
        return api.getBbPaymentFile(fileId, pageSize, pageToken)
    }

    override fun getBiller(billerCode: String?): Single<BillerDtoWrapper> = api.getBiller(billerCode)

    override fun getBsb(bsbCode: String?): Single<BsbDtoWrapper> = api.getBsb(bsbCode)

    override fun getBudgetSummary(accountIdList: List<String>?): Single<BudgetSummaryListDto> =
        api.getBudgetSummary(accountIdList)

    /**
     * getCardInAppCredentials and getCardInAppCredentialsNewApi have identical signatures and
     * differ only in which api method they call. Mixing them up compiles and silently switches
     * endpoint.
     */
    override fun getCardInAppCredentials(
        bcSessionId: String?,
        requestDto: CardCredentialsRequestDto?
    ): Single<CardCredentialsDtoWrapper> = api.getCardInAppCredentials(bcSessionId, requestDto)

    override fun getCardInAppCredentialsNewApi(
        bcSessionId: String?,
        requestDto: CardCredentialsRequestDto?
    ): Single<CardCredentialsDtoWrapper> = api.getCardInAppCredentialsNewApi(bcSessionId, requestDto)

    override fun getCardReplacementEligibility(cardId: String): Single<CardReplacementEligibilityResponseDtoWrapper> =
        api.getCardReplacementEligibility(cardId)

    /**
     * accountIds is a single non-null String here, not a list like getBudgetSummary's
     * accountIdList. compute is Boolean?, so null is forwarded as a third state, distinct from
     * false.
     */
    override fun getCashFlowTransactionStats(
        accountIds: String,
        compute: Boolean?,
        fromDate: String?,
        toDate: String?
    ): Single<CashFlowDto> = api.getCashFlowTransactionStats(accountIds, compute, fromDate, toDate)

    /**
     * The trailing comma after toDate is allowed Kotlin syntax and has no effect on the call.
     */
    override fun getCashTransactions(
        accountId: String?,
        fromDate: String?,
        toDate: String?,
    ): Single<TransactionListDto> = api.getCashTransactions(accountId, fromDate, toDate)


    /**
     * api is called on every request rather than kept in a field, so each call goes to
     * whatever instance api returns at that moment. Holding a reference here would tie every
     * later call to one instance.
     */
    override fun getCatalogue(): Single<CatalogueDtoWrapper> = api.getCatalogue()

    override fun getCategories(): Single<CategoryDtoListWrapper> = api.getCategories()

    override fun getCdrConsentDetails(consentId: String): Single<CdrConsentDetailsWrapperDto> = api.getCdrConsentDetails(consentId)

    /**
     * accountNumber may be null, while consentId must be given. page and size are non-null Ints
     * forwarded as given, so the caller chooses the page numbering api expects.
     */
    override fun getCdrConsentHistory(
        accountNumber: String?,
        consentId: String,
        page: Int,
        size: Int
    ): Single<CdrConsentHistoryWrapperDto> =
        api.getCdrConsentHistory(accountNumber, consentId, page, size)

    override fun getCdrConsents(): Single<CdrConsentsWrapperDto> = api.getCdrConsents()

    override fun getCollateral(facilityId: String?): Single<CollateralResponseDto> =
        api.getCollateral(facilityId)

    override fun getConsentDetails(
        consentId: String?,
        consentStatus: String?
    ): Single<ConsentDetailsWrapperDto> = api.getConsentDetails(consentId, consentStatus)

    override fun getConsentList(status: String?): Single<ConsentsDataDto> =
        api.getConsentList(status)

    /**
     * perspective is forwarded even when null. The result type ConsentsWrapperDto is also what the
     * two postConsent methods return.
     */
    override fun getConsents(perspective: String?): Single<ConsentsWrapperDto> =
        api.getConsents(perspective)

    override fun getCorporateActions(category: String?): Single<CorporateActionsDtoWrapper> =
        api.getCorporateActions(category)

    /**
     * A null options map is forwarded as is. The map values are typed Any, so nothing here checks
     * their types.
     */
    override fun getDailyLimitOfAccount(options: Map<String, Any>?): Single<DailyLimitWrapperDto> =
        api.getDailyLimitOfAccount(options)

    /**
     * Named like a getter but returns Completable, so it yields no status value; the outcome is
     * only completion or an error.
     */
    override fun getDeviceVerificationStatus(): Completable = api.getDeviceVerificationStatus()

    /**
     * Both filters are nullable and forwarded unchanged, so a null status or type reaches api as
     * null.
     */
    override fun getDevices(
        status: String?,
        type: String?
    ): Single<DeviceListDtoWrapper> = api.getDevices(status, type)

    override fun getEligibleJointHolders(): Single<EligibleJointAccountHoldersDto> =
        api.getEligibleJointHolders()

    /**
     * Both currency codes are nullable Strings in the order fromCurrency then toCurrency. A swap
     * compiles and reverses the pair.
     */
    override fun getExchangeRates(
        fromCurrency: String?,
        toCurrency: String?
    ): Single<ExchangeRateWrapperDto> =
        api.getExchangeRates(fromCurrency, toCurrency)

    override fun getFacilityHierarchy(facilityId: String?): Single<FacilityHierarchyDtoWrapper> =
        api.getFacilityHierarchy(facilityId)

    override fun getFacilitySummary(
        facilityId: String?,
        originSystemName: String?
    ): Single<FacilitySummaryDtoWrapper> = api.getFacilitySummary(facilityId, originSystemName)

    /**
     * options is a nullable list of mutable maps, the only argument of that shape in this class.
     * The same list object goes to api without a copy, so any change api makes to it is visible to
     * the caller.
     */
    override fun getFutureTransactionList(options: MutableList<MutableMap<String, Any>>?): Single<TransactionListDto> =
        api.getFutureTransactionList(options)

    /**
     * getGeneralRules returns GeneralRuleContainerDto, while getAccountRules and
     * getAccountCategoryRules return AccountRulesContainerDto, even though all three take a
     * GraphQLQueryDto.
     */
    override fun getGeneralRules(getGeneralRulesQuery: GraphQLQueryDto): Single<GeneralRuleContainerDto> =
        api.getGeneralRules(getGeneralRulesQuery)

    /**
     * orderRefNumList is a nullable MutableList passed by reference, not copied.
     */
    override fun getGiftCardDetails(orderRefNumList: MutableList<String>?): Single<GiftCardDetailsDtoWrapper> =
        api.getGiftCardDetails(orderRefNumList)

    /**
     * This is the only call here that returns Observable<ResponseBody> instead of Single. accountId must be
     * non-null, but an empty list still passes through with no check.
     */
    override fun getInterestReport(
        accountId: List<String>,
        fromDate: String?,
        toDate: String?
    ): Observable<ResponseBody> = api.getInterestReport(accountId, fromDate, toDate)

    /**
     * offset and size are non-null Ints. This endpoint pages by offset rather than page number;
     * for example, the third page of 20 items needs offset 40 if offsets start at 0, and this
     * class does no such conversion.
     */
    override fun getInvestmentTransactions(
        accountId: String?,
        offset: Int,
        size: Int
    ): Single<WealthTransactionsListDtoWrapper> =
        api.getInvestmentTransactions(accountId, offset, size)

    override fun getLastMarketDataUpdated(): Single<MarketLastUpdatedDtoWrapper> =
        api.getLastMarketDataUpdated()

    /**
     * Both serviceName and chatKey are String?, so a swap compiles; keep the interface order.
     */
    override fun getLivechatAgentDetails(
        serviceName: String?,
        chatKey: String?
    ): Single<AgentDetailResponseDto> =
        api.getLivechatAgentDetails(serviceName, chatKey)

    override fun getLivechatAoConfirmation(): Single<AoConfirmationResponseDto> =
        api.getLivechatAoConfirmation()

    /**
     * page and noOfItems are non-null Ints forwarded unchanged, with no check for zero or negative
     * values.
     */
    override fun getLoginHistory(page: Int, noOfItems: Int): Single<LoginHistoryDetailsListDtoWrapper> =
        api.getLoginHistory(page, noOfItems)

    override fun getMacGuardData(): Single<MacGuardDataDto> = api.getMacGuardData()

    override fun getMarketplaceCatalogue(): Single<MarketplaceCatalogueDto> =
        api.getMarketplaceCatalogue()

    override fun getMerchantDetails(merchantId: String?): Single<MerchantDetailsDtoWrapper> =
        api.getMerchantDetails(merchantId)

    override fun getMfa3dsPaymentVerificationDetails(activityId: String?): Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> =
        api.getMfa3dsPaymentVerificationDetails(activityId)

    override fun getMfaAccountOpeningDetails(activityId: String?): Single<MfaAccountOpeningActivityDetailsWrapperDto> =
        api.getMfaAccountOpeningDetails(activityId)

    /**
     * activityId is non-null. The result is an MfaStatusWrapperDto that describes the activity's
     * state, not its details.
     */
    override fun getMfaActivityStatus(activityId: String): Single<MfaStatusWrapperDto> =
        api.getMfaActivityStatus(activityId)

    override fun getMfaAddPayee(activityId: String?): Single<MfaBbPayeeUpdateWrapper> =
        api.getMfaAddPayee(activityId)

    override fun getMfaAoAccountIncomeRedirection(activityId: String?): Single<MfaAoAccountIncomeRedirectionWrapperDto> =
        api.getMfaAoAccountIncomeRedirection(activityId)

    /**
     * Unlike most Ao getters, getMfaAoAip and getMfaAoEsi take a non-null activityId.
     */
    override fun getMfaAoAip(activityId: String): Single<MfaAoAipWrapperDto> =
        api.getMfaAoAip(activityId)

    override fun getMfaAoEsi(activityId: String): Single<MfaAoEsiWrapperDto> =
        api.getMfaAoEsi(activityId)

    override fun getMfaAoPension(activityId: String?): Single<MfaAoPensionWrapperDto> =
        api.getMfaAoPension(activityId)

    override fun getMfaApplicationSubmittingDetails(activityId: String?): Single<MfaApplicationSubmittingActivityDetailsWrapperDto> =
        api.getMfaApplicationSubmittingDetails(activityId)

    /**
     * A non-null activityId, matching the other bank-cheque calls.
     */
    override fun getMfaBbBankCheque(activityId: String): Single<MfaBbBankChequeWrapper> =
        api.getMfaBbBankCheque(activityId)

    override fun getMfaBbBulkApproval(activityId: String?): Single<MfaBbBulkApprovalWrapper> =
        api.getMfaBbBulkApproval(activityId)

    override fun getMfaBbBulkBPay(activityId: String?): Single<MfaBbBulkBPayWrapper> =
        api.getMfaBbBulkBPay(activityId)

    override fun getMfaBbCloseAccount(activityId: String?): Single<MfaBbCloseAccountWrapper> =
        api.getMfaBbCloseAccount(activityId)

    override fun getMfaBbDttPayment(activityId: String?): Single<MfaBbDttPaymentWrapper> =
        api.getMfaBbDttPayment(activityId)

    override fun getMfaBbFilePayment(activityId: String?): Single<MfaBbFilePaymentWrapper> =
        api.getMfaBbFilePayment(activityId)

    override fun getMfaBbGroupPayment(activityId: String?): Single<MfaBbGroupPaymentWrapper> =
        api.getMfaBbGroupPayment(activityId)

    override fun getMfaBbIttPayment(activityId: String?): Single<MfaBbIttPaymentWrapper> =
        api.getMfaBbIttPayment(activityId)


    /**
     * Every MFA getter here passes activityId on unchanged, null included, and adds no check,
     * retry or mapping of its own. Any validation or error handling is left to the object api
     * returns and to whoever consumes the returned Single.
     */
    override fun getMfaBbOpenAccount(activityId: String?): Single<MfaBbOpenAccountWrapper> {
        return api.getMfaBbOpenAccount(activityId)
    }

    override fun getMfaBbSinglePayment(activityId: String?): Single<MfaBbSinglePaymentWrapper> {
        return api.getMfaBbSinglePayment(activityId)
    }

    override fun getMfaBbTdPartialWithdrawal(activityId: String?): Single<MfaBbTdPartialWithdrawalWrapper> {
        return api.getMfaBbTdPartialWithdrawal(activityId)
    }

    override fun getMfaBrowserRegisterDetails(activityId: String?): Single<MfaBrowserRegisterActivityDetailsWrapperDto> {
        return api.getMfaBrowserRegisterDetails(activityId)
    }

    override fun getMfaCardActivateDetails(activityId: String?): Single<MfaCardActivateActivityDetailsWrapperDto> {
        return api.getMfaCardActivateDetails(activityId)
    }

    override fun getMfaCardActivateV2Details(activityId: String?): Single<MfaCardActivateV2ActivityDetailsWrapperDto> {
        return api.getMfaCardActivateV2Details(activityId)
    }

    override fun getMfaCardInAppCredentialsDetails(activityId: String?): Single<MfaViewCardCredentialsActivityDetailsWrapperDto> {
        return api.getMfaCardInAppCredentialsDetails(activityId)
    }

    override fun getMfaCardSetPinDetails(activityId: String?): Single<MfaCardSetPinActivityDetailsWrapperDto> {
        return api.getMfaCardSetPinDetails(activityId)
    }

    override fun getMfaCdrLogin(activityId: String?): Single<MfaCdrLoginActivityDetailsWrapperDto> {
        return api.getMfaCdrLogin(activityId)
    }

    override fun getMfaChangePasswordDetails(activityId: String?): Single<MfaChangePasswordActivityDetailsWrapperDto> {
        return api.getMfaChangePasswordDetails(activityId)
    }

    /**
     * Returns the same MfaClientIdentityVerificationWrapperDto as
     * confirmMfaClientIdentityVerification.
     */
    override fun getMfaClientIdentityVerificationDetails(activityId: String?): Single<MfaClientIdentityVerificationWrapperDto> {
        return api.getMfaClientIdentityVerificationDetails(activityId)
    }

    override fun getMfaCloseAccount(activityId: String?): Single<MfaCloseAccountWrapperDto> {
        return api.getMfaCloseAccount(activityId)
    }

    override fun getMfaCmaJointApproval(activityId: String?): Single<MfaCmaJointApprovalActivityDetailsWrapperDto> {
        return api.getMfaCmaJointApproval(activityId)
    }

    /**
     * Unlike most getters here, activityId is non-null. Kotlin callers can't pass null, and a Java
     * caller passing null fails with an exception on entry, before api is reached.
     */
    override fun getMfaDeregisterDevice(activityId: String): Single<MfaDeregisterDeviceActivityDetailsWrapperDto> {
        return api.getMfaDeregisterDevice(activityId)
    }

    override fun getMfaEditPayee(activityId: String?): Single<MfaBbPayeeUpdateWrapper> {
        return api.getMfaEditPayee(activityId)
    }

    override fun getMfaEgiftCardDetails(activityId: String?): Single<MfaEgiftCardActivityDetailsWrapperDto> {
        return api.getMfaEgiftCardDetails(activityId)
    }

    override fun getMfaEsiDetails(activityId: String?): Single<MfaEsiWrapperDto> {
        return api.getMfaEsiDetails(activityId)
    }

    /**
     * activityId is non-null, unlike most getters here, so a Java caller passing null fails on
     * entry.
     */
    override fun getMfaForgotPasswordDetails(activityId: String): Single<MfaForgotPasswordActivityDetailsWrapperDto> {
        return api.getMfaForgotPasswordDetails(activityId)
    }

    override fun getMfaOffsetAccountOpeningDetails(activityId: String?): Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {
        return api.getMfaOffsetAccountOpeningDetails(activityId)
    }

    override fun getMfaOffsetAccountSubmittingDetails(activityId: String?): Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
        return api.getMfaOffsetAccountSubmittingDetails(activityId)
    }

    override fun getMfaPaymentDetails(activityId: String?): Single<MfaPaymentActivityDetailsWrapperDto> {
        return api.getMfaPaymentDetails(activityId)
    }

    override fun getMfaPaymentMandateAuthoriseDetails(activityId: String?): Single<MfaPayToAuthoriseActivityDetailsWrapperDto> {
        return api.getMfaPaymentMandateAuthoriseDetails(activityId)
    }

    override fun getMfaSecurityPreferenceUpdate(activityId: String?): Single<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> {
        return api.getMfaSecurityPreferenceUpdate(activityId)
    }

    override fun getMfaTermDepositAccountOpeningDetails(activityId: String?): Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {
        return api.getMfaTermDepositAccountOpeningDetails(activityId)
    }

    override fun getMfaDravoTroDeregistrationDetails(activityId: String?): Single<BiometricsDeregistrationDetailsWrapperDto> {
        return api.getMfaDravoTroDeregistrationDetails(activityId)
    }

    override fun getMfaUcd(activityId: String?): Single<MfaUcdActivityDetailsWrapperDto> {
        return api.getMfaUcd(activityId)
    }

    override fun getMfaVerifyDeviceDetails(activityId: String?): Single<MfaVerifyDeviceActivityDetailsWrapperDto> {
        return api.getMfaVerifyDeviceDetails(activityId)
    }

    override fun getMfaVerifyDeviceV3Details(activityId: String?): Single<MfaVerifyDeviceV3ActivityDetailsWrapperDto> {
        return api.getMfaVerifyDeviceV3Details(activityId)
    }

    override fun getMfaVrrSubmitDetails(activityId: String?): Single<MfaVrrSubmitActivityDetailsWrapperDto> {
        return api.getMfaVrrSubmitDetails(activityId)
    }

    /**
     * pagingToken may be null, but size is a non-null Int forwarded as given.
     */
    override fun getNotificationHistory(pagingToken: String?, size: Int): Single<NotificationListDtoWrapper> {
        return api.getNotificationHistory(pagingToken, size)
    }

    /**
     * Takes a nullable account list. updateNotificationRules returns the same
     * NotificationRulesDtoWrapper, so a read and a write share one response model.
     */
    override fun getNotificationRules(accountIdList: List<String>?): Single<NotificationRulesDtoWrapper> {
        return api.getNotificationRules(accountIdList)
    }

    override fun getNppEligibleAccounts(): Single<NppAccountsListDtoWrapper> {
        return api.getNppEligibleAccounts()
    }

    /**
     * getPayIdNames and getPayIdNamesByResourceId both return PayIdNamesDtoWrapper; only the
     * second narrows by a nullable resourceId.
     */
    override fun getPayIdNames(): Single<PayIdNamesDtoWrapper> {
        return api.getPayIdNames()
    }

    override fun getPayIdNamesByResourceId(resourceId: String?): Single<PayIdNamesDtoWrapper> {
        return api.getPayIdNamesByResourceId(resourceId)
    }

    override fun getPayIds(): Single<PayIdListDtoWrapper> {
        return api.getPayIds()
    }

    override fun getPayeeDetails(sourceId: String?, accountId: String?): Single<TransactionPayeeDetailsDtoWrapper> {
        return api.getPayeeDetails(sourceId, accountId)
    }

    override fun getPayees(options: Map<String, String>?): Single<PayeeDtoListWrapper> {
        return api.getPayees(options)
    }

    override fun getPaymentPermissions(): Single<PaymentPermissionDtoListWrapper> {
        return api.getPaymentPermissions()
    }

    override fun getPaymentTiming(timingPaymentRequestDto: TimingPaymentRequestDto?): Single<TimingPaymentResultWrapperDto> {
        return api.getPaymentTiming(timingPaymentRequestDto)
    }

    /**
     * The V1 call takes no filter arguments and returns MfaPendingActionsWrapperDto. V2 returns a
     * different wrapper type.
     */
    override fun getPendingActions(): Single<MfaPendingActionsWrapperDto> {
        return api.getPendingActions()
    }


    /**
     * status and channels are non-null lists, but an empty list is still forwarded; nothing here
     * requires at least one entry.
     */
    override fun getPendingActionsV2(

            status: List<String>, channels: List<String>):
            Single<MfaPendingActionsV2WrapperDto> =
        api.getPendingActionsV2(status, channels)

    /**
     * queryMap is a nullable Map<String, Any> passed by reference; a null map is forwarded as
     * null.
     */
    override fun getPendingTransactionsMortgage(queryMap: Map<String, Any>?): Single<TransactionListDto> =
            api.getPendingTransactionsMortgage(queryMap)

    /**
     * Three nullable Strings in the order accountId, currentDate, viewMode. getSmaDetails returns
     * the same PortfolioDtoWrapper type.
     */
    override fun getPortfolio(accountId: String?, currentDate: String?, viewMode: String?):
            Single<PortfolioDtoWrapper> = api.getPortfolio(accountId, currentDate, viewMode)

    /**
     * getPreference(accountId) and getPreferences() both return PreferenceWrapperDto.
     * setPreference returns SuccessResultDto instead.
     */
    override fun getPreference(accountId: String?): Single<PreferenceWrapperDto> =
            api.getPreference(accountId)

    override fun getPreferences(): Single<PreferenceWrapperDto> = api.getPreferences()

    /**
     * productCode is non-null. The CreditLimitDto result is the same type that
     * postDecreaseCreditLimit sends and receives.
     */
    override fun getProductCreditLimit(productCode: String): Single<CreditLimitDto> =
            api.getProductCreditLimit(productCode)

    /**
     * getProductOffers and getProductOffersEligibility share ProductOfferListDtoWrapper, so the
     * result type does not tell them apart.
     */
    override fun getProductOffers(): Single<ProductOfferListDtoWrapper> =
            api.getProductOffers()

    override fun getProductOffersEligibility(): Single<ProductOfferListDtoWrapper> =
            api.getProductOffersEligibility()

    /**
     * The result is Single<String>, and createApi registers only the Gson converter, so the
     * response body is decoded through Gson into that String.
     */
    override fun getProfilePicture(deviceId: String?, sessionToken: String?): Single<String> =
            api.getProfilePicture(deviceId, sessionToken)

    override fun getPublicProductOffers(): Single<PublicProductOfferListDtoWrapper> =
            api.getPublicProductOffers()

    /**
     * The parameter is named body and is a nullable List<String>; null is forwarded rather than
     * replaced with an empty list.
     */
    override fun getPurchaseAndRedemptionHistory(body: List<String>?): Single<MarketplaceTransactionListDto> = api.getPurchaseAndRedemptionHistory(body)

    override fun getQuickBalances(request: List<String>?): Single<AccountDtoListWrapper> =
            api.getQuickBalances(request)

    /**
     * accountId is a non-null list despite its singular name; an empty list is still sent.
     */
    override fun getRecommendedSuppliers(accountId: List<String>): Single<RecommendedSuppliersDto> = api.getRecommendedSuppliers(accountId)

    override fun getRegisteredBrowsers(): Single<RegisteredBrowserListDtoWrapper> =
            api.getRegisteredBrowsers()

    override fun getRegisteredDevices(): Single<RegisteredDevicesToPushNotificationDto> =
            api.getRegisteredDevices()

    /**
     * take is Int?, so null reaches api as null rather than a default count.
     */
    override fun getScheduledPayments(accountId: List<String>?, take: Int?): Single<ScheduledRepaymentsDtoWrapper> =
            api.getScheduledPayments(accountId, take)

    override fun getSecondaryUsers(resourceId: String): Single<CdrSecondaryUsersWrapperDto> = api.getSecondaryUsers(resourceId)

    override fun getSecurityPreference(name: String?): Single<SecurityPreferenceDtoWrapper> =
            api.getSecurityPreference(name)

    override fun getSeed(request: RegisterZaldeLiaDto): Single<ZaldeLiaDtoWrapper> =
            api.getSeed(request)

    override fun getSmaDetails(accountId: String?, smaAccountId: String?, currentDate: String?):
            Single<PortfolioDtoWrapper> = api.getSmaDetails(accountId, smaAccountId, currentDate)

    /**
     * The cash-and-core and non-core PDF calls have identical signatures, so calling the wrong one
     * compiles. Both deliver a raw ResponseBody that the subscriber must close.
     */
    override fun getStatementAsPdfForCashAndCore(statementId: String?): Observable<ResponseBody> = api.getStatementAsPdfForCashAndCore(statementId)

    override fun getStatementAsPdfForNonCoreAccounts(statementId: String?):
            Observable<ResponseBody> = api.getStatementAsPdfForNonCoreAccounts(statementId)

    override fun getStatementSummary(accountId: String?, date: List<String>?):
            Single<StatementWrapper> = api.getStatementSummary(accountId, date)

    /**
     * The parameter is named version but is a nullable Map<String, Any>, passed through without
     * inspection.
     */
    override fun getStatementsForCoreAndCashAccounts(version: Map<String, Any>?):
            Single<StatementListDto> = api.getStatementsForCoreAndCashAccounts(version)

    override fun getStatementsForNonCoreAccounts(accountId: String?):
            Single<StatementListDtoWrapper> = api.getStatementsForNonCoreAccounts(accountId)

    override fun getSuggestions(suggestionString: String?): Single<SuggestionsAddressDtoWrapper> =
            api.getSuggestions(suggestionString)

    /**
     * Takes a nullable GraphQLQueryDto, like the second argument of
     * updateCashTermDepositMaturityInstruction.
     */
    override fun getTDMaturityInstructions(queryRequest: GraphQLQueryDto?): Single<CashTermDepositMaturityInstructionWrapperDto> = api.getTDMaturityInstructions(queryRequest)

    /**
     * tag and accountId are required, while tags, startDate and endDate may be null. All five are
     * Strings, so only their order keeps them apart.
     */
    override fun getTagReport(
        tag: String, accountId: String, tags: String?, startDate: String?, endDate: String?
    ): Observable<ResponseBody> = api.getTagReport(tag, accountId, tags, startDate, endDate)

    /**
     * intentId and atEvent are both non-null here, while getWeakTypedTasks accepts null for both.
     */
    override fun getTaskDetails(intentId: String, atEvent: MfaService.GetTasksAtEvent): Single<TaskDetailsWrapperDto> =
            api.getTaskDetails(intentId, atEvent)

    override fun getTaxDetails(bankAccountToken: String?,taxYear: String?)  : Single<TaxDetailsResponseDtoWrapper> = api.getTaxDetails(bankAccountToken,taxYear)

    /**
     * The second argument is mobileId, whereas getAttachment takes an accountToken in that
     * position, even though both return Observable<ResponseBody>.
     */
    override fun getThumbnailAttachment(attachmentId: String?, mobileId: String?):
            Observable<ResponseBody> = api.getThumbnailAttachment(attachmentId, mobileId)

    override fun getTransaction(transactionId: String?, accountId: String?):
            Single<TransactionDtoWrapper> = api.getTransaction(transactionId, accountId)

    /**
     * All three Strings are non-null, unlike the other report methods here, where the dates are
     * nullable.
     */
    override fun getTransactionReport(accountId: String, fromDate: String, toDate: String): Observable<ResponseBody> = api.getTransactionReport(accountId, fromDate, toDate)

    override fun getTransactionStatsSummary(accountId: String?, query: Map<String, Any>?):
            Single<StatsDtoWrapper> = api.getTransactionStatsSummary(accountId, query)

    /**
     * version and options are both non-null, but the map values are Any, so nothing here checks
     * their types.
     */
    override fun getTransactions(version: String, options: Map<String, Any>):
            Single<TransactionListDto> = api.getTransactions(version, options)

    /**
     * brand is the only non-null argument and comes last, after the nullable returnBrandId and
     * type.
     */
    override fun getTwoFaRegistrationQuestions(
        returnBrandId: String?, type: String?, brand: String
    ): Single<TwoFaQuestionPoolDtoWrapper> = api.getTwoFaRegistrationQuestions(returnBrandId, type, brand)

    /**
     * getUserDetails and getUserDetailsForBB both return UserWrapperDto and differ only in the api
     * method they call.
     */
    override fun getUserDetails(): Single<UserWrapperDto> = api.getUserDetails()

    override fun getUserDetailsForBB(): Single<UserWrapperDto> = api.getUserDetailsForBB()

    override fun getUserProfile(): Single<UserProfileWrapperDto> = api.getUserProfile()

    /**
     * parallel is Int?, so null is forwarded; sourceSystemIdList is a non-null List<Int> that may
     * be empty.
     */
    override fun getUserProfileAccounts(parallel: Int?, sourceSystemIdList: List<Int>):
            Single<ContactDetailsListDtoWrapper> = api.getUserProfileAccounts(parallel, sourceSystemIdList)

    override fun getUserStatus(): Single<UserStatusWrapperDto> = api.getUserStatus()

    /**
     * Four nullable Strings in a fixed order; a swap among them compiles.
     */
    override fun getWalletCards(
        deviceId: String?,
        facilityIdentifier: String?,
        cardId: String?,
        cardNumberSuffix: String?
    ): Single<WalletCardListWrapperDto> = api.getWalletCards(deviceId, facilityIdentifier, cardId, cardNumberSuffix)

    override fun getWeakTypedTasks(intent: String?, atEvent: MfaService.GetTasksAtEvent?): Single<WeakTypedTasksWrapper> = api.getWeakTypedTasks(intent, atEvent)

    override fun getWealthAccountDetailsBeneficiaries(accountId: String?):
            Single<WealthDetailsbeneficiariesDtoWrapper> = api.getWealthAccountDetailsBeneficiaries(accountId)

    /**
     * beneficiaryType is a plain Boolean, so it always has a value; the other wealth detail
     * getters take only an accountId.
     */
    override fun getWealthAccountDetailsInsurance(accountId: String?, beneficiaryType: Boolean):
            Single<WealthDetailsInsuranceDtoWrapper> = api.getWealthAccountDetailsInsurance(accountId, beneficiaryType)

    override fun getWealthAccountDetailsPension(accountId: String?):
            Single<WealthDetailsPensionDtoWrapper> = api.getWealthAccountDetailsPension(accountId)

    override fun getWealthAccountDetailsPersonal(accountId: String?):
            Single<WealthDetailsPersonalDtoWrapper> = api.getWealthAccountDetailsPersonal(accountId)


    override fun getWealthAccountDetailsSuperAnnuation(accountId: String?): Single<WealthDetailsSuperDtoWrapper> {
        return api.getWealthAccountDetailsSuperAnnuation(accountId)
    }

    /**
     * accountId is non-null here, unlike the other wealth getters, where it may be null.
     */
    override fun getWealthAccountStatements(accountId: String): Single<WealthStatementsDto> {
        return api.getWealthAccountStatements(accountId)
    }

    override fun getWealthBalanceHistory(accountId: String?, fromDate: String?, toDate: String?): Single<WealthBalanceHistoryDtoWrapper> {
        return api.getWealthBalanceHistory(accountId, fromDate, toDate)
    }

    /**
     * pdfUrl is non-null and forwarded unchanged. The PDF comes back as a raw ResponseBody that
     * the subscriber must close.
     */
    override fun getWealthStatementPdf(pdfUrl: String): Observable<ResponseBody> {
        return api.getWealthStatementPdf(pdfUrl)
    }

    override fun hasSecondaryUser(resourceId: String): Single<CdrHasSecondaryUserWrapperDto> {
        return api.hasSecondaryUser(resourceId)
    }

    /**
     * Builds a new Retrofit-backed ChannelServicesAPI each time it runs and caches nothing. No
     * method in this class calls it directly, so ApiProvider decides when it is called.
     */
    override fun createApi(): ChannelServicesAPI {
        // The endpoint is given to baseUrl. Retrofit rejects a base URL whose path does not end
        // with a slash, so a malformed value fails while the service is being built, not at
        // request time.
        val endPoint = environment.channelApiEndpoint
        // buildClient comes from the parent class; its first and fifth arguments are null here.
        // isUseSsl() is evaluated at this point, so the client keeps the flag value from this
        // moment.
        val okHttpClient: OkHttpClient = buildClient(
            null,
            timeoutInSecond,
            sslModel.isUseSsl(),
            enableRetry,
            null,
            requestInterceptor,
            delegate,
            serviceTokenInterceptor
        )
        // A fresh Gson with MultiOptionalTypeAdapterFactory registered. Gson consults
        // user-registered factories before its reflective one, so any type the factory claims is
        // parsed through it.
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(MultiOptionalTypeAdapterFactory())
            .create()

        // Only one converter and one call adapter are registered, so
        // RxJavaAdapterErrorConverterFactory must handle every Single, Completable and Observable
        // return type in ChannelServicesAPI. Retrofit reports an unsupported type when that method
        // is first invoked.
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

    override fun logoutUser(versionApi: String): Completable {
        // versionApi is non-null; the Completable reports only completion or an error.
        return api.logoutUser(versionApi)
    }

    /**
     * rsaToken, resourceId and accountType are required, xMac is optional, and includePayTo is a
     * plain Boolean. Four of the six arguments are Strings, so they must stay in exactly this
     * order.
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

    override fun postAnnouncementsRead(announcement: List<AnnouncementDto>?): Completable {
        // A null list is forwarded; an empty list is also sent as is, not skipped.
        return api.postAnnouncementsRead(announcement)
    }

    override fun postAttachment(
        accountToken: String?,
        transactionId: String?,
        params: Map<String, RequestBody>?
    ): Single<AddAttachmentDtoWrapper> {
        // params is a nullable map of OkHttp RequestBody values, so the caller builds each part's
        // bytes and media type before calling.
        return api.postAttachment(accountToken, transactionId, params)
    }

    override fun postCardReplacementRequest(
        cardId: String,
        dto: CardReplacementRequestDto?
    ): Single<CardReplacementResponseDtoWrapper>? {
        // The return type is declared nullable, so Kotlin callers must handle a null Single with
        // ?. or a null check. The body itself only returns what api returns.
        return api.postCardReplacementRequest(cardId, dto)
    }

    override fun postCloseAccount(resourceId: String, request: CloseAccountDto): Single<CloseAccountDto> {
        // CloseAccountDto is both the request and the result type, and both arguments are
        // non-null.
        return api.postCloseAccount(resourceId, request)
    }

    override fun postCloseAccountV2(resourceId: String, mac: String, accountType: String, request: CloseAccountRequestDto?): Single<CloseAccountResponse> {
        // In V2 the mac is non-null and the request nullable, while V3 takes an optional xMac plus
        // rsaToken and includePayTo.
        return api.postCloseAccountV2(resourceId, mac, accountType, request)
    }

    override fun postConfirmPaymentV5(
        type: String?,
        sessionId: String?,
        options: Map<String, Any>?,
        paymentRequest: PaymentRequestDto?
    ): Single<PaymentResponseWrapperDto> {
        // postConfirmPaymentV5 and postConfirmRealTimePaymentV5 have identical signatures and
        // differ only in the api method called, so choosing the wrong one compiles.
        return api.postConfirmPaymentV5(type, sessionId, options, paymentRequest)
    }

    override fun postConfirmRealTimePaymentV5(
        type: String?,
        sessionId: String?,
        options: Map<String, Any>?,
        paymentRequest: PaymentRequestDto?
    ): Single<PaymentResponseWrapperDto> {
        // type and sessionId are both String?, so swapping them compiles; keep the interface
        // order.
        return api.postConfirmRealTimePaymentV5(type, sessionId, options, paymentRequest)
    }

    override fun postConsentCreditLimitIncreaseInvite(
        accountId: String?,
        consentDto: ConsentDto?
    ): Single<ConsentsWrapperDto> {
        // The credit-limit-increase and overlimit consent calls take identical arguments and
        // return the same ConsentsWrapperDto.
        return api.postConsentCreditLimitIncreaseInvite(accountId, consentDto)
    }

    override fun postConsentOverlimit(accountId: String?, consentDto: ConsentDto?): Single<ConsentsWrapperDto> {
        return api.postConsentOverlimit(accountId, consentDto)
    }

    override fun postDecreaseCreditLimit(
        resourceId: String,
        creditLimitDto: CreditLimitDto
    ): Single<CreditLimitDto> {
        // CreditLimitDto is used as both request and result, and both arguments are non-null.
        return api.postDecreaseCreditLimit(resourceId, creditLimitDto)
    }

    override fun postDeletePayee(payeeId: String?, payeeDto: PayeeDto?): Completable {
        // payeeId and payeeDto are both nullable and forwarded as given; success carries no body.
        return api.postDeletePayee(payeeId, payeeDto)
    }

    override fun postDeletePaymentRequest(requestId: String?, paymentRequest: PaymentRequestDto?): Completable {
        return api.postDeletePaymentRequest(requestId, paymentRequest)
    }

    override fun postEditPayee(payeeId: String?, accountId: String?, payeeDto: PayeeDto?): Completable {
        // payeeId comes before accountId, and both are String?, so a swap compiles silently.
        return api.postEditPayee(payeeId, accountId, payeeDto)
    }

    override fun postMarketplacePurchaseGiftCardV2(
        dto: PurchaseRequestDto?,
        rsaToken: String?,
        bcSessionId: String?
    ): Single<PurchaseResultWrapperDto> {
        // The body comes first, then rsaToken, then bcSessionId, which is the reverse of
        // updateUserEmail and similar calls, where the tokens lead.
        return api.postMarketplacePurchaseGiftCardV2(dto, rsaToken, bcSessionId)
    }

    override fun postMarketplaceRedeemRewards(
        id: String?,
        redemptionRequestDtoWrapper: RedemptionRequestDtoWrapper?
    ): Single<ReceiptDtoWrapper> {
        return api.postMarketplaceRedeemRewards(id, redemptionRequestDtoWrapper)
    }

    override fun postNewPayee(accountId: String?, payeeDto: PayeeDto?): Single<PayeeDtoWrapper> {
        // Returns PayeeDtoWrapper, whereas postEditPayee and postDeletePayee return Completable,
        // so only the add path returns a body.
        return api.postNewPayee(accountId, payeeDto)
    }

    override fun postPaymentAttachment(
        accountToken: String?,
        params: Map<String, RequestBody>?
    ): Single<AddAttachmentDtoWrapper> {
        // The same as the three-argument postAttachment, minus transactionId.
        return api.postPaymentAttachment(accountToken, params)
    }

    override fun postPaymentRequest(
        id: String?,
        sessionId: String?,
        paymentRequest: PaymentRequestDto?
    ): Single<PaymentResponseWrapperDto> {
        // postPaymentRequest and postPaymentRequestV5 have identical signatures, so only the api
        // method called distinguishes them.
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

    override fun postResendTwoFaToken(rsaToken: String?, sessionId: String?, twoFaTokenDto: TwoFaTokenDto?): Single<TwoFaTokenDtoWrapper> {
        // rsaToken and sessionId are both String? and come before the body, so their order is the
        // only thing that keeps them apart.
        return api.postResendTwoFaToken(rsaToken, sessionId, twoFaTokenDto)
    }

    override fun postTwoFaMobileVerificationForRegisteredDevice(
        session: String?,
        deviceId: String?,
        twoFaTokenDto: TwoFaVerificationTokenDto?
    ): Single<UserTwoFaStateDtoWrapper> {
        // The body type TwoFaVerificationTokenDto differs from the TwoFaTokenDto used by the
        // neighbouring two-factor calls, and the result is a UserTwoFaStateDtoWrapper.
        return api.postTwoFaMobileVerificationForRegisteredDevice(
            session,
            deviceId,
            twoFaTokenDto
        )
    }

    override fun postTwoFactorMobileVerification(
        someHeader: String?,
        session: String?,
        twoFaTokenDto: TwoFaTokenDto?
    ): Single<TwoFaTokenDtoWrapper> {
        // someHeader and session are both String?, so the argument order alone decides which value
        // goes where.
        return api.postTwoFactorMobileVerification(someHeader, session, twoFaTokenDto)
    }

    override fun postTwoFactorUserRegistration(
        secChAppToken: String?,
        session: String?,
        twoFaRegistrationRequestDto: TwoFaRegistrationRequestDto?
    ): Completable {
        // secChAppToken, session and the body are all nullable; registration success is only a
        // completion signal.
        return api.postTwoFactorUserRegistration(secChAppToken, session, twoFaRegistrationRequestDto)
    }

    override fun postUpdateCategory(updateCategoryDto: UpdateCategoryDto?): Completable {
        return api.postUpdateCategory(updateCategoryDto)
    }

    override fun register(accountId: String, jwtToken: String): Single<List<RegisterAccountDto>> {
        // Both arguments are non-null. The result is a plain List of RegisterAccountDto rather
        // than a wrapper.
        return api.register(accountId, jwtToken)
    }


    override fun setTransactionAsInternalPayment(
        internalPayment: InternalPaymentFlagDto?
    ): Completable = api.setTransactionAsInternalPayment(internalPayment)

    /**
     * Returns an Observable of SyncTransactionDto, so a subscriber handles onNext and onComplete
     * rather than a single onSuccess.
     */
    override fun syncTransaction(accountIdList: List<String>?): Observable<SyncTransactionDto> =
        api.syncTransaction(accountIdList)

    override fun setNote(noteDto: NoteDto?): Single<NoteDtoWrapper> = api.setNote(noteDto)

    /**
     * MicroDto<*> accepts a MicroDto of any type argument; both arguments may be null and are
     * passed through.
     */
    override fun setPreference(channelPreference: String?, microDto: MicroDto<*>?): Single<SuccessResultDto> =
        api.setPreference(channelPreference, microDto)

    /**
     * dto is non-null, so a Java caller passing null fails on entry; success is a bare completion.
     */
    override fun submitAmlVerification(
        dto: AmlVerificationDto
    ): Completable = api.submitAmlVerification(dto)

    /**
     * The two registerToPushNotifications overloads differ in arity: this one takes a device DTO,
     * the other an rsaToken plus an accounts DTO.
     */
    override fun registerToPushNotifications(token: RegisterDeviceToPushNotificationDto): Completable =
        api.registerToPushNotifications(token)

    /**
     * rsaToken is nullable and comes first; the accounts DTO may also be null.
     */
    override fun registerToPushNotifications(
        rsaToken: String?,
        registerAccountToPushNotification: RegisterAccountsToPushNotificationDto?
    ): Completable =
        api.registerToPushNotifications(rsaToken, registerAccountToPushNotification)

    // The delegate receives the consent type first and the consent id second.
    override fun revokeConsent(
        consentId: String?,
        consentType: String?
    ): Single<UpdateConsentWrapperDto> =
        api.revokeConsent(consentType, consentId)

    override fun revokeTrustedBrowser(fingerprint: String?): Completable =
        api.revokeTrustedBrowser(fingerprint)

    /**
     * The request DTO is non-null, while revokeTrustedBrowser takes a single nullable fingerprint.
     */
    override fun revokeAllTrustedBrowsers(revokeAllTrustedBrowsersRequestDto: RevokeAllTrustedBrowsersRequestDto): Completable =
        api.revokeAllTrustedBrowsers(revokeAllTrustedBrowsersRequestDto)

    override fun updateBrowserNickname(
        request: UpdateBrowserNicknameRequestDto
    ): Completable = api.updateBrowserNickname(request)

    /**
     * Both arguments are nullable and forwarded unchanged; success is a bare completion.
     */
    override fun submitTermDepositMaturity(
        accountId: String?,
        multiAccountTermDepositInstructions: UpdateTermDepositMaturityFormDto?
    ): Completable = api.submitTermDepositMaturity(accountId, multiAccountTermDepositInstructions)

    override fun submitMedalliaFeedback(feedbackDto: MedalliaFeedbackDto): Completable =
        api.submitMedalliaFeedback(feedbackDto)

    /**
     * verify is Boolean?, so null is forwarded as a third state, distinct from false.
     */
    override fun triggerMfaChallenge(mfaChallengeRequestDto: MfaChallengeRequestDto?, verify: Boolean?): Single<MfaChallengeWrapperDto> =
        api.triggerMfaChallenge(mfaChallengeRequestDto, verify)

    /**
     * Overloads the three-argument postAttachment. Kotlin picks this one when the only argument is
     * a RequestBody.
     */
    override fun postAttachment(body: RequestBody): Single<AddAttachmentDtoWrapper> =
        api.postAttachment(body)

    override fun sendEmailsToRecipients(emailServiceDto: EmailServiceDto): Completable =
        api.sendEmailsToRecipients(emailServiceDto)

    // The delegate receives the consent type first and the consent id second.
    override fun updateConsentResourcesDataSharingStatus(
        consentId: String?,
        consentType: String?,
        updateAccountSharingPreference: UpdateConsentResourcesRequest?
    ): Single<UpdateConsentWrapperDto> = api.updateConsentResourcesDataSharingStatus(
        consentType,
        consentId,
        updateAccountSharingPreference
    )

    override fun updateTaxDetails(
        updateTaxDetailsRequestDto: UpdateTaxDetailsRequestDto
    ): Single<UpdateTaxDetailsResponseDto> =
        api.updateTaxDetails(updateTaxDetailsRequestDto)

    /**
     * Both arguments are non-null, and the result type matches getAccountCdrDisclosure.
     */
    override fun updateAccountCdrDisclosure(
        resourceId: String,
        cdrDisclosureOption: CdrDisclosureOption
    ): Single<AccountCdrDisclosureWrapperDto> =
        api.updateAccountCdrDisclosure(resourceId, cdrDisclosureOption)

    /**
     * revokeCdrAccountConsent takes a request DTO, while revokeCdrConsent takes only a consentId;
     * both return Completable.
     */
    override fun revokeCdrAccountConsent(
        payload: CdrRevokeAccountConsentRequestDto
    ): Completable =
        api.revokeCdrAccountConsent(payload)

    /**
     * AccountNickNameDto is both the request and the result, and both arguments may be null.
     */
    override fun setAccountNickName(
        resourceId: String?,
        accountNickNameDto: AccountNickNameDto?
    ): Single<AccountNickNameDto> =
        api.setAccountNickName(resourceId, accountNickNameDto)



    override fun revokeCdrConsent(consentId: String): Completable =
        api.revokeCdrConsent(consentId)

    /**
     * updateUserEmail, updateUserPhoneNumber and updateUserAddress share the order rsaToken,
     * bcSessionId, body, and all return MfaChallengeRequiredWrapperDto.
     */
    override fun updateUserEmail(
        rsaToken: String?,
        bcSessionId: String?,
        emailDto: UpdateEmailDto?
    ): Single<MfaChallengeRequiredWrapperDto> =
        api.updateUserEmail(rsaToken, bcSessionId, emailDto)


    /**
     * attributesDto may be null and is forwarded; the Completable carries no body.
     */
    override fun updateKYCAttributes(attributesDto: KycAttributesDto?): Completable =
        api.updateKYCAttributes(attributesDto)

    override fun updateUserPhoneNumber(
        rsaToken: String?,
        bcSessionId: String?,
        phoneNumberDto: UpdatePhoneNumberDto?
    ): Single<MfaChallengeRequiredWrapperDto> =
        api.updateUserPhoneNumber(rsaToken, bcSessionId, phoneNumberDto)

    override fun updateUserAddress(
        rsaToken: String?,
        bcSessionId: String?,
        addressDto: UpdateAddressesDto?
    ): Single<MfaChallengeRequiredWrapperDto> =
        api.updateUserAddress(rsaToken, bcSessionId, addressDto)

    /**
     * registerPayId requires a non-null dto, while updatePayId accepts a nullable one; both pass
     * rsaToken and bcSessionId first.
     */
    override fun registerPayId(rsaToken: String?, bcSessionId: String?, dto: RegisterNppRequestDto): Single<RegisterNppResponseDtoWrapper> = api.registerPayId(rsaToken, bcSessionId, dto)

    /**
     * The result is UpdateNppResponseDtoWrapper, not the RegisterNppResponseDtoWrapper that
     * registerPayId returns.
     */
    override fun updatePayId(rsaToken: String?, bcSessionId: String?, dto: PayIdActionRequestDto?): Single<UpdateNppResponseDtoWrapper> = api.updatePayId(rsaToken, bcSessionId, dto)

    override fun updateTransactionPreferences(updatePaymentPreferencesDto: PreferencesRequestDto?): Single<PreferencesUpdateResponseWrapperDto> = api.updateTransactionPreferences(updatePaymentPreferencesDto)

    /**
     * accountId and the GraphQL mutation are both nullable and forwarded unchanged.
     */
    override fun updateCashTermDepositMaturityInstruction(
        accountId: String?,
        updateMaturityInstructionRequestDto: GraphQLQueryDto?
    ): Single<UpdateCashTermDepositMaturityInstructionOutputWrapperDto> =
        api.updateCashTermDepositMaturityInstruction(accountId, updateMaturityInstructionRequestDto)

    /**
     * wrapper is non-null, and the result is the same NotificationRulesDtoWrapper that
     * getNotificationRules returns.
     */
    override fun updateNotificationRules(wrapper: NotificationRulesRequestDtoWrapper): Single<NotificationRulesDtoWrapper> =
        api.updateNotificationRules(wrapper)

    /**
     * The general-rule mutations take a nullable GraphQLQueryDto, while the account-rule mutations
     * below require a non-null one.
     */
    override fun updateGeneralCategoryRule(
        updateGeneralCategoryRuleMutation: GraphQLQueryDto?
    ): Single<UpdateGeneralCategoryRuleContainerDto> = api.updateGeneralCategoryRule(updateGeneralCategoryRuleMutation)

    override fun updateGeneralDynamicRule(
        updateGeneralDynamicRuleMutation: GraphQLQueryDto?
    ): Single<UpdateGeneralDynamicRuleContainerDto> = api.updateGeneralDynamicRule(updateGeneralDynamicRuleMutation)

    override fun updateGeneralMediumRule(
        updateGeneralMediumRuleMutation: GraphQLQueryDto?
    ): Single<UpdateGeneralMediumRuleContainerDto> = api.updateGeneralMediumRule(updateGeneralMediumRuleMutation)

    /**
     * Declared to return a nullable Single, as updateAccountMediumRule is. Callers must handle
     * null even though the body only returns what api returns.
     */
    override fun updateAccountRule(
        updateAccountRuleMutation: GraphQLQueryDto
    ): Single<UpdateAccountRuleContainerDto>? = api.updateAccountRule(updateAccountRuleMutation)

    /**
     * Non-null mutation, with a non-null Single declared as the result.
     */
    override fun updateAccountCategoryRule(
        updateAccountCategoryRuleMutation: GraphQLQueryDto
    ): Single<UpdateAccountCategoryRuleContainerDto> = api.updateAccountCategoryRule(updateAccountCategoryRuleMutation)

    override fun updateAccountDynamicRule(
        updateAccountDynamicRuleMutation: GraphQLQueryDto
    ): Single<UpdateAccountDynamicRuleContainerDto> = api.updateAccountDynamicRule(updateAccountDynamicRuleMutation)

    /**
     * Like updateAccountRule, the declared Single is nullable, so callers need ?. or a null check.
     */
    override fun updateAccountMediumRule(
        updateAccountMediumRuleMutation: GraphQLQueryDto
    ): Single<UpdateAccountMediumRuleContainerDto>? = api.updateAccountMediumRule(updateAccountMediumRuleMutation)

    /**
     * The all-account mutation takes a nullable GraphQLQueryDto, unlike the single-account
     * mutations.
     */
    override fun updateAllAccountDynamicRule(
        updateAllAccountDynamicRuleMutation: GraphQLQueryDto?
    ): Single<UpdateAllAccountDynamicRuleContainerDto> = api.updateAllAccountDynamicRule(updateAllAccountDynamicRuleMutation)

    override fun setSecurityPreference(securityPreferenceUpdateDto: SecurityPreferenceUpdateDto): Single<SecurityPreferenceUpdateDtoWrapper> =
        api.setSecurityPreference(securityPreferenceUpdateDto)

    /**
     * pin is non-null, while rsaToken and bcSessionId may be null.
     */
    override fun setCardPinWithMfa(
        rsaToken: String?,
        bcSessionId: String?,
        pin: PinDto
    ): Single<PinWrapper> =
        api.setCardPinWithMfa(rsaToken, bcSessionId, pin)

    /**
     * Mirrors blockCard: a nullable cardId and body, with a Completable result.
     */
    override fun unBlockCard(cardId: String?, unblock: UnlockCardDto?): Completable = api.unBlockCard(cardId, unblock)

    /**
     * recipient may be null and is forwarded unchanged.
     */
    override fun searchPayIdPayees(recipient: SearchPayIdPayeeDto?): Single<PayIdPayeeDtoListWrapper> = api.searchPayIdPayees(recipient)


    /**
     * The companion object declares no members, so ChannelServicesClient.Companion exists but
     * exposes nothing.
     */
    companion object

}
