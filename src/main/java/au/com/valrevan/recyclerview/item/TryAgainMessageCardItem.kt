/*
 * Message card fixed to the text "Try again" in the Action style, where only the tag varies.
 */
package au.com.valrevan.recyclerview.item

class TryAgainMessageCardItem(tag: String = TryAgainMessageCardItem::class.java.simpleName)
    : MessageCardItem(tag, "Try again", StatusStyleSet.Action())
