/*
 * Completable subscriber passed the result of removing an activity.
 */
package app.dravotro.deregistration

import app.rx.OnSwallowCompletableSubscriber

internal class ClearCompositeSubscriber : OnSwallowCompletableSubscriber()
