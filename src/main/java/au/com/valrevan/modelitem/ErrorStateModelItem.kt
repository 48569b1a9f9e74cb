/*
 * Models an error screen as a list whose children are an optional content item followed by an
 * optional bottom item, plus a progress-bar flag and a back-press hook. Content and bottom items
 * are kept in LiveData. Each setter writes its LiveData and then rebuilds the children from the
 * getters, so the child list follows both values.
 */
package au.com.valrevan.modelitem

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.com.valrevan.modelitem.core.BaseModelItem

class ErrorStateModelItem(
  stateId: String,
  @DrawableRes val icon: Int? = null,
  contentItem: BaseModelItem? = null,
  bottomItem: BaseModelItem? = null,
  val onBackPressedAction: ((ErrorStateModelItem) -> Boolean)? = null,
) : ListModelItem() {

  private val progressBarVisibilityMutableLiveData = MutableLiveData(false)
  val progressBarVisibilityLiveData: LiveData<Boolean> =
    progressBarVisibilityMutableLiveData
  private val contentItemMutableLiveData = MutableLiveData<BaseModelItem?>()
  val contentItemLiveData: LiveData<BaseModelItem?> =
    contentItemMutableLiveData
  private val bottomItemMutableLiveData = MutableLiveData<BaseModelItem?>()
  val bottomItemLiveData: LiveData<BaseModelItem?> =
    bottomItemMutableLiveData

  var contentItem: BaseModelItem?
    get() = contentItemLiveData.value
    set(value) {
      contentItemMutableLiveData.value = value
      updateChildren()
    }

  var bottomItem: BaseModelItem?
    get() = bottomItemLiveData.value
    set(value) {
      bottomItemMutableLiveData.value = value
      updateChildren()
    }

  override fun onBackPressed(): Boolean {
    // When no action was given, this falls back to false.
    return onBackPressedAction?.invoke(this) ?: false
  }

  private fun updateChildren() {
    // listOfNotNull drops absent items, so a state with only a bottom item gets a one-element
    // child list.
    setChildren(listOfNotNull(contentItem, bottomItem))
  }

  init {
    id = stateId
    // Here contentItem and bottomItem are the constructor parameters, which shadow the properties.
    // Writing the LiveData directly instead of through the setters leads to a single
    // updateChildren call.
    contentItemMutableLiveData.value = contentItem
    bottomItemMutableLiveData.value = bottomItem
    updateChildren()
  }

  var progressBarVisibility: Boolean
    get() = progressBarVisibilityLiveData.value ?: false
    set(value) {
      progressBarVisibilityMutableLiveData.value = value
    }
}
