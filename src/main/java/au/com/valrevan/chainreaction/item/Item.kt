/*
 * Contract for any item that exposes a Long identifier.
 */
package au.com.valrevan.chainreaction.item

interface Item {
    fun getId(): Long
}
