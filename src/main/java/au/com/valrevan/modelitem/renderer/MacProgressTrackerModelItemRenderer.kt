/*
 * Renders a progress tracker model item as a StepIndicatorView that is full width with a fixed
 * height. bind copies the current step, the total steps and the icon from the item onto the view
 * once. This class observes no live data, so later changes to the item reach the view only through
 * another bind.
 */
package au.com.valrevan.modelitem.renderer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import au.com.valrevan.modelitem.ProgressTrackerModelItem
import au.com.valrevan.modelitem.core.ModelItemRenderer
import au.com.valrevan.modelitem.core.ModelItemRenderer.ModelItemRenderLayoutParams
import au.com.valrevan.modelitem.core.ModelItemRendererProvider
import au.com.valrevan.widget.StepIndicatorView
import app.res.DimenIds

class MacProgressTrackerModelItemRenderer(
  modelItem: ProgressTrackerModelItem,
  modelItemRendererProvider: ModelItemRendererProvider
) : ModelItemRenderer<ProgressTrackerModelItem>(
  modelItem,
  modelItemRendererProvider
) {
  init {
    // The height comes from DimenIds.progressTrackerHeight and is set at construction, before any
    // view is created.
    renderLayoutParams = ModelItemRenderLayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      DimenIds.progressTrackerHeight
    )
  }

  override fun onCreateView(inflater: LayoutInflater): View = StepIndicatorView(inflater.context)

  override fun bind(v: View) {
    super.bind(v)
    (v as? StepIndicatorView)?.also {
      it.step = modelItem.currentStep
      it.totalSteps = modelItem.totalSteps
      it.setIcon(modelItem.icon)
    }
  }
}
