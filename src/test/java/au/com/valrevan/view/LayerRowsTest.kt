/*
 * Inflates and binds two list items the way a RecyclerView adapter would, without a list around
 * them. Each item creates its holder from a themed inflater and a detached parent. It is then
 * bound with a listener that supplies nothing. The first test reads the card's texts and routes
 * two clicks. The second checks that a grid group titles itself from its tag and lays its rows out
 * in as many columns as it was given.
 */
package au.com.valrevan.view

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res.ViewIds
import au.com.valrevan.chainreaction.item.BaseGridGroupItem
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import au.com.valrevan.view.item.GetAuthenticatorItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayerRowsTest {

    /**
     * The app theme must wrap the context so that the inflated layouts can resolve their theme
     * attributes.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), au.com.valrevan.authenticator.R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    /**
     * The adapter listener returns no click listener, so the items rely only on their own
     * callbacks.
     */
    private val listener = ItemAdapterListener { null }

    @Test
    fun theGetAuthenticatorCardShowsItsTextsAndReportsEachClick() {
        val clicks = mutableListOf<String>()
        // The first text is expected in the subtitle view and the second in the title view, as the
        // assertions below show.
        val item = GetAuthenticatorItem("Get the app", "Approve on your phone", buttonText = "Install",
            onContentClicked = { clicks += "content" }, onButtonClicked = { clicks += "button" })
        val holder = item.onCreateViewHolder(inflater, FrameLayout(context))
        item.onBindViewHolder(holder, listener)

        val root = holder.itemView
        assertEquals("Get the app", root.findViewById<TextView>(ViewIds.cardActionSubtitle).text.toString())
        assertEquals("Approve on your phone", root.findViewById<TextView>(ViewIds.cardActionTitle).text.toString())
        // The button is clicked before the title, so the recorded order proves that each view
        // reaches its own callback exactly once.
        root.findViewById<TextView>(ViewIds.cardActionButton).performClick()
        root.findViewById<TextView>(ViewIds.cardActionTitle).performClick()
        assertEquals(listOf("button", "content"), clicks)
    }

    @Test
    fun aGridGroupTitlesItselfWithItsTagAndListsItsRowsInColumns() {
        val rows = arrayListOf<BaseItem<*, *>>(
            GetAuthenticatorItem(content = "one", onContentClicked = {}, onButtonClicked = {}),
            GetAuthenticatorItem(content = "two", onContentClicked = {}, onButtonClicked = {})
        )
        // The group gets two rows, the tag "Offers" and a column count of 2.
        val group = BaseGridGroupItem(rows, "Offers", 2)
        val holder = group.onCreateViewHolder(inflater, FrameLayout(context))
        group.onBindViewHolder(holder, listener)

        assertEquals("Offers", holder.itemView.findViewById<TextView>(ViewIds.txtTitle).text.toString())
        val list = holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerView)
        // The nested list's adapter holds one entry per row given, and the grid layout's span
        // count equals the column count.
        assertEquals(2, list.adapter!!.itemCount)
        assertTrue((list.layoutManager as GridLayoutManager).spanCount == 2)
    }
}
