package com.valrevan.service.api;

import com.valrevan.service.api.account.model.AccountApplicationDto;
import com.valrevan.service.api.account.model.AccountApplicationListDtoWrapper;
import com.valrevan.service.api.account.model.AccountClosureEligibilityResponse;
import com.valrevan.service.api.account.model.AccountClosureEligibilityResponseDto;
import com.valrevan.service.api.account.model.AccountClosureEligibilityV3Response;
import com.valrevan.service.api.account.model.AccountCollateral;
import com.valrevan.service.api.account.model.AccountDtoListWrapper;
import com.valrevan.service.api.account.model.AccountDtoWrapper;
import com.valrevan.service.api.account.model.AccountListAndFacilityListDtoWrapper;
import com.valrevan.service.api.account.model.AccountNickNameDto;
import com.valrevan.service.api.account.model.AccountPositionDtoWrapper;
import com.valrevan.service.api.account.model.AccountSummariesDto;
import com.valrevan.service.api.account.model.AccountsWithLimitedSummaryResponseDto;
import com.valrevan.service.api.account.model.CardHolderDtoListWrapper;
import com.valrevan.service.api.account.model.CloseAccountDto;
import com.valrevan.service.api.account.model.CloseAccountRequestDto;
import com.valrevan.service.api.account.model.CloseAccountResponse;
import com.valrevan.service.api.account.model.CollateralResponseDto;
import com.valrevan.service.api.account.model.ConsentDto;
import com.valrevan.service.api.account.model.ConsentsWrapperDto;
import com.valrevan.service.api.account.model.CreditLimitDto;
import com.valrevan.service.api.account.model.DeclinationDto;
import com.valrevan.service.api.account.model.DirectDebitDto;
import com.valrevan.service.api.account.model.FacilityHierarchyDtoWrapper;
import com.valrevan.service.api.account.model.FacilitySummaryDtoWrapper;
import com.valrevan.service.api.account.model.InterestBalanceDtoListWrapper;
import com.valrevan.service.api.account.model.InterestRateDtoListWrapper;
import com.valrevan.service.api.account.model.JointAccountApprovalDto;
import com.valrevan.service.api.account.model.RepaymentsDtoListWrapper;
import com.valrevan.service.api.account.model.ScheduledRepaymentsDtoWrapper;
import com.valrevan.service.api.account.model.TaxDetailsResponseDtoWrapper;
import com.valrevan.service.api.account.model.UpdateTaxDetailsRequestDto;
import com.valrevan.service.api.account.model.UpdateTaxDetailsResponseDto;
import com.valrevan.service.api.account.model.UpdateTermDepositMaturityFormDto;
import com.valrevan.service.api.address.model.SuggestionsAddressDtoWrapper;
import com.valrevan.service.api.androidpay.model.AndroidPayTokenDto;
import com.valrevan.service.api.announcement.model.AnnouncementDto;
import com.valrevan.service.api.announcement.model.AnnouncementsWrapper;
import com.valrevan.service.api.budgets.model.BudgetSummaryListDto;
import com.valrevan.service.api.card.model.ActivateCardV2RequestDto;
import com.valrevan.service.api.card.model.ActivateCardV2ResponseDtoWrapper;
import com.valrevan.service.api.card.model.ActivateDto;
import com.valrevan.service.api.card.model.ActivateWrapper;
import com.valrevan.service.api.card.model.CardCredentialsDtoWrapper;
import com.valrevan.service.api.card.model.CardCredentialsRequestDto;
import com.valrevan.service.api.card.model.CardProvisioningInputDto;
import com.valrevan.service.api.card.model.CardProvisioningOutputWrapperDto;
import com.valrevan.service.api.card.model.LockCardDto;
import com.valrevan.service.api.card.model.PinDto;
import com.valrevan.service.api.card.model.PinWrapper;
import com.valrevan.service.api.card.model.UnlockCardDto;
import com.valrevan.service.api.card.model.WalletCardListWrapperDto;
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementEligibilityResponseDtoWrapper;
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementRequestDto;
import com.valrevan.service.api.card.model.cardreplacement.CardReplacementResponseDtoWrapper;
import com.valrevan.service.api.cashflow.model.CashFlowDto;
import com.valrevan.service.api.cdr.model.AccountCdrDisclosureWrapperDto;
import com.valrevan.service.api.cdr.model.CdrChangeSecondaryUserPermissionWrapperDto;
import com.valrevan.service.api.cdr.model.CdrConsentDetailsWrapperDto;
import com.valrevan.service.api.cdr.model.CdrConsentHistoryWrapperDto;
import com.valrevan.service.api.cdr.model.CdrConsentsWrapperDto;
import com.valrevan.service.api.cdr.model.CdrDisclosureOption;
import com.valrevan.service.api.cdr.model.CdrHasSecondaryUserWrapperDto;
import com.valrevan.service.api.cdr.model.CdrRevokeAccountConsentRequestDto;
import com.valrevan.service.api.cdr.model.CdrSecondaryUsersWrapperDto;
import com.valrevan.service.api.cdr.model.CdrUpdateSecondaryUserPermissionRequest;
import com.valrevan.service.api.consents.model.ConsentDetailsWrapperDto;
import com.valrevan.service.api.consents.model.ConsentsDataDto;
import com.valrevan.service.api.consents.model.UpdateConsentResourcesRequest;
import com.valrevan.service.api.consents.model.UpdateConsentWrapperDto;
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesRequestDto;
import com.valrevan.service.api.devicemanagement.model.DeactivateDevicesResponseDto;
import com.valrevan.service.api.devicemanagement.model.DeviceListDtoWrapper;
import com.valrevan.service.api.emailreceipt.EmailServiceDto;
import com.valrevan.service.api.exchangerate.model.ExchangeRateWrapperDto;
import com.valrevan.service.api.feedback.model.MedalliaFeedbackDto;
import com.valrevan.service.api.gcm.model.AlertCountWrapperDto;
import com.valrevan.service.api.gcm.model.AlertsWrapperDto;
import com.valrevan.service.api.gcm.model.ApproveJointApplicationDto;
import com.valrevan.service.api.gcm.model.CatalogueDtoWrapper;
import com.valrevan.service.api.gcm.model.DenyJointApplicationDto;
import com.valrevan.service.api.gcm.model.MarkAlertLastSeenRequestDto;
import com.valrevan.service.api.gcm.model.MarkAlertReadRequestDto;
import com.valrevan.service.api.gcm.model.NotificationListDtoWrapper;
import com.valrevan.service.api.gcm.model.NotificationRulesDtoWrapper;
import com.valrevan.service.api.gcm.model.NotificationRulesRequestDtoWrapper;
import com.valrevan.service.api.gcm.model.RegisterAccountDto;
import com.valrevan.service.api.gcm.model.RegisterAccountsToPushNotificationDto;
import com.valrevan.service.api.gcm.model.RegisterDeviceToPushNotificationDto;
import com.valrevan.service.api.gcm.model.RegisteredDevicesToPushNotificationDto;
import com.valrevan.service.api.gcm.model.notificationsettingsv2.AccountRulesContainerDto;
import com.valrevan.service.api.gcm.model.notificationsettingsv2.GeneralRuleContainerDto;
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountCategoryRuleContainerDto;
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountDynamicRuleContainerDto;
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountMediumRuleContainerDto;
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAccountRuleContainerDto;
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateAllAccountDynamicRuleContainerDto;
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateGeneralCategoryRuleContainerDto;
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateGeneralDynamicRuleContainerDto;
import com.valrevan.service.api.gcm.model.notificationsettingsv2.UpdateGeneralMediumRuleContainerDto;
import com.valrevan.service.api.livechat.model.AgentDetailResponseDto;
import com.valrevan.service.api.livechat.model.AoConfirmationResponseDto;
import com.valrevan.service.api.macguard.model.MacGuardDataDto;
import com.valrevan.service.api.macguard.model.MacGuardOptInOutDto;
import com.valrevan.service.api.macguard.model.MacGuardOptInOutRequestBody;
import com.valrevan.service.api.marketplace.model.ArchiveRequestDto;
import com.valrevan.service.api.marketplace.model.GiftCardDetailsDtoWrapper;
import com.valrevan.service.api.marketplace.model.MarketplaceCatalogueDto;
import com.valrevan.service.api.marketplace.model.MarketplaceTransactionListDto;
import com.valrevan.service.api.marketplace.model.PurchaseRequestDto;
import com.valrevan.service.api.marketplace.model.PurchaseResultWrapperDto;
import com.valrevan.service.api.marketplace.model.ReceiptDtoWrapper;
import com.valrevan.service.api.marketplace.model.RecommendedSuppliersDto;
import com.valrevan.service.api.marketplace.model.RedemptionRequestDtoWrapper;
import com.valrevan.service.api.mfa.MfaService;
import com.valrevan.service.api.mfa.model.MfaCancelDto;
import com.valrevan.service.api.mfa.model.MfaChallengeRequestDto;
import com.valrevan.service.api.mfa.model.MfaChallengeRequiredWrapperDto;
import com.valrevan.service.api.mfa.model.MfaChallengeWrapperDto;
import com.valrevan.service.api.mfa.model.MfaConfirmationDto;
import com.valrevan.service.api.mfa.model.MfaDecliningDto;
import com.valrevan.service.api.mfa.model.MfaPendingActionsV2WrapperDto;
import com.valrevan.service.api.mfa.model.MfaPendingActionsWrapperDto;
import com.valrevan.service.api.mfa.model.MfaPreferenceListWrapperDto;
import com.valrevan.service.api.mfa.model.MfaStatusWrapperDto;
import com.valrevan.service.api.mfa.model.MfaViewCardCredentialsActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.TaskDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.WeakTypedTasksWrapper;
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountConfirmWrapperDto;
import com.valrevan.service.api.mfa.model.account.MfaCloseAccountWrapperDto;
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAccountIncomeRedirectionWrapperDto;
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAipWrapperDto;
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoAmendAnnualPensionDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoEsiWrapperDto;
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionPartialRolloverWrapperDto;
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoPensionWrapperDto;
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperRolloverWrapperDto;
import com.valrevan.service.api.mfa.model.adviseronline.MfaAoSuperWithdrawalWrapperDto;
import com.valrevan.service.api.mfa.model.card.MfaCardActivateV2ActivityConfirmedWrapperDto;
import com.valrevan.service.api.mfa.model.card.MfaCardActivateV2ActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.cdr.MfaCdrLoginActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.clientidentityverification.MfaClientIdentityVerificationWrapperDto;
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.device.MfaVerifyDeviceV3ActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.esi.MfaEsiWrapperDto;
import com.valrevan.service.api.mfa.model.payment.Mfa3dsPaymentVerificationActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaAccountOpeningActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaAnyActivityConfirmedWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaApplicationSubmittingActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaAuthorisationsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaBbBankChequeWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkApprovalWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbBulkBPayWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbCloseAccountWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbDttPaymentWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbFilePaymentWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbGroupPaymentWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbIttPaymentWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbOpenAccountWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbPayeeUpdateWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbPaymentFilesWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbSinglePaymentWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaBbTdPartialWithdrawalWrapper;
import com.valrevan.service.api.mfa.model.payment.MfaCardActivateActivityConfirmedWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaCardActivateActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaCardSetPinActivityConfirmedWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaCardSetPinActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaChangePasswordActivityConfirmedWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaChangePasswordActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaCmaJointApprovalActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaDeregisterDeviceActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaEgiftCardActivityConfirmedWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaEgiftCardActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaForgotPasswordActivityConfirmedWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaForgotPasswordActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaNppActivityConfirmedWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaOffsetAccountOpeningActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaOpeningAccountSubmittingActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaPayToAuthoriseActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaPaymentActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaTermDepositAccountOpeningActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaUcdActivityConfirmedWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaUcdActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaViewCardCredentialsConfirmWrapperDto;
import com.valrevan.service.api.mfa.model.payment.MfaVrrSubmitActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.securitysettings.MfaBrowserRegisterActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.securitysettings.MfaSecurityPreferenceUpdateActivityDetailsWrapperDto;
import com.valrevan.service.api.mfa.model.dravotro.BiometricsDeregistrationDetailsWrapperDto;
import com.valrevan.service.api.model.SuccessResultDto;
import com.valrevan.service.api.npp.model.NppAccountsListDtoWrapper;
import com.valrevan.service.api.npp.model.PayIdActionRequestDto;
import com.valrevan.service.api.npp.model.PayIdAvailabilityListResponseDtoWrapper;
import com.valrevan.service.api.npp.model.PayIdAvailabilityListResponsetDtoWrapper;
import com.valrevan.service.api.npp.model.PayIdListDtoWrapper;
import com.valrevan.service.api.npp.model.PayIdNamesDtoWrapper;
import com.valrevan.service.api.npp.model.RegisterNppRequestDto;
import com.valrevan.service.api.npp.model.RegisterNppResponseDtoWrapper;
import com.valrevan.service.api.npp.model.UpdateNppResponseDtoWrapper;
import com.valrevan.service.api.offers.model.EligibleJointAccountHoldersDto;
import com.valrevan.service.api.offers.model.OpenProductOfferRequestDto;
import com.valrevan.service.api.offers.model.OpenProductOfferResponseDto;
import com.valrevan.service.api.offers.model.ProductOfferListDtoWrapper;
import com.valrevan.service.api.offers.model.PublicProductOfferListDtoWrapper;
import com.valrevan.service.api.payee.model.BillerDtoWrapper;
import com.valrevan.service.api.payee.model.BsbDtoWrapper;
import com.valrevan.service.api.payee.model.PayIdPayeeDtoListWrapper;
import com.valrevan.service.api.payee.model.PayeeDto;
import com.valrevan.service.api.payee.model.PayeeDtoListWrapper;
import com.valrevan.service.api.payee.model.PayeeDtoWrapper;
import com.valrevan.service.api.payee.model.SearchPayIdPayeeDto;
import com.valrevan.service.api.payment.model.AccountPreferencesResponseDto;
import com.valrevan.service.api.payment.model.DailyLimitWrapperDto;
import com.valrevan.service.api.payment.model.PaymentRequestDto;
import com.valrevan.service.api.payment.model.PaymentResponseWrapperDto;
import com.valrevan.service.api.payment.model.PreferencesRequestDto;
import com.valrevan.service.api.payment.model.PreferencesUpdateResponseWrapperDto;
import com.valrevan.service.api.payment.model.TimingPaymentRequestDto;
import com.valrevan.service.api.payment.model.TimingPaymentResultWrapperDto;
import com.valrevan.service.api.permission.model.PaymentPermissionDtoListWrapper;
import com.valrevan.service.api.ping.model.AuthenticatorPingDto;
import com.valrevan.service.api.preference.model.MicroDto;
import com.valrevan.service.api.preference.model.PreferenceWrapperDto;
import com.valrevan.service.api.report.model.AuditReportDto;
import com.valrevan.service.api.zaldelia.model.RegisterZaldeLiaDto;
import com.valrevan.service.api.zaldelia.model.ZaldeLiaDtoWrapper;
import com.valrevan.service.api.securitysettings.model.LoginHistoryDetailsListDtoWrapper;
import com.valrevan.service.api.securitysettings.model.RegisteredBrowserListDtoWrapper;
import com.valrevan.service.api.securitysettings.model.RevokeAllTrustedBrowsersRequestDto;
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceDtoWrapper;
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDto;
import com.valrevan.service.api.securitysettings.model.SecurityPreferenceUpdateDtoWrapper;
import com.valrevan.service.api.securitysettings.model.UpdateBrowserNicknameRequestDto;
import com.valrevan.service.api.statement.model.StatementListDto;
import com.valrevan.service.api.statement.model.StatementListDtoWrapper;
import com.valrevan.service.api.statement.model.StatementWrapper;
import com.valrevan.service.api.stats.model.StatsDtoWrapper;
import com.valrevan.service.api.termdeposit.model.CashTermDepositMaturityInstructionWrapperDto;
import com.valrevan.service.api.termdeposit.model.UpdateCashTermDepositMaturityInstructionOutputWrapperDto;
import com.valrevan.service.api.transaction.model.AddAttachmentDtoWrapper;
import com.valrevan.service.api.transaction.model.CategoryDtoListWrapper;
import com.valrevan.service.api.transaction.model.DeleteAttachmentDtoWrapper;
import com.valrevan.service.api.transaction.model.DeleteTagsRequestDto;
import com.valrevan.service.api.transaction.model.InternalPaymentFlagDto;
import com.valrevan.service.api.transaction.model.MerchantDetailsDtoWrapper;
import com.valrevan.service.api.transaction.model.NoteDto;
import com.valrevan.service.api.transaction.model.NoteDtoWrapper;
import com.valrevan.service.api.transaction.model.SyncTransactionDto;
import com.valrevan.service.api.transaction.model.TagsDto;
import com.valrevan.service.api.transaction.model.TransactionDtoWrapper;
import com.valrevan.service.api.transaction.model.TransactionListDto;
import com.valrevan.service.api.transaction.model.TransactionPayeeDetailsDtoWrapper;
import com.valrevan.service.api.transaction.model.UpdateCategoryDto;
import com.valrevan.service.api.transaction.model.WealthTransactionsListDtoWrapper;
import com.valrevan.service.api.trip.model.TripDto;
import com.valrevan.service.api.twofa.model.SecureCodeWrapper;
import com.valrevan.service.api.twofa.model.SmsCodeDto;
import com.valrevan.service.api.twofa.model.TwoFaQuestionPoolDtoWrapper;
import com.valrevan.service.api.twofa.model.TwoFaRegistrationRequestDto;
import com.valrevan.service.api.twofa.model.TwoFaTokenDto;
import com.valrevan.service.api.twofa.model.TwoFaTokenDtoWrapper;
import com.valrevan.service.api.twofa.model.TwoFaVerificationTokenDto;
import com.valrevan.service.api.twofa.model.VerifyDeviceRequestDto;
import com.valrevan.service.api.twofa.model.VerifyDeviceResponseDtoWrapper;
import com.valrevan.service.api.user.model.AmlVerificationDto;
import com.valrevan.service.api.user.model.AuthCodeRegistrationDto;
import com.valrevan.service.api.user.model.UpdatePhoneNumberDto;
import com.valrevan.service.api.user.model.UserStatusWrapperDto;
import com.valrevan.service.api.user.model.UserWrapperDto;
import com.valrevan.service.api.user.model.profile.AddressDto;
import com.valrevan.service.api.user.model.profile.ContactDetailsListDtoWrapper;
import com.valrevan.service.api.user.model.profile.KycAttributesDto;
import com.valrevan.service.api.user.model.profile.UpdateAddressesDto;
import com.valrevan.service.api.user.model.profile.UpdateEmailDto;
import com.valrevan.service.api.user.model.profile.UserProfileWrapperDto;
import com.valrevan.service.api.user.model.profile.UserTwoFaStateDtoWrapper;
import com.valrevan.service.api.wealth.model.CorporateActionsDtoWrapper;
import com.valrevan.service.api.wealth.model.PortfolioDtoWrapper;
import com.valrevan.service.api.wealth.model.assetallocation.AssetAllocationDtoWrapper;
import com.valrevan.service.api.wealth.model.balancehistory.WealthBalanceHistoryDtoWrapper;
import com.valrevan.service.api.wealth.model.beneficiary.WealthDetailsbeneficiariesDtoWrapper;
import com.valrevan.service.api.wealth.model.insurance.WealthDetailsInsuranceDtoWrapper;
import com.valrevan.service.api.wealth.model.personal.WealthDetailsPensionDtoWrapper;
import com.valrevan.service.api.wealth.model.personal.WealthDetailsPersonalDtoWrapper;
import com.valrevan.service.api.wealth.model.statements.WealthStatementsDto;
import com.valrevan.service.api.wealth.model.superannuation.MarketLastUpdatedDtoWrapper;
import com.valrevan.service.api.wealth.model.superannuation.WealthDetailsSuperDtoWrapper;

