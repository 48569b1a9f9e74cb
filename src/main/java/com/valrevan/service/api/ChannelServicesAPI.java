/*
 * Declares the client's HTTP endpoints for Retrofit, which builds the implementation at runtime
 * from the annotations: the verb and relative path come from the method annotation, and the
 * parameters fill path segments, query strings, headers and a body serialized by the configured
 * converter. Results are RxJava types that stay cold, so no request leaves until the Single,
 * Completable or Observable is subscribed, and each new subscription sends it again. Paths without
 * a leading slash resolve under the base URL's path, and those with one resolve under the host
 * root. Many MFA methods share one activity path and differ only in the type the reply is decoded
 * into.
 */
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
import io.reactivex.Single;
import io.reactivex.Observable;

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
 * Works only through a Retrofit instance that has an RxJava call adapter and a converter for the
 * DTO types; without the adapter, Retrofit rejects these return types when it builds the method.
 * Interface fields are implicitly public, static and final, so the strings below are compile-time
 * constants that annotations may use. A non-2xx reply reaches the subscriber as an error, not as a
 * decoded value.
 */
public interface ChannelServicesAPI {
    /**
     * Same text as the header that updateCashTermDepositMaturityInstruction sets. That annotation
     * spells the literal instead of naming this constant, so the header name has to be changed in
     * both places together.
     */
    static final String MGL_BUSINESS_CHANNEL = "mgl-business-channel";
    static final String DEVICE_TYPE_AUTHENTICATOR = "authenticator";
    static final String DEVICE_STATE_VERIFIED = "verified";
    static final String MELTATEC_SESSION_ID = "mgl-mbcs-id";
    static final String MELTATEC_SESSION_RESUME = "mgl-resume-session";
    /**
     * Matches the header name used for the device-info argument of the two-factor, payment, card
     * and MFA confirm calls. The annotations spell the literal here too, so this constant and them
     * must be kept in step by hand.
     */
    static final String RSA_HEADER = "ch-device-info";
    static final String ACCOUNT_POSITIONS_V1 = "api/account-management/v1/positions";

    @POST("api/channel/user/v3s/card-provisioning-android/generate")
    Single<CardProvisioningOutputWrapperDto> generateCardProvisioningContent(@Body CardProvisioningInputDto request);

    /**
     * A Completable completes on any 2xx reply and discards the response body, so the caller
     * learns only success or failure. A non-2xx status arrives through onError.
     */
    @POST("api/channel/user/v3s/payment-token/activate")
    Completable activateAndroidPayTokens(@Body AndroidPayTokenDto token);

    /**
     * Changes direct-debit settings by POSTing the DTO; nothing comes back beyond completion or an
     * error.
     */
    @POST("api/account-management/v1/direct-debits")
    Completable changeDirectDebits(@Body DirectDebitDto directDebit);

    @POST("api/channel/statement/v3s/auditletter/{encryptedAccountId}/download")
    Observable<ResponseBody> getAuditReport(@Path("encryptedAccountId") String encryptedAccountId, @Body AuditReportDto auditReport);

    /**
     * Returns only the count wrapper, so a badge can be refreshed without fetching the alert list.
     */
    @GET("api/channel/notification-centre/v1/alert/count")
    Single<AlertCountWrapperDto> getAlertCount();

    /**
     * A null pagingToken is left out of the query string entirely, not sent as an empty value.
     * Callers pass back the token from a previous page to move forward.
     */
    @GET("api/channel/notification-centre/v1/alert")
    Single<AlertsWrapperDto> getAlerts(@Query("pagingToken") String pagingToken);

    /**
     * Marks alerts read; the DTO says which ones, and completion carries no data.
     */
    @POST("api/channel/notification-centre/v1/alert/mark-read")
    Completable markAlertRead(@Body MarkAlertReadRequestDto request);

    /**
     * Separate from mark-read: it records a last-seen position rather than flagging individual
     * alerts, and like it, it returns nothing.
     */
    @POST("api/channel/notification-centre/v1/alert/mark-last-seen")
    Completable markLastSeen(@Body MarkAlertLastSeenRequestDto request);

    /**
     * Sends a feedback payload to a voice-of-customer path outside the channel prefix; only
     * completion or an error comes back.
     */
    @POST("api/voc/v1/feedback")
    Completable submitMedalliaFeedback(@Body MedalliaFeedbackDto feedback);

    /**
     * Retrofit repeats the status parameter once per list element, so ["A", "B"] becomes
     * ?status=A&status=B. A null list drops the parameter, and null elements inside the list are
     * skipped.
     */
    @GET("api/account-opening/v1/applications")
    Single<AccountApplicationListDtoWrapper> getAccountsByStatus(@Query("status") List<String> statuses);

    /**
     * The application id fills the path and the denial details go in the body; the reply is
     * decoded as a DeclinationDto.
     */
    @POST("api/account-opening/v1/applications/{id}/deny")
    Single<DeclinationDto> denyApplication(@Path("id") String id, @Body DenyJointApplicationDto request);

    /**
     * Mirrors denyApplication on the approve sub-path, with its own request and result DTO types.
     */
    @POST("api/account-opening/v1/applications/{id}/approve")
    Single<JointAccountApprovalDto> approvePendingApplication(@Path("id") String id, @Body ApproveJointApplicationDto request);

    /**
     * Both query values are boxed, so null leaves that parameter out instead of sending a default.
     * Boolean.TRUE is written as force_offboard=true, and the reason string is percent-encoded
     * into the query.
     */
    @POST("api/account-opening/v1/applications/{id}/cancel")
    Single<AccountApplicationDto> cancelPendingApplication(@Path("id") String id, @Query("force_offboard") Boolean forceOffboard, @Query("cancel_reason") String cancelReason);

    /**
     * getSuggestions and getAddressDetails call the same path. The query key sent (search here,
     * monikerid below) is the only difference in the request, and each decodes the reply into its
     * own type.
     */
    @GET("edq-qas/v1/addresses")
    Single<SuggestionsAddressDtoWrapper> getSuggestions(@Query("search") String search);

    /**
     * Same path as getSuggestions, but it sends monikerid and decodes the reply as a single
     * AddressDto.
     */
    @GET("edq-qas/v1/addresses")
    Single<AddressDto> getAddressDetails(@Query("monikerid") String monikerId);

    @GET("api/channel/home/v1/announcements")
    Single<AnnouncementsWrapper> getAnnouncements();

    /**
     * The body is the list itself, serialized as one array; a null list throws before sending.
     */
    @POST("api/channel/home/v1/announcements/read")
    Completable postAnnouncementsRead(@Body List<AnnouncementDto> announcements);

    /**
     * Plain user-details call; the server's defaults apply to whatever getUserDetailsForBB
     * switches off.
     */
    @GET("api/channel/user/v3s/userDetails")
    Single<UserWrapperDto> getUserDetails();

    /**
     * Bakes party=false and preferences=false into the relative URL. Retrofit keeps a literal
     * query in the path, so these flags go out on every call and no parameter can change them.
     */
    @GET("api/channel/user/v3s/userDetails?party=false&preferences=false")
    Single<UserWrapperDto> getUserDetailsForBB();

    /**
     * Four query filters, each dropped when null, so any subset can narrow the token lookup.
     */
    @GET("api/channel/user/v3s/payment-tokens/retrieve")
    Single<WalletCardListWrapperDto> getWalletCards(@Query("cardScheme") String cardScheme, @Query("cardType") String cardType, @Query("walletAccountId") String walletAccountId, @Query("tokenRequestorId") String tokenRequestorId);

    /**
     * The leading slash makes this resolve from the host root, not under the base URL's path.
     * sourceSystemId is repeated once per list element, and a null pageSize is omitted.
     */
    @GET("/api/user-profile/v1/contact-details/accounts")
    Single<ContactDetailsListDtoWrapper> getUserProfileAccounts(@Query("pageSize") Integer pageSize, @Query("sourceSystemId") List<Integer> sourceSystemIds);

    @GET("api/channel/user/v3s/home")
    Single<UserStatusWrapperDto> getUserStatus();

    /**
     * Fetches the profile wrapper. The PATCH calls at the end of the file write to a v4
     * user-profile path instead.
     */
    @GET("api/channel/user/v3s/user-profile")
    Single<UserProfileWrapperDto> getUserProfile();

    /**
     * account-id is repeated once per element, so rules for several accounts come back in one
     * wrapper.
     */
    @GET("api/channel/user/v4/notifications/rules")
    Single<NotificationRulesDtoWrapper> getNotificationRules(@Query("account-id") List<String> accountIds);

    /**
     * PUT sends the whole rules request and decodes the server's updated rules in the same wrapper
     * type the GET returns.
     */
    @PUT("api/channel/user/v4/notifications/rules")
    Single<NotificationRulesDtoWrapper> updateNotificationRules(@Body NotificationRulesRequestDtoWrapper request);

    /**
     * size is a primitive int, so it is always sent, even as size=0. A null pagingToken is simply
     * omitted.
     */
    @GET("api/channel/user/v3s/notifications/history")
    Single<NotificationListDtoWrapper> getNotificationHistory(@Query("pagingToken") String pagingToken, @Query("size") int size);

    /**
     * The leading slash resolves from the host root, unlike the neighbouring notification calls.
     */
    @GET("/api/channel/user/v4/notifications/catalogue")
    Single<CatalogueDtoWrapper> getCatalogue();

    /**
     * One of two registerToPushNotifications overloads. This one posts account registration with a
     * jwt-token header; the other posts a device registration to a different path without that
     * header. A null jwtToken drops the header rather than failing.
     */
    @POST("api/channel/micro/v3s/push/registration")
    Completable registerToPushNotifications(@Header("jwt-token") String jwtToken, @Body RegisterAccountsToPushNotificationDto request);

