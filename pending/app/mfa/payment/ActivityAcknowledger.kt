package app.mfa.payment

import io.reactivex.b_2

/**
 * Acknowledges a single activity, identified by its activity id.
 */
interface ActivityAcknowledger {
  fun acknowledge(activityId: String): b_2
}
