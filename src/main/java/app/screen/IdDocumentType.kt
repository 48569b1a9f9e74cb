/*
 * Enumerates the ID document kinds: a driver licence and two passport variants.
 */
package app.screen

enum class IdDocumentType {
    DRIVER_LICENCE, PASSPORT_NFC, PASSPORT_OCR
}
