package au.com.valrevan.recyclerview.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.theme.Surface
import swipe.DismissibleViewHolder as Dismissable

/**
 * a custom view holder that supports Compose
 *
 * this view holder is marked as dismissable
 *
 */
class ComposeItemDismissableViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(ComposeView(parent.context)), Dismissable {

    /**
     * cast never fails, since the constructor always hands a ComposeView in as itemView.
     */
    val composeView = itemView as ComposeView

    /**
     * sets the content, wrapped in a Surface
     */
    fun setMqContent(content: @Composable () -> Unit) {
        // each call replaces earlier content, so rebinding a recycled holder is fine.
        composeView.setContent {
            Surface {
                content()
            }
        }
    }

}
