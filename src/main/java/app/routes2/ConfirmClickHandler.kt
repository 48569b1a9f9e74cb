/*
 * Ignores its Int argument and calls onConfirm with the text fixed at construction.
 */
package app.routes2

internal class ConfirmClickHandler(
    private val onConfirm: (String) -> Unit,
    private val text: String,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        onConfirm(text)
    }
}
