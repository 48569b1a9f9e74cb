/*
 * Runs one multi-factor challenge flow on top of MfaBaseActivity. launchAction builds the
 * challenge component from the launch arguments and injects this activity with it. The overridden
 * show and hide methods each place a single fragment in R.id.content through showFragment, keyed
 * by a tag so that a fragment already visible is not rebuilt. Status-button ids and navigation
 * taps go back to the presenter as confirm, cancel or back, and newIntent packs the launch
 * arguments with the base class's buildArgs.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import android.content.Context
import android.content.Intent
import app.authenticator.NavigatorImpl
import authenticator.R
import app.authenticator.getUserComponent
import app.featureflags.FeatureFlag
import app.featureflags.toMfaFeatureFlag
import app.mfa.callbacks.MfaActivityCallbacks
import injection.MfaChallengeComponent
import app.mfa2.MfaBaseActivity
import app.clocksync.MfaChallengeFactory
import app.injection.account.MfaInfoFragment
import app.injection.account.PushNotificationFragment
import app.status2.StatusFragment as MfaStatusFragment
import app.screens.AppScreen
import app.payment2.SettingsStore
import app.status.StatusFragment
import analytics2.trackScreenClick
import au.com.valrevan.repository.mfa.model.MfaQuestions
import com.valrevan.service.api.mfa.MfaService
import javax.inject.Inject
import androidx.fragment.app.Fragment

/**
 * As a StatusFragment.StatusActionListener it takes status-button ids in onButtonAction and
 * navigation taps in onNavigationClicked.
 */
class AuthenticatorMfaChallengeActivity : MfaBaseActivity<MfaActivityCallbacks>(), StatusFragment.StatusActionListener {

    /**
     * Queried by key in showNextChallenge; being lateinit and filled by injection, it can be read
     * only after launchAction has run inject.
     */
    @Inject
    lateinit var featureFlagManager: SettingsStore

    override fun showNextChallenge() {
        // The click is logged before the fragment check, so it is tracked even when nothing is
        // replaced.
        analytics.trackScreenClick(null, AppScreen.GOTO_AUTHENTICATOR_OTHER_DEVICE.label)

        // Both branches share this one tag, so while either fragment is visible the other cannot
        // replace it.
        showFragment("fragment_push_notification") {
            // A null id falls to the method fragment through the safe call and == true. For
            // example, with the flag present, "PB123" gets options, while "AB123" or null gets the
            // method fragment.
            val userId = presenter.getUserId()
            // With 3FA enabled, user ids starting with "PB" get the options screen
            if (featureFlagManager.contains(FeatureFlag.THREE_FA_ENABLED.key) && userId?.startsWith("PB") == true) {
                MfaChallengeOptionsFragment.newInstance(pendingFlag)
            } else {
                MfaChallengeMethodFragment.newInstance(pendingFlag)
            }
        }
    }

    /**
     * Status screens use the status2 StatusFragment, the same type that showFooter builds.
     */
    override fun createStatusFragment(statusData: StatusFragment.StatusData): Fragment {
        return MfaStatusFragment.newInstance(statusData)
    }

    /**
     * Has no body, so calls are accepted and nothing is shown.
     */
    override fun showMessageDialog(mfaAction: String, message: String?) {
    }

    /**
     * Every read throws RuntimeException, and targetSignature below behaves the same way.
     */
    override val targetPackage: String get() {
        throw RuntimeException("This should never happen")
    }

    override val targetSignature: String get() {
        throw RuntimeException("This should never happen")
    }

    override fun showResendSent() {
        showFragment("fragment_push_notification_via_authenticator") { PushNotificationFragment() }
    }

    override val targetAction: String get() {
        return getString(R.string.permission_name_same_device)
    }

    override fun launchAction(
        activityId: String,
        analyticsActionTag: String,
        mfaAction: String,
        accountReference: String?,
        extraArgument: String?,
    ) {
        // One user component both backs the challenge component and supplies the feature flags
        // converted for the factory.
        val userComponent = getUserComponent(this)
        val mfaFeatureFlags = userComponent.getFeatureFlagManager().toMfaFeatureFlag()
        // The factory gets the two flag keys themselves, not their values, along with the
        // converted flags and the launch arguments.
        setComponent(
            MfaChallengeComponent.builder()
                .userComponent(userComponent)
                .factory(
                    MfaChallengeFactory(
                        activityId = activityId,
                        analyticsActionTag = analyticsActionTag,
                        mfaAction = mfaAction,
                        featureFlagNameEnableZaldeLia = FeatureFlag.ENABLE_ROLLING_CODE_FOR_DEVICE_VERIFICATION.key,
                        dravoTroEnabledFeatureName = FeatureFlag.THREE_FA_ENABLED.key,
                        mfaFeatureFlag = mfaFeatureFlags,
                        accountReference = accountReference,
                        extraArgument = extraArgument,
                    ),
                )
                .build(),
        )
        // Runs after setComponent so that the component just built is the one injecting this
        // activity; featureFlagManager stays unset until here.
        requireComponent().inject(this)
    }

