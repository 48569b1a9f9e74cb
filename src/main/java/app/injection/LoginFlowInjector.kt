/*
 * Declares a single inject method that takes a ComponentInjectFragment.
 */
package app.injection

import app.injector.ComponentInjectFragment

interface LoginFlowInjector {

    fun inject(fragment: ComponentInjectFragment)
}
