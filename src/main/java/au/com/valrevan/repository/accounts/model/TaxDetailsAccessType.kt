/*
 * Access levels a tax-details account can carry, from none to edit.
 */
package au.com.valrevan.repository.accounts.model

enum class TaxDetailsAccessType { NO_ACCESS, EDIT, VIEW_ONLY }
