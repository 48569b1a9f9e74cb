/*
 * Drives the picker screen. On attach it sets the title and listens to the view's search text,
 * filtering items by a case-insensitive substring match. It remembers the filtered list so that a
 * tapped position maps back to the right item.
 */
package picker.presenter

import analytics2.AnalyticsTracker
import au.com.valrevan.picker.model.SelectItem
import au.com.valrevan.picker.view.item.SearchSelectItem
import io.reactivex.Scheduler
import picker.PickerView

/**
 * Shows the items whose name holds the search text (any case), marking where it matches, and
 * hands back the item picked from those shown.
 */
class SelectItemPresenter(
    private val uiScheduler: Scheduler,
    private val ioScheduler: Scheduler,
    private val analytics: AnalyticsTracker,
    private val items: List<SelectItem>,
    private val titleRes: Int
) : SelectItemPresenterBase() {

    /**
     * Until the first search text arrives, positions refer to the full item list.
     */
    private var shown: List<SelectItem> = items

    override fun onAttach(view: PickerView) {
        super.onAttach(view)
        view.setTitle(titleRes)
        view.getSearchSubject()
            .map { text -> text.trim() }
            .observeOn(uiScheduler)
            .subscribe(analytics, onNext = { text ->
                val found = search(text)
                shown = found.map { it.selectItem }
                if (text.isEmpty()) view.hideClearButton() else view.showClearButton()
                view.showItems(found)
            })
    }

    private fun search(text: String): List<SearchSelectItem> = items.mapNotNull { item ->
        val start = item.name.indexOf(text, ignoreCase = true)
        when {
            // Empty text keeps every item without highlighting. Otherwise only the first match is
            // marked: "str" in "Australia" gives start 1 and end 4, the start plus the text's
            // length.
            text.isEmpty() -> SearchSelectItem(item)
            start < 0 -> null
            else -> SearchSelectItem(item, listOf(start to start + text.length))
        }
    }

    override fun onItemSelected(position: Int) {
        // A position outside the currently shown list is ignored.
        val item = shown.getOrNull(position) ?: return
        view?.hideKeyboard()
        // The picked item goes back as a copy marked selected, after a 200 ms delay.
        view?.returnSelection(item.copy(selected = true), SELECTION_DELAY)
    }

    override fun clearSearch() {
        view?.clearSearchText()
    }

    override fun goBack() {
        view?.cancelAndClose()
    }

    override fun onUpPressed() = goBack()

    override fun onScrollStarted() {
        view?.hideKeyboard()
    }

    companion object {
        private const val SELECTION_DELAY = 200L
    }
}
