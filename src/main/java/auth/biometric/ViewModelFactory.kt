/*
 * Returns the single injected view model for any requested class, obtained lazily through
 * dagger.Lazy on the first get.
 */
package auth.biometric

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class ViewModelFactory<T : ViewModel> @Inject constructor(
    private val viewModel: dagger.Lazy<T>
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
        return viewModel.get() as VM
    }
}
