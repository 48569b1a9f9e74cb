/*
 * Full-width error that adds a second line with a refresh hint to the message and keeps its own
 * tag; the parent is always given its default tag, so this tag reaches only the id and equality.
 */
package au.com.valrevan.recyclerview.item

/**
 * use
 * -----------------
 * 1. The Error message is followed by 'Tap or pull to refresh'.
 */
open class ErrorTryAgainItem(private val tag: String = ErrorTryAgainItem::class.java.simpleName, message: String, groupName: String? = null) : ErrorFullWidthItem(message = "$message\nTap or pull to refresh", groupName = groupName) {
    /**
     * Takes the parent's id, appends " + " and this tag, then hashes again, so two rows that
     * differ only in tag get different ids.
     */
    override fun getId() = (super.getId().toString() + " + " + tag).hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorTryAgainItem) return false
        if (!super.equals(other)) return false

        if (tag != other.tag) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + tag.hashCode()
        return result
    }
}
