/*
 * Lists four font styles: normal, bold, italic, and bold combined with italic.
 */
package au.com.valrevan.utils.file.model

enum class ImageFontType {
    NORMAL,
    BOLD,
    ITALIC,
    BOLD_ITALIC
}
