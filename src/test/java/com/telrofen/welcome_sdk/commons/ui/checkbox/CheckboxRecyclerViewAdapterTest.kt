/*
 * Builds CheckboxRecyclerViewAdapter over two labels. It then creates and binds one holder by
 * hand, without a RecyclerView, and clicks the row to check both the reported position and the
 * box's new state.
 */
package com.telrofen.welcome_sdk.commons.ui.checkbox

import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The intro screen's consent checks: one unchecked row per item; a tap reports the row and toggles its box. */
@RunWith(RobolectricTestRunner::class)
class CheckboxRecyclerViewAdapterTest {

    @Test
    fun tapOnRowReportsItsIndexAndTogglesTheBox() {
        val clicked = mutableListOf<Int>()
        // The click callback's first argument is ignored; only the position is recorded.
        val adapter = CheckboxRecyclerViewAdapter(arrayOf("Terms", "Privacy")) { _, position -> clicked += position }
        // A plain FrameLayout serves as the parent for inflating the row.
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        assertEquals(2, adapter.itemCount)

        val holder = adapter.onCreateViewHolder(parent, 0) as CheckboxRecyclerViewAdapter.MyViewHolder
        // Binding position 1 shows the second label, "Privacy".
        adapter.onBindViewHolder(holder, 1)
        assertEquals("Privacy", holder.label.text.toString())
        assertFalse(holder.checkBox.isChecked)

        // A tap on the whole row, not on the box itself, reports position 1 and checks the box.
        holder.itemView.performClick()
        assertEquals(listOf(1), clicked)
        assertTrue(holder.checkBox.isChecked)
    }
}
