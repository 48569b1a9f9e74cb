/*
 * Lists the seven tones a message can take, from DEFAULT to DISABLED.
 */
package app.ui.textfield

/**
 * @suppress
 */
enum class MessageTone {
    DEFAULT,
    INFO,
    WARNING,
    NEGATIVE,
    POSITIVE,
    INVERSE,
    DISABLED
}
