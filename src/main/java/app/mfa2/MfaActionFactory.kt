/*
 * Turns one MFA notification into a ready presenter by reading its action string and choosing a
 * set of parts for that action: a handler, one or two item builders, a text provider, and
 * sometimes an extra item builder and an analytics listener. buildActionPresenter takes the
 * app-wide services from its caller, picks the parts for the matching action and passes everything
 * to the private buildPresenter. buildPresenter adds the factory's own notification, session
 * manager, counter and feature flag, then constructs an MfaPresenterImpl. The notification is a
 * constructor value, so one factory always serves the same action, and each call builds fresh
 * parts. Any action that is not listed gets a generic unsupported presentation.
 * createNotificationHandler is separate from this flow and only builds an error mapper.
 */
package app.mfa2

import android.content.Context
import app.mfa.items.AoEsiItemMapper
import app.mfa.items.AmendAnnualPensionItemBuilder
import app.mfa.items.ActivateCardItemBuilder
import app.mfa.items.BankChequeDetailsBuilder
import app.mfa.items.BankPaymentCloseItemMapper
import app.mfa.items.BasePaymentPresenter
import app.mfa.items.BbBulkApprovalMapper
import app.mfa.items.BbChequeItemMapper
import app.mfa.items.BbCloseAccountActivityMapper
import app.mfa.items.BbFilePaymentItemBuilder
import app.mfa.items.BbFilePaymentMapper
import app.mfa.items.BbIttPaymentItemBuilder
import app.mfa.items.BbOpenAccountItemMapper
import app.mfa.items.BbOpenAccountMapper
import app.mfa.items.BbPayeeDetailsMapper
import app.mfa.items.BbPayeeItemMapper
import app.mfa.items.BbPaymentItemsBuilder
import app.mfa.items.BbSinglePaymentItemMapper
import app.mfa.items.BiometricsDeregistrationItems
import app.mfa.items.BpayPaymentItemBuilder
import app.mfa.items.BulkApprovalItemMapper
import app.mfa.items.BulkBPayItemMapper
import app.mfa.items.BulkBpayItemMapper
import app.mfa.items.CardActivateItemMapper
import app.mfa.items.CardCredentialsMapper
import app.mfa.items.ChangePasswordItemMapper
import app.mfa.items.CloseAccountItemMapper
import app.mfa.items.CdrLoginDetailsItemMapper
import app.mfa.items.ClientIdentityVerificationMapper
import app.mfa.items.CmaJointApprovalItemBuilder
import app.mfa.items.CmaJointItemBuilder
import app.mfa.items.ContactDetailsItemMapper
import app.mfa.items.DttPaymentItemBuilder
import app.mfa.items.DeviceDeactivationItemsBuilder
import app.mfa.items.EsiMfaItemBuilder
import app.mfa.items.MfaAoAipItems
import app.mfa.items.MfaBbIttTimelineMapper
import app.mfa.items.MfaBbPaymentItems
import app.mfa.items.MfaCardSetPinItems
import app.mfa.items.MfaPresenterImpl
import app.mfa.items.MfaVerifyDeviceItemMapper
import app.mfa.items.OffsetAccountOpeningItemMapper
import app.mfa.items.OpeningAccountItemBuilder
import app.mfa.items.OpeningAccountSubmittingItemMapper
import app.mfa.items.PartialWithdrawalItemMapper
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
import app.mfa.items.AoPensionItemMapper
import app.mfa.items.TermDepositAccountOpeningItemBuilder
import app.mfa.items.ThreeDsPaymentItemBuilder
import app.mfa.items.UnsupportedMfaItemMapper
import app.mfa.items.VerifyDeviceV3Mapper
import app.mfa.items.VrrSubmitItemMapper
import app.mfa.items.IncomeRedirectionItemMapper
import app.mfa.items.KronosItemBuilder
import app.mfa.items.GroupPaymentItemMapper
import app.mfa.items.BrowserRegisterItemBuilder
import app.mfa.payment.AccountIncomeRedirectionMfaAction
import app.mfa.payment.ActivityAcknowledger
import app.mfa.payment.AipMfaActivity
import app.mfa.payment.AmendAnnualPensionMfaActivity
import app.mfa.payment.BbCloseAccountMfaHandler
import app.mfa.payment.BbDttPaymentGateway
import app.mfa.payment.BbFilePaymentMfaFlow
import app.mfa.payment.BbGroupPaymentMfaStrategy
import app.mfa.payment.BbIttPaymentStore
import app.mfa.payment.BbPaymentCreateHandler
import app.mfa.payment.BbTdPartialWithdrawalMfa
import app.mfa.payment.BiometricsDeregistrationMfaFlow
import app.mfa.payment.BrowserRegistrationMfaHandler
import app.mfa.payment.BfsBulkBPayMfaHandler
import app.mfa.payment.BfsPayeeCreateMfaHandler
import app.mfa.payment.BfsPayeeUpdateMfaAction
import app.mfa.payment.BsaOpeningMfaHandler
import app.mfa.payment.BulkApprovalRepositoryImpl
import app.mfa.payment.CardActivationMfaAction
import app.mfa.payment.CardActivationMfaActivity
import app.mfa.payment.CardCredentialsMfaFlow
import app.mfa.payment.CardPinChangeMfaAction
import app.mfa.payment.ChangePasswordMfaStrategy
import app.mfa.payment.ChangeTempPasswordMfaStrategy
import app.mfa.payment.CdrLoginMfaFlow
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
import app.mfa.text.AccountIncomeRedirectionMessages
import app.mfa.text.AoAipMessages
import app.mfa.text.AoSuperRolloverText
import app.mfa.text.AoSuperWithdrawalText
import app.mfa.text.ActivateCardV2Messages
import app.mfa.text.AnnualPensionMessages
import app.mfa.text.ApplicationSubmittingMessages
import app.mfa.text.BankChequeTexts
import app.mfa.text.BbCloseAccountText
import app.mfa.text.BbDttPaymentMessages
import app.mfa.text.BbFilePaymentMessages
import app.mfa.text.BbGroupPaymentMessages
import app.mfa.text.BbIttPaymentTexts
import app.mfa.text.BbOpenAccountTexts
import app.mfa.text.BbPayeeTexts
import app.mfa.text.BbPayeeTextProvider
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
import app.mfa.text.DefaultMfaTexts
import app.mfa.text.DeactivateDevicesMessages
import app.mfa.text.EsiMessageProvider
import app.mfa.text.EsiMessages
import app.mfa.text.FixedTitleMfaText
import app.mfa.text.GiftCardMfaText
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
import app.mfa.text.BbPaymentMessageProvider
import app.mfa.text.MfaAoPensionPartialRolloverTexts
import au.com.valrevan.device.management.repository.DeviceManagementRepository
import au.com.valrevan.repository.mfa.model.IdentifyMfaNotification
import au.com.valrevan.utils.ResourceProvider
import com.valrevan.service.api.mfa.MfaFeatureFlag
import io.reactivex.Scheduler
import analytics2.AnalyticsTracker
import app.account2.AccountRepository
import app.cards.CardDetailsSource
import app.environment.AppEnvironment
import app.marketplace.CatalogueSource
import app.mfa.repository.MfaApi
import app.mfa.repository.TutorialPopUpRepository
import app.mfa4.MfaNotificationListeners
import app.provider.Serializer
import app.auth3.AuthService
import app.service.errors.ErrorMessageMapper
import app.token.TokenProvider
import app.useraccount.UserAccountRepository
import counter.CounterIncrementer
import mfa.notification.ClientIdentityVerificationHandler
import mfa.notification.NonPaymentVerification3dsHandler
import mfa.notification.PaymentVerification3dsHandler
import mfa.notification.PprRolloverHandler
import mfa.notification.ThirdPartyDataSharingHandler
import properties.MfaNotificationListener
import properties.MfaStateListener
import support.SupportNumberProvider
import time.TimeSource
import device.DeviceId
import app.environment.AuthSessionManager

