package mqui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.derivedStateOf

@Composable
fun LazyListState.isScrolledToEnd(threshold: Float = 0.0f): Boolean {
    val snapshot = this
    // Keyed on this state object, so the derived value is rebuilt only when a different state is
    // passed.
    val state = remember(snapshot) {
        derivedStateOf {
            val layoutInfo = snapshot.layoutInfo

            when {
                layoutInfo.totalItemsCount == 0 -> false
                else -> {
                    val lastItem = layoutInfo.visibleItemsInfo.last()
                    // Example: with 10 items the last entry must have index 9, and its offset plus
                    // size must be at most the viewport's end plus start offset plus threshold.
                    lastItem.index + 1 == layoutInfo.totalItemsCount &&
                        lastItem.offset + lastItem.size <= layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset + threshold
                }
            }

        }
    }

    return state.value
}
