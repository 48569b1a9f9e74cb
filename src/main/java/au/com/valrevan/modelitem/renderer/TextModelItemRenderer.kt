/*
 * Renders a text model item into a RobotoTextView. bind applies the item's text appearance,
 * configures uniform auto-sizing between the item's minimum and maximum font sizes, applies an
 * optional colour, observes the item's text live data and attaches a click handler when the item
 * is clickable. onCreateView supplies the full-width, wrap-height view that bind expects.
 */
package au.com.valrevan.modelitem.renderer

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import au.com.valrevan.modelitem.TextModelItem
import au.com.valrevan.modelitem.core.ModelItemRenderer
import au.com.valrevan.modelitem.core.ModelItemRendererProvider
import au.com.valrevan.modelitem.core.resolveColor
import au.com.valrevan.modelitem.core.resolveDimension
import au.com.valrevan.view.robotto.RobotoTextView
import timber.log.Timber

open class TextModelItemRenderer(
  modelItem: TextModelItem,
  modelItemRendererProvider: ModelItemRendererProvider
) : ModelItemRenderer<TextModelItem>(
  modelItem,
  modelItemRendererProvider
) {

  override fun bind(v: View) {
    // Any other view is logged and left unbound; returning before super.bind means the base
    // binding is skipped too.
    if (v !is RobotoTextView) {
      Timber.e("Cannot bind to a view which is not TextView: $v")
      return
    }
    super.bind(v)
    v.setTextAppearance(
      v.context, modelItem.style.resolveDimension(context))

    // 1 is TextViewCompat's uniform auto-size type; the next call replaces its default size
    // bounds.
    TextViewCompat.setAutoSizeTextTypeWithDefaults(v, 1)
    // getDimension returns pixels as a float, truncated by toInt, hence the unit COMPLEX_UNIT_PX;
    // for example, 13.8px becomes 13. The framework throws IllegalArgumentException if the minimum
    // is not positive, the maximum is not above the minimum, or the step is not positive.
    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
      v,
      /* autoSizeMinTextSize = */ context.resources.getDimension(
      modelItem.minFontSize.resolveDimension(context)).toInt(),
      /* autoSizeMaxTextSize = */ context.resources.getDimension(
      modelItem.maxFontSize.resolveDimension(context)).toInt(),
      /* autoSizeStepGranularity = */ context.resources.getDimension(
      modelItem.autoFontSizeStep.resolveDimension(context)).toInt(),
      /* unit = */ TypedValue.COMPLEX_UNIT_PX)
    // With no colour set, the colour from the text appearance stays.
    modelItem.colour?.let {
      v.setTextColor(it.resolveColor(context))
    }
    observe(modelItem.textLiveData, object: Observer<CharSequence?> {
      override fun onChanged(text: CharSequence?) {
        // Each emitted value replaces the text; a null value leaves the view empty.
        v.setText(text)
      }
    })
    if (modelItem.isClickable()) {
      v.setOnClickListener { modelItem.onClick() }
    }
  }

  override fun onCreateView(inflater: LayoutInflater): View {
    return RobotoTextView(inflater.context).apply {
      layoutParams = ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)
    }
  }
}
