/*
 * Defines a one-entry key-value row that shows the given install id under a fixed title. It uses
 * the same colour and tint resources as the token row and marks the value selectable.
 */
package au.com.valrevan.authenticator.settings.view.item

import au.com.valrevan.chainreaction.keyvalue.KeyValueData
import au.com.valrevan.chainreaction.keyvalue.KeyValueItem
import app.authenticator.ResourceIdsS
import app.authenticator.ResourceIdsT
import app.authenticator.ResourceIdsU

class InstallIdItem(installId: String) : KeyValueItem(
    name = "Install Id",
    kv1 = KeyValueData(
        title = "InstallId",
        value = installId,
        keyTextColorId = ResourceIdsU.keyTextColor,
        valueTextColorId = ResourceIdsS.valueTextColor,
        startIconTintId = ResourceIdsT.iconTint,
        isSelectable = true
    )
)
