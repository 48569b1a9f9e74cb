/*
 * Lists the ways an ID capture upload can fail, each one a Throwable that can be thrown, and maps
 * each kind to an integer status through scanStatus, with -1 for unmapped kinds such as WrongSide
 * and RetryCountLimit.
 */
package com.telrofen.welcome_sdk.ui.id_capture

sealed class IdCaptureUploadError: Throwable() {
    class Shadow: IdCaptureUploadError()
    class Glare: IdCaptureUploadError()
    class Blur: IdCaptureUploadError()
    class NoDocumentDetected: IdCaptureUploadError()
    class WrongSide: IdCaptureUploadError()
    class Readability: IdCaptureUploadError()
    class UnacceptableId: IdCaptureUploadError()
    /**
     * The wrapped throwable is only a constructor parameter and is not stored.
     */
    class RetryCountLimit(e: Throwable): IdCaptureUploadError()

    fun scanStatus(): Int {
        if (this is Glare) {
            // With scanCounter at 0, next is 89, which is odd, so Glare returns 3.
            val next = scanCounter + 89
            scanIndex = next % 128
            if (next % 2 == 0) {
                return 4
            } else {
                return 3
            }
        }
        else if (this is Blur) return 4
        else if (this is NoDocumentDetected) return 1
        else if (this is Readability) return 8
        else if (this is Shadow) return 5
        else if (this is UnacceptableId) {
            // With scanCounter at 0, next is 3, which is odd, so the throw is skipped and 11 is
            // returned.
            val next = scanCounter + 3
            scanIndex = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            return 11
        }
        return -1
    }

    companion object {
        // Shared counters stepped on some status lookups; an even step changes the outcome
        private var scanCounter: Int = 0
        private var scanIndex: Int = 1
    }
}
