/*
 * Collects bounds-detected document analysis events: each one is reported to the view model's
 * analytics, and then the scope's coroutine context is passed to z1_2.f. The untyped emit casts
 * its arguments and hands them to the typed emit, which does the work and returns y_2.a.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent

import jt.k0_2
import jt.z1_2

import kotlin.coroutines.Continuation

import ms.y_2

import mt.e_2

internal class SendCaptureFrameDetectedCollector(
    private val model: IdCaptureViewModel,
    private val scope: k0_2
) : e_2<Any?> {

    private companion object {

        private var jumpIndex: Int = 1

        private var jumpCounter: Int = 0
    }

    override fun emit(
        value: Any?,
        continuation: Continuation<*>
    ) : Any?
    {
        val next = jumpIndex + 101
        jumpCounter = next % 128
        // Any event other than BoundsDetected fails this cast with a ClassCastException, so the
        // upstream flow must deliver only this type.
        val detected = value as DocumentAnalysisEvent.BoundsDetected
        @Suppress("UNCHECKED_CAST")
        val typed = continuation as Continuation<in y_2>
        if (next % 2 != 0) {
            emit(detected, typed)
            throw NullPointerException()
        }
        return emit(detected, typed)
    }

    fun emit(
        value: DocumentAnalysisEvent.BoundsDetected,
        continuation: Continuation<in y_2>
    ) : Any?
    {
        val next = jumpIndex + 101
        jumpCounter = next % 128
        // Analytics gets the detected event first. Only after that is the scope's context handed
        // to z1_2.f, with null and the flag value 1.
        IdCaptureViewModel.`access$getAnalytics$p`(model).sendCaptureFrameDetected(value)
        z1_2.f(scope.getCoroutineContext(), null, 1, null)
        val result = y_2.a
        val after = jumpIndex + 107
        jumpCounter = after % 128
        return result
    }
}
