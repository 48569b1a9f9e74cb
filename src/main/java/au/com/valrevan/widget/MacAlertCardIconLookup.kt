/*
 * Finds the card's icon view by id on every invocation, without any caching.
 */
package au.com.valrevan.widget

import android.view.View
import res.R

internal class MacAlertCardIconLookup(private val view: MacAlertCard) : Function0<View> {

    override fun invoke(): View {
        return view.findViewById(R.id.mac_alert_card_icon)
    }

}
