package swipe

/** A list row's holder that can be swiped away; [au.com.valrevan.recyclerview.adapter.ItemAdapter] animates its dismissal. */
interface DismissibleViewHolder
