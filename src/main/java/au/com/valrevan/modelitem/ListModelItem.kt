/*
 * A parent item that carries orientation and scroll flags and exposes a serializable snapshot of
 * its children's data. The array constructor converts to a list and delegates to the list
 * constructor. onBackPressed returns false unless a subclass overrides it.
 */
package au.com.valrevan.modelitem

import au.com.valrevan.modelitem.core.BaseModelItem
import au.com.valrevan.modelitem.core.ParentModelItem
import java.io.Serializable

open class ListModelItem : ParentModelItem {
  var isVertical: Boolean = true
  var isScrollable: Boolean = false

  constructor() : super()

  constructor(
    children: Array<BaseModelItem>,
    isVertical: Boolean = true,
  ) : this(children.toList(), isVertical)

  constructor(
    children: List<BaseModelItem>,
    isVertical: Boolean = true,
  ) : super(
    children = children,
  ) {
    this.isVertical = isVertical
  }

  override val data: Serializable
    get() {
      // If children were never set, this yields an empty list rather than null.
      val childrenData = childrenLiveData.value?.map {
        it.data
      } ?: emptyList()
      return VmData(childrenData)
    }

  open fun onBackPressed(): Boolean = false

  data class VmData(private val childrenData: List<Serializable?>) : Serializable
}
