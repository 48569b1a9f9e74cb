/*
 * Implements ChannelServicesAPI without a network by answering calls with canned JSON read through
 * the injected MockAssetLoader, typed as the DTO class each interface method returns and wrapped
 * as a Single, Completable or Observable. Request arguments are mostly ignored; a few methods
 * switch on an activity, intent, account or payment file id, or on a request field, to pick a
 * named scenario file. The private mockChannelApi helper builds a ChannelApi/<folder> path, passes
 * a file name as the loader's extension argument and turns its Maybe into a Single, while direct
 * mockAsSingle calls pass an optional file suffix instead. Some results are changed after loading:
 * portfolio, SMA and wealth balance history values pass through AutoValueRandomiser, statement
 * summaries through MockChannelApiGetStatementSummary, and user details receive the current time
 * and the constructor's mac.
 */
package com.valrevan.service.api.mock

import com.valrevan.service.api.ChannelServicesAPI
import android.content.Context
import com.valrevan.service.api.androidpay.model.AndroidPayTokenDto
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto
import com.valrevan.service.api.card.model.ActivateCardV2ResponseDtoWrapper
import com.valrevan.service.api.mock.randomise.AutoValueRandomiser
import io.reactivex.Completable
import io.reactivex.Single
import app.mock.MockAssetLoader
import com.valrevan.service.api.account.model.DirectDebitDto
import com.valrevan.service.api.account.model.JointAccountApprovalDto
import com.valrevan.service.api.card.model.ActivateDto
import com.valrevan.service.api.card.model.ActivateWrapper
import com.valrevan.service.api.card.model.LockCardDto
import com.valrevan.service.api.cdr.model.CdrChangeSecondaryUserPermissionWrapperDto
import com.valrevan.service.api.cdr.model.CdrUpdateSecondaryUserPermissionRequest
import com.valrevan.service.api.gcm.model.ApproveJointApplicationDto
import com.valrevan.service.api.marketplace.model.ArchiveRequestDto
import com.valrevan.service.api.mfa.model.MfaCancelDto
import com.valrevan.service.api.mfa.model.MfaConfirmationDto
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountConfirmWrapperDto
import com.valrevan.service.api.mfa.model.card.MfaCardActivateV2ActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationWrapperDto
import com.valrevan.service.api.mfa.model.esi.MfaEsiWrapperDto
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
import com.valrevan.service.api.mfa.model.payment.MfaCardSetPinActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaChangePasswordActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaDeregisterDeviceActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaEgiftCardActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaForgotPasswordActivityConfirmedWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaBrowserRegisterActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.securitysettings.MfaSecurityPreferenceUpdateActivityDetailsWrapperDto
import com.valrevan.service.api.npp.model.PayIdAvailabilityListResponseDtoWrapper
import com.valrevan.service.api.npp.model.PayIdAvailabilityListResponsetDtoWrapper
import com.valrevan.service.api.transaction.model.TransactionListDto
import com.valrevan.service.api.twofa.model.VerifyDeviceRequestDto
import com.valrevan.service.api.twofa.model.VerifyDeviceResponseDtoWrapper
import retrofit2.http.Body
import retrofit2.http.Path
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
import com.valrevan.service.api.mfa.model.MfaDecliningDto
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsWrapperDto
import com.valrevan.service.api.mfa.model.payment.MfaNppActivityConfirmedWrapperDto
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
import okhttp3.ResponseBody
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.QueryMap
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
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto
import com.valrevan.service.api.offers.model.EligibleJointAccountHoldersDto
import com.valrevan.service.api.payee.model.BillerDtoWrapper
import com.valrevan.service.api.payee.model.BsbDtoWrapper
import com.valrevan.service.api.payment.model.DailyLimitWrapperDto
import com.valrevan.service.api.ping.model.AuthenticatorPingDto
import com.valrevan.service.api.report.model.AuditReportDto
import com.valrevan.service.api.securitysettings.model.LoginHistoryDetailsListDtoWrapper
import com.valrevan.service.api.transaction.model.CategoryDtoListWrapper
import com.valrevan.service.api.transaction.model.MerchantDetailsDtoWrapper
import com.valrevan.service.api.transaction.model.WealthTransactionsListDtoWrapper
import com.valrevan.service.api.user.model.AuthCodeRegistrationDto
import com.valrevan.service.api.wealth.model.CorporateActionsDtoWrapper
import com.valrevan.service.api.wealth.model.assetallocation.AssetAllocationDtoWrapper
import com.valrevan.service.api.wealth.model.superannuation.MarketLastUpdatedDtoWrapper
import com.valrevan.service.api.gcm.model.NotificationListDtoWrapper
import com.valrevan.service.api.gcm.model.NotificationRulesDtoWrapper
import com.valrevan.service.api.mfa.model.MfaPendingActionsV2WrapperDto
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
import com.valrevan.service.api.preference.model.PreferenceWrapperDto
import com.valrevan.service.api.transaction.model.TransactionPayeeDetailsDtoWrapper
import com.valrevan.service.api.wealth.model.PortfolioDtoWrapper
import android.annotation.SuppressLint
import au.com.valrevan.utils.DateUtils2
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
import com.valrevan.service.api.offers.model.ProductOfferListDtoWrapper
import com.valrevan.service.api.offers.model.PublicProductOfferListDtoWrapper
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
import app.payment2.orEmpty
import java.security.InvalidParameterException
import java.util.Calendar
import timber.log.Timber
import com.valrevan.service.api.account.model.AccountNickNameDto
import com.valrevan.service.api.account.model.CloseAccountDto
import com.valrevan.service.api.account.model.CloseAccountRequestDto
import com.valrevan.service.api.account.model.CloseAccountResponse
import com.valrevan.service.api.account.model.ConsentDto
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
import com.valrevan.service.api.npp.model.RegisterNppRequestDto
import com.valrevan.service.api.npp.model.RegisterNppResponseDtoWrapper
import com.valrevan.service.api.offers.model.OpenProductOfferRequestDto
import com.valrevan.service.api.offers.model.OpenProductOfferResponseDto
import com.valrevan.service.api.payee.model.PayIdPayeeDtoListWrapper
import com.valrevan.service.api.payee.model.PayeeDto
import com.valrevan.service.api.payee.model.PayeeDtoWrapper
import com.valrevan.service.api.payee.model.SearchPayIdPayeeDto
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
import okhttp3.RequestBody
import com.valrevan.service.api.account.model.AccountApplicationDto
import com.valrevan.service.api.account.model.AccountClosureEligibilityV3Response
import com.valrevan.service.api.account.model.UpdateTaxDetailsRequestDto
import com.valrevan.service.api.account.model.UpdateTaxDetailsResponseDto
import com.valrevan.service.api.account.model.UpdateTermDepositMaturityFormDto
import com.valrevan.service.api.card.model.PinDto
import com.valrevan.service.api.card.model.PinWrapper
import com.valrevan.service.api.card.model.UnlockCardDto
import com.valrevan.service.api.cdr.model.CdrDisclosureOption
import com.valrevan.service.api.cdr.model.DisclosureOption
import com.valrevan.service.api.consents.model.UpdateConsentResourcesRequest
import com.valrevan.service.api.feedback.model.MedalliaFeedbackDto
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
import com.valrevan.service.api.transaction.model.InternalPaymentFlagDto
import com.valrevan.service.api.transaction.model.NoteDto
import com.valrevan.service.api.transaction.model.NoteDtoWrapper
import com.valrevan.service.api.transaction.model.SyncTransactionDto
import com.valrevan.service.api.user.model.AmlVerificationDto
import com.valrevan.service.api.user.model.UpdatePhoneNumberDto
import com.valrevan.service.api.user.model.profile.KycAttributesDto
import com.valrevan.service.api.user.model.profile.UpdateAddressesDto
import com.valrevan.service.api.user.model.profile.UpdateEmailDto


