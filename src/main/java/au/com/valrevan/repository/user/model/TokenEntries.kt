/*
 * Mutable list of token entries that behaves exactly like an ArrayList, plus a constructor that
 * copies an existing list.
 */
package au.com.valrevan.repository.user.model

class TokenEntries : ArrayList<TokenEntry> {
    constructor() : super()

    /**
     * Fills the new list with the given entries, in their order.
     */
    constructor(shrunkList: List<TokenEntry>) {
        clear()
        addAll(shrunkList)
    }

    /**
     * Each override forwards to ArrayList unchanged.
     */
    override val size get() = super.size
    override fun contains(element: TokenEntry) = super.contains(element)
    override fun indexOf(element: TokenEntry) = super.indexOf(element)
    override fun lastIndexOf(element: TokenEntry) = super.lastIndexOf(element)
    override fun removeAt(index: Int) = super.removeAt(index)
    override fun remove(element: TokenEntry) = super.remove(element)
}
