/*
 * Builds the presenters for one multi-factor challenge screen from configuration fixed at
 * construction. createChallenge matches the exact mfaAction string to an action handler and a text
 * provider, then hands both, with the shared services, to buildChallenge, which wraps them in one
 * MfaChallengePresenter. The other create methods build companion presenters for method choice,
 * code entry, focused view and details. Each presenter that takes a ChallengePreference stream
 * gets this instance's single preferenceSubject. They therefore all observe one stream: a value
 * put on it by any holder reaches the others, and a late subscriber starts from the latest value.
 */
package app.clocksync

import app.mfa.payment.BbCloseAccountMfaHandler
import app.mfa.payment.BbDttPaymentGateway
import app.mfa.payment.BbIttPaymentStore
import app.mfa.payment.BbPaymentCreateHandler
import app.mfa.payment.BbTdPartialWithdrawalMfa
import app.mfa.payment.BfsBulkBPayMfaHandler
import app.mfa.payment.BfsPayeeCreateMfaHandler
import app.mfa.payment.BfsPayeeUpdateMfaAction
import app.mfa.payment.BiometricsDeregistrationMfaFlow
import app.mfa.payment.BbFilePaymentMfaFlow
import app.mfa.payment.BbGroupPaymentMfaStrategy
import app.mfa.payment.BrowserRegistrationMfaHandler
import app.mfa.payment.BsaOpeningMfaHandler
import app.mfa.payment.BulkApprovalRepositoryImpl
import app.mfa.payment.CardActivationMfaAction
import app.mfa.payment.CardActivationMfaActivity
import app.mfa.payment.CardCredentialsMfaFlow
import app.mfa.payment.CardPinChangeMfaAction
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
import app.mfa.payment.MfaActivity
import app.mfa.payment.MfaBbChequeRepository
import app.mfa.payment.MfaBbOpenAccountHandler
import app.mfa.payment.NppMfa
import app.mfa.payment.NtbAccountOpeningMfaFlow
import app.mfa.payment.OffsetAccountApprovalHandler
import app.mfa.payment.OffsetAccountOpeningHandler
import app.mfa.payment.PayToAuthenticateHandler
import app.mfa.payment.PaymentActivityHandler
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
import app.mfa.payment.AccountIncomeRedirectionMfaAction
import app.mfa.payment.AipMfaActivity

import android.content.Context

import analytics2.AnalyticsTracker

import app.devicehealth.DeviceHealthProvider
import app.auth3.AuthService
import app.environment.AppEnvironment
import app.payment2.SettingsStore
import app.provider.Serializer
import app.service.errors.ErrorMessageMapper
import app.token.TokenProvider
import app.useraccount.UserAccountRepository
import app.mfa.repository.MfaApi

import au.com.valrevan.utils.ResourceProvider

import component.OptionalComponent

import app.mfa.text.ActivateCardV2Messages
import app.mfa.text.AccountIncomeRedirectionMessages
import app.mfa.text.AccountOpeningTexts
import app.mfa.text.ApplicationSubmittingMessages
import app.mfa.text.AoAipMessages
import app.mfa.text.AoSuperRolloverText
import app.mfa.text.AoSuperWithdrawalText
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
import app.mfa.text.BrowserRegisterMessages
import app.mfa.text.BiometricsDeregistrationText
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
import app.mfa.text.EsiMessageProvider
import app.mfa.text.EsiMessages
import app.mfa.text.FixedTitleMfaText
import app.mfa.text.GiftCardMfaText
import app.mfa.text.MfaAoPensionPartialRolloverTexts
import app.mfa.text.MfaAoPensionTexts
import app.mfa.text.MfaCardSetPinTexts
import app.mfa.text.MfaMessages
import app.mfa.text.MfaTermDepositTexts
import app.mfa.text.NppAccountMfaText
import app.mfa.text.OffsetAccountOpeningTexts
import app.mfa.text.OpeningAccountSubmittingTexts
import app.mfa.text.OpeningAccountTextProvider
import app.mfa.text.PaymentMandateTextProvider
import app.mfa.text.PaymentMessages
import app.mfa.text.RecoverPasswordMessageProvider
import app.mfa.text.ResourceMessage
import app.mfa.text.SecurityPreferenceMessages
import app.mfa.text.UcdTexts
import app.mfa.text.VerifyDeviceActivityTexts
import app.mfa.text.VerifyDeviceV3ActivityTexts
import app.mfa.text.VrrSubmitTexts

