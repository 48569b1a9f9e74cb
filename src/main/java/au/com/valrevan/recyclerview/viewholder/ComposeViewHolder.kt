package au.com.valrevan.recyclerview.viewholder

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.theme.Surface

/**
 * a custom view holder that supports Compose
 *
 */
class ComposeViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(ComposeView(parent.context)) {

    /**
     * itemView is always the ComposeView created above, so this cast never fails.
     */
    val composeView = itemView as ComposeView

    /**
     * sets the content, wrapped in a Surface
     */
    fun setMqContent(content: @Composable () -> Unit) {
        // rebinding replaces whatever content was set before.
        composeView.setContent {
            Surface {
                content()
            }
        }
    }

}
