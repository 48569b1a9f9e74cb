/*
 * Implements SelectableItem in two listener stages: change listeners may veto a change before it
 * is stored, and selected listeners are then told of it. While isSelectable is false, select does
 * nothing.
 */
package au.com.valrevan.modelitem.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class BaseSelectableModelItem : BaseModelItem(), SelectableItem {

    private val onSelectChangeListeners = mutableSetOf<SelectableItem.OnSelectChangeListener>()
    private val onSelectedListeners = mutableSetOf<SelectableItem.OnSelectedListener>()

    protected val isSelectedMutableLiveData = MutableLiveData(false)
    override val isSelectedLiveData: LiveData<Boolean> = isSelectedMutableLiveData

    private var isSelectable: Boolean = true

    override fun addOnSelectChangeListener(onSelectChangeListener: SelectableItem.OnSelectChangeListener) {
        onSelectChangeListeners += onSelectChangeListener
    }

    override fun addOnSelectedListener(onSelectedListener: SelectableItem.OnSelectedListener) {
        onSelectedListeners += onSelectedListener
    }

    override fun isSelectable(): Boolean = isSelectable

    override fun select(selected: Boolean) {
        if (!isSelectable()) {
            return
        }

        // A listener returning false vetoes the change; the current value is re-emitted instead.
        if (onSelectChangeListeners.isNotEmpty()) {
            onSelectChangeListeners.forEach { onSelectChangeListener ->
                if (!onSelectChangeListener.onSelectChange(selected, this)) {
                    // Re-emitting the unchanged value tells observers the request was refused.
                    // Later change listeners and all selected listeners are skipped. For example,
                    // if A returns true and B returns false, the value stays as it was.
                    isSelectedMutableLiveData.setValue(isSelectedMutableLiveData.value)
                    return
                }
            }
        }

        // This emits even when selected matches the current value, so repeated calls also reach
        // observers and selected listeners.
        isSelectedMutableLiveData.setValue(selected)

        onSelectedListeners.forEach { onSelectedListener ->
            onSelectedListener.onSelected(selected, this)
        }
    }

    override fun setSelectable(isSelectable: Boolean) {
        this.isSelectable = isSelectable
    }

}