    /**
     * Same path as the account registration POST above, read with GET to list what is registered.
     */
    @GET("api/channel/micro/v3s/push/registration")
    Single<RegisteredDevicesToPushNotificationDto> getRegisteredDevices();

    /**
     * Both filters are omitted when null, so a call with two nulls lists devices unfiltered by
     * state and type.
     */
    @GET("api/channel/user/v3s/devices/v2")
    Single<DeviceListDtoWrapper> getDevices(@Query("state") String state, @Query("type") String type);

    /**
     * Overload chosen by argument type: a device DTO routes here, to api/v1/push/registration,
     * with no jwt-token header.
     */
    @POST("api/v1/push/registration")
    Completable registerToPushNotifications(@Body RegisterDeviceToPushNotificationDto request);

    /**
     * Device removal without MFA headers; deleteDeviceWithMfa posts to an mfa sub-path and returns
     * a response DTO instead of plain completion.
     */
    @POST("api/v1/devicemanagement/deactivate")
    Completable deleteDevice(@Body DeactivateDevicesRequestDto request);

    /**
     * The leading slash resolves from the host root. The account id fills the path, there is no
     * body, and the reply is decoded straight into a list of registrations.
     */
    @POST("/api/channel/micro/v3s/push/registration/account/{account_id}")
    Single<List<RegisterAccountDto>> register(@Path("account_id") String accountId, @Header("jwt-token") String jwtToken);

    /**
     * Deletes by POSTing to a delete sub-path rather than using DELETE; the device id is
     * percent-encoded as a single segment.
     */
    @POST("api/channel/micro/v3s/push/registration/{deviceId}/delete")
    Completable deleteRegisterGcm(@Path("deviceId") String deviceId);

    /**
     * Sends the device-info and session headers used by the two-factor and payment calls. Either
     * header is left off when its argument is null, so the server sees a missing header rather
     * than an empty one.
     */
    @POST("api/channel/user/v3s/twofactor/registration")
    Completable postTwoFactorUserRegistration(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Body TwoFaRegistrationRequestDto request);

    /**
     * A GET typed as Completable, so only the status code matters: 2xx completes and anything else
     * errors. challengeMfaDeviceVerification posts to the same path.
     */
    @GET("api/v2/online/device/verification")
    Completable getDeviceVerificationStatus();

    /**
     * Adds a brand header on top of the device and session headers; like them, it is omitted when
     * null.
     */
    @GET("api/v1/2faregister/questions")
    Single<TwoFaQuestionPoolDtoWrapper> getTwoFaRegistrationQuestions(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Header("mgl-brand") String brand);

    /**
     * The leading slash resolves from the host root; no arguments are sent.
     */
    @GET("/api/v1/qr/mobile/registration")
    Single<AuthCodeRegistrationDto> getAuthToken();

    /**
     * Verification and resend share the same token DTO and reply wrapper; resend lives one segment
     * deeper on the same path.
     */
    @POST("api/channel/user/v3s/twofactor/verification")
    Single<TwoFaTokenDtoWrapper> postTwoFactorMobileVerification(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Body TwoFaTokenDto token);

    @POST("api/channel/user/v3s/twofactor/verification/resend")
    Single<TwoFaTokenDtoWrapper> postResendTwoFaToken(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Body TwoFaTokenDto token);

    /**
     * The answer for an already registered device goes to a device path, not a twofactor one, and
     * comes back as a user two-factor state wrapper.
     */
    @POST("api/channel/user/v3s/device/verification/answer")
    Single<UserTwoFaStateDtoWrapper> postTwoFaMobileVerificationForRegisteredDevice(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Body TwoFaVerificationTokenDto token);

    /**
     * Posts the SMS code DTO under the payment v4 prefix and decodes a secure-code wrapper.
     */
    @POST("api/channel/pay/v4/smscode")
    Single<SecureCodeWrapper> postResendSecureCode(@Body SmsCodeDto smsCode);

    /**
     * The key fills the path, so the preference name is percent-encoded as one segment. A null key
     * throws, because path values must not be null.
     */
    @POST("api/channel/micro/v3s/preference/entry/{key}")
    Single<SuccessResultDto> setPreference(@Path("key") String key, @Body MicroDto value);

    @GET("api/channel/pay/v4/permissions")
    Single<PaymentPermissionDtoListWrapper> getPaymentPermissions();

    /**
     * Returns every entry the server holds; getPreference narrows the same path with a key.
     */
    @GET("api/channel/micro/v3s/preference/entries")
    Single<PreferenceWrapperDto> getPreferences();

    /**
     * Same path as getPreferences. With a null key the query is dropped and the request becomes
     * identical to getPreferences.
     */
    @GET("api/channel/micro/v3s/preference/entries")
    Single<PreferenceWrapperDto> getPreference(@Query("key") String key);

    /**
     * Declared as Observable, but Retrofit's adapter still emits one decoded value and then
     * completes. account-id is repeated per list element.
     */
    @GET("api/channel/transaction/v3s/transactions/sync")
    Observable<SyncTransactionDto> syncTransaction(@Query("account-id") List<String> accountIds);

    /**
     * Twelve filters, all boxed or String, so any null one is left out of the query. They are
     * positional, so adding a filter changes the parameter order every caller must follow.
     */
    @GET("api/channel/transaction/v1/advance/transactions")
    Single<TransactionListDto> advanceSearchTransactions(@Query("account-id") String accountId, @Query("description") String description, @Query("limit") Integer limit, @Query("offset") Integer offset, @Query("debit-credit") String debitCredit, @Query("tags") String tags, @Query("from-date") String fromDate, @Query("to-date") String toDate, @Query("dont-compute") Boolean dontCompute, @Query("category") String category, @Query("amount") String amount, @Query("merchant-group") String merchantGroup);

    /**
     * sourceId fills the path and account-id narrows it to one account; the reply carries payee
     * details, not the whole transaction.
     */
    @GET("api/channel/transaction/v3s/transactions/{sourceId}")
    Single<TransactionPayeeDetailsDtoWrapper> getPayeeDetails(@Path("sourceId") String sourceId, @Query("account-id") String accountId);

    /**
     * Looks up merchant info by id alone; a null merchantId drops the query.
     */
    @GET("api/channel/transaction/v3s/transactions-merchant-info")
    Single<MerchantDetailsDtoWrapper> getMerchantDetails(@Query("merchant-id") String merchantId);

    /**
     * The version segment picks the API version at call time, so "v3s" gives
     * api/channel/transaction/v3s/transactions. Each map value is turned into a string for the
     * query. A null key or value in the map throws, so callers must strip absent filters first.
     */
    @GET("api/channel/transaction/{version}/transactions")
    Single<TransactionListDto> getTransactions(@Path("version") String version, @QueryMap Map<String, Object> queryParams);

    /**
     * account-id comes from the dedicated parameter and the rest from the map. If the map also
     * holds account-id, both values are sent.
     */
    @GET("api/channel/transaction/v3s/transaction-stats/summary")
    Single<StatsDtoWrapper> getTransactionStatsSummary(@Query("account-id") String accountId, @QueryMap Map<String, Object> queryParams);

    /**
     * Posts a category change for a transaction; only completion is reported.
     */
    @POST("api/channel/transaction/v3s/category")
    Completable postUpdateCategory(@Body UpdateCategoryDto request);

    /**
     * The map holds plain strings, added as query parameters after the percent-encoded account id
     * in the path. Null map entries throw.
     */
    @GET("api/micro/transactions/v1/{accountId}/preferences")
    Single<AccountPreferencesResponseDto> getAccountPreferences(@Path("accountId") String accountId, @QueryMap Map<String, String> queryParams);

    /**
     * Preference updates post to a path without the account segment, so the request DTO itself
     * must say which account it targets.
     */
    @POST("api/micro/transactions/v1/preferences")
    Single<PreferencesUpdateResponseWrapperDto> updateTransactionPreferences(@Body PreferencesRequestDto request);

    /**
     * Pending payments come from the payment-requests path, filtered by the map. The reply reuses
     * the TransactionListDto type of the transaction feeds.
     */
    @GET("api/channel/pay/v4/payment-requests")
    Single<TransactionListDto> getPendingTransactionsMortgage(@QueryMap Map<String, Object> queryParams);

    /**
     * The leading slash resolves from the host root. accountIds is a single query value, so
     * several ids have to be packed into one string by the caller, unlike the list-typed
     * account-id parameters elsewhere.
     */
    @GET("/api/micro/transactions/v1/transaction-stats/timeline")
    Single<CashFlowDto> getCashFlowTransactionStats(@Query("accountIds") String accountIds, @Query("dontCompute") Boolean dontCompute, @Query("fromDate") String fromDate, @Query("toDate") String toDate);

    /**
     * The body is a list of maps, serialized as an array of objects, letting several
     * payment-request queries go in one POST.
     */
    @POST("api/channel/pay/v4/payment-requests-list")
    Single<TransactionListDto> getFutureTransactionList(@Body List<Map<String, Object>> requests);

    /**
     * The leading slash resolves from the host root; returns all tags in one DTO.
     */
    @GET("/api/micro/transactions/v1/tags")
    Single<TagsDto> getAllTags();

    /**
     * Deletes tags with a POST body instead of DELETE, so the list of tags travels in the request
     * DTO.
     */
    @POST("/api/micro/transactions/v1/deletetags")
    Completable deleteTags(@Body DeleteTagsRequestDto request);

