package au.com.valrevan.recyclerview.adapter

/**
 * A list row that belongs to a group: rows with the same [groupTag] are dismissed together when one
 * of them is swiped away (see [ItemAdapter]).
 */
interface Groupable {
    val groupTag: String
}