import com.valrevan.service.api.mfa.MfaFeatureFlag

import io.reactivex.Scheduler

import support.SupportNumberProvider

import app.mfa.items.ActionPresenter
import app.mfa.items.ActivityPresenter
import app.mfa.items.ChallengeEnterRollPresenter
import app.mfa.items.ChallengeMethodListPresenter
import app.mfa.items.ChallengePreference
import app.mfa.items.ChallengePresenter
import app.mfa.items.DetailsPresenter
import app.mfa.items.EnterSmsCodePresenter
import app.mfa.items.FocusedViewPresenter
import app.mfa.items.MfaChallengePresenter
import app.mfa.items.MfaChallengePresenter2
import app.mfa.items.MfaPresenterBase
import app.mfa.items.RefreshablePresenter

/**
 * Holds the fixed configuration of one challenge; every property is private, read only inside this
 * class and never reassigned after construction. mfaAction alone decides which branch of
 * createChallenge runs. activityId, analyticsActionTag, accountReference, extraArgument, the three
 * feature flag names and mfaFeatureFlag pass through unchanged to MfaChallengePresenter, and
 * activityId also goes to MfaChallengePresenter2. createChallenge also reads accountReference,
 * turning a null into an empty string first. In the BROWSER_REGISTRATION branch that value feeds
 * four UserAccountRepository queries, which run while the texts are built, before the presenter
 * exists. The class is open, so a subclass may override getOptionalComponent.
 */
