package com.telrofen.camera.analysis.document

import android.graphics.Rect
import com.telrofen.camera.commons.utils.Side

/** What the document analyzer reports for the frames it is handed, one event per finding. */
sealed class DocumentAnalysisEvent {

    /** The frame was classified: whether a document is in it at all. */
    data class FrameClassified(val isDocumentDetected: Boolean) : DocumentAnalysisEvent()

    /** The document's edges were found in the frame. */
    data class BoundsDetected(val bounds: Rect) : DocumentAnalysisEvent()

    /** The kind of document and, for an ID, the side facing the camera. */
    data class IdTypeExtracted(val idType: String, val side: Side?) : DocumentAnalysisEvent()

    /** Whether the document is held upright (portrait) rather than landscape. */
    data class Orientation(val isVertical: Boolean) : DocumentAnalysisEvent()

    /** A frame that passed every check: a candidate for the capture. */
    data class CaptureCandidateGenerated(val captureInfo: CaptureInfo) : DocumentAnalysisEvent()

    /** A frame that failed one check; [description] names the check for the logs. */
    sealed class AnalysisAbortEvent(val description: String) : DocumentAnalysisEvent() {
        abstract val captureInfo: CaptureInfo
    }

    data class NoDocumentDetected(override val captureInfo: CaptureInfo) : AnalysisAbortEvent("NO_DOCUMENT_DETECTED")
    data class NotAligned(override val captureInfo: CaptureInfo) : AnalysisAbortEvent("NOT_ALIGNED")
    data class TooDark(override val captureInfo: CaptureInfo) : AnalysisAbortEvent("TOO_DARK")
    data class Blur(override val captureInfo: CaptureInfo) : AnalysisAbortEvent("BLUR")
    data class Glare(override val captureInfo: CaptureInfo) : AnalysisAbortEvent("GLARE")

    /** Whether the analyzer told the document's class (its `cls`) in the frame. */
    val isClassified: Boolean
        get() = when (this) {
            is CaptureCandidateGenerated -> captureInfo.cls != null
            is AnalysisAbortEvent -> captureInfo.cls != null
            else -> false
        }
}