class MockChannelApi @JvmOverloads constructor(
    private val mockAssetManager: MockAssetLoader,
    private val autoValueRandomiser: AutoValueRandomiser = AutoValueRandomiser(),
    private val context: Context? = null,
    private val mac: String? = null
) : ChannelServicesAPI {

    /**
     * Holds asset folder names below the ChannelApi root, file-name constants and fixed mock ids.
     * Most method bodies spell the same folder as a literal string such as "ChannelApi/getUser"
     * instead of reading these constants, so a renamed asset folder needs both the constant and
     * the literal changed. The non-private entries are public const vals, and Kotlin inlines const
     * values at every use site, so code that references them is built with the value it saw at
     * compile time.
     */
    companion object {
        const val ASSET_FOLDER_GET_MFA_CLIENT_IDENTITY_VERIFICATION = "mfaClientIdentityVerification"
        private const val ASSET_FOLDER_GET_MFA_FORGOT_PASSWORD = "mfaForgotPasswordDetails"
        const val ASSET_FOLDER_MFA_STATUS = "mfaStatus"
        private const val ASSET_FOLDER_GET_SCHEDULED_PAYMENTS = "getScheduledPayments"
        private const val ASSET_FOLDER_GET_SECURITY_PREFERENCE = "getSecurityPreference"
        private const val ASSET_FOLDER_GET_AUTHORISATIONS = "getAuthorisations"
        const val ASSET_FOLDER_GET_PENDING_TRANSACTIONS = "getPendingTransactions"
        private const val ASSET_FOLDER_GET_NOTIFICATION_HISTORY = "getNotificationHistory"
        private const val ASSET_FOLDER_GET_NOTIFICATION_RULES = "getNotificationRules"
        private const val ASSET_FOLDER_GET_NOTIFICATION_TYPES = "getNotificationTypes"
        private const val ASSET_FOLDER_GET_REWARDS_AND_PURCHASE_HISTORY = "getRewardsAndPurchaseHistory"
        private const val ASSET_FOLDER_GET_WALLET_CARD_LIST = "getWalletCardList"
        private const val ASSET_FOLDER_GET_ASSET_ALLOCATION = "getAssetAllocation"
        private const val ASSET_FOLDER_MARK_ALERT_LAST_SEEN = "markAlertLastSeen"
        private const val ASSET_FOLDER_MARK_ALERT_READ = "markAlertRead"
        const val ASSET_FOLDER_GET_ALERTS = "getAlerts"
        private const val ASSET_FOLDER_GET_ALERT_COUNT = "getAlertCount"
        private const val ASSET_FOLDER_GET_CASH_TRANSACTIONS = "getCashTransactions"
        private const val ASSET_FOLDER_GET_INVESTMENT_TRANSACTIONS = "getInvestmentTransactions"
        private const val ASSET_FOLDER_GET_MARKET_DATA_TIMESTAMP = "getMarketDataTimestamp"
        private const val ASSET_FOLDER_HAS_SECONDARY_USER = "hasSecondaryUser"
        private const val ASSET_FOLDER_GET_SECONDARY_USERS = "getSecondaryUsers"
        private const val ASSET_FOLDER_GET_CORPORATE_ACTIONS = "getCorporateActions"
        private const val ASSET_FOLDER_CONFIRM_MFA_TXN_ACCOUNT_OPENING = "mfaConfirmTxnAccountOpening"
        private const val ASSET_FOLDER_CONFIRM_MFA_OFFSET_ACCOUNT_OPENING = "mfaConfirmOffsetAccountOpening"
        private const val ASSET_FOLDER_CONFIRM_MFA_ESI_AUTHORISE = "mfaConfirmEsiAuthorise"
        private const val ASSET_FOLDER_CONFIRM_MFA_DEREGISTER_DEVICE = "mfaConfirmDeregisterDevice"
        private const val ASSET_FOLDER_CONFIRM_MFA_VERIFY_DEVICE = "mfaConfirmVerifyDevice"
        private const val ASSET_FOLDER_CONFIRM_MFA_VERIFY_DEVICE_V3 = "mfaConfirmVerifyDeviceV3"
        private const val ASSET_FOLDER_CONFIRM_MFA_FORGOT_PASSWORD = "mfaConfirmForgotPassword"
        private const val ASSET_FOLDER_CONFIRM_MFA_ACCOUNT_OPENING = "mfaConfirmAccountOpening"
        private const val ASSET_FOLDER_CONFIRM_MFA_NPP = "mfaConfirmNpp"
        private const val ASSET_FOLDER_CONFIRM_MFA_VRR_SUBMIT = "mfaConfirmVrrSubmit"
        private const val ASSET_FOLDER_CONFIRM_MFA_UCD = "mfaConfirmUcd"
        private const val ASSET_FOLDER_CONFIRM_MFA_BB_PAYMENT = "mfaConfirmBbPayment"
        private const val ASSET_FOLDER_CONFIRM_MFA_BB_BULK_BPAY = "mfaConfirmBbBulkBPay"
        const val ASSET_FOLDER_CONFIRM_MFA_CARD_SET_PIN = "mfaConfirmSetPin"
        const val ASSET_FOLDER_CONFIRM_MFA_CARD_IN_APP_CREDENTIALS = "mfaConfirmCardInAppCredentials"
        const val ASSET_FOLDER_CONFIRM_MFA_CARD_ACTIVATE = "mfaConfirmCardActivate"
        private const val ASSET_FOLDER_CONFIRM_MFA_CARD_ACTIVATE_V2 = "mfaConfirmCardActivateV2"
        private const val ASSET_FOLDER_CONFIRM_MFA_EGIFT_CARD = "mfaConfirmEgiftCard"
        private const val ASSET_FOLDER_GET_GIFTCARD_DETAILS = "getGiftCardDetails"
        const val ASSET_FOLDER_GET_NPP_ELIGIBLE_ACCOUNTS = "getNppEligibleAccounts"
        const val ASSET_FOLDER_GET_PAY_IDS = "getPayIds"
        const val ASSET_FOLDER_GET_PAY_ID_NAMES = "getPayIdNames"
        private const val ASSET_FOLDER_DECLINE_MFA_BB = "mfaDeclineBB"
        private const val ASSET_FOLDER_DECLINE_MFA_BB_BULK_BPAY = "mfaDeclineBBBulkBPay"
        private const val ASSET_FOLDER_DECLINE_MFA_BB_ABA_FILE = "mfaDeclineBBAbaFile"
        private const val ASSET_FOLDER_DECLINE_MFA_BB_GROUP = "mfaDeclineBBGroup"
        private const val ASSET_FOLDER_DELETE_DEVICE = "deleteDevice"
        private const val ASSET_FOLDER_GET_AUTH_TOKEN = "getAuthToken"
        private const val ASSET_FOLDER_GET_CASH_FLOW_TRANSACTION_STATS = "getCashFlowTransactionsStats"
        private const val ASSET_FOLDER_DENY_APPLICATION = "denyApplication"
        private const val ASSET_FOLDER_GET_RECOMMENDED_SUPPLIERS = "getRecommendedSuppliers"
        const val ASSET_FOLDER_GET_TD_MATURITY_INSTRUCTIONS = "getTDMaturityInstructions"
        private const val ASSET_FOLDER_GET_PORTFOLIO =  "getPortfolio"
        private const val ASSET_FOLDER_GET_REGISTERED_DEVICES = "getRegisteredDevices"
        private const val ASSET_FOLDER_GET_REGISTERED_BROWSERS = "getRegisteredBrowsers"
        private const val ASSET_FOLDER_GET_AUTHENTICATOR_PING = "getAuthenticatorPing"
        private const val ASSET_FOLDER_AUTH_PAYMENT_DTT = "authPaymentDtt"
        private const val ASSET_FOLDER_AUTH_PAYMENT_BANK_CHEQUE = "authPaymentBankCheque"
        const val ASSET_FOLDER_AUTH_BB_CLOSE_ACCOUNT_TASK = "authBbCloseAccountTask"
        const val ASSET_FOLDER_AUTH_BB_CLOSE_ACCOUNT_ACTIVITY = "authBbCloseAccountActivity"
        const val ASSET_FOLDER_AUTH_BB_CLOSE_ACCOUNT_CONFIRM = "authBbCloseAccountConfirm"
        const val ASSET_FOLDER_AUTH_BB_CLOSE_ACCOUNT_DECLINE = "authBbCloseAccountDecline"
        const val ASSET_FOLDER_AUTH_BB_OPEN_ACCOUNT_TASK = "authBbOpenAccountTask"
        const val ASSET_FOLDER_AUTH_BB_OPEN_ACCOUNT_ACTIVITY = "authBbOpenAccountActivity"
        const val ASSET_FOLDER_AUTH_BB_OPEN_ACCOUNT_CONFIRM = "authBbOpenAccountConfirm"
        private const val ASSET_FOLDER_AUTH_BB_OPEN_ACCOUNT_DECLINE = "authBbOpenAccountDecline"
        const val ASSET_FOLDER_AUTH_BB_BULK_APPROVAL_TASK = "authBbBulkApprovalTask"
        const val ASSET_FOLDER_AUTH_BB_BULK_APPROVAL_ACTIVITY = "authBbBulkApprovalActivity"
        const val ASSET_FOLDER_AUTH_BB_BULK_APPROVAL_CONFIRM = "authBbBulkApprovalConfirm"
        const val ASSET_FOLDER_AUTH_BB_BULK_APPROVAL_DECLINE = "authBbBulkApprovalDecline"
        const val ASSET_FOLDER_AUTH_BB_TD_PARTIAL_WITHDRAWAL_TASK = "authBbTdPartialWithdrawalTask"
        const val ASSET_FOLDER_AUTH_BB_TD_PARTIAL_WITHDRAWAL_ACTIVITY = "authBbTdPartialWithdrawalActivity"
        const val ASSET_FOLDER_AUTH_BB_TD_PARTIAL_WITHDRAWAL_CONFIRM = "authBbTdPartialWithdrawalConfirm"
        const val ASSET_FOLDER_AUTH_BB_TD_PARTIAL_WITHDRAWAL_DECLINE = "authBbTdPartialWithdrawalDecline"
        const val ASSET_FOLDER_GET_TAX_DETAILS = "getTaxDetails"
        private const val ASSET_FOLDER_GET_LIVE_CHAT_AGENT_DETAILS = "getLivechatAgentDetails"
        const val ASSET_FOLDER_CANCEL_PENDING_APPLICATION = "cancelPendingApplication"
        const val ASSET_FOLDER_CONFIRM_MFA_SECURITY_PREFERENCE_UPDATE = "mfaConfirmSecurityPreferenceUpdate"
        private const val ASSET_FOLDER_CONFIRM_MFA_BROWSER_REGISTER = "mfaConfirmBrowserRegister"
        private const val ASSET_FOLDER_GET_PROFILE_PICTURE = "getProfilePicture"
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_DETAILS_INSURANCE = "getWealthAccountDetailsInsurance"
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_DETAILS_SUPER = "getWealthAccountDetailsSuper"
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_DETAILS_PENSION = "getWealthAccountDetailsPension"
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_DETAILS_PERSONAL = "getWealthAccountDetailsPersonal"
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_DETAILS_BENEFICIARIES = "getWealthAccountDetailsBeneficiary"
        private const val ASSET_FOLDER_GET_WEALTH_BALANCE_HISTORY = "getWealthBalanceHistory"
        private const val ASSET_FOLDER_GET_WEALTH_ACCOUNT_STATEMENTS = "getWealthAccountStatements"
        const val ASSET_FOLDER_MFA_PENDING_ACTIONS = "mfaPendingActions"
        const val ASSET_FOLDER_MFA_PENDING_ACTIONS_V2 = "mfaPendingActionsV2"
        private const val ASSET_FOLDER_GET_MARKETPLACE_CATALOGUE = "getMarketplaceCatalogue"
        private const val ASSET_FOLDER_GET_CATALOGUE = "getCatalogue"
        private const val ASSET_FOLDER_GET_TASK_DETAILS = "getTaskDetails"
        const val ASSET_FOLDER_MFA_AO_PENSION = "mfaAoPension"
        const val ASSET_FOLDER_MFA_AO_SUPER_ROLLOVER = "mfaAoSuperRollover"
        const val ASSET_FOLDER_MFA_AO_PENSION_PARTIAL_ROLLOVER = "mfaAoPensionPartialRollover"
        const val ASSET_FOLDER_MFA_AO_SUPER_WITHDRAWAL = "mfaAoSuperWithdrawal"
        const val ASSET_FOLDER_MFA_AO_ESI = "mfaAoEsi"
        const val ASSET_FOLDER_MFA_AO_AIP = "mfaAoAip"
        const val ASSET_FOLDER_MFA_AO_AMEND_ANNUAL_PENSION_DETAILS = "mfaAoAmendAnnualPensionDetails"
        const val ASSET_FOLDER_MFA_AO_ACCOUNT_INCOME_REDIRECTION = "mfaAoAccountIncomeRedirection"
        private const val ASSET_FOLDER_GET_ACCOUNT_INTEREST_BALANCE = "getAccountInterestBalance"
        const val ASSET_FOLDER_GET_ACCOUNT_INTEREST_RATES = "getAccountInterestRates"
        const val ASSET_FOLDER_CONFIRM_MFA_PAYMENT = "mfaConfirmPayment"
        const val ASSET_FOLDER_CONFIRM_MFA_3DS_PAYMENT_VERIFICATION = "mfaConfirm3dsPaymentVerification"
        const val ASSET_FOLDER_DECLINE_MFA = "mfaDecline"
        const val ASSET_FOLDER_CONFIRM_MFA = "mfaConfirm"
        private const val ASSET_FOLDER_CANCEL_MFA = "cancelMfaActivity"
        private const val ASSET_FOLDER_DECLINE_MFA_PAYMENT_MANDATE = "mfaDeclinePaymentMandate"
        private const val ASSET_FOLDER_CONFIRM_MFA_CMA_JOINT_APPROVAL = "mfaConfirmCmaJointApproval"
        private const val ASSET_FOLDER_CONFIRM_MFA_PAYMENT_MANDATE_AUTHORISE = "mfaConfirmPaymentMandateAuthorise"
        private const val ASSET_FOLDER_ARCHIVE_CARD = "archiveCard"
        /**
         * The ASSERT_FOLDER_ names hold asset folder names in the same way as the ASSET_FOLDER_
         * ones; this group and the ones below cover the notification rule queries and updates that
         * getAccountRules, getGeneralRules and the update*Rule methods read.
         */
        private const val ASSERT_FOLDER_UPDATE_ACCOUNT_DYNAMIC_RULE = "updateAccountDynamicRule"
        const val ASSET_FOLDER_NAME_ADVANCE_SEARCH_TRANSACTIONS = "advanceSearchTransactions"
        const val ASSET_FOLDER_GET_CDR_CONSENT_HISTORY = "getCdrConsentHistory"
        const val ASSET_FOLDER_GET_ACCOUNT_CDR_DISCLOSURE = "getAccountCdrDisclosure"
        const val ASSET_FOLDER_GET_DEVICES = "getDevices"
        private const val ASSERT_FOLDER_UPDATE_ACCOUNT_MEDIUM_RULE = "updateAccountMediumRule"
        private const val ASSERT_FOLDER_UPDATE_ALL_ACCOUNT_DYNAMIC_RULE = "updateAllAccountDynamicRule"
        private const val ASSERT_FOLDER_GET_ACCOUNT_RULES = "getAccountRules"
        private const val ASSERT_FOLDER_GET_GENERAL_RULES = "getGeneralRules"
        const val ASSERT_FOLDER_GET_ACCOUNT_CATEGORY_RULES = "getAccountCategoryRules"
        const val ASSET_FOLDER_GET_BB_PAYMENT_FILE = "getBbPaymentFile"
        private const val ASSERT_FOLDER_UPDATE_ACCOUNT_RULE = "updateAccountRule"
        private const val ASSERT_FOLDER_UPDATE_ACCOUNT_CATEGORY_RULE = "updateAccountCategoryRule"
        private const val ASSERT_FOLDER_UPDATE_GENERAL_DYNAMIC_RULE = "updateGeneralDynamicRule"
        private const val ASSERT_FOLDER_UPDATE_GENERAL_CATEGORY_RULE = "updateGeneralCategoryRule"
        private const val ASSERT_FOLDER_UPDATE_GENERAL_MEDIUM_RULE = "updateGeneralMediumRule"
        private const val ASSET_FOLDER_GENERATE_CARD_PROVISIONING = "postGenerateInAppProvisioningData"
        /**
         * Unlike most entries this value has a subfolder, so changeDirectDebits reads from
         * ChannelApi/directDebit/changeDirectDebits rather than a folder directly under
         * ChannelApi.
         */
        private const val ASSET_FOLDER_CHANGE_DIRECT_DEBITS = "directDebit/changeDirectDebits"
        private const val ASSET_FOLDER_CHANGE_SECONDARY_USER_PERMISSION = "changeSecondaryUserPermission"
        private const val ASSET_FOLDER_GET_AO_CONFIRMATION = "getAoConfirmation"
        private const val ASSET_FOLDER_NAME_GET_ACCOUNT_CLOSE_ELIGIBILITY = "getAccountCloseEligibility"
        private const val ASSET_FOLDER_NAME_GET_ACCOUNT_CLOSE_ELIGIBILITY_V2 = "getAccountCloseEligibilityV2"
        private const val ASSET_FOLDER_GET_LOGIN_HISTORY = "getLoginHistory"
        private const val ASSET_FOLDER_GET_MACGUARD_DATA = "getMacGuardData"

        const val ASSET_FOLDER_NAME_GET_ACCOUNT_QUICKVIEW_POSITION = "getAccountPositionQuickView"

        private const val ASSET_FOLDER_APPROVE_PENDING_APPLICATION = "approvePendingApplication"
        private const val ASSET_FOLDER_CONFIRM_MFA_ADD_PAYEE = "mfaConfirmAddPayee"
        private const val ASSET_FOLDER_CONFIRM_MFA_EDIT_PAYEE = "mfaConfirmEditPayee"
        const val ASSET_FOLDER_CONFIRM_MFA_TERM_DEPOSIT_ACCOUNT_OPENING = "mfaConfirmTermDepositAccountOpening"
        private const val ASSET_FOLDER_GET_CDR_CONSENTS = "getCdrConsents"
        private const val ASSET_FOLDER_GET_CDR_CONSENT_DETAILS = "getCdrConsentDetails"
        private const val ASSET_FOLDER_GET_CURRENCY_RATE = "getExchangeRate"
        const val ASSET_FOLDER_MFA_CARD_IN_APP_CREDENTIALS_DETAILS = "mfaCardInAppCredentialsDetails"
        /**
         * This value already carries a mock/ChannelApi/ prefix; getAccountPreferences places the
         * same text after ChannelApi/, so the asset sits in a nested folder of that name.
         */
        private const val ASSET_FOLDER_NAME_ACCOUNT_PREFERENCES = "mock/ChannelApi/getAccountPreferences"
        private const val ASSET_FOLDER_NAME_ACTIVATE_ANDROID_PAY_TOKEN = "activateAndroidPayToken"
        const val ASSET_FOLDER_NAME_ACTIVATE_CARD = "cardActivate"
        const val ASSET_FOLDER_NAME_ACTIVATE_CARD_V2 = "cardActivateV2"
        private const val ASSET_FOLDER_NAME_ADD_ATTACHMENT = "addAttachment"
        private const val ASSET_FOLDER_NAME_BLOCK_CARD = "cardBlock"
        private const val ASSET_FOLDER_NAME_CARD_IN_APP_CREDENTIALS = "cardInAppCredentials"
        private const val ASSET_FOLDER_NAME_CARD_IN_APP_CREDENTIALS_NEW = "cardInAppCredentialsNew"
        private const val ASSET_FOLDER_NAME_CHALLENGE_MFA_DEVICE_VERIFICATION = "challengeMfaDeviceVerification"
        const val ASSET_FOLDER_NAME_CONFIRM_PAYMENT = "confirmPayment"
        const val ASSET_FOLDER_NAME_CONFIRM_REAL_TIME_PAYMENT = "confirmRealTimePayment"
        private const val ASSET_FOLDER_NAME_CREATE_PAYMENT = "createPayment"
        private const val ASSET_FOLDER_NAME_CREATE_TRIP = "tripCreate"
        private const val ASSET_FOLDER_NAME_DELETE_ATTACHMENT = "deleteAttachment"
        private const val ASSET_FOLDER_NAME_DELETE_PAYMENT = "deletePayment"
        private const val ASSET_FOLDER_NAME_DELETE_TAGS = "deleteTags"
        private const val ASSET_FOLDER_NAME_DEREGISTER_GCM = "DeregisterGcm"
        private const val ASSET_FOLDER_NAME_GET_ACCOUNT = "getAccount"
        const val ASSET_FOLDER_NAME_GET_ACCOUNTS_BY_STATUS = "getAccountsByStatus"
        const val ASSET_FOLDER_NAME_GET_ACCOUNTS_WITH_LIMITED_SUMMARY = "getAccountsWithLimitedSummary"
        const val ASSET_FOLDER_NAME_GET_ACCOUNT_CLOSE_ELIGIBILITY_V3 = "getAccountCloseEligibilityV3"
        const val ASSET_FOLDER_NAME_GET_ACCOUNT_REPAYMENTS = "getAccountRepayments"
        private const val ASSET_FOLDER_NAME_GET_ACCOUNT_SUMMARY = "getAccountSummary"
        private const val ASSET_FOLDER_NAME_GET_ADDITIONAL_CARD_HOLDER = "getAdditionalCardHolder"
        private const val ASSET_FOLDER_NAME_GET_ADDRESS_DETAILS = "getAddressDetails"
        const val ASSET_FOLDER_NAME_GET_ALL_TAGS = "getAllTags"
        private const val ASSET_FOLDER_NAME_GET_ANNOUNCEMENTS = "getAnnouncements"
        private const val ASSET_FOLDER_NAME_GET_ATTACHMENT = "getAttachment"
        private const val ASSET_FOLDER_NAME_GET_ATTACHMENT_THUMBNAIL = "getAttachmentThumbnail"
        private const val ASSET_FOLDER_NAME_GET_BILLER = "getBiller"
        private const val ASSET_FOLDER_NAME_GET_BSB = "getBsb"
        private const val ASSET_FOLDER_NAME_GET_BUDGET_SUMMARY = "getBudgetSummary"
        const val ASSET_FOLDER_NAME_GET_CARD_REPLACEMENT_ELIGIBILITY = "getCardReplacementEligibility"
        private const val ASSET_FOLDER_NAME_GET_CATEGORIES = "getCategories"
        private const val ASSET_FOLDER_NAME_GET_COLLATERAL = "getCollateral"
        private const val ASSET_FOLDER_NAME_GET_CONSENTS = "getConsents"
        const val ASSET_FOLDER_NAME_GET_CONSENT_DETAILS = "getOmniConsentDetails"
        const val ASSET_FOLDER_NAME_GET_CONSENT_LIST = "getOmniConsents"
        private const val ASSET_FOLDER_NAME_GET_DAILY_LIMIT = "getDailyLimit"

        /**
         * Root folder that mockChannelApi and the two activation methods at the top of the class
         * prefix with a slash; everywhere else the text ChannelApi/ is written out literally, so
         * changing this value moves only those interpolated paths.
         */
        const val FOLDER_NAME_CHANNEL_API = "ChannelApi"
        /**
         * Same text as the literal "default" passed as the extension to mockChannelApi by many
         * methods, for example getAuthenticatorPing and the update*Rule methods.
         */
        private const val DEFAULT_FILENAME_WITHOUT_EXTENSION = "default"
        private const val ASSET_FOLDER_NAME_GET_USER = "getUser"
        private const val ASSET_FOLDER_NAME_GET_USER_ACCOUNTS = "getAccounts"
        private const val ASSET_FOLDER_NAME_GET_USER_STATUS = "getUserStatus"
        private const val ASSET_FOLDER_NAME_GET_USER_TWO_FA_QUESTIONS = "getTwoFaRegistrationQuestions"
        private const val ASSET_FOLDER_NAME_POST_USER_TWO_FA_REGISTRATION = "postTwoFactorUserRegistration"
        private const val ASSET_FOLDER_NAME_GET_TRANSACTION = "getTransaction"
        private const val ASSET_FOLDER_NAME_GET_SMA_DETAILS = "getSmaDetails"
        private const val ASSET_FOLDER_NAME_GET_STATEMENTS = "getStatements"
        const val ASSET_FOLDER_NAME_GET_PAST_TRANSACTIONS = "getPastTransactions"
        const val ASSET_FOLDER_NAME_GET_FUTURE_TRANSACTIONS = "getFutureTransactions"
        private const val ASSET_FOLDER_NAME_GET_STATEMENT = "getStatementSummary"
        private const val ASSET_FOLDER_NAME_GET_PRODUCT_CREDIT_LIMIT = "getProductCreditLimit"
        const val ASSET_FOLDER_NAME_GET_SUGGESTIONS = "getSuggestions"
        private const val ASSET_FOLDER_REGISTER = "registerAccount"
        private const val ASSET_FOLDER_NAME_REGISTER_GCM = "registerToPushNotifications"
        private const val ASSET_FOLDER_NAME_GET_QUICK_BALANCES = "getQuickBalance"
        private const val ASSET_FOLDER_NAME_POST_MOBILE_TOKEN_REGISTRATION = "postTwoFactorMobileVerification"
        private const val ASSET_FOLDER_NAME_POST_MOBILE_TOKEN_REGISTRATION_FOR_REGISTERED_DEVICES = "postTwoFaMobileVerificationForRegisteredDevices"
        private const val ASSET_FOLDER_NAME_POST_RESEND_MOBILE_TOKEN = "postResendTwoFaToken"
        private const val ASSET_FOLDER_NAME_GET_USER_PROFILE_ACCOUNTS = "getUserProfileAccounts"
        private const val ASSET_FOLDER_SEARCH_PAY_ID = "searchPayIdPayees"
        const val ASSET_FOLDER_NAME_TRIGGER_MFA_CHALLENGE = "mfaTriggerMfaChallenge"
        private const val ASSET_FOLDER_REVOKE_ALL_TRUSTED_BROWSERS = "revokeAllTrustedBrowser"
        private const val ASSET_FOLDER_REVOKE_TRUSTED_BROWSER = "revokeTrustedBrowser"
        private const val ASSET_FOLDER_NAME_REVOKE_CONSENT = "revokeConsent"
        private const val ASSET_FOLDER_NAME_UPDATE_CONSENT_RESOURCE_STATUS = "updateConsentResourceStatus"
        private const val ASSET_FOLDER_UPDATE_BROWSER_NICKNAME = "updateBrowserNickname"
        private const val ASSET_FOLDER_REVOKE_CDR_CONSENT = "revokeCdrConsent"
        private const val ASSET_FOLDER_UPDATE_ACCOUNT_CDR_DISCLOSURE = "updateAccountCdrDisclosure"
        const val ASSET_FOLDER_NAME_MFA_AVAILABLE_CHALLENGES = "mfaAvailableChallenges"
        private const val ASSET_FOLDER_NAME_GET_MFA_CDR_DETAILS = "mfaCdrConsentDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_ADD_PAYEE_DETAILS = "mfaAddPayeeDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_EDIT_PAYEE_DETAILS = "mfaEditPayeeDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_EGIFT_CARD_DETAILS = "mfaEgiftCardDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_VERIFY_DEVICE = "mfaVerifyDeviceDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_VERIFY_DEVICE_V3 = "mfaVerifyDeviceV3Details"
        private const val ASSET_FOLDER_NAME_GET_MFA_DEREGISTER_DEVICE = "mfaDeregisterDeviceDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_THREE_FA_DEREGISTRATION_DETAILS = "mfaDravoTroDeregistrationDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_PAYMENT_DETAILS = "mfaPaymentDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_SECURITY_PREFERENCE_UPDATE_DETAILS ="mfaSecurityPreferenceUpdateDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_CLOSE_ACCOUNT_DETAILS = "mfaCloseAccountDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_TXN_ACCOUNT_OPENING_DETAILS = "mfaTxnAccountOpeningDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_OFFSET_ACCOUNT_OPENING_DETAILS = "mfaOffsetAccountOpeningDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_OFFSET_ACCOUNT_SUBMITTING_DETAILS = "mfaOffsetAccountSubmittingDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_PAYMENT_MANDATE_AUTHORISE_DETAILS = "mfaPaymentMandateAuthoriseDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_ESI_DETAILS = "mfaEsiDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_PAYID_PAYMENT_DETAILS = "mfaPayIdPaymentDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_CMA_JOINT_DETAILS = "mfaCmaJointApprovalDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_BROWSER_REGISTER_DETAILS = "mfaBrowserRegisterDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_CHANGE_PASSWORD = "mfaChangePasswordDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_CARD_ACTIVATE_DETAILS = "mfaCardActivateDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_CARD_ACTIVATE_V2_DETAILS = "mfaCardActivateV2Details"
        const val ASSET_FOLDER_NAME_GET_MFA_CARD_SET_PIN_DETAILS = "mfaCardSetPinDetails"
        private const val ASSET_FOLDER_NAME_MFA_CONFIRM_CHANGE_PASSWORD = "mfaConfirmChangePassword"
        const val ASSET_FOLDER_NAME_GET_PREFERENCE = "getPreference"
        const val ASSET_FOLDER_NAME_GET_PAYEES = "getPayees"
        private const val ASSET_FOLDER_NAME_GET_MFA_BB_BULK_BPAY = "mfaBbBulkBpayDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_BB_PAYMENT = "mfaBbPaymentDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_BB_GROUP_PAYMENT = "mfaBbGroupPaymentDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_BB_FILE_PAYMENT = "mfaBbFilePaymentDetails"
        private const val ASSET_FOLDER_NAME_SET_ACCOUNT_NICKNAME = "setAccountNickname"
        private const val ASSET_FOLDER_NAME_SET_PREFERENCE = "setPreference"
        private const val ASSET_FOLDER_NAME_POST_EDIT_PAYEE = "postEditPayee"
        private const val ASSET_FOLDER_NAME_POST_DELETE_PAYEE = "postDeletePayee"
        private const val ASSET_FOLDER_NAME_POST_NEW_PAYEE = "postNewPayee"
        private const val ASSET_FOLDER_NAME_POST_GET_PAYMENT_TIMING = "getPaymentTiming"
        private const val ASSET_FOLDER_NAME_RESEND_SECURE_CODE = "resendSecureCode"
        private const val ASSET_FOLDER_NAME_SYNC_TRANSACTION = "syncTransaction"
        private const val ASSET_FOLDER_NAME_SET_NOTES = "setNotes"
        private const val ASSET_FOLDER_NAME_GET_TRANSACTION_PAYEE_DETAILS = "getTransactionPayeeDetails"
        private const val ASSET_FOLDER_NAME_POST_UPDATE_CATEGORY = "postUpdateCategory"
        private const val ASSET_FOLDER_NAME_POST_ANNOUNCEMENT = "postAnnouncementsRead"
        private const val ASSET_FOLDER_NAME_POST_TRANSACTION_COMPUTE_FLAG = "postComputeFlag"
        const val ASSET_FOLDER_NAME_GET_USER_ACCOUNTS_AND_FACILITIES = "getAccountsAndFacilities"
        private const val ASSET_FOLDER_NAME_SUBMIT_TERM_DEPOSIT = "submitTermDepositMaturity"

        private const val ASSET_FOLDER_NAME_POST_CONSENTS_OVERLIMIT = "postConsentsOverlimit"
        private const val ASSET_FOLDER_NAME_POST_CONSENTS_CREDIT_LIMIT_INVITE = "postConsentsCreditLimitInvite"

        const val ASSET_FOLDER_NAME_GET_FACILITY_SUMMARY = "getFacilitySummary"
        const val ASSET_FOLDER_NAME_GET_FACILITY_HIERARCHY = "getFacilityHierarchy"
        const val ASSET_FOLDER_NAME_SET_CARD_PIN = "cardSetPin"
        const val ASSET_FOLDER_NAME_GET_FACILITY_COLLATERAL = "getFacilityCollateral"
        private const val ASSET_FOLDER_POST_PURCHASE_GIFTCARD_V2 = "postPurchaseGiftcardV2"
        private const val ASSET_FOLDER_POST_REDEEM_REWARDS = "postRedeemRewards"
        const val ASSET_FOLDER_PRODUCT_OFFERS = "getProductOffers"
        private const val ASSET_FOLDER_PRODUCT_OFFERS_ELIGIBLE_JOINT_ACCOUNT_HOLDERS = "getEligibleJointAccountHolders"
        private const val ASSET_FOLDER_OPEN_PRODUCT_OFFER = "openProductOffer"
        const val ASSET_FOLDER_PUBLIC_PRODUCT_OFFERS = "getPublicProductOffers"
        const val ASSET_FOLDER_REGISTER_PAY_ID = "registerPayId"
        const val ASSET_FOLDER_REQUEST_ROLLING_CODE = "getSeed"
        private const val ASSET_FOLDER_PRODUCT_OFFERS_ELIGIBILITY = "getProductOffersEligibility"
        private const val ASSET_FOLDER_NAME_UPDATE_USER_EMAIL = "updateUserEmail"
        private const val ASSET_FOLDER_NAME_UPDATE_USER_PHONE_NUMBER = "updateUserPhoneNumber"
        private const val ASSET_FOLDER_NAME_UPDATE_USER_ADDRESS = "updateUserAddress"
        private const val ASSET_FOLDER_SEND_EMAIL_RECEIPTS = "sendEmailsToRecipients"
        private const val ASSET_FOLDER_NAME_POST_DECREASE_CREDIT_LIMIT = "postDecreaseCreditLimit"
        private const val ASSET_FOLDER_NAME_POST_CLOSE_ACCOUNT = "postCloseAccount"
        private const val ASSET_FOLDER_NAME_POST_CLOSE_ACCOUNT_V2 = "postCloseAccountV2"
        private const val ASSET_FOLDER_NAME_POST_CLOSE_ACCOUNT_V3 = "postCloseAccountV3"
        private const val ASSET_FOLDER_NAME_POST_CARD_REPLACEMENT_REQUEST = "postCardReplacementRequest"

        const val ASSET_FOLDER_NAME_GET_MFA_3DS_PAYMENT_VERIFICATION = "mfa3dsPaymentVerificationDetails"

        // PayID Update
        const val ASSET_FOLDER_PAY_ID_UPDATE = "payIdUpdate"
        /**
         * checkPayIdListAvailabilities reads ChannelApi/getPayIdAvailabilities, the folder this
         * value names, while updatePayId reads the payIdUpdate folder named just above.
         */
        const val ASSET_FOLDER_POST_CHECK_PAY_ID_AVAILABILITY = "getPayIdAvailabilities"

        private const val ASSET_FOLDER_NAME_GET_MERCHANT_DETAILS = "getMerchantDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_BB_ITT_PAYMENT = "mfaBbIttPaymentDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_DEVICE_VERIFICATION_STATUS = "getDeviceVerificationStatus"
        private const val ASSET_FOLDER_NAME_GET_MFA_TERM_DEPOSIT_ACCOUNT_OPENING_DETAILS = "mfaTermDepositAccountOpeningDetails"
        private const val ASSET_FOLDER_NAME_GET_MFA_UCD_DETAILS = "mfaUcdDetails"
        const val ASSET_FOLDER_NAME_GET_MFA_VRR_SUBMIT_DETAILS = "mfaVrrSubmitDetails"
        private const val ASSET_FOLDER_NAME_GET_PAYMENT_PERMISSIONS = "getPaymentPermissions"
        const val ASSET_FOLDER_NAME_GET_TRANSACTION_STATS_SUMMARY = "getTransactionStatsSummary"
        const val ASSET_FOLDER_NAME_GET_USER_PROFILE = "getProfile"
        private const val ASSET_FOLDER_NAME_MFA_CONFIRM_CLOSE_ACCOUNT = "mfaConfirmCloseAccount"
        private const val ASSET_FOLDER_NAME_SUBMIT_AML_VERIFICATION = "submitAmlVerification"
        private const val ASSET_FOLDER_NAME_SUBMIT_MEDALLIA_FEEDBACK = "submitMedalliaFeedback"
        private const val ASSET_FOLDER_NAME_TRANSACTION_PREFERENCES = "transactionPreferences"
        private const val ASSET_FOLDER_NAME_UNBLOCK_CARD = "cardUnblock"
        const val ASSET_FOLDER_NAME_UPDATE_KYC_ATTRIBUTES = "updateKycAttributes"
        private const val ASSET_FOLDER_OPT_IN_OUT_MACGUARD = "optInOutMacGuard"
        const val ASSET_FOLDER_POST_UPDATE_TFN = "updateTfn"
        private const val ASSET_FOLDER_SET_SECURITY_PREFERENCE = "setSecurityPreference"
        const val ASSET_FOLDER_UPDATE_CASH_TERM_DEPOSIT_MATURITY_INSTRUCTION = "updateCashTermDepositMaturityInstruction"
        private const val ASSET_FOLDER_UPDATE_NOTIFICATION_RULES = "updateNotificationRules"
        private const val ASSET_FOLDER_UPDATE_NOTIFICATION_TYPES = "updateNotificationType"

        /**
         * Each id here has the same text as a literal compared in getTaskDetails,
         * getWeakTypedTasks or getAuthorisations: the four activity ids drive getTaskDetails (the
         * DTT one also getAuthorisations), and the task ids drive getWeakTypedTasks. Changing a
         * value here does not change those comparisons, which use their own literals.
         */
        private const val BANK_CHEQUE_MOCK_ACTIVITY_ID = "400354f0-01d7-11ed-abd2-2f2a1c6abf00"
        private const val BULK_APPROVAL_TASK_ID = "e882c230-a74c-11ed-8069-a10fc9acb0d7"
        private const val CLOSE_ACCOUNT_AT_CALL_TASK_ID = "10c0c4a0-76aa-11ed-b56d-000000001"
        private const val CLOSE_ACCOUNT_CHEQUE_TASK_ID = "10c0c4a0-76aa-11ed-b56d-000000002"
        private const val CLOSE_ACCOUNT_TERM_DEPOSIT_TASK_ID = "10c0c4a0-76aa-11ed-b56d-000000003"
        private const val DTT_MOCK_ACTIVITY_ID = "ead19180-e79c-11ec-b19c-87218963266a"
        private const val GROUP_PAYMENT_MOCK_ACTIVITY_ID = "ad4bb200-3d06-11ec-b652-8f3ed25ac8b3"
        private const val ITT_MOCK_ACTIVITY_ID = "984aec60-c508-11ec-ba01-e1cee652adb6"
        private const val OPEN_ACCOUNT_AT_CALL_TASK_ID = "10c0c4a0-76aa-11ed-b56d-7bf2e8d39de5"
        private const val OPEN_ACCOUNT_CHEQUE_TASK_ID = "c72a7700-769f-11ed-bd70-51d9873e4f58"
        private const val OPEN_ACCOUNT_TERM_DEPOSIT_TASK_ID = "25916f80-6ece-11ed-9fb2-000000001"
        private const val TD_PARTIAL_WITHDRAWAL_TASK_ID = "a9b4e310-ce90-11ed-8987-5350c36fc6e4"
    }



    /**
     * Joins FOLDER_NAME_CHANNEL_API and path with a slash, passes null in the loader's third slot,
     * where direct mockAsSingle calls put a file suffix, and extension in the fourth. The log in
     * getTaskDetails names this form as path/extension.json, for example authPaymentDtt with
     * dtt_decline giving authPaymentDtt/dtt_decline.json. RxJava 2's Maybe.toSingle() turns an
     * empty Maybe into a NoSuchElementException error, so if the loader's Maybe completes empty
     * the caller sees a failed Single, not a silent completion.
     */
    private fun <T> mockChannelApi(
        assetLoader: MockAssetLoader, c: Class<T>, path: String, extension: String
    ): Single<T> {
        return assetLoader.mockAsMaybe(c, "$FOLDER_NAME_CHANNEL_API/$path", null, extension)
            .toSingle()
    }

    /**
     * Always loads folder mfaDeclineBB with extension default, the same text as
     * ASSET_FOLDER_DECLINE_MFA_BB and DEFAULT_FILENAME_WITHOUT_EXTENSION, only the result type
     * changing with c. Being private, its only caller is declineMfaBbSinglePayment, so editing
     * that file affects only the single-payment decline.
     */
    private fun <T> declineMfaBBAction(c: Class<T>): Single<T> {
        return mockChannelApi(mockAssetManager, c, "mfaDeclineBB", "default")
    }

    /**
     * The token dto is not read; the outcome depends only on how the loader treats
     * ChannelApi/activateAndroidPayToken. The path is built from FOLDER_NAME_CHANNEL_API, unlike
     * most neighbours, which write ChannelApi/ out.
     */
    override fun activateAndroidPayTokens(@Body androidPayTokenDto: AndroidPayTokenDto): Completable {
        return mockAssetManager.mockAsCompletable("$FOLDER_NAME_CHANNEL_API/activateAndroidPayToken")
    }

    /**
     * mfaToken, cardId and requestDto are all ignored, so every card activated through the V2 path
     * gets the one cardActivateV2 response, loaded with null suffix and null extension.
     */
    override fun activateCardV2WithMfa(
        mfaToken: String?, cardId: String?, requestDto: ActivateCardV2RequestDto?
    ): Single<ActivateCardV2ResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            ActivateCardV2ResponseDtoWrapper::class.java, "$FOLDER_NAME_CHANNEL_API/cardActivateV2", null, null
        )
    }


    /**
     * cardId and the LockCardDto are ignored, so blocking any card gives the same outcome; the
     * literal equals ChannelApi plus ASSET_FOLDER_NAME_BLOCK_CARD, and unBlockCard reads the
     * separate cardUnblock folder.
     */
    override fun blockCard(@Path("cardId") cardId: String, @Body lockCard: LockCardDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/cardBlock")
    }

    /**
     * Every approval, whatever the application id or details, returns the
     * approvePendingApplication asset; denyApplication reads denyApplication as a DeclinationDto,
     * so approve and deny scenarios are edited independently.
     */
    override fun approvePendingApplication(id: String, details: ApproveJointApplicationDto): Single<JointAccountApprovalDto> {
        return mockAssetManager.mockAsSingle(JointAccountApprovalDto::class.java, "ChannelApi/approvePendingApplication", null, null)
    }

    /**
     * Neither the archive request nor channelType is read; the literal path matches the
     * ASSET_FOLDER_ARCHIVE_CARD value.
     */
    override fun archiveCard(archiveRequestDto: ArchiveRequestDto, channelType: String?): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/archiveCard")
    }

    /**
     * Channel type, device type and the verify request are ignored, so every device verification
     * challenge is answered by the challengeMfaDeviceVerification asset; the later confirm and
     * detail steps of that flow read other folders.
     */
    override fun challengeMfaDeviceVerification(channelType: String?, deviceType: String?, verifyDeviceRequestDto: VerifyDeviceRequestDto): Single<VerifyDeviceResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(VerifyDeviceResponseDtoWrapper::class.java, "ChannelApi/challengeMfaDeviceVerification", null, null)
    }

    /**
     * A null dto is accepted because the body is never read; the asset lives in the directDebit
     * subfolder named by ASSET_FOLDER_CHANGE_DIRECT_DEBITS.
     */
    override fun changeDirectDebits(dto: DirectDebitDto?): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/directDebit/changeDirectDebits")
    }

    /**
     * Serves the file change_secondary_user_permission_completed from
     * changeSecondaryUserPermission through mockChannelApi, so each permission change, for any
     * resourceId or request, gets that one response.
     */
    override fun changeSecondaryUserPermission(resourceId: String, cdrUpdateSecondaryUserPermissionRequest: CdrUpdateSecondaryUserPermissionRequest): Single<CdrChangeSecondaryUserPermissionWrapperDto> {
        return mockChannelApi(mockAssetManager, CdrChangeSecondaryUserPermissionWrapperDto::class.java, "changeSecondaryUserPermission", "change_secondary_user_permission_completed")
    }

    /**
     * The request wrapper is ignored, so each PayID in a check gets whatever availability the
     * getPayIdAvailabilities file records; the result is deserialised as
     * PayIdAvailabilityListResponsetDtoWrapper, the type the interface declares.
     */
    override fun checkPayIdListAvailabilities(dto: PayIdAvailabilityListResponseDtoWrapper): Single<PayIdAvailabilityListResponsetDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayIdAvailabilityListResponsetDtoWrapper::class.java, "ChannelApi/getPayIdAvailabilities", null, null)
    }

    /**
     * Uses the two-argument mockAsSingle overload, passing no suffix or extension, whereas most
     * confirm methods pass two nulls; the activity id, confirmation, channel and device type do
     * not affect the file.
     */
    override fun confirmMfaAccountOpening(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaAccountOpeningActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmAccountOpening")
    }

    /**
     * Add-payee and edit-payee confirmations both return MfaBbPayeeUpdateWrapper but read separate
     * folders, mfaConfirmAddPayee here and mfaConfirmEditPayee in confirmMfEditPayee, so their
     * scenarios can differ.
     */
    override fun confirmMfaAddPayee(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbPayeeUpdateWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbPayeeUpdateWrapper::class.java, "ChannelApi/mfaConfirmAddPayee", null, null)
    }

    /**
     * Reads mfaConfirmTxnAccountOpening, the ASSET_FOLDER_CONFIRM_MFA_TXN_ACCOUNT_OPENING value,
     * and pairs with getMfaApplicationSubmittingDetails, which reads the details from
     * mfaTxnAccountOpeningDetails.
     */
    override fun confirmMfaApplicationSubmitting(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaApplicationSubmittingActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaApplicationSubmittingActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmTxnAccountOpening", null, null)
    }

    /**
     * File, group and single payment confirmations all read mfaConfirmBbPayment with no suffix,
     * each deserialising the same JSON into its own wrapper type, so a field edited in that file
     * reaches all three.
     */
    override fun confirmMfaBbFilePayment(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbFilePaymentWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbFilePaymentWrapper::class.java, "ChannelApi/mfaConfirmBbPayment", null, null)
    }

    override fun confirmMfaBbGroupPayment(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbGroupPaymentWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbGroupPaymentWrapper::class.java, "ChannelApi/mfaConfirmBbPayment", null, null)
    }

    override fun confirmMfaBbIttPayment(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbIttPaymentWrapper> {
        // Reads the _itt_confirm_error suffix variant inside mfaBbIttPaymentDetails, the folder
        // getMfaBbIttPayment reads with a null suffix, so the ITT details and confirm files share
        // one folder.
        return mockAssetManager.mockAsSingle(MfaBbIttPaymentWrapper::class.java, "ChannelApi/mfaBbIttPaymentDetails", "_itt_confirm_error", null)
    }

    override fun confirmMfaBbSinglePayment(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbSinglePaymentWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbSinglePaymentWrapper::class.java, "ChannelApi/mfaConfirmBbPayment", null, null)
    }

    override fun confirmMfaBbCloseAccount(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbCloseAccountWrapper> {
        // The mock activity id selects which close-account scenario is served
        val str = when (activityId) {
            "MOCK_BFS_CHEQUE_ACCOUNT_CLOSE" -> "uitest_bb_close_account_cheque_confirm"
            "MOCK_BFS_TERM_DEPOSIT_ACCOUNT_CLOSE" -> "uitest_bb_close_account_term_deposit_confirm"
            "MOCK_BFS_AT_CALL_ACCOUNT_CLOSE" -> "uitest_bb_close_account_at_call_confirm"
            else -> "default"
        }

        // The ids are matched exactly, and null or any other id falls to default.
        // MOCK_BFS_CHEQUE_ACCOUNT_CLOSE_BUSINESS_BANKING, which getMfaBbCloseAccount maps to its
        // own activity file, has no case here and so confirms with default. Example:
        // MOCK_BFS_AT_CALL_ACCOUNT_CLOSE serves uitest_bb_close_account_at_call_confirm from
        // authBbCloseAccountConfirm.
        return mockChannelApi(mockAssetManager, MfaBbCloseAccountWrapper::class.java, "authBbCloseAccountConfirm", str)
    }

    /**
     * Unlike getMfaBbOpenAccount, which branches on the activity id, this confirmation ignores it
     * and serves the default file of authBbOpenAccountConfirm, so every open-account scenario
     * shares one confirm result.
     */
    override fun confirmMfaBbOpenAccount(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbOpenAccountWrapper> {
        return mockChannelApi(mockAssetManager, MfaBbOpenAccountWrapper::class.java, "authBbOpenAccountConfirm", "default")
    }

    /**
     * Returns the same MfaBrowserRegisterActivityDetailsWrapperDto type as
     * getMfaBrowserRegisterDetails but from the mfaConfirmBrowserRegister folder, so detail and
     * confirm payloads are kept apart.
     */
    override fun confirmMfaBrowserRegister(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBrowserRegisterActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaBrowserRegisterActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmBrowserRegister", null, null)
    }

    /**
     * V1 and V2 card activation confirmations read distinct folders, mfaConfirmCardActivate here
     * and mfaConfirmCardActivateV2 below, each typed with its own confirmed wrapper.
     */
    override fun confirmMfaCardActivation(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaCardActivateActivityConfirmedWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCardActivateActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmCardActivate", null, null)
    }

    override fun confirmMfaCardActivationV2(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaCardActivateV2ActivityConfirmedWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCardActivateV2ActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmCardActivateV2", null, null)
    }

    override fun confirmMfaCloseAccount(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaCloseAccountConfirmWrapperDto> {
        // The suffix _confirm_transaction_account_closure selects the confirm file in
        // mfaConfirmCloseAccount; getMfaCloseAccount uses _transaction_account_closure in
        // mfaCloseAccountDetails, so both halves of the close-account flow are chosen by suffix in
        // different folders.
        return mockAssetManager.mockAsSingle(MfaCloseAccountConfirmWrapperDto::class.java, "ChannelApi/mfaConfirmCloseAccount", "_confirm_transaction_account_closure", null)
    }

    /**
     * Joint-approval details and confirmation share the result type but read
     * mfaCmaJointApprovalDetails and mfaConfirmCmaJointApproval respectively.
     */
    override fun confirmMfaCmaJointApproval(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaCmaJointApprovalActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCmaJointApprovalActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmCmaJointApproval", null, null)
    }

    override fun confirmMfaEgiftCard(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaEgiftCardActivityConfirmedWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaEgiftCardActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmEgiftCard", null, null)
    }

    /**
     * ESI details and ESI confirmation both produce MfaEsiWrapperDto, from mfaEsiDetails and
     * mfaConfirmEsiAuthorise.
     */
    override fun confirmMfaEsiAuthorise(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaEsiWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaEsiWrapperDto::class.java, "ChannelApi/mfaConfirmEsiAuthorise", null, null)
    }

    /**
     * Offset account opening confirms from mfaConfirmOffsetAccountOpening, while the offset
     * submitting step below reads a folder shared with term deposit opening.
     */
    override fun confirmMfaOffsetAccountOpening(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaOffsetAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmOffsetAccountOpening", null, null)
    }

    /**
     * Shares mfaConfirmTermDepositAccountOpening with confirmMfaTermDepositAccountOpening but
     * deserialises it as MfaOpeningAccountSubmittingActivityDetailsWrapperDto, so one JSON file
     * serves two result types.
     */
    override fun confirmMfaOffsetAccountSubmitting(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaOpeningAccountSubmittingActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmTermDepositAccountOpening", null, null)
    }

    /**
     * Takes non-null activityId and confirmation, unlike most confirm methods here, but reads
     * neither; the mfaConfirmPayment file answers every payment confirmation.
     */
    override fun confirmMfaPayment(activityId: String, confirmation: MfaConfirmationDto, channelType: String?, deviceType: String?): Single<MfaPaymentActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaPaymentActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmPayment", null, null)
    }

    /**
     * Authorising a payment mandate reads mfaConfirmPaymentMandateAuthorise; declining it, in
     * declineMfaPaymentMandateAuthorise, reads mfaDeclinePaymentMandate with the same result type.
     */
    override fun confirmMfaPaymentMandateAuthorise(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaPayToAuthoriseActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaPayToAuthoriseActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmPaymentMandateAuthorise", null, null)
    }

    /**
     * The security preference update confirmation reads mfaConfirmSecurityPreferenceUpdate, while
     * its details come from mfaSecurityPreferenceUpdateDetails in getMfaSecurityPreferenceUpdate.
     */
    override fun confirmMfaSecurityPreferenceUpdate(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaSecurityPreferenceUpdateActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmSecurityPreferenceUpdate", null, null)
    }

    override fun confirmMfaTermDepositAccountOpening(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaTermDepositAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmTermDepositAccountOpening", null, null)
    }

    override fun confirmMfaBbBulkBPay(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbBulkBPayWrapper> {
        // The _bulk_bpay_completed suffix selects a variant of mfaConfirmBbBulkBPay;
        // declineMfaBbBulkBPay reads mfaDeclineBBBulkBPay with no suffix.
        return mockAssetManager.mockAsSingle(MfaBbBulkBPayWrapper::class.java, "ChannelApi/mfaConfirmBbBulkBPay", "_bulk_bpay_completed", null)
    }

    override fun confirmMfaBbDttPayment(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbDttPaymentWrapper> {
        // Serves dtt_confirm_submitted from authPaymentDtt, the folder that also holds the DTT
        // activity, authorisation, decline and task files read by getMfaBbDttPayment,
        // getAuthorisations, declineMfaBbDttPayment and getTaskDetails.
        return mockChannelApi(mockAssetManager, MfaBbDttPaymentWrapper::class.java, "authPaymentDtt", "dtt_confirm_submitted")
    }

    /**
     * Bulk approval confirm and decline each read the default file of their own folder; the
     * activity comes from authBbBulkApprovalActivity and the tasks from authBbBulkApprovalTask
     * through getWeakTypedTasks.
     */
    override fun confirmMfaBbBulkApproval(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbBulkApprovalWrapper> {
        return mockChannelApi(mockAssetManager, MfaBbBulkApprovalWrapper::class.java, "authBbBulkApprovalConfirm", "default")
    }

    /**
     * TD partial withdrawal follows the same layout as bulk approval: default files in separate
     * confirm, decline, activity and task folders.
     */
    override fun confirmMfaBbTdPartialWithdrawal(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbTdPartialWithdrawalWrapper> {
        return mockChannelApi(mockAssetManager, MfaBbTdPartialWithdrawalWrapper::class.java, "authBbTdPartialWithdrawalConfirm", "default")
    }

    override fun confirmMfaBbBankCheque(activityId: String, confirmation: MfaConfirmationDto, channelType: String?, deviceType: String?): Single<MfaBbBankChequeWrapper> {
        // Serves the file bank_cheque_confirm_partially_authorised from authPaymentBankCheque for
        // any activity; getMfaBbBankCheque reads bank_cheque_activity_multiple_cheques_collect
        // from the same folder, while the bank cheque tasks and decline come from authPaymentDtt.
        return mockChannelApi(mockAssetManager, MfaBbBankChequeWrapper::class.java, "authPaymentBankCheque", "bank_cheque_confirm_partially_authorised")
    }

    override fun confirmMfaCardSetPin(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaCardSetPinActivityConfirmedWrapperDto> {
        // Reads mfaConfirmSetPin, the ASSET_FOLDER_CONFIRM_MFA_CARD_SET_PIN value; the PIN itself
        // is set through setCardPinWithMfa, which reads cardSetPin.
        return mockAssetManager.mockAsSingle(MfaCardSetPinActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmSetPin", null, null)
    }

    override fun confirmForgotPassword(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaForgotPasswordActivityConfirmedWrapperDto> {
        // Forgot-password and change-password confirmations read mfaConfirmForgotPassword and
        // mfaConfirmChangePassword; their detail steps read mfaForgotPasswordDetails and
        // mfaChangePasswordDetails.
        return mockAssetManager.mockAsSingle(MfaForgotPasswordActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmForgotPassword", null, null)
    }

    override fun confirmChangePassword(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaChangePasswordActivityConfirmedWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaChangePasswordActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmChangePassword", null, null)
    }

    override fun confirmMfaClientIdentityVerification(activityId: String?, dto: MfaConfirmationDto?, channelType: String?): Single<MfaClientIdentityVerificationWrapperDto> {
        // The _confirm suffix picks the confirm variant inside mfaClientIdentityVerification, the
        // folder getMfaClientIdentityVerificationDetails reads with a null suffix; this method has
        // channelType but no deviceType parameter.
        return mockAssetManager.mockAsSingle(MfaClientIdentityVerificationWrapperDto::class.java, "ChannelApi/mfaClientIdentityVerification", "_confirm", null)
    }

    override fun confirmMfa(activityId: String, confirmation: MfaConfirmationDto, channelType: String?, deviceType: String?): Single<MfaAnyActivityConfirmedWrapperDto> {
        // Catch-all confirmation for any activity: mfaConfirm is deserialised into
        // MfaAnyActivityConfirmedWrapperDto, and declineMfa mirrors it with mfaDecline and the
        // same type.
        return mockAssetManager.mockAsSingle(MfaAnyActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirm", null, null)
    }

    override fun confirmMfa3dsPaymentVerificationAuthorise(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> {
        // 3DS payment verification confirms from mfaConfirm3dsPaymentVerification; its details
        // come from mfa3dsPaymentVerificationDetails.
        return mockAssetManager.mockAsSingle(Mfa3dsPaymentVerificationActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirm3dsPaymentVerification", null, null)
    }

    override fun confirmDeregisterDevice(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaDeregisterDeviceActivityDetailsWrapperDto> {
        // Device deregistration confirms from mfaConfirmDeregisterDevice and reads its details
        // from mfaDeregisterDeviceDetails, both as MfaDeregisterDeviceActivityDetailsWrapperDto.
        return mockAssetManager.mockAsSingle(MfaDeregisterDeviceActivityDetailsWrapperDto::class.java, "ChannelApi/mfaConfirmDeregisterDevice", null, null)
    }

    override fun confirmMfEditPayee(activityId: String?, dto: MfaConfirmationDto?, channelType: String?, deviceType: String?): Single<MfaBbPayeeUpdateWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbPayeeUpdateWrapper::class.java, "ChannelApi/mfaConfirmEditPayee", null, null)
    }

    override fun cancelMfa(activityId: String, dto: MfaCancelDto): Completable {
        // The non-null MfaCancelDto and activityId are never read; the Completable's outcome
        // depends only on the cancelMfaActivity asset.
        return mockAssetManager.mockAsCompletable("ChannelApi/cancelMfaActivity")
    }

    override fun activateCardWithMfa(channelType: String?, deviceType: String?, activate: ActivateDto): Single<ActivateWrapper> {
        // V1 activation reads cardActivate; the V2 flow goes through activateCardV2WithMfa and
        // cardActivateV2.
        return mockAssetManager.mockAsSingle(ActivateWrapper::class.java, "ChannelApi/cardActivate", null, null)
    }

    override fun advanceSearchTransactions(accountIds: String, fromDate: String?, page: Int?, size: Int?, toDate: String?, searchText: String?, categories: String?, subcategories: String?, pending: Boolean?, minAmount: String?, maxAmount: String?, transactionType: String?): Single<TransactionListDto> {
        // Every filter is ignored: account ids, date range, page, size, search text, categories,
        // subcategories, pending flag, amount bounds and transaction type. Each search returns the
        // whole advanceSearchTransactions list, so filtering and paging are not reproduced by the
        // mock.
        return mockAssetManager.mockAsSingle(TransactionListDto::class.java, "ChannelApi/advanceSearchTransactions", null, null)
    }

    /**
     * The pqq and userFlowStep parameters of this group of expression-bodied confirmations are not
     * read; each method maps to its own confirm folder, here mfaConfirmUcd.
     */
    override fun confirmMfaUcd(
        activityId: String?,
        dto: MfaConfirmationDto?,
        pqq: String?,
        userFlowStep: String?
    ): Single<MfaUcdActivityConfirmedWrapperDto> =
        mockAssetManager.mockAsSingle(MfaUcdActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaConfirmUcd", null, null)

    /**
     * Reads mfaConfirmCardInAppCredentials, the ASSET_FOLDER_CONFIRM_MFA_CARD_IN_APP_CREDENTIALS
     * value; the credentials themselves come from getCardInAppCredentials.
     */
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

    /**
     * Verify-device V1 and V3 confirmations read mfaConfirmVerifyDevice and
     * mfaConfirmVerifyDeviceV3, mirroring the two details folders read by
     * getMfaVerifyDeviceDetails and getMfaVerifyDeviceV3Details.
     */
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
     * This and the following expression-bodied overrides let Kotlin infer the return type from the
     * loader call, and an inferred override type must still conform to the interface's declared
     * type, so a change in the loader's return types shows up as compile errors here.
     */
    override fun createTrip(dto: TripDto) =
        mockAssetManager.mockAsCompletable("ChannelApi/tripCreate")

    /**
     * declineMfa pairs with confirmMfa, using mfaDecline and the same
     * MfaAnyActivityConfirmedWrapperDto type; the decline reason in the dto is ignored.
     */
    override fun declineMfa(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaAnyActivityConfirmedWrapperDto::class.java, "ChannelApi/mfaDecline", null, null)

    /**
     * Reads dtt_decline from authPaymentDtt, the same file declineMfaBbDttPayment reads, here
     * deserialised as MfaBbBankChequeWrapper; an edit to that file changes both declines.
     */
    override fun declineMfaBbBankCheque(activityId: String, decline: MfaDecliningDto) =
        mockChannelApi(mockAssetManager, MfaBbBankChequeWrapper::class.java, "authPaymentDtt", "dtt_decline")

    override fun declineMfaBbBulkApproval(activityId: String?, dto: MfaDecliningDto?) =
        mockChannelApi(mockAssetManager, MfaBbBulkApprovalWrapper::class.java, "authBbBulkApprovalDecline", "default")

    /**
     * Bulk BPAY decline reads mfaDeclineBBBulkBPay, the ASSET_FOLDER_DECLINE_MFA_BB_BULK_BPAY
     * value, with no suffix.
     */
    override fun declineMfaBbBulkBPay(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaBbBulkBPayWrapper::class.java, "ChannelApi/mfaDeclineBBBulkBPay", null, null)

    /**
     * Close-account decline ignores the activity id and always reads the default file of
     * authBbCloseAccountDecline, unlike confirm and activity, which branch on the id.
     */
    override fun declineMfaBbCloseAccount(activityId: String?, dto: MfaDecliningDto?) =
        mockChannelApi(mockAssetManager, MfaBbCloseAccountWrapper::class.java, "authBbCloseAccountDecline", "default")

    override fun declineMfaBbDttPayment(activityId: String?, dto: MfaDecliningDto?) =
        mockChannelApi(mockAssetManager, MfaBbDttPaymentWrapper::class.java, "authPaymentDtt", "dtt_decline")

    /**
     * The file payment decline reads mfaDeclineBBAbaFile, matching
     * ASSET_FOLDER_DECLINE_MFA_BB_ABA_FILE.
     */
    override fun declineMfaBbFilePayment(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaBbFilePaymentWrapper::class.java, "ChannelApi/mfaDeclineBBAbaFile", null, null)

    override fun declineMfaBbGroupPayment(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaBbGroupPaymentWrapper::class.java, "ChannelApi/mfaDeclineBBGroup", null, null)

    /**
     * Reads mfaDeclineBBGroup, the folder declineMfaBbGroupPayment also reads, deserialised as
     * MfaBbIttPaymentWrapper, so the group and ITT declines share one file.
     */
    override fun declineMfaBbIttPayment(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaBbIttPaymentWrapper::class.java, "ChannelApi/mfaDeclineBBGroup", null, null)

    /**
     * Open-account decline ignores the activity id and reads the default file of
     * authBbOpenAccountDecline.
     */
    override fun declineMfaBbOpenAccount(activityId: String?, dto: MfaDecliningDto?) =
        mockChannelApi(mockAssetManager, MfaBbOpenAccountWrapper::class.java, "authBbOpenAccountDecline", "default")

    /**
     * Delegates to declineMfaBBAction, which fixes mfaDeclineBB with extension default; activityId
     * and dto never reach it.
     */
    override fun declineMfaBbSinglePayment(activityId: String?, dto: MfaDecliningDto?) =
        declineMfaBBAction(MfaBbSinglePaymentWrapper::class.java)

    override fun declineMfaBbTdPartialWithdrawal(activityId: String?, dto: MfaDecliningDto?) =
        mockChannelApi(mockAssetManager, MfaBbTdPartialWithdrawalWrapper::class.java, "authBbTdPartialWithdrawalDecline", "default")

    override fun declineMfaPaymentMandateAuthorise(activityId: String?, dto: MfaDecliningDto?) =
        mockAssetManager.mockAsSingle(MfaPayToAuthoriseActivityDetailsWrapperDto::class.java, "ChannelApi/mfaDeclinePaymentMandate", null, null)

    /**
     * The Retrofit annotations remain on the override, but the mock reads none of the document id,
     * transaction id or token; every deletion returns the deleteAttachment asset.
     */
    override fun deleteAttachment(
        @Path("documentId") attachmentId: String,
        @Query("id") transactionId: String,
        @Query("token") accountToken: String
    ) =
        mockAssetManager.mockAsSingle(DeleteAttachmentDtoWrapper::class.java, "ChannelApi/deleteAttachment", null, null)

    /**
     * Both device deletions use the deleteDevice folder: this one as a Completable,
     * deleteDeviceWithMfa as a DeactivateDevicesResponseDto, so that asset has to fit both.
     */
    override fun deleteDevice(installIds: DeactivateDevicesRequestDto) =
        mockAssetManager.mockAsCompletable("ChannelApi/deleteDevice")

    override fun deleteDeviceWithMfa(activityId: String?, deviceId: String?, installIds: DeactivateDevicesRequestDto?) =
        mockAssetManager.mockAsSingle(DeactivateDevicesResponseDto::class.java, "ChannelApi/deleteDevice", null, null)

    /**
     * Uses the two-argument overload on the same deleteAttachment asset as deleteAttachment and
     * converts with toObservable(), so a subscriber gets one item and completion, or the Single's
     * error.
     */
    override fun deletePaymentAttachment(id: String?, token: String?) =
        mockAssetManager.mockAsSingle(DeleteAttachmentDtoWrapper::class.java, "ChannelApi/deleteAttachment").toObservable()

    /**
     * The folder name begins with a capital D, as in ASSET_FOLDER_NAME_DEREGISTER_GCM, while the
     * registration folder is registerToPushNotifications; deviceId is ignored.
     */
    override fun deleteRegisterGcm(@Path("deviceId") deviceId: String) =
        mockAssetManager.mockAsCompletable("ChannelApi/DeregisterGcm")

    /**
     * Deleting tags completes according to the deleteTags asset; the tags in the request are not
     * checked against getAllTags.
     */
    override fun deleteTags(tags: DeleteTagsRequestDto) =
        mockAssetManager.mockAsCompletable("ChannelApi/deleteTags")

    override fun denyApplication(applicationId: String?, data: DenyJointApplicationDto) =
        mockAssetManager.mockAsSingle(DeclinationDto::class.java, "ChannelApi/denyApplication", null, null)

    /**
     * Header, path and body values are ignored; editing reads createPayment, the same asset
     * postPaymentRequest and postPaymentRequestV5 return, so creating and editing a payment give
     * identical responses.
     */
    override fun editPaymentRequest(@Header("ch-device-info") rsaToken: String,
                                    @Header("mgl-mbcs-id") fingerPrint: String?,
                                    @Path("id") paymentRequestId: String,
                                    @Body paymentRequest: PaymentRequestDto):
        Single<PaymentResponseWrapperDto> =
            mockAssetManager.mockAsSingle(PaymentResponseWrapperDto::class.java, "ChannelApi/createPayment", null, null)

    /**
     * A null dto is accepted since it is never read; the provisioning payload comes from
     * postGenerateInAppProvisioningData.
     */
    override fun generateCardProvisioningContent(dto: CardProvisioningInputDto?) =
        mockAssetManager.mockAsSingle(CardProvisioningOutputWrapperDto::class.java, "ChannelApi/postGenerateInAppProvisioningData", null, null)

    override fun generateMonthlyStatement(@QueryMap options: Map<String, Any?>): Observable<ResponseBody> {
        // incomplete in the mock api
        return Observable.error(Throwable("Not implemented yet"))
    }

    /**
     * Only the exact id WASD00001 is special; embed is ignored for all ids.
     */
    override fun getAccount(@Path("id") id: String, @Query("embed") embed: List<String>): Single<AccountDtoWrapper> {
        // The id is passed as its own file suffix, so the WASD00001 variant sits beside the base
        // file in getAccount, while any other id gets the null-suffix file; comparison is exact
        // and case-sensitive.
        return if (id == "WASD00001")
            mockAssetManager.mockAsSingle(AccountDtoWrapper::class.java, "ChannelApi/getAccount", "WASD00001", null)
        else
            mockAssetManager.mockAsSingle(AccountDtoWrapper::class.java, "ChannelApi/getAccount", null, null)
    }

    /**
     * The account id list is ignored; balances come from getAccountPositionQuickView, the
     * ASSET_FOLDER_NAME_GET_ACCOUNT_QUICKVIEW_POSITION value.
     */
    override fun getAccountBalance(accountIds: List<String>?): Single<AccountPositionDtoWrapper> =
        mockAssetManager.mockAsSingle(AccountPositionDtoWrapper::class.java, "ChannelApi/getAccountPositionQuickView", null, null)

    /**
     * The GraphQL query is not inspected; account category rules, account rules and general rules
     * each read the default file of their own folder through mockChannelApi.
     */
    override fun getAccountCategoryRules(getAccountCategoryRulesQuery: GraphQLQueryDto) =
        mockChannelApi(mockAssetManager, AccountRulesContainerDto::class.java, "getAccountCategoryRules", "default")

    /**
     * Always serves pre_approval_other_acct_owner_pending for any resourceId;
     * updateAccountCdrDisclosure serves a file of the same name from its own folder when
     * PRE_APPROVAL is sent.
     */
    override fun getAccountCdrDisclosure(resourceId: String) = mockChannelApi(mockAssetManager, 
        AccountCdrDisclosureWrapperDto::class.java, "getAccountCdrDisclosure",
        "pre_approval_other_acct_owner_pending"
    )

    /**
     * V1 reads getAccountCloseEligibility without suffix; V2 uses the
     * _ineligible_orphan_single_savings suffix and V3 the unsuffixed getAccountCloseEligibilityV3,
     * each with its own response type.
     */
    override fun getAccountCloseEligibility(resourceId: String) =
        mockAssetManager.mockAsSingle(AccountClosureEligibilityResponseDto::class.java, "ChannelApi/getAccountCloseEligibility", null, null)

    override fun getAccountCloseEligibilityV2(resourceId: String) =
        mockAssetManager.mockAsSingle(
            AccountClosureEligibilityResponse::class.java, "ChannelApi/getAccountCloseEligibilityV2",
            "_ineligible_orphan_single_savings", null
        )

    /**
     * Reads the getCollateral folder; the separate getCollateral(userId) method reads
     * getFacilityCollateral instead.
     */
    override fun getAccountCollateral(resourceId: String) =
        mockAssetManager.mockAsSingle(AccountCollateral::class.java, "ChannelApi/getCollateral", null, null)

    override fun getAccountInterestBalance(accountIds: List<String>?) =
        mockAssetManager.mockAsSingle(InterestBalanceDtoListWrapper::class.java, "ChannelApi/getAccountInterestBalance", null, null)

    override fun getAccountInterestRates(accountIds: List<String>?) =
        mockAssetManager.mockAsSingle(InterestRateDtoListWrapper::class.java, "ChannelApi/getAccountInterestRates", null, null)

    /**
     * Uses the two-argument overload; accountId and options are ignored, and the path contains the
     * mock/ChannelApi text held in ASSET_FOLDER_NAME_ACCOUNT_PREFERENCES.
     */
    override fun getAccountPreferences(accountId: String, options: Map<String, String>) =
        mockAssetManager.mockAsSingle(AccountPreferencesResponseDto::class.java, "ChannelApi/mock/ChannelApi/getAccountPreferences")

    override fun getAccountRepayments(accountIds: List<String>?) =
        mockAssetManager.mockAsSingle(RepaymentsDtoListWrapper::class.java, "ChannelApi/getAccountRepayments", null, null)

    override fun getAccountRules(getAccountRulesQuery: GraphQLQueryDto) =
        mockChannelApi(mockAssetManager, AccountRulesContainerDto::class.java, "getAccountRules", "default")

    override fun getAccountSummary(accountId: String?): Single<AccountSummariesDto> =
        mockAssetManager.mockAsSingle(AccountSummariesDto::class.java, "ChannelApi/getAccountSummary", null, null)

    /**
     * Neither embed nor product-type reaches the loader; toObservable() makes the one loaded list
     * a single emission followed by completion.
     */
    override fun getAccounts(@Query("embed") embed: List<String>, @Query("product-type") types: List<String>) =
        mockAssetManager.mockAsSingle(AccountDtoListWrapper::class.java, "ChannelApi/getAccounts").toObservable()

    /**
     * Embed, product types, structure and exclude are all ignored, so every caller gets the same
     * account and facility layout from getAccountsAndFacilities.
     */
    override fun getAccountsAndFacilities(@Query("embed") embed: List<String>,
                                          @Query("product-type") types: List<String>,
                                          @Query("structure") structure: String,
                                          @Query("exclude") exclude: List<String>): Single<AccountListAndFacilityListDtoWrapper> {
        return mockAssetManager.mockAsSingle(AccountListAndFacilityListDtoWrapper::class.java, "ChannelApi/getAccountsAndFacilities", null, null)
    }

    /**
     * The status list is ignored, so filtering applications by status returns the full
     * getAccountsByStatus file.
     */
    override fun getAccountsByStatus(@Query("status") status: List<String>): Single<AccountApplicationListDtoWrapper> =
        mockAssetManager.mockAsSingle(AccountApplicationListDtoWrapper::class.java, "ChannelApi/getAccountsByStatus", null, null)

    /**
     * The status argument is ignored and the two-argument overload is used.
     */
    override fun getAccountsWithLimitedSummary(status: String) =
        mockAssetManager.mockAsSingle(AccountsWithLimitedSummaryResponseDto::class.java, "ChannelApi/getAccountsWithLimitedSummary")

    override fun getAdditionalCardHolders(@Path("accountId") accountId: String) =
        mockAssetManager.mockAsSingle(CardHolderDtoListWrapper::class.java, "ChannelApi/getAdditionalCardHolder", null, null)

    /**
     * The moniker id is ignored, so every suggested address resolves to the one getAddressDetails
     * address.
     */
    override fun getAddressDetails(@Query("MonikerId") monikerid: String): Single<AddressDto> =
        mockAssetManager.mockAsSingle(AddressDto::class.java, "ChannelApi/getAddressDetails", null, null)

    override fun getAlertCount(): Single<AlertCountWrapperDto> =
        mockAssetManager.mockAsSingle(AlertCountWrapperDto::class.java, "ChannelApi/getAlertCount", null, null)

    /**
     * The last character of categories picks the file variant: for "A,B,3" the suffix is "3". A
     * null categories yields a null suffix and the base file. An empty string makes it[it.length -
     * 1] index -1 and throw StringIndexOutOfBoundsException while the call is being built, before
     * any Single is returned.
     */
    override fun getAlerts(categories: String?): Single<AlertsWrapperDto> =
        mockAssetManager.mockAsSingle(
            AlertsWrapperDto::class.java,
            "ChannelApi/getAlerts",
            categories?.let { it[it.length - 1].toString() },
            null
        ).map {
            // The identity map passes each AlertsWrapperDto through unchanged.
            it
        }

    override fun getAllTags(): Single<TagsDto> =
        mockAssetManager.mockAsSingle(TagsDto::class.java, "ChannelApi/getAllTags", null, null)

    override fun getAnnouncements() =
        mockAssetManager.mockAsSingle(AnnouncementsWrapper::class.java, "ChannelApi/getAnnouncements", null, null)

    /**
     * The AO amend annual pension, partial rollover, super rollover and super withdrawal lookups
     * below ignore their id argument and each read the default file of their own mfaAo folder
     * through mockChannelApi.
     */
    override fun getAoAmendAnnualPensionDetails(activityId: String?) =
        mockChannelApi(mockAssetManager, MfaAoAmendAnnualPensionDetailsWrapperDto::class.java, "mfaAoAmendAnnualPensionDetails", "default")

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
        return mockAssetManager.mockAsSingle(AssetAllocationDtoWrapper::class.java, "ChannelApi/getAssetAllocation", null, null)
    }

    /**
     * Deserialises the getAttachment asset as an okhttp ResponseBody through the two-argument
     * overload, then emits it once through toObservable(); attachmentId and token are ignored.
     */
    override fun getAttachment(
        @Path("attachmentId") attachmentId: String,
        @Query("token") accountToken: String,
    ): Observable<ResponseBody> =
        mockAssetManager.mockAsSingle(ResponseBody::class.java, "ChannelApi/getAttachment").toObservable()

    override fun getAuditReport(
        accountId: String?,
        auditReportDto: AuditReportDto?,
    ): Observable<ResponseBody> {
        return Observable.error(Throwable("Not supported in mock"))
    }

    override fun getAuthToken(): Single<AuthCodeRegistrationDto> {
        return mockAssetManager.mockAsSingle(AuthCodeRegistrationDto::class.java, "ChannelApi/getAuthToken", null, null)
    }

    /**
     * Reads getAuthenticatorPing with extension default through mockChannelApi.
     */
    override fun getAuthenticatorPing(): Single<AuthenticatorPingDto> {
        return mockChannelApi(mockAssetManager, AuthenticatorPingDto::class.java, "getAuthenticatorPing", "default")
    }

    override fun getAuthorisations(intentId: String): Single<MfaAuthorisationsWrapperDto> {
        // The compared id has the same text as DTT_MOCK_ACTIVITY_ID; for it the dtt_authorisation
        // file in authPaymentDtt is served, keeping that flow's authorisations with its other
        // files.
        return if (intentId == "ead19180-e79c-11ec-b19c-87218963266a") {
            mockChannelApi(
                mockAssetManager,
                MfaAuthorisationsWrapperDto::class.java,
                "authPaymentDtt",
                "dtt_authorisation",
            )
        } else {
            // Any other intent id, including the other mock activity ids, reads the null-suffix
            // getAuthorisations asset.
            mockAssetManager.mockAsSingle(MfaAuthorisationsWrapperDto::class.java, "ChannelApi/getAuthorisations", null, null)
        }
    }

    /**
     * activityId is ignored, so each activity offers the challenge types listed in
     * mfaAvailableChallenges.
     */
    override fun getAvailableChallengeTypes(activityId: String): Single<MfaPreferenceListWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaPreferenceListWrapperDto::class.java, "ChannelApi/mfaAvailableChallenges", null, null)
    }

    override fun getBalanceReport(
        accountIds: List<String>?,
        startDate: String?,
        endDate: String?,
    ): Observable<ResponseBody> {
        return Observable.error(Throwable("Not supported in mock"))
    }

    /**
     * The biller code is ignored, so any code looks up the same biller; getBsb below likewise
     * ignores the BSB code.
     */
    override fun getBiller(@Query("biller-code") billerCode: String): Single<BillerDtoWrapper> {
        return mockAssetManager.mockAsSingle(BillerDtoWrapper::class.java, "ChannelApi/getBiller", null, null)
    }

    override fun getBsb(@Query("bsb-code") bsbCode: String): Single<BsbDtoWrapper> {
        return mockAssetManager.mockAsSingle(BsbDtoWrapper::class.java, "ChannelApi/getBsb", null, null)
    }

    /**
     * The identity map returns the loaded BudgetSummaryListDto unchanged; the account id list is
     * ignored.
     */
    override fun getBudgetSummary(@Query("account-id") accountIdList: List<String>): Single<BudgetSummaryListDto> {
        return mockAssetManager.mockAsSingle(BudgetSummaryListDto::class.java, "ChannelApi/getBudgetSummary", null, null)
            .map { it }
    }

    /**
     * The original credentials call reads cardInAppCredentials and getCardInAppCredentialsNewApi
     * reads cardInAppCredentialsNew, both as CardCredentialsDtoWrapper.
     */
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
        return mockAssetManager.mockAsSingle(CardCredentialsDtoWrapper::class.java, "ChannelApi/cardInAppCredentialsNew", null, null)
    }

    override fun getCardReplacementEligibility(cardId: String): Single<CardReplacementEligibilityResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(CardReplacementEligibilityResponseDtoWrapper::class.java, "ChannelApi/getCardReplacementEligibility")
    }

    /**
     * Account ids, forecast flag and date range are ignored; the two-argument overload loads
     * getCashFlowTransactionsStats.
     */
    override fun getCashFlowTransactionStats(
        accountIds: String,
        forecastEnabled: Boolean?,
        startDate: String?,
        endDate: String?,
    ): Single<CashFlowDto> {
        return mockAssetManager.mockAsSingle(CashFlowDto::class.java, "ChannelApi/getCashFlowTransactionsStats")
    }

    /**
     * Date range and includePending, a String here, are ignored, so pending transactions are not
     * filtered out.
     */
    override fun getCashTransactions(
        fromDate: String?,
        toDate: String?,
        includePending: String?,
    ): Single<TransactionListDto> {
        return mockAssetManager.mockAsSingle(TransactionListDto::class.java, "ChannelApi/getCashTransactions", null, null)
    }

    /**
     * Reads getCatalogue as CatalogueDtoWrapper; the marketplace catalogue is a different folder
     * and type, read by getMarketplaceCatalogue.
     */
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

    /**
     * connectedAccountId, consentId, pageSize and pageNo are ignored, so every history page
     * request returns the same getCdrConsentHistory content.
     */
    override fun getCdrConsentHistory(
        connectedAccountId: String?,
        consentId: String,
        pageSize: Int,
        pageNo: Int,
    ): Single<CdrConsentHistoryWrapperDto> {
        return mockAssetManager.mockAsSingle(CdrConsentHistoryWrapperDto::class.java, "ChannelApi/getCdrConsentHistory", null, null)
    }

    override fun getCdrConsents(): Single<CdrConsentsWrapperDto> {
        return mockAssetManager.mockAsSingle(CdrConsentsWrapperDto::class.java, "ChannelApi/getCdrConsents", null, null)
    }

    /**
     * userId is ignored; the two-argument overload reads getFacilityCollateral, the
     * ASSET_FOLDER_NAME_GET_FACILITY_COLLATERAL value.
     */
    override fun getCollateral(userId: String?): Single<CollateralResponseDto> {
        return mockAssetManager.mockAsSingle(CollateralResponseDto::class.java, "ChannelApi/getFacilityCollateral")
    }

    /**
     * The consent details and consent list below read the getOmniConsentDetails and
     * getOmniConsents folders, not the getConsents folder read by getConsents.
     */
    override fun getConsentDetails(
        consentId: String?,
        accountId: String?,
    ): Single<ConsentDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(ConsentDetailsWrapperDto::class.java, "ChannelApi/getOmniConsentDetails", null, null)
    }

    override fun getConsentList(
        accountId: String?,
    ): Single<ConsentsDataDto> {
        return mockAssetManager.mockAsSingle(ConsentsDataDto::class.java, "ChannelApi/getOmniConsents", null, null)
    }

    override fun getConsents(@Path("accountId") accountId: String): Single<ConsentsWrapperDto> {
        return mockAssetManager.mockAsSingle(ConsentsWrapperDto::class.java, "ChannelApi/getConsents", null, null)
    }

    override fun getCorporateActions(accountId: String): Single<CorporateActionsDtoWrapper> {
        return mockAssetManager.mockAsSingle(CorporateActionsDtoWrapper::class.java, "ChannelApi/getCorporateActions", null, null)
    }

    /**
     * The query map is ignored, so every account reports the same daily limit from getDailyLimit.
     */
    override fun getDailyLimitOfAccount(
        @QueryMap options: Map<String, Any>,
    ): Single<DailyLimitWrapperDto> {
        return mockAssetManager.mockAsSingle(DailyLimitWrapperDto::class.java, "ChannelApi/getDailyLimit", null, null)
    }

    /**
     * A Completable from getDeviceVerificationStatus; no status value is returned, only completion
     * or error.
     */
    override fun getDeviceVerificationStatus(): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/getDeviceVerificationStatus")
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

    /**
     * The currency pair is ignored, so every base and receiving currency combination gets the one
     * getExchangeRate result.
     */
    override fun getExchangeRates(
        baseCurrency: String?,
        receivingCurrency: String?,
    ): Single<ExchangeRateWrapperDto> {
        return mockAssetManager.mockAsSingle(ExchangeRateWrapperDto::class.java, "ChannelApi/getExchangeRate", null, null)
    }

    /**
     * Facility hierarchy and summary use the two-argument overload and ignore user, product type
     * and account id.
     */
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
     * The nested account id list is ignored, so future transactions are never restricted by
     * account.
     */
    override fun getFutureTransactionList(
        accountIds: MutableList<MutableMap<String, Any>>?,
    ): Single<TransactionListDto> {
        return mockAssetManager.mockAsSingle(TransactionListDto::class.java, "ChannelApi/getFutureTransactions", null, null)
    }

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
        return Observable.error(Throwable("Not supported in mock"))
    }

    /**
     * accountId, pageSize and pageNo are ignored, so paging always returns the same
     * getInvestmentTransactions list.
     */
    override fun getInvestmentTransactions(
        accountId: String?,
        pageSize: Int,
        pageNo: Int,
    ): Single<WealthTransactionsListDtoWrapper> {
        return mockAssetManager.mockAsSingle(WealthTransactionsListDtoWrapper::class.java, "ChannelApi/getInvestmentTransactions", null, null)
    }

    override fun getLastMarketDataUpdated(): Single<MarketLastUpdatedDtoWrapper> {
        return mockAssetManager.mockAsSingle(MarketLastUpdatedDtoWrapper::class.java, "ChannelApi/getMarketDataTimestamp", null, null)
    }

    /**
     * The extension here and in getLivechatAoConfirmation is "defaults", not the "default" used
     * elsewhere, so these assets must be named with that text; userType and languageCode are
     * ignored.
     */
    override fun getLivechatAgentDetails(
        userType: String?,
        languageCode: String?,
    ): Single<AgentDetailResponseDto> {
        return mockChannelApi(mockAssetManager, AgentDetailResponseDto::class.java, "getLivechatAgentDetails", "defaults")
    }

    override fun getLivechatAoConfirmation(): Single<AoConfirmationResponseDto> {
        return mockChannelApi(mockAssetManager, AoConfirmationResponseDto::class.java, "getAoConfirmation", "defaults")
    }

    /**
     * pageSize and pageNo are ignored, so every page request gets the same getLoginHistory
     * content.
     */
    override fun getLoginHistory(
        pageSize: Int,
        pageNo: Int,
    ): Single<LoginHistoryDetailsListDtoWrapper> {
        return mockAssetManager.mockAsSingle(LoginHistoryDetailsListDtoWrapper::class.java, "ChannelApi/getLoginHistory", null, null)
    }

    /**
     * Reads the macguard_default file; optInOutMacGuard reads macguard_optin_default from its own
     * folder.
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

    /**
     * Uses the two-argument overload on mfaAccountOpeningDetails; confirmMfaAccountOpening returns
     * the same type from mfaConfirmAccountOpening.
     */
    override fun getMfaAccountOpeningDetails(activityId: String?): Single<MfaAccountOpeningActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaAccountOpeningDetails")
    }

    /**
     * activityId is ignored, so polling any activity returns the status recorded in mfaStatus.
     */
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
        // Only this exact id switches to ao_aip_etf; null or any other id gets ao_aip_bpay, so the
        // BPAY file is the fallback rather than a file named default.
        val identifier =
            if (activityId == "4d204fe0-21d4-11ed-8700-ed78cd31fdfe") {
                "ao_aip_etf"
            } else {
                "ao_aip_bpay"
            }
        return mockChannelApi(mockAssetManager, MfaAoAipWrapperDto::class.java, "mfaAoAip", identifier)
    }

    /**
     * Unlike the other AO lookups, which use mockChannelApi with extension default, this reads
     * mfaAoEsi through mockAsSingle with null suffix and extension.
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
        return mockAssetManager.mockAsSingle(MfaApplicationSubmittingActivityDetailsWrapperDto::class.java, "ChannelApi/mfaTxnAccountOpeningDetails", null, null)
    }

    /**
     * Serves bank_cheque_activity_multiple_cheques_collect for any activity id, from the folder
     * bank cheque confirmation also uses.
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
     * Serves bb_bulk_approval_activity from authBbBulkApprovalActivity for any activity id.
     */
    override fun getMfaBbBulkApproval(activityId: String?): Single<MfaBbBulkApprovalWrapper> {
        return mockChannelApi(
            mockAssetManager,
            MfaBbBulkApprovalWrapper::class.java,
            "authBbBulkApprovalActivity",
            "bb_bulk_approval_activity",
        )
    }

    /**
     * Uses the two-argument overload on mfaBbBulkBpayDetails; activityId is ignored.
     */
    override fun getMfaBbBulkBPay(activityId: String?): Single<MfaBbBulkBPayWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbBulkBPayWrapper::class.java, "ChannelApi/mfaBbBulkBpayDetails")
    }


    override fun getMfaBbCloseAccount(activityId: String?): Single<MfaBbCloseAccountWrapper> {
        // Four mock ids select uitest_bb_close_account_*_activity files; null or any other id gets
        // default. Example: MOCK_BFS_CHEQUE_ACCOUNT_CLOSE_BUSINESS_BANKING selects
        // uitest_bb_close_account_business_banking_activity, an id confirmMfaBbCloseAccount does
        // not branch on.
        val activityIdSuffix = when (activityId) {
            "MOCK_BFS_CHEQUE_ACCOUNT_CLOSE" -> "uitest_bb_close_account_cheque_activity"
            "MOCK_BFS_TERM_DEPOSIT_ACCOUNT_CLOSE" -> "uitest_bb_close_account_term_deposit_activity"
            "MOCK_BFS_AT_CALL_ACCOUNT_CLOSE" -> "uitest_bb_close_account_at_call_activity"
            "MOCK_BFS_CHEQUE_ACCOUNT_CLOSE_BUSINESS_BANKING" -> "uitest_bb_close_account_business_banking_activity"
            else -> "default"
        }
        return mockChannelApi(mockAssetManager, MfaBbCloseAccountWrapper::class.java, "authBbCloseAccountActivity", activityIdSuffix)
    }

    /**
     * Serves dtt_activity_modified_payee from authPaymentDtt for every activity id.
     */
    override fun getMfaBbDttPayment(activityId: String?): Single<MfaBbDttPaymentWrapper> {
        return mockChannelApi(mockAssetManager, MfaBbDttPaymentWrapper::class.java, "authPaymentDtt", "dtt_activity_modified_payee")
    }

    /**
     * File, group and ITT payment details each read their own details folder with null suffix; the
     * ITT folder also holds the suffix variant confirmMfaBbIttPayment reads.
     */
    override fun getMfaBbFilePayment(activityId: String?): Single<MfaBbFilePaymentWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbFilePaymentWrapper::class.java, "ChannelApi/mfaBbFilePaymentDetails", null, null)
    }

    override fun getMfaBbGroupPayment(activityId: String?): Single<MfaBbGroupPaymentWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbGroupPaymentWrapper::class.java, "ChannelApi/mfaBbGroupPaymentDetails", null, null)
    }

    override fun getMfaBbIttPayment(activityId: String?): Single<MfaBbIttPaymentWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbIttPaymentWrapper::class.java, "ChannelApi/mfaBbIttPaymentDetails", null, null)
    }

    override fun getMfaBbOpenAccount(activityId: String?): Single<MfaBbOpenAccountWrapper> {
        // Term deposit, cheque and business-banking cheque ids select their activity files; null
        // and every other id fall to bb_open_account_at_call_activity, so the at-call file acts as
        // the fallback here.
        val activityIdSuffix = when (activityId) {
            "MOCK_BFS_TERM_DEPOSIT_ACCOUNT_OPEN" -> "bb_open_account_term_deposit_activity"
            "MOCK_BFS_CHEQUE_ACCOUNT_OPEN" -> "bb_open_account_cheque_activity"
            "MOCK_BFS_CHEQUE_ACCOUNT_OPEN_BUSINESS_BANKING" -> "bb_open_account_cheque_business_banking_activity"
            else -> "bb_open_account_at_call_activity"
        }
        return mockChannelApi(mockAssetManager, MfaBbOpenAccountWrapper::class.java, "authBbOpenAccountActivity", activityIdSuffix)
    }

    /**
     * Single payment details read mfaBbPaymentDetails, while single payment confirmation reads the
     * shared mfaConfirmBbPayment folder.
     */
    override fun getMfaBbSinglePayment(activityId: String?): Single<MfaBbSinglePaymentWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbSinglePaymentWrapper::class.java, "ChannelApi/mfaBbPaymentDetails", null, null)
    }

    override fun getMfaBbTdPartialWithdrawal(activityId: String?): Single<MfaBbTdPartialWithdrawalWrapper> {
        return mockChannelApi(mockAssetManager, MfaBbTdPartialWithdrawalWrapper::class.java, "authBbTdPartialWithdrawalActivity", "default")
    }

    override fun getMfaBrowserRegisterDetails(activityId: String?): Single<MfaBrowserRegisterActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaBrowserRegisterActivityDetailsWrapperDto::class.java, "ChannelApi/mfaBrowserRegisterDetails", null, null)
    }

    override fun getMfaCardActivateDetails(activityId: String?): Single<MfaCardActivateActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCardActivateActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCardActivateDetails", null, null)
    }

    /**
     * V1 and V2 card activation details read mfaCardActivateDetails and mfaCardActivateV2Details,
     * mirroring the separate confirm folders.
     */
    override fun getMfaCardActivateV2Details(activityId: String?): Single<MfaCardActivateV2ActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCardActivateV2ActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCardActivateV2Details", null, null)
    }

    override fun getMfaCardInAppCredentialsDetails(activityId: String?): Single<MfaViewCardCredentialsActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaViewCardCredentialsActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCardInAppCredentialsDetails", null, null)
    }

    override fun getMfaCardSetPinDetails(activityId: String?): Single<MfaCardSetPinActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCardSetPinActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCardSetPinDetails", null, null)
    }

    /**
     * The CDR login details read mfaCdrConsentDetails, the ASSET_FOLDER_NAME_GET_MFA_CDR_DETAILS
     * value, for any activity id.
     */
    override fun getMfaCdrLogin(activityId: String?): Single<MfaCdrLoginActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCdrLoginActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCdrConsentDetails", null, null)
    }

    override fun getMfaChangePasswordDetails(activityId: String?): Single<MfaChangePasswordActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaChangePasswordActivityDetailsWrapperDto::class.java, "ChannelApi/mfaChangePasswordDetails", null, null)
    }

    override fun getMfaClientIdentityVerificationDetails(activityId: String?): Single<MfaClientIdentityVerificationWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaClientIdentityVerificationWrapperDto::class.java, "ChannelApi/mfaClientIdentityVerification", null, null)
    }

    override fun getMfaCloseAccount(activityId: String?): Single<MfaCloseAccountWrapperDto> {
        // The _transaction_account_closure suffix selects the details file; confirmation uses
        // _confirm_transaction_account_closure in a different folder.
        return mockAssetManager.mockAsSingle(MfaCloseAccountWrapperDto::class.java, "ChannelApi/mfaCloseAccountDetails", "_transaction_account_closure", null)
    }

    override fun getMfaCmaJointApproval(activityId: String?): Single<MfaCmaJointApprovalActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaCmaJointApprovalActivityDetailsWrapperDto::class.java, "ChannelApi/mfaCmaJointApprovalDetails", null, null)
    }

    override fun getMfaDeregisterDevice(activityId: String?): Single<MfaDeregisterDeviceActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaDeregisterDeviceActivityDetailsWrapperDto::class.java, "ChannelApi/mfaDeregisterDeviceDetails", null, null)
    }

    override fun getMfaEditPayee(activityId: String?): Single<MfaBbPayeeUpdateWrapper> {
        return mockAssetManager.mockAsSingle(MfaBbPayeeUpdateWrapper::class.java, "ChannelApi/mfaEditPayeeDetails", null, null)
    }

    override fun getMfaEgiftCardDetails(activityId: String?): Single<MfaEgiftCardActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaEgiftCardActivityDetailsWrapperDto::class.java, "ChannelApi/mfaEgiftCardDetails", null, null)
    }

    override fun getMfaEsiDetails(activityId: String?): Single<MfaEsiWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaEsiWrapperDto::class.java, "ChannelApi/mfaEsiDetails", null, null)
    }

    /**
     * Takes a non-null activityId, unlike most detail getters, but does not read it.
     */
    override fun getMfaForgotPasswordDetails(activityId: String): Single<MfaForgotPasswordActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaForgotPasswordActivityDetailsWrapperDto::class.java, "ChannelApi/mfaForgotPasswordDetails", null, null)
    }

    override fun getMfaOffsetAccountOpeningDetails(activityId: String?): Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaOffsetAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaOffsetAccountOpeningDetails", null, null)
    }

    /**
     * Offset account submitting details read mfaOffsetAccountSubmittingDetails, while its
     * confirmation reads the term deposit opening confirm folder.
     */
    override fun getMfaOffsetAccountSubmittingDetails(activityId: String?): Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaOpeningAccountSubmittingActivityDetailsWrapperDto::class.java, "ChannelApi/mfaOffsetAccountSubmittingDetails", null, null)
    }

    override fun getMfaPaymentDetails(activityId: String?): Single<MfaPaymentActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaPaymentActivityDetailsWrapperDto::class.java, "ChannelApi/mfaPaymentDetails", null, null)
    }

    override fun getMfaPaymentMandateAuthoriseDetails(activityId: String?): Single<MfaPayToAuthoriseActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaPayToAuthoriseActivityDetailsWrapperDto::class.java, "ChannelApi/mfaPaymentMandateAuthoriseDetails", null, null)
    }

    override fun getMfaSecurityPreferenceUpdate(activityId: String?): Single<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaSecurityPreferenceUpdateActivityDetailsWrapperDto::class.java, "ChannelApi/mfaSecurityPreferenceUpdateDetails", null, null)
    }

    override fun getMfaTermDepositAccountOpeningDetails(activityId: String?): Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaTermDepositAccountOpeningActivityDetailsWrapperDto::class.java, "ChannelApi/mfaTermDepositAccountOpeningDetails", null, null)
    }

    /**
     * Deregistration details read mfaDravoTroDeregistrationDetails as
     * BiometricsDeregistrationDetailsWrapperDto, the value of
     * ASSET_FOLDER_NAME_GET_MFA_THREE_FA_DEREGISTRATION_DETAILS.
     */
    override fun getMfaDravoTroDeregistrationDetails(activityId: String?): Single<BiometricsDeregistrationDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(BiometricsDeregistrationDetailsWrapperDto::class.java, "ChannelApi/mfaDravoTroDeregistrationDetails", null, null)
    }

    override fun getMfaUcd(activityId: String?): Single<MfaUcdActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaUcdActivityDetailsWrapperDto::class.java, "ChannelApi/mfaUcdDetails", null, null)
    }

    override fun getMfaVerifyDeviceDetails(activityId: String?): Single<MfaVerifyDeviceActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaVerifyDeviceActivityDetailsWrapperDto::class.java, "ChannelApi/mfaVerifyDeviceDetails", null, null)
    }

    override fun getMfaVerifyDeviceV3Details(activityId: String?): Single<MfaVerifyDeviceV3ActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaVerifyDeviceV3ActivityDetailsWrapperDto::class.java, "ChannelApi/mfaVerifyDeviceV3Details", null, null)
    }

    override fun getMfaVrrSubmitDetails(activityId: String?): Single<MfaVrrSubmitActivityDetailsWrapperDto> {
        return mockAssetManager.mockAsSingle(MfaVrrSubmitActivityDetailsWrapperDto::class.java, "ChannelApi/mfaVrrSubmitDetails", null, null)
    }

    /**
     * A null activityId gives a null suffix and the base file; an empty id throws
     * StringIndexOutOfBoundsException before the loader is called. Example: id "n-42" gives suffix
     * "2". limit is ignored, so the whole history file is returned.
     */
    override fun getNotificationHistory(activityId: String?, limit: Int): Single<NotificationListDtoWrapper> {
        // The last character of the id selects the mock file variant
        return mockAssetManager.mockAsSingle(NotificationListDtoWrapper::class.java, "ChannelApi/getNotificationHistory", activityId?.let { it[it.length - 1].toString() }, null)
    }

    /**
     * The rule list argument is ignored; updateNotificationRules returns the same type from
     * updateNotificationRules.
     */
    override fun getNotificationRules(list: List<String>?): Single<NotificationRulesDtoWrapper> {
        return mockAssetManager.mockAsSingle(NotificationRulesDtoWrapper::class.java, "ChannelApi/getNotificationRules", null, null)
    }

    override fun getNppEligibleAccounts(): Single<NppAccountsListDtoWrapper> {
        return mockAssetManager.mockAsSingle(NppAccountsListDtoWrapper::class.java, "ChannelApi/getNppEligibleAccounts", null, null)
    }

    override fun getPayIdNames(): Single<PayIdNamesDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayIdNamesDtoWrapper::class.java, "ChannelApi/getPayIdNames", null, null)
    }

    /**
     * Uses the two-argument overload on the same getPayIdNames folder getPayIdNames reads, so
     * resourceId has no effect.
     */
    override fun getPayIdNamesByResourceId(resourceId: String?): Single<PayIdNamesDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayIdNamesDtoWrapper::class.java, "ChannelApi/getPayIdNames")
    }

    override fun getPayIds(): Single<PayIdListDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayIdListDtoWrapper::class.java, "ChannelApi/getPayIds", null, null)
    }

    override fun getPayeeDetails(@Path("sourceId") sourceId: String, @Query("account-id") accountId: String): Single<TransactionPayeeDetailsDtoWrapper> {
        return mockAssetManager.mockAsSingle(TransactionPayeeDetailsDtoWrapper::class.java, "ChannelApi/getTransactionPayeeDetails", null, null)
    }

    /**
     * The query map is ignored, so filtering payees returns the whole getPayees list.
     */
    override fun getPayees(@QueryMap options: Map<String, String>): Single<PayeeDtoListWrapper> {
        return mockAssetManager.mockAsSingle(PayeeDtoListWrapper::class.java, "ChannelApi/getPayees", null, null)
    }

    override fun getPaymentPermissions(): Single<PaymentPermissionDtoListWrapper> {
        return mockAssetManager.mockAsSingle(PaymentPermissionDtoListWrapper::class.java, "ChannelApi/getPaymentPermissions", null, null)
    }

    /**
     * The timing request is ignored, so every payment reports the same timing from
     * getPaymentTiming.
     */
    override fun getPaymentTiming(@Body timingPaymentRequestDto: TimingPaymentRequestDto): Single<TimingPaymentResultWrapperDto> {
        return mockAssetManager.mockAsSingle(TimingPaymentResultWrapperDto::class.java, "ChannelApi/getPaymentTiming", null, null)
    }

    override fun getPendingActions(): Single<MfaPendingActionsWrapperDto> {
        val result = mockAssetManager.mockAsSingle(MfaPendingActionsWrapperDto::class.java, "ChannelApi/mfaPendingActions", null, null)
        // The identity map returns the loaded MfaPendingActionsWrapperDto unchanged.
        return result.map { it }
    }

    /**
     * status and channels are ignored, so V2 pending actions are not filtered.
     */
    override fun getPendingActionsV2(status: List<String>, channels: List<String>): Single<MfaPendingActionsV2WrapperDto> {
        return mockAssetManager.mockAsSingle(MfaPendingActionsV2WrapperDto::class.java, "ChannelApi/mfaPendingActionsV2", null, null)
    }

    /**
     * The query map is ignored; mortgage pending transactions come from getPendingTransactions,
     * the ASSET_FOLDER_GET_PENDING_TRANSACTIONS value.
     */
    override fun getPendingTransactionsMortgage(@QueryMap options: Map<String, Any>): Single<TransactionListDto> {
        return mockAssetManager.mockAsSingle(TransactionListDto::class.java, "ChannelApi/getPendingTransactions", null, null)
    }

    override fun getPortfolio(accountId: String, currentDate: String, viewMode: String): Single<PortfolioDtoWrapper> {
        val result = mockAssetManager.mockAsSingle(PortfolioDtoWrapper::class.java, "ChannelApi/getPortfolio", null, null)
        // accountId, currentDate and viewMode are ignored; the loaded PortfolioDtoWrapper is
        // passed to autoValueRandomiser.
        return result.map {
            // The value randomise returns becomes the emitted item, and the map runs on each
            // success of the loaded Single.
            autoValueRandomiser.randomise(it)
        }
    }

    override fun getPreference(@Query("key") key: String): Single<PreferenceWrapperDto> {
        return mockAssetManager.mockAsSingle(PreferenceWrapperDto::class.java, "ChannelApi/getPreference", null, null)
    }


    /**
     * getPreference and getPreferences both read getPreference, so a single key lookup and the
     * full set return the same wrapper, whatever key is asked for.
     */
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

    /**
     * Offers and offer eligibility share ProductOfferListDtoWrapper but read getProductOffers and
     * getProductOffersEligibility; public offers use their own type and folder.
     */
    override fun getProductOffersEligibility(): Single<ProductOfferListDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            ProductOfferListDtoWrapper::class.java,
            "ChannelApi/getProductOffersEligibility",
            null, null
        )
    }

    /**
     * customerId and pictureId are ignored; the picture is deserialised as a String from
     * getProfilePicture.
     */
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
     * The account ids are ignored; history comes from getRewardsAndPurchaseHistory.
     */
    override fun getPurchaseAndRedemptionHistory(accountIds: List<String>?): Single<MarketplaceTransactionListDto> {
        return mockAssetManager.mockAsSingle(MarketplaceTransactionListDto::class.java, "ChannelApi/getRewardsAndPurchaseHistory", null, null)
    }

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

    /**
     * accountIds and days are ignored, so any look-ahead window returns the same
     * getScheduledPayments content.
     */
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
     * Always serves get_secondary_users_2 through mockChannelApi; hasSecondaryUser serves
     * has_secondary_user_true, so both report secondary users for any resourceId.
     */
    override fun getSecondaryUsers(resourceId: String): Single<CdrSecondaryUsersWrapperDto> {
        return mockChannelApi(mockAssetManager, 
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

    /**
     * The registration dto is ignored; the seed comes from getSeed, the
     * ASSET_FOLDER_REQUEST_ROLLING_CODE value.
     */
    override fun getSeed(dto: RegisterZaldeLiaDto?): Single<ZaldeLiaDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            ZaldeLiaDtoWrapper::class.java,
            "ChannelApi/getSeed",
            null, null
        )
    }

    /**
     * Shares PortfolioDtoWrapper with getPortfolio but reads getSmaDetails; accountId, smaId and
     * currentDate are ignored, and the loaded value passes through autoValueRandomiser as in
     * getPortfolio.
     */
    override fun getSmaDetails(accountId: String,smaId: String,currentDate: String): Single<PortfolioDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            PortfolioDtoWrapper::class.java,
            "ChannelApi/getSmaDetails",
            null, null
        // this will turn mock data into a random one
        ).map { autoValueRandomiser.randomise(it) }
    }

    override fun getStatementAsPdfForCashAndCore(@Path("id") statementId: String): Observable<ResponseBody> {
        return Observable.error<ResponseBody>(Throwable("Not implemented yet"))
    }

    override fun getStatementAsPdfForNonCoreAccounts(@Path("id") statementId: String): Observable<ResponseBody> {
        return Observable.error<ResponseBody>(Throwable("Not implemented yet"))
    }

    override fun getStatementSummary(
        @Query("account-id") accountId: String,
        @Query("billing-cycle") billingCycle: List<String>
    ): Single<StatementWrapper> {
        // accountId and billingCycle are ignored; the loaded StatementWrapper is mapped by
        // MockChannelApiGetStatementSummary, used as the function object, before it is emitted.
        return mockAssetManager.mockAsSingle(
            StatementWrapper::class.java,
            "ChannelApi/getStatementSummary",
            null, null
        ).map(MockChannelApiGetStatementSummary)
    }

    /**
     * Core and non-core statement lists both read getStatements, deserialised as StatementListDto
     * here and StatementListDtoWrapper below, so that one file has to fit both types.
     */
    override fun getStatementsForCoreAndCashAccounts(@QueryMap options: Map<String, Any>): Single<StatementListDto> {
        return mockAssetManager.mockAsSingle(
            StatementListDto::class.java,
            "ChannelApi/getStatements",
            null, null
        )
    }

    override fun getStatementsForNonCoreAccounts(@Query("account-id") accountId: String): Single<StatementListDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            StatementListDtoWrapper::class.java,
            "ChannelApi/getStatements",
            null, null
        )
    }

    /**
     * The search text is ignored, so every typed query gets the same address suggestions.
     */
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

    override fun getTagReport(tagKey: String?,
                              tagValue: String?,
                              startDate: String?,
                              endDate: String?,
                              format: String?): Observable<ResponseBody> {
        return Observable.error<ResponseBody>(Throwable("Not supported in mock"))
    }

    /**
     * Suppresses the Android lint check on string concatenation inside Timber calls, which both
     * log lines below use.
     */
    @SuppressLint("BinaryOperationInTimber")
    override fun getTaskDetails(
        intentId: String,
        atEvent: MfaService.GetTasksAtEvent
    ): Single<TaskDetailsWrapperDto> {

        // The intent id picks the asset folder, the file name and whether it goes through
        // mockChannelApi. The ids equal GROUP_PAYMENT_MOCK_ACTIVITY_ID, ITT_MOCK_ACTIVITY_ID,
        // DTT_MOCK_ACTIVITY_ID and BANK_CHEQUE_MOCK_ACTIVITY_ID. Group and ITT map to suffixes
        // inside getTaskDetails; any unknown id maps to getTaskDetails with a null file.
        val (method, file, mustExist) = when(intentId) {
            "ad4bb200-3d06-11ec-b652-8f3ed25ac8b3" ->
                Triple("getTaskDetails", "_bb_group_payment_task", false)
            "984aec60-c508-11ec-ba01-e1cee652adb6" ->
                Triple("getTaskDetails", "_bb_itt_task", false)
            "ead19180-e79c-11ec-b19c-87218963266a" ->
                when (atEvent) {
                    // For the DTT id the file follows the event, all in authPaymentDtt. This when
                    // has no else, and Kotlin requires a when expression over an enum to cover
                    // every entry, so adding a GetTasksAtEvent constant fails compilation until
                    // both inner whens are extended.
                    MfaService.GetTasksAtEvent.GET_ACTIVITY_DETAILS -> Triple("authPaymentDtt","dtt_tasks_at_get_activity", true)
                    MfaService.GetTasksAtEvent.CONFIRMED -> Triple("authPaymentDtt","dtt_tasks_at_confirm", true)
                    MfaService.GetTasksAtEvent.DECLINED -> Triple("authPaymentDtt","dtt_tasks_at_decline", true)
                    MfaService.GetTasksAtEvent.GET_HISTORY -> Triple("authPaymentDtt","dtt_tasks_at_get_history", true)
                }
            "400354f0-01d7-11ed-abd2-2f2a1c6abf00" ->
                when (atEvent) {
                    // For the bank cheque id all four events serve
                    // bank_cheque_tasks_after_confirm, and it is read from authPaymentDtt rather
                    // than authPaymentBankCheque.
                    MfaService.GetTasksAtEvent.GET_ACTIVITY_DETAILS -> Triple("authPaymentDtt","bank_cheque_tasks_after_confirm", true)
                    MfaService.GetTasksAtEvent.CONFIRMED -> Triple("authPaymentDtt","bank_cheque_tasks_after_confirm", true)
                    MfaService.GetTasksAtEvent.DECLINED -> Triple("authPaymentDtt","bank_cheque_tasks_after_confirm", true)
                    MfaService.GetTasksAtEvent.GET_HISTORY -> Triple("authPaymentDtt","bank_cheque_tasks_after_confirm", true)
                }
            else -> Triple("getTaskDetails", null, false)
        }

        // mustExist is true only for the DTT and bank cheque ids, whose file is a full file name
        // read through mockChannelApi.
        if (mustExist) {
            Timber.d("getTaskDetails() intentId = $intentId atEvent = ${atEvent.name} " +
                    "file = $method/$file.json")
            // file!! does not throw here, since every branch that sets mustExist to true also sets
            // a non-null file.
            return mockChannelApi(mockAssetManager, 
                TaskDetailsWrapperDto::class.java,
                method,
                file!!
            )
        }
        else {
            // For group, ITT and unknown ids, file is a suffix under ChannelApi/getTaskDetails;
            // the log renders it through the orEmpty extension, so an unknown id logs
            // getTaskDetails/default.json.
            Timber.d("getTaskDetails() intentId = $intentId atEvent = ${atEvent.name} " +
                    "file = $method/default${file.orEmpty()}.json")
            // Passing file as the suffix with a null extension follows the same pattern as the
            // other direct mockAsSingle calls; example: the ITT id gives suffix _bb_itt_task,
            // logged as getTaskDetails/default_bb_itt_task.json.
            return mockAssetManager.mockAsSingle(
                TaskDetailsWrapperDto::class.java,
                "ChannelApi/$method",file, null
            )
        }
    }

    /**
     * resourceId and taxType are ignored; every tax type returns the default file of
     * getTaxDetails.
     */
    override fun getTaxDetails(resourceId: String?, taxType: String?): Single<TaxDetailsResponseDtoWrapper> {
        return mockChannelApi(mockAssetManager, 
            TaxDetailsResponseDtoWrapper::class.java,
            "getTaxDetails",
            "default"
        )
    }

    /**
     * The thumbnail uses the two-argument overload on getAttachmentThumbnail and, like
     * getAttachment, reaches callers as a one-item Observable.
     */
    override fun getThumbnailAttachment(@Path("attachmentId") attachmentId: String,
                                        @Query("token") accountToken: String): Observable<ResponseBody> {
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
        return Observable.error<ResponseBody>(Throwable("Not implemented yet"))
    }

    /**
     * accountId and options are ignored, so every period and account give the same
     * getTransactionStatsSummary figures.
     */
    override fun getTransactionStatsSummary(@Query("account-id") accountId: String?,
                                            @QueryMap options: Map<String, Any>): Single<StatsDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            StatsDtoWrapper::class.java,
            "ChannelApi/getTransactionStatsSummary",
            null, null
        )
    }

    /**
     * version and options are ignored; past transactions come from getPastTransactions, the
     * ASSET_FOLDER_NAME_GET_PAST_TRANSACTIONS value.
     */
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

    /**
     * Device headers and brand are ignored, so every brand gets the same question pool.
     */
    override fun getTwoFaRegistrationQuestions(@Header("ch-device-info") deviceInfo: String?,
                                               @Header("mgl-mbcs-id") mgl: String?,
                                               brand: String): Single<TwoFaQuestionPoolDtoWrapper> {

        return mockAssetManager.mockAsSingle(
            TwoFaQuestionPoolDtoWrapper::class.java,
            "ChannelApi/getTwoFaRegistrationQuestions",
            null, null
        )
    }

    /**
     * The loaded UserWrapperDto is changed in place by apply and then emitted, so each emission
     * carries the current serverTime and the constructor's mac instead of the values stored in the
     * file.
     */
    override fun getUserDetails(): Single<UserWrapperDto> {
        return mockAssetManager.mockAsSingle(
            UserWrapperDto::class.java,
            "ChannelApi/getUser",
            null, null
        ).map { userWrapperDto ->
            userWrapperDto.apply {
                // serverTime is taken from System.currentTimeMillis() at map time and formatted
                // through DateUtils2's formatTimestampWithZone with the pattern shown.
                serverTime = with(DateUtils2) { System.currentTimeMillis().formatTimestampWithZone(
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ") }

                // When data is null the assignment is skipped; when the constructor's mac is null,
                // null replaces any mac in the file. The this@MockChannelApi label makes the class
                // property explicit inside apply's receiver scope.
                data?.mac = this@MockChannelApi.mac
            }
        }
    }

    /**
     * Delegates to getUserDetails, so business banking user details get the same file, serverTime
     * and mac treatment.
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

    /**
     * page and the account id list are ignored, so every page returns the same contact details.
     */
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

    /**
     * All four wallet parameters are ignored; the card list comes from getWalletCardList.
     */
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

    /**
     * currentEvent is ignored; only intentId decides the task file.
     */
    override fun getWeakTypedTasks(
        intentId: String,
        currentEvent: MfaService.GetTasksAtEvent?
    ): Single<WeakTypedTasksWrapper> {

        // The compared ids equal the OPEN_ACCOUNT_*, CLOSE_ACCOUNT_*, TD_PARTIAL_WITHDRAWAL and
        // BULK_APPROVAL task id constants. An unknown id throws InvalidParameterException
        // synchronously inside this method, so the caller gets an exception instead of a Single
        // that fails on subscription. Example: the cheque close id ending 000000002 serves
        // uitest_bb_close_account_cheque_task from authBbCloseAccountTask.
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

        // The pair's first value is the folder and the second the extension, both passed through
        // mockChannelApi, so a missing file ends up as that Single's error.
        return mockChannelApi(mockAssetManager, 
            WeakTypedTasksWrapper::class.java,
            method,
            file,
        )
   }



    /**
     * The wealth detail lookups below each ignore the account id and read their own
     * getWealthAccountDetails* folder; the insurance variant also ignores includeDetails.
     */
    override fun getWealthAccountDetailsBeneficiaries(accountId: String?): Single<WealthDetailsbeneficiariesDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            WealthDetailsbeneficiariesDtoWrapper::class.java,
            "ChannelApi/getWealthAccountDetailsBeneficiary",
            null,
            null
        )
    }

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
     * accountId, fromDate and toDate are ignored, so any date range returns the same history
     * before randomisation.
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

    /**
     * Always serves has_secondary_user_true through mockChannelApi, for any resourceId.
     */
    override fun hasSecondaryUser(resourceId: String): Single<CdrHasSecondaryUserWrapperDto> {
        return mockChannelApi(mockAssetManager, 
            CdrHasSecondaryUserWrapperDto::class.java,
            "hasSecondaryUser",
            "has_secondary_user_true"
        )
    }

    /**
     * Completes at once through Completable.complete() without reading an asset, so logout cannot
     * fail here; versionApi is ignored.
     */
    override fun logoutUser(versionApi: String): Completable {
        return Completable.complete()
    }

    /**
     * Marking alerts read and last seen complete according to the markAlertRead and
     * markAlertLastSeen assets; neither changes what getAlerts or getAlertCount return later.
     */
    override fun markAlertRead(req: MarkAlertReadRequestDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/markAlertRead")
    }

    override fun markLastSeen(req: MarkAlertLastSeenRequestDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/markAlertLastSeen")
    }

    override fun openProductOffer(openProductOfferRequestDto: OpenProductOfferRequestDto): Single<OpenProductOfferResponseDto> {
        return mockAssetManager.mockAsSingle(OpenProductOfferResponseDto::class.java, "ChannelApi/openProductOffer", null, null)
    }

    /**
     * A null body is accepted; the result comes from the macguard_optin_default file, so opting in
     * or out gives one response.
     */
    override fun optInOutMacGuard(body: MacGuardOptInOutRequestBody?): Single<MacGuardOptInOutDto> {
        return mockChannelApi(mockAssetManager, MacGuardOptInOutDto::class.java, "optInOutMacGuard", "macguard_optin_default")
    }

    override fun postAnnouncementsRead(@Body announcementList: List<AnnouncementDto>): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/postAnnouncementsRead")
    }

    /**
     * The three attachment upload methods, this one, postPaymentAttachment and
     * postAttachment(body), all read addAttachment, so every upload returns the same
     * AddAttachmentDtoWrapper.
     */
    override fun postAttachment(
        @Query(value = "token") accountToken: String,
        @Query(value = "id") transactionId: String,
        params: Map<String, RequestBody>
    ): Single<AddAttachmentDtoWrapper> {
        return mockAssetManager.mockAsSingle(AddAttachmentDtoWrapper::class.java, "ChannelApi/addAttachment", null, null)
    }

    override fun postCardReplacementRequest(
        cardId: String,
        requestBody: CardReplacementRequestDto?
    ): Single<CardReplacementResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(
            CardReplacementResponseDtoWrapper::class.java,
            "ChannelApi/postCardReplacementRequest"
        )
    }

    /**
     * The returned CloseAccountDto comes from the postCloseAccount asset, not from the request
     * passed in.
     */
    override fun postCloseAccount(
        resourceId: String,
        request: CloseAccountDto
    ): Single<CloseAccountDto> {
        return mockAssetManager.mockAsSingle(CloseAccountDto::class.java, "ChannelApi/postCloseAccount", null, null)
    }

    /**
     * The _mfa_challenge suffix selects the MFA challenge variant of postCloseAccountV2;
     * postCloseAccountV3 uses the same suffix in its own folder. The mac parameter shadows the
     * class property within this method.
     */
    override fun postCloseAccountV2(
        resourceId: String,
        mac: String,
        accountType: String,
        dto: CloseAccountRequestDto?
    ): Single<CloseAccountResponse> {
        return mockAssetManager.mockAsSingle(
            CloseAccountResponse::class.java,
            "ChannelApi/postCloseAccountV2",
            "_mfa_challenge",
            null
        )
    }

    /**
     * Headers, options and payment request are ignored; standard and real-time V5 confirmations
     * read confirmPayment and confirmRealTimePayment.
     */
    override fun postConfirmPaymentV5(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @QueryMap options: Map<String, Any>,
        @Body paymentRequest: PaymentRequestDto
    ): Single<PaymentResponseWrapperDto> {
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

    /**
     * The credit limit invite and overlimit consents read postConsentsCreditLimitInvite and
     * postConsentsOverlimit, both as ConsentsWrapperDto.
     */
    override fun postConsentCreditLimitIncreaseInvite(
        @Path(value = "accountId") accountId: String,
        @Body consentDto: ConsentDto
    ): Single<ConsentsWrapperDto> {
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

    /**
     * The returned CreditLimitDto is the postDecreaseCreditLimit asset, not the requested limit.
     */
    override fun postDecreaseCreditLimit(
        resourceId: String,
        creditLimitDto: CreditLimitDto
    ): Single<CreditLimitDto> {
        return mockAssetManager.mockAsSingle(CreditLimitDto::class.java, "ChannelApi/postDecreaseCreditLimit", null, null)
    }

    /**
     * Payee deletion and editing are Completables on postDeletePayee and postEditPayee; neither
     * changes what getPayees later returns.
     */
    override fun postDeletePayee(
        @Path(value = "id") payeeId: String,
        @Body payeeDto: PayeeDto
    ): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/postDeletePayee")
    }

    /**
     * Deleting a payment request completes according to deletePayment; the request id and body are
     * ignored.
     */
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

    /**
     * Device headers and the purchase dto are ignored; every purchase returns the
     * postPurchaseGiftcardV2 result.
     */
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

    /**
     * The created payee comes from postNewPayee, not from the submitted PayeeDto, so the returned
     * details do not echo the input.
     */
    override fun postNewPayee(
        @Query(value = "account-id") accountId: String?,
        @Body payee: PayeeDto
    ): Single<PayeeDtoWrapper> {
        return mockAssetManager.mockAsSingle(PayeeDtoWrapper::class.java, "ChannelApi/postNewPayee", null, null)
    }

    override fun postPaymentAttachment(
        @Query(value = "token") accountToken: String,
        params: Map<String, RequestBody>
    ): Single<AddAttachmentDtoWrapper> {
        return mockAssetManager.mockAsSingle(AddAttachmentDtoWrapper::class.java, "ChannelApi/addAttachment", null, null)
    }

    /**
     * postPaymentRequest and postPaymentRequestV5 read createPayment, the asset editPaymentRequest
     * also serves.
     */
    override fun postPaymentRequest(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @Body paymentRequest: PaymentRequestDto
    ): Single<PaymentResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(PaymentResponseWrapperDto::class.java, "ChannelApi/createPayment", null, null)
    }

    override fun postPaymentRequestV5(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @Body paymentRequest: PaymentRequestDto
    ): Single<PaymentResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(PaymentResponseWrapperDto::class.java, "ChannelApi/createPayment", null, null)
    }

    override fun postResendSecureCode(@Body smsCodeRequest: SmsCodeDto): Single<SecureCodeWrapper> {
        return mockAssetManager.mockAsSingle(SecureCodeWrapper::class.java, "ChannelApi/resendSecureCode", null, null)
    }

    /**
     * Resending a 2FA token and the first mobile verification below both return
     * TwoFaTokenDtoWrapper, from postResendTwoFaToken and postTwoFactorMobileVerification.
     */
    override fun postResendTwoFaToken(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @Body twoFaTokenDto: TwoFaTokenDto
    ): Single<TwoFaTokenDtoWrapper> {
        return mockAssetManager.mockAsSingle(TwoFaTokenDtoWrapper::class.java, "ChannelApi/postResendTwoFaToken", null, null)
    }

    /**
     * Verification for already registered devices reads
     * postTwoFaMobileVerificationForRegisteredDevices and returns a UserTwoFaStateDtoWrapper.
     */
    override fun postTwoFaMobileVerificationForRegisteredDevice(
        @Header(value = "ch-device-info") deviceInfo: String?,
        @Header(value = "mgl-mbcs-id") mbcsId: String?,
        @Body twoFaTokenDto: TwoFaVerificationTokenDto
    ): Single<UserTwoFaStateDtoWrapper> {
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

    /**
     * Returns an empty ArrayList through Single.just without reading any asset; accountId and
     * jwtToken are ignored, so callers always see zero registered accounts.
     */
    override fun register(accountId: String, jwtToken: String): Single<List<RegisterAccountDto>> {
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

    /**
     * Both registerToPushNotifications overloads, with or without the jwt header, read the
     * registerToPushNotifications folder.
     */
    override fun registerToPushNotifications(
        @Header(value = "jwt-token") jwtToken: String,
        @Body token: RegisterAccountsToPushNotificationDto
    ): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/registerToPushNotifications")
    }

    override fun revokeAllTrustedBrowsers(revokeAllTrustedBrowsersRequestDto: RevokeAllTrustedBrowsersRequestDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/revokeAllTrustedBrowser")
    }

    /**
     * Revoking a CDR account consent and revoking a CDR consent by id both use the
     * revokeCdrConsent folder.
     */
    override fun revokeCdrAccountConsent(payload: CdrRevokeAccountConsentRequestDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/revokeCdrConsent")
    }

    override fun revokeCdrConsent(consentId: String): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/revokeCdrConsent")
    }

    /**
     * Omni consent revocation and updateConsentResourcesDataSharingStatus both return
     * UpdateConsentWrapperDto, from revokeConsent and updateConsentResourceStatus.
     */
    override fun revokeConsent(
        accountId: String?,
        consentId: String?
    ): Single<UpdateConsentWrapperDto> {
        return mockAssetManager.mockAsSingle(UpdateConsentWrapperDto::class.java, "ChannelApi/revokeConsent", null, null)
    }

    /**
     * Revoking one browser and revoking all browsers read revokeTrustedBrowser and
     * revokeAllTrustedBrowser; getRegisteredBrowsers is not affected.
     */
    override fun revokeTrustedBrowser(browserId: String?): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/revokeTrustedBrowser")
    }

    override fun searchPayIdPayees(dto: SearchPayIdPayeeDto?): Single<PayIdPayeeDtoListWrapper> {
        return mockAssetManager.mockAsSingle(PayIdPayeeDtoListWrapper::class.java, "ChannelApi/searchPayIdPayees", null, null)
    }

    override fun sendEmailsToRecipients(emailServiceDto: EmailServiceDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/sendEmailsToRecipients")
    }

    /**
     * The returned nickname is the setAccountNickname asset, not the value in the request.
     */
    override fun setAccountNickName(
        @Path(value = "id") accountId: String,
        @Body accountNickName: AccountNickNameDto
    ): Single<AccountNickNameDto> {
        return mockAssetManager.mockAsSingle(AccountNickNameDto::class.java, "ChannelApi/setAccountNickname", null, null)
    }


    override fun updateBrowserNickname(request: UpdateBrowserNicknameRequestDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/updateBrowserNickname")
    }

    /**
     * The transaction list is ignored; the two-argument overload on syncTransaction is converted
     * to a one-item Observable.
     */
    override fun syncTransaction(transactions: List<String>?): Observable<SyncTransactionDto> {
        return mockAssetManager.mockAsSingle(SyncTransactionDto::class.java, "ChannelApi/syncTransaction")
            .toObservable()
    }

    override fun setNote(@Body noteDto: NoteDto): Single<NoteDtoWrapper> {
        return mockAssetManager.mockAsSingle(NoteDtoWrapper::class.java, "ChannelApi/setNotes", null, null)
    }

    override fun postAttachment(body: RequestBody): Single<AddAttachmentDtoWrapper> {
        return mockAssetManager.mockAsSingle(AddAttachmentDtoWrapper::class.java, "ChannelApi/addAttachment", null, null)
    }

    override fun registerToPushNotifications(body: RegisterDeviceToPushNotificationDto?): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/registerToPushNotifications")
    }

    /**
     * globalMac and the challenge request are ignored; every trigger returns
     * mfaTriggerMfaChallenge.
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
     * rsaToken, challengeId and the PIN are ignored; the result comes from cardSetPin, while the
     * MFA confirm step reads mfaConfirmSetPin.
     */
    override fun setCardPinWithMfa(
        rsaToken: String?,
        challengeId: String?,
        pin: PinDto
    ): Single<PinWrapper> {
        return mockAssetManager.mockAsSingle(PinWrapper::class.java, "ChannelApi/cardSetPin", null, null)
    }

    override fun unBlockCard(@Path("cardId") cardId: String, @Body unblockCard: UnlockCardDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/cardUnblock")
    }

    /**
     * The update dto is ignored; setSecurityPreference answers every change, and
     * getSecurityPreference keeps returning its own file.
     */
    override fun setSecurityPreference(securityPreferenceUpdateDto: SecurityPreferenceUpdateDto): Single<SecurityPreferenceUpdateDtoWrapper> {
        return mockAssetManager.mockAsSingle(SecurityPreferenceUpdateDtoWrapper::class.java,
            "ChannelApi/setSecurityPreference", null, null)
    }

    override fun setTransactionAsInternalPayment(@Body transactionFlagDto: InternalPaymentFlagDto): Completable {
        return mockAssetManager.mockAsCompletable("ChannelApi/postComputeFlag")
    }

    /**
     * The notification rule updates below ignore their GraphQL body and read the default file of a
     * folder named after the method, through mockChannelApi.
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
            // Each enum value is matched by identity; any other DisclosureOption gets error_400,
            // so tests of the failure path send a value outside these two.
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

    /**
     * The identity map returns the NotificationRulesDtoWrapper loaded from updateNotificationRules
     * unchanged.
     */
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

    /**
     * The two-argument overload on updateTfn serves every tax detail update, the
     * ASSET_FOLDER_POST_UPDATE_TFN value.
     */
    override fun updateTaxDetails(updateTaxDetailsRequestDto: UpdateTaxDetailsRequestDto): Single<UpdateTaxDetailsResponseDto> {
        return mockAssetManager.mockAsSingle(UpdateTaxDetailsResponseDto::class.java, "ChannelApi/updateTfn")
    }

    override fun updateTransactionPreferences(dto: PreferencesRequestDto?): Single<PreferencesUpdateResponseWrapperDto> {
        return mockAssetManager.mockAsSingle(PreferencesUpdateResponseWrapperDto::class.java,
            "ChannelApi/transactionPreferences", null, null)
    }

    override fun updateConsentResourcesDataSharingStatus(
        id: String?,
        token: String?,
        consent: UpdateConsentResourcesRequest?,
    ): Single<UpdateConsentWrapperDto> {
        return mockAssetManager.mockAsSingle(UpdateConsentWrapperDto::class.java,
            "ChannelApi/updateConsentResourceStatus", null, null)
    }

    /**
     * Account id and mutation are ignored; the result comes from
     * updateCashTermDepositMaturityInstruction, separate from the getTDMaturityInstructions data.
     */
    override fun updateCashTermDepositMaturityInstruction(
        accountId: String?,
        updateCashTermDepositMaturityInstructionMutation: GraphQLQueryDto?
    ): Single<UpdateCashTermDepositMaturityInstructionOutputWrapperDto> {
        return mockAssetManager.mockAsSingle(
            UpdateCashTermDepositMaturityInstructionOutputWrapperDto::class.java,
            "ChannelApi/updateCashTermDepositMaturityInstruction", null, null)
    }

    /**
     * key and value are ignored; every preference write reports the setPreference
     * SuccessResultDto.
     */
    override fun setPreference(@Path("key") key: String, @Body value: MicroDto<*>): Single<SuccessResultDto> {
        return mockAssetManager.mockAsSingle(SuccessResultDto::class.java, "ChannelApi/setPreference", null, null)
    }

    override fun updatePayId(
        rsaToken: String?,
        instructionId: String?,
        payIdActionRequestDto: PayIdActionRequestDto?
    ): Single<UpdateNppResponseDtoWrapper> {
        return mockAssetManager.mockAsSingle(UpdateNppResponseDtoWrapper::class.java, "ChannelApi/payIdUpdate", null, null)
    }

    /**
     * Address, email and phone updates each return MfaChallengeRequiredWrapperDto from their own
     * folder, ignoring rsaToken and challengeId.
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
     * id, temp and momAlive are ignored.
     */
    override fun cancelPendingApplication(
        id: String,
        temp: Boolean,
        momAlive: String?
    ): Single<AccountApplicationDto> {
        // Reads cancelPendingApplication, the value of the public
        // ASSET_FOLDER_CANCEL_PENDING_APPLICATION constant.
        return mockAssetManager.mockAsSingle(AccountApplicationDto::class.java, "ChannelApi/cancelPendingApplication", null, null)
    }

    /**
     * resourceId and isTemporary are ignored; V3 eligibility comes unsuffixed from
     * getAccountCloseEligibilityV3.
     */
    override fun getAccountCloseEligibilityV3(
        resourceId: String,
        isTemporary: Boolean
    ): Single<AccountClosureEligibilityV3Response> {
        return mockAssetManager.mockAsSingle(AccountClosureEligibilityV3Response::class.java,
            "ChannelApi/getAccountCloseEligibilityV3", null, null)
    }

    override fun getBbPaymentFile(
        paymentFileId: String?,
        isGlobal: Int,
        rsaToken: String?
    ): Single<MfaBbPaymentFilesWrapper> {
        // Two exact payment file ids map to the _aba and _bulk_bpay_many_to_many suffixes; null or
        // any other id gives a null suffix and the base file. isGlobal and rsaToken are ignored.
        val fileNameSuffix = when (paymentFileId) {
            "0cc30770-74b6-11eb-b801-cdcb7fa039d0" -> "_aba"
            "fe14d4a0-99ae-11ec-ab55-e353dbb04b85" -> "_bulk_bpay_many_to_many"
            else -> null
        }
        return mockAssetManager.mockAsSingle(MfaBbPaymentFilesWrapper::class.java,
            "ChannelApi/getBbPaymentFile", fileNameSuffix, null)
    }

    /**
     * All six arguments, including isGlobal and the request body, are ignored; the _mfa_challenge
     * suffix matches the one postCloseAccountV2 uses.
     */
    override fun postCloseAccountV3(
        rsaToken: String,
        momAlive: String?,
        resourceId: String,
        accountType: String,
        isGlobal: Boolean,
        body: CloseAccountRequestDto?
    ): Single<CloseAccountResponse> {
        return mockAssetManager.mockAsSingle(CloseAccountResponse::class.java,
            "ChannelApi/postCloseAccountV3", "_mfa_challenge", null)
    }

}
