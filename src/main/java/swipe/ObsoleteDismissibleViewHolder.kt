package swipe

/** The older form of a swipeable row's holder; dismissed like a [DismissibleViewHolder]. */
interface ObsoleteDismissibleViewHolder
