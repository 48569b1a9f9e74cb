/*
 * Decline outcome: plain Complete, or CompleteWithData carrying a non-null value.
 */
package app.mfa.payment

sealed class DenyResponse<out T> {
  object Complete : DenyResponse<Nothing>()
  class CompleteWithData<T : Any>(val value: T) : DenyResponse<T>()
}
