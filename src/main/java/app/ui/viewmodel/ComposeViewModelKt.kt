/*
 * Gets or creates a ViewModel of a given class from inside a composable. By default it uses the
 * owner from LocalViewModelStore and that owner's default creation extras. getViewModel picks the
 * factory and then does the keyed or unkeyed store lookup.
 */
package app.ui.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Composable
fun <VM : ViewModel> viewModel(
    modelClass: Class<VM>,
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStore.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
    factory: ViewModelProvider.Factory? = null,
    extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        // Owners with a default factory also supply default extras, such as saved-state arguments,
        // to the factory.
        viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
): VM = getViewModel(viewModelStoreOwner, modelClass, key, factory, extras)

// An explicit factory wins over the owner's default factory
private fun <VM : ViewModel> getViewModel(
    owner: ViewModelStoreOwner,
    modelClass: Class<VM>,
    key: String?,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): VM {
    val provider = if (factory != null) {
        ViewModelProvider(owner.viewModelStore, factory, extras)
    } else if (owner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(owner.viewModelStore, owner.defaultViewModelProviderFactory, extras)
    } else {
        // Reached only for an owner with no default factory, so the library's own default factory
        // is used and the extras are not passed.
        ViewModelProvider(owner)
    }
    // With a key, the instance is stored under that key, so two keys give two instances of one
    // class. Without a key, the library derives the key from the class.
    return if (key != null) provider[key, modelClass] else provider[modelClass]
}
