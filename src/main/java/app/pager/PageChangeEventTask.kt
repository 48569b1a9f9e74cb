package app.pager

import logging.Logger
import session.SessionId
import timing.TimePoint

/**
 * Records one page change, with the moment it happened, the session, the pages and the pager's
 * path id, as an entry of the app's log.
 */
class PageChangeEventTask(
    private val timePoint: TimePoint,
    private val sessionId: SessionId,
    private val pagerInfo: PagerInfo,
    private val pathId: String,
    private val enabled: Boolean
) : Runnable {

    override fun run() {
        Logger.getInstance().enqueue(
            Logger.LogLevel.INFO,
            "PageChanged at ${timePoint.millis} session=${sessionId.value} $pagerInfo path=$pathId enabled=$enabled",
            null
        )
    }
}
