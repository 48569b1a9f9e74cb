/*
 * Extends the text renderer to show text with keyword spans. After the base binding, the TextView
 * gets LinkMovementMethod so that taps reach clickable spans. Each change to the item's span list
 * turns the items into LinkSpan objects and replaces the view's text with SpanHighlighter's result
 * over the item's text.
 */
package au.com.valrevan.modelitem.renderer

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import au.com.valrevan.modelitem.RichTextModelItem
import au.com.valrevan.modelitem.RichTextModelItem.ClickableSpanItem
import au.com.valrevan.modelitem.RichTextModelItem.SpanItem
import au.com.valrevan.modelitem.RichTextModelItem.TextStyleSpanItem
import au.com.valrevan.modelitem.core.ModelItemRendererProvider
import au.com.valrevan.modelitem.core.fromResourceId
import au.com.valrevan.modelitem.core.resolveColor
import au.com.valrevan.modelitem.core.resolveResourceId
import spans.ClickTextSpan
import spans.LinkSpan
import spans.SpanHighlighter
import spans.WordStyleSpan

class RichTextModelItemRenderer(
  val richTextModelItem: RichTextModelItem,
  modelItemRendererProvider: ModelItemRendererProvider
) : TextModelItemRenderer(
  richTextModelItem,
  modelItemRendererProvider
) {

  override fun bind(v: View) {
    super.bind(v)
    (v as TextView).movementMethod = LinkMovementMethod.getInstance()
    observe(richTextModelItem.spannableItemsLiveData,
      object: Observer<List<SpanItem>?> {
        override fun onChanged(spannableItems: List<SpanItem>?) {
          // A null list counts as empty, so the text is still set, without spans; items with no
          // mapping are dropped by mapNotNull. The item's text is flattened to a plain String
          // before highlighting.
          val spans = spannableItems.orEmpty().mapNotNull { it.toKeyWordsSpanObject() }
          (v as TextView).text = SpanHighlighter.highlight(modelItem.text.toString(), spans)
        }
      })
  }

  protected fun SpanItem.toKeyWordsSpanObject(): LinkSpan? {
    // Only these two span item types map to a span; any other SpanItem yields null.
    return when (this) {
      is ClickableSpanItem -> {
        // The colour is resolved only when colorRes is set, otherwise null is passed; clicks on
        // the span go to this span item's own onClickTextListener.
        ClickTextSpan(colorRes?.let { fromResourceId(it).resolveColor(context) },
          keywords,
          object : ClickTextSpan.ClickTextListener {
            override fun onClickText(text: String) {
              this@toKeyWordsSpanObject.onClickTextListener.onClickText(text)
            }
          },
          isUnderline)
      }
      is TextStyleSpanItem -> {
        // The span's text style is resolved to a resource id against the current context.
        WordStyleSpan(context, textStyle.resolveResourceId(context),
          keywords)
      }
      else -> null
    }
  }
}
