/*
 * Provides a GetSeedFragment variant that, acting as a ChainReactionView, goes to the dashboard
 * when loading ends. Its injection component is built with a DeviceHealthPresenterProvider that
 * receives isDravoTroEnabled.
 */
package au.com.valrevan.authenticator.twofa.view.fragment

import android.content.Context
import android.os.Bundle
import app.authenticator.getUserComponentDefaults
import twofa.ChainReactionView
import app.twofa.di.TutorialFragmentComponent
import app.twofa.di.DeviceHealthPresenterProvider

class ThreeFactorFragment: GetSeedFragment(), ChainReactionView {

    /**
     * Ending the loading state leaves the screen for the dashboard rather than only hiding a
     * progress view.
     */
    override fun hideLoading() {
        baseActivity.moveToDashboard()
    }

    override fun onContextAttached(context: Context) {
        TutorialFragmentComponent.builder()
            .setDependencies(baseActivity.getUserComponentDefaults())
            .setTutorialModule(DeviceHealthPresenterProvider(isDravoTroEnabled))
            .build()
            .inject(this)
    }

    companion object {
        /**
         * Stores the flag in the arguments under the key "extra_three_fa_enabled".
         */
        fun newInstance(isDravoTroEnabled: Boolean): ThreeFactorFragment = ThreeFactorFragment().apply {
            arguments = Bundle().apply {
                putBoolean("extra_three_fa_enabled", isDravoTroEnabled)
            }
        }
    }
}
