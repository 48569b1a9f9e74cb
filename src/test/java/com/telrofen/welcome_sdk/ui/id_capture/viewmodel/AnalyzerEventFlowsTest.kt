/*
 * Checks the filters the ID capture puts on the document analyzer's event stream. The capture path
 * keeps orientation changes and capture candidates in the order they arrive. The error path passes
 * glare and too-dark events. Each flow wraps an upstream Flow and is drained with toList inside
 * runBlocking.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.CaptureInfo
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** How the ID capture routes the document analyzer's events to its capture and error paths. */
class AnalyzerEventFlowsTest {

    /**
     * One CaptureInfo is shared by every event that carries info, so the assertions compare the
     * very same objects.
     */
    private val info = CaptureInfo(idType = "id", side = Side.FRONT, isVertical = false, score = 0.9)
    private val orientation = DocumentAnalysisEvent.Orientation(isVertical = true)
    private val candidate = DocumentAnalysisEvent.CaptureCandidateGenerated(info)
    private val glare = DocumentAnalysisEvent.Glare(info)
    private val tooDark = DocumentAnalysisEvent.TooDark(info)
    private val idType = DocumentAnalysisEvent.IdTypeExtracted("id", Side.BACK)

    @Test
    fun theCapturePathGetsOnlyOrientationAndCaptureCandidatesInOrder() = runBlocking {
        val events = flowOf(glare, orientation, idType, candidate, tooDark)

        // Of five mixed events only the orientation and the candidate pass, in upstream order.
        assertEquals(listOf(orientation, candidate), AnalyzerCaptureFilterFlow(events).toList())
        assertEquals(listOf(candidate), AutoCaptureCandidateFlow(flowOf(candidate)).toList())
    }

    @Test
    fun theErrorPathTakesAbortEventsAndRejectsAnyOther() = runBlocking {
        assertEquals(listOf(glare, tooDark), IdCaptureMapFlow(flowOf(glare, tooDark)).toList())

        // An event the error path does not take, here a capture candidate, fails the collection
        // with a ClassCastException instead of being dropped.
        val failure = runCatching { IdCaptureMapFlow(flowOf(glare, candidate)).toList() }.exceptionOrNull()
        assertEquals(ClassCastException::class.java, failure?.javaClass)
    }
}
