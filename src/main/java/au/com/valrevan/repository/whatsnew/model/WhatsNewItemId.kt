/*
 * Enum of what's-new ids; each constant supplies its string id.
 */
package au.com.valrevan.repository.whatsnew.model

enum class WhatsNewItemId(override val id: String) : IWhatsNewItemId
