/*
 * Marker annotation with SOURCE retention, so it is dropped at compile time.
 */
package au.com.valrevan.repository.mfa.model

@Retention(AnnotationRetention.SOURCE)
annotation class SupportedMfaActions
