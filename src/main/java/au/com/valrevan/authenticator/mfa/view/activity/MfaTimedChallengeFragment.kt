/*
 * Timed soft-lock challenge step. newInstance stores a refresh interval and a sync timeout through
 * BaseSoftLockFragment.getBundle, and initTimes uses those two values to build a clock-sync
 * factory and inject the fragment.
 */
package au.com.valrevan.authenticator.mfa.view.activity

import app.injection.account.BaseSoftLockFragment
import app.clocksync.ClockSyncFactory
import app.authenticator.getUserComponent
import di.SoftLockComponent

class MfaTimedChallengeFragment : BaseSoftLockFragment() {

    companion object Factory {

        fun newInstance(refreshIntervalMillis: Long, syncTimeoutMillis: Long) =
            MfaTimedChallengeFragment().apply {
                arguments = BaseSoftLockFragment.getBundle(refreshIntervalMillis, syncTimeoutMillis)
            }
    }

    override fun initTimes(refreshIntervalMillis: Long, syncTimeoutMillis: Long) {
        // Builds its own SoftLockComponent from the activity's user component rather than using
        // the challenge activity's component. It pairs that user component with a ClockSyncFactory
        // made from the two millisecond values.
        SoftLockComponent
            .builder()
            .userComponent(requireActivity().getUserComponent())
            .clockSyncFactory(ClockSyncFactory(refreshIntervalMillis, syncTimeoutMillis))
            .build()
            .injectTimedChallenge(this)
    }
}
