package scroll

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember

/**
 * Whether the list has been scrolled past [fraction] (0 to 1) of its items: the share of items up
 * to the last visible one reaches it, or the list can scroll no further.
 */
@Composable
fun LazyListState.isScrolledPast(fraction: Float): Boolean {
    val past by remember(this, fraction) {
        derivedStateOf {
            val info = layoutInfo
            val last = info.visibleItemsInfo.lastOrNull()
            when {
                last == null -> false
                !canScrollForward -> true
                else -> (last.index + 1).toFloat() / info.totalItemsCount >= fraction
            }
        }
    }
    return past
}
