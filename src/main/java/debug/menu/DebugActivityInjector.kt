/*
 * Injection contract for the debug activities that pick a target route and a build environment;
 * implementations supply their dependencies.
 */
package debug.menu

import au.com.valrevan.authenticator.debug.view.activity.AuthenticatorSelectBuildEnvActivity
import au.com.valrevan.authenticator.debug.view.activity.AuthenticatorSelectTargetRouteActivity

interface DebugActivityInjector {

    fun injectTargetRouteActivity(activity: AuthenticatorSelectTargetRouteActivity)

    fun injectBuildEnvActivity(activity: AuthenticatorSelectBuildEnvActivity)
}
