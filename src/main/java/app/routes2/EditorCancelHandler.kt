/*
 * Wraps onCancel as a callback taking an Int, which it ignores.
 */
package app.routes2

internal class EditorCancelHandler(
    private val onCancel: () -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        onCancel()
    }
}
