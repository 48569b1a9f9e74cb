/*
 * Target-route picker screen that injects itself through a newly built debug menu component, built
 * from the app component and a new debug menu provider.
 */
package au.com.valrevan.authenticator.debug.view.activity

import app.authenticator.getAppComponent
import debugmenu.DebugMenuComponent
import debug.menu.DebugMenuProvider
import app.routes2.BaseSelectTargetRouteActivity

class AuthenticatorSelectTargetRouteActivity : BaseSelectTargetRouteActivity() {

    override fun injectDependencies() {
        DebugMenuComponent.builder()
            .appComponent(getAppComponent(this))
            .debugMenuProvider(DebugMenuProvider())
            .build()
            .injectTargetRouteActivity(this)
    }
}
