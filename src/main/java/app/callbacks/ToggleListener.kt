package app.callbacks

/**
 * One call per change, giving the item position and its new state.
 */
interface ToggleListener {

    /**
     * Called when the checked state of an item changes.
     * @param position the position of the toggled item
     * @param checked the new checked state
     */
    fun onToggle(position: Int, checked: Boolean)
}
