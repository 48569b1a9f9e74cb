/*
 * Each call looks up the card's divider view by id, uncached.
 */
package au.com.valrevan.widget

import android.view.View
import app.res.ViewIds

internal class AlertDividerLookup(private val card: MacAlertCard) : () -> View {
    override fun invoke(): View = card.findViewById<View>(ViewIds.alertDivider)
}
