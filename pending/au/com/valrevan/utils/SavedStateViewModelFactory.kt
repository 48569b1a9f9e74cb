package au.com.valrevan.utils

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import app.ids.d_2

/**
 * bundle supplies default values for the SavedStateHandle when no saved state exists.
 */
class SavedStateViewModelFactory<F: ViewModelCreator<*>> @AssistedInject constructor (
    assistedFactory: pq.a_2<F>,
    @Assisted owner: d_2,
    @Assisted bundle: Bundle?
): AbstractSavedStateViewModelFactory(owner, bundle) {
    @au.com.valrevan.utils.AssistedFactory
    interface AssistedFactory<F: ViewModelCreator<*>> {
        fun create(owner: d_2, bundle: Bundle?): SavedStateViewModelFactory<F>
    }
    private val factory = assistedFactory
    /**
     * key and modelClass are ignored: whatever F creates from the handle is returned for every
     * request.
     */
    override fun <T: ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T = factory.get().create(handle) as T
}
