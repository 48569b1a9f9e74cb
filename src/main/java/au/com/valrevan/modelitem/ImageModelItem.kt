/*
 * Holds an image's drawable resource in observable LiveData, with plain scaleType and tint fields
 * beside it. src can be set through the secondary constructor or later through the property.
 */
package au.com.valrevan.modelitem

import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import au.com.valrevan.modelitem.core.BaseClickableModelItem
import java.io.Serializable

class ImageModelItem() : BaseClickableModelItem() {
  constructor(@DrawableRes src: Int) : this() {
    this.src = src
  }

  var scaleType: ImageView.ScaleType? = null
  var tint: Int? = null

  @DrawableRes
  protected val srcMutableLiveData = MutableLiveData<Int?>()

  @DrawableRes
  val srcLiveData: LiveData<Int?> = srcMutableLiveData

  @get:DrawableRes
  var src: Int?
    get() = srcLiveData.value
    set(value) {
      srcMutableLiveData.value = value
    }

  /**
   * The snapshot covers only src and tint, so changing scaleType alone leaves data equal.
   */
  override val data: Serializable
    get() = VmData(src = src, tint = tint)

  data class VmData(
    @DrawableRes private val src: Int?,
    @ColorInt private val tint: Int?
  ) : Serializable
}
