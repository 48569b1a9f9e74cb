/*
 * Hosts the mac recovery steps. injectDependencies builds the recover-mac component, keeps it in
 * component and lets it handle this activity, and createStepFragment picks the fragment for each
 * step.
 */
package au.com.valrevan.authenticator.recover.view.activity

import androidx.fragment.app.Fragment
import app.authenticator.getUserComponent
import au.com.valrevan.recover.model.RecoverStep
import app.recover.callbacks.RecoverMacCallbacks
import app.recover.callbacks.RecoverMacComponent
import app.di.recover.RecoverMacModule
import app.auth.RecoverMacBaseActivity
import recover.action.MacRecoverAltStep
import recover.action.MacRecoverStep

class AuthenticatorRecoverMacActivity : RecoverMacBaseActivity<RecoverMacCallbacks>() {

    override fun injectDependencies() {
        val component = RecoverMacComponent.builder()
            .appComponent(getUserComponent(this))
            .recoverMacModule(RecoverMacModule())
            .build()
        // Kept so the step fragments can reach it; RecoverEmailFragment calls provideComponent on
        // this activity to inject itself.
        this.component = component
        component.handleRecoverMac(this)
    }

    /**
     * Only these three steps map to fragments; any other step throws UnsupportedOperationException
     * naming the step.
     */
    override fun createStepFragment(step: RecoverStep): Fragment = when (step) {
        RecoverStep.ENTER_NAME -> {
            MacRecoverAltStep()
        }
        RecoverStep.ENTER_DATE_OF_BIRTH -> {
            MacRecoverStep()
        }
        RecoverStep.ENTER_EMAIL -> {
            RecoverEmailFragment()
        }
        else -> {
            throw UnsupportedOperationException("$step not supported here")
        }
    }
}
