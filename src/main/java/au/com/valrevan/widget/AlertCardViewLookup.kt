/*
 * Each call looks up the card's CardView by id; the result is not cached.
 */
package au.com.valrevan.widget

import app.res.ViewIds

internal class AlertCardViewLookup(private val card: MacAlertCard) : () -> androidx.cardview.widget.CardView {
    override fun invoke(): androidx.cardview.widget.CardView = card.findViewById(ViewIds.alertCardView)
}
