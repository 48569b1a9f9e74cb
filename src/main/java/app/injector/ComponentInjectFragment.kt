/*
 * A BiometricFragment whose dependencies come from a ViewComponent built on the app component.
 */
package app.injector

import android.content.Context
import app.authenticator.getAppComponent
import app.biometric.ui.BiometricFragment
import app.injection.ViewComponent

/**
 * A [BiometricFragment] that injects its dependencies from the app component.
 */
class ComponentInjectFragment : BiometricFragment() {

    /**
     * The parent component comes from requireContext() rather than the context parameter. A new
     * ViewComponent is built on each call and injects this fragment's fields.
     */
    override fun bindContext(context: Context) {
        ViewComponent
            .builder().setParentComponent(requireContext().getAppComponent())
            .build().inject(this)
    }

    companion object {
        /**
         * Takes no arguments, so every instance starts the same.
         */
        fun newInstance(): ComponentInjectFragment = ComponentInjectFragment()
    }
}
