/*
 * Selectable model item describing an alert: children are published through LiveData, and icon,
 * tint and alert type are bundled into a serializable snapshot through data.
 */
package au.com.valrevan.modelitem

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.com.valrevan.modelitem.core.BaseModelItem
import au.com.valrevan.modelitem.core.BaseSelectableModelItem
import java.io.Serializable

class AlertModelItem : BaseSelectableModelItem() {
    /**
     * Replaces the whole child list at once; LiveData.setValue must be called on the main thread.
     */
    fun setChildren(vararg children: BaseModelItem) {
        this.childrenMutableLiveData.setValue(children.toList())
    }

    protected val childrenMutableLiveData: MutableLiveData<List<BaseModelItem>> =
        MutableLiveData()
    val childrenLiveData: LiveData<List<BaseModelItem>> = this.childrenMutableLiveData
    var icon: Int? = null
    var iconTint: Int? = null
    /**
     * Expected to be one of the ALERT_TYPE constants, though nothing here enforces it.
     */
    var alertType: String = ALERT_TYPE_INFO // info, error, success, warning
    var isVisible: Boolean = true

    /**
     * Built fresh on each read; isVisible and the children are not part of the snapshot.
     */
    override val data get() =
        VmData(alertType, icon, iconTint)

    data class VmData(
        private val alertType: String,
        private val icon: Int?,
        private val iconTint: Int?
    ) : Serializable

    companion object {
        const val ALERT_TYPE_INFO = "alert_type_info"
        const val ALERT_TYPE_WARNING = "alert_type_warning"
        const val ALERT_TYPE_ERROR = "alert_type_error"
        const val ALERT_TYPE_SUCCESS = "alert_type_success"
    }
}