    /**
     * Combines a body with an account-id query; a null accountId leaves only the body.
     */
    @POST("api/channel/micro/v3s/rewards/archive")
    Completable archiveCard(@Body ArchiveRequestDto archiveRequestDto, @Query("account-id") String accountId);

    /**
     * Asks for timing information for a proposed payment; the reply wrapper holds the result, and
     * nothing is submitted.
     */
    @POST("api/channel/pay/v4/timings")
    Single<TimingPaymentResultWrapperDto> getPaymentTiming(@Body TimingPaymentRequestDto request);

    @GET("api/channel/giftcard/v1/catalogue")
    Single<MarketplaceCatalogueDto> getMarketplaceCatalogue();

    /**
     * order-ref-num is repeated per list element, so several gift cards are fetched in one call.
     */
    @GET("api/channel/giftcard/v2/details")
    Single<GiftCardDetailsDtoWrapper> getGiftCardDetails(@Query("order-ref-num") List<String> orderRefNums);

    /**
     * Header parameters may follow the body in the signature; Retrofit maps by annotation, not by
     * position.
     */
    @POST("api/channel/giftcard/v2/purchase")
    Single<PurchaseResultWrapperDto> postMarketplacePurchaseGiftCardV2(@Body PurchaseRequestDto request, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * account-id is repeated per element, and the reply covers both purchases and redemptions.
     */
    @GET("api/channel/micro/v3s/rewards/redemptions")
    Single<MarketplaceTransactionListDto> getPurchaseAndRedemptionHistory(@Query("account-id") List<String> accountIds);

    /**
     * Redemption is scoped to the account in the path, with the request wrapper in the body and a
     * receipt wrapper back.
     */
    @POST("api/channel/account/v3s/accounts/{accountId}/rewards/redeem")
    Single<ReceiptDtoWrapper> postMarketplaceRedeemRewards(@Path("accountId") String accountId, @Body RedemptionRequestDtoWrapper request);

    /**
     * The wealth paths start with wealth/ rather than api/, still resolving under the base URL's
     * path because there is no leading slash.
     */
    @GET("wealth/channel/portfolio/v1/{id}/assetallocation")
    Single<AssetAllocationDtoWrapper> getAssetAllocation(@Path("id") String id);

    @GET("wealth/channel/account/v1/{id}/beneficiaries")
    Single<WealthDetailsbeneficiariesDtoWrapper> getWealthAccountDetailsBeneficiaries(@Path("id") String id);

    /**
     * in-force-only is a primitive boolean, so it is always sent as true or false.
     */
    @GET("wealth/channel/account/v1/{id}/superannuation/insurance")
    Single<WealthDetailsInsuranceDtoWrapper> getWealthAccountDetailsInsurance(@Path("id") String id, @Query("in-force-only") boolean inForceOnly);

    @GET("wealth/channel/account/v1/{id}/accountdetails/pension")
    Single<WealthDetailsPensionDtoWrapper> getWealthAccountDetailsPension(@Path("id") String id);

    @GET("wealth/channel/account/v1/{id}/accountdetails/superannuation")
    Single<WealthDetailsSuperDtoWrapper> getWealthAccountDetailsSuperAnnuation(@Path("id") String id);

    @GET("wealth/channel/account/v1/{id}/accountdetails/personal")
    Single<WealthDetailsPersonalDtoWrapper> getWealthAccountDetailsPersonal(@Path("id") String id);

    @GET("wealth/channel/statement/v1/{id}/statements")
    Single<WealthStatementsDto> getWealthAccountStatements(@Path("id") String id);

    @GET
    Observable<ResponseBody> getWealthStatementPdf(@Url String url);

    /**
     * Corporate actions are keyed by a client id in the path, not by an account id.
     */
    @GET("wealth/channel/corporateaction/v1/client/{id}")
    Single<CorporateActionsDtoWrapper> getCorporateActions(@Path("id") String id);

    /**
     * asAtDate and view are omitted when null, letting the server apply its defaults.
     */
    @GET("wealth/channel/portfolio/v1/{id}/detailed")
    Single<PortfolioDtoWrapper> getPortfolio(@Path("id") String id, @Query("asAtDate") String asAtDate, @Query("view") String view);

    /**
     * Both dates are path segments, percent-encoded, and none may be null; the reply reuses
     * TransactionListDto.
     */
    @GET("wealth/channel/portfolio/v1/{id}/transactions/cash/from/{fromDate}/to/{toDate}")
    Single<TransactionListDto> getCashTransactions(@Path("id") String id, @Path("fromDate") String fromDate, @Path("toDate") String toDate);

    /**
     * Same from/to path pattern as the cash transactions call, decoded into a balance-history
     * wrapper.
     */
    @GET("wealth/channel/portfolio/v1/{id}/balance/from/{from}/to/{to}")
    Single<WealthBalanceHistoryDtoWrapper> getWealthBalanceHistory(@Path("id") String id, @Path("from") String from, @Path("to") String to);

    /**
     * Reuses the detailed portfolio wrapper type for one holding, selected by sma-holding-code.
     */
    @GET("wealth/channel/portfolio/v1/{id}/detailed/sma")
    Single<PortfolioDtoWrapper> getSmaDetails(@Path("id") String id, @Query("sma-holding-code") String smaHoldingCode, @Query("as-at-date") String asAtDate);

    /**
     * The quote and exchange segments are fixed in the path, so the call takes no arguments and
     * always requests the same instrument.
     */
    @GET("wealth/channel/market/v1/delayed/quote/XJO/exchange/ASX")
    Single<MarketLastUpdatedDtoWrapper> getLastMarketDataUpdated();

    /**
     * offset and limit are primitive ints, so both are always sent, e.g. offset=0&limit=20 for a
     * first page of 20.
     */
    @GET("wealth/channel/portfolio/v1/{id}/transactions/investment-list")
    Single<WealthTransactionsListDtoWrapper> getInvestmentTransactions(@Path("id") String id, @Query("offset") int offset, @Query("limit") int limit);

    /**
     * embed is repeated once per list element; a null list asks for the account without any
     * embedded extras.
     */
    @GET("api/channel/account/v3s/accounts/{id}")
    Single<AccountDtoWrapper> getAccount(@Path("id") String id, @Query("embed") List<String> embed);

    @GET("api/account-management/v2/account-summary/{id}")
    Single<AccountSummariesDto> getAccountSummary(@Path("id") String id);

    @Deprecated(since = "7.23 - Only keeping it as reference, DO NOT USE IT")
    @GET("api/channel/account/v3s/accounts")
    Observable<AccountDtoListWrapper> getAccounts(@Query("embed") List<String> embed, @Query("product-type") List<String> productTypes);

    /**
     * Three list filters repeated per element plus structure as a single value. Each is omitted
     * when null.
     */
    @GET("api/channel/account/v3s/accounts-facilities")
    Single<AccountListAndFacilityListDtoWrapper> getAccountsAndFacilities(@Query("embed") List<String> embed, @Query("product-type") List<String> productTypes, @Query("structure") String structure, @Query("exclude") List<String> exclude);

    /**
     * Sends and receives the same DTO type, so the reply carries the nickname as the server stored
     * it.
     */
    @POST("api/channel/account/v3s/accounts/{id}/nickname")
    Single<AccountNickNameDto> setAccountNickName(@Path("id") String id, @Body AccountNickNameDto nickName);

    @GET("api/channel/account/v3s/accounts/{accountId}/consents")
    Single<ConsentsWrapperDto> getConsents(@Path("accountId") String accountId);

    /**
     * Over-limit and credit-limit-increase consents differ only in the final path segment; both
     * post a ConsentDto and return the refreshed consents wrapper.
     */
    @POST("api/channel/account/v3s/accounts/{accountId}/consents/overlimit")
    Single<ConsentsWrapperDto> postConsentOverlimit(@Path("accountId") String accountId, @Body ConsentDto consent);

    @POST("api/channel/account/v3s/accounts/{accountId}/consents/credit-limit-increase-invite")
    Single<ConsentsWrapperDto> postConsentCreditLimitIncreaseInvite(@Path("accountId") String accountId, @Body ConsentDto consent);

    /**
     * The maturity instruction form posts under the account's instructions path and returns
     * nothing.
     */
    @POST("api/channel/account/v3s/accounts/{accountId}/instructions/maturity")
    Completable submitTermDepositMaturity(@Path("accountId") String accountId, @Body UpdateTermDepositMaturityFormDto form);

    @GET("api/channel/account/v3s/facility/collateral/{facilityId}")
    Single<CollateralResponseDto> getCollateral(@Path("facilityId") String facilityId);

    /**
     * Collateral and hierarchy are both keyed by facility id, on sibling facility paths.
     */
    @GET("api/channel/account/v3s/facility/hierarchy/{facilityId}")
    Single<FacilityHierarchyDtoWrapper> getFacilityHierarchy(@Path("facilityId") String facilityId);

    /**
     * blockCard and unBlockCard post to the same block path. The requests differ only in their
     * body type, lock versus unlock.
     */
    @POST("api/channel/account/v3s/cards/{cardId}/block")
    Completable blockCard(@Path("cardId") String cardId, @Body LockCardDto lockCard);

    /**
     * healthId is sent as the ch-device-info header, the same header the other device-bound calls
     * use.
     */
    @POST("api/channel/account/v4/cards/activate")
    Single<ActivateWrapper> activateCardWithMfa(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body ActivateDto activate);

    /**
     * Card activation v2 uses an opp-cs path with its own request and response DTOs, while keeping
     * the device and session headers.
     */
    @POST("opp-cs/management/api/v1/card/activation")
    Single<ActivateCardV2ResponseDtoWrapper> activateCardV2WithMfa(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body ActivateCardV2RequestDto request);

    /**
     * Same path as blockCard. Serializing an UnlockCardDto is the only difference on the wire.
     */
    @POST("api/channel/account/v3s/cards/{cardId}/block")
    Completable unBlockCard(@Path("cardId") String cardId, @Body UnlockCardDto unlockCard);

    /**
     * PIN setup goes through the v4 card path with device headers and returns a PIN wrapper.
     */
    @POST("api/channel/account/v4/cards/pin")
    Single<PinWrapper> setCardPinWithMfa(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body PinDto pin);

    /**
     * All filters come from a string map; a null key or value throws before sending.
     */
    @GET("api/channel/payee/v3s/payees")
    Single<PayeeDtoListWrapper> getPayees(@QueryMap Map<String, String> queryParams);

    /**
     * account-id is a query value next to the payee body; a null accountId leaves it off.
     */
    @POST("api/channel/payee/v3s/payees")
    Single<PayeeDtoWrapper> postNewPayee(@Query("account-id") String accountId, @Body PayeeDto payee);

    /**
     * Edits use POST on the payee id path, not PUT, with the same account-id query as creation.
     */
    @POST("api/channel/payee/v3s/payees/{id}")
    Completable postEditPayee(@Path("id") String id, @Query("account-id") String accountId, @Body PayeeDto payee);

    /**
     * Deletion POSTs to a delete sub-path and still sends the payee DTO as the body.
     */
    @POST("api/channel/payee/v3s/payees/{id}/delete")
    Completable postDeletePayee(@Path("id") String id, @Body PayeeDto payee);

    /**
     * Deletes a payment request by id with the request DTO in the body, following the delete
     * sub-path pattern of payees.
     */
    @POST("api/channel/pay/v4/payment-requests/{id}/delete")
    Completable postDeletePaymentRequest(@Path("id") String id, @Body PaymentRequestDto paymentRequest);

    /**
     * The v4 submission carries device and session headers and returns a payment response wrapper.
     */
    @POST("api/channel/pay/v4/payment-requests")
    Single<PaymentResponseWrapperDto> postPaymentRequest(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Body PaymentRequestDto paymentRequest);

    /**
     * Same body and reply types as v4, posted to the v5 path.
     */
    @POST("api/channel/pay/v5/payment-requests")
    Single<PaymentResponseWrapperDto> postPaymentRequestV5(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body PaymentRequestDto paymentRequest);

    /**
     * The pay and pay-rt confirmations share body, headers and reply type. They differ in the
     * final segment and take their extra options from a query map whose null entries throw.
     */
    @POST("api/channel/pay/v5/payment-requests/pay")
    Single<PaymentResponseWrapperDto> postConfirmPaymentV5(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @QueryMap Map<String, Object> queryParams, @Body PaymentRequestDto paymentRequest);

    @POST("api/channel/pay/v5/payment-requests/pay-rt")
    Single<PaymentResponseWrapperDto> postConfirmRealTimePaymentV5(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @QueryMap Map<String, Object> queryParams, @Body PaymentRequestDto paymentRequest);

    /**
     * The payment id in the path selects the request to replace; the body holds the new details.
     */
    @POST("api/channel/pay/v4/payment-requests/{id}")
    Single<PaymentResponseWrapperDto> editPaymentRequest(@Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId, @Path("id") String id, @Body PaymentRequestDto paymentRequest);

    /**
     * The leading slash resolves from the host root. account-id is repeated per element, and a
     * null limit is omitted.
     */
    @GET("/api/channel/pay/v4/scheduled-payments")
    Single<ScheduledRepaymentsDtoWrapper> getScheduledPayments(@Query("account-id") List<String> accountIds, @Query("limit") Integer limit);

    /**
     * All statement options come from the map; the generated file arrives as a body buffered in
     * memory.
     */
    @GET("api/channel/statement/v3s/statements/generate")
    Observable<ResponseBody> generateMonthlyStatement(@QueryMap Map<String, Object> queryParams);

    /**
     * Each report option is a separate query value, dropped when null; the report bytes arrive as
     * a ResponseBody.
     */
    @GET("api/channel/statement/v3s/tag-report")
    Observable<ResponseBody> getTagReport(@Query("tag") String tag, @Query("account-id") String accountId, @Query("from-date") String fromDate, @Query("to-date") String toDate, @Query("report-type") String reportType);

    /**
     * Statement lists are split by account kind: this micro path returns StatementListDto, while
     * the one below uses a statement path and a different wrapper.
     */
    @GET("api/channel/micro/v3s/statements")
    Single<StatementListDto> getStatementsForCoreAndCashAccounts(@QueryMap Map<String, Object> queryParams);

    @GET("api/channel/statement/v3s/statements")
    Single<StatementListDtoWrapper> getStatementsForNonCoreAccounts(@Query("account-id") String accountId);

    /**
     * billing-cycle is repeated per element, so several cycles are summarised in one reply.
     */
    @GET("api/channel/statement/v3s/statement-summary")
    Single<StatementWrapper> getStatementSummary(@Query("account-id") String accountId, @Query("billing-cycle") List<String> billingCycles);

    @GET("api/channel/statement/v3s/transaction-report")
    Observable<ResponseBody> getTransactionReport(@Query("account-id") String accountId, @Query("from-date") String fromDate, @Query("to-date") String toDate);

    /**
     * Interest and balance reports accept several accounts by repeating account-id. The
     * transaction report above takes a single one.
     */
    @GET("api/channel/statement/v3s/interest-report")
    Observable<ResponseBody> getInterestReport(@Query("account-id") List<String> accountIds, @Query("from-date") String fromDate, @Query("to-date") String toDate);

    @GET("api/channel/statement/v3s/balance-report")
    Observable<ResponseBody> getBalanceReport(@Query("account-id") List<String> accountIds, @Query("from-date") String fromDate, @Query("to-date") String toDate);

    /**
     * PDF downloads mirror the list split: the micro path serves cash and core accounts, and the
     * statement download path serves the rest.
     */
    @GET("api/channel/micro/v3s/statements/{id}")
    Observable<ResponseBody> getStatementAsPdfForCashAndCore(@Path("id") String id);

    @GET("api/channel/statement/v3s/statements/{id}/download")
    Observable<ResponseBody> getStatementAsPdfForNonCoreAccounts(@Path("id") String id);

    @GET("api/channel/micro/v3s/attachments/transaction/thumbnails/{attachmentId}")
    @Streaming
    Observable<ResponseBody> getThumbnailAttachment(@Path("attachmentId") String attachmentId, @Query("token") String token);

    /**
     * Same streaming rule as the thumbnail call, for the full attachment.
     */
    @GET("api/channel/micro/v3s/attachments/transaction/{attachmentId}")
    @Streaming
    Observable<ResponseBody> getAttachment(@Path("attachmentId") String attachmentId, @Query("token") String token);

    /**
     * Each map entry becomes one multipart part named by its key, with the RequestBody used as is.
     * An empty map fails when OkHttp builds the body, since a multipart body needs at least one
     * part.
     */
    @Multipart
    @POST("api/channel/micro/v3s/attachments/transaction")
    Single<AddAttachmentDtoWrapper> postAttachment(@Query("token") String token, @Query("id") String id, @PartMap Map<String, RequestBody> parts);

    /**
     * Payment attachments have no id query; the part map and token are the only inputs.
     */
    @Multipart
    @POST("api/channel/micro/v3s/attachments/payment")
    Single<AddAttachmentDtoWrapper> postPaymentAttachment(@Query("token") String token, @PartMap Map<String, RequestBody> parts);

    /**
     * An overload of postAttachment that takes one prebuilt RequestBody, so the caller sets its
     * content type and, for multipart, its boundary.
     */
    @POST("api/channel/attachments/transaction/v2/multi-transactions")
    Single<AddAttachmentDtoWrapper> postAttachment(@Body RequestBody media);

    @POST("api/channel/micro/v3s/attachments/transaction/{documentId}/delete")
    @Headers("content-type: application/x-www-form-urlencoded")
    Single<DeleteAttachmentDtoWrapper> deleteAttachment(@Path("documentId") String documentId, @Query("id") String id, @Query("token") String token);

    /**
     * Same shape as deleteAttachment without the id query; it is declared Observable but still
     * emits one decoded value.
     */
    @POST("api/channel/micro/v3s/attachments/payment/{documentId}/delete")
    @Headers("content-type: application/x-www-form-urlencoded")
    Observable<DeleteAttachmentDtoWrapper> deletePaymentAttachment(@Path("documentId") String documentId, @Query("token") String token);

    /**
     * The card id fills the path; a replacement is submitted with the request DTO and returns a
     * response wrapper.
     */
    @POST("api/card-ordering-service/v1/{cardId}/card-replacement")
    Single<CardReplacementResponseDtoWrapper> postCardReplacementRequest(@Path("cardId") String cardId, @Body CardReplacementRequestDto request);

    /**
     * The eligibility check uses the same card path root, so it can run before
     * postCardReplacementRequest.
     */
    @GET("api/card-ordering-service/v1/{cardId}/card-replacement-eligibility")
    Single<CardReplacementEligibilityResponseDtoWrapper> getCardReplacementEligibility(@Path("cardId") String cardId);

    @GET("api/card-products/v1/products/{productCode}/credit-limit")
    Single<CreditLimitDto> getProductCreditLimit(@Path("productCode") String productCode);

    /**
     * Decreasing the limit sends and receives CreditLimitDto, the same type the product
     * credit-limit lookup returns.
     */
    @POST("api/card-accounts/v1/accounts/{resourceId}/decrease-credit-limit")
    Single<CreditLimitDto> postDecreaseCreditLimit(@Path("resourceId") String resourceId, @Body CreditLimitDto creditLimit);

    /**
     * Flags a transaction as an internal payment by POSTing the flag DTO; only completion is
     * reported.
     */
    @POST("api/channel/transaction/v3s/flags")
    Completable setTransactionAsInternalPayment(@Body InternalPaymentFlagDto flag);

    /**
     * from and to are separate query values; either is omitted when null.
     */
    @GET("api/forex/v1/exchange/rate")
    Single<ExchangeRateWrapperDto> getExchangeRates(@Query("from") String from, @Query("to") String to);

    /**
     * The transaction is found by its href id in the path, narrowed by the account-id query.
     */
    @GET("api/channel/transaction/v3s/transactions/find-by-hrefid/{hrefid}")
    Single<TransactionDtoWrapper> getTransaction(@Path("hrefid") String hrefId, @Query("account-id") String accountId);

    @POST("api/channel/transaction/v3s/notes")
    Single<NoteDtoWrapper> setNote(@Body NoteDto note);

    /**
     * Without a resource id, all PayID names come back; the variant below narrows to one resource
     * by path.
     */
    @GET("api/channel/micro/npp/v1/pay_id_names")
    Single<PayIdNamesDtoWrapper> getPayIdNames();

    @GET("api/channel/micro/npp/v1/pay_id_names/{resourceId}")
    Single<PayIdNamesDtoWrapper> getPayIdNamesByResourceId(@Path("resourceId") String resourceId);

    /**
     * The reply is decoded as a plain String rather than a DTO, which needs a converter able to
     * produce String.
     */
    @GET("api/channel/micro/v3s/preference/applications/{applicationId}/profile_picture/{creatorsMac}")
    Single<String> getProfilePicture(@Path("applicationId") String applicationId, @Path("creatorsMac") String creatorsMac);

    @GET("api/channel/micro/npp/v1/pay_id")
    Single<PayIdListDtoWrapper> getPayIds();

    @GET("api/channel/micro/npp/v1/eligible_accounts")
    Single<NppAccountsListDtoWrapper> getNppEligibleAccounts();

    /**
     * Registration and update both carry device and session headers and use separate request DTO
     * types.
     */
    @POST("api/channel/micro/npp/v1/pay_id/register")
    Single<RegisterNppResponseDtoWrapper> registerPayId(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body RegisterNppRequestDto request);

    @POST("api/channel/micro/npp/v1/pay_id/update")
    Single<UpdateNppResponseDtoWrapper> updatePayId(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body PayIdActionRequestDto request);

    /**
     * Posts the candidate list in one request and decodes one wrapper covering every entry's
     * availability.
     */
    @POST("api/channel/micro/npp/v1/pay_id/check")
    Single<PayIdAvailabilityListResponsetDtoWrapper> checkPayIdListAvailabilities(@Body PayIdAvailabilityListResponseDtoWrapper request);

    /**
     * The leading slash resolves from the host root; the email request DTO is the only input.
     */
    @POST("/api/channel/transaction/v5/email_receipts")
    Completable sendEmailsToRecipients(@Body EmailServiceDto emailService);

    /**
     * The query key is account_id with an underscore, unlike the hyphenated account-id used
     * elsewhere. Each list element repeats it.
     */
    @GET("api/channel/giftcard/v1/recommendations")
    Single<RecommendedSuppliersDto> getRecommendedSuppliers(@Query("account_id") List<String> accountIds);

    /**
     * status and channel are each repeated per element. A null list drops that filter, widening
     * the pending set.
     */
    @GET("api/v2/mfa-activity/activities")
    Single<MfaPendingActionsV2WrapperDto> getPendingActionsV2(@Query("status") List<String> statuses, @Query("channel") List<String> channels);

    /**
     * From here on, many methods GET api/v1/mfa-activity/{activityId}. The request is the same for
     * all of them, and only the declared return type differs, so the converter decodes one reply
     * into whichever wrapper the caller picked. Choosing the wrong method does not fail at the
     * HTTP level; a mismatch shows up only in the decoded fields.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaAoPensionWrapperDto> getMfaAoPension(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaAoAipWrapperDto> getMfaAoAip(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaAoPensionPartialRolloverWrapperDto> getAoPensionPartialRollover(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaAoAmendAnnualPensionDetailsWrapperDto> getAoAmendAnnualPensionDetails(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaAoEsiWrapperDto> getMfaAoEsi(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaAoSuperWithdrawalWrapperDto> getAoSuperWithdrawal(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaAoSuperRolloverWrapperDto> getAoSuperRollover(@Path("activityId") String activityId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaAoAccountIncomeRedirectionWrapperDto> getMfaAoAccountIncomeRedirection(@Path("activityId") String activityId);

    /**
     * This trio of details, confirm and decline all decode the same wrapper type, so a screen can
     * reuse one model through the flow.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbTdPartialWithdrawalWrapper> getMfaBbTdPartialWithdrawal(@Path("activityId") String activityId);

    /**
     * Confirm sends the confirmation body with device-info and session headers; either header is
     * dropped when its argument is null.
     */
    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbTdPartialWithdrawalWrapper> confirmMfaBbTdPartialWithdrawal(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Decline sends only the declining DTO, with no device or session headers.
     */
    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaBbTdPartialWithdrawalWrapper> declineMfaBbTdPartialWithdrawal(@Path("activityId") String activityId, @Body MfaDecliningDto decliningDto);

    /**
     * Three close-eligibility versions share the path shape and differ in version segment and
     * response type. Only v3 takes include-payto-eligibility, which is dropped when null.
     */
    @GET("api/account-management/v1/accounts/{resourceId}/close-eligibility")
    Single<AccountClosureEligibilityResponseDto> getAccountCloseEligibility(@Path("resourceId") String resourceId);

    @GET("api/account-management/v2/accounts/{resourceId}/close-eligibility")
    Single<AccountClosureEligibilityResponse> getAccountCloseEligibilityV2(@Path("resourceId") String resourceId);

    @GET("api/account-management/v3/accounts/{resourceId}/close-eligibility")
    Single<AccountClosureEligibilityV3Response> getAccountCloseEligibilityV3(@Path("resourceId") String resourceId, @Query("include-payto-eligibility") Boolean includePayToEligibility);

    /**
     * Collateral for one account, on the same account-management v1 root as the v1 eligibility and
     * close calls.
     */
    @GET("api/account-management/v1/accounts/{resourceId}/collateral")
    Single<AccountCollateral> getAccountCollateral(@Path("resourceId") String resourceId);

    /**
     * v1 close sends and receives CloseAccountDto. v2 and v3 switch to CloseAccountRequestDto in
     * and CloseAccountResponse out.
     */
    @POST("api/account-management/v1/accounts/{resourceId}/close")
    Single<CloseAccountDto> postCloseAccount(@Path("resourceId") String resourceId, @Body CloseAccountDto closeAccount);

    /**
     * mac and account_type are query values, dropped when null, placed beside the request body.
     */
    @POST("api/account-management/v2/accounts/{resourceId}/close")
    Single<CloseAccountResponse> postCloseAccountV2(@Path("resourceId") String resourceId, @Query("mac") String mac, @Query("account_type") String accountType, @Body CloseAccountRequestDto request);

    /**
     * v3 adds device and session headers, drops mac, and carries the PayTo flag; each nullable
     * value is left out when null.
     */
    @POST("api/account-management/v3/accounts/{resourceId}/close")
    Single<CloseAccountResponse> postCloseAccountV3(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Path("resourceId") String resourceId, @Query("account_type") String accountType, @Query("include-payto-eligibility") Boolean includePayToEligibility, @Body CloseAccountRequestDto request);

    /**
     * Lists the challenge types available for one activity, which is passed as the activity_id
     * query.
     */
    @GET("api/v1/mfa/preferences")
    Single<MfaPreferenceListWrapperDto> getAvailableChallengeTypes(@Query("activity_id") String activityId);

    /**
     * PayID lookup posts the search DTO rather than using query parameters, and returns a list
     * wrapper of matches.
     */
    @POST("api/bfs-digital/payid/v1/lookup")
    Single<PayIdPayeeDtoListWrapper> searchPayIdPayees(@Body SearchPayIdPayeeDto request);

    /**
     * Biller and BSB lookups each take a single code in the query and decode their own wrapper.
     */
    @GET("api/channel/pay/v4/biller")
    Single<BillerDtoWrapper> getBiller(@Query("biller-code") String billerCode);

    @GET("api/channel/pay/v4/bsb")
    Single<BsbDtoWrapper> getBsb(@Query("bsb-code") String bsbCode);

    /**
     * account-id is repeated per element, so budgets for several accounts come back together.
     */
    @GET("api/channel/user/v3s/spending-budget")
    Single<BudgetSummaryListDto> getBudgetSummary(@Query("account-id") List<String> accountIds);

    /**
     * Both ids are optional query values; a null one is omitted.
     */
    @GET("api/account-management/v1/facility-summary")
    Single<FacilitySummaryDtoWrapper> getFacilitySummary(@Query("resource_id") String resourceId, @Query("facility_resource_id") String facilityResourceId);

    /**
     * Close-account details and confirmation decode different wrapper types, unlike the trios that
     * reuse one.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaCloseAccountWrapperDto> getMfaCloseAccount(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaCloseAccountConfirmWrapperDto> confirmMfaCloseAccount(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Payment confirmation decodes the same details wrapper as the GET, so the reply can refresh
     * the same screen model.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaPaymentActivityDetailsWrapperDto> getMfaPaymentDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaPaymentActivityDetailsWrapperDto> confirmMfaPayment(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Ucd details and confirmation use separate wrapper types for the activity before and after
     * confirming.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaUcdActivityDetailsWrapperDto> getMfaUcd(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaUcdActivityConfirmedWrapperDto> confirmMfaUcd(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Account opening, application submitting, offset submitting, offset opening and term deposit
     * opening follow the same pair: a GET for details, then a confirm that decodes the same
     * wrapper.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaAccountOpeningActivityDetailsWrapperDto> getMfaAccountOpeningDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaAccountOpeningActivityDetailsWrapperDto> confirmMfaAccountOpening(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaApplicationSubmittingActivityDetailsWrapperDto> getMfaApplicationSubmittingDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaApplicationSubmittingActivityDetailsWrapperDto> confirmMfaApplicationSubmitting(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> getMfaOffsetAccountSubmittingDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaOpeningAccountSubmittingActivityDetailsWrapperDto> confirmMfaOffsetAccountSubmitting(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto> getMfaOffsetAccountOpeningDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaOffsetAccountOpeningActivityDetailsWrapperDto> confirmMfaOffsetAccountOpening(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> getMfaTermDepositAccountOpeningDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaTermDepositAccountOpeningActivityDetailsWrapperDto> confirmMfaTermDepositAccountOpening(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * The Esi pair reuses one wrapper for details and the authorise confirmation.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaEsiWrapperDto> getMfaEsiDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaEsiWrapperDto> confirmMfaEsiAuthorise(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Card activation v1 and v2 each have a details type and a separate confirmed type.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaCardActivateActivityDetailsWrapperDto> getMfaCardActivateDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaCardActivateActivityConfirmedWrapperDto> confirmMfaCardActivation(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaCardActivateV2ActivityDetailsWrapperDto> getMfaCardActivateV2Details(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaCardActivateV2ActivityConfirmedWrapperDto> confirmMfaCardActivationV2(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Password change and forgot-password follow the details/confirmed split, with the device and
     * session headers sent on confirm.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaChangePasswordActivityDetailsWrapperDto> getMfaChangePasswordDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaChangePasswordActivityConfirmedWrapperDto> confirmChangePassword(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaForgotPasswordActivityDetailsWrapperDto> getMfaForgotPasswordDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaForgotPasswordActivityConfirmedWrapperDto> confirmForgotPassword(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * The set-PIN pair follows the same details and confirmed split as card activation.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaCardSetPinActivityDetailsWrapperDto> getMfaCardSetPinDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaCardSetPinActivityConfirmedWrapperDto> confirmMfaCardSetPin(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Generic decline and confirm decode MfaAnyActivityConfirmedWrapperDto, for callers that need
     * no activity-specific fields from the reply.
     */
    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaAnyActivityConfirmedWrapperDto> declineMfa(@Path("activityId") String activityId, @Body MfaDecliningDto decliningDto);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaAnyActivityConfirmedWrapperDto> confirmMfa(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * One of two card-credential endpoints taking the same request DTO; this one uses an opp-cs
     * path, the other a card-accounts path. Both send only the session header.
     */
    @POST("opp-cs/accounts/api/v1/accounts/card-credentials")
    Single<CardCredentialsDtoWrapper> getCardInAppCredentialsNewApi(@Header("mgl-mbcs-id") String mbcsId, @Body CardCredentialsRequestDto request);

    @GET("/api/channel/bb/task-centre/v2/tasks/{intentId}?trim=false")
    Single<WeakTypedTasksWrapper> getWeakTypedTasks(@Path("intentId") String intentId, @Tag MfaService.GetTasksAtEvent event);

    /**
     * Same path and tag as getWeakTypedTasks, but without trim=false, and decoded into a typed
     * details wrapper.
     */
    @GET("/api/channel/bb/task-centre/v2/tasks/{intentId}")
    Single<TaskDetailsWrapperDto> getTaskDetails(@Path("intentId") String intentId, @Tag MfaService.GetTasksAtEvent event);

    /**
     * The leading slash resolves from the host root; authorisations are keyed by the same intent
     * id as the task calls.
     */
    @GET("/api/bfs-bb-digital/authorisation/v1/intent/{intentId}")
    Single<MfaAuthorisationsWrapperDto> getAuthorisations(@Path("intentId") String intentId);

    /**
     * Lists additional card holders for an account; the account id fills the path.
     */
    @GET("api/channel/account/v3s/accounts/{accountId}/cardholders")
    Single<CardHolderDtoListWrapper> getAdditionalCardHolders(@Path("accountId") String accountId);

    /**
     * The trailing slash in the path is kept, so the request ends in v1/.
     */
    @GET("api/product-offers/v1/")
    Single<ProductOfferListDtoWrapper> getProductOffers();

    /**
     * consentType is a query on both the detail and list calls, dropped when null.
     */
    @GET("/api/connectivity/v1/omni-consents/{consent-id}")
    Single<ConsentDetailsWrapperDto> getConsentDetails(@Path("consent-id") String consentId, @Query("consentType") String consentType);

    @GET("/api/connectivity/v1/omni-consents")
    Single<ConsentsDataDto> getConsentList(@Query("consentType") String consentType);

    /**
     * Revocation is a POST with no body; consent id and type are the only inputs.
     */
    @POST("/api/connectivity/v1/omni-consents/{consent-id}/revocation")
    Single<UpdateConsentWrapperDto> revokeConsent(@Path("consent-id") String consentId, @Query("consentType") String consentType);

    /**
     * PATCH changes only the data-sharing part of the consent, with the resources request in the
     * body.
     */
    @PATCH("/api/connectivity/v1/omni-consents/{consent-id}/data-sharing")
    Single<UpdateConsentWrapperDto> updateConsentResourcesDataSharingStatus(@Path("consent-id") String consentId, @Query("consentType") String consentType, @Body UpdateConsentResourcesRequest request);

    /**
     * Returns the same offer list type as getProductOffers, from an eligibility sub-path.
     */
    @GET("api/product-offers/v1/eligibility")
    Single<ProductOfferListDtoWrapper> getProductOffersEligibility();

    @GET("api/product-offers/v1/eligible-joint-holders")
    Single<EligibleJointAccountHoldersDto> getEligibleJointHolders();

    /**
     * Opening an offer posts to account-opening, not product-offers, and returns its own response
     * DTO.
     */
    @POST("api/account-opening/v1/open")
    Single<OpenProductOfferResponseDto> openProductOffer(@Body OpenProductOfferRequestDto request);

    /**
     * Same path as getDeviceVerificationStatus, but a POST with device headers and a body,
     * returning a wrapper instead of bare completion.
     */
    @POST("api/v2/online/device/verification")
    Single<VerifyDeviceResponseDtoWrapper> challengeMfaDeviceVerification(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId, @Body VerifyDeviceRequestDto request);

    /**
     * Verify-device v1 and v3 each reuse one wrapper for details and confirmation, on the shared
     * activity path.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaVerifyDeviceActivityDetailsWrapperDto> getMfaVerifyDeviceDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaVerifyDeviceActivityDetailsWrapperDto> confirmVerifyDevice(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaVerifyDeviceV3ActivityDetailsWrapperDto> getMfaVerifyDeviceV3Details(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaVerifyDeviceV3ActivityDetailsWrapperDto> confirmVerifyDeviceV3(@Path("activityId") String activityId, @Body MfaConfirmationDto confirmationDto, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Cancel is distinct from decline: it posts an MfaCancelDto to a cancel sub-path and returns
     * only completion.
     */
    @POST("api/v1/mfa-activity/{activityId}/cancel")
    Completable cancelMfa(@Path("activityId") String activityId, @Body MfaCancelDto cancelDto);

    /**
     * challenge_originator is boxed, so null omits it; otherwise it goes out as true or false next
     * to the challenge body.
     */
    @POST("api/v1/mfa/challenge")
    Single<MfaChallengeWrapperDto> triggerMfaChallenge(@Body MfaChallengeRequestDto request, @Query("challenge_originator") Boolean challengeOriginator);

    /**
     * A status sub-path lets callers poll an activity without decoding its full details.
     */
    @GET("api/v1/mfa-activity/{activityId}/status")
    Single<MfaStatusWrapperDto> getMfaActivityStatus(@Path("activityId") String id);

    /**
     * The session header's argument has a misleading name, but the annotation binds it to
     * mgl-mbcs-id like the other device-bound calls.
     */
    @POST("api/v1/devicemanagement/mfa/deactivate")
    Single<DeactivateDevicesResponseDto> deleteDeviceWithMfa(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String nameValuePairs, @Body DeactivateDevicesRequestDto request);

    /**
     * Both live-chat calls share one path. This one adds objectType and chatKey and decodes agent
     * details, while the other sends no query and decodes a confirmation DTO.
     */
    @GET("/api/v1/live-chat/aochatconfirmation")
    Single<AgentDetailResponseDto> getLivechatAgentDetails(@Query("objectType") String objectType, @Query("chatKey") String chatKey);

    @GET("/api/v1/live-chat/aochatconfirmation")
    Single<AoConfirmationResponseDto> getLivechatAoConfirmation();

    /**
     * Both values are primitive ints, so page and size are always sent.
     */
    @GET("api/v1/browser/loginhistory")
    Single<LoginHistoryDetailsListDtoWrapper> getLoginHistory(@Query("page") int page, @Query("size") int rowOffset);

    @GET("/api/credential-check/v1/user")
    Single<MacGuardDataDto> getMacGuardData();

    /**
     * The opt-in/out choice travels in the request body; the reply reports the resulting state.
     */
    @POST("/api/credential-check/v1/update")
    Single<MacGuardOptInOutDto> optInOutMacGuard(@Body MacGuardOptInOutRequestBody request);

    /**
     * The leading slash resolves from the host root; every filter comes from the map, whose null
     * entries throw.
     */
    @GET("/api/account-management/v1/daily-limits")
    Single<DailyLimitWrapperDto> getDailyLimitOfAccount(@QueryMap Map<String, Object> map);

    /**
     * The leading /public segment resolves from the host root, separately from the api paths.
     */
    @GET("/public/api/product-offers/v1/products")
    Single<PublicProductOfferListDtoWrapper> getPublicProductOffers();

    /**
     * The leading slash resolves from the host root; this is a bare GET with no inputs.
     */
    @GET("/api/v1/authenticator/ping")
    Single<AuthenticatorPingDto> getAuthenticatorPing();

    /**
     * Interest rates, interest balances and repayments all repeat resource_id per list element, so
     * several accounts are fetched at once.
     */
    @GET("api/account-management/v1/interest-rates")
    Single<InterestRateDtoListWrapper> getAccountInterestRates(@Query("resource_id") List<String> resourceIds);

    @GET("api/account-management/v1/interest-balances")
    Single<InterestBalanceDtoListWrapper> getAccountInterestBalance(@Query("resource_id") List<String> resourceIds);

    @GET("api/account-management/v1/repayments")
    Single<RepaymentsDtoListWrapper> getAccountRepayments(@Query("resource_id") List<String> resourceIds);

    /**
     * Quick balances repeat account-id per element and reuse the AccountDtoListWrapper type.
     */
    @GET("api/channel/quickview/v3s/accounts")
    Single<AccountDtoListWrapper> getQuickBalances(@Query("account-id") List<String> accountIds);

    /**
     * A single status filter, omitted when null.
     */
    @GET("api/account-management/v1/accounts")
    Single<AccountsWithLimitedSummaryResponseDto> getAccountsWithLimitedSummary(@Query("status") String status);

    /**
     * Sends the session header alongside the resourceId query; a null header is dropped.
     */
    @GET("/api/account-management/v1/tax-details")
    Single<TaxDetailsResponseDtoWrapper> getTaxDetails(@Header("mgl-mbcs-id") String mbcsId, @Query("resourceId") String resourceId);

    /**
     * Eleven methods POST this same URL with a GraphQLQueryDto body. The query text inside the
     * body selects the operation, and the declared return type decides how the reply is decoded,
     * so the query and the method must match.
     */
    @POST("/api/notification/rules/v1/graphql")
    Single<AccountRulesContainerDto> getAccountRules(@Body GraphQLQueryDto request);

    /**
     * Uses the ACCOUNT_POSITIONS_V1 constant as its path; resource_id is repeated per list
     * element.
     */
    @GET(ACCOUNT_POSITIONS_V1)
    Single<AccountPositionDtoWrapper> getAccountBalance(@Query("resource_id") List<String> accountId);

    /**
     * Checks whether a resource has a secondary user; the details call below returns the users
     * themselves.
     */
    @GET("/api/cdr/v1/secondary/{resource_id}")
    Single<CdrHasSecondaryUserWrapperDto> hasSecondaryUser(@Path("resource_id") String resourceId);

    @GET("/api/cdr/v1/secondary/{resource_id}/details")
    Single<CdrSecondaryUsersWrapperDto> getSecondaryUsers(@Path("resource_id") String resourceId);

    /**
     * Permission changes post the request to a change sub-path and return a result wrapper.
     */
    @POST("/api/cdr/v1/secondary/{resource_id}/change")
    Single<CdrChangeSecondaryUserPermissionWrapperDto> changeSecondaryUserPermission(@Path("resource_id") String resourceId, @Body CdrUpdateSecondaryUserPermissionRequest request);

    @GET("/api/cdr/v1/disclosure/{resource_id}")
    Single<AccountCdrDisclosureWrapperDto> getAccountCdrDisclosure(@Path("resource_id") String resourceId);

    /**
     * Reads and updates of the disclosure share the AccountCdrDisclosureWrapperDto reply type.
     */
    @POST("/api/cdr/v1/disclosure/{resource_id}/change")
    Single<AccountCdrDisclosureWrapperDto> updateAccountCdrDisclosure(@Path("resource_id") String resourceId, @Body CdrDisclosureOption disclosureType);

    @GET("/api/cdr/v1/consents")
    Single<CdrConsentsWrapperDto> getCdrConsents();

    @GET("/api/cdr/v1/consents/{consent_id}")
    Single<CdrConsentDetailsWrapperDto> getCdrConsentDetails(@Path("consent_id") String consentId);

    /**
     * Paging is by primitive ints, so page-size and page-number are always sent, e.g.
     * page-size=10&page-number=1.
     */
    @GET("/api/cdr/v1/consents/{consent_id}/history")
    Single<CdrConsentHistoryWrapperDto> getCdrConsentHistory(@Header("mgl-mbcs-id") String mbcsId, @Path("consent_id") String cdrId, @Query("page-size") int itemsPerPage, @Query("page-number") int currentPage);

    /**
     * Account-level revocation posts a request DTO, while revokeCdrConsent revokes a whole consent
     * by path id with no body.
     */
    @POST("/api/cdr/v1/consents/account-data-sharing")
    Completable revokeCdrAccountConsent(@Body CdrRevokeAccountConsentRequestDto request);

    @POST("/api/cdr/v1/consents/revoke/{consent_id}")
    Completable revokeCdrConsent(@Path("consent_id") String consentId);

    @GET("api/channel/micro/v3s/search/categories")
    Single<CategoryDtoListWrapper> getCategories();

    /**
     * Posts the registration DTO and decodes a ZaldeLiaDtoWrapper reply.
     */
    @POST("api/v1/authenticator/register")
    Single<ZaldeLiaDtoWrapper> getSeed(@Body RegisterZaldeLiaDto request);

    /**
     * Same signature and reply type as getAccountRules; only the GraphQL query in the body tells
     * the two apart.
     */
    @POST("/api/notification/rules/v1/graphql")
    Single<AccountRulesContainerDto> getAccountCategoryRules(@Body GraphQLQueryDto request);

    /**
     * Each update method here decodes a container specific to one rule kind, though all share the
     * URL.
     */
    @POST("/api/notification/rules/v1/graphql")
    Single<UpdateAccountCategoryRuleContainerDto> updateAccountCategoryRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    Single<UpdateAccountDynamicRuleContainerDto> updateAccountDynamicRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    Single<UpdateAccountMediumRuleContainerDto> updateAccountMediumRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    Single<UpdateAccountRuleContainerDto> updateAccountRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    Single<UpdateGeneralCategoryRuleContainerDto> updateGeneralCategoryRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    Single<UpdateGeneralDynamicRuleContainerDto> updateGeneralDynamicRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    Single<UpdateGeneralMediumRuleContainerDto> updateGeneralMediumRule(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    Single<GeneralRuleContainerDto> getGeneralRules(@Body GraphQLQueryDto request);

    @POST("/api/notification/rules/v1/graphql")
    Single<UpdateAllAccountDynamicRuleContainerDto> updateAllAccountDynamicRule(@Body GraphQLQueryDto request);

    /**
     * A second GraphQL URL, for account data; the term-deposit maturity read and update go through
     * it.
     */
    @POST("/api/omni/account/graphql")
    Single<CashTermDepositMaturityInstructionWrapperDto> getTDMaturityInstructions(@Body GraphQLQueryDto request);

    /**
     * Adds the business-channel header to the GraphQL update, dropped when null.
     */
    @POST("/api/omni/account/graphql")
    Single<UpdateCashTermDepositMaturityInstructionOutputWrapperDto> updateCashTermDepositMaturityInstruction(@Header("mgl-business-channel") String businessChannel, @Body GraphQLQueryDto request);

    /**
     * The trailing slash is part of the path, so the request ends in browser/.
     */
    @GET("api/v1/browser/")
    Single<RegisteredBrowserListDtoWrapper> getRegisteredBrowsers();

    /**
     * The fingerprint is percent-encoded as one path segment, and this is the only DELETE in the
     * interface.
     */
    @DELETE("api/v1/browser/{fingerprint}")
    Completable revokeTrustedBrowser(@Path("fingerprint") String fingerprint);

    /**
     * Revoking all trusted browsers is a POST with a request DTO, unlike the per-browser DELETE.
     */
    @POST("api/v1/browser/untrust")
    Completable revokeAllTrustedBrowsers(@Body RevokeAllTrustedBrowsersRequestDto request);

    /**
     * PATCH sends only the nickname change.
     */
    @PATCH("api/v1/browser/nickname")
    Completable updateBrowserNickname(@Body UpdateBrowserNicknameRequestDto request);

    /**
     * The older card-credentials path with the same request DTO and reply type as
     * getCardInAppCredentialsNewApi.
     */
    @POST("api/card-accounts/v1/accounts/card-credentials")
    Single<CardCredentialsDtoWrapper> getCardInAppCredentials(@Header("mgl-mbcs-id") String docuTapMobileCookie, @Body CardCredentialsRequestDto request);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaClientIdentityVerificationWrapperDto> getMfaClientIdentityVerificationDetails(@Path("activityId") String activityId);

    /**
     * This confirm sends only the device-info header; it has no session-header parameter.
     */
    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaClientIdentityVerificationWrapperDto> confirmMfaClientIdentityVerification(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo);

    /**
     * The v1 pending list takes no filters; getPendingActionsV2 accepts status and channel lists.
     */
    @GET("api/v1/mfa-activity/pending")
    Single<MfaPendingActionsWrapperDto> getPendingActions();

    /**
     * View-card-credentials details and confirmation decode different wrapper types.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaViewCardCredentialsActivityDetailsWrapperDto> getMfaCardInAppCredentialsDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaViewCardCredentialsConfirmWrapperDto> confirmMfaViewCardCredentials(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Vrr, 3ds and PayTo authorisations each reuse one wrapper for details and confirm.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaVrrSubmitActivityDetailsWrapperDto> getMfaVrrSubmitDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaVrrSubmitActivityDetailsWrapperDto> confirmMfaVrrSubmitAuthorise(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> getMfa3dsPaymentVerificationDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<Mfa3dsPaymentVerificationActivityDetailsWrapperDto> confirmMfa3dsPaymentVerificationAuthorise(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaPayToAuthoriseActivityDetailsWrapperDto> getMfaPaymentMandateAuthoriseDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaPayToAuthoriseActivityDetailsWrapperDto> confirmMfaPaymentMandateAuthorise(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * PayTo also has a decline that decodes the same wrapper as its details.
     */
    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaPayToAuthoriseActivityDetailsWrapperDto> declineMfaPaymentMandateAuthorise(@Path("activityId") String activityId, @Body MfaDecliningDto declineDto);

    /**
     * A details-only GET for the CDR login activity on the shared activity path.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaCdrLoginActivityDetailsWrapperDto> getMfaCdrLogin(@Path("activityId") String activityId);

    /**
     * E-gift card details and confirmation use separate details and confirmed types.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaEgiftCardActivityDetailsWrapperDto> getMfaEgiftCardDetails(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaEgiftCardActivityConfirmedWrapperDto> confirmMfaEgiftCard(@Path("activityId") String activityId, @Body MfaConfirmationDto egiftCardDto, @Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * The Cma joint approval pair reuses one wrapper for details and confirm.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaCmaJointApprovalActivityDetailsWrapperDto> getMfaCmaJointApproval(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaCmaJointApprovalActivityDetailsWrapperDto> confirmMfaCmaJointApproval(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Posts a trip DTO to the message-delivery path; submitAmlVerification uses the same path with
     * type=aml fixed in the URL.
     */
    @POST("api/channel/message-delivery/v1/message")
    Completable createTrip(@Body TripDto trip);

    /**
     * Deregister-device details and confirm decode one wrapper type.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaDeregisterDeviceActivityDetailsWrapperDto> getMfaDeregisterDevice(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaDeregisterDeviceActivityDetailsWrapperDto> confirmDeregisterDevice(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Biometric deregistration and browser registration read the shared activity path into their
     * own wrappers.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<BiometricsDeregistrationDetailsWrapperDto> getMfaDravoTroDeregistrationDetails(@Path("activityId") String identifier);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBrowserRegisterActivityDetailsWrapperDto> getMfaBrowserRegisterDetails(@Path("activityId") String identifier);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBrowserRegisterActivityDetailsWrapperDto> confirmMfaBrowserRegister(@Path("activityId") String identifier, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Security preference update details and confirm share a wrapper type.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> getMfaSecurityPreferenceUpdate(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaSecurityPreferenceUpdateActivityDetailsWrapperDto> confirmMfaSecurityPreferenceUpdate(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * The Bb bulk approval trio of details, confirm and decline decodes one wrapper type.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbBulkApprovalWrapper> getMfaBbBulkApproval(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbBulkApprovalWrapper> confirmMfaBbBulkApproval(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaBbBulkApprovalWrapper> declineMfaBbBulkApproval(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    /**
     * Confirms a PayID creation activity and decodes an Npp confirmed wrapper.
     */
    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaNppActivityConfirmedWrapperDto> confirmNppCreation(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * Add-payee and edit-payee send identical requests and decode the same wrapper; only the
     * method name differs.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbPayeeUpdateWrapper> getMfaAddPayee(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbPayeeUpdateWrapper> confirmMfaAddPayee(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbPayeeUpdateWrapper> getMfaEditPayee(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbPayeeUpdateWrapper> confirmMfEditPayee(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    /**
     * The Bb flows from here to the bank cheque trio each use details, confirm and decline, all
     * decoding the flow's own wrapper type.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbCloseAccountWrapper> getMfaBbCloseAccount(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbCloseAccountWrapper> confirmMfaBbCloseAccount(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaBbCloseAccountWrapper> declineMfaBbCloseAccount(@Path("activityId") String activityId, @Body MfaDecliningDto decliningDto);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbOpenAccountWrapper> getMfaBbOpenAccount(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbOpenAccountWrapper> confirmMfaBbOpenAccount(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaBbOpenAccountWrapper> declineMfaBbOpenAccount(@Path("activityId") String activityId, @Body MfaDecliningDto decliningDto);

    /**
     * Single, Dtt, Itt, file and group payments follow the same three-call Bb pattern.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbSinglePaymentWrapper> getMfaBbSinglePayment(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbSinglePaymentWrapper> confirmMfaBbSinglePayment(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaBbSinglePaymentWrapper> declineMfaBbSinglePayment(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbDttPaymentWrapper> getMfaBbDttPayment(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbDttPaymentWrapper> confirmMfaBbDttPayment(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaBbDttPaymentWrapper> declineMfaBbDttPayment(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbIttPaymentWrapper> getMfaBbIttPayment(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbIttPaymentWrapper> confirmMfaBbIttPayment(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaBbIttPaymentWrapper> declineMfaBbIttPayment(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbFilePaymentWrapper> getMfaBbFilePayment(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbFilePaymentWrapper> confirmMfaBbFilePayment(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaBbFilePaymentWrapper> declineMfaBbFilePayment(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbGroupPaymentWrapper> getMfaBbGroupPayment(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbGroupPaymentWrapper> confirmMfaBbGroupPayment(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaBbGroupPaymentWrapper> declineMfaBbGroupPayment(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    /**
     * Bulk BPay and bank cheque finish the Bb trios, with confirm carrying the device and session
     * headers.
     */
    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbBulkBPayWrapper> getMfaBbBulkBPay(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbBulkBPayWrapper> confirmMfaBbBulkBPay(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaBbBulkBPayWrapper> declineMfaBbBulkBPay(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    @GET("api/v1/mfa-activity/{activityId}")
    Single<MfaBbBankChequeWrapper> getMfaBbBankCheque(@Path("activityId") String activityId);

    @POST("api/v1/mfa-activity/{activityId}/confirm")
    Single<MfaBbBankChequeWrapper> confirmMfaBbBankCheque(@Path("activityId") String activityId, @Body MfaConfirmationDto sameDeviceMacAddress, @Header("ch-device-info") String deviceInfo, @Header("mgl-mbcs-id") String mbcsId);

    @POST("api/v1/mfa-activity/{activityId}/decline")
    Single<MfaBbBankChequeWrapper> declineMfaBbBankCheque(@Path("activityId") String activityId, @Body MfaDecliningDto sameDeviceMacAddress);

    /**
     * The leading slash resolves from the host root. The file id fills the path, and page_size and
     * page_token are omitted when null.
     */
    @GET("/api/channel/bb/authenticator/file-payments/v1/file-payments/{file_id}")
    Single<MfaBbPaymentFilesWrapper> getBbPaymentFile(@Path("file_id") String payeeId, @Query("page_size") Integer offset, @Query("page_token") String fileId);

    /**
     * Logout is a GET typed as Completable; the version segment fills the path, so a null version
     * throws.
     */
    @GET("mobile/int/api/channel/{version}/oauth20/logout")
    Completable logoutUser(@Path("version") String version);

    /**
     * The literal type=aml is always in the query, so this reaches the trip path with a fixed
     * message type.
     */
    @POST("api/channel/message-delivery/v1/message?type=aml")
    Completable submitAmlVerification(@Body AmlVerificationDto verificationDto);

    /**
     * PATCH sends only the KYC attributes being changed.
     */
    @PATCH("api/user-profile/v1/attributes")
    Completable updateKYCAttributes(@Body KycAttributesDto kycAttributes);

    /**
     * The key query is dropped when null; the setter below posts an update DTO to the same path.
     */
    @GET("api/v1/security/preference")
    Single<SecurityPreferenceDtoWrapper> getSecurityPreference(@Query("key") String key);

    @POST("api/v1/security/preference")
    Single<SecurityPreferenceUpdateDtoWrapper> setSecurityPreference(@Body SecurityPreferenceUpdateDto securityPreferenceUpdateDto);

    /**
     * The leading slash resolves from the host root; the tax update posts to a v2 path while
     * getTaxDetails reads from v1.
     */
    @POST("/api/account-management/v2/update-tfn")
    Single<UpdateTaxDetailsResponseDto> updateTaxDetails(@Body UpdateTaxDetailsRequestDto request);

    /**
     * Phone, address and email updates all PATCH one path with the device and session headers. The
     * body type decides which profile field changes, and each reply is decoded as
     * MfaChallengeRequiredWrapperDto.
     */
    @PATCH("api/channel/user/v4/user-profile")
    Single<MfaChallengeRequiredWrapperDto> updateUserPhoneNumber(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String nameValuePairs, @Body UpdatePhoneNumberDto phoneNumber);

    @PATCH("api/channel/user/v4/user-profile")
    Single<MfaChallengeRequiredWrapperDto> updateUserAddress(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String nameValuePairs, @Body UpdateAddressesDto addresses);

    @PATCH("api/channel/user/v4/user-profile")
    Single<MfaChallengeRequiredWrapperDto> updateUserEmail(@Header("ch-device-info") String healthId, @Header("mgl-mbcs-id") String nameValuePairs, @Body UpdateEmailDto email);

}
