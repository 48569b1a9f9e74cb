/*
 * An AppBarLayout behavior whose nested scrolling and touch dragging can be switched off. Both
 * overrides check one flag, which setScrollable sets. The flag starts false, so the bar stays
 * locked until setScrollable(true) is called.
 */
package au.com.valrevan.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

class LockableAppBarBehavior(context: Context, attrs: AttributeSet) : AppBarLayout.Behavior(context, attrs) {

  /** set to false to lock.  */
  private var scrollable = false

  override fun onStartNestedScroll(
          parent: CoordinatorLayout,
          child: AppBarLayout,
          directTargetChild: View,
          target: View,
          nestedScrollAxes: Int,
          type: Int
  ): Boolean {
    // Returning false declines the nested scroll, so scrolling content no longer moves the app
    // bar.
    return scrollable
  }

  override fun onTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
    // The short-circuit keeps super from handling any touch while the bar is locked.
    return scrollable && super.onTouchEvent(parent, child, ev)
  }

  fun setScrollable(scrollable: Boolean) {
    this.scrollable = scrollable
  }
}
