/*
 * Callback for a selected index. DefaultItemClickListener leaves it to its subclasses.
 */
package bottomsheet

interface IndexListener {
    fun onIndexSelected(index: Int)
}
