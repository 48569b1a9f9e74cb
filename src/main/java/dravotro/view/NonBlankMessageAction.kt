/*
 * Passes the message to the callback only for retryable error types with a non-null, non-empty
 * message.
 */
package dravotro.view

class NonBlankMessageAction(
    private val errorType: ErrorType,
    private val message: String?,
    private val onMessage: ((String) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        if (errorType.isRetryable() && !message.isNullOrEmpty()) {
            onMessage?.invoke(message)
        }
    }
}
