/*
 * Builds the same-device MFA presenter for a single action, keyed by the action name held in msg.
 * createErrorHandler turns its arguments into an ErrorMessageMapper, and createPresenter needs
 * such a mapper among its parameters, so a caller makes the mapper first and passes it in.
 * createPresenter matches msg against fixed action names, creates that action's components, and
 * hands them with the shared services to one SameDeviceMfaPresenterImpl through a local helper.
 * The constructor's mac, activityId, msg and context feed every presenter it builds.
 */
package app.mfa.inject

import analytics2.AnalyticsTracker
import android.content.Context
import app.account2.AccountRepository
import app.auth3.AuthService
import app.cards.CardDetailsSource
import app.dravotro.deregistration.BiometricsDeregistrationPresenter
import app.dravotro.deregistration.SameDeviceMfaPresenterImpl
import app.environment.AppEnvironment
import app.environment.AuthSessionManager
import app.featureflags.FeatureFlag
import app.featureflags.toMfaFeatureFlag
import app.marketplace.CatalogueSource
import app.mfa.items.ActivateCardItemBuilder
import app.mfa.items.AmendAnnualPensionItemBuilder
import app.mfa.items.AoEsiItemMapper
import app.mfa.items.AoPensionItemMapper
import app.mfa.items.BankChequeDetailsBuilder
import app.mfa.items.BbBulkApprovalMapper
import app.mfa.items.BbCloseAccountActivityMapper
import app.mfa.items.BbFilePaymentItemBuilder
import app.mfa.items.BbIttPaymentItemBuilder
import app.mfa.items.BbOpenAccountMapper
import app.mfa.items.BbPayeeDetailsMapper
import app.mfa.items.BiometricsDeregistrationItems
import app.mfa.items.BpayPaymentItemBuilder
import app.mfa.items.BrowserRegisterItemBuilder
import app.mfa.items.BulkBpayItemMapper
import app.mfa.items.CardActivateItemMapper
import app.mfa.items.CardCredentialsMapper
import app.mfa.items.CdrLoginDetailsItemMapper
import app.mfa.items.ChangePasswordItemMapper
import app.mfa.items.ClientIdentityVerificationMapper
import app.mfa.items.CloseAccountItemMapper
import app.mfa.items.CmaJointApprovalItemBuilder
import app.mfa.items.ContactDetailsItemMapper
import app.mfa.items.DeviceDeactivationItemsBuilder
import app.mfa.items.EsiMfaItemBuilder
import app.mfa.items.GroupPaymentItemMapper
import app.mfa.items.IncomeRedirectionItemMapper
import app.mfa.items.KronosItemBuilder
import app.mfa.items.MfaAoAipItems
import app.mfa.items.MfaCardSetPinItems
import app.mfa.items.MfaVerifyDeviceItemMapper
import app.mfa.items.OffsetAccountOpeningItemMapper
import app.mfa.items.OpeningAccountItemBuilder
import app.mfa.items.OpeningAccountSubmittingItemMapper
import app.mfa.items.PartialWithdrawalItemMapper2
import app.mfa.items.PaymentItemMapper
import app.mfa.items.PaymentItemsBuilder
import app.mfa.items.PaymentMandateItemMapper
import app.mfa.items.PaymentTimelineItems
import app.mfa.items.PensionPartialRolloverItems
import app.mfa.items.PurchaseRequestItemMapper
import app.mfa.items.RecoverPasswordItemMapper
import app.mfa.items.ResourceLabelMapper
import app.mfa.items.SecurityPreferenceItemMapper
import app.mfa.items.SimpleAccountOpeningItemBuilder
import app.mfa.items.SuperRolloverDetailsBuilder
import app.mfa.items.SuperWithdrawalItemBuilder
import app.mfa.items.TermDepositAccountOpeningItemBuilder
import app.mfa.items.ThreeDsPaymentItemBuilder
import app.mfa.items.UnsupportedMfaItemMapper
import app.mfa.items.VerifyDeviceV3Mapper
import app.mfa.items.VrrSubmitItemMapper
import app.mfa.payment.AccountIncomeRedirectionMfaAction
import app.mfa.payment.AipMfaActivity
import app.mfa.payment.AmendAnnualPensionMfaActivity
import app.mfa.payment.BbCloseAccountMfaHandler
import app.mfa.payment.BbDttPaymentGateway
import app.mfa.payment.BbFilePaymentMfaFlow
import app.mfa.payment.BbGroupPaymentMfaStrategy
import app.mfa.payment.BbIttPaymentStore
import app.mfa.payment.BbPaymentCreateHandler
import app.mfa.payment.BbTdPartialWithdrawalMfa
import app.mfa.payment.BfsBulkBPayMfaHandler
import app.mfa.payment.BfsPayeeCreateMfaHandler
import app.mfa.payment.BfsPayeeUpdateMfaAction
import app.mfa.payment.BiometricsDeregistrationMfaFlow
import app.mfa.payment.BrowserRegistrationMfaHandler
import app.mfa.payment.BsaOpeningMfaHandler
import app.mfa.payment.BulkApprovalRepositoryImpl
import app.mfa.payment.CardActivationMfaAction
import app.mfa.payment.CardActivationMfaActivity
import app.mfa.payment.CardCredentialsMfaFlow
import app.mfa.payment.CardPinChangeMfaAction
import app.mfa.payment.CdrLoginMfaFlow
import app.mfa.payment.ChangePasswordMfaStrategy
import app.mfa.payment.ChangeTempPasswordMfaStrategy
import app.mfa.payment.ClientIdentityVerificationMfa
import app.mfa.payment.CloseAccountHandler
import app.mfa.payment.CloseOffsetAccountAction
import app.mfa.payment.CloseSavingsAccountHandler
import app.mfa.payment.CloseTransactionAccountHandler
import app.mfa.payment.CmaJointApprovalMfaHandler
import app.mfa.payment.ConnectivityFormMfaFlow
import app.mfa.payment.DeviceDeregisterMfaAction
import app.mfa.payment.DeviceVerificationMfa
import app.mfa.payment.DeviceVerificationV3Handler
import app.mfa.payment.EsiCredentialGenerationMfaFlow
import app.mfa.payment.ForgotPasswordMfaStrategy
import app.mfa.payment.GiftCardMfaActivity
import app.mfa.payment.Mfa3dsPaymentVerificationHandler
import app.mfa.payment.MfaActivity
import app.mfa.payment.MfaBbChequeRepository
import app.mfa.payment.MfaBbOpenAccountHandler
import app.mfa.payment.NtbAccountOpeningMfaFlow
import app.mfa.payment.OffsetAccountApprovalHandler
import app.mfa.payment.OffsetAccountOpeningHandler
import app.mfa.payment.PayToAuthenticateHandler
import app.mfa.payment.PaymentActivityHandler
import app.mfa.payment.PaymentMfa
import app.mfa.payment.PensionPaymentMfaStrategy
import app.mfa.payment.PensionRolloverMfaStrategy
import app.mfa.payment.SavingsAccountOpeningApprovalMfaHandler
import app.mfa.payment.SavingsAccountOpeningMfaHandler
import app.mfa.payment.SecurityPreferenceMfaAction
import app.mfa.payment.SuperRolloverMfa
import app.mfa.payment.SuperWithdrawalHandler
import app.mfa.payment.TermDepositMfaActivity
import app.mfa.payment.TxnAccountOpeningAction
import app.mfa.payment.UcdMfaStrategy
import app.mfa.payment.VariableRateReviewMfa
import app.mfa.repository.MfaApi
import app.mfa.text.AccountIncomeRedirectionMessages
import app.mfa.text.ActivateCardV2Messages
import app.mfa.text.AnnualPensionMessages
import app.mfa.text.AoAipMessages
import app.mfa.text.AoSuperRolloverText
import app.mfa.text.AoSuperWithdrawalText
import app.mfa.text.ApplicationSubmittingMessages
import app.mfa.text.BankChequeTexts
import app.mfa.text.BbCloseAccountText
import app.mfa.text.BbDttPaymentMessages
import app.mfa.text.BbFilePaymentMessages
import app.mfa.text.BbGroupPaymentMessages
import app.mfa.text.BbIttPaymentTexts
import app.mfa.text.BbOpenAccountTexts
import app.mfa.text.BbPayeeTextProvider
import app.mfa.text.BbPayeeTexts
import app.mfa.text.BbPaymentMessageProvider
import app.mfa.text.BbTdWithdrawalMfaText
import app.mfa.text.BiometricsDeregistrationText
import app.mfa.text.BrowserRegisterMessages
import app.mfa.text.BulkApprovalTexts
import app.mfa.text.BulkBpayActivityText
import app.mfa.text.CardActivationMessages
import app.mfa.text.CardCredentialsMessages
import app.mfa.text.ChangePasswordMfaText
import app.mfa.text.ClientIdentityVerificationText
import app.mfa.text.CloseAccountTexts
import app.mfa.text.CloseOffsetAccountTexts
import app.mfa.text.CloseSavingsAccountText
import app.mfa.text.CloseTransactionAccountText
import app.mfa.text.CmaJointApprovalText
import app.mfa.text.DeactivateDevicesMessages
import app.mfa.text.DefaultMfaTexts
import app.mfa.text.EsiMessageProvider
import app.mfa.text.EsiMessages
import app.mfa.text.FixedTitleMfaText
import app.mfa.text.GiftCardMfaText
import app.mfa.text.MfaAoPensionPartialRolloverTexts
import app.mfa.text.MfaAoPensionTexts
import app.mfa.text.MfaCardSetPinTexts
import app.mfa.text.MfaCdrLoginTexts
import app.mfa.text.MfaMessages
import app.mfa.text.MfaTermDepositTexts
import app.mfa.text.OffsetAccountOpeningTexts
import app.mfa.text.OpeningAccountSubmittingTexts
import app.mfa.text.OpeningAccountTextProvider
import app.mfa.text.PaymentMandateTextProvider
import app.mfa.text.PaymentMessages
import app.mfa.text.PaymentVerificationDetailMfaText
import app.mfa.text.PaymentVerificationMfaText
import app.mfa.text.RecoverPasswordMessageProvider
import app.mfa.text.ResourceMessage
import app.mfa.text.SecurityPreferenceMessages
import app.mfa.text.UcdTexts
import app.mfa.text.VerifyDeviceActivityTexts
import app.mfa.text.VerifyDeviceV3ActivityTexts
import app.mfa.text.VrrSubmitTexts
import app.mfa4.MfaNotificationListeners
import app.payment2.SettingsStore
import app.provider.Serializer
import app.service.errors.ErrorMessageMapper
import app.token.TokenProvider
import app.useraccount.UserAccountRepository
import au.com.valrevan.authenticator.AuthenticatorApplication
import au.com.valrevan.device.management.repository.DeviceManagementRepository
import au.com.valrevan.utils.ResourceProvider
import counter.CounterIncrementer
import device.DeviceId
import io.reactivex.Scheduler
import mfa.notification.ClientIdentityVerificationHandler
import mfa.notification.NonPaymentVerification3dsHandler
import mfa.notification.PaymentVerification3dsHandler
import mfa.notification.PprRolloverHandler
import mfa.notification.ThirdPartyDataSharingHandler
import properties.MfaNotificationListener
import properties.MfaStateListener
import time.TimeSource

