/*
 * Clickable model item for a button whose text lives in LiveData; data snapshots the current text
 * and enabled state as a serializable value.
 */
package au.com.valrevan.modelitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.com.valrevan.modelitem.core.BaseClickableModelItem
import java.io.Serializable

class ButtonModelItem() : BaseClickableModelItem() {
    protected val textMutableLiveData: MutableLiveData<String?> =
        MutableLiveData()
    val textLiveData: LiveData<String?> = this.textMutableLiveData
    override val data: Serializable get() = VmData(
        text = this.textLiveData.value,
        isEnabled = isEnabled()
    )

    /**
     * A null id leaves whatever id the base class already holds.
     */
    constructor(id: String?, text: String?) : this() {
        id?.let { this.id = it }
        setText(text)
    }

    /**
     * Returns this so calls can be chained; setValue must run on the main thread.
     */
    fun setText(text: String?) = apply {
        this.textMutableLiveData.setValue(text)
    }

    data class VmData(
        private val text: String?,
        private val isEnabled: Boolean,
    ) : Serializable

    companion object {
        const val TAG_BUTTON_PRIMARY = "button_primary"
        const val TAG_BUTTON_SECONDARY = "button_secondary"
    }
}
