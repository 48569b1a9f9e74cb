/*
 * ViewModelProvider factory backed by a dagger Lazy, so the view model is built on the first
 * create call.
 */
package au.com.valrevan.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import dagger.Lazy

class ActivityViewModelFactory<T : ViewModel> @Inject constructor(
    private val viewModelProvider: Lazy<T>
) : ViewModelProvider.Factory {

    /**
     * Lazy caches its value, so every call returns the same instance; modelClass is ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = viewModelProvider.get() as VM
}
