/*
 * Interface for what's-new item identifiers, each exposing a string id.
 */
package au.com.valrevan.repository.whatsnew.model

interface IWhatsNewItemId {
    val id: String
}
