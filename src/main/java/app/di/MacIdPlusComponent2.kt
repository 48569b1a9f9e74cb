/*
 * Injects MacIdPlusActivity and exposes a MacIdStatusViewModel through the dependencies property.
 */
package app.di

import au.com.valrevan.authenticator.dravotro.view.MacIdPlusActivity
import app.session.MacIdStatusViewModel

interface MacIdPlusComponent {
    val dependencies: MacIdStatusViewModel
    fun inject(macIdPlusActivity: MacIdPlusActivity)
}
