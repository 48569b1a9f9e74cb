package mqui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import g1.r2_2
import p0.y_2

@Composable
fun y_2.isScrolledToEnd(threshold: Float = 0.0f): Boolean {
    val snapshot = this
    // Keyed on this state object, so the derived value is rebuilt only when a different state is
    // passed.
    val state = remember(snapshot) {
        r2_2.e {
            val layoutInfo = snapshot.w()

            when {
                layoutInfo.d() == 0 -> false
                else -> {
                    val lastItem = layoutInfo.g().last()
                    // Example: with d() = 10 the last entry must have index 9, and its a() plus
                    // size must be at most h() + i() + threshold.
                    lastItem.getIndex() + 1 == layoutInfo.d() &&
                        lastItem.a() + lastItem.getSize() <= layoutInfo.h() + layoutInfo.i() + threshold
                }
            }

        }
    }

    return state.value
}
