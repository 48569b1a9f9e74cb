/*
 * Mutable list of string tokens; each override only forwards to ArrayList, so it behaves like a
 * plain ArrayList.
 */
package au.com.valrevan.repository.notification.model

class PagingTokenList : ArrayList<String>() {
    override fun contains(element: String): Boolean = super.contains(element)
    override fun indexOf(element: String): Int = super.indexOf(element)
    override fun lastIndexOf(element: String): Int = super.lastIndexOf(element)
    /**
     * Removes only the first equal token, returning false when none matches.
     */
    override fun remove(element: String): Boolean = super.remove(element)
    override fun removeAt(index: Int): String = super.removeAt(index)
}
