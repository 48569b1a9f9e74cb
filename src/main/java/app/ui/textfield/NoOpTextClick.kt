/*
 * Supplies one shared do-nothing handler for a text button with no click callback.
 */
package app.ui.textfield

internal class NoOpTextClick : () -> Unit {
  override fun invoke() {}

  companion object {
    val instance: NoOpTextClick = NoOpTextClick()
  }
}
