/*
 * Hosts the password recovery steps. injectDependencies builds the password-recover component,
 * keeps it and lets it handle this activity, and createStepFragment picks the fragment for each
 * step.
 */
package au.com.valrevan.authenticator.recover.view.activity

import androidx.fragment.app.Fragment
import app.authenticator.getUserComponent
import au.com.valrevan.recover.model.RecoverStep
import app.recover.callbacks.RecoverPasswordCallbacks
import app.recover.callbacks.RecoverPasswordComponent
import app.di.recover.PasswordRecoverModule
import app.auth.RecoverPasswordBaseActivity
import recover.action.PasswordRecoverStep

class AuthenticatorRecoverPasswordActivity : RecoverPasswordBaseActivity<RecoverPasswordCallbacks>() {

    override fun injectDependencies() {
        val component = RecoverPasswordComponent.builder()
            .appComponent(getUserComponent(this))
            .passwordRecoverModule(PasswordRecoverModule("disclaimers"))
            .build()
        // Kept for the step fragments; EnterPhoneNumberFragment and PasswordRecoverSuccessFragment
        // call provideComponent on this activity to inject themselves.
        this.component = component
        component.handleRecoverPassword(this)
    }

    /**
     * ENTER_NEW_PASSWORD maps to PasswordRecoverSuccessFragment, and steps other than these three
     * throw UnsupportedOperationException.
     */
    override fun createStepFragment(step: RecoverStep): Fragment = when (step) {
        RecoverStep.ENTER_MAC -> {
            PasswordRecoverStep()
        }
        RecoverStep.ENTER_PHONE_NUMBER -> {
            EnterPhoneNumberFragment()
        }
        RecoverStep.ENTER_NEW_PASSWORD -> {
            PasswordRecoverSuccessFragment()
        }
        else -> {
            throw UnsupportedOperationException("$step not supported here")
        }
    }
}
