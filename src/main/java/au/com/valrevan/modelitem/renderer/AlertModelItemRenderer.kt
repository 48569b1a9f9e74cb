/*
 * Renders an AlertModelItem as an inflated card-with-image layout. The card background and divider
 * are colored from the alert type, and the icon is shown only when one is set and is tinted only
 * when a tint is set. The content area is kept in step with the item's children through LiveData.
 */
package au.com.valrevan.modelitem.renderer

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.res.ColorIds
import app.view.binding.CardImageBinding
import au.com.valrevan.modelitem.AlertModelItem
import au.com.valrevan.modelitem.core.ModelItemRenderer
import au.com.valrevan.modelitem.core.ModelItemRendererProvider
import au.com.valrevan.modelitem.core.syncChildViews
import au.com.valrevan.utils.setVisible

class AlertModelItemRenderer(
    modelItem: AlertModelItem,
    modelItemRendererProvider: ModelItemRendererProvider
) : ModelItemRenderer<AlertModelItem>(
    modelItem,
    modelItemRendererProvider
) {

    override fun onCreateView(inflater: LayoutInflater): View {
        return CardImageBinding.inflate(inflater).root
    }

    override fun bind(v: View) {
        // The base bind runs before any styling here, so anything it sets on the view can be
        // overridden by the code below.
        super.bind(v)

        val binding = CardImageBinding.bind(v)

        // Only these four exact strings are matched, and any other value, including a misspelt
        // one, gets the info colors from the else branch.
        when(modelItem.alertType) {
            "alert_type_success" -> {
                // The card takes a color loaded from resources, while the divider is given the
                // color resource ID and resolves it itself.
                binding.card.setCardBackgroundColor(resources.getColor(ColorIds.successBackground))
                binding.divider.setBackgroundResource(ColorIds.successAccent)
            }
            "alert_type_info" -> {
                binding.card.setCardBackgroundColor(resources.getColor(ColorIds.infoBackground))
                binding.divider.setBackgroundResource(ColorIds.infoAccent)
            }
            "alert_type_error" -> {
                binding.card.setCardBackgroundColor(resources.getColor(ColorIds.errorBackground))
                binding.divider.setBackgroundResource(ColorIds.errorAccent)
            }
            "alert_type_warning" -> {
                binding.card.setCardBackgroundColor(resources.getColor(ColorIds.warningBackground))
                binding.divider.setBackgroundResource(ColorIds.warningAccent)
            }
            else -> {
                binding.card.setCardBackgroundColor(resources.getColor(ColorIds.infoBackground))
                binding.divider.setBackgroundResource(ColorIds.infoAccent)
            }
        }

        with(binding.image) {
            // A null icon hides the image view instead of only clearing it.
            setVisible(modelItem.icon != null)
            modelItem.icon?.let {
                setImageResource(it)
            }
            // With no tint set, the tint list is not touched, so whatever tint the view already
            // had stays.
            modelItem.iconTint?.let {
                imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it))
            }
        }

        // Each emission of the children list re-syncs the content layout, so views follow later
        // changes to the children.
        observe(modelItem.childrenLiveData) {
            binding.contentLayout.syncChildViews(null, it)
        }
    }
}
