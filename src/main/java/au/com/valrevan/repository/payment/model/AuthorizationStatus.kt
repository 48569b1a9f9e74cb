/*
 * Marker annotation for status values, kept only in source.
 */
package au.com.valrevan.repository.payment.model

@Retention(AnnotationRetention.SOURCE)
annotation class AuthorizationStatus
