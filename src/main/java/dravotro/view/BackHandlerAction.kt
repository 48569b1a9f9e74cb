/*
 * Packages the arguments of the activity's static back handling into a no-argument function, so it
 * can be passed wherever a plain callback is expected.
 */
package dravotro.view

import analytics2.AnalyticsTracker

class BackHandlerAction(
    private val errorType: ErrorType,
    private val analytics: AnalyticsTracker,
    private val screenName: String,
    private val onRetry: (() -> Unit)?,
    private val activity: DravoTroRegistrationActivity
) : () -> Unit {
    override fun invoke() {
        // Named arguments keep each stored value matched to its parameter.
        DravoTroRegistrationActivity.handleBackActionStatic(
            errorType = errorType,
            analytics = analytics,
            screenName = screenName,
            onRetry = onRetry,
            activity = activity
        )
    }
}
