/*
 * Colours a SwipeRefreshLayout's spinner arrow and its circular background from two app colour
 * resources, so every list passed to setup looks alike.
 */
package au.com.valrevan.authenticator.app.view

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import au.com.valrevan.authenticator.R

/** Gives a pull-to-refresh list the app's spinner colours. */
object SwipeRefreshHelper {
    fun setup(swipeRefreshLayout: SwipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_spinner)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.swipe_refresh_background)
    }
}
