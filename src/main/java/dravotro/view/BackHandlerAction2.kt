/*
 * Holds the error type, tracker, screen name, optional retry callback and activity, and hands them
 * to the activity's static back handler when invoked.
 */
package dravotro.view

import analytics2.AnalyticsTracker

class BackHandlerAction2(
    private val errorType: ErrorType,
    private val analytics: AnalyticsTracker,
    private val screenName: String,
    private val onRetry: (() -> Unit)?,
    private val activity: DravoTroRegistrationActivity
) : () -> Unit {
    override fun invoke() {
        // Arguments are passed by position, so their order must match the handler's parameter
        // list.
        DravoTroRegistrationActivity.handleBackActionStatic(
            errorType,
            analytics,
            screenName,
            onRetry,
            activity
        )
    }
}
