package swipe

/** A row's view holder that the user may swipe away; ItemAdapter reports the swipe as a dismissal. */
interface DismissibleViewHolder
