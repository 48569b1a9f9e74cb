/*
 * Holds a step total, a current step and an icon for a progress tracker. Every instance gets the
 * same id, the class's simple name, and data snapshots all three values, with icon at -1 until
 * assigned.
 */
package au.com.valrevan.modelitem

import androidx.annotation.DrawableRes
import au.com.valrevan.modelitem.core.BaseModelItem
import java.io.Serializable

class ProgressTrackerModelItem : BaseModelItem() {

  init {
    id = DEFAULT_PROGRESS_TRACKER_ID
  }

  var totalSteps = 1
  var currentStep = 1

  @DrawableRes
  var icon = -1

  override val data: VmData
    get() = VmData(totalSteps, currentStep, icon)

  data class VmData(
    private val totalSteps: Int,
    private val currentStep: Int,
    private val icon: Int,
  ) : Serializable

  companion object {
    private val DEFAULT_PROGRESS_TRACKER_ID: String = ProgressTrackerModelItem::class.java.simpleName
  }
}
