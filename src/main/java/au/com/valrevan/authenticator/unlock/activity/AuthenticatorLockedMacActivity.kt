/*
 * Unlock screen for a locked MAC state: configure builds a LockedMacComponent from the current
 * user's component and a LockedMacModule carrying the link flag, MAC address, UNLOCK_MAC feature
 * flag key and background flag, then attaches it to this activity, and showHint moves on to
 * AuthenticatorUnlockMacActivity.
 */
package au.com.valrevan.authenticator.unlock.activity

import android.content.Context
import android.content.Intent
import app.account.BaseUnlockActivity
import app.authenticator.getUserComponent
import app.featureflags.FeatureFlag
import app.unlock.LockedMacComponent
import app.unlock.LockedMacModule

class AuthenticatorLockedMacActivity : BaseUnlockActivity() {

    override fun configure(isManualLink: Boolean, macAddress: String?, hasLockBackground: Boolean) {
        LockedMacComponent.builder()
            .userComponent(getUserComponent(this))
            .lockedMacModule(LockedMacModule(isManualLink, macAddress, FeatureFlag.UNLOCK_MAC.key, hasLockBackground))
            .build()
            .attach(this)
    }


    override fun showHint(consumerId: String?) {
        activityLauncher.startActivityWithOptions(this, AuthenticatorUnlockMacActivity.newIntent(this, consumerId))
    }

    companion object {
        /**
         * Extras are packed by BaseUnlockActivity.createBundle, with false passed as its third
         * argument.
         */
        fun newIntent(
            context: Context,
            isManualLink: Boolean,
            consumerId: String?
        ): Intent = Intent(context, AuthenticatorLockedMacActivity::class.java).apply {
            val extras = BaseUnlockActivity.createBundle(isManualLink, consumerId, false)
            putExtras(extras)
        }
    }
}
