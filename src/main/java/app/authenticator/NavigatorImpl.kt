package app.authenticator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.biometric.prompt.BiometricPromptCallback
import au.com.valrevan.authenticator.dravotro.model.DravoTroMfaChallengeUiModel
import au.com.valrevan.repository.user.model.PasswordState

/**
 * The intent factory behind most of the app's navigation (the companion, also reachable as
 * `NavigatorImpl.Intents`), and the app navigator that BaseMvpActivity calls through
 * [BiometricPromptCallback] (an instance, from the app graph).
 *
 * The intents name their screens by class name, as ActivityNavigator does, so a screen is reached
 * from here whether or not the screen that opens it can see its class.
 */
class NavigatorImpl : BiometricPromptCallback {

    /** Opens the debug tools over [prompt] (the multi-finger or volume-down shortcut). */
    override fun showPrompt(prompt: FragmentActivity) {
        val manager = prompt.supportFragmentManager
        if (manager.findFragmentByTag(DEBUG_MENU_TAG) != null) return
        val menu = manager.fragmentFactory.instantiate(prompt.classLoader, DEBUG_MENU) as DialogFragment
        menu.show(manager, DEBUG_MENU_TAG)
    }

    /** Moves to the dashboard; with [fingerTouchIdCipherObject] (clear task) the screens below are closed. */
    override fun requestEnrollment(activity: Activity, fingerTouchIdCipherObject: Boolean) {
        val intent = dashboardIntent()
        if (fingerTouchIdCipherObject) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        activity.startActivity(intent)
    }

