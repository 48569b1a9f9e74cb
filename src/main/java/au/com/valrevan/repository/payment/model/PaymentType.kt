/*
 * Source-retained marker annotation with no members, discarded at compile time.
 */
package au.com.valrevan.repository.payment.model

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
internal annotation class PaymentType
