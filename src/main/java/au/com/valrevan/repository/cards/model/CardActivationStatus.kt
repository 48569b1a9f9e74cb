/*
 * Marker annotation with no members that is dropped at compile time.
 */
package au.com.valrevan.repository.cards.model

@Retention(AnnotationRetention.SOURCE)
annotation class CardActivationStatus
