/*
 * Adds click handling on top of selection. Listeners are collected in a set and run in insertion
 * order by onClick, but only while the enabled flag is true, so disabling suppresses clicks
 * without removing listeners.
 */
package au.com.valrevan.modelitem.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

abstract class BaseClickableModelItem : BaseSelectableModelItem() {

    private val onClickListeners = mutableSetOf<OnClickListener>()

    private val isEnabledMutableLiveData = MutableLiveData(true)
    val isEnabledLiveData = isEnabledMutableLiveData as LiveData<Boolean>

    fun addOnClickListener(onClickListener: OnClickListener): BaseClickableModelItem {
        // Because this is a set, adding an equal listener twice registers it once, and returning
        // this allows calls to be chained.
        onClickListeners += onClickListener

        return this
    }

    fun isClickable() = isEnabled() && onClickListeners.isNotEmpty()

    fun isEnabled(): Boolean = isEnabledLiveData.value ?: true

    fun onClick() {
        if (!isEnabled()) {
            return
        }

        onClickListeners.forEach { onClickListener ->
            onClickListener.onClick(this)
        }
    }

    fun setEnabled(isEnabled: Boolean) {
        isEnabledMutableLiveData.setValue(isEnabled)
    }

    interface OnClickListener {
        fun onClick(modelItem: BaseClickableModelItem)
    }

}
