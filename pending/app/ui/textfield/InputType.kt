package app.ui.textfield

import icons.AlertIcons
import ui.text.input.e0_2
import ui.text.input.x_2

/**
 * The common TextField input types
 *
 */
enum class InputType (
  val leadingIcon: Int?,
  val trailingIcon: Int?,
  val dropdown: Boolean,
  // keyboard type value of the text field
  val keyboardType: Int = e0_2.a.h(),
  // IME action value of the text field
  val imeAction: Int = x_2.b.a()
  ) {
  /**
   * Entries that leave out keyboardType or imeAction take the constructor defaults. Dropdown is
   * true for ADDRESS_BOOK, DATE and SEARCH.
   */
  DEFAULT(null, null, false),
  ADDRESS_BOOK(null, AlertIcons.addressBook, true),
  AMOUNT(AlertIcons.amount, null, false, e0_2.a.b(), imeAction = x_2.b.a()),
  CARD(AlertIcons.card, null, false, keyboardType = e0_2.a.d(), imeAction = x_2.b.a()),
  DATE(null, AlertIcons.date, true),
  PERCENT(null, AlertIcons.percent, false, e0_2.a.b(), x_2.b.a()),
  SEARCH(null, AlertIcons.search, true, imeAction = x_2.b.g())
}
