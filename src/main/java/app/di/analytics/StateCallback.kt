/*
 * Callback contract whose single method takes a ChangePinFragment.
 */
package app.di.analytics

import app.changepin.ui.ChangePinFragment

interface StateCallback {
    fun inject(event: ChangePinFragment)
}
