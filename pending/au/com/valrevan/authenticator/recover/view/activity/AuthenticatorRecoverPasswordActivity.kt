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
            .userComponent(getUserComponent(this))
            .passwordRecoverModule(PasswordRecoverModule("disclaimers"))
            .build()
        // Stored before injecting, so fragments cast to this activity can call component().
        setComponent(component)
        component.inject(this)
    }

    /**
     * Only ENTER_MAC, ENTER_PHONE_NUMBER and ENTER_NEW_PASSWORD are handled; any other step throws
     * UnsupportedOperationException.
     */
    override fun RecoverStep.createStepFragment(): Fragment = when (this) {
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
            throw UnsupportedOperationException("$this not supported here")
        }
    }
}
