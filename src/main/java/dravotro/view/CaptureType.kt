/*
 * Enumerates four capture kinds: driver licence, passport, selfie and NFC.
 */
package dravotro.view

enum class CaptureType {
    DRIVER_LICENCE, PASSPORT, SELFIE, NFC
}
