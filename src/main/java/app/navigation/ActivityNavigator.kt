/*
 * Starts and finishes activities with per-screen animations and holds back most launches until a
 * session is logged in. A target is identified by the fully qualified class name in its intent's
 * component. That name picks an Insets entry, whose left and top serve as the enter and exit
 * animations on opening and whose right and bottom serve on closing. The name is also checked
 * against an exempt list. startActivity, startActivityWithTransition and startActivityWithOptions
 * all reach launchActivity, which either starts the intent or, for a gated screen with no session,
 * calls showLoginPin instead, a step that subclasses can replace.
 */
package app.navigation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import app.authenticator.NavigatorImpl
import app.environment.AuthSessionManager
import app.view.BaseFragment2
import app.view.BaseMvpActivity
import app.widget.Insets
import au.com.valrevan.repository.support.model.UserBusinessChannel
import navigation.LoginNavigator

open class ActivityNavigator(private val mSessionManager: AuthSessionManager) : LoginNavigator {

    companion object {
        /**
         * Used for any class name missing from transitionsByClass, so an unlisted screen still
         * opens with the Narrow animations.
         */
        private val DEFAULT_TRANSITION = Insets.Narrow()

        /**
         * Keys are plain class-name strings, so moving or renaming one of these activities
         * silently drops it to DEFAULT_TRANSITION.
         */
        private val transitionsByClass = HashMap<String, Insets>().apply {
            put("au.com.valrevan.authenticator.qrcode.activity.AuthenticatorQrCodeOptionsActivity", Insets.Tall())
            put("au.com.valrevan.authenticator.qrcode.activity.AuthenticatorScanQrCodeActivity", Insets.Tall())
            put("au.com.valrevan.authenticator.login.view.activity.AuthenticatorLoginOptionsActivity", Insets.Tall())
            put("au.com.valrevan.authenticator.login.view.activity.AuthenticatorLoginWithMacActivity", Insets.Tall())
            put("au.com.valrevan.authenticator.twofa.view.activity.AuthenticatorTwoFaActivity", Insets.Medium())
            put("au.com.valrevan.authenticator.notification.view.activity.AuthenticatorMfaActivity", Insets.Tall())
            put("au.com.valrevan.authenticator.login.view.activity.LoginWithPinActivity", Insets.Wide())
            put("au.com.valrevan.authenticator.mfa.view.activity.AuthenticatorMfaChallengeActivity", Insets.Empty())
            put(
                "au.com.valrevan.authenticator.welcome.view.activity.WelcomeFullscreenVideoActivity",
                Insets.Wide()
            )
        }

        // Screens that may be opened without a logged-in session.
        private val EXEMPT_ACTIVITY_NAMES = listOf(
            "au.com.valrevan.authenticator.debug.view.activity.AuthenticatorFeatureFlagPickerActivity",
            "au.com.valrevan.authenticator.login.view.activity.AuthenticatorForgottenDetailsActivity",
            "au.com.valrevan.authenticator.notification.view.activity.AuthenticatorMfaActivity",
            "au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverDetailsResultActivity",
            "au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverMacActivity",
            "au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverPasswordActivity",
            "au.com.valrevan.picker.di.view.activity.AuthenticatorSelectItemActivity",
            "au.com.valrevan.authenticator.debug.view.activity.AuthenticatorSelectBuildEnvActivity",
            "au.com.valrevan.authenticator.debug.view.activity.AuthenticatorSelectTargetRouteActivity",
            "au.com.valrevan.authenticator.unlock.activity.AuthenticatorLockedMacActivity",
            "au.com.valrevan.authenticator.unlock.activity.AuthenticatorUnlockMacActivity",
            "au.com.valrevan.authenticator.login.view.activity.LoginWithPinActivity",
            "au.com.valrevan.authenticator.onboarding.view.activity.OnBoardingActivity",
            "au.com.valrevan.authenticator.login.view.activity.AuthenticatorLoginWithMacActivity",
            "au.com.valrevan.authenticator.qrcode.activity.AuthenticatorQrCodeOptionsActivity",
            "au.com.valrevan.authenticator.qrcode.activity.AuthenticatorScanQrCodeActivity",
            "au.com.valrevan.authenticator.intent.view.activity.SameDeviceMfaActivity",
            "au.com.valrevan.authenticator.intent.view.activity.DravoTroDeregistrationSameDeviceMfaActivity",
            NavigatorImpl.SPLASH,
            "au.com.valrevan.authenticator.welcome.view.activity.WelcomeActivity",
            "au.com.valrevan.authenticator.welcome.view.activity.WelcomeFullscreenVideoActivity",
        )
    }

    /**
     * An exact string match, so a subclass or a class in another package gets DEFAULT_TRANSITION.
     */
    private fun findTransition(className: String): Insets? = transitionsByClass[className] ?: DEFAULT_TRANSITION