/**
 * Holds the per-notification state that every presenter it builds shares. notification picks the
 * branch and is also handed to the presenter. sessionManager goes in as a second session manager
 * beside the caller's own. userCounterRepository is passed straight through. mfaFeatureFlag both
 * chooses the biometrics path and goes to the presenter. context supplies the Resources and every
 * text provider. userManagement and userId are read only by the device deregistration branch. All
 * of these are vals, so repeated calls to buildActionPresenter rebuild the same kind of presenter
 * for the same action.
 */
class MfaActionFactory(
    private val notification: IdentifyMfaNotification,
    private val sessionManager: AuthSessionManager,
    private val userManagement: ActivityAcknowledger,
    private val userId: String,
    private val userCounterRepository: CounterIncrementer,
    private val context: Context,
    private val mfaFeatureFlag: MfaFeatureFlag
) {

    /**
     * Returns the presenter for notification.action by matching it against fixed strings in a
     * Kotlin when. The match is exact and case-sensitive, so "payment" in lower case falls to the
     * else branch and not to "PAYMENT". Every branch ends in a positional call to buildPresenter.
     * rsaRepository and kronosRepository are declared here in one order but must be passed as
     * kronosRepository, rsaRepository. userModel and authRepository are both AuthService, so
     * swapping them would still compile. The sessionManager parameter shadows the property, so
     * here it always means the caller's instance. deviceId is read by one branch only.
     */
    fun buildActionPresenter(
        analytics: AnalyticsTracker,
        userModel: AuthService,
        uiScheduler: Scheduler,
        sessionManager: AuthSessionManager,
        errorService: ErrorMessageMapper,
        mfaRepository: MfaApi,
        supportNumberRepository: SupportNumberProvider,
        cardDetailRepository: CardDetailsSource,
        authRepository: AuthService,
        preLoginCatalogueRepository: CatalogueSource,
        accountRepository: AccountRepository,
        userAccountRepository: UserAccountRepository,
        deviceManagementRepository: DeviceManagementRepository,
        deviceId: DeviceId,
        mfaAnalyticsProperties: MfaStateListener,
        rsaRepository: TokenProvider,
        kronosRepository: TimeSource,
        resourceProvider: ResourceProvider,
        mfaAnalyticsEventHandler: MfaNotificationListeners,
        authTutorialStatusRepository: TutorialPopUpRepository,
        gson: Serializer
    ): BasePaymentPresenter {
        // The Resources are fetched once per call and shared by every builder made in the chosen
        // branch. The two ThreeDsPaymentItemBuilder branches use resourceProvider instead.
        // BulkApprovalItemMapper and ClientIdentityVerificationMapper take no Resources at all.
        val r = context.resources
        // The when is used as an expression, so the presenter built by the matching branch is the
        // method's result. Each branch produces an MfaPresenterImpl with its own type argument,
        // and all of them are returned as BasePaymentPresenter. If a label were ever listed twice,
        // Kotlin would take the first matching branch and the later one would never run.
        return when (notification.action) {
            "ESI_CRED_GENERATION" -> {
                // Like almost every handler in this method, it receives only mfaRepository. The
                // exceptions are the branches that also pass gson, notification.action, or the
                // deregistration identifiers.
                val handler = EsiCredentialGenerationMfaFlow(mfaRepository)
                val primaryBuilder = AoEsiItemMapper(r)
                // Single-builder flows like this one pass a new
                // PaymentTimelineItems.DefaultTimelineItems as the secondary builder and leave
                // verifyThrowable and listener at their defaults. Everything specific to the
                // action therefore lives in the handler, AoEsiItemMapper and EsiMessages.
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), EsiMessages(context))
            }

            "DEVICE_VERIFICATION_V3" -> {
                // This label is separate from DEVICE_VERIFICATION further down, which uses
                // DeviceVerificationMfa, MfaVerifyDeviceItemMapper and VerifyDeviceActivityTexts.
                // The two versions share no objects, so a change to one does not reach the other.
                val handler = DeviceVerificationV3Handler(mfaRepository)
                val primaryBuilder = VerifyDeviceV3Mapper(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), VerifyDeviceV3ActivityTexts(context))
            }

            "CHANGE_PASSWORD" -> {
                // ChangePasswordItemMapper and ChangePasswordMfaText are also used by
                // CHANGE_TEMP_PASSWORD, and only the handler differs between the two. Editing
                // either shared class changes both screens.
                val handler = ChangePasswordMfaStrategy(mfaRepository)
                val primaryBuilder = ChangePasswordItemMapper(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), ChangePasswordMfaText(context))
            }
            "PENSION_ROLLOVER" -> {
                val handler = PensionRolloverMfaStrategy(mfaRepository)
                // PensionPartialRolloverItems needs the Context as well as the Resources.
                // AoPensionItemMapper, SuperWithdrawalItemBuilder, SuperRolloverDetailsBuilder and
                // PaymentMandateItemMapper also receive the Context.
                val primaryBuilder = PensionPartialRolloverItems(r, context)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(),
                    MfaAoPensionPartialRolloverTexts(context)
                )
            }
            "AIP_EFT_CREATE", "AIP_BPAY_CREATE" -> {
                // Two labels share this branch, and the builder and texts are identical for both.
                // Passing notification.action is therefore the only way the handler can see which
                // of the two matched.
                val handler = AipMfaActivity(mfaRepository, notification.action)
                val primaryBuilder = MfaAoAipItems(r)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(),
                    AoAipMessages(context)
                )
            }
            "OFFSET_ACCOUNT_OPENING_APPROVAL" -> {
                val handler = OffsetAccountApprovalHandler(mfaRepository)
                // OpeningAccountSubmittingItemMapper receives kronosRepository, the TimeSource.
                // Many builders from here on take it alongside the Resources, and the same
                // instance is also passed through to the presenter.
                val primaryBuilder = OpeningAccountSubmittingItemMapper(r, kronosRepository)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), OpeningAccountSubmittingTexts(context))
            }
            "BSA_OPENING" -> {
                // This branch pairs SimpleAccountOpeningItemBuilder with
                // ApplicationSubmittingMessages. It has no parts in common with CLOSE_BSA_ACCOUNT,
                // which uses CloseAccountHandler and CloseAccountTexts.
                val handler = BsaOpeningMfaHandler(mfaRepository)
                val primaryBuilder = SimpleAccountOpeningItemBuilder(r, kronosRepository)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), ApplicationSubmittingMessages(context))
            }
            "BFS_PAYEE_CREATE" -> {
                // Payee creation and BFS_PAYEE_UPDATE build the same pair of builders, each given
                // analytics: BbPayeeDetailsMapper as primary and BbPayeeItemMapper as secondary.
                // The two branches differ only in handler and text provider, BbPayeeTextProvider
                // here and BbPayeeTexts there.
                val handler = BfsPayeeCreateMfaHandler(mfaRepository)
                val primaryBuilder = BbPayeeDetailsMapper(r, analytics)
                // This is a second real builder, yet unlike most two-builder branches the call
                // stops at the text provider. verifyThrowable therefore stays at its
                // DefaultTimelineItems default.
                val secondaryBuilder = BbPayeeItemMapper(r, analytics)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder,
                    BbPayeeTextProvider(context)
                )
            }
            "PENSION_PAYMENT" -> {
                val handler = PensionPaymentMfaStrategy(mfaRepository)
                val primaryBuilder = AoPensionItemMapper(r, context)
                // The listener argument is named because verifyThrowable comes before it in
                // buildPresenter and is left at its default. PprRolloverHandler replaces the
                // default MfaNotificationAnalytics listener for this action.
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository,
                    mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), MfaAoPensionTexts(context), listener = PprRolloverHandler(analytics)
                )
            }
            "BIOMETRICS_DEREGISTRATION" -> {
                // The flag is read when the presenter is built, and the handler and builders
                // chosen here stay fixed for that presenter. With the flag off, this branch builds
                // the same objects as the else branch: PaymentMfa, UnsupportedMfaItemMapper and
                // DefaultMfaTexts. The action then shows as unsupported.
                if (mfaFeatureFlag.isDravoTroAndDeregistrationEnabled()) {
                    val handler = BiometricsDeregistrationMfaFlow(mfaRepository)
                    val primaryBuilder = BiometricsDeregistrationItems(r)
                    buildPresenter(
                        analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                        preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler,
                        authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), BiometricsDeregistrationText(context)
                    )
                } else {
                    // This is a copy of the else branch's parts. If the unsupported fallback is
                    // changed below, this copy has to change with it, or biometrics deregistration
                    // with the flag off will look different from other unknown actions.
                    val handler = PaymentMfa(mfaRepository)
                    val primaryBuilder = UnsupportedMfaItemMapper(r)
                    buildPresenter(
                        analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                        preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler,
                        authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), DefaultMfaTexts(context)
                    )
                }
            }
            "BFS_TERM_DEPOSIT_PARTIAL_WITHDRAWAL" -> {
                // BbTdPartialWithdrawalMfa is one of four handlers given the gson Serializer. The
                // others are MfaBbOpenAccountHandler, BbCloseAccountMfaHandler and
                // BulkApprovalRepositoryImpl.
                val handler = BbTdPartialWithdrawalMfa(mfaRepository, gson)
                val primaryBuilder = PartialWithdrawalItemMapper2(r)
                // The primary, PartialWithdrawalItemMapper2, is built from the Resources alone.
                // The secondary, PartialWithdrawalItemMapper, also takes the TimeSource. They are
                // distinct classes even though their names share a stem.
                val secondaryBuilder = PartialWithdrawalItemMapper(r, kronosRepository)
                // A fourth builder placed after the text provider fills verifyThrowable. Here it
                // is MfaBbPaymentItems with two arguments, the form used by most branches that
                // supply one.
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder,
                    BbTdWithdrawalMfaText(context), MfaBbPaymentItems(r, kronosRepository)
                )
            }
            "BFS_GROUP_PAYMENT_CREATE" -> {
                val handler = BbGroupPaymentMfaStrategy(mfaRepository)
                // Among the payment-creation branches (group, cheque, bulk BPAY, RTGS, single
                // payment, file and international), analytics goes to the primary builder only.
                // Each secondary gets the Resources and the TimeSource.
                val primaryBuilder = GroupPaymentItemMapper(r, analytics, kronosRepository)
                val secondaryBuilder = BbPaymentItemsBuilder(r, kronosRepository)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder, BbGroupPaymentMessages(context), MfaBbPaymentItems(r, kronosRepository))
            }
            "BFS_CHEQUE_PAYMENT_CREATE" -> {
                val handler = MfaBbChequeRepository(mfaRepository)
                // BankChequeDetailsBuilder takes analytics and the TimeSource. The secondary,
                // BbChequeItemMapper, takes only the TimeSource with the Resources.
                val primaryBuilder = BankChequeDetailsBuilder(r, analytics, kronosRepository)
                val secondaryBuilder = BbChequeItemMapper(r, kronosRepository)
                // MfaBbPaymentItems gets a third argument of true here, as it does in the RTGS and
                // international branches. Every other branch that supplies verifyThrowable passes
                // only the Resources and the TimeSource.
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                    preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder, BankChequeTexts(context), MfaBbPaymentItems(r, kronosRepository, true)
                )
            }
            "BFS_PAYEE_UPDATE" -> {
                // At the builder level, only this handler sets payee update apart from payee
                // create. The two payee builders are built again rather than shared between the
                // branches.
                val handler = BfsPayeeUpdateMfaAction(mfaRepository)
                val primaryBuilder = BbPayeeDetailsMapper(r, analytics)
                val secondaryBuilder = BbPayeeItemMapper(r, analytics)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder, BbPayeeTexts(context)
                )
            }
            "OFFSET_ACCOUNT_OPENING" -> {
                val handler = OffsetAccountOpeningHandler(mfaRepository)
                // This branch is separate from OFFSET_ACCOUNT_OPENING_APPROVAL above. This one
                // uses OffsetAccountOpeningHandler and OffsetAccountOpeningItemMapper, while the
                // approval uses OffsetAccountApprovalHandler with
                // OpeningAccountSubmittingItemMapper.
                val primaryBuilder = OffsetAccountOpeningItemMapper(r, kronosRepository)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                    preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler,
                    authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), OffsetAccountOpeningTexts(context)
                )
            }
            "CMA_ACCOUNT_OPENING" -> {
                val handler = CmaJointApprovalMfaHandler(mfaRepository)
                val primaryBuilder = CmaJointApprovalItemBuilder(r, kronosRepository)
                // The primary, CmaJointApprovalItemBuilder, takes the TimeSource, while the
                // secondary, CmaJointItemBuilder, takes only the Resources. No verifyThrowable
                // builder is passed, so the default is used.
                val secondaryBuilder = CmaJointItemBuilder(r)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                    preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler,
                    authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder, CmaJointApprovalText(context)
                )
            }
            "CLOSE_TRANSACTION_ACCOUNT" -> {
                val handler = CloseTransactionAccountHandler(mfaRepository)
                // CloseAccountItemMapper is shared by four close branches: transaction, BSA,
                // offset and savings accounts. They differ only in handler and text provider, so a
                // change to this mapper reaches all four.
                val primaryBuilder = CloseAccountItemMapper(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), CloseTransactionAccountText(context))
            }
            "CLOSE_BSA_ACCOUNT" -> {
                // CLOSE_BSA_ACCOUNT pairs the shared mapper with CloseAccountHandler and
                // CloseAccountTexts.
                val handler = CloseAccountHandler(mfaRepository)
                val primaryBuilder = CloseAccountItemMapper(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), CloseAccountTexts(context))
            }
            "CLOSE_OFFSET_ACCOUNT" -> {
                // Offset closing uses CloseOffsetAccountAction as its handler and
                // CloseOffsetAccountTexts for wording. Both are separate from the offset opening
                // branches.
                val handler = CloseOffsetAccountAction(mfaRepository)
                val primaryBuilder = CloseAccountItemMapper(r)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(),
                    CloseOffsetAccountTexts(context)
                )
            }
            "BFS_BULK_BPAY_PAYMENT" -> {
                val handler = BfsBulkBPayMfaHandler(mfaRepository)
                // BulkBpayItemMapper and BulkBPayItemMapper differ only in the case of one letter,
                // and Kotlin treats them as distinct classes. The primary takes analytics and the
                // TimeSource; the secondary takes the Resources and the TimeSource.
                val primaryBuilder = BulkBpayItemMapper(r, analytics, kronosRepository)
                val secondaryBuilder = BulkBPayItemMapper(r, kronosRepository)
                // A two-argument MfaBbPaymentItems fills verifyThrowable, and BulkBpayActivityText
                // is the text provider.
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder, BulkBpayActivityText(context), MfaBbPaymentItems(r, kronosRepository))
            }
            "CARD_PIN_CHANGE" -> {
                val handler = CardPinChangeMfaAction(mfaRepository)
                // MfaCardSetPinItems and MfaCardSetPinTexts form a matching pair that no other
                // branch uses.
                val primaryBuilder = MfaCardSetPinItems(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), MfaCardSetPinTexts(context))
            }
            "SAVINGS_ACCOUNT_OPENING_APPROVAL" -> {
                val handler = SavingsAccountOpeningApprovalMfaHandler(mfaRepository)
                val primaryBuilder = ResourceLabelMapper(r, kronosRepository)
                // ResourceLabelMapper and ResourceMessage are shared with SAVINGS_ACCOUNT_OPENING,
                // and the two branches differ only in handler. Here the text provider, not the
                // builder, is the part that receives the notification's macId.
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), ResourceMessage(context, notification.macId))
            }
            "PAYTO_AUTHENTICATE", "PAYTO_AUTHENTICATE_AMEND" -> {
                // Both PayTo labels share this branch. The handler and PaymentMandateTextProvider
                // each receive which label matched, but the item builder does not.
                val handler = PayToAuthenticateHandler(mfaRepository, notification.action)
                // PaymentMandateItemMapper is the one builder given the Context, the Resources,
                // the ResourceProvider and the TimeSource together.
                val primaryBuilder = PaymentMandateItemMapper(context, r, resourceProvider, kronosRepository)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository,
                    accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder,
                    PaymentTimelineItems.DefaultTimelineItems(), PaymentMandateTextProvider(context, notification.action, resourceProvider)
                )
            }
            "BFS_RTGS_PAYMENT_CREATE" -> {
                // The BFS_RTGS_PAYMENT_CREATE label is served by BbDttPaymentGateway, with
                // DttPaymentItemBuilder as secondary and BbDttPaymentMessages as texts. Searching
                // for the label's own wording will not find these classes.
                val handler = BbDttPaymentGateway(mfaRepository)
                val primaryBuilder = PaymentItemsBuilder(r, analytics, kronosRepository)
                val secondaryBuilder = DttPaymentItemBuilder(r, kronosRepository)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository,
                    deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder,
                    BbDttPaymentMessages(context), MfaBbPaymentItems(r, kronosRepository, true)
                )
            }
            "PAYMENT" -> {
                val handler = PaymentActivityHandler(mfaRepository)
                // The plain PAYMENT label has a single builder, PaymentItemMapper, which takes the
                // TimeSource. Its handler is PaymentActivityHandler, which is not the PaymentMfa
                // used by the else branch.
                val primaryBuilder = PaymentItemMapper(r, kronosRepository)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                    preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler,
                    authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), PaymentMessages(context)
                )
            }
            "CDR_LOGIN" -> {
                val handler = CdrLoginMfaFlow(mfaRepository)
                // CdrLoginDetailsItemMapper needs only the Resources, and MfaCdrLoginTexts
                // supplies the wording.
                val primaryBuilder = CdrLoginDetailsItemMapper(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), MfaCdrLoginTexts(context))
            }
            "UCD" -> {
                val handler = UcdMfaStrategy(mfaRepository)
                // ContactDetailsItemMapper is built from the Resources alone. UcdTexts supplies
                // the wording.
                val primaryBuilder = ContactDetailsItemMapper(r)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(),
                    UcdTexts(context)
                )
            }
            "CARD_ACTIVATION_V2" -> {
                // This branch is separate from CARD_ACTIVATION further down. The V2 label gets
                // CardActivationMfaActivity, ActivateCardItemBuilder and ActivateCardV2Messages,
                // and none of these is shared with the other label.
                val handler = CardActivationMfaActivity(mfaRepository)
                val primaryBuilder = ActivateCardItemBuilder(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), ActivateCardV2Messages(context))
            }
            "TXN_ACCOUNT_OPENING" -> {
                val handler = TxnAccountOpeningAction(mfaRepository)
                // OpeningAccountItemBuilder takes the TimeSource. OpeningAccountTextProvider
                // supplies the wording for transaction account opening.
                val primaryBuilder = OpeningAccountItemBuilder(r, kronosRepository)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository,
                    mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), OpeningAccountTextProvider(context)
                )
            }
            "BFS_PAYMENT_CREATE" -> {
                val handler = BbPaymentCreateHandler(mfaRepository)
                val primaryBuilder = BpayPaymentItemBuilder(r, analytics, kronosRepository)
                // The primary, BpayPaymentItemBuilder, takes analytics and the TimeSource, and the
                // secondary, BbSinglePaymentItemMapper, takes the TimeSource. A two-argument
                // MfaBbPaymentItems fills verifyThrowable.
                val secondaryBuilder = BbSinglePaymentItemMapper(r, kronosRepository)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder, BbPaymentMessageProvider(context), MfaBbPaymentItems(r, kronosRepository))
            }
            "UPDATE_SECURITY_PREFERENCE" -> {
                val handler = SecurityPreferenceMfaAction(mfaRepository)
                // Three account checks on notification.macId run here, once, when the presenter is
                // built. Their results go into SecurityPreferenceItemMapper, so the presenter
                // works with them as they were at that moment.
                val primaryBuilder = SecurityPreferenceItemMapper(
                    r,
                    userAccountRepository.isAdviserOnly(notification.macId),
                    userAccountRepository.isWrapClientPortalOnly(notification.macId),
                    userAccountRepository.isWrapTpaOnly(notification.macId)
                )
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), SecurityPreferenceMessages(context))
            }
            "BROWSER_REGISTRATION" -> {
                // BROWSER_REGISTRATION makes the same three checks as UPDATE_SECURITY_PREFERENCE,
                // plus isPushRegistrationEnabled. It hands all four results to the text provider
                // BrowserRegisterMessages instead of the item builder, which gets only the
                // Resources.
                val handler = BrowserRegistrationMfaHandler(mfaRepository)
                val primaryBuilder = BrowserRegisterItemBuilder(r)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository,
                    mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(),
                    BrowserRegisterMessages(
                        context,
                        userAccountRepository.isAdviserOnly(notification.macId),
                        userAccountRepository.isWrapClientPortalOnly(notification.macId),
                        userAccountRepository.isWrapTpaOnly(notification.macId),
                        userAccountRepository.isPushRegistrationEnabled(notification.macId)
                    )
                )
            }
            "DEVICE_VERIFICATION" -> {
                // This is the older device verification label. It uses DeviceVerificationMfa with
                // MfaVerifyDeviceItemMapper and shares nothing with DEVICE_VERIFICATION_V3.
                val handler = DeviceVerificationMfa(mfaRepository)
                val primaryBuilder = MfaVerifyDeviceItemMapper(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                        preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler,
                        authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), VerifyDeviceActivityTexts(context))
            }
            "BFS_FILE_PAYMENT_CREATE" -> {
                val handler = BbFilePaymentMfaFlow(mfaRepository)
                val primaryBuilder = BbFilePaymentItemBuilder(r, analytics, kronosRepository)
                // BbFilePaymentItemBuilder and BbFilePaymentMapper follow the same split as the
                // other payment-creation branches: analytics and the TimeSource go to the primary,
                // and the TimeSource goes to the secondary.
                val secondaryBuilder = BbFilePaymentMapper(r, kronosRepository)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository,
                        cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository,
                        mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler,
                        primaryBuilder, secondaryBuilder, BbFilePaymentMessages(context), MfaBbPaymentItems(r, kronosRepository))

            }
            "CLOSE_SAVINGS_ACCOUNT" -> {
                // This is the last of the four close flows built on CloseAccountItemMapper. The
                // BFS account close labels further down use a different set:
                // BbCloseAccountMfaHandler with two builders.
                val handler = CloseSavingsAccountHandler(mfaRepository)
                val primaryBuilder = CloseAccountItemMapper(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), CloseSavingsAccountText(context))
            }
            "CARD_ACTIVATION" -> {
                val handler = CardActivationMfaAction(mfaRepository)
                // CardActivateItemMapper and CardActivationMessages belong to this label only. The
                // V2 label above builds its own classes.
                val primaryBuilder = CardActivateItemMapper(r)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository,
                    mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), CardActivationMessages(context)
                )
            }
            "CARD_IN_APP_CREDENTIALS" -> {
                val handler = CardCredentialsMfaFlow(mfaRepository)
                // CardCredentialsMapper takes only the Resources. CardCredentialsMessages supplies
                // the wording.
                val primaryBuilder = CardCredentialsMapper(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), CardCredentialsMessages(context))
            }
            "CONNECTIVITY_FORM_AUTHORISATION" -> {
                val handler = ConnectivityFormMfaFlow(mfaRepository)
                // EsiMfaItemBuilder and EsiMessageProvider are different classes from the
                // AoEsiItemMapper and EsiMessages used by ESI_CRED_GENERATION. This branch's named
                // listener is ThirdPartyDataSharingHandler.
                val primaryBuilder = EsiMfaItemBuilder(r)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository,
                    mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), EsiMessageProvider(context), listener = ThirdPartyDataSharingHandler(analytics)
                )
            }
            "ACCOUNT_INCOME_REDIRECTION" -> {
                val handler = AccountIncomeRedirectionMfaAction(mfaRepository)
                // IncomeRedirectionItemMapper needs only the Resources, and
                // AccountIncomeRedirectionMessages supplies the wording.
                val primaryBuilder = IncomeRedirectionItemMapper(r)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder,
                    PaymentTimelineItems.DefaultTimelineItems(), AccountIncomeRedirectionMessages(context)
                )
            }
            "VARIABLE_RATE_REVIEW" -> {
                val handler = VariableRateReviewMfa(mfaRepository)
                // VrrSubmitItemMapper and VrrSubmitTexts are built from the Resources and the
                // Context respectively.
                val primaryBuilder = VrrSubmitItemMapper(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), VrrSubmitTexts(context))
            }
            "BFS_CHEQUE_ACCOUNT_OPEN", "BFS_AT_CALL_ACCOUNT_OPEN", "BFS_TERM_DEPOSIT_ACCOUNT_OPEN" -> {
                // Three open labels share this branch, and nothing built here receives
                // notification.action. Only the presenter, which gets the whole notification, can
                // tell these labels apart.
                val handler = MfaBbOpenAccountHandler(mfaRepository, gson)
                val primaryBuilder = BbOpenAccountMapper(r)
                val secondaryBuilder = BbOpenAccountItemMapper(r, kronosRepository)
                // BbOpenAccountMapper is the primary and BbOpenAccountItemMapper, which takes the
                // TimeSource, is the secondary. A two-argument MfaBbPaymentItems fills
                // verifyThrowable.
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder, BbOpenAccountTexts(context), MfaBbPaymentItems(r, kronosRepository))
            }
            "SAVINGS_ACCOUNT_OPENING" -> {
                val handler = SavingsAccountOpeningMfaHandler(mfaRepository)
                // This branch reuses the savings approval builder and text provider. Its only own
                // part is SavingsAccountOpeningMfaHandler.
                val primaryBuilder = ResourceLabelMapper(r, kronosRepository)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), ResourceMessage(context, notification.macId))
            }
            "BFS_AT_CALL_ACCOUNT_CLOSE", "BFS_INVESTMENT_ACCOUNT_CLOSE", "BFS_CHEQUE_ACCOUNT_CLOSE", "BFS_TERM_DEPOSIT_ACCOUNT_CLOSE" -> {
                // Four close labels share this branch, and as with the open labels, no part built
                // here is told which one matched. The handler takes gson alongside mfaRepository.
                val handler = BbCloseAccountMfaHandler(mfaRepository, gson)
                val primaryBuilder = BbCloseAccountActivityMapper(r)
                val secondaryBuilder = BankPaymentCloseItemMapper(r, kronosRepository)
                // BbCloseAccountActivityMapper is the primary, and BankPaymentCloseItemMapper,
                // with the TimeSource, is the secondary. BbCloseAccountText supplies the wording.
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder, BbCloseAccountText(context), MfaBbPaymentItems(r, kronosRepository))
            }
            "BFS_BULK_APPROVAL_CREATE" -> {
                val handler = BulkApprovalRepositoryImpl(mfaRepository, gson)
                val primaryBuilder = BbBulkApprovalMapper(r)
                // BulkApprovalItemMapper is the only builder in this factory created with no
                // arguments, so it receives neither the Resources nor the TimeSource.
                val secondaryBuilder = BulkApprovalItemMapper()
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                    preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler,
                    authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder, BulkApprovalTexts(context), MfaBbPaymentItems(r, kronosRepository))
            }
            "AMEND_ANNUAL_PENSION_DETAILS" -> {
                val handler = AmendAnnualPensionMfaActivity(mfaRepository)
                // AmendAnnualPensionItemBuilder takes only the Resources, and
                // AnnualPensionMessages supplies the wording.
                val primaryBuilder = AmendAnnualPensionItemBuilder(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), AnnualPensionMessages(context))
            }
            "SUPER_WITHDRAWAL" -> {
                val handler = SuperWithdrawalHandler(mfaRepository)
                // SuperWithdrawalItemBuilder receives the Context along with the Resources.
                val primaryBuilder = SuperWithdrawalItemBuilder(r, context)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(),
                    AoSuperWithdrawalText(context)
                )
            }
            "TD_ACCOUNT_OPENING" -> {
                val handler = TermDepositMfaActivity(mfaRepository)
                // macId goes to both TermDepositAccountOpeningItemBuilder and MfaTermDepositTexts.
                // The other branches that use macId either give it to one object or use it to
                // query or search the account repository.
                val primaryBuilder = TermDepositAccountOpeningItemBuilder(r, kronosRepository, notification.macId)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                    preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler,
                    authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), MfaTermDepositTexts(context, notification.macId)
                )
            }
            "NTB_ACCOUNT_OPENING" -> {
                val handler = NtbAccountOpeningMfaFlow(mfaRepository)
                // KronosItemBuilder takes the Resources and the TimeSource. FixedTitleMfaText
                // supplies the wording.
                val primaryBuilder = KronosItemBuilder(r, kronosRepository)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                    preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler,
                    authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), FixedTitleMfaText(context)
                )
            }
            "BFS_INTERNATIONAL_PAYMENT_CREATE" -> {
                val handler = BbIttPaymentStore(mfaRepository)
                val primaryBuilder = BbIttPaymentItemBuilder(r, analytics, kronosRepository)
                // This is the third branch that passes true to MfaBbPaymentItems, after cheque and
                // RTGS. The secondary, MfaBbIttTimelineMapper, takes the TimeSource.
                val secondaryBuilder = MfaBbIttTimelineMapper(r, kronosRepository)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                    preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository,
                    resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, secondaryBuilder, BbIttPaymentTexts(context),
                    MfaBbPaymentItems(r, kronosRepository, true))
            }
            "CHANGE_TEMP_PASSWORD" -> {
                // This branch differs from CHANGE_PASSWORD only in its handler,
                // ChangeTempPasswordMfaStrategy.
                val handler = ChangeTempPasswordMfaStrategy(mfaRepository)
                val primaryBuilder = ChangePasswordItemMapper(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository,
                    preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository,
                    resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), ChangePasswordMfaText(context))
            }
            "SUPER_ROLLOVER" -> {
                val handler = SuperRolloverMfa(mfaRepository)
                // SuperRolloverDetailsBuilder takes the Context along with the Resources.
                // AoSuperRolloverText supplies the wording.
                val primaryBuilder = SuperRolloverDetailsBuilder(r, context)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(),
                    AoSuperRolloverText(context)
                )
            }
            "GIFTCARD" -> {
                val handler = GiftCardMfaActivity(mfaRepository)
                // PurchaseRequestItemMapper and GiftCardMfaText are used only by this label.
                val primaryBuilder = PurchaseRequestItemMapper(r)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), GiftCardMfaText(context))
            }
            "FORGOT_PASSWORD" -> {
                val handler = ForgotPasswordMfaStrategy(mfaRepository)
                // RecoverPasswordItemMapper and RecoverPasswordMessageProvider serve this label
                // only. The handler is ForgotPasswordMfaStrategy.
                val primaryBuilder = RecoverPasswordItemMapper(r)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(),
                    RecoverPasswordMessageProvider(context)
                )
            }
            "ONLINE_CARD_TRANSACTION_PAYMENT" -> {
                // This label and ONLINE_CARD_TRANSACTION_NON_PAYMENT build the same handler class,
                // given notification.action, and the same ThreeDsPaymentItemBuilder from
                // resourceProvider. They differ in text provider, PaymentVerificationDetailMfaText
                // here and PaymentVerificationMfaText there. They also differ in listener,
                // PaymentVerification3dsHandler here and NonPaymentVerification3dsHandler there.
                val handler = Mfa3dsPaymentVerificationHandler(mfaRepository, notification.action)
                val primaryBuilder = ThreeDsPaymentItemBuilder(resourceProvider)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), PaymentVerificationDetailMfaText(context, resourceProvider), listener = PaymentVerification3dsHandler(analytics))
            }
            "DEVICE_DEREGISTER" -> {
                // This is the only branch that reads userManagement, userId and deviceId. It gives
                // all three to DeviceDeregisterMfaAction together with mfaRepository.
                val handler = DeviceDeregisterMfaAction(mfaRepository, userManagement, userId, deviceId.deviceId)
                val primaryBuilder = DeviceDeactivationItemsBuilder(r)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository,
                    mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), DeactivateDevicesMessages(context)
                )
            }
            "ONLINE_CARD_TRANSACTION_NON_PAYMENT" -> {
                // Folding this label into the payment branch above would lose its separate text
                // provider and listener. The handler still receives the action string, so it can
                // see which of the two labels matched.
                val handler = Mfa3dsPaymentVerificationHandler(mfaRepository, notification.action)
                val primaryBuilder = ThreeDsPaymentItemBuilder(resourceProvider)
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(),
                    PaymentVerificationMfaText(context, resourceProvider),
                    listener = NonPaymentVerification3dsHandler(analytics)
                )
            }
            "SF_CLIENT_IDENTITY_VERIFICATION" -> {
                // ClientIdentityVerificationMfa takes only mfaRepository. The account lookup below
                // feeds the builder, not the handler.
                val handler = ClientIdentityVerificationMfa(mfaRepository)
                // Only accounts with a seed are candidates; pick the one matching the notification's MAC ID.
                val nonNullSeedMacs = userAccountRepository.accounts.filter { it.seed.isNullOrBlank().not() }
                // find returns the first account, in repository order, whose mac equals the
                // notification's macId, or null if there is none, and
                // ClientIdentityVerificationMapper receives that result. Take accounts A (seed
                // null, mac M), B (seed " ", mac M) and C (seed "s1", mac M). The blank check
                // drops A and B, and C is passed.
                val primaryBuilder = ClientIdentityVerificationMapper(nonNullSeedMacs.find { it.mac == notification.macId })
                // ClientIdentityVerificationHandler, built with analytics, replaces the default
                // listener.
                buildPresenter(analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), ClientIdentityVerificationText(context), listener = ClientIdentityVerificationHandler(analytics))
            }
            else -> {
                // Any action string not matched above ends here, and so does
                // BIOMETRICS_DEREGISTRATION when its flag is off. A new action only gets its own
                // screen once a label for it is added above this branch.
                val handler = PaymentMfa(mfaRepository)
                val primaryBuilder = UnsupportedMfaItemMapper(r)
                buildPresenter(
                    analytics, userModel, uiScheduler, sessionManager, errorService, mfaRepository, supportNumberRepository, cardDetailRepository, authRepository, preLoginCatalogueRepository, accountRepository, userAccountRepository, deviceManagementRepository, mfaAnalyticsProperties, kronosRepository, rsaRepository, resourceProvider, mfaAnalyticsEventHandler, authTutorialStatusRepository, handler, primaryBuilder, PaymentTimelineItems.DefaultTimelineItems(), DefaultMfaTexts(context)
                )
            }
        }
    }

    /**
     * Builds a new ErrorMessageMapper from its four arguments on every call and reads none of the
     * factory's fields. Its context parameter shadows the property, so the Context passed in is
     * the one used. The result has the type that buildActionPresenter expects as errorService.
     */
    fun createNotificationHandler(
        context: Context,
        serializer: Serializer,
        appEnvironment: AppEnvironment,
        resourceProvider: ResourceProvider
    ): ErrorMessageMapper {
        return ErrorMessageMapper(context, serializer, appEnvironment, resourceProvider)
    }

    /**
     * Generic over T, so one method serves every branch. The signature declares the handler, both
     * item builders, the text provider, verifyThrowable and the listener all with T, which is why
     * each branch's parts must belong to one flow. verifyThrowable defaults to a new
     * DefaultTimelineItems. listener defaults to MfaNotificationListener.MfaNotificationAnalytics
     * built from the same analytics instance, so branches that need neither can leave both out.
     */
    private fun <T : Any> buildPresenter(
        analytics: AnalyticsTracker,
        userModel: AuthService,
        uiScheduler: Scheduler,
        sessionManager: AuthSessionManager,
        errorService: ErrorMessageMapper,
        mfaRepository: MfaApi,
        supportNumberRepository: SupportNumberProvider,
        cardDetailRepository: CardDetailsSource,
        authRepository: AuthService,
        preLoginCatalogueRepository: CatalogueSource,
        accountRepository: AccountRepository,
        userAccountRepository: UserAccountRepository,
        deviceManagementRepository: DeviceManagementRepository,
        mfaAnalyticsProperties: MfaStateListener,
        kronosRepository: TimeSource,
        rsaRepository: TokenProvider,
        resourceProvider: ResourceProvider,
        mfaAnalyticsEventHandler: MfaNotificationListeners,
        authTutorialStatusRepository: TutorialPopUpRepository,
        mfaHandler: MfaActivity<T>,
        primaryMfaData: PaymentTimelineItems<T>,
        secondaryMfaData: PaymentTimelineItems<T>,
        mfaAdapterTextProvider: MfaMessages<T>,
        verifyThrowable: PaymentTimelineItems<T> = PaymentTimelineItems.DefaultTimelineItems(),
        listener: MfaNotificationListener<T> = MfaNotificationListener.MfaNotificationAnalytics(analytics)
    ): MfaPresenterImpl<T> {
        // The arguments are positional, so this order must match MfaPresenterImpl's constructor,
        // and it differs from buildPresenter's own order. notification comes right after
        // mfaRepository, and verifyThrowable follows the two item builders. userCounterRepository
        // sits between mfaAnalyticsProperties and kronosRepository, and mfaFeatureFlag comes last.
        // Two session managers are passed: the parameter first, then this.sessionManager from the
        // constructor. The explicit this is what selects the property, because the parameter
        // shadows it.
        return MfaPresenterImpl(
            analytics,
            userModel,
            uiScheduler,
            sessionManager,
            this.sessionManager,
            errorService,
            mfaHandler,
            mfaRepository,
            notification,
            primaryMfaData,
            secondaryMfaData,
            verifyThrowable,
            supportNumberRepository,
            cardDetailRepository,
            authRepository,
            preLoginCatalogueRepository,
            accountRepository,
            userAccountRepository,
            deviceManagementRepository,
            mfaAnalyticsProperties,
            userCounterRepository,
            kronosRepository,
            rsaRepository,
            mfaAdapterTextProvider,
            resourceProvider,
            mfaAnalyticsEventHandler,
            authTutorialStatusRepository,
            listener,
            mfaFeatureFlag
        )
    }
}
