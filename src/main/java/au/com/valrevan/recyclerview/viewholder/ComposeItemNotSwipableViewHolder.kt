package au.com.valrevan.recyclerview.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.theme.Surface
import swipe.NonSwipeableHolder

/**
 * a custom view holder that supports Compose
 *
 * this view holder is marked as not swipeable
 *
 */
class ComposeItemNotSwipableViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(ComposeView(parent.context)), NonSwipeableHolder {

    /**
     * cast cannot fail: itemView is always the ComposeView built in the constructor.
     */
    val composeView = itemView as ComposeView

    /**
     * sets the content, wrapped in a Surface
     */
    fun setMqContent(content: @Composable () -> Unit) {
        // calling again on a recycled holder replaces the old content.
        composeView.setContent {
            Surface {
                content()
            }
        }
    }

}