open class MfaChallengeFactory(
    private val activityId: String,
    private val analyticsActionTag: String,
    private val mfaAction: String,
    private val featureFlagNameAllowSameDevice: String = "",
    private val featureFlagNameEnableZaldeLia: String = "",
    private val dravoTroEnabledFeatureName: String = "",
    private val mfaFeatureFlag: MfaFeatureFlag,
    private val accountReference: String?, //can be null
    private val extraArgument: String?

    ) {

    /**
     * An empty companion object. It adds no members here, but it gives the type a Companion object
     * on which extension functions or properties can be declared and then called through the class
     * name.
     */
    companion object

    /**
     * The default returns null, and a subclass may override it. buildChallenge calls it once for
     * every challenge it builds and discards the result. Any work or side effect inside an
     * override therefore still runs on each createChallenge call that reaches a supported branch.
     * It never runs for an unsupported action, which throws first, and never runs from the other
     * create methods.
     */
    protected open fun getOptionalComponent(): OptionalComponent? = null

    /**
     * Created once per factory instance and handed to every presenter that takes a
     * ChallengePreference stream. Presenters made by the same factory share it, while presenters
     * from two different factories see separate streams. As a BehaviorSubject it keeps the most
     * recent value and replays it to each new subscriber. A presenter created or subscribed after
     * a preference was emitted still starts from that value. Before any emission a subscriber
     * receives nothing until the first value arrives.
     */
    private val preferenceSubject = io.reactivex.subjects.BehaviorSubject.create<ChallengePreference>()

    /**
     * Returns a new ChallengeMethodListPresenter on every call, typed as ChallengePresenter and
     * bound to the scheduler and analytics given here and to this factory's preferenceSubject.
     * Calling it twice yields two distinct presenters that still observe the same subject. Each of
     * them therefore sees any value put on that subject by the other or by any sibling presenter
     * from this factory.
     */
    fun createPreferenceStore(scheduler: Scheduler, analytics: AnalyticsTracker): ChallengePresenter =
        ChallengeMethodListPresenter(scheduler, analytics, preferenceSubject)

    /**
     * Returns a new ChallengeEnterRollPresenter on every call, typed as RefreshablePresenter. Like
     * the method-list and SMS presenters, it receives this factory's preferenceSubject rather than
     * its own, so it observes the same latest preference they do. Nothing is cached, so callers
     * that want one shared instance must hold on to the result themselves.
     */
    fun createPreferenceDataSource(scheduler: Scheduler, analytics: AnalyticsTracker): RefreshablePresenter =
        ChallengeEnterRollPresenter(scheduler, analytics, preferenceSubject)

    /**
     * Returns a new EnterSmsCodePresenter on every call, typed as ActivityPresenter and wired to
     * the same preferenceSubject as the other preference-aware presenters. Because that subject
     * replays its last value, this presenter can be created after a preference was chosen and
     * still start from that choice.
     */
    fun createPreferenceRepository(scheduler: Scheduler, analytics: AnalyticsTracker): ActivityPresenter =
        EnterSmsCodePresenter(scheduler, analytics, preferenceSubject)

    /**
     * Returns a new FocusedViewPresenter on every call, typed as ActionPresenter. It is the only
     * create method here that passes no preferenceSubject, so this presenter is not linked to the
     * shared preference state. It depends only on the scheduler and analytics given.
     */
    fun createAnalyticsRepository(scheduler: Scheduler, analytics: AnalyticsTracker): ActionPresenter =
        FocusedViewPresenter(scheduler, analytics)

    /**
     * Creates a fresh ErrorMessageMapper from the four arguments on every call. Nothing is cached
     * and nothing is taken from the factory's configuration, so the result does not depend on
     * mfaAction or accountReference. createChallenge does not call this method; it takes its
     * mapper through the mfaErrorHandler parameter. A caller that wants this mapper must build it
     * here first and then pass it in.
     */
    fun createErrorHandler(
        context: Context,
        serializer: Serializer,
        environment: AppEnvironment,
        stringProvider: ResourceProvider
    ): ErrorMessageMapper =
        ErrorMessageMapper(context, serializer, environment, stringProvider)

    /**
     * Wraps one action handler and its text provider in an MfaChallengePresenter. The shared type
     * parameter T ties mfaProvider to messageProvider, so the compiler rejects a branch that pairs
     * an MfaActivity with messages for a different T. Factory values are read through builder
     * rather than this; createChallenge always passes this, so both refer to the same instance.
     * The service parameters carry different names from those in createChallenge.
     * experianRepository receives the AuthService, mfaServiceManager receives the TokenProvider,
     * and CDSRepository receives the DeviceHealthProvider.
     */
    private fun <T: Any> buildChallenge(
        mfaRepository: MfaApi,
        schedulerProvider: Scheduler,
        analyticsEventTracker: AnalyticsTracker,
        builder: MfaChallengeFactory,
        errorHandler: ErrorMessageMapper,
        pgreeterRepository: SupportNumberProvider,
        experianRepository: AuthService,
        userAccountRepository: UserAccountRepository,
        featureFlagRepository: SettingsStore,
        mfaServiceManager: TokenProvider,
        CDSRepository: DeviceHealthProvider,
        mfaProvider: MfaActivity<T>,
        messageProvider: MfaMessages<T>
    ): MfaChallengePresenter<T> {
        // the optional component is requested, but the presenter always gets null
        builder.getOptionalComponent()
        // Arguments are positional and must follow the MfaChallengePresenter constructor order
        // exactly. Several neighbours share a type: accountReference and extraArgument are both
        // nullable Strings, and analyticsActionTag and the three feature flag names are all
        // Strings. Swapping two of them still compiles and shows up only at run time as wrong
        // values. accountReference and extraArgument stay nullable here, unlike in
        // createChallenge, where accountReference becomes an empty string before reaching text
        // providers. The preferenceSubject passed here is the same instance given to the other
        // create methods, which links this presenter to them.
        return MfaChallengePresenter(
            mfaProvider,
            messageProvider,
            mfaRepository,
            schedulerProvider,
            analyticsEventTracker,
            builder.activityId,
            builder.accountReference,
            builder.extraArgument,
            errorHandler,
            pgreeterRepository,
            experianRepository,
            userAccountRepository,
            null,
            builder.analyticsActionTag,
            builder.preferenceSubject,
            featureFlagRepository,
            builder.featureFlagNameAllowSameDevice,
            builder.featureFlagNameEnableZaldeLia,
            builder.dravoTroEnabledFeatureName,
            builder.mfaFeatureFlag,
            mfaServiceManager,
            CDSRepository
        )
    }

    /**
     * Chooses the handler and text pair by an exact, case-sensitive match of mfaAction; several
     * labels share one branch. Any other value, including an empty string, throws
     * IllegalArgumentException before buildChallenge runs. For example, "BFS_CHEQUE_ACCOUNT_CLOSE"
     * reaches the four-label close branch and builds BbCloseAccountMfaHandler with serializer,
     * plus BbCloseAccountText. In contrast, "payment" matches nothing and throws "action payment
     * not supported yet!". The AIP and PAYTO branches forward mfaAction, so one handler class
     * still knows which of its two labels matched. Handlers and texts are new objects on every
     * call.
     */
    fun createChallenge(
        scheduler: Scheduler,
        analytics: AnalyticsTracker,
        stringProvider: ResourceProvider,
        mfaRepository: MfaApi,
        mfaErrorHandler: ErrorMessageMapper,
        supportRepository: SupportNumberProvider,
        userRepository: AuthService,
        userAccountRepository: UserAccountRepository,
        featureFlagManager: SettingsStore,
        context: Context,
        rsaRepository: TokenProvider,
        serializer: Serializer,
        deviceHealthRepository: DeviceHealthProvider,
    ): MfaPresenterBase = when (mfaAction) {
        "UCD" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            UcdMfaStrategy(mfaRepository),
            UcdTexts(context)
        )
        "NTB_ACCOUNT_OPENING" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            NtbAccountOpeningMfaFlow(mfaRepository),
            FixedTitleMfaText(context)
        )
        "BIOMETRICS_DEREGISTRATION" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BiometricsDeregistrationMfaFlow(mfaRepository),
            BiometricsDeregistrationText(context)
        )
        "TD_ACCOUNT_OPENING" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            TermDepositMfaActivity(mfaRepository),
            MfaTermDepositTexts(context, accountReference ?: "")
        )
        "PAYMENT" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            PaymentActivityHandler(mfaRepository),
            PaymentMessages(context)
        )
        "NPP" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            NppMfa(mfaRepository),
            NppAccountMfaText(context)
        )
        "VARIABLE_RATE_REVIEW" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            VariableRateReviewMfa(mfaRepository),
            VrrSubmitTexts(context)
        )
        "BFS_BULK_BPAY_PAYMENT" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BfsBulkBPayMfaHandler(mfaRepository),
            BulkBpayActivityText(context)
        )
        "BFS_PAYMENT_CREATE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BbPaymentCreateHandler(mfaRepository),
            BbPaymentMessageProvider(context)
        )
        "BFS_FILE_PAYMENT_CREATE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BbFilePaymentMfaFlow(mfaRepository),
            BbFilePaymentMessages(context)
        )
        "BFS_RTGS_PAYMENT_CREATE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BbDttPaymentGateway(mfaRepository),
            BbDttPaymentMessages(context)
        )
        "BFS_INTERNATIONAL_PAYMENT_CREATE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BbIttPaymentStore(mfaRepository),
            BbIttPaymentTexts(context)
        )
        "BFS_GROUP_PAYMENT_CREATE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BbGroupPaymentMfaStrategy(mfaRepository),
            BbGroupPaymentMessages(context)
        )
        "BFS_CHEQUE_PAYMENT_CREATE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            MfaBbChequeRepository(mfaRepository),
            BankChequeTexts(context)
        )
        "AIP_BPAY_CREATE", "AIP_EFT_CREATE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            AipMfaActivity(mfaRepository,mfaAction),
            AoAipMessages(context)
        )
        "CARD_IN_APP_CREDENTIALS" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            CardCredentialsMfaFlow(mfaRepository),
            CardCredentialsMessages(context)
        )
        "CHANGE_PASSWORD" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            ChangePasswordMfaStrategy(mfaRepository),
            ChangePasswordMfaText(context)
        )
        "CHANGE_TEMP_PASSWORD" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            ChangeTempPasswordMfaStrategy(mfaRepository),
            ChangePasswordMfaText(context)
        )
        "FORGOT_PASSWORD" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            ForgotPasswordMfaStrategy(mfaRepository),
            RecoverPasswordMessageProvider(context)
        )
        "PENSION_ROLLOVER" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            PensionRolloverMfaStrategy(mfaRepository),
            MfaAoPensionPartialRolloverTexts(context)
        )
        "PENSION_PAYMENT" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            PensionPaymentMfaStrategy(mfaRepository),
            MfaAoPensionTexts(context)
        )
        "GIFTCARD" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            GiftCardMfaActivity(mfaRepository),
            GiftCardMfaText(context)
        )
        "CLOSE_SAVINGS_ACCOUNT" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            CloseSavingsAccountHandler(mfaRepository),
            CloseSavingsAccountText(context)
        )
        "BFS_INVESTMENT_ACCOUNT_CLOSE",
        "BFS_AT_CALL_ACCOUNT_CLOSE",
        "BFS_CHEQUE_ACCOUNT_CLOSE",
        "BFS_TERM_DEPOSIT_ACCOUNT_CLOSE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BbCloseAccountMfaHandler(mfaRepository, serializer),
            BbCloseAccountText(context)
        )
        "CLOSE_TRANSACTION_ACCOUNT" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            CloseTransactionAccountHandler(mfaRepository),
            CloseTransactionAccountText(context)
        )
        "CLOSE_OFFSET_ACCOUNT" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            CloseOffsetAccountAction(mfaRepository),
            CloseOffsetAccountTexts(context)
        )
        "CLOSE_BSA_ACCOUNT" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            CloseAccountHandler(mfaRepository),
            CloseAccountTexts(context)
        )
        "CARD_ACTIVATION" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            CardActivationMfaAction(mfaRepository),
            CardActivationMessages(context)
        )
        "CARD_ACTIVATION_V2" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            CardActivationMfaActivity(mfaRepository),
            ActivateCardV2Messages(context)
        )
        "SUPER_WITHDRAWAL" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            SuperWithdrawalHandler(mfaRepository),
            AoSuperWithdrawalText(context)
        )
        "SUPER_ROLLOVER" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            SuperRolloverMfa(mfaRepository),
            AoSuperRolloverText(context)
        )
        "CARD_PIN_CHANGE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            CardPinChangeMfaAction(mfaRepository),
            MfaCardSetPinTexts(context)
        )
        "SAVINGS_ACCOUNT_OPENING" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            SavingsAccountOpeningMfaHandler(mfaRepository),
            ResourceMessage(context, accountReference ?: "")
        )
        "TXN_ACCOUNT_OPENING" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            TxnAccountOpeningAction(mfaRepository),
            OpeningAccountTextProvider(context)
        )
        "OFFSET_ACCOUNT_OPENING" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            OffsetAccountOpeningHandler(mfaRepository),
            OffsetAccountOpeningTexts(context)
        )
        "SAVINGS_ACCOUNT_OPENING_APPROVAL" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            SavingsAccountOpeningApprovalMfaHandler(mfaRepository),
            ResourceMessage(context, accountReference ?: "")
        )
        "OFFSET_ACCOUNT_OPENING_APPROVAL" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            OffsetAccountApprovalHandler(mfaRepository),
            OpeningAccountSubmittingTexts(context)
        )
        "CMA_ACCOUNT_OPENING" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            CmaJointApprovalMfaHandler(mfaRepository),
            CmaJointApprovalText(context)
        )
        "BSA_OPENING" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BsaOpeningMfaHandler(mfaRepository),
            ApplicationSubmittingMessages(context)
        )
        "SF_CLIENT_IDENTITY_VERIFICATION" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            ClientIdentityVerificationMfa(mfaRepository),
            ClientIdentityVerificationText(context)
        )
        "BFS_PAYEE_UPDATE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BfsPayeeUpdateMfaAction(mfaRepository),
            BbPayeeTexts(context)
        )
        "BFS_PAYEE_CREATE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BfsPayeeCreateMfaHandler(mfaRepository),
            BbPayeeTextProvider(context)
        )
        "BFS_TERM_DEPOSIT_PARTIAL_WITHDRAWAL" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BbTdPartialWithdrawalMfa(mfaRepository, serializer),
            BbTdWithdrawalMfaText(context)
        )
        "BFS_AT_CALL_ACCOUNT_OPEN",
        "BFS_TERM_DEPOSIT_ACCOUNT_OPEN",
        "BFS_CHEQUE_ACCOUNT_OPEN" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            MfaBbOpenAccountHandler(mfaRepository, serializer),
            BbOpenAccountTexts(context)
        )
        "ACCOUNT_INCOME_REDIRECTION" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            AccountIncomeRedirectionMfaAction(mfaRepository),
            AccountIncomeRedirectionMessages(context)
        )
        "BROWSER_REGISTRATION" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BrowserRegistrationMfaHandler(mfaRepository),
            BrowserRegisterMessages(
                context,
                userAccountRepository.isAdviserOnly(accountReference ?: ""),
                userAccountRepository.isWrapClientPortalOnly(accountReference ?: ""),
                userAccountRepository.isWrapTpaOnly(accountReference ?: ""),
                userAccountRepository.isPushRegistrationEnabled(accountReference ?: "")
            )
        )
        "UPDATE_SECURITY_PREFERENCE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            SecurityPreferenceMfaAction(mfaRepository),
            SecurityPreferenceMessages(context)
        )
        "DEVICE_VERIFICATION" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            DeviceVerificationMfa(mfaRepository),
            VerifyDeviceActivityTexts(context)
        )
        "DEVICE_VERIFICATION_V3" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            DeviceVerificationV3Handler(mfaRepository),
            VerifyDeviceV3ActivityTexts(context)
        )
        "ESI_CRED_GENERATION" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            EsiCredentialGenerationMfaFlow(mfaRepository),
            EsiMessages(context)
        )
        "DEVICE_DEREGISTER" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            DeviceDeregisterMfaAction(mfaRepository),
            DeactivateDevicesMessages(context)
        )
        "CONNECTIVITY_FORM_AUTHORISATION" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            ConnectivityFormMfaFlow(mfaRepository),
            EsiMessageProvider(context)
        )
        "PAYTO_AUTHENTICATE", "PAYTO_AUTHENTICATE_AMEND" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            PayToAuthenticateHandler(mfaRepository, mfaAction),
            PaymentMandateTextProvider(context, mfaAction, stringProvider)
        )
        "BFS_BULK_APPROVAL_CREATE" -> buildChallenge(
            mfaRepository,
            scheduler,
            analytics,
            this,
            mfaErrorHandler,
            supportRepository,
            userRepository,
            userAccountRepository,
            featureFlagManager,
            rsaRepository,
            deviceHealthRepository,
            BulkApprovalRepositoryImpl(mfaRepository, serializer),
            BulkApprovalTexts(context)
        )
        else -> throw IllegalArgumentException("action $mfaAction not supported yet!")
    }

    /**
     * Builds a new MfaChallengePresenter2 on every call from activityId, the given services and
     * this factory's preferenceSubject. Unlike createChallenge it does not read mfaAction, so an
     * action string that createChallenge rejects does not stop this method. Because it shares the
     * subject, the presenter built here starts from the latest preference held by the method-list,
     * entry and challenge presenters of the same factory. Presenters from a different factory
     * instance are not linked to it.
     */
    fun createChallengeRepository(
        scheduler: Scheduler,
        analytics: AnalyticsTracker,
        supportRepository: SupportNumberProvider,
        userAccountRepository: UserAccountRepository,
        mfaRepository: MfaApi
    ): DetailsPresenter =
        MfaChallengePresenter2(
            scheduler,
            analytics,
            supportRepository,
            mfaRepository,
            userAccountRepository,
            activityId,
            preferenceSubject
        )

}
