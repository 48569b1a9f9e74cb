/*
 * Adapts a BiConsumer of document type and validation result to the onboarding listener, passing
 * each pair to onDocumentValidationCompleted in the same argument order.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.BiConsumer
import com.telrofen.welcome_sdk.results.DocumentValidationResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Keeps the listener given at construction; each instance forwards every accepted pair to that one
 * listener.
 */
internal class IncodeWelcomeHandleNextModule10(private val listener: IncodeWelcome.OnboardingListener) : BiConsumer<DocumentType, DocumentValidationResult> {
    companion object {

        /**
         * Counters shared by all instances; they are stepped on each call and kept within 0..127
         * by taking each sum modulo 128.
         */
        private var slotA: Int = 0
        private var slotB: Int = 1
    }

    override fun accept(t: DocumentType, u: DocumentValidationResult) {
        val i = slotA + 105
        slotB = i % 128
        val i2 = i % 2
        notifyValidation(t, u)
        if (i2 == 0) {
            throw NullPointerException()
        }
    }

    private fun notifyValidation(documentType: DocumentType, result: DocumentValidationResult) {
        val i = slotA + 95
        slotB = i % 128
        val r8 = i % 2
        listener.onDocumentValidationCompleted(documentType, result)
        val w = slotA + 101
        slotB = w % 128
        if (w % 2 == 0) {
            throw NullPointerException()
        }
    }
}
