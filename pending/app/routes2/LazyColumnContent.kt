/*
 * Builds the rows of a lazy list from a fixed "No target route" entry plus the known routes, and
 * marks the row that matches selectedRoute. Each row gets a remembered select handler and two
 * handlers that copy the row's route into editorText before passing true to the edit or remove
 * dialog state. showTargetRouteItem draws each row.
 */
package app.routes2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

internal class LazyColumnContent internal constructor(
  private val routes: State<Set<String>>,
  private val onSelect: (String) -> Unit,
  changed: Int,
  private val editorText: MutableState<String>,
  private val editDialogOpen: MutableState<Boolean>,
  private val removeDialogOpen: MutableState<Boolean>,
  private val selectedRoute: State<String?>,
) : (LazyListScope) -> Unit {
  override fun invoke(lazyListScope: LazyListScope) {
    // "No target route" always comes first, followed by the known routes
    val items = (setOf("No target route") + getRoutes(routes)).toList()

    // With no keys given, rows are tracked by position; contentType maps each index through
    // NullKeyProvider, so every row's content type is null.
    lazyListScope.items(
        count = items.size,
        key = null,
        contentType = LazyIndexKeyMapper(NullKeyProvider, items),
    ) { index: Int ->
        val targetRoute: String = items[index]
        // "No target route" stands for a missing selection
        val isSelected: Boolean = ((targetRoute == getSelectedRoute(selectedRoute)) ||
            (targetRoute == "No target route") && (getSelectedRoute(selectedRoute) == null))
        // remember builds a new handler only when onSelect or targetRoute differ from the previous
        // composition.
        val onRouteSelect: (String) -> Unit = remember(onSelect, targetRoute, {
          RouteSelectionHandler(onSelect, targetRoute)
        })
        // The string argument is ignored; the handler always acts on this row's targetRoute.
        val onShow: (String) -> Unit = remember(
            editorText,
            targetRoute,
            editDialogOpen,
            {
              { _: String ->
                val route = targetRoute
                val flag = true
                // Writing editorText before opening the edit dialog state means the dialog and
                // TextSubmitAction read this row's route.
                setEditorText(editorText, route)

                setEditDialogOpen(editDialogOpen, flag)
              }
            },
        )
        // Same as onShow, but opens the remove dialog state, whose route TextSubmitClose later
        // reads from editorText.
        val onHide: (String) -> Unit = remember(
            editorText,
            targetRoute,
            removeDialogOpen,
            {
              { _: String ->
                val route = targetRoute
                val flag = true
                setEditorText(editorText, route)

                setRemoveDialogOpen(removeDialogOpen, flag)
              }
            },
        )

        showTargetRouteItem(
          targetRoute,
          isSelected,
          onRouteSelect,
          onShow,
          onHide,
        )
    }
  }

  private companion object {
    /**
     * Returns null for any item.
     */
    private object NullKeyProvider : (Any?) -> Nothing? {
      override fun invoke(p1: Any?): Nothing? {
        return null
      }
    }

    /**
     * Adapts an item-based function to the index-based contentType parameter by looking up
     * items[p1], so p1 must be a valid index into items.
     */
    private class LazyIndexKeyMapper(
      private val function: (Any?) -> Any?,
      private val items: List<Any?>,
    ) : (Int) -> Any? {
      override fun invoke(p1: Int): Any? {
        return function(items[p1])
      }
    }
  }
}
