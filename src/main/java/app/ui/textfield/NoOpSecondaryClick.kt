/*
 * Supplies one shared do-nothing handler for a secondary button with no click callback.
 */
package app.ui.textfield

internal class NoOpSecondaryClick : () -> Unit {
  override fun invoke() {}

  companion object {
    val instance: NoOpSecondaryClick = NoOpSecondaryClick()
  }
}
