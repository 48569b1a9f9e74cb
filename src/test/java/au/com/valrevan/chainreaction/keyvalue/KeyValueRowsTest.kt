/*
 * Binds the key-value row items directly, each through onCreateViewHolder and then
 * onBindViewHolder with one shared listener, outside any RecyclerView. The single-value row must
 * show title, value and one chip per tag. It shows a divider in place of the bottom space, and a
 * blank value gives way to the hint. Its title hides only when it repeats the hint. Double and
 * triple rows hide each extra line that is empty or null, and the double row calls its own onClick
 * lambda.
 */
package au.com.valrevan.chainreaction.keyvalue

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.res.ViewIds
import au.com.valrevan.authenticator.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import bottomsheet.DefaultItemClickListener
import com.google.android.material.chip.ChipGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KeyValueRowsTest {

    // The rows live in the app's screens, under its theme.
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    /**
     * Positions passed to onClick pile up here, so a test can check how many clicks arrived and
     * with which position.
     */
    private val clicks = mutableListOf<Int>()
    /**
     * onIndexSelected does nothing because no test here selects an index.
     */
    private val clickListener = object : DefaultItemClickListener() {
        override fun onClick(position: Int) { clicks += position }
        override fun onIndexSelected(index: Int) {}
    }
    /**
     * Every item bound in this class gets the same clickListener from this lambda.
     */
    private val listener = ItemAdapterListener { clickListener }

    /**
     * The generic holder type lets one helper bind items whose view holders differ.
     */
    private fun <H : androidx.recyclerview.widget.RecyclerView.ViewHolder> bind(item: BaseItem<*, H>): View {
        // Each bind inflates into a new FrameLayout parent that is never attached anywhere.
        val holder = item.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context))
        item.onBindViewHolder(holder, listener)
        return holder.itemView
    }

    /**
     * A null text stays null instead of becoming the string "null".
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).text?.toString()
    private fun View.visibility(id: Int) = findViewById<View>(id).visibility

    @Test
    fun aKeyValueRowShowsTitleValueAndTagChipsAndADividerInPlaceOfTheBottomSpace() {
        // Two tags and showBottomDivider set, so chips, divider and bottom space can all be
        // checked on one row.
        val row = bind(KeyValueItem("payee", KeyValueData("Payee", "Jane Citizen", hint = "No payee",
            showBottomDivider = true, tags = listOf("Rent", "Home"))))

        assertEquals("Payee", row.text(ViewIds.txtTitle))
        assertEquals("Jane Citizen", row.text(ViewIds.txtValue))
        assertEquals(View.GONE, row.visibility(ViewIds.txtHint))
        // Each tag becomes one chip, so two tags give two children.
        assertEquals(2, row.findViewById<ChipGroup>(ViewIds.paymentTagsChipsGroup).childCount)
        assertEquals(View.VISIBLE, row.visibility(ViewIds.divider))
        // The divider takes the place of the bottom padding space, so the two are never expected
        // visible together on this row.
        assertEquals(View.GONE, row.visibility(ViewIds.bottomPaddingSpace))
        assertEquals(View.GONE, row.visibility(ViewIds.img))

        row.findViewById<View>(ViewIds.root).performClick()
        // The recorded -1 equals RecyclerView.NO_POSITION; the holder was bound outside any
        // RecyclerView.
        assertEquals(listOf(-1), clicks)
    }

    @Test
    fun aBlankValueGivesWayToTheHintAndATitleThatRepeatsTheHintHides() {
        // A value of one space counts as blank, and the title equals the hint.
        val repeated = bind(KeyValueItem("ref", KeyValueData("Reference", " ", hint = "Reference")))
        assertEquals(View.GONE, repeated.visibility(ViewIds.txtValue))
        assertEquals(View.VISIBLE, repeated.visibility(ViewIds.txtHint))
        assertEquals(View.GONE, repeated.visibility(ViewIds.txtTitle))
        // No tags were given, so the chip group is GONE.
        assertEquals(View.GONE, repeated.visibility(ViewIds.paymentTagsChipsGroup))
        // No divider was asked for, so the bottom padding space shows instead.
        assertEquals(View.VISIBLE, repeated.visibility(ViewIds.bottomPaddingSpace))

        // Same title but a different hint, so the title stays visible beside the hint.
        val other = bind(KeyValueItem("ref", KeyValueData("Reference", null, hint = "None given")))
        assertEquals(View.VISIBLE, other.visibility(ViewIds.txtTitle))
        assertEquals("None given", other.text(ViewIds.txtHint))
    }

    @Test
    fun theExtraLinesOfDoubleAndTripleRowsHideWhenBlank() {
        var tapped = 0
        // line2 is empty, and onClick counts taps in a local variable rather than through the
        // shared listener.
        val double = bind(KeyDoubleValueItem("From", "Everyday", line2 = "", onClick = { tapped++ }))
        assertEquals("Everyday", double.text(ViewIds.txtValue))
        assertEquals(View.GONE, double.visibility(ViewIds.txtValue2))
        double.findViewById<View>(ViewIds.root).performClick()
        assertEquals(1, tapped)

        // The triple row takes its fields through the nested Data class, with value3 null.
        val triple = bind(KeyTripleValueItem(KeyTripleValueItem.Data("To", "Savings", value2 = "062-000 1234", value3 = null)))
        assertEquals("062-000 1234", triple.text(ViewIds.txtValue2))
        assertEquals(View.VISIBLE, triple.visibility(ViewIds.txtValue2))
        // A null third line is hidden in the same way as an empty second line on the double row.
        assertEquals(View.GONE, triple.visibility(ViewIds.txtValue3))
    }
}
