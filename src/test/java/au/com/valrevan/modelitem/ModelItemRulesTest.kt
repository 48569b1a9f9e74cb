/*
 * Exercises model items and their renderers under Robolectric. The tests cover a ListModelItem
 * renderer placing its children's views in a LinearLayout, depth-first lookup by id and by exact
 * class, and the select and click rules of an image item. One ModelItemRendererProvider is shared
 * by every renderer in the class.
 */
package au.com.valrevan.modelitem

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import au.com.valrevan.modelitem.core.BaseClickableModelItem
import au.com.valrevan.modelitem.core.ModelItemRendererProvider
import au.com.valrevan.modelitem.core.SelectableItem
import au.com.valrevan.modelitem.renderer.ImageModelItemRenderer
import au.com.valrevan.modelitem.renderer.ListModelItemRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelItemRulesTest {

    private val provider = ModelItemRendererProvider()

    @Test
    fun aListRendersItsChildrenIntoItsContainerAndReleasesThemWhenEmptied() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val first = ImageModelItem(android.R.drawable.ic_menu_add)
        val second = ImageModelItem(android.R.drawable.ic_menu_delete)
        // Each child gets its own renderer, which creates and binds its view before the list
        // renderer exists. The assertSame below expects the list to reuse these bound views.
        val childRenderers = listOf(first, second).map { item ->
            ImageModelItemRenderer(item, provider).also { it.bind(it.onCreateView(inflater)) }
        }
        val list = ListModelItem(listOf(first, second))
        val renderer = ListModelItemRenderer(list, provider)
        val container = renderer.onCreateView(inflater) as LinearLayout
        // Setting the container as the activity's content attaches it to a window before bind.
        activity.setContentView(container)

        renderer.bind(container)
        // Binding adds one child view per item, in list order.
        assertEquals(2, container.childCount)
        assertSame(childRenderers[0].getView(), container.getChildAt(0))
        assertTrue(container.getChildAt(1) is ImageView)

        // Emptying the children removes every view from the container and unbinds the old child
        // renderer, which leaves its boundView null.
        list.setChildren(listOf())
        assertEquals(0, container.childCount)
        assertNull(childRenderers[0].boundView)
    }

    @Test
    fun findSearchesDepthFirstAndMatchesTheExactClass() {
        val inner = TextModelItem()
        val nested = ListModelItem(listOf(inner))
        val root = ListModelItem(listOf(nested, ImageModelItem()))
        // The id search finds an item two levels down, through the nested list.
        assertSame(inner, root.findModelItemById(inner.id))
        // The first match by type is the nested list, not the root, so the search starts at the
        // children.
        assertSame(nested, root.findModelItemByType(ListModelItem::class.java))
        // No item's class is exactly BaseClickableModelItem, so the result is null even though
        // ImageModelItem takes that class's click listener.
        assertNull(root.findModelItemByType(BaseClickableModelItem::class.java))
    }

    @Test
    fun aVetoKeepsTheSelectionAndADisabledItemDropsClicks() {
        val item = ImageModelItem()
        var selectedCalls = 0
        item.addOnSelectChangeListener(object : SelectableItem.OnSelectChangeListener {
            // Returning false from the change listener vetoes the selection.
            override fun onSelectChange(selected: Boolean, item: SelectableItem) = false
        })
        item.addOnSelectedListener(object : SelectableItem.OnSelectedListener {
            override fun onSelected(selected: Boolean, item: SelectableItem) { selectedCalls++ }
        })
        // After the veto the item stays unselected, and the selected listener is never called.
        item.select(true)
        assertFalse(item.isSelected)
        assertEquals(0, selectedCalls)

        var clicks = 0
        // The item is not clickable before any click listener is added.
        assertFalse(item.isClickable())
        item.addOnClickListener(object : BaseClickableModelItem.OnClickListener {
            override fun onClick(modelItem: BaseClickableModelItem) { clicks++ }
        })
        // The first click reaches the listener. After setEnabled(false), the second click is
        // dropped, so the count stays at 1.
        item.onClick()
        item.setEnabled(false)
        item.onClick()
        assertEquals(1, clicks)
        assertFalse(item.isClickable())
    }
}
