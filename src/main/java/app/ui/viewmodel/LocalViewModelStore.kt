/*
 * Composition local for the ViewModelStoreOwner that the viewModel helper reads. It falls back to
 * the view tree's owner when nothing is provided.
 */
package app.ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

object LocalViewModelStore {
    /**
     * Defaults to null, so the getter's view-tree fallback applies outside any provider.
     */
    private val localOwner = compositionLocalOf<ViewModelStoreOwner?> { null }

    // Falls back to the owner attached to the hosting view tree
    val current: ViewModelStoreOwner?
        @Composable
        get() = localOwner.current
            ?: LocalView.current.findViewTreeViewModelStoreOwner()

    /**
     * Used with CompositionLocalProvider to override the owner for a subtree.
     */
    infix fun provides(
        viewModelStoreOwner: ViewModelStoreOwner
    ): ProvidedValue<ViewModelStoreOwner?> = localOwner.provides(viewModelStoreOwner)
}
