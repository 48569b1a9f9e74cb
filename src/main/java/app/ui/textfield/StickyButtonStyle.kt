/*
 * Each sticky button style carries a fixed test tag string for its button.
 */
package app.ui.textfield

enum class StickyButtonStyle(val testTag: String) {
    PRIMARY("sticky_button_primary_button_test_tag"),
    SECONDARY("sticky_button_secondary_button_test_tag"),
    TEXT("sticky_button_text_button_test_tag")
}
