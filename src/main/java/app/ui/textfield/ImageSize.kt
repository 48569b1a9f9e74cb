package app.ui.textfield

/**
 * Represents different sizes of image components.
 * [L] Standard image size
 * [S] Small image size
 */
enum class ImageSize {
    /**
     * Standard image size
     */
    L,

    /**
     * Small image size
     */
    S,
}
