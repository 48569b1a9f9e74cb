/*
 * Marker annotation kept only in source, so compiled classes and reflection never see it.
 */
package au.com.valrevan.repository.accounts.model

@Retention(AnnotationRetention.SOURCE)
annotation class AccountTypeSystem
