/*
 * Runs the optional callback unless dismissOnce is true, logging nothing.
 */
package app.screen

class ScaffoldTrailingAction(
    private val callback: (() -> Unit)?,
    private val dismissOnce: Boolean
) : () -> Unit {
    override fun invoke() {
        callback?.let { action ->
            if (!dismissOnce) {
                action()
            }
        }
    }
}
