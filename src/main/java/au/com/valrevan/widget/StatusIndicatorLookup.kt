/*
 * Each call looks up the status indicator inside the given view by id.
 */
package au.com.valrevan.widget

import android.view.View
import app.res.ViewIds

internal class StatusIndicatorLookup(private val view: VisualStatusView) : () -> View {
    override fun invoke(): View = view.findViewById<View>(ViewIds.statusIndicator)
}