import io.reactivex.Completable;
import io.reactivex.a0_2;
import io.reactivex.r_2;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Tag;
import retrofit2.http.Url;

/**
 * Retrofit service interface: each method stands for one HTTP call, and the request is built only
 * from its annotations. A path without a leading slash goes under the base URL's path, while a
 * path starting with "/" replaces that path and keeps only scheme and host. With a base path of
 * /m/, "api/x" becomes /m/api/x but "/api/x" becomes /api/x. Both forms appear below, so adding or
 * removing a leading slash moves the call to a different URL.
 */
public interface ChannelServicesAPI {
    /**
     * Its value is the header name that updateCashTermDepositMaturityInstruction writes as a
     * literal. Changing the constant does not change that header.
     */
    static final String MGL_BUSINESS_CHANNEL = "mgl-business-channel";
    static final String DEVICE_TYPE_AUTHENTICATOR = "authenticator";
    static final String DEVICE_STATE_VERIFIED = "verified";
    static final String MELTATEC_SESSION_ID = "mgl-mbcs-id";
    static final String MELTATEC_SESSION_RESUME = "mgl-resume-session";
    static final String RSA_HEADER = "ch-device-info";
    /**
     * Used as an annotation value, so it must stay a compile-time constant. It has no leading
     * slash, so it resolves under the base URL path.
     */
    static final String ACCOUNT_POSITIONS_V1 = "api/account-management/v1/positions";

