/*
 * Supplies one shared do-nothing handler for a primary button with no click callback.
 */
package app.ui.textfield

internal class NoOpPrimaryClick : () -> Unit {
  override fun invoke() {}

  companion object {
    val instance: NoOpPrimaryClick = NoOpPrimaryClick()
  }
}
