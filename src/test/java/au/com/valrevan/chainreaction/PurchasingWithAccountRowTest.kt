/*
 * Inflates and binds one PurchasingWithAccountItem at a time, outside any RecyclerView, under the
 * app theme. It checks how the row shows its label and value. A label with text is shown between
 * dashes beside its value. A label that is only a space hides both label and value. A null value
 * becomes a single space that carries one image span. The edit icon follows showCanEdit, which the
 * second row leaves at its default.
 */
package au.com.valrevan.chainreaction

import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import au.com.valrevan.authenticator.R
import au.com.valrevan.chainreaction.item.PurchasingWithAccountItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import app.res.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The "purchasing with account" row: its optional label and value, and the placeholder for a value not there yet. */
@RunWith(RobolectricTestRunner::class)
class PurchasingWithAccountRowTest {

    /**
     * Wrapping the application in AppTheme lets the inflated row resolve its theme attributes.
     */
    private val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    private fun bind(item: PurchasingWithAccountItem): View {
        val holder = item.onCreateViewHolder(LayoutInflater.from(parent.context), parent)
        // The listener is a lambda that returns null, so this row is bound with no click handler.
        item.onBindViewHolder(holder, ItemAdapterListener { null })
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id)

    @Test
    fun aLabelShowsDashedBesideItsValueAndABlankLabelHidesBoth() {
        // showCanEdit is false here, so the edit icon is expected to be GONE.
        val row = bind(PurchasingWithAccountItem("Pay from", "Everyday", "123-456 7890", textLabel = "Fees", textValue = "$0.00", showCanEdit = false))
        assertEquals("Everyday", row.text(ViewIds.txtAccountName).text.toString())
        // The label is padded as " - " before and a space after, so a label reads as a dashed
        // suffix.
        assertEquals(" - Fees ", row.text(ViewIds.txtAccountDetailsLabel).text.toString())
        assertEquals("$0.00", row.text(ViewIds.txtAccountDetailsValue).text.toString())
        assertEquals(View.VISIBLE, row.text(ViewIds.txtAccountDetailsValue).visibility)
        assertEquals(View.GONE, row.findViewById<View>(ViewIds.imgEdit).visibility)

        // A label of one space counts as blank; showCanEdit is left at its default, which shows
        // the edit icon.
        val blank = bind(PurchasingWithAccountItem("Pay from", "Everyday", "123-456 7890", textLabel = " ", textValue = "$0.00"))
        assertEquals(View.GONE, blank.text(ViewIds.txtAccountDetailsLabel).visibility)
        assertEquals(View.GONE, blank.text(ViewIds.txtAccountDetailsValue).visibility)
        assertEquals(View.VISIBLE, blank.findViewById<View>(ViewIds.imgEdit).visibility)
    }

    @Test
    fun aValueNotThereYetShowsThePlaceholderImage() {
        // textValue is null, which stands for a value that has not arrived yet.
        val row = bind(PurchasingWithAccountItem("Pay from", "Everyday", "123-456 7890", textLabel = "Cashback", textValue = null))
        val value = row.text(ViewIds.txtAccountDetailsValue).text as Spanned
        // The placeholder is one space whose single character carries the ImageSpan counted below.
        assertEquals(" ", value.toString())
        assertEquals(1, value.getSpans(0, 1, ImageSpan::class.java).size)
    }
}
