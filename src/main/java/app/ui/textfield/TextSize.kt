package app.ui.textfield

/**
 * Represents different text sizes of the inline link component.
 * [L] Large
 * [S] Small
 * [XS] Extra small
 */
enum class TextSize {
    /**
     * Large - not supported use [S]
     */
    L,

    /**
     * Small
     */
    S,
    /**
     * Extra small - not supported use [S]
     */
    XS,
}