    @POST("api/channel/user/v3s/card-provisioning-android/generate")
    a0_2<CardProvisioningOutputWrapperDto> generateCardProvisioningContent(@Body CardProvisioningInputDto request);

    @POST("api/channel/user/v3s/payment-token/activate")
    Completable activateAndroidPayTokens(@Body AndroidPayTokenDto token);

    @POST("api/account-management/v1/direct-debits")
    Completable changeDirectDebits(@Body DirectDebitDto directDebit);

    @POST("api/channel/statement/v3s/auditletter/{encryptedAccountId}/download")
    r_2<ResponseBody> getAuditReport(@Path("encryptedAccountId") String encryptedAccountId, @Body AuditReportDto auditReport);

    @GET("api/channel/notification-centre/v1/alert/count")
    a0_2<AlertCountWrapperDto> getAlertCount();

    @GET("api/channel/notification-centre/v1/alert")
    a0_2<AlertsWrapperDto> getAlerts(@Query("pagingToken") String pagingToken);

    @POST("api/channel/notification-centre/v1/alert/mark-read")
    Completable markAlertRead(@Body MarkAlertReadRequestDto request);

    @POST("api/channel/notification-centre/v1/alert/mark-last-seen")
    Completable markLastSeen(@Body MarkAlertLastSeenRequestDto request);

    @POST("api/voc/v1/feedback")
    Completable submitMedalliaFeedback(@Body MedalliaFeedbackDto feedback);

    /**
     * Each status becomes its own status parameter; an empty list sends none.
     */
    @GET("api/account-opening/v1/applications")
    a0_2<AccountApplicationListDtoWrapper> getAccountsByStatus(@Query("status") List<String> statuses);

    @POST("api/account-opening/v1/applications/{id}/deny")
    a0_2<DeclinationDto> denyApplication(@Path("id") String id, @Body DenyJointApplicationDto request);

    @POST("api/account-opening/v1/applications/{id}/approve")
    a0_2<JointAccountApprovalDto> approvePendingApplication(@Path("id") String id, @Body ApproveJointApplicationDto request);

    @POST("api/account-opening/v1/applications/{id}/cancel")
    a0_2<AccountApplicationDto> cancelPendingApplication(@Path("id") String id, @Query("force_offboard") Boolean forceOffboard, @Query("cancel_reason") String cancelReason);

    /**
     * getSuggestions and getAddressDetails share one URL and differ only by query name, search or
     * monikerid, and result type. A null argument sends the bare URL, whose reply is then read
     * into the declared type.
     */
    @GET("edq-qas/v1/addresses")
    a0_2<SuggestionsAddressDtoWrapper> getSuggestions(@Query("search") String search);

    /**
     * Companion to getSuggestions on the same path; only the monikerid query is sent.
     */
    @GET("edq-qas/v1/addresses")
    a0_2<AddressDto> getAddressDetails(@Query("monikerid") String monikerId);

    @GET("api/channel/home/v1/announcements")
    a0_2<AnnouncementsWrapper> getAnnouncements();

    /**
     * The list of announcements is sent as the body.
     */
    @POST("api/channel/home/v1/announcements/read")
    Completable postAnnouncementsRead(@Body List<AnnouncementDto> announcements);

    @GET("api/channel/user/v3s/userDetails")
    a0_2<UserWrapperDto> getUserDetails();

    /**
     * Same path as getUserDetails, but party=false and preferences=false are fixed in the
     * annotation, so callers of this method cannot turn them on.
     */
    @GET("api/channel/user/v3s/userDetails?party=false&preferences=false")
    a0_2<UserWrapperDto> getUserDetailsForBB();

    @GET("api/channel/user/v3s/payment-tokens/retrieve")
    a0_2<WalletCardListWrapperDto> getWalletCards(@Query("cardScheme") String cardScheme, @Query("cardType") String cardType, @Query("walletAccountId") String walletAccountId, @Query("tokenRequestorId") String tokenRequestorId);

    /**
     * The leading slash makes this path root-relative. Each source system id repeats
     * sourceSystemId, and a null pageSize is omitted.
     */
    @GET("/api/user-profile/v1/contact-details/accounts")
    a0_2<ContactDetailsListDtoWrapper> getUserProfileAccounts(@Query("pageSize") Integer pageSize, @Query("sourceSystemId") List<Integer> sourceSystemIds);

    @GET("api/channel/user/v3s/home")
    a0_2<UserStatusWrapperDto> getUserStatus();

    @GET("api/channel/user/v3s/user-profile")
    a0_2<UserProfileWrapperDto> getUserProfile();

    @GET("api/channel/user/v4/notifications/rules")
    a0_2<NotificationRulesDtoWrapper> getNotificationRules(@Query("account-id") List<String> accountIds);

    @PUT("api/channel/user/v4/notifications/rules")
    a0_2<NotificationRulesDtoWrapper> updateNotificationRules(@Body NotificationRulesRequestDtoWrapper request);

    /**
     * size is a primitive int, so it is always sent, even when 0. pagingToken is left out when
     * null.
     */
    @GET("api/channel/user/v3s/notifications/history")
    a0_2<NotificationListDtoWrapper> getNotificationHistory(@Query("pagingToken") String pagingToken, @Query("size") int size);

    @GET("/api/channel/user/v4/notifications/catalogue")
    a0_2<CatalogueDtoWrapper> getCatalogue();

    /**
     * Overloaded name. This two-argument form posts to the channel path with a jwt-token header,
     * while the one-argument form posts to "api/v1/push/registration". The compiler picks the
     * overload by argument count and type.
     */
    @POST("api/channel/micro/v3s/push/registration")
    Completable registerToPushNotifications(@Header("jwt-token") String jwtToken, @Body RegisterAccountsToPushNotificationDto request);

    @GET("api/channel/micro/v3s/push/registration")
    a0_2<RegisteredDevicesToPushNotificationDto> getRegisteredDevices();

    @GET("api/channel/user/v3s/devices/v2")
    a0_2<DeviceListDtoWrapper> getDevices(@Query("state") String state, @Query("type") String type);

    @POST("api/v1/push/registration")
    Completable registerToPushNotifications(@Body RegisterDeviceToPushNotificationDto request);

    @POST("api/v1/devicemanagement/deactivate")
    Completable deleteDevice(@Body DeactivateDevicesRequestDto request);

    @POST("/api/channel/micro/v3s/push/registration/account/{account_id}")
    a0_2<List<RegisterAccountDto>> register(@Path("account_id") String accountId, @Header("jwt-token") String jwtToken);

    /**
     * Empty-body POST; deviceId is an encoded path segment.
     */
    @POST("api/channel/micro/v3s/push/registration/{deviceId}/delete")
    Completable deleteRegisterGcm(@Path("deviceId") String deviceId);

    @POST("api/channel/user/v3s/twofactor/registration")
    Completable postTwoFactorUserRegistration(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Body TwoFaRegistrationRequestDto request);

    @GET("api/v2/online/device/verification")
    Completable getDeviceVerificationStatus();

    @GET("api/v1/2faregister/questions")
    a0_2<TwoFaQuestionPoolDtoWrapper> getTwoFaRegistrationQuestions(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Header("mgl-brand") String brand);

    @GET("/api/v1/qr/mobile/registration")
    a0_2<AuthCodeRegistrationDto> getAuthToken();

    @POST("api/channel/user/v3s/twofactor/verification")
    a0_2<TwoFaTokenDtoWrapper> postTwoFactorMobileVerification(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Body TwoFaTokenDto token);

    @POST("api/channel/user/v3s/twofactor/verification/resend")
    a0_2<TwoFaTokenDtoWrapper> postResendTwoFaToken(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Body TwoFaTokenDto token);

    @POST("api/channel/user/v3s/device/verification/answer")
    a0_2<UserTwoFaStateDtoWrapper> postTwoFaMobileVerificationForRegisteredDevice(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Body TwoFaVerificationTokenDto token);

    @POST("api/channel/pay/v4/smscode")
    a0_2<SecureCodeWrapper> postResendSecureCode(@Body SmsCodeDto smsCode);

    @POST("api/channel/micro/v3s/preference/entry/{key}")
    a0_2<SuccessResultDto> setPreference(@Path("key") String key, @Body MicroDto value);

    @GET("api/channel/pay/v4/permissions")
    a0_2<PaymentPermissionDtoListWrapper> getPaymentPermissions();

    /**
     * getPreference with a null key omits the query and sends exactly the same request as this
     * method.
     */
    @GET("api/channel/micro/v3s/preference/entries")
    a0_2<PreferenceWrapperDto> getPreferences();

    @GET("api/channel/micro/v3s/preference/entries")
    a0_2<PreferenceWrapperDto> getPreference(@Query("key") String key);

    @GET("api/channel/transaction/v3s/transactions/sync")
    r_2<SyncTransactionDto> syncTransaction(@Query("account-id") List<String> accountIds);

    /**
     * Every filter is optional: each null argument is omitted, and only the non-null ones reach
     * the query string.
     */
    @GET("api/channel/transaction/v1/advance/transactions")
    a0_2<TransactionListDto> advanceSearchTransactions(@Query("account-id") String accountId, @Query("description") String description, @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("debit-credit") String debitCredit, @Query("tags") String tags, @Query("from-date") String fromDate, @Query("to-date") String toDate, @Query("dont-compute") Boolean dontCompute, @Query("category") String category, @Query("amount") String amount, @Query("merchant-group") String merchantGroup);

