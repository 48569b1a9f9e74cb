/*
 * Renders a list model item as a LinearLayout of child views. When the item is scrollable, the
 * layout sits inside a NestedScrollView (vertical) or a HorizontalScrollView (horizontal).
 * onCreateView builds that hierarchy without an orientation. bind finds the LinearLayout again,
 * sets its orientation and observes the item's children, rebuilding child views through
 * syncChildViews on each change. After each rebuild, onChildrenRendered notifies the optional
 * listener.
 */
package au.com.valrevan.modelitem.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import au.com.valrevan.modelitem.ListModelItem
import au.com.valrevan.modelitem.core.BaseModelItem
import au.com.valrevan.modelitem.core.ModelItemRenderer
import au.com.valrevan.modelitem.core.ModelItemRendererProvider
import au.com.valrevan.modelitem.core.syncChildViews

open class ListModelItemRenderer(
  modelItem: ListModelItem,
  modelItemRendererProvider: ModelItemRendererProvider
) : ModelItemRenderer<ListModelItem>(
  modelItem,
  modelItemRendererProvider
) {
  /**
   * Optional callback, read on every children change, so setting it after bind still takes effect;
   * while it is null, rebuilds happen without notification.
   */
  var onChildrenRenderedListener: OnChildrenRenderedListener? = null

  override fun bind(v: View) {
    super.bind(v)
    getLinearContainer(v)?.apply {
      orientation = if (modelItem.isVertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL

      // Register observer to children live data in model item
      observe(modelItem.childrenLiveData, object : Observer<List<BaseModelItem>> {
        override fun onChanged(modelItemList: List<BaseModelItem>) {
          this@apply.syncChildViews(modelItemRendererProvider, modelItemList)
          // Child views are synced first so that the listener and any override see the updated
          // layout; the second argument is the root only when it is one of the two scroll views,
          // otherwise null.
          onChildrenRendered(this@apply, v.takeIf { it is NestedScrollView || it is HorizontalScrollView })
        }
      })

      // Register click listener if the model item is clickable
      if (modelItem.isClickable()) {
        setOnClickListener { modelItem.onClick() }
      }
    }
  }

  protected open fun getLinearContainer(root: View): LinearLayout? {
    // Must agree with the isScrollable value used in onCreateView, where the LinearLayout is the
    // scroll view's only child at index 0. If the expected view is not a LinearLayout this returns
    // null, and bind then sets no orientation, observer or click listener.
    return if (modelItem.isScrollable && root is ViewGroup) {
      root.getChildAt(0) as? LinearLayout
    } else {
      root as? LinearLayout
    }
  }

  protected open fun onChildrenRendered(linearLayout: LinearLayout, scrollView: View?) {
    // The layout and scroll view arguments are unused here; the listener gets the item's children
    // from getChildren rather than the list the observer delivered.
    onChildrenRenderedListener?.run {
      onChildrenRendered(modelItem.getChildren())
    }
  }

  override fun onCreateView(inflater: LayoutInflater): View {
    val container = LinearLayout(inflater.context).apply {
      // Do not set orientation here, as we will need to decide whether to set horizontal or vertical when binding
      ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    }
    val rootView = if (modelItem.isScrollable) {
      if (modelItem.isVertical) {
        NestedScrollView(inflater.context).apply {
          // The vertical scroller fills its parent in both directions, while the horizontal one
          // wraps its height to the content below.
          layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT)
          isNestedScrollingEnabled = true
          isHorizontalScrollBarEnabled = false
          isVerticalScrollBarEnabled = false
          addView(container)
        }
      } else {
        HorizontalScrollView(inflater.context).apply {
          layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
          isNestedScrollingEnabled = true
          isHorizontalScrollBarEnabled = false
          isVerticalScrollBarEnabled = false
          addView(container)
        }
      }
    } else {
      container
    }
    return rootView
  }

  interface OnChildrenRenderedListener {
    fun onChildrenRendered(childrenModelItems: List<BaseModelItem>)
  }
}
