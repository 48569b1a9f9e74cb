/*
 * Extends a text item with an ordered list of span items, each naming keywords to style or to make
 * clickable. Spans are appended one at a time and cleared together by setting null. Both calls
 * return this, so they can be chained.
 */
package au.com.valrevan.modelitem

import androidx.annotation.ColorRes
import androidx.lifecycle.MutableLiveData
import au.com.valrevan.modelitem.core.ResourceValue
import app.res.ColorIds
import java.io.Serializable

/**
 * Text model item carrying a list of span items to apply to its text.
 */
class RichTextModelItem : TextModelItem {

  private val spannableItemsMutableLiveData = MutableLiveData<List<SpanItem>?>()

  constructor() : super()
  constructor(text: CharSequence) : super(text)
  constructor(text: CharSequence, style: ResourceValue) : super(text, style)

  val spannableItemsLiveData: MutableLiveData<List<SpanItem>?> = spannableItemsMutableLiveData

  /**
   * The snapshot reuses the base text data and leaves the spans out, so two items with equal text
   * but different spans give equal data.
   */
  override val data: Serializable
    get() = TextModelItem.VmData(textLiveData.value)

  fun addSpanItem(spanItem: SpanItem): RichTextModelItem {
    // A null list counts as empty, so the first add stores a one-element list. Appending builds a
    // new list, so the LiveData always receives a new value.
    val spannableItems = spannableItemsMutableLiveData.value ?: emptyList()
    spannableItemsMutableLiveData.value = spannableItems + spanItem
    return this
  }

  fun removeSpanItems(): RichTextModelItem {
    // This public property refers to the same LiveData object as the private field.
    spannableItemsLiveData.value = null
    return this
  }

  data class ClickableSpanItem(
    override val keywords: String,
    @ColorRes val colorRes: Int? = ColorIds.defaultSpanColor,
    val isUnderline: Boolean = false,
    val onClickTextListener: OnClickTextListener
  ) : SpanItem, Serializable {

    interface OnClickTextListener {
      fun onClickText(text: String)
    }
  }

  data class TextStyleSpanItem(
    override val keywords: String,
    val textStyle: ResourceValue
  ) : SpanItem, Serializable

  interface SpanItem {
    val keywords: String
  }
}
