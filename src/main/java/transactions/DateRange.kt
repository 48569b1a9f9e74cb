/*
 * Selectable date periods plus a custom choice, where each constant keeps a private label readable
 * only within the enum.
 */
package transactions

enum class DateRange(private val label: String) {
  THIS_MONTH("This month"),
  LAST_MONTH("Last month"),
  THIS_QUARTER("This quarter"),
  THIS_FINANCIAL_YEAR("This financial year"),
  LAST_FINANCIAL_YEAR("Last financial year"),
  THIS_YEAR("This year"),
  LAST_YEAR("Last year"),
  CUSTOM_DATE("Custom Date")
}
