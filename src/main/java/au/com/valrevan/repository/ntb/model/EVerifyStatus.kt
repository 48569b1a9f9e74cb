/*
 * Source-retained annotation with no members, discarded at compile time.
 */
package au.com.valrevan.repository.ntb.model

@Retention(AnnotationRetention.SOURCE)
annotation class EVerifyStatus
