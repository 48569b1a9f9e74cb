package app.accessibility

import androidx.compose.ui.semantics.SemanticsNode

// Written: the SemanticsNode members that AccessibilityHelper calls and the library keeps internal
// (replacedChildren, layoutNode.placeOrder), over its public API.

/** The node's children: the library's public child list. */
internal val SemanticsNode.replacedChildren: List<SemanticsNode>
    get() = children

/** Where the node was placed among its siblings. */
internal class NodePlacement(val placeOrder: Int)

/** The node's place among its parent's children, in the parent's child order; 0 without a parent. */
internal val SemanticsNode.layoutNode: NodePlacement
    get() = NodePlacement(parent?.children?.indexOfFirst { it.id == id }?.coerceAtLeast(0) ?: 0)
