package swipeable

import swipe.DismissibleViewHolder

/** A group's holder whose rows can be swiped away, as the item adapter dismisses them. */
interface SwipeableHolder : DismissibleViewHolder
