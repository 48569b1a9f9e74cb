/*
 * Renders a ButtonModelItem onto an MqButton inflated from a layout. The render type picks the
 * button hierarchy, the label and enabled state follow LiveData, the trailing icon comes from the
 * render layout params, and clicks are forwarded to the model item.
 */
package au.com.valrevan.modelitem.renderer

import android.view.LayoutInflater
import android.view.View
import app.res.LayoutIds
import app.ui.textfield.ButtonVariant
import au.com.valrevan.modelitem.ButtonModelItem
import au.com.valrevan.modelitem.core.ModelItemRenderer
import au.com.valrevan.modelitem.core.ModelItemRendererProvider
import mqui.customview.MqButton
import timber.log.Timber

class ButtonModelItemRenderer(
    modelItem: ButtonModelItem,
    modelItemRendererProvider: ModelItemRendererProvider
) : ModelItemRenderer<ButtonModelItem>(
    modelItem,
    modelItemRendererProvider
) {

    override fun onCreateView(inflater: LayoutInflater): View {
        return inflater.inflate(LayoutIds.modelItemMqbutton, null)
    }

    override fun bind(v: View) {
        // The type check comes before super.bind, so a view of the wrong type is logged and left
        // completely unbound.
        if (v !is MqButton) {
            Timber.e("Cannot bind to a view which is not MqButton: $v")
            return
        }

        super.bind(v)


        // Only the exact value "button_primary" gives PRIMARY, and every other render type falls
        // back to SECONDARY.
        if (modelItem.renderType == "button_primary") {
            v.buttonHierarchy = ButtonVariant.PRIMARY
        } else {
            v.buttonHierarchy = ButtonVariant.SECONDARY
        }

        // A null text emission becomes an empty label.
        observe(modelItem.textLiveData) { v.label = it ?: "" }
        observe(modelItem.isEnabledLiveData) { v.setEnabled(it) }

        // Zero means no icon: missing layout params or a missing ID both give 0, which hides the
        // trailing icon.
        val trailingIconResId = renderLayoutParams?.trailingIconResId ?: 0
        v.showTrailingIcon = trailingIconResId != 0
        v.trailingIconId = trailingIconResId

        v.setOnClickListener {
            modelItem.onClick()
        }
    }
}
