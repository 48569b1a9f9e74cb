/*
 * Defines a one-entry key-value row that shows the given token id string under a fixed title. It
 * uses the shared key, value and icon tint resources and marks the value selectable.
 */
package au.com.valrevan.authenticator.settings.view.item

import au.com.valrevan.chainreaction.keyvalue.KeyValueData
import au.com.valrevan.chainreaction.keyvalue.KeyValueItem
import app.authenticator.ResourceIdsS
import app.authenticator.ResourceIdsT
import app.authenticator.ResourceIdsU

class FirebaseTokenKeyValueItem(firebaseTokenId: String) : KeyValueItem(
    name = "Firebase token id",
    kv1 = KeyValueData(
        title = "Firebase token id",
        value = firebaseTokenId,
        keyTextColorId = ResourceIdsU.keyTextColor,
        valueTextColorId = ResourceIdsS.valueTextColor,
        startIconTintId = ResourceIdsT.iconTint,
        isSelectable = true
    )
)
