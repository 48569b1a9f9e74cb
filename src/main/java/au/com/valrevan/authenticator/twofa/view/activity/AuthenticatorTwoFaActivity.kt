package au.com.valrevan.authenticator.twofa.view.activity

import android.content.Context
import android.content.Intent
import app.authenticator.getUserComponentDefaults
import app.twofa.di.ActivityInjectorComponent
import app.twofa.view.SetupTwoFaFragment
import app.twofa3.BaseTwoFaActivity
import au.com.valrevan.authenticator.twofa.view.fragment.AuthenticatorSetupTwoFaFragment

/**
 * The 2FA/3FA registration that follows a login: hosts the setup fragment for the login's 2FA
 * status (the login options and MAC ID login start it with [newIntent]).
 */
class AuthenticatorTwoFaActivity : BaseTwoFaActivity() {

    override fun inject() {
        ActivityInjectorComponent.builder().setDependencies(getUserComponentDefaults()).build().inject(this)
    }

    override fun createSetupFragment(userTwoFaStatus: String): SetupTwoFaFragment =
        AuthenticatorSetupTwoFaFragment.newInstance(userTwoFaStatus)

    companion object {
        fun newIntent(context: Context, userTwoFaStatus: String): Intent =
            createIntent(context, userTwoFaStatus, AuthenticatorTwoFaActivity::class.java)
    }
}
