/*
 * ArrayList of PreChatProduct whose overrides all pass straight to ArrayList and leave its
 * behaviour unchanged.
 */
package au.com.valrevan.repository.livechat.model

import java.util.ArrayList

class PreChatProductExtensionList : ArrayList<PreChatProduct>() {
    override val size: Int
        get() = super.size

    /**
     * Matching uses the data-class equals of PreChatProduct, so two products with identical fields
     * count as equal.
     */
    override fun contains(element: PreChatProduct): Boolean = super.contains(element)

    override fun indexOf(element: PreChatProduct): Int = super.indexOf(element)

    override fun lastIndexOf(element: PreChatProduct): Int = super.lastIndexOf(element)

    override fun removeAt(index: Int): PreChatProduct = super.removeAt(index)

    override fun remove(element: PreChatProduct): Boolean = super.remove(element)
}
