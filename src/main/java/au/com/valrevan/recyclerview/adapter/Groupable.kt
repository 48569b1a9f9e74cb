package au.com.valrevan.recyclerview.adapter

/** An item that moves and is dismissed together with the other items of its [groupTag]. */
interface Groupable {
    val groupTag: String
}
