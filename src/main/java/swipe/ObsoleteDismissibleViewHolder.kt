package swipe

/** A row's view holder of the older rows that may be swiped away, as [DismissibleViewHolder]. */
interface ObsoleteDismissibleViewHolder
