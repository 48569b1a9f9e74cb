/*
 * Recovery flow for MAC unlock: setMacAddress builds the navigator component with the MAC address,
 * keeps it in component and lets it route this activity, while createStepFragment supplies the
 * fragment for each step the flow reaches.
 */
package au.com.valrevan.authenticator.unlock.activity

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import app.account.BaseRecoverActivity
import app.auth.prompt.MacUnlockRegistrar
import app.auth.prompt.RecoverSelectSheet
import app.auth.prompt.UnlockSmsFragment
import app.authenticator.getUserComponent
import app.di.recover.PasswordDataModule
import app.unlock.DaggerUnlockMacNavigator
import app.unlock.UnlockMacNavigator
import au.com.valrevan.recover.model.RecoverStep

class AuthenticatorUnlockMacActivity : BaseRecoverActivity<UnlockMacNavigator>() {

    /**
     * Only the MAC, phone number and SMS steps have screens here; any other step throws
     * UnsupportedOperationException.
     */
    override fun createStepFragment(step: RecoverStep): Fragment =
        when (step) {
            RecoverStep.ENTER_MAC -> MacUnlockRegistrar()
            RecoverStep.ENTER_PHONE_NUMBER -> RecoverSelectSheet()
            RecoverStep.ENTER_SMS -> UnlockSmsFragment()
            else -> throw UnsupportedOperationException("$step not supported here")
        }

    override fun setMacAddress(macAddress: String?) {
        // component is assigned inside also before routeToActivity runs, so it is already set when
        // routing starts.
        DaggerUnlockMacNavigator.builder()
            .userComponent(getUserComponent(this))
            .passwordDataModule(PasswordDataModule(macAddress))
            .build()
            .also { component = it }
            .routeToActivity(this)
    }

    companion object {
        fun newIntent(context: Context, macAddress: String?): Intent =
            Intent(context, AuthenticatorUnlockMacActivity::class.java).apply {
                putExtras(BaseRecoverActivity.createBundle(macAddress))
            }
    }
}
