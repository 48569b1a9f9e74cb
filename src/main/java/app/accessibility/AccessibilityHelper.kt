/*
 * Maps Compose semantics nodes onto AccessibilityNodeInfoCompat collection data. Explicit
 * CollectionInfo or CollectionItemInfo is copied across. For a SelectableGroup, its children that
 * carry a Selected property are laid out as one row or one column. isEvenlySpaced picks that
 * orientation from the children's bound centres, and both setters use the same test and the same
 * children, so container and item infos agree.
 */
package app.accessibility

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.math.abs
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.CollectionInfo
import androidx.compose.ui.semantics.CollectionItemInfo
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/**
 * True when the node declares explicit collection info or is a selectable group.
 */
fun isCollectionLike(node: SemanticsNode): Boolean {
    val config = node.config
    return config.getOrNull(SemanticsProperties.CollectionInfo) != null ||
        node.config.getOrNull(SemanticsProperties.SelectableGroup) != null
}

fun setCollectionInfo(
    node: SemanticsNode,
    info: AccessibilityNodeInfoCompat,
) {

    // Explicit CollectionInfo wins: it is converted and the function returns before any inference
    // from children.
    node.config.getOrNull(SemanticsProperties.CollectionInfo)
        ?.let {
            info.setCollectionInfo(it.toCollectionInfo())
            return
        }

    // Only children with a Selected property count as items, in replacedChildren order. With no
    // group or no such child, info is left untouched.
    val rtNodes = mutableListOf<SemanticsNode>()
    val group = node.config.getOrNull(SemanticsProperties.SelectableGroup)
    if (group != null) {
        for (child in node.replacedChildren) {
            if (child.config.contains(SemanticsProperties.Selected)) {
                rtNodes.add(child)
            }
        }
    }

    if (rtNodes.isEmpty()) {
        return
    }

    val horizontal = isEvenlySpaced(rtNodes)

    // For example, three chips side by side give 1 row by 3 columns, and the same chips stacked
    // give 3 rows by 1 column.
    val rowCount = if (horizontal) 1 else rtNodes.size
    val colCount = if (horizontal) rtNodes.size else 1

    val collectionInfo = AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
        rowCount,
        colCount,
        false,
        AccessibilityNodeInfoCompat.CollectionInfoCompat.SELECTION_MODE_NONE,
    )
    info.setCollectionInfo(collectionInfo)
}

// Compares the summed distances between neighbouring nodes along both axes.
private fun isEvenlySpaced(nodes: List<SemanticsNode>): Boolean {
    // With fewer than two nodes there is no spacing to compare, so the result is horizontal.
    if (nodes.size < 2) return true

    val deltas = nodes.zipWithNext { a, b ->
        val ai = a.boundsInRoot.center
        val bi = b.boundsInRoot.center
        val dx: Float = abs(ai.x - bi.x)
        val dy: Float = abs(ai.y - bi.y)
        Offset(dx, dy)
    }

    val delta = deltas.reduce { acc, next -> acc + next }
    val firstComponent = delta.x

    // Centres (0,0), (100,4) and (200,0) sum to dx 200 and dy 8, giving true. Equal sums give
    // false, which means vertical.
    return delta.y < firstComponent
}

fun setCollectionItemInfo(
    node: SemanticsNode,
    info: AccessibilityNodeInfoCompat,
) {
    // The function does not return here, so inferred info below can replace this when the parent
    // is a selectable group.
    node.config.getOrNull(SemanticsProperties.CollectionItemInfo)
        ?.let { info.setCollectionItemInfo(it.toCollectionItemInfo(node)) }

    val parent = node.parent ?: return

    val parentSelectableGroup = parent.config.getOrNull(SemanticsProperties.SelectableGroup)

    if (parentSelectableGroup == null) return

    // Child semantics are inferred from the parent, so nothing is inferred
    // when the parent's collection info has a negative count.

    val parentCollectionInfo = parent.config.getOrNull(SemanticsProperties.CollectionInfo)

    // A parent without CollectionInfo does not stop inference.
    if (parentCollectionInfo != null) {
        if (parentCollectionInfo.hasNegativeIndex()) return
    }

    if (!node.config.contains(SemanticsProperties.Selected)) return

    val rtNodes = mutableListOf<SemanticsNode>()
    // Counts siblings with a Selected property placed before this node; that count becomes its
    // index, e.g. two earlier siblings give index 2.
    var rtSelectedDepth = 0
    for (child in parent.replacedChildren) {
        if (child.config.contains(SemanticsProperties.Selected)) {
            rtNodes.add(child)
            if (child.layoutNode.placeOrder < node.layoutNode.placeOrder) rtSelectedDepth++
        }
    }

    if (rtNodes.isEmpty()) return

    val horizontal = isEvenlySpaced(rtNodes)

    // Horizontal puts the index in the column and vertical puts it in the row. Spans are 1, the
    // item is not a heading, and selected defaults to false.
    val itemInfo =
        AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
            if (horizontal) 0 else rtSelectedDepth,
            1,
            if (horizontal) rtSelectedDepth else 0,
            1,
            false,
            node.config.getOrElse(SemanticsProperties.Selected) { false },
        )

    if (itemInfo != null) info.setCollectionItemInfo(itemInfo)
}
private fun CollectionInfo.hasNegativeIndex(): Boolean {
    return rowCount < 0 || columnCount < 0
}
private fun CollectionInfo.toCollectionInfo(): AccessibilityNodeInfoCompat.CollectionInfoCompat =
    AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
        rowCount,
        columnCount,
        false,
        AccessibilityNodeInfoCompat.CollectionInfoCompat.SELECTION_MODE_NONE,
    )

private fun CollectionItemInfo.toCollectionItemInfo(node: SemanticsNode) =
    AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
        rowIndex,
        rowSpan,
        columnIndex,
        columnSpan,
        false,
        node.config.getOrElse(SemanticsProperties.Selected) { false },
    )