    @GET("api/channel/transaction/v3s/transactions/{sourceId}")
    a0_2<TransactionPayeeDetailsDtoWrapper> getPayeeDetails(@Path("sourceId") String sourceId, @Query("account-id") String accountId);

    @GET("api/channel/transaction/v3s/transactions-merchant-info")
    a0_2<MerchantDetailsDtoWrapper> getMerchantDetails(@Query("merchant-id") String merchantId);

    /**
     * {version} fills one path segment, and the remaining parameters come from the map, with the
     * same QueryMap null rules. A version string containing "/" is encoded as "%2F" and does not
     * split into two segments.
     */
    @GET("api/channel/transaction/{version}/transactions")
    a0_2<TransactionListDto> getTransactions(@Path("version") String version, @QueryMap Map<String, Object> queryParams);

    @GET("api/channel/transaction/v3s/transaction-stats/summary")
    a0_2<StatsDtoWrapper> getTransactionStatsSummary(@Query("account-id") String accountId, @QueryMap Map<String, Object> queryParams);

    @POST("api/channel/transaction/v3s/category")
    Completable postUpdateCategory(@Body UpdateCategoryDto request);

    @GET("api/micro/transactions/v1/{accountId}/preferences")
    a0_2<AccountPreferencesResponseDto> getAccountPreferences(@Path("accountId") String accountId, @QueryMap Map<String, String> queryParams);

    @POST("api/micro/transactions/v1/preferences")
    a0_2<PreferencesUpdateResponseWrapperDto> updateTransactionPreferences(@Body PreferencesRequestDto request);

    /**
     * Query map rules apply: any null in the map throws, and the values are turned into strings.
     */
    @GET("api/channel/pay/v4/payment-requests")
    a0_2<TransactionListDto> getPendingTransactionsMortgage(@QueryMap Map<String, Object> queryParams);

