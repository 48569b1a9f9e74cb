package app.callbacks

/** Receives the id of a tapped list row's action (the registration steps' retry/enable rows). */
interface ListItemCallback {
    fun onItemClick(id: String)
}
