/*
 * Holds the current and previous page indices with the pager orientation.
 */
package app.pager

import androidx.compose.foundation.gestures.Orientation

class PagerInfo(
    val currentPage: Int,
    val previousPage: Int,
    val orientation: Orientation
) {
    /**
     * Gives the debug-log form, for example PagerInfo{currentPage=2, previousPage=1,
     * orientation=Horizontal}.
     */
    override fun toString(): String {
        return "PagerInfo{" +
            "currentPage=" + currentPage +
            ", previousPage=" + previousPage +
            ", orientation=" + orientation +
            '}'
    }
}