    /** After a reset: starts the app again from its launcher, showing [title] and [message] if given. */
    override fun showMessage(activity: Activity, title: String?, message: String?) {
        activity.startActivity(
            intentFor(SPLASH).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        val text = listOfNotNull(title, message).filter { it.isNotEmpty() }.joinToString("\n")
        if (text.isNotEmpty()) {
            Toast.makeText(activity.applicationContext, text, Toast.LENGTH_LONG).show()
        }
    }

    /** Opens the device's security settings. */
    override fun openSecuritySettings(context: Context) {
        val intent = Intent(Settings.ACTION_SECURITY_SETTINGS)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    companion object Intents {
        const val PACKAGE = "au.com.valrevan.authenticator"

        const val SPLASH = "$PACKAGE.splash.view.activity.SplashActivity"
        const val WELCOME = "$PACKAGE.welcome.view.activity.WelcomeActivity"
        const val ON_BOARDING = "$PACKAGE.onboarding.view.activity.OnBoardingActivity"
        const val LOGIN_OPTIONS = "$PACKAGE.login.view.activity.AuthenticatorLoginOptionsActivity"
        const val ROOT_DIALOG = "au.com.valrevan.view.RootDialogActivity"
        const val DASHBOARD = "$PACKAGE.dashboard.view.activity.DashboardActivity"
        const val DRAVO_TRO_REGISTRATION = "$PACKAGE.dravotro.view.AuthenticatorDravoTroRegistrationActivity"
        const val LOGIN_WITH_PIN = "$PACKAGE.login.view.activity.LoginWithPinActivity"
        const val LOGIN_WITH_MAC = "$PACKAGE.login.view.activity.AuthenticatorLoginWithMacActivity"
        const val CHANGE_PASSWORD = "$PACKAGE.user.view.activity.AuthenticatorChangePasswordActivity"
        const val DRAVO_TRO_DEREGISTRATION = "$PACKAGE.dravotro.view.AuthenticatorDravoTroDeregistrationActivity"
        private const val DEBUG_MENU = "app.injection2.AuthenticatorDebugFragment"
        private const val DEBUG_MENU_TAG = "debug_menu"

        const val EXTRA_MAC = "EXTRA_MAC"
        const val EXTRA_USER_ID = "EXTRA_USER_ID"
        const val EXTRA_IS_AUTO_CANCEL_RUN = "EXTRA_IS_AUTO_CANCEL_RUN"
        const val EXTRA_COMING_FROM_DASHBOARD = "coming from dashboard"
        const val EXTRA_ADD_DEVICE = "EXTRA_ADD_DEVICE"
        const val EXTRA_IS_DE_REGISTRATION = "EXTRA_IS_DE_REGISTRATION"

        /** An explicit intent for the app's screen [className]. */
        @JvmStatic
        fun intentFor(className: String): Intent = Intent().setClassName(PACKAGE, className)

        /** The welcome screen: a fresh install, or no app PIN yet. */
        @JvmStatic
        fun welcomeIntent(): Intent = intentFor(WELCOME)

        /** The PIN setup that the welcome screen's "Set up" leads on to (OnBoardingActivity). */
        @JvmStatic
        fun onBoardingIntent(): Intent = intentFor(ON_BOARDING)

        /**
         * The login options, with [mac] for the login to add; on a rooted device the dialog that
         * stops the app from being used instead.
         */
        @JvmStatic
        @JvmOverloads
        fun loginOptionsIntent(mac: String? = null, isRooted: Boolean): Intent =
            if (isRooted) {
                intentFor(ROOT_DIALOG)
            } else {
                intentFor(LOGIN_OPTIONS).apply { if (mac != null) putExtra(EXTRA_MAC, mac) }
            }

        /**
         * The login with the app PIN; [comingFromDashboard] when it reopens over the dashboard,
         * [addDevice] and [isDeRegistration] for the login that adds this device or removes its
         * registration.
         */
        @JvmStatic
        fun createLoginIntent(comingFromDashboard: Boolean, addDevice: Boolean, isDeRegistration: Boolean): Intent =
            intentFor(LOGIN_WITH_PIN)
                .putExtra(EXTRA_COMING_FROM_DASHBOARD, comingFromDashboard)
                .putExtra(EXTRA_ADD_DEVICE, addDevice)
                .putExtra(EXTRA_IS_DE_REGISTRATION, isDeRegistration)

        /** The login with MAC ID and password, with [mac] filled in when given. */
        @JvmStatic
        fun manualLoginIntent(mac: String?): Intent =
            intentFor(LOGIN_WITH_MAC).apply { if (mac != null) putExtra(EXTRA_MAC, mac) }

        /** The change of the password of the login [userId], whose MAC [passwordState] names. */
        @JvmStatic
        fun changePasswordIntent(passwordState: PasswordState, userId: String): Intent =
            intentFor(CHANGE_PASSWORD).putExtra("userId", userId).putExtra("password_state", passwordState)

        /** The face verification that confirms the MAC ID+ deregistration [challenge]. */
        @JvmStatic
        fun dravoTroFaceVerificationIntent(challenge: DravoTroMfaChallengeUiModel): Intent =
            intentFor(DRAVO_TRO_DEREGISTRATION).putExtra("three_fa_mfa_challenge", challenge)

        /** The dashboard: the codes of the logins on this device. */
        @JvmStatic
        fun dashboardIntent(): Intent = intentFor(DASHBOARD)

        /**
         * The 3FA (MAC ID+) registration of the login [sourceId] with MAC [macToken], as a deep link
         * with a `mac` parameter asks for.
         */
        @JvmStatic
        fun dravoTroRegistrationIntent(sourceId: String?, macToken: String?, isAutoCancelRun: Boolean): Intent =
            intentFor(DRAVO_TRO_REGISTRATION)
                .putExtra(EXTRA_USER_ID, sourceId)
                .putExtra(EXTRA_MAC, macToken)
                .putExtra(EXTRA_IS_AUTO_CANCEL_RUN, isAutoCancelRun)
    }

    /** The screen a login goes on to once its MAC ID+ verification has passed. */
    object SessionIntentFactory {
        /** The practice approval at the end of the verification of the login [userId]. */
        @JvmStatic
        fun createIntent(userId: String): Intent =
            intentFor("$PACKAGE.twofa.view.activity.AuthTutorialFromThreeVerificationActivity").putExtra(EXTRA_USER_ID, userId)
    }
}
