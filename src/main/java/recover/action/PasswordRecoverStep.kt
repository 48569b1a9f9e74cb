/*
 * Puts BaseMacFragment inside AuthenticatorRecoverPasswordActivity. Injection casts the context to
 * that activity and passes this fragment to handlePasswordStep on its component.
 */
package recover.action

import android.content.Context

import au.com.valrevan.authenticator.recover.view.activity.AuthenticatorRecoverPasswordActivity

import app.mfa.phone.BaseMacFragment

class PasswordRecoverStep : BaseMacFragment() {

    override fun injectDependencies(context: Context) {
        (context as AuthenticatorRecoverPasswordActivity).provideComponent().handlePasswordStep(this)
    }

}
