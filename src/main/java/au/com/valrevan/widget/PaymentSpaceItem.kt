/*
 * A SpaceItem whose id is the hash of this class's simple name joined with the inherited item, so
 * equal items share an id.
 */
package au.com.valrevan.widget

class PaymentSpaceItem(position: String, size: String = "small"): SpaceItem(position, size) {
    override fun getId(): Long {
        return (PaymentSpaceItem::class.java.simpleName + item).hashCode().toLong()
    }

    companion object {
        const val AMOUNT = "amount"
        const val DESCRIPTION = "description"
        const val TOP = "top"
        const val BOTTOM = "bottom"
    }
}