    /**
     * accountIds is a single String, not a List, so it is sent once as given. Combining several
     * ids into that one value is up to the caller. A null dontCompute leaves its parameter out.
     */
    @GET("/api/micro/transactions/v1/transaction-stats/timeline")
    a0_2<CashFlowDto> getCashFlowTransactionStats(@Query("accountIds") String accountIds, @Query("dontCompute") Boolean dontCompute, @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    /**
     * The whole list is sent as the body, and each map becomes one element of it.
     */
    @POST("api/channel/pay/v4/payment-requests-list")
    a0_2<TransactionListDto> getFutureTransactionList(@Body List<Map<String, Object>> requests);

    @GET("/api/micro/transactions/v1/tags")
    a0_2<TagsDto> getAllTags();

    @POST("/api/micro/transactions/v1/deletetags")
    Completable deleteTags(@Body DeleteTagsRequestDto request);

    @POST("api/channel/micro/v3s/rewards/archive")
    Completable archiveCard(@Body ArchiveRequestDto archiveRequestDto, @Query("account-id") String accountId);

    @POST("api/channel/pay/v4/timings")
    a0_2<TimingPaymentResultWrapperDto> getPaymentTiming(@Body TimingPaymentRequestDto request);

    @GET("api/channel/giftcard/v1/catalogue")
    a0_2<MarketplaceCatalogueDto> getMarketplaceCatalogue();

    @GET("api/channel/giftcard/v2/details")
    a0_2<GiftCardDetailsDtoWrapper> getGiftCardDetails(@Query("order-ref-num") List<String> orderRefNums);

    @POST("api/channel/giftcard/v2/purchase")
    a0_2<PurchaseResultWrapperDto> postMarketplacePurchaseGiftCardV2(@Body PurchaseRequestDto request, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/channel/micro/v3s/rewards/redemptions")
    a0_2<MarketplaceTransactionListDto> getPurchaseAndRedemptionHistory(@Query("account-id") List<String> accountIds);

    @POST("api/channel/account/v3s/accounts/{accountId}/rewards/redeem")
    a0_2<ReceiptDtoWrapper> postMarketplaceRedeemRewards(@Path("accountId") String accountId, @Body RedemptionRequestDtoWrapper request);

    @GET("wealth/channel/portfolio/v1/{id}/assetallocation")
    a0_2<AssetAllocationDtoWrapper> getAssetAllocation(@Path("id") String id);

    @GET("wealth/channel/account/v1/{id}/beneficiaries")
    a0_2<WealthDetailsbeneficiariesDtoWrapper> getWealthAccountDetailsBeneficiaries(@Path("id") String id);

    /**
     * in-force-only is a primitive boolean, so the query always carries "true" or "false".
     */
    @GET("wealth/channel/account/v1/{id}/superannuation/insurance")
    a0_2<WealthDetailsInsuranceDtoWrapper> getWealthAccountDetailsInsurance(@Path("id") String id, @Query("in-force-only") boolean inForceOnly);

    @GET("wealth/channel/account/v1/{id}/accountdetails/pension")
    a0_2<WealthDetailsPensionDtoWrapper> getWealthAccountDetailsPension(@Path("id") String id);

    @GET("wealth/channel/account/v1/{id}/accountdetails/superannuation")
    a0_2<WealthDetailsSuperDtoWrapper> getWealthAccountDetailsSuperAnnuation(@Path("id") String id);

    @GET("wealth/channel/account/v1/{id}/accountdetails/personal")
    a0_2<WealthDetailsPersonalDtoWrapper> getWealthAccountDetailsPersonal(@Path("id") String id);

    @GET("wealth/channel/statement/v1/{id}/statements")
    a0_2<WealthStatementsDto> getWealthAccountStatements(@Path("id") String id);

    @GET
    r_2<ResponseBody> getWealthStatementPdf(@Url String url);

    @GET("wealth/channel/corporateaction/v1/client/{id}")
    a0_2<CorporateActionsDtoWrapper> getCorporateActions(@Path("id") String id);

    @GET("wealth/channel/portfolio/v1/{id}/detailed")
    a0_2<PortfolioDtoWrapper> getPortfolio(@Path("id") String id, @Query("asAtDate") String asAtDate, @Query("view") String view);

    /**
     * Both dates fill path segments and are percent-encoded, so any "/" in a date string is sent
     * as "%2F" inside the segment.
     */
    @GET("wealth/channel/portfolio/v1/{id}/transactions/cash/from/{fromDate}/to/{toDate}")
    a0_2<TransactionListDto> getCashTransactions(@Path("id") String id, @Path("fromDate") String fromDate, @Path("toDate") String toDate);

    /**
     * Same path-segment encoding for from and to as in getCashTransactions.
     */
    @GET("wealth/channel/portfolio/v1/{id}/balance/from/{from}/to/{to}")
    a0_2<WealthBalanceHistoryDtoWrapper> getWealthBalanceHistory(@Path("id") String id, @Path("from") String from, @Path("to") String to);

    @GET("wealth/channel/portfolio/v1/{id}/detailed/sma")
    a0_2<PortfolioDtoWrapper> getSmaDetails(@Path("id") String id, @Query("sma-holding-code") String smaHoldingCode, @Query("as-at-date") String asAtDate);

    /**
     * Index and exchange are fixed in the path, so this call takes no arguments.
     */
    @GET("wealth/channel/market/v1/delayed/quote/XJO/exchange/ASX")
    a0_2<MarketLastUpdatedDtoWrapper> getLastMarketDataUpdated();

    /**
     * offset and limit are primitives and always sent. For example, offset 40 with limit 20 goes
     * out as "?offset=40&limit=20".
     */
    @GET("wealth/channel/portfolio/v1/{id}/transactions/investment-list")
    a0_2<WealthTransactionsListDtoWrapper> getInvestmentTransactions(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * Each embed entry becomes its own query parameter. ["a","b"] gives "embed=a&embed=b", and an
     * empty list sends no embed at all.
     */
    @GET("api/channel/account/v3s/accounts/{id}")
    a0_2<AccountDtoWrapper> getAccount(@Path("id") String id, @Query("embed") List<String> embed);

    @GET("api/account-management/v2/account-summary/{id}")
    a0_2<AccountSummariesDto> getAccountSummary(@Path("id") String id);

    /**
     * Kept only for reference, as its Deprecated text says. getAccountsAndFacilities takes the
     * same embed and product-type lists.
     */
    @Deprecated(since = "7.23 - Only keeping it as reference, DO NOT USE IT")
    @GET("api/channel/account/v3s/accounts")
    r_2<AccountDtoListWrapper> getAccounts(@Query("embed") List<String> embed, @Query("product-type") List<String> productTypes);

    /**
     * All three List parameters repeat their names per element, and structure is omitted when
     * null.
     */
    @GET("api/channel/account/v3s/accounts-facilities")
    a0_2<AccountListAndFacilityListDtoWrapper> getAccountsAndFacilities(@Query("embed") List<String> embed, @Query("product-type") List<String> productTypes, @Query("structure") String structure, @Query("exclude") List<String> exclude);

    @POST("api/channel/account/v3s/accounts/{id}/nickname")
    a0_2<AccountNickNameDto> setAccountNickName(@Path("id") String id, @Body AccountNickNameDto nickName);

    @GET("api/channel/account/v3s/accounts/{accountId}/consents")
    a0_2<ConsentsWrapperDto> getConsents(@Path("accountId") String accountId);

    @POST("api/channel/account/v3s/accounts/{accountId}/consents/overlimit")
    a0_2<ConsentsWrapperDto> postConsentOverlimit(@Path("accountId") String accountId, @Body ConsentDto consent);

    @POST("api/channel/account/v3s/accounts/{accountId}/consents/credit-limit-increase-invite")
    a0_2<ConsentsWrapperDto> postConsentCreditLimitIncreaseInvite(@Path("accountId") String accountId, @Body ConsentDto consent);

    @POST("api/channel/account/v3s/accounts/{accountId}/instructions/maturity")
    Completable submitTermDepositMaturity(@Path("accountId") String accountId, @Body UpdateTermDepositMaturityFormDto form);

    @GET("api/channel/account/v3s/facility/collateral/{facilityId}")
    a0_2<CollateralResponseDto> getCollateral(@Path("facilityId") String facilityId);

    @GET("api/channel/account/v3s/facility/hierarchy/{facilityId}")
    a0_2<FacilityHierarchyDtoWrapper> getFacilityHierarchy(@Path("facilityId") String facilityId);

    /**
     * Block and unblock POST to the same URL; only the body type, LockCardDto or UnlockCardDto,
     * differs between them.
     */
    @POST("api/channel/account/v3s/cards/{cardId}/block")
    Completable blockCard(@Path("cardId") String cardId, @Body LockCardDto lockCard);

    @POST("api/channel/account/v4/cards/activate")
    a0_2<ActivateWrapper> activateCardWithMfa(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body ActivateDto activate);

    @POST("opp-cs/management/api/v1/card/activation")
    a0_2<ActivateCardV2ResponseDtoWrapper> activateCardV2WithMfa(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body ActivateCardV2RequestDto request);

    /**
     * Same URL as blockCard. Keep the two bodies distinct, because the path alone cannot tell the
     * calls apart.
     */
    @POST("api/channel/account/v3s/cards/{cardId}/block")
    Completable unBlockCard(@Path("cardId") String cardId, @Body UnlockCardDto unlockCard);

    @POST("api/channel/account/v4/cards/pin")
    a0_2<PinWrapper> setCardPinWithMfa(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body PinDto pin);

    /**
     * String-to-String query map: keys are sent as given, and any null in the map throws when the
     * request is built.
     */
    @GET("api/channel/payee/v3s/payees")
    a0_2<PayeeDtoListWrapper> getPayees(@QueryMap Map<String, String> queryParams);

    @POST("api/channel/payee/v3s/payees")
    a0_2<PayeeDtoWrapper> postNewPayee(@Query("account-id") String accountId, @Body PayeeDto payee);

    @POST("api/channel/payee/v3s/payees/{id}")
    Completable postEditPayee(@Path("id") String id, @Query("account-id") String accountId, @Body PayeeDto payee);

    @POST("api/channel/payee/v3s/payees/{id}/delete")
    Completable postDeletePayee(@Path("id") String id, @Body PayeeDto payee);

    @POST("api/channel/pay/v4/payment-requests/{id}/delete")
    Completable postDeletePaymentRequest(@Path("id") String id, @Body PaymentRequestDto paymentRequest);

    @POST("api/channel/pay/v4/payment-requests")
    a0_2<PaymentResponseWrapperDto> postPaymentRequest(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Body PaymentRequestDto paymentRequest);

    @POST("api/channel/pay/v5/payment-requests")
    a0_2<PaymentResponseWrapperDto> postPaymentRequestV5(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body PaymentRequestDto paymentRequest);

    /**
     * The query map and the body are both sent. pay and pay-rt differ only by the last path
     * segment.
     */
    @POST("api/channel/pay/v5/payment-requests/pay")
    a0_2<PaymentResponseWrapperDto> postConfirmPaymentV5(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @QueryMap Map<String, Object> queryParams, @Body PaymentRequestDto paymentRequest);

    @POST("api/channel/pay/v5/payment-requests/pay-rt")
    a0_2<PaymentResponseWrapperDto> postConfirmRealTimePaymentV5(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @QueryMap Map<String, Object> queryParams, @Body PaymentRequestDto paymentRequest);

    @POST("api/channel/pay/v4/payment-requests/{id}")
    a0_2<PaymentResponseWrapperDto> editPaymentRequest(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Path("id") String id, @Body PaymentRequestDto paymentRequest);

    @GET("/api/channel/pay/v4/scheduled-payments")
    a0_2<ScheduledRepaymentsDtoWrapper> getScheduledPayments(@Query("account-id") List<String> accountIds, @Query("limit") Integer limit);

    /**
     * The statement file comes back as raw bytes. Query map keys go out verbatim, and a null map,
     * key or value throws before sending.
     */
    @GET("api/channel/statement/v3s/statements/generate")
    r_2<ResponseBody> generateMonthlyStatement(@QueryMap Map<String, Object> queryParams);

    @GET("api/channel/statement/v3s/tag-report")
    r_2<ResponseBody> getTagReport(@Query("tag") String tag, @Query("account-id") String accountId, @Query("from-date") String fromDate, @Query("to-date") String toDate, @Query("report-type") String reportType);

    @GET("api/channel/micro/v3s/statements")
    a0_2<StatementListDto> getStatementsForCoreAndCashAccounts(@QueryMap Map<String, Object> queryParams);

    @GET("api/channel/statement/v3s/statements")
    a0_2<StatementListDtoWrapper> getStatementsForNonCoreAccounts(@Query("account-id") String accountId);

    @GET("api/channel/statement/v3s/statement-summary")
    a0_2<StatementWrapper> getStatementSummary(@Query("account-id") String accountId, @Query("billing-cycle") List<String> billingCycles);

    /**
     * The three report downloads return unparsed bytes that are read fully into memory. Close each
     * ResponseBody after use.
     */
    @GET("api/channel/statement/v3s/transaction-report")
    r_2<ResponseBody> getTransactionReport(@Query("account-id") String accountId, @Query("from-date") String fromDate, @Query("to-date") String toDate);

    @GET("api/channel/statement/v3s/interest-report")
    r_2<ResponseBody> getInterestReport(@Query("account-id") List<String> accountIds, @Query("from-date") String fromDate, @Query("to-date") String toDate);

    @GET("api/channel/statement/v3s/balance-report")
    r_2<ResponseBody> getBalanceReport(@Query("account-id") List<String> accountIds, @Query("from-date") String fromDate, @Query("to-date") String toDate);

    @GET("api/channel/micro/v3s/statements/{id}")
    r_2<ResponseBody> getStatementAsPdfForCashAndCore(@Path("id") String id);

    @GET("api/channel/statement/v3s/statements/{id}/download")
    r_2<ResponseBody> getStatementAsPdfForNonCoreAccounts(@Path("id") String id);

    @GET("api/channel/micro/v3s/attachments/transaction/thumbnails/{attachmentId}")
    @Streaming
    r_2<ResponseBody> getThumbnailAttachment(@Path("attachmentId") String attachmentId, @Query("token") String token);

    /**
     * Full-size counterpart of getThumbnailAttachment, with the same streaming and closing rules.
     */
    @GET("api/channel/micro/v3s/attachments/transaction/{attachmentId}")
    @Streaming
    r_2<ResponseBody> getAttachment(@Path("attachmentId") String attachmentId, @Query("token") String token);

    /**
     * Each map entry becomes one multipart part named by its key, with the content type taken from
     * that entry's RequestBody. A null map, null key or null value makes Retrofit throw while
     * building the request. At least one entry is needed for a useful form.
     */
    @Multipart
    @POST("api/channel/micro/v3s/attachments/transaction")
    a0_2<AddAttachmentDtoWrapper> postAttachment(@Query("token") String token, @Query("id") String id, @PartMap Map<String, RequestBody> parts);

    /**
     * Same multipart rules as the transaction upload, but with no id query parameter.
     */
    @Multipart
    @POST("api/channel/micro/v3s/attachments/payment")
    a0_2<AddAttachmentDtoWrapper> postPaymentAttachment(@Query("token") String token, @PartMap Map<String, RequestBody> parts);

    @POST("api/channel/attachments/transaction/v2/multi-transactions")
    a0_2<AddAttachmentDtoWrapper> postAttachment(@Body RequestBody media);

    /**
     * This POST declares no body, so Retrofit sends an empty one. The fixed header sets its
     * content type to form-urlencoded. Document id, id and token all travel in the path and query
     * string.
     */
    @POST("api/channel/micro/v3s/attachments/transaction/{documentId}/delete")
    @Headers("content-type: application/x-www-form-urlencoded")
    a0_2<DeleteAttachmentDtoWrapper> deleteAttachment(@Path("documentId") String documentId, @Query("id") String id, @Query("token") String token);

    /**
     * Same empty-body form POST as deleteAttachment, for a payment attachment. This one takes no
     * id query parameter, only the token.
     */
    @POST("api/channel/micro/v3s/attachments/payment/{documentId}/delete")
    @Headers("content-type: application/x-www-form-urlencoded")
    r_2<DeleteAttachmentDtoWrapper> deletePaymentAttachment(@Path("documentId") String documentId, @Query("token") String token);

    @POST("api/card-ordering-service/v1/{cardId}/card-replacement")
    a0_2<CardReplacementResponseDtoWrapper> postCardReplacementRequest(@Path("cardId") String cardId, @Body CardReplacementRequestDto request);

    @GET("api/card-ordering-service/v1/{cardId}/card-replacement-eligibility")
    a0_2<CardReplacementEligibilityResponseDtoWrapper> getCardReplacementEligibility(@Path("cardId") String cardId);

    @GET("api/card-products/v1/products/{productCode}/credit-limit")
    a0_2<CreditLimitDto> getProductCreditLimit(@Path("productCode") String productCode);

    @POST("api/card-accounts/v1/accounts/{resourceId}/decrease-credit-limit")
    a0_2<CreditLimitDto> postDecreaseCreditLimit(@Path("resourceId") String resourceId, @Body CreditLimitDto creditLimit);

    @POST("api/channel/transaction/v3s/flags")
    Completable setTransactionAsInternalPayment(@Body InternalPaymentFlagDto flag);

    @GET("api/forex/v1/exchange/rate")
    a0_2<ExchangeRateWrapperDto> getExchangeRates(@Query("from") String from, @Query("to") String to);

    @GET("api/channel/transaction/v3s/transactions/find-by-hrefid/{hrefid}")
    a0_2<TransactionDtoWrapper> getTransaction(@Path("hrefid") String hrefId, @Query("account-id") String accountId);

    @POST("api/channel/transaction/v3s/notes")
    a0_2<NoteDtoWrapper> setNote(@Body NoteDto note);

    @GET("api/channel/micro/npp/v1/pay_id_names")
    a0_2<PayIdNamesDtoWrapper> getPayIdNames();

    @GET("api/channel/micro/npp/v1/pay_id_names/{resourceId}")
    a0_2<PayIdNamesDtoWrapper> getPayIdNamesByResourceId(@Path("resourceId") String resourceId);

    /**
     * Both ids are encoded into separate path segments. The reply is declared as a plain String.
     */
    @GET("api/channel/micro/v3s/preference/applications/{applicationId}/profile_picture/{creatorsMac}")
    a0_2<String> getProfilePicture(@Path("applicationId") String applicationId, @Path("creatorsMac") String creatorsMac);

    @GET("api/channel/micro/npp/v1/pay_id")
    a0_2<PayIdListDtoWrapper> getPayIds();

    @GET("api/channel/micro/npp/v1/eligible_accounts")
    a0_2<NppAccountsListDtoWrapper> getNppEligibleAccounts();

    @POST("api/channel/micro/npp/v1/pay_id/register")
    a0_2<RegisterNppResponseDtoWrapper> registerPayId(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body RegisterNppRequestDto request);

    @POST("api/channel/micro/npp/v1/pay_id/update")
    a0_2<UpdateNppResponseDtoWrapper> updatePayId(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body PayIdActionRequestDto request);

    @POST("api/channel/micro/npp/v1/pay_id/check")
    a0_2<PayIdAvailabilityListResponsetDtoWrapper> checkPayIdListAvailabilities(@Body PayIdAvailabilityListResponseDtoWrapper request);

    @POST("/api/channel/transaction/v5/email_receipts")
    Completable sendEmailsToRecipients(@Body EmailServiceDto emailService);

    @GET("api/channel/giftcard/v1/recommendations")
    a0_2<RecommendedSuppliersDto> getRecommendedSuppliers(@Query("account_id") List<String> accountIds);

    /**
     * Both lists repeat their parameter names per element. This is a v2 path, separate from the v1
     * activity URLs.
     */
    @GET("api/v2/mfa-activity/activities")
    a0_2<MfaPendingActionsV2WrapperDto> getPendingActionsV2(@Query("status") List<String> statuses, @Query("channel") List<String> channels);

    /**
     * Many methods below GET the same "api/v1/mfa-activity/{activityId}" URL and differ only in
     * their declared result type. The same reply is read into whichever DTO the called method
     * names, so the caller must pick the method that matches the kind of activity behind the id.
     * Renaming or merging them changes only the parsing, never the request.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaAoPensionWrapperDto> getMfaAoPension(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaAoAipWrapperDto> getMfaAoAip(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaAoPensionPartialRolloverWrapperDto> getAoPensionPartialRollover(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaAoAmendAnnualPensionDetailsWrapperDto> getAoAmendAnnualPensionDetails(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaAoEsiWrapperDto> getMfaAoEsi(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaAoSuperWithdrawalWrapperDto> getAoSuperWithdrawal(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaAoSuperRolloverWrapperDto> getAoSuperRollover(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaAoAccountIncomeRedirectionWrapperDto> getMfaAoAccountIncomeRedirection(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbTdPartialWithdrawalWrapper> getMfaBbTdPartialWithdrawal(@Path("activityId") String activityId);

    /**
     * Every confirm call POSTs to the same ".../confirm" URL with an MfaConfirmationDto body. As
     * with the GET calls, only the result type differs. Retrofit binds by annotation, not
     * position, so placing the headers after the body is fine. A null deviceInfo or mbcsId drops
     * that header from the request.
     */
    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbTdPartialWithdrawalWrapper> confirmMfaBbTdPartialWithdrawal(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaBbTdPartialWithdrawalWrapper> declineMfaBbTdPartialWithdrawal(@Path("activityId") String activityId, @Body MfaDecliningDto decliningDto);

    @GET("api/account-management/v1/accounts/{resourceId}/close-eligibility")
    a0_2<AccountClosureEligibilityResponseDto> getAccountCloseEligibility(@Path("resourceId") String resourceId);

    @GET("api/account-management/v2/accounts/{resourceId}/close-eligibility")
    a0_2<AccountClosureEligibilityResponse> getAccountCloseEligibilityV2(@Path("resourceId") String resourceId);

    /**
     * A null includePayToEligibility omits the query; otherwise it is sent as "true" or "false".
     */
    @GET("api/account-management/v3/accounts/{resourceId}/close-eligibility")
    a0_2<AccountClosureEligibilityV3Response> getAccountCloseEligibilityV3(@Path("resourceId") String resourceId, @Query("include-payto-eligibility") Boolean includePayToEligibility);

    @GET("api/account-management/v1/accounts/{resourceId}/collateral")
    a0_2<AccountCollateral> getAccountCollateral(@Path("resourceId") String resourceId);

    @POST("api/account-management/v1/accounts/{resourceId}/close")
    a0_2<CloseAccountDto> postCloseAccount(@Path("resourceId") String resourceId, @Body CloseAccountDto closeAccount);

    @POST("api/account-management/v2/accounts/{resourceId}/close")
    a0_2<CloseAccountResponse> postCloseAccountV2(@Path("resourceId") String resourceId, @Query("mac") String mac, @Query("account_type") String accountType, @Body CloseAccountRequestDto request);

    /**
     * Headers come first in the signature, but Retrofit binds each argument by its annotation.
     * Null Boolean or String queries are omitted.
     */
    @POST("api/account-management/v3/accounts/{resourceId}/close")
    a0_2<CloseAccountResponse> postCloseAccountV3(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Path("resourceId") String resourceId, @Query("account_type") String accountType, @Query("include-payto-eligibility") Boolean includePayToEligibility, @Body CloseAccountRequestDto request);

    @GET("api/v1/mfa/preferences")
    a0_2<MfaPreferenceListWrapperDto> getAvailableChallengeTypes(@Query("activity_id") String activityId);

    @POST("api/bfs-digital/payid/v1/lookup")
    a0_2<PayIdPayeeDtoListWrapper> searchPayIdPayees(@Body SearchPayIdPayeeDto request);

    @GET("api/channel/pay/v4/biller")
    a0_2<BillerDtoWrapper> getBiller(@Query("biller-code") String billerCode);

    @GET("api/channel/pay/v4/bsb")
    a0_2<BsbDtoWrapper> getBsb(@Query("bsb-code") String bsbCode);

    @GET("api/channel/user/v3s/spending-budget")
    a0_2<BudgetSummaryListDto> getBudgetSummary(@Query("account-id") List<String> accountIds);

    @GET("api/account-management/v1/facility-summary")
    a0_2<FacilitySummaryDtoWrapper> getFacilitySummary(@Query("resource_id") String resourceId, @Query("facility_resource_id") String facilityResourceId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaCloseAccountWrapperDto> getMfaCloseAccount(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaCloseAccountConfirmWrapperDto> confirmMfaCloseAccount(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaPaymentActivityDetailsWrapperDto> getMfaPaymentDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaPaymentActivityDetailsWrapperDto> confirmMfaPayment(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaUcdActivityDetailsWrapperDto> getMfaUcd(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaUcdActivityConfirmedWrapperDto> confirmMfaUcd(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaAccountOpeningActivityDetailsWrapperDto> getMfaAccountOpeningDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaAccountOpeningActivityDetailsWrapperDto> confirmMfaAccountOpening(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaApplicationSubmittingActivityDetailsWrapperDto> getMfaApplicationSubmittingDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaApplicationSubmittingActivityDetailsWrapperDto> confirmMfaApplicationSubmitting(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> getMfaOffsetAccountSubmittingDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> confirmMfaOffsetAccountSubmitting(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaOffsetAccountOpeningActivityDetailsWrapperDto> getMfaOffsetAccountOpeningDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaOffsetAccountOpeningActivityDetailsWrapperDto> confirmMfaOffsetAccountOpening(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> getMfaTermDepositAccountOpeningDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> confirmMfaTermDepositAccountOpening(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaEsiWrapperDto> getMfaEsiDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaEsiWrapperDto> confirmMfaEsiAuthorise(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaCardActivateActivityDetailsWrapperDto> getMfaCardActivateDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaCardActivateActivityConfirmedWrapperDto> confirmMfaCardActivation(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaCardActivateV2ActivityDetailsWrapperDto> getMfaCardActivateV2Details(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaCardActivateV2ActivityConfirmedWrapperDto> confirmMfaCardActivationV2(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaChangePasswordActivityDetailsWrapperDto> getMfaChangePasswordDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaChangePasswordActivityConfirmedWrapperDto> confirmChangePassword(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaForgotPasswordActivityDetailsWrapperDto> getMfaForgotPasswordDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaForgotPasswordActivityConfirmedWrapperDto> confirmForgotPassword(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaCardSetPinActivityDetailsWrapperDto> getMfaCardSetPinDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaCardSetPinActivityConfirmedWrapperDto> confirmMfaCardSetPin(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Generic decline for any activity; the reply is read as MfaAnyActivityConfirmedWrapperDto.
     */
    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaAnyActivityConfirmedWrapperDto> declineMfa(@Path("activityId") String activityId, @Body MfaDecliningDto decliningDto);

    /**
     * Generic confirm with the same headers as the typed confirm calls, reading the reply as
     * MfaAnyActivityConfirmedWrapperDto.
     */
    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaAnyActivityConfirmedWrapperDto> confirmMfa(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * The other card-credential call, on a different path prefix. It sends only the mgl-mbcs-id
     * header, with no ch-device-info.
     */
    @POST("opp-cs/accounts/api/v1/accounts/card-credentials")
    a0_2<CardCredentialsDtoWrapper> getCardInAppCredentialsNewApi(@Header("mgl-mbcs-id") String mbcsId, @Body CardCredentialsRequestDto request);

    @GET("/api/channel/bb/task-centre/v2/tasks/{intentId}?trim=false")
    a0_2<WeakTypedTasksWrapper> getWeakTypedTasks(@Path("intentId") String intentId, @Tag MfaService.GetTasksAtEvent event);

    /**
     * Same path as getWeakTypedTasks but without the fixed trim parameter, and the reply is read
     * into TaskDetailsWrapperDto instead.
     */
    @GET("/api/channel/bb/task-centre/v2/tasks/{intentId}")
    a0_2<TaskDetailsWrapperDto> getTaskDetails(@Path("intentId") String intentId, @Tag MfaService.GetTasksAtEvent event);

    @GET("/api/bfs-bb-digital/authorisation/v1/intent/{intentId}")
    a0_2<MfaAuthorisationsWrapperDto> getAuthorisations(@Path("intentId") String intentId);

    @GET("api/channel/account/v3s/accounts/{accountId}/cardholders")
    a0_2<CardHolderDtoListWrapper> getAdditionalCardHolders(@Path("accountId") String accountId);

    /**
     * The trailing slash is part of the request path, so removing it requests a different URL.
     */
    @GET("api/product-offers/v1/")
    a0_2<ProductOfferListDtoWrapper> getProductOffers();

    @GET("/api/connectivity/v1/omni-consents/{consent-id}")
    a0_2<ConsentDetailsWrapperDto> getConsentDetails(@Path("consent-id") String consentId, @Query("consentType") String consentType);

    @GET("/api/connectivity/v1/omni-consents")
    a0_2<ConsentsDataDto> getConsentList(@Query("consentType") String consentType);

    @POST("/api/connectivity/v1/omni-consents/{consent-id}/revocation")
    a0_2<UpdateConsentWrapperDto> revokeConsent(@Path("consent-id") String consentId, @Query("consentType") String consentType);

    @PATCH("/api/connectivity/v1/omni-consents/{consent-id}/data-sharing")
    a0_2<UpdateConsentWrapperDto> updateConsentResourcesDataSharingStatus(@Path("consent-id") String consentId, @Query("consentType") String consentType, @Body UpdateConsentResourcesRequest request);

    @GET("api/product-offers/v1/eligibility")
    a0_2<ProductOfferListDtoWrapper> getProductOffersEligibility();

    @GET("api/product-offers/v1/eligible-joint-holders")
    a0_2<EligibleJointAccountHoldersDto> getEligibleJointHolders();

    @POST("api/account-opening/v1/open")
    a0_2<OpenProductOfferResponseDto> openProductOffer(@Body OpenProductOfferRequestDto request);

    @POST("api/v2/online/device/verification")
    a0_2<VerifyDeviceResponseDtoWrapper> challengeMfaDeviceVerification(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body VerifyDeviceRequestDto request);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaVerifyDeviceActivityDetailsWrapperDto> getMfaVerifyDeviceDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaVerifyDeviceActivityDetailsWrapperDto> confirmVerifyDevice(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaVerifyDeviceV3ActivityDetailsWrapperDto> getMfaVerifyDeviceV3Details(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaVerifyDeviceV3ActivityDetailsWrapperDto> confirmVerifyDeviceV3(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Returns no value to the caller, only completion or an error.
     */
    @POST("api/v1/mfa-activity/{activityId}/cancel")
    Completable cancelMfa(@Path("activityId") String activityId, @Body MfaCancelDto cancelDto);

    /**
     * challenge_originator is left out when null.
     */
    @POST("api/v1/mfa/challenge")
    a0_2<MfaChallengeWrapperDto> triggerMfaChallenge(@Body MfaChallengeRequestDto request, @Query("challenge_originator") Boolean challengeOriginator);

    /**
     * The argument named id fills {activityId}.
     */
    @GET("api/v1/mfa-activity/{activityId}/status")
    a0_2<MfaStatusWrapperDto> getMfaActivityStatus(@Path("activityId") String id);

    /**
     * The parameter named nameValuePairs is sent verbatim as the mgl-mbcs-id header. Device info
     * goes in ch-device-info, and either header is omitted when null.
     */
    @POST("api/v1/devicemanagement/mfa/deactivate")
    a0_2<DeactivateDevicesResponseDto> deleteDeviceWithMfa(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String nameValuePairs, @Body DeactivateDevicesRequestDto request);

    /**
     * Both live-chat calls GET the same path. This one adds objectType and chatKey, and reads the
     * reply as AgentDetailResponseDto. If both are null, the request is identical to
     * getLivechatAoConfirmation.
     */
    @GET("/api/v1/live-chat/aochatconfirmation")
    a0_2<AgentDetailResponseDto> getLivechatAgentDetails(@Query("objectType") String objectType, @Query("chatKey") String chatKey);

    @GET("/api/v1/live-chat/aochatconfirmation")
    a0_2<AoConfirmationResponseDto> getLivechatAoConfirmation();

    /**
     * Both values are primitives, so both are always sent. For example, page 0 with 20 rows goes
     * out as "?page=0&size=20". The second argument is sent as "size" whatever the caller means by
     * it.
     */
    @GET("api/v1/browser/loginhistory")
    a0_2<LoginHistoryDetailsListDtoWrapper> getLoginHistory(@Query("page") int page, @Query("size") int rowOffset);

    @GET("/api/credential-check/v1/user")
    a0_2<MacGuardDataDto> getMacGuardData();

    @POST("/api/credential-check/v1/update")
    a0_2<MacGuardOptInOutDto> optInOutMacGuard(@Body MacGuardOptInOutRequestBody request);

    /**
     * Daily limits are selected entirely by the query map, so an empty map sends no query string.
     */
    @GET("/api/account-management/v1/daily-limits")
    a0_2<DailyLimitWrapperDto> getDailyLimitOfAccount(@QueryMap Map<String, Object> map);

    @GET("/public/api/product-offers/v1/products")
    a0_2<PublicProductOfferListDtoWrapper> getPublicProductOffers();

    @GET("/api/v1/authenticator/ping")
    a0_2<AuthenticatorPingDto> getAuthenticatorPing();

    @GET("api/account-management/v1/interest-rates")
    a0_2<InterestRateDtoListWrapper> getAccountInterestRates(@Query("resource_id") List<String> resourceIds);

    @GET("api/account-management/v1/interest-balances")
    a0_2<InterestBalanceDtoListWrapper> getAccountInterestBalance(@Query("resource_id") List<String> resourceIds);

    @GET("api/account-management/v1/repayments")
    a0_2<RepaymentsDtoListWrapper> getAccountRepayments(@Query("resource_id") List<String> resourceIds);

    /**
     * Each id becomes its own account-id parameter.
     */
    @GET("api/channel/quickview/v3s/accounts")
    a0_2<AccountDtoListWrapper> getQuickBalances(@Query("account-id") List<String> accountIds);

    @GET("api/account-management/v1/accounts")
    a0_2<AccountsWithLimitedSummaryResponseDto> getAccountsWithLimitedSummary(@Query("status") String status);

    /**
     * mgl-mbcs-id and resourceId are each omitted when null.
     */
    @GET("/api/account-management/v1/tax-details")
    a0_2<TaxDetailsResponseDtoWrapper> getTaxDetails(@Header("mgl-mbcs-id") String mbcsId, @Query("resourceId") String resourceId);

    /**
     * All notification-rule calls POST to this one GraphQL URL. The operation is chosen by the
     * query text inside GraphQLQueryDto and the result type by the method. A query sent through a
     * method with a different container type is still sent, but its reply is read into that other
     * container.
     */
    @POST("/api/notification/rules/v1/graphql")
    a0_2<AccountRulesContainerDto> getAccountRules(@Body GraphQLQueryDto request);

    /**
     * The path comes from the ACCOUNT_POSITIONS_V1 constant. Each list element is sent as a
     * separate resource_id.
     */
    @GET(ACCOUNT_POSITIONS_V1)
    a0_2<AccountPositionDtoWrapper> getAccountBalance(@Query("resource_id") List<String> accountId);

    @GET("/api/cdr/v1/secondary/{resource_id}")
    a0_2<CdrHasSecondaryUserWrapperDto> hasSecondaryUser(@Path("resource_id") String resourceId);

    @GET("/api/cdr/v1/secondary/{resource_id}/details")
    a0_2<CdrSecondaryUsersWrapperDto> getSecondaryUsers(@Path("resource_id") String resourceId);

    @POST("/api/cdr/v1/secondary/{resource_id}/change")
    a0_2<CdrChangeSecondaryUserPermissionWrapperDto> changeSecondaryUserPermission(@Path("resource_id") String resourceId, @Body CdrUpdateSecondaryUserPermissionRequest request);

    @GET("/api/cdr/v1/disclosure/{resource_id}")
    a0_2<AccountCdrDisclosureWrapperDto> getAccountCdrDisclosure(@Path("resource_id") String resourceId);

    @POST("/api/cdr/v1/disclosure/{resource_id}/change")
    a0_2<AccountCdrDisclosureWrapperDto> updateAccountCdrDisclosure(@Path("resource_id") String resourceId, @Body CdrDisclosureOption disclosureType);

    @GET("/api/cdr/v1/consents")
    a0_2<CdrConsentsWrapperDto> getCdrConsents();

    @GET("/api/cdr/v1/consents/{consent_id}")
    a0_2<CdrConsentDetailsWrapperDto> getCdrConsentDetails(@Path("consent_id") String consentId);

    /**
     * page-size and page-number are primitive ints and always sent. The argument called cdrId
     * fills the {consent_id} segment.
     */
    @GET("/api/cdr/v1/consents/{consent_id}/history")
    a0_2<CdrConsentHistoryWrapperDto> getCdrConsentHistory(@Header("mgl-mbcs-id") String mbcsId, @Path("consent_id") String cdrId, @Query("page-size") int itemsPerPage, @Query("page-number") int currentPage);

    @POST("/api/cdr/v1/consents/account-data-sharing")
    Completable revokeCdrAccountConsent(@Body CdrRevokeAccountConsentRequestDto request);

    /**
     * Empty-body POST; the consent id alone selects the target.
     */
    @POST("/api/cdr/v1/consents/revoke/{consent_id}")
    Completable revokeCdrConsent(@Path("consent_id") String consentId);

    @GET("api/channel/micro/v3s/search/categories")
    a0_2<CategoryDtoListWrapper> getCategories();

    @POST("api/v1/authenticator/register")
    a0_2<ZaldeLiaDtoWrapper> getSeed(@Body RegisterZaldeLiaDto request);

    @POST("/api/notification/rules/v1/graphql")
    a0_2<AccountRulesContainerDto> getAccountCategoryRules(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    a0_2<UpdateAccountCategoryRuleContainerDto> updateAccountCategoryRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    a0_2<UpdateAccountDynamicRuleContainerDto> updateAccountDynamicRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    a0_2<UpdateAccountMediumRuleContainerDto> updateAccountMediumRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    a0_2<UpdateAccountRuleContainerDto> updateAccountRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    a0_2<UpdateGeneralCategoryRuleContainerDto> updateGeneralCategoryRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    a0_2<UpdateGeneralDynamicRuleContainerDto> updateGeneralDynamicRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    a0_2<UpdateGeneralMediumRuleContainerDto> updateGeneralMediumRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    a0_2<GeneralRuleContainerDto> getGeneralRules(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    a0_2<UpdateAllAccountDynamicRuleContainerDto> updateAllAccountDynamicRule(@Body GraphQLQueryDto request);

    /**
     * A different GraphQL URL from the notification-rule calls. The reply is read as
     * CashTermDepositMaturityInstructionWrapperDto.
     */
    @POST("/api/omni/account/graphql")
    a0_2<CashTermDepositMaturityInstructionWrapperDto> getTDMaturityInstructions(@Body GraphQLQueryDto request);

    /**
     * The business-channel header is left out when null, and the operation comes from the GraphQL
     * body.
     */
    @POST("/api/omni/account/graphql")
    a0_2<UpdateCashTermDepositMaturityInstructionOutputWrapperDto> updateCashTermDepositMaturityInstruction(@Header("mgl-business-channel") String businessChannel, @Body GraphQLQueryDto request);

    /**
     * The trailing slash is sent as written, as in getProductOffers.
     */
    @GET("api/v1/browser/")
    a0_2<RegisteredBrowserListDtoWrapper> getRegisteredBrowsers();

    /**
     * The fingerprint becomes one encoded path segment, so slashes in it do not add path levels.
     */
    @DELETE("api/v1/browser/{fingerprint}")
    Completable revokeTrustedBrowser(@Path("fingerprint") String fingerprint);

    @POST("api/v1/browser/untrust")
    Completable revokeAllTrustedBrowsers(@Body RevokeAllTrustedBrowsersRequestDto request);

    @PATCH("api/v1/browser/nickname")
    Completable updateBrowserNickname(@Body UpdateBrowserNicknameRequestDto request);

    /**
     * The first argument, whatever its name, is the mgl-mbcs-id header value. This is one of two
     * card-credential calls, and the two use different paths that share the request and response
     * types.
     */
    @POST("api/card-accounts/v1/accounts/card-credentials")
    a0_2<CardCredentialsDtoWrapper> getCardInAppCredentials(@Header("mgl-mbcs-id") String docuTapMobileCookie, @Body CardCredentialsRequestDto request);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaClientIdentityVerificationWrapperDto> getMfaClientIdentityVerificationDetails(@Path("activityId") String activityId);

    /**
     * Unlike most confirm calls, this one sends only ch-device-info and never an mgl-mbcs-id
     * header.
     */
    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaClientIdentityVerificationWrapperDto> confirmMfaClientIdentityVerification(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo);

    /**
     * The fixed "pending" segment; it takes no parameters.
     */
    @GET("api/v1/mfa-activity/pending")
    a0_2<MfaPendingActionsWrapperDto> getPendingActions();

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaViewCardCredentialsActivityDetailsWrapperDto> getMfaCardInAppCredentialsDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaViewCardCredentialsConfirmWrapperDto> confirmMfaViewCardCredentials(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaVrrSubmitActivityDetailsWrapperDto> getMfaVrrSubmitDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaVrrSubmitActivityDetailsWrapperDto> confirmMfaVrrSubmitAuthorise(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> getMfa3dsPaymentVerificationDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> confirmMfa3dsPaymentVerificationAuthorise(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaPayToAuthoriseActivityDetailsWrapperDto> getMfaPaymentMandateAuthoriseDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaPayToAuthoriseActivityDetailsWrapperDto> confirmMfaPaymentMandateAuthorise(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaPayToAuthoriseActivityDetailsWrapperDto> declineMfaPaymentMandateAuthorise(@Path("activityId") String activityId, @Body MfaDecliningDto declineDto);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaCdrLoginActivityDetailsWrapperDto> getMfaCdrLogin(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaEgiftCardActivityDetailsWrapperDto> getMfaEgiftCardDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaEgiftCardActivityConfirmedWrapperDto> confirmMfaEgiftCard(@Path("activityId") String activityId, @Body MfaConfirmationDto egiftCardDto, @Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaCmaJointApprovalActivityDetailsWrapperDto> getMfaCmaJointApproval(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaCmaJointApprovalActivityDetailsWrapperDto> confirmMfaCmaJointApproval(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/channel/message-delivery/v1/message")
    Completable createTrip(@Body TripDto trip);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaDeregisterDeviceActivityDetailsWrapperDto> getMfaDeregisterDevice(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaDeregisterDeviceActivityDetailsWrapperDto> confirmDeregisterDevice(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * The argument named identifier fills {activityId}.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<BiometricsDeregistrationDetailsWrapperDto> getMfaDravoTroDeregistrationDetails(@Path("activityId") String identifier);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBrowserRegisterActivityDetailsWrapperDto> getMfaBrowserRegisterDetails(@Path("activityId") String identifier);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBrowserRegisterActivityDetailsWrapperDto> confirmMfaBrowserRegister(@Path("activityId") String identifier, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> getMfaSecurityPreferenceUpdate(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> confirmMfaSecurityPreferenceUpdate(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbBulkApprovalWrapper> getMfaBbBulkApproval(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbBulkApprovalWrapper> confirmMfaBbBulkApproval(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaBbBulkApprovalWrapper> declineMfaBbBulkApproval(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaNppActivityConfirmedWrapperDto> confirmNppCreation(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbPayeeUpdateWrapper> getMfaAddPayee(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbPayeeUpdateWrapper> confirmMfaAddPayee(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbPayeeUpdateWrapper> getMfaEditPayee(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbPayeeUpdateWrapper> confirmMfEditPayee(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbCloseAccountWrapper> getMfaBbCloseAccount(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbCloseAccountWrapper> confirmMfaBbCloseAccount(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaBbCloseAccountWrapper> declineMfaBbCloseAccount(@Path("activityId") String activityId, @Body MfaDecliningDto decliningDto);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbOpenAccountWrapper> getMfaBbOpenAccount(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbOpenAccountWrapper> confirmMfaBbOpenAccount(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaBbOpenAccountWrapper> declineMfaBbOpenAccount(@Path("activityId") String activityId, @Body MfaDecliningDto decliningDto);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbSinglePaymentWrapper> getMfaBbSinglePayment(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbSinglePaymentWrapper> confirmMfaBbSinglePayment(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaBbSinglePaymentWrapper> declineMfaBbSinglePayment(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbDttPaymentWrapper> getMfaBbDttPayment(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbDttPaymentWrapper> confirmMfaBbDttPayment(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaBbDttPaymentWrapper> declineMfaBbDttPayment(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbIttPaymentWrapper> getMfaBbIttPayment(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbIttPaymentWrapper> confirmMfaBbIttPayment(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaBbIttPaymentWrapper> declineMfaBbIttPayment(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbFilePaymentWrapper> getMfaBbFilePayment(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbFilePaymentWrapper> confirmMfaBbFilePayment(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaBbFilePaymentWrapper> declineMfaBbFilePayment(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbGroupPaymentWrapper> getMfaBbGroupPayment(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbGroupPaymentWrapper> confirmMfaBbGroupPayment(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaBbGroupPaymentWrapper> declineMfaBbGroupPayment(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbBulkBPayWrapper> getMfaBbBulkBPay(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbBulkBPayWrapper> confirmMfaBbBulkBPay(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaBbBulkBPayWrapper> declineMfaBbBulkBPay(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @GET("api/v1/mfa-activity/{activityId}")
    a0_2<MfaBbBankChequeWrapper> getMfaBbBankCheque(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    a0_2<MfaBbBankChequeWrapper> confirmMfaBbBankCheque(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    a0_2<MfaBbBankChequeWrapper> declineMfaBbBankCheque(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    /**
     * Arguments bind by their annotations, not by their names. The first fills {file_id}, the
     * second is sent as page_size, and the third as page_token. A null Integer or String leaves
     * that query parameter out.
     */
    @GET("/api/channel/bb/authenticator/file-payments/v1/file-payments/{file_id}")
    a0_2<MfaBbPaymentFilesWrapper> getBbPaymentFile(@Path("file_id") String payeeId, @Query("page_size") Integer offset, @Query("page_token") String fileId);

    /**
     * {version} is one encoded segment. This path starts with "mobile/int" and has no leading
     * slash, so it sits under the base URL path.
     */
    @GET("mobile/int/api/channel/{version}/oauth20/logout")
    Completable logoutUser(@Path("version") String version);

    /**
     * Same path as createTrip, with "type=aml" fixed in the annotation. The two calls differ only
     * by that parameter and their body types.
     */
    @POST("api/channel/message-delivery/v1/message?type=aml")
    Completable submitAmlVerification(@Body AmlVerificationDto verificationDto);

    @PATCH("api/user-profile/v1/attributes")
    Completable updateKYCAttributes(@Body KycAttributesDto kycAttributes);

    @GET("api/v1/security/preference")
    a0_2<SecurityPreferenceDtoWrapper> getSecurityPreference(@Query("key") String key);

    @POST("api/v1/security/preference")
    a0_2<SecurityPreferenceUpdateDtoWrapper> setSecurityPreference(@Body SecurityPreferenceUpdateDto securityPreferenceUpdateDto);

    @POST("/api/account-management/v2/update-tfn")
    a0_2<UpdateTaxDetailsResponseDto> updateTaxDetails(@Body UpdateTaxDetailsRequestDto request);

    /**
     * Phone, address and email updates all PATCH this one URL. Only the body type differs, and
     * every reply is read into MfaChallengeRequiredWrapperDto. As in deleteDeviceWithMfa,
     * nameValuePairs fills mgl-mbcs-id.
     */
    @PATCH("api/channel/user/v4/user-profile")
    a0_2<MfaChallengeRequiredWrapperDto> updateUserPhoneNumber(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String nameValuePairs, @Body UpdatePhoneNumberDto phoneNumber);

    /**
     * Same URL and headers as updateUserPhoneNumber, but with an address body.
     */
    @PATCH("api/channel/user/v4/user-profile")
    a0_2<MfaChallengeRequiredWrapperDto> updateUserAddress(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String nameValuePairs, @Body UpdateAddressesDto addresses);

    /**
     * Same URL and headers as updateUserPhoneNumber, but with an email body.
     */
    @PATCH("api/channel/user/v4/user-profile")
    a0_2<MfaChallengeRequiredWrapperDto> updateUserEmail(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String nameValuePairs, @Body UpdateEmailDto email);

}
