/*
 * Callback contract that receives the whole current list of strings each time it changes.
 */
package app.callbacks2

interface StringListListener {
    fun onItemsChanged(items : List<String>)
}
