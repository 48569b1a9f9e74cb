/*
 * Each call looks up the card's icon image view by id, uncached.
 */
package au.com.valrevan.widget

import android.widget.ImageView
import app.res.ViewIds

internal class AlertIconLookup(private val card: MacAlertCard) : () -> ImageView {
    override fun invoke(): ImageView = card.findViewById(ViewIds.alertIcon)
}
