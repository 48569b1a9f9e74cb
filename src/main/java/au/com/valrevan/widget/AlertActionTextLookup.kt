/*
 * Each call looks up the card's action text view by id, uncached.
 */
package au.com.valrevan.widget

import android.widget.TextView
import app.res.ViewIds

internal class AlertActionTextLookup(private val card: MacAlertCard) : () -> TextView {
    override fun invoke(): TextView = card.findViewById(ViewIds.alertActionText)
}
