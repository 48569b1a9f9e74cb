/*
 * Pre-chat topic with an optional name and value, plus a required queue, help title, help-centre
 * content and link.
 */
package au.com.valrevan.repository.livechat.model

data class PreChatTopic(
        val topicName: String?,
        val topicValue: String?,
        val queue: String,
        val helpTitle: String,
        val helpCentreContent: String,
        val helpCentreLink: String
)
