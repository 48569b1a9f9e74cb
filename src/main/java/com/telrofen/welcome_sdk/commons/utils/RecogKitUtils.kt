package com.telrofen.welcome_sdk.commons.utils

import android.util.Pair
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo
import com.telrofen.welcome_sdk.data.TemplateModel
import com.telrofen.welcome_sdk.data.local.FaceInfo

/**
 * The selfie's on-device recognition over the recognition kit: the templates of the faces this
 * device enrolled are kept in one template set, and a selfie's template is matched against it.
 */
object RecogKitUtils {
    /** The name of the template set the enrolled faces are kept in. */
    private const val RECOGNITION_SET = "faces"

    /** Adds the faces' templates to the recognition set. */
    @JvmStatic
    fun trainRecogKitWithFaceInfos(recogKit: RecogKitAndroid?, faceInfos: List<*>) {
        val templates = faceInfos.filterIsInstance<FaceInfo>()
            .filter { it.templateId != null && it.faceTemplate != null }
            .associate { it.templateId!! to it.faceTemplate!! }
        recogKit?.addTemplates(RECOGNITION_SET, templates)
    }

    /** Empties the recognition set. */
    @JvmStatic
    fun clearRecogKitRecognitionSet(recogKit: RecogKitAndroid?) {
        recogKit?.clear(RECOGNITION_SET)
    }

    /** The template of the detection's face, or null where none can be taken. */
    @JvmStatic
    fun getTemplateFromDetectionData(recogKit: RecogKitAndroid, data: FaceProcessingUtils.DetectionData): TemplateModel? {
        val landmarks = data.faceLandmarksState ?: return null
        val template = recogKit.extractTemplate(data.bitmap, landmarks.leftEye, landmarks.rightEye) ?: return null
        return TemplateModel(null, template)
    }

    /** The enrolled template nearest to [template]: its id and similarity, or null where none matches. */
    @JvmStatic
    fun predictFaceInfo(recogKit: RecogKitAndroid, template: String?): Pair<String, Float>? =
        template?.let { recogKit.predict(RECOGNITION_SET, it) }

    /** The detection's face as the recognition takes it, or null where no template can be taken. */
    @JvmStatic
    fun getFaceInfoFromDetectionData(recogKit: RecogKitAndroid, data: FaceProcessingUtils.DetectionData): RecognitionFaceInfo? =
        getTemplateFromDetectionData(recogKit, data)?.let { RecognitionFaceInfo(it.template, null, -1f) }

    /** The face matched against the recognition set, with the match's id and confidence; null where nothing matches. */
    @JvmStatic
    fun predictFace(recogKit: RecogKitAndroid, faceInfo: RecognitionFaceInfo?): RecognitionFaceInfo? {
        val template = faceInfo?.template ?: return null
        val match = recogKit.predict(RECOGNITION_SET, template) ?: return null
        return RecognitionFaceInfo(template, match.first, match.second)
    }
}
