package app.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density

// Stacks items from the top and pins the last item to the bottom
class ScaffoldSpacingArrangement : Arrangement.Vertical {
    /**
     * With totalSize 100 and sizes [10, 20, 30], positions are [0, 10, 70]. A single item sits at
     * the bottom, and empty input writes nothing.
     */
    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) {
        var index = 0
        var curOffset = 0
        sizes.forEach {
            index++
            if (index - 1 == sizes.lastIndex) {
                outPositions[index - 1] = totalSize - it
            } else {
                outPositions[index - 1] = curOffset
                curOffset += it
            }
        }
    }
}
