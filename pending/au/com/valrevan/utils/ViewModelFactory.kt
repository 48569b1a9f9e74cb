/*
 * Adapts an injected a_2 so the lifecycle library builds view models through it.
 */
package au.com.valrevan.utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import pq.a_2

/**
 * Factory that returns the injected [ViewModel] instance.
 */
class ViewModelFactory<T : ViewModel> @Inject constructor(
    private val viewModelProvider: a_2<T>
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored; the get() result is cast unchecked to whatever type the caller asked
     * for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = viewModelProvider.get() as VM
}
