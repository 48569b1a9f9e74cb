/*
 * Defines the events a verification flow can report: opened, section completed, result, error and
 * closed. The interface is sealed, so a `when` over these events can be exhaustive.
 */
package dravotro.view

sealed interface VerificationEvent {
    object OpenedEvent : VerificationEvent
    data class SectionCompletedEvent(val tag: String?) : VerificationEvent
    data class ResultEvent(
        val isSuccess: Boolean,
        val tag: String,
        val data: Any?
    ) : VerificationEvent

    data class ErrorEvent(val error: Throwable) : VerificationEvent
    object ClosedEvent : VerificationEvent
}
