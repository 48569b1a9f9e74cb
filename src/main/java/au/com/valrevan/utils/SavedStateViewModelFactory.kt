/*
 * Creates ViewModels holding a SavedStateHandle by handing the handle to a lazily resolved
 * ViewModelCreator, with the registry owner and default bundle passed through Dagger's assisted
 * factory.
 */
package au.com.valrevan.utils

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.savedstate.SavedStateRegistryOwner

class SavedStateViewModelFactory<F: ViewModelCreator<*>> @AssistedInject constructor (
    assistedFactory: dagger.Lazy<F>,
    @Assisted owner: SavedStateRegistryOwner,
    @Assisted bundle: Bundle?
): AbstractSavedStateViewModelFactory(owner, bundle) {
    @dagger.assisted.AssistedFactory
    interface AssistedFactory<F: ViewModelCreator<*>> {
        fun create(owner: SavedStateRegistryOwner, bundle: Bundle?): SavedStateViewModelFactory<F>
    }
    private val factory = assistedFactory
    /**
     * The key and modelClass are ignored; whatever the creator returns is cast unchecked to T.
     */
    override fun <T: ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = factory.get().create(handle) as T
}