    private fun startWithTransition(
        activity: Activity,
        intent: Intent,
        options: Bundle?,
        enterAnim: Int,
        exitAnim: Int
    ) {
        // When a bundle is given it alone drives the launch and enterAnim and exitAnim are
        // ignored; only the plain path calls overridePendingTransition, right after startActivity
        // so it applies to that launch.
        if (options != null) {
            ContextCompat.startActivity(activity, intent, options)
            return
        }

        activity.startActivity(intent)
        activity.overridePendingTransition(enterAnim, exitAnim)
    }

    /**
     * True means the screen needs a session, which is any name not in EXEMPT_ACTIVITY_NAMES; for
     * example, WelcomeActivity is listed, returns false and opens even when logged out.
     */
    override fun canHandle(className: String): Boolean = !EXEMPT_ACTIVITY_NAMES.contains(className)

    override fun startActivity(activity: BaseMvpActivity, intent: Intent) {
        // Requires an explicit intent: a null component throws here, before any animation lookup.
        val className = intent.component!!.className
        val anim = findTransition(className)

        startActivityWithTransition(activity, intent, anim?.left ?: 0, anim?.top ?: 0)

    }

    /**
     * Passes no options, so the caller's enter and exit ids are used, and the session check in
     * launchActivity still runs.
     */
    override fun startActivityWithTransition(activity: BaseMvpActivity, intent: Intent, enter: Int, exit: Int) {
        launchActivity(activity, intent, null, enter, exit)
    }

    override fun startActivityWithOptions(activity: BaseMvpActivity, intent: Intent, options: Bundle?) {
        // Animations are looked up, but when options is non-null startWithTransition uses only the
        // bundle.
        launchWithTransition(activity, intent, options)
    }

    override fun finishActivity(activity: Activity) {
        // Uses the runtime class, so a subclass of a listed screen gets the default closing
        // animation; this only sets the transition and does not finish the activity.
        val className = activity::class.java.name
        val anim = findTransition(className)
        if (anim != null) {
            activity.overridePendingTransition(anim.right, anim.bottom)
        }
    }

    override fun canFinish(activity: Activity): Boolean = false

    /**
     * Always false here, so showLoginPin builds its login intent with this flag unset.
     */
    override fun isActivityAlive(activity: Activity): Boolean = false

    override fun showLoginPin(
        activity: BaseMvpActivity,
        macId: String?,
        businessChannel: UserBusinessChannel?,
        options: Bundle?,
        intent: Intent?,
        isReauth: Boolean,
        addDevice: Boolean,
        isDeRegistration: Boolean,
        isUnlock: Boolean,
        resultLauncher: ActivityResultLauncher<Intent>?
    ) {
        // The login intent goes back through startActivity, so its own class is animated and
        // checked against the exempt list like any other target; macId, options, intent and
        // resultLauncher go unused here.
        startActivity(
            activity,
            NavigatorImpl.createLoginIntent(
                isActivityAlive(activity),
                addDevice,
                isDeRegistration
            )
        )
        // The dashboard's skip flag (DashboardActivity.setTemporarySkipBioLogin) is cleared.
        BiometricLoginSkip.temporarySkip = false
    }

    open fun launchWithTransition(activity: BaseMvpActivity, intent: Intent, enterOptions: Bundle?) {

        val className = intent.component!!.className
        val anim = findTransition(className)

        launchActivity(activity, intent, enterOptions, anim?.left ?: 0, anim?.top ?: 0)
    }

    open fun launchActivity(
        activity: BaseMvpActivity,
        intent: Intent,
        options: Bundle?,
        enterAnim: Int,
        exitAnim: Int
    ) {
        val handle = canHandle(intent.component!!.className)

        if (handle && !mSessionManager.isLoggedIn()) {
            // The requested intent is not started, and its options and animations are dropped.
            showLoginPin(activity, intent = intent)

        } else {
            startWithTransition(activity, intent, options, enterAnim, exitAnim)
        }
    }

    override fun startActivityForResult(fragment: BaseFragment2, intent: Intent, requestCode: Int) {
        val className = intent.component!!.className
        val anim = findTransition(className)
        // Unlike launchActivity, there is no session check here; requireActivity throws if the
        // fragment is detached, and the transition goes on the host activity after the launch.
        fragment.startActivityForResult(intent, requestCode)
        fragment.requireActivity().overridePendingTransition(anim?.left ?: 0, anim?.top ?: 0)
    }

    override fun launchForResult(
        activity: BaseMvpActivity,
        intent: Intent,
        activityResultLauncher: ActivityResultLauncher<Intent>
    ) {
        val className = intent.component!!.className
        val anim = findTransition(className)
        // Also skips the session check; the transition is applied to the given activity after the
        // launcher fires.
        activityResultLauncher.launch(intent)
        activity.overridePendingTransition(anim?.left ?: 0, anim?.top ?: 0)
    }
}
