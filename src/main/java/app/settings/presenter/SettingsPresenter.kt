/*
 * An abstract presenter over DashboardView; settings screens implement it to handle item clicks,
 * PIN change requests and biometric toggles.
 */
package app.settings.presenter

import app.dashboard.view.DashboardView
import au.com.valrevan.mvp.Presenter

public abstract class SettingsPresenter : Presenter<DashboardView>() {

    abstract fun onItemClicked(position: Int)

    abstract fun onPinChangeRequested(id: String)

    abstract fun onBiometricsToggled(id: String, enabled: Boolean)
}
