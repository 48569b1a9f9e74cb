/*
 * Shows a timed MFA challenge fragment for one user, with every input taken from intent extras. A
 * caller builds the launch intent with createIntent2, which stores the user id and the start and
 * end times. onCreate first injects through a user-scoped MFA component, then inflates the layout
 * and adds the fragment for that time window. Back presses are ignored, so within this class the
 * screen closes only when onComplete is called through ActionListener.
 */
package au.com.valrevan.authenticator.intent.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import au.com.valrevan.authenticator.mfa.view.activity.MfaTimedChallengeFragment
import au.com.valrevan.utils.showFragment
import authcore.ViewIds
import app.authenticator.getUserComponent
import app.injection.account.ActionListener
import mfa.MfaComponent
import app.view.BaseMvpActivity
import resources.Layouts

/**
 * Shows the soft-lock countdown for a user whose MFA is soft-locked.
 * Back navigation is ignored while this screen is shown.
 */
class AuthenticatorDravoTroMfaSoftLockedActivity : BaseMvpActivity(),
    ActionListener {
    companion object {
        private const val CUSTOMER_NUMBER_KEY = "extra_user_id"
        private const val SOFT_LOCK_SHORT_START_TIME_KEY = "extra_soft_lock_start_time"
        private const val SOFT_LOCK_SHORT_END_TIME_KEY = "extra_soft_lock_end_time"
        private const val SOFT_LOCK_FRAGMENT_TAG = "fragment_soft_lock"

        fun createIntent2(
            context: Context,
            userId: String,
            startTime: Long,
            endTime: Long,
        ): Intent {
            val intent = Intent(context, AuthenticatorDravoTroMfaSoftLockedActivity::class.java)
            intent.apply {
                putExtra(CUSTOMER_NUMBER_KEY, userId)
                putExtra(SOFT_LOCK_SHORT_START_TIME_KEY, startTime)
                putExtra(SOFT_LOCK_SHORT_END_TIME_KEY, endTime)
            }
            return intent
        }

    }

    /**
     * Read lazily on first access; a missing user id throws, so launching without createIntent2's
     * extras fails during injection in onCreate.
     */
    private val userId: String by lazy { intent.getStringExtra(CUSTOMER_NUMBER_KEY) ?: throw IllegalStateException("ou must use createIntent() to create this activity") }
    /**
     * A missing time extra defaults to 0 instead of failing.
     */
    private val softLockStartTime: Long by lazy { intent.getLongExtra(SOFT_LOCK_SHORT_START_TIME_KEY, 0) }
    private val softLockEndTime: Long by lazy { intent.getLongExtra(SOFT_LOCK_SHORT_END_TIME_KEY, 0) }

    private fun showSoftLockScreen() {
        MfaComponent.builder()
            .applicationComponent(getUserComponent(this, userId))
            .build()
            .inject(this)
    }

    private fun showSoftLockFragment(startTime: Long, endTime: Long) {
        // The fixed tag identifies the fragment, and the lambda builds it from the given start and
        // end times.
        showFragment(
            SOFT_LOCK_FRAGMENT_TAG,
            ViewIds.fragmentContainer) { MfaTimedChallengeFragment.newInstance(startTime, endTime) }
    }


    override fun onComplete() {
        finish()
    }

    override fun onBackPressed() {}

    /**
     * Injection happens before super.onCreate, and the fragment is added only after setContentView
     * so its container id belongs to the inflated layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        showSoftLockScreen()
        super.onCreate(savedInstanceState)
        setContentView(Layouts.softLockedActivity)
        showSoftLockFragment(softLockStartTime, softLockEndTime)
    }
}
