/*
 * Builds a fixed screen for an MFA request the app cannot handle, and ignores both the state and
 * the view. The screen shows a centred message between top and bottom gaps. Below the message sit
 * a full-width update-authenticator button and a dismiss button. The button id strings let click
 * handling tell the two apart.
 */
package app.mfa.items

import android.content.res.Resources
import app.mfa.MfaApprovalView
import app.res2.R
import au.com.valrevan.chainreaction.item.BaseItem
import au.com.valrevan.recyclerview.item.CentredMessageItem
import au.com.valrevan.widget.ButtonItem
import au.com.valrevan.widget.SpaceItem

class UnsupportedMfaItemMapper(private val resources: Resources) : PaymentTimelineItems<String> {

    override fun buildItems(state: DataState<String>, view: MfaApprovalView?): List<BaseItem<*, *>> {
        val items = arrayListOf<BaseItem<*, *>>()

        items.add(SpaceItem("top_gap", "medium"))
        items.add(CentredMessageItem(resources.getString(R.string.mfa_not_supported_content)))
        items.add(
            ButtonItem(
                ButtonItem.ButtonItemData(
                    "BUTTON_ID_UPDATE_AUTHENTICATOR",
                    resources.getString(R.string.mfa_button_update_authenticator),
                    ButtonItem.Style.PRIMARY_FULL_WIDTH
                )
            )
        )

        items.add(
            ButtonItem(
                ButtonItem.ButtonItemData(
                    "BUTTON_ID_DISMISS",
                    resources.getString(R.string.mfa_button_dismiss),
                    ButtonItem.Style.ACTION,
                    resources.getDimensionPixelSize(R.dimen.button_spacing)
                )
            )
        )
        items.add(SpaceItem("bottom_gap", "medium"))

        return items
    }

    companion object {
        const val DEFAULT_SPACING = 8
    }
}
