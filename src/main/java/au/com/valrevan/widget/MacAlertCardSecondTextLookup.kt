/*
 * Finds the card's second text view by id on every invocation, without any caching.
 */
package au.com.valrevan.widget

import android.widget.TextView
import res.R

internal class MacAlertCardSecondTextLookup(private val view: MacAlertCard) : Function0<TextView> {

    override fun invoke(): TextView {
        return view.findViewById(R.id.mac_alert_card_text2)
    }

}
