/*
 * Callback contract that receives a HelpSupportFragment.
 */
package app.di.analytics

import app.changepin.ui.HelpSupportFragment

interface ResultCallback {
    fun onResult(result: HelpSupportFragment)
}
