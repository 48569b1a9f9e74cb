package picker.presenter

import au.com.valrevan.mvp.Presenter
import picker.PickerView

/**
 * The picker screen's presenter: the search over its items, the item picked, and leaving.
 */
abstract class SelectItemPresenterBase : Presenter<PickerView>() {
    abstract fun onItemSelected(position: Int)
    abstract fun clearSearch()
    abstract fun goBack()
    abstract fun onUpPressed()
    abstract fun onScrollStarted()
}
