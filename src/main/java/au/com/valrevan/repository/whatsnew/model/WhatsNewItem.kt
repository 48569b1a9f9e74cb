/*
 * Serializable record pairing an item id with its enabled and seen flags and an optional business
 * channel.
 */
package au.com.valrevan.repository.whatsnew.model

import au.com.valrevan.repository.support.model.UserBusinessChannel
import java.io.Serializable

data class WhatsNewItem(
    val itemId: IWhatsNewItemId,
    val isFeatureEnabled: Boolean = true,
    val hasSeen: Boolean = false,
    val userBusinessChannel: UserBusinessChannel? = null
) : Serializable
