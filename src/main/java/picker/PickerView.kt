/*
 * Defines what the picker presenter can ask of its screen: a title, the search text stream, items,
 * clear-button and keyboard control, and an ending by selection or cancellation.
 */
package picker

import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.mvp.MvpView
import au.com.valrevan.picker.model.SelectItem
import io.reactivex.Observable

interface PickerView : MvpView {
    fun setTitle(titleRes: Int)
    fun getSearchSubject(): Observable<String>
    fun showItems(items: List<BaseItem<*, *>>)
    fun returnSelection(selectItem: SelectItem, delay: Long)
    fun hideNotesLayout()
    fun showMessage(message: String)
    fun hideKeyboard()
    fun scrollToTopDelayed()
    fun showClearButton()
    fun hideClearButton()
    fun clearSearchText()
    fun cancelAndClose()
}
