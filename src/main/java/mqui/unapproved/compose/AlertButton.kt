/*
 * Enumerates two alert buttons, each paired with a fixed test tag.
 */
package mqui.unapproved.compose

internal enum class AlertButton(
    val testTag: String
) {
    BUTTON1("mq_alert_button1_test_tag"),
    BUTTON2("mq_alert_button2_test_tag")
    ;
}
