/*
 * Source-only annotation that restricts strings to the three payment type constants.
 */
package au.com.valrevan.repository.accounts.model

import androidx.annotation.StringDef

@StringDef(PAYMENT_TYPE_PRINCIPAL_AND_INTEREST, PAYMENT_TYPE_INTEREST_ONLY, PAYMENT_TYPE_HIERARCHY)
@Retention(AnnotationRetention.SOURCE)
annotation class RepaymentType
