package app.accessibility

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.math.abs
import q2.b_2
import q2.c_2
import q2.m_2
import q2.p_2
import q2.s_2
import x1.f_2
import x1.g_2

/**
 * True if either lookup that setCollectionInfo reads returns non-null.
 */
fun isCollectionLike(node: p_2): Boolean {
    val config = node.m()
    return m_2.a(config, s_2.a_5.a()) != null ||
        m_2.a(node.m(), s_2.a_5.v()) != null
}

fun setCollectionInfo(
    node: p_2,
    info: AccessibilityNodeInfoCompat,
) {

    // Explicit info takes priority; when it is present, the inference below is skipped.
    m_2.a(node.m(), s_2.a_5.a())
        ?.let {
            info.setCollectionInfo(it.toCollectionInfo())
            return
        }

    val rtNodes = mutableListOf<p_2>()
    val group = m_2.a(node.m(), s_2.a_5.v())
    if (group != null) {
        for (child in node.s()) {
            if (child.m().h(s_2.a_5.w())) {
                rtNodes.add(child)
            }
        }
    }

    // With no matching children, info is left untouched.
    if (rtNodes.isEmpty()) {
        return
    }

    val horizontal = isEvenlySpaced(rtNodes)

    // Horizontal gives 1 row of N columns, otherwise N rows of 1 column; for example, 3 children
    // give 1x3 or 3x1.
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
private fun isEvenlySpaced(nodes: List<p_2>): Boolean {
    // Zero or one node counts as horizontal.
    if (nodes.size < 2) return true

    val deltas = nodes.zipWithNext { a, b ->
        val ai = a.i().g()
        val bi = b.i().g()
        val dx: Float = abs(f_2.o(ai) - f_2.o(bi))
        val dy: Float = abs(f_2.p(ai) - f_2.p(bi))
        g_2.a(dx, dy)
    }

    // reduce needs a non-empty list, which the size check above ensures.
    val delta = deltas.reduce { acc, next -> f_2.t(acc, next) }
    val firstComponent = f_2.e(delta)

    return f_2.f(delta) < firstComponent
}

fun setCollectionItemInfo(
    node: p_2,
    info: AccessibilityNodeInfoCompat,
) {
    // There is no early return here, so inferred item info below replaces this when both apply.
    m_2.a(node.m(), s_2.a_5.b())
        ?.let { info.setCollectionItemInfo(it.toCollectionItemInfo(node)) }

    val parent = node.q() ?: return

    val parentSelectableGroup = m_2.a(parent.m(), s_2.a_5.v())

    // This mirrors the group requirement in setCollectionInfo.
    if (parentSelectableGroup == null) return

    // Child semantics are inferred from the parent, so nothing is inferred
    // when the parent's collection info has a negative count.

    val parentCollectionInfo = m_2.a(parent.m(), s_2.a_5.a())

    if (parentCollectionInfo != null) {
        if (parentCollectionInfo.hasNegativeIndex()) return
    }

    // Only nodes that pass the same check used for siblings get an index.
    if (!node.m().h(s_2.a_5.w())) return

    val rtNodes = mutableListOf<p_2>()
    var rtSelectedDepth = 0
    for (child in parent.s()) {
        if (child.m().h(s_2.a_5.w())) {
            rtNodes.add(child)
            // Counts matching siblings ordered before this node; for example, two earlier siblings
            // give index 2.
            if (child.p().l0() < node.p().l0()) rtSelectedDepth++
        }
    }

    if (rtNodes.isEmpty()) return

    val horizontal = isEvenlySpaced(rtNodes)

    // Horizontal puts the index in the column, otherwise in the row.
    val itemInfo =
        AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
            if (horizontal) 0 else rtSelectedDepth,
            1,
            if (horizontal) rtSelectedDepth else 0,
            1,
            false,
            node.m().r(s_2.a_5.w()) { false },
        )

    if (itemInfo != null) info.setCollectionItemInfo(itemInfo)
}
private fun b_2.hasNegativeIndex(): Boolean {
    // A count below zero in either field blocks inference for child items.
    return b() < 0 || a() < 0
}
private fun b_2.toCollectionInfo(): AccessibilityNodeInfoCompat.CollectionInfoCompat =
    AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
        b(),
        a(),
        false,
        AccessibilityNodeInfoCompat.CollectionInfoCompat.SELECTION_MODE_NONE,
    )

private fun c_2.toCollectionItemInfo(node: p_2) =
    AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
        c(),
        d(),
        a(),
        b(),
        false,
        node.m().r(s_2.a_5.w()) { false },
    )