/**
 * The same-device MFA screen's module: builds the presenter for one action ([msg]) of the login
 * [mac], picking the action's handler, item builder, texts and analytics listener as
 * MfaActionFactory does for a push (an unknown action gets the unsupported-action components). The
 * app's session and counter come from the app graph; [application] acknowledges a device
 * deregistration for [accountId].
 */
class ChallengeFactory(
    private val authSessionManager: AuthSessionManager,
    private val application: AuthenticatorApplication,
    private val counterIncrementer: CounterIncrementer,
    private val mac: String,
    private val accountId: String?,
    private val activityId: String,
    private val msg: String,
    private val context: Context
) {

    /**
     * Uses the context passed to this call rather than the one the class was built with, so the
     * mapper's resources can come from a different Context than the item builders' r in
     * createPresenter. Nothing is cached, and each call returns a new mapper.
     */
    fun createErrorHandler(context: Context, serializer: Serializer, environment: AppEnvironment, stringProvider: ResourceProvider): ErrorMessageMapper =
        ErrorMessageMapper(context, serializer, environment, stringProvider)

    /**
     * Most parameters pass straight through to the presenter, and some also reach the per-action
     * components. api goes to every handler, and analytics goes to several item builders and to
     * each listener. time goes to the date-aware builders, and resourceProvider to the PayTo and
     * card-transaction components. gson goes to the four BFS handlers that take it. accounts
     * serves the security-preference, browser-registration and identity-verification branches, and
     * deviceId reaches only the device-deregistration handler. featureFlagManager both reaches the
     * presenter and decides the biometrics-deregistration branch.
     */
    fun createPresenter(
        analytics: AnalyticsTracker,
        userModel: AuthService,
        uiScheduler: Scheduler,
        sessionManager: AuthSessionManager,
        errorHandler: ErrorMessageMapper,
        api: MfaApi,
        cardsRepository: CardDetailsSource,
        marketplaceRepository: CatalogueSource,
        accountsRepository: AccountRepository,
        accounts: UserAccountRepository,
        deviceManagementRepository: DeviceManagementRepository,
        deviceId: DeviceId,
        mfaAnalyticsProperties: MfaStateListener,
        notificationEventHandler: MfaNotificationListeners,
        time: TimeSource,
        rsaRepository: TokenProvider,
        featureFlagManager: SettingsStore,
        resourceProvider: ResourceProvider,
        gson: Serializer
    ): BiometricsDeregistrationPresenter {
        // Resources of the constructor's context, read once and given to most item builders, while
        // the text providers receive the context itself.
        val r = context.resources
        // Every branch ends here. All presenters therefore get the same shared services, the
        // constructor's mac, activityId and msg, and the feature-flag key of
        // MFA_CHALLENGE_SAME_DEVICE. The handler, item builder, texts and listener share the
        // single type T. userModel fills two of the presenter's slots, and both the sessionManager
        // parameter and the constructor's authSessionManager are passed. A branch that names no
        // listener gets MfaNotificationAnalytics over analytics. Five branches supply their own
        // listener: PENSION_PAYMENT, CONNECTIVITY_FORM_AUTHORISATION, both ONLINE_CARD_TRANSACTION
        // kinds and SF_CLIENT_IDENTITY_VERIFICATION.
        fun <T : Any> build(
            handler: MfaActivity<T>,
            items: PaymentTimelineItems<T>,
            texts: MfaMessages<T>,
            listener: MfaNotificationListener<T> = MfaNotificationListener.MfaNotificationAnalytics(analytics)
        ): BiometricsDeregistrationPresenter = SameDeviceMfaPresenterImpl(
            analytics, userModel, uiScheduler, sessionManager, authSessionManager, errorHandler, handler, api, items,
            cardsRepository, userModel, marketplaceRepository, accountsRepository, accounts, deviceManagementRepository,
            mfaAnalyticsProperties, counterIncrementer, notificationEventHandler, mac, activityId, msg, time,
            featureFlagManager, FeatureFlag.MFA_CHALLENGE_SAME_DEVICE.key, rsaRepository, texts, listener
        )
        // Matches msg exactly and case-sensitively, so "payment" falls to else rather than to
        // "PAYMENT". Where several names share a branch but must still be told apart, the handler
        // receives msg, and for PayTo the texts do too (AIP_EFT_CREATE versus AIP_BPAY_CREATE, for
        // example). BIOMETRICS_DEREGISTRATION gets its own components only while the flag check
        // returns true, and otherwise it builds the same trio as else. The account flags for
        // security preference and browser registration are read once, at build time. Identity
        // verification takes the first account with this mac and a non-blank seed, or null.
        return when (msg) {
            "ESI_CRED_GENERATION" -> build(EsiCredentialGenerationMfaFlow(api), AoEsiItemMapper(r), EsiMessages(context))
            "DEVICE_VERIFICATION_V3" -> build(DeviceVerificationV3Handler(api), VerifyDeviceV3Mapper(r), VerifyDeviceV3ActivityTexts(context))
            "CHANGE_PASSWORD" -> build(ChangePasswordMfaStrategy(api), ChangePasswordItemMapper(r), ChangePasswordMfaText(context))
            "PENSION_ROLLOVER" -> build(PensionRolloverMfaStrategy(api), PensionPartialRolloverItems(r, context), MfaAoPensionPartialRolloverTexts(context))
            "AIP_EFT_CREATE", "AIP_BPAY_CREATE" -> build(AipMfaActivity(api, msg), MfaAoAipItems(r), AoAipMessages(context))
            "OFFSET_ACCOUNT_OPENING_APPROVAL" -> build(OffsetAccountApprovalHandler(api), OpeningAccountSubmittingItemMapper(r, time), OpeningAccountSubmittingTexts(context))
            "BSA_OPENING" -> build(BsaOpeningMfaHandler(api), SimpleAccountOpeningItemBuilder(r, time), ApplicationSubmittingMessages(context))
            "BFS_PAYEE_CREATE" -> build(BfsPayeeCreateMfaHandler(api), BbPayeeDetailsMapper(r, analytics), BbPayeeTextProvider(context))
            "PENSION_PAYMENT" -> build(PensionPaymentMfaStrategy(api), AoPensionItemMapper(r, context), MfaAoPensionTexts(context), PprRolloverHandler(analytics))
            "BIOMETRICS_DEREGISTRATION" -> if (featureFlagManager.toMfaFeatureFlag().isDravoTroAndDeregistrationEnabled()) build(BiometricsDeregistrationMfaFlow(api), BiometricsDeregistrationItems(r), BiometricsDeregistrationText(context)) else build(PaymentMfa(api), UnsupportedMfaItemMapper(r), DefaultMfaTexts(context))
            "BFS_TERM_DEPOSIT_PARTIAL_WITHDRAWAL" -> build(BbTdPartialWithdrawalMfa(api, gson), PartialWithdrawalItemMapper2(r), BbTdWithdrawalMfaText(context))
            "BFS_GROUP_PAYMENT_CREATE" -> build(BbGroupPaymentMfaStrategy(api), GroupPaymentItemMapper(r, analytics, time), BbGroupPaymentMessages(context))
            "BFS_CHEQUE_PAYMENT_CREATE" -> build(MfaBbChequeRepository(api), BankChequeDetailsBuilder(r, analytics, time), BankChequeTexts(context))
            "BFS_PAYEE_UPDATE" -> build(BfsPayeeUpdateMfaAction(api), BbPayeeDetailsMapper(r, analytics), BbPayeeTexts(context))
            "OFFSET_ACCOUNT_OPENING" -> build(OffsetAccountOpeningHandler(api), OffsetAccountOpeningItemMapper(r, time), OffsetAccountOpeningTexts(context))
            "CMA_ACCOUNT_OPENING" -> build(CmaJointApprovalMfaHandler(api), CmaJointApprovalItemBuilder(r, time), CmaJointApprovalText(context))
            "CLOSE_TRANSACTION_ACCOUNT" -> build(CloseTransactionAccountHandler(api), CloseAccountItemMapper(r), CloseTransactionAccountText(context))
            "CLOSE_BSA_ACCOUNT" -> build(CloseAccountHandler(api), CloseAccountItemMapper(r), CloseAccountTexts(context))
            "CLOSE_OFFSET_ACCOUNT" -> build(CloseOffsetAccountAction(api), CloseAccountItemMapper(r), CloseOffsetAccountTexts(context))
            "BFS_BULK_BPAY_PAYMENT" -> build(BfsBulkBPayMfaHandler(api), BulkBpayItemMapper(r, analytics, time), BulkBpayActivityText(context))
            "CARD_PIN_CHANGE" -> build(CardPinChangeMfaAction(api), MfaCardSetPinItems(r), MfaCardSetPinTexts(context))
            "SAVINGS_ACCOUNT_OPENING_APPROVAL" -> build(SavingsAccountOpeningApprovalMfaHandler(api), ResourceLabelMapper(r, time), ResourceMessage(context, mac))
            "PAYTO_AUTHENTICATE", "PAYTO_AUTHENTICATE_AMEND" -> build(PayToAuthenticateHandler(api, msg), PaymentMandateItemMapper(context, r, resourceProvider, time), PaymentMandateTextProvider(context, msg, resourceProvider))
            "BFS_RTGS_PAYMENT_CREATE" -> build(BbDttPaymentGateway(api), PaymentItemsBuilder(r, analytics, time), BbDttPaymentMessages(context))
            "PAYMENT" -> build(PaymentActivityHandler(api), PaymentItemMapper(r, time), PaymentMessages(context))
            "CDR_LOGIN" -> build(CdrLoginMfaFlow(api), CdrLoginDetailsItemMapper(r), MfaCdrLoginTexts(context))
            "UCD" -> build(UcdMfaStrategy(api), ContactDetailsItemMapper(r), UcdTexts(context))
            "CARD_ACTIVATION_V2" -> build(CardActivationMfaActivity(api), ActivateCardItemBuilder(r), ActivateCardV2Messages(context))
            "TXN_ACCOUNT_OPENING" -> build(TxnAccountOpeningAction(api), OpeningAccountItemBuilder(r, time), OpeningAccountTextProvider(context))
            "BFS_PAYMENT_CREATE" -> build(BbPaymentCreateHandler(api), BpayPaymentItemBuilder(r, analytics, time), BbPaymentMessageProvider(context))
            "UPDATE_SECURITY_PREFERENCE" -> build(SecurityPreferenceMfaAction(api), SecurityPreferenceItemMapper(r, accounts.isAdviserOnly(mac), accounts.isWrapClientPortalOnly(mac), accounts.isWrapTpaOnly(mac)), SecurityPreferenceMessages(context))
            "BROWSER_REGISTRATION" -> build(BrowserRegistrationMfaHandler(api), BrowserRegisterItemBuilder(r), BrowserRegisterMessages(context, accounts.isAdviserOnly(mac), accounts.isWrapClientPortalOnly(mac), accounts.isWrapTpaOnly(mac), accounts.isPushRegistrationEnabled(mac)))
            "DEVICE_VERIFICATION" -> build(DeviceVerificationMfa(api), MfaVerifyDeviceItemMapper(r), VerifyDeviceActivityTexts(context))
            "BFS_FILE_PAYMENT_CREATE" -> build(BbFilePaymentMfaFlow(api), BbFilePaymentItemBuilder(r, analytics, time), BbFilePaymentMessages(context))
            "CLOSE_SAVINGS_ACCOUNT" -> build(CloseSavingsAccountHandler(api), CloseAccountItemMapper(r), CloseSavingsAccountText(context))
            "CARD_ACTIVATION" -> build(CardActivationMfaAction(api), CardActivateItemMapper(r), CardActivationMessages(context))
            "CARD_IN_APP_CREDENTIALS" -> build(CardCredentialsMfaFlow(api), CardCredentialsMapper(r), CardCredentialsMessages(context))
            "CONNECTIVITY_FORM_AUTHORISATION" -> build(ConnectivityFormMfaFlow(api), EsiMfaItemBuilder(r), EsiMessageProvider(context), ThirdPartyDataSharingHandler(analytics))
            "ACCOUNT_INCOME_REDIRECTION" -> build(AccountIncomeRedirectionMfaAction(api), IncomeRedirectionItemMapper(r), AccountIncomeRedirectionMessages(context))
            "VARIABLE_RATE_REVIEW" -> build(VariableRateReviewMfa(api), VrrSubmitItemMapper(r), VrrSubmitTexts(context))
            "BFS_CHEQUE_ACCOUNT_OPEN", "BFS_AT_CALL_ACCOUNT_OPEN", "BFS_TERM_DEPOSIT_ACCOUNT_OPEN" -> build(MfaBbOpenAccountHandler(api, gson), BbOpenAccountMapper(r), BbOpenAccountTexts(context))
            "SAVINGS_ACCOUNT_OPENING" -> build(SavingsAccountOpeningMfaHandler(api), ResourceLabelMapper(r, time), ResourceMessage(context, mac))
            "BFS_AT_CALL_ACCOUNT_CLOSE", "BFS_INVESTMENT_ACCOUNT_CLOSE", "BFS_CHEQUE_ACCOUNT_CLOSE", "BFS_TERM_DEPOSIT_ACCOUNT_CLOSE" -> build(BbCloseAccountMfaHandler(api, gson), BbCloseAccountActivityMapper(r), BbCloseAccountText(context))
            "BFS_BULK_APPROVAL_CREATE" -> build(BulkApprovalRepositoryImpl(api, gson), BbBulkApprovalMapper(r), BulkApprovalTexts(context))
            "AMEND_ANNUAL_PENSION_DETAILS" -> build(AmendAnnualPensionMfaActivity(api), AmendAnnualPensionItemBuilder(r), AnnualPensionMessages(context))
            "SUPER_WITHDRAWAL" -> build(SuperWithdrawalHandler(api), SuperWithdrawalItemBuilder(r, context), AoSuperWithdrawalText(context))
            "TD_ACCOUNT_OPENING" -> build(TermDepositMfaActivity(api), TermDepositAccountOpeningItemBuilder(r, time, mac), MfaTermDepositTexts(context, mac))
            "NTB_ACCOUNT_OPENING" -> build(NtbAccountOpeningMfaFlow(api), KronosItemBuilder(r, time), FixedTitleMfaText(context))
            "BFS_INTERNATIONAL_PAYMENT_CREATE" -> build(BbIttPaymentStore(api), BbIttPaymentItemBuilder(r, analytics, time), BbIttPaymentTexts(context))
            "CHANGE_TEMP_PASSWORD" -> build(ChangeTempPasswordMfaStrategy(api), ChangePasswordItemMapper(r), ChangePasswordMfaText(context))
            "SUPER_ROLLOVER" -> build(SuperRolloverMfa(api), SuperRolloverDetailsBuilder(r, context), AoSuperRolloverText(context))
            "GIFTCARD" -> build(GiftCardMfaActivity(api), PurchaseRequestItemMapper(r), GiftCardMfaText(context))
            "FORGOT_PASSWORD" -> build(ForgotPasswordMfaStrategy(api), RecoverPasswordItemMapper(r), RecoverPasswordMessageProvider(context))
            "ONLINE_CARD_TRANSACTION_PAYMENT" -> build(Mfa3dsPaymentVerificationHandler(api, msg), ThreeDsPaymentItemBuilder(resourceProvider), PaymentVerificationDetailMfaText(context, resourceProvider), PaymentVerification3dsHandler(analytics))
            "DEVICE_DEREGISTER" -> build(DeviceDeregisterMfaAction(api, application, accountId, deviceId.deviceId), DeviceDeactivationItemsBuilder(r), DeactivateDevicesMessages(context))
            "ONLINE_CARD_TRANSACTION_NON_PAYMENT" -> build(Mfa3dsPaymentVerificationHandler(api, msg), ThreeDsPaymentItemBuilder(resourceProvider), PaymentVerificationMfaText(context, resourceProvider), NonPaymentVerification3dsHandler(analytics))
            "SF_CLIENT_IDENTITY_VERIFICATION" -> build(ClientIdentityVerificationMfa(api), ClientIdentityVerificationMapper(accounts.accounts.find { !it.seed.isNullOrBlank() && it.mac == mac }), ClientIdentityVerificationText(context), ClientIdentityVerificationHandler(analytics))
            else -> build(PaymentMfa(api), UnsupportedMfaItemMapper(r), DefaultMfaTexts(context))
        }
    }
}
