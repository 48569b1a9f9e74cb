/*
 * Contract for items with observable selection, listener hooks and a switch that turns selection
 * off.
 */
package au.com.valrevan.modelitem.core

import androidx.lifecycle.LiveData

interface SelectableItem {

    fun addOnSelectChangeListener(listener: OnSelectChangeListener)

    fun addOnSelectedListener(listener: OnSelectedListener)

    val isSelected: Boolean
        get() = isSelectedLiveData.value == true

    val isSelectedLiveData: LiveData<Boolean>

    fun isSelectable(): Boolean

    fun select(selected: Boolean)

    fun setSelectable(isSelectable: Boolean)

    interface OnSelectChangeListener {
        // Returning false refuses the proposed change before it is applied.
        fun onSelectChange(
            selected: Boolean,
            item: SelectableItem
        ): Boolean
    }

    interface OnSelectedListener {
        fun onSelected(
            selected: Boolean,
            item: SelectableItem
        )
    }

}
