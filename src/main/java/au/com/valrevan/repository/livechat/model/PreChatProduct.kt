/*
 * Product shown before chat, with optional help text and topics.
 */
package au.com.valrevan.repository.livechat.model

data class PreChatProduct(
        val productName: String,
        val productValue: String,
        val helpTitle: String?,
        val helpSubtitle: String?,
        val liveChatTopics: List<PreChatTopic>
) {
    /**
     * True only for two or more topics, not for just one.
     */
    fun hasTopics(): Boolean {
        return liveChatTopics.size > 1
    }
}
