/*
 * Customises DebugMenuDialogFragment by overriding its hooks. The request-selector checkbox and
 * the session expiry are backed by injected services, three hooks start authenticator debug
 * activities, and one hook resets biometric login through AuthService. Both injected fields are
 * filled by injectDependencies and must not be read before it runs. Every resume hides the two
 * idle-timeout checks.
 */
package app.injection2

import android.content.Intent
import android.view.View
import au.com.valrevan.authenticator.debug.view.activity.AuthenticatorFeatureFlagPickerActivity
import au.com.valrevan.authenticator.debug.view.activity.AuthenticatorSelectBuildEnvActivity
import au.com.valrevan.authenticator.debug.view.activity.AuthenticatorSelectTargetRouteActivity
import au.com.valrevan.tools.DebugMenuDialogFragment
import app.auth3.AuthService
import app.authenticator.getAppComponent
import app.authenticator.getUserComponentDefaults
import app.mock.RequestSelectorManager
import app.view.BaseMvpActivity
import javax.inject.Inject

class AuthenticatorDebugFragment : DebugMenuDialogFragment() {

    /**
     * This field backs both the checkbox's default state and its change handler, so the checkbox
     * and the manager stay in step.
     */
    @Inject
    lateinit var mRequestSelector: RequestSelectorManager

    @Inject
    lateinit var userRepository: AuthService

    override fun onResume() {
        super.onResume()

        // Both idle-timeout check views are hidden after the base resume, each time the fragment
        // resumes.
        disableSessionIdleTimeoutCheck.visibility = View.GONE
        enableSessionIdleTimeoutCheck.visibility = View.GONE
    }

    override fun isRequestCheckedByDefault(): Boolean = mRequestSelector.isEnabled()

    override fun expireSessionNow() {
        // Setting the session timeout to the current time makes the session count as expired
        // immediately, before the base class's own expiry step runs.
        getUserComponentDefaults(requireActivity()).getSessionManager()
            .setSessionTimeout(System.currentTimeMillis())

        super.expireSessionNow()
    }

    /**
     * Opens AuthenticatorSelectBuildEnvActivity from the host activity.
     */
    override fun onNotificationsRequested() {
        val intent = Intent(activity, AuthenticatorSelectBuildEnvActivity::class.java)
        startActivity(intent)
    }

    override fun onEnableIdleTimeoutRequested() {
        val intent = Intent(activity, AuthenticatorFeatureFlagPickerActivity::class.java)
        startActivity(intent)
    }

    override fun onDisableIdleTimeoutRequested() {
        val intent = Intent(activity, AuthenticatorSelectTargetRouteActivity::class.java)
        startActivity(intent)
    }

    override fun onRequestCheckedChanged(checked: Boolean) = mRequestSelector.setSelectorEnabled(checked)

    /**
     * Does nothing when the session timeout option is chosen.
     */
    override fun onSessionTimeoutRequested() = Unit

    override fun onOpenTargetRouteRequested() {
        // Success is ignored and any error is logged through Timber. The returned subscription is
        // not kept.
        userRepository.resetBiometric().subscribe({}, { timber.log.Timber.e(it, "could not reset the biometric login") })
    }

    /**
     * Throws if the fragment is not attached to a BaseMvpActivity; the lateinit fields stay unset
     * until this runs.
     */
    override fun injectDependencies() = activity.let { it as BaseMvpActivity }.let { getAppComponent(it).inject(this) }
}
