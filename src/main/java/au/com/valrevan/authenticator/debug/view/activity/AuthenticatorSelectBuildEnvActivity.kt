/*
 * Build-environment picker screen that injects itself through a newly built debug menu component,
 * combining the app component with a fresh debug menu provider.
 */
package au.com.valrevan.authenticator.debug.view.activity

import app.authenticator.getAppComponent
import debugmenu.DebugMenuComponent
import debug.menu.DebugMenuProvider
import app.routes2.BaseEnvironmentPickerActivity

class AuthenticatorSelectBuildEnvActivity : BaseEnvironmentPickerActivity() {

    override fun injectDependencies() {
        DebugMenuComponent.builder()
            .appComponent(getAppComponent(this))
            .debugMenuProvider(DebugMenuProvider())
            .build()
            .injectBuildEnvActivity(this)
    }

    /**
     * When asked to dismiss, it leaves through finishAndLeave instead of a plain finish.
     */
    override fun dismissView() {
        finishAndLeave()
    }
}
