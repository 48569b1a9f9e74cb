/*
 * Contract for acknowledging an activity by id, completing or failing asynchronously.
 */
package app.mfa.payment

import io.reactivex.Completable

interface ActivityAcknowledger {
  fun acknowledge(activityId: String): Completable
}