    override fun finishAndReturn() {
        // Goes back by starting the dashboard intent through activityLauncher.
        activityLauncher.startActivity(this, NavigatorImpl.dashboardIntent())
    }

    override fun showContinue() {
        showFragment("fragment_switch") {
            MfaVerifyFragment.newInstance()
        }
    }

    override fun showCancel() {
        showFragment("fragment_loading") {
            MfaInfoFragment.create()
        }
    }

    override fun showExitPrompt() {
        showFragment("fragment_rolling_code") {
            MfaZaldeLiaFragment.newInstance()
        }
    }

    override fun showFooter(txt: String) {
        // Builds an error status screen titled with txt, with a single "Try again" button whose id
        // is 1.
        showFragment("fragment_action_denied") {
            MfaStatusFragment.newInstance(
                StatusFragment.StatusData(
                    title = txt,
                    imageResId = R.drawable.error2_ic_128_app,
                    buttons = listOf(
                        StatusFragment.StatusBtn("Try again", 1),
                    ),
                ),
            )
        }
    }

    override fun hideChallenge() {
        showFragment("fragment_sms_code") {
            MfaSmsCodeFragment.newInstance()
        }
    }

    override fun showQuestions(mfaQuestions: MfaQuestions) {
        showFragment("fragment_question") {
            MfaQuestionsFragment.newInstance(mfaQuestions)
        }
    }

    /**
     * Ids 1990 and 1991 map to confirm and cancel. Every other id goes to onBack, including the 1
     * given to the button in showFooter.
     */
    override fun onButtonAction(actionId: Int) {
        when (actionId) {
            1990 -> presenter.onConfirm()
            1991 -> presenter.onCancel()
            else -> presenter.onBack()
        }
    }

    /**
     * Shows a notice naming BIOMETRICS_3FA as unsupported, and no fragment is replaced.
     */
    override fun hideLoading() {
        showNotice(
            "Air ball",
            "Challenge type ${MfaService.ChallengeType.BIOMETRICS_3FA} is not supported yet",
        )
    }

    override fun onNavigationClicked() {
        presenter.onBack()
    }

    /**
     * remaining and total reach the fragment only when it is created. While it is visible, later
     * calls do not update it.
     */
    override fun setTimer(remaining: Long, total: Long) {
        showFragment("fragment_soft_lock") {
            MfaTimedChallengeFragment.newInstance(remaining, total)
        }
    }

    /**
     * Replaces R.id.content only when no fragment has this tag or that fragment is not visible, so
     * the factory runs only when a replacement happens. The four animations are for enter, exit,
     * pop enter and pop exit. No back stack entry is added, and commit schedules the transaction
     * rather than running it at once.
     */
    private fun showFragment(tag: String, factory: () -> Fragment) {
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null || !fragment.isVisible) {
            supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out, R.anim.slide_left_in, R.anim.slide_left_out)
                .replace(R.id.content, factory.invoke(), tag)
                .commit()
        }
    }

    companion object {

        fun newIntent(
            context: Context,
            activityId: String,
            action: String,
            analyticsActionTag: String = action,
            extraArgument: String? = null,
        ): Intent {
            // analyticsActionTag defaults to action, and extraArgument, which may be null, goes
            // into buildArgs as lob.
            val intent = Intent(context, AuthenticatorMfaChallengeActivity::class.java)
            intent.putExtras(
                MfaBaseActivity.buildArgs(
                    activityId = activityId,
                    analyticsActionTag = analyticsActionTag,
                    mfaAction = action,
                    lob = extraArgument,
                ),
            )
            return intent
        }

        /** The challenge for [activityId], with the analytics tag and no extra argument at their defaults. */
        fun newIntentWithDefaults(context: Context, activityId: String, action: String): Intent =
            newIntent(context, activityId, action)
    }
}
