package app.injector

import android.content.Context
import app.authenticator.getAppComponent
import app.biometric.ui.BiometricFragment
import app.injection.DaggerViewComponent

/**
 * A [BiometricFragment] that injects its dependencies from the app component.
 */
internal class ComponentInjectFragment : BiometricFragment() {

    /**
     * Uses requireContext() rather than the passed context, so it throws if the fragment is not
     * yet attached.
     */
    override fun bindContext(context: Context) {
        DaggerViewComponent
            .builder().appComponent(requireContext().getAppComponent())
            .build().inject(this)
    }

    companion object {
        fun create(): ComponentInjectFragment = ComponentInjectFragment()
    }
}
