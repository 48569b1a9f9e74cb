/*
 * Checks that an alert card shows its header in place of its subtitle when both are made visible.
 * It also checks that the header row collapses once both the header and the icon are hidden. The
 * card is built from the themed app context and an empty attribute set, and each check reads the
 * visibility of one child view by its id.
 */
package au.com.valrevan.widget

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import au.com.valrevan.authenticator.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MacAlertCardTest {

    /**
     * The card is created once per test instance with default attributes.
     */
    private val card = MacAlertCard(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme),
        Robolectric.buildAttributeSet().build(),
    )

    private fun visibility(id: Int) = card.findViewById<View>(id).visibility

    @Test
    fun headerAndSubtitleNeverShowTogetherAndAnEmptyHeaderRowCollapses() {
        // The subtitle is set and shown before the header, so the assertions show that the header
        // shown afterwards takes the first text view and hides the second.
        card.setAlertSubtitle("Sent 2 min ago")
        card.setAlertSubtitleVisibility(true)
        card.setAlertHeader("Check this payment")
        card.setAlertHeaderVisibility(true)
        assertEquals("Check this payment", card.findViewById<TextView>(IdsIds.txtAlertFirstTextId).text.toString())
        assertEquals(View.VISIBLE, visibility(IdsIds.txtAlertFirstTextId))
        assertEquals(View.GONE, visibility(IdsIds.txtAlertSecondTextId))
        assertEquals(View.VISIBLE, visibility(IdsIds.txtAlertHeaderId))

        // The header row collapses only after both the header and the icon are hidden.
        card.setAlertHeaderVisibility(false)
        card.setAlertIconVisibility(false)
        assertEquals(View.GONE, visibility(IdsIds.txtAlertHeaderId))
    }
}
