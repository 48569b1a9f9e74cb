/*
 * Provides a shared focus-properties lambda that sets canFocus to false; it is applied to the
 * sticky group's outer Box.
 */
package app.ui.textfield

import androidx.compose.ui.focus.FocusProperties

internal class PrimaryFocusLock : (FocusProperties) -> Unit {
  override fun invoke(focusProperties: FocusProperties) {
    focusProperties.canFocus = false
  }

  companion object {
    val instance: PrimaryFocusLock = PrimaryFocusLock()
  }
}
