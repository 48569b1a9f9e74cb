package app.ui.textfield

import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.ui.icons.AlertIcons

/**
 * The common TextField input types
 *
 */
enum class InputType (
  val leadingIcon: Int?,
  val trailingIcon: Int?,
  val isTrailingClickable: Boolean,
  // keyboard type value of the text field
  val keyboardType: KeyboardType = KeyboardType.Text,
  // IME action value of the text field
  val imeAction: ImeAction = ImeAction.Default
  ) {
  /**
   * Entries that leave out keyboardType or imeAction take the constructor defaults. The trailing icon is
   * clickable for ADDRESS_BOOK, DATE and SEARCH.
   */
  DEFAULT(null, null, false),
  ADDRESS_BOOK(null, AlertIcons.addressBook, true),
  AMOUNT(AlertIcons.amount, null, false, KeyboardType.Decimal, imeAction = ImeAction.Default),
  CARD(AlertIcons.card, null, false, keyboardType = KeyboardType.Number, imeAction = ImeAction.Default),
  DATE(null, AlertIcons.date, true),
  PERCENT(null, AlertIcons.percent, false, KeyboardType.Decimal, ImeAction.Default),
  SEARCH(null, AlertIcons.search, true, imeAction = ImeAction.Search)
}
