/*
 * Turns pager page changes into tracking events while tracking is active. Each event takes a
 * timestamp, bundles both page indices with the orientation, resolves the modifier's path id and
 * runs a page-change task.
 */
package app.pager

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.Modifier
import logging.Logger
import paths.PathResolver
import session.SessionId
import timing.TimePoint
import tracking.TimeSource
import tracking.TrackingConfig

class PageChangeReporter(
    private val modifier: Modifier,
    private val orientation: Orientation,
    private val enabled: Boolean
) {

    // Tag for callback event
    private val callbackName = TrackingConfig.tagPrefix + "PageChangedCallback"

    fun onPageChanged(currentPage: Int, previousPage: Int) {
        // While tracking is inactive, nothing is timed, logged or sent.
        if (TrackingConfig.active.get()) {
            val interactionTimePoint = TimePoint(TimeSource.current)

            // Prepare event parameters
            val sessionID = SessionId()
            val pagerInfo = PagerInfo(currentPage, previousPage, orientation)

            if (TrackingConfig.debugLogging) {
                Logger.debug(callbackName, "onUA: $pagerInfo")
            }

            // Run the page change event with the modifier's path id
            val pathId = PathResolver.INSTANCE.pathIdOf(modifier)
            // The enabled flag is passed to the task unchanged, and this class never checks it
            // itself.
            PageChangeEventTask(interactionTimePoint, sessionID, pagerInfo, pathId, enabled).run()
        }
    }
}
