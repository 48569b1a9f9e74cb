/*
 * Defines a footer spacing item whose id comes from the class name plus the item value, so equal
 * items share an id.
 */
package au.com.valrevan.authenticator.mfa.view.widget

import au.com.valrevan.widget.SpaceItem

class MfaPaginationSpaceItem(size: String = "medium") :
    SpaceItem("BbFileDetailsDetailsLayoutManager Footer", size) {
    override fun getId(): Long =
        (MfaPaginationSpaceItem::class.java.simpleName + item).hashCode()
            .toLong()
}
