package au.com.valrevan.utils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Creates a [ViewModel] from the values held in a [SavedStateHandle].
 */
interface ViewModelCreator<T : ViewModel> {
    /**
     * @param savedStateHandle contains key/value pairs for any optional state variables a view
     *        model may use.
     */
    fun create(savedStateHandle: SavedStateHandle): T
}
