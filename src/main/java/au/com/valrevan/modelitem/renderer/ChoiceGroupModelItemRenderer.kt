/*
 * Renders a ChoiceGroupModelItem as a list and, after its children are laid out, scrolls the
 * enclosing scroll view so the selected child sits in the middle. A 50 ms delayed check runs only
 * when exactly one index is selected. It then posts a second step to the vertical or horizontal
 * scroll view. That step finds the child view whose model item ID matches the selected item and
 * computes the scroll offset from the child's bounds.
 */
package au.com.valrevan.modelitem.renderer

import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.widget.NestedScrollView
import au.com.valrevan.modelitem.ChoiceGroupModelItem
import au.com.valrevan.modelitem.core.ModelItemRendererProvider
import au.com.valrevan.modelitem.core.SelectableItem
import au.com.valrevan.modelitem.core.getModelItemId

class ChoiceGroupModelItemRenderer(
    val choiceGroupModelItem: ChoiceGroupModelItem,
    modelItemRendererProvider: ModelItemRendererProvider
) : ListModelItemRenderer(
    choiceGroupModelItem,
    modelItemRendererProvider
) {

    private fun getSelectedChildView(container: ViewGroup): View? {
        // The first child that is a selected SelectableItem is taken, and with no selected child
        // the function returns null.
        val selectedItem = choiceGroupModelItem.getChildren().find { it is SelectableItem && it.isSelected } ?: return null
        // Views are matched to model items by the model item ID stored on each view, so a child
        // view without a matching ID yields null.
        return container.children.find { it.getModelItemId() == selectedItem.id }
    }

    override fun onChildrenRendered(linearLayout: LinearLayout, parentView: View?) {
        super.onChildrenRendered(linearLayout, parentView)

        if (parentView != null) {
            // Scroll so that the single selected child is centred
            parentView.postDelayed({
                // The selection count is read when the delayed callback runs, not when rendering
                // finishes.
                if (choiceGroupModelItem.selectedIndexes.size == 1) {
                    (parentView as? NestedScrollView)?.let { scrollView ->
                        scrollView.post {
                            getSelectedChildView(linearLayout)?.let { child ->
                                val childCenter = (child.bottom + child.top) / 2
                                // A child whose centre is within the first half of the viewport
                                // needs no scroll, and this check also stops a negative scroll
                                // target.
                                if (scrollView.height / 2 < childCenter) {
                                    scrollView.smoothScrollTo(0, childCenter - scrollView.height / 2, 0)
                                }
                            }
                        }
                    }

                    (parentView as? HorizontalScrollView)?.let { scrollView ->
                        scrollView.post {
                            getSelectedChildView(linearLayout)?.let { child ->
                                val childCenter = (child.left + child.right) / 2
                                if (scrollView.width / 2 < childCenter) {
                                    scrollView.smoothScrollTo(childCenter - scrollView.width / 2, 0)
                                }
                            }
                        }
                    }
                }
            }, 50)

        }
    }
}
