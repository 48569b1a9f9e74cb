package swipe

/** A list row's holder that [app.swipe.SwipeCallback] neither drags nor swipes. */
interface NonSwipeableHolder
