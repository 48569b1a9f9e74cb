/*
 * Checks how a bottom-sheet row binds its texts, icon and arrow and what a tap reports. Each row
 * is created and bound as an adapter would do it, with an adapter listener that hands out one
 * click listener. That listener stores the selected index in a field. The assertions read child
 * visibilities and the stored index. A missing subtitle hides its view, and a null colour filter
 * moves the icon to the untinted view. A missing icon hides its whole slot.
 */
package au.com.valrevan.widget.bottomsheet

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.res.DrawableIds
import app.res.ViewIds
import au.com.valrevan.chainreaction.listener.ItemAdapterListener
import bottomsheet.DefaultItemClickListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseBottomSheetItemTest {

    private val context = RuntimeEnvironment.getApplication()
    /**
     * Stays null until a row is tapped, so the test can also check that binding alone reports
     * nothing.
     */
    private var picked: Int? = null
    /**
     * Only the index callback is overridden, and it records the index it receives.
     */
    private val listener = object : DefaultItemClickListener() {
        override fun onIndexSelected(index: Int) { picked = index }
    }

    /**
     * Mirrors one adapter pass: create the holder against a detached parent, then bind it with the
     * listener.
     */
    private fun bind(item: BaseBottomSheetItem): View {
        val holder = item.onCreateViewHolder(LayoutInflater.from(context), FrameLayout(context))
        item.onBindViewHolder(holder, ItemAdapterListener { listener })
        return holder.itemView
    }

    @Test
    fun aRowShowsItsTextsAndIconAndReportsItsSheetIdWhenTapped() {
        // The sheet id 7 is neither a position nor a count, so the assertion on the tap shows the
        // row reports this id.
        val row = bind(BaseBottomSheetItem(sheetId = 7, titleString = "Copy code", icon = DrawableIds.icClose, showArrowRight = true))

        assertEquals("Copy code", row.findViewById<TextView>(ViewIds.txtTitle).text.toString())
        // No subtitle was given, so its view is removed from the layout.
        assertEquals(View.GONE, row.findViewById<View>(ViewIds.txtSubTitle).visibility)
        // The default colour filter puts the icon in the tinted view.
        assertEquals(View.VISIBLE, row.findViewById<View>(ViewIds.iconWithColorFilter).visibility)
        assertEquals(View.GONE, row.findViewById<View>(ViewIds.icon).visibility)
        // The tinted view must really carry a colour filter, not just be visible.
        assertNotNull(row.findViewById<android.widget.ImageView>(ViewIds.iconWithColorFilter).colorFilter)
        assertEquals(View.VISIBLE, row.findViewById<View>(ViewIds.arrowRight).visibility)

        // The tap is made on the whole row view, not on a child.
        row.performClick()
        assertEquals(7, picked)
    }

    @Test
    fun withoutAFilterTheIconIsPlainAndWithoutAnIconItsSlotIsGone() {
        // Passing a null filter explicitly turns off the default tint.
        val plain = bind(BaseBottomSheetItem(sheetId = 1, titleString = "Delete", subTitleString = "This device", icon = DrawableIds.icClose, iconColorFilter = null))
        assertEquals(View.VISIBLE, plain.findViewById<View>(ViewIds.icon).visibility)
        assertEquals(View.GONE, plain.findViewById<View>(ViewIds.iconWithColorFilter).visibility)
        assertEquals("This device", plain.findViewById<TextView>(ViewIds.txtSubTitle).text.toString())
        assertEquals(View.GONE, plain.findViewById<View>(ViewIds.arrowRight).visibility)

        // A row with only a title hides the icon slot entirely.
        val noIcon = bind(BaseBottomSheetItem(sheetId = 2, titleString = "Cancel"))
        assertEquals(View.GONE, noIcon.findViewById<View>(ViewIds.iconLayout).visibility)
        // Only binding happened in this test, so no index was reported.
        assertNull(picked)
    }
}
