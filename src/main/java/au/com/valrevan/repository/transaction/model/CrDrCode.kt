/*
 * Marker annotation kept only in source, not compiled into class files.
 */
package au.com.valrevan.repository.transaction.model

@Retention(AnnotationRetention.SOURCE)
annotation class CrDrCode
