package au.com.valrevan.recyclerview.item

import java.io.Serializable

/**
 * Use this Item family when you need to use functionality of sections or group items.
 *
 * Entry level for this family is [StickyItem]
 */
interface StickyListItem : StickyItem, Serializable {
    /**
     * Items with the same groupName belong to one section.
     */
    val groupName: String?
}
